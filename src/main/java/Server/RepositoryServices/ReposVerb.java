package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.DuplicateAccessorException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.CxSqlNull;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.xbom.model.BusObjSpecVerb;

import com.ibm.btools.entity.CWTypeLibrary.string;
import com.ibm.btools.entity.Collaboration.verb;
import com.ibm.btools.orion.XmlEntity;

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Verb corresponding to Collaborations and Events in the repository database.
 * This class is intended for internal use.
 *
 */
public class ReposVerb extends  RepositoryEntity {
	private static final String copyright = "(C) Copyright Acme Ltd 1997, 2003.";

	private String joinKey;
	private boolean isNewObject;
	private boolean subscribesEvents;
	private String scenarioName;
	private String appSpecificInfo = null;
	
   	/**
   	 * This is both the version createSchema records and the target of upgrade. Raising it needs a
   	 * matching step in upgrade.
   	 */
   	private static final String REPOSITORY_VERSION_NUMBER = "4.2.1";

	private static final String MY_TABLE_NAME = "CxReposVerbs";

	private boolean hasAppSpecificInfoBeenEscaped = false;
	private static String COUNT_VERB_ACCESSOR;
	/**
	 * These are accessor names passed to registerAccessor and doService, not SQL. The SQL text is
	 * set in initSpecialAccessors.
	 */
	private static final String GREATER_SIZE_VERBNAME_SQL =
		"for MS SQL select all those rows with verbName greater than 80 in size for the ReposVerb";
	private static final String GREATER_SIZE_VERBNAME_ORA_DB2 =
		"for Oracle /DB2 all those rows with verbName greater than 80 in size for the ReposVerb";
	private static final String GREATER_SIZE_ID_SQL =
		"for MS SQL select all those rows with id greater than 80 in size for the ReposVerb";
	private static final String GREATER_SIZE_ID_ORA_DB2 =
		"for Oracle /DB2 all those rows with idgreater than 80 in size for the ReposVerb";
	private static final String WRITE_TEMP_TABLE =  "insert into temp table of CxReposVerb";
	private static final String RETRIEVE_TEMP_TABLE = "retrieve from temp table of CxReposVerb";
	private static final String WRITE_TABLE = "insert into table CxReposVerb";
	private static final String READ_TABLE =  "read from the table CxReposVerb";

	protected String greaterSizeVerbNameSql;
	protected String greterSizeVerbNameOraDb2;
	protected String greaterSizeIdSql;
	protected String greterSizeIdOraDb2;
    protected String writeTempTable;
    protected String retrieveTempTable;
	protected String writeTable;
	protected String readTable;

	/**
	 * Set only by initSpecialAccessors.
	 */
	private String BOSPEC_DELETE_VERB;
	private String BOSPEC_DELETE_VERB_ACCESSOR;	

	/** default constructor used during retrieval */
	public ReposVerb()
	{
		// Used for rows read back. isNewObject false makes write() update rather than insert.
		subscribesEvents = false;
		isNewObject = false;

		initAccessors();
	}

	/**
	* constructor for the ReposVerb.
	*
	* @param msgPrefix_, prefix for all messages
	* @exception throws a RepositoryException if any problems.
	*/
	public ReposVerb(String msgPrefix_)
		throws RepositoryException
	{
		// Builds a new, unwritten verb. The name and join key must be set before write.
		super();
		setReposObjType(REPOS_VERBS);
		subscribesEvents = false;
		isNewObject = true;
		msgPrefix = msgPrefix_;
		initAccessors();
	}


	/**
	* constructor for the ReposVerb.
	*
	* @param verbName_, name of the verb without the joinKey
	* @param key_, join key of the verb (the collaboration or event name)
	* @param msgPrefix_, prefix for all messages
	* @exception throws a RepositoryException if any problems.
	*/
	public ReposVerb(String verbName_, String key_, String msgPrefix_)
		throws RepositoryException
	{

		super(); // Entity
		if (isTraceEnabled(5)) {
			StringBuffer buf = new StringBuffer("Creating verb ");
			buf.append(verbName_).append(" for ").append(key_);
			printTrace(buf.toString());
		}
		subscribesEvents = false;
		setReposObjType(REPOS_VERBS);
		isNewObject = true;

		setEntityName(verbName_);
		joinKey = key_;

		msgPrefix = msgPrefix_;
		initAccessors();

	}

	/**
	* Constructor for the ReposVerb.  
	* This is a private method used for constructing an object
	* in one of the methods of this class, and it will always
	* be prefuled with values.
	* 
	* @param fromVector_, the vector containing the values to construct an object
	* @param msgPrefix_, prefix for all messages
	* @exception RepositoryException, thrown for missing parameters of indeterminate types.
	*/
	private ReposVerb(CxVector fromVector_, String msgPrefix_)
		throws RepositoryException
	{
		// Builds a verb from a retrieved row. isNewObject keeps its default of false, so the verb
		// is treated as already persisted.
		super(); // Entity
		setReposObjType(REPOS_VERBS);
		initAccessors();
		msgPrefix = msgPrefix_;
		mapFromVector(fromVector_);

	}
	/////////////////
	// Methods
	/////////////////

	public final void initAccessors() {
		// Sets the SQL for the inherited accessors, and every constructor calls it. writeQuery
		// binds five values in the order mapToVector builds them. COUNT_VERB_ACCESSOR is static
		// and is rewritten by each construction.
		myTableName = MY_TABLE_NAME;
		RETRIEVE = "Verbs Retrieve";
		PREDICATE_RETRIEVE = "Verbs PredRetrieve";
		RETRIEVE_ACCESSOR = "select * from CxReposVerbs where id = ?";
		COUNT_VERB_ACCESSOR = "select id from CxReposVerbs where verbName = ? and subscribesEvents = 'true'";
		RETRIEVE_ACCESSOR_WITH_PREDICATE = RETRIEVE_ACCESSOR;
		deleteQuery = "delete from CxReposVerbs where verbName = ? and id = ?";
		updateQuery = "update CxReposVerbs set subscribesEvents = ?, appSpecificInfo = ?, scenarioName = ? where verbName = ? and id = ?";
		writeQuery = "insert into CxReposVerbs values(?, ?, ?, ?, ?)";
	}

