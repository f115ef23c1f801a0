// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.ObjectProperties): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.ObjectProperties;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class object extends com.ibm.btools.orion.XmlEntity
{
	public com.ibm.btools.entity.ObjectProperties.type type;
	public XmlObjectVector property;
	public com.ibm.btools.entity.ObjectProperties.name name;

	/** The properties of an object are the type library's (name, value) properties, as its callers build and read them. */
	protected Class elementType(String field)
	{
		if (field.equals("property"))
			return com.ibm.btools.entity.CWTypeLibrary.property.class;
		return super.elementType(field);
	}
}
