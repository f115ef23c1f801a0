package PrineVel.XMLServices;

import PrineVel.CxContext;
import PrineVel.Exceptions.XMLException;
import PrineVel.dom.Namespace;

import java.util.ArrayList;
import java.util.Vector;

import org.apache.xerces.dom.DOMImplementationImpl;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Wraps one DOM document held in domDoc. createDOM or setDoc must run first, or getRootElement and
 * convertDOMtoString throw NullPointerException.
 */
public class XMLDOMBase
{
	private static final String		copyright	= "(C) Copyright Example Corp 1997, 2003.";

	protected org.w3c.dom.Document	domDoc;
	protected static String			CW_YES	= "Yes";
	protected static String			CW_NO	= "No";

	
   /*********************************************************************
	/* DOM Wrapper Helper functions
	/********************************************************************/

	protected Element
	createDOM(String name) throws XMLException
	{
		DOMImplementationImpl impl = new DOMImplementationImpl();
		DocumentType docType=null;
		// With no namespace and no doctype, the root element is created unqualified.
		domDoc=impl.createDocument(null, name, docType);
		return domDoc.getDocumentElement();
	}

	// These helper functions are used to access DOM base services

	protected Element
	createDOM(Namespace ns, String name) throws XMLException
	{
		DOMImplementationImpl impl = new DOMImplementationImpl();
		DocumentType docType=null;
		// A null namespace gives the same unqualified root as createDOM(String); otherwise the
		// root is qualified with the namespace prefix.
		if(ns==null)
			domDoc = impl.createDocument(null, name, docType);
		else
			domDoc = impl.createDocument(ns.getURI(), ns.getQualifiedName(name), docType);
		return domDoc.getDocumentElement();
	}

	protected Element
	setDoc(Document doc)
	{
		domDoc=doc;
		return domDoc.getDocumentElement();
	}

	public Element
	getRootElement()
	{
		return domDoc.getDocumentElement();
	}

	// This function adds a new simple element to Element eAddTo
	protected Element
	addElement(Element eAddTo, Namespace ns, String pName, String pValue)
	{
		Element e;
		if(ns==null)
			e = eAddTo.getOwnerDocument().createElement(pName);
		else
			e = eAddTo.getOwnerDocument().createElementNS(ns.getURI(), ns.getQualifiedName(pName));
		// Only if the string has data should we add it.
		if (pValue != null)
			e.appendChild(stringToDOMText(pValue, e));

		// Add it to the parent's child list.
		eAddTo.appendChild(e);		
		return e;
	}
	
	// This function adds a new simple element to Element eAddTo
	protected Element
	addElement(Element eAddTo, String pName, String pValue)
	{
		Element e;
		e = eAddTo.getOwnerDocument().createElement(pName);

		// Only if the string has data should we add it.
		if (pValue != null)
			e.appendChild(stringToDOMText(pValue, e));

		// Add it to the parent's child list.
		eAddTo.appendChild(e);		
		return e;
	}

	// This function adds a new simple element to Element eAddTo
	protected Element
	addElement(Element eAddTo, String pName, int nValue)
	{
		Element e;
		e = eAddTo.getOwnerDocument().createElement(pName);
		Integer i = new Integer(nValue);
		e.appendChild(stringToDOMText(i.toString(), e));
		eAddTo.appendChild(e);		
		return e;
	}

	// This function adds a new simple element to Element eAddTo
	protected Element
	addElement(Element eAddTo, String pName, Object nValue)
	{
		// Unlike the String overload, a null object adds nothing and returns null.
		if(nValue!=null){
			Element e;
			e = eAddTo.getOwnerDocument().createElement(pName);
			e.appendChild(stringToDOMText(nValue.toString(), e));
			eAddTo.appendChild(e);		
			return e;
		}
		return null;
	}

	// This function converts a string to a DOM text node value.
	protected Text
	stringToDOMText(String value, Element eAddTo)
	{
		return eAddTo.getOwnerDocument().createTextNode(value);
	}
	
	//Converts and sets attribute 
	protected void
	setAttribute(Element e, String aName, String aValue) throws XMLException
	{
		// Only null is caught here. A null value becomes an XMLException whose message carries the
		// attribute name.
		if (aValue != "" && null != aValue)
			e.setAttribute(aName,aValue);	
		else {
			Vector params = new Vector(1);
			params.addElement(aName);
			throw new XMLException(CxContext.msgs.generateMsg(36002, 6, params));
		}
	}

	//Converts and sets attribute 
	protected void
	setAttribute(Element e, String aName, boolean bValue)
	{
		// Booleans are stored as CW_YES or CW_NO. getBoolAttribute and getBoolNodeValue read them
		// back, so changing either constant changes both directions.
		e.setAttribute(aName,(bValue ? CW_YES : CW_NO));	
	}

