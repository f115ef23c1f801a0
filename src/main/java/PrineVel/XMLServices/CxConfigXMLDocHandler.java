package PrineVel.XMLServices;

import PrineVel.CxProperty;
import PrineVel.CxPropertyAccessor;
import PrineVel.dom.DOMBuilder;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.dom.Namespace;

import com.ibm.btools.entity.CWTypeLibrary.Schema;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads, builds and writes container configuration documents
 * (ContainerConfig root with a ServerConfig or ConnectorConfig child).
 */

public class CxConfigXMLDocHandler extends XMLDOMBase
{
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
  // Some constants
  public static final String URI_W3_XML                     = "http://www.w3.org/XML/1998/namespace";
  public static final String URI_W3_SCHEMA                  = "http://www.w3.org/2001/XMLSchema";
  public static final String URI_W3_INSTANCE                = "http://www.w3.org/2001/XMLSchema-instance";

  public static final String URI_SAX_VALIDATION             = "http://xml.org/sax/features/validation"; //$NON-NLS-1$
  public static final String URI_SAX_NAMESPACES             = "http://xml.org/sax/features/namespaces"; //$NON-NLS-1$
  public static final String URI_SAX_NS_PREFIXES            = "http://xml.org/sax/features/namespace-prefixes"; //$NON-NLS-1$

  public static final String PREFIX_XS = "xs"; //$NON-NLS-1$
  public static final String PREFIX_XML = "xml"; //$NON-NLS-1$

  public static final String CONTAINER_CONFIG = "ContainerConfig"; //$NON-NLS-1$
  public static final String CONNECTOR_CONFIG = "ConnectorConfig"; //$NON-NLS-1$
  public static final String SERVER_CONFIG = "ServerConfig"; //$NON-NLS-1$


  public static final Namespace m_xml = Namespace.getNamespace(PREFIX_XML,URI_W3_XML);
  public static final Namespace m_xs  = Namespace.getNamespace(PREFIX_XS,URI_W3_SCHEMA);

  public static final Namespace m_c   = Namespace.getNamespace(Schema.targetNamespace.m_prefix, Schema.targetNamespace.m_uri);
  public static final Namespace m_tns = Namespace.getNamespace(com.ibm.btools.entity.HierarchicalProperty.Schema.targetNamespace.m_prefix, com.ibm.btools.entity.HierarchicalProperty.Schema.targetNamespace.m_uri);

  Document myDoc = null;   // The document

  /*
   * CxConfigXMLDocHandler Constructor
   *
   */
  public CxConfigXMLDocHandler()
  {
  }

  /**
   * Parses an existing file read as UTF-8. Namespace awareness is needed because every lookup in
   * this class matches on namespace as well as name.
   */
  public CxConfigXMLDocHandler( String absoluteFileName )
                            throws IOException, SAXException, FactoryConfigurationError, ParserConfigurationException
  {
    InputSource source = new InputSource(new BufferedReader( new InputStreamReader(new FileInputStream(absoluteFileName), "UTF8")) ); //$NON-NLS-1$
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    // do not resolve external entities
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
    // XInclude and entity expansion are also off, so nothing outside this file is pulled into the
    // tree.
    factory.setXIncludeAware(false);
    factory.setExpandEntityReferences(false);
    DocumentBuilder builder = factory.newDocumentBuilder();
    myDoc = new Document(builder.parse(source));
    // The parsed DOM goes to the base class as well as being kept in the wrapper.
    setDoc(myDoc.getDocument());
  }

  /**
   * Builds an empty ContainerConfig root with a ServerConfig or ConnectorConfig child. Any failure
   * is swallowed and leaves myDoc null, so later calls that use myDoc will throw
   * NullPointerException.
   */
  public CxConfigXMLDocHandler( boolean isServer )
  {
    DOMBuilder builder = null;
    try
    {
      builder = DOMBuilder.getInstance();
      myDoc = builder.newDocument();
      Element root = myDoc.createRootElement(CONTAINER_CONFIG, m_c);
      // Declares the property namespace prefix once on the root so nested property elements can
      // use it.
      root.setAttribute("xmlns:" + m_tns.getPrefix(), m_tns.getURI() );
      Element configElement = root.createElement(isServer ? SERVER_CONFIG : CONNECTOR_CONFIG, m_c);
      root.addContent(configElement);
    }
    catch( Exception e ) // ignore exc.
    {}
    finally
    {
      // The builder is released whether or not the document was built.
      if( builder != null )
      {
        builder.release();
        builder = null;
      }
    }
  }


