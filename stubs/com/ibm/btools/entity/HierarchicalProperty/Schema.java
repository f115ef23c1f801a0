// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.HierarchicalProperty): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.HierarchicalProperty;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class Schema extends com.ibm.btools.orion.XmlEntity
{

	/** The target namespace of the HierarchicalProperty documents. */
	public static class targetNamespace
	{
		public static final String m_prefix = "hierarchicalproperty";
		public static final String m_uri = "urn:HierarchicalProperty";
	}

}
