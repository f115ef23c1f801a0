/*
 * Keeps one relationship definition in the repository table CxReposRelns as a single row keyed by
 * name and content version, together with a table of its roles and its properties. Definitions
 * arrive from the constructors, from database rows through mapFromVector, or from an XML
 * Relationship entity through initFromXml, and toXml writes the same shape back out. The write
 * path fills defaults into the roles, optionally validates and builds the runtime identity objects
 * and role tables on the relationship database, then inserts or updates the row. Activation is
 * held as bits in the status field. start and stop move it between active and inactive, while the
 * engine's in-memory copy of the definition carries a use count guarded by locking on that copy.
 */
package Server.RepositoryServices;

import PrineVel.CxConfig;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxEncryptJavaInterface;
import PrineVel.CxExceptionObject;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.DuplicateAccessorException;
import PrineVel.Exceptions.EncryptionException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.ConnectionCache;
import PrineVel.PersistentServices.ConnectionCacheException;
import PrineVel.PersistentServices.CxSqlNull;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.PersistentServices.StoredProcedureOutParam;
import PrineVel.SystemManagement.CommonSystemManagement;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.MemberStatus;

import Server.metadata.components.CwRunnable;

import com.ibm.btools.entity.CWTypeLibrary.configuration;
import com.ibm.btools.entity.CWTypeLibrary.property;
import com.ibm.btools.entity.ObjectProperties.ObjectProperties;
import com.ibm.btools.entity.ObjectProperties.object;
import com.ibm.btools.entity.Relationship.Relationship;
import com.ibm.btools.entity.Relationship.relationshipConfig;
import com.ibm.btools.entity.Relationship.role;
import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlSerializer;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class which represents a Relationship definition in database form.  
 */

public class ReposRelnDefinition extends ReposEntityWithProperties implements ReposStorable, EventSequencingDestination, CwRunnable 
{
	private final static String copyright = "(C) Copyright Example Corporation 1997, 2003."; 

	//table instance functionality
	private CxVersion structureVersion;    //format version
	/**
	 * Packed bit field. It holds the runtime-schema-compatible bit, one state bit out of
	 * STATE_MASK, and the independent static and cached bits. It is stored as the integer status
	 * column.
	 */
	private int status;
	/**
	 * Either RELN_TYPE_IDENTITY or RELN_TYPE_NON_IDENTITY when set through setRelationshipType. It
	 * becomes an empty string when the stored column is null.
	 */
	private String relationshipType;
	/**
	 * A null or blank value means "not set here". The getters then fall back to globalDefaults and
	 * then to the repository's own connection settings.
	 */
	private String dbmsURL;
	private String dbms; //dbms type name, e.g. Oracle, SqlServer or DB2
	private String dbmsLogin;
	/**
	 * Holds ciphertext produced by encryptDbmsPassword, or the plain text if encryption failed.
	 * getDbmsPassword(false) decrypts it.
	 */
	private String dbmsPassword;
	/**
	 * Consulted by the connection getters only when the matching local field is unspecified.
	 * retrieve() shares one instance across all rows it builds.
	 */
	private RelnDefinitionGlobalDefaults globalDefaults;
	/**
	 * Replaced on every call to retrieve(), whose returned enumeration walks this vector.
	 */
	private Vector retrievalVector;
	private boolean isFrozenVersion = false;
	/**
	 * Chooses between insert and update in write(ps, ...). Constructors for new objects and
	 * initFromXml set it; it is cleared after write(boolean, boolean) commits.
	 */
	private boolean isNewObject = false;

	/**
	 * Compared with the ReposVersion row for MY_TABLE_NAME in createSchema and upgrade to decide
	 * whether the table needs version bookkeeping or upgrade steps.
	 */
	private final static String REPOSITORY_VERSION_NUMBER = "4.2.0";

	protected final static String MY_TABLE_NAME = "CxReposRelns";   //name of the table
	/**
	 * Name of the shared id table used as the sequence for every DBMS type other than 3 and 5. It
	 * is also the name given to that table's unique index.
	 */
	private final static String IDENTITY_TABLE = "CxReposSequence";      

	/**
	 * Install id used as the crypt key argument. getDbmsPassword fills it lazily from
	 * CxContext.DBInstallID, and encryptDbmsPassword overwrites it on each encryption.
	 */
	private String DBInstallID = null;

	/**
	 * Upper bound enforced by validateName. validateObjectAttributes separately checks the
	 * 80-character column width.
	 */
	private static final int MAX_NAME_SIZE = 8;  //maximum length of a relationship definition name
	
	/**
	 * Handed to each role when runtime accessors are registered. start resets it after a
	 * successful activation.
	 */
	private Date lastStartDate = new Date();

	/**
	 * Number of current users of the engine's copy. It changes only through the static snapshot
	 * helpers, which lock the copy first.
	 */
	private int inUseCount = 0;
	
	public static final String REL_HEADER = "Relationship ";

	public static final String DBMS_USER_NAME_CONFIG_PROP = "USER_NAME";
	public static final String DBMS_PASSWORD_CONFIG_PROP = "PASSWORD";
	/**
	 * Returned by dbmsStringTypeToIntType for a blank or unknown name. getDBMS replaces it with
	 * the configured repository type.
	 */
	public static final int INVALID_DBMS_TYPE = -1;

	
	//reln dbms strings
	public final static String RELN_DBMS_TYPE_ORACLE = "Oracle";
	public final static String RELN_DBMS_TYPE_SQL_SERVER = "SqlServer";
	public final static String RELN_DBMS_TYPE_INFORMIX = "Informix";
	public final static String RELN_DBMS_TYPE_SQL_ANYWHERE = "SQLAnywhere";
	public final static String RELN_DBMS_TYPE_DB2 = "DB2";
	
	//structure version for engine
	public static final String STRUCTURE_VERSION_2_0_3 = "1.0.0";
	/**
	 * Structure versions run 1.0.0, 1.0.1, 1.0.2. New and imported definitions get
	 * CURRENT_STRUCTURE_VERSION, and upgradeInstance compares a row's value against these.
	 */
	public static final String STRUCTURE_VERSION_2_1_0 = "1.0.1";
	public static final String STRUCTURE_VERSION_3_0_1 = "1.0.2";
	public static final String CURRENT_STRUCTURE_VERSION = STRUCTURE_VERSION_3_0_1;

	//logical delete sequence name
	public static final String LOGICAL_DELETE_SEQUENCE_BEG = "CxDelSeq_";
	/**
	 * Stays null until initializeAndSetDefaultsPriorToWrite builds it as the prefix plus the
	 * runtime sequence name. Roles and the identity-object DDL then read it.
	 */
	public String LOGICAL_DELETE_SEQUENCE_NAME;

	/**
	 * Example: 0x01 | 0x04 = 0x05 marks an inactive definition whose runtime schema exists.
	 */
	public final static int STATUS_RUNTIME_SCHEMA_COMPATIBLE  = 0x01; //bit pattern - OOOO|OOO1
	public final static int STATUS_ACTIVE_STATE               = 0x02; //bit pattern - OOOO|OO1O
	public final static int STATUS_DE_ACTIVE_STATE            = 0x04; //bit pattern - OOOO|O1OO
	public final static int STATUS_PAUSE_STATE                = 0x08; //bit pattern - OOOO|1OOO
	public final static int STATUS_UNAVAILABLE_STATE          = 0x10; //bit pattern - OOO1|OOOO
	/**
	 * Evaluates to 0x1E. setState clears exactly these four bits before OR-ing in the new state,
	 * so the compatible, static and cached bits survive a state change.
	 */
	public final static int STATE_MASK                        = STATUS_ACTIVE_STATE |
																STATUS_DE_ACTIVE_STATE |
																STATUS_PAUSE_STATE |
																STATUS_UNAVAILABLE_STATE ; //bit pattern - OOO1|1110
	/**
	 * The static and cached flags lie outside STATE_MASK and are read and written only by
	 * getIsStatic/setIsStatic and getIsCached/setIsCached.
	 */
	public final static int STATUS_STATIC                     = 0x20; //bit pattern - OO1O|OOOO
	public final static int STATUS_CACHED                     = 0x40; //bit pattern - O1OO|OOOO

	//special accessors
	private String  NAME_RETRIEVAL;
	/**
	 * Accessor names paired with their query text by registerSpecialAccessors. NAME_RETRIEVAL
	 * feeds getAllNames, and the by-name accessor feeds retrieve(ps, name).
	 */
	private String  NAME_RETRIEVAL_ACCESSOR;
	private String  RETRIEV_BY_NAME_ONLY;
	private String  RETRIEV_BY_NAME_ONLY_ACCESSOR;

	/**
	 * Result codes produced by participantsExists.
	 */
	public final static int ALL_PARTICIPANTS_PRESENT = 0x00;
	public final static int SOME_PARTICIPANTS_MISSING = 0x01;
	public final static int ALL_PARTICIPANTS_MISSING  = 0x02;

	//identity accessor - will be used by the runtime to get identity values
	public  String ID_GENERATOR;
	/**
	 * ID_GENERATOR is made unique per definition by initRelationshipSpecificAccessors. The
	 * accessor text is built by setIdGenAccessors. Index 1 is the slot of the out parameter in
	 * getIdGenOutputVector.
	 */
	public  String ID_GENERATOR_ACCESSOR;
	public final static int ID_GENERATOR_SPROC_ID_INDEX = 1;
	
	/**
	 * Each value is a SubEntityWrapper with status 1, 2 or 3. Entries marked 3 remain in the table
	 * until writeAllRoles deletes them, so most readers skip them.
	 */
	private Hashtable roles;  //collection of ReposRelnRoles, keyed by name

	//reln type
	public static final String RELN_TYPE_IDENTITY = "Identity";
	public static final String RELN_TYPE_NON_IDENTITY = "NonIdentity";

	public static final String lineSeparator = "\n";

	//update queries
	private String updateStateQuery;
	/**
	 * The four meta-info updates fill a single column only where it is still NULL. They are used
	 * by updateDbmsMetaDataInfo during upgrade.
	 */
	private String updateDbmsMetaInfoDbmsUrlQuery;
	private String updateDbmsMetaInfoDbmsTypeQuery;
	private String updateDbmsMetaInfoDbmsLoginNameQuery;
	private String updateDbmsMetaInfoDbmsLoginPasswordQuery;
	private String updatePasswordQuery;
	private String updateDbmsURLQuery;
	private String updateStructureVersionQuery;

	/**
	 * False until getRelConnection opens its first direct connection. Every setter for URL, login,
	 * password or DBMS resets it, so the next connection uses the new values.
	 */
	private boolean poolInitialized = false;

	// Encryption changes
	private boolean cachedCipherInstance = true;
	/**
	 * Built once in init and shared by all decrypt calls on this instance. getDbmsPassword
	 * synchronises on it.
	 */
	private CxEncryptJavaInterface cachedEncrypthelper;

	/**
	 * Set from the XML role count in initFromXml. It is used only as the initial capacity when
	 * addRole creates the roles table.
	 */
	private int totalNumberOfRoles = 0;

	/**
	 * Shared setup for every constructor and for initFromXml. It sets the object type, fills the
	 * query strings, starts the state as inactive, and builds the cipher helper.
	 */
	private void init()
	{
		setReposObjType(REPOS_RELATIONSHIP);
		initAccessors();
		initSpecialAccessors();
		// init. to INACTIVE (non-identity, non-static ..)
		setState(STATUS_DE_ACTIVE_STATE);

		// Init the cachedCipherInstance
		// This will be used for all crypt operations
		// in this instance
		try {
		// A failure to build the helper is only logged; construction continues.
		cachedEncrypthelper = new CxEncryptJavaInterface(cachedCipherInstance);
		} catch (EncryptionException ee){
			CxContext.log.logMsg(ee.getMessage());
		}					
	}

	/**
	 * ReposRelnDefinition - empty constructor for use in creating retrieval object
	 */
	public ReposRelnDefinition()
	{
		// Used as a helper instance for queries such as retrieve and getAllNames. It has no name
		// or version of its own.
		init();
	}
	
	/**
	 * ReposRelnDefinition - constructor for use with new objects
	 */
	public ReposRelnDefinition(String name, String contentVersion) throws RepositoryException
	{
		// this() runs init first. The name-dependent accessors are built only at the end, once
		// name and version are known.
		this();

		if (isTraceEnabled(5))
			printTrace ("Create new repository relationship definition " + name + ", " +contentVersion);

		// Marks the object as new, so write inserts a row instead of updating one.
		isNewObject = true;
		// Throws unless the name starts with a letter, contains only letters and digits, and has
		// at most MAX_NAME_SIZE characters; the global-default name is exempt.
		setRelationshipDefinitionName(name);
		try {
			// The constant is a valid version string, so the empty catch is not reached in
			// practice.
			structureVersion = new CxVersion(CURRENT_STRUCTURE_VERSION);
		}
		catch (CxVersionFormatException cvfe) {
			//if the constant is wrong...
		}
		
		//check version format
		try { 
			// A malformed content version is rethrown as a RepositoryException carrying the
			// parser's exception object.
			entityVersion = new CxVersion(contentVersion);
		}
		catch (CxVersionFormatException cvfe) {
			throw new RepositoryException (cvfe.getExceptionObject());
		}

		//attach global defaults unless this is the global default itself
		if (!isGlobalDefault())
			setGlobalDefaults(new RelnDefinitionGlobalDefaults());

		// Has to come after the name and version are set, because ID_GENERATOR embeds both.
		initRelationshipSpecificAccessors();
	}

	/**
	 * ReposRelnDefinition - constructor for retrieved objects - includes mechanism to
	 * map attribute values stored in the rowVector to the attributes in the object
	 */
	private ReposRelnDefinition(CxVector fromVector) throws RepositoryException
	{
		this();
		// The row vector must follow the column order of writeQuery. Roles and properties are
		// loaded separately by the retrieve methods.
		mapFromVector(fromVector);
		initRelationshipSpecificAccessors();
	}
	
	// maps the state bits onto the domain manager's status codes
	public final int mapState2DomainState() {

		// Any state not listed below, including STATUS_UNAVAILABLE_STATE, keeps this default.
		// Example: status 0x05 gives getState 0x04, which maps to 6.
		int currentDomainState = 11;
		switch (getState()) {

		case ReposRelnDefinition.STATUS_ACTIVE_STATE:
			currentDomainState = 4;
			break;

		case ReposRelnDefinition.STATUS_DE_ACTIVE_STATE:
			currentDomainState = 6;
			break;

		case ReposRelnDefinition.STATUS_PAUSE_STATE:
			currentDomainState = 8;
			break;

		default:
			// do Nothing
			break;
		}
		return currentDomainState;
	}

	//
	// Following methods/functions are for XML serialization
	//
	public String toXml() {

		// Builds a Relationship entity with name and version header, optional install id,
		// configuration, and one role element per non-deleted role, then serialises it to a
		// string.
		Relationship reln = new Relationship();

		((XmlEntity) reln.header.name).setValue(getEntityName());
		((XmlEntity) reln.header.version).setValue(getEntityVersion().toString());

		ReposSysInfo sysInfoHelper = null;
		try {
			sysInfoHelper = new ReposSysInfo();
			// Reads the DBInstallId system-info row. If the read fails, the installID header is
			// simply left unset.
			ReposSysInfo info = sysInfoHelper.retrieve("DBInstallId");
			((XmlEntity) reln.header.installID).setValue(info.getValue());
		}
		catch(RepositoryException ex) {
			// install id is optional in the XML
		}

		// Writes state, identity type, static/cached flags and database settings into
		// reln.configuration.
		fillConfiguration(reln);

		// getAllRoles already skips roles marked deleted, so they never reach the XML.
		Enumeration e = getAllRoles();
		while (e.hasMoreElements()) {
			ReposRelnRole rRole = (ReposRelnRole) e.nextElement();
			role role = rRole.toXml();
			reln.role.add(role);
		}

		XmlSerializer xs = new XmlSerializer();
		// Only the initial buffer size (2048 chars); StringWriter grows beyond it as needed.
		int XML_BUFLEN = 2 * 1024;
		Writer out = new StringWriter(XML_BUFLEN);
		xs.serialize(reln, out);

		return out.toString();
	}

	/**
	 * Rebuilds this object from an XML Relationship. It reads the header (name, versions), then
	 * the optional configuration, then the roles, all as a new object to be inserted by write.
	 */
	public void initFromXml(PersistentSession ps, Relationship reln)
			throws RepositoryException {

		// Resets the query strings and state, but does not clear roles. Roles already present
		// stay, and addRole rejects a duplicate name from the XML.
		init();

		// Makes sure the header children exist before the casts and getValue calls below read
		// them.
		reln.initializeBranch("header", "name");
		reln.initializeBranch("header", "installID");
		reln.initializeBranch("header", "version");

		setRelationshipDefinitionName(((XmlEntity) reln.header.name).getValue());
		// Kept so that an encrypted password in the configuration can be decrypted with the
		// install id of the repository that exported it.
		String lInstallId = ((XmlEntity) reln.header.installID).getValue();
		try {
			entityVersion = new CxVersion (
							((XmlEntity) reln.header.version).getValue());
			// Imported definitions always take the current structure version, whatever the source
			// repository used.
			structureVersion = new CxVersion(CURRENT_STRUCTURE_VERSION);
		}
		catch (CxVersionFormatException cvfe) {
			throw new RepositoryException (cvfe.getExceptionObject());
		}

		// Run only after the name and version have been read, because ID_GENERATOR embeds them.
		initRelationshipSpecificAccessors();

		if (isTraceEnabled(5))
			printTrace("Create new repository relationship definition [" +
						 getName() + "]");

		isNewObject = true;

		// Configuration is optional. Without it, state stays inactive from init and the connection
		// fields stay unspecified.
		if (reln.configuration != null) {
			populateRelnConfig(ps, reln.configuration, lInstallId);
		}

		if (reln.role != null) {

			// Also sizes the roles hashtable when addRole creates it.
			totalNumberOfRoles = reln.role.size();

			Enumeration e = reln.role.elements();
			while (e.hasMoreElements()) {
				role lRole = (role) e.nextElement();
				ReposRelnRole newRole =
					new ReposRelnRole(
						lRole,
						getEntityName(),
						getEntityVersion());
				// addRole wraps each role with status 2 (new). A second role of the same name
				// throws.
				this.addRole(newRole);
			}
		}
		
	}

