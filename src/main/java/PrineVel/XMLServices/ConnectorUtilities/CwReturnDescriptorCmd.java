package PrineVel.XMLServices.ConnectorUtilities;

import PrineVel.dom.DOMException;
import PrineVel.dom.DocHandlerBase;
import PrineVel.dom.Element;
import PrineVel.dom.Namespace;

import java.io.IOException;
import java.io.StringWriter;

/**
 * This utility class is the return status from the connector agent thread.
 */
public class CwReturnDescriptorCmd extends DocHandlerBase
{
  private static final String copyright =
    "\n\nLicensed Materials - Property of Example Corp\n" +
    "5724-C10, 5724-E30, 5724-D17\n" +
    "(C) Copyright Example Corp 1997, 2003. All Rights Reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
    "restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  /**
   * The XML namespace prefix.
   */
  public static final String CW_URI_PREFIX                = "http://www.vendor.example/integration/2002/";

  /**
   * The name that is appended to the namespace prefix for return status messages.
   */
  public static final String CW_CONNECTOR_RETURN_STATUS_STR  = "CwConnectorReturnStatus";


  /**
   * Same text as CW_CONNECTOR_RETURN_STATUS_STR. This one names the root element and the other
   * builds the namespace URI, so keep them in step.
   */
  private static final String CONNECTOR_RETURN_STATUS_ROOT = "CwConnectorReturnStatus";

  private static final String CONNECTOR_RETURN_STATUS_SRC = "Source";

  private static final String CONNECTOR_RETURN_STATUS_DST = "Destination";

  private static final String CONNECTOR_RETURN_STATUS_TXT = "Status";

  /**
   * Written last, after Status.
   */
  private static final String CONNECTOR_ERROR_STRING_TXT = "ErrorString";
  
  /**
   * The source of the connector return status.
   */
  private String m_source;

  /**
   * The destination of the connector return status.
   */
  private String m_destination;

  /**
   * The status of the connector.
   */
  private String m_status;

   /**
   * The descriptor of the error code
   */
  private String m_errorString;
  
  
  // Private Constants
  /**
   * The namespace that is prepended to "CwConnectorReturnStatus".
   */
  private static final String CW_CONNECTOR_RETURN_STATUS_URI = CW_URI_PREFIX + CW_CONNECTOR_RETURN_STATUS_STR;

  /**
   * The schema location for the "CwConnectorReturnStatus" namespace.
   */
  private static final String CW_CONNECTOR_RETURN_STATUS_SCHEMA_LOCATION = CW_CONNECTOR_RETURN_STATUS_URI + " file:" + CW_CONNECTOR_RETURN_STATUS_STR + ".xsd";


  /**
   * Constructor for a return status.
   */
  public CwReturnDescriptorCmd()
  {
    // Root name, namespace URI and schema location are the same for every instance.
    super(CONNECTOR_RETURN_STATUS_ROOT, CW_CONNECTOR_RETURN_STATUS_URI, CW_CONNECTOR_RETURN_STATUS_SCHEMA_LOCATION);
  }

  
  public CwReturnDescriptorCmd(String source, String destination, String status, String errorStr)
  {
    // this() must come first so the base is set up before the fields are filled.
    this();  
    m_source = source;
    m_destination = destination;
    m_status = status;
    m_errorString = errorStr;
  }
  

  /**
   * Returns the source field of the connector return status.
   */
  public String getSource()
  {
    return m_source;
  }


  /**
   * Sets the source field of the connector return status.
   */
  public void setSource(String source)
  {
    this.m_source = source;
  }


  /**
   * Returns the destination field of the connector return status.
   */
  public String getDestination()
  {
    return m_destination;
  }


  /**
   * Sets the destination field of the connector return status.
   */
  public void setDestination(String destination)
  {
    this.m_destination = destination;
  }

  /**
   * Gets the error string from the connector agent.
   */
  public String getErrorString()
  {
    return m_errorString;
  }

  /**
   * Sets the error string from the connector agent.
   */
  public void setErrorString(String errorString)
  {
    this.m_errorString = errorString;
  }
  
  /**
   * Returns the status field of the connector return status.
   */
  public String getStatus()
  {
    return m_status;
  }


  /**
   * Sets the status field of the connector return status.
   */
  public void setStatus(String status)
  {
    this.m_status = status;
  }


  /**
   * Returns this connector return status object in its entirety
   * as a String containing XML.
   *
   * @return This object in XML form.
   * @exception DOMException  if the document object model is unable to serialize this object into XML.
   * @exception IOException  if there is an I/O error.
   */
  public String getContent() throws java.io.IOException, DOMException
  {
    // Serialization calls writeContent below to fill the root.
    StringWriter w = new StringWriter();
    super.serialize(w);
    return w.toString();
  }


  /**
   * Overridden writeContent method which is invoked when this object is being serialized to XML.
   *
   * @param root The root element of this XML object.
   * @param ns The namespace used by this object.
   * @exception DOMException  if the document object model is unable to serialize this object into XML.
   */
  protected void writeContent(Element root, Namespace ns) throws DOMException
  {
    // Write order fixes the child order Source, Destination, Status, ErrorString. A null field is
    // passed through as it stands.
    root.addSimpleContent(CONNECTOR_RETURN_STATUS_SRC, ns, getSource());
    root.addSimpleContent(CONNECTOR_RETURN_STATUS_DST, ns, getDestination());
    root.addSimpleContent(CONNECTOR_RETURN_STATUS_TXT, ns, getStatus());
    root.addSimpleContent(CONNECTOR_ERROR_STRING_TXT, ns, getErrorString());
  }


}
