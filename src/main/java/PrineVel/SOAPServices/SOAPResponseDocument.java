/*
 * Builds SOAP response documents and reads faults back out of them. A response comes from one of
 * three paths. Parsing a string or bytes copies the error entries under SOAP-ENV:faultdetail into
 * the inherited fault data. Cloning a request DOM reworks the copy's header: it drops t:session,
 * adds t:completedDateTime, sets xmlns:t declarations and inserts t:serverInformation. Building
 * from scratch writes server, client and bookkeeping header entries and an empty body. Server name
 * and version fall back to fixed defaults when null, and the getFault accessors walk envelope,
 * Fault and child nodes, returning null at the first missing level.
 */
package PrineVel.SOAPServices;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Description : This class models SOAP responses.It provides a number of utility methods to populate
 * the SOAP MESSAGE HEADER of the SOAPDocument and to access them.
 * It also provides  some methods to create  SOAP MESSAGE BODY COMPONENT. For instance , the methods to be used by fault.
 */
public class SOAPResponseDocument extends SOAPDocument {
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	/**
	 * Set by the three-argument constructor and read by createServerNameNode and
	 * createServerVersionNode; the parsing constructors leave both null.
	 */
	protected String mServerName = null;
	protected String mServerVersion = null;

	public SOAPResponseDocument() {
		// The cast selects the single-string server-name constructor, so this builds a fresh
		// response with the default server name and version. The unused boolean on the next
		// constructor only separates string parsing from that overload.
		this((String) null);
	}

	public SOAPResponseDocument(String aResponseString, boolean dummy) {
		mRequestOrResponse = false;
		this.buildDomDocument(aResponseString);
		populateFaultData();
	}

	public SOAPResponseDocument(byte[] aResponseBytes) {
		mRequestOrResponse = false;
		this.buildDomDocument(aResponseBytes);
		populateFaultData();
	}

	public SOAPResponseDocument(String aServerName) {
		this(null, aServerName, null);
	}

	public SOAPResponseDocument(String aServerName, String aServerVersion) {
		this(null, aServerName, aServerVersion);
	}

	public SOAPResponseDocument(Document aSource, String aServerName, String aServerVersion) {
		mRequestOrResponse = false;
		mServerName = new String(((null == aServerName) ? "ValreDor" : aServerName));
		mServerVersion = new String(((null == aServerVersion) ? "4.2.0.0" : aServerVersion));
		// A null source means a response is built from scratch; otherwise the header is derived
		// from a copy of the given document.
		if (null == aSource) {
			this.createResponseDocumentFromScratch();
		}
		else {
			createResponseDocument(aSource);
		}
	}

	public String getSchemaLocation() {
		return new String("C:/schemas/SOAPResponse-ReposCopy.xsd");
	}

	protected void createResponseDocument(Document aDocument) {
		// cloneNode(true) makes a deep copy, so the caller's request DOM is left untouched. The
		// modify steps must run after this assignment because they create nodes through mDocument.
		mDocument = (Document) aDocument.cloneNode(true);
		modifyAuthNode();
		modifyBkNode();
		modifyClientNode();
		// Passing true inserts server information ahead of t:clientInformation; if the cloned
		// header has no client entry, no server information is added at all.
		addServerInformation(true);
	}

	protected void modifyAuthNode() {
		// sets the namespace on t:authenticationInformation and removes its t:session child
		Node lAuthInfoNode =
			getNamedChild(getHeaderNode(), "SOAP-ENV:Header", "t:authenticationInformation");
		if (null == lAuthInfoNode)
			return;
		if (lAuthInfoNode.getNodeType() == Node.ELEMENT_NODE)
			((Element) lAuthInfoNode).setAttribute("xmlns:t", getCwNameSpaceURL());
		if (false == removeNamedChild(lAuthInfoNode, "t:session"))
			return;
	}

	protected void modifyClientNode() {
		// sets the namespace on t:clientInformation and its t:clientTool and t:clientVersion children
		Node lClientInfoNode =
			getNamedChild(getHeaderNode(), "SOAP-ENV:Header", "t:clientInformation");
		if (null == lClientInfoNode)
			return;
		if (lClientInfoNode.getNodeType() == Node.ELEMENT_NODE)
			((Element) lClientInfoNode).setAttribute("xmlns:t", getCwNameSpaceURL());

		Node lClientToolNode =
			getNamedChild(lClientInfoNode, "t:clientInformation", "t:clientTool");
		if (null != lClientToolNode && lClientToolNode.getNodeType() == Node.ELEMENT_NODE)
			((Element) lClientToolNode).setAttribute("xmlns:t", getCwNameSpaceURL());

		Node lClientVersionNode =
			getNamedChild(lClientInfoNode, "t:clientInformation", "t:clientVersion");
		if (null != lClientVersionNode && lClientVersionNode.getNodeType() == Node.ELEMENT_NODE)
			((Element) lClientVersionNode).setAttribute("xmlns:t", getCwNameSpaceURL());
	}

