// Stand-in for the vendor XML binding (com.ibm.btools.orion): the serializer for documents without
// namespaces. XmlSerializer writes none and reads element names without their namespace already.
package com.ibm.btools.orion;

public class NoNameSpaceXmlSerializer extends XmlSerializer
{
}
