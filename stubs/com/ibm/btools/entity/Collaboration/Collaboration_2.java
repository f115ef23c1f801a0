// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.Collaboration): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.Collaboration;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class Collaboration_2 extends com.ibm.btools.orion.XmlEntity
{
	public com.ibm.btools.entity.Collaboration.version version;
	public XmlObjectVector propertySet;
	public com.ibm.btools.entity.Collaboration.collaborationConfig configuration;
	public XmlObjectVector port;
	public com.ibm.btools.entity.Collaboration.type type;
	public com.ibm.btools.entity.Collaboration.structureVersion structureVersion;
	public com.ibm.btools.entity.Collaboration.name name;

	/** A new collaboration has its configuration, which its writer fills without creating it. */
	public Collaboration_2()
	{
		initializeScalar("configuration");
	}

	/** Its property sets are the type library's, as its callers build and read them. */
	protected Class elementType(String field)
	{
		if (field.equals("propertySet"))
			return com.ibm.btools.entity.CWTypeLibrary.propertySet.class;
		return super.elementType(field);
	}
}
