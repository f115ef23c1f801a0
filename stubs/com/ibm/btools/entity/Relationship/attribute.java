// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.Relationship): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.Relationship;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class attribute extends com.ibm.btools.orion.XmlEntity
{
	public com.ibm.btools.entity.Relationship.isKey isKey;
	public com.ibm.btools.entity.Relationship.column column;
	public com.ibm.btools.entity.Relationship.name name;

	/** A new attribute has its column, which its writer fills without creating. */
	public attribute()
	{
		initializeScalar("column");
	}
}
