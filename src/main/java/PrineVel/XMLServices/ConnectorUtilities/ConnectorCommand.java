package PrineVel.XMLServices.ConnectorUtilities;

import PrineVel.dom.DOMException;
import PrineVel.dom.DocHandlerBase;
import PrineVel.dom.Element;
import PrineVel.dom.Namespace;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * This is a utility object used for connector command messages
 * such as Shutdown.
 */
public class ConnectorCommand extends DocHandlerBase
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
   * Same text as CONNECTOR_COMMAND_ROOT. This one builds the namespace URI and the other names the
   * root element, so keep them in step.
   */
  public static final String CW_CONNECTOR_COMMAND_STR     = "CwConnectorCommand";

  /**
   * A value for the command field, not a tag name.
   */
  public static final String CONNECTOR_CMD_SHUTDOWN       = "Shutdown";

  // The application specific tags for a Connector Command message.
  private static final String CONNECTOR_COMMAND_ROOT      = "CwConnectorCommand";

  private static final String CONNECTOR_COMMAND_SRC       = "Source";

  private static final String CONNECTOR_COMMAND_DST       = "Destination";

  private static final String CONNECTOR_COMMAND_TXT       = "Command";
  

  /** The source of the connector command. */
  private String m_source;

  /** The destination of the connector command. */
  private String m_destination;

  /** The command for the connector. */
  private String m_command;
  
  // Private Constants
  /** The namespace that is prepended to "CwConnectorCommand". */
  private static final String CW_CONNECTOR_COMMAND_URI    = CW_URI_PREFIX + CW_CONNECTOR_COMMAND_STR;

  /** The schema location for the "CwConnectorCommand" namespace. */
  private static final String CW_CONNECTOR_COMMAND_SCHEMA_LOCATION = CW_CONNECTOR_COMMAND_URI + " file:" + CW_CONNECTOR_COMMAND_STR + ".xsd";


  /**
   * Constructor for a connector message.
   */
  public ConnectorCommand()
  {
    // The base class receives root name, namespace URI and schema location; every instance uses
    // the same three.
    super(CONNECTOR_COMMAND_ROOT, CW_CONNECTOR_COMMAND_URI, CW_CONNECTOR_COMMAND_SCHEMA_LOCATION);
  }


  public ConnectorCommand(String source, String destination, String command)
  {
    // this() must come first so the base is set up before the fields are filled.
    this();  
    m_source = source;
    m_destination = destination;
    m_command = command;
  }
  

  /**
   * Returns the source field of the connector command.
   */
  public String getSource()
  {
    return m_source;
  }


  /**
   * Sets the source field of the connector command.
   */
  public void setSource(String source)
  {
    this.m_source = source;
  }


  /**
   * Returns the destination field of the connector command.
   */
  public String getDestination()
  {
    return m_destination;
  }


  /**
   * Sets the destination field of the connector command.
   */
  public void setDestination(String destination)
  {
    this.m_destination = destination;
  }

  /**
   * Returns the command field of the connector command.
   */
  public String getCommand()
  {
    return m_command;
  }


  /**
   * Sets the command field of the connector command.
   */
  public void setCommand(String command)
  {
    this.m_command = command;
  }

  /**
   * Returns this connector command message in its entirety
   * as a String containing XML.
   *
   * @return This object in XML form.
   * @exception DOMException  if the document object model is unable to serialize this object into XML.
   * @exception IOException  if there is an I/O error.
   */
  public String getContent() throws java.io.IOException, DOMException
  {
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
    // Write order fixes the child order Source, Destination, Command. A null field is passed
    // through as it stands.
    root.addSimpleContent(CONNECTOR_COMMAND_SRC, ns, getSource());
    root.addSimpleContent(CONNECTOR_COMMAND_DST, ns, getDestination());
    root.addSimpleContent(CONNECTOR_COMMAND_TXT, ns, getCommand());
  }


  /**
   * Sets the content for this command object by deserializing the
   * XML that is passed into content into this object.
   *
   * @param content The XML used to initialize this object.
   * @exception DOMException  if the document object model is unable to deserialize this object from the XML form.
   * @exception IOException  if there is an I/O error.
   */
  public void setContent(String content) throws java.io.IOException, DOMException
  {
    // Per the readContent contract, the fields are replaced from the parsed XML.
    super.deserialize(new StringReader(content));
  }

  /**
   * Overridden readContent method which called when this object is being deserialized from XML.  
   *
   * @param root The root element of this XML object.
   * @param ns The namespace used by this object.
   * @exception DOMException  if the document object model is unable to deserialize this object from the XML form.
   */
  protected void readContent(Element root, Namespace ns) throws DOMException
  {
    // Reads back by the same tag constants writeContent uses, so renaming a tag breaks both
    // directions at once.
    setSource(root.getChildText(CONNECTOR_COMMAND_SRC, ns));
    setDestination(root.getChildText(CONNECTOR_COMMAND_DST, ns));
    setCommand(root.getChildText(CONNECTOR_COMMAND_TXT, ns));
  }


}
