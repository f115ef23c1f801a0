/*
 * Builds a SOAP fault response. After the superclass constructor runs, any body is removed and a
 * Fault element is appended whose faultcode, faultstring, faultactor and faultdetail children
 * start empty, apart from a fixed server locale in the detail. addFaultCode and addFaultDetail
 * later find these children by their prefixed names and append text or errorInformation blocks, so
 * they need addFaultNode to have run on an envelope whose root is named SOAP-ENV:envelope.
 */
package PrineVel.SOAPServices;

import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SOAPFaultResponseDocument extends SOAPResponseDocument
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	/*
	 *******************************************************************************
	 *                           public Member Interface
	 *******************************************************************************
	 */
	
	public SOAPFaultResponseDocument(String aServerName, String aServerVersion) 
	{	
		super(aServerName,aServerVersion); 
		
		// Forces the response namespace before createFaultNode calls getCwNameSpaceURL for the
		// locale element.
		mRequestOrResponse = false;
		removeBodyNode();
		addFaultNode();
	}

	public SOAPFaultResponseDocument(Document aDoc,
									String aServerName,
									String aServerVersion)
	{
		super(aDoc, aServerName, aServerVersion);

		// The body goes before the fault is added, so the fault is a direct child of the root for
		// the later lookups.
		removeBodyNode(); 
		addFaultNode();
	}
	
	/**
	 * Children are appended in the order faultcode, faultstring, faultactor, faultdetail; the
	 * first three stay empty until addFaultCode fills code and string.
	 */
	protected Node createFaultNode()
	{
		Element lFaultNode = mDocument.createElementNS("http://schemas.xmlsoap.org/soap/envelope/", "SOAP-ENV:Fault");
		lFaultNode.setAttribute("xmlns:SOAP-ENV", "http://schemas.xmlsoap.org/soap/envelope/");
		Element lFaultCodeNode = mDocument.createElementNS("http://schemas.xmlsoap.org/soap/envelope/", "SOAP-ENV:faultcode");
		lFaultCodeNode.setAttribute("xmlns:SOAP-ENV", "http://schemas.xmlsoap.org/soap/envelope/");
		Element lFaultStringNode = mDocument.createElementNS("http://schemas.xmlsoap.org/soap/envelope/", "SOAP-ENV:faultstring");			
		lFaultStringNode.setAttribute("xmlns:SOAP-ENV", "http://schemas.xmlsoap.org/soap/envelope/");
		Element lFaultActorNode = mDocument.createElementNS("http://schemas.xmlsoap.org/soap/envelope/", "SOAP-ENV:faultactor");
		lFaultActorNode.setAttribute("xmlns:SOAP-ENV", "http://schemas.xmlsoap.org/soap/envelope/");
		Element lFaultDetailNode = mDocument.createElementNS("http://schemas.xmlsoap.org/soap/envelope/", "SOAP-ENV:faultdetail");
		lFaultDetailNode.setAttribute("xmlns:SOAP-ENV", "http://schemas.xmlsoap.org/soap/envelope/");

		Element lServerLocaleNode = mDocument.createElementNS(getCwNameSpaceURL(), "t:serverLocale");			
		lServerLocaleNode.setAttribute("xmlns:t", getCwNameSpaceURL());
		
		// The locale is a fixed value and does not come from the server or the JVM.
		String	serverLocale = "en_US";
		addTextNode(lServerLocaleNode, serverLocale);
		
		lFaultDetailNode.appendChild(lServerLocaleNode);
		lFaultNode.appendChild(lFaultCodeNode);
		lFaultNode.appendChild(lFaultStringNode);
		lFaultNode.appendChild(lFaultActorNode);
		lFaultNode.appendChild(lFaultDetailNode);
		
		return lFaultNode;
	}
	
	public void addFaultNode()
	{
		mDocument.getDocumentElement().appendChild(createFaultNode());
	}	
	
	/**
	 * Each call appends another errorInformation block under faultdetail, so repeated calls list
	 * several errors in call order.
	 */
	public void addFaultDetail(String aErrorNumber,
	                           String aErrorString,
	                           String aErrorExpl)
	{
		Element lErrorNumberNode = mDocument.createElementNS (
		                                                      getCwNameSpaceURL(),
				"t:errorNumber");
		lErrorNumberNode.setAttribute("xmlns:t",getCwNameSpaceURL());

		addTextNode(lErrorNumberNode, aErrorNumber);

		Element lErrorStringNode = mDocument.createElementNS (
		                                                      getCwNameSpaceURL(),
				"t:errosString");
		lErrorStringNode.setAttribute("xmlns:t", getCwNameSpaceURL());

		addTextNode(lErrorStringNode, aErrorString);

		Element lErrorExplNode = mDocument.createElementNS (
		                                                      getCwNameSpaceURL(),
				"t:errorExplaination");
		lErrorExplNode.setAttribute("xmlns:t",getCwNameSpaceURL());

		addTextNode(lErrorExplNode, aErrorExpl);

		Element lErrorInformationNode = mDocument.createElementNS (
		                                                      getCwNameSpaceURL(),
				"t:errorInformation");
		lErrorInformationNode.setAttribute("xmlns:t",getCwNameSpaceURL());

		lErrorInformationNode.appendChild(lErrorNumberNode);
		lErrorInformationNode.appendChild(lErrorStringNode);
		lErrorInformationNode.appendChild(lErrorExplNode);

			// Finds the Fault only when the root is named exactly "SOAP-ENV:envelope"; any other
			// root name gives null, and the append below then fails.
			Node lFaultNode =	getNamedChild(
					mDocument.getDocumentElement(),
					"SOAP-ENV:envelope",
					"SOAP-ENV:Fault");
			Node lFaultDetailNode = getNamedChild(
					lFaultNode,
					"SOAP-ENV:Fault",
					"SOAP-ENV:faultdetail");

			lFaultDetailNode.appendChild(lErrorInformationNode);
	}

	// Note: if faults is null, this method will raise a NullPointerException
	public void addFaultDetail(List faults)
	{
		CxSOAPFault  f = null;
		Iterator it = faults.iterator();
		while(it.hasNext())
		{
			f = (CxSOAPFault)it.next();
			this.addFaultDetail(f.getErrorNumber().toString(),
								f.getErrorMsg(),
								f.getErrorExpl());
		}
	}

	/**
	 * Requires the Fault created by addFaultNode; the code and string are located by name under
	 * it.
	 */
	public void addFaultCode( String aFaultCode,
	                          String aFaultString )
	{
		Node lFaultNode =	getNamedChild(
				mDocument.getDocumentElement(),
				"SOAP-ENV:envelope",
				"SOAP-ENV:Fault");
		Node lFaultCodeNode = getNamedChild(
				lFaultNode,
				"SOAP-ENV:Fault",
				"SOAP-ENV:faultcode");
		// Appends rather than replaces, so a second call adds another text node, and
		// getFirstStringChild would still return the first one.
		addTextNode(lFaultCodeNode, aFaultCode);

		Node lFaultStringNode = getNamedChild(
				lFaultNode,
				"SOAP-ENV:Fault",
				"SOAP-ENV:faultstring");
		addTextNode(lFaultStringNode, aFaultString);
	}
}