	protected void modifyBkNode() {
		// adds t:completedDateTime under the t:bookKeepingInformation node
		// and sets the namespace on it and on t:invokeDateTime
		Element lResponseTime =
			mDocument.createElementNS(getCwNameSpaceURL(), "t:completedDateTime");
		lResponseTime.setAttribute(
			"xmlns:t",
			"http://www.ibm.com/websphere/valredor/2002/SOAPRequest/");
		// The completion time is taken when the response is built, while the cloned
		// t:invokeDateTime keeps whatever value the request carried.
		this.addTextNode(lResponseTime, getDateTimeStamp());
		if (null == lResponseTime)
			return;

		Node lBkNode =
			getNamedChild(getHeaderNode(), "SOAP-ENV:Header", "t:bookKeepingInformation");
		// Without a bookkeeping node, the new completedDateTime element is created but never
		// attached.
		if (null == lBkNode)
			return;
		if (lBkNode.getNodeType() == Node.ELEMENT_NODE)
			((Element) lBkNode).setAttribute("xmlns:t", getCwNameSpaceURL());
		lBkNode.appendChild(lResponseTime);

		Node lRequestTime = getNamedChild(lBkNode, "t:bookKeepingInformation", "t:invokeDateTime");
		if (null == lRequestTime)
			return;
		if (lRequestTime.getNodeType() == Node.ELEMENT_NODE)
			((Element) lRequestTime).setAttribute("xmlns:t", getCwNameSpaceURL());
	}

	// adds t:serverInformation with t:serverName and t:serverVersion to the header,
	// either before t:clientInformation or at the end
	protected void addServerInformation(boolean afterClient) {
		Element lServInfo =
			mDocument.createElementNS(getCwNameSpaceURL(), "t:serverInformation");
		lServInfo.setAttribute("xmlns:t", getCwNameSpaceURL());
		if (null == lServInfo)
			return;
		Node lServName = createServerNameNode();
		Node lServVersion = createServerVersionNode();
		lServInfo.appendChild(lServName);
		lServInfo.appendChild(lServVersion);
		if (true == afterClient) {
			Node lClNode =
				getNamedChild(getHeaderNode(), "SOAP-ENV:Header", "t:clientInformation");
			if (null == lClNode)
				return;
			// For example, a header holding [auth, client, bookkeeping] becomes [auth, server,
			// client, bookkeeping].
			getHeaderNode().insertBefore(lServInfo, lClNode);
		}
		else
			getHeaderNode().appendChild(lServInfo);
		return;
	}

	protected Node createServerNameNode() {
		Element lServName = mDocument.createElementNS(getCwNameSpaceURL(), "t:serverName");
		lServName.setAttribute("xmlns:t", getCwNameSpaceURL());
		// Text comes from the field, so mServerName must be set before this runs, as the
		// three-argument constructor does.
		addTextNode(lServName, mServerName);
		return lServName;
	}

	protected Node createServerVersionNode() {
		Element lServVersion =
			mDocument.createElementNS(getCwNameSpaceURL(), "t:serverVersion");
		lServVersion.setAttribute("xmlns:t", getCwNameSpaceURL());
		addTextNode(lServVersion, mServerVersion);
		return lServVersion;
	}

	protected void createResponseDocumentFromScratch() {
		mDocument = this.createNewDocument(false);
		populateHeaderNode();
		populateBodyNode();
	}

	protected void populateHeaderNode() {
		createHeaderNode();
		addServerInformation(false);
		// The call order here fixes the header child order: server, then client, then bookkeeping.
		addClientInformation(null, null);
		addBookKeepingInformation();
	}

	protected void populateBodyNode() {
		createBodyNode();
	}

	protected void addBookKeepingInformation() {
		Element aNode =
			mDocument.createElementNS(getCwNameSpaceURL(), "t:bookKeepingInformation");
		aNode.setAttribute("xmlns:t", getCwNameSpaceURL());
		// false makes the invoke time use addUnknownText instead of a timestamp, while the
		// completion time gets the current stamp.
		Node idt = createInvokeDateTime(false);
		Node cdt = createCompleteDateTime();

		aNode.appendChild(idt);
		aNode.appendChild(cdt);
		getHeaderNode().appendChild(aNode);
	}

	protected Node createInvokeDateTime(boolean isRequest) {
		Element aNode =
			mDocument.createElementNS(getCwNameSpaceURL(), "t:invokeDateTime");
		aNode.setAttribute("xmlns:t", getCwNameSpaceURL());
		// true stamps the current time; false writes the placeholder text from addUnknownText.
		if (isRequest)
			this.addTextNode(aNode, getDateTimeStamp());
		else
			this.addUnknownText(aNode);
		return aNode;
	}