	public void initSpecialAccessors()
	{
		// Must run before registerSpecialAccessors. The constructors call only initAccessors, and
		// until this runs these fields are null.
		BOSPEC_DELETE_VERB = "BOSpecDeleteVerbs";
		BOSPEC_DELETE_VERB_ACCESSOR = "delete from CxReposVerbs where id = ?";
		greaterSizeVerbNameSql = "select * from CxReposVerbs where len(verbName) > 80";
		greterSizeVerbNameOraDb2 = "select * from CxReposVerbs where length(verbName) > 80";
		greaterSizeIdSql = "select * from CxReposVerbs where len(id) > 80";
		greterSizeIdOraDb2 = "select * from CxReposVerbs where length(id) > 80";
         // Access for regular table;
        writeTable = "insert into CxReposVerbs values (?, ? ,? ,? ,?)";
        readTable = "select * from  CxReposVerbs";

        writeTempTable = "insert into CxReposVerbs_Temp values (?, ? ,? ,? ,?)";
        retrieveTempTable = "select verbName , id , subscribesEvents , appSpecificInfo , scenarioName from CxReposVerbs_Temp";
	}

	/**
	 * Registers the accessors used by upgrade and copyReposResourceVerb. A registration failure
	 * becomes error 2004.
	 */
	public void registerSpecialAccessors(PersistentSession ps) throws RepositoryException
	{
		try {
				ps.registerAccessor(BOSPEC_DELETE_VERB , BOSPEC_DELETE_VERB_ACCESSOR);
				ps.registerAccessor(GREATER_SIZE_VERBNAME_SQL, greaterSizeVerbNameSql);
				ps.registerAccessor(GREATER_SIZE_VERBNAME_ORA_DB2, greterSizeVerbNameOraDb2);
				ps.registerAccessor(GREATER_SIZE_ID_SQL, greaterSizeIdSql);
				ps.registerAccessor(GREATER_SIZE_ID_ORA_DB2, greterSizeIdOraDb2);
               	ps.registerAccessor(WRITE_TEMP_TABLE, writeTempTable);
				ps.registerAccessor(RETRIEVE_TEMP_TABLE, retrieveTempTable);

				//registring accessors for regular table
				ps.registerAccessor(WRITE_TABLE, writeTable);
				ps.registerAccessor(READ_TABLE, readTable);

		} catch (PersistentSessionException e) {
			CxVector errorParms = new CxVector(2);
			errorParms.addElement("ReposBusObjSpecAttr");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(msg.generateMsg(2004, 7, errorParms));
		}
	}