	//Converts and sets attribute 
	protected void
	setAttribute(Element e, String aName, int nValue)
	{
		Integer i = new Integer(nValue);
		e.setAttribute(aName,i.toString());	
	}

	//Converts and sets attribute 
	protected void
	setAttribute(Element e, String aName, float fValue)
	{
		Float i = new Float(fValue);
		e.setAttribute(aName,i.toString());	
	}

	
	//Retrieves value of an attribute from the DOM tree as bool
	protected boolean
	getBoolAttribute(Element e, String aName)
	{
		// DOM returns an empty string for an absent attribute, so a missing attribute reads as
		// false. Any text other than exactly CW_YES also reads as false.
		String aValue = new String(e.getAttribute(aName));
		return (CW_YES.equals(aValue)) ? true : false;
	}
	
	protected String 
	getAttribute(Element e, String aName)
	{
		return new String(e.getAttribute(aName));
	}



	//Retrieves the node value from the DOM tree as Boolean.
	protected Boolean
	getBoolNodeValue(Element e)
	{
		// Reads the element's text child, since DOM gives null for an Element's own node value.
		String value = new String(e.getFirstChild().getNodeValue());
		return new Boolean(CW_YES.equals(value));
	}
	
	//Retrieves the node value from the DOM tree as Boolean.
	protected Boolean
	getBoolNodeValue(Node e)
	{
		String value = new String(e.getNodeValue());
		return new Boolean(CW_YES.equals(value));
	}
	
	protected String 
	getNodeValue(Element e)
	{
		return new String(e.getFirstChild().getNodeValue());
	}

	//Retrieves the node value from the DOM tree.
	protected String
	getNodeValue(org.w3c.dom.Node e)
	{
		return new String(e.getNodeValue());
	}
	protected Integer
	getIntNodeValue(org.w3c.dom.Node e)
	{
		String v = new String(e.getNodeValue());
		// Throws NumberFormatException on non-numeric text. For example, "42" gives 42, but " 42"
		// throws.
		return new Integer(v);
	}

	protected Integer
	getIntNodeValue(Element e)
	{
		String v = new String(e.getFirstChild().getNodeValue());
		return new Integer(v); 
	}


	protected Double 
	getDoubleNodeValue(org.w3c.dom.Node e)
	{
		String v = new String(e.getNodeValue());
		// Throws NumberFormatException on text that is not a number.
		return new Double(v); 
	}

	protected Float 
	getFloatNodeValue(org.w3c.dom.Node e)
	{
		String v = new String(e.getNodeValue());
		return new Float(v); 
	}




	/**
	 * Looks only at direct children, and a child matches on its local name or its full node name.
	 * Returns null, not an empty list, for null arguments or when no child matches.
	 */
	protected java.util.ArrayList getChildrenByTagName(Element parent, String tagName) {
		if ((null == parent) || (null == tagName )) {
			return null;			
		}
		NodeList l = parent.getChildNodes();
		if(l==null) return null;
		ArrayList results = null;
		for(int i=0; i<l.getLength(); i++) {
			org.w3c.dom.Node c = l.item(i);
			if (c.getLocalName() != null || c.getNodeName() != null) {
				if (tagName.equals(c.getLocalName()) || tagName.equals(c.getNodeName())) {
					if (results == null) {
						results = new java.util.ArrayList();
					}
					results.add(c);
				}
			}
		}
		return results;
	}

	public String
	convertDOMtoString() throws XMLException, java.io.IOException
	{
		// Indented UTF-8 output of the root element and everything below it.
		org.apache.xml.serialize.OutputFormat format  = new org.apache.xml.serialize.OutputFormat(domDoc, "UTF-8", true);
		java.io.StringWriter stringOut = new java.io.StringWriter();			//Writer will be a String
		org.apache.xml.serialize.XMLSerializer serial = new org.apache.xml.serialize.XMLSerializer(stringOut,format);
		org.apache.xml.serialize.BaseMarkupSerializer bms = (org.apache.xml.serialize.BaseMarkupSerializer)serial;
		bms.asDOMSerializer();
		bms.serialize( domDoc.getDocumentElement() );
		return stringOut.toString();
	}

	// This function takes an Element and converts it to a String
	//	by using a Serializer
	public String
	convertElementToString(Element e) throws XMLException, java.io.IOException
	{
		// The output format is built from domDoc even when e belongs to another document.
		org.apache.xml.serialize.OutputFormat format  = new org.apache.xml.serialize.OutputFormat(domDoc, "UTF-8", true);
		java.io.StringWriter stringOut = new java.io.StringWriter();			//Writer will be a String
		org.apache.xml.serialize.XMLSerializer serial = new org.apache.xml.serialize.XMLSerializer(stringOut,format);
		org.apache.xml.serialize.BaseMarkupSerializer bms = (org.apache.xml.serialize.BaseMarkupSerializer)serial;
		bms.asDOMSerializer();
		bms.serialize( e );

		return stringOut.toString();
	}
}
