// Stand-in for the vendor XML binding (com.ibm.btools.orion): the base of every bound XML element.
// Its element text is held here; XmlSerializer writes and reads it.
package com.ibm.btools.orion;

import java.io.StringWriter;
import java.io.Writer;

public abstract class XmlObject implements IXmlSerializable, IXmlDeserializable
{
	protected String elementValue;

	public String getElementValue()
	{
		return elementValue;
	}

	public void setElementValue(String value)
	{
		elementValue = value;
	}

	public String toXML()
	{
		StringWriter w = new StringWriter();
		new XmlSerializer().serialize(this, w);
		return w.toString();
	}

	public void toXML(Writer w)
	{
		new XmlSerializer().serialize(this, w);
	}
}
