// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.CWTypeLibrary): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.CWTypeLibrary;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class propertySet extends com.ibm.btools.orion.XmlEntity
{
	public XmlObjectVector property;
	public com.ibm.btools.entity.CWTypeLibrary.name name;

	/** Its properties are simple (name, value, type, description) properties, as its callers build and read them. */
	protected Class elementType(String field)
	{
		if (field.equals("property"))
			return com.ibm.btools.entity.CWTypeLibrary.simpleProperty.class;
		return super.elementType(field);
	}
}
