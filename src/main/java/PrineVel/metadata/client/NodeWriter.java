/*
 * Builds DOM content from XML-bound objects. write and writeElement serialize an object to a
 * string with one XmlSerializer and attach that string as text, either directly under the parent
 * or inside a new element. Both element helpers append the new element to the parent as they
 * create it.
 */
package PrineVel.metadata.client;

import com.ibm.btools.orion.XmlObject;
import com.ibm.btools.orion.XmlSerializer;

import java.io.IOException;
import java.io.StringWriter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class NodeWriter
{
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

    private XmlSerializer m_xs = new XmlSerializer();

    public void write(Node parent, XmlObject xo, StringWriter out, boolean addSeparator)
    {
        m_xs.serialize(xo, out);

        // The whole of out becomes the text, so the caller must pass an empty writer or earlier
        // content is repeated.
        Text text = createText(parent, out.toString());
        
        parent.appendChild(text);

        if (addSeparator) {
            Element sep = createElement(parent, "separator", "");
            // The element is already a child from createElement; appending it again moves it to
            // the end, where it already is, so it appears once.
            parent.appendChild(sep);
        }
    }

    public void writeElement(Node parent, XmlObject xo, StringWriter out, String tag)
        throws
            IOException
    {
        m_xs.serialize(xo, out);
        // The serialized XML is stored as the element's text content, so a DOM serializer escapes
        // it rather than nesting it as child elements.
        Element el = createElement(parent, tag, out.toString());

        parent.appendChild(el);
    }

    public Text createText(Node parent, String data)
    {
        Document root = parent.getOwnerDocument();
        return root.createTextNode(data);
    }

    public Element createElement(Node parent, String tag, String value)
    {
        Element elt = createElement(parent, tag);
        Document root = parent.getOwnerDocument();
        elt.appendChild(root.createTextNode(value));
	 
        return elt;
    }

    public Element createElement(Node parent, String tag)
    {
        Document root = parent.getOwnerDocument();
        Element elt = root.createElement(tag);
        
        parent.appendChild(elt);
        return elt;
    }

    public void setAttribute(Element parent, String tag, String value)
    {
        parent.setAttribute(tag, value);
    }
}
