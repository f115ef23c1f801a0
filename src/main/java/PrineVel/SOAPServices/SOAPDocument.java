/*
 * Wraps a SOAP envelope held as a DOM Document in mDocument. It parses incoming XML text or UTF-8
 * bytes into that document, builds new envelopes with header, body, client and bookkeeping
 * elements, reads the operation information in the header to form a handler key, and serializes
 * the tree back to text or bytes. Parsing goes through a namespace-aware builder whose
 * SOAPXMLErrorHandler records error elements. Each failure path in buildDomDocument clears
 * mDocument, and most of them also set a protected flag, so callers check getDocument() and the
 * flags afterwards. The element-building methods assume mDocument is already set, and those that
 * add header children assume a header already exists.
 */
package PrineVel.SOAPServices;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Subclasses supply getSchemaLocation; addErrorElements, the fault setters and the module and
 * operation fields used below are inherited.
 */
abstract public class SOAPDocument extends CxSOAPBasicData implements SOAPConstants
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
	
	/*
	 *******************************************************************************
	 *                            class SOAPXMLErrorHandler
	 *******************************************************************************
	 */

	protected class SOAPXMLErrorHandler implements org.xml.sax.ErrorHandler
	{
		/**
		 * A warning is recorded with code 36500 but not thrown, so the parse carries on and can
		 * still produce a document.
		 */
		public void warning( org.xml.sax.SAXParseException ex )
		{	
    		String warningString = new String("SOAP/XML Warning: " + getLineInfo(ex)); 	  		  		
    		
			addErrorElements(new String("36500"),
							 new String(warningString),
							 ex.getLocalizedMessage());

		}
  		
		public void error( org.xml.sax.SAXParseException ex ) throws SAXException
		{	
    		String warningString = new String("SOAP/XML Error: " + getLineInfo(ex)); 	  		  		
    		
			addErrorElements(new String("36500"),
							 new String(warningString),
							 ex.getLocalizedMessage());
			
			// Rethrowing stops the parse, and the exception reaches the SAXParseException catch in
			// buildDomDocument after its error elements have already been added.
			throw ex;

		}		

  		public void fatalError( org.xml.sax.SAXParseException ex ) throws SAXException
  		{	
    		String warningString = new String("SOAP/XML Fatal Error: " + getLineInfo(ex)); 
    		
			addErrorElements(new String("36500"),
							 new String(warningString),
							 ex.getLocalizedMessage());

			throw ex;
  		}
  		
		/**
		 * Builds a suffix such as ", Line Number = [3], Column Number = [17]", which is appended
		 * to the severity prefix of the message.
		 */
		public String getLineInfo(org.xml.sax.SAXParseException ex )
		{				
			String	retString = new String(", Line Number = [" +
													ex.getLineNumber() + 
													"], Column Number = [" +
													ex.getColumnNumber() +
													"]");
			return retString;
		}
	}

		
	/*
	 *******************************************************************************
	 *                         protected MembersData
	 *******************************************************************************
	 */
	
	protected boolean	mInputParseException         = false;
	/**
	 * These flags are set only by the handle...OnInput methods, and nothing in this class resets
	 * them, so once a parse fails they stay true for the life of the object.
	 */
	protected boolean	mSAXNotRecognizedException   = false;
	protected boolean	mSAXNotSupportedException    = false;
	protected boolean	mSAXException                = false;
	protected boolean	mMemoryException             = false;
	
	protected boolean	mIncorrectEnvelopeNameSpace  = false;
	protected boolean	mIncorrectHeaderNameSpace    = false;
	protected boolean	mIncorrectBodyNameSpace      = false;
		
	/**
	 * Stays null until buildDomDocument or a subclass assigns it, and is reset to null on parse
	 * failure; most methods below dereference it without checking.
	 */
	protected Document 	mDocument = null;
	/**
	 * The same flag also selects the namespace that getCwNameSpaceURL returns for every custom
	 * element.
	 */
	protected boolean	mRequestOrResponse = false;	// true for request, false for 
														// response
	protected boolean	mUsingSax = false;

	/*
	 *******************************************************************************
	 *                           public Member Interface
	 *******************************************************************************
	 */
	
	public Document getDocument()
	{
		return mDocument;
	}

	abstract String getSchemaLocation ();

	public Node getHeaderNode()
	{
		// Matches on the qualified tag name, prefix included, so a header written with another
		// prefix is not found; item(0) yields null when nothing matches.
		NodeList lList = mDocument.getElementsByTagName("SOAP-ENV:Header");
		return null == lList ? null : lList.item(0);
	}

	public Node getBodyNode()
	{
		NodeList lList = mDocument.getElementsByTagName("SOAP-ENV:Body");
		return null == lList ? null : lList.item(0);
	}
	
	public Node getFaultNode()
	{
		NodeList lList = mDocument.getElementsByTagName("SOAP-ENV:Fault");
		return null == lList ? null : lList.item(0);
	}
	
	/**
	 * Prints a recursive debugging dump of the subtree to standard output and changes nothing in
	 * the document.
	 */
	public void examine ( Node aNode ) 
	{
		if ( null == aNode )
		{
			return;
		}
	
		int type = aNode.getNodeType();

		switch ( type )
		{
		case Node.ELEMENT_NODE :
		{
			System.out.println(aNode);
			NodeList children = aNode.getChildNodes();
			String operation = aNode.getNodeName();
			
			System.out.println("parent node:" + aNode.getParentNode().getNodeName());
			
			if ( children != null )
			{
				int len = children.getLength();
				System.out.println("NodeName = ["+aNode.getNodeName()+"], num " +
								   "children = ["+len+"]");
				
				// Every child is visited before this element's first-child line is printed, so
				// descendant output appears above that line.
				for (int i = 0; i < len; i++)
				{
					examine(children.item(i));
				}
					
				if ( operation != null)
				{
					System.out.println("Trying to print the Node: "+aNode.getNodeName() + 
									   ", nodeType = ["+aNode.getNodeType()+"]");
					// Only a text-like first child has a node value; an element as first child
					// leads to the "is null" line.
					if ( ( children.item(0) != null ) &&
						 ( children.item(0).getNodeValue() != null ) )
					{
						System.out.println("children.item(0).value: ," + children.item(0).getNodeValue() + ", type = ["+children.item(0).getNodeType()+"]");
					}
					else
					{
						System.out.println("children.item(0).value: "+" is null" );
					}
				}
			}
		} break;
		
		// Attributes are not among getChildNodes, so this case is reached only when an attribute
		// node is passed in directly.
		case Node.ATTRIBUTE_NODE: 
		{
			System.out.println("Attribute Node Name = ["+aNode.getNodeName()+
							   "], value = ["+aNode.getNodeValue()+"]");
		} break;
		
		case Node.COMMENT_NODE:
		{
			System.out.println("Comment Node Name = ["+aNode.getNodeName()+
							   "], value = ["+aNode.getNodeValue()+"]");
		} break;
		
		// Descends from the Document to its root element, so passing getDocument() dumps the whole
		// tree.
		case Node.DOCUMENT_NODE:
		{
			System.out.println("DOC:"+
							   ( (Document) aNode).getDocumentElement().getNodeName() +
							   ","+
							   ( (Document) aNode).getDocumentElement().getNodeValue());
			examine(( (Document) aNode).getDocumentElement());
		} break;
		
		}
	}

	/**
	 * Returns the first direct child whose qualified name equals aRequiredChildName, but only when
	 * aNode itself is named aExpectedNodeName; a wrong parent name gives null. For example, a
	 * header node with "SOAP-ENV:Header" and "t:operationInformation" yields that child, while
	 * passing the Body node yields null.
	 */
	public Node getNamedChild ( Node aNode, String aExpectedNodeName,
	                            String aRequiredChildName )
	{
		if ( ( null != aNode ) && ( true == aNode.getNodeName().equals(aExpectedNodeName) ) )
		{
			NodeList lList = aNode.getChildNodes();

			if ( null == lList )
			{
				return null;
			}
	    
			for ( int i = 0; i < lList.getLength(); ++i )
			{
				if ( lList.item(i).getNodeName().equals(aRequiredChildName) )
				{
					return lList.item(i);
				}
			}

			return null;
		}

		return null;
	}

	protected boolean removeNamedChild ( Node aParentNode, String aChildName )
	{		

		if ( ( null == aParentNode ) || ( null == aChildName ) )
		{
			return false;
		}

		String	lParentName = aParentNode.getNodeName();

		if ( null == lParentName )
		{
			return false;
		}
		
		// Passing the parent's own name as the expected name makes getNamedChild's name check
		// always pass, so only the child name matters, and only the first match is removed.
		Node	lChildNode = getNamedChild(aParentNode,lParentName,aChildName);
		
		if ( null == lChildNode )
		{
			return false;
		}

		return null != aParentNode.removeChild(lChildNode);		
	}	

	/**
	 * Begins the lookup chain used by getHandlerKey: header, then operationInformation, then each
	 * target name element.
	 */
	public Node getOpInfoFromHeader ( Node aNode )
	{	
		return getNamedChild(aNode,
		                     "SOAP-ENV:Header",
		                     "t:operationInformation");
	}

	protected String getModuleName ( Node aNode ) 
	{
		// A null aNode, for example when the header has no operationInformation, falls through
		// getNamedChild and gives null.
		Node lModuleNameNode = getNamedChild(aNode,
		                                     "t:operationInformation",
		                                     "t:targetModuleName");

		return null == lModuleNameNode ? null : getFirstStringChild(lModuleNameNode);
	}

	protected String getOperationName ( Node aNode ) 
	{
		Node lOperationNameNode = getNamedChild(aNode,
		                                        "t:operationInformation",
		                                        "t:targetOperationName");
		if ( null == lOperationNameNode )
		{
			return null;
		}

		return getFirstStringChild(lOperationNameNode);
	}

	protected String getSubOperationName ( Node aNode ) 
	{
		Node lSubOperationNameNode = getNamedChild(aNode,
		                                           "t:operationInformation",
		                                           "t:targetSubOperationName");

		if ( null == lSubOperationNameNode )
		{
			return null;
		}

		return getFirstStringChild(lSubOperationNameNode);
	}

	/**
	 * Reads only the first child's value, so "<x>abc</x>" gives "abc", while an element first
	 * child or an empty element gives null; leading whitespace text would be returned as-is.
	 */
	public String getFirstStringChild ( Node aNode ) 
	{
		if ( null == aNode )
		{
			return null;
		}
		
		NodeList children = aNode.getChildNodes();

		if ( null == children )
		{
			return null;
		}
		
		if ( ( children.item(0) != null ) &&
			 ( children.item(0).getNodeValue() != null ) )
		{
			return children.item(0).getNodeValue();
		}

		return null;
	}

	/**
	 * With no parsed document, the key comes from the inherited name fields instead of the header.
	 */
	public String getHandlerKey()
	{
		if (null == mDocument)
		{
			return getHandlerKeyNew();
		}
		
		Node	lOpInfo = getOpInfoFromHeader(getHeaderNode());
		String	lModuleName = getModuleName(lOpInfo);
		String	lOperationName = getOperationName(lOpInfo);
		String	lSubOperationName = getSubOperationName(lOpInfo);
	
		// For example, module "Orders", operation "Create" and no sub-operation give
		// "OrdersCreate".
		return composeKey(lModuleName, lOperationName, lSubOperationName);
	}

	public String getHandlerKeyNew()
	{
		return composeKey(mModuleName, mOperationName, mSubOperationName);
	}	
	
	/**
	 * Concatenates the non-null parts with no separator, in module, operation, sub-operation
	 * order; all three null gives an empty string.
	 */
	protected String composeKey(String aModule, String aOperationName, String aSubOperationName)
	{
		String lKey = new String("");
		
		if (null != aModule)
		{
			lKey = lKey + aModule;
		}

		if (null != aOperationName)
		{
			lKey = lKey + aOperationName;
		}

		if (null != aSubOperationName)
		{
			lKey = lKey + aSubOperationName;
		}
		
		return lKey;
	}
	
	protected DocumentBuilder createNewDocumentBuilder()
	throws FactoryConfigurationError,ParserConfigurationException
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness makes createElementNS-style prefixes and namespace URIs available on
		// parsed nodes.
		factory.setNamespaceAware(true);
		
		// Do not resolve external entities or DTDs from incoming documents
		try
		{
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}
		catch (ParserConfigurationException ex)
		{
			// parser does not support these features; continue with its defaults
		}
		
		DocumentBuilder lDocumentBuilder = factory.newDocumentBuilder();
		
		// A fresh handler is made for each builder; it is an inner class, so its addErrorElements
		// calls record errors on this document object.
		lDocumentBuilder.setErrorHandler(new SOAPXMLErrorHandler());
		
		return lDocumentBuilder;
	}
	
	/**
	 * Clearing mDocument is the signal callers rely on; the exception itself is not kept.
	 */
	protected void handleGenericException( Exception e )
	{
		mDocument = null;
	}

	protected void handleGenericExceptionWithErrorElements( Exception e )
	{
		handleGenericException(e);

		// Unlike handleGenericException, this also records the exception message under code 36500.
		addErrorElements(new String("36500"),
		                 new String("SOAP/XML Exception: "),
		                 e.getLocalizedMessage());
	}
	
	protected void handleVMError(VirtualMachineError e )
	{
		mDocument = null;
	}	

	public String getDOMString () throws IOException
	{	
		StringWriter  lSw = new StringWriter();
		
		serializeDOM(lSw);
		
		return lSw.toString();
	}
	
	/**
	 * Serializes mDocument with UTF-8 declared in the XML declaration and indentation turned on;
	 * mDocument must not be null.
	 */
	protected void serializeDOM(Writer aWriter) throws IOException
	{
        // Construct an output format for XML serializer
        OutputFormat of = new OutputFormat(mDocument, "UTF-8", true);
        
        // Keep the XML declaration that introduces the XML document
        of.setOmitXMLDeclaration(false);

	    // Serialize XML document
        XMLSerializer mySer = new XMLSerializer(aWriter, of);
		mySer.serialize(mDocument);
	}	

	public byte[] getDOMByteArray () throws IOException
	{	
		ByteArrayOutputStream  lBos = new ByteArrayOutputStream();
		
		// The writer's encoding matches the UTF-8 declared by serializeDOM, so the declaration
		// describes the returned bytes.
		OutputStreamWriter     lSw = new OutputStreamWriter(lBos, "UTF-8");		
		
		serializeDOM(lSw);
		
		return lBos.toByteArray();
	}
	
	/**
	 * Returns a new envelope without assigning it to mDocument; the caller must store it before
	 * using the header and body builders.
	 */
	public Document createNewDocument(boolean aRequest)
	{
		//Check for if it was a request or response
		mRequestOrResponse = aRequest;

		org.apache.xerces.dom.CoreDOMImplementationImpl di = new org.apache.xerces.dom.CoreDOMImplementationImpl();
   		
		di.createDocumentType ("SOAP", "http://schemas.xmlsoap.org/soap/envelope/", "SOAP-ENV");
		
		// The root is named "SOAP-ENV:envelope" in lowercase, which is the name that the fault
		// lookups in SOAPFaultResponseDocument expect.
		Document t = di.createDocument (getCwNameSpaceURL(), "SOAP-ENV:envelope", null);
		
		// Define a prefix for a namespace
    	t.getDocumentElement().setAttribute("xmlns:SOAP-ENV", "http://schemas.xmlsoap.org/soap/envelope/");
		
		// Create encodingStyle attribute
		t.getDocumentElement().setAttribute("encodingStyle", "http://schemas.xmlsoap.org/soap/encoding/");
                
		return t;
	}

	/**
	 * Appends to the end of the envelope, so calling this before createBodyNode places the header
	 * ahead of the body.
	 */
	protected void createHeaderNode()
	{
		Element lHeaderNode = mDocument.createElementNS("http://schemas.xmlsoap.org/soap/envelope/", "SOAP-ENV:Header");
		lHeaderNode.setAttribute("xmlns:SOAP-ENV", "http://schemas.xmlsoap.org/soap/envelope/");
		mDocument.getDocumentElement().appendChild(lHeaderNode);
	}
	
	protected void createBodyNode()
	{
		Element lBodyNode = mDocument.createElementNS("http://schemas.xmlsoap.org/soap/envelope/", "SOAP-ENV:Body");
		lBodyNode.setAttribute("xmlns:SOAP-ENV", "http://schemas.xmlsoap.org/soap/envelope/");
		mDocument.getDocumentElement().appendChild(lBodyNode);
	}	
	
	/**
	 * Removes the first Body found anywhere in the tree; it must be a direct child of the root
	 * element for removeChild to succeed.
	 */
	public void removeBodyNode()
	{
		Node	aBody = getBodyNode();
		
		if (null == aBody)
		{
			return;
		}
		
		Element	docElement = mDocument.getDocumentElement();
		
		if (null == docElement)
		{
			return;
		}
		
		mDocument.getDocumentElement().removeChild(getBodyNode());
	}
	
	/**
	 * Requires an existing header, since getHeaderNode() returns null otherwise and the final
	 * append would fail.
	 */
	protected void addClientInformation(String aName,
	                                    String aVersion)
	{	
		Element lClientInfo = mDocument.createElementNS(getCwNameSpaceURL(), "t:clientInformation");
        lClientInfo.setAttribute("xmlns:t", "http://soap.vendor.example/2002/SOAPRequest/");
		Node lClientNameNode = createClientNameNode( aName );
		lClientInfo.appendChild(lClientNameNode);
		
		Node lClientVersionNode = createClientVersionNode ( aVersion );
		lClientInfo.appendChild( lClientVersionNode );
		
		getHeaderNode().appendChild(lClientInfo);
	}
	
	protected Node createClientNameNode( String aClientName )
	{
	   	Element aNode = mDocument.createElementNS(getCwNameSpaceURL(),"t:clientTool");
	    aNode.setAttribute("xmlns:t", "http://soap.vendor.example/2002/SOAPRequest/");

   		// A null value becomes the text "UNKNOWN" rather than an empty element.
   		if (null == aClientName)
   		{
   			addUnknownText(aNode);
   		}
   		else
   		{
   	  	   	addTextNode(aNode,aClientName);
   		}

		return aNode;
	}

	protected Node createClientVersionNode ( String aClientVersion )
	{		
	   	Element aNode = mDocument.createElementNS(getCwNameSpaceURL(),"t:clientVersion");
	    aNode.setAttribute("xmlns:t", "http://soap.vendor.example/2002/SOAPRequest/");

   		if (null == aClientVersion)
   		{
   			addUnknownText(aNode);
   		}
   		else
   		{
   	  	   	addTextNode( aNode, aClientVersion);
   		}

		return aNode;
	}

	protected void addBookKeepingInformation()
	{
	   	Element aNode = mDocument.createElementNS(getCwNameSpaceURL(),"t:bookKeepingInformation");
	    aNode.setAttribute("xmlns:t", "http://soap.vendor.example/2002/SOAPRequest/");

		Node createDateTimeNode = createInvokeDateTime ( mRequestOrResponse );
		aNode.appendChild(createDateTimeNode);

		getHeaderNode().appendChild(aNode);
	}

	protected Node createInvokeDateTime (  boolean isRequest )
	{		
   		Element aNode = mDocument.createElementNS(getCwNameSpaceURL(),"t:invokeDateTime");
	    aNode.setAttribute("xmlns:t", "http://soap.vendor.example/2002/SOAPRequest/");
	    
   		// Only requests carry a real timestamp; responses always get "UNKNOWN".
   		if (isRequest)
   	    {
	   		addTextNode(aNode,getDateTimeStamp());
	   	}
   		else
  		{
	   		addUnknownText(aNode);
  		}
		
		return aNode;
	}

	protected void addUnknownText(Node aNode)
	{
		addTextNode(aNode, "UNKNOWN");
	}
	
	protected void addTextNode(Node aNode, String aText )
	{
		Node aTextNode = mDocument.createTextNode(aText);
		aNode.appendChild(aTextNode);
	}

	protected String  getDateTimeStamp ()
	{	
		// Create a date pattern of your own
		String                     myDateTimePattern = "yyyy-MM-dd'T'HH:mm:ss z";
		
		// Construct a SimpleDateFormat object
		SimpleDateFormat           myDateFormat = new SimpleDateFormat(myDateTimePattern);
		
		// Get a current date according to pattern								
		Date                       myCurrent = new Date();
		String                     myDateTime = myDateFormat.format(myCurrent);
		
		return myDateTime;
	}

	/**
	 * Replaces any existing body with aNode, appended at the end of the envelope; aNode must
	 * belong to mDocument.
	 */
	public void setBody( Node aNode )
	{				
		if (null != getBodyNode())
		{
			mDocument.getDocumentElement().removeChild(getBodyNode());
		}		
		mDocument.getDocumentElement().appendChild(aNode);
	}

	/**
	 * The result depends on mRequestOrResponse at call time, so elements created before and after
	 * a change of that flag get different namespaces.
	 */
	public String getCwNameSpaceURL()
	{
		return mRequestOrResponse ? 
		   "http://soap.vendor.example/2002/SOAPRequest/":
		   "http://soap.vendor.example/2002/SOAPResponse/";
	}

	public boolean isUsingSax()
	{
			return mUsingSax;
	}
	
	/**
	 * Parses text into mDocument; on success the previous document is replaced, and on failure
	 * mDocument ends up null with a flag or error elements recording why.
	 */
	protected void buildDomDocument ( String aRequest )
	{
		
		// The limit counts characters; at or above 20,000,000 a Client fault is recorded and
		// mDocument is left unchanged.
		if(aRequest.length() >= 20000000 )
		{	
			//Create Fault
			setSOAPFaultCode ("Client");
			setFaultString ( "Data too large");

			addErrorElements( new Integer(36505),
			                 "Data Too Large",
			                 "Envelope data too large, try chunking");
			return;
		}
		
		try
		{	
				mDocument = ( createNewDocumentBuilder() ).parse( new InputSource ( new StringReader(aRequest) ) );
				
		}
		catch ( org.xml.sax.SAXParseException spe )
		{
			// The three specific SAX types are subclasses of SAXException, so their catches must
			// come before the general one. Parse errors raised through SOAPXMLErrorHandler already
			// added their error elements, which is why this path adds none.
			handleParseExceptionOnInput(spe);
		}
		catch ( org.xml.sax.SAXNotRecognizedException ex )
		{
			handleSAXNotRecognizedExceptionOnInput(ex);
		}
		catch ( org.xml.sax.SAXNotSupportedException ex )
		{
			handleSAXNotSupportedExceptionOnInput(ex);
		}
		catch ( org.xml.sax.SAXException se )
		{
			handleSAXExceptionOnInput(se);

		}
		catch( OutOfMemoryError e)
		{
			// Catching OutOfMemoryError lets a huge envelope fail this request only, with
			// mMemoryException set.
			handleMemoryExceptionOnInput( e );
		}
		catch( Exception e)
		{
			// Any other exception, such as an I/O error from the reader, clears the document
			// without setting a flag or adding error elements.
			mDocument = null;
		}
		
	}

	protected void buildDomDocument ( byte[] aRequestByteArray )
	{
		// Here the same limit counts bytes rather than characters.
		if(aRequestByteArray.length >= 20000000 )
		{	
			//Create Fault
			setSOAPFaultCode ("Client");
			setFaultString ( "Data too large");
			
			
			addErrorElements( new Integer(36505),
			                 "Data Too Large",
			                 "Envelope data too large, try chunking");
			return;
		}

   		try
		{	
			   // The bytes are decoded as UTF-8 by the reader, so an encoding named in the XML
			   // declaration is not used for decoding.
			   mDocument = ( createNewDocumentBuilder() )
			               .parse( new InputSource ( new InputStreamReader (new ByteArrayInputStream(aRequestByteArray), "UTF8" ) ));
		}
		catch ( org.xml.sax.SAXParseException spe )
		{
			handleParseExceptionOnInput(spe);
		}
		catch ( org.xml.sax.SAXNotRecognizedException ex )
		{
			handleSAXNotRecognizedExceptionOnInput(ex);
		}
		catch ( org.xml.sax.SAXNotSupportedException ex )
		{
			handleSAXNotSupportedExceptionOnInput(ex);
		}
		catch ( org.xml.sax.SAXException se )
		{
			handleSAXExceptionOnInput(se);

		}
		catch( OutOfMemoryError e)
		{
			handleMemoryExceptionOnInput( e );
		}
		catch( Exception e)
		{
			mDocument = null;
		}
	}

	/**
	 * Only the flag and a cleared document result; error elements come from the error handler.
	 */
	protected void handleParseExceptionOnInput (org.xml.sax.SAXParseException e)
	{
		mInputParseException = true;
		handleGenericException(e);
	}
	
	protected void handleSAXNotRecognizedExceptionOnInput (org.xml.sax.SAXNotRecognizedException e)
	{
		mSAXNotRecognizedException = true;
		handleGenericExceptionWithErrorElements(e);
	}
	
	protected void handleSAXNotSupportedExceptionOnInput (org.xml.sax.SAXNotSupportedException e)
	{
		mSAXNotSupportedException = true;
		handleGenericExceptionWithErrorElements(e);
	}	
	
	protected void handleSAXExceptionOnInput (org.xml.sax.SAXException e)
	{
		mSAXException = true;		
		handleGenericExceptionWithErrorElements(e);
	}
	
	/**
	 * Records the condition through handleVMError, which only clears the document.
	 */
	protected void handleMemoryExceptionOnInput (OutOfMemoryError e)
	{
		mMemoryException = true;		
		handleVMError(e);	
	}
}
