// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.HierarchicalProperty): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.HierarchicalProperty;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class property extends com.ibm.btools.orion.XmlEntity
{
	public XmlObjectVector value;
	public com.ibm.btools.entity.HierarchicalProperty.isEncrypted isEncrypted;
	public com.ibm.btools.entity.HierarchicalProperty.name name;
	public com.ibm.btools.entity.CWTypeLibrary.updateMethod updateMethod;
	public com.ibm.btools.entity.CWTypeLibrary.location location;
	public XmlObjectVector property;
}
