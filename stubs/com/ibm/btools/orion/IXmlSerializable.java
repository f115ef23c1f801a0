// Stand-in for the vendor XML binding (com.ibm.btools.orion): an object that XmlSerializer can write.
package com.ibm.btools.orion;

public interface IXmlSerializable
{
}
