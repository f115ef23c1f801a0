// Stand-in for the vendor XML binding (com.ibm.btools.orion): a text element qualified by a namespace.
package com.ibm.btools.orion;

public class Attribute extends XmlEntity
{
	private String namespace;

	public Attribute()
	{
	}

	public Attribute(String namespace)
	{
		this.namespace = namespace;
	}

	public String getNamespace()
	{
		return namespace;
	}
}
