// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.Collaboration): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.Collaboration;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class version extends com.ibm.btools.orion.XmlEntity
{
}
