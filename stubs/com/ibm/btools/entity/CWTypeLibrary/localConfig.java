// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.CWTypeLibrary): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.CWTypeLibrary;
public class localConfig extends com.ibm.btools.orion.XmlEntity
{
}
