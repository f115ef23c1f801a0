// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.Relationship): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.Relationship;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class relationshipConfig extends com.ibm.btools.entity.CWTypeLibrary.configuration
{
	public com.ibm.btools.entity.Relationship.isStatic isStatic;
	public com.ibm.btools.entity.Relationship.isCached isCached;
	public com.ibm.btools.entity.Relationship.isIdentity isIdentity;
	public com.ibm.btools.entity.Relationship.database database;
	public com.ibm.btools.entity.Relationship.state state;
}
