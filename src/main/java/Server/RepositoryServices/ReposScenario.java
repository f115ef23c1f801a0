/*
 * Persists scenarios, each identified by an owner key and a name, as rows of the CxReposScenarios
 * table, and pairs each one with a ModelScenario and a set of properties. Rows come in through
 * mapFromVector, which the CxVector constructor calls, and go out through mapToVector for inserts
 * or the update statement for changes. The isNewObject flag chooses between insert and update, and
 * the dirty flag lets update skip unchanged objects. The load and retrieve methods read rows with
 * one accessor, then load properties and the model for each scenario. createSchema and upgrade
 * build or migrate the table for the configured database type and record the schema version.
 */
package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.DuplicateAccessorException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.CxSqlNull;
import PrineVel.PersistentServices.PersistentSession;

import Model.ModelScenario;

import com.ibm.btools.entity.Collaboration.scenario;
import com.ibm.btools.orion.XmlEntity;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Repository entity that persists a scenario belonging to an owner object
 * in the CxReposScenarios table.
 */
public class ReposScenario extends ReposEntityWithProperties {

	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
    /**
     * Owner object id; it fills the id column and, together with the entity name, is the key of
     * the unique index.
     */
    private String key;
    private String description;
    private byte[] content;
    /**
     * True until the row has been inserted; write inserts while it is set and updates otherwise,
     * and changeOwnerShip sets it again so that the next write inserts a row under the new owner.
     */
    private boolean isNewObject = false;
    private boolean blobExists = false;
    private boolean blobAlreadyWritten = false;

    /**
     * Schema version stored in the version table; createSchema rewrites the stored value when it
     * differs, and upgrade migrates when the stored value compares lower.
     */
    private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";
    private static final String MY_TABLE_NAME = "CxReposScenarios";
    private static final String MY_BLOB_NAME = "ScenarioContent";
    /**
     * Static, so the value is shared by every instance; only initSpecialAccessors assigns it,
     * which the no-arg constructor does not call, and getAllNames reads it.
     */
    private static String NAME_RETRIEVAL;
    private static String NAME_RETRIEVAL_ACCESSOR;

    /**
     * Records that escapeQuotes has already been applied to description, so a second write or
     * update does not escape the stored text again; setDescription does not clear it.
     */
    private boolean hasDescBeenEscaped = false;

    /**
     * Loaded model for this scenario; it stays null until createEmptyModelScenario,
     * loadModelScenario or copyModel assigns it, and delete removes it only when it is set.
     */
    private ModelScenario model;

    /**
     * Sets up only the regular accessors and leaves the object type and the name-retrieval
     * accessor unset.
     */
    public ReposScenario() {
        super();

        initAccessors();
    }

    public ReposScenario(String msgPrefix) {
        super();

        this.setReposObjType(REPOS_SCENARIOS);
        this.msgPrefix = msgPrefix;
        initAccessors();
		initSpecialAccessors();

    }

    /**
     * Builds a scenario that is not yet stored, so its first write inserts a row instead of
     * updating one.
     */
    public ReposScenario(String key, String name, String msgPrefix) {
        super();

        
        if (isTraceEnabled(5))
            printTrace("Scenario " + name + " for object " + key + " created");
        

        this.setReposObjType(REPOS_SCENARIOS);
        isNewObject = true;
        this.setEntityName(name);
        this.key = key;
        this.msgPrefix = msgPrefix;

        initAccessors();
		initSpecialAccessors();

    }

    /**
     * Builds a scenario from one result row; isNewObject stays false, so a later write updates
     * that row.
     */
    public ReposScenario(CxVector fromVector, String msgPrefix)
        throws RepositoryException
    {
        super();

        this.setReposObjType(REPOS_SCENARIOS);
        this.msgPrefix = msgPrefix;
        initAccessors();
		initSpecialAccessors();
        mapFromVector(fromVector);

    }

    /**
     * Initializes the table name, the accessor names and the SQL queries
     * used by this ReposScenario instance.
     */
    
    public final void initAccessors() {
        // RETRIEVE and PREDICATE_RETRIEVE are accessor names, and the SQL they stand for is set in
        // the matching *_ACCESSOR fields.
        myTableName = MY_TABLE_NAME;
        RETRIEVE = "Scenario Retrieve";
        PREDICATE_RETRIEVE = "Scenario PredRetrieve";

        RETRIEVE_ACCESSOR = "select * from CxReposScenarios where id = ?";
        // Placeholders are bound name first, then id, which is why retrieve(key, name) adds name
        // before key.
        RETRIEVE_ACCESSOR_WITH_PREDICATE = "select * from CxReposScenarios where name = ? and id = ?";
        updateQuery =
            "update CxReposScenarios set description = ?, content = ? where id = ? and name = ?";
        // The five values are bound in column order (id, name, version, description, content),
        // which is the order mapToVector builds.
        writeQuery = "insert into CxReposScenarios values (?, ?, ?, ?, ?)";
        deleteQuery = "delete from CxReposScenarios where id = ? and name = ?";
 
    }
	