  /**
   * Adds a property element holding only a name; the caller adds the remaining children.
   */
  public Element appendPropertyTagWithName(Element parent, String propName)
  {
    Element root = myDoc.getRootElement();
    Element mainPropertyElement = root.createElement("property", m_tns); //$NON-NLS-1$
    Element lPropNameElement = root.createElement("name", m_tns); //$NON-NLS-1$
    lPropNameElement.setText(propName);
    mainPropertyElement.addContent(lPropNameElement);
    parent.addContent(mainPropertyElement);
    return mainPropertyElement;
  }

  public Element appendElementTagWithName(Element parent, String eName, boolean isTns)
  {
    Element root = myDoc.getRootElement();
    Element mainElement = root.createElement(eName, isTns? m_tns: m_c);
    parent.addContent(mainElement);
    return mainElement;
  }

  public Element getServerTag()
  {
    return myDoc.getRootElement().getChild(SERVER_CONFIG,m_c);
  }

  public Element getConnectorTag()
  {
    return myDoc.getRootElement().getChild(CONNECTOR_CONFIG, m_c);
  }

  public Element getRelaventTag( boolean isServer )
  {
    return isServer? getServerTag() : getConnectorTag();
  }

  /**
   * Writes one flat property with children in the order name, value, isEncrypted, updateMethod,
   * location. A null parent returns null and adds nothing. updateMethod is always system restart
   * and location always marks the property as local config only.
   */
  public Element addPropElement(Element parent, String pName, String pValue, int pType)
  {
    if( parent == null )
      return null;

    // Add Property
    // <property>
    Element propElement = parent.createElement("property", m_tns); //$NON-NLS-1$

    // <name> pName </name>
    Element nameElement = parent.createElement("name", m_tns); //$NON-NLS-1$
    nameElement.setText(pName);

    //<value> pValue </value>
    Element valueElement = parent.createElement("value", m_tns); //$NON-NLS-1$
    // Preserve keeps the value's whitespace, including the single-space placeholder set below.
    valueElement.setAttribute("xml:space", "preserve" ); //$NON-NLS-1$ //$NON-NLS-2$

    //<isEnrypted> true or false</isEncrypted>
    Element encryptedElement = parent.createElement("isEncrypted", m_tns); //$NON-NLS-1$
    // type 8 denotes an encrypted string
    encryptedElement.setText(pType == 8 ? "true" : "false"); //$NON-NLS-1$ //$NON-NLS-2$

    // <updateMethod> as System Restart</updateMethod>
    Element updateElement = parent.createElement("updateMethod", m_tns); //$NON-NLS-1$
    updateElement.setText("system restart"); //$NON-NLS-1$

    // Location Attribute
    Element locationElement = parent.createElement("location", m_tns); //$NON-NLS-1$
    Element controllerElement = locationElement.createElement("reposController", m_tns); //$NON-NLS-1$
    controllerElement.setText("false"); //$NON-NLS-1$
    Element agentElement = locationElement.createElement("reposAgent", m_tns); //$NON-NLS-1$
    agentElement.setText("false"); //$NON-NLS-1$
    Element localElement = locationElement.createElement("localConfig", m_tns); //$NON-NLS-1$
    localElement.setText("true"); //$NON-NLS-1$
    locationElement.addContent(controllerElement);
    locationElement.addContent(agentElement);
    locationElement.addContent(localElement);

    // Make value a single space if it is NULL or blank
    if( pValue == null ||
        pValue.trim().equalsIgnoreCase("") ) //$NON-NLS-1$
      pValue = " "; //$NON-NLS-1$

    // Example: a value of null or "   " is written as " ", so the value element is never empty.
    valueElement.setText(pValue);
    propElement.addContent(nameElement);
    propElement.addContent(valueElement);
    propElement.addContent(encryptedElement);
    propElement.addContent(updateElement);

    propElement.addContent(locationElement);

    parent.addContent(propElement);

    return propElement;
  }


  /**
   * This function is used to add a property to the Container Configuration
   * in specified structure
   *
   * @param parent - Parent Element where this new property is added
   * @param propName - The property "name" element text
   * @param prop  - The property supplying values and child properties
   *
   */

