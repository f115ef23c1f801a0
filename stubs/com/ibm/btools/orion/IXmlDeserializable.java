// Stand-in for the vendor XML binding (com.ibm.btools.orion): an object that XmlSerializer can fill from XML.
package com.ibm.btools.orion;

public interface IXmlDeserializable
{
}