	/**
	 * Inverse of populateRelnConfig. Unavailable is written as "unknown", which populateRelnConfig
	 * maps back to unavailable like any unrecognised string.
	 */
	private void fillConfiguration(Relationship reln) {
		// Store configuration
		switch (getState()) {
		case ReposRelnDefinition.STATUS_ACTIVE_STATE:
			reln.configuration.state.setValue("active");
			break;
		case ReposRelnDefinition.STATUS_DE_ACTIVE_STATE:
			reln.configuration.state.setValue("inactive");
			break;
		case ReposRelnDefinition.STATUS_PAUSE_STATE:
			reln.configuration.state.setValue("paused");
			break;
		case ReposRelnDefinition.STATUS_UNAVAILABLE_STATE:
			reln.configuration.state.setValue("unknown");
			break;
		}

		// Store Type
		if (relationshipType.equals(RELN_TYPE_IDENTITY)) {
			((XmlEntity) reln.configuration.isIdentity).setBoolValue(true);
		} else {
			((XmlEntity) reln.configuration.isIdentity).setBoolValue(false);
		}

		((XmlEntity) reln.configuration.isCached).setBoolValue(getIsCached());
		((XmlEntity) reln.configuration.isStatic).setBoolValue(getIsStatic());
		// The database element is created before its jdbcUrl, type, login and password children
		// are set.
		reln.configuration.initializeScalar("database");
		((XmlEntity) reln.configuration.database.jdbcUrl).setValue(
			getDbmsURL());
		// The string form is lower-cased, so a definition of type 1 is written as the
		// RELN_DBMS_TYPE_SQL_SERVER text in lower case. An unknown int also yields that string.
		reln.configuration.database.setType((dbmsIntTypeToStringType(getDBMS())).toLowerCase());
		((XmlEntity) reln.configuration.database.login).setValue(
			getDbmsLoginName());
		// Passes the stored ciphertext (noDecrypt true) along with the encrypted flag, so the
		// export never decrypts the password.
		reln.configuration.database.setPassword(getDbmsPassword(true), true);
	}

	/**
	 * Applies an XML configuration to this object. The ps session is used only for the install-id
	 * lookup while re-encrypting the password.
	 */
	protected void populateRelnConfig(
		PersistentSession ps,
		relationshipConfig aConfig,
		String installId)
		throws RepositoryException {

		// Static is applied before cached because setIsCached throws when the static bit is not
		// set.
		if (aConfig.isStatic != null) {
			setIsStatic(((XmlEntity) aConfig.isStatic).getBoolValue());
		}

		if (getIsStatic()) {
			if (aConfig.isCached != null)
				setIsCached(((XmlEntity) aConfig.isCached).getBoolValue());
		}

		// Any value other than active, inactive or paused, including "unknown", sets
		// STATUS_UNAVAILABLE_STATE.
		String strState = ((XmlEntity) ((configuration) aConfig).state).getValue();
		if (strState.equals("active")) {
			setState(STATUS_ACTIVE_STATE);
		} else if (strState.equals("inactive")) {
			setState(STATUS_DE_ACTIVE_STATE);
		} else if (strState.equals("paused")) {
			setState(STATUS_PAUSE_STATE);
		} else {
			setState(STATUS_UNAVAILABLE_STATE);
		}

		// Left unchanged when isIdentity is absent. true maps to RELN_TYPE_IDENTITY and false to
		// RELN_TYPE_NON_IDENTITY.
		if (aConfig.isIdentity != null) {
			setRelationshipType(((XmlEntity) aConfig.isIdentity).getBoolValue() ? RELN_TYPE_IDENTITY
					: RELN_TYPE_NON_IDENTITY);
		}

		if (aConfig.database != null) {
			if (aConfig.database.login != null) {
				setDbmsLoginName(((XmlEntity) aConfig.database.login).getValue());
			}
			if (aConfig.database.password != null) {
				// An encrypted password is decrypted with the exporting repository's install id.
				// setDbmsPassword then re-encrypts it with this repository's DBInstallId.
				if ((aConfig.database.password.encrypted != null) &&
					(((XmlEntity)aConfig.database.password.encrypted).getBoolValue()==true)) {
					try {
						CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();
						String decryptedDbmsPassword = encrypthelper.decrypt(((XmlEntity)aConfig.database.password).getValue(), installId);
						setDbmsPassword(ps, decryptedDbmsPassword);
					} catch (EncryptionException ex) {
						throw new RepositoryException (ex.getExceptionObject());
					}
				} else {
					setDbmsPassword(ps, ((XmlEntity)aConfig.database.password).getValue());
				}
			}
			// With no jdbcUrl, the currently effective URL (local, global default or repository
			// connection name) is copied into the local field.
			if (aConfig.database.jdbcUrl == null) {
				setDbmsURL(getDbmsURL());
			} else {
				setDbmsURL(((XmlEntity) aConfig.database.jdbcUrl).getValue());
			}

			String dbms = null;
			try {
				// The DBMS type is derived from the URL. If ConnectionCache cannot tell, dbms
				// stays null and dbmsStringTypeToIntType returns INVALID_DBMS_TYPE.
				dbms = ConnectionCache.getDBTypeFromJdbcConnName(getDbmsURL());
			} catch(ConnectionCacheException ce) {	
			}
			// setDBMS accepts only 1, 3 and 5, so any other derived type, including
			// INVALID_DBMS_TYPE, ends the import with a RepositoryException.
			setDBMS(dbmsStringTypeToIntType(dbms));
		}
	}

	////////////////////////////////////////////////////////////////////////
	//
	// BEGIN: Domain manager interface methods
	//
	////////////////////////////////////////////////////////////////////////

	/**
	 * initDomainMemberIdentities method.
	 */
	public void initDomainMemberIdentities() {

	 	// Registers this definition with the domain state manager under name, version and member
	 	// type 7. The status comes from mapState2DomainState and message 2215. write(ps, ...)
	 	// calls it after inserting a new row.
	 	DomainMember myIdentity = null;
		
		// build identity and state info 
		String name = getEntityName();
		String version = getEntityVersion().toString();
		int currentState = mapState2DomainState();

		// The domain state from mapState2DomainState is used both as the status code and as the
		// index into STATUS_STRINGS.
		CxExceptionObject excpObj = CxContext.msgs.generateMsg(
											2215, 5, 
											name, version,
											CommonSystemManagement.STATUS_STRINGS[currentState]);
		MemberStatus memStatus = new MemberStatus(currentState, excpObj);

		// 7 is the relationship definition member type
		myIdentity =
			new DomainMember(
				name,
				version,
				7,
				memStatus);

		// add entry for concrete entity
		CxContext.domainStateManager.addMember(myIdentity);

	}

	/**
	 * updateDomainMemberIdentities method.
	 */
	private void updateDomainMemberIdentities() {

		// Refreshes the status of an already registered member in place. When no member exists for
		// this name and version, it returns without registering one.
		String name = getEntityName();
		String version = getEntityVersion().toString();
		DomainMember myIdentity =
			(CxContext.domainStateManager.getMember(
					name,
					version,
					7));

		if (myIdentity == null)
			return;

		int currentState = mapState2DomainState();
		CxExceptionObject excpObj = CxContext.msgs.generateMsg(
											2214, 5, 
											name, version,
											CommonSystemManagement.STATUS_STRINGS[currentState]);

		MemberStatus memStatus = new MemberStatus(currentState, excpObj);

		// Change (but do not replace) state information in status
		myIdentity.update(memStatus);

	}

	////////////////////////////////////////////////////////////////////////
	//
	// END: Domain manager interface methods
	//
	////////////////////////////////////////////////////////////////////////

	public final void initAccessors()
	{
		// Every statement targets MY_TABLE_NAME. Rows are keyed by the pair (name,
		// contentVersion), which the unique index in createSchema enforces.
		myTableName = MY_TABLE_NAME;

		// Accessor names paired with RETRIEVE_ACCESSOR and RETRIEVE_ACCESSOR_WITH_PREDICATE. The
		// retrieve methods run them by name.
		RETRIEVE = "RelnRet";
		PREDICATE_RETRIEVE = "RelnPredRet";
	
		RETRIEVE_ACCESSOR = "select * from " + MY_TABLE_NAME;
		RETRIEVE_ACCESSOR_WITH_PREDICATE = "select * from " + MY_TABLE_NAME +
																	" where name = ? and contentVersion = ?";
		// Ten placeholders in column order: name, contentVersion, structureVersion, status,
		// isFrozenVersion, relnType, dbmsURL, dbms, dbmsLogin, dbmsPassword. This is the order
		// mapToVector produces.
		writeQuery = "insert into " + MY_TABLE_NAME + " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		// Name and contentVersion come last here. getUpdateVector moves them from the front of
		// mapToVector's output to match.
		updateQuery = "update " + MY_TABLE_NAME + " set " +
				"structureVersion = ?, " +
				"status = ?, " +
				"isFrozenVersion = ?, " +
				"relnType = ?, " +
				"dbmsURL = ?, " +
				"dbms = ?, " +
				"dbmsLogin = ?, " +
				"dbmsPassword = ? where name = ? and contentVersion = ?";
		deleteQuery = "delete from " + MY_TABLE_NAME + " where name = ? and contentVersion = ?";

		// Single-column updates, each keyed by name and contentVersion. Their vectors come from
		// getUpdateStateVector, getUpdatePasswordVector and getUpdateDbmsURLVector.
		updateStateQuery = "update "+ MY_TABLE_NAME + " set "+
				"status = ? where name = ? and contentVersion = ?";
		updatePasswordQuery = "update "+ MY_TABLE_NAME + " set "+
				"dbmsPassword = ? where name = ? and contentVersion = ?";
		updateDbmsURLQuery = "update "+ MY_TABLE_NAME + " set " +
				"dbmsURL = ? where name = ? and contentVersion = ?";
		
		// Upgrade queries
		updateStructureVersionQuery = "update " + MY_TABLE_NAME + " set " +
				"structureVersion = ? where name = ? and contentVersion = ?";

		// These match a row only when its status equals one of the two supplied values, 0x03 or
		// 0x05. A row that also has the static bit (e.g. 0x25) is not touched.
		updateDbmsMetaInfoDbmsUrlQuery = "update " + MY_TABLE_NAME + " set " +
									"dbmsURL = ? where  (status = ? or status = ?) and dbmsURL IS NULL ";
										
		updateDbmsMetaInfoDbmsTypeQuery = "update " + MY_TABLE_NAME + " set " +
									"dbms = ? where (status = ? or status = ?) and dbms IS NULL";

		updateDbmsMetaInfoDbmsLoginNameQuery = "update " + MY_TABLE_NAME + " set " +
									"dbmsLogin = ? where (status = ? or status = ?) and dbmsLogin IS NULL";

		updateDbmsMetaInfoDbmsLoginPasswordQuery = "update " + MY_TABLE_NAME + " set " +
									"dbmsPassword = ? where (status = ? or status = ?) and dbmsPassword IS NULL";
	}

	public final void initSpecialAccessors()
	{
		// Registered on a session by registerSpecialAccessors. NAME_RETRIEVAL returns only the
		// name column.
		NAME_RETRIEVAL          = "RRRetName";
		NAME_RETRIEVAL_ACCESSOR =  "select name from " + MY_TABLE_NAME;

		//new special accessor for unique name with no version
		RETRIEV_BY_NAME_ONLY = "RetrieveByNameOnly";
		RETRIEV_BY_NAME_ONLY_ACCESSOR = "select * from " + MY_TABLE_NAME + " where name = ? ";
	}

	public final void initRelationshipSpecificAccessors()
	{
		// Example: name "Orders" at version 1.0.0 gives "Id Generator for relationship Orders,
		// version 1.0.0". runtimeAccessorsAlreadyRegistered tests for that accessor name on a
		// session.
		String relationshipSpecificExtension = 
			" for relationship " +  getEntityName() + ", version " + getEntityVersion().toString();

		// Each definition keeps its own accessor name, so its sessions call its own id procedure.
		ID_GENERATOR = "Id Generator" + relationshipSpecificExtension;	
	}

	public final void registerSpecialAccessors(PersistentSession ps) throws RepositoryException
	{
		//new special accessor for fetch by name only
		try
		{
			// A PersistentSessionException from either registration is rethrown as a
			// RepositoryException.
			ps.registerAccessor(NAME_RETRIEVAL, NAME_RETRIEVAL_ACCESSOR);
			ps.registerAccessor(RETRIEV_BY_NAME_ONLY, RETRIEV_BY_NAME_ONLY_ACCESSOR);
		}
		catch (PersistentSessionException pse)
		{
			throw new RepositoryException (pse.getExceptionObject());
		}
	}

