/*
 * Fills an XML-bound object from the text held in a DOM node by parsing that text again with an
 * XmlSerializer. The node must carry the XML as its value, as a Text node does; for an Element the
 * DOM node value is null.
 */
package PrineVel.metadata.client;

import com.ibm.btools.orion.XmlObject;
import com.ibm.btools.orion.XmlSerializer;

import java.io.ByteArrayInputStream;

import org.w3c.dom.Node;

public class NodeReader
{
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

    private XmlSerializer m_xs = new XmlSerializer();

    public void read(Node node, XmlObject target)
        throws
            Exception
    {
        String text = node.getNodeValue();
        ByteArrayInputStream bs = new ByteArrayInputStream(text.getBytes("UTF8"));
        m_xs.deserialize(bs, target);
    }

    public XmlSerializer getSerializer()
    {
        return m_xs;
    }
}
