package Server.RepositoryServices;

import PrineVel.BusObjSpec;
import PrineVel.BusObjSpecDirectory;
import PrineVel.BusObjVerb;
import PrineVel.CxContext;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectAttrType;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.BusObjDuplicateSpecNameException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.DuplicateAccessorException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.CxSqlNull;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.dom.DOMException;
import PrineVel.xbom.BusObjDocumentException;
import PrineVel.xbom.bx.BusObjSpecXMLReader;
import PrineVel.xbom.bx.BusObjSpecXMLWriter;
import PrineVel.xbom.model.BusObjSchema;
import PrineVel.xbom.model.BusObjSpecAttribute;
import PrineVel.xbom.model.BusObjSpecDefinition;
import PrineVel.xbom.model.BusObjSpecVerb;

import com.ibm.btools.entity.CWTypeLibrary.property;
import com.ibm.btools.entity.ObjectProperties.ObjectProperties;
import com.ibm.btools.entity.ObjectProperties.object;
import com.ibm.btools.orion.XmlEntity;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

/**
*
* <p>
* The ReposBusObjSpecification class is used to represent a business object
* specification stored in the repository.
* </p>
*
* <p>
* The ReposBusObjSpecification class provides constructors to create a new
* business object specification with a user-defined name. It provides
* methods used to add and delete within the business object specification, such
* as attributes and verbs, as well as methods used to update the business
* object specification. An object of the ReposBusObjSpecification class
* can create a run-time BusObjSpec object with the getBusObjSpec method.
* <p>
*
* <p>
* <b>See also:</b> BusObjSpec<br>
*               ReposAttribute<br>
*               ReposVerb<br>
*               ReposBusObjSpecAttr<br>
* </p>
*
*/
public class ReposBusObjSpecification extends ReposEntityWithProperties
{
  // Private members
  /**
  * Indicates if this object is new and has not yet been written to the database.
  */
  private boolean isNewObject;

  /**
  * Application specific information associated with this business object
  * specification.
  */
  private String appSpecificInfo;

  /**
  * Indicates if the list of attributes needs to be reordered
  */
  private boolean reorderAttributes;

  /**
  * This is the repository design level that created/updated this object. It is used to know
  * if this object needs to be upgraded.
  */
  private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";

  /**
  * Name of the table where business objects are stored.
  */
  protected static final String MY_TABLE_NAME = "CxReposBusObjSpecs";

  /**
  * Prefix used in error messages
  */
  public static final String BOD_MESSAGE_PREFIX = "Business Object Definition";

  /**
  * Name of the base business object
  *
  */
  public static String BASE_BUSINESS_OBJECT = "BaseBusinessObject";

  /**
  * Version number of the base business object.
  *
  */
  public static final String BASE_BUSINESS_OBJECT_VERSION_NUMBER = "1.0.0";

  /**
  * Attribute name of the key on the base business object.
  */
  public static final String EventIDAttrName = "ObjectEventId";

  /**
  * Name of the property for a BO Specification.
  */
  public static final String BO_SPEC_PROP = "BO_SPEC_PROPERTY";

  /**
   * Attribute name of the flow trace level attribute
   */
  public static final String FLOW_TRACE_LEVEL_ATTRIBUTE = "flowTraceLevel";

  /**
   * Property read by getBusObjSpec to set up parent/child key links between definitions.
   */
  private static final String PROPERTY_INHERITANCE = "INHERITANCE";

  private static final String ATTR_PARENT_CLASS = "PARENTCLASS";
  private static final String ATTR_PARENT_KEY = "PARENTKEY";
  private static final String ATTR_MY_KEY = "MYKEY";

  /**
  * Name of the accessor for retrieving all business object specification names.
  */
  private String NAME_RETRIEVAL;

  /**
  * Definition of the accessor (without a predicate) to retrieve all business object
  * specification names.
  */
  private String NAME_RETRIEVAL_ACCESSOR;

  /**
  * Name of the accessor for checking if a business object specification exists.
  */
  private String NAME_EXISTS;

  /**
  * Definition of the accessor (with a predicate) for checking if a business object
  * specification exists.
  */
  private String NAME_EXISTS_ACCESSOR;

  /**
  * List of verbs supported by this business object specification.
  */
  private Verblist supportedVerbs;


  /**
  * List of attributes within this business object specification.
  */
  private Vector attributes;


  /**
   * Maps attribute name to Integer index into attributes.
   */
  private Hashtable attrsHash;




  /**
   * True when appSpecificInfo currently holds the escaped form of the value last set.
   */
  private boolean hasAppSpecificInfoBeenEscaped = false;


  /**
  * Blank constructor, used by the getEntity call to build a class based on the class
  * reference.
  */
  public ReposBusObjSpecification()
  {
    // Every constructor passes through here, so the type code and accessor strings are set before
    // any other initialisation.
    super();

    // set this object to be a Business ObjSpec
    setReposObjType(REPOS_BUSOBJ_SPEC);

    // Initialize the accessors and special accessors.
    initAccessors();
    initSpecialAccessors();
  }


  /**
  * Constructor. The constructor creates a new business object specification with
  * the given name. This business object specification can have no attributes or
  * verbs when it is created, but they can be added later by using the addVerb
  * and addAttribute methods. A new business object specification must be added to the
  * repository by calling the overloaded write method.
  * @param name  String containing the unique business object specification name.
  */
  public ReposBusObjSpecification(String name)
  {
    // Only this constructor marks the object as new, so its first write inserts a row rather than
    // updating one.
    this();

    if (isTraceEnabled(5))
    {
      printTrace("Creating new specification " + name);
    }
    setReposObjType(REPOS_BUSOBJ_SPEC);

    // This is a new business object spec which must be written to disk.
    isNewObject = true;

    // Set the properties for this object
    setEntityName(name);
  }


  /**
  * Constructor. The constructor creates a new business object specification from
  * the information passed within the CxVector parameter. This constructor is called
  * from the PersistentSession to return a business object specification when custom
  * reads are executed.
  * @param fromVector  A CxVector containing the information necessary to construct a
  *                    a business object specification.
  */
  private ReposBusObjSpecification(CxVector fromVector) throws RepositoryException
  {
    this();
    setReposObjType(REPOS_BUSOBJ_SPEC);

    // Objects built from a result row are not marked new, so writing them takes the update path.
    mapFromVector(fromVector);
  }


  /**
  * Constructor. The constructor creates a new business object specification from
  * the information passed within the BusObjSpecDefinition parameter, including its
  * attributes and verbs.
  * @param bs  A BusObjSpecDefinition containing the information necessary to construct a
  *            a business object specification.
  */
  private ReposBusObjSpecification(BusObjSpecDefinition bs)
    throws CxVersionFormatException, RepositoryException
  {
    // Attributes and verbs go through the private overloads, which build repository objects from
    // the definition's values.
    this(bs.getName());

    setEntityVersion(new CxVersion(bs.getVersion()));
    setAppSpecificInfo(bs.getAppSpecInfo());

    for (Iterator i = bs.getAttributes().iterator(); i.hasNext();)
      addAttribute((BusObjSpecAttribute) i.next());

    for (Iterator i = bs.getVerbs().iterator(); i.hasNext();)
      addVerb((BusObjSpecVerb) i.next());
  }


  /**
  * Initializes the various accessors used by this class.
  */
  public final void initAccessors()
  {
    // The placeholder order in writeQuery and updateQuery must stay in line with mapToVector and
    // updateRow.
    myTableName = MY_TABLE_NAME;
    RETRIEVE = "BusObjSpec Retrieve";
    PREDICATE_RETRIEVE = "BusObjSpec PredRetrieve";
    RETRIEVE_ACCESSOR = "select * from " + MY_TABLE_NAME;
    RETRIEVE_ACCESSOR_WITH_PREDICATE = "select name, version, appSpecificInfo from " +
      MY_TABLE_NAME + " where name = ?";
    writeQuery = "insert into " + MY_TABLE_NAME + " values (?, ?, ?)";
    updateQuery = "update " + MY_TABLE_NAME + " set version = ?, appSpecificInfo = ? where name = ?";
    deleteQuery = "delete from " + MY_TABLE_NAME + " where name = ?";
  }


  /**
  * Initializes those accessors unique to this derived class.
  */
  public void initSpecialAccessors()
  {
    NAME_RETRIEVAL = "SpecRetrieveName";
    NAME_RETRIEVAL_ACCESSOR = "select name from " + MY_TABLE_NAME ;
    NAME_EXISTS = "SpecNE";
    NAME_EXISTS_ACCESSOR = "select name from " + MY_TABLE_NAME + " where name = ?";
  }


  /**
  * Registers those accessors unique to this derived class.
  */

  public final void registerSpecialAccessors(PersistentSession ps) throws RepositoryException
  {
    try {
      // These accessors must be registered on the session before getAllNames or specExists runs
      // their services.
      ps.registerAccessor(NAME_RETRIEVAL, NAME_RETRIEVAL_ACCESSOR);
      ps.registerAccessor(NAME_EXISTS, NAME_EXISTS_ACCESSOR);
    }
    catch (PersistentSessionException e)
    {
      CxVector errorParms = new CxVector(2);
      errorParms.addElement("Business Object Specifications");
      errorParms.addElement(e.getMessage());
      throw new RepositoryException(msg.generateMsg(2004, 7,
                                                    errorParms));
    }
  }


