// Stand-in for the vendor XML binding (com.ibm.btools.orion): writes a bound object as an XML
// document and fills one from a document, over the JDK's DOM. Element names are the public field
// names of the bound classes; the root element is named as the object (XmlEntity.setName) or its class.
package com.ibm.btools.orion;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlSerializer
{
	public void serialize(IXmlSerializable obj, Writer w)
	{
		try
		{
			StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			String root = obj instanceof XmlEntity && ((XmlEntity) obj).getName() != null
				? ((XmlEntity) obj).getName() : obj.getClass().getSimpleName();
			write(sb, root, (XmlObject) obj, 0);
			w.write(sb.toString());
			w.flush();
		}
		catch (IOException e)
		{
			throw new SerializationException(e.getMessage(), e);
		}
	}

	public void serialize(IXmlSerializable obj, OutputStream out)
	{
		try
		{
			Writer w = new OutputStreamWriter(out, "UTF-8");
			serialize(obj, w);
		}
		catch (IOException e)
		{
			throw new SerializationException(e.getMessage(), e);
		}
	}

	public void deserialize(InputStream in, IXmlDeserializable target)
	{
		Element root;
		try
		{
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			root = f.newDocumentBuilder().parse(in).getDocumentElement();
		}
		catch (Exception e)
		{
			throw new SerializationException(e.getMessage(), e);
		}
		if (target instanceof XmlEntity && ((XmlEntity) target).getName() == null)
			((XmlEntity) target).setName(name(root));
		fill(root, (XmlObject) target);
	}

	/** Fills the bound object from element e. */
	public void fill(Element e, XmlObject obj)
	{
		try
		{
			if (!(obj instanceof XmlEntity) || XmlEntity.isText(obj.getClass()))
			{
				obj.setElementValue(e.getTextContent());
				return;
			}
			StringBuilder text = new StringBuilder();
			for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			{
				if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE)
					text.append(n.getNodeValue());
			}
			obj.setElementValue(text.toString().trim().length() == 0 ? null : text.toString().trim());
			for (Field f : obj.getClass().getFields())
			{
				if (!XmlEntity.isChild(f))
					continue;
				if (f.getType() == XmlObjectVector.class)
				{
					// an absent repeated element is an empty list: its readers iterate it unchecked
					XmlObjectVector v = new XmlObjectVector(((XmlEntity) obj).elementType(f.getName()));
					for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
					{
						if (n instanceof Element && f.getName().equals(name(n)))
						{
							XmlObject item = (XmlObject) itemClass(n, obj, v.getElementClass()).getDeclaredConstructor().newInstance();
							fill((Element) n, item);
							v.add(item);
						}
					}
					f.set(obj, v);
				}
				else
				{
					Element c = child(e, f.getName());
					XmlObject item = null;
					if (c != null)
					{
						item = (XmlObject) f.getType().getDeclaredConstructor().newInstance();
						if (item instanceof XmlEntity)
							((XmlEntity) item).setName(f.getName());
						fill(c, item);
					}
					f.set(obj, item);
				}
			}
		}
		catch (ReflectiveOperationException ex)
		{
			throw new SerializationException(ex.getMessage(), ex);
		}
	}

	private void write(StringBuilder sb, String tag, XmlObject obj, int depth) throws IOException
	{
		indent(sb, depth);
		sb.append('<').append(tag).append('>');
		if (!(obj instanceof XmlEntity) || XmlEntity.isText(obj.getClass()))
		{
			escape(sb, obj.getElementValue());
			sb.append("</").append(tag).append(">\n");
			return;
		}
		escape(sb, obj.elementValue);
		sb.append('\n');
		try
		{
			for (Field f : obj.getClass().getFields())
			{
				if (!XmlEntity.isChild(f))
					continue;
				Object v = f.get(obj);
				if (v instanceof XmlObjectVector)
				{
					for (Object item : (XmlObjectVector) v)
						write(sb, f.getName(), (XmlObject) item, depth + 1);
				}
				else if (v != null && !(XmlEntity.isText(v.getClass()) && ((XmlObject) v).getElementValue() == null))
					write(sb, f.getName(), (XmlObject) v, depth + 1);
			}
		}
		catch (IllegalAccessException e)
		{
			throw new SerializationException(e.getMessage(), e);
		}
		indent(sb, depth);
		sb.append("</").append(tag).append(">\n");
	}

	/**
	 * The class of an entry of a repeated element: where the element's namespace (urn:X, the entity
	 * package X) is another than the owner's package, the class of that name in the namespace's package.
	 */
	private static Class itemClass(Node n, XmlObject owner, Class ownerDefault)
	{
		String uri = n.getNamespaceURI();
		String pkg = uri != null && uri.startsWith("urn:") ? "com.ibm.btools.entity." + uri.substring(4) : null;
		if (pkg == null || pkg.equals(owner.getClass().getPackage().getName()))
			return ownerDefault;
		try
		{
			return Class.forName(pkg + "." + name(n));
		}
		catch (ClassNotFoundException e)
		{
			return ownerDefault;
		}
	}

	private static Element child(Element e, String name)
	{
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n instanceof Element && name.equals(name(n)))
				return (Element) n;
		}
		return null;
	}

	private static String name(Node n)
	{
		return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
	}

	private static void indent(StringBuilder sb, int depth)
	{
		for (int i = 0; i < depth; i++)
			sb.append("  ");
	}

	private static void escape(StringBuilder sb, String s)
	{
		if (s == null)
			return;
		for (char c : s.toCharArray())
		{
			switch (c)
			{
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				default: sb.append(c);
			}
		}
	}
}
