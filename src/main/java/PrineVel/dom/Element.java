/*
 * Wraps one W3C DOM element and adds typed attribute reads, namespace-filtered child lookup, text
 * access and builder-style creation of children and attributes. Each returned child or new element
 * is a fresh wrapper around a node of the same owner document. Nothing is cached, so every call
 * reads the live DOM. Namespace objects supply the URI used for matching and the prefix used to
 * build qualified names and xmlns declarations.
 */
package PrineVel.dom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Lightweight W3C DOM element wrapper with some convenience calls.
 */
public class Element {

    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    private static final String ATTR_XML_NS = "xmlns";
    private static final String PREFIX_XML_NS = ATTR_XML_NS+':';
    /**
     * Length of "xmlns:", which is 6, used to strip that prefix from declaration attribute names.
     */
    private static final int PREFIX_XML_NS_LEN = PREFIX_XML_NS.length();

    private final org.w3c.dom.Element m_element;

    public Element(org.w3c.dom.Element element) {
        m_element = element;
    }
    
    public Attribute getAttribute(String name) {
        return getAttribute(name, null);
    }
    
    public Attribute getAttribute(String name, Namespace ns) {
        // The wrapper is returned even when no such attribute exists; Attribute then treats the
        // null node as a missing value.
        Attr attr = ns == null ? 
            m_element.getAttributeNode(name) : m_element.getAttributeNodeNS(ns.getURI(), name);
        return new Attribute(attr);
    }
    
    public String getAttributeValue(String name) {
        return getAttributeValue(name, null);
    }

    public boolean getAttributeBooleanValue(String name) {
        return getAttributeBooleanValue(name, null);
    }

    public double getAttributeDoubleValue(String name) {
        return getAttributeDoubleValue(name, null);
    }

    public float getAttributeFloatValue(String name) {
        return getAttributeFloatValue(name, null);
    }
    
    public int getAttributeIntValue(String name) {
        return getAttributeIntValue(name, null);
    }

    public long getAttributeLongValue(String name) {
        return getAttributeLongValue(name, null);
    }
    
    public String getAttributeValue(String name, Namespace ns) {
        String value = null;
        // hasAttribute is checked first because DOM getAttribute returns an empty string, not
        // null, for an absent attribute; this method returns null instead.
        if (ns == null) {
            if (m_element.hasAttribute(name)) {
                value = m_element.getAttribute(name);
            }
        } else if (m_element.hasAttributeNS(ns.getURI(), name)) {
            value = m_element.getAttributeNS(ns.getURI(), name);
        }
        return value;
    }

    public boolean getAttributeBooleanValue(String name, Namespace ns) {
        String value = getAttributeValue(name, ns);
        // Missing and empty values both give false here, and 0 in the numeric getters below. A
        // value that cannot be parsed throws NumberFormatException, for example "1.5" passed to
        // getAttributeIntValue.
        return value == null || "".equals(value) ? false : Boolean.valueOf(value).booleanValue();
    }

    public double getAttributeDoubleValue(String name, Namespace ns) {
        String value = getAttributeValue(name, ns);
        return value == null || "".equals(value) ? 0 : Double.parseDouble(value);
    }

    public float getAttributeFloatValue(String name, Namespace ns) {
        String value = getAttributeValue(name, ns);
        return value == null || "".equals(value) ? 0 : Float.parseFloat(value);
    }

    public int getAttributeIntValue(String name, Namespace ns) {
        String value = getAttributeValue(name, ns);
        return value == null || "".equals(value) ? 0 : Integer.parseInt(value);
    }

    public long getAttributeLongValue(String name, Namespace ns) {
        String value = getAttributeValue(name, ns);
        return value == null || "".equals(value) ? 0 : Long.parseLong(value);
    }
    
    public String getName() {
        return m_element.getLocalName();
    }
    
    public String getPrefix() {
        return m_element.getPrefix();
    }
    
    public String getURI() {
        return m_element.getNamespaceURI();
    }

    public Namespace getNamespace() {
        return Namespace.getNamespace(m_element.getPrefix(), m_element.getNamespaceURI());
    }

