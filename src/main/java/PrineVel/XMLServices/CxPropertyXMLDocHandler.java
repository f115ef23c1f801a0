package PrineVel.XMLServices;

import PrineVel.Connectors.ConnUpgradeTemplate;
import PrineVel.CxContext;
import PrineVel.CxEncryptJavaInterface;
import PrineVel.CxLogging;
import PrineVel.CxProperty;
import PrineVel.CxPropertyAccessor;
import PrineVel.Exceptions.EncryptionException;
import PrineVel.Exceptions.PropertyConvertionException;
import PrineVel.Exceptions.PropertyXMLFormatException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.XMLException;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.dom.DOMBuilder;
import PrineVel.dom.DOMException;
import PrineVel.dom.Namespace;

import Server.RepositoryServices.ReposProperty;

import com.ibm.btools.entity.HierarchicalProperty.Schema;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.BaseMarkupSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The <code>CxPropertyXMLDocHandler</code> class manages the XML document
 *  that holds the properties of a component.
 *
 */
public class CxPropertyXMLDocHandler extends XMLDOMBase{

  private static final String copyright =
	  "(C) Copyright Example Vendor 1997, 2003."; 

  // each xmlDoc per instance

  /**
   * The String stores the component's type that this xmlDoc is associated with.
   */  
  private String m_componentType=null;
  
  /**
   * The String stores the component's name that this xmlDoc is associated with.
   */    
  private String m_componentName=null;
  
  /**
   * The String stores the xml document in the String format.
   */
  private String m_xmlString=null;
  
  /**
   * The String stores the Installation ID of the installation on which the
   * document was retrieved.
   */
  private String m_DBInstallID = null;
  
  /**
   * This string is used to separated the two parts of a property name
   */
  final public static String PROPERTY_SEPARATOR = "/";

  /**
   * This string is used when a property has a null or ""(empty) value.
   * The empty or null value will be replaced by this string when the property
   * is created and saved in repository. 
   */
  final public static String PROPERTY_WHITE_SPACE_STRING = " ";
  
  final public static String PROPERTY_SECTION_TAG = "properties";
  final public static String PROPERTY_STD_TAG = "std_properties";
  final public static String PROPERTY_USER_TAG = "user_properties";

  final public static String PROPERTY_ENTITY_TAG = "property";
  final public static String PROPERTY_NAME_TAG = "name";
  final public static String PROPERTY_VALUE_TAG = "value";
  final public static String PROPERTY_ENCRYPTION_TAG = "isEncrypted";
  final public static String PROPERTY_UPDATE_METHOD_TAG = "updateMethod";
  final public static String PROPERTY_LOCATION_TAG = "location";
  final public static String PROPERTY_CONTROLLER_REPOS_TAG = "reposController";
  final public static String PROPERTY_AGENT_REPOS_TAG = "reposAgent";
  final public static String PROPERTY_LOCAL_CONFIG_TAG = "localConfig";
      
  static final public Namespace m_tns = Namespace.getNamespace(Schema.targetNamespace.m_prefix, Schema.targetNamespace.m_uri);
  static final public Namespace m_cw = Namespace.getNamespace(com.ibm.btools.entity.CWTypeLibrary.Schema.targetNamespace.m_prefix, com.ibm.btools.entity.CWTypeLibrary.Schema.targetNamespace.m_uri);


  /**
   * TYPE_UNKNOWN searches both sections, TYPE_STD only standard properties and TYPE_USER only user
   * properties.
   */
  public static final int TYPE_UNKNOWN = 0;
  public static final int TYPE_STD = 1;
  public static final int TYPE_USER = 2;

  private DOMParser m_parser=null;

  // variables for bookkeeping
  
  /**
   * This boolean indicates if the DOMDocument has been modified.
   */
  private boolean m_isDirty = false;
  
  /**
   * This boolean indicates if this document has been stored in the Repository
   */
  private boolean m_isNew = false;
  
  /**
   * Default Constructor
   */
  public CxPropertyXMLDocHandler() {};


  /**
   * This constructor takes a connector's type and its name, retrieve the
   * properties of this connector from repository.
   *
   * @param type the type of the component
   * @param name the name of the component
   * @exception RepositoryException Repository Exception
   */
  public CxPropertyXMLDocHandler(String type, String name)
    throws RepositoryException, XMLException{
    m_componentType = type;
    m_componentName = name;

    try{
      m_xmlString =
	ReposProperty.loadXMLDoc(m_componentType, m_componentName);
    }catch(RepositoryException e){
      // A load failure with message number 2222 is swallowed, and the handler stays empty with
      // m_xmlString null. m_isNew stays false, so setIsNew is needed before new content is saved.
      if(e.
	 getExceptionObject().
	 getMsgNumber() == 2222){
	// the property doesn't exist
      }else{
	throw e;
      }
    }
    
    if(m_xmlString!=null){
      parse(m_xmlString);
    }
    
  }

