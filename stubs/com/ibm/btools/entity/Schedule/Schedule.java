// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.Schedule): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.Schedule;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class Schedule extends com.ibm.btools.orion.XmlEntity
{
	public XmlObjectVector entry;

	protected Class elementType(String field)
	{
		if (field.equals("entry"))
			return com.ibm.btools.entity.Schedule.ScheduleEntry.class;
		return super.elementType(field);
	}

	/** Adds one entry: its configuration, component, dates, recurrence and comments. */
	public void setScheduleEntryElement(String status, String id, String action, String componentVersion,
		String componentType, String componentName, String initialDate, String nextOccurrence,
		String recurrenceType, String period, String nWeeks, String userComments)
	{
		ScheduleEntry e = new ScheduleEntry();
		e.initializeBranch("configuration", "status");
		((XmlEntity) e.configuration.status).setValue(status);
		((XmlEntity) e.id).setValue(id);
		((XmlEntity) e.action).setValue(action);
		e.initializeScalar("component");
		e.component.initializeScalar("version");
		e.component.initializeScalar("type");
		e.component.initializeScalar("name");
		((XmlEntity) e.component.version).setValue(componentVersion);
		((XmlEntity) e.component.type).setValue(componentType);
		((XmlEntity) e.component.name).setValue(componentName);
		((XmlEntity) e.initialDate).setValue(initialDate);
		((XmlEntity) e.nextOccurrence).setValue(nextOccurrence);
		e.initializeScalar("recurrence");
		e.recurrence.initializeScalar("type");
		e.recurrence.initializeScalar("period");
		e.recurrence.initializeScalar("nWeeks");
		((XmlEntity) e.recurrence.type).setValue(recurrenceType);
		((XmlEntity) e.recurrence.period).setValue(period);
		((XmlEntity) e.recurrence.nWeeks).setValue(nWeeks);
		((XmlEntity) e.usercomments).setValue(userComments);
		initializeArray("entry");
		entry.add(e);
	}

}