    /**
     * Collects only prefixed declarations. An attribute named "xmlns:xsi" with value U becomes a
     * Namespace with prefix "xsi" and URI U. A plain "xmlns" default declaration does not start
     * with "xmlns:" and is skipped. The returned list cannot be modified.
     */
    public List getAdditionalNamespaces() {
        ArrayList list = new ArrayList();
        NamedNodeMap nodes = m_element.getAttributes();
        int n = nodes.getLength();
        for(int i=0; i<n; i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ATTRIBUTE_NODE) {
                Attr attr = (Attr)node;
                String nsPrefix = attr.getName();
                if (nsPrefix.startsWith(PREFIX_XML_NS)) {
                    Namespace ns = Namespace.getNamespace(nsPrefix.substring(PREFIX_XML_NS_LEN), attr.getNodeValue());
                    list.add(ns);
                }
            }
        }
        return Collections.unmodifiableList(list);
    }
    
    public List getChildren(Namespace ns) {
        return getChildren(null, ns);
    }

    /**
     * Scans direct children only, in document order, keeping element nodes whose namespace URI
     * equals that of ns and whose local name equals name. A null ns or null name drops that test,
     * so getChildren(null, null) returns every child element. The list cannot be modified.
     */
    public List getChildren(String name, Namespace ns) {
        ArrayList list = new ArrayList();
        NodeList nodes = m_element.getChildNodes();
        int n = nodes.getLength();
        for(int i=0; i<n; i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                org.w3c.dom.Element element = (org.w3c.dom.Element)node;
                String localName = element.getLocalName();
                String uri = element.getNamespaceURI();
                if ((ns == null || ns.getURI().equals(uri)) && (name == null || localName.equals(name))) {
                    list.add(new Element(element));
                }
            }
        }
        return Collections.unmodifiableList(list);
    }

    public Element getChild(Namespace ns) {
        return getChild(null, ns);
    }

    public Element getChild(String name, Namespace ns) {
        // Uses the same matching as getChildren, but stops at the first match and returns null
        // when none is found.
        NodeList nodes = m_element.getChildNodes();
        int n = nodes.getLength();
        for(int i=0; i<n; i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                org.w3c.dom.Element element = (org.w3c.dom.Element)node;
                String localName = element.getLocalName();
                String uri = element.getNamespaceURI();
                if ((ns == null || ns.getURI().equals(uri)) && (name == null || localName.equals(name))) {
                    return new Element(element);
                }
            }
        }
        return null;
    }
      
    public String getText() {
        // Returns the data of the first child text node only. Later text nodes, text inside child
        // elements and CDATA sections (a different node type) are not included. An element without
        // a text child gives null.
        NodeList nodes = m_element.getChildNodes();
        int n = nodes.getLength();
        for(int i=0; i<n; i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.TEXT_NODE) {
                Text text = (Text)node;
                return text.getData();
            }
        }
        return null;
    }
    
    public String getChildText(String name, Namespace ns) {
        Element child = getChild(name, ns);
        return child != null ? child.getText() : null;
    }
    
    public Element createElement(String name, Namespace ns) {
        // The new element is created in this element's owner document but not attached; addContent
        // or another DOM call must insert it.
        org.w3c.dom.Document doc = m_element.getOwnerDocument();
        org.w3c.dom.Element element = ns == null ? 
            doc.createElement(name) : doc.createElementNS(ns.getURI(), ns.getQualifiedName(name));
        return new Element(element);
    }

    public void addNamespaceDeclaration(Namespace ns) {
        if (ns != null) {
            // Example: prefix "xsi" with URI U sets xmlns:xsi=U, and an empty prefix sets xmlns=U.
            // A null namespace adds nothing.
            String name = ns.hasPrefix() ? PREFIX_XML_NS+ns.getPrefix() : ATTR_XML_NS;
            m_element.setAttribute(name, ns.getURI());
        }
    }

    public void setAttribute(String name, String value) {
        // A null value leaves the element unchanged, so an existing attribute of that name keeps
        // its old value.
        if (value != null) {
            m_element.setAttribute(name, value);
        }
    }

    public void setAttribute(String name, int value) {
        setAttribute(name, Integer.toString(value));
    }

    public void setAttribute(String name, long value) {
        setAttribute(name, Long.toString(value));
    }

    public void setAttribute(String name, boolean value) {
        setAttribute(name, value ? "true" : "false");
    }

    public void setAttribute(String name, String value, Namespace ns) {
        // The qualified name, such as "xsi:schemaLocation", is set with the non-namespace DOM
        // call, so the attribute's namespace is carried only by its prefix. ns must not be null.
        m_element.setAttribute(ns.getQualifiedName(name), value);
    }
    
    public Element setText(String text) {
        // Appends a new text node rather than replacing existing text, so two calls leave two text
        // nodes and getText returns only the first.
        if (text != null) {
            org.w3c.dom.Document doc = m_element.getOwnerDocument();
            m_element.appendChild(doc.createTextNode(text));
        }
        return this;
    }
    
    public Element addContent(Element child) {
        // The child must belong to the same owner document, which holds when it came from
        // createElement on a wrapper of this document. Appending a node that already has a parent
        // moves it here.
        m_element.appendChild(child.m_element);
        return this;
    }
    
    /**
     * Add following XML snippet to given element
     * <pre>
     *   &lt;name&gt;value&lt;/name&gt;
     * </pre>
     * If value is null, do not add this element, and return null.
     */
    public Element addSimpleContent(String name, Namespace ns, String value) throws DOMException {
        // Returns the new child so the caller can set attributes on it. An empty string still
        // creates an element with empty text; only null skips it.
        Element x = null;
        if (value != null) {
            x = createElement(name, ns).setText(value);
            addContent(x);
        }
        return x;
    }
    
    /**
     * See {@link #getChildText(String, Namespace)}.
     */
    public String getSimpleContent(String name, Namespace ns) {
        return getChildText(name, ns);
    }
    
    /**
     * Get wrapped W3C DOM element.
     */
    public org.w3c.dom.Element getDOMElement() {
        return m_element;
    }
}