  /**
  * createSchema is called by a RepositoryControl object in order to create the
  * necessary tables, indices, and views in a database. It should be used only when a
  * database is being used as the repository persistence mechanism.
  */
  public final void createSchema(PersistentSession ps) throws RepositoryException
  {
    if (isTraceEnabled(6))
    {
      printTrace("Creating schema for " + MY_TABLE_NAME);
    }

    // The column sizes are the same for every database type: name 80, version 30, appSpecificInfo
    // 1000. Only the type names and index syntax differ. The unique index on name is what keeps
    // definition names unique.
    if ( (getConfiguredDbms() == REPOS_DB_SQL_SERVER) ||
      (getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE))
    {
      try
      {
        ps.executeImmediate("create table "+ MY_TABLE_NAME + " (" +
          "name nvarchar(80)" + "not null, " +
          "version nvarchar(30)" + " not null, " +
          "appSpecificInfo nvarchar(1000)" + " null" + ")");
        ps.executeImmediate("create unique clustered index BusObjIndex" + " on " + MY_TABLE_NAME + "(name)");

      } catch(InterchangeExceptions e) {
        throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
      }
    } else if (getConfiguredDbms() == REPOS_DB_ORACLE) {
      try {
        ps.executeImmediate("create table "+ MY_TABLE_NAME + " (" +
          "name varchar" + "(" + "80" + ")" + "not null, " +
          "version varchar" + "(" + "30" + ")" + " not null, " +
          "appSpecificInfo varchar" + "(" + "1000" + ")" + " null" + ")");
        ps.executeImmediate("create unique index BusObjIndex" + " on " + MY_TABLE_NAME + "(name)");

      } catch(InterchangeExceptions e) {
        throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
      }
    } else if (getConfiguredDbms() == REPOS_DB_DB2) {
      try {
        ps.executeImmediate("create table "+ MY_TABLE_NAME + " (" +
          "name varchar" + "(" + "80" + ")" + "not null, " +
          "version varchar" + "(" + "30" + ")" + " not null, " +
          "appSpecificInfo varchar" + "(" + "1000" + ")" + ")");
        ps.executeImmediate("create unique index BusObjIndex" + " on " + MY_TABLE_NAME + "(name)" +
          " cluster allow reverse scans");

      } catch(InterchangeExceptions e) {
        throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
      }
    } else if (getConfiguredDbms() == REPOS_DB_INFORMIX) {
      try {
        ps.executeImmediate("create table "+ MY_TABLE_NAME + " (" +
          "name varchar" + "(" + "80" + ")" + "not null, " +
          "version varchar" + "(" + "30" + ")" + " not null, " +
          "appSpecificInfo varchar" + "(" + "1000" + ")" + " null" + ")");
        ps.executeImmediate("create unique cluster index BusObjIndex" + " on " + MY_TABLE_NAME + "(name)");

      } catch(InterchangeExceptions e) {
        throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
      }

    } else {
      // Any other configured database type is unsupported and fails with message 2139.
      throw new RepositoryException(msg.generateMsg(2139, 6));
    }

    // The schema version row is keyed by "CxReposBusinessObjectSpecs". An existing row with a
    // different version is replaced, and a missing row is created, so after schema creation it
    // always records REPOSITORY_VERSION_NUMBER.
    ReposVersion versionHelper =
      new ReposVersion("CxReposBusinessObjectSpecs", REPOSITORY_VERSION_NUMBER);
    versionHelper.registerAccessors(ps);

    try
    {
      ReposVersion version = versionHelper.retrieve(ps, "CxReposBusinessObjectSpecs");
      if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) != 0)
      {
        version.delete(ps);
        versionHelper.write(ps);
      }
    }
    catch (ReposEntityNotFoundException e)
    {
      versionHelper.write(ps);
    }
  }


  /**
  * ensureBaseBusinessObject is called by a RepositoryControl object in order to ensure
  * that the repository contains at least a base business object. It is called during
  * the startup of the repository.
  */
  public final void ensureBaseBusinessObject() throws RepositoryException
  {
    // The base business object is created only when a retrieval by its name reports not found. Any
    // other retrieval failure propagates.
    boolean inRepos = false;

    ReposBusObjSpecification baseBO = new ReposBusObjSpecification(BASE_BUSINESS_OBJECT);

    try
    {
      baseBO.retrieve(BASE_BUSINESS_OBJECT);
      inRepos = true;
    }
    catch (ReposEntityNotFoundException e)
    {
      // The base business object does not exist. Need to create it.
      ;
    }

    if (!inRepos)
    {
      try
      {
        baseBO.setEntityVersion(new CxVersion(BASE_BUSINESS_OBJECT_VERSION_NUMBER));
      } catch (CxVersionFormatException versionException)
      {
        throw new RepositoryException(msg.generateMsg(2006, 7,
          versionException.getMessage()));
      }

      // The empty value makes the stored appSpecificInfo an SQL null.
      baseBO.setAppSpecificInfo("");

      // Create the event ID attribute, which is the key of the base business object.
      ReposBusObjSpecAttr eventID = new ReposBusObjSpecAttr("ensure BaseBusinessObject",
        BASE_BUSINESS_OBJECT, EventIDAttrName, "String", 0, false);
      // specialAdd true is required here, because addAttribute otherwise rejects changes to the
      // base business object.
      baseBO.addAttribute(eventID, true);

      // Write out the base business object
      baseBO.write();
    }
  }


  /**
  * Retrieves a list of all the business object specifications in the repository.
  * Each of the business object specifications will have already been loaded with all of
  * its related fields: attributes, verbs.
  * @return  An enumeration of ReposBusObjSpecification objects describing all business object
  *          specifications in the repository.
  */
  public final Enumeration retrieve() throws RepositoryException
  {
    Vector retrievalVector;
    PersistentSession persistentSession = null;
    CxVector errorParms;
    ReposBusObjSpecification busObjSpec;

    if (isTraceEnabled())
    {
      printTrace("Retrieving all specifications...");
    }

    persistentSession = getConnection();

    try
    {
      // Each row becomes a fully loaded definition, with attributes, verbs and properties read one
      // after another. The cost therefore grows with the number of definitions.
      persistentSession.doService(RETRIEVE, null);
      retrievalVector = new Vector();
      while (persistentSession.hasMoreElements())
      {
        busObjSpec =
          new ReposBusObjSpecification((CxVector) persistentSession.nextElement());
        if (isTraceEnabled())
        {
          printTrace(busObjSpec.getEntityName());
        }
        busObjSpec.loadAttributes();
        busObjSpec.loadVerbs();
        busObjSpec.loadProperties("BusinessObjectDefinition \"" + busObjSpec.getEntityName() + "\"",
            busObjSpec.getEntityName());
        retrievalVector.addElement(busObjSpec);
      }

      persistentSession.release();

    }
    catch (PersistentSessionException e)
    {
      errorParms = new CxVector(3);
      persistentSession.release();
      errorParms.addElement("business object definitions");
      errorParms.addElement(e.getMessage());
      throw new RepositoryException( msg.generateMsg(2113, 6, errorParms) );
    }
    catch (RepositoryException re)
    {
      persistentSession.release();
      throw re;
    }
    catch (Exception ex)
    {
      errorParms = new CxVector(3);
      persistentSession.release();
      errorParms.addElement("business object definitions");

      // handle exceptions
      if (ex instanceof InterchangeExceptions)
        errorParms.addElement(ex.getMessage());
      else
        errorParms.addElement(ex.toString());

      throw new RepositoryException( msg.generateMsg(2113, 6, errorParms) );
    }

    return retrievalVector.elements();
  }


  /**
  * Retrieves a business object specification with the given name from the repository.
  * This business object specification will have already been loaded with all of
  * its related fields: attributes, verbs.
  * @param name  String containing the name of the business object specification to be
  *              retrieved.
  * @return A ReposBusObjSpecification object describing the business object specification.
  */
  public final ReposBusObjSpecification retrieve(String name) throws RepositoryException
  {
    CxVector errorParms;
    ReposBusObjSpecification busObjSpec;
    PersistentSession ps;

    errorParms = new CxVector(4);
    errorParms.addElement("business object definition");
    errorParms.addElement(name);

    ps = getConnection();
    try {
      busObjSpec = retrieve(ps, name);
    }
    catch (RepositoryException re)
    {
      throw re;
    }
    // handle exceptions
    catch (InterchangeExceptions ex)
    {
      errorParms.add(ex.getMessage());
      throw new RepositoryException( msg.generateMsg(2113, 6, errorParms) );
    }
    catch (Exception e) {
      errorParms.addElement( name );
      errorParms.addElement( e.toString() );
      throw new RepositoryException(msg.generateMsg(2113, 6, errorParms));
    }
    finally
    {
      if ( ps != null )
      {
        ps.release();
      }
    }
    return busObjSpec;
  }


  /**
  * Retrieves a business object specification with the given name from the repository.
  * This business object specification will have already been loaded with all of
  * its related fields: attributes, verbs.  This method is public, because it may
  * be called from classes external to BusObjSpecification as long as a valid
  * PersistentSession is passed in.  Invoking this method without a valid PersistentSession
  * object will result in an InterchangeExceptions exception being thrown.
  * @param ps  Persistent session to be used.
  * @param name  String containing the name of the business object specification to be
  *              retrieved.
  * @return A ReposBusObjSpecification object describing the business object specification.
  */
  public final ReposBusObjSpecification retrieve( PersistentSession ps,
      String name ) throws InterchangeExceptions
  {
    CxVector parms = new CxVector(1);
    CxVector errorParms;
    ReposBusObjSpecification busObjSpec = null;


    if (isTraceEnabled()) {
      printTrace("Retrieving specification " + name);
    }
    parms.addElement(name);

    // Names are unique, so a second row is an error (message 2103). That row is read before the
    // session is released.
    ps.doService(PREDICATE_RETRIEVE, parms);
    if ( ps.hasMoreElements() )
    {
      busObjSpec = new ReposBusObjSpecification((CxVector) ps.nextElement());
      if ( ps.hasMoreElements() )
      {
        errorParms = new CxVector(3);
        ps.nextElement();
        ps.release();
        errorParms.addElement("business object definition");
        errorParms.addElement(name);
        throw new RepositoryException( msg.generateMsg( 2103, 6, errorParms) );
      }
      // Children are loaded on the caller's session, so this method works inside the caller's
      // transaction without opening another connection.
      busObjSpec.loadAttributes(ps);
      busObjSpec.loadVerbs(ps);
      busObjSpec.loadProperties(ps, "BusinessObjectDefinition \"" + busObjSpec.getEntityName() + "\"",
          busObjSpec.getEntityName());
    }
    else
    {
      errorParms = new CxVector(4);
      errorParms.addElement("");
      errorParms.addElement("business object definition");
      errorParms.addElement(name);
      // A missing name is reported as ReposEntityNotFoundException, which ensureBaseBusinessObject
      // and saveBusinessObjectSchema catch to decide whether to create the definition.
      throw new ReposEntityNotFoundException( msg.generateMsg(2102, 6, errorParms) );
    }

    return busObjSpec;
  }




  /**
  * getAllNames retrieves the names of all of the business object specifications that
  * exist in the repository.  This does NOT fully initialize the business object
  * specifications, only their names are retrieved.
  * @return  An enumeration consisting of the names of the business object
  *          specifications.
  */
  public final Enumeration getAllNames() throws RepositoryException
  {
    PersistentSession persistentSession = null;
    CxVector names = new CxVector();

    persistentSession = getConnection();

    try
    {
      persistentSession.doService(NAME_RETRIEVAL, null);
      while (persistentSession.hasMoreElements())
      {
        // Only the first column, the name, is kept from each row.
        CxVector returnVect = (CxVector) persistentSession.nextElement();
        names.addElement(returnVect.firstElement());
      }

      persistentSession.release();

    }
    catch (Exception e)
    {
      persistentSession.release();
      CxVector errorParms = new CxVector(3);

      errorParms.addElement("business object speicifcations");

      // handle exceptions
      if (e instanceof InterchangeExceptions)
        errorParms.addElement(e.getMessage());
      else
        errorParms.addElement(e.toString());

      throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
    }



    return names.elements();
  }


  /**
  * This method is used to load all of the ReposBusObjSpecAttr attributes contained within
  * this business object specification into the object instance from the database.
  */
  private final void loadAttributes() throws InterchangeExceptions
  {
    loadAttributes(null);
  }


  /**
  * This method is used to load all of the ReposBusObjSpecAttr attributes contained within
  * this business object specification into the object instance from the database.
  */
  private final void loadAttributes(PersistentSession ps)
    throws RepositoryException, PersistentSessionException
  {
    // The attribute structures are created only once, so a repeated load adds to the existing
    // Vector and hash.
    if (attributes == null)
    {
      attributes = new Vector();
      attrsHash = new Hashtable(REPOS_DEFAULT_HASH_TABLE_SIZE);
    }

    ReposBusObjSpecAttr attrHelper =
      new ReposBusObjSpecAttr("BusinessObjectDefinition \"" +
      getEntityName() + "\"");
    if (ps == null)
    {
      attrHelper.load( getEntityName(), attributes, attrsHash );
    }
    else
    {
      attrHelper.load( ps, getEntityName(), attributes, attrsHash );
    }
  }

  /**
  * This method is used to load all of the ReposVerb objects contained within
  * this business object specification into the object instance from the database.
  */
  private final void loadVerbs() throws InterchangeExceptions
  {
    loadVerbs(null);
  }

  /**
  * This method is used to load all of the ReposVerb objects contained within
  * this business object specification into the object instance from the database.
  */
  private final void loadVerbs(PersistentSession ps) throws InterchangeExceptions
  {
    // Each load replaces the verb list rather than adding to it.
    supportedVerbs =
      new Verblist("BusinessObjectDefinition \"" + getEntityName() + "\"");
    ReposVerb verbHelper =
      new ReposVerb("BusinessObjectDefinition " + getEntityName());

    if (ps == null)
    {
      verbHelper.load( getEntityName(), supportedVerbs );
    }
    else
    {
      verbHelper.load( ps, getEntityName(), supportedVerbs );
    }
  }




  /**
  * Updates an existing business object specification within the repository.
  */
  public final void update(PersistentSession ps) throws RepositoryException
  {
    CxVector errorParms;
    boolean passed = false;
    boolean committed = false;
    errorParms = new CxVector(4);
    errorParms.addElement("");
    errorParms.addElement("business object definition");
    errorParms.addElement(getEntityName());

    try {
      // The transaction is committed only when updateRow reports success. Every other path,
      // including a false result, is rolled back in the finally block.
      ps.beginWork();
      passed = updateRow(ps);
      if (passed)
      {
        ps.commit();
        committed = true;
      }
      else
        throw new RepositoryException( msg.generateMsg(2114, 6,
          errorParms) );
    } catch (RepositoryException re) {
      throw re;
    } catch ( PersistentSessionException pe) {
      errorParms.addElement(pe.getMessage());
      throw new RepositoryException( msg.generateMsg(2116, 7, errorParms) );
    } finally {
      try
      {
        if ( !committed ) {
          ps.rollback();
        }
      } catch ( PersistentSessionException pe2 ) {
        errorParms.removeAllElements();
        errorParms.addElement(pe2.getMessage());
        throw new RepositoryException( msg.generateMsg(2003, 7, errorParms) );
      }
    }
  }

  public final boolean updateRow(PersistentSession ps)
    throws RepositoryException, PersistentSessionException
  {
    CxVector parms;
    ReposBusObjSpecAttr attr;
    ReposVerb verb;
    Enumeration enumeration = null;
    boolean keyExists;

    // The base business object is never updated through this path; it is only created by
    // ensureBaseBusinessObject.
    if (BASE_BUSINESS_OBJECT.equals(getEntityName()))
    {
      // You are not allowed to modify the base business object attributes.
      throw new RepositoryException(msg.generateMsg(2010, 6));
    }

    keyExists = false;
    if (attributes != null)
    {
      enumeration = attributes.elements();

      while (enumeration.hasMoreElements())
      {
        attr = (ReposBusObjSpecAttr)enumeration.nextElement();
        if (attr == null)
        {
          continue;
        }

        attr.write(ps);
        if (attr.getIsKey())
          keyExists = true;
      }
    }

    // On update, the key requirement applies with no exception, unlike the insert path.
    if (!keyExists)
    {
      throw new RepositoryException(msg.generateMsg(2146, 6,
        getEntityName()));
    }

    if (supportedVerbs != null) {
      enumeration = supportedVerbs.getEnumerator();

      while (enumeration.hasMoreElements())
      {
        verb = (ReposVerb)enumeration.nextElement();
        verb.write(ps);
      }
    }

    updateAllProperties(ps);

    parms = new CxVector(3);
    parms.addElement(getEntityVersion().toString());
    // An empty or null appSpecificInfo is stored as an SQL null rather than an empty string.
    if ((appSpecificInfo != null) && (appSpecificInfo.equalsIgnoreCase("") == false))
    {
      // Quotes are escaped only once per value. The flag stops a second write from escaping an
      // already escaped string; setAppSpecificInfo clears it whenever a new value is set.
      if (hasAppSpecificInfoBeenEscaped == false)
      {
        appSpecificInfo = escapeQuotes(appSpecificInfo);
        hasAppSpecificInfoBeenEscaped = true;
      }
      parms.addElement(appSpecificInfo);
    }
    else
    {
      parms.addElement(new CxSqlNull(5));
    }

    parms.addElement(getEntityName());

    // When only children changed, the definition row itself is left alone and the update counts as
    // successful.
    if (!dirty) {
      return true;
    }
    else
    {
      if (isTraceEnabled(3))
      {
        printTrace("Updating business object specification " + getEntityName());
      }
      ps.executeImmediate(updateQuery, parms);

      // Zero rows updated means no row matched this name, which the caller reports as a failed
      // update.
      return (ps.getUpdateCount() > 0);
    }
  }


  /**
  * Deletes this business object specification from the repository.
  */
  public final void delete() throws RepositoryException
  {
    PersistentSession ps = null;
    CxVector errorParms;

    ps = getConnection();

    try
    {
      ps.beginWork();
      delete(ps);
      ps.commit();
      ps.release();
    } catch (RepositoryException e) {
      try
      {
        if (ps.inTransaction()) {
          ps.rollback();
        }
        ps.release();
        throw e;
      } catch (PersistentSessionException pse) {
        errorParms = new CxVector(2);
        ps.release();
        errorParms.addElement(pse.getMessage());
        throw new RepositoryException( msg.generateMsg(2003, 7, errorParms) );
      }
    } catch (Exception ex) {
      try
      {
        errorParms = new CxVector(4);
        ps.rollback();
        ps.release();
        errorParms.addElement("business object definition");
        errorParms.addElement(getEntityName());

        // handle exceptions
        if (ex instanceof InterchangeExceptions)
          errorParms.addElement(ex.getMessage());
        else
          errorParms.addElement(ex.toString());
        throw new RepositoryException(msg.generateMsg(2117, 6,
          errorParms));
      } catch ( PersistentSessionException pe2 ) {
        errorParms = new CxVector(2);
        ps.release();
        errorParms.addElement(pe2.getMessage());
        throw new RepositoryException( msg.generateMsg(2003, 7, errorParms) );
      }
    }
  }

  /**
  * Deletes this business object specification from the repository while being
  * within a transaction.
  */
  public void delete(PersistentSession ps) throws RepositoryException
  {
    CxVector parms;
    CxVector errorParms;
    ReposBusObjSpecAttr attr;
    ReposVerb verb;
    Enumeration enumeration = null;

    if (isTraceEnabled(4))
    {
      printTrace("Deleting business object specification " + getEntityName());
    }

    // The base business object can never be deleted.
    if (BASE_BUSINESS_OBJECT.equals(getEntityName()))
    {
      // You are not allowed to delete the base business object and its header
      // attributes.
      throw new RepositoryException(msg.generateMsg(2010, 7));
    }


    // Children are deleted before the definition row: verbs, then attributes, then properties,
    // then the row itself.
    try
    {
      if (supportedVerbs != null)
      {
        enumeration = supportedVerbs.getEnumerator();

        while (enumeration.hasMoreElements())
        {
          verb = (ReposVerb)enumeration.nextElement();
          verb.delete(ps, getEntityName());
        }
      }

      if (attributes != null)
      {
        enumeration = attributes.elements();

        while (enumeration.hasMoreElements())
        {
          attr = (ReposBusObjSpecAttr)enumeration.nextElement();
          attr.delete(ps);
        }
      }

      deleteAllProperties(ps);

      parms = new CxVector(1);
      parms.addElement(getEntityName());
      ps.executeImmediate(deleteQuery, parms);

    }
    catch (RepositoryException re)
    {
      throw re;
    }
    // handle exceptions
    catch (Exception e)
    {
      errorParms = new CxVector(4);
      errorParms.addElement("business object definition");
      errorParms.addElement(getEntityName());

      // handle exceptions
      if (e instanceof InterchangeExceptions)
        errorParms.addElement(e.getMessage());
      else
        errorParms.addElement(e.toString());

      throw new RepositoryException( msg.generateMsg(2117, 6, errorParms) );
    }
  }


  /**
  * Deletes this business object specification from the repository while also
  * deleting all of the components which refer to this business object.  This call
  * is the same as delete, except it also removes all of the references to this business
  * object specification from various components.
  */

  public final void deleteWithRefs() throws RepositoryException
  {
    CxVector errorParms;
    ReposBusObjSpecAttr attr;
    ReposVerb verb;
    Enumeration enumeration = null;
    CxVector parms;
    PersistentSession ps = null;

    if (isTraceEnabled(4))
    {
      printTrace("Deleting business object specification " + getEntityName());
    }

    if (BASE_BUSINESS_OBJECT.equals(getEntityName()))
    {
      // You are not allowed to delete the base business object and its header
      // attributes.
      throw new RepositoryException(msg.generateMsg(2010, 7));
    }

    ps = getConnection();

    try
    {
      ps.beginWork();

      if (supportedVerbs != null)
      {
        enumeration = supportedVerbs.getEnumerator();

        while (enumeration.hasMoreElements())
        {
          verb = (ReposVerb)enumeration.nextElement();
          // This differs from delete(PersistentSession) only here: each verb also removes the
          // components that refer to it.
          verb.deleteWithRefs(ps);
        }
      }

      if (attributes != null)
      {
        enumeration = attributes.elements();

        while (enumeration.hasMoreElements())
        {
          attr = (ReposBusObjSpecAttr)enumeration.nextElement();
          attr.delete(ps);
        }
      }

      deleteAllProperties(ps);

      parms = new CxVector(1);
      parms.addElement(getEntityName());
      ps.executeImmediate(deleteQuery, parms);

      ps.commit();
      ps.release();

    }
    catch (RepositoryException re)
    {
      // handle exceptions
      try
      {
        // The rollback happens only if the session is still in a transaction, and the session is
        // released before the original exception is rethrown.
        if (ps.inTransaction()) {
          ps.rollback();
        }
        ps.release();
        throw re;
      } catch (PersistentSessionException e) {
        errorParms = new CxVector(2);
        ps.release();
        errorParms.addElement(e.getMessage());
        throw new RepositoryException( msg.generateMsg(2003, 7, errorParms) );
      }
    } catch (Exception e) {
      try
      {
        errorParms = new CxVector(4);
        ps.rollback();
        ps.release();
        errorParms.addElement("business object definition");
        errorParms.addElement(getEntityName());

        // handle exceptions
        if (e instanceof InterchangeExceptions)
          errorParms.addElement(e.getMessage());
        else
          errorParms.addElement(e.toString());

        throw new RepositoryException( msg.generateMsg(2117, 6, errorParms) );
      } catch (PersistentSessionException pe) {
        errorParms = new CxVector(2);
        ps.release();
        errorParms.addElement(pe.getMessage());
        throw new RepositoryException( msg.generateMsg(2003, 7, errorParms) );
      }
    }
  }


  /**
  * This special delete call is used to delete all business object specifications within
  * the repository while being within a transaction. It is only presented as
  * a REPOSITORY SUPPORTED utility call and is not part of the general live
  * run-time. Use of this call while the repository has users connected
  * to it can adversely affect the repository's state.
  */

  public final void deleteAll(PersistentSession ps) throws RepositoryException
  {
    try {
      if (isTraceEnabled(4))
      {
        printTrace("Deleting all business object specifications");
      }

      try
      {
        // The accessor may already be registered on this session from an earlier call. The
        // duplicate error is ignored so the registration is reused.
        ps.registerAccessor("SpecdeleteAll", "delete from " + MY_TABLE_NAME);
      } catch (DuplicateAccessorException dae) {
        ;
      }
      ps.doService("SpecdeleteAll", null);


    }
    // handle exceptions
    catch (InterchangeExceptions e)
    {
      throw new RepositoryException(msg.generateMsg(2117, 6, "business object definitions", e.getMessage()));
    }
  }


  /**
  * Writes this business object specification, its verbs and child attributes
  * to the repository within a new transaction. If the write fails, the previous
  * state of this object is restored.
  */
  public final void write()
    throws RepositoryException
  {
    // If the write fails, we need to restore our state
    CxVersion tmpVersion = getEntityVersion();
    // The current field references are saved before the transaction starts. If commit is not
    // reached, these references are put back so the object matches what the database still holds.
    String tmpAppSpecificInfo = appSpecificInfo;
    Vector tmpAttributes = attributes;
    Hashtable tmpAttrsHash = attrsHash;
    Hashtable tmpVerbs = null;
    if (supportedVerbs != null)
      tmpVerbs = supportedVerbs.getVerbs();

    PersistentSession ps = null;

    try
    {
      ps = getConnection();
      ps.beginWork();
      write(ps);
      ps.commit();
    }
    catch (InterchangeExceptions re)
    {
      if (re instanceof RepositoryException)
        throw (RepositoryException)re;
      else
        throw new RepositoryException( re.getExceptionObject() );
    }
    finally
    {
      try
      {
        // A session still in a transaction at this point means commit was not reached, so the
        // saved state is restored and the work is rolled back. The session is released in every
        // path by the inner finally.
        if ((ps != null) && (ps.inTransaction()))
        {
          setEntityVersion(tmpVersion);
          appSpecificInfo = tmpAppSpecificInfo;
          attributes = tmpAttributes;
          attrsHash = tmpAttrsHash;
          if (supportedVerbs != null)
            supportedVerbs.setVerbs(tmpVerbs);

          ps.rollback();
        }
      } catch (PersistentSessionException pe) {
        throw new RepositoryException( msg.generateMsg(2003, 7, pe.getMessage()) );
      } finally {
        if (ps != null)
        {
          ps.release();
        }
      }
    }
  }


  /**
  * write writes this business object specification's child attributes and verbs and
  * then the business object specification itself. An existing specification is
  * updated instead. This object must already be within a transaction.
  */
  public final void write(PersistentSession ps)
    throws RepositoryException, PersistentSessionException
  {
    ReposBusObjSpecAttr attr;
    ReposVerb verb;
    Enumeration enumeration = null;
    boolean keyExists;

    // A pending reorder is applied first, so the ordinal positions written for each attribute are
    // contiguous Vector indices.
    if ( this.reorderAttributes) {
      reorderAttributes();
    }

    // An object already in the repository is updated in place rather than inserted. The insert
    // below would clash with the unique index on name.
    if (!isNewObject)
    {
      // Update the Business Object Spec
      updateRow(ps);
      return;
    }

    keyExists = false;
    if (attributes != null)
    {
      enumeration = attributes.elements();
      while (enumeration.hasMoreElements())
      {
        attr = (ReposBusObjSpecAttr)enumeration.nextElement();

        // Skip empty positions
        if (attr == null)
        {
          continue;
        }

        attr.write(ps);
        if (attr.getIsKey())
          keyExists = true;
      }
    }

    // Every definition except the base business object must contain at least one key attribute,
    // otherwise the whole write fails with message 2146. Attributes already written in this
    // transaction are undone by the caller's rollback.
    if (!keyExists && !BASE_BUSINESS_OBJECT.equals(getEntityName()))
    {
      throw new RepositoryException(msg.generateMsg(2146, 6, getEntityName()));
    }

    if (supportedVerbs != null)
    {
      enumeration = supportedVerbs.getEnumerator();

      while (enumeration.hasMoreElements())
      {
        verb = (ReposVerb)enumeration.nextElement();
        verb.write(ps);
      }
    }

    writeAllProperties(ps);

    if (isTraceEnabled(2))
    {
      printTrace("Writing business object specification " + getEntityName());
    }
    // The row for the definition itself is inserted last, after its attributes, verbs and
    // properties.
    ps.executeImmediate(writeQuery, mapToVector());

    // No longer a new object
    isNewObject = false;

  }


  /**
  * upgrade attempts to upgrade this business object specification to the current repository's
  * schema, as defined in REPOSITORY_VERSION_NUMBER.
  */

  public final void upgrade() throws RepositoryException
  {
    PersistentSession ps = null;

    try
    {
      ReposVersion version = new ReposVersion();

      version = version.retrieve("CxReposBusinessObjectSpecs");

      // Upgrades run only when the stored version is older than REPOSITORY_VERSION_NUMBER. The
      // version row is stamped only after the alters succeed, so a failed upgrade is attempted
      // again next time.
      if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) < 0)
      {
        ps = getConnection();

        // Versions older than 2.0.0 take only this branch. For database types other than 3,
        // nothing is altered before the version is stamped.
        if (version.getVersion().compareTo("2.0.0") < 0)
        {
          if (getConfiguredDbms() == REPOS_DB_ORACLE)
          {
            /*
            **  Alter the NAME column to be non-Nullable
            */
            CxContext.log.logMsg(msg.generateMsg(97, 5, MY_TABLE_NAME));
            ps.executeImmediate("alter table " + MY_TABLE_NAME + " modify name not null");

            /*
            **  Alter the VERSION column to be non-Nullable
            */
            ps.executeImmediate("alter table " + MY_TABLE_NAME + " modify version not null");
          }
        }
        else if ( (getConfiguredDbms() == REPOS_DB_SQL_SERVER) ||
          (getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE) )
        {
          alterSQLTableSchema (ps);
        } else if (  getConfiguredDbms() == REPOS_DB_ORACLE )
        {
          ps.executeImmediate(
            "alter table " + MY_TABLE_NAME + " modify (appSpecificInfo varchar(1000))");
        } else if (  getConfiguredDbms() == REPOS_DB_DB2 )
        {
          ps.executeImmediate(
            "alter table " + MY_TABLE_NAME + " alter column appSpecificInfo set data type varchar(1000)");
        } else {
          // An unsupported database type releases the session before throwing, because this path
          // leaves the try without reaching the release below.
          if (ps != null)
          {
            ps.release();
          }

          throw new RepositoryException(msg.generateMsg(2139, 6));
        }

        /*
        ** Update the ReposVersion object with the current version.
        */
        version.setEntityVersion (new CxVersion(REPOSITORY_VERSION_NUMBER));
        version.update(ps);
        ps.release();
      }
    }
    catch (InterchangeExceptions e)
    {
      if (ps != null)
      {
        ps.release();
      }
      throw new RepositoryException(e.getExceptionObject());
    }
  }

  private void alterSQLTableSchema(PersistentSession ps) throws RepositoryException{
    try
    {
      // The index on name is dropped before the column is altered and recreated afterwards with
      // the same name. Any failure is reported as message 2260.
      if (ps.existsIndex(null, MY_TABLE_NAME, "BusObjIndex"))
      {
        ps.executeImmediate("Drop Index " + MY_TABLE_NAME + ".BusObjIndex");
      }

      ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column name nvarchar(80)"
        + "not null");
      ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column version nvarchar(30)"
        + " not null");
      ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column appSpecificInfo nvarchar(1000)"
        + " null");
      ps.executeImmediate("create unique clustered index BusObjIndex on "
        + MY_TABLE_NAME + "(name)");
    }
    catch (Exception e)
    {
      throw new RepositoryException(msg.generateMsg(2260, 7, MY_TABLE_NAME, e.toString()));
    }
  }

  /**
  * Checks to see if a specification with the given name exists within the repository.
  */

  public final boolean specExists(String specName) throws RepositoryException
  {
    CxVector parms = new CxVector(1);
    PersistentSession persistentSession = getConnection();

    parms.addElement(specName);
    try
    {
      persistentSession.doService(NAME_EXISTS, parms);

      if (persistentSession.hasMoreElements())
      {
        // The remaining result rows are flushed before the session is released; the first row
        // alone answers the question.
        persistentSession.flush();
        persistentSession.release();
        return true;
      }
      else
      {
        persistentSession.release();
        return false;
      }
    }
    catch (PersistentSessionException e)
    {
      persistentSession.release();
      throw new RepositoryException(e.getExceptionObject());
    }
  }





  /**
  * This method maps the data which is returned from the ReposBusObjSpecification RETRIEVE
  * and PREDICATE_RETRIEVE custom select statements into an object of this class.
  */
  private final void mapFromVector(CxVector fromVector) throws RepositoryException
  {
    int currIndex = 0;
    CxVector errorParms;

    try {
      // The field order must match the select lists: name, version, appSpecificInfo. Both RETRIEVE
      // and PREDICATE_RETRIEVE results are read positionally.
      setEntityName((String) fromVector.elementAt(currIndex++) );
      entityVersion = new CxVersion( (String) fromVector.elementAt(currIndex++) );

      // A null appSpecificInfo column is read back as an empty string, mirroring how mapToVector
      // writes an empty value as SQL null.
      if (fromVector.elementAt(currIndex) != null) {
        appSpecificInfo = (String) fromVector.elementAt(currIndex++);
      } else {
        appSpecificInfo = "";
      }
    }
    catch ( ArrayIndexOutOfBoundsException ai ) {
      errorParms = new CxVector(2);
      if ( getEntityName() == null ) {
        errorParms.addElement("ReposBusObjSpecification");
      } else {
        errorParms.addElement( getEntityName() );
      }
      throw new RepositoryException( msg.generateMsg(2001, 7, errorParms) );
    }
    catch (CxVersionFormatException ce) {
      errorParms = new CxVector(2);
      if (getEntityName() == null)
      {
        errorParms.addElement("ReposBusObjSpecification");
      } else {
        errorParms.addElement(getEntityName());
      }
      throw new RepositoryException(msg.generateMsg(2001, 7, errorParms));
    }

  }


  /**
  * This method builds a vector of the object's data in the exact order that the fields exist
  * within the RETRIEVE and PREDICATE_RETRIEVE queries.  This method is called by the
  * PersistentSession's write method.
  */
  private final CxVector mapToVector() throws RepositoryException
  {
    CxVector returnVector = new CxVector();
    CxVector errorParms;
    CxVersion entityVersion;

    // 80 matches the width of the name column created in createSchema. Longer names are rejected
    // before the insert with message 2154.
    if (getEntityName().length() > 80)
    {
      errorParms = new CxVector(4);
      errorParms.addElement("");
      errorParms.addElement("business object definition");
      errorParms.addElement(getEntityName());
      errorParms.addElement( new Integer(80) );
      throw new RepositoryException(msg.generateMsg(2154, 6,
          errorParms));
    }

    // Values are added in the column order of writeQuery's three placeholders: name, version,
    // appSpecificInfo.
    returnVector.addElement(getEntityName());

    entityVersion = getEntityVersion();

    if (entityVersion == null)
    {
      errorParms = new CxVector(4);
      errorParms.addElement("Business object definitions:");
      errorParms.addElement("Business object definition");
      errorParms.addElement(getEntityName());

      throw new RepositoryException( msg.generateMsg(2123, 6, errorParms) );
    }

    returnVector.addElement(getEntityVersion().toString());

    // The escape-once rule here is shared with updateRow through hasAppSpecificInfoBeenEscaped.
    if ((appSpecificInfo != null) && (!appSpecificInfo.equalsIgnoreCase("")))
    {
      if (hasAppSpecificInfoBeenEscaped == false)
      {
        appSpecificInfo = escapeQuotes(appSpecificInfo);
        hasAppSpecificInfoBeenEscaped = true;
      }

      returnVector.addElement(appSpecificInfo);
    }
    else
    {
      returnVector.addElement(new CxSqlNull(5));
    }

    return returnVector;
  }

  /**
  *
  * <p>
  * This method returns an instance of a BusObjSpec object which represents this
  * business object specification. This call is used by the repository to create a
  * run-time business object specification for a business object specification retrieved
  * from the repository.
  * </p>
  *
  * <p>
  * All of this object's attributes and verbs are added to the created BusObjSpec.
  * Any exception which occurs during the process is transformed into a
  * RepositoryException before being thrown.
  * </p>
  *
  * @return  A BusObjSpec instance, which represents this business object specification.
  *
  */
  public final BusObjSpec getBusObjSpec() throws RepositoryException
  {
    BusObjSpec busObjSpec;
    BusObjVerb verbArray[];
    CxObjectAttr specAttrs[];
    Enumeration attrEnum;
    CxVector specVerbs;
    CxVersion ver;
    CxVector errorParms;
    int i;
    Enumeration verbEnum;
    ReposVerb verb;
    ReposProperty prop;

    if (isTraceEnabled(6)) {
      printTrace("Creating running business object specification for " + getEntityName());
    }


    i = 0;
    specVerbs = new CxVector();
    for (verbEnum = getVerbEnumerator(); verbEnum.hasMoreElements();)
    {
      verb = (ReposVerb)verbEnum.nextElement();
      specVerbs.addElement(new BusObjVerb(verb.getEntityName(), verb.getAppSpecificInfo()));
    }


    verbArray = new BusObjVerb[specVerbs.size()];

    int arrayIndex = 0;
    for (Enumeration tempEnum = specVerbs.elements(); tempEnum.hasMoreElements();) {
      verbArray[arrayIndex++] = (BusObjVerb)tempEnum.nextElement();
    }

    specAttrs = new CxObjectAttr[attributes.size()];

    i = 0;
    attrEnum = attributes.elements();
    while (attrEnum.hasMoreElements())
    {
      ReposBusObjSpecAttr attr = (ReposBusObjSpecAttr)attrEnum.nextElement();
      try {
        // Object-typed attributes that point at a definition not in the repository are only logged
        // with message 2152, so the runtime spec is still built. A self-reference is exempt, which
        // avoids a lookup of this definition's own name.
        if ( CxObjectAttrType.isObjectType( attr.getType() ) &&
             !attr.getType().equals(getEntityName()) && !specExists(attr.getType())) {
          CxContext.log.logMsg( msg.generateMsg( 2152, 6,
              "\"" + getEntityName() + "\": ", attr.getType(), attr.getEntityName() ) );
        }
        // The runtime attribute array is filled in Vector order, so its order follows the current
        // ordinal positions.
        specAttrs[i++] = new CxObjectAttr(attr.getEntityName(), attr.getType(), attr.getIsKey(),
                                          attr.getIsForeignKey(), attr.getIsRequired(),
                                          attr.getAppSpecificInfo(), attr.getMaxLength(),
                                          attr.getDefaultValue(), attr.getVersion(), attr.getCardinality(),
                                          attr.getRelationshipType(), attr.getIsRequiredServerBound(), attr.getComments());

      } catch (CxObjectInvalidAttrException cie) {
        errorParms = new CxVector(3);
        errorParms.addElement(getEntityName());
        errorParms.addElement(cie.getMessage());
        throw new RepositoryException( msg.generateMsg( 2126, 6, errorParms) );
      }
    }

    ver = getEntityVersion();
    try {
      busObjSpec = new BusObjSpec(getEntityName(), ver, specAttrs, verbArray, getAppSpecificInfo());
      prop = null;
    }
    catch (CxObjectInvalidAttrException cie)
    {
      errorParms = new CxVector(3);
      errorParms.addElement(getEntityName());
      errorParms.addElement(cie.getMessage());
      throw new RepositoryException( msg.generateMsg(2167, 6, errorParms) );
    }

    // A missing inheritance property is not an error. The lookup's not-found exception leaves prop
    // null.
    try {
      prop = getPropertyIgnoreCase(PROPERTY_INHERITANCE);
    } catch (ReposEntityNotFoundException renfe) {
    }

    // If the inheritance property is missing, it is added for the built-in
    // child specs of Item.
    if (prop == null) {
      if ( isTraceEnabled() ) printTrace( " checking to see if inheritance was missed ... ");
      // special logic for our built-in specs only:
      String thisEntityName = getEntityName().toUpperCase();
      // Only these three names, compared case-insensitively, get a built-in inheritance property.
      // It names Item as the parent and ItemId as both the parent key and the child key. The
      // property is added to this object only; it is not written here.
      if ( (thisEntityName.equals("ITEMBASIC")) || (thisEntityName.equals("ITEMPLANNING")) || (thisEntityName.equals("ITEMORDER")) ) {
        if ( isTraceEnabled() ) printTrace(" 0 : processing specname : " + getEntityName() );
        if ( isTraceEnabled() ) printTrace(" 2 : child spec of Item - processing ... ");
        // hard-code the attribute values
        ReposAttribute attr = null;
        String missingAttrName = null;
        String parentClassname = null;
        missingAttrName = ATTR_PARENT_CLASS;
        attr = new ReposAttribute();
        // the value of the attribute ParentClass MUST have the proper spelling of
        // of the parent objproper
        parentClassname = "Item";
        int position = 0;
        String myKeyField = "ItemId";

        // add new
        if ( isTraceEnabled() ) printTrace(" 3 : adding new property to the spec for inheritance ...");
        prop = new ReposProperty(getEntityName(), PROPERTY_INHERITANCE, getReposObjType(), getMsgPrefix());
        // The position counter gives MYKEY, PARENTCLASS and PARENTKEY the positions 0, 1 and 2.
        prop.addAttribute( ATTR_MY_KEY, myKeyField, position);
        position++;
        prop.addAttribute( ATTR_PARENT_CLASS, parentClassname, position);
        position++;
        prop.addAttribute( ATTR_PARENT_KEY, "ItemId", position);
        this.addProperty( prop );
      }
    }

    // Inheritance checks, in order: the parent class must be named, the parent itself may be
    // absent (only logged), the child key must exist here and be simple, and the parent key must
    // exist in the parent chain. missingAttrName tracks which property attribute was being looked
    // up, so message 2197 can name it.
    if (prop != null ) {
      // start inheritance specific processing
      // does the parent exist?
      // does the key fields exist in the parent
      // does the key field exist in THIS spec
      // if all pass, put the parentClassname in the BO spec and
      // and put both key field values in the bo spec.
      ReposBusObjSpecification parentSpec = new ReposBusObjSpecification();
      ReposAttribute attr = null;
      String missingAttrName = null, parentClassname = null;
      try {
        // the parent class attribute must exist on the property
        missingAttrName = ATTR_PARENT_CLASS;
        attr = prop.findAttributeIgnoreCase(ATTR_PARENT_CLASS);
        parentClassname = attr.getAttributeValue();

        // if the parent can't be found, only log it
        try {
          parentSpec = parentSpec.retrieve( parentClassname );
        }catch (ReposEntityNotFoundException renfe2) {
          parentSpec = null;
          CxContext.log.logMsg( msg.generateMsg( 2198, 6, ATTR_PARENT_CLASS, parentClassname, this.getEntityName() ) );
        }


        // The parent name is set on the runtime spec even when the parent definition was not
        // found.
        busObjSpec.setParentBusObjSpecName(attr.getAttributeValue());

        // the parent key attribute must exist on the property
        missingAttrName = ATTR_PARENT_KEY;
        attr = prop.findAttributeIgnoreCase(ATTR_PARENT_KEY);

        // the child key attribute must exist on the property
        missingAttrName = ATTR_MY_KEY;
        ReposAttribute attr1 = prop.findAttributeIgnoreCase(ATTR_MY_KEY);

        try {
          CxObjectAttr attribute = busObjSpec.getAttribute(attr1.getAttributeValue());
          // The child key must be a simple-typed attribute of this definition. An object-typed key
          // raises message 2199, and a missing one raises message 2198.
          if (attribute.isObjectType()) {
            throw new RepositoryException( msg.generateMsg( 2199, 6, ATTR_MY_KEY, attribute.getName(), this.getEntityName() ) );
          }
        }
        catch (CxObjectNoSuchAttributeException cnsae) {
          // the key attribute MUST exist
          throw new RepositoryException( msg.generateMsg( 2198, 6, ATTR_MY_KEY, attr1.getAttributeValue(), this.getEntityName() ) );
        }

        if (parentSpec != null ) {
          if (!parentSpec.keyExists( attr.getAttributeValue(), true ) ) {
            // the parent key field MUST exist in the parent spec class too
            throw new RepositoryException( msg.generateMsg( 2198, 6, ATTR_PARENT_KEY, attr.getAttributeValue(), this.getEntityName() ) );
          }
          // Identity comparison keys are set only when the parent definition was found and holds
          // the parent key.
          busObjSpec.setIdentityComparisonKeys(attr.getAttributeValue(), attr1.getAttributeValue());
        }
      } catch (ReposEntityNotFoundException re) {
        // Property is missing expected Attribute
        throw new RepositoryException( msg.generateMsg( 2197, 6, getEntityName(), missingAttrName ) );
      }
      // end inheritance specific processing
    }

    return busObjSpec;
  }



  /**
  * This method is recursive.  Given the name of an attribute containing a possible key, this
  * method checks to see if that attribute really is a key.  It does this by first making sure that the
  * attribute in question exists, and then by checking to see if it's of a simple type.  If the attribute
  * is not found, this method cycles through to the super spec and repeats the process.  An error is thrown
  * if the key found is of an object type.
  * @param  keyName  the name of the attribute containing the key.
  * @return  boolean - true if the attribute is (recursively) a key which exists and is of a simple type.
  */
  private final boolean keyExists(String keyName, boolean checkParent) throws RepositoryException
  {
    ReposBusObjSpecAttr attr;
    ReposBusObjSpecification spec;
    ReposProperty prop;

    // The lookup uses the hash as it stands. A name not found in this definition is searched for
    // in the definition named by its PARENTCLASS, one level at a time.
    Integer position = (Integer)attrsHash.get(keyName);

    if (position == null)
    {
      if (checkParent)
      {
        prop = null;

        try
        {
          prop = getPropertyIgnoreCase(PROPERTY_INHERITANCE);
          spec = new ReposBusObjSpecification();
          spec = spec.retrieve(prop.findAttributeIgnoreCase(ATTR_PARENT_CLASS).getAttributeValue());

          // The recursion ends when a definition has the key, or when a definition in the chain
          // has no inheritance property or parent, which returns false.
          return spec.keyExists(keyName, checkParent);
        } catch (ReposEntityNotFoundException renfe) {
          return false;
        }
      }
      else
        return false;
    }

    attr = (ReposBusObjSpecAttr)attributes.elementAt(position);

    // A key found but not of simple type is an error rather than false, so callers cannot treat
    // object-typed keys as absent.
    if (!attr.isSimpleType()) {
      throw new RepositoryException( msg.generateMsg( 2199, 6, ATTR_PARENT_KEY, keyName, this.getEntityName() ) );
    }

    return true;
  }


  /**
  * This method returns an enumeration used to move through the business object specification's
  * supported verbs supported list of verbs.
  */
  public final Enumeration getVerbEnumerator()
  {
    // A null verb list yields an empty enumeration rather than null.
    if (supportedVerbs == null)
    {
      CxVector temp = new CxVector(1);
      return temp.elements();
    }
    else
      return supportedVerbs.getEnumerator();
  }


  /**
  * createVerb creates a new verb which has been linked to this business object
  * specification. The verb has not actually been added to the business object
  * specification's list of verbs yet. It must be added by calling the AddVerb call
  * on the new verb instance.
  * @param name  String containing the unique new verb's name.
  * @return  A ReposVerb instance representing the new verb.
  */
  public final ReposVerb createVerb(String name) throws RepositoryException
  {
    // The verb is linked to this definition but is not added to its verb list.
    return new ReposVerb(name, getEntityName(), "BusinessObjectDefinition " + getEntityName());
  }


  /**
  * This method adds a new ReposVerb with the given name to the business object
  * specification's list of verbs.
  * @param name  The name of the verb to be added in the business object specification's
  *              list of verbs.
  */
  public final void addVerb(String name) throws RepositoryException
  {
    if (BASE_BUSINESS_OBJECT.equals(getEntityName()))
    {
      // You are not allowed to modify the base business object's verb list.
      throw new RepositoryException(msg.generateMsg(2010, 6));
    }

    if (isTraceEnabled(2))
    {
      printTrace("Adding verb " + name + " to " + getEntityName());
    }
    ReposVerb verb =
      new ReposVerb(name, getEntityName(), "BusinessObjectDefinition " + getEntityName());

    if (supportedVerbs == null)
    {
      supportedVerbs = new Verblist("BusinessObjectDefinition " + getEntityName());
    }

    supportedVerbs.add(verb);
  }


  /**
  * This method adds a ReposVerb to the business object specification's list of
  * verbs.
  * @param verb  A ReposVerb object to be added in the business object specification's
  *              list of verbs.
  */
  public final void addVerb(ReposVerb verb) throws RepositoryException
  {

    if (BASE_BUSINESS_OBJECT.equals(getEntityName()))
    {
      // You are not allowed to modify the base business object's verb list.
      throw new RepositoryException(msg.generateMsg(2010, 7));
    }

    if (isTraceEnabled(2))
    {
      printTrace("Adding verb " + verb.getEntityName() + " to " + getEntityName());
    }

    if (supportedVerbs == null)
    {
      supportedVerbs = new Verblist("BusinessObjectDefinition " + getEntityName());
    }

    supportedVerbs.add(verb);
  }



  /**
  *
  * <p>
  * This method deletes a verb within the business object specification's list of verbs
  * identified by a given name. This method first delete all references to this
  * verb and then deletes the verb itself.
  * </p>
  *
  * <p>
  * Note:  This method is not intended for public use.  It is here to allow the
  * BOD dialogs to interactively reflect changes, without having to
  * do a full component update.
  * </p>
  *
  * @param name  String containing the unique deleted verb's name.
  *
  */
  public final void deleteVerb(String name) throws RepositoryException
  {
    PersistentSession ps = null;
    boolean committed = false;

    try
    {
      ps = getConnection();
      ps.beginWork();
      deleteVerb(name, ps);
      ps.commit();
      committed = true;
    } catch (InterchangeExceptions re) {
      if (re instanceof RepositoryException)
        throw (RepositoryException)re;
      else
        throw new RepositoryException( re.getExceptionObject() );
    }  finally {
      try
      {
        if ( (!committed) && (ps != null) )
        {
          ps.rollback();
        }
      } catch (PersistentSessionException pe) {
        CxVector errorParms = new CxVector(2);
        errorParms.addElement(pe.getMessage());
        throw new RepositoryException( msg.generateMsg(2003, 7, errorParms) );
      } finally {
        if (ps != null)
        {
          ps.release();
        }
      }
    }
  }





  /**
  *
  * <p>
  * This method deletes a verb within the business object specification's list of verbs
  * identified by a given name. This method first delete all references to this
  * verb and then deletes the verb itself.
  * </p>
  *
  * <p>
  * Note:  This method is not intended for public use.  It is here to allow the
  * BOD dialogs to interactively reflect changes, without having to
  * do a full component update.
  * </p>
  *
  * @param name  String containing the unique deleted verb's name.
  *
  */
  public final void deleteVerb(String name, PersistentSession ps) throws RepositoryException
  {
    CxVector errorParms;
    ReposVerb verb;

    if (BASE_BUSINESS_OBJECT.equals(getEntityName()))
    {
      // You are not allowed to modify the base business object's verb list.
      throw new RepositoryException(msg.generateMsg(2010, 6));
    }

    // Deleting a verb from a definition with no verb list is reported as not found.
    if (supportedVerbs == null) {
      errorParms = new CxVector(5);
      errorParms.addElement("verb");
      errorParms.addElement(name);
      errorParms.addElement("business object definition");
      errorParms.addElement(getEntityName());
      throw new ReposEntityNotFoundException( msg.generateMsg(2106, 6, errorParms) );
    }

    if (isTraceEnabled(4))
    {
      printTrace("Deleting verb " + name + " from " + getEntityName());
    }

    // Need to remove all of the verb's references from the database.
    try
    {
      verb = supportedVerbs.get(name);
    } catch (Exception e) {
      errorParms = new CxVector(5);
      errorParms.addElement("verb");
      errorParms.addElement(name);
      errorParms.addElement("business object definition");
      errorParms.addElement(getEntityName());
      throw new ReposEntityNotFoundException( msg.generateMsg(2106, 6, errorParms) );
    }

    // The repository delete happens before the in-memory removal, so a failed delete leaves the
    // verb listed.
    verb.delete(ps, getEntityName());

    // Now delete the verb from this object.
    supportedVerbs.delete(name, false);
  }


  /**
  *
  * <p>This method returns the ReposVerb object within the business object
  * specification's list of verbs identified by a given name.
  * </p>
  *
  * @param name  A unique verb name as a string.
  *
  * @return  A ReposVerb instance representing the verb.
  *
  */
  public final ReposVerb getVerb(String name) throws RepositoryException
  {
    CxVector errorParms;
    if (supportedVerbs == null)
    {
      errorParms = new CxVector(5);
      errorParms.addElement("verb");
      errorParms.addElement(name);
      errorParms.addElement("business object definition");
      errorParms.addElement(getEntityName());
      throw new ReposEntityNotFoundException( msg.generateMsg(2101, 6, errorParms) );
    }
    else
      return supportedVerbs.get(name);
  }


  /**
  *
  * createEmptyAttribute creates a new attribute which has been linked to this business object
  * specification and returns it. The attribute has not actually been added to the business object
  * specification's list of attributes yet. It can be added by calling the AddAttribute
  * call on the new attribute instance.
  * @param name  String containing the unique new attribute's name.
  * @return  A ReposBusObjSpecAttr instance representing the new attribute.
  *
  */
  public final ReposBusObjSpecAttr createEmptyAttribute(String name, int position)
    throws RepositoryException
  {
    String msgPrefix = BOD_MESSAGE_PREFIX + " \"" + getEntityName() + "\": ";

    // The attribute is created with the given position but is not added to the list or the hash.
    return new ReposBusObjSpecAttr(msgPrefix, getEntityName(), name, position);
  }


  /**
  *
  * <p>This method adds a ReposBusObjSpecAttr to the business object specification's list of
  * attributes.
  * </p>
  *
  * @param attribute  A ReposBusObjSpecAttr object to be added in the business object
  *                   specification's list of attributes.
  *
  */
  public final void addAttribute(ReposBusObjSpecAttr attribute) throws RepositoryException
  {
    addAttribute(attribute, false);
  }


  /**
  *
  * <p>This method adds a ReposBusObjSpecAttr to the business object specification's list of
  * attributes.
  * </p>
  *
  * @param attribute  A ReposBusObjSpecAttr object to be added in the business object
  *                   specification's list of attributes.
  *
  */
  public final void addAttribute(ReposBusObjSpecAttr attribute, boolean specialAdd)
    throws RepositoryException
  {
    // Rules for the two attribute structures: attributes is a Vector indexed by ordinal position,
    // and it may hold null gaps. attrsHash maps each attribute name to an Integer index into that
    // Vector. When reorderAttributes is true, some hash entries may be stale until
    // reorderAttributes() runs. specialAdd true skips the base business object guard, which is how
    // ensureBaseBusinessObject adds its key.
    Object lastElement = null;

    if ((specialAdd == false) && (BASE_BUSINESS_OBJECT.equals(getEntityName())))
    {
      // You are not allowed to modify the base business object's attribute list.
      throw new RepositoryException(msg.generateMsg(2010, 6));
    }

    if (isTraceEnabled(2))
    {
      printTrace("Adding attribute " + attribute.getEntityName() +
        " to " + getEntityName());
    }

    // If we haven't created the attribute vector yet, do it now.
    if (attributes == null)
    {
      attributes = new Vector();
      attrsHash = new Hashtable(REPOS_DEFAULT_HASH_TABLE_SIZE);
    }

    if (reorderAttributes == true)
      reorderAttributes();

    // Duplicate names are rejected here, after any pending reorder, so the check runs against
    // up-to-date positions.
    if (attrsHash.containsKey(attribute.getEntityName()))
    {
      CxVector errorParms = new CxVector(5);
      errorParms.addElement("");
      errorParms.addElement("Business object definition");
      errorParms.addElement(getEntityName());
      errorParms.addElement("attribute");
      errorParms.addElement( attribute.getEntityName() );
      throw new RepositoryException(msg.generateMsg(2108, 6,
        errorParms));
    }

    // The position is recorded before the insert and is taken from the attribute's own ordinal,
    // not from where it finally lands.
    attrsHash.put(attribute.getEntityName(), new Integer(attribute.getOrdinalPosition()));


    try {
      lastElement = attributes.lastElement();
    } catch (NoSuchElementException nsee) {
      ;
    }

    // An insert at or before the current last index shifts later elements one place right, so
    // their hash entries become stale and a reorder is flagged. For example, with positions 0 and
    // 1 present, adding at position 1 moves the old element at 1 to 2, while the hash still says
    // 1.
    if ( (lastElement != null) &&
         (attribute.getOrdinalPosition() <= attributes.indexOf(lastElement)) )
    {
      reorderAttributes = true;
    }
    else if (attribute.getOrdinalPosition() > attributes.size())
      attributes.setSize(attribute.getOrdinalPosition());

    attributes.insertElementAt(attribute, attribute.getOrdinalPosition());

  }

  /**
  *
  * Retrieves an attribute within the business object specification's list of
  * attributes identified by a given name
  * @param name  String containing the unique retrieved attribute's name.
  * @return A ReposBusObjSpecAttr instance representing the found attribute.
  *
  */
  public final ReposBusObjSpecAttr getAttribute(String name) throws RepositoryException
  {
    Integer position;
    CxVector errorParms;

    if (attributes == null)
    {
      // No attributes have been created for this business object
      errorParms = new CxVector(5);
      errorParms.addElement("attribute");
      errorParms.addElement(name);
      errorParms.addElement("business object definition");
      errorParms.addElement(getEntityName());
      throw new ReposEntityNotFoundException( msg.generateMsg(2106, 6, errorParms) );
    }

    // A pending reorder must be applied before the hash lookup, because hash positions are Vector
    // indices only after reorderAttributes has run.
    if (reorderAttributes)
    {
      reorderAttributes();
    }

    // Find the attribute within the list of attributes.
    position = (Integer)attrsHash.get(name);
    if (position == null)
    {
      errorParms = new CxVector(5);
      errorParms.addElement("attribute");
      errorParms.addElement(name);
      errorParms.addElement("business object definition");
      errorParms.addElement(getEntityName());
      throw new ReposEntityNotFoundException( msg.generateMsg(2106, 6, errorParms) );
    }

    // Everything is fine, so return the requested attribute.
    return (ReposBusObjSpecAttr)attributes.elementAt(position.intValue());
  }

  /**
  *
  * <p>
  * This method deletes an attribute from the business object specification's list of
  * attributes identified by a given name, using a new persistent session.
  * </p>
  *
  * <p>
  * Note:  This call is not intended for public use.  It is only provided to
  * support the BOD dialogs
  * </p>
  *
  * @param name  String containing the unique deleted attribute's name.
  *
  */
  public final void deleteAttribute(String name) throws RepositoryException
  {
    PersistentSession ps = null;
    CxVector errorParms;

    try
    {
      ps = getConnection();
      deleteAttribute(name, ps);
    } catch (RepositoryException re) {
      throw re;
    } catch (Exception ex) {
      errorParms = new CxVector(5);
      errorParms.addElement("attribute");
      errorParms.addElement(name);
      errorParms.addElement("business object definition");
      errorParms.addElement(getEntityName());

      // handle exceptions
      if (ex instanceof InterchangeExceptions)
        errorParms.addElement(ex.getMessage());
      else
        errorParms.addElement(ex.toString());

      // Any failure other than RepositoryException is reported as not found with message 2124. The
      // session is always released.
      throw new ReposEntityNotFoundException( msg.generateMsg(2124, 6, errorParms) );
    } finally
    {
      if (ps != null)
      {
        ps.release();
      }
    }
  }


  /**
  *
  * This method deletes an attribute from the business object specification's list of
  * attributes identified by a given name. The supplied persistent session will
  * be used to perform this action.
  * @param name  String containing the unique deleted attribute's name.
  *
  */
  public final void deleteAttribute(String name, PersistentSession persistentSession)
    throws RepositoryException
  {
    Integer position = null;
    ReposBusObjSpecAttr attrToDelete;
    CxVector errorParms;
    Object temp;

    if (BASE_BUSINESS_OBJECT.equals(getEntityName()))
    {
      // You are not allowed to modify the base business object's attributes.
      throw new RepositoryException(msg.generateMsg(2010, 7));
    }

    if (isTraceEnabled(4))
    {
      printTrace("Deleting attribute " + name + " from " + getEntityName());
    }

    if (attributes == null)
    {
      // No attributes have been created for this business object
      errorParms = new CxVector(5);
      errorParms.addElement("attribute");
      errorParms.addElement(name);
      errorParms.addElement("business object definition");
      errorParms.addElement(getEntityName());
      throw new ReposEntityNotFoundException( msg.generateMsg(2106, 6, errorParms) );
    }

    if (reorderAttributes)
    {
      reorderAttributes();
    }

    // The name is taken out of the hash first, so an unknown name fails before the Vector is
    // touched.
    position = (Integer)attrsHash.remove(name);
    if (position == null)
    {
      errorParms = new CxVector(5);
      errorParms.addElement("attribute");
      errorParms.addElement(name);
      errorParms.addElement("business object definition");
      errorParms.addElement(getEntityName());
      throw new ReposEntityNotFoundException( msg.generateMsg(2106, 6, errorParms) );
    }

    // Found the attribute within the vector of attributes.
    // Need to check the position of the last attribute in the list so we can later
    // determine whether or not the reorderAttributes flag should be set.
    temp = attributes.lastElement();
    attrToDelete = (ReposBusObjSpecAttr)attributes.elementAt(position.intValue());

    // Remove the attribute from the vector.
    attributes.removeElementAt(position.intValue());

    if (!temp.equals(attrToDelete))
    {
      // If we did not remove the last element within the vector, then we need to reorder
      // the attributes the next time a retrieval operation is performed on the attributeslist.
      reorderAttributes = true;
    }

    // Delete the attribute from the repository.
    attrToDelete.delete(persistentSession);

  }


  /**
  * This method returns an enumeration used to read all of the attributes within the bo spec.
  * Each attribute will be a ReposBusObjSpecAttr object. Since some deleted entries in the repository
  * are actually skipped, it is necessary to do a null check on the attributes as they are returned in
  * enumeration.
  * @return  An enumeration consisting of zero, one or many ReposBusObjSpecAttr objects.
  */
  public final Enumeration getAllSpecAttributes() throws RepositoryException
  {
    // A definition with no attributes yields an empty enumeration. Entries may be null where
    // ordinal positions have gaps.
    if (attributes == null)
    {
      CxVector temp = new CxVector(1);
      return temp.elements();
    }
    else
    {


      return attributes.elements();
    }


  }



  /**
  *
  * This method returns the ordinal position of the attribute within the business object
  * context. All attributes within a business object should have a required and unique
  * ordinal position.
  *
  */
  public final int getOrdinalPosition(String name) throws RepositoryException
  {
    Integer position = null;
    CxVector errorParms;

    if (attributes == null) {
      errorParms = new CxVector(5);
      errorParms.addElement("attributes");
      errorParms.addElement(name);
      errorParms.addElement("business object definition");
      errorParms.addElement(getEntityName());
      throw new RepositoryException(msg.generateMsg(2101, 6,
        errorParms));
    }

    // A pending reorder is applied so the returned position equals the current Vector index.
    if (reorderAttributes)
    {
      reorderAttributes();
    }
    position = (Integer)attrsHash.get(name);

    if (position == null)
    {
      errorParms = new CxVector(5);
      errorParms.addElement("attributes");
      errorParms.addElement(name);
      errorParms.addElement("business object definition");
      errorParms.addElement(getEntityName());
      throw new RepositoryException(msg.generateMsg(2101, 6,
        errorParms));
    }

    return position.intValue();
  }

  /**
  * Sets the ordinal position of the attribute within the business object context.
  */
  public final void updateOrdinalPosition(String attrName, int newPosition)
    throws RepositoryException
  {
    Integer position = null;
    Object attrToMove;
    CxVector errorParms;

    if (isTraceEnabled(6))
    {
      printTrace("Updating ordinal position of attribute " + attrName +
        " to " + newPosition + " for " + getEntityName());
    }

    if (attributes == null)
    {
      errorParms = new CxVector(5);
      errorParms.addElement("attributes");
      errorParms.addElement(attrName);
      errorParms.addElement("business object definition");
      errorParms.addElement(getEntityName());
      throw new ReposEntityNotFoundException(msg.generateMsg(2101, 6,
        errorParms));
    }

    if (reorderAttributes)
    {
      reorderAttributes();
    }
    position = (Integer)attrsHash.get(attrName);

    if (position == null)
    {
      errorParms = new CxVector(5);
      errorParms.addElement("attributes");
      errorParms.addElement(attrName);
      errorParms.addElement("business object definition");
      errorParms.addElement(getEntityName());
      throw new ReposEntityNotFoundException(msg.generateMsg(2101, 6,
        errorParms));
    }

    if (position.intValue() == newPosition)
    {
      // The specified attribute is already in the correct location,
      // so don't perform any updates.
    } else
    {
      // Found the attribute within the vector of attributes.
      attrsHash.remove(attrName);
      attrsHash.put(attrName, new Integer(newPosition));
      attrToMove = attributes.elementAt(position.intValue());

      // Remove the attribute from the vector.
      attributes.removeElementAt(position.intValue());

      // Add the attribute back into its new position within the vector.
      attributes.insertElementAt(attrToMove, newPosition);

      reorderAttributes = true;
    }
  }

  /**
  *
  * This method returns the type of an attribute within the business
  * object context.
  *
  */
  public final String getType(String name) throws RepositoryException
  {
    Integer position = null;
    ReposBusObjSpecAttr attr;
    CxVector errorParms;

    if (attributes == null)
    {
      errorParms = new CxVector(5);
      errorParms.addElement("attributes");
      errorParms.addElement(name);
      errorParms.addElement("business object definition");
      errorParms.addElement(getEntityName());
      throw new ReposEntityNotFoundException(msg.generateMsg(2101, 6,
        errorParms));
    }

    if (reorderAttributes)
    {
      reorderAttributes();
    }
    position = (Integer)attrsHash.get(name);

    if (position == null)
    {
      errorParms = new CxVector(5);
      errorParms.addElement("attributes");
      errorParms.addElement(name);
      errorParms.addElement("business object definition");
      errorParms.addElement(getEntityName());
      throw new ReposEntityNotFoundException(msg.generateMsg(2101, 6,
        errorParms));
    }

    attr = (ReposBusObjSpecAttr)attributes.elementAt(position.intValue());
    return attr.getType();
  }

  /**
  * reorder the attributes within the business object specification. This should not
  * cause any interactions with the database.
  */
  private final void reorderAttributes() throws RepositoryException
  {
    // This rebuilds the invariant that each attribute's ordinal and hash entry equal its current
    // Vector index. It runs in memory only, and it must run before any lookup by position once the
    // flag is set. An attribute with no hash entry means the two structures have diverged, which
    // raises message 2155.
    ReposBusObjSpecAttr attr;
    Enumeration attrEnum;
    int newPosition;
    Integer position;
    Integer newPos;

    attrEnum = attributes.elements();

    if (isTraceEnabled(6))
    {
      printTrace("Reordering attributes for " + getEntityName());
    }

    while (attrEnum.hasMoreElements())
    {
      attr = (ReposBusObjSpecAttr)attrEnum.nextElement();
      if (isTraceEnabled(7))
      {
        printTrace("Attribute " + attr.getEntityName() + ": OldPosition = " +
          attr.getOrdinalPosition() + " NewPosition = " + attributes.indexOf(attr));
      }
      // indexOf returns the first match, so each attribute object is expected to appear only once
      // in the Vector.
      newPosition = attributes.indexOf(attr);

      position = (Integer)attrsHash.get(attr.getEntityName());

      if (position == null)
      {
        throw new RepositoryException(msg.generateMsg(2155, 6,
          getEntityName()));
      }
      else if ( position.intValue() != newPosition )
      {
        position = (Integer)attrsHash.remove( attr.getEntityName() );
        newPos = new Integer(newPosition);
        attrsHash.put(attr.getEntityName(), newPos);
      }


      attr.setOrdinalPosition(newPosition);
    }

    // The flag is cleared only after every entry has been brought in line. An exception above
    // leaves it set, so the next access retries.
    reorderAttributes = false;
  }

  /**
  *
  * Returns a boolean indicating whether or not this object currently
  * exists in the repository. This flag is used to determine whether an
  * insert or update call must be made to a PersistentSession in order to
  * write changes to the repository.
  *
  */
  public final boolean getIsNewObject()
  {
    return isNewObject;
  }


  /**
  * Places an indicator as to whether or not this object is new.
  */
  public final void setIsNewObject(boolean value)
  {
    isNewObject = value;
  }


  /**
  *
  * Sets application specific information for the business object
  * specification. This field can only be updated by setting the new value
  * and then invoking the update method.
  *
  * @param  val  String representing new application specific information
  *              for the business object specification.
  */
  public final void setAppSpecificInfo(String val)
  {
    // Null is normalised to an empty string. An unchanged value returns early so the object is not
    // marked dirty, which spares a row update in updateRow.
    if (val == null)
    {
      val = "";
    }
    if (val.equals(appSpecificInfo) )
    {
      return;
    }

    appSpecificInfo = val;
    dirty = true;
    // A new raw value has not been escaped yet, so the next write must escape it.
    hasAppSpecificInfoBeenEscaped = false;
  }


  /**
  *
  * Returns application specific information for the business object
  * specification.
  *
  * @return String representing the business object specifications
  *         application specific information.
  */
  public final String getAppSpecificInfo()
  {
    // The stored value is unescaped on read only when it has been escaped, so callers always see
    // the text as it was set.
    if ( hasAppSpecificInfoBeenEscaped ) {
      return unEscapeQuotes( this.appSpecificInfo );
    }

    return appSpecificInfo;
  }


  public int getReposBusObjFlowTraceLevel( String BOName ) throws RepositoryException
  {
    ReposBusObjSpecification BOspec = new ReposBusObjSpecification( BOName );
    ReposAttribute flowTraceLevelAttr;
    int flowTraceLevel = 0;

    ReposProperty flowTracingProp;
    try
    {
      // Any retrieval failure, including not-found, falls back to a new empty property on this
      // instance. A missing level attribute is added with the value "0", so the default level is
      // 0. Nothing created here is written.
      BOspec = BOspec.retrieve( BOName );
      flowTracingProp = BOspec.getProperty( BO_SPEC_PROP );

    } catch ( RepositoryException re )
    {
      flowTracingProp = BOspec.createEmptyProperty( BO_SPEC_PROP, "BusinessObjectDefinition " + "\"" + getEntityName() + "\"" );
      BOspec.addProperty( flowTracingProp );
    }

    try
    {
      flowTraceLevelAttr = flowTracingProp.findAttribute( FLOW_TRACE_LEVEL_ATTRIBUTE );
    } catch ( RepositoryException re )
    {
      flowTracingProp.addAttribute( FLOW_TRACE_LEVEL_ATTRIBUTE, 0, "0", "" );
      flowTraceLevelAttr = flowTracingProp.findAttribute( FLOW_TRACE_LEVEL_ATTRIBUTE );
    } catch ( Exception e ) {
      CxVector errorParms = new CxVector(2);

      errorParms.addElement( getEntityName() );
      if ( e instanceof InterchangeExceptions )
        errorParms.addElement( e.getMessage() );
      else
        errorParms.addElement( e.toString() );
      throw new RepositoryException( CxContext.msgs.generateMsg( 37, 6, errorParms) );
    }

    // The stored value must parse as an int.
    flowTraceLevel = Integer.parseInt(flowTraceLevelAttr.getAttributeValue());
    return flowTraceLevel;
  }


  public void setReposBusObjFlowTraceLevel( String BOName, int newLevel )
    throws RepositoryException {
    ReposBusObjSpecification BOspec = new ReposBusObjSpecification( BOName );
    ReposAttribute flowTraceLevelAttr;
    int flowTraceLevel = 0;

    ReposProperty flowTracingProp;
    try
    {
      BOspec = BOspec.retrieve( BOName );
      flowTracingProp = BOspec.getProperty( BO_SPEC_PROP );
    } catch ( RepositoryException re )
    {
      flowTracingProp = BOspec.createEmptyProperty( BO_SPEC_PROP, "BusinessObjectDefinition " +
          "\"" + BOspec.getEntityName() + "\"" );
      BOspec.addProperty( flowTracingProp );
    }

    flowTraceLevelAttr = null;
    CxVector errorParms;

    try
    {
      flowTraceLevelAttr = flowTracingProp.findAttribute( FLOW_TRACE_LEVEL_ATTRIBUTE );
      flowTraceLevelAttr.setAttributeValue( Integer.toString(newLevel) );
    } catch ( RepositoryException re )
    {
      flowTracingProp.addAttribute( FLOW_TRACE_LEVEL_ATTRIBUTE, 0, Integer.toString(newLevel), "" );
      flowTraceLevelAttr = flowTracingProp.findAttribute( FLOW_TRACE_LEVEL_ATTRIBUTE );
    } catch ( Exception e ) {
      errorParms = new CxVector(2);
      errorParms.addElement( BOspec.getEntityName() );
      if ( e instanceof InterchangeExceptions )
        errorParms.addElement( e.getMessage() );
      else
        errorParms.addElement( e.toString() );
      throw new RepositoryException( CxContext.msgs.generateMsg( 38, 6, errorParms) );
    }

    flowTraceLevel = newLevel;
    PersistentSession persistentSession = BOspec.getConnection();

    try
    {
      // The new level is persisted only through the property update. The session is released on
      // both the success and the failure path.
      flowTracingProp.update( persistentSession );
    } catch ( RepositoryException re )
    {
      persistentSession.release();
      errorParms = new CxVector(2);
      errorParms.addElement( getEntityName() );
      if ( re instanceof InterchangeExceptions )
        errorParms.addElement( re.getMessage() );
      else
        errorParms.addElement( re.toString() );
      throw new RepositoryException( CxContext.msgs.generateMsg( 39, 6, errorParms) );
    }

    persistentSession.release();
  }


  public void setReposBusObjFlowTraceLevel( PersistentSession ps, String BOName, int newLevel )
    throws RepositoryException, InterchangeExceptions {
    ReposBusObjSpecification BOspec = new ReposBusObjSpecification( BOName );
    ReposAttribute flowTraceLevelAttr;
    int flowTraceLevel = 0;

    ReposProperty flowTracingProp;
    try
    {
      // This variant uses the caller's session and never releases it. Only not-found triggers the
      // fallbacks, and other failures propagate.
      BOspec = BOspec.retrieve( ps, BOName );
      flowTracingProp = BOspec.getProperty( BO_SPEC_PROP );
    } catch ( ReposEntityNotFoundException re )
    {
      flowTracingProp = BOspec.createEmptyProperty( BO_SPEC_PROP, "BusinessObjectDefinition " +
          "\"" + BOspec.getEntityName() + "\"" );
      BOspec.addProperty( flowTracingProp );
    }

    flowTraceLevelAttr = null;
    CxVector errorParms;

    try
    {
      flowTraceLevelAttr = flowTracingProp.findAttribute( FLOW_TRACE_LEVEL_ATTRIBUTE );
      flowTraceLevelAttr.setAttributeValue( Integer.toString(newLevel) );
    } catch ( ReposEntityNotFoundException re )
    {
      flowTracingProp.addAttribute( FLOW_TRACE_LEVEL_ATTRIBUTE, 0, Integer.toString(newLevel), "" );
      flowTraceLevelAttr = flowTracingProp.findAttribute( FLOW_TRACE_LEVEL_ATTRIBUTE );
    } catch ( Exception e ) {
      errorParms = new CxVector(2);
      errorParms.addElement( BOspec.getEntityName() );
      if ( e instanceof InterchangeExceptions )
        errorParms.addElement( e.getMessage() );
      else
        errorParms.addElement( e.toString() );
      throw new RepositoryException( CxContext.msgs.generateMsg( 38, 6, errorParms) );
    }

    flowTraceLevel = newLevel;
    try
    {
      flowTracingProp.update( ps );
    } catch ( RepositoryException re )
    {
      errorParms = new CxVector(2);
      errorParms.addElement( getEntityName() );
      if ( re instanceof InterchangeExceptions )
        errorParms.addElement( re.getMessage() );
      else
        errorParms.addElement( re.toString() );
      throw new RepositoryException( CxContext.msgs.generateMsg( 39, 6, errorParms) );
    }
  }


  /**
  * update the repository's copy of the business object specification. This includes updating
  * the spec name, app specific data and its attributes/verbs in the BusObjSpecDirectory.
  * @param to_delete  boolean indicate if this call is used to remove the spec from the
  *                   specification directory
  * @exception BusObjSpecNameNotFoundException any of the specification names is not found or
  *                                            already in the busObjSpecDir (bad params)
  */
  public void updateBOSpecDir(boolean to_delete) throws
    BusObjSpecNameNotFoundException, RepositoryException
  {
    BusObjSpecDirectory theDir = CxContext.getSpecDir();
    String theSpecName = getEntityName();

    // On delete, the directory entry is removed by name and version. Otherwise a fresh runtime
    // spec is inserted, and a duplicate name replaces the existing entry.
    if (to_delete == true) {
      try {
        theDir.delete(theSpecName, getEntityVersion());
      } catch (BusObjSpecNameNotFoundException be) {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(
                181, 6, theSpecName, "delete"));
        throw be;
      }
    } else {
      BusObjSpec boSpec = null;
      try {
        boSpec = getBusObjSpec();
      } catch (RepositoryException re) {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(182, 6,
                                   theSpecName, re.getMessage()));
        throw re;
      }
      try {
        theDir.insert(boSpec);
      } catch (BusObjDuplicateSpecNameException be) {
        BusObjSpec oldSpec = theDir.find(theSpecName);
        if (oldSpec != null)
          theDir.update(oldSpec, boSpec);
      }
    }
  }


  public BusObjSchema getBusObjSchema() throws InterchangeExceptions  {
    BusObjSchema bsr = new BusObjSchema();

    for (Enumeration e = retrieve(); e.hasMoreElements();) {
      ReposBusObjSpecification r = (ReposBusObjSpecification) e.nextElement();
      // The base business object is left out of every exported schema.
      if (! BASE_BUSINESS_OBJECT.equals(r.getEntityName()) ) {
        BusObjSpecDefinition bs = r.getBusObjSpecDefinition();
        bsr.addBusObjSpecDefinition(bs);
      }
    }
    return bsr;
  }


  public final Hashtable getAllBusinessObjectSchemas(boolean compressed)
    throws InterchangeExceptions, IOException {
    BusObjSchema bsr = getBusObjSchema();
    BusObjSpecXMLWriter bsx = new BusObjSpecXMLWriter(bsr);
    Collection c = bsr.getBusObjSpecDefinitionNames();
    Hashtable specs = new Hashtable();

    for (Iterator it = c.iterator(); it.hasNext();)  {
      String name = (String) it.next();
      if (! name.equals(BASE_BUSINESS_OBJECT) )
        specs.put(name, getBusObjSchemaDoc(bsx, name, compressed));
    }
    return specs;
  }

  public Enumeration getAllComponentDescriptors() throws RepositoryException {
    Vector v = new Vector();

    for (Enumeration e = retrieve(); e.hasMoreElements();) {
      ReposBusObjSpecification r = (ReposBusObjSpecification) e.nextElement();
      if (! BASE_BUSINESS_OBJECT.equals(r.getEntityName()) )
        v.add(r);
    }
    return v.elements();
  }

  public final Enumeration getBusinessObjectSchema(String specName,
    boolean compressed) throws InterchangeExceptions, IOException {
    BusObjSchema bsr = getBusObjSchema();
    BusObjSpecXMLWriter bsx = new BusObjSpecXMLWriter(bsr);
    CxVector specs = new CxVector();

    // The requested definition's document comes first, followed by one document for each of its
    // dependencies.
    specs.add(getBusObjSchemaDoc(bsx, specName, compressed));

    Set descendants = bsr.getBusObjDependencies(specName);
    for (Iterator it = descendants.iterator(); it.hasNext();) {
      specs.add(getBusObjSchemaDoc(bsx, (String) it.next(),  compressed));
    }
    return specs.elements();
  }

  private final String getBusObjSchemaDoc(BusObjSpecXMLWriter bsx,
    String specName, boolean compressed)
    throws InterchangeExceptions, IOException {

    Writer output = new StringWriter();
    bsx.write(specName, output, true, true);
    output.close();
    return output.toString();
  }

  public final Set getBusObjDescendants(String specName)
    throws InterchangeExceptions {

    // This is a breadth-first walk over child object types. The result is sorted and includes
    // specName itself. Names already collected are not queued again, so reference cycles end the
    // loop. For example, A with child B and B with child A yields {A, B} after two rounds.
    TreeSet dependencies = new TreeSet();
    dependencies.add(specName);

    ReposBusObjSpecAttr helper = new ReposBusObjSpecAttr();
    Set newDescendents = helper.getChildBusObjTypes(specName);
    while (! newDescendents.isEmpty()) {
      dependencies.addAll(newDescendents);
      TreeSet nextGeneration = new TreeSet();
      for (Iterator it = newDescendents.iterator(); it.hasNext();) {
        String name = (String) it.next();
        Set children = helper.getChildBusObjTypes(name);
        for (Iterator it2 = children.iterator(); it2.hasNext();) {
          String childName = (String) it2.next();
          if (! dependencies.contains(childName) )
            nextGeneration.add(childName);
        }
      }
      newDescendents = nextGeneration;
    }
    return dependencies;
  }

  public final BusObjSpecDefinition getBusObjSpecDefinition()
    throws InterchangeExceptions {
    BusObjSpecDefinition bs = new BusObjSpecDefinition(getEntityName(),
      getEntityVersion().toString(), getAppSpecificInfo());
    for (Enumeration e = getAllSpecAttributes(); e.hasMoreElements();) {
      ReposBusObjSpecAttr attr = (ReposBusObjSpecAttr) e.nextElement();
      // Attributes are placed by their stored ordinal position, not by enumeration order.
      bs.put(attr.getOrdinalPosition(), attr.getBusObjSpecAttribute());
    }
    for (Enumeration e = getVerbEnumerator(); e.hasMoreElements();) {
      ReposVerb verb =  (ReposVerb) e.nextElement();
      bs.add(verb.getBusObjSpecVerb());
    }
    return bs;
  }


  public final String saveBusinessObjectSchema(
    String bxSchema, boolean compressed)
    throws InterchangeExceptions, IOException, DOMException  {

    CxVector errorParms = new CxVector(4);
    errorParms.addElement("");
    errorParms.addElement("business object definition");
    errorParms.addElement(getEntityName());

    PersistentSession ps = null;
    String specName = null;

    try {
      ps = getConnection();
      ps.beginWork();
      ReposBusObjSpecification resultRepos =
        saveBusinessObjectSchema(bxSchema, compressed, ps);
      // The spec directory is refreshed before commit, so a failure there rolls back the
      // repository changes too.
      resultRepos.updateBOSpecDir(false);
      specName = resultRepos.getEntityName();
      ps.commit();

    } catch (Throwable localThrow) {
      try {
        if ((ps != null) && (ps.inTransaction()))
        {
          ps.rollback();
        }

      } catch (PersistentSessionException pe) {
        errorParms.removeAllElements();
        errorParms.addElement(pe.getMessage());
        throw new RepositoryException(msg.generateMsg(2003, 7, errorParms));
      } finally {
        if (ps != null)
        {
          ps.release();
        }
      }
      throw localThrow;
    }
    // After a successful commit the session is normally out of its transaction, so this rollback
    // only acts when commit left one open.
    try
    {
      if ((ps != null) && (ps.inTransaction()))
      {
        ps.rollback();
      }
    } catch (PersistentSessionException pe) {
      errorParms.removeAllElements();
      errorParms.addElement(pe.getMessage());
      throw new RepositoryException(msg.generateMsg(2003, 7, errorParms));
    } finally {
      if (ps != null)
      {
        ps.release();
      }
    }

    return specName;
  }

  public final ReposBusObjSpecification saveBusinessObjectSchema(
    String bxSchema, boolean compressed, PersistentSession ps)
    throws InterchangeExceptions, IOException, DOMException {



    BusObjSpecXMLReader bsr = new BusObjSpecXMLReader();
    Reader input = null;
    input = new StringReader(bxSchema);
    bsr.read(input);
    input.close();

    ReposBusObjSpecification res = null;
    // Each definition in the document is either updated, when it already exists, or created and
    // inserted. The base business object anywhere in the document aborts the whole save.
    for (Iterator it = bsr.getBusObjSpecDefinitionNames().iterator(); it.hasNext();) {

      String name = (String) it.next();
      if ((BASE_BUSINESS_OBJECT.equals(name))) {
        // You are not allowed to modify the base business object.
        throw new RepositoryException(msg.generateMsg(2010, 7));
      }
      BusObjSpecDefinition bs = bsr.getBusObjSpecDefinition(name);
      ReposBusObjSpecification r = null;
      try {
        r = retrieve(ps, name);
        r.write(bs, ps);
       } catch (ReposEntityNotFoundException nf) {
           r = new ReposBusObjSpecification(bs);
           r.write(ps);
      }
      // The definition processed last is returned. The result is null when the document holds no
      // definitions.
      res = r;
    }
    return res;
  }

  // Updates this existing specification from the given definition
  private final void write(BusObjSpecDefinition bs, PersistentSession ps)
    throws BusObjDocumentException, CxVersionFormatException,
    PersistentSessionException, RepositoryException {

    // The version is replaced only when it differs from the stored one. appSpecificInfo goes
    // through the setter, so an unchanged value does not mark the row dirty.
    CxVersion ver = getEntityVersion();
    if(ver.toString().equals(bs.getVersion())) {
       //no op
     } else {
        setEntityVersion(new CxVersion(bs.getVersion()));
     }
    setAppSpecificInfo(bs.getAppSpecInfo());
    updateAttributes(bs, ps);
    updateVerbs(bs, ps);
    write(ps);
  }

  private final void updateAttributes(BusObjSpecDefinition bs, PersistentSession ps) throws
    BusObjDocumentException, RepositoryException {
    int oldCount = (attributes == null) ? 0 : attributes.size();
    int newCount = bs.size();
    int commonCount = (oldCount < newCount) ? oldCount : newCount;

    // Existing and incoming attributes are matched by index, not by name. For example, with 5 old
    // and 3 new, indexes 0 to 2 are updated and 4 then 3 are deleted. With 2 old and 4 new,
    // indexes 0 and 1 are updated and 2 and 3 are added.
    for (int i = 0; i < commonCount; i++) {
      ReposBusObjSpecAttr x = (ReposBusObjSpecAttr) attributes.get(i);
      BusObjSpecAttribute a = bs.getAttribute(i);
      x.update(a);
    }
    // delete from the end so that the remaining positions don't shift
    for (int i = oldCount - 1; i >= newCount; i--) {
      ReposBusObjSpecAttr x = (ReposBusObjSpecAttr) attributes.get(i);
      deleteAttribute(x.getEntityName(), ps);
    }
    for (int i = oldCount; i < newCount; i++) {
      BusObjSpecAttribute a = bs.getAttribute(i);
      addAttribute(a);
    }
    // The final reorder makes ordinal positions contiguous before write(ps) stores them.
    reorderAttributes();
  }

  private final void updateVerbs(BusObjSpecDefinition bs, PersistentSession ps)
    throws BusObjDocumentException, RepositoryException {

    // With no verbs loaded, the verbs in the definition are not compared and none are added here.
    if (supportedVerbs == null ) return;

    // Verbs are matched by name. Those missing from the definition are deleted through the
    // caller's session, the others are updated in place, and names not seen among the existing
    // verbs are added.
    Set names = new HashSet();
    for (Enumeration enumeration = supportedVerbs.getVerbs().elements();
      enumeration.hasMoreElements();) {
      ReposVerb x = (ReposVerb) enumeration.nextElement();
      String name = x.getEntityName();
      names.add(name);
      BusObjSpecVerb v = bs.getVerb(name);
      if (v == null)
        deleteVerb(name, ps);
      else
        x.update(v);
    }
    // add the verbs which are new in the definition
    for (Iterator it = bs.getVerbs().iterator(); it.hasNext();) {
      BusObjSpecVerb v = (BusObjSpecVerb) it.next();
      if (!names.contains(v.getName()))
        addVerb(v);
    }
  }

  private final void addAttribute(BusObjSpecAttribute a)
    throws RepositoryException {
    // The position comes from the definition, so addAttribute may pad or flag a reorder.
    ReposBusObjSpecAttr x =
      createEmptyAttribute(a.getName(), a.getOrdinalPosition());
    x.update(a);
    addAttribute(x);

  }

  private final void addVerb(BusObjSpecVerb v)
    throws RepositoryException {
    ReposVerb x =
      createVerb(v.getName());
    x.update(v);
    addVerb(x);
  }



  /**
  * Return the Set of ComponentDescriptorkeys for those
  * components which directly depend on this object
  *
  * <p>
  * This set would be returned to a request to find all 'dependent-on'
  * components for a component.  These 'dependent-on' components could
  * then be used as the base for a BFS delete start from a component CD.
  * </p>
  *
  * @return The set of ComponentDescriptorKey objects for the components
  *          which depend on this object.  This set will be empty
  *          if no dependents are found.
  *
  * @exception RepositoryException If any failures occur
  */
  public Set getDirectDependentKeys()
    throws RepositoryException {
    // The dependents are collected from relationships, native maps, definitions using this one as
    // an attribute type, connectors, collaborations and collaboration templates. Duplicates
    // collapse in the set.
    Set returnSet = new HashSet();
    ReposRelnRole role = new ReposRelnRole();
    Enumeration enumObj = role.retrieveOwnerForBusObj(getComponentName());
    returnSet.addAll(createComponentDescriptorKeys(ReposRelnDefinition.class
      , enumObj));
    ReposDLMParmReference dlm = new ReposDLMParmReference();
    enumObj = dlm.retrieveDLMsForParmObj(getComponentName());
    returnSet.addAll(createComponentDescriptorKeys(ReposNativeMapDefinition.class
      , enumObj));
    ReposBusObjSpecAttr attr = new ReposBusObjSpecAttr();
    enumObj = attr.retrieveSuperBOs(getComponentName());
    returnSet.addAll(createComponentDescriptorKeys(ReposBusObjSpecification.class
      , enumObj));
    ReposConnector conn = new ReposConnector();
    CxVector connNames = conn.getAllConnsForBusObj(getComponentName());
    returnSet.addAll(createComponentDescriptorKeys(ReposConnector.class
      , connNames.elements()));
    ReposCollaboration collab = new ReposCollaboration();
    Vector vect = collab.getAllCollabsForBusObj(getComponentName());
    addEnumToASet(returnSet, vect.elements());
    ReposBusinessObjectReference busObjRef = new ReposBusinessObjectReference();
    CxVector collabs = busObjRef.retrieveCollabTemps(getComponentName());
    addEnumToASet(returnSet, collabs.elements());
    return returnSet;
  }

  public Set getDirectPrerequisiteKeys()
    throws RepositoryException {
      Set        returnSet = new HashSet();
      ReposBusObjSpecAttr reposAttr = new ReposBusObjSpecAttr();
      // The prerequisites are the definitions this one uses as attribute types.
      Enumeration enums = reposAttr.retrieveSubBOs(getComponentName());
      Class aClass = ReposBusObjSpecification.class;
      while (enums.hasMoreElements()) {
        String name = (String) enums.nextElement();
        ComponentDescriptorKey key = new ReposComponentKey(aClass,name);
        returnSet.add(key);
      }
      return returnSet;
    }

    public ComponentDescriptor getAComponentDescriptor(String name)
      throws RepositoryException {
      return retrieve(name);
    }

      public final String getParentBusinessObjectSchema(String specName, boolean compressed)
        throws InterchangeExceptions, IOException {
    BusObjSchema bsr = getBusObjSchema();
    BusObjSpecXMLWriter bsx = new BusObjSpecXMLWriter(bsr);
    return getBusObjSchemaDoc(bsx, specName, compressed);
  }

      public void getAllBOsProperties( ObjectProperties objectProperties ) throws RepositoryException
      {
        int flowTraceLevel;

        try {
          Enumeration names = this.getAllNames();
          while (names.hasMoreElements()) {
            String name = (String) names.nextElement();
            // The base business object is skipped. Each other name costs a full retrieval to read
            // its flow trace level.
            if (!name.equals("BaseBusinessObject")) {

                //This routine obtains and writes out the Spec Properties
                flowTraceLevel = this.getReposBusObjFlowTraceLevel(name);

                object bo = new object();
                ((XmlEntity) bo.name).setValue( name );
                ((XmlEntity) bo.type).setValue( "BusinessObject" );


                //Now write out the Spec Property
                property prop = new property();
                ((XmlEntity) prop.name).setValue( "flowTraceLevel" );
                ((XmlEntity) prop.value).setIntValue( flowTraceLevel );

                bo.property.add( prop );
                objectProperties.object.add( bo );
            }
          }
        }
        catch (RepositoryException re) {
          CxContext.log.logMsg(re.getLocalizedMessage());
          throw re;
        }

      }

    public void getBOProperties( ObjectProperties objectProperties, String boName ) throws RepositoryException
    {
        int flowTraceLevel = 0;

        try {

            //This routine obtains and writes out the Spec Properties
            flowTraceLevel = this.getReposBusObjFlowTraceLevel( boName );

        }
        catch (RepositoryException re) {
          CxContext.log.logMsg(re.getLocalizedMessage());
          throw re;
        }

        object bo = new object();
        ((XmlEntity) bo.name).setValue( boName );
        ((XmlEntity) bo.type).setValue( "BusinessObject" );

         //Now write out the Spec Property
        property prop = new property();
        ((XmlEntity) prop.name).setValue( "flowTraceLevel" );
        ((XmlEntity) prop.value).setIntValue( flowTraceLevel );

        bo.property.add( prop );
        objectProperties.object.add( bo );
    }


}
