package Server.RepositoryServices;

import Collaboration.CollaborationGroup;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.Range;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.MemberStatus;

import java.util.Enumeration;
import java.util.Hashtable;

/**
* This class encapsulates access to the base collaboration, which includes collaborations and collaboration templates because
* they both have properties associated with them.
*/
public class ReposBaseCollaboration extends ReposEntityWithProperties {
  private static final String copyright = "(C) Copyright Sample Works 1997, 2003.";

  protected String description;
  protected String installDate;
  protected int maxTranLevel;
  protected String creationTime;
  protected String lastModified;
  protected String startExecutionTime;
  protected String endExecutionTime;
  protected String recurrenceFactor;
  protected String packageName;
  protected String parent;
  protected int traceLevel;

  private static final int OUT_OF_SYNC = 0;	// Structure is out of sync.
  private static final int POPULATED   = 1;
  private static final int COMPILED    = 2;

  protected int m_inSync;
  protected String messageRecipient;
  protected CxVersion parentVersion;
  protected boolean isDelegatedTransaction = true; // default to transaction delegation

  protected boolean hasDescBeenEscaped = false;

  private boolean isClone = false;

  protected static final String REPOSITORY_VERSION_NUMBER = "4.2.0";
  protected static final String MY_TABLE_NAME = "CxReposCollabs";
  protected static final String REPOS_DEFAULT_TRAN_DELEGATION = "false";

  private String NAME_RETRIEVAL;
  private String NAME_RETRIEVAL_ACCESSOR;
  protected String NAME_RETRIEVAL_ON_TEMPLATENAME;
  protected String NAME_RETRIEVAL_ON_TEMPLATENAME_ACCESSOR;

  protected Hashtable businessObjects;
  protected Hashtable scenarios;

  /**
  * Structure Versions and their description at this time-
  * 1.0.0 - V 3.0.0 structure
  * 2.0.0 - V 4.0.0 structure
  */
  protected static final String STRUCTURE_VERSION_3_0_0 = "1.0.0";
  protected static final String STRUCTURE_VERSION_4_0_0 = "2.0.0";
  protected static final String STRUCTURE_VERSION_4_2_0 = "4.2.0";
	

  /**
  * Current structure version - This is the version used when creating the table - If upgrading
  * all upgrade versions should be less than the CURRENT_STRUCTURE_VERSION
  */
  protected static final String CURRENT_STRUCTURE_VERSION = STRUCTURE_VERSION_4_2_0;

  /**
  * Store the version of the structure that this collaboration originally came from
  */
  protected CxVersion m_structureVersion;
  /**
  * Default constructor.  All required resources are created here.
  */
  public ReposBaseCollaboration() {
    super();

    myTableName = MY_TABLE_NAME;
    // If the version string fails to parse, m_structureVersion stays null, and getStructureVersion
    // then falls back to the superclass value.
    try {
      // set the current version
      m_structureVersion = new CxVersion(CURRENT_STRUCTURE_VERSION);
    }
    catch (CxVersionFormatException e) {
      // the version string was entered wrong
    	// cannot throw because constructor doesn't throw exception.
    }
  }

  /**
  * Constructor with basic description information.
  */
  public ReposBaseCollaboration(String name) {
    this();

    myTableName = MY_TABLE_NAME;
    setEntityName(name);
  }

 /*
  * Init this widget.  This widget has no resources that are tangible, for example,
  * files or database connectivity.  Therefore this method is empty.
  */
  public void initAccessors() {
  }

  /**
  * Init the special columns of the accessors.
  */
  public void initSpecialAccessors() {
    // These names and queries stay null until this runs. registerSpecialAccessors, getAllNames,
    // getAllNamesOnly, getInfo and getCollabNamesByTemplate all depend on them.
    NAME_RETRIEVAL = "CollabRetrieveName";
    NAME_RETRIEVAL_ACCESSOR = "select name, version, structureVersion, description from CxReposCollabs where isTemplate = ?";
    NAME_RETRIEVAL_ON_TEMPLATENAME = "CollabRetrieveNameOnTemplate";
    NAME_RETRIEVAL_ON_TEMPLATENAME_ACCESSOR = "select name, description from CxReposCollabs where fromTemplate = ? and isTemplate = ?";		
  }

  /**
   * Registers both name queries on the given session. A failure is wrapped as 2004, with this
   * class name and the session's message.
   */
  public void registerSpecialAccessors(PersistentSession ps) throws RepositoryException {
    try {
      ps.registerAccessor(NAME_RETRIEVAL, NAME_RETRIEVAL_ACCESSOR);
      ps.registerAccessor(NAME_RETRIEVAL_ON_TEMPLATENAME, NAME_RETRIEVAL_ON_TEMPLATENAME_ACCESSOR);
    }
    catch (PersistentSessionException e) {
      CxVector errorParms = new CxVector(2);
      errorParms.addElement("ReposBaseCollaboration");
      errorParms.addElement(e.getMessage());
      throw new RepositoryException(msg.generateMsg(2004, 7, errorParms));
    }
  }

  /**
  * Store whether we are loading into a collab or only the busobj refs or all objects
  */

  private boolean collabOnlyBusObjRefs= false;


  /**
   * Set boolean value for collabOnlyBusObjRefs
   * @param value
   */
  public void setCollabOnlyBusObjRefs(boolean value) {
     collabOnlyBusObjRefs = value;
  }

  /**
   * Get boolean value for collabOnlyBusObjRefs
   * @return
   */
  public boolean getCollabOnlyBusObjRefs() {
     return collabOnlyBusObjRefs;
  }

  /**
  * Not supported at this level; always returns null.
  */
  public Enumeration retrieve() throws RepositoryException {
    return null;
  }
  
  /**
   * Retrieve just the names and versions of the collaborations.
   * @exception RepositoryException If the names cannot be retrieved
   * @return CxVector
   */
  public CxVector getAllNames() throws RepositoryException
  {
		PersistentSession persistentSession = null;
		CxVector parms = new CxVector(1);
		CxVector returnVect = null;
		CxVector names = new CxVector();

	  // step 1 - acquire a connection
		persistentSession = getConnection();

	  // step 2 - do the service
		try
		{
			// isTemplate is stored as the text "true" or "false", so the flag is passed as a
			// string. Here it is "true" only for a ReposCollaborationTemplate.
			if(this instanceof ReposCollaborationTemplate)
				parms.addElement("true");
			else 
				parms.addElement("false");
	  		persistentSession.doService(NAME_RETRIEVAL, parms);

			// Each element added is a whole row: name, version, structureVersion and description,
			// in the order of the select. If nothing is found, the result is an empty vector.
			while (persistentSession.hasMoreElements()) {
				returnVect = (CxVector) persistentSession.nextElement();
	    		names.addElement(returnVect);
	  		}
	  		persistentSession.release();
		}
		catch(Exception e)
		{
		  	persistentSession.release();

			CxVector errorParms = new CxVector(2);
	  		errorParms.addElement("Collaborations");
		  	if (e instanceof InterchangeExceptions)
				errorParms.addElement(e.getMessage());
			else
				errorParms.addElement(e.toString());
	  			throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
		}

      return names;
  }
  
