/*
 * Persists references between an id and business object types in the CxReposBusObjRefs table,
 * together with each reference's verbs, properties and associated maps. A reference is built
 * either as new from a key and a name, or from a result row inside load, which fills a caller's
 * Hashtable keyed by business object name and then loads properties, verbs and maps for every
 * entry. write inserts a new reference or defers to update; both first persist verbs, properties
 * and pending map changes, and setters set dirty so update rewrites the row only when a field
 * changed. Other methods run direct queries on the table, create or upgrade its schema for the
 * configured database, and export one reference as an XML port.
 */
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

import PrideTia.CollabAndTriggerDef;
import PrideTia.MapsAssociated;

import com.ibm.btools.entity.Collaboration.mapInfo;
import com.ibm.btools.entity.Collaboration.port;
import com.ibm.btools.orion.XmlEntity;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * This class is used to handle CRUD operation of business object reference in repository
 *  
 */
public class ReposBusinessObjectReference extends ReposEntityWithProperties {
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	/**
	 * The attributes of the class
	 */
	private boolean isRequired;
	/**
	 * Both flags are stored as the text of Boolean.toString in varchar(6) columns and read back
	 * with new Boolean.
	 */
	private boolean isConfigured;

	/**
	 * Also the entity name and this reference's key in load's result Hashtable; mapToVector
	 * rejects names over 80 characters.
	 */
	private String busObjName;
	/**
	 * Required on insert: mapToVector throws when it is null, matching the not null column.
	 */
	private String busObjType;
	/**
	 * Empty string when the column was null on read; insert writes SQL null for null or empty,
	 * update only for null.
	 */
	private String connectorName;
	/**
	 * Same null and empty handling as connectorName on read, insert and update.
	 */
	private String bindingRule;
	/**
	 * Written as SQL null by both insert and update when null or empty, which keeps such rows out
	 * of the RETRIEVE_COLLAB_BUSOBJREFS query.
	 */
	private String remotePortName;

	/**
	 * Chooses insert over update in write; only the three-argument constructor sets it, and write
	 * clears it once the insert succeeds.
	 */
	private boolean isNewObject = false;
	/**
	 * Value of the id column; load reads all rows of one key together, and verbs join on the
	 * business object name followed by this key.
	 */
	private String key;
	/**
	 * Version that createSchema records and upgrade brings older tables up to.
	 */
	private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";
	private static final String MY_TABLE_NAME = "CxReposBusObjRefs";
	/**
	 * Placeholders are filled by updateAllConnectors as connector name, key, business object type,
	 * so every reference of this key and type gets the connector, not just this one.
	 */
	private static final String UPDATE_CONNECTORS_ACCESSOR = "update "
	+ MY_TABLE_NAME
	+ " set connectorName = ? where "
	+ "id = ? and busObjType = ?";
	/**
	 * These statics are reassigned by initAccessors and initSpecialAccessors on every
	 * construction; the plain names are accessor names passed to doService, the _ACCESSOR strings
	 * hold the SQL registered under them or run directly.
	 */
	private static String RETRIEVE_CONNECTORS_SUBSCRIPTIONS;
	private static String RETRIEVE_CONNECTORS_SUBSCRIPTIONS_ACCESSOR;
	private static String COUNT_BUSOBJ_TYPE_ACCESSOR;
	private static String RETRIEVE_BUSOBJ_NAME_ACCESSOR;
	/**
	 * Chosen per database by initSpecialAccessors and spliced into the subscription join.
	 */
	private static String DBMS_STR_CONCAT_OPERATOR;
	private static String RETRIEVE_COLLAB_BUSOBJREFS;
	private static String RETRIEVE_COLLAB_BUSOBJREFS_ACCESSOR;

	/**
	 * Accessor name and SQL used by retrieveCollabTemps; registered along with the statics in
	 * registerSpecialAccessors.
	 */
	private String COLLABTEMP_NAME_RETRIEVAL;
	private String COLLABTEMP_NAME_RETRIEVAL_ACCESSOR;

	private static String GET_COLLAB_NAME_BY_BINDER_NAME;
	private static String GET_COLLAB_NAME_BY_BINDER_NAME_ACCESSOR;
	private static String GET_BO_NAME_BY_COLLABORATION;
	private static String GET_BO_NAME_BY_COLLABORATION_ACCESSOR;

	/**
	 * Null until load or addVerb creates it; methods that walk it check for null, while getVerb
	 * and deleteVerb throw.
	 */
	private Verblist verbs;
	/**
	 * Maps loaded or pending for this reference, keyed by map name followed by direction and map
	 * type, each held in a SubEntityWrapper whose status 1, 2 or 3 tells writeAllMaps to skip,
	 * write or delete it.
	 */
	private Hashtable maps = new Hashtable();
	/**
	 * When true, load runs RETRIEVE_COLLAB_BUSOBJREFS, which returns only rows with a remote port
	 * name.
	 */
	private boolean collabOnlyBusObjRefs = false;

	/**
	 * Init the key string and accessor
	 */
	public ReposBusinessObjectReference() throws RepositoryException {
		initAccessors();
		initSpecialAccessors();
	}
	public ReposBusinessObjectReference(String msgPrefix)
	throws RepositoryException {
		setReposObjType(REPOS_BUSOBJREFS);
		this.msgPrefix = msgPrefix;
		// Both init calls must run before any query method, since they set the SQL strings used by
		// load, update, delete and the direct queries.
		initAccessors();
		initSpecialAccessors();
	
	}

	/**
	 * Init the key string and accessor
	 */
	public ReposBusinessObjectReference(
		String key, String busObjName, String msgPrefix)
		throws RepositoryException {
		setReposObjType(REPOS_BUSOBJREFS);
	
		// Marks the reference so its first write inserts a row rather than updating one.
		isNewObject = true;
		this.busObjName = busObjName;
		setEntityName(busObjName);
		this.key = key;
		this.msgPrefix = msgPrefix;
		initAccessors();
		//init some sql query
		initSpecialAccessors();
		if (isTraceEnabled(5))
			printTrace(
				"Business object reference created: "
					+ busObjName
					+ ", "
					+ key);
	}