    /**
     * This constructor takes a connector's type and its name, retrieve the
     * properties of this connector from repository.
     *
     * @param type the type of the component
     * @param name the name of the component
     * @param ps the PersistentSession for the Commit/rollback operations
     * @exception RepositoryException Repository Exception
     */
    public CxPropertyXMLDocHandler(PersistentSession ps, String type, String name)
                            throws RepositoryException, XMLException
    {
        m_componentType = type;
        m_componentName = name;

        try{
            m_xmlString = ReposProperty.loadXMLDoc(m_componentType, m_componentName, ps);
        }catch(RepositoryException e){
            if(e.getExceptionObject().getMsgNumber() == 2222){
	            // the property doesn't exist
            }else{
	            throw e;
            }
        }

        if(m_xmlString!=null){
            parse(m_xmlString);
        }
    
    }

  /**
   * This constructor takes a connector's type and its name, install ID, and retrieve the
   * properties from a different installation
   *
   * @param type the type of the component
   * @param name the name of the component
   * @param useInstallId use Install ID
   * @param newId the installation ID used for the encrypted values
   * @exception RepositoryException Repository Exception
   */
  public CxPropertyXMLDocHandler(String type, String name,
                                 boolean useInstallId,  String newId)
    throws RepositoryException, XMLException{
    m_componentType = type;
    m_componentName = name;
    m_DBInstallID = newId;

    try{
      m_xmlString =
	ReposProperty.loadXMLDoc(m_componentType, m_componentName);
    }catch(RepositoryException e){
      if(e.
	 getExceptionObject().
	 getMsgNumber() == 2222){
	// the property doesn't exist
      }else{
	throw e;
      }
    }
    
    if(m_xmlString!=null){
      parse(m_xmlString);
    }
    
  }
    
  /**
   * This constructor takes a connector's type and xmlDoc containing its properties.
   * This is used by the createConn method to create XMLDocHandler given the
   * property's XML document.
   *
   * @param type the type of the component
   * @param name the name of the component
   * @param xmlString the XMLDoc
   * @exception XMLException the given String is not a valid XML Document
   */
  public CxPropertyXMLDocHandler(String type, String name, String xmlString) throws
    XMLException{
    m_componentType=type;
    m_componentName=name;
    if(xmlString!=null){
      parse(xmlString);
    }
    // The string is stored only after it parses, and the handler counts as dirty and new. The
    // first save then passes false as the last argument to storeXMLDoc.
    m_xmlString=xmlString;
    m_isDirty=true;
    m_isNew=true;
  }

  /**
   * This method parses the XML document, and place the XML document tree in
   * memory. It is an error to change the XML document w/o use the given methods
   * in this class
   * @param doc the XML document
   * @exception XMLException the given String is not a valid XML Document
   */
  public void setXMLDoc(String doc) throws XMLException{
    // The string is assigned before parsing. On an XMLException, m_xmlString already holds doc
    // while the DOM is unchanged, and a null doc leaves the previous DOM in place.
    m_xmlString=doc;
    if(m_xmlString!=null){
      parse(m_xmlString);
    }

    m_isDirty=true;
  }

  /**
   * This method returns the XML document being managed in this class
   * @return the XML document
   */
  public String getXMLDoc(){
    return m_xmlString;
  }

  /**
   Returns XMLDoc with embedded value.
  */
  
  public String getXMLDocWithInstallID(){
    if ( m_DBInstallID == null)
      return getXMLDoc();
    
    try {
      // Working on a deep copy keeps the installID attribute out of both domDoc and m_xmlString.
      // Any failure falls back to the plain document.
      Document newDoc = (Document) ((Node) domDoc).cloneNode(true);
      newDoc.getDocumentElement().setAttribute("installID", m_DBInstallID);
      StringWriter lSw = new StringWriter();
      OutputFormat of = new OutputFormat(newDoc,"UTF8",true);
      of.setOmitXMLDeclaration(false);
      XMLSerializer mySer = new XMLSerializer(lSw, of);
      ((BaseMarkupSerializer) mySer).serialize(newDoc);
      return lSw.toString();
    } catch (Exception e) {
      if (CxContext.log != null)
        CxContext.log.logMsg("XML Exception:"+e.getLocalizedMessage());
    }
    return getXMLDoc();
  }

  public void setIsNew(){
    m_isNew=true;
  }

  public void resetIsNew(){
    m_isNew=false;
  }

   /**
    * <code>setKey</code>
    *   Set the key associated with this configuration.
    */
  public void setKey(String key){
    m_DBInstallID = key;
  }
  
  /**
    * <code>getKey</code>
    *
    * @return the installation key associated with this configuration
    */
  public String getKey(){
    return m_DBInstallID;
  }

  /**
   * This method saves the properties back into repository.
   * @param ps PersistentSession descriptor
   * @exception RepositoryException Repository Exception
   * @exception PropertyConvertionException DOM-XML conversion exception
   */
  public void save(PersistentSession ps) throws RepositoryException,
    PropertyConvertionException{
      // Nothing is written unless something marked the document dirty. The DOM is serialised again
      // first, so changes made through the element methods reach the repository.
      if(this.m_isDirty==true){
	if(domDoc!=null){
	  try{
	    m_xmlString=convertDOMtoString();
	  }catch(Exception e){
	    throw new PropertyConvertionException
	      (CxContext.msgs.generateMsg(36003,
		6, e.getMessage()));
	  }
	}
	if(m_xmlString!=null){
	  // The last argument is true unless the handler is marked new. Handlers built from a string,
	  // or given setIsNew, pass false.
	  ReposProperty.storeXMLDoc(m_componentType, m_componentName,
	    m_xmlString, ps,!m_isNew);
	}
	// The flags are cleared only after storeXMLDoc returns. If storing fails, the handler stays
	// dirty and can be saved again. When both the DOM and the string are null, nothing is stored
	// but the flags are still cleared.
	this.m_isDirty=false;
	this.m_isNew=false;
      }
  }