  /**
	* This method will perform a getinfo on a template
	* \ingroup retrieve \ingroup templates
	*/ 
  public CxVector getInfo(String name) throws RepositoryException
  {
	PersistentSession persistentSession = null;
	CxVector parms = new CxVector(2);
	CxVector returnVect = null;

	persistentSession = getConnection();

	try
	{
		// The name is bound to fromTemplate and the flag to isTemplate, matching the placeholder
		// order of NAME_RETRIEVAL_ON_TEMPLATENAME_ACCESSOR.
		parms.addElement(name);
		if(this instanceof ReposCollaborationTemplate)
			parms.addElement("true");
		else 
			parms.addElement("false");
		persistentSession.doService(NAME_RETRIEVAL_ON_TEMPLATENAME, parms);
		// Only the first matching row is returned, as name and description. If no row matches, the
		// result is null.
		if (persistentSession.hasMoreElements()) {
			returnVect = (CxVector) persistentSession.nextElement();
		}
		persistentSession.release();
		return returnVect;
	}
	catch(Exception e)
	{
		persistentSession.release();

		CxVector errorParms = new CxVector(2);
	
		errorParms.addElement("Collaborations");
		if (e instanceof InterchangeExceptions)
				errorParms.addElement(e.getMessage());
		else
				errorParms.addElement(e.toString());
		throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
	}
  }
  

	/**
	 * Get just the names of the collaborations (or templates).
	 * This retrieval method is the main variant from the RepositoryEntity.
	 * @exception RepositoryException If we canot get information
	 * @return <b>Enumeration<b> of java.lang.String, empty if nothing found
	 */
	public Enumeration getAllNamesOnly () throws RepositoryException {
		PersistentSession persistentSession = null;
		CxVector parms = new CxVector(1);
		CxVector returnVect = null;

	  // step 1 - acquire a connection
		persistentSession = getConnection();
	  // step 2 - do the service
		try
		{
			if(this instanceof ReposCollaborationTemplate)
				parms.addElement("true");
			else 
				parms.addElement("false");
			persistentSession.doService(NAME_RETRIEVAL, parms);
			CxVector names = new CxVector();

			while (persistentSession.hasMoreElements()) {
	  			returnVect= (CxVector)persistentSession.nextElement();
				// Only the first column, the name, is kept from each row.
				names.addElement(returnVect.firstElement());
			}
		  
			persistentSession.release();
			return names.elements();
		}
	  catch (InterchangeExceptions e) {
			persistentSession.release();
		  CxVector errorParms = new CxVector(2);
		  errorParms.addElement("Collaborations");
		  errorParms.addElement(e.getMessage());
		  throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
	  }
	  // step 2.1 - exception handling on failure
	  catch (Exception e) {
			persistentSession.release();
		  CxVector errorParms = new CxVector(2);
		  errorParms.addElement("Collaborations");
		  errorParms.addElement(e.toString());
		  throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
	  }
	}

	/**
	* Resets the business objects Hashtable and creates a business object reference helper
	* used to load it from the database.
	*/ 
  private ReposBusinessObjectReference loadBusObjRefsSetup() throws RepositoryException {
    // This replaces the table with a new empty one, so references held before the load are
    // discarded.
    businessObjects = new Hashtable(RepositoryEntity.REPOS_DEFAULT_HASH_TABLE_SIZE);

    String msgPrefix = null;
    if (this instanceof ReposCollaboration) {
      msgPrefix = "Collaboration ";
    }
    else {
      msgPrefix = "Collaboration template ";
    }
    // For example, a collaboration named Foo gives the prefix Collaboration "Foo".
    msgPrefix = msgPrefix.concat("\"" + getEntityName() + "\"");

    // create a busobjref helper
    return new ReposBusinessObjectReference(msgPrefix);
  }

  /**
  * Loads the associated business object references Hashtable from the database.
  */ 
  protected void loadBusObjReferences() throws RepositoryException {
    ReposBusinessObjectReference busObjRefHelper = loadBusObjRefsSetup();
    // The collabOnlyBusObjRefs setting is passed to the helper only when it is true.
    if(getCollabOnlyBusObjRefs())
	busObjRefHelper.setCollabOnlyBusObjRefs(true);
    busObjRefHelper.load(getEntityName(), businessObjects); 
	}

  protected void loadBusObjReferences(PersistentSession ps) throws RepositoryException, PersistentSessionException {
    ReposBusinessObjectReference busObjRefHelper = loadBusObjRefsSetup();
    // Unlike the overload without a session, this one does not pass the collabOnlyBusObjRefs
    // setting to the helper.
    busObjRefHelper.load(ps, getEntityName(), businessObjects); 
  }

  /**
  * This method loads the scenarios data and associated diagrams (Blobs)
  */ 
  protected void loadScenarios() throws RepositoryException {
    // The overloads without a session pass null as the session.
    loadScenarios(null, true);  // by default, load diagrams
  }

  /**
  * This method loads the scenarios data
  */ 
  protected void loadScenarios(boolean loadDiagrams) throws RepositoryException {
    loadScenarios(null, loadDiagrams);
  }

  /**
  * This method loads the scenarios data and associated diagrams (Blobs)
  */ 
  protected void loadScenarios(PersistentSession ps) throws RepositoryException { 
    loadScenarios(ps, true);  // by default, load diagrams
  }

  /**
  * This method loads the scenarios data and associated diagrams (Blobs)
  */ 
  protected void loadScenarios(PersistentSession ps, boolean loadDiagrams) throws RepositoryException { 
    scenarios = new Hashtable(RepositoryEntity.REPOS_DEFAULT_HASH_TABLE_SIZE);

    String msgPrefix = null;
    if (this instanceof ReposCollaboration) {
      msgPrefix = "Collaboration ";
    }
    else {
      msgPrefix = "Collaboration template ";
    }
    msgPrefix = msgPrefix.concat("\"" + getEntityName() + "\"");

    // create a scenario helper
    ReposScenario scenarioHelper = new ReposScenario(msgPrefix);
    scenarioHelper.load(ps, getEntityName(), scenarios, loadDiagrams);
  }

  /**
	* Update hook; does nothing at this level.
	* \ingroup update \ingroup templates
  */
  protected void update(PersistentSession ps) throws RepositoryException {
  }

  /**
	* This method will perform a delete
	* \ingroup delete
  */
  public void delete() throws RepositoryException {
    delete(true);
  }

