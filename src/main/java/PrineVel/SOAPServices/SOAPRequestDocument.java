/*
 * Builds and checks SOAP request documents on top of the DOM and fault state inherited from
 * SOAPDocument. The string and byte constructors parse the input and then check the envelope
 * namespace, recording a VersionMismatch fault when it differs. The no-argument constructor
 * creates an empty request document. The five-argument constructor then adds header and body nodes
 * and fills the header with operation, client and bookkeeping entries. anyProblem sums up the
 * parse flags, the namespace flags and the recorded faults as one answer.
 */
package PrineVel.SOAPServices;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Description : This class models SOAP requests. It provides a number of utility methods to populate the SOAP MESSAGE HEADER of the SOAPDocument. It also provides  methods to create SOAP MESSAGE BODY COMPONENT.
 */
public class SOAPRequestDocument extends SOAPDocument {
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	/**
	 * Parsing must come before validateVersionInformation, which reads mDocument and sets
	 * mInputParseException if the build left it null.
	 */
	public SOAPRequestDocument(String aRequest) {
		mRequestOrResponse = true;
		buildDomDocument(aRequest);
		validateVersionInformation();
	}

	public SOAPRequestDocument() {
		mRequestOrResponse = true;
		mDocument = this.createNewDocument(true);
	}

	public SOAPRequestDocument(byte[] aRequestByteArray) {
		mRequestOrResponse = true;
		buildDomDocument(aRequestByteArray);
		validateVersionInformation();
	}

	public SOAPRequestDocument(
		String aModuleName,
		String aOperationName,
		String aSubOperationName,
		String aTool,
		String aToolVersion) {
		// The header and body nodes must exist before the add calls below, which append to
		// getHeaderNode(). Null arguments become empty strings, so a null module name still yields
		// an empty t:targetModuleName element.
		this();
		createHeaderNode();
		createBodyNode();
		mModuleName = new String((aModuleName == null) ? "" : aModuleName);
		mOperationName = new String((aOperationName == null) ? "" : aOperationName);
		mSubOperationName = new String((aSubOperationName == null) ? "" : aSubOperationName);
		mClientTool = new String((aTool == null) ? "" : aTool);
		mClientVersion = new String((aToolVersion == null) ? "" : aToolVersion);
		addOperationalInformation(mModuleName, mOperationName, mSubOperationName);
		addClientInformation(mClientTool, mClientVersion);
		addBookKeepingInformation();

	}

	protected void addOperationalInformation(
		String aModuleName,
		String aOperationName,
		String aSubOperationName) {
		// Builds t:operationInformation with three children in a fixed order: module, operation,
		// sub-operation. Each element carries its own xmlns:t declaration, and a null argument
		// leaves that child empty rather than omitting it.
		Element lOpInfo =
			mDocument.createElementNS(getCwNameSpaceURL(), "t:operationInformation");
		lOpInfo.setAttribute(
			"xmlns:t",
			"http://www.ibm.com/websphere/valredor/2002/SOAPRequest/");
		Element lModuleNode = mDocument.createElementNS(getCwNameSpaceURL(), "t:targetModuleName");
		lModuleNode.setAttribute(
			"xmlns:t",
			"http://www.ibm.com/websphere/valredor/2002/SOAPRequest/");
		if (null != aModuleName)
			addTextNode(lModuleNode, aModuleName);
		Element lOperationNode =
			mDocument.createElementNS(getCwNameSpaceURL(), "t:targetOperationName");
		lOperationNode.setAttribute(
			"xmlns:t",
			"http://www.ibm.com/websphere/valredor/2002/SOAPRequest/");
		if (null != aOperationName)
			addTextNode(lOperationNode, aOperationName);
		Element lSubOperationNode =
			mDocument.createElementNS(getCwNameSpaceURL(), "t:targetSubOperationName");
		lSubOperationNode.setAttribute(
			"xmlns:t",
			"http://www.ibm.com/websphere/valredor/2002/SOAPRequest/");
		if (null != aSubOperationName)
			addTextNode(lSubOperationNode, aSubOperationName);
		lOpInfo.appendChild(lModuleNode);
		lOpInfo.appendChild(lOperationNode);
		lOpInfo.appendChild(lSubOperationNode);
		getHeaderNode().appendChild(lOpInfo);
	}

	public String getSchemaLocation() {
		return new String("C:/schemas/SOAPRequest-ReposCopy.xsd");
	}

	/**
	 * True when any parse or namespace flag is set or at least one fault was recorded. For
	 * example, a well-formed request with a wrong envelope namespace returns true through
	 * mIncorrectEnvelopeNameSpace and the error it added.
	 */
	public boolean anyProblem() {
		if (mInputParseException
			|| mSAXNotRecognizedException
			|| mSAXNotSupportedException
			|| mSAXException
			|| mMemoryException
			|| mIncorrectEnvelopeNameSpace
			|| mIncorrectHeaderNameSpace
			|| mIncorrectBodyNameSpace
			|| !mFaultVector.isEmpty())
			return true;
		else
			return false;
	}

	/**
	 * A missing document or root element counts as a parse error, not a version mismatch. Only the
	 * envelope namespace is compared here; this method never sets the header or body namespace
	 * flags.
	 */
	public void validateVersionInformation() {
		if (null == mDocument) {
			mInputParseException = true;
			return;
		}
		Node lEnvelope = mDocument.getDocumentElement();
		if (null == lEnvelope) {
			mInputParseException = true;
			return;
		}
		String lEnvNameSpace = lEnvelope.getNamespaceURI();
		// This is an exact string match, so a root element with a null namespace falls into the
		// mismatch branch.
		if (null != lEnvNameSpace
			&& lEnvNameSpace.equals("http://schemas.xmlsoap.org/soap/envelope/"))
			return;
		else {
			mIncorrectEnvelopeNameSpace = true;
			setSOAPFaultCode("VersionMismatch");
			setFaultString("Incorrect SOAP - envelope version / URI");
			addErrorElements(
				new Integer(36504),
				"SOAP-envelope version mismatch",
				"Please check the namespace URI for soap envelope");
			return;
		}
	}
}