  public Element addPropElement(Element parent, String propName, CxProperty prop)
  {
    // Unlike the other overload, each string value gets its own value element, and child
    // properties are nested recursively inside this property before isEncrypted. The order is
    // name, values, children, isEncrypted, updateMethod, location. A null parent returns null.
    if( parent == null )
      return null;

    // Add Property
    // <property>
    Element propElement = parent.createElement("property", m_tns); //$NON-NLS-1$

    // <name> pName </name>
    Element nameElement = parent.createElement("name", m_tns); //$NON-NLS-1$
    nameElement.setText(propName);
    propElement.addContent(nameElement);

    //<value> pValue </value>
    String[] values = prop.getStringValues();
    // A null value array writes no value element; a null or blank entry becomes a single space.
    if( values != null )
    {
      for( int i = 0; i < values.length; i++ )
      {
        Element valueElement = parent.createElement("value", m_tns); //$NON-NLS-1$
        valueElement.setAttribute("xml:space", "preserve" ); //$NON-NLS-1$ //$NON-NLS-2$
        // Make value a single space if it is NULL or blank
        if( values[i] == null ||
            values[i].trim().equalsIgnoreCase("") ) //$NON-NLS-1$
          values[i] = " "; //$NON-NLS-1$
        valueElement.setText(values[i]);
        propElement.addContent(valueElement);
      }
    }

    // process child props
    CxProperty[] childs = prop.getAllChildProps();
    if( childs != null )
    {
      for( int i = 0; i < childs.length; i++ )
      {
        addPropElement(propElement, childs[i].getName(), childs[i]);
      }
    }

    //<isEnrypted> true or false</isEncrypted>
    Element encryptedElement = parent.createElement("isEncrypted", m_tns); //$NON-NLS-1$
    CxPropertyAccessor propAccessor = new CxPropertyAccessor(prop);
    // The encrypted flag comes from the property itself rather than from a type code.
    encryptedElement.setText(propAccessor.getEncryptionFlag() ? "true" : "false"); //$NON-NLS-1$ //$NON-NLS-2$
    propElement.addContent(encryptedElement);

    // <updateMethod> as System Restart</updateMethod>
    Element updateElement = parent.createElement("updateMethod",m_tns); //$NON-NLS-1$
    updateElement.setText("system restart"); //$NON-NLS-1$

    // Location Attribute
    Element locationElement = parent.createElement("location", m_tns); //$NON-NLS-1$
    Element controllerElement = locationElement.createElement("reposController", m_tns); //$NON-NLS-1$
    controllerElement.setText("false"); //$NON-NLS-1$
    Element agentElement = locationElement.createElement("reposAgent", m_tns); //$NON-NLS-1$
    agentElement.setText("false"); //$NON-NLS-1$
    Element localElement = locationElement.createElement("localConfig", m_tns); //$NON-NLS-1$
    localElement.setText("true"); //$NON-NLS-1$
    locationElement.addContent(controllerElement);
    locationElement.addContent(agentElement);
    locationElement.addContent(localElement);

    // add the prop elements
    propElement.addContent(updateElement);
    propElement.addContent(locationElement);

    parent.addContent(propElement);

    return propElement;
  }

  /**
   * This function is used to write the xml document to file.
   *
   * @param aCompleteFileName - This is the absolute file name of the output file.
   * @throws java.io.IOException
   */
  public void writeToFile(String aCompleteFileName) throws IOException
  {
    File loc = new File(aCompleteFileName);
    // The result of delete is ignored; a missing file is fine because the stream below creates it.
    loc.delete();
    loc = new File(aCompleteFileName);

    FileOutputStream fileOut = new FileOutputStream(loc);
    OutputStreamWriter writer = new OutputStreamWriter(fileOut, "UTF8"); //$NON-NLS-1$
    myDoc.serialize(writer,true);
    writer.flush();
    // Closing the writer also flushes and closes fileOut, so the close after it has no further
    // effect.
    writer.close();
    fileOut.close();
  }

  /**
   * This helper method reads all children with the specified name
   * in the config namespace or the property namespace.
   *
   * @param element  - Parent element
   * @param name - name of the node to find.
   * @return the matching children, or null if element is null
   */
  public List getChildren(Element element, String name)
  {
    List ret1 = null;
    if( element == null )
      return ret1;

    // Matches in the config namespace come first, then those in the property namespace, so
    // document order between the two is not kept. If one lookup returns null the other list is
    // returned as is; null is returned only when element is null or both lookups return null.
    ret1 =  element.getChildren(name, m_c);
    List ret2 = element.getChildren(name, m_tns);

    if( ret1 == null )
      return ret2;

    if( ret2 == null )
      return ret1;

    ArrayList ret = new ArrayList();
    ret.addAll(ret1);
    ret.addAll(ret2);

    return ret;
  }


  /**
   * This helper method reads one child with the specified name,
   * looking first in the config namespace, then in the property namespace.
   *
   * @param element  - Parent element
   * @param name - name of the node to find.
   * @return the matching child, or null if none is found
   */
  public Element getChild(Element element, String name)
  {
    Element ret = null;

    if( element == null )
      return ret;

    // When both namespaces have a match, the config namespace wins.
    ret =  element.getChild(name, m_c);
    if( ret != null )
      return ret;

    ret =  element.getChild(name, m_tns);

    return ret;
  }

  /*
   * Write the document to String
   */
  public String writeToString() throws IOException
  {
    StringWriter stringWriter = new StringWriter();
    myDoc.serialize(stringWriter, true);
    stringWriter.flush();
    return stringWriter.toString();
  }

}