   /**
    * <code>delete</code> 
    *  Delete a particular property file in repository
    * @param type component type
    * @param name component name
    * @exception RepositoryException Repository Exception
    */
    public void delete(String type, String name, PersistentSession ps) throws RepositoryException{
     ReposProperty.deleteXMLDoc(type, name, ps);
    }


  /**
   * This method saves the XML 
   * @exception PropertyConvertionException DOM-XML conversion exception
   */
  public void updateXMLDoc() throws PropertyConvertionException{
    // This always passes true as the last argument and uses no session. Any failure, including a
    // repository error, is reported as PropertyConvertionException, and m_isNew is left unchanged.
    try{
      m_xmlString=convertDOMtoString();
      ReposProperty.storeXMLDoc(m_componentType, m_componentName,
	m_xmlString,
	true);
    }catch(Exception e){
      throw new PropertyConvertionException
	(CxContext.msgs.generateMsg(36003,
	6, e.getMessage()));
    }

    m_isDirty=false;
  }
    	
  /**
   * This method initializes the DOM and create the XML document from the given
   * String
   * @param docString the XML String
   */
  private void parse(String docString) throws XMLException{
    try{
      Document lDoc = DOMBuilder.newInstance().build(new StringReader(docString)).getDocument();
      setDoc(lDoc);
    }catch(DOMException ex) {
      throw new XMLException
	(CxContext.msgs.generateMsg(36002,
	6, ex.getMessage()));
    }
  }
    
  /**
   * This method adds a property element as a child to the given root.
   * NOTE, this is different from addElement(), because addElement() will have
   * the new element as a child of the element specified by parent (tag name),
   * but this method will add the new element as a child of the given node.
   *
   * @param parent  the Element that the new element should be the child of
   * @param propName the full name of the property
   * @param prop the property to add
   * return the Element that has just been added as a child to parent.
   * @exception XMLException the property could not be converted
   */
  public Element addPropElement(Element parent, String propName, CxProperty prop) throws XMLException{
    // A null parent adds nothing and returns null without touching the dirty flag.
    if(parent==null) return null;
    Element p = null;
    try{
      p=prop2element(prop);
    }catch(XMLException x){
      throw x;
    }

    parent.appendChild(p);
    m_isDirty=true;
    return p;
  }

  /**
   * This method adds a property element as a child or change the element's
   * property values if the property already exists.
   * NOTE, this is different from setAttribute(), because setAttribute() will have
   * the new element as a child of the element specified by parent (tag name),
   * but this method will add the new element as a child of the given node.
   *
   * @param parent  the Element that the new element should be the child of
   * @param propName the full name of the property
   * @param prop the property to set
   * return the Element that has just been added as a child to parent.
   * @exception XMLException the property could not be converted
   */
  public Element setPropElement(Element parent, String propName, CxProperty prop) throws XMLException{
    // check if the element exists, if so delete the original element
    StringTokenizer st = new StringTokenizer(propName, PROPERTY_SEPARATOR);
    Element c = getPropElement(parent, st);
    if(c!=null){
      // Replacing is remove-then-append, so the updated property moves to the end of parent's
      // children. Only the first element matching the path is removed.
      parent.removeChild(c);
    }

    try{
      return addPropElement(parent, propName, prop);
    }catch(XMLException x){
      throw x;
    }

  }

  /**
   * This method delete the user property element that contains the name(property
   * key) of the given property. This method will delete only one element whose
   * name matches the specified name.
   *
   * @param name the property's key
   * @return true if delete is successful.
   */
  public boolean deleteProp(String name){
    // Only the user section is searched, so standard properties cannot be deleted through this
    // method.
    Element e = getPropElement(name, TYPE_USER);
    if (e==null) return false;

    m_isDirty=true;
    Node p = e.getParentNode();
    p.removeChild(e);
    return true;
  }


  /**
   * This method return the property element specified by the given name.
   *
   * @param pName the property's key
   * @return the Element whose name matches pName.
   */
  public Element getPropElement(String pName, int type){
    // The name is split on "/". For example, "a/b/c" matches "a" among the top-level properties,
    // then "b" among its property children, then "c". A name that is empty or only separators
    // makes nextToken throw NoSuchElementException.
    StringTokenizer st = new StringTokenizer(pName, PROPERTY_SEPARATOR);
    String name=st.nextToken();

    Element e = null;
    ArrayList eList = null;

    // TYPE_UNKNOWN searches standard properties first and then user ones, so a name present in
    // both resolves to the standard one. Once the first token matches in a section, the deeper
    // search result is returned even if it is null, and the other section is not tried.
    if(type!=TYPE_USER){
      eList = getStdElements();
      e = getElementFromList(eList, name);
      if(e!=null) return getPropElement(e, st);
    }

    if(type!=TYPE_STD){
      eList = getUserElements();
      e = getElementFromList(eList, name);
      if(e!=null) return getPropElement(e, st);
    }

    return null;
  }