  /**
   * Runs delete(PersistentSession) inside its own unit of work. deleteCLM is not read here.
   */
  public void delete(boolean deleteCLM) throws RepositoryException {
    PersistentSession persistentSession = null;
    // set up a persistent session
    persistentSession = getConnection();
    try {
      persistentSession.beginWork();
      delete(persistentSession);

      persistentSession.commit();
    }
    catch (InterchangeExceptions e) {
      // A rollback is only tried when a transaction is open. If the rollback itself fails, that
      // failure is dropped and the original error is still thrown.
      if (persistentSession.inTransaction() == true) {
        try {
          persistentSession.rollback();
        } catch (PersistentSessionException x) {
          // if the rollback fails, there's nothing we can do.
        }
      }

      if (e instanceof RepositoryException) {
        throw (RepositoryException) e;
      } else {
        CxVector errorParms = new CxVector(4);
    	  errorParms.addElement("");
        if (this instanceof ReposCollaboration)
      	  errorParms.addElement("collaboration");
        else
      	  errorParms.addElement("collaboration template");
        errorParms.addElement(getEntityName());
        errorParms.addElement(e.getMessage());
        throw new RepositoryException(msg.generateMsg(2117, 6, errorParms));
      }
    }
    finally {
      // clean up connection
      persistentSession.release();
      // This runs on success and on failure. properties and businessObjects are cleared in both
      // cases, so this object must be reloaded before it is used again.
      persistentSession = null;

      // may not be necessary, but clean up the object to avoid confusion        
      properties = null;
      businessObjects = null;
    }
  }

  /**
	* This method will perform a delete
	* \ingroup delete
  */
  public void delete(PersistentSession ps) throws RepositoryException {

    if (isTraceEnabled(4)) {
      printTrace("Deleting " + getEntityName());
    }
    CxVector errorParms;

    // The business object references, properties, scenarios and schedules are deleted first, and
    // the collaboration row last. If any of those deletes throws, the collaboration row stays in
    // place.
    try {
      if (businessObjects != null) {
        // set up to delete the business object references
        Enumeration deleteEnum = businessObjects.elements();

        while (deleteEnum.hasMoreElements()) {
          ReposBusinessObjectReference busObjRef = (ReposBusinessObjectReference) deleteEnum.nextElement();
          busObjRef.delete(ps);
        }
      }

      deleteAllProperties(ps);
      deleteAllScenarios(ps);
      deleteAllSchedules(ps);

  		// The name goes first and the template flag second, and deleteQuery's placeholders must
  		// take them in that order. Here the flag is "false" only for a ReposCollaboration.
  		CxVector parms = new CxVector();
	  	parms.addElement(getEntityName());
  		if (this instanceof ReposCollaboration) {
  			parms.add("false");
  		} else {
  			parms.add("true");
  		}
      ps.executeImmediate(deleteQuery, parms);
      // No row matched the name and flag, so the delete is reported as not found (2137) instead of
      // being treated as success.
      if (ps.getUpdateCount() <= 0) {
        errorParms = new CxVector(3);
        if (this instanceof ReposCollaboration)
          errorParms.addElement("Collaboration ");
        else
          errorParms.addElement("Collaboration template ");
        errorParms.addElement(getEntityName());
        throw new RepositoryException(msg.generateMsg(2137, 6, errorParms));
      }
      
      properties = null;
      businessObjects = null;
    }
    catch (InterchangeExceptions e) {
      // RepositoryException is a kind of InterchangeExceptions, so it is rethrown unchanged. Only
      // other failures are wrapped as 2117.
      if (e instanceof RepositoryException) {
        throw (RepositoryException) e;
      } else {
    	  errorParms = new CxVector(4);
    	  errorParms.addElement("");
        if (this instanceof ReposCollaboration)
      	  errorParms.addElement("collaboration");
        else
      	  errorParms.addElement("collaboration template");
        errorParms.addElement(getEntityName());
      	errorParms.addElement(e.getMessage());
        throw new RepositoryException(msg.generateMsg(2117, 6, errorParms));
      }
    }

    // if I made it here with no exceptions - I deleted something
    deleteDomainMember();
  }

  /**
   * deleteDomainMember method -- removes collab/template from the DomainManager.
   * \ingroup delete \ingroup templates
   **/
  private void 
  deleteDomainMember() {
    // Looks up the member by entity name and version string. When no member is found, nothing
    // happens.
    DomainMember myIdentity = null;
    MemberStatus memStatus = null;

    myIdentity = CxContext.domainStateManager.getMember
      (getEntityName(), getEntityVersion().toString(), 1);

    if (myIdentity != null) {
      CxContext.domainStateManager.removeMember(myIdentity);
    }
  }


  /**
	* This method will perform a delete all (not part of the base class)
	* \ingroup delete
  */
  public void deleteAll(PersistentSession ps) throws RepositoryException {
    if (isTraceEnabled(4)) {
      printTrace("Deleting all collaborations and templates");
    }
    try {
    	// Removes every row of the table, templates and collaborations alike, without any where
    	// clause. No unit of work is started or committed here; that is left to the caller's
    	// session.
    	ps.executeImmediate("delete from " + MY_TABLE_NAME);  

    	// also get the collaboration Templates out of the CxReposBlobs table
    	// cuz they also have blob representations that need to be tossed
    	ReposBlob templateBlobs = new ReposBlob("CollabTemplate");
    	templateBlobs.deletebyType(ps);
    	templateBlobs = null;
    }
    catch(InterchangeExceptions e) {      
      throw new RepositoryException(msg.generateMsg(2117, 6, "collaborations", e.getMessage()));
    }      
  }

	/**
	* This method adds a "composite" unique key on the isTemplate and name column
	* So that a Collaboration and Collaboration Template called Foo are now allowed.
	* The index is only created if it does not exist yet.
  */
	private void addNewIndices(PersistentSession ps) throws RepositoryException {
		// The index is created only when existsIndex reports that it is absent, so calling this
		// more than once is harmless.
		String indexName = "CollabIndex2";
		try {
			boolean exists = ps.existsIndex(null, MY_TABLE_NAME, indexName);
			if (!exists) {
				String compStatement = "create unique index CollabIndex2 on " + MY_TABLE_NAME + "(isTemplate, name)";
				ps.executeImmediate(compStatement);
			}
	 	} catch (PersistentSessionException pse) {
			throw new RepositoryException(msg.generateMsg(2006, 7, pse.getMessage()));
		}
	}
	
	/**
	 * Uses its own connection and releases it on success and on RepositoryException.
	 */
	private void addNewIndices() throws RepositoryException {
		PersistentSession ps = null;
		try {
 			ps = getConnection();
			addNewIndices(ps);
	    	ps.release();
		} catch (RepositoryException re) {
			if (ps != null) {
				ps.release();
			}
			throw re;
		}
	}

