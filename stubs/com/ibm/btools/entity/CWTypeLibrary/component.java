// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.CWTypeLibrary): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.CWTypeLibrary;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class component extends com.ibm.btools.orion.XmlEntity
{
	public com.ibm.btools.orion.XmlEntity type;

	public void setType(String type)
	{
		initializeScalar("type");
		this.type.setValue(type);
	}

}