  /**
   * This is an internal method helps getPropElement(String pName), this method
   * takes a parent element and a StringTokenizer, that the StringTokenizer is
   * initialized by the property name with all the parts separated by PROPERTY_SEPARATOR.
   * This method uses recursion to find the correct property element among parent,
   * which is a for loop searches all children of parent then recursion continues
   * for the child whose name matches the first token of stName. When stName runs out of
   * tokens, parent is the child (grandchild ...) of the element to be found.
   *
   * @param parent the element contains the property
   * @param stName  the StringTokenizer
   * @return the property element identified by stName, or null if not found.
   */
  private Element getPropElement(Element parent, StringTokenizer stName){

    // if there's no more tokens, then this is the child that stores the true
    // property
    if(stName.hasMoreTokens()!=true){
      // An exhausted tokenizer means every path part has matched, so parent is the element named
      // by the full path.
      return parent;
    }

    String name=stName.nextToken();
    ArrayList eList = getChildrenByTagName(parent, PROPERTY_ENTITY_TAG);
    Element e=getElementFromList(eList, name);
    if(e!=null){
      return getPropElement(e, stName);
    }

    return null;
  }


  /**
   * This is an internale method, that takes a list of elements, then goes
   * through the list and return the one whose name matches the pName.
   * @param eList the ArrayList that contains the Element
   * @param pName the name to test
   * @return the Element in eList whose name matches pName, null if not matched
   */
  private Element getElementFromList(ArrayList eList, String pName){
    if (eList==null || eList.size()==0){
      return null;
    }

    try{
      for(int i=0; i<eList.size(); i++){
	// Names are compared case-insensitively against the trimmed name text, and the first match
	// wins. An element without a name child yields null and never matches.
	if(pName.equalsIgnoreCase(getValueOfAChild((Element)eList.get(i),
      PROPERTY_NAME_TAG))){
	  return (Element)eList.get(i);
	}
      }
    }catch(PropertyXMLFormatException e){
    return null;
    }

    return null;
  }

  /**
   * This is an internal method, that takes a parent, then returns the child whose
   * tag matches the specified tag.
   *
   * @param parent the parent element
   * @tag the tag to match
   * @return the String indicates the value of the parent's child whose tag match the
   * specified tag
   */
  private String getValueOfAChild(Element parent, String tag) throws
    PropertyXMLFormatException{
    ArrayList eList = getChildrenByTagName(parent, tag);

    if(eList==null || eList.size()==0){
      return null;
    }else{
      // Only the first child with the tag is read. A missing tag gives null, while a tag with no
      // text gives "".
      if(eList.get(0)==null) return "";
      else if(((Element)eList.get(0)).getFirstChild()==null) return "";
      else if(((Element)eList.get(0)).getFirstChild().getNodeValue()==null) return "";
      else return ((Element)eList.get(0)).getFirstChild().getNodeValue().trim();
    }
  }

  /**
   * This method will return the value of a property element identified by e
   * @param e the property element
   * @return the ArrayList that contains all the values of the property element
   */
  public ArrayList getPropValues(Element e){

    ArrayList eList = getChildrenByTagName(e, PROPERTY_VALUE_TAG);

    if(eList==null) return null;
    else{
    ArrayList aL = new ArrayList();
    for(int i=0; i<eList.size(); i++){
      // Values are returned as raw trimmed text and are never decrypted here.
      aL.add(((Element)eList.get(i)).getFirstChild().getNodeValue()!=null
	?((Element)eList.get(i)).getFirstChild().getNodeValue().trim()
	:"");
    }
      return aL;
		}
  }


  /**
   * This method will return the children of a property element identified by e
   * @param e the property element
   * @return the ArrayList that contains all the children of the property element
   */
  public ArrayList getChildPropElements(Element e){

    ArrayList eList = getChildrenByTagName(e, PROPERTY_ENTITY_TAG);

    if(eList==null) return null;
    else{
    ArrayList aL = new ArrayList();
    for(int i=0; i<eList.size(); i++){
      aL.add(eList.get(i));
    }
      return aL;
    }
  }

  /**
   * This method return the array of Property objects represent the first level
   * of the standard properties.
   * @return the array of Property objects represent the standard properties
   */
  public CxProperty[] getStdProps(){
    ArrayList eList = getStdElements();
    return getPropObjects(eList);
  }

  /**
   * This method return the array of Property objects represent the first level
   * of the user properties.
   * @return the array of Property objects represent the user properties
   */
  public CxProperty[] getUserProps(){
    ArrayList eList = getUserElements();
    return getPropObjects(eList);
  }

  /**
   * This is an internal method, that takes a list of elements, implement a for
   * loop, in which the Element2Property is called and its return is put in
   * another list which is returned by the method.
   * @param eList the list of Element that is used to create Property objects
   * @return an array of Property objects
   */
  private CxProperty[] getPropObjects(ArrayList eList){
    if(eList==null) return null;

    ArrayList al = new ArrayList();
    for(int i=0; i<eList.size(); i++){
      // Properties listed by section are always decrypted.
      CxProperty p = Element2Property((Element)eList.get(i), true);
      al.add(p);
    }

    return (CxProperty[])al.toArray(new CxProperty[0]);
  }

