// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.CWTypeLibrary): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.CWTypeLibrary;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class simpleProperty extends com.ibm.btools.orion.XmlEntity
{
	public com.ibm.btools.entity.CWTypeLibrary.value value;
	public com.ibm.btools.entity.CWTypeLibrary.type type;
	public com.ibm.btools.entity.CWTypeLibrary.description description;
	public com.ibm.btools.entity.CWTypeLibrary.name name;

	public void setSimpleProperty(String name, String value, String type, String description)
	{
		initializeScalar("name");
		initializeScalar("value");
		((XmlEntity) this.name).setValue(name);
		((XmlEntity) this.value).setValue(value);
		if (type != null)
		{
			initializeScalar("type");
			((XmlEntity) this.type).setValue(type);
		}
		if (description != null)
		{
			initializeScalar("description");
			((XmlEntity) this.description).setValue(description);
		}
	}

}
