// Stand-in for the vendor XML binding (com.ibm.btools.orion): an element that holds only text.
package com.ibm.btools.orion;

public class PrimitiveXmlObject extends XmlEntity
{
}