  /**
   * This is an internal method, which implements some tests and if success, get
   * the STD_PROPERTIES tag's children list
   */
  private ArrayList getStdElements(){
    try{
      return getPropElements(PROPERTY_STD_TAG);
    }catch(PropertyXMLFormatException e){
      return null;
    }
  }

  /**
   * This is an internal method, which implements some tests and if success, get
   * the USER_PROPERTIES tag's children list
   */
  private ArrayList getUserElements(){
    try{
      return getPropElements(PROPERTY_USER_TAG);
    }catch(PropertyXMLFormatException e){
      return null;
    }
  }

  /**
   * This is an internal method
   * @return the Element that contains the standard properties
   */
  public Element getStd(){
    try{
      return getStdOrUser(PROPERTY_STD_TAG);
    }catch(PropertyXMLFormatException e){
      return null;
    }
  }

  /**
   * This is an internal method
   * @return the Element that contains the user properties
   */
  public Element getUser(){
    try{
      return getStdOrUser(PROPERTY_USER_TAG);
    }catch(PropertyXMLFormatException e){
      return null;
    }
  }

  /**
   * This is an internal method,
   * @eTag the user or std tag
   * @return the Element that contains the properties, depending on eTag. If
   * there's no STD(or USER) properties Element, one is created.
   * @exception PropertyXMLFormatException the XML document does not comform to
   * the property naming format
   */
  private Element getStdOrUser(String eTag) throws PropertyXMLFormatException{
    if(domDoc==null) return null;

    Element root = getRootElement();
    // The root's local name must be "properties" (any case) and the root must have children.
    // Otherwise the format exception makes getStd and getUser return null.
    if(root.getLocalName()==null || !(PROPERTY_SECTION_TAG.equalsIgnoreCase(root.getLocalName())
          || PROPERTY_SECTION_TAG.equalsIgnoreCase(root.getLocalName()))
            || root.hasChildNodes()==false){
      throw new PropertyXMLFormatException(CxContext.msgs.generateMsg(36005,
	6, ""));
    }else{
      ArrayList cList = getChildrenByTagName(root, eTag);

      // A missing section is created and appended here, but m_isDirty is not set. save therefore
      // stores it only if some other change marks the document dirty.
      if (cList==null || cList.size()==0){
        Element newE = domDoc.createElementNS(m_tns.getURI(), m_tns.getQualifiedName(eTag));
	root.appendChild(newE);
	return newE;
      }else if(cList.size()==1){
	return (Element)cList.get(0);
      }

      // More than one section with the same tag is a format error.
      throw new PropertyXMLFormatException(CxContext.msgs.generateMsg(36005,
	6, ""));
    }
  }

  /**
   * This is an internal method, which implements some tests and if success, get
   * the PROPERTY tag's children list whose tag name is eTag.
   * @param eTag the tag name, this method assumes that eTag is one of the
   * standard properties value listed above: STD_TAG
   * @return the ArrayList contain the list
   */
  private ArrayList getPropElements(String eTag) throws
    PropertyXMLFormatException{
    if(domDoc==null) return null;

    Element root = getRootElement();
    if(root.getLocalName()==null || !(PROPERTY_SECTION_TAG.equalsIgnoreCase(root.getLocalName())
          || PROPERTY_SECTION_TAG.equalsIgnoreCase(root.getLocalName()))){
      throw new PropertyXMLFormatException(CxContext.msgs.generateMsg(36005,
	6, ""));
    }else{
      ArrayList cList = getChildrenByTagName(root, eTag);

      // Unlike getStdOrUser, a missing section is an error here and is not created. Read paths
      // through getStdElements and getUserElements never add sections.
      if (cList==null || cList.size()!=1){
	throw new PropertyXMLFormatException(CxContext.msgs.generateMsg(36005,
	6, ""));
      }else{
	return getChildrenByTagName((Element)cList.get(0), PROPERTY_ENTITY_TAG);
      }
    }
  }

  /**
   * return true is the property xml doesn't have any properties
   */
  public boolean hasNoProperty(){
    // Only the stored string is checked. A DOM built in memory without setXMLDoc or save still
    // counts as having no property.
    if(m_xmlString==null) return true;
    else return false;
  }

  /**
   * This is an internal method the property construction method use to do a
   * last check before delivery the Property object created from the given
   * property XML string back.
   * @param propInXMLString the property XML String
   * @return the Property if it is created, the null if failed
   * @exception XMLException conversion failed
   */
  public CxProperty xmlString2Property(String propInXMLString) throws XMLException,
    PropertyXMLFormatException{
    // This replaces the handler's own document and marks it dirty. The root must be a single
    // property element.
    setXMLDoc(propInXMLString);
    Element e = getRootElement();
    if(e.getLocalName()==null || !(PROPERTY_ENTITY_TAG.equalsIgnoreCase(e.getLocalName())
          || PROPERTY_ENTITY_TAG.equalsIgnoreCase(e.getLocalName()))){
      throw new PropertyXMLFormatException(CxContext.msgs.generateMsg(36004,
	6, "<property/>"));
    }else{
      return Element2Property(e, true);
    }
  }


