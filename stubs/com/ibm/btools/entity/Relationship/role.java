// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.Relationship): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.Relationship;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class role extends com.ibm.btools.orion.XmlEntity
{
	public com.ibm.btools.entity.Relationship.isCwManagedIds isCwManagedIds;
	public com.ibm.btools.entity.Relationship.businessObject businessObject;
	public com.ibm.btools.entity.Relationship.table table;
	public com.ibm.btools.entity.Relationship.storedProcedure storedProcedure;
	public XmlObjectVector attribute;
	public com.ibm.btools.entity.Relationship.name name;

	/** A new role has its table and stored procedure, which its writer fills without creating. */
	public role()
	{
		initializeScalar("table");
		initializeScalar("storedProcedure");
	}
}