	public final void createSchema(PersistentSession ps) throws RepositoryException
	{
		// Creates the definitions table and its unique (name, contentVersion) index using the DDL
		// dialect of the configured repository type. It then makes the table's version row equal
		// REPOSITORY_VERSION_NUMBER.
		if (isTraceEnabled(6))
			printTrace("Create schema for " + MY_TABLE_NAME);

		// dbms types: 1 SQL Server, 2 SQL Anywhere, 3 Oracle, 4 Informix, 5 DB2
		if ((getConfiguredDbms() == REPOS_DB_SQL_SERVER) ||
				(getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE))
		{
			try
			{
				// Types 1 and 2 use nvarchar columns. upgrade converts older tables to this form
				// for the same two types.
				ps.executeImmediate("create table " + MY_TABLE_NAME + " (" +
						"name nvarchar(80)not null, " +
						"contentVersion nvarchar(30) not null, " +
						"structureVersion nvarchar(30) not null, " +
						"status integer, " +
						"isFrozenVersion nvarchar(6) null, " +
						"relnType nvarchar(30) null, " +
						"dbmsURL nvarchar(255) null, " +
						"dbms nvarchar(30) null, " +
						"dbmsLogin nvarchar(255) null, " +
						"dbmsPassword nvarchar(255) null)");
				ps.executeImmediate("create unique clustered index RelnIndex on " +
						MY_TABLE_NAME + "(name, contentVersion)");
			}
			catch (InterchangeExceptions pse)
			{
				throw new RepositoryException (pse.getExceptionObject());
			}
		}

		else if (getConfiguredDbms() == REPOS_DB_ORACLE)
		{
			try
			{
				ps.executeImmediate("create table " + MY_TABLE_NAME + " (" +
									"name varchar(80)not null, " +
									"contentVersion varchar(30) not null, " +
									"structureVersion varchar(30) not null, " +
									"status integer, " +
									"isFrozenVersion varchar(6) null, " +
									"relnType varchar(30) null, " +
									"dbmsURL varchar(255) null, " +
									"dbms varchar(30) null, " +
									"dbmsLogin varchar(255) null, " +
									"dbmsPassword varchar(255) null)");
				ps.executeImmediate("create unique index RelnIndex on " +
									MY_TABLE_NAME + "(name, contentVersion)");
			}
			catch (InterchangeExceptions pse)
			{
				throw new RepositoryException (pse.getExceptionObject());
			}
		}
		else if (getConfiguredDbms() == REPOS_DB_INFORMIX)
		{
			try
			{
				ps.executeImmediate("create table " + MY_TABLE_NAME + " (" +
									"name varchar(80)not null, " +
									"contentVersion varchar(30) not null, " +
									"structureVersion varchar(30) not null, " +
									"status integer, " +
									"isFrozenVersion varchar(6) null, " +
									"relnType varchar(30) null, " +
									"dbmsURL varchar(255) null, " +
									"dbms varchar(30) null, " +
									"dbmsLogin varchar(255) null, " +
									"dbmsPassword varchar(255) null)");
				ps.executeImmediate("create unique cluster index RelnIndex on " +
									MY_TABLE_NAME + "(name, contentVersion)");
			}
			catch (InterchangeExceptions pse)
			{
				throw new RepositoryException (pse.getExceptionObject());
			}
		}
		else if (getConfiguredDbms() == REPOS_DB_DB2)
		{
			try
			{
				ps.executeImmediate("create table " + MY_TABLE_NAME + " (" +
									"name varchar(80)not null, " +
									"contentVersion varchar(30) not null, " +
									"structureVersion varchar(30) not null, " +
									"status integer, " +
									"isFrozenVersion varchar(6) , " +
									"relnType varchar(30) , " +
									"dbmsURL varchar(255) , " +
									"dbms varchar(30) , " +
									"dbmsLogin varchar(255) , " +
									"dbmsPassword varchar(255) )");
				ps.executeImmediate("create unique index RelnIndex on " +
									MY_TABLE_NAME + "(name, contentVersion) " +
									"cluster allow reverse scans");
			}
			catch (InterchangeExceptions pse)
			{
				throw new RepositoryException (pse.getExceptionObject());
			}
		}
		else
		{
			//bad dbms - throw exception
			throw new RepositoryException (msg.generateMsg(2139, 6));
		}

		// The version row records which layout the table has. upgrade later reads it to pick the
		// upgrade steps.
		ReposVersion versionHelper = new ReposVersion(MY_TABLE_NAME, REPOSITORY_VERSION_NUMBER);
		versionHelper.registerAccessors(ps);
		try
		{
			ReposVersion version = versionHelper.retrieve(ps,MY_TABLE_NAME);
			// A stored version that differs in either direction is replaced by the engine's
			// version.
			if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) != 0)
			{
				// Version in schema is not equal to version in engine;
				// Delete the old version in schema and update with the new version
				version.delete(ps);
				versionHelper.write(ps);
			}
		}
		catch(ReposEntityNotFoundException reve)
		{
			// No version row yet, as for a freshly created table, so one is written.
			versionHelper.write(ps);
		}
	}

	/**
	 * Loads every definition row. Each one gets its roles and properties loaded and shares one
	 * RelnDefinitionGlobalDefaults instance.
	 */
	public final Enumeration retrieve() throws RepositoryException
	{
		PersistentSession ps = null;

		if (isTraceEnabled(1))
			printTrace("Retrieving all repository relationship definitions...");

		// The scan holds this session open while each row's loadRoles() opens and releases its own
		// connection.
		ps = getConnection();
		try
		{
			//global defaults shared by all retrieved relationship definitions
			RelnDefinitionGlobalDefaults defaults = new RelnDefinitionGlobalDefaults();
		
			ps.doService(RETRIEVE,null);
			retrievalVector = new Vector();
			while (ps.hasMoreElements())
			{
				//skip the global defaults object
				if (isGlobalDefault())
				{
					continue;
				}

				//build the ReposRelnDefinition instance
				ReposRelnDefinition reln = new ReposRelnDefinition((CxVector)ps.nextElement());
				
				reln.setGlobalDefaults(defaults);
				if (isTraceEnabled(1))
					printTrace (reln.getEntityName());

				//now get the roles		
				reln.loadRoles();
				//load the properties
				reln.loadProperties("Relationship definition \"" + getEntityName() + "\"", reln.getEntityName());
				// The row scan ends by releasing the session. Every failure path also releases it
				// before rethrowing; exceptions other than RepositoryException become message
				// 2113.
				retrievalVector.addElement(reln);
			}
			ps.release();
		}
		catch (RepositoryException re)
		{
			ps.release();
			throw re;
		}		
		catch (Exception e)
		{
			ps.release();
			throw new RepositoryException (msg.generateMsg(2113, 6, "relationship definitions"));
		}
		// Enumerates the field retrievalVector, so a later call to retrieve() replaces the
		// collection behind earlier results.
		return retrievalVector.elements();
	}

	/**
	 * Fetches the exact (name, contentVersion) row. It throws ReposEntityNotFoundException when
	 * there is no row and message 2103 when a second row follows.
	 */
	public final ReposRelnDefinition retrieve(String relnName, String contentVersion) throws RepositoryException
	{
		PersistentSession ps = null;
		CxVector parms = new CxVector(2);
		parms.addElement(relnName);
		parms.addElement(contentVersion);

	
		if (isTraceEnabled(1))
			printTrace("Retrieving repository relationship definition " + relnName);
	
		ps = getConnection();
		try
		{
			ReposRelnDefinition reln;
			ps.doService(PREDICATE_RETRIEVE, parms);
			if (ps.hasMoreElements())
			{
				reln = new ReposRelnDefinition((CxVector)ps.nextElement());
			}
			else
			{
				throw new ReposEntityNotFoundException (msg.generateMsg(2102, 6, "", contentVersion + " relationship definition " , relnName));
			}
			//now get the roles
			reln.loadRoles();

			//load the properties
			reln.loadProperties("Relationship definition \"" + getEntityName() + "\"", reln.getEntityName());
			// The extra-row check runs after the first row's roles and properties have been
			// loaded.
			if (ps.hasMoreElements()) //more than one row returned
			{
				throw new RepositoryException(msg.generateMsg(2103, 6, "", contentVersion + "relationship definition ", relnName));
			}
			ps.release();
			return reln;
		}
		catch (PersistentSessionException pse)
		{
			throw new RepositoryException(msg.generateMsg(2111, 6, "", contentVersion + " relationship definition ", relnName, pse.getMessage()));
		}
		catch (RepositoryException re)
		{
			ps.release();
			throw re;
		}		
		catch (Exception e)
		{
			// Non-repository failures become message 2111. The cause text is the exception message
			// for InterchangeExceptions and toString for anything else.
			CxVector errorParms = new CxVector(4);
			ps.release();
			errorParms.addElement("");
			errorParms.addElement(contentVersion + " relationship definition ");
			errorParms.addElement(relnName);
			if (e instanceof InterchangeExceptions)
			{
				errorParms.addElement(e.getMessage());
			}
			else
			{
				errorParms.addElement(e.toString());
			}
			throw new RepositoryException(msg.generateMsg(2111, 6, errorParms));
		}
	}

	// retrieves the highest version of the named relationship definition
	public final ReposRelnDefinition retrieve(String relnName) throws RepositoryException
	{
		// Picks the highest content version of the name by delegating to retrieve(ps, name). The
		// finally block releases the session on every path.
		PersistentSession ps = null;

		if (isTraceEnabled(1))
			printTrace("Retrieving repository relationship definition " + relnName);

		ps = getConnection();
		try
		{
			return retrieve(ps, relnName);
		}
		catch (RepositoryException re)
		{
			throw re;
		}		
		catch (Exception e)
		{
			CxVector errorParms = new CxVector(4);
			errorParms.addElement("");
			errorParms.addElement(" relationship definition ");
			errorParms.addElement(relnName);
			if (e instanceof InterchangeExceptions)
			{
				errorParms.addElement(e.getMessage());
			}
			else
			{
				errorParms.addElement(e.toString());
			}

			throw new RepositoryException(msg.generateMsg(2111, 6, errorParms));
		}
		finally
		{
			if (ps != null)
				ps.release();
		}
	}


	//use this method inside a connection for the runtime
	public final ReposRelnDefinition retrieve(PersistentSession ps, String relnName) throws RepositoryException, PersistentSessionException
	{
		// Scans every version of the name. Starting from 0.0.0, any row whose version is >= the
		// best so far replaces it, so among equal versions the later row wins.
		ReposRelnDefinition reln = null;
		// Example: rows at 1.0.0, 2.0.0 and 1.5.0 keep 2.0.0. Roles and properties are loaded
		// twice, once for 1.0.0 and once for 2.0.0.
		CxVersion maxVersion = new CxVersion(0,0,0);
		CxVector parms = new CxVector(1); //reln NAME only

		parms.addElement(relnName);

		ps.doService(RETRIEV_BY_NAME_ONLY, parms);
		while (ps.hasMoreElements())
		{
			//get every element and pick max version
			ReposRelnDefinition tempReln = new ReposRelnDefinition((CxVector)ps.nextElement());

			//now compare version and see if max
			if (tempReln.getEntityVersion().compareTo(maxVersion) >= 0)
			{
				reln = tempReln;
				maxVersion = tempReln.getEntityVersion();
				
				//now get the roles
				reln.loadRoles(ps);
				//load the properties
				reln.loadProperties(ps,"Relationship definition \"" + getEntityName() + "\"", reln.getEntityName());

			}
		}
		// Also reached when the scan returns no rows at all.
		if (reln == null)
		{
			//entry was not found
			throw new ReposEntityNotFoundException(
					msg.generateMsg(2102, 6, "", " relationship definition ", relnName));
		}

		return reln;

	}
	

	/**
	 * Returns the name column of every row, skipping the global-default name. A name stored under
	 * several versions appears once per row.
	 */
	public final Enumeration getAllNames() throws RepositoryException
	{
		PersistentSession ps = null;
		CxVector names = new CxVector();
		ps = getConnection();
		try
		{
			ps.doService(NAME_RETRIEVAL, null);
			while (ps.hasMoreElements())
			{
				CxVector returnVect = (CxVector)ps.nextElement();
				//skip the global default
				if (!isGlobalDefault((String)returnVect.firstElement()))
				{
					names.addElement(returnVect.firstElement());
				}
			}
			ps.release();
		}
		catch (InterchangeExceptions pse)
		{
			ps.release();
			throw new RepositoryException (msg.generateMsg(2100, 6,"relationship definitions",pse.getMessage()));
		}
		catch (Exception e)
		{
			ps.release();
			throw new RepositoryException (msg.generateMsg(2100, 6,"relationship definitions", e.toString()));
		}
		return names.elements();
	}

	private void loadRoles() throws RepositoryException, PersistentSessionException
	{
		// Wraps loadRoles(ps) with a connection of its own, released in the finally block.
		PersistentSession ps = getConnection();
		try 
		{
			loadRoles(ps);
		}
		finally {
			if (ps != null)
				ps.release();
		}

		return;
	}	

	/**
	 * Adds every stored role for this name and version as an up-to-date entry. A role whose name
	 * is already in the table has its entry replaced.
	 */
	private final void loadRoles(PersistentSession ps) throws RepositoryException, PersistentSessionException
	{
		if (roles == null)
			roles = new Hashtable(REPOS_DEFAULT_HASH_TABLE_SIZE);
		
		ReposRelnRole roleHelper = new ReposRelnRole();
		List reposRoles = roleHelper.retrieve(ps, getEntityName(),getEntityVersion().toString());
		Iterator it = reposRoles.iterator();
		while (it.hasNext())
		{
			ReposRelnRole role = (ReposRelnRole)it.next();
			// 1 = up to date
			SubEntityWrapper tableEntry = new SubEntityWrapper(role, 1);
			roles.put(role.getEntityName(), tableEntry);
		}
		return;
	}	

	//==============
	//= Conversion =
	//==============
	private final void mapFromVector(CxVector fromVector) throws RepositoryException
	{
		// Walks the row in writeQuery column order, advancing currIndex once per column.
		int currIndex = 0;
		Boolean boolVal;
		
		try
		{
			setEntityName((String)fromVector.elementAt(currIndex++));
			entityVersion = new CxVersion((String)fromVector.elementAt(currIndex++));
			structureVersion = new CxVersion((String)fromVector.elementAt(currIndex++));
			status = ((Integer)fromVector.elementAt(currIndex++)).intValue();
			// The column holds the text written by String.valueOf in mapToVector. new
			// Boolean(String) is true only for "true", ignoring case.
			boolVal = new Boolean((String)fromVector.elementAt(currIndex++));
			isFrozenVersion = (boolVal == null) ? false : boolVal.booleanValue();

			// A null optional column becomes "" rather than null, and the index still advances.
			// Getters treat the blank value as unspecified through isUnspecified.
			if (fromVector.elementAt(currIndex) == null)
			{
				relationshipType = "";
				currIndex++;
			}
			else
				relationshipType = (String)fromVector.elementAt(currIndex++);

			if (fromVector.elementAt(currIndex) == null)
			{
				dbmsURL = "";
				currIndex++;
			}
			else
				dbmsURL = (String)fromVector.elementAt(currIndex++);

			if (fromVector.elementAt(currIndex) == null)
			{
				dbms = "";
				currIndex++;
			}
			else
				dbms = (String)fromVector.elementAt(currIndex++);

			if (fromVector.elementAt(currIndex) == null)
			{
				dbmsLogin = "";
				currIndex++;
			}
			else
				dbmsLogin = (String)fromVector.elementAt(currIndex++);

			if (fromVector.elementAt(currIndex) == null)
			{
				dbmsPassword = "";
				currIndex++;
			}
			else
				dbmsPassword = (String)fromVector.elementAt(currIndex++);

		}
		catch (ArrayIndexOutOfBoundsException ae)
		{
			// A row with fewer than ten columns ends here and is reported as message 2001. The
			// entity name is used when it has already been read.
			CxVector errorParms = new CxVector(2);
			
			if (getEntityName() == null)
				errorParms.addElement("Relationship definition");
			else
				errorParms.addElement(getEntityName());
			errorParms.addElement(ae.toString());
			throw new RepositoryException(msg.generateMsg(2001,6, errorParms));
		}
		catch (CxVersionFormatException cvfe) {
			CxVector errorParms = new CxVector(2);
			
			if (getEntityName() == null)
				errorParms.addElement("Relationship definition");
			else
				errorParms.addElement(getEntityName());
			errorParms.addElement(cvfe.getMessage());
			throw new RepositoryException(msg.generateMsg(2001,7, errorParms));
		}
	}	
	
	//==============
	//= Conversion =
	//==============
	public final CxVector mapToVector() throws RepositoryException
	{
		// Produces the ten insert values in column order after validating name length and the two
		// versions.
		CxVector returnVector = new CxVector();
	
		validateObjectAttributes();
		returnVector.addElement(getEntityName());
		CxVersion entityVersion = getEntityVersion();
		returnVector.addElement(entityVersion.toString());
		returnVector.addElement(structureVersion.toString());
		returnVector.addElement(new Integer(status));
		// Stored as the text "true" or "false", which mapFromVector parses back.
		returnVector.addElement(String.valueOf(isFrozenVersion));

		// A null field is written as a CxSqlNull object in its place rather than as a Java null.
		// mapFromVector turns such a column back into "".
		if (relationshipType == null)
		{
			returnVector.addElement(new CxSqlNull(5));
		}
		else
		{
			returnVector.addElement(relationshipType);
		}

		if (dbmsURL == null)
		{
			returnVector.addElement(new CxSqlNull(5));
		}
		else
		{
			returnVector.addElement(dbmsURL);
		}

		if (dbms == null)
		{
			returnVector.addElement(new CxSqlNull(5));
		}
		else
		{
			returnVector.addElement(dbms);
		}

		if (dbmsLogin == null)
		{
			returnVector.addElement(new CxSqlNull(5));
		}
		else
		{
			returnVector.addElement(dbmsLogin);
		}

		if (dbmsPassword == null)
		{
			returnVector.addElement(new CxSqlNull(5));
		}
		else
		{
			returnVector.addElement(dbmsPassword);
		}

		return returnVector;

	}


	/**
	 * Checks the name against the 80-character column width and requires both entity and structure
	 * versions. All parameter-vector builders call it first.
	 */
	private void validateObjectAttributes() throws RepositoryException
	{
		//check object constraint
		if (getEntityName().length() > 80)
		{
			CxVector errp = new CxVector();
			errp.addElement("");
			errp.addElement(getEntityVersion().toString() + " relationship definition");
			errp.addElement(getEntityName());
			errp.addElement(String.valueOf(80));
			throw new RepositoryException (msg.generateMsg(2154,6, errp));
		}

		//version cannot be null;
		if (entityVersion == null)
		{
			throw new RepositoryException(msg.generateMsg(2123,6,"","relationship definition",getEntityName()));
		}

		//cannot be null;
		if (structureVersion == null)
		{
			throw new RepositoryException(msg.generateMsg(2195, 6, getEntityName()));
		}
	}

	private void initializeAndSetDefaultsPriorToWrite() throws RepositoryException 
	{

		// Opens its own repository connection for the role initialisation and releases it in the
		// finally block.
		PersistentSession ps = getConnection();
		try 
		{
			initializeAndSetDefaultsPriorToWrite( ps ) ;
		}
		finally
		{
			ps.release();
		}
	}	

	// Pass in connection so that it can be re-used from within
	// roles, participants, bus objects or db dependent props.
	//
	private void initializeAndSetDefaultsPriorToWrite(PersistentSession ps) throws RepositoryException
	{
		// Example: a type 3 definition "Orders" at 1.0.0 gets "CxDelSeq_Orders_1_0_0". Other DBMS
		// types get "CxDelSeq_CxReposSequence".
		LOGICAL_DELETE_SEQUENCE_NAME = LOGICAL_DELETE_SEQUENCE_BEG + getRuntimeSequenceName() ;

		// Each non-deleted role receives the runtime DBMS and the delete-sequence name before its
		// own defaults run. validateSchemaInfo and doDDL rely on these values being set.
		Enumeration tempEnumeration = getAllRoles();

		//call the initialize method for each role
		while (tempEnumeration.hasMoreElements())
		{
			ReposRelnRole role = (ReposRelnRole)tempEnumeration.nextElement();

			//need to set the runtime dbms of the role
			role.setRuntimeDBMS(getDBMS());
			role.setLogicalDeleteSeqName(LOGICAL_DELETE_SEQUENCE_NAME);
			role.initializeAndSetDefaultsPriorToWrite(ps);
		}

		return;
	}	

	//validate schema information - check for the imp pieces which will
	//be needed to create the actual physical schema
	private void validateSchemaInfo() throws RepositoryException
	{
		//validate relationship type and name
		if (relationshipType == null)
			throw new RepositoryException (msg.generateMsg(2193,6, "", getEntityName(), "Relationship Type"));

		// verify connectivity to the relationship database by connecting
		try {
			// Opened with forRuntimeSchemaCreation true, so no runtime accessors are registered;
			// it only proves the relationship database accepts the connection. The first such call
			// also flips poolInitialized, so later connections come from the pool.
			PersistentSession persistentSession = getRelationshipConnection(true);
			persistentSession.release();
		}
		catch (RepositoryException pse){
			// The error carries name, URL, login and DBMS type plus the cause, but not the
			// password.
			CxVector errorParms = new CxVector(5);
			errorParms.addElement(getEntityName());
			errorParms.addElement(getDbmsURL());
			errorParms.addElement(getDbmsLoginName());
			errorParms.addElement(dbmsIntTypeToStringType(getDBMS()));
			errorParms.addElement(pse.getMessage());
			throw new RepositoryException(msg.generateMsg(2007, 6, errorParms));
		}

		// Making sure that there are no names starting with numbers,
		// since they cannot be used in java code and won't work in the ruleditor.
		validateName(getEntityName());

		// Each non-deleted role validates itself. A definition with none left fails with message
		// 2193 for "Roles".
		Enumeration tempEnumeration = getAllRoles();
		boolean atLeastOneValidRole = false;

		//validate each role
		while (tempEnumeration.hasMoreElements())
		{
			atLeastOneValidRole = true;
			ReposRelnRole role = (ReposRelnRole)tempEnumeration.nextElement();
			role.validateSchemaInfo();
		}

		//verify at least 1 role was defined
		if (!atLeastOneValidRole)
		{
			throw new RepositoryException(msg.generateMsg(2193, 6, msgPrefix, "Roles"));
		}
	
		return;
	}	

	//creates the sequence objects used to generate relationship instance ids
	public String createRunTimeIdentityObjects(PersistentSession ps) throws RepositoryException
	{
		// Creates the id source on the relationship database, chosen by the session's DB type.
		// Types 3 and 5 get a sequence plus a procedure returning its next value; type 1 gets a
		// shared counter table, procedure and index. Other types create nothing. The sequence name
		// is returned for the roles' procedures.
		if (isTraceEnabled(1))
			printTrace("Creating identity objects for " + getEntityName());

		String sequenceName = "";
		String createSequence = "";
		String createProc = "";

		//name of the generic sequence
		sequenceName = getRuntimeSequenceName();

		try {
			// Each object is created only when the catalogue query returns no row, so running this
			// again against an existing schema skips the creates.
			if (ps.getDBType() == 3) { // Oracle

			// Create sequence
			// Check and return to ensure that sequence exists.
			ps.executeImmediate("SELECT SEQUENCE_NAME FROM USER_SEQUENCES WHERE SEQUENCE_NAME = UPPER('" + sequenceName + "')", (CxVector)null);

			// The procedure is created only together with a new sequence.
			if (!ps.hasMoreElements()) {
				
				//create the global sequence
				createSequence = "CREATE SEQUENCE " + sequenceName;
				
				if (isTraceEnabled(1))
					printTrace(createSequence);
				
				ps.executeImmediate(createSequence);
				
				// Create Stored procedure that will return a new sequence value.
				createProc = "CREATE OR REPLACE PROCEDURE "+getRuntimeSequenceSP()+" (newID OUT NUMBER) as " + lineSeparator +
							" BEGIN " + lineSeparator +
							"   select "+ getRuntimeSequenceName() + ".nextval into newId from dual;" + lineSeparator +
						    " END;";

				ps.executeImmediate(createProc);
			}

			//create the sequence for the logical delete value
			ps.executeImmediate("SELECT SEQUENCE_NAME FROM USER_SEQUENCES WHERE SEQUENCE_NAME = UPPER('" + LOGICAL_DELETE_SEQUENCE_NAME + "')", (CxVector)null);
			if (!ps.hasMoreElements())
			{
				//create the global sequence
				createSequence = "CREATE SEQUENCE " + LOGICAL_DELETE_SEQUENCE_NAME;

				if (isTraceEnabled(1))
					printTrace(createSequence);

				ps.executeImmediate(createSequence);
			}

		} // ORACLE

		// DB2 
		if (ps.getDBType() == 5) {
						   
			// Create sequence
			// Check and return to ensure that sequence exists.
			ps.executeImmediate("SELECT SEQNAME FROM SYSCAT.SEQUENCES WHERE SEQNAME = UPPER('" + sequenceName + "')", (CxVector)null);

			// Same existence test against the type 5 catalogue. The procedure returns the
			// sequence's next value through its OUT parameter.
			if (!ps.hasMoreElements())
			{
				//create the global sequence
				createSequence = "CREATE SEQUENCE " + sequenceName;

				if (isTraceEnabled(1))
					printTrace(createSequence);

				ps.executeImmediate(createSequence);

				// Create Stored procedure that will return a new sequence value.
				createProc = "CREATE PROCEDURE " + getRuntimeSequenceSP() +" (OUT newID INT) " + lineSeparator +
					"LANGUAGE SQL " + lineSeparator +
					"BEGIN " + lineSeparator +
				" VALUES (NEXTVAL FOR "+getRuntimeSequenceName()+") INTO newId;"+
				"END";

				ps.executeImmediate(createProc);
			}
		} // DB2
			
		// SqlServer
		// validate that the sequence generator table for the relationship has been created.
		// if not, create sequence generator table for the relationship and create index associated with it.
			
		else if (ps.getDBType() == 1)			
		{
			//check for the existence of the global table
			if (!ps.existsTable(null, IDENTITY_TABLE))
			{
				//create the global sequence
				createSequence = "CREATE TABLE " + sequenceName + " (" +
					"Name nvarchar(255) " + "not null" + ", " + 
					"Value integer " + "not null" + ")";
				
				if (isTraceEnabled(1))
					printTrace(createSequence);
				
				ps.executeImmediate(createSequence);

				// Create the stored procedure.
				createProc = "CREATE PROCEDURE " + getRuntimeSequenceSP() + " @newID int out" + lineSeparator +
					" as" + lineSeparator +
					" begin tran" + lineSeparator +
					"   update "+ getRuntimeSequenceName() + " set value = value + 1" + lineSeparator +
					"     WHERE name='" +  getEntityName() + "'" +  lineSeparator +
					"   select @newID = value from " + getRuntimeSequenceName() + lineSeparator +
					"     WHERE name='" + getEntityName() + "'" + lineSeparator+
					" commit tran";

				ps.executeImmediate(createProc);
			}
			ps.flush();

			if (!ps.existsIndex(null, IDENTITY_TABLE, IDENTITY_TABLE))
			{
				// The unique index on name keeps one counter row per definition.
				String createIndex = "CREATE UNIQUE INDEX " + IDENTITY_TABLE + " ON " + sequenceName + " (name)";
				if (isTraceEnabled(1))
					printTrace(createIndex);
				ps.executeImmediate(createIndex);	
			}
			
			ps.flush();


			// make sure that the sequence table has a row for this relationship
			ps.executeImmediate(" SELECT name FROM " + sequenceName + " WHERE name = " + "'" + this.getEntityName() +"'");
			if (!ps.hasMoreElements())
			{
				// The counter row starts at 1. The procedure increments before it reads, so the
				// first id handed out is 2.
				String insertIdentityRow = " INSERT INTO " + sequenceName + " VALUES ( '" + this.getEntityName() + "', 1)";
				if (isTraceEnabled(1))
					printTrace(insertIdentityRow);					
				ps.executeImmediate(insertIdentityRow);
			} 

			ps.flush();
		}
		return sequenceName;

		}catch (PersistentSessionException exe) 
		{
			throw new RepositoryException(exe.getExceptionObject());
		}

	} // end of create runtime identity objects


	private void doDDL() throws RepositoryException
	{
		// The committed and released flags tell the catch blocks whether a rollback and a release
		// are still owed.
		PersistentSession persistentSession = null;
		boolean committed = true;
		boolean released = true;

		// Don't need to create identity objects / runtime tables if global default
		// for a relationship has been defined

		if (isGlobalDefault())
			return;

		if (isTraceEnabled(1))
			printTrace("Creating run time tables and Stored procedures for " + getEntityName());

		// One relationship-database session is used for everything: one transaction for the
		// identity objects, then one transaction per role.
		persistentSession = getRelationshipConnection(true);
		released = false;

		try {
			persistentSession.beginWork();
			committed = false;
			// The returned sequence name is passed to each role's stored-procedure DDL below.
			String sequenceName = createRunTimeIdentityObjects(persistentSession);
			persistentSession.commit();
			committed = true;

			//now create the roles' components
			if (roles != null)
			{
				Enumeration e = roles.elements();
				while (e.hasMoreElements()) 
				{
					SubEntityWrapper tableEntry = (SubEntityWrapper)e.nextElement();

					// 3 = deleted
					if (tableEntry.getStatus() == 3)
						continue;

					// Entries with status 3 were skipped above. Every other entry creates its
					// runtime tables and procedures in a commit of its own.
					ReposRelnRole role = getRoleFromTableEntry(tableEntry);
					persistentSession.beginWork();
					committed = false;
					role.createRuntimeTables(persistentSession,relationshipType);
					role.createRuntimeStoredProcedures(persistentSession, relationshipType, getEntityName(), sequenceName);
					persistentSession.commit();
					committed = true;
				}
			}
			persistentSession.release();
			released = true;
			committed = true;

			if (isTraceEnabled(1))
				printTrace("Finished creating run time tables and Stored procedures for " + getEntityName());

			return;
		}
		catch (RepositoryException re)
		{
			try
			{
				// A failure inside a role's transaction rolls back only that role's work. Earlier
				// commits remain.
				if (!committed)
					persistentSession.rollback();
				if (!released)
				persistentSession.release();
				throw re;
			}
			catch (PersistentSessionException pse)
			{
				persistentSession.release();
				// A failure during rollback or release is reported as message 2003 instead of the
				// original error.
				throw new RepositoryException (msg.generateMsg(2003, 6, pse.getMessage()));
			}
		}
		catch (Exception e)
		{
			try
			{
				CxVector errorParms = new CxVector(4);
		
				if (!committed)
					persistentSession.rollback();
				if (!released)
					persistentSession.release();
				errorParms.addElement("");
				errorParms.addElement("relationship definition");
				errorParms.addElement(getEntityName());
				if (e instanceof InterchangeExceptions)
				{
					errorParms.addElement(e.getMessage());
				}
				else
				{
					errorParms.addElement(e.toString());
				}
				throw new RepositoryException (msg.generateMsg(2118,6, errorParms));
			}
			catch (PersistentSessionException pse)
			{
				if (!released)
					persistentSession.release();

				throw new RepositoryException (msg.generateMsg(2003, 6, pse.getMessage()));
			}
		}
	}

	// returns value indicating whether all, some, or none of the
	// participants of this relationship definition exist.
	//
	private int participantsExists() throws RepositoryException {

		// Returns SOME_PARTICIPANTS_MISSING when at least one role's business object is missing,
		// and ALL_PARTICIPANTS_MISSING when none is left. Example: three roles with one missing
		// gives SOME and two roles remain.
		int rcStatus = ALL_PARTICIPANTS_PRESENT;

		Enumeration tempEnumeration = getAllRoles();
		CxStringBuffer listOfMissingBusObj = new CxStringBuffer() ;

		// loop through list of participants and see if any are missing
		//
		while (tempEnumeration.hasMoreElements()) {

			ReposRelnRole role = (ReposRelnRole)tempEnumeration.nextElement();

			// A missing participant's role is removed from the roles table outright, not marked
			// deleted, so a later write does not delete its stored row.
			if(! role.existsBusObj() ) {

				if (listOfMissingBusObj.length() > 0)
					listOfMissingBusObj.append(", ") ;
				listOfMissingBusObj.append( role.getBusObjDefName() ) ;
				// remove the role of the missing bus obj from the list
				roles.remove(role.getEntityName()) ;
			}
		}

		// if some are missing, try to determine if all are missing
		//
		if (listOfMissingBusObj.length() > 0) {

			rcStatus = SOME_PARTICIPANTS_MISSING ;

			CxContext.log.logMsg(
				msg.generateMsg(
					2211,
					3,
					getEntityName(),
					listOfMissingBusObj.toString()));

			// The recheck looks at what remains after the removals above.
			tempEnumeration = getAllRoles();

			if (! tempEnumeration.hasMoreElements()) {
				rcStatus = ALL_PARTICIPANTS_MISSING ;
				CxContext.log.logMsg(
					msg.generateMsg(
						2212,
						3,
						getEntityName()));
			}
		}
		return rcStatus;
	}

	public final void write(boolean createRuntimeSchema) throws RepositoryException
	{
		// Keeps this variant's void signature by dropping the result.
		write(createRuntimeSchema, false);
	}

	//public helper method which wraps around the write execution for a single ReposStore object
	
	public final int write(boolean createRuntimeSchema, boolean ignoreMissingObjects) throws RepositoryException
	{
		// Runs the write in its own repository transaction. Only after a successful commit is the
		// object marked as no longer new; any earlier failure is rolled back in the finally block.
		PersistentSession ps = null;
		boolean committed = false;
		int result = ALL_PARTICIPANTS_PRESENT;

		try
		{
			ps = getConnection();
			ps.beginWork();
			result = write(ps, createRuntimeSchema, ignoreMissingObjects);
			ps.commit();
			committed = true;
			isNewObject = false;
		}
		catch (InterchangeExceptions re)
		{
			if (re instanceof RepositoryException)
				throw (RepositoryException)re;
			else
				throw new RepositoryException(re.getExceptionObject());
		}
		catch (Exception ex)
		{
			// Anything that is not an InterchangeExceptions is reported as message 2118, without
			// its cause.
			CxVector errs = new CxVector(4);
			errs.addElement("");
			errs.addElement("relationship definition");
			errs.addElement(getEntityName());
			throw new RepositoryException (msg.generateMsg(2118,6, errs));
		}
		finally
		{
			try
			{
				if(!committed)
				{
					if (ps != null)
						ps.rollback();
				}
			}
			catch (PersistentSessionException pe)
			{
			
				// A rollback failure replaces whatever exception was in flight, as message 2003.
				throw new RepositoryException(msg.generateMsg(2003, 7, pe.getMessage()));
			}
			finally
			{
				if (ps != null )
					ps.release();
			}
		}

		return result;
	}

	//public helper method which wraps around the write execution for a single ReposStore object
	public final int write(PersistentSession ps, boolean createRuntimeSchema, boolean ignoreMissingObjects)
		throws RepositoryException, PersistentSessionException
	{
		int ret = ALL_PARTICIPANTS_PRESENT ;

		//set up defaults that may be missing and cause errors
		initializeAndSetDefaultsPriorToWrite(ps) ;

		if (createRuntimeSchema)
		{
			//we need to validate our schema
			validateSchemaInfo();
		}
	
		//reln is being updated
		if (!isNewObject)
		{
			// Existing definitions take the update path, which has its own rollback handling.
			update(createRuntimeSchema, ps);
		}


		else
		{
			if (isTraceEnabled(2))
				printTrace("Writing relationship definition " + getEntityName());

			//first set to unavailable state (to indicate that runtime schema has not been created yet)
			status &= ~STATUS_RUNTIME_SCHEMA_COMPATIBLE;
			setState(STATUS_UNAVAILABLE_STATE);
			
			
			// Roles and properties are written through the same session after the parent row.
			ps.executeImmediate(writeQuery, mapToVector());
			//now make sure we also write the roles
			writeAllRoles(ps);
		
			//write the properties
			writeAllProperties(ps);

			//can now set to create the tables
			if (createRuntimeSchema)
			{
				// Runs on a separate relationship-database session, so its commits do not depend
				// on this transaction.
				doDDL();
			}
			//a new instance starts out in the inactive state
			status |= STATUS_RUNTIME_SCHEMA_COMPATIBLE;
			setState(STATUS_DE_ACTIVE_STATE);

			//update the reln status
			if (dbmsURL == null)
				dbmsURL = getDbmsURL();

			if (dbms == null)
				dbms = dbmsIntTypeToStringType(getDBMS());

			if (dbmsLogin == null)
				dbmsLogin = getDbmsLoginName();

			if (dbmsPassword == null)
			{
				dbmsPassword = encryptDbmsPassword(ps, getDbmsPassword(false));
			}

			// Must update exactly this row. A zero update count is reported as message 2114;
			// otherwise the engine's table is refreshed with this object.
			ps.executeImmediate(updateQuery, getUpdateVector());
			if (ps.getUpdateCount() > 0)
			{
				//update the global table
				EngineGlobals.getEngine().updateRelationshipDefinitionTable(this);

			}
			else
			{
				//problem - cannot update!!
				throw new RepositoryException (msg.generateMsg(2114, 6, "", "relationship definition ", getEntityName()));
			}

			//add domain member identity
			initDomainMemberIdentities();

		}
		return ret;

	}

	/**
	 * Rewrites an existing definition. Roles and properties are written first, then the row is
	 * marked unavailable; with createRuntimeSchema, the DDL runs and the row is marked compatible
	 * and inactive. An active engine copy blocks the update, and the finally block refreshes the
	 * domain member.
	 */
	public final void update(boolean createRuntimeSchema, PersistentSession ps) throws RepositoryException
	{	
		//first check if snapshot is active
		if (isSnapshotActive())
			throw new RepositoryException(msg.generateMsg(2009,6,"updating",getEntityName()));

		try {
			//make sure we also write the roles
			try
			{			
				writeAllRoles(ps);
				writeAllProperties(ps);
				// Whether dirty is set or not, the same steps follow: mark unavailable, update,
				// and optionally DDL plus a second update.
				if (!dirty)
				{
					//first set to unavailable state (to indicate that runtime schema has not been created yet)
					status &= ~STATUS_RUNTIME_SCHEMA_COMPATIBLE;
					setState(STATUS_UNAVAILABLE_STATE);
					if (isTraceEnabled(3))
						printTrace("Updating relationship definition " + getEntityName());
					ps.executeImmediate(updateQuery, getUpdateVector());
	
					if (ps.getUpdateCount() <= 0)
					{
						throw new RepositoryException (msg.generateMsg(2114, 6, "", "relationship definition ", getEntityName()));
					}
					
					if (createRuntimeSchema)
					{
						//drop and recreate the entire schema
						doDDL();
						status |= STATUS_RUNTIME_SCHEMA_COMPATIBLE;
						setState(STATUS_DE_ACTIVE_STATE);
						ps.executeImmediate(updateQuery, getUpdateVector());
						if (ps.getUpdateCount() <= 0)
						{
							throw new RepositoryException (msg.generateMsg(2114, 6, "", "relationship definition ", getEntityName()));
						}
					}
					return;
				}
				
				// The second update after doDDL stores the compatible bit and the inactive state.
				status &= ~STATUS_RUNTIME_SCHEMA_COMPATIBLE;
				setState(STATUS_UNAVAILABLE_STATE);
				if (isTraceEnabled(3))
					printTrace("Updating relationship definition " + getEntityName());
				ps.executeImmediate(updateQuery, getUpdateVector());
	
				if (ps.getUpdateCount() <= 0)
				{
					throw new RepositoryException (msg.generateMsg(2114, 6, "", "relationship definition ", getEntityName()));
				}
				
				if (createRuntimeSchema)
				{
					//drop and recreate the entire schema
					doDDL();
					status |= STATUS_RUNTIME_SCHEMA_COMPATIBLE;
					setState(STATUS_DE_ACTIVE_STATE);
					ps.executeImmediate(updateQuery, getUpdateVector());
					if (ps.getUpdateCount() <= 0)
					{
						throw new RepositoryException (msg.generateMsg(2114, 6, "", "relationship definition ", getEntityName()));
					}
				}
			}
			catch (RepositoryException re)
			{
				// On failure this rolls back and releases the caller's session, then rethrows. A
				// rollback failure is reported as message 2003.
				try {
					ps.rollback();
					ps.release();	
					throw re;
				}
				catch (PersistentSessionException pse2) {
					ps.release();
					throw new RepositoryException(msg.generateMsg(2003, 6, re.getMessage()));
				}
			}
			catch (PersistentSessionException pse)
			{
				try {
					ps.rollback();
					ps.release();
					throw new RepositoryException(msg.generateMsg(2117, 6, "", "relationship definition ", getEntityName(), pse.getMessage()));
				}
				catch (PersistentSessionException pse2) {
					ps.release();
					throw new RepositoryException(msg.generateMsg(2003, 6, pse.getMessage()));						
				}
			}
		}
		finally {
			// Runs after success and after failure alike, so the domain member reflects whatever
			// state the object now holds.
			updateDomainMemberIdentities();
		}
	}
	
	public final void delete() throws RepositoryException
	{
		PersistentSession ps = null;
		
		// Runs delete(ps) in its own transaction. A failure during rollback or release is reported
		// as message 2004.
		ps = getConnection();
		try
		{
			ps.beginWork();
			
			delete(ps);

			ps.commit();
			ps.release();
		}
		catch (RepositoryException re)
		{
			try
			{
				ps.rollback();
				ps.release();
				throw re;
			}
			catch (PersistentSessionException pse)
			{
				ps.release();
				throw new RepositoryException(msg.generateMsg(2004, 6, pse.getMessage()));
			}
		}
		catch (Exception e)
		{
			try
			{
				CxVector errorParms = new CxVector(4);
				ps.rollback();
				ps.release();
				errorParms.addElement("");
				errorParms.addElement("relationship definition");
				errorParms.addElement(getEntityName());
				if (e instanceof InterchangeExceptions)
				{
					errorParms.addElement(e.getMessage());
				}
				else
				{
					errorParms.addElement(e.toString());
				}
				throw new RepositoryException (msg.generateMsg(2117,6, errorParms));
			}
			catch (PersistentSessionException pse)
			{
				ps.release();
				throw new RepositoryException(msg.generateMsg(2004, 6, pse.getMessage()));
			}
		}
	}

	//public version of delete which allows external transaction mechanism
	public final void delete(PersistentSession ps) throws RepositoryException
	{
		// Removes the definition's properties, its roles and then its row, in that order, inside
		// the caller's transaction. An active engine copy blocks the delete.
		CxVector parms = new CxVector();

		//now check if snapshot in use
		if (isSnapshotActive())
			throw new RepositoryException(msg.generateMsg(2009,6,"dropping",getEntityName()));

		if (isTraceEnabled(4))
			printTrace("Deleting relationship definition " + getEntityName());

		parms.addElement(getEntityName());
		parms.addElement(getEntityVersion().toString());
		try
		{
			deleteAllProperties(ps);
			deleteAllRoles(ps);
			ps.executeImmediate(deleteQuery, parms);
		}
		catch (RepositoryException re)
		{
			throw re;
		}
		catch (Exception e)
		{
			CxVector errorParms = new CxVector(4);
			errorParms.addElement("");
			errorParms.addElement("relationship definition");
			errorParms.addElement(getEntityName());
			if (e instanceof InterchangeExceptions)
			{
				errorParms.addElement(e.getMessage());
			}
			else
			{
				errorParms.addElement(e.toString());
			}
			throw new RepositoryException (msg.generateMsg(2117, 6, errorParms));
		}

		//delete domain member identity
		//To delete we need entity name which is also key
		//and version

		DomainMember myIdentity =
			(CxContext.domainStateManager.getMember(
					getEntityName(),
					getEntityVersion().toString(),
					7));

		// The domain member is removed only after the row delete succeeded, and only if one is
		// registered.
		if (myIdentity != null)
			CxContext.domainStateManager.removeMember(myIdentity);

	 }

	public final void deleteAll(PersistentSession ps) throws RepositoryException
	{
		if (isTraceEnabled(4))
			printTrace("Deleting all repository relationship definitions");
		try
		{
			// Empties the definitions table and the engine's relationship table. Role and property
			// rows are not touched here.
			ps.executeImmediate("delete from " + MY_TABLE_NAME);
		}
		catch (InterchangeExceptions pse)
		{
			throw new RepositoryException (msg.generateMsg(2142, 6, "relationship definitions", pse.getMessage()));
		}
		//empty the global hash table
		EngineGlobals.getEngine().removeRelationshipDefinitionTable();
	}

	//re-stores the password through setDbmsPassword when encryption is being upgraded
	public void encryptRelnPassword()
	{
		// Reads the stored column without decrypting it and passes that text through
		// setDbmsPassword, which encrypts it, then persists it with updatePassword. Any
		// RepositoryException is ignored. upgrade calls it for tables older than 3.1.0.
		try
		{
			boolean upgradeFlag = true;
			setDbmsPassword(getDbmsPassword(upgradeFlag));
			updatePassword();
		}
		//cannot retrieve dbmsPassword - for now ignore
		catch (RepositoryException re)
		{
		}
	}


	public final void upgrade() throws RepositoryException
	{
		// Reads the table's version row and, when it is older than REPOSITORY_VERSION_NUMBER, runs
		// the per-definition and table-level upgrade steps whose thresholds it predates. It then
		// stamps the row with the current version.
		PersistentSession ps = null;
		ReposVersion version = new ReposVersion();
		version = version.retrieve(MY_TABLE_NAME);

		try
		{
			// retrieve() uses its own connection. The session opened next is used only for the
			// table-level steps and the version row.
			Enumeration e = retrieve();

			ps = getConnection();

			// Example: a stored 4.0.0 skips the password step (not below 3.1.0) but runs the URL
			// upgrade (below 4.0.1) and the column conversion (below 4.1.1).
			if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) < 0)
			{
				while(e.hasMoreElements())
				{
					ReposRelnDefinition reln = (ReposRelnDefinition)e.nextElement();
	
					// Encryption related upgrades - check if upgrade needed.
					if (version.getVersion().compareTo("3.1.0") < 0)
					reln.encryptRelnPassword();

					// upgrade the jdbc URL
					if (version.getVersion().compareTo("4.0.1") < 0)
					{
						try {
							String currentURL = reln.getDbmsURL();
							String upgradedURL =
								CxConfig.upgradeJdbcURL(currentURL);
	
							// A null result from upgradeJdbcURL means the URL needs no change.
							if (upgradedURL != null) {
								reln.setDbmsURL(upgradedURL);
								reln.updateDbmsURL();
							}
						} catch (CxConfigException cce) {
							throw new RepositoryException(cce.getExceptionObject());
						}
					}
	
					// rest of the upgrades are for each instance only.
					if (reln.isGlobalDefault())
						continue;
	
					reln.upgradeInstance();
				}
	
				// convert the columns to nvarchar on SQL Server (1) / SQL Anywhere (2)
				if (version.getVersion().compareTo("4.1.1") < 0 && (getConfiguredDbms() == REPOS_DB_SQL_SERVER ||
											   getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE))
				{
					if (!ps.inTransaction())
					ps.beginWork();
	
					// The index covers name and contentVersion, two of the altered columns. It is
					// dropped before the alters and recreated afterwards if absent.
					if (ps.existsIndex(null, MY_TABLE_NAME, "RelnIndex"))
					{
						String dropIndex = "Drop Index "+MY_TABLE_NAME+".RelnIndex";
						ps.executeImmediate(dropIndex);
					}
	
					String alterTableString = "alter table " + MY_TABLE_NAME +
					" alter column name nvarchar(80)not null";
					ps.executeImmediate(alterTableString);
					alterTableString = "alter table " + MY_TABLE_NAME +" alter column contentVersion nvarchar(30) not null";
					ps.executeImmediate(alterTableString);
					alterTableString = "alter table " + MY_TABLE_NAME +" alter column structureVersion nvarchar(30) not null";
					ps.executeImmediate(alterTableString);
					alterTableString = "alter table " + MY_TABLE_NAME +" alter column isFrozenVersion nvarchar(6) null";
					ps.executeImmediate(alterTableString);
					alterTableString = "alter table " + MY_TABLE_NAME +" alter column relnType nvarchar(30) null";
					ps.executeImmediate(alterTableString);
					alterTableString = "alter table " + MY_TABLE_NAME +" alter column dbmsURL nvarchar(255) null";
					ps.executeImmediate(alterTableString);
					alterTableString = "alter table " + MY_TABLE_NAME +" alter column dbms nvarchar(30) null";
					ps.executeImmediate(alterTableString);
					alterTableString = "alter table " + MY_TABLE_NAME +" alter column dbmsLogin nvarchar(255) null";
					ps.executeImmediate(alterTableString);
					alterTableString = "alter table " + MY_TABLE_NAME +" alter column dbmsPassword nvarchar(255) null";
					ps.executeImmediate(alterTableString);
	
					if (!ps.existsIndex(null, MY_TABLE_NAME, "RelnIndex"))
					ps.executeImmediate("create unique clustered index RelnIndex on "+MY_TABLE_NAME+"(name, contentVersion)");
				}
			}

			// The version row is stamped even when no step ran.
			version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
			version.update(ps);
			
			if(ps.inTransaction())
				ps.commit();

		} catch(InterchangeExceptions ver){
			throw new RepositoryException(ver.getExceptionObject());
		} finally {
			if (ps != null)
			ps.release();
		}
	}

	public final void upgradeInstance() throws RepositoryException
	{
		// Two independent checks follow. Below 1.0.1, the role stored procedures are recreated;
		// below the current version, the structure version column is rewritten and the connection
		// meta columns are filled.
		boolean upgrade = false;

		// updateStructureVersion writes the column but leaves this field unchanged, so the second
		// check below still sees the old value. Example: 1.0.0 runs both blocks, while 1.0.1 runs
		// only the second.
		if (this.structureVersion.compareTo(STRUCTURE_VERSION_2_1_0) < 0)
		{
			//recreate the runtime stored procedures
			PersistentSession persistentSession = null;
			boolean committed = true;
			boolean released = true;
			if (isTraceEnabled(1))
				printTrace("Upgrading stored procedure for " + getEntityName());

			persistentSession = getRelationshipConnection(true);
			released = false;

			try {

				if (roles != null)
				{
					// Opens its own repository connection to push the DBMS type and
					// delete-sequence name into the roles before their procedures are recreated.
					initializeAndSetDefaultsPriorToWrite();
					Enumeration e = roles.elements();
					while (e.hasMoreElements()) 
					{
						SubEntityWrapper tableEntry = (SubEntityWrapper)e.nextElement();
						ReposRelnRole role = getRoleFromTableEntry(tableEntry);
						persistentSession.beginWork();
						committed = false;
						// Only the procedures are recreated, using the existing sequence name;
						// tables and identity objects are left alone.
						role.createRuntimeStoredProcedures(persistentSession, relationshipType, getEntityName(), getRuntimeSequenceName());
						persistentSession.commit();
						committed = true;
					}
				}
				persistentSession.release();
				released = true;
				committed = true;

				if (isTraceEnabled(1))
					printTrace("Finished upgrading Stored procedures for " + getEntityName());

			}
			catch (RepositoryException re)
			{
				try
				{
					if (!committed)
						persistentSession.rollback();
					if (!released)
					persistentSession.release();
					throw re;
				}
				catch (PersistentSessionException pse)
				{
					persistentSession.release();
					throw new RepositoryException (msg.generateMsg(2003, 6, pse.getMessage()));
				}
			}
			catch (Exception e)
			{
				try
				{
					CxVector errorParms = new CxVector(4);
			
					if (!committed)
						persistentSession.rollback();
					if (!released)
					persistentSession.release();
					errorParms.addElement("");
					errorParms.addElement("relationship definition");
					errorParms.addElement(getEntityName());
					if (e instanceof InterchangeExceptions)
					{
						errorParms.addElement(e.getMessage());
					}
					else
					{
						errorParms.addElement(e.toString());
					}
					throw new RepositoryException (msg.generateMsg(2118,6, errorParms));
				}
				catch (PersistentSessionException pse)
				{
					if (!released)
					persistentSession.release();
					throw new RepositoryException (msg.generateMsg(2003, 6, pse.getMessage()));
				}
			}
			
			upgrade = true;

		}

		if (upgrade == true)
 		{
			if (isTraceEnabled(1))
			printTrace("Upgrading Structure version for " + getEntityName());
	 
		 	// Set the new structure version number
		 	//
			updateStructureVersion();

			if (isTraceEnabled(1))
   			printTrace("Finished upgrading Structure version for " + getEntityName());
 		}

		/////////////////////////////////////////////////////
		// Db server info is now in repository. Upgrade Steps
		//////////////////////////////////////////////////////

		try {
	      // Below the current structure version, the structure version column is rewritten and
	      // then the connection meta columns are filled from this definition's effective values.
	      if (this.structureVersion.compareTo(new CxVersion(CURRENT_STRUCTURE_VERSION)) < 0)
			{

				//  Update the Structure version.

				if (isTraceEnabled(1))
					printTrace("Upgrading Structure version for " + getEntityName());

			 	// Set the new structure version number
			 	//
				updateStructureVersion();

				if (isTraceEnabled(1))
	  			printTrace("Finished upgrading Structure version for " + getEntityName());

				// DbmsUrl
				// DbmsType
				// DbmsLogin
				// DbmsPassword
				// upgrade done for all these along with structureVersion update.

				if (isTraceEnabled(1))
					printTrace("Upgrading Meta DataBase info for Relation " + getEntityName());

				// Set the MetaDataBase info .
			 	//
				updateDbmsMetaDataInfo();

				if (isTraceEnabled(1))
	  			printTrace("Upgraded Meta DataBase info for Relation" + getEntityName());

	       }
		} catch(CxVersionFormatException ve){
			throw new RepositoryException(msg.generateMsg(2170, 6,ve.getMessage()));
		}
	}

	private final CxVector getUpdateDatabaseMetaInfoVector(String placeHolder) throws RepositoryException	{

		// The first element is the value for the column named by placeHolder (matched ignoring
		// case), followed by 0x03 and 0x05 for the status conditions. An unknown placeHolder
		// yields only the two status values.
		CxVector dbmsMetaInfoVector = new CxVector();

		if ( placeHolder.equalsIgnoreCase("dbmsUrl") )
		{
			//set the DbmsUrl
			dbmsMetaInfoVector.addElement( getDbmsURL() );
		}
		else if ( placeHolder.equalsIgnoreCase("dbms") )
		{
			//set the dbms Type
			dbmsMetaInfoVector.addElement(dbmsIntTypeToStringType(getDBMS()));
		}
		else if ( placeHolder.equalsIgnoreCase("DbmsLogin") )
		{
			//set the dbms Login Name
			dbmsMetaInfoVector.addElement( getDbmsLoginName() );
		}
		else if ( placeHolder.equalsIgnoreCase("DbmsPassword") )
		{
			//set the dbms Login Password
			String plainDbmsPassword = getDbmsPassword(false);
			// The effective password is decrypted and then encrypted again for storage.
			dbmsMetaInfoVector.addElement(encryptDbmsPassword(plainDbmsPassword));
		}
					
		//the two status values of the where clause: schema compatible and active / inactive
		dbmsMetaInfoVector.addElement(new Integer(STATUS_RUNTIME_SCHEMA_COMPATIBLE |
											STATUS_ACTIVE_STATE));
		dbmsMetaInfoVector.addElement(new Integer (STATUS_RUNTIME_SCHEMA_COMPATIBLE |
											STATUS_DE_ACTIVE_STATE));

		return dbmsMetaInfoVector;	
	}


	private final CxVector getUpdateStructureVersionVector() throws RepositoryException	{

		// Holds CURRENT_STRUCTURE_VERSION followed by the (name, contentVersion) key, in the order
		// of updateStructureVersionQuery.
		CxVector returnVector = new CxVector();
					
		validateObjectAttributes();
		returnVector.addElement(	CURRENT_STRUCTURE_VERSION );
		returnVector.addElement( getEntityName() );
		CxVersion entityVersion = getEntityVersion();
		returnVector.addElement(entityVersion.toString());

		return returnVector;	
	}


	private final void updateDbmsMetaDataInfo() throws RepositoryException	{

		boolean committed = true;
		// Runs all four column fills in one repository transaction. The queries carry no name
		// condition, so every row with a matching status and a null column receives this
		// definition's values.
		PersistentSession ps = getConnection();
		try {
			ps.beginWork( );
			committed = false;

			ps.executeImmediate(updateDbmsMetaInfoDbmsUrlQuery, getUpdateDatabaseMetaInfoVector("DbmsUrl"));
			ps.executeImmediate(updateDbmsMetaInfoDbmsTypeQuery, getUpdateDatabaseMetaInfoVector("Dbms"));
			ps.executeImmediate(updateDbmsMetaInfoDbmsLoginNameQuery, getUpdateDatabaseMetaInfoVector("DbmsLogin"));
			ps.executeImmediate(updateDbmsMetaInfoDbmsLoginPasswordQuery, getUpdateDatabaseMetaInfoVector("DbmsPassword"));

			ps.commit( );
			committed = true;

			ps.release( );
		} catch(PersistentSessionException pe) {
			if (!committed) {
				try {
					ps.rollback();
				} catch(PersistentSessionException pe2) {}
			}
			ps.release( );
			throw new RepositoryException(pe.getExceptionObject());
		}
	}

	private final void updateStructureVersion() throws RepositoryException	{

		boolean committed = true;
		// Writes the current structure version for this key. A zero update count commits, releases
		// and throws message 2114.
		PersistentSession ps = getConnection();
		try {
			ps.beginWork( );
			committed = false;

			ps.executeImmediate(updateStructureVersionQuery, getUpdateStructureVersionVector());

			if (ps.getUpdateCount() > 0)	{
				//do not do anything
			} else {
				ps.commit( );
				ps.release( );
				throw new RepositoryException (msg.generateMsg(2114, 6, "", "relationship definition ", getEntityName()));
			}
			ps.commit( );
			committed = true;
			ps.release( );
		} catch(PersistentSessionException pe) {
			if (!committed) {
				try {
					ps.rollback();
				} catch(PersistentSessionException pe2) {}
			}
			ps.release( );
			throw new RepositoryException(pe.getExceptionObject());
		}
	}

	private final void updatePassword() throws RepositoryException	{
		boolean committed = true;
		// Stores the current ciphertext for this key. A zero update count commits, releases and
		// throws message 2114.
		PersistentSession ps = getConnection();
		try {
			ps.beginWork( );
			committed = false;
			ps.executeImmediate(updatePasswordQuery, getUpdatePasswordVector());
			if (ps.getUpdateCount() > 0)	{
				//do not do anything
			} else {
				ps.commit( );
				ps.release( );
				throw new RepositoryException (msg.generateMsg(2114, 6, "", "relationship definition ", getEntityName()));
			}
			ps.commit( );
			committed = true;
			ps.release( );
		} catch(PersistentSessionException pe) {
			if (!committed) {
				try {
					ps.rollback();
				} catch(PersistentSessionException pe2) {}
			}
			ps.release( );
			throw new RepositoryException(pe.getExceptionObject());
		}
	}

	private final void updateDbmsURL() throws RepositoryException	{
		boolean committed = true;
		// Stores the effective URL for this key. A zero update count commits, releases and throws
		// message 2114.
		PersistentSession ps = getConnection();
		try {
			ps.beginWork( );
			committed = false;
			ps.executeImmediate(updateDbmsURLQuery, getUpdateDbmsURLVector());
			if (ps.getUpdateCount() > 0)	{
				//do not do anything
			} else {
				ps.commit( );
				ps.release( );
				throw new RepositoryException (msg.generateMsg(2114, 6, "", "relationship definition ", getEntityName()));
			}
			ps.commit( );
			committed = true;
			ps.release( );
		} catch(PersistentSessionException pe) {
			if (!committed) {
				try {
					ps.rollback();
				} catch(PersistentSessionException pe2) {}
			}
			ps.release( );
			throw new RepositoryException(pe.getExceptionObject());
		}
	}
	

	//==================================
	//= Interface for Role manipulation=
	//= table entry status: 1 up to date, 2 not updated (new), 3 deleted
	//==================================
	
	public final void addRole(ReposRelnRole newRole) throws RepositoryException
	{
		// A new role is stored as status 2. A name whose entry is marked deleted (3) is reused
		// with the new role and set back to 2. A live role of the same name fails with message
		// 2103.
		if (isTraceEnabled(2))
			printTrace("Adding role " + newRole.getEntityName() + " to " + getEntityName());

		// Created lazily, with the capacity taken from totalNumberOfRoles, which is 0 unless set
		// from XML.
		if(roles == null)
			roles = new Hashtable(totalNumberOfRoles);
	
		SubEntityWrapper tableEntry = (SubEntityWrapper)roles.get(newRole.getEntityName());
	
		if ((tableEntry == null) || (tableEntry.getStatus() == 3))
		{
			if (tableEntry != null)
			{
				tableEntry.setDelegate(newRole);
				tableEntry.setStatus(2);
			}
			else
			{
				tableEntry = new SubEntityWrapper(newRole,2);
				roles.put(newRole.getEntityName(), tableEntry);
			}
		}
		else
		{
			throw new RepositoryException (msg.generateMsg(2103, 6, getEntityVersion().toString() + " " + getEntityName() + ": ", "role", newRole.getEntityName()));
		}
	}

	public final void deleteRole(String name) throws RepositoryException
	{
		// Deletes a role at once through its own repository connection. A role that was only added
		// in memory (status 2) is simply dropped.
		PersistentSession ps = null;
		
		//now check if snapshot in use
		if (isSnapshotActive())
			throw new RepositoryException(msg.generateMsg(2009,6,getEntityName() + "." + name));

		if (isTraceEnabled(4))
			printTrace("Deleting role " + name + " from " + getEntityName());

		if (roles == null)
			throw new ReposEntityNotFoundException(msg.generateMsg(2109, 6, getEntityVersion().toString() + " " + getEntityName(), "role",name));

		// The entry leaves the table before the database delete, so it is gone from memory even if
		// role.delete fails.
		SubEntityWrapper tableEntry = (SubEntityWrapper)roles.remove(name);
		if ((tableEntry != null) && (tableEntry.getStatus() == 2))
		{
			//new role, nothing persisted yet
			return;
		}
		
		if (tableEntry == null)
		{
			throw new ReposEntityNotFoundException(msg.generateMsg(2109, 6, getEntityVersion().toString() + " " + getEntityName(), "role", name));
		}
		else
		{
			ReposRelnRole role = getRoleFromTableEntry(tableEntry);

			ps = getConnection();
			try
			{
				role.delete(ps);
				ps.release();
			}
			catch (Exception e)
			{
				ps.release();
				// Other exceptions are reported as message 2120 with the role and owner names and
				// the cause text.
				if (e instanceof InterchangeExceptions)
					throw new RepositoryException (((InterchangeExceptions)e).getExceptionObject());
				else
				{
					CxVector errp = new CxVector(5);
					errp.addElement("");
					errp.addElement("role");
					errp.addElement("name");
					errp.addElement("relationship definition");
					errp.addElement(getEntityName());
					errp.addElement(e.toString());
					throw new RepositoryException(msg.generateMsg(2120, 6, errp));
				}
			}			
		}
	}

	public final void deleteRoleSoft(String name) throws ReposEntityNotFoundException
	{
		if (isTraceEnabled(4))
			printTrace("Deleting (in-memory) role " + name + " from " + getEntityName());

		if (roles == null)
			throw new ReposEntityNotFoundException(msg.generateMsg(2109, 6, getEntityVersion().toString() + " " + getEntityName(), "role",name));

		// In-memory delete. A new entry is removed (or its last element is dropped), while a
		// stored entry is marked 3 so the next writeAllRoles deletes it from the database.
		SubEntityWrapper tableEntry = (SubEntityWrapper)roles.get(name);
		if (tableEntry == null) // Entity already deleted
		{
			throw new ReposEntityNotFoundException(msg.generateMsg(2109, 6, getEntityVersion().toString() + " " + getEntityName(), "role", name));
		}
		else
		{
			if (tableEntry.getStatus() == 2)
			{
				// New Entity, deleting in-memory without any warning
				// if tableEntry is an array, remove the last one
				// otherwise, remove entity from table.
				if (tableEntry.size() > 1)
				{
					tableEntry.remove(tableEntry.size() - 1);
				}
				else
				{
					roles.remove(name);
				}
			}
			else
			{
				// Instead of physical delete, mark for deletion
				tableEntry.setStatus(3);
			}
		}
	}

	public final Enumeration getAllRoles()
	{
		// An absent table yields an empty enumeration.
		if (roles == null)
		{
			CxVector temp = new CxVector(1);
			return temp.elements();
		}

		// Copies into a fresh table keyed by role name, taking each wrapper's last delegate and
		// skipping deleted entries. Callers therefore enumerate a copy, not roles itself.
		Hashtable tempTable = new Hashtable();
		Enumeration tempEnumeration = roles.elements();
		while (tempEnumeration.hasMoreElements())
		{
			SubEntityWrapper tableEntry = (SubEntityWrapper)tempEnumeration.nextElement();
			//dont consider the deleted ones
			if (tableEntry.getStatus() == 3) {
				continue;
			}	
			ReposRelnRole role = getRoleFromTableEntry(tableEntry);
			tempTable.put(role.getEntityName(), role);
		}
		return tempTable.elements();
	}

	private final void writeAllRoles(PersistentSession ps) throws RepositoryException
	{	
		if (roles != null)
		{
			// Flushes the role table. Entries marked deleted are removed from the table and
			// deleted from the database; all others are marked up to date and written. Each pass
			// of the inner loop acts on element 0 of the wrapper.
			Enumeration e = roles.elements();
			while (e.hasMoreElements()) 
			{
				SubEntityWrapper tableEntry = (SubEntityWrapper)e.nextElement();
			
				int tableSize = tableEntry.size();
				
				for (int i=0; i<tableSize; i++)
				{
					ReposRelnRole role = getRoleFromTableEntry(tableEntry,0);

					if (tableEntry.getStatus(i) == 3)
					{
						//if tableEntry is an array, remove the first one
						//otherwise, remove entity from table.
						if (tableEntry.size() == 1)
							roles.remove(role.getEntityName());
						else
							tableEntry.remove(0);

						role.delete(ps);
					}
					else 
					{
						tableEntry.setStatus(1, 0) ; 
						role.write(ps);
					}
				}
			}
		} 
	}

	private final void deleteAllRoles(PersistentSession ps) throws RepositoryException
	{	
		// Blocked while the engine copy is active. Every entry leaves the table; only the stored
		// ones (status other than 2) are deleted from the database.
		if (isSnapshotActive())
			throw new RepositoryException(msg.generateMsg(2009,6,getEntityName()));

		if (roles != null)
		{
			Enumeration e = roles.elements();

			while (e.hasMoreElements()) 
			{
				SubEntityWrapper tableEntry = (SubEntityWrapper)e.nextElement();
				ReposRelnRole role = getRoleFromTableEntry(tableEntry,0);

				roles.remove(role.getEntityName());

				if (tableEntry.getStatus(0) == 2)
					continue;

				role.delete(ps);
			}
		}
	}

	public final ReposRelnRole findRole(String name) throws RepositoryException
	{
		// Returns the first delegate of the named entry unless it is marked deleted. A missing or
		// deleted role fails with message 2219.
		ReposRelnRole roleToReturn = null;
		if (roles != null) 
		{
			SubEntityWrapper tableEntry = (SubEntityWrapper)roles.get(name);
			if ((tableEntry != null) && ((tableEntry.getStatus(0) != 3)))
				roleToReturn = getRoleFromTableEntry(tableEntry,0);
		}

		if (roleToReturn == null)
			throw new RepositoryException(msg.generateMsg(2219, 6,name, getEntityName()));
		else
			return roleToReturn;
	}

	public final ReposRelnRole createEmptyRole(String name) throws RepositoryException
	{
		// The role is built for this owner's name and version but is not added; callers pass it to
		// addRole.
		return (new ReposRelnRole(name, getEntityName(), getEntityVersion(), "Relationship definition \"" + getEntityName() + "\""));
	}	
	
	

	//=========================================================
	// Methods to access relationship instance data
	//=========================================================
	public final CxVersion getStructureVersion()
	{
		return structureVersion;
	}

	/**
	 * The setters below mark the object dirty, which update consults.
	 */
	public final void setStructureVersion(CxVersion newVers)
	{
		structureVersion = newVers;
		dirty = true;
	}

	public final int getStatus()
	{
		return status;
	}

	public final void setStatus(int newStatus)
	{
		status = newStatus;
		dirty = true;
	}
	//serve from local instance data - if null, must serve from global
	public final String getDbmsURL()
	{
		
		// Fallback chain: local value, then the global default, then the repository's JDBC
		// connection name. A blank local value counts as unset.
		if(! isUnspecified(dbmsURL))
			return dbmsURL;

		//check the global defaults first
		if (globalDefaults != null)
		{
			String defaultDbmsURL = globalDefaults.getDbmsURL();
			if (! isUnspecified(defaultDbmsURL))
				return defaultDbmsURL;
		}
		return RepositoryEntity.getJdbcConnectionName();
	}

	public final void setDbmsURL(String newDbmsURL)
	 throws RepositoryException
	{
		// A blank URL is stored as null, so the getter falls back to the defaults. Clearing
		// poolInitialized makes the next connection a direct one with the new settings.
		if (isUnspecified(newDbmsURL)) {
			dbmsURL = null;
		}
		else {
			dbmsURL = newDbmsURL;
		}
		dirty = true;
		poolInitialized = false;
	}

	public final boolean isDbmsURLFromDefault()
	{
		// True when the URL is taken from the defaults rather than held locally.
		return(isUnspecified(dbmsURL)) ;
	}

	//serve from local instance data - if null, must serve from global db props
	public final String getDbmsLoginName()
	{
		// Same chain as getDbmsURL. It ends in the REPOSITORY USER_NAME config attribute, or
		// CxContext.userId when that attribute cannot be read.
		if(! isUnspecified(dbmsLogin))
			return dbmsLogin;

		if (globalDefaults != null)
		{
			String defaultDbmsLogin = globalDefaults.getDbmsLoginName();
			if (! isUnspecified(defaultDbmsLogin))
				return defaultDbmsLogin;
		}
		return getRepositoryDbmsLoginName();
	}

	public final void setDbmsLoginName(String newDbmsLoginName) 
	 throws RepositoryException
	{
		if (isUnspecified(newDbmsLoginName)) {
			dbmsLogin = null;
		}
		else {
			dbmsLogin = newDbmsLoginName;
		}
		dirty = true;
		poolInitialized = false;
	}

	public final boolean isDbmsLoginNameFromDefault()
	{
		return(isUnspecified(dbmsLogin)) ;
	}

	// If noDecrypt flag is true, the stored (encrypted) value is returned
	// and no decryption is done here.

	//serve from local instance data - if null, must serve from global db props
	public final String getDbmsPassword(boolean noDecrypt)
	{
		// A local value is decrypted unless noDecrypt is set. Global-default and repository
		// passwords are returned exactly as those sources supply them.
		if(! isUnspecified(dbmsPassword))
		{
			if (noDecrypt)
				return dbmsPassword;
			else
			{
				String ciphertext = dbmsPassword;
				try {
				// The install id is resolved once per instance: from CxContext if cached there,
				// otherwise from the DBInstallId system-info row, which is then cached in
				// CxContext.
				if(DBInstallID == null) {
					if(CxContext.DBInstallID == null) {
						try {
							ReposSysInfo sysInfoHelper = null;
							sysInfoHelper = new ReposSysInfo();
							ReposSysInfo info = sysInfoHelper.retrieve("DBInstallId");
							CxContext.DBInstallID = info.getValue();
						}
						catch(RepositoryException ex) {
							CxContext.log.logMsg(ex.getMessage());
						}
					}
					DBInstallID = CxContext.DBInstallID;
				}
				// The helper is shared by every decrypt on this instance, so calls are serialised
				// on it.
				synchronized(cachedEncrypthelper) {
					return(cachedEncrypthelper.decrypt(ciphertext,DBInstallID));
				}
				}catch (EncryptionException e)
				{
					// A decrypt failure is logged and the stored text is returned unchanged.
					CxContext.log.logMsg(e.getMessage());
					return(dbmsPassword);
				}					
			}
		}

		if (globalDefaults != null)
		{
			String defaultDbmsPassword = globalDefaults.getDbmsPassword();
			if (! isUnspecified(defaultDbmsPassword))
				return defaultDbmsPassword;
		}
		return getRepositoryDbmsPassword();
	}

	public final void setDbmsPassword(String newDbmsPassword)
	 throws RepositoryException
	{
		// Same as the session variant without a caller session for the install-id lookup.
		setDbmsPassword(null, newDbmsPassword);
	}

	public final void setDbmsPassword(PersistentSession ps, String newDbmsPassword)
	 throws RepositoryException
	{
		// A blank password is stored as null, so getDbmsPassword falls back to the defaults.
		// Otherwise the value is encrypted before it is kept.
		if (isUnspecified(newDbmsPassword)) {
			dbmsPassword = null;
		}
		else {
			dbmsPassword = encryptDbmsPassword(ps, newDbmsPassword);
		}
		dirty = true;
		poolInitialized = false;
	}

	public final String encryptDbmsPassword(String newDbmsPassword)
	 throws RepositoryException
	{
		return encryptDbmsPassword(null, newDbmsPassword);
	}

	public final String encryptDbmsPassword(PersistentSession ps, String newDbmsPassword)
	 throws RepositoryException
	{
		// Blank input gives null. Otherwise the install id is read from system info (through ps
		// when given), cached in DBInstallID, and used as the key with a new helper. An encryption
		// failure is logged and the plain text is returned.
		String encryptedDbmsPassword = null;
		if (isUnspecified(newDbmsPassword)) {
			encryptedDbmsPassword = null;
		}
		else {
			ReposSysInfo sysInfoHelper = null;
			try {
				sysInfoHelper = new ReposSysInfo();
				ReposSysInfo info = sysInfoHelper.retrieve(ps, "DBInstallId");
				DBInstallID = info.getValue();
				CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();
				encryptedDbmsPassword = encrypthelper.encrypt(newDbmsPassword,DBInstallID);
			} 
			catch(EncryptionException e) {
				CxContext.log.logMsg(e.getMessage());
				encryptedDbmsPassword = newDbmsPassword;
			}
		}
		return encryptedDbmsPassword;
	}

	public final boolean isDbmsPasswordFromDefault()
	{
		// True when the password comes from the defaults rather than being held locally.
		return(isUnspecified(dbmsPassword)) ;
	}

	public final String getRelationshipType()
	{
		if (relationshipType == null)
		{
			return "";
		}
		else
		{
			return relationshipType;
		}
	}

	public final void setRelationshipType(String relnType) throws RepositoryException
	{
		// Either constant is accepted ignoring case, but the spelling passed in is what gets
		// stored. Later tests use case-sensitive equals, so "identity" passes here but is not
		// treated as RELN_TYPE_IDENTITY there.
		if (relnType.equalsIgnoreCase(RELN_TYPE_IDENTITY) || relnType.equalsIgnoreCase(RELN_TYPE_NON_IDENTITY))
		{
			dirty = true;
			relationshipType = relnType;
		}
		else
		{
			throw new RepositoryException (msg.generateMsg(2109, 6, "", relnType, getEntityName()));
		}
	}
	
	public final int getDBMS()
	{
		// A local type string is converted first, then the global default's type is tried. A
		// result of INVALID_DBMS_TYPE falls back to the configured repository type. Example: dbms
		// "informix" gives REPOS_DB_INFORMIX.
		int dbIntType = INVALID_DBMS_TYPE;

		if (!isUnspecified(dbms))
			dbIntType = dbmsStringTypeToIntType(dbms);
		else if (globalDefaults != null)
			dbIntType = globalDefaults.getDbmsType();
		
		if (dbIntType == INVALID_DBMS_TYPE)
			dbIntType = getConfiguredDbms();
		
		return dbIntType;
	}

	public final boolean isDbmsTypeFromDefault()
	{
		return(isUnspecified(dbms)) ;
	}

	// dbms types: 1 SQL Server, 2 SQL Anywhere, 3 Oracle, 4 Informix, 5 DB2
	public static int dbmsStringTypeToIntType(String dbmsType)
	{
		// Matches the five names ignoring case. A blank or unrecognised name gives
		// INVALID_DBMS_TYPE.
		int dbIntType = INVALID_DBMS_TYPE;

		if (!isUnspecified(dbmsType))
		{
			if (dbmsType.equalsIgnoreCase(RELN_DBMS_TYPE_ORACLE))
				dbIntType = REPOS_DB_ORACLE;
			else if (dbmsType.equalsIgnoreCase(ReposRelnDefinition.RELN_DBMS_TYPE_SQL_SERVER))
				dbIntType = REPOS_DB_SQL_SERVER;
			else if (dbmsType.equalsIgnoreCase(RELN_DBMS_TYPE_DB2))
				dbIntType = REPOS_DB_DB2;
			else if (dbmsType.equalsIgnoreCase(RELN_DBMS_TYPE_INFORMIX))
				dbIntType = REPOS_DB_INFORMIX;
			else if (dbmsType.equalsIgnoreCase(RELN_DBMS_TYPE_SQL_ANYWHERE))
				dbIntType = REPOS_DB_SQL_ANYWHERE;
		}
		return dbIntType;
	}	

	private String dbmsIntTypeToStringType(int dbmsType)
	{
		// Any int outside the five known types maps to the RELN_DBMS_TYPE_SQL_SERVER string.
		switch (dbmsType)
		{
			case REPOS_DB_ORACLE: return RELN_DBMS_TYPE_ORACLE;
			case REPOS_DB_SQL_SERVER: return ReposRelnDefinition.RELN_DBMS_TYPE_SQL_SERVER;
			case REPOS_DB_SQL_ANYWHERE: return RELN_DBMS_TYPE_SQL_ANYWHERE;
			case REPOS_DB_INFORMIX: return RELN_DBMS_TYPE_INFORMIX;
			case REPOS_DB_DB2: return RELN_DBMS_TYPE_DB2;
			default: return ReposRelnDefinition.RELN_DBMS_TYPE_SQL_SERVER;
		}
	}

	public final void setDBMS(int newVal) throws RepositoryException
	{
		// Only types 3, 1 and 5 are accepted. Any other value, including 2 and 4, fails with
		// message 2174.
		if (newVal == 3)
		{
			dbms = RELN_DBMS_TYPE_ORACLE;
		}
		else if (newVal == 1)
		{
			dbms = ReposRelnDefinition.RELN_DBMS_TYPE_SQL_SERVER;
		}
		else if (newVal == 5)
		{
			dbms = RELN_DBMS_TYPE_DB2;
		}
		else
		{
			throw new RepositoryException(msg.generateMsg(2174, 6, String.valueOf(newVal), getEntityName()));
		}
		dirty = true;
		poolInitialized = false;
	}

	public final boolean getIsFrozenVersion()
	{
		return isFrozenVersion;
	}

	public final void setIsFrozenVersion(boolean newVal)
	{
		isFrozenVersion = newVal;
		dirty = true;
	}

	public final void setIsNewObject(boolean isNewObjectValue)
	{
		isNewObject = isNewObjectValue;
	}

	public final void setGlobalDefaults(RelnDefinitionGlobalDefaults defaults)
	{
		this.globalDefaults = defaults;
	}
	
	public final RelnDefinitionGlobalDefaults getGlobalDefaults()
	{
		return globalDefaults; 
	}	

	public boolean isGlobalDefault()
	{	
		return isGlobalDefault(getEntityName());
	}
	
	public static boolean isGlobalDefault(String name)
	{
		// A null name is never the global default. The comparison ignores case.
		if (name == null)
			return false;
		return name.equalsIgnoreCase("System Global Defaults");
	}

	public final void setRelationshipDefinitionName(String name) throws RepositoryException
	{
		// Validates, renames, then sets the owner name on the last delegate of every role entry,
		// including those marked deleted.
		validateName(name);

		setEntityName(name);
	
		if (roles != null) 
		{
			Enumeration e = roles.elements();
			while (e.hasMoreElements()) 
			{
				SubEntityWrapper tableEntry = (SubEntityWrapper)e.nextElement();
				ReposRelnRole role = getRoleFromTableEntry(tableEntry);

				role.setOwnerName(name);
			}
		}
	}
	
	//==========================================
	//= Utility methods specific to this class =
	//==========================================
	private ReposRelnRole getRoleFromTableEntry(Object o)
	{
		return getRoleFromTableEntry((SubEntityWrapper)o);
	}
	
	private ReposRelnRole getRoleFromTableEntry(SubEntityWrapper tableEntry)
	{
		// Uses the wrapper's last delegate.
		return getRoleFromTableEntry(tableEntry, tableEntry.size() - 1);
	}

	private ReposRelnRole getRoleFromTableEntry(Object o, int index)
	{
		return getRoleFromTableEntry((SubEntityWrapper)o, index);
	}

	private ReposRelnRole getRoleFromTableEntry(SubEntityWrapper tableEntry, int index)
	{
		// A null wrapper yields a null role instead of failing.
		if (tableEntry != null)
		{
			return (ReposRelnRole)tableEntry.getDelegate(index);
		}   
		else
			return (ReposRelnRole)null;
	}
	
	private static boolean isUnspecified(String attribute)
	{
		// Null and whitespace-only strings both count as unspecified.
		if(attribute == null 
			||attribute.trim().equalsIgnoreCase(""))
		{
			return(true);
		}
		return(false);
	}
	public static String getRepositoryDbmsLoginName()
	{
		String login;
		try {
		    // Reads the REPOSITORY USER_NAME attribute, falling back to CxContext.userId when the
		    // config read fails.
		    login = CxContext.config.getAttrValue("REPOSITORY", ReposRelnDefinition.DBMS_USER_NAME_CONFIG_PROP);
		}
		catch (CxConfigException e) {
		    login = CxContext.userId;
		}
		return login;
	}
	

	public static String getRepositoryDbmsPassword()
	{
		String password;
		try {
		    // Reads the REPOSITORY PASSWORD attribute, falling back to CxContext.password when the
		    // config read fails.
		    password = CxContext.config.getAttrValue("REPOSITORY", ReposRelnDefinition.DBMS_PASSWORD_CONFIG_PROP);
		}
		catch (CxConfigException e) {
		    password = CxContext.password;
		}
		return password;
	}

	//============ methods to support runtime connections ======
	public PersistentSession getRelationshipConnection(boolean forRuntimeSchemaCreation) throws RepositoryException
	{
		// Runtime accessors are registered only for normal use, since during schema creation the
		// tables they refer to do not exist yet.
		PersistentSession ps = getRelConnection();
		
		//if we're creating schema, then we cannot register runtime accessors since the tables are
		//still unavailable
		
		if (!forRuntimeSchemaCreation )
			registerRuntimeAccessors(ps);
			
		return ps;
	}

	public boolean hasCompatibleRuntimeSchema()
	{
		// Example: status 0x05 gives true, and 0x04 gives false.
		return ((status & STATUS_RUNTIME_SCHEMA_COMPATIBLE) == STATUS_RUNTIME_SCHEMA_COMPATIBLE);
	}

	public PersistentSession getRelationshipConnection() throws RepositoryException
	{
		return getRelationshipConnection(false);
	}

	// the first call opens a direct connection, later calls take one from the pool.
	// no exception handling is done here.
	//
	public PersistentSession getRelConnection() throws RepositoryException
	{
		// The first call after construction or a settings change opens a direct connection with
		// the effective URL, login, decrypted password and type string. It then marks the pool
		// initialised, so later calls take connections from getConnectionFromPool.
		PersistentSession ps = null;
		if (!poolInitialized)
		{
			ps = getConnection(
					getDbmsURL(),
					getDbmsLoginName(),
					getDbmsPassword(false),
					dbmsIntTypeToStringType(getDBMS()));

			poolInitialized = true;
			return ps;
		}
		else
		{
			return getConnectionFromPool();
		}
	}

	//update parameters with name and version moved to the end for the where clause
	private CxVector getUpdateVector() throws RepositoryException
	{
		// Example: [name, version, structure, status, frozen, type, url, dbms, login, password]
		// becomes [structure, ..., password, name, version], matching updateQuery's placeholders.
		CxVector parms = mapToVector();
		String name = (String)(parms.firstElement());

		parms.removeElementAt(0); //this is name

		String contentVersion = (String)parms.firstElement(); //this is version
		parms.removeElementAt(0);

		//the where clause match key has to be in that order
		parms.addElement(name);
		parms.addElement(contentVersion);
		return parms;
	}
	
	private final CxVector getUpdateStateVector() throws RepositoryException
	{
		// Holds status followed by the key, in the order of updateStateQuery.
		CxVector returnVector = new CxVector();

		validateObjectAttributes();
		returnVector.addElement(new Integer (status));
		returnVector.addElement(getEntityName());
		CxVersion entityVersion = getEntityVersion();
		returnVector.addElement(entityVersion.toString());		
	
		return returnVector;
	}

	private final CxVector getUpdatePasswordVector() throws RepositoryException
	{
		CxVector returnVector = new CxVector();
	
		validateObjectAttributes();
		// Binds the stored ciphertext, not the decrypted password.
		returnVector.addElement(getDbmsPassword(true));
		returnVector.addElement(getEntityName());
		CxVersion entityVersion = getEntityVersion();
		returnVector.addElement(entityVersion.toString());		
	
		return returnVector;
	}

	private final CxVector getUpdateDbmsURLVector() throws RepositoryException
	{
		CxVector returnVector = new CxVector();
		
		validateObjectAttributes();
		returnVector.addElement(getDbmsURL());
		returnVector.addElement(getEntityName());
		CxVersion entityVersion = getEntityVersion();
		returnVector.addElement(entityVersion.toString());		
		
		return returnVector;
	}	

	private void registerRuntimeAccessors(PersistentSession ps) throws RepositoryException
	{			
		// The id-generator accessor is registered once per session, using its name as the marker.
		// The role accessors below are registered on every call.
		if (!runtimeAccessorsAlreadyRegistered(ps))
		{	
			setIdGenAccessors();
			registerRuntimeSQLAccessors(ps);
		}
		
		//register the roles and associated objects
		if (roles != null)
		{
			Enumeration e = roles.elements();
			while (e.hasMoreElements()) 
			{
				SubEntityWrapper tableEntry = (SubEntityWrapper)e.nextElement();
				ReposRelnRole role = getRoleFromTableEntry(tableEntry);

				role.setRuntimeDBMS(getDBMS());
				role.setLogicalDeleteSeqName(LOGICAL_DELETE_SEQUENCE_NAME);

				// generic roles of identity relationships get no runtime accessors
				if (relationshipType.equals(RELN_TYPE_IDENTITY) && role.getRoleType().equals("Generic"))
					continue;
				role.registerRuntimeAccessors(ps, lastStartDate);
			}
		}
	}
	
	private boolean runtimeAccessorsAlreadyRegistered(PersistentSession ps)
	{
		return ps.isAccessorRegistered(ID_GENERATOR);
	}

	private void setIdGenAccessors()
	{	
		// Example: "{call Orders_1_0_0_SP (?) }" for a type 3 or 5 definition named "Orders" at
		// 1.0.0, and "{call CxReposSequence_SP (?) }" for other types.
		ID_GENERATOR_ACCESSOR = "{call " + getRuntimeSequenceSP() + " (?) }"; 
	}

	private void registerRuntimeSQLAccessors(PersistentSession ps) throws RepositoryException
	{
		try
		{
			// A DuplicateAccessorException is swallowed, so repeated registration is harmless.
			// Other session errors are rethrown.
			ps.registerAccessor(ID_GENERATOR, ID_GENERATOR_ACCESSOR);				
		}
		catch (DuplicateAccessorException dae)
		{
			// not really an exception
		}
		catch (PersistentSessionException pse)
		{
			throw new RepositoryException(pse.getExceptionObject());
		}
	}

	private String getRuntimeSequenceName()
	{
		String sequenceName = null;
		// Types 3 and 5 get a per-definition sequence: dots and whitespace in the version become
		// underscores. Example: "Orders" at 1.0.0 gives "Orders_1_0_0". Other types share
		// IDENTITY_TABLE.
		if (getDBMS() == REPOS_DB_ORACLE || getDBMS() == REPOS_DB_DB2)
		{
			StringTokenizer tokenizer = new StringTokenizer(getEntityVersion().toString(),". \t\n\r");
			String finessedVersionString = "";
			while (tokenizer.hasMoreTokens())
			{
				String nextString = tokenizer.nextToken();
				finessedVersionString += nextString;
				//we need the underscore for oracle
				// DB2 also doesn't like '.'
				if (tokenizer.hasMoreTokens())
					finessedVersionString += "_";
			}
			
			sequenceName = getEntityName() + "_" +finessedVersionString;
		}
		else
		{
			sequenceName = IDENTITY_TABLE;
		}
		return sequenceName;
	}

	private String getRuntimeSequenceSP()
	{
		// Example: "Orders_1_0_0" gives the procedure name "Orders_1_0_0_SP".
		return getRuntimeSequenceName() + "_SP";
	}

	public CxVector getIdGenInputVector()
	{
		// The id procedure takes no input parameters.
		return (CxVector)null;
	}

	public CxVector getIdGenOutputVector()
	{
		// Slot 0 stays null and slot 1 holds the out parameter. The type name is upper case for
		// types 3 and 5 and lower case otherwise.
		CxVector output = new CxVector(2);
		String integerTypeString;
		
		if (getDBMS() == REPOS_DB_ORACLE || getDBMS() == REPOS_DB_DB2)
		{
			integerTypeString = "INTEGER";
		}
		else
		{
			integerTypeString = "integer";
		}
		
		StoredProcedureOutParam idOutParam = new StoredProcedureOutParam(ID_GENERATOR_SPROC_ID_INDEX, integerTypeString);
		output.setSize(2);	
		output.setElementAt(idOutParam, ID_GENERATOR_SPROC_ID_INDEX);
		return output;		
	}

 
	public static boolean stringIsLettersAndDigitsWithFirstCharacterALetter(String value)
	{
		// Null or empty gives false. Example: "Order1" passes, while "1Order" and "Ord_er" fail.
		boolean returnValue = true;
		
		if (value != null)
		{
			if (value.length() == 0)
			{
				returnValue = false;
			}
			else
			{	
				char[] charArray = value.toCharArray();
				if (Character.isLetter(charArray[0]))
				{
					int strLen=  charArray.length;
					for (int i=0; i < strLen ; i++)
					{
						if (!Character.isLetterOrDigit(charArray[i]))
						{
							returnValue = false;
							break;
						}
					}
				}
				else
					returnValue = false;
			}
		}
		else 
			returnValue = false;
		
		return returnValue;
	}
	

	public void validateName(String name) throws RepositoryException
	{	
		// The global-default name skips every check. Example: "Customers" (nine letters) passes
		// the character test but fails the MAX_NAME_SIZE check.
		if (isGlobalDefault(name)) return;

		// Making sure that there are no names starting with numbers,
		// since they cannot be used in java code and won't work in the ruleditor.
		if ((name == null) || (!stringIsLettersAndDigitsWithFirstCharacterALetter(name)))
		{
			throw new RepositoryException(msg.generateMsg(2205, 6, name));
		}

		//check against MAX_NAME_SIZE
		if (name.length() > MAX_NAME_SIZE)	
		{
			throw new RepositoryException(msg.generateMsg(2206, 6, name, String.valueOf(MAX_NAME_SIZE)));
		}
	}	

	////////////////////////////////////////
	//   State handling
	///////////////////////////////////////
	public int getState()
	{
		// Status with no state bit set counts as active. Example: 0x21 & 0x1E = 0, so it reports
		// STATUS_ACTIVE_STATE.
		int currentState = getStatus() & STATE_MASK;

		//if state has not been initialized
		//treat as active
		if ( currentState == 0 )
		{
			currentState = STATUS_ACTIVE_STATE;
		}

		return currentState;
	}

	public boolean isSnapshotActive(String relDefName)
	{
		ReposRelnDefinition relationshipDefinition;
		try {
			// Asks about the engine's copy of the named definition, not this instance. A name the
			// engine does not know counts as not active.
			relationshipDefinition = EngineGlobals.getEngine().getRelationship(relDefName);
		}
		catch (MetaDataNotFoundException mdnfe) {
			return false;
		}
		return relationshipDefinition.isActive();
	}

	public boolean isSnapshotActive()
	{
		return isSnapshotActive(getEntityName());
	}
	
	public boolean isActive()
	{
		// Active means either the active state bit or no state bit, and in both cases the
		// compatible bit must also be set. Example: 0x03 is active, while 0x02 is not.
		int currentState = getStatus() & STATE_MASK;

		if( (currentState != STATUS_ACTIVE_STATE) && (currentState != 0) )
		{
			return false;
		}	
		//need to check the runtime schema
		else if (! hasCompatibleRuntimeSchema())
		{
			return false;
		}

		return true;
	}

	public boolean isDeActive()
	{
		int currentState = getStatus() & STATE_MASK;

		if( currentState == STATUS_DE_ACTIVE_STATE)
		{
			return true;
		}

		return false;
	}

	public boolean isUnAvailable()
	{
		int currentState = getStatus() & STATE_MASK;

		if( currentState == STATUS_UNAVAILABLE_STATE)
		{
			return true;
		}

		return false;
	}

	public boolean isPause()
	{
		int currentState = getStatus() & STATE_MASK;

		if( currentState == STATUS_PAUSE_STATE)
		{
			return true;
		}

		return false;
	}
	
	public void setState(int newState)
	{

		// A value with no state bit is ignored. Otherwise all four state bits are cleared and
		// newState is OR-ed in as given. Example: status 0x25 with setState(0x02) becomes 0x23.
		if ( (newState & STATE_MASK) == 0)
			return;

		//remove the old state bits
		status = status & (~(STATE_MASK));

		//set the new one
		status = status | newState;

	}
	
	public boolean getIsStatic()
	{
		return ( (status & STATUS_STATIC) == STATUS_STATIC ) ;
	}

	public void setIsStatic(boolean isStatic)
	{
		//always clear the static bit
		status = status & (~(STATUS_STATIC));

		if (isStatic) {
			//set the new one
			status = status | STATUS_STATIC;
			dirty = true;
		}
	}

	public boolean getIsCached()
	{
		return ( (status & STATUS_CACHED) == STATUS_CACHED ) ;
	}

	public void setIsCached(boolean isCached) throws RepositoryException
	{
		//always clear the cached bit
		status = status & (~(STATUS_CACHED));

		//set the new one
		//can only do this if static is true
		if ( isCached )
		{
			if(getIsStatic())
				status = status | STATUS_CACHED;
			else
				throw new RepositoryException (msg.generateMsg(2252, 6,getEntityName()));
		}
		dirty = true;

		if ( hasCompatibleRuntimeSchema() )
		{
			try {
				//persist the state
				updateStateInfo();

				//update the global table
				EngineGlobals.getEngine().updateRelationshipDefinitionTable(this);
			} catch ( RepositoryException re ) {
				throw re;
			}
		}
		
		//update the global table
		if (isSnapshotActive() && isActive())
			EngineGlobals.getEngine().updateRelationshipDefinitionTable(this);

	}

	/////////////////
	//    CwRunnable interface implementation
	/////////////////
	public String getName()
	{
		// The REL_HEADER prefix is added to the entity name.
		return (REL_HEADER + getEntityName());
	}	


	public void start() throws RepositoryException
	{
		// Activates the definition. It returns early when the engine copy is already active and
		// refuses an unavailable one. It then checks that each role's runtime table and procedure
		// exist, persists the active state, and refreshes the engine table and domain member.
		PersistentSession ps = null;
		boolean committed = false;

		//already active
		if (isSnapshotActive())
		{
			return;
		}

		//if relationship def is unavailable - error
		if ( isUnAvailable())
		{
			throw new RepositoryException (msg.generateMsg(2217, 6));
		}

		try {
		// Verify that component actually is in a runnable state.
		// In other words, verify that the tables and stored procedures
		// exist. Otherwise, error.
		ps = getRelConnection();
		boolean tableExists = false; 
		boolean storedProcExists = false;
		
		Enumeration e = getAllRoles();
		
		while (e.hasMoreElements()) {
			ReposRelnRole rRole = (ReposRelnRole) e.nextElement();
			String roleType = rRole.getRoleType();

			if (relationshipType.equals(RELN_TYPE_IDENTITY) && roleType.equals("Generic")) {
				continue;
			}
			String tableName = rRole.getFullyFormedRunTimeTableName();
			String tableOwner =  rRole.getRunTimeTableOwner();
			String storedProcName = rRole.getFullyFormedRunTimeSprocName();
			String storedProcOwner =  rRole.getRunTimeSprocOwner();
			
			// Blank owners become null before the existence checks.
			if (tableOwner.equals(""))
				tableOwner = null;
			if (storedProcOwner.equals(""))
				storedProcOwner = null;
			
			if (( tableName != null ) && ( storedProcName != null )) {
				tableExists = ps.existsTable(null,tableName);
						 	 
				storedProcExists = ps.existsStoredProcedure(storedProcOwner, storedProcName);
				// if the table or stored procedure doesn't exist, raise error
				if (!tableExists || !storedProcExists) {
					// A missing table or procedure for any checked role stops the start with
					// message 2217.
					throw new RepositoryException (msg.generateMsg(2217, 6));
				}
			}
		} // while(e.hasMoreElements())

		} catch ( PersistentSessionException pe ) {
			throw new RepositoryException(pe.getExceptionObject());
		} finally {
			if (ps != null)
				ps.release();
			ps = null;
		}
		
		//set state to active - if fails, need to recover the state
		ps = getConnection();
		
		//modify the status bit
		int currentState = getState();
		// The previous state is kept so it can be restored if persisting fails.
		setState(STATUS_ACTIVE_STATE);
		try
		{
			committed = true;
			ps.beginWork();
			committed = false;

			ps.executeImmediate(updateStateQuery, getUpdateStateVector() );

			if (ps.getUpdateCount() > 0)
			{
				//do not do anything
			}
			else
			{
				//reset the status
				setState(currentState);

				ps.commit();
				ps.release();
				// When no row was updated, the state is restored, the empty transaction is
				// committed and message 2114 is thrown.
				throw new RepositoryException(msg.generateMsg(2114, 6, "", "relationship definition ", getEntityName()));
			}

			ps.commit();
			committed = true;
			ps.release();
		}
		catch (PersistentSessionException pse)
		{
			if (!committed)
			{
			try
				{
					//reset the status
					setState(currentState);
					ps.rollback();
				}
			catch (PersistentSessionException pse2)
				{
				}
			}
			ps.release();
			throw new RepositoryException(pse.getExceptionObject());
		}

		//update the global table
		EngineGlobals.getEngine().updateRelationshipDefinitionTable(this);

		// The domain member and lastStartDate are refreshed only after the state has been
		// persisted.
		updateDomainMemberIdentities();

		//on success - reset the last start time

		lastStartDate = new Date();
	}

	public void stop() throws RepositoryException
	{
		//check if turned off
		if (!isSnapshotActive())
		{
			return;
		}

		// Marks the engine copy inactive first, so incrementSnapshotUseCount refuses new users.
		deactivateSnapshot(getEntityName());

		//wait till use count is zero
		while (snapshotInUse(getEntityName()))
		{
			// Polls with a 100 ms timed wait while snapshotInUse reports the copy as in use.
			try {
				synchronized (this) {
					wait(100);
				}
			} catch (InterruptedException ie) {}
		}

		//remove all entries of this relationship from the global instance queue
		CxContext.getGlobalInstanceQueue().
		deleteEntriesOfCaller(getSnapshotCopy(getEntityName()), false);
			
		//persist the deactive state
		try 
		{
			// If persisting the inactive state fails, both this object and the engine copy are set
			// back to active before the error is rethrown.
			deactivateOnDiskImage();	
		}
		catch (RepositoryException re)
		{
			//set state - reln to active
			setState(STATUS_ACTIVE_STATE);
			activateSnapshot(getEntityName());
			throw re;
		}

		//update the global table
		EngineGlobals.getEngine().updateRelationshipDefinitionTable(this);

		updateDomainMemberIdentities();

	}

	//  UseCount Methods
	//=========================

	public static boolean snapshotInUse(String relDefName)
	{
		// The static use-count helpers lock the engine copy, so count and state changes from
		// different threads do not interleave.
		ReposRelnDefinition snapShot = getSnapshotCopy(relDefName);

		if (snapShot != null) {

			synchronized (snapShot) {

				return snapShot.inUse();
			}
		}
		return false;
	}

	public static boolean incrementSnapshotUseCount(String relDefName)
	{
		// Counts a new user only while the copy is active. The result tells the caller whether it
		// may proceed; false also covers a definition the engine no longer holds.
		ReposRelnDefinition snapShot = getSnapshotCopy(relDefName);
		boolean result;
		
		if (snapShot != null) {

			synchronized (snapShot) {
				if (snapShot.isActive())
				{
					snapShot.incrementUseCount();

					result = true;
				}
				else 
					result = false;
			}
		}
		else
		{
			//reln was probably deleted
			result = false;
		}

		return result;
	}

	public static void decrementSnapshotUseCount(String relDefName)
	{
		// Decrements only while inUse is true, so the count is not lowered after deactivation.
		ReposRelnDefinition snapShot = getSnapshotCopy(relDefName);
	
		if (snapShot != null) {

			synchronized (snapShot) {
				//decrement only if in use
				if (snapShot.inUse())
					snapShot.decrementUseCount();
			}
		}
	}

	public static void clearSnapshotUseCount(String relDefName)
	{
		// Forces the engine copy's count back to zero.
		ReposRelnDefinition snapShot = getSnapshotCopy(relDefName);

		if (snapShot != null) {

			synchronized (snapShot) {
				snapShot.setUseCount(0);
			}
		}
	}
	
	//////////////////
	// State methods
	//////////////////

	public static void deactivateSnapshot(String relDefName)
	{
		// Changes only the in-memory copy's state; the database row is not written.
		ReposRelnDefinition snapShot = getSnapshotCopy(relDefName);

		if (snapShot != null) {
			synchronized (snapShot) {
				snapShot.setState(ReposRelnDefinition.STATUS_DE_ACTIVE_STATE);
			}
		}
	}

	public static void activateSnapshot(String relDefName)
	{
		// Changes only the in-memory copy's state; the database row is not written.
		ReposRelnDefinition snapShot = getSnapshotCopy(relDefName);

		if (snapShot != null) {
			synchronized (snapShot) {
				snapShot.setState(ReposRelnDefinition.STATUS_ACTIVE_STATE);
			}
		}
	}

	private static ReposRelnDefinition getSnapshotCopy(String relDefName)
	{
		// The engine lookup's MetaDataNotFoundException becomes null, which every caller checks.
		ReposRelnDefinition relationshipDefinition;
		try {
			relationshipDefinition = EngineGlobals.getEngine().getRelationship(relDefName);
		}
		catch (MetaDataNotFoundException mdnfe) {
			return null;
		}
		return relationshipDefinition;

	}

	protected boolean inUse()
	{
		// A copy that is not active reports not in use, whatever its count.
		return isActive() && (inUseCount > 0);
	}

	protected void setUseCount(int count)
	{
		inUseCount	= count;
	}

	protected void incrementUseCount()
	{
		inUseCount++;
	}
	
	protected void decrementUseCount()
	{
		// The count never goes below zero.
		if (inUseCount > 0)
			inUseCount--;
	}
	
	public void deactivateOnDiskImage() throws RepositoryException
	{
		PersistentSession ps = null;
		boolean committed = false;

		//set durable version of state to inactive.
		setState(STATUS_DE_ACTIVE_STATE);

		ps = getConnection();

		try
		{
			committed = true;
			ps.beginWork();
			committed = false;
			
			ps.executeImmediate(updateStateQuery, getUpdateStateVector() );
		
			if (ps.getUpdateCount() > 0)
			{
				//do not do anything
			}
			else
			{
				ps.commit();
				ps.release();
				throw new RepositoryException(msg.generateMsg(2114,6,"","relationship definition ",getEntityName()));
		}

			ps.commit();
			committed = true;
			ps.release();
		}
		catch (PersistentSessionException pse)
		{
			if (!committed)
	{
	try
		{
					ps.rollback();
		}
				catch (PersistentSessionException pse2)
					{
				}
			}
			ps.release();
			throw new RepositoryException(pse.getExceptionObject());
		}

	}

	public void updateStateInfo() throws RepositoryException
	{
		PersistentSession ps = null;
		boolean committed = false;

		// Persists the current status for this key. A zero update count commits, releases and
		// throws message 2114.
		ps = getConnection();
		try
		{
			committed = true; 
			ps.beginWork();
			committed = false;
			
			ps.executeImmediate(updateStateQuery, getUpdateStateVector() );
		
			if (ps.getUpdateCount() > 0)
			{
				//do not do anything
			}
			else
			{
				ps.commit();
				ps.release();
				throw new RepositoryException(msg.generateMsg(2114, 6,"","relationship definition ",getEntityName()));
			}

			ps.commit();
			committed = true;
			ps.release();
		}
		catch (PersistentSessionException pse)
{
			if (!committed)
	{
	try
		{
					ps.rollback();
		}
				catch (PersistentSessionException pse2)
			{
				}
			}
			ps.release();
			throw new RepositoryException(pse.getExceptionObject());
		}
	} 
	
	////////////////////////////////////////////////////////////////////////////////////////////
	// ReposStorable interface implementation
	////////////////////////////////////////////////////////////////////////////////////////////
	public Set getDirectDependentKeys() throws RepositoryException
	{ 
		// No other component depends on a relationship definition.
		return new HashSet();
	}

	public Set getDirectPrerequisiteKeys() throws RepositoryException
	{
		// Each business object spec named by this definition's stored roles is a prerequisite,
		// keyed by spec class and name.
		Set returnSet = new HashSet();

		//get all busobjspecs
		ReposRelnRole role = new ReposRelnRole();
		Enumeration boNames = role.retrieveBusObjForOwner(getEntityName());
		while (boNames.hasMoreElements())
		{
			String name = (String)boNames.nextElement();
			returnSet.add(new ReposComponentKey(ReposBusObjSpecification.class, name));
			}

		return returnSet;
	}


	/////////////////////////////////////////////////////////////////
	//       Component descriptor support
	////////////////////////////////////////////////////////////////

	public ComponentDescriptor getAComponentDescriptor(String name)
		throws RepositoryException {
		// Returns the highest stored version of the name, with roles and properties loaded.
		return retrieve(name);
	}

	public void getAllRelnsProperties(ObjectProperties objectProperties)
			throws RepositoryException {
		try {
			// For each stored name, loads the highest version just to read its static flag, then
			// adds one object element with an IsStatic property. Errors are logged and rethrown.
			Enumeration names = getAllNames();
			while (names.hasMoreElements()) {
				String name = (String) names.nextElement();
				boolean isStatic = retrieve(name).getIsStatic();
				
				//Object name
				object reln = new object();
				((XmlEntity)reln.name).setValue(name);
				((XmlEntity)reln.type).setValue( "Relationship" );
				
				
				property prop = new property();
				((XmlEntity)prop.name).setValue( "IsStatic" );
				((XmlEntity)prop.value).setBoolValue( isStatic );
				reln.property.add( prop);
				objectProperties.object.add( reln);
			}
		} catch (RepositoryException re) {
			CxContext.log.logMsg(re.getLocalizedMessage());
			throw re;
		}
	}

	public void getRelnProperties(ObjectProperties objectProperties, String name)
			throws RepositoryException {
		try {
			// Same as getAllRelnsProperties, for a single named definition.
			ReposRelnDefinition repos = retrieve( name );
			boolean isStatic = repos.getIsStatic();

			
			//Object name
			object reln = new object();
			((XmlEntity)reln.name).setValue(name);
			((XmlEntity)reln.type).setValue("Relationship");
			
						
			property prop = new property();
			((XmlEntity)prop.name).setValue( "IsStatic" );
			((XmlEntity)prop.value).setBoolValue( isStatic );
			reln.property.add( prop);
			objectProperties.object.add( reln);
				
		} catch (RepositoryException re) {
			CxContext.log.logMsg(re.getLocalizedMessage());
			throw re;
		}
	}
	
	public String getComponentType() {
		return "Relationship";
	}

}