	public final void initSpecialAccessors() {

		 NAME_RETRIEVAL = "ScenRetrieveName";
		 NAME_RETRIEVAL_ACCESSOR = "select name from CxReposScenarios";
	}

    public void registerSpecialAccessors(PersistentSession ps)
        throws RepositoryException
    {
      
    }

    /**
     * This method creates the SQL table that stores the information about
     * scenario objects and records the table version.
     *
     * @param ps
     *            the PersistentSession to create the schema against.
     * @exception RepositoryException
     *                when a database error occurred or the configured
     *                database type is not supported.
     */
    
    public final void createSchema(PersistentSession ps)
        throws RepositoryException
    {
        if (isTraceEnabled(5))
            printTrace("Creating schema for table " + MY_TABLE_NAME);

        // Each supported database gets the same five columns and a unique index on (id, name), so
        // no owner can have two scenarios with the same name; only the column types and the index
        // syntax differ.
        if ((this.getConfiguredDbms() == REPOS_DB_SQL_SERVER)
            || (this.getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE))
        {
            try {
        		ps.executeImmediate(
        				"create table CxReposScenarios (id nvarchar(160)not null, "
        				+ "name nvarchar(160)not null, "
        				+ "version nvarchar(30) not null, "
        				+ "description nvarchar(255) null, "
        				+ "content nvarchar(255) null)");
        		ps.executeImmediate("create unique clustered index ScenarioIndex " +
                                "on CxReposScenarios(id, name)");
            } catch (InterchangeExceptions e) {
                throw new RepositoryException(
                    msg.generateMsg(2006, 7,
                        e.getMessage()));
            }
        } else if (this.getConfiguredDbms() == REPOS_DB_ORACLE) {
            try {
            	ps.executeImmediate(
				"create table CxReposScenarios (id varchar(160)not null, "
				+ "name varchar(160)not null, "
				+ "version varchar(30) not null, "
				+ "description varchar(255) null, "
				+ "content varchar(255) null)");
                ps.executeImmediate("create unique index ScenarioIndex " +
                                "on CxReposScenarios(id, name)");
            } catch (InterchangeExceptions e) {
                throw new RepositoryException(
                    msg.generateMsg(2006, 7,
                        e.getMessage()));
            }
        } 
	        else if (this.getConfiguredDbms() == REPOS_DB_DB2) 
	        {
		    try {
		    	ps.executeImmediate(
		    			"create table CxReposScenarios (id varchar(160)not null, "
		    			+ "name varchar(160)not null, "
		    			+ "version varchar(30) not null, "
		    			+ "description varchar(255) , "
		    			+ "content varchar(255))");
		        ps.executeImmediate("create unique index ScenarioIndex " +
		                        "on CxReposScenarios(id, name) cluster allow reverse scans");
		    } catch (InterchangeExceptions e) {
		        throw new RepositoryException(
		            msg.generateMsg(2006, 7,
		                e.getMessage()));
		    }
	      } else if (this.getConfiguredDbms() == REPOS_DB_INFORMIX) {

	        try {
	        	ps.executeImmediate(
	        			"create table CxReposScenarios (id varchar(160)not null, "
	        			+ "name varchar(160)not null, "
	        			+ "version varchar(30) not null, "
	        			+ "description varchar(255) null, "
	        			+ "content varchar(255) null)");
	            ps.executeImmediate("create unique cluster index ScenarioIndex " +
	                            "on CxReposScenarios(id, name)");
	        } catch (InterchangeExceptions e) {
	            throw new RepositoryException(
	                msg.generateMsg(2006, 7,
	                    e.getMessage()));
	        }
	    } else {
			// Any other configured database type is rejected before the version is recorded.
			throw new RepositoryException(msg.generateMsg(
					2139, 6));				
		}
        ReposVersion versionHelper = 
            new ReposVersion(MY_TABLE_NAME, REPOSITORY_VERSION_NUMBER);
        // The version accessors must be registered on this session before retrieve and write can
        // use them.
        versionHelper.registerAccessors(ps);

        try {
            //////////////////////////////////////////////////////////////////////
            // Done building tables, now we write in the version number.        //
            //////////////////////////////////////////////////////////////////////
            ReposVersion version = 
                versionHelper.retrieve(ps, MY_TABLE_NAME);

            // A stored version that differs in either direction is replaced, so after createSchema
            // the table always records 4.2.0.
            if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) != 0) {
                //////////////////////////////////////////////////////////////////
                //                 Version number doesn't match.                //
                //////////////////////////////////////////////////////////////////
                version.delete(ps);
                versionHelper.write(ps);
            }

        } catch (ReposEntityNotFoundException e) {
            // No version row yet, as on a first install, so one is written.
            versionHelper.write(ps);
        }
    }

    /**
     * Builds the XML form from the name, version, description and property set; getDescription
     * turns a null description into an empty string.
     */
    protected final scenario toXmlObject() {
        scenario xs = new scenario();

        ((XmlEntity) xs.name).setValue(getEntityName());
        ((XmlEntity) xs.version).setValue(getEntityVersion().toString());
        ((XmlEntity) xs.description).setValue(getDescription());
        xs.propertySet = toXmlPropertySet();

        return xs;
    }

    /*
     * This method retrieves the scenarios associated with the given
     * object ID.
     *
     * @param key the object whose scenarios are to be retrieved.
     * @param targetHash The Hashtable of retrieved entities, indexed by
     * scenario name.
     */
    public final void load(String key, Hashtable targetHash)
        throws RepositoryException
    {
        // Passing a null session makes the four-argument load open its own connection and release
        // it afterwards.
        load(null, key, targetHash);
    }

    /*
     * This method retrieves the scenarios associated with the given
     * object ID.
     *
     * @param key the object whose scenarios are to be retrieved.
     * @param targetHash The Hashtable of retrieved entities, indexed by
     * scenario name.
     */
    public final void load(
        PersistentSession ps,
        String key,
        Hashtable targetHash)
        throws RepositoryException
    {
        load(ps, key, targetHash, true);
    }

    /**
     * Reads every row for key into targetHash, keyed by scenario name, then loads properties and,
     * when loadDiagrams is set, the model for every value in targetHash, including entries that
     * were there before the call.
     */
    protected final void load(
        PersistentSession persistentSession,
        String key,
        Hashtable targetHash,
        boolean loadDiagrams)
        throws RepositoryException
    {
        Iterator _innerIterator;

        CxVector errorParms =
            new CxVector(3);
        ReposScenario newScenario;
        errorParms.addElement(msgPrefix + ": ");
        errorParms.addElement("scenarios");

        // The session is released in the finally block only when this method opened it; a session
        // supplied by the caller stays open.
        boolean localPS = (persistentSession == null);

        CxVector parms = new CxVector(1);
        // Single bind value for the id placeholder of the RETRIEVE query.
        parms.addElement(key);
        
        if (isTraceEnabled())
            printTrace("Retrieving scenarios for " + key);
        
        
        if (localPS)
            persistentSession = getConnection();

        try {
            persistentSession.doService(RETRIEVE, parms);
            while (persistentSession.hasMoreElements()) {
                newScenario =
                    new ReposScenario(
                        (CxVector) persistentSession.nextElement(),
                        msgPrefix);
                
                if (isTraceEnabled())
                	printTrace("Loading "
                		+ newScenario.getEntityName()
                		+ ","
                		+ " for object "
                		+ key);  
                
                //
                // First check for duplicate names.
                //
                if (targetHash.containsKey(newScenario.getEntityName())) {
                    //////////////////////////////////////////////////////////////
                    //        Find the name of the inconsistent element.       //
                    //////////////////////////////////////////////////////////////

                    errorParms.addElement(newScenario.getEntityName());
                    throw (
                        new RepositoryException(
                            msg.generateMsg(
                                2103,
                                6,
                                errorParms)));
                }

                //
                // Put the new scenario into a cache for later retrieval, 
                // indexed by scenario name.
                //
                targetHash.put(newScenario.getEntityName(), newScenario);
            }
			// This second pass runs only after all rows have been read from the session, and it
			// uses the same session to load properties.
			_innerIterator = targetHash.values().iterator();
			while (_innerIterator.hasNext()) {
				newScenario = (ReposScenario) _innerIterator.next();
				newScenario.loadProperties(persistentSession, msgPrefix,
						newScenario.getEntityName());
				                
				if (loadDiagrams) {
					newScenario.loadBlobs(msgPrefix, newScenario.getEntityName());
				}
            }

        } catch (InterchangeExceptions e) {
            // Both catch blocks build the same message 2135, differing only in whether the
            // exception message or its toString is reported.
            errorParms = new CxVector(4);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("scenarios");
            errorParms.addElement(e.getMessage());
            throw (new RepositoryException(msg.generateMsg(
                        2135,
                        6,
                        errorParms)));
        } catch (Exception e) {
            errorParms = new CxVector(4);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("scenarios");
            errorParms.addElement(e.toString());
            throw (new RepositoryException(msg.generateMsg(
                        2135,
                        6,
                        errorParms)));
        } finally {
            if (localPS)
                persistentSession.release();
        }

    }

    /*
     *	Load the model scenario for this object.
     */
    private final void loadBlobs(String msgPrefix, String ownerObj)
        throws RepositoryException
    {

        
        
		loadModelScenario();
        
    }

    /**
     * Not supported for scenarios; always returns null.
     */
    public final Enumeration retrieve() throws RepositoryException {
    	// Always returns null and queries nothing.
    	return null;
    }

    /**
     * This method retrieves the scenarios associated with the given
     * ID.
     *
     * @param key the object whose scenarios are to be retrieved.
     */
    public final Enumeration retrieve(String key)
        throws RepositoryException
    {
        PersistentSession persistentSession = null;
        CxVector parms = new CxVector(1);
        CxVector returnVec = new CxVector();
        ReposScenario newScenario;
        CxVector errorParms;
        parms.addElement(key);
        
        if (isTraceEnabled())
            printTrace("Retrieving scenario for " + key);
        
    
        persistentSession = getConnection();

        try {
            persistentSession.doService(RETRIEVE, parms);
            while (persistentSession.hasMoreElements()) {
                newScenario =
                    new ReposScenario(
                        (CxVector) persistentSession.nextElement(),
                        msgPrefix);
                
                if (isTraceEnabled())
                    printTrace("Retrieving "
                    		 + newScenario.getEntityName()
                    		 + ","
                    		 + " for object "
                    		 + key);  

                newScenario.loadProperties(msgPrefix, newScenario.getEntityName());
				newScenario.loadBlobs(msgPrefix, newScenario.getEntityName());
                returnVec.addElement(newScenario);
            }
            persistentSession.release();
            return returnVec.elements();
        } catch (InterchangeExceptions e) {
            errorParms = new CxVector(4);
            persistentSession.release();
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("scenarios");
            errorParms.addElement(e.getMessage());
            throw (new RepositoryException(msg.generateMsg(
                        2135,
                        6,
                        errorParms)));
        } catch (Exception e) {
            errorParms = new CxVector(4);
            persistentSession.release();
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("scenarios");
            errorParms.addElement(e.toString());
            throw (new RepositoryException(msg.generateMsg(
                        2135,
                        6,
                        errorParms)));
        }
    }

    /**
     * This method retrieves a single scenario associated with the
     * given ID and name.
     *
     * @param key the object whose scenario is to be retrieved.
     * @param name the name of the scenario to be retrieved.
     *
     * @exception ReposEntityNotFoundException when a scenario with
     * the given name cannot be found in the repository.
     *
     */
    public final ReposScenario retrieve(String key, String name)
        throws RepositoryException
    {
        PersistentSession persistentSession = null;
        CxVector parms = new CxVector(2);
        CxVector returnVec = new CxVector();
        ReposScenario newScenario;
        CxVector errorParms;
        // Order matters: the predicate query reads name = ? and id = ?.
        parms.addElement(name);
        parms.addElement(key);
        
        if (isTraceEnabled())
        printTrace("Retrieving scenario " + name + " for " + key);
       

        persistentSession = getConnection();

        try {
            persistentSession.doService(PREDICATE_RETRIEVE, parms);
            if (persistentSession.hasMoreElements()) {
                newScenario =
                    new ReposScenario(
                        (CxVector) persistentSession.nextElement(),
                        msgPrefix);
                
                if (isTraceEnabled())
                    printTrace("Retrieving "
                    		 + newScenario.getEntityName()
                    		 + ","
                    		 + " for object "
                    		 + key);

                newScenario.loadProperties(msgPrefix, newScenario.getEntityName());
                newScenario.loadBlobs(msgPrefix, newScenario.getEntityName());



                // The duplicate error is thrown inside the try, so it reaches the caller wrapped
                // as message 2118 by the general catch.
                if (persistentSession.hasMoreElements()) {
                    //////////////////////////////////////////////////////////////
                    //                     Severe problem here.                //
                    // There is more than one scenario with the same name       //
                    // registered with the same owner object.                   //
                    //////////////////////////////////////////////////////////////

                    errorParms = new CxVector(3);
                    persistentSession.release();
                    errorParms.addElement("scenario");
                    errorParms.addElement(name);
                    throw (new RepositoryException(msg.generateMsg(
                                2103,
                                6,
                                errorParms)));
                } else
                    persistentSession.release();

                return (newScenario);
            } else {
                //////////////////////////////////////////////////////////////////
                //               The scenario has not been found.                //
                //////////////////////////////////////////////////////////////////
                errorParms = new CxVector(3);
                persistentSession.release();
                errorParms.addElement(key);
                errorParms.addElement("scenario");
                errorParms.addElement(name);
                throw (new ReposEntityNotFoundException(msg.generateMsg(
                            2102,
                            6,
                            errorParms)));
            }
        } catch (ReposEntityNotFoundException e) {
            throw e;
        } catch (InterchangeExceptions e) {
            persistentSession.release();
            errorParms = new CxVector(4);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("scenario");
            // Reports the name of this helper instance, not the requested name.
            errorParms.addElement(getEntityName());
            errorParms.addElement(e.getMessage());
            throw (new RepositoryException(msg.generateMsg(
                        2118,
                        6,
                        errorParms)));
        } catch (Exception e) {
            persistentSession.release();
            errorParms = new CxVector(4);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("scenario");
            errorParms.addElement(getEntityName());
            errorParms.addElement(e.toString());
            throw (new RepositoryException(msg.generateMsg(
                        2118,
                        6,
                        errorParms)));
        }
    }

    /**
     * write and update call each other only in opposite states of isNewObject, so neither call
     * loops: a stored object goes to update, and a new one is inserted and then marked as stored.
     */
    protected final void write(PersistentSession ps)
        throws RepositoryException
    {
        try {
            if (isNewObject == false) {
                update(ps);
            } else {
                if (isTraceEnabled(2))
                	printTrace("Writing scenario "
                		 + getEntityName()
                		 + " for object "
                		 + key);
               
                ps.executeImmediate(writeQuery, mapToVector());
                // Cleared only after the insert succeeds, so a failed insert is tried again as an
                // insert on the next write.
                isNewObject = false;
            }
        } catch (RepositoryException e) {
            //////////////////////////////////////////////////////////////////////
            //                 This is a problem, we rethrow.                     //
            //////////////////////////////////////////////////////////////////////
            throw (e);
        } catch (InterchangeExceptions e) {
            CxVector errorParms = new CxVector(4);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("scenario");
            errorParms.addElement(getEntityName());
            errorParms.addElement(e.getMessage());
            throw (new RepositoryException(msg.generateMsg(
                        2118,
                        6,
                        errorParms)));
        }
    }

    /*
     * Update a repository scenario.
     */
    public final void update(PersistentSession ps)
        throws RepositoryException
    {
        //////////////////////////////////////////////////////////////////////
        //                         Update or write                          //
        // If this scenario is new to the repository, then we need to   //
        // write it, even if the update method is called.                   //
        //////////////////////////////////////////////////////////////////////

        if (isNewObject) {
            write(ps);
            return;
        }

        //////////////////////////////////////////////////////////////////////
        //         Return if no updates have been made.                     //
        //////////////////////////////////////////////////////////////////////
        if (dirty == false) {
            return;
        }

        if (isTraceEnabled(3))
            printTrace("Updating scenario "
            		   + getEntityName()
            		   + " for object "
            		   + key);
        
        CxVector parms = new CxVector();
        // Unlike mapToVector, an empty description is sent as an empty string here, and only null
        // becomes SQL NULL.
        if (description == null)
            parms.addElement(new CxSqlNull(5));
        else {
			//
			// preventing the special SQL character '
			//
			if (hasDescBeenEscaped == false) {
				description = escapeQuotes(description);
				hasDescBeenEscaped = true;
			}
			parms.addElement(description);
		}

        // The content column is always overwritten with a single space, so content set through
        // setContent is not written by this statement.
        parms.addElement(" ");

        // Bound to the where clause as id then name; after setKey or a rename, the row matched is
        // the one under the new values.
        parms.addElement(key);
        parms.addElement(getEntityName());
        CxVector errorParms;
        try {
            ps.executeImmediate(updateQuery, parms);
            // Zero rows updated means no row has this id and name; the transaction is rolled back
            // and message 2114 is raised, or message 2003 when the rollback itself fails.
            if (ps.getUpdateCount() <= 0) {
                //////////////////////////////////////////////////////////////////
                //Oops, we couldn't find the element that we just retrieved.
                //////////////////////////////////////////////////////////////////

                try {
                    errorParms = new CxVector(4);
                    ps.rollback();
                    errorParms.addElement(msgPrefix + ": ");
                    errorParms.addElement("scenario");
                    errorParms.addElement(getEntityName());
                    throw (new RepositoryException(msg.generateMsg(
                                2114,
                                6,
                                errorParms)));
                } catch (PersistentSessionException e) {
                    errorParms = new CxVector(1);
                    errorParms.addElement(e.getMessage());
                    throw (new RepositoryException(msg.generateMsg(
                                2003,
                                7,
                                errorParms)));
                }
            } else
                dirty = false;
        } catch (InterchangeExceptions e) {
            errorParms = new CxVector(4);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("scenario");
            errorParms.addElement(getEntityName());
            errorParms.addElement(e.getMessage());
            throw (new RepositoryException(msg.generateMsg(
                        2116,
                        6,
                        errorParms)));
        }
    }

    /*
     * Simple delete of a single scenario.  This will leave any other scenarios
     * in place.
     */
    public final void delete(PersistentSession ps)
        throws RepositoryException
    {
        // Defaults to passing true for the deleteCLM flag.
        delete(ps, true);
    }

    public final void delete(PersistentSession ps, boolean deleteCLM)
        throws RepositoryException
    {
        CxVector parms = new CxVector();
        parms.addElement(key);
        parms.addElement(getEntityName());
        CxVector errorParms;
        try {
            if (isTraceEnabled(4))
                printTrace("Deleting scenario "
                		+ getEntityName()
                		+ " for object "
                		+ key);
           
                
			// The model is deleted before the row, and only when one has been loaded or created on
			// this object.
			if (model != null) {
				deleteModelScenario(deleteCLM);
			}
			
			ps.executeImmediate(deleteQuery, parms);
            // No row removed means the scenario was not stored under this key and name; this is
            // reported as message 2136.
            if (ps.getUpdateCount() <= 0) {
                errorParms = new CxVector(4);
                errorParms.addElement(msgPrefix + ": ");
                errorParms.addElement("scenario");
                errorParms.addElement(getEntityName());
                throw (new RepositoryException(msg.generateMsg(
                            2136,
                            6,
                            errorParms)));
            }

        } catch (InterchangeExceptions e) {
            errorParms = new CxVector(5);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("scenario");
            errorParms.addElement(getEntityName());
            errorParms.addElement(e.getMessage());
            throw (new RepositoryException(msg.generateMsg(
                        2117,
                        6,
                        errorParms)));
        }
    }

    /*
     * Delete all the repository scenario entries.
     */
    public final void deleteAll(PersistentSession ps)
        throws RepositoryException
    {
        // Removes every row in the table for all owners; models and properties are left untouched.
        try {
            if (isTraceEnabled(4))
                printTrace("Deleting all scenario entries.");
           

            try {
                // Registering on each call is harmless: DuplicateAccessorException only means that
                // an earlier call on this session has registered it.
                ps.registerAccessor(
                    "ScenDelAll",
                    "delete from CxReposScenarios");
            } catch (DuplicateAccessorException e) {
                //Do nothing - this is tried just in case it isn't registered yet
            }
            ps.doService("ScenDelAll", null);

        } catch (InterchangeExceptions e) {
            throw new RepositoryException(
                msg.generateMsg(
                    2117,
                    6,
                    "scenarios",
                    e.getMessage()));
        }
    }

    /*
     * This method returns an Enumeration of all the names of scenarios.
     */
    public final Enumeration getAllNames()
        throws RepositoryException
    {
        PersistentSession persistentSession = null;
        CxVector parms;

        CxVector names = new CxVector();
        parms = null;

        persistentSession = getConnection();

        try {
            // No bind values; each result row's first column is the name, so names of every owner
            // are returned, with repeats when owners share a name.
            persistentSession.doService(NAME_RETRIEVAL, parms);
            CxVector returnVect;
            while (persistentSession.hasMoreElements()) {
                returnVect = (CxVector) persistentSession.nextElement();
                names.addElement(returnVect.firstElement());
            }
            persistentSession.release();
            return (names.elements());
        } catch (InterchangeExceptions e) {
            persistentSession.release();
            CxVector errorParms = new CxVector(3);
            errorParms.addElement("Scenarios");
            errorParms.addElement(e.getMessage());
            throw (new RepositoryException(msg.generateMsg(
                        2100,
                        6,
                        errorParms)));
        } catch (Exception e) {
            persistentSession.release();
            CxVector errorParms = new CxVector(3);
            errorParms.addElement("Scenarios");
            errorParms.addElement(e.toString());
            throw (new RepositoryException(msg.generateMsg(
                        2100,
                        6,
                        errorParms)));
        }

    }

    

    /*
     *
     *	Upgrade table schema to a version which handles long entry names.
     *		Modify the name and id columns.
     */
    public final void upgrade()
        throws RepositoryException
    {
        PersistentSession ps = null;

        try {
            ReposVersion version = new ReposVersion();
            version = version.retrieve(MY_TABLE_NAME);
            if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER)
                < 0) {
                ps = getConnection();
                if (this.getConfiguredDbms()
                    == REPOS_DB_ORACLE) {
                    CxContext.log.logMsg(
                        msg.generateMsg(
                            97,
                            5,
                            MY_TABLE_NAME));

                    // Oracle rejects setting NOT NULL on a column that already has it, so each of
                    // these statements swallows PersistentSessionException and the upgrade
                    // continues.
                    try {
						ps.executeImmediate(
							"alter table CxReposScenarios modify name not null");
					} catch (PersistentSessionException pse) {
					}
					try {
						ps.executeImmediate(
							"alter table CxReposScenarios modify id not null");
					} catch (PersistentSessionException pse) {
					}
					try {
						ps.executeImmediate(
							"alter table CxReposScenarios modify version not null");
					} catch (PersistentSessionException pse) {
					}
					
					// These two statements are not guarded, so a failure aborts the upgrade before
					// the version is rewritten.
					ps.executeImmediate(
						   "alter table CxReposScenarios modify name varchar(160)");
					ps.executeImmediate(
							"alter table CxReposScenarios modify id varchar(160)");

                } else if (
                    (this.getConfiguredDbms() == REPOS_DB_SQL_SERVER)
                        || (this.getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE)
                        || (this.getConfiguredDbms() == REPOS_DB_INFORMIX)) {
                    // SQL Server, SQL Anywhere and Informix share one path that has to drop and
                    // recreate the index around the column changes.
                    alterSQLTableSchema(ps);
                } else if (
                    this.getConfiguredDbms() == REPOS_DB_DB2) {
                    ps.executeImmediate(
                        "alter table CxReposScenarios alter name set data type varchar(160)");


                    ps.executeImmediate(
                        "alter table CxReposScenarios alter id set data type varchar(160)");
                } else {
                    throw new RepositoryException(
                        msg.generateMsg(
                            2006,
                            7,
                            MY_TABLE_NAME));
                }

                // The version is raised only after every alteration has succeeded, so a failed
                // upgrade is attempted again on the next call.
                version.setEntityVersion(
                    new CxVersion(REPOSITORY_VERSION_NUMBER));
                version.update(ps);
                ps.release();
            }
        } catch (InterchangeExceptions e) {
            // The connection exists only if the version check passed, so release is conditional.
            if (ps != null)
                ps.release();
            throw new RepositoryException(e.getExceptionObject());
        }
    }

    /**
     * This method alters the column types of the scenario table one
     * statement at a time, dropping and recreating the unique index
     * around the change of the name and id columns.
     */
    private void alterSQLTableSchema(PersistentSession ps)
        throws RepositoryException
    {

        // Columns outside the index are altered first; then the unique index is dropped, because
        // SQL Server will not alter a column an index depends on, and it is recreated after name
        // and id change.
        try {

            ps.executeImmediate(
                "alter table CxReposScenarios alter column version nvarchar(30)not null");
                                    
            ps.executeImmediate(
                "alter table CxReposScenarios alter column description nvarchar(255)null");
                                    
            ps.executeImmediate(
                "alter table CxReposScenarios alter column content nvarchar(255)null");


            // Dropping only an existing index lets a table without one be upgraded.
            if (ps.existsIndex(null, "CxReposScenarios", "ScenarioIndex"))
                ps.executeImmediate(
                    "Drop Index CxReposScenarios.ScenarioIndex");

            ps.executeImmediate(
                "alter table CxReposScenarios alter column name nvarchar(160)not null");

            ps.executeImmediate(
                "alter table CxReposScenarios alter column id nvarchar(160)not null");

            ps.executeImmediate(
                "create unique clustered index ScenarioIndex "
                    + "on CxReposScenarios(id, name)");

        } catch (Exception ex) {
            throw new RepositoryException(
                msg.generateMsg(
                    2260,
                    7,
                    MY_TABLE_NAME,
                    ex.toString()));
        }
    }

    /*
     * This method reads a resultset and fills the appropriate instance
     * vareiables.
    */
    public final void mapFromVector(CxVector fromVector)
        throws RepositoryException
    {
        // Reads columns in table order: id, name, version, description. For example, the row
        // ("obj1", "S1", "4.2.0", null, ...) gives key obj1, name S1, version 4.2.0 and an empty
        // description.
        int currIndex = 0;
        try {
            key = (String) fromVector.elementAt(currIndex++);
            this.setEntityName((String) fromVector.elementAt(currIndex++));
            try {
                // A version string that CxVersion cannot parse fails the whole mapping.
                entityVersion =
                    new CxVersion((String) fromVector.elementAt(currIndex++));
            } catch (CxVersionFormatException ve) {
                throw new RepositoryException(ve.getExceptionObject());
            }
            if (fromVector.elementAt(currIndex) != null)
                description = (String) fromVector.elementAt(currIndex++);
            else
                description = "";

            // the content column is not read from the table
            content = null;

        } catch (ArrayIndexOutOfBoundsException e) {
            CxVector errorParms = new CxVector(1);
            errorParms.addElement(msgPrefix + ": ");
            if (this.getEntityName() != null)
                errorParms.addElement(this.getEntityName());
            else
                errorParms.addElement("ReposScenario");
            throw (new RepositoryException(msg.generateMsg(
                        2002,
                        7,
                        errorParms)));
        }

    }

    /*
     * This method returns a CxVector of the proper format for inserting
     * this scenario into a database.
     */
    public final CxVector mapToVector()
        throws RepositoryException
    {

        CxVector returnVector = new CxVector();
        CxVersion version;
        returnVector.addElement(key);

        CxVector errorParms;
        // Names longer than 80 characters are refused with message 2154 carrying the limit, e.g.
        // an 81-character name fails before anything is written, although the column holds 160.
        if (getEntityName().length() > 80) {
            errorParms = new CxVector(4);
            errorParms.addElement(msgPrefix);
            errorParms.addElement("scenario");
            errorParms.addElement(getEntityName());
            errorParms.addElement(
                new Integer(80));
            throw (new RepositoryException(msg.generateMsg(
                        2154,
                        6,
                        errorParms)));
        }
        returnVector.addElement(getEntityName());

        version = getEntityVersion();
        // Message 2123 is raised because the version column is NOT NULL and a row cannot be
        // inserted without it.
        if (version == null) {
            errorParms = new CxVector(3);
            errorParms.addElement("");
            errorParms.addElement("scenario");
            errorParms.addElement(getEntityName());
            throw new RepositoryException(msg.generateMsg(
                    2123,
                    6,
                    errorParms));
        } else
            returnVector.addElement(version.toString());

        // Both null and empty descriptions are stored as SQL NULL, and mapFromVector reads NULL
        // back as an empty string.
        if ((description == null) || (description.equals(""))) 
        	returnVector.addElement(new CxSqlNull(5));
        else {
			//
			// preventing the special SQL character '
			//
			if (hasDescBeenEscaped == false) {
				description = escapeQuotes(description);
				hasDescBeenEscaped = true;
			}

		    returnVector.addElement(description);
		}

        // The content column is always inserted as SQL NULL.
        returnVector.addElement(new CxSqlNull(5));


        return (returnVector);
    }

    /*
     * This method transfers the Properties belonging to this object over
     * to another object.
     * @param newKey - the id of the object to transfer over to.
     */
    public final void transferProperties(String newKey)
    {
        Enumeration allProperties = this.getAllProperties();
        while (allProperties.hasMoreElements()) {
            ReposProperty property =
                (ReposProperty) allProperties.nextElement();
            // Each property moves to newKey with the fixed code 12; this object's own key is not
            // changed here.
            property.changeOwnerShip(newKey, 12);
        }
    }

    /*
     * This method will change the object ID used for this scenario
     * and set the isNewObject member to true so that if the client
     * does a write, the changes will be written to the repository.
     * @param newOwner - the new object ID.
     */
    public final void changeOwnerShip(String newOwner)
    {
        // The row under the old owner is not removed; the next write inserts a new row under
        // newOwner.
        key = newOwner;
        isNewObject = true;
    }

    /*
     * Here are the getter and setter functions.
     */
    public final byte[] getContent()
    {
        return content;
    }
    public final void setContent(byte[] content)
    {
        // Marks the object dirty, although update writes a single space to the content column
        // rather than these bytes.
        this.content = content;
        dirty = true;
    }

    public final String getDescription()
    {
        // Callers never see null; an unset description reads as an empty string.
        if (description == null)
            return "";

        return description;
    }
    public final void setDescription(String val)
    {
        this.description = val;
        dirty = true;
    }

    public final String getVersion()
    {
       // Returns null rather than failing when no version is set.
       CxVersion vers = getEntityVersion(); 
       if (vers == null)
          return null;    
       else
          return vers.toString(); 
    }
    public final void setVersion(String val)
    {
        // A string CxVersion cannot parse leaves the previous version in place, yet the object is
        // still marked dirty.
        try {
            setEntityVersion(new CxVersion(val));
        } catch (CxVersionFormatException e) {}

        dirty = true;
    }

    public final boolean getIsNewObject()
    {
        return isNewObject;
    }
    public final void setIsNewObject(boolean newValue)
    {
        // Does not touch dirty; setting it to true sends the next write or update to the insert
        // path.
        this.isNewObject = newValue;
    }

    public final void setBlobExists(boolean val)
    {
        this.blobExists = val;
    }

    public final String getMsgPrefix()
    {
        return msgPrefix;
    }
    public final void setMsgPrefix(String val)
    {
        this.msgPrefix = val;
        dirty = true;
    }

    public final String getKey()
    {
        return key;
    }
    /**
     * The new key is used in update's where clause, so the row under the old key is left as it
     * was.
     */
    public final void setKey(String val)
    {
        this.key = val;
        dirty = true;
    }

    public final ModelScenario createEmptyModelScenario()
    {
        // Replaces any existing model with an empty one keyed by the current key and name.
        model = new ModelScenario(getKey(), getEntityName());
        return model;
    }

    public final ModelScenario getModelScenario() throws RepositoryException
    {
		// Message 2160 is raised when no model has been loaded or created yet.
		if (model == null) { 
		    throw new RepositoryException(msg.generateMsg(2160, 6));
		}
		
		return model;
    }

    private final void loadModelScenario() throws RepositoryException
    {
    	if (model == null) {
    		createEmptyModelScenario();
    	}
	
	// A RepositoryException from the model propagates, while any other failure leaves this
	// scenario with a fresh empty model instead of failing the load.
	try {
	    model.load(getContent());
	}
	catch (RepositoryException re) {
	    throw re;
	}
	catch (Exception e) {
	    model = createEmptyModelScenario();
	}
    }

    /**
     * The caller must make sure model is not null; delete checks this before calling.
     */
    private final void deleteModelScenario(boolean deleteCLM) throws RepositoryException {	
    	model.delete();		
    }

    protected final void copyModel(String newOwner) throws RepositoryException
    {
		// An empty model is created when none exists so that copyTo always has a source; any
		// failure, including a RepositoryException, is rewrapped as message 2216 with the new
		// owner.
		try {
		    if (model == null) {
				createEmptyModelScenario();
		    }
		    model.copyTo(newOwner);
		}
		catch (Exception e) {
			throw (new RepositoryException(msg.generateMsg(2216, 6, newOwner, e.toString())));
		}

    }   
}