	/**
	* create the schema, used when setting up for the first time
	*/
	public final void createSchema(PersistentSession ps)
		throws RepositoryException
	{

		// Creates the table and indices for the configured DBMS, then records
		// REPOSITORY_VERSION_NUMBER for the table. An unknown DBMS code throws 2139 before any
		// version record is touched.
		if (isTraceEnabled(6))
			printTrace("Creating schema for "+MY_TABLE_NAME);

		// 1 and 2: SQL Server / Sybase
		if (getConfiguredDbms() == REPOS_DB_SQL_SERVER ||
			getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE	) {
			try {
				String sql = "create table CxReposVerbs "+
					"(verbName nvarchar(160)not null, "+ // compound name of the verb (collaborationName.verb.verbName)
					"id nvarchar(160)not null, "+            // join key (collaborationName)
					"subscribesEvents nvarchar(6) not null, "+    // does the collaboration or event subscribe to this event
					"appSpecificInfo nvarchar(1000) null, "+        // app specific info from the collab
					"scenarioName nvarchar(255) null)";            // scenario name for Dev use.
				ps.executeImmediate(sql);
				// The unique index on (verbName, id) makes a second insert of the same verb for
				// the same join key fail.
				ps.executeImmediate("create unique clustered index verbsIndex on CxReposVerbs(verbName, id)");
				ps.executeImmediate("create index verbs2Index on CxReposVerbs(id)");
			} catch (InterchangeExceptions ie) {
					throw new RepositoryException(msg.generateMsg(2006, 7, ie.getMessage()));
			}
		} else if (getConfiguredDbms() == REPOS_DB_ORACLE) { // Oracle
			try {
				String sql = "create table CxReposVerbs "+
					"(verbName varchar(160)not null, "+ // compound name of the verb (collaborationName.verb.verbName)
					"id varchar(160)not null, "+ // join key (collaborationName)
					"subscribesEvents varchar(6) not null, "+    // does the collaboration or event subscribe to this event
					"appSpecificInfo varchar(1000) null, "+        // app specific info from the collab
					"scenarioName varchar(255) null)";            // scenario name for Dev use.
				ps.executeImmediate(sql);
				ps.executeImmediate("create unique index verbsIndex on CxReposVerbs(verbName, id)");
				ps.executeImmediate("create index verbs2Index on CxReposVerbs(id)");
			} catch (InterchangeExceptions ie) {
					throw new RepositoryException(msg.generateMsg(2006, 7, ie.getMessage()));
			}
		} else if (getConfiguredDbms() == REPOS_DB_DB2) { // DB2
			try {
				String sql = "create table CxReposVerbs "+
					"(verbName varchar(160)not null, "+ // compound name of the verb (collaborationName.verb.verbName)
					"id varchar(160)not null, "+ // join key (collaborationName)
					"subscribesEvents varchar(6) not null, "+    // does the collaboration or event subscribe to this event
					"appSpecificInfo varchar(1000) , "+        // app specific info from the collab
					"scenarioName varchar(255))";            // scenario name for Dev use.
				ps.executeImmediate(sql);
				ps.executeImmediate("create unique index verbsIndex on CxReposVerbs(verbName, id) cluster allow reverse scans");
				ps.executeImmediate("create index verbs2Index on CxReposVerbs(id) allow reverse scans");
			} catch (InterchangeExceptions ie) {
					throw new RepositoryException(msg.generateMsg(2006, 7, ie.getMessage()));
			}
		}else if (getConfiguredDbms() == REPOS_DB_INFORMIX){ // ODBC
			try {
				// ODBC gets 80-wide key columns and no verbs2Index, unlike the other branches.
				String sql = "create table CxReposVerbs "+
					"(verbName varchar(80)not null, "+ // compound name of the verb (collaborationName.verb.verbName)
					"id varchar(80)not null, "+ // join key (collaborationName)
					"subscribesEvents varchar(6) not null, "+    // does the collaboration or event subscribe to this event
					"appSpecificInfo varchar(1000) null, "+        // app specific info from the collab
					"scenarioName varchar(255) null)";            // scenario name for Dev use.
				ps.executeImmediate(sql);
				ps.executeImmediate("create unique index verbsIndex on CxReposVerbs(verbName, id)");
			} catch (InterchangeExceptions ie) {
					throw new RepositoryException(msg.generateMsg(2006, 7, ie.getMessage()));
			}
		} else {
			throw new RepositoryException(msg.generateMsg(2139, 6));
		}
		// create the VERSION record for this entity
		ReposVersion versionHelper = new ReposVersion(MY_TABLE_NAME, REPOSITORY_VERSION_NUMBER);
		versionHelper.registerAccessors(ps);

        ReposVersion version = null;
        // An existing record at the current version is left as is. One at another version is
        // deleted and rewritten, and a missing one leads straight to the write.
        try {
			version = versionHelper.retrieve(ps, MY_TABLE_NAME);
			if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) != 0) {
				version.delete(ps);
			} else {
				return;
			}
		} catch (ReposEntityNotFoundException ex) {
			// thrown if nothing found in retrieve, do nothing
		}
		versionHelper.write(ps);
	}

	/**
	* loads all the verbs associated with a collaboration.
	* TODO: replace this with a call to the enum, they can be constructed for
	* retrieving many verbs (same as events and collabs).
	* @return void.
	* @param key_, the Collaboration name.
	* @exception RepositoryException.
	*/
	protected final void load(String key_, Verblist targetList_)
		throws RepositoryException
	{
		// The session is released whether or not loading succeeds. Any failure is reported as
		// error 2113 without the underlying message.
		PersistentSession tempPs = null;
		tempPs = getConnection();
		try {
			load(tempPs, key_, targetList_);
		} catch (Exception e) {

			CxVector errorParms = new CxVector(3);
			errorParms.addElement(msgPrefix+": ");
			errorParms.addElement("verbs");

			throw new RepositoryException(msg.generateMsg(2113, 6, errorParms));

		} finally {
			if (tempPs != null)
				tempPs.release();
		}
	}

	/**
	* loads all the verbs associated with a collaboration.
	* @return void.
	* @param ps_, a persistent session
	* @param key_, the Collaboration name.
	* @exception RepositoryException.
	*/
	protected final void load(PersistentSession ps_,
							  String key_,
							  Verblist targetList_)
		throws RepositoryException, PersistentSessionException
	{
		if (isTraceEnabled())
		{
			StringBuffer traceMsg = new StringBuffer();
			traceMsg.append("Loading verbs for ").append(key_).append("...");
			printTrace(traceMsg.toString());
		}

		CxVector parms = new CxVector();
		// The join key is the only parameter for the RETRIEVE accessor. Every returned row becomes
		// a ReposVerb appended to targetList_.
		parms.addElement(key_);

		ps_.doService(RETRIEVE, parms);

		ReposVerb thisVerb = null;
		while (ps_.hasMoreElements())
		{
			thisVerb = new ReposVerb((CxVector)(ps_.nextElement()), msgPrefix);
			if (isTraceEnabled())
				printTrace(thisVerb.getEntityName());
			targetList_.add(thisVerb);
		}
	}

	/**
	* Retrieve is not yet supported for this object
	* @return null.
	* @exception Keeps compilation happy.
	*/
	public final Enumeration retrieve()
		throws RepositoryException
	{
		// Always returns null.
		return null;
	}

	/**
	* Writes the ReposVerb to the database.  If the object has already been written,
	* the update method will be called, which checks the "dirty bit".
	* @param ps_, persistent session.
	* @exception RepositoryException.
	*/
	public final void write(PersistentSession ps_)
		throws RepositoryException
	{
		// A verb not marked new goes through update, which writes nothing unless dirty is set.
		if (isNewObject==false) {
			// an INSERT is not done, assume an update
			update(ps_);
		} else {
			try {
				if (isTraceEnabled(2))
				{
					printTrace("Writing verb "+getEntityName());
				}
				ps_.executeImmediate(writeQuery, mapToVector());
				// Cleared only after a successful insert, so a later write updates instead of
				// inserting the same key again.
				isNewObject = false;
			} catch (InterchangeExceptions ie) {
				// TODO: Might need to check here for a duplicate a duplicateObjectExcption
				// throw a duplicateException instead of RepositoryException
					CxVector errorParms = new CxVector(5);
					errorParms.addElement(msgPrefix+": ");
					errorParms.addElement("verb");
					errorParms.addElement(getEntityName());
					errorParms.addElement(ie.getMessage());
					throw new RepositoryException(msg.generateMsg(2118, 6, errorParms));
			}
		}
	}


	/**
	* Updates the values in the database from this object.  If the dirty bit is NOT set,
	* the method will exit quietly.
	* @param ps_, persistent session.
	* @exception RepositoryException, if no row was updated or the update fails.
	*/
	public final void update(PersistentSession ps_)
		throws RepositoryException
	{
		// mapToVector runs before the dirty check. So a name over 80 characters throws here even
		// when nothing changed, and appSpecificInfo gets escaped in place.
		CxVector parms = mapToVector();
		CxVector errorParms = null;
		try {
			if (dirty == false) {
				return;
			}

			// shuffle it around to make it match the query
			String eName = (String) parms.firstElement();
			parms.removeElement(eName);
			String jKey = (String) parms.firstElement();
			parms.removeElement(jKey);
			parms.addElement(eName);
			parms.addElement(jKey);

			if (isTraceEnabled(3)) {
				printTrace("Updating verb "+getEntityName());
			}
			ps_.executeImmediate(updateQuery, parms);

            // Zero rows updated means no row matched verbName and id. The session is rolled back
            // and error 2114 is thrown, or error 2003 if the rollback itself fails.
            if (ps_.getUpdateCount() <= 0) {
                        try {
                            errorParms = new CxVector(4);
                            ps_.rollback();
                            errorParms.addElement(msgPrefix+": ");
                            errorParms.addElement("verb");
                            errorParms.addElement(getEntityName());
                            throw new RepositoryException(msg.generateMsg(2114, 6, errorParms));
                        } catch (PersistentSessionException persistentSessionException) {
                                errorParms = new CxVector(2);
                                errorParms.addElement(persistentSessionException.getMessage());
                                throw new RepositoryException(msg.generateMsg(2003, 7, errorParms));
                        }
            }

		} catch (InterchangeExceptions ie) {
                        try {
                                errorParms = new CxVector(4);
                                ps_.rollback();
                                errorParms.addElement(msgPrefix+": ");
                                errorParms.addElement("verb");
                                errorParms.addElement(getEntityName());
                                throw new RepositoryException(msg.generateMsg(2116, 6, errorParms));
                        } catch (PersistentSessionException persistentSessionException) {
                                errorParms = new CxVector(2);
                                errorParms.addElement(persistentSessionException.getMessage());
                                throw new RepositoryException(msg.generateMsg(2003, 7, errorParms));
                        }
		}
	}

	/**
	* Deletes the entity of class ReposVerb from the database.
	* Primarily based on the unique name key.
	* This method was designed to be called against a single object, i.e.
	* an object must have already persisted in the database.
	* @exception RepositoryException.
	*/
	public final void delete()
		throws RepositoryException
	{
		// If getConnection returns null, nothing is deleted and no error is raised. Otherwise the
		// session is released on both paths.
		PersistentSession tempPs = null;
		if (isTraceEnabled())
		{
			StringBuffer traceMsg = new StringBuffer();
			traceMsg.append("Deleting verb ").append(getEntityName());
			printTrace(traceMsg.toString());
		}
		tempPs = getConnection();
		if (tempPs != null) {
			try {
				delete(tempPs, null);
			} catch (Throwable t) {
				tempPs.release();
				if (t instanceof InterchangeExceptions) {
					// InterchangeExceptions keep their own exception object. Other throwables
					// become error 2117.
					throw new RepositoryException(((InterchangeExceptions)t).getExceptionObject());
				} else {
					CxVector errorParms = new CxVector(4);
					errorParms.addElement(msgPrefix+": ");
					errorParms.addElement("verb");
					errorParms.addElement(getEntityName());
					errorParms.addElement(t.toString());
					throw new RepositoryException(msg.generateMsg(2117, 6, errorParms));
				}
			}
			tempPs.release();
		}
	}

	/**
	* Deletes this verb, matched by its name and its join key.
	* This method was designed to be called against a single object, i.e.
	* an object must have already persisted in the database.
	* @param persistent session, non null.
	* @param busObjName, not used.
	* @exception RepositoryException.
	*/
	final public void delete(PersistentSession ps_,
							 String busObjName)
		throws RepositoryException
	{
		// busObjName is not used. Deletes the one row matching name and join key. Zero rows
		// deleted rolls the session back and throws 2136, or 2003 if the rollback fails. SQL
		// errors give 2117.
		CxVector parms = new CxVector(2);
		int currIndex = 0;
		int countInnerVector = 0;
		int countOuterVector = 0;
		String collabTemplateNames = "";
		String verbID = "";
		String busObjRefID = "";

		CxVector table = new CxVector();

		if (isTraceEnabled(4))
		{
			printTrace("Deleting verb "+getEntityName());
		}
		try {
			parms.addElement(getEntityName());
			parms.addElement(joinKey);
			ps_.executeImmediate(deleteQuery, parms);
			// if no row was deleted, we should rollback
			if (ps_.getUpdateCount() <= 0)
			{
				CxVector errorParms = null;

				try {
					errorParms = new CxVector(5);
					ps_.rollback();
					errorParms.addElement(msgPrefix+": ");
					errorParms.addElement("verb");
					errorParms.addElement(getEntityName());
					throw new RepositoryException(msg.generateMsg(2136, 6, errorParms));
				} catch (PersistentSessionException persistentSessionException) {
					errorParms = new CxVector(2);
					errorParms.addElement(persistentSessionException.getMessage());
					throw new RepositoryException(msg.generateMsg(2003, 7, errorParms));
				}
			}

		} catch (InterchangeExceptions ie) {
			CxVector errorParms = new CxVector(4);
			errorParms.addElement(msgPrefix+": ");
			errorParms.addElement("verb");
			errorParms.addElement(getEntityName());
			errorParms.addElement(ie.getMessage());
			throw new RepositoryException(msg.generateMsg(2117, 6, errorParms));
		}
	}

		/**
	* Deletes this verb, matched by its name and its join key.
	* This method was designed to be called against a single object, i.e.
	* an object must have already persisted in the database.
	* @param persistent session, non null.
	* @exception RepositoryException.
	*/
	final public void deleteWithRefs(PersistentSession ps_)
		throws RepositoryException
	{
		// Same contract as delete(ps_, busObjName), built with plain Vector parameters.
		Vector parms = new Vector(2);

		if (isTraceEnabled(4))
		{
			printTrace("Deleting verb "+getEntityName());
		}
		try {
			parms.addElement(getEntityName());
			parms.addElement(joinKey);
			ps_.executeImmediate(deleteQuery, parms);
			// if no row was deleted, we should rollback
			if (ps_.getUpdateCount() <= 0)
			{
				Vector errorParms = null;

				try {
					errorParms = new Vector(5);
					ps_.rollback();
					errorParms.addElement(msgPrefix+": ");
					errorParms.addElement("verb");
					errorParms.addElement(getEntityName());
					throw new RepositoryException(msg.generateMsg(2136, 6, errorParms));
				} catch (PersistentSessionException persistentSessionException) {
					errorParms = new Vector(2);
					errorParms.addElement(persistentSessionException.getMessage());
					throw new RepositoryException(msg.generateMsg(2003, 7, errorParms));
				}
			}

		} catch (InterchangeExceptions ie) {
			Vector errorParms = new Vector(4);
			errorParms.addElement(msgPrefix+": ");
			errorParms.addElement("verb");
			errorParms.addElement(getEntityName());
			errorParms.addElement(ie.getMessage());
			throw new RepositoryException(msg.generateMsg(2117, 6, errorParms));
		}
	}
	/**
	* Deletes all the verbs in the database.
	* @return void.
	* @param ps_, persistent session.
	* @exception RepositoryException.
	*/
	public final void deleteAll(PersistentSession ps_)
		throws RepositoryException
	{
		if (isTraceEnabled(4))
		{
			printTrace("Deleting all verbs");
		}
		try {
		try {
			// Registered on first use. A DuplicateAccessorException means the accessor already
			// exists on this session, so repeat calls still work.
			ps_.registerAccessor("VerbDelAll", "delete from CxReposVerbs");
		} catch (DuplicateAccessorException e) {
			// duplicate exceptions are ignored
		}
		// Removes every row without touching the version record. Errors become 2117.
		ps_.doService("VerbDelAll", null);

		} catch (InterchangeExceptions ie) {
			throw new RepositoryException(msg.generateMsg(2117, 6, "verbs", ie.getMessage()));
		}
	}

	/**
	* Upgrades the schema for ReposVerb's
	*/
	public final void upgrade()
		throws	RepositoryException
	{
		// Runs only when the stored version is below REPOSITORY_VERSION_NUMBER. It applies, oldest
		// first, each step whose threshold the stored version is below. Versions compare as plain
		// strings, e.g. "4.1.0" < "4.2.0" < "4.2.1".
		PersistentSession ps = null;
		try {
			ReposVersion version = new ReposVersion();
			version = version.retrieve(MY_TABLE_NAME);
			//only upgrade if necc.
			if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) < 0) {
				ps = this.getConnection();

				if (version.getVersion().compareTo("2.0.0") < 0)
				{
					ps.executeImmediate("create index verbs2Index on CxReposVerbs(id)");
				}
				if (version.getVersion().compareTo("4.1.0") < 0)
				{
					if (getConfiguredDbms() == REPOS_DB_ORACLE) // Oracle
					{
						String alterTableString = "";
						CxContext.log.logMsg(msg.generateMsg(97, 5, MY_TABLE_NAME));

						// There are two fields in this table that might be null, appSpecificInfo and scenarioName
						// We do nothing about these' nullability because in Oracle everyone can be null
						// Because we will only ever have one of the associated columns w/ them in a particular
						// verb table, we only care about the id and verbName parameters.
						// We doo modify the size of the columns
						try {
							// Each not-null change has its own try, so a column that is already
							// not null does not stop the others. The widening below is not
							// guarded, and a failure there ends the upgrade.
							alterTableString = "alter table CxReposVerbs modify verbName not null";
							ps.executeImmediate(alterTableString);
						} catch (PersistentSessionException pse2) { } // perhaps its a lesser release already fixed
						try {
							alterTableString = "alter table CxReposVerbs modify id not null";
							ps.executeImmediate(alterTableString);
						} catch (PersistentSessionException pse) {
							// We get this exception if we have disabled the not null
						}
						try {
							alterTableString = "alter table CxReposVerbs modify subscribesEvents not null";
							ps.executeImmediate(alterTableString);
						} catch (PersistentSessionException pse) {
							// We get this exception if we have disabled the not null
						}

						// Now we make them 160 spaces wide, the rest take care of themselves.
						alterTableString = "alter table CxReposVerbs modify verbName varchar(160)";
						ps.executeImmediate(alterTableString);
						alterTableString = "alter table CxReposVerbs modify id varchar(160)";
						ps.executeImmediate(alterTableString);
					}
					else if (getConfiguredDbms() == REPOS_DB_SQL_SERVER ||
							 getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE ||
							 getConfiguredDbms() == REPOS_DB_INFORMIX)
					{
						// drop the verbsIndex and verbs2Index indices
						// modify the verbName and id columns
						// and re-create the indices again
						if(ps.existsIndex(null, "CxReposVerbs", "verbsIndex"))
							ps.executeImmediate("Drop Index CxReposVerbs.verbsIndex");
						if(ps.existsIndex(null, "CxReposVerbs", "verbs2Index"))
							ps.executeImmediate("Drop Index CxReposVerbs.verbs2Index");
						// SQL Server will not alter a column that an index uses. Both indices are
						// therefore dropped first, when present, and recreated right after.
						ps.executeImmediate("alter table CxReposVerbs alter column verbName nvarchar(160)not null");
						ps.executeImmediate("alter table CxReposVerbs alter column id nvarchar(160)not null");
						ps.executeImmediate("create unique clustered index verbsIndex on CxReposVerbs(verbName, id)");
						ps.executeImmediate("create index verbs2Index on CxReposVerbs(id)");
					}
					else if (getConfiguredDbms() == REPOS_DB_DB2)
					{
						// Widen the verbName and id columns

						// per DB2
					        String alterTableString = "";
						alterTableString = "alter table CxReposVerbs alter verbName set data type varchar(160)";
						ps.executeImmediate(alterTableString);
						alterTableString = "alter table CxReposVerbs alter id set data type varchar(160)";
						ps.executeImmediate(alterTableString);
					}
				}
				if (version.getVersion().compareTo("4.2.0") < 0)
				{
					{
					// Before narrowing to 80, any verbName or id longer than 80 aborts the whole
					// upgrade with error 2260 listing the verb names found. For example, two long
					// names give "following 2 tuples with verbName ...".
					ResultSet currentResultSet;

			        if(getConfiguredDbms() == REPOS_DB_SQL_SERVER ||
					   getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE) {
						// These are accessor names registered by registerSpecialAccessors. The SQL
						// Server forms use len, the others use length.
						ps.doService(ReposVerb.GREATER_SIZE_VERBNAME_SQL);
					} else {
						ps.doService(ReposVerb.GREATER_SIZE_VERBNAME_ORA_DB2);
					}
			        currentResultSet = ps.getResultSet();
					int count = 0;
					String errorParms = " ";
					while(currentResultSet.next()){
						errorParms = errorParms+" "+ currentResultSet.getString("verbName");
						count++;
					 }
					 if(count > 0)
							throw new RepositoryException(
									msg.generateMsg(2260, 7,
											MY_TABLE_NAME,"following "+count+" tuples with verbName"+
											errorParms+ " have verbName more than 80 characters. As this is not supported in the current version, this table can't be upgraded"));

			        if(getConfiguredDbms() == REPOS_DB_SQL_SERVER ||
					   getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE) {
						ps.doService(ReposVerb.GREATER_SIZE_ID_SQL);
					} else {
						ps.doService(ReposVerb.GREATER_SIZE_ID_ORA_DB2);
					}
			        currentResultSet = ps.getResultSet();
					 count = 0;
					 errorParms = " ";
					while(currentResultSet.next()){
						errorParms = errorParms+" " + currentResultSet.getString("verbName");
						count++;
					    }
					 if(count > 0)
							throw new RepositoryException(
									 msg.generateMsg(2260, 7,
											 MY_TABLE_NAME,"following "+count+" tuples with verbName"+
											 errorParms+ " have id more than 80 characters. As this is not supported in the current version, this table can't be upgraded"));

					}
		        // create new ReposVerb table
					if(getConfiguredDbms() == REPOS_DB_SQL_SERVER) {
						// The 4.2.0 step rebuilds the table through CxReposVerbs_Temp in this
						// order: copy out, drop, recreate with 80-wide keys and both indices, copy
						// back, drop the temp table. Dropping before the first copy would lose
						// every row.
						ps.executeImmediate("create table CxReposVerbs_Temp (verbName nvarchar(80)not null, id nvarchar(80)not null, subscribesEvents nvarchar(6) not null, appSpecificInfo nvarchar(1000) null, scenarioName nvarchar(255) null)");
					}
					else if(getConfiguredDbms() == REPOS_DB_ORACLE) {
						ps.executeImmediate("create table CxReposVerbs_Temp (verbName varchar(80)not null, id varchar(80)not null, subscribesEvents varchar(6) not null, appSpecificInfo varchar(1000) null, scenarioName varchar(255) null)");
					}
					else if (getConfiguredDbms() == REPOS_DB_DB2){
						ps.executeImmediate("create table CxReposVerbs_Temp (verbName varchar(80)not null, id varchar(80)not null, subscribesEvents varchar(6) not null, appSpecificInfo varchar(1000) , scenarioName varchar(255))");
					}

				        copyReposResourceVerb("CxReposVerbs","CxReposVerbs_Temp",ps);

						ps.executeImmediate(" drop table CxReposVerbs");

                        if(getConfiguredDbms() == REPOS_DB_SQL_SERVER ||
						   getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE) {
							ps.executeImmediate("create table CxReposVerbs (verbName nvarchar(80)not null, id nvarchar(80)not null, subscribesEvents nvarchar(6) not null, appSpecificInfo nvarchar(1000) null, scenarioName nvarchar(255) null)");
							ps.executeImmediate("create unique clustered index verbsIndex on CxReposVerbs(verbName, id)");
							ps.executeImmediate("create index verbs2Index on CxReposVerbs(id)");
						}
						else if(getConfiguredDbms() == REPOS_DB_ORACLE) {
							ps.executeImmediate("create table CxReposVerbs (verbName varchar(80)not null, id varchar(80)not null, subscribesEvents varchar(6) not null, appSpecificInfo varchar(1000) null, scenarioName varchar(255) null)");
							ps.executeImmediate("create unique index verbsIndex on CxReposVerbs(verbName, id)");
							ps.executeImmediate("create index verbs2Index on CxReposVerbs(id)");
						}
						else if (getConfiguredDbms() == REPOS_DB_DB2) {
							ps.executeImmediate("create table CxReposVerbs (verbName varchar(80)not null, id varchar(80)not null, subscribesEvents varchar(6) not null, appSpecificInfo varchar(1000) , scenarioName varchar(255))");
							ps.executeImmediate("create unique index verbsIndex on CxReposVerbs(verbName, id) cluster allow reverse scans");
							ps.executeImmediate("create index verbs2Index on CxReposVerbs(id) allow reverse scans");
						}

						copyReposResourceVerb("CxReposVerbs_Temp","CxReposVerbs",ps);
						ps.executeImmediate(" drop table CxReposVerbs_Temp");
				  }

				// The 4.2.1 step widens verbName and id to 160, the width createSchema uses. A
				// database coming from below 4.2.0 is thus narrowed to 80 and widened again in the
				// same run.
				if (version.getVersion().compareTo("4.2.1") < 0)
				{

					String alterTableString = "";

					if(getConfiguredDbms() == REPOS_DB_SQL_SERVER ||
					   getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE) {
						alterTableString = "alter table CxReposVerbs alter column verbName nvarchar(160)not null";
						ps.executeImmediate(alterTableString);
						alterTableString = "alter table CxReposVerbs alter column id nvarchar(160)not null";
						ps.executeImmediate(alterTableString);
					}
					else if(getConfiguredDbms() == REPOS_DB_ORACLE) {
						alterTableString = "alter table CxReposVerbs modify ( verbName varchar(160))";
						ps.executeImmediate(alterTableString);
						alterTableString = "alter table CxReposVerbs modify ( id varchar(160))";
						ps.executeImmediate(alterTableString);
					}
					else if (getConfiguredDbms() == REPOS_DB_DB2) {
						alterTableString = "alter table CxReposVerbs alter verbName set data type varchar(160)";
						ps.executeImmediate(alterTableString);
						alterTableString = "alter table CxReposVerbs alter id set data type varchar(160)";
						ps.executeImmediate(alterTableString);
					}

		        }
			// now update the Version table entry
			version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
			// The version moves only after every step has succeeded. A failed run keeps the old
			// version, so the steps are tried again on the next upgrade.
			version.update(ps);

			ps.release(); // release
		    }
		} catch (InterchangeExceptions ie) {
			// InterchangeExceptions keep their own exception object. Anything else becomes error
			// 2006 with its message.
			if (ps != null)
				ps.release();
			throw new RepositoryException(ie.getExceptionObject());
		} catch (Exception e) {
			throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
		}
	  }

	/**
	 * Copies every row between CxReposVerbs and CxReposVerbs_Temp, using the accessors from
	 * registerSpecialAccessors. Columns are read by name and bound in table order for the insert.
	 * Null optional columns become the CxSqlNull marker. Rows are written only when toTable is one
	 * of these two names. Any failure becomes error 2006.
	 */
	public void copyReposResourceVerb(String fromTable,String toTable,PersistentSession ps) throws RepositoryException
	{
		     ResultSet currentResultSet = null;
		    try {
				if(fromTable.equals("CxReposVerbs"))
					ps.doService(ReposVerb.READ_TABLE);
				else if(fromTable.equals("CxReposVerbs_Temp")) {
				    CxVector parms = new CxVector();
					ps.doService(ReposVerb.RETRIEVE_TEMP_TABLE,parms);
				}
				currentResultSet = ps.getResultSet();
				while(currentResultSet.next())
				{
					// actual copying
					    // String Columns
                        String verbName = currentResultSet.getString("verbName");
                        String id = currentResultSet.getString("id");
						String subscribesEvents = currentResultSet.getString("subscribesEvents");
						String appSpecificInfo = currentResultSet.getString("appSpecificInfo");
						String scenarioName = currentResultSet.getString("scenarioName");

						  CxSqlNull nullString = new CxSqlNull(5);

					CxVector parms = new CxVector();

					parms.addElement(verbName);
					parms.addElement(id);
					parms.addElement(subscribesEvents);

					if (appSpecificInfo != null ){
					    parms.addElement(appSpecificInfo);
					} else {
						 parms.addElement(nullString);
					}

					if (scenarioName != null ){
					  parms.addElement(scenarioName);
					} else{
					   parms.addElement(nullString);
					}

					if (toTable.equals("CxReposVerbs_Temp")) {
						ps.doService(ReposVerb.WRITE_TEMP_TABLE,parms);
					}

					if (toTable.equals("CxReposVerbs")) {
						ps.doService(ReposVerb.WRITE_TABLE,parms);
					}
			 }
		} catch (Exception e) {
				throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
				}
	}

	/**
	* Alters the schema (table) of CxReposVerbs using SQL Server syntax:
	* sets the types and nullability of subscribesEvents, appSpecificInfo
	* and scenarioName, drops the indices, sets verbName and id to 80
	* characters and recreates the indices.
	* @param ps_, persistent session
	* @exception RepositoryException.
	*/
	private void alterTableSchema(PersistentSession ps_)
		throws RepositoryException
	{
		// Uses SQL Server syntax only. Indices are dropped before the key columns change and
		// recreated after. Any failure, including while recreating an index, becomes error 2260
		// naming the table.
		try {
			ps_.executeImmediate("alter table CxReposVerbs alter column subscribesEvents nvarchar(6) not null");
			ps_.executeImmediate("alter table CxReposVerbs alter column appSpecificInfo nvarchar(1000) null");
			CxContext.log.logMsg("Altered CxReposVerbs appSpecifiInfo to 1000 ");
			ps_.executeImmediate("alter table CxReposVerbs alter column scenarioName nvarchar(255) null");

			if(ps_.existsIndex(null, "CxReposVerbs", "verbsIndex"))
				ps_.executeImmediate("Drop Index CxReposVerbs.verbsIndex");
			if(ps_.existsIndex(null, "CxReposVerbs", "verbs2Index"))
				ps_.executeImmediate("Drop Index CxReposVerbs.verbs2Index");
			System.out.println("Dropped indices on CxReposVerbs");
			CxContext.log.logMsg("Dropped indices on CxReposVerbs");

			ps_.executeImmediate("alter table CxReposVerbs alter column verbName  nvarchar(80) not null");
			ps_.executeImmediate("alter table CxReposVerbs alter column id  nvarchar(80) not null");
			System.out.println("Altered CxReposVerbs verbname and id columns");
			CxContext.log.logMsg("Altered CxReposVerbs verbname and id columns");

			ps_.executeImmediate("create unique clustered index verbsIndex on CxReposVerbs(verbName, id)");
			ps_.executeImmediate("create index verbs2Index on CxReposVerbs(id)");
		} catch (Exception ex) {
			throw new RepositoryException(msg.generateMsg(2260, 7,	MY_TABLE_NAME, ex.toString() ));
		}
	}

	/////////////////
	// Util. Methods
	/////////////////

	// Mappers
	private final CxVector mapToVector()
		throws RepositoryException
	{
		CxVector returnVector = new CxVector();
		// Only the name is capped at 80 characters, although createSchema makes the column 160
		// wide on SQL Server, Oracle and DB2. The join key is not checked. Error 2154 carries the
		// limit.
		if (getEntityName().length() > 80)
		{
			CxVector errorParms = new CxVector(4);
			errorParms.addElement(msgPrefix);
			errorParms.addElement("verb");
			errorParms.addElement(getEntityName());
			errorParms.addElement(new Integer(80));
			throw new RepositoryException(msg.generateMsg(2154, 6, errorParms));
		}
		returnVector.addElement(getEntityName());
		returnVector.addElement(joinKey);

		// Stored as "true" or "false". Both fit the six-character column, and "true" matches the
		// 'true' literal in COUNT_VERB_ACCESSOR.
		Boolean boolVal = new Boolean(subscribesEvents);
		returnVector.addElement(boolVal.toString());



		// The same null marker is used for both optional columns, here and in
		// copyReposResourceVerb.
		if (appSpecificInfo == null)
		{
			returnVector.addElement(new CxSqlNull(5));
		}
		else
		{
			// The flag keeps a second write from escaping text that is already escaped.
			// getAppSpecificInfo undoes the escape while the flag is set, and setAppSpecificInfo
			// clears it for a fresh value.
			if (hasAppSpecificInfoBeenEscaped==false) {
				appSpecificInfo = escapeQuotes(appSpecificInfo);
				hasAppSpecificInfoBeenEscaped = true;
			}
			returnVector.addElement(appSpecificInfo);
		}

		if (scenarioName == null)
		{
			returnVector.addElement(new CxSqlNull(5));
		}
		else
		{
			returnVector.addElement(scenarioName);
		}

		return returnVector;
	}

	// Mappers
	private final void mapFromVector(CxVector fromVector_)
		throws RepositoryException
	{
		try {
			int currIndex = 0;
			// The order matches the column order of select * on CxReposVerbs: verbName, id,
			// subscribesEvents, appSpecificInfo, scenarioName.
			setEntityName((String)fromVector_.elementAt(currIndex++));
			joinKey = (String)fromVector_.elementAt(currIndex++);
			// Only "true", in any case, yields true. Any other text, including null, yields false.
			Boolean boolVal = new Boolean((String)fromVector_.elementAt(currIndex++));
			subscribesEvents = boolVal.booleanValue();
			// A null column leaves the field unchanged (null on a fresh object) but still advances
			// the index.
			if (fromVector_.elementAt(currIndex) == null) {
				currIndex++;
			} else {
				appSpecificInfo = (String)fromVector_.elementAt(currIndex++);
			}
			if (fromVector_.elementAt(currIndex) == null) {
				currIndex++;
			} else {
				scenarioName = (String)fromVector_.elementAt(currIndex++);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// A row with fewer than five values ends here as error 2001, named after the verb if
			// its name was already read.
			CxVector errorParms = new CxVector(2);
			errorParms.addElement(msgPrefix+": ");
			if(getEntityName() == null) errorParms.addElement("ReposVerb");
			else errorParms.addElement(getEntityName());
			throw new RepositoryException(msg.generateMsg(2001, 7, errorParms));
		}
	}

	public final String getJoinKey()
	{ return joinKey; }
	public final void setJoinKey(String joinKey_)
	{ joinKey = joinKey_; }

	public final boolean getIsNewObject()
	{ return isNewObject; }
	public final void setIsNewObject(boolean isNewObject_)
	{ isNewObject = isNewObject_; }

	public final boolean getSubscribesEvents()
	{ return subscribesEvents; }
	public final void setSubscribesEvents(boolean subscribesEvents_)
	{ subscribesEvents = subscribesEvents_; dirty = true; }

	public final String getAppSpecificInfo()
	{
		// After a write the field holds escaped text, so callers get it back unescaped here.
		if (hasAppSpecificInfoBeenEscaped == true) {
			return unEscapeQuotes(appSpecificInfo);
		} else
			return appSpecificInfo;
	}
	public final void setAppSpecificInfo(String value)
	{
		appSpecificInfo = value;
		dirty = true;
		// A new value has not been escaped yet. Marking it dirty makes the next write of a
		// persisted verb run the update.
		hasAppSpecificInfoBeenEscaped = false;
	}

	public final String getScenarioName()
	{ return scenarioName; }
	public final void setScenarioName(String value)
	{ scenarioName = value; dirty = true; }

	/**
	* this method builds the xml BOM verb representation of this verb
	*/
	public final verb toXmlVerb() {
		// appSpecificInfo goes in through the unescaped getter, as the single element of the list.
		verb xo = new verb();
		string s = new string();
		((XmlEntity) xo.name).setValue(getEntityName());
		((XmlEntity) xo.subscribesEvents).setBoolValue(getSubscribesEvents());
		((XmlEntity) xo.scenarioName).setValue(getScenarioName());

		((XmlEntity) s).setValue(getAppSpecificInfo());
		xo.appSpecificInfo.add(s);

		return xo;
	}

	public final BusObjSpecVerb getBusObjSpecVerb()
	{
		return new BusObjSpecVerb(getEntityName(), getAppSpecificInfo());
	}

	/**
	 * Compares against the unescaped getter, so a verb that has been written is not seen as
	 * changed. A changed appSpecificInfo goes through its setter, which marks the verb dirty.
	 */
	public final void update(BusObjSpecVerb v)
	{
		if (equal(getEntityName(),v.getName()) == false)
			setEntityName(v.getName());
		if (equal(getAppSpecificInfo(),v.getAppSpecInfo()) == false)
			setAppSpecificInfo(v.getAppSpecInfo());
	}
}