  /**
   * This method returns the Property object identified by pName
   * @param pName the name of the property to be transformed.
   */
  public CxProperty Element2Property(String pName){
    Element e = getPropElement(pName, TYPE_UNKNOWN);
    if(e==null) return null;
    return Element2Property(e, true);
  }

  /**
   * This method transform a property element into a Property object
   * @param e the element that represent the property
   * @param decrypt indicates whether decrypt or not
   * @return a Property the property object 
   */
  public CxProperty Element2Property(Element e, boolean decrypt){
    String pName=null;
    String pUpdateMethod=null;
    boolean reposController = false;
    boolean reposAgent = false;
    boolean localConfig = false;
    boolean isEncrypted=false;

    try{
      pName=getValueOfAChild(e, PROPERTY_NAME_TAG);
      pUpdateMethod = getValueOfAChild(e, PROPERTY_UPDATE_METHOD_TAG);
      ArrayList loc = getChildrenByTagName(e, PROPERTY_LOCATION_TAG);
      // Location flags count as set only when their text is "true", in any letter case. Anything
      // else, including "yes", is false.
      reposController =
        "true".equalsIgnoreCase(getValueOfAChild((Element)loc.get(0), PROPERTY_CONTROLLER_REPOS_TAG).trim());
      reposAgent =
        "true".equalsIgnoreCase(getValueOfAChild((Element)loc.get(0), PROPERTY_AGENT_REPOS_TAG).trim());
      localConfig =
        "true".equalsIgnoreCase(getValueOfAChild((Element)loc.get(0), PROPERTY_LOCAL_CONFIG_TAG).trim());
      // A missing isEncrypted child gives null here, so the property is treated as not encrypted.
      isEncrypted = "true".equalsIgnoreCase(getValueOfAChild(e, PROPERTY_ENCRYPTION_TAG));
    }catch(PropertyXMLFormatException xe){
      // A format error in any field makes the whole property null. getPropObjects puts that null
      // into its array as it is.
      return null;
    }

    ArrayList al= new ArrayList();
    ArrayList eList = getChildrenByTagName(e, PROPERTY_VALUE_TAG);
    if(eList!=null && eList.size()!=0){
	
      if(!isEncrypted){
        for(int i=0; i<eList.size(); i++){
          if(((Element)eList.get(i)).getFirstChild() != null )
        		al.add(((Element)eList.get(i)).getFirstChild().getNodeValue()!=null
			?((Element)eList.get(i)).getFirstChild().getNodeValue().trim()
			:"");
        }
      }else{
        // Encrypted data
        CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();
        String key = m_DBInstallID;
        if (decrypt && key == null){
          try{
            key = CxContext.config.getFileKey(false);
          }catch(Exception el){
            if (CxContext.log != null) CxContext.log.logMsg(el.getMessage());
          }
        }
        for(int i=0; i<eList.size(); i++){
          try{
            if(decrypt==false){
              // keep the values encrypted
                if(((Element)eList.get(i)).getFirstChild() != null )
        	      	al.add(((Element)eList.get(i)).getFirstChild().getNodeValue()!=null
									?((Element)eList.get(i)).getFirstChild().getNodeValue().trim()
									:"");
            }
            else if(key != null){
              if(((Element)eList.get(i)).getFirstChild() != null )
               {
                String tValue = ((Element)eList.get(i)).getFirstChild().getNodeValue();
                if (tValue != null)
                  tValue = tValue.trim();
                if ((tValue != null) && (tValue.startsWith("*= ")) ||
                    (tValue.startsWith("%= ")) )
                {
                  // Both recognised markers are three characters long, so substring(3) leaves only
                  // the text that is handed to decrypt.
                  tValue = tValue.substring(3); 
                }
              al.add(encrypthelper.decrypt(tValue, key));
              }
            }
          }catch (EncryptionException ex){
      		// A value that fails to decrypt is logged and dropped, and the loop goes on. The
      		// result can therefore hold fewer values than the element has value children.
      		if (CxContext.log != null)
		   CxContext.log.logMsg(CxContext.msgs.generateMsg(
		           13205, 6,
		           "Encrypted property value is wrong", ex.toString()));
           else CxLogging.logStdOut("Encrypted property value is wrong, error = ["+ex.toString()+"]");

          }// catch
        }// for
      }
    }

    // Child property elements are appended after the plain values. The values array mixes Strings
    // first and then CxProperty objects, in document order.
    eList = getChildrenByTagName(e, PROPERTY_ENTITY_TAG);
    if(eList!=null && eList.size()!=0){
      for(int i=0; i<eList.size(); i++){
	al.add(Element2Property((Element)eList.get(i), decrypt));
      }
    }

    CxProperty p = new CxProperty(pName,e);
    CxPropertyAccessor pAccessor = new CxPropertyAccessor(p);
    pAccessor.setValues(al.toArray());
    pAccessor.setUpdateMethod(pUpdateMethod);
    pAccessor.setLocation(reposController, reposAgent, localConfig);
    pAccessor.setEncryptionFlag(isEncrypted);

    return p;


  }