	/**
	 * Init the vector string and accessor
	 */
	private ReposBusinessObjectReference(CxVector fromVector, String msgPrefix)
		throws RepositoryException {
		setReposObjType(REPOS_BUSOBJREFS);
		this.msgPrefix=msgPrefix;
		initAccessors();
		initSpecialAccessors();
		// Fills key, name, type and the remaining fields from one result row in table column
		// order; load builds one of these per row.
		mapFromVector(fromVector);
	}
	public void setCollabOnlyBusObjRefs(boolean value) {
		collabOnlyBusObjRefs = value;		
	}
	public boolean getCollabOnlyBusObjRefs() {
		return collabOnlyBusObjRefs;		
	}
	/**
	 * Builds an XML port from the fields, then appends one verb element per verb, one mapInfo per
	 * stored map, and finally the property set.
	 */
	protected final port toXmlObject() {
		port xo=new port();
		((XmlEntity)xo.name).setValue(getEntityName());
		((XmlEntity)xo.connectorName).setValue(getConnectorName());
		((XmlEntity)xo.busObjType).setValue(getBusObjType());
		((XmlEntity)xo.isRequired).setBoolValue(getIsRequired());
		((XmlEntity)xo.isConfigured).setBoolValue(getIsConfigured());
		((XmlEntity)xo.bindingRule).setValue(getBindingRule());
		((XmlEntity)xo.remotePort).setValue(getRemotePortName());
		// A RepositoryException while reading verbs is caught and ignored, so the port is returned
		// with whatever verbs were added before it.
		try{
			Enumeration r=getAllVerbs();
			while(r.hasMoreElements()){
				ReposVerb rv=(ReposVerb)r.nextElement();
				xo.verb.add(rv.toXmlVerb());
			}
		}catch(RepositoryException re){}
		try{
			// getMaps queries the repository and also rebuilds the maps table with every entry at
			// status 1.
			MapsAssociated[]maps=getMaps();
			for(int i=0;i<maps.length;i++){
				mapInfo xm=new mapInfo();
				((XmlEntity)xm.name).setValue(maps[i].MapName);
				// Direction 1 is written as inbound and 2 as outbound; any other value leaves
				// direction unset.
				int val=maps[i].DirectionOfMap;
				if(val==1)((XmlEntity)xm.direction).setValue("inbound");
				else if(val==2)((XmlEntity)xm.direction).setValue("outbound");
				xo.associatedMap.add(xm);
			}
		}catch(RepositoryException re){}
		xo.propertySet=toXmlPropertySet();
		return xo;
	}
	/**
	 * Set up indirection records for AccessorList
	 */
	public final void initAccessors() {

		// myTableName, RETRIEVE, PREDICATE_RETRIEVE and the query fields assigned here are
		// inherited; load passes RETRIEVE to doService.
		myTableName = MY_TABLE_NAME;

		RETRIEVE = "BusObjRef Retrieve";
		PREDICATE_RETRIEVE = "BusObjRef PredRetrieve";

		// Selects every reference of one id, the SQL paired with RETRIEVE.
		RETRIEVE_ACCESSOR =
			"select * from "
				+ MY_TABLE_NAME
				+ " where "
				+ "id = ?";
		RETRIEVE_ACCESSOR_WITH_PREDICATE =
			"select * from "
				+ MY_TABLE_NAME
				+ " where "
				+ "id = ? and busObjName = ?";
		COUNT_BUSOBJ_TYPE_ACCESSOR =
			"select count(*) from " +
			MY_TABLE_NAME + " where "
			+ " busObjType = ?";
		// Returns busObjName then id per row, the column order getBusObjNameAndId reads.
		RETRIEVE_BUSOBJ_NAME_ACCESSOR = 
			"select busObjName,id from " 
			+ MY_TABLE_NAME
			+ " where "
			+ " busObjType = ?";	
	
		// Placeholder order must match the parms built in update: six column values, then key and
		// busObjName for the where clause.
		updateQuery =
			"update "
				+ MY_TABLE_NAME
				+ " set busObjType = ?, connectorName = ?, bindingRule = ?, isRequired = ?, "
				+ "isConfigured = ?,remotePortName = ? where id = ? and busObjName = ?";
		deleteQuery =
			"delete from " + MY_TABLE_NAME + " where " + "id = ? and busObjName = ?";
		// Eight placeholders in table column order, filled by mapToVector.
		writeQuery =
			"insert into "
				+ MY_TABLE_NAME
				+ " values (?, ?, ?, ?, ?, ?, ?,?)";
	}
	/**
	 * Set up indirection records for AccessorList
	 * Not all DataBases have the same SQL support. Here we handle some of them.
	 */
	public void initSpecialAccessors() {

		//pick the string concatenation operator of the configured dbms
		if ((getConfiguredDbms() == REPOS_DB_SQL_SERVER)
			|| (getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE)) {
			DBMS_STR_CONCAT_OPERATOR = " + ";
		}
		else if (
			((getConfiguredDbms() == REPOS_DB_ORACLE))
				|| (getConfiguredDbms() == REPOS_DB_DB2)) {
			DBMS_STR_CONCAT_OPERATOR = " || ";
		}
		else if ((getConfiguredDbms() == REPOS_DB_INFORMIX)) {
			DBMS_STR_CONCAT_OPERATOR = "+";
		}

		// Accessor name for the query below, used by loadAllSubscriptions. The query joins a verb
		// to its reference when the verb id equals busObjName followed by id, e.g. Customer and
		// OrderCollab give CustomerOrderCollab, the same join key createVerb and load use, and
		// keeps only connectors listed in CxReposConnectors.
		RETRIEVE_CONNECTORS_SUBSCRIPTIONS =  "Subscription Retrieve";
		
		//get all the collaboration-connector binding dependencies
		RETRIEVE_CONNECTORS_SUBSCRIPTIONS_ACCESSOR =
			 "select r.connectorName, r.id, r.busObjType, v.verbName from "
				+ MY_TABLE_NAME
				+ " r, CxReposVerbs v where "
				+ "r.busObjName " + 
					DBMS_STR_CONCAT_OPERATOR + " r.id = v.id " +
				"and r.connectorName in (select name " +
				" from CxReposConnectors) order by connectorName";			
			
		COLLABTEMP_NAME_RETRIEVAL = "Collaboration Template Retrieve given BusObjType";
		// Distinct ids whose references use the given business object type; read by
		// retrieveCollabTemps.
		COLLABTEMP_NAME_RETRIEVAL_ACCESSOR =
			"select distinct id from " + MY_TABLE_NAME + " where "+
					"busObjType = ?";
					
		GET_COLLAB_NAME_BY_BINDER_NAME = "GetCollabNamesBindedByName";
		// Distinct ids whose references name the given connector; run directly by
		// getCollaborationNamesForBinder.
		GET_COLLAB_NAME_BY_BINDER_NAME_ACCESSOR =
			"select distinct id from " + MY_TABLE_NAME + " where " +
					"connectorName = ?";
		GET_BO_NAME_BY_COLLABORATION = "Get names of BO Specs that are supported by "+
						" collab";
		// Distinct business object types referenced under one id; run directly by
		// getSupportedBOForCollaboration.
		GET_BO_NAME_BY_COLLABORATION_ACCESSOR = 
			"select distinct busObjType from " + MY_TABLE_NAME + " where id = ?";
			
		RETRIEVE_COLLAB_BUSOBJREFS = "Collaboration BusObjRef Retrieve";
		// Rows of one id with a non-null remotePortName; since inserts and updates store an empty
		// remote port as SQL null, only references that have a remote port name come back.
		RETRIEVE_COLLAB_BUSOBJREFS_ACCESSOR =
		"select * from "
			+ MY_TABLE_NAME
			+ " where "
			+ "id = ? and remotePortName is not null";
	}
	/**
	 * Register unusual queries
	 */
	public void registerSpecialAccessors(PersistentSession ps)
		throws RepositoryException {
		// Registers the name and SQL pairs so doService can run them by name on this session;
		// other session failures are rethrown as a RepositoryException carrying the session
		// message.
		try {
			ps.registerAccessor(RETRIEVE_CONNECTORS_SUBSCRIPTIONS,RETRIEVE_CONNECTORS_SUBSCRIPTIONS_ACCESSOR);
			ps.registerAccessor(COLLABTEMP_NAME_RETRIEVAL,COLLABTEMP_NAME_RETRIEVAL_ACCESSOR);
			ps.registerAccessor(GET_COLLAB_NAME_BY_BINDER_NAME,GET_COLLAB_NAME_BY_BINDER_NAME_ACCESSOR);
			ps.registerAccessor(GET_BO_NAME_BY_COLLABORATION,GET_BO_NAME_BY_COLLABORATION_ACCESSOR);
			ps.registerAccessor(RETRIEVE_COLLAB_BUSOBJREFS,RETRIEVE_COLLAB_BUSOBJREFS_ACCESSOR);
		}
		catch (DuplicateAccessorException e) {
			// It is already defined, that's OK
		}
		catch (PersistentSessionException e) {
			throw new RepositoryException(
				msg.generateMsg(
					2006, 
					7, 
					e.getMessage()));
		}
	}
	/**
	 * Create the schema for the class
	 */
	public final void createSchema(PersistentSession ps)
		throws RepositoryException {
		// Creates the table and an index on id with column types chosen for the configured
		// database, then records the schema version.
		if (isTraceEnabled(6))
			printTrace("Creating schema for " + MY_TABLE_NAME);

		// isRequired and isConfigured are six characters wide, enough for the text false.
		if (getConfiguredDbms() == REPOS_DB_ORACLE) {
			try {
				ps.executeImmediate(
					"create table "
						+ MY_TABLE_NAME
						+ " (id "
						+ "varchar"
						+ "(80)not null, busObjName "
						+ "varchar"
						+ "(80)not null, busObjType "
						+ "varchar"
						+ "(80)not null, "
						+ " connectorName "
						+ "varchar"
						+ "(80)null, bindingRule "
						+ "varchar"
						+ "(255) null, isRequired "
						+ "varchar"
						+ "(6) not null, isConfigured "
						+ "varchar"
						+ "(6) not null, remotePortName "
						+ "varchar"
						+ "(80)null)");

				// Indexed on id because retrieve, update, delete and the direct queries filter by
				// id.
				ps.executeImmediate(
					"create index " + "BusObjRefIndex" + " on " + MY_TABLE_NAME + "(id)");
			}
			catch (InterchangeExceptions e) {
				throw new RepositoryException(
					msg.generateMsg(
						2006, 
						7, 
						e.getMessage()));
			}
		}

		else if ((getConfiguredDbms() == REPOS_DB_SQL_SERVER)
			|| (getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE)) {
			// SQL Server and SQL Anywhere use nvarchar columns, the same types alterSQLTableSchema
			// converts older tables to.
			try {
				ps.executeImmediate(
					"create table "
						+ MY_TABLE_NAME
						+ " (id "
						+ "nvarchar"
						+ "(80)not null, busObjName "
						+ "nvarchar"
						+ "(80)not null, busObjType "
						+ "nvarchar"
						+ "(80)not null, "
						+ " connectorName "
						+ "nvarchar"
						+ "(80)null, bindingRule "
						+ "nvarchar"
						+ "(255) null, isRequired "
						+ "nvarchar"
						+ "(6) not null, isConfigured "
						+ "nvarchar"
						+ "(6) not null, remotePortName "
						+ "nvarchar"
						+ "(80)null)");

				ps.executeImmediate(
					"create index " + "BusObjRefIndex" + " on " + MY_TABLE_NAME + "(id)");
			}
			catch (InterchangeExceptions e) {
				throw new RepositoryException(
					msg.generateMsg(
						2006, 
						7, 
						e.getMessage()));
			}
		}
		else if (getConfiguredDbms() == REPOS_DB_DB2) {
			try {
				String cmd;
				ps.executeImmediate(
					cmd =
						"create table "
							+ MY_TABLE_NAME
							+ "("
							+ "id "
							+ "varchar"
							+ "(80)not null, "
							+ "busObjName "
							+ "varchar"
							+ "(80)not null, "
							+ "busObjType "
							+ "varchar"
							+ "(80)not null, "
							+ "connectorName "
							+ "varchar"
							+ "(80), "
							+ "bindingRule "
							+ "varchar"
							+ "(255) , "
							+ "isRequired "
							+ "varchar"
							+ "(6) not null, "
							+ "isConfigured "
							+ "varchar"
							+ "(6) not null, "
							+ "remotePortName "
							+ "varchar"
							+ "(80)"
							+ ")");
				// The DB2 index is created with reverse scans allowed.
				ps.executeImmediate(
					"create index " + "BusObjRefIndex" + " on " + MY_TABLE_NAME + "(id) allow reverse scans");
			}
			catch (InterchangeExceptions e) {
				throw new RepositoryException(
					msg.generateMsg(
						2006, 
						7, 
						e.getMessage()));
			}
		}
		else if (getConfiguredDbms() == REPOS_DB_INFORMIX) {
			try {
				ps.executeImmediate(
					"create table "
						+ MY_TABLE_NAME
						+ " (id "
						+ "varchar"
						+ "(80)not null, "
						+ "busObjName "
						+ "varchar"
						+ "(80)not null, "
						+ "busObjType "
						+ "varchar"
						+ "(80)not null, "
						+ " connectorName "
						+ "varchar"
						+ "(80)null, "
						+ "bindingRule "
						+ "varchar"
						+ "(255) null, "
						+ "isRequired "
						+ "varchar"
						+ "(6) not null, "
						+ "isConfigured "
						+ "varchar"
						+ "(6) not null, "
						+ "remotePortName "
						+ "varchar"
						+ "(80)null)");

				// On Informix the id index is created as a cluster index.
				ps.executeImmediate(
					"create cluster index " + "BusObjRefIndex" + " on " + MY_TABLE_NAME + "(id)");
			}
			catch (InterchangeExceptions e) {
				throw new RepositoryException(
					msg.generateMsg(
						2006, 
						7, 
						e.getMessage()));
			}
		} 
		else {
			// Any other configured database gets no table and fails here before the version record
			// is touched.
			throw new RepositoryException(
				msg.generateMsg(
					2139, 
					6));
		}
		// Update version number
		ReposVersion versionHelper =
			new ReposVersion(
				"CxReposBusinessObjectReferences",
				REPOSITORY_VERSION_NUMBER);

		// Version accessors are registered so retrieve and write can run on this session.
		versionHelper.registerAccessors(ps);
		try {
			// Replace any stored version that differs from the current one
			ReposVersion version =
				versionHelper.retrieve(ps, "CxReposBusinessObjectReferences");

			if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER)
				!= 0) {
				version.delete(ps);
				versionHelper.write(ps);
			}
		}
		catch (ReposEntityNotFoundException e) {
			// When no version record exists yet, one is written for the current version.
			versionHelper.write(ps);
		}
	}

	/**
	 * Not supported; always returns null
	 */
	public final Enumeration retrieve() throws RepositoryException {
		return null;
	}
	
	//Methods to interact with DB Directly
			
	/**
	 * Gets the number of BusObjReference depending of the Callers BusObjType
	 * @param callerBusObjType business object type to count references for
	 * @return the number of references, or -1 if no count was returned
	 */

	public int countBusObjReference( String callerBusObjType)
		throws RepositoryException {
		PersistentSession persistentSession = null;
		// Stays -1 when the query returns no row; otherwise it is the first column of the first
		// row, e.g. three references of the type give 3.
		int countBusObjReference = -1;
		CxVector parms = new CxVector(1);
		parms.addElement(callerBusObjType);
		if (isTraceEnabled(1))
			printTrace("Count number of  BusObj Type for selected Business Object");
		// The session is released on success and in each catch before throwing.
		persistentSession = getConnection();
		try {
			persistentSession.executeImmediate(
				COUNT_BUSOBJ_TYPE_ACCESSOR,
				parms);
			if (persistentSession.hasMoreElements()) {
				CxVector countBusObjRefVector =
					(CxVector) persistentSession.nextElement();
				Integer countBusObjRefInteger =
					(Integer) countBusObjRefVector.elementAt(0);
				countBusObjReference = countBusObjRefInteger.intValue();
			}
			persistentSession.release();
			return countBusObjReference;
		}
		catch (PersistentSessionException e) {
			persistentSession.release();
			CxVector errorParms = new CxVector(3);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement(
				"business object reference");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(
				msg.generateMsg(
					2113,
					6,
					errorParms));
		}
		catch (Exception e) {
			persistentSession.release();
			CxVector errorParms = new CxVector(3);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement(
				"business object reference");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(
				msg.generateMsg(
					2113,
					6,
					errorParms));
		}
	}	
	
	/**
	 * Gets the name and id of every BusObjReference of the Callers BusObjType
	 * @param callerBusObjType business object type to look up
	 * @return the business object reference names joined with their ids
	 */

	public CxVector getBusObjNameAndId( String callerBusObjType)
		throws RepositoryException {
		PersistentSession persistentSession = null;
		
		CxVector parms = new CxVector(1);
		parms.addElement(callerBusObjType);
		// Each element is the trimmed name followed directly by the id with no separator: a padded
		// name Customer and id OrderCollab give CustomerOrderCollab, the same form as a verb join
		// key.
		CxVector resultSetVector = new CxVector(2);
		String resultBusObjNameAndId = null;	
		if (isTraceEnabled(1))
			printTrace("Count number of  BusObj Type for selected Business Object");
		persistentSession = getConnection();
		try {
			persistentSession.executeImmediate(
				RETRIEVE_BUSOBJ_NAME_ACCESSOR,
				parms);
			while (persistentSession.hasMoreElements()) {
				CxVector retrieveBusObjRefVector =
					(CxVector) persistentSession.nextElement();
				try {
					int currIndex = 0;
					//We here get back two field the first one is the name of BO Ref
					//the second is Id		
					resultBusObjNameAndId = (String) retrieveBusObjRefVector.elementAt(currIndex++);
					resultBusObjNameAndId = resultBusObjNameAndId.trim() + (String) retrieveBusObjRefVector.elementAt(currIndex);	
					resultSetVector.addElement(resultBusObjNameAndId.trim());	
				} 
				catch (ArrayIndexOutOfBoundsException e) {
					CxVector errorParms = new CxVector(2);
					errorParms.addElement(msgPrefix + ": ");
					errorParms.addElement(
						"business object reference");
					throw new RepositoryException(
						msg.generateMsg(
							2001,
							6,
							errorParms));
				}

			}
			persistentSession.release();
			return resultSetVector;
		}
		catch (PersistentSessionException e) {
			persistentSession.release();
			CxVector errorParms = new CxVector(3);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement(
				"business object reference");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(
				msg.generateMsg(
					2113,
					6,
					errorParms));
		}
		catch (Exception e) {
			persistentSession.release();
			CxVector errorParms = new CxVector(3);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement(
				"business object reference");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(
				msg.generateMsg(
					2113,
					6,
					errorParms));
		}
	}		
	
	 /**
	  * Returns the distinct ids of rows naming the given connector as an Enumeration over a new
	  * vector; an unknown connector gives an empty enumeration. The finally block releases the
	  * session on every path, so the catch blocks only wrap the error.
	  */
	 public Enumeration getCollaborationNamesForBinder(String name) 
	 	throws RepositoryException{
		PersistentSession persistentSession = null;
		CxVector parms = new CxVector();
		parms.addElement(name);
		
		CxVector resultSetVector = new CxVector(2);
				
		if (isTraceEnabled(1))	
			printTrace("Get collaboration names for connector " + name);
			
		persistentSession = getConnection();
		try {
			persistentSession.executeImmediate(
				GET_COLLAB_NAME_BY_BINDER_NAME_ACCESSOR,
				parms);
			while (persistentSession.hasMoreElements()) {
				CxVector collabName =
					(CxVector) persistentSession.nextElement();
				resultSetVector.add(collabName.elementAt(0));
			}
		}
		catch (PersistentSessionException e) {
			CxVector errorParms = new CxVector(3);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement(
				"business object reference");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(
				msg.generateMsg(
					2113,
					6,
					errorParms));
		}
		catch (Exception e) {
			CxVector errorParms = new CxVector(3);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement(
				"business object reference");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(
				msg.generateMsg(
					2113,
					6,
					errorParms));
		}
		finally	{
			persistentSession.release();
		}		
		return resultSetVector.elements();		
	}	

	/**
	 * Returns the distinct business object types stored under the given id, empty when there are
	 * none; the session is released in finally.
	 */
	public Enumeration getSupportedBOForCollaboration(String name)
	throws RepositoryException {
		PersistentSession persistentSession = null;
		CxVector parms = new CxVector(1);
		parms.addElement(name);		
		CxVector resultSetVector = new CxVector(2);
				
		if (isTraceEnabled(1))	
			printTrace("Get supported BO names for collab/collab template " + name);
			
		persistentSession = getConnection();
		try {
			persistentSession.executeImmediate(
				GET_BO_NAME_BY_COLLABORATION_ACCESSOR,
				parms);
			while (persistentSession.hasMoreElements()) {
				CxVector result =
					(CxVector) persistentSession.nextElement();
				resultSetVector.add(result.elementAt(0));
			}
		}
		catch (PersistentSessionException e) {
			CxVector errorParms = new CxVector(3);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement(
				"business object reference");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(
				msg.generateMsg(
					2113,
					6,
					errorParms));
		}
		catch (Exception e) {
			CxVector errorParms = new CxVector(3);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement(
				"business object reference");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(
				msg.generateMsg(
					2113,
					6,
					errorParms));
		}
		finally	{
			persistentSession.release();
		}		
		return resultSetVector.elements();		
	}	
	
	/**
	 * Runs the subscription query by its registered name and turns each row into a
	 * CollabAndTriggerDef; rows arrive ordered by connector name.
	 */
	public CxVector loadAllSubscriptions()
		throws RepositoryException {
		PersistentSession persistentSession = null;
		CxVector targetVector = new CxVector();
		if (isTraceEnabled(1))
			printTrace("Loading all subscriptions for Failed event query");
		persistentSession = getConnection();
		try {
			persistentSession.doService(RETRIEVE_CONNECTORS_SUBSCRIPTIONS); 
			while (persistentSession.hasMoreElements()) {
				CxVector nextSubscription = (CxVector) persistentSession.nextElement();
				CollabAndTriggerDef targetRow =  mapSubscriptionsFromVector(nextSubscription);
				targetVector.addElement(targetRow);
			}
			persistentSession.release();
			return targetVector;
		}
		catch (PersistentSessionException e) {
			persistentSession.release();
			CxVector errorParms = new CxVector(3);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement(
				"business object reference");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(
				msg.generateMsg(
					2113,
					6,
					errorParms));
		}
		catch(RepositoryException e) {
			// A row-mapping failure is already a RepositoryException, so it is rethrown unchanged
			// after the session is released.
			persistentSession.release();
			throw e;			
		}
		catch (Exception e) {
			persistentSession.release();
			CxVector errorParms = new CxVector(3);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement(
				"business object reference");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(
				msg.generateMsg(
					2113,
					6,
					errorParms));
		}
	}
	
	/**
	 * Load all business object references for collaboration template key
	 */
	protected final void load(String key, Hashtable targetHash)
		throws RepositoryException {
		PersistentSession persistentSession = null;
 
		// Prefix and label are added up front so each catch only appends the cause before
		// throwing.
		CxVector errorParms = new CxVector(4);
		errorParms.addElement(msgPrefix + ": ");
		errorParms.addElement(
			"business object references");
		persistentSession = getConnection();

		try {
			// Delegates to the session form; the finally block releases the connection whether it
			// succeeds or throws.
			load(persistentSession, key, targetHash);

		}
		catch (PersistentSessionException e) {
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(
				msg.generateMsg(
					2113,
					6,
					errorParms));
		}
		catch (RepositoryException e) {
			throw e;
		}
		catch (Exception e) {
			errorParms.addElement(e.toString());
			throw new RepositoryException(
				msg.generateMsg(
					2113,
					6,
					errorParms));
		}
		finally {
			if (persistentSession != null) {
				persistentSession.release();
			}
		}

		return;
	}

	/**
	 * Load all business object references for collaboration template key using the given session
	 */
	protected final void load(
		PersistentSession ps,
		String key,
		Hashtable targetHash)
		throws RepositoryException,
			PersistentSessionException {
		// Reads every row for key into targetHash keyed by business object name, then makes three
		// passes over all hash entries, including any present before the call: properties, verbs,
		// then maps. All rows are read first because the session itself walks the result of the
		// last query run on it.
		if (isTraceEnabled())
			printTrace(
				"Loading business object references for " + key);

		// This reference gets an empty verb list of its own; each loaded reference gets its own
		// list in the verb pass.
		verbs =
			new Verblist(
				msgPrefix
					+ "BusinessObjectReference \""
					+ getEntityName()
					+ "\"");
		CxVector parms = new CxVector(1);
		parms.addElement(key);
		//Pick the right retrieve depending if its collab or collab temp
		if(getCollabOnlyBusObjRefs()){
			ps.doService(RETRIEVE_COLLAB_BUSOBJREFS, parms);
		}else{
			ps.doService(RETRIEVE, parms);
		}
		while (ps.hasMoreElements()) {
			ReposBusinessObjectReference newBusObj =
				new ReposBusinessObjectReference(
					(CxVector) ps.nextElement(),
					msgPrefix);
			if (isTraceEnabled())
				printTrace(
					"Business object reference "
						+ newBusObj.getEntityName());

			// A name already in targetHash, from this query or from the caller, throws, so each
			// business object name appears once per call.
			if (targetHash.containsKey(newBusObj.getBusObjRefHashKey())) {
				CxVector errorParms = new CxVector(4);
				errorParms.addElement(msgPrefix + ": ");
				errorParms.addElement(
					"business object reference");
				errorParms.addElement(newBusObj.getBusObjType());
				throw new RepositoryException(
					msg.generateMsg(
						2103,
						6,
						errorParms));
			}

			targetHash.put(newBusObj.getBusObjRefHashKey(), newBusObj);
		}

		Iterator it = targetHash.values().iterator();

		while (it.hasNext()) {
			ReposBusinessObjectReference newBusObj =
				(ReposBusinessObjectReference) it.next();
			// Properties are loaded under the business object name.
			newBusObj.loadProperties(
				ps,
				msgPrefix
					+ ":"
					+ "BusinessObjectReference "
					+ newBusObj.getEntityName(),
				newBusObj.getBusObjRefHashKey());
		}

		it = targetHash.values().iterator();

		while (it.hasNext()) {
			ReposBusinessObjectReference newBusObj =
				(ReposBusinessObjectReference) it.next();
			// Each reference gets a new verb list, replacing any it held before.
			newBusObj.verbs =
				new Verblist(
					msgPrefix
						+ "BusinessObjectReference "
						+ newBusObj.getEntityName());

			ReposVerb verb =
				new ReposVerb(
					msgPrefix
						+ ":"
						+ "BusinessObjectReference "
						+ newBusObj.getEntityName());

			// Verbs are read under business object name followed by key, e.g. Customer and
			// OrderCollab give CustomerOrderCollab, the join key createVerb builds.
			verb.load(
				ps,
				newBusObj.getBusObjRefHashKey() + key,
				newBusObj.verbs);
		}

		it = targetHash.values().iterator();

		while (it.hasNext()) {
			ReposBusinessObjectReference newBusObj =
				(ReposBusinessObjectReference) it.next();

			// Replaces the reference's maps table with the stored maps at status 1.
			newBusObj.getMaps(ps, key, newBusObj.getEntityName());

		}

		return;
	}

	/**
	 * Update entity in the repository
	 */
	public final void update(PersistentSession ps) throws RepositoryException {
		CxVector parms = new CxVector();

		// Verbs, properties and pending map changes are written on every call; only the row itself
		// depends on dirty.
		if (verbs != null) {
			Enumeration verbsEnum = verbs.getEnumerator();

			while (verbsEnum.hasMoreElements()) {
				ReposVerb verb = (ReposVerb) verbsEnum.nextElement();

				verb.write(ps);
			}
		}

		updateAllProperties(ps);

		writeAllMaps(ps);

		if (!dirty)
			return;

		// Parameter order matches updateQuery: type, connector, binding rule, the two flags,
		// remote port, then key and name for the where clause.
		parms.addElement(busObjType);
		// A null connector or binding rule goes out as SQL null while an empty one goes out as an
		// empty string; the remote port is SQL null in both cases.
		if (connectorName == null) {
			parms.addElement(new CxSqlNull(5));
		}
		else {
			parms.addElement(connectorName);
		}

		if (bindingRule == null) {
			parms.addElement(new CxSqlNull(5));
		}
		else {
			parms.addElement(bindingRule);
		}

		// Flags are stored as the text true or false.
		Boolean boolVal = new Boolean(isRequired);
		parms.addElement(boolVal.toString());

		boolVal = new Boolean(isConfigured);
		parms.addElement(boolVal.toString());

		if (remotePortName == null || remotePortName.equals("")) {
			parms.addElement(new CxSqlNull(5));
		}
		else {
			parms.addElement(remotePortName);
		}

		parms.addElement(key);
		parms.addElement(busObjName);

		try {

			if (isTraceEnabled(3))
				printTrace(
					"Updating business object reference "
						+ getEntityName()
						+ ", "
						+ key);

			ps.executeImmediate(updateQuery, parms);
			// When no row matches, for example after setKey or setBusObjName changed the where
			// values, the session is rolled back and the call throws.
			if (ps.getUpdateCount() <= 0) {
				try {
					CxVector errorParms = new CxVector(4);
					ps.rollback();
					errorParms.addElement(msgPrefix + ": ");
					errorParms.addElement(
						"business object reference");
					errorParms.addElement(busObjName);
					throw new RepositoryException(
						msg.generateMsg(
							2114,
							6,
							errorParms));
				}
				catch (PersistentSessionException e) {
					CxVector errorParms = new CxVector(2);
					errorParms.addElement(e.getMessage());
					throw new RepositoryException(
						msg.generateMsg(
							2003,
							7,
							errorParms));
				}
			}
		}
		catch (InterchangeExceptions e) {
			CxVector errorParms = new CxVector(5);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement(
				"business object reference");
			errorParms.addElement(busObjName);
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(
				msg.generateMsg(
					2116,
					6,
					errorParms));
		}
	}

	/**
	 * Delete entity from the repository
	 */
	public final void delete(PersistentSession ps) throws RepositoryException {
		CxVector parms = new CxVector();

		// Child data goes first: each verb, then the properties and maps of this reference, then
		// the row selected by key and name.
		if (verbs != null) {
			Enumeration verbsEnum = verbs.getEnumerator();

			while (verbsEnum.hasMoreElements()) {
				ReposVerb verb = (ReposVerb) verbsEnum.nextElement();

				verb.delete(ps, null);
			}
		}

		deleteAllProperties(ps);
		deleteAllMaps(ps);

		if (isTraceEnabled(4))
			printTrace(
				"Deleting business object reference "
					+ getEntityName()
					+ ", "
					+ key);
		parms.addElement(key);
		parms.addElement(busObjName);

		try {
			ps.executeImmediate(deleteQuery, parms);
		}
		catch (InterchangeExceptions e) {
			CxVector errorParms = new CxVector(5);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement(
				"business object reference");
			errorParms.addElement(busObjName);
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(
				msg.generateMsg(
					2117,
					6,
					errorParms));
		}
	}

	/**
	 * Delete all business object references from the repository
	 */
	public final void deleteAll(PersistentSession ps) throws RepositoryException {

		try {
			if (isTraceEnabled(4))
				printTrace("Deleting all business object reference");
			// Removes every row of the table regardless of key; verbs, properties and maps are
			// left as they are.
			ps.executeImmediate("delete from " + MY_TABLE_NAME);
		}
		catch (InterchangeExceptions e) {
			throw new RepositoryException(
				msg.generateMsg(
					2117,
					6,
					"business object references",
					e.getMessage()));
		}
	}

	/**
	 * Write entity to the repository
	 */
	public final void write(PersistentSession ps) throws RepositoryException {
		// isNewObject false, as for references built by load, routes to update.
		if (!isNewObject) {
			update(ps);
		}
		else {

			// Verbs, properties and maps are written before the row is inserted.
			if (verbs != null) {
				Enumeration verbsEnum = verbs.getEnumerator();

				while (verbsEnum.hasMoreElements()) {
					ReposVerb verb = (ReposVerb) verbsEnum.nextElement();

					verb.write(ps);
				}
			}

			writeAllProperties(ps);

			writeAllMaps(ps);

			try {
				ps.executeImmediate(writeQuery, mapToVector());
				// Cleared only after the insert succeeds, so after a failed insert the next write
				// tries to insert again.
				isNewObject = false;
			}
			catch (InterchangeExceptions e) {
				CxVector errorParms = new CxVector(5);
				errorParms.addElement(msgPrefix + ": ");
				errorParms.addElement(
					"business object reference");
				errorParms.addElement(busObjName);
				errorParms.addElement(e.getMessage());
				throw new RepositoryException(
					msg.generateMsg(
						2118,
						6,
						errorParms));
			}
		}
	}

	/**
	 * Set the connector name on all references with this key and business object type
	 */

	public final void updateAllConnectors(String connectorName)
		throws RepositoryException {
		// Runs on its own connection and transaction: commit and release on success, rollback and
		// release on any failure.
		CxVector parms = new CxVector(1);
		PersistentSession persistentSession = null;
		persistentSession = getConnection();
		parms.addElement(connectorName);
		parms.addElement(key);
		parms.addElement(busObjType);
		try {
			persistentSession.beginWork();
			persistentSession.executeImmediate(
				UPDATE_CONNECTORS_ACCESSOR,
				parms);
			persistentSession.commit();
			persistentSession.release();
		}
		catch (Exception e) {
			try {
				CxVector errorParms = new CxVector(3);
				// If rollback fails, the inner catch releases the session and reports the rollback
				// failure instead.
				persistentSession.rollback();
				persistentSession.release();
				errorParms.addElement(msgPrefix + ": ");
				if (e instanceof InterchangeExceptions)
					errorParms.addElement(e.getMessage());
				else
					errorParms.addElement(e.toString());
				throw new RepositoryException(
					msg.generateMsg(
						2127,
						6,
						errorParms));
			}
			catch (PersistentSessionException e1) {
				CxVector errorParms = new CxVector(2);
				errorParms.addElement(e1.getMessage());
				persistentSession.release();
				throw new RepositoryException(
					msg.generateMsg(
						2003,
						7,
						errorParms));
			}
		}
	}

	/**
	 * Find collaboration templates associated with a business object spec 
	 */
	public final CxVector retrieveCollabTemps( String type)
		throws RepositoryException {
		PersistentSession persistentSession = null;
		CxVector parms = new CxVector(1);
		parms.addElement(type);
		if (isTraceEnabled())
			printTrace(
				"Finding Template Dependencies for Business Object " + type);
		persistentSession = getConnection();

		// Collects the first column of each row, the distinct ids of references with the given
		// type; empty when none match.
		CxVector returnVect = new CxVector();

		try {
			persistentSession.doService(COLLABTEMP_NAME_RETRIEVAL, parms); 
			while (persistentSession.hasMoreElements()) {
				returnVect.addElement(((CxVector)persistentSession.nextElement()).firstElement());
				if (isTraceEnabled()) {
					printTrace((String)returnVect.firstElement()); 
				}
			}
			persistentSession.release();
			return returnVect;
		}
		catch (Exception e) {
			persistentSession.release();
			CxVector errorParms = new CxVector(3);
			errorParms.addElement("ReposBusObjRefs");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(
				msg.generateMsg(
					2100, 
					6, 
					errorParms));
		}
	}

	/**
	 * Copy information from this object into a vector for insert into the repository
	 */
	private final CxVector mapToVector() throws RepositoryException {
		// Builds the eight values for writeQuery in table column order, checking lengths against
		// the 80-character columns as it goes.
		CxVector valuesList = new CxVector();
		valuesList.addElement(key);

		CxVector errorParms;
		// A name of 81 characters or more throws before anything is inserted.
		if (busObjName.length() > 80) {
			errorParms = new CxVector(4);
			errorParms.addElement(msgPrefix);
			errorParms.addElement(
				"business object reference");
			errorParms.addElement(busObjName);
			errorParms.addElement(
				new Integer(80));
			throw new RepositoryException(
				msg.generateMsg(
					2154,
					6,
					errorParms));
		}
		else
			valuesList.addElement(busObjName);

		// A null type throws here because its column is declared not null.
		if (busObjType == null) {
			throw new RepositoryException(
				msg.generateMsg(
					2105,
					6,
					msgPrefix,
					getEntityName()));
		}
		valuesList.addElement(busObjType);

		// A null or empty connector becomes SQL null; a connector of 81 characters or more throws.
		if ((connectorName != null) && !(connectorName.equals(""))) {
			if (connectorName.length() > 80) {
				errorParms = new CxVector(4);
				errorParms.addElement(msgPrefix);
				errorParms.addElement(
					"connector name for business object reference");
				errorParms.addElement(connectorName);
				errorParms.addElement(
					new Integer(80));
				throw new RepositoryException(
					msg.generateMsg(
						2154,
						6,
						errorParms));
			}

			else
				valuesList.addElement(connectorName);
		}
		else {
			valuesList.addElement(new CxSqlNull(5));
		}

		// A null or empty binding rule becomes SQL null.
		if (!((bindingRule != null) && !(bindingRule.equals("")))) {
			valuesList.addElement(new CxSqlNull(5));
		}
		else {
			valuesList.addElement(bindingRule);
		}

		Boolean tempBoolVal = new Boolean(isRequired);
		valuesList.addElement(tempBoolVal.toString());
		tempBoolVal = new Boolean(isConfigured);
		valuesList.addElement(tempBoolVal.toString());

		if (!(remotePortName != null && !remotePortName.equals("")))
			valuesList.addElement(new CxSqlNull(5));
		else
			valuesList.addElement(remotePortName);
		return valuesList;
	}

	/**
	 Method:mapSubscriptionsFromVector
	   Purpose:  This method is to map all rows results we get back from DB to 
	   			 good data structure that we understand.
	   @param   object which is generic rows result pack 
	   @return  object which is collabAndTriggerDef data structure	
	 **/

	private final CollabAndTriggerDef mapSubscriptionsFromVector(CxVector fromVector) 
		throws RepositoryException {
		// Columns arrive in the select's order, connector name, id, business object type, verb
		// name, and are copied to the matching fields; ownerType is set to 1 for each row.
		CollabAndTriggerDef targetRow = new CollabAndTriggerDef();
		try {
			int currIndex = 0;
			targetRow.nameConnector = (String) fromVector.elementAt(currIndex++);
			targetRow.nameCollaboration = (String) fromVector.elementAt(currIndex++);
			targetRow.nameBusObj = (String) fromVector.elementAt(currIndex++);
			targetRow.verb = (String) fromVector.elementAt(currIndex++);
			targetRow.ownerType = 1; 
			return targetRow;
		}
		catch (ArrayIndexOutOfBoundsException e) {
			CxVector errorParms = new CxVector(2);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement(
				"business object reference");
			throw new RepositoryException(
				msg.generateMsg(
					2001,
					6,
					errorParms));
		}
	}

	/**
	 * Copy information from read into this object
	 */
	private final void mapFromVector(CxVector fromVector)
		throws RepositoryException {
		// Reads columns in table order: id, name, type, connector, binding rule, the two flags,
		// then remote port.
		try {
			int currIndex = 0;

			key = (String) fromVector.elementAt(currIndex++);

			busObjName = (String) fromVector.elementAt(currIndex++);
			setEntityName(busObjName);

			busObjType = (String) fromVector.elementAt(currIndex++);

			// Nullable columns read as null become empty strings, so getters on loaded references
			// return an empty string for them rather than null.
			if (fromVector.elementAt(currIndex) == null) {
				connectorName = "";
				currIndex++;
			}
			else {
				connectorName = (String) fromVector.elementAt(currIndex++);
			}

			if (fromVector.elementAt(currIndex) == null) {
				bindingRule = "";
				currIndex++;
			}
			else {
				bindingRule = (String) fromVector.elementAt(currIndex++);
			}

			// new Boolean gives true only for the text true in any case, so any other text,
			// including null, reads as false.
			Boolean boolVal =
				new Boolean((String) fromVector.elementAt(currIndex++));
			isRequired = (boolVal == null) ? false : boolVal.booleanValue();

			boolVal =
				new Boolean((String) fromVector.elementAt(currIndex++));
			isConfigured = (boolVal == null) ? false : boolVal.booleanValue();

			if (fromVector.elementAt(currIndex) == null) {
				remotePortName = "";
				currIndex++;
			}
			else {
				remotePortName = (String) fromVector.elementAt(currIndex++);
			}
		}
		catch (ArrayIndexOutOfBoundsException e) {

			CxVector errorParms = new CxVector(2);
			errorParms.addElement(msgPrefix + ": ");
			if (getEntityName() == null) {
				errorParms.addElement("ReposBusinessObjectReference");
			}
			else {
				errorParms.addElement(getEntityName());
			}
			throw new RepositoryException(
				msg.generateMsg(
					2001,
					6,
					errorParms));
		}
	}

	/**
	 * Create new verb, return it as the method result
	 */
	public final ReposVerb createVerb(String name)
		throws RepositoryException {
		// The verb's join key is this reference's name followed by key, the form load and the
		// subscription query use; the verb is not attached here, addVerb does that.
		return new ReposVerb(
			name,
			getEntityName() + key,
			msgPrefix
				+ ": BusinessObjectReference "
				+ getEntityName());
	}

	/**
	 * Add existing verb to this business object reference.
	 */
	public final void addVerb(ReposVerb newVerb) throws RepositoryException {
		if (isTraceEnabled())
			printTrace(
				"Adding verb "
					+ newVerb.getEntityName()
					+ " to "
					+ getEntityName());
		// The first verb added creates the list.
		if (verbs == null) {
			verbs =
				new Verblist(
					msgPrefix
						+ "Business Object Reference "
						+ getEntityName());
		}

		verbs.add(newVerb);
	}

	/**
	 * Get verb
	 */
	public final ReposVerb getVerb(String verbName)
		throws RepositoryException {
		// Throws ReposEntityNotFoundException both when no verb list exists and when the name is
		// not in it.
		CxVector errorParms;
		if (verbs == null) {
			errorParms = new CxVector(5);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement("verb");
			errorParms.addElement(verbName);
			errorParms.addElement(
				"business object reference");
			errorParms.addElement(getEntityName());

			throw new ReposEntityNotFoundException(
				msg.generateMsg(
					2101,
					6,
					errorParms));
		}
		ReposVerb verb = verbs.get(verbName);
		if (verb == null) {
			errorParms = new CxVector(5);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement("verb");
			errorParms.addElement(verbName);
			errorParms.addElement(
				"business object reference");
			errorParms.addElement(getEntityName());

			throw new ReposEntityNotFoundException(
				msg.generateMsg(
					2101,
					6,
					errorParms));
		}
		return verb;
	}

	public final void deleteVerb(String verbName)
		throws RepositoryException {
		CxVector errorParms = new CxVector(5);
		if (isTraceEnabled(4))
			printTrace(
				"Deleting verb "
					+ verbName
					+ " from "
					+ getEntityName());
		// Without a verb list there is nothing to delete, so it throws as not found.
		if (verbs == null) {
			errorParms = new CxVector(5);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement("verb");
			errorParms.addElement(verbName);
			errorParms.addElement(
				"business object reference");
			errorParms.addElement(getEntityName());

			throw new ReposEntityNotFoundException(
				msg.generateMsg(
					2106,
					6,
					errorParms));
		}
		verbs.delete(verbName, true);
	}

	/**
	 * Get all verbs of this entity
	 */
	public final Enumeration getAllVerbs() throws RepositoryException {
		// An empty enumeration instead of null lets callers such as toXmlObject loop without a
		// check.
		if (verbs == null) {
			CxVector temp = new CxVector(1);
			return temp.elements();
		}
		return verbs.getEnumerator();
	}

	/**
	 * Upgrade the repository schema
	 */
	public final void upgrade() throws RepositoryException {
		// Reads the stored version and, when it compares below 4.2.0, applies each step that
		// version still lacks, then stores the current version. A stored version of 4.2.0 or
		// higher changes nothing and opens no connection.
		PersistentSession ps = null;
		try {
			ReposVersion version = new ReposVersion();
			version = version.retrieve("CxReposBusinessObjectReferences");

			CxVersion verStr = version.getVersion();
			if (verStr.compareTo("4.2.0") < 0) {
				ps = getConnection();

				// Adds the remote port column only when it does not exist yet, so a partly
				// upgraded table is handled.
				if (!ps.existsColumn(null, MY_TABLE_NAME, "remotePortName")) {
					ps.executeImmediate(
						"alter table "
							+ MY_TABLE_NAME
							+ " add remotePortName varchar(80)null");
				}

				// Oracle tables below 2.0.0 also get the not null constraints that createSchema
				// declares.
				if (verStr.compareTo("2.0.0") < 0
					&& getConfiguredDbms()
						== REPOS_DB_ORACLE) {
					CxContext.log.logMsg(
						msg.generateMsg(
							97,
							5,
							MY_TABLE_NAME));
					ps.executeImmediate(
						"alter table "
							+ MY_TABLE_NAME
							+ " modify id not null");
					ps.executeImmediate(
						"alter table "
							+ MY_TABLE_NAME
							+ " modify busObjName not null");
					ps.executeImmediate(
						"alter table "
							+ MY_TABLE_NAME
							+ " modify busObjType not null");
					ps.executeImmediate(
						"alter table "
							+ MY_TABLE_NAME
							+ " modify isRequired not null");
					ps.executeImmediate(
						"alter table "
							+ MY_TABLE_NAME
							+ " modify isConfigured not null");
				}

				// SQL Server and SQL Anywhere tables are converted to nvarchar columns.
				if (verStr.compareTo(REPOSITORY_VERSION_NUMBER) < 0 &&
					(
						(getConfiguredDbms() == REPOS_DB_SQL_SERVER)
						|| 
						(getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE)
					)
				)
					alterSQLTableSchema(ps);
				
				// The new version is stored only after every step succeeded; a failure leaves the
				// old version in place so the upgrade runs again.
				version.setEntityVersion(
					new CxVersion(REPOSITORY_VERSION_NUMBER));
				version.update(ps);
				ps.release();
			}
		}
		catch (InterchangeExceptions e) {
			if (ps != null) {
				ps.release();
			}
			throw new RepositoryException(e.getExceptionObject());
		}
	}
	
	private void alterSQLTableSchema(PersistentSession ps)
	throws RepositoryException {
	
			try {
	
				// The index on id is dropped before the column changes and recreated after them;
				// any failure is wrapped with the table name.
				if (ps.existsIndex(null, MY_TABLE_NAME, "BusObjRefIndex")) {
					ps.executeImmediate("Drop Index " + MY_TABLE_NAME +
										".BusObjRefIndex");
				}
	
	
				ps.executeImmediate("alter table " + MY_TABLE_NAME +
									" alter column id nvarchar(80)not null");
				ps.executeImmediate("alter table " + MY_TABLE_NAME +
									" alter column busObjName nvarchar(80)not null");
				ps.executeImmediate("alter table " + MY_TABLE_NAME +
									" alter column busObjType nvarchar(80)not null");
				ps.executeImmediate("alter table " + MY_TABLE_NAME +
									" alter column connectorName nvarchar(80)null");
				ps.executeImmediate("alter table " + MY_TABLE_NAME +
									" alter column bindingRule nvarchar(255)null");
				ps.executeImmediate("alter table " + MY_TABLE_NAME +
									" alter column isRequired  nvarchar(6)not null");
				ps.executeImmediate("alter table " + MY_TABLE_NAME +
									" alter column isConfigured nvarchar(6) not null");
				ps.executeImmediate("alter table " + MY_TABLE_NAME +
									" alter column remotePortName  nvarchar(80)null");
	
				ps.executeImmediate("create index BusObjRefIndex" + " on " +
									MY_TABLE_NAME + "(id)");
	
	
			} catch (Exception ex) {
				throw new RepositoryException(msg.generateMsg(
						              2260,
						              7, MY_TABLE_NAME, ex.toString()));
			}
		}	

	/**
	 * Return the hash key
	 */
	public final String getBusObjRefHashKey() {
		// The name alone is the key, so within one targetHash two references with the same name
		// collide even when their types differ.
		return busObjName;
	}

	/**
	 * Transfer ownership of verb to new owner
	 */
	protected final void transferVerbOwnership(String newOwner) {
		// Marks each verb new and rejoins it to this name followed by the current key, so the next
		// write inserts the verbs under that key.
		if (verbs != null) {
			Enumeration enumerator = verbs.getEnumerator();
			while (enumerator.hasMoreElements()) {
				if (isTraceEnabled(7))
					printTrace("Transferring verb ownership to  " + key);
				ReposVerb verb = (ReposVerb) enumerator.nextElement();
				verb.setIsNewObject(true);
				verb.setJoinKey(getEntityName() + key);
			}
		}
	}
	/** 
	 * This method is used to add a number of maps, meant to be used before a write
	 * @param 
	 *      MapsAssociated[] 
	 */
	public void addMaps(MapsAssociated[] mapArray) throws RepositoryException {
		
		// Each entry needs a name and non-zero direction and map type, else the call throws at
		// that entry, keeping the entries added before it.
		int length = mapArray.length;
		for(int i = 0; i < length; i++) {
			
			MapsAssociated tempMapAssociated = mapArray[i];
			
			if(tempMapAssociated.MapName == null)
				throw new RepositoryException(
							msg.generateMsg(2500,
											6));
											
			if(tempMapAssociated.DirectionOfMap == 0)
				throw new RepositoryException(
							msg.generateMsg(2501,
											6));	
											
			if(tempMapAssociated.MapType == 0)
				throw new RepositoryException(
							msg.generateMsg(2502,
											6));	
											
			// Name, direction and type are joined as text, e.g. OrderMap, 1 and 2 give OrderMap12,
			// the same key getMaps and populateMaps build.
			String hashKey = tempMapAssociated.MapName + 
							 String.valueOf(tempMapAssociated.DirectionOfMap) +
							 String.valueOf(tempMapAssociated.MapType);
							 
			SubEntityWrapper isMapThere = (SubEntityWrapper)maps.get(hashKey);
			
			// A new entry gets status 2, which writeAllMaps writes; an entry already present is
			// set to status 1, which writeAllMaps skips, so an entry at status 3 is no longer
			// deleted.
			if(isMapThere == null) {
				
				ReposAssociatedMaps tempMap = new ReposAssociatedMaps(tempMapAssociated);
				SubEntityWrapper tempWrapper = new SubEntityWrapper(tempMap,
												  2);
			
				maps.put(hashKey,tempWrapper);	
			} else {
				
				isMapThere.setStatus(1);	
				maps.put(hashKey,isMapThere);
			}
		}		
	}
	
	/** 
	 * This method is used to delete a number of maps, meant to be used for data which 
	 * is not yet refreshed from Repository.  Adding and then deleting a map will make
	 * this a no op.
	 * @param 
	 *      MapsAssociated[] 
	 */
	public void deleteMaps(MapsAssociated[] mapArray) throws RepositoryException {
		
		int length = mapArray.length;
		
		for(int i = 0; i < length; i++) {
			
			MapsAssociated tempMapAssociated = mapArray[i];
			new ReposAssociatedMaps(tempMapAssociated);
			String hashKey = tempMapAssociated.MapName + 
							 String.valueOf(tempMapAssociated.DirectionOfMap) +
							 String.valueOf(tempMapAssociated.MapType);
			
			// Keys not present in the table are ignored.
			SubEntityWrapper tempWrapper = (SubEntityWrapper)maps.get(hashKey);
			
			if(tempWrapper != null) {
				
				// Status 2 entries are removed from the table; others get status 3 so writeAllMaps
				// deletes them from the repository.
				if(tempWrapper.getStatus() == 2)
					maps.remove(hashKey);
				else 
					tempWrapper.setStatus(3);
				
			}
		}
		
	}	
	
	/** 
	 * This method is used to get all maps associated with this busObjRef object,
	 * will be called from the Business Object Reference itself
	 * @return 
	 *      MapsAssociated[] 
	 */
	public MapsAssociated[] getMaps() throws RepositoryException {
		
		// Loads the maps stored for key and name, replaces the maps table with them at status 1,
		// and returns their attributes in the same order; entries added or deleted but not yet
		// written are dropped.
		ReposAssociatedMaps helper = new ReposAssociatedMaps(
											key, 
											1,
											this.busObjName);
		
		CxVector rtnVector = helper.getMaps( key, 
											 1,
											 this.busObjName);
		
		maps.clear();
		int length = rtnVector.size();
		MapsAssociated[] rtnArray = new MapsAssociated[length]; 												   
		for(int i = 0; i < length; i++) {
			
			ReposAssociatedMaps tempMap = (ReposAssociatedMaps)rtnVector.elementAt(i);
			SubEntityWrapper tempWrapper = new SubEntityWrapper(tempMap,
											    1);
											   
			MapsAssociated tempMapStruct = tempMap.getAttributes();
			String hashKey = tempMapStruct.MapName +
							 tempMapStruct.DirectionOfMap +
							 tempMapStruct.MapType; 
			
			maps.put(hashKey, tempWrapper);
			rtnArray[i] = tempMapStruct;
											   
		}
		
		return rtnArray;
		
	}
	
	/** 
	 * This method is used to load the maps associated with the given key and
	 * business object reference name into this object.
	 */
	private void getMaps(String key, String busObjName) throws RepositoryException {
		
		// Same load as getMaps, without the array; the name comes from the argument rather than
		// the field.
		ReposAssociatedMaps helper = new ReposAssociatedMaps(
											key, 
											1,
											busObjName);
		
		CxVector rtnVector = helper.getMaps( key, 
											 1,
											 busObjName);
		
		populateMaps(rtnVector);
		
	}
	
	/** 
	 * This method is used to load the maps associated with the given key and
	 * business object reference name into this object, using the given session.
	 */
	private void getMaps(PersistentSession ps, String key, String busObjName) 
	throws RepositoryException, PersistentSessionException {
		
		// Session form used by load, so the maps query runs on the caller's session.
		ReposAssociatedMaps helper = new ReposAssociatedMaps(
											key, 
											1,
											busObjName);
		CxVector rtnVector = helper.getMaps( ps,
											 key, 
											 1,
											 busObjName);
		
		populateMaps(rtnVector);
		
	}
	
	/** 
	 * This method is a private helper method that will populate private Map objects
	 * with ReposAssociatedMaps objects 
	 * @param 
	 *      CxVector reposMaps 
	 */
	private void populateMaps(CxVector reposMaps) throws RepositoryException{
		
		// Clears the table first, so afterwards it holds exactly the loaded maps, each at status
		// 1.
		maps.clear();
		int length = reposMaps.size();
		for(int i = 0; i < length; i++) {
			
			ReposAssociatedMaps tempMap = (ReposAssociatedMaps)reposMaps.elementAt(i);
			SubEntityWrapper tempWrapper = new SubEntityWrapper(tempMap,
											    1);
			MapsAssociated tempMapStruct = tempMap.getAttributes();
			String hashKey = tempMapStruct.MapName +
							 tempMapStruct.DirectionOfMap +
							 tempMapStruct.MapType; 
			
			maps.put(hashKey, tempWrapper);
											   
		}
		
	}
	
	/** 
	 * This method is used to mark all maps of this object as deleted; maps that
	 * were never written are simply dropped.
	 */
	public void deleteAllMaps() throws RepositoryException {
		
		// Nothing is removed from the repository here; that happens when writeAllMaps runs in
		// write or update.
		Enumeration enumKeys = maps.keys();
		while(enumKeys.hasMoreElements()) {
			
			String hashKey = (String)enumKeys.nextElement();
			SubEntityWrapper tempWrapper = (SubEntityWrapper)maps.get(hashKey);
			if(tempWrapper.getStatus() == 2)
				maps.remove(hashKey);
			else 
				tempWrapper.setStatus(3);
			
		}
		
		
	}
	
	/** 
	 * This method is used to delete all maps for this object from the repository.
	 */
	public void deleteAllMaps(PersistentSession ps) throws RepositoryException {
		
		// Deletes in the repository through a helper built from key and name, without reading or
		// changing the maps table.
		ReposAssociatedMaps helper = new ReposAssociatedMaps(
								key, 
								1,
								busObjName);
		helper.delete(ps);
		
	}
		
	/** 
	 * Private helper used to write all entites in the hash
	 */
	private final void writeAllMaps(PersistentSession ps) 
	throws RepositoryException{
		
		// Status 2 is written and becomes 1, status 3 is deleted from the repository, status 1 is
		// skipped; update and write call this before the row itself.
		Enumeration enumeration = maps.elements();
		
		while(enumeration.hasMoreElements()) {
			
			SubEntityWrapper tempWrapper = (SubEntityWrapper)enumeration.nextElement();
			ReposAssociatedMaps tempMap = (ReposAssociatedMaps)tempWrapper.getDelegate();
			
			if(tempWrapper.getStatus() == 2) {
				tempMap.write(ps);
				tempWrapper.setStatus(1);
			} else if(tempWrapper.getStatus() == 3) {
				tempMap.deleteThis(ps);
			} else if(tempWrapper.getStatus() == 1) {
				continue;
			}
		}
		
	}

	/**
	 * Get the isRequired
	 */
	public final boolean getIsRequired() {
		return isRequired;
	}
	/**
	 * Set the isRequired
	 */
	public final void setIsRequired(boolean isRequired_) {
		isRequired = isRequired_;
		// Each column setter sets dirty, which makes update rewrite the row.
		dirty = true;
	}
	/**
	 * Get the isConfigured
	 */
	public final boolean getIsConfigured() {
		return isConfigured;
	}
	/**
	 * Set the isConfigured
	 */
	public final void setIsConfigured(boolean isConfigured_) {
		isConfigured = isConfigured_;
		dirty = true;
	}
	/**
	 * Get the busObjName
	 */
	public final String getBusObjName() {
		return busObjName;
	}
	/**
	 * Set the busObjName
	 */
	public final void setBusObjName(String busObjName_) {
		// The name is also the hash key and part of the where clause of update and delete, which
		// then look for a row with the new name.
		busObjName = busObjName_;
		dirty = true;
	}
	/**
	 * Get the bindingRule
	 */
	public final String getBindingRule() {
		return bindingRule;
	}
	/**
	 * Set the bindingRule
	 */
	public final void setBindingRule(String val) {
		bindingRule = val;
		dirty = true;
	}
	
	/**
	 * Get the remotePortName
	 */
	public final String getRemotePortName() {
		return remotePortName;
	}
	/**
	 * Set the remotePortName
	 */
	public final void setRemotePortName(String remotePortName_) {
		remotePortName = remotePortName_;
		dirty = true;
	}
	
	/**
	 * Get the busObjType
	 */
	public final String getBusObjType() {
		return busObjType;
	}
	/**
	 * Set the busObjType
	 */
	public final void setBusObjType(String busObjType_) {
		busObjType = busObjType_;
		dirty = true;
	}
	/**
	 * Get the connectorName
	 */
	public final String getConnectorName() {
		return connectorName;
	}
	/**
	 * Set the connectorName
	 */
	public final void setConnectorName(String connectorName_) {
		connectorName = connectorName_;
		dirty = true;
	}
	/**
	 * Get the isNewObject
	 */
	public final boolean getIsNewObject() {
		return isNewObject;
	}
	/**
	 * Set the isNewObject
	 */
	public final void setIsNewObject(boolean isNewObject_) {
		// Does not set dirty; it only switches write between insert and update.
		isNewObject = isNewObject_;
	}
	/**
	 * Get the key
	 */
	public final String getKey() {
		return key;
	}
	/**
	 * Set the key
	 */
	public final void setKey(String key_) {
		// Key is used by the where clauses of update and delete and by verb join keys.
		key = key_;
		dirty = true;
	}

	/**
	 * Sets the message prefix to be used to display objects in error messages
	 */
	public final void setMsgPrefix(String value) {
		msgPrefix = value;
		// Passes the prefix on to the verb list when one exists.
		if (verbs != null) {
			verbs.setMsgPrefix(
				value
					+ ": Business Object Reference \""
					+ getEntityName()
					+ "\"");
		}
	}
}
