// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.CWTypeLibrary): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.CWTypeLibrary;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class header extends com.ibm.btools.orion.XmlEntity
{
	public com.ibm.btools.entity.CWTypeLibrary.name name;
	public com.ibm.btools.entity.CWTypeLibrary.version version;
	public com.ibm.btools.entity.CWTypeLibrary.installID installID;

	public void setNameElem(String name)
	{
		initializeScalar("name");
		((XmlEntity) this.name).setValue(name);
	}

	/** A header's value is the name it holds (the serializer writes and reads its own text apart). */
	public String getElementValue()
	{
		return name != null ? ((XmlEntity) name).getValue() : elementValue;
	}

}