  /**
    * <code>getProp</code> 
    * Get the Property object of a particular property. This method first checkes
    * standard properties' list, when it fails, will search through the user
    * defined properties list.
    * @param pName property name
    * @return Property the Property object of the property identified by pName
    */
   public CxProperty getProp(String pName){
     CxProperty p = getStdProp(pName);
     if(p==null){
       p = getUserProp(pName);
     }

     return p;
   }


  /**
    * <code>getStdProp</code> 
    * Get the Property object of a particular property. This method ONLY checkes
    * std properties' list
    * @param pName property name
    * @return Property the Property object of the property identified by pName
    */
   public CxProperty getStdProp(String pName){
     Element e = getPropElement(pName, TYPE_STD);
     if(e==null) return null;
     return Element2Property(e, true);
   }

  /**
    * <code>getUserProp</code> 
    * Get the Property object of a particular property. This method ONLY checkes
    * user properties' list
    * @param pName property name
    * @return Property the Property object of the property identified by pName
    */
   public CxProperty getUserProp(String pName){
     Element e = getPropElement(pName, TYPE_USER);

     if(e==null) return null;
     return Element2Property(e, true);
   }


  /**
    * <code>createXMLDoc</code> 
    *  This method creates a XML Document with tree properties(i.e.
    *  PROPERTY_SECTION_TAG, PROPERTY_STD_TAG and PROPERTY_USER_TAG), which is
    *  the formatted document the CxPropertyXMLDocHandler class expected.
    *  Each property is put under PROPERTY_STD_TAG if it is a standard
    *  property, otherwise under PROPERTY_USER_TAG.
    *
    * @param props Array the properties of the connectors.
    * @return String   the XML document with three types of tags.
    * @exception Exception if fail to build or convert the document.
    */
  public final String createXMLDoc(CxProperty[] props) throws Exception{

    try{
      // create document
      Element root = createDOM(m_cw, CxPropertyXMLDocHandler.PROPERTY_SECTION_TAG);
      // The root declares both namespaces. Sections use m_cw and property elements use m_tns.
      root.setAttribute("xmlns:" + m_cw.getPrefix(), m_cw.getURI());
      root.setAttribute("xmlns:" + m_tns.getPrefix(), m_tns.getURI());
	  Element std = domDoc.createElementNS(m_cw.getURI(), m_cw.getQualifiedName(CxPropertyXMLDocHandler.PROPERTY_STD_TAG));
	  Element user = domDoc.createElementNS(m_cw.getURI(), m_cw.getQualifiedName(CxPropertyXMLDocHandler.PROPERTY_USER_TAG));
      boolean hasStdProp = false;
      boolean hasUserProp = false;

      // Properties are sorted by name through ConnUpgradeTemplate.isStandardProperty. A section
      // with no properties is left out, so a document with only user properties has no standard
      // section.
      for(int i=0; i<props.length; i++){
		if ( ConnUpgradeTemplate.isStandardProperty(props[i].getName()) == true ) {
	  		hasStdProp = true;
			std.appendChild(prop2element(props[i]));
		} else {
			hasUserProp = true;
  			user.appendChild(prop2element(props[i]));
		}
	  }
      if ( hasStdProp )
      	root.appendChild(std);
	  if ( hasUserProp )
      	root.appendChild(user);

      return convertDOMtoString();

    }catch(Exception x){
      throw x;
    }

  }



  /**
   * This is an internal method that is used to encrypt property values
   */
  public void encryptValues(CxProperty p)
  {
    CxPropertyAccessor pA = new CxPropertyAccessor(p);
    String stringValues[] = p.getStringValues();

    if(stringValues!=null && pA.getEncryptionFlag())
    {
      // Fall back to the file key when no installation ID is set
      try{
        // When no installation ID is set, the file key is stored in m_DBInstallID and kept. Later
        // decryption in Element2Property then uses that same key. If fetching the key fails, the
        // error is only logged and encryption goes on with a null key.
        if (m_DBInstallID == null)
          m_DBInstallID = CxContext.config.getFileKey(false);
      }catch(Exception el){
         CxContext.log.logMsg(el.getMessage());
      }
      // Can encrypt
      try{
        CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();
        for(int i=0; i<stringValues.length; i++){
          stringValues[i] = encrypthelper.encrypt(stringValues[i], m_DBInstallID);
	  }
        // The encrypted strings are written back onto the property. If one value fails to encrypt,
        // the exception skips this call and the property keeps its previous values.
        pA.setValues(stringValues);
      }catch (EncryptionException ex){
        CxContext.log.logMsg(ex.getMessage());
        pA.setEncryptionFlag(false);
      }
    }
  }

/**
   * This method accepts a CxProperty object and returns its string
   * equivalent
   * @param p the property object
   * @return XML string for this property
   */
  public final String prop2XMLstring(CxProperty p){
     try {
		// Conversion errors are turned into a null result rather than thrown.
		encryptValues(p);
		return convertElementToString(prop2element(p, false));
	} catch(Exception e) {
		return null;
	}
  }   