	protected Node createCompleteDateTime() {
		Element aNode =
			mDocument.createElementNS(getCwNameSpaceURL(), "t:completedDateTime");
		aNode.setAttribute("xmlns:t", getCwNameSpaceURL());
		addTextNode(aNode, getDateTimeStamp());
		return aNode;
	}

	public boolean isErrorResponse() {
		// True whenever getFaultNode finds a fault node, whatever its content.
		return ((getFaultNode() != null) ? true : false);
	}

	public String getFaultCode() {
		Node lFaultNode =
			getNamedChild(mDocument.getDocumentElement(), "SOAP-ENV:envelope", "SOAP-ENV:Fault");
		if (null == lFaultNode)
			return null;
		// Each lookup returns null at the first missing level, so a Fault without a faultcode
		// yields null rather than an empty string.
		Node lFaultCodeNode = getNamedChild(lFaultNode, "SOAP-ENV:Fault", "SOAP-ENV:faultcode");
		if (null == lFaultCodeNode)
			return null;
		return getFirstStringChild(lFaultCodeNode);
	}

	public String getFaultString() {
		Node lFaultNode =
			getNamedChild(mDocument.getDocumentElement(), "SOAP-ENV:envelope", "SOAP-ENV:Fault");
		if (null == lFaultNode)
			return null;
		Node lFaultStringNode =
			getNamedChild(lFaultNode, "SOAP-ENV:Fault", "SOAP-ENV:faultstring");
		if (null == lFaultStringNode)
			return null;
		return getFirstStringChild(lFaultStringNode);
	}

	public String getFaultActor() {
		Node lFaultNode =
			getNamedChild(mDocument.getDocumentElement(), "SOAP-ENV:envelope", "SOAP-ENV:Fault");
		if (null == lFaultNode)
			return null;
		Node lFaultActorNode =
			getNamedChild(lFaultNode, "SOAP-ENV:Fault", "SOAP-ENV:faultactor");
		if (null == lFaultActorNode)
			return null;
		return getFirstStringChild(lFaultActorNode);
	}

	public String getFaultServerLocale() {
		Node lFaultNode =
			getNamedChild(mDocument.getDocumentElement(), "SOAP-ENV:envelope", "SOAP-ENV:Fault");
		if (null == lFaultNode)
			return null;
		// The locale sits one level deeper than code, string and actor, inside faultdetail next to
		// the error entries.
		Node lFaultDetailNode =
			getNamedChild(lFaultNode, "SOAP-ENV:Fault", "SOAP-ENV:faultdetail");
		if (null == lFaultDetailNode)
			return null;
		Node lServerLocaleNode =
			getNamedChild(lFaultDetailNode, "SOAP-ENV:faultdetail", "t:serverLocale");
		if (null == lServerLocaleNode)
			return null;
		return getFirstStringChild(lServerLocaleNode);
	}

	// fills the fault data of the document from the error entries found under the
	// SOAP-ENV:faultdetail node of the SOAP-ENV:Fault node.
	protected void populateFaultData() {
		Node lFaultNode =
			getNamedChild(mDocument.getDocumentElement(), "SOAP-ENV:envelope", "SOAP-ENV:Fault");
		if (null == lFaultNode)
			return;
		Node lFaultDetailNode =
			getNamedChild(lFaultNode, "SOAP-ENV:Fault", "SOAP-ENV:faultdetail");
		if (null == lFaultDetailNode)
			return;
		// Every child except t:serverLocale is treated as one error entry and searched for number,
		// string and explanation children.
		NodeList lErrorList = lFaultDetailNode.getChildNodes();
		if (lErrorList != null && lErrorList.getLength() > 0) {
			for (int i = 0; i < lErrorList.getLength(); i++) {
				Node error = lErrorList.item(i);
				if (null != error && !"t:serverLocale".equals(error.getNodeName())) {
					Node lErrorNumber = getNamedChild(error, "t:errorInformation", "t:errorNumber");
					Node lErrorString = getNamedChild(error, "t:errorInformation", "t:errosString");
					Node lErrorExpl = getNamedChild(error, "t:errorInformation", "t:errorExplaination");
					// An entry is recorded if at least one of the three parts exists, and the two
					// texts go to getFirstStringChild even when their node is null. The number
					// text goes through new Integer(String), which throws NumberFormatException
					// unless it is a decimal integer: "36504" parses, but an empty string does
					// not.
					if (null != lErrorNumber || null != lErrorString || null != lErrorExpl) {
						addErrorElements(
							(null == lErrorNumber) ? null : new Integer(getFirstStringChild(lErrorNumber)),
							getFirstStringChild(lErrorString),
							getFirstStringChild(lErrorExpl));
					}
				}
			}
		}
		return;
	}
}
