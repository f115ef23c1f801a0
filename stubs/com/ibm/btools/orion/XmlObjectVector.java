// Stand-in for the vendor XML binding (com.ibm.btools.orion): a repeated child element; every entry
// is an instance of the element class given to the constructor.
package com.ibm.btools.orion;

import java.util.Vector;

public class XmlObjectVector extends Vector
{
	private final Class elementClass;

	public XmlObjectVector(Class elementClass)
	{
		this.elementClass = elementClass;
	}

	public Class getElementClass()
	{
		return elementClass;
	}

	public void setAt(int i, Object o)
	{
		set(i, o);
	}

	public XmlObject getAt(int i)
	{
		return (XmlObject) get(i);
	}
}