  /**
   * This method accepts a CxProperty object and returns its string
   * equivalent 
   * @param p the property object
   * @param encrypt Encrypt the Values
   * @return XML string for this property
   */
  public final String prop2XMLstring(CxProperty p, boolean encrypt){
     try {
	// With encrypt false, values are written as they stand, while the isEncrypted tag still
	// follows the property's flag.
	if(true==encrypt)
		return prop2XMLstring(p);
	else return convertElementToString(prop2element(p, encrypt));
	} catch(Exception e) {
		return null;
	}
  }   


/**
   * This method accepts a CxProperty object and returns its Element
   * equivalent
   * @param p the property object
   * @return the Element representation of this property
   */
  public final Element prop2element(CxProperty prop) throws XMLException{
    return prop2element(prop, true);
  }

  /**
   * This method accepts a CxProperty object and returns its Element
   * equivalent
   * @param p the property object
   * @param encrypt encrypt the Values
   * @return the Element representation of this property
   */
  public final Element prop2element(CxProperty prop, boolean encrypt) throws XMLException{
    CxPropertyAccessor propAccessor = new CxPropertyAccessor(prop);
    Element p = null;
    
    if(domDoc==null){
        // With no document yet, the property becomes the root of a new document and carries the
        // namespace declaration. Otherwise it is created in the existing document but not
        // attached, and the caller appends it.
        p = createDOM(m_tns, PROPERTY_ENTITY_TAG);
        p.setAttribute("xmlns:" + m_tns.getPrefix(), m_tns.getURI());
    }else{
        p = domDoc.createElementNS(m_tns.getURI(), m_tns.getQualifiedName(PROPERTY_ENTITY_TAG));
    }

    addElement(p, m_tns, PROPERTY_NAME_TAG, prop.getName());
    addElement(p, m_tns, PROPERTY_UPDATE_METHOD_TAG, propAccessor.getUpdateMethod());
    Element loc = domDoc.createElementNS(m_tns.getURI(), m_tns.getQualifiedName(PROPERTY_LOCATION_TAG));
    if(propAccessor.isControllerEndProp()){
      addElement(loc, m_tns, PROPERTY_CONTROLLER_REPOS_TAG, "true");
    }else{
      addElement(loc, m_tns, PROPERTY_CONTROLLER_REPOS_TAG, "false");
    }

    if(propAccessor.isAppEndProp()){
      addElement(loc, m_tns, PROPERTY_AGENT_REPOS_TAG, "true");
    }else{
      addElement(loc, m_tns, PROPERTY_AGENT_REPOS_TAG, "false");
    }

    if(propAccessor.isLocalConfig()){
      addElement(loc, m_tns, PROPERTY_LOCAL_CONFIG_TAG, "true");
    }else{
      addElement(loc, m_tns, PROPERTY_LOCAL_CONFIG_TAG, "false");
    }

    p.appendChild(loc);

    	// encryptValues replaces the values on prop itself, so after this call the caller's
    	// CxProperty holds ciphertext, not the plain values.
    	if(propAccessor.getEncryptionFlag() && true==encrypt)
    	{ 
      	encryptValues(prop);
      }
    	
	  // Also mark property isEncrypted even if encryption is false
	  if(!propAccessor.getEncryptionFlag())
	    addElement(p, m_tns, PROPERTY_ENCRYPTION_TAG, "false");
	  else
	    addElement(p, m_tns, PROPERTY_ENCRYPTION_TAG, "true");

    Object[] values = prop.getStringValues();
    if(values!=null){
      // empty or null values are stored as PROPERTY_WHITE_SPACE_STRING
      for(int j=0; j<values.length; j++){
        if((String)values[j]==null 
					|| ((String)values[j]).trim().equalsIgnoreCase("")){
          // Null, empty and whitespace-only values are all written as a single space, and the slot
          // in values is overwritten too. Readers trim value text, so "", "   " and null all read
          // back as "".
          values[j]=CxPropertyXMLDocHandler.PROPERTY_WHITE_SPACE_STRING;
			  }
        Element v = addElement(p, m_tns, PROPERTY_VALUE_TAG, (String)values[j]);

        try {
          // xml:space="preserve" keeps that single-space placeholder from being treated as
          // ignorable whitespace, so the value element never ends up without text.
          setAttribute(v, "xml:space", "preserve");
        } catch (XMLException x) {
            throw x;
        }
      }
    }

    CxProperty[] children = prop.getAllChildProps();

    if(children!=null){
      for(int j=0; j<children.length; j++){
	// Child properties are nested as property elements inside this one, recursively.
	// addPropElement also marks the document dirty.
	addPropElement(p, children[j].getName(), children[j]);
      }
    }
		
    return p;
  }


  /**
   * This method returns the installationId for the installation associated with this property
   * @return the installationId needed. Returns NULL if not present or unable to find ID.
   */
   public String getInstallIdFromDoc(){
      String retValue = null;
      if(domDoc==null){
        return retValue;
      }

      try{
      	// The attribute is read from the managed document, which holds it only when loaded text
      	// contained it. getXMLDocWithInstallID adds it only to a copy.
      	if (domDoc.getDocumentElement() != null)
        	retValue = domDoc.getDocumentElement().getAttribute("installID");
      }catch(Exception e){}
      
      return retValue;

    }
}