  /**
  * This method creates the DB schema for the CxReposCollabs table and registers
  * its repository version.
  */
  public void createSchema(PersistentSession ps) throws RepositoryException {
    String cmd = null;
    if (isTraceEnabled(6)) {
      printTrace("Creating schema for CxReposCollabs");
    }
    // Each supported dbms code gets its own create statement and clustered unique index on name.
    // Any other code throws 2139 before anything is created.
    if(getConfiguredDbms() == REPOS_DB_SQL_SERVER || getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE) 
    {
     try {
		   cmd = "create table CxReposCollabs(name nvarchar(160)not null, isTemplate nvarchar(6) not null, version nvarchar(30) not null, " +
             "description nvarchar(255) null, configuredStatus nvarchar(6) null, "+
					   "installDate nvarchar(30) null, creationTime nvarchar(30) null, lastModified nvarchar(30) null, "+
					   "startExecutionTime nvarchar(30) null, endExecutionTime nvarchar(30) null, recurrenceFactor nvarchar(255) null, "+
					   "maxTranLevel integer null, isDelTransaction nvarchar(6) null, packageName nvarchar(255) null";
		   cmd = cmd + ", parent nvarchar(255) null, parentVersion nvarchar(30) null, fromTemplate nvarchar(255) not null, "+
					   "traceLevel int, messageRecipient nvarchar(255) null, "+
             "structureVersion nvarchar(30)not null, inSync int null)";

       ps.executeImmediate(cmd);   
       ps.executeImmediate("create unique clustered index CollabIndex on " + MY_TABLE_NAME + "(name)");
     }
     catch(InterchangeExceptions e) {
       throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
     }
    }	
    else if (getConfiguredDbms() == REPOS_DB_DB2) {
      try {
         cmd = "create table CxReposCollabs(name varchar(160)not null, isTemplate varchar(6) not null, version varchar(30) not null, " +
               "description varchar(255) , configuredStatus varchar(6) , "+
               "installDate varchar(30) , creationTime varchar(30) , lastModified varchar(30) , "+
               "startExecutionTime varchar(30) , endExecutionTime varchar(30) , recurrenceFactor varchar(255) , "+
               "maxTranLevel integer , isDelTransaction varchar(6) , packageName varchar(255) ";
         
         cmd = cmd + ", parent varchar(255) , parentVersion varchar(30) , fromTemplate varchar(255) not null, "+
                   "traceLevel int, messageRecipient varchar(255) , "+
                   "structureVersion varchar(30)not null, inSync int )";

         ps.executeImmediate(cmd);
         ps.executeImmediate("create unique index CollabIndex on " + MY_TABLE_NAME + "(name) cluster allow reverse scans");
      }
      catch(InterchangeExceptions e) {
        throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
      }
    }
    else if (getConfiguredDbms() == REPOS_DB_INFORMIX)
    {
      try {
         cmd = "create table CxReposCollabs(name varchar(160)not null, isTemplate varchar(6) not null, version varchar(30) not null, " +
               "description varchar(255) null, configuredStatus varchar(6) null, "+
               "installDate varchar(30) null, creationTime varchar(30) null, lastModified varchar(30) null, "+
               "startExecutionTime varchar(30) null, endExecutionTime varchar(30) null, recurrenceFactor varchar(255) null, "+
               "maxTranLevel integer null, isDelTransaction varchar(6) null, packageName varchar(255) null";
         
         cmd = cmd + ", parent varchar(255) null, parentVersion varchar(30) null, fromTemplate varchar(255) not null, "+
                   "traceLevel int, messageRecipient varchar(255) null, structureVersion varchar(30)not null, inSync int null)";

         ps.executeImmediate(cmd);
         ps.executeImmediate("create unique cluster index CollabIndex on " + MY_TABLE_NAME + "(name)");
      }
      catch(InterchangeExceptions e) {
        throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
      }
    }
    else if (getConfiguredDbms() == REPOS_DB_ORACLE)
    {
      try {
         cmd = "create table CxReposCollabs(name varchar(160)not null, isTemplate varchar(6) not null, version varchar(30) not null, " +
             "description varchar(255) null, configuredStatus varchar(6) null, "+
      			   "installDate varchar(30) null, creationTime varchar(30) null, lastModified varchar(30) null, "+
      			   "startExecutionTime varchar(30) null, endExecutionTime varchar(30) null, recurrenceFactor varchar(255) null, "+
      			   "maxTranLevel integer null, isDelTransaction varchar(6) null, packageName varchar(255) null";
		   cmd = cmd + ", parent varchar(255) null, parentVersion varchar(30) null, fromTemplate varchar(255) not null, "+
				   "traceLevel int, messageRecipient varchar(255) null, structureVersion varchar(30)not null, inSync int null)";

         ps.executeImmediate(cmd);   
         ps.executeImmediate("create unique index CollabIndex on " + MY_TABLE_NAME + "(name)");
      }
      catch(InterchangeExceptions e) {
        throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
      }
    }
    else {
      throw new RepositoryException(msg.generateMsg(2139, 6));
    }
		// add the new "composite" index
		// add exists check to save on calls to DB.
		addNewIndices(ps);

		//Register the version
		ReposVersion versionHelper = new ReposVersion("CxReposCollaborations", REPOSITORY_VERSION_NUMBER);
		// Records the repository version. A stored version that differs is deleted and rewritten,
		// and a missing one is written fresh.
		versionHelper.registerAccessors(ps);
		try {
			ReposVersion version = versionHelper.retrieve(ps, "CxReposCollaborations");
			if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) != 0) {
				version.delete(ps);
				versionHelper.write(ps);
			}
        } catch (ReposEntityNotFoundException e) {
            versionHelper.write(ps);
        }
    }

    /**
     * Brings the table up to REPOSITORY_VERSION_NUMBER. The session passed in is always released
     * in the finally block, even on the early return when the stored version is already current,
     * so callers must not use it afterwards.
     */
    public void upgrade(PersistentSession ps) throws RepositoryException {
    	
		// Add new indices if passing through here because upgrading from old version
		addNewIndices(ps);
     
    	// Retrieve current schema version
      ReposVersion version = new ReposVersion();
      version = version.retrieve("CxReposCollaborations");
      CxVersion verStr = version.getVersion();

      try {
      // nothing to do
      if (verStr.compareTo(REPOSITORY_VERSION_NUMBER) >= 0) {
        return;
      }
      // A new unit of work is started only when the caller has none open, and the commit below is
      // likewise guarded by inTransaction().
      if (!ps.inTransaction()) {
        ps.beginWork();
      }
      if (verStr.compareTo(REPOSITORY_VERSION_NUMBER) < 0)
      {
			String alterTableString = null;
			if (getConfiguredDbms() == REPOS_DB_ORACLE) {
				alterTableString = "alter table " + MY_TABLE_NAME + " modify name varchar(160)"; 
				ps.executeImmediate(alterTableString);
			}
			// For these dbms codes the column changes are done statement by statement in
			// alterSQLTableSchema rather than with a single alter statement.
			if (getConfiguredDbms() == REPOS_DB_SQL_SERVER || getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE ||  getConfiguredDbms() == REPOS_DB_INFORMIX ) {
				alterSQLTableSchema(ps);
			}
			if (getConfiguredDbms() == REPOS_DB_DB2) {
        		alterTableString = "alter table " + MY_TABLE_NAME + " alter name set data type varchar(160)";	
				ps.executeImmediate(alterTableString);
			}			
      }     
      version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));   
      version.update(ps);
      if (ps.inTransaction()) {
        ps.commit();
      }
    }
    catch (InterchangeExceptions e) {
      // Any failure is reported with the table name alone; the original message is not passed on,
      // and nothing here rolls back.
      throw new RepositoryException(msg.generateMsg(2006, 7, MY_TABLE_NAME));
    } finally {
      if (ps != null) {
        // clean up connection
        ps.release(); ps = null;
      }
    }
  }

	public void upgrade() throws RepositoryException {
		PersistentSession ps = null;
		ps = getConnection();
		upgrade(ps);		
	}    

    /**
     * Widens every text column to nvarchar. If any statement fails, it is reported as 2260 with
     * the table name and the exception text, and the statements already run are not undone here.
     */
    private void alterSQLTableSchema(PersistentSession ps) throws RepositoryException {
    	try {
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column version nvarchar(30)not null");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column description nvarchar(255)");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column configuredStatus nvarchar(6)");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column installDate nvarchar(30)");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column creationTime nvarchar(30)");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column lastModified nvarchar(30)");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column startExecutionTime nvarchar(30)");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column endExecutionTime nvarchar(30)");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column recurrenceFactor nvarchar(255)");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column isDelTransaction nvarchar(6)");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column packageName nvarchar(255)");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column parent nvarchar(255)");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column parentVersion nvarchar(30)");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column fromTemplate nvarchar(255)");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column messageRecipient nvarchar(255)");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column structureVersion nvarchar(30)not null");
			
			// Both indexes cover name, and CollabIndex2 also covers isTemplate. They are dropped
			// before those two columns are altered and are recreated right after, so they must
			// stay in this order.
			if (ps.existsIndex(null, MY_TABLE_NAME, "CollabIndex")) {
				ps.executeImmediate("Drop Index " + MY_TABLE_NAME + ".CollabIndex");
			}
			
			if (ps.existsIndex(null, MY_TABLE_NAME, "CollabIndex2")) {
				ps.executeImmediate("Drop Index " + MY_TABLE_NAME + ".CollabIndex2");
			}

			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column name nvarchar(160)not null");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column isTemplate nvarchar(6) not null");
			ps.executeImmediate("create unique clustered index CollabIndex on " + MY_TABLE_NAME + "(name)");
			ps.executeImmediate("create unique index CollabIndex2 on " + MY_TABLE_NAME + "(isTemplate, name)");
		} catch (Exception ex) {
			throw new RepositoryException(msg.generateMsg(2260, 7, MY_TABLE_NAME, ex.toString()));
		}		
    }

    public Enumeration getAllBusinessObjects() {
    // An empty enumeration is returned rather than null when no references are held.
    if (businessObjects == null) {
      CxVector temp = new CxVector(1);
      return temp.elements();
    }

    return businessObjects.elements();
  }

  /**
  * This method returns a business object reference representation given the busObjName.  A use of
  * this method may also be to use this business obj ref as a key.
  */ 
  public ReposBusinessObjectReference getSpecificBusinessObject(String name) throws RepositoryException {
    ReposBusinessObjectReference busObjRefHelper = null;

    if (isTraceEnabled()) {
      printTrace("Finding business object reference " + name);
    }

    CxVector errorParms;
    // No references have been loaded or added yet, so any name is reported as not found.
    if (businessObjects == null) {   
      errorParms = new CxVector(5);
      errorParms.addElement("");
		  errorParms.addElement("business object reference");
      errorParms.addElement(name);
      if (this instanceof ReposCollaboration)
        errorParms.addElement("collaboration");
      else
        errorParms.addElement("collaboration template");
      errorParms.addElement(getEntityName());
	    throw new ReposEntityNotFoundException(msg.generateMsg(2101, 6, errorParms));
    }

    String msgPrefix = null;
    if (this instanceof ReposCollaboration) {
      msgPrefix = "Collaboration ";
    }
    else {
      msgPrefix = "Collaboration template ";
    }
    msgPrefix = msgPrefix.concat("\"" + getEntityName() + "\": ");
    //Create a temporary for the get
    busObjRefHelper = new ReposBusinessObjectReference(getEntityName(), name, msgPrefix);

    // The lookup key is built through a temporary reference made from this entity name and the
    // given name, so it matches the key that addBusObjReference stored.
    ReposBusinessObjectReference busObjRefToReturn = 
      (ReposBusinessObjectReference) businessObjects.get(busObjRefHelper.getBusObjRefHashKey());
    if (busObjRefToReturn == null) {      
      errorParms = new CxVector(5);
      errorParms.addElement("");
      errorParms.addElement("business object reference");
      errorParms.addElement(name);
      if (this instanceof ReposCollaboration)
        errorParms.addElement("collaboration");
      else
        errorParms.addElement("collaboration template");
      errorParms.addElement(getEntityName());      
      throw new ReposEntityNotFoundException(msg.generateMsg(2101, 6, errorParms));
    }
    return busObjRefToReturn;
  }

  /**
  * This method returns a iternal representation of an empty bus obj (required for 'isNew' checking and other operations)
  * \ingroup retrieve
  */ 
  public ReposBusinessObjectReference createEmptyBusObjRef(String busObjName) throws RepositoryException {
    String msgPrefix = null;
    if (this instanceof ReposCollaboration) {
      msgPrefix = "Collaboration ";
    }
    else {
      msgPrefix = "Collaboration template ";
    }
    msgPrefix = msgPrefix.concat("\"" + getEntityName() + "\": ");

    return new ReposBusinessObjectReference(getEntityName(), busObjName, msgPrefix);
  }

  /**
   * addBusObjReference - Add a new business object reference; throws a RepositoryException if
   * the reference has no type or is already part of the collaboration definition.  Call the ReposBusinessObjectReference write 
   * method if you want to update....
   */
  public void addBusObjReference(ReposBusinessObjectReference busObjReference) throws RepositoryException {
    CxVector errorParms;

    if (isTraceEnabled(2)) {
      printTrace("Adding business object reference " + busObjReference.getEntityName() + " to " + getEntityName());
    }

    // The type check comes before the table is allocated, so a rejected reference leaves
    // businessObjects unchanged.
    if (busObjReference.getBusObjType() == null) {
      errorParms = new CxVector(4);
      errorParms.addElement(busObjReference.getEntityName());
      if (this instanceof ReposCollaboration)
        errorParms.addElement("collaboration");
      else
        errorParms.addElement("collaboration template");
      errorParms.addElement(getEntityName());    
      throw new RepositoryException(msg.generateMsg(2105, 6, errorParms));
    }

    // if this is the first then allocate the lists
    if (businessObjects == null) {	 
      businessObjects = new Hashtable(RepositoryEntity.REPOS_DEFAULT_HASH_TABLE_SIZE);
    }

    // A second reference with the same key is rejected (2108) rather than replacing the first.
    if (businessObjects.containsKey(busObjReference.getBusObjRefHashKey())) {
      errorParms = new CxVector(4);
      errorParms.addElement("");
		  if (this instanceof ReposCollaboration)
        errorParms.addElement("collaboration");
      else
        errorParms.addElement("collaboration template");
      errorParms.addElement(getEntityName());
      errorParms.addElement("business object reference");
      errorParms.addElement(busObjReference.getBusObjName());      
      throw new RepositoryException(msg.generateMsg(2108, 6, errorParms));
    }

    // Now - add & save the new business obj reference
    businessObjects.put(busObjReference.getBusObjRefHashKey(),busObjReference);
  
  }     
  /**
   * deleteBusObjReference - delete a business obj reference attached to this collaboration
   * and remove it from the database.
   * Note: connectorName is not used.
   */
  public void deleteBusObjReference (String connectorName, String busObjName) throws RepositoryException {
    ReposBusinessObjectReference helper = null;
		PersistentSession persistentSession = null;
    if (isTraceEnabled(4)) {
      printTrace("Deleting business object reference " + busObjName + " from " + getEntityName());
		}

    CxVector errorParms; 

    if (businessObjects == null) {
      errorParms = new CxVector(4);
      errorParms.addElement("");
		  errorParms.addElement("business object reference");
      errorParms.addElement(busObjName);
      if (this instanceof ReposCollaboration)
        errorParms.addElement("collaboration");
      else
        errorParms.addElement("collaboration template");
      errorParms.addElement(getEntityName());
      throw new ReposEntityNotFoundException(msg.generateMsg(2106, 6, errorParms));
	}

    String msgPrefix = null;
    if (this instanceof ReposCollaboration) {
      msgPrefix = "Collaboration ";
    }
    else {
      msgPrefix = "Collaboration template ";
    }
    msgPrefix = msgPrefix.concat("\"" + getEntityName() + "\": ");

    // Create a temporary for the retrieve
    helper = new ReposBusinessObjectReference(getEntityName(), busObjName, msgPrefix);

    // The entry is removed from the table before the database delete, and it is not put back if
    // that delete fails.
    ReposBusinessObjectReference objToDelete =
      (ReposBusinessObjectReference) businessObjects.remove(helper.getBusObjRefHashKey());
    
    if (objToDelete == null) {
      errorParms = new CxVector(4);
      errorParms.addElement("");
		  errorParms.addElement("business object reference");
      errorParms.addElement(busObjName);
      if (this instanceof ReposCollaboration)
        errorParms.addElement("collaboration");
      else
        errorParms.addElement("collaboration template");
      errorParms.addElement(getEntityName());
      throw new ReposEntityNotFoundException(msg.generateMsg(2106, 6, errorParms));
    }
		persistentSession = getConnection();
    // Remove all traces of this busobj reference from Flow table also
	  try {
      objToDelete.delete(persistentSession);
		  persistentSession.release();
	  }
  	catch (RepositoryException e) {
  		persistentSession.release();
  		  throw e;
  	}
    catch (Exception e) {
          persistentSession.release();
          errorParms = new CxVector(4);
          errorParms.addElement("");
          errorParms.addElement("business object reference");
          errorParms.addElement(busObjName);
          if (this instanceof ReposCollaboration)
            errorParms.addElement("collaboration");
          else
      errorParms.addElement("collaboration template");
          errorParms.addElement(getEntityName());
      
          throw new RepositoryException(msg.generateMsg(2120, 6, errorParms));
    } 
  }
  /** ***************************************************************************
   * mapFromVector method (From the DB) implemented by children
   */ 
  private void mapFromVector(CxVector fromVector) {
	// Not implemented here - implemented by derived classes
  }
  /**
   * mapToVector method (To put into DB) implemented by children
   * @return null
   */
  private CxVector mapToVector() {
    // Not implemented here - implemented by derived classes
    return null;
  }

  /**
   * Write all the business object references when the Hashtable businessObjects is non-null.
   */
  protected void writeBusObjReferences(PersistentSession ps) throws RepositoryException 
  {
    // When no references were ever loaded or added, nothing is written.
    if (businessObjects == null) {
      return;
	}

    Enumeration busObjEnum = businessObjects.elements();
    while (busObjEnum.hasMoreElements()) {
      ReposBusinessObjectReference busObjRef = (ReposBusinessObjectReference) busObjEnum.nextElement();
      busObjRef.write(ps);
    }
  }

  /** ****************************************************************************
   * For the given scenario name, this method returns a representation of that scenario
   */
  public ReposScenario getScenario(String name) throws RepositoryException {
    if (scenarios == null) {      
        throw new ReposEntityNotFoundException(msg.generateMsg(2102, 6,  getEntityName() + ": ", "scenario", name));
    }

    ReposScenario scenario = (ReposScenario) scenarios.get(name);
    if (scenario == null) {      
      throw new ReposEntityNotFoundException(msg.generateMsg(2102, 6,  getEntityName() + ": ", "scenario", name));
    }

    return scenario;
  }  

  //returns a Enumeration of Scenarios through which we can get all scenarios
  public Enumeration getAllScenarios () {
    CxVector emptyEnum = new CxVector(1);
    if (scenarios == null) {
        return emptyEnum.elements();
    }

    return scenarios.elements();
  }  

  /**
  * This method gets all collaboration names for a given template name from the database
  */ 
  public Enumeration getCollabNamesByTemplate( String templateName ) throws RepositoryException {
    PersistentSession persistentSession = null;
    CxVector parms = new CxVector(2);
    CxVector returnVect = null;
    CxVector returnVect2 = new CxVector();

    
    persistentSession = getConnection();

    try {
			parms.addElement(templateName);
			// The flag is always "false", so only collaborations created from the template are
			// listed, never templates.
			parms.addElement("false");
			persistentSession.doService(NAME_RETRIEVAL_ON_TEMPLATENAME, parms);

			while (persistentSession.hasMoreElements()) {
	  			returnVect = (CxVector) persistentSession.nextElement();
	  			returnVect2.add(returnVect.elementAt(0));
	  		}
	  		
    } catch (Exception e) {
      	CxVector errorParms = new CxVector(2);
      	errorParms.addElement("Collaborations");
      	if (e instanceof InterchangeExceptions)
			errorParms.addElement(e.getMessage());
      	else
			errorParms.addElement(e.toString());
      	throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
    }  finally    {
      // clean up connection
	  persistentSession.release();
    }    
    return returnVect2.elements();
  }
  
  /**
  * Do the update of all the scenario in the Hashtable when the Hashtable 
  * scenarios is non-null.
  */
  protected void writeScenarios(PersistentSession ps) throws RepositoryException 
  {
    if (scenarios == null) {
      return;
	}

    Enumeration enumeration = scenarios.elements();
    while (enumeration.hasMoreElements()) {
      ReposScenario scenario = (ReposScenario) enumeration.nextElement();
      scenario.update(ps);
	  // For a clone, each scenario's model is also copied under this entity's name after it is
	  // updated.
	  if(isClone)
		  scenario.copyModel(getEntityName());
  }
  }

  /**
  * This method returns a internal representation of an empty scenario (required for 'isNew' checking and other operations)
  * \ingroup retrieve
  */ 
  public ReposScenario createEmptyScenario (String name) throws RepositoryException {
    String msgPrefix = null;
    if (this instanceof ReposCollaboration) {
      msgPrefix = "Collaboration ";
    }
    else {
      msgPrefix = "Collaboration template ";
    }

    return new ReposScenario(getEntityName(), name, msgPrefix + getEntityName() + ": ");
  }

  public void addScenario (ReposScenario scenario) throws RepositoryException {
    // if this is the first then allocate the lists
    if (scenarios == null) {
      scenarios =  new Hashtable(RepositoryEntity.REPOS_DEFAULT_HASH_TABLE_SIZE);
    }

    // Scenarios are keyed by their entity name, and a second scenario with the same name is
    // rejected (2107).
    if (scenarios.containsKey(scenario.getEntityName())) {
      throw new RepositoryException(msg.generateMsg(2107, 6, getEntityName() + ": ", "scenario", scenario.getEntityName()));
    }

    scenarios.put(scenario.getEntityName(), scenario);
  }

  public void deleteScenario (String name) throws RepositoryException {
    PersistentSession persistentSession = null;

    if (scenarios == null) {
      throw new ReposEntityNotFoundException(msg.generateMsg(2109, 6, getEntityName() + ": ", "scenario", name));
    }

    // The scenario leaves the table before its database delete, and it is not put back if that
    // delete fails. A RepositoryException is rethrown as it is; any other failure becomes 2159.
    ReposScenario scenario = (ReposScenario) scenarios.remove(name);
    if (scenario == null) {
      throw new ReposEntityNotFoundException(msg.generateMsg(2109, 6,  getEntityName() + ": ", "scenario", name));
    }

	// set up a persistent session
	persistentSession = getConnection();
	try {
		// Removes scenario entry and blobs.
		scenario.delete(persistentSession);
	}
	catch (RepositoryException e) {
		persistentSession.release();
		throw e;
	}
	catch (Exception e) { 
          String errorObj = null;
		  CxVector errorParms = new CxVector(4);
		  persistentSession.release();
		  errorParms.addElement(name);
		  if (this instanceof ReposCollaboration)
			   errorObj = "Collaboration ";
		  else
			   errorObj = "Collaboration template ";
		  errorParms.addElement(errorObj);
		  errorParms.addElement(getEntityName());
		  errorParms.addElement(e.toString());
		  throw new RepositoryException(msg.generateMsg(2159, 6, errorParms));
      } 
	persistentSession.release();
	}

  /**
   * When no scenarios are held, this does nothing, so only scenarios already in memory are
   * deleted.
   */
  public void deleteAllScenarios (PersistentSession ps) throws RepositoryException 
  {
    if (scenarios == null) {
      return;
	}

    Enumeration enumeration = scenarios.elements();
    while (enumeration.hasMoreElements()) {
      ReposScenario scenario = (ReposScenario) enumeration.nextElement();
      scenario.delete(ps);
  }
  }

  // This method is used by the add and clone code for 
	// collaborations and templates to change the embedded objects
	// due to the name change.
  protected final void changeEmbeddedObjectOwnership(String newName) 
    throws RepositoryException {

    // businessObjects, scenarios and properties must all be non-null before this is called,
    // because their elements() are enumerated without a null check. The message prefix is built
    // from the current entity name, not from newName.
    String msgPrefix = null;
    if (this instanceof ReposCollaborationTemplate) {
      msgPrefix = new String("Collaboration template \"" + getEntityName() +"\"");
    }
    else {
      msgPrefix = new String("Collaboration \"" + getEntityName() +"\"");
    }

   // First fudge the Key on the BUSOBJREF.  The constructor sets the key of the embedded get method instantiations
   // to the name of the old template or collaboration.  Otherwise would turn into a write...
    Enumeration busObjsEnum = getBusinessObjects().elements();
    while (busObjsEnum.hasMoreElements()) {
      ReposBusinessObjectReference busObjRef = (ReposBusinessObjectReference) busObjsEnum.nextElement();
      if (isTraceEnabled(7)) {
        printTrace("Changing business object reference ownership on " + busObjRef.getEntityName() + 
          " to " + getEntityName());
      }
      // Must be explicitly set for embedded objects to work properly (set isNew, set key, set msg)
      busObjRef.setIsNewObject(true);
      busObjRef.setKey(newName);

      // performing transfer ownership for all verb types
      busObjRef.transferVerbOwnership (newName);
      if (this instanceof ReposCollaborationTemplate) {
        busObjRef.setMsgPrefix(msgPrefix);
      }
      else {
        busObjRef.setMsgPrefix(msgPrefix);
      }	
    }

    Enumeration scenariosEnum = getScenarios().elements();
    while (scenariosEnum.hasMoreElements()) {
      ReposScenario scenario = (ReposScenario) scenariosEnum.nextElement();
        if (isTraceEnabled(7)) {
          printTrace("Changing scenario object reference ownership on " + scenario.getEntityName() + 
            " to " + newName);
        }
      // The same re-keying is applied to scenarios. The blob is flagged as existing, and the
      // properties are moved to newName.
      scenario.setIsNewObject(true);
      scenario.setKey(newName);
	  scenario.setBlobExists(true);
	  scenario.transferProperties(newName);
        scenario.setMsgPrefix(msgPrefix);
  }

    // Now fudge the keys for the property.
    Enumeration propEnum = getProperties().elements();
    while (propEnum.hasMoreElements()) {
      ReposProperty property = (ReposProperty) propEnum.nextElement();
      if (isTraceEnabled(7)) {
        printTrace("Changing property ownership on " + property.getEntityName() + " to " + newName);
      }
      // The owner type passed to changeOwnerShip is 1 for a collaboration and 2 for anything else.
      if (this instanceof ReposCollaboration)
        property.changeOwnerShip(newName, 1);			
      else
        property.changeOwnerShip(newName, 2);			
    } 
  }

  private void deleteAllSchedules(PersistentSession ps) throws RepositoryException {
   ReposScheduleEntry reposSchedule = new ReposScheduleEntry();
    // the collab version is passed as well
   reposSchedule.deleteAll(ps, 1, getEntityName(), getEntityVersion().toString());
  }



  /** *************************************************************************
   * getDescription method.
   * @return java.lang.String
   */
  public String getDescription() {
    // Callers always get a string here, "" when no description is set.
    if (description == null)
      return "";
    return description;
  }

  public void setDescription(String newDescription) {
    description = newDescription;
    dirty = true;
  }

  public String getInstallDate() {
    return installDate;
  }

  public void setInstallDate(String newInstallDate) {
    installDate = newInstallDate;
    dirty = true;
  }

  public int getMaxTranLevel() {
    return maxTranLevel;
  }

  public void setMaxTranLevel(int newMaxTranLevel) {
    maxTranLevel = newMaxTranLevel;
    dirty = true;
  }

  public String getCreationTime() {
    return creationTime;
  }

  public void setCreationTime(String newCreationTime) {
    creationTime = newCreationTime;
    dirty = true;
  }

  public String getLastModified() {
    return lastModified;
  }

  public void setLastModified(String newLastModified) {
    lastModified = newLastModified;
    dirty = true;
  }

  public String getStartExecutionTime() {
    return startExecutionTime;
  }

  public void setStartExecutionTime(String newStartExecutionTime) {
    startExecutionTime = newStartExecutionTime;
    dirty = true;
  }

  public String getEndExecutionTime() {
    return endExecutionTime;
  }

  public void setEndExecutionTime(String newEndExecutionTime) {
    endExecutionTime = newEndExecutionTime;
    dirty = true;
  }

  public String getRecurrenceFactor() {
    return recurrenceFactor;
  }

  public void setRecurrenceFactor(String newRecurrenceFactor) {
    recurrenceFactor = newRecurrenceFactor;
    dirty = true;
  }

  public boolean getIsDelegatedTransaction() {
    return isDelegatedTransaction;
  }

  public void setIsDelegatedTransaction(boolean value) {
    isDelegatedTransaction = value;
    dirty = true;
  }

  public String getPackageName() {
    return packageName;
  }

  public void setPackageName(String val) {
    packageName = val;
    dirty = true;
  }

  public String getParent() {
    return parent;
  }

  public void setParent(String val) {
    parent = val;
    dirty = true;
  }

  public int getTraceLevel() {
    return traceLevel;
  }

  public void setTraceLevel(int val) {
    traceLevel = val;
    dirty = true;
  }

  public int getSyncValue() { return m_inSync; }

  /**
   * m_inSync is a bit set. POPULATED is bit 1 and COMPILED is bit 2, and OUT_OF_SYNC means neither
   * bit is set. For example, 0 becomes 1 after setSyncPopulated and 3 after setSyncCompiled, and
   * both isPopulated and isCompiled then return true.
   */
  protected boolean isOutOfSync() {
    return ( m_inSync == OUT_OF_SYNC );
  }

  /**
   * This clears both bits at once; the value returns to 0.
   */
  protected void setSyncOut() {
    m_inSync = OUT_OF_SYNC;
    dirty = true;
  }

  protected boolean isPopulated() {
    return ( (m_inSync & POPULATED) == POPULATED );
  }

  protected void setSyncPopulated() {
    m_inSync |= POPULATED;
    dirty = true;
  }

  protected boolean isCompiled() {
    return ( (m_inSync & COMPILED) == COMPILED );
  }

  public void setSyncCompiled() {
    m_inSync |= COMPILED;
    dirty = true;
  }

  public String getMessageRecipient() {
    return messageRecipient;
  }

  public void setMessageRecipient(String val) {
    messageRecipient = val;
    dirty = true;
  }

  /*
   * Returns null if no parent version has been set.
   */
  public String getParentVersion() {
    if (parentVersion == null) {
      return null;
    }
    return parentVersion.toString();
  }

  /*
   * The version string is validated by the CxVersion constructor; invalid or null
   * values are ignored.
   */
  public void setParentVersion (String val) {
    // A null or malformed value leaves both parentVersion and dirty unchanged.
    if (val != null) {
      try {
        parentVersion = new CxVersion(val);
        dirty = true;
      } catch (CxVersionFormatException e) {}
    }
  }
  //Accessors used by java widget
  protected Hashtable getProperties() {
    return properties;
  }

  protected void setProperties(Hashtable newProperties) {
    properties = newProperties;
  }

  protected Hashtable getBusinessObjects() {
    return businessObjects;
  }

  protected void setBusinessObjects(Hashtable newBusinessObjects) {
    businessObjects = newBusinessObjects;
  }

  protected Hashtable getScenarios() {
    return scenarios;
  }

  protected void setScenarios(Hashtable newScenarios) {
    scenarios = newScenarios;
  }

  protected void setIsClone(boolean val) {
  	isClone = val;
  }
  
  protected boolean getIsClone() {
  	return isClone;
  }
  
  public Range getTranRange() throws RepositoryException  {
     return CollaborationGroup.getGroupTranRange(getEntityName());
  }

  /**
  * Negotiate the transaction range with the connector that is passed in.  This method will check
  * both the connector and the collab to make sure that the range that is applied is within both.
  * \ingroup migrate \ingroup connectors
  */
  public Range negotiateTranRangeWithConn(String connectorName) 
  throws RepositoryException  
  {
    // The connector's range always starts at 0. For example, a connector whose maximum supported
    // level is 2 gives Range(0, 2), which is then combined with this collaboration's group range.
    ReposConnector helper = new ReposConnector();
    ReposConnector reposConnector = helper.retrieve(connectorName);

    //Create the connector compatibility ranges
    Range connectorRange = new Range(0, reposConnector.getMaxTranLevelSupported());
    Range negotiatedRange = new Range(this.getTranRange(), connectorRange);
    return negotiatedRange;
  }

  public Range negotiateTranRangeWithCollab(String collaborationName) throws RepositoryException  {
    Range negotiatedRange = new Range(this.getTranRange(), CollaborationGroup.getGroupTranRange(collaborationName));
    return negotiatedRange;
  }


  public final String getMsgFile() {
    return getMsgFileContent();
  }

  public String toXML() throws RepositoryException {
    return "";
  }

  /**
   * Return the current structure version for this object
   */
  public CxVersion getStructureVersion() {
    if (m_structureVersion == null) {
      return super.getStructureVersion();
    }
    else {
      return m_structureVersion;
    }
  }  


}
