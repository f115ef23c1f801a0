// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.Relationship): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.Relationship;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class Relationship extends com.ibm.btools.orion.XmlEntity
{
	public com.ibm.btools.entity.Relationship.header header;
	public XmlObjectVector role;
	public com.ibm.btools.entity.Relationship.relationshipConfig configuration;

	/** A new relationship has its header and configuration, which its writers fill without creating them. */
	public Relationship()
	{
		initializeScalar("header");
		initializeScalar("configuration");
	}
}
