// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.Schedule): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.Schedule;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class ScheduleEntry extends com.ibm.btools.orion.XmlEntity
{
	public com.ibm.btools.entity.Schedule.initialDate initialDate;
	public com.ibm.btools.entity.Schedule.nextOccurrence nextOccurrence;
	public com.ibm.btools.entity.Schedule.Recurrence recurrence;
	public com.ibm.btools.entity.Schedule.action action;
	public com.ibm.btools.entity.Schedule.configuration configuration;
	public com.ibm.btools.entity.Schedule.component component;
	public com.ibm.btools.entity.Schedule.id id;
	public com.ibm.btools.entity.Schedule.usercomments usercomments;
}
