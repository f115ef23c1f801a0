/*
 * Stores one attribute of a business object specification as a row of the CxReposBOSpecAttrs table
 * and turns such rows back into objects. The constructors check the position and type of a new
 * attribute. initAccessors supplies the SQL behind the inherited named services, and mapToVector
 * and mapFromVector share one 15-column order used by insert, update and row reads. write inserts
 * a new object and otherwise defers to update, which runs only after a setter has marked the
 * object dirty. createSchema and upgrade build or migrate the table for the configured DBMS and
 * record the schema version under "CxReposSpecAttributes". The remaining methods query parent spec
 * ids, child types and attribute names.
 */
package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.CxObjectAttrType;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.CxSqlNull;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.xbom.model.BusObjSpecAttribute;

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

/**
 * Each instance stands for one row keyed by (name, id): the entity name is the attribute name and
 * key is the id of the owning specification, matching the unique index on (name, id) that
 * createSchema builds.
 */
public class ReposBusObjSpecAttr extends RepositoryEntity {
	private static final String copyright =
		"(C) Copyright Acme Systems 1997, 2003.";

	/**
	 * Id of the owning specification, written as the second column "id" and used with the
	 * attribute name in the where clauses of update and delete.
	 */
	private String key;
	/**
	 * Attribute type name; for object-typed attributes allChildBOsFound looks up a specification
	 * by this value, and the sub-object query selects it as the child type.
	 */
	private String type;
	private int ordinalPosition;
	/**
	 * Version of the referenced child object, stored in the "version" column; mapToVector requires
	 * it for object types and writes SQL null when it is absent for simple types.
	 */
	private CxVersion objectRefVersion;
	/**
	 * Cardinality text; null or empty counts as one, "n" counts as many, and any other value must
	 * parse as an integer when written.
	 */
	private String cardinality;
	private int maxLength;
	/**
	 * Each of the four flags is stored as the string "true" or "false" and parsed back with
	 * Boolean on read.
	 */
	private boolean isKey = false;
	private boolean isForeignKey = false;
	private boolean isRequired = false;
	private boolean isRequiredServerBound = false;
	private String defaultValue;
	private String relationshipType;
	private String appSpecificInfo;
	private String comments;

	/**
	 * Chooses insert or update in write. It is set only by the validating constructors or
	 * setIsNewObject, and cleared after a successful insert.
	 */
	private boolean isNewObject = false;

	/**
	 * Version that createSchema records for this table; upgrade compares the stored version
	 * against the literals "4.0.0" and "4.2.0" rather than against this constant.
	 */
	private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";
	private static final String MY_TABLE_NAME = "CxReposBOSpecAttrs";
	/**
	 * True while appSpecificInfo holds quote-escaped text, so repeated writes escape it only once
	 * and getAppSpecificInfo can unescape it before returning it.
	 */
	private boolean hasAppSpecificInfoBeenEscaped = false;

	/**
	 * Names and SQL of three extra services, filled by initSpecialAccessors and registered on a
	 * session by registerSpecialAccessors.
	 */
	private String SUPERBO_NAME_RETRIEVAL;
	private String SUPERBO_NAME_RETRIEVAL_ACCESSOR;
	private String SUBBO_NAME_RETRIEVAL;
	private String SUBBO_NAME_RETRIEVAL_ACCESSOR;
	private String SUBBO_NAME_DELETE;
	private String SUBBO_NAME_DELETE_ACCESSOR;
	/**
	 * Both are rebuilt by getAllAttributeNames and read by retrieveEventAttributeNames, so on one
	 * instance the query reflects the most recent id list passed in.
	 */
	private String RETRIEVE_ALL_ATTR_NAMES_QUERY;
	private String COMMA_SEP_PARAMS;


	/**
	 * Only this constructor calls initSpecialAccessors; the other constructors leave the special
	 * service names and SQL unset until that method is called.
	 */
	public ReposBusObjSpecAttr() {
		initAccessors();
		initSpecialAccessors();
	}

	/**
	 * Sets the repository object type and the prefix placed at the start of error messages; every
	 * other public constructor chains through here.
	 */
	public ReposBusObjSpecAttr(String msgPrefix) {
		setReposObjType(REPOS_BUSOBJ_SPEC_ATTR);
		this.msgPrefix = msgPrefix;
		initAccessors();
	}

	/**
	 * Builds an unsaved attribute. A position of -1 raises RepositoryException before
	 * ordinalPosition is assigned, while 0 is accepted.
	 */
	public ReposBusObjSpecAttr(String msgPrefix, String joinKey, String name, int position) throws RepositoryException {
		this(msgPrefix);

		// Marks the object as new so that its first write inserts a row instead of updating one.
		isNewObject = true;
		key = joinKey;
		setEntityName(name);
		
		if (isTraceEnabled(5)) {
			printTrace("New busobjspec attribute created: " + name + ", " + position + ", " + joinKey);
		}

		if (position < 0) {
			CxVector errorParms = new CxVector(4);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement(new Integer(position));
			errorParms.addElement(name);
			throw new RepositoryException(msg.generateMsg(2133, 6, errorParms));
		}

		ordinalPosition = position;
	}

	/**
	 * Adds a type check through CxObjectAttrType.isSupportedType; an unsupported type raises
	 * before type and isKey are stored.
	 */
	public ReposBusObjSpecAttr(String msgPrefix, String joinKey, String name, String type, int position, boolean isKey)
			throws RepositoryException {
		this(msgPrefix, joinKey, name, position);

		if (isTraceEnabled(5)) {
			printTrace("New busobjspec attribute created: " + name + ", " + position + ", " + joinKey + ", " + isKey);
		}
	
		if (!CxObjectAttrType.isSupportedType(type)) {
			throw new RepositoryException(msg.generateMsg(2143, 6, msgPrefix, name, type));
		}

		this.type = type;
		this.isKey = isKey;
	}

	public ReposBusObjSpecAttr(String msgPrefix, String joinKey, String name, String type, int position, boolean isKey, boolean isRequired)
			throws RepositoryException {
		this(msgPrefix, joinKey, name, type, position, isKey);
			
		if (isTraceEnabled(5)) {
			printTrace("New busobjspec attribute created: " + name + ", " + position + ", " + joinKey + ", " + isRequired);
		}
	
		// This flag is assigned after the chained constructors have already validated position and
		// type.
		this.isRequired = isRequired;
	}

	/**
	 * appStuff is stored as given; quote escaping happens only when mapToVector prepares a write.
	 */
	public ReposBusObjSpecAttr(String msgPrefix, String joinKey, String name, String type, int position, boolean isKey, boolean isRequired, String appStuff)
			throws RepositoryException {
		this(msgPrefix, joinKey, name, type, position, isKey, isRequired);
		appSpecificInfo = appStuff;
	}

	public ReposBusObjSpecAttr(String msgPrefix, String joinKey, String name, String type, int position, boolean isKey, boolean isRequired, String appStuff, boolean isForeignKey)
			throws RepositoryException {
		this(msgPrefix, joinKey, name, type, position, isKey, isRequired, appStuff);
		this.isForeignKey = isForeignKey;
	}

	/**
	 * Chains to the appSpecificInfo constructor rather than the foreign-key one, then sets both
	 * remaining flags itself.
	 */
	public ReposBusObjSpecAttr(String msgPrefix, String joinKey, String name, String type, int position, boolean isKey, boolean isRequired, String appStuff, boolean isForeignKey, boolean isRequiredServerBound)
			throws RepositoryException {
		this(msgPrefix, joinKey, name, type, position, isKey, isRequired, appStuff);
		this.isForeignKey = isForeignKey;
		this.isRequiredServerBound = isRequiredServerBound;
	}

	/**
	 * Used by load to rebuild an attribute from one result row. isNewObject stays false, so a
	 * later write of a loaded attribute goes through update.
	 */
	private ReposBusObjSpecAttr(String msgPrefix, CxVector fromVector) throws RepositoryException {
		this(msgPrefix);
		mapFromVector(fromVector);
	}

	/**
	 * RETRIEVE returns all attributes of one spec id ordered by position, and the predicate form
	 * narrows that to one name. writeQuery has 15 placeholders for the 15 values of mapToVector.
	 * updateQuery takes the 13 data columns followed by id and name, which update produces by
	 * moving the first two values to the end.
	 */
	public final void initAccessors() {
		myTableName = MY_TABLE_NAME;
		RETRIEVE = "ObjSpecAttrRetrieve";
		PREDICATE_RETRIEVE = "ObjSpecAttrPredRetrieve";
		RETRIEVE_ACCESSOR = "select * from " + MY_TABLE_NAME + " where id = ? order by position";
		RETRIEVE_ACCESSOR_WITH_PREDICATE = "select * from " + MY_TABLE_NAME + " where name = ? and id = ? order by position";
		updateQuery = "update " + MY_TABLE_NAME + " set type = ?, version = ?, cardinality = ?, position = ?, isKey = ?, isForeignKey = ?, isRequired = ?, appSpecificInfo = ?, maxLength = ?, relationshipType = ?, defaultValue = ?, isRequiredServerBound = ?, comments = ? where id = ? and name = ?";
		writeQuery = "insert into " + MY_TABLE_NAME + " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		deleteQuery = "delete from " + MY_TABLE_NAME + " where id = ? and name = ?";		
	}
	
	/**
	 * The super query returns ids of specs that contain an attribute of a given type. The sub
	 * query returns the distinct types in one spec whose version column is set, which mapToVector
	 * always writes for object types. The delete removes every attribute row of one spec.
	 */
	public void initSpecialAccessors() {
		SUPERBO_NAME_RETRIEVAL = "SuperBORetrieveName" ;
		SUPERBO_NAME_RETRIEVAL_ACCESSOR = "select id from " + MY_TABLE_NAME + " where type = ?" ;
		SUBBO_NAME_RETRIEVAL = "SubBORetrieveName" ;
		SUBBO_NAME_RETRIEVAL_ACCESSOR = "select distinct type from " + MY_TABLE_NAME + " where id = ? and version is not null" ;
		SUBBO_NAME_DELETE = "SubBODeleteName" ;
		SUBBO_NAME_DELETE_ACCESSOR = "delete from " + MY_TABLE_NAME + " where id = ?" ;
	}
	
	/**
	 * Any PersistentSessionException during registration is rethrown as RepositoryException, with
	 * this class name and the cause message as parameters.
	 */
	public void registerSpecialAccessors(PersistentSession ps) throws RepositoryException {
		try {
			ps.registerAccessor(SUPERBO_NAME_RETRIEVAL, SUPERBO_NAME_RETRIEVAL_ACCESSOR) ;
			ps.registerAccessor(SUBBO_NAME_RETRIEVAL, SUBBO_NAME_RETRIEVAL_ACCESSOR) ;
			ps.registerAccessor(SUBBO_NAME_DELETE, SUBBO_NAME_DELETE_ACCESSOR) ;
		} catch (PersistentSessionException e) {
			CxVector errorParms = new CxVector(2);
			errorParms.addElement("ReposBusObjSpecAttr");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(msg.generateMsg(2004, 7, errorParms));
		}
	}

	/**
	 * Creates the table and its indexes with DBMS-specific column types; an unrecognised DBMS
	 * raises before any version bookkeeping happens. Afterwards the version row is brought to
	 * REPOSITORY_VERSION_NUMBER: a stored "4.0.0" is deleted and rewritten as "4.2.0", and a
	 * missing row is written.
	 */
	public final void createSchema(PersistentSession ps) throws RepositoryException {
		if (isTraceEnabled(6)) {
			printTrace("Creating schema for " + MY_TABLE_NAME);
		}
		
		// This branch uses nvarchar columns and a clustered unique index on (name, id), plus a
		// second index on id for lookups by spec.
		if (getConfiguredDbms() == REPOS_DB_SQL_SERVER || getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE) {
			try {
				ps.executeImmediate("create table " + MY_TABLE_NAME + " (name nvarchar(80)not null, id nvarchar(80)not null, type nvarchar(80)not null, version nvarchar(30) null, cardinality nvarchar(10) null, position int, isKey nvarchar(6) not null, isForeignKey nvarchar(6) not null, isRequired nvarchar(6) not null, appSpecificInfo nvarchar(1000) null, maxLength int, relationshipType nvarchar(30) not null, defaultValue nvarchar(255) null, isRequiredServerBound nvarchar(6) not null, comments nvarchar(2000) null)");
				ps.executeImmediate("create unique clustered index SpecAttrIndex on " + MY_TABLE_NAME + "(name, id)");
				ps.executeImmediate("create index SpecAttr2Index on " + MY_TABLE_NAME + "(id)");
			} catch (InterchangeExceptions e) {
				throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
			}
		} else if (getConfiguredDbms() == REPOS_DB_ORACLE) {
			try {
				ps.executeImmediate("create table " + MY_TABLE_NAME + " (name varchar(80)not null, id varchar(80)not null, type varchar(80)not null, version varchar(30) null, cardinality varchar(10) null, position int, isKey varchar(6) not null, isForeignKey varchar(6) not null, isRequired varchar(6) not null, appSpecificInfo varchar(1000) null, maxLength int, relationshipType varchar(30) not null, defaultValue varchar(255) null, isRequiredServerBound varchar(6) not null, comments varchar(2000) null)");
				ps.executeImmediate("create unique index SpecAttrIndex on " + MY_TABLE_NAME + "(name, id)");
				ps.executeImmediate("create index SpecAttr2Index on " + MY_TABLE_NAME + "(id)");
			} catch (InterchangeExceptions e) {
				throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
			}
		} else if (getConfiguredDbms() == REPOS_DB_DB2) {
			try {
				// This variant omits the explicit "null" on nullable columns and marks the unique
				// index as clustered with reverse scans allowed.
				ps.executeImmediate("create table " + MY_TABLE_NAME + " (name varchar(80)not null, id varchar(80)not null, type varchar(80)not null, version varchar(30) , cardinality varchar(10) , position int, isKey varchar(6) not null, isForeignKey varchar(6) not null, isRequired varchar(6) not null, appSpecificInfo varchar(1000) , maxLength int, relationshipType varchar(30) not null, defaultValue varchar(255) , isRequiredServerBound varchar(6) not null, comments varchar(2000))");
				ps.executeImmediate("create unique index SpecAttrIndex on " + MY_TABLE_NAME + "(name, id) cluster allow reverse scans");
				ps.executeImmediate("create index SpecAttr2Index on " + MY_TABLE_NAME + "(id) allow reverse scans");
			} catch (InterchangeExceptions e) {
				throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
			}
		} else if (getConfiguredDbms() == REPOS_DB_INFORMIX) {
			try {
				// The REPOS_DB_INFORMIX branch creates the table and only the unique cluster index
				// on (name, id).
				ps.executeImmediate(
				"create table "
						+ MY_TABLE_NAME
						+ " (name varchar(80)not null, "
						+ "id varchar(80)not null, "
						+ "type varchar(80)not null, "
						+ "version varchar(30) null, "
						+ "cardinality varchar(10) null, "
						+ "position int, "
						+ "isKey varchar(6) not null, "
						+ "isForeignKey varchar(6) not null, "
						+ "isRequired varchar(6) not null, "
						+ "appSpecificInfo varchar(1000) null, "
						+ "maxLength int, "
						+ "relationshipType varchar(30) not null, "
						+ "defaultValue varchar(255) null, "
						+ "isRequiredServerBound varchar(6) not null, "
						+ "comments varchar(2000) null)");

			ps.executeImmediate(
				"create unique cluster index SpecAttrIndex on " + MY_TABLE_NAME + "(name, id)");

			} catch (InterchangeExceptions e) {
				throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
			}
		} else {
			throw new RepositoryException(msg.generateMsg(2139, 6));
		}

		// The helper carries the row name and target version; its accessors must be registered on
		// the session before the retrieve, delete and write calls below.
		ReposVersion versionHelper = new ReposVersion("CxReposSpecAttributes", REPOSITORY_VERSION_NUMBER);
		versionHelper.registerAccessors(ps);

		try {
			ReposVersion version = versionHelper.retrieve(ps, "CxReposSpecAttributes");
			// A stored version equal to the target is left untouched, so running createSchema
			// again does not rewrite the row.
			if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) != 0) {
				version.delete(ps);
				versionHelper.write(ps);
			}
		} catch (ReposEntityNotFoundException e) {
			versionHelper.write(ps);
		}
	}

	/**
	 * Opens its own connection, delegates to the session-based load and releases the connection in
	 * finally, on success and on failure. Errors from the inner load are reported through a
	 * message naming "attributes", with the cause message or text appended.
	 */
	public final void load(String key, Vector targetList, Hashtable hashList) throws RepositoryException {
		CxVector errorParms = new CxVector(4);
		errorParms.addElement(msgPrefix + ": ");
		errorParms.addElement("attributes");
		PersistentSession ps = getConnection();

		try {
			load(ps, key, targetList, hashList);
		} catch (InterchangeExceptions ie) {
			errorParms.addElement(ie.getMessage());
			throw new RepositoryException(msg.generateMsg(2135, 6, errorParms));
		} catch (Exception e) {
			errorParms.addElement(e.toString());
			throw new RepositoryException(msg.generateMsg(2135, 6, errorParms));
		} finally {
			if (ps != null) {
				ps.release();
			}
		}
	}

	/**
	 * The caller owns the session and must release it. Rows arrive in position order because
	 * RETRIEVE orders by position; each becomes an attribute appended to targetList, and hashList
	 * maps its name to an Integer position. A name already in hashList, whether put there by the
	 * caller or by an earlier row, raises RepositoryException and leaves the rows before it
	 * already added.
	 */
	public final void load(
		PersistentSession ps,
		String key,
		Vector targetList,
		Hashtable hashList) throws RepositoryException, PersistentSessionException{

		CxVector parms = new CxVector(1);
		parms.addElement(key);

		if (isTraceEnabled()) {
			printTrace("Loading specification attributes for " + key);
		}

		ps.doService(RETRIEVE, parms);

		// Each element is the column vector of one row, in table column order, as mapFromVector
		// expects.
		while (ps.hasMoreElements()) {
			ReposBusObjSpecAttr newAttr = new ReposBusObjSpecAttr(msgPrefix, (CxVector) ps.nextElement());
			if (isTraceEnabled()) {
				printTrace(newAttr.getEntityName());
			}

			if (hashList.containsKey(newAttr.getEntityName())) {
				CxVector errorParms = new CxVector(4);
				errorParms.addElement(msgPrefix + ": ");
				errorParms.addElement("attribute");
				errorParms.addElement(newAttr.getEntityName());
				throw new RepositoryException(msg.generateMsg(2103, 6, errorParms));
			} else {
				hashList.put(newAttr.getEntityName(), new Integer(newAttr.getOrdinalPosition()));
				targetList.addElement(newAttr);
			}
		}
	}

	/**
	 * Returns the ids of specs that have an attribute of the given type, taken from the first
	 * column of each row; no matches give an empty enumeration. The session is released on both
	 * the success and the error path.
	 */
	public final Enumeration retrieveSuperBOs(String type)   throws RepositoryException{

		PersistentSession persistentSession = null ;
		CxVector parms = new CxVector(1) ;
		parms.addElement(type) ;

		if (isTraceEnabled()) {
			printTrace("Loading Super Dependencies for " + type);
		}

		persistentSession = getConnection() ;
		CxVector returnVect = new CxVector() ;

		try {
			persistentSession.doService(SUPERBO_NAME_RETRIEVAL, parms);

			while (persistentSession.hasMoreElements()) {
				// The query selects a single column, so the first element of each row vector is
				// the spec id.
				returnVect.addElement(((CxVector)persistentSession.nextElement()).firstElement()) ;
				if (isTraceEnabled()) {
					printTrace((String)returnVect.firstElement());
				}

			}
			persistentSession.release();
			return returnVect.elements();
		} catch (Exception e) {
			persistentSession.release();
			CxVector errorParms = new CxVector(3);
			errorParms.addElement("ReposBusObjSpecAttr");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
		}
	}


	/**
	 * Returns the distinct child types of the spec with the given id, counting only rows whose
	 * version is set. The session is released on both paths, and any exception becomes
	 * RepositoryException.
	 */
	public final Enumeration retrieveSubBOs(String type)   throws RepositoryException{


		PersistentSession persistentSession = null ;
		CxVector parms = new CxVector(1) ;
		parms.addElement(type) ;

		if (isTraceEnabled()) {
			printTrace("Loading child objects for " + type);
		}

		persistentSession = getConnection() ;
		CxVector returnVect = new CxVector() ;

		try {
			persistentSession.doService(SUBBO_NAME_RETRIEVAL, parms);

			while (persistentSession.hasMoreElements()) {
				returnVect.addElement(((CxVector)persistentSession.nextElement()).firstElement()) ;
				if (isTraceEnabled()) {
					printTrace((String)returnVect.firstElement());
				}
			}
			persistentSession.release();
			return returnVect.elements();
		} catch (Exception e) {
			persistentSession.release();
			CxVector errorParms = new CxVector(3);
			errorParms.addElement("ReposBusObjSpecAttr");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
		}
	}

	/**
	 * Method contains recursion and can potentially lead to
	 * infinite loops if circular definitions exist in the xbom
	 **/
	public boolean allChildBOsFound() {
		// Returns true only when the spec named by this attribute's type can be retrieved, and
		// every object-typed attribute in it passes the same check recursively. Any
		// RepositoryException, such as a missing spec, yields false, while a spec with no
		// object-typed attributes yields true.
		try {
			ReposBusObjSpecification helper = new ReposBusObjSpecification();
			ReposBusObjSpecification reposSpec = helper.retrieve(this.getType());
			Enumeration attrEnum = reposSpec.getAllSpecAttributes();
			ReposBusObjSpecAttr attr;
			while (attrEnum.hasMoreElements()) {
				attr = (ReposBusObjSpecAttr) attrEnum.nextElement();
				if (CxObjectAttrType.isObjectType(attr.getType())) {
					if (!(attr.allChildBOsFound())) {
						return false;
					}
				}
			}
		} catch (RepositoryException re) {
			return false;
		}
		return true;
	}

	/**
	 * An object that is not new goes to update, which writes nothing unless a setter has marked it
	 * dirty. A new object is inserted with the full 15-value vector, and mapToVector may raise a
	 * validation error before any SQL runs.
	 */
	public final void write(PersistentSession ps) throws RepositoryException {
		try {
			if (!isNewObject) {
				update(ps);
				return;
			}
	
			if (isTraceEnabled(2)) {
				printTrace("Writing spec attribute " + getEntityName());
			}
	
			ps.executeImmediate(writeQuery, this.mapToVector());
	
			// Cleared only after the insert succeeds, so a failed insert is tried again as an
			// insert on the next write.
			isNewObject = false;
		} catch (InterchangeExceptions e) {
			CxVector errorParms = new CxVector(4);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement("attribute");
			errorParms.addElement(getEntityName());
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(msg.generateMsg(2118, 6, errorParms));
		}
	}

	public final Enumeration retrieve()
	throws RepositoryException{
		// Always returns null; attribute rows are read through load instead.
		return null;
	}

	public final void update(PersistentSession ps) throws RepositoryException {

		// Every setter in this class except setRelationshipType sets
		// dirty.
		if (!this.dirty) {
			return;
		}
		//marshal the data into the parms
		CxVector parms = mapToVector();
		// mapToVector yields name and id first, but updateQuery ends with "where id = ? and name =
		// ?". For example, [name, id, type, …, comments] becomes [type, …, comments, id, name].
		String name = (String) parms.elementAt(0);
		parms.removeElementAt(0);
		String id = (String) parms.elementAt(0);
		parms.removeElementAt(0);
		parms.addElement(id);
		parms.addElement(name);

		try {
			if (isTraceEnabled(3)) {
				printTrace("Updating spec attribute " + getEntityName());
			}
	
			ps.executeImmediate(updateQuery, parms );
	
			//check that the update actually happened
			if (ps.getUpdateCount() <= 0) {
				// An update count of zero means no row matches (id, name). The transaction is
				// rolled back before raising, and a failure of the rollback itself is reported
				// with the session error message instead.
				CxVector errorParms;
				try {
					errorParms = new CxVector(4);
					ps.rollback();
					errorParms.addElement(msgPrefix + ": ");
					errorParms.addElement("attribute");
					errorParms.addElement(getEntityName());
					throw new RepositoryException(
						msg.generateMsg(2114, 6, errorParms));
				} catch (PersistentSessionException e) {
					errorParms = new CxVector(1);
					errorParms.addElement(e.getMessage());
					throw new RepositoryException(
						msg.generateMsg(2003, 7, errorParms));
				}
			}
		} catch (InterchangeExceptions e) {
			CxVector errorParms = new CxVector(4);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement("attribute");
			errorParms.addElement(getEntityName());
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(msg.generateMsg(2116, 6, errorParms));
		}

	}

	/**
	 * Deletes the single row matching key and name; if no row was affected, it raises
	 * RepositoryException rather than succeeding silently.
	 */
	public final void delete(PersistentSession ps) throws RepositoryException {

		//marshal the id and name of the object to be deleted into parms
		CxVector parms = new CxVector();
		parms.addElement(key);
		parms.addElement(getEntityName());

		CxVector errorParms;

		if (isTraceEnabled(4)) {
			printTrace("Deleting spec attribute " + getEntityName());
		}

		try {
			ps.executeImmediate(deleteQuery, parms);

			if (ps.getUpdateCount() <= 0) {
				errorParms = new CxVector(4);
				errorParms.addElement(msgPrefix + ": ");
				errorParms.addElement("attribute");
				errorParms.addElement(getEntityName());
				throw new RepositoryException(msg.generateMsg(2136, 6, errorParms));
			}
		} catch (InterchangeExceptions e) {
			errorParms = new CxVector(5);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement("attribute");
			errorParms.addElement(getEntityName());
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(msg.generateMsg(2117, 6, errorParms));
		}

	}

	/**
	 * Removes every row of the table, for all specs, with no where clause.
	 */
	public final void deleteAll(PersistentSession ps)
		throws RepositoryException {

		try {
			if(isTraceEnabled(4)) {
				printTrace("Deleting all spec attributes");
			}
	
			ps.executeImmediate("delete from " + MY_TABLE_NAME);
		} catch (InterchangeExceptions e) {
			throw new RepositoryException(msg.generateMsg(
					2117,
					6, "attributes",
					e.getMessage()));
		}
	}

	/**
	 * checks if upgradation is needed and calls alter SQL statements
	 * for necessary columns.
	 *
	 */
	public final void upgrade( ) throws RepositoryException {
		// Three independent steps depend on the stored version. The first needs an entity version
		// other than "4.2.0" and a stored version of exactly "1.0.1". The second runs below
		// "4.0.0" and the third below "4.2.0". A stored "1.0.1" runs all three, and a stored
		// "4.0.0" runs only the last. One session is opened when first needed, shared by the steps
		// and released at the end or on failure.
		PersistentSession ps = null;
		boolean upgradeTo2_0_0_Needed = false;
		boolean upgradeTo4_0_0_Needed = false;
		boolean upgradeTo4_2_0_Needed = false;

		ReposVersion version = new ReposVersion();
		// There is no not-found handling here, so a missing version row propagates out of upgrade.
		version = version.retrieve( "CxReposSpecAttributes" );
		CxVersion versionInReposVersion = version.getVersion();

		if(! version.getEntityVersion().toString().equals( "4.2.0" )) {
			String versionUpgrade = "1.0.1";
			if( versionInReposVersion.toString().equals(versionUpgrade)) {
				upgradeTo2_0_0_Needed = true;
			}
		}
		else {
			upgradeTo2_0_0_Needed = false;
		}

		//The following column isRequiredServerBound  is added to the table
		if(upgradeTo2_0_0_Needed) {
			try {
				ps = getConnection();
				// The column check lets this step run again on a table that already has the
				// column.
				boolean columnExists = ps.existsColumn(null, MY_TABLE_NAME, "isRequiredServerBound");
				if (columnExists == false) {
					if ( (getConfiguredDbms() == REPOS_DB_SQL_SERVER ) || (getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE) ) {
						ps.executeImmediate("alter table " + MY_TABLE_NAME +
								" add isRequiredServerBound varchar(6) null default " + defaultValue );
					} else if (getConfiguredDbms() == REPOS_DB_ORACLE) {
						ps.executeImmediate("alter table " + MY_TABLE_NAME +
								" add (isRequiredServerBound varchar(6) default " + defaultValue + ")");
					} else if(getConfiguredDbms() == REPOS_DB_INFORMIX){
						ps.executeImmediate("alter table " + MY_TABLE_NAME +
								" add isRequiredServerBound varchar(6) default " + defaultValue );

					}
				}

				// Only under REPOS_DB_ORACLE are the key and flag columns altered to not null,
				// after a log message naming the table.
				if(getConfiguredDbms() == REPOS_DB_ORACLE) {
					CxContext.log.logMsg(msg.generateMsg(97, 5, MY_TABLE_NAME));
					ps.executeImmediate("alter table " + MY_TABLE_NAME + " modify name not null");
					ps.executeImmediate("alter table " + MY_TABLE_NAME + " modify id not null");
					ps.executeImmediate("alter table " + MY_TABLE_NAME + " modify type not null");
					ps.executeImmediate("alter table " + MY_TABLE_NAME + " modify isKey not null");
					ps.executeImmediate("alter table " + MY_TABLE_NAME + " modify isForeignKey not null");
					ps.executeImmediate("alter table " + MY_TABLE_NAME + " modify isRequired not null");
					ps.executeImmediate("alter table " + MY_TABLE_NAME + " modify relationshipType not null");
				}

				// The index on id is created only if absent, matching the second index that
				// createSchema builds.
				boolean indexExists = ps.existsIndex(null, MY_TABLE_NAME, "SpecAttr2Index" );
				if (indexExists == false) {
					ps.executeImmediate("create index SpecAttr2Index on " + MY_TABLE_NAME + "(id)");
				}
			} catch (InterchangeExceptions e) {
				if(ps != null){
					ps.release();
				}
				throw new RepositoryException(e.getExceptionObject());
			}

		}

		//Added comments column
		if(versionInReposVersion.compareTo("4.0.0") < 0) {
			upgradeTo4_0_0_Needed = true;

			try {
				// Reuses the session opened by the earlier step when one exists.
				if(ps == null) {
					ps = getConnection();
				}
				if (!(ps.existsColumn(null, MY_TABLE_NAME, "comments"))) {
					ps.executeImmediate("alter table " + MY_TABLE_NAME +
							" add comments varchar(2000) null" );
				}
			} catch (InterchangeExceptions e) {
				if(ps != null){
					ps.release();
				}
				throw new RepositoryException(e.getExceptionObject());
			}

		}


		//In CxReposBOSpecAttrs table, widens the appSpecificInfo column to 1000 chars
		if (versionInReposVersion.compareTo("4.2.0") < 0) {
			upgradeTo4_2_0_Needed = true;
			try {
				if (ps == null) {
					ps = getConnection();
				}
				// REPOS_DB_SQL_SERVER and REPOS_DB_SQL_ANYWHERE go through alterSQLTableSchema,
				// which widens appSpecificInfo to nvarchar(1000) among other columns. Two other
				// DBMS constants take a single alter, and any other value releases the session and
				// raises.
				if ((getConfiguredDbms() == REPOS_DB_SQL_SERVER) || (getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE)) {
					alterSQLTableSchema(ps);
				} else if (getConfiguredDbms() == REPOS_DB_ORACLE) {
					ps.executeImmediate("alter table " + MY_TABLE_NAME + " modify (appSpecificInfo varchar(1000))");
				} else if (getConfiguredDbms() == REPOS_DB_DB2) {
					ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column appSpecificInfo set data type varchar(1000)");
				} else {
					if (ps != null) {
						ps.release();
					}
					throw new RepositoryException(msg.generateMsg(2139, 6));
				}
			} catch (InterchangeExceptions e) {
				if (ps != null) {
					ps.release();
				}
				throw new RepositoryException(e.getExceptionObject());
			}
		}

		// now update the version
		// if the upgradation occured
		if(upgradeTo2_0_0_Needed ||
				upgradeTo4_0_0_Needed ||
				upgradeTo4_2_0_Needed) {

			// Records "4.2.0" as the entity version using the shared session, then releases it. If
			// no step ran, no session was opened and the version is not written.
			try {
				version.setEntityVersion( new CxVersion( "4.2.0" ));
				version.update( ps );
				ps.release();
			} catch (InterchangeExceptions e) {
				if(ps != null){
					ps.release();
				}
				throw new RepositoryException(e.getExceptionObject());
			}
		}
	}

	// converts the columns to nvarchar, rebuilding the indexes around the change
	private void alterSQLTableSchema(PersistentSession ps) throws RepositoryException {
		// name and id are part of both indexes, so the indexes are dropped before those columns
		// are altered and rebuilt afterwards. The existence checks let a run that stopped partway
		// be repeated. Any exception is reported with the table name.
		try {
			//drop indexes, if exist
			if (ps.existsIndex(null, MY_TABLE_NAME, "SpecAttrIndex")) {
				ps.executeImmediate("Drop Index " + MY_TABLE_NAME + ".SpecAttrIndex");
			}
			if (ps.existsIndex(null, MY_TABLE_NAME, "SpecAttr2Index")) {
				ps.executeImmediate("Drop Index " + MY_TABLE_NAME + ".SpecAttr2Index");
			}

			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column name nvarchar(80)not null");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column id nvarchar(80)not null");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column type nvarchar(80)not null");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column version nvarchar(30)null");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column cardinality nvarchar(10)null");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column isKey nvarchar(6)not null");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column isForeignKey nvarchar(6)not null");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column isRequired nvarchar(6)not null");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column appSpecificInfo nvarchar(1000)null");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column relationshipType nvarchar(30)not null");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column defaultValue nvarchar(255)null");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column isRequiredServerBound nvarchar(6)not null");
			ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column comments nvarchar(2000)null");

			//recreates the indexes
			ps.executeImmediate("create unique clustered index SpecAttrIndex on " + MY_TABLE_NAME + "(name, id)");
			ps.executeImmediate("create index SpecAttr2Index on " + MY_TABLE_NAME + "(id)");
		} catch (Exception ex) {
			throw new RepositoryException(msg.generateMsg(2260, 7, MY_TABLE_NAME, ex.toString()));
		}
	}

	/**
	 * Builds the 15 column values in table order, checking each field on the way. The only state
	 * it changes is appSpecificInfo, which it escapes in place once.
	 */
	private final CxVector mapToVector() throws RepositoryException {
		CxVector returnVector = new CxVector();
		boolean isObjectAttr = CxObjectAttrType.isObjectType(this.type);

		// Length Check for specAttribute name
		if (getEntityName().length() > 80) {
			CxVector errorParms = new CxVector(4);
			errorParms.addElement(msgPrefix);
			errorParms.addElement("business object definition attribute");
			errorParms.addElement(this.getEntityName());
			errorParms.addElement(new Integer(80));
			throw new RepositoryException(
				msg.generateMsg(2154,
				6,
				errorParms));
		}

		returnVector.addElement(getEntityName());
		returnVector.addElement(key);
		// A null type is rejected, and a non-object type must also be one of the supported simple
		// types.
		if (this.type == null) {
			throw new RepositoryException(msg.generateMsg(2143, 6, msgPrefix, getEntityName(), type));
		}

		if (!isObjectAttr && !CxObjectAttrType.isSupportedType(this.type)) {
			throw new RepositoryException(msg.generateMsg(2143, 6, msgPrefix, getEntityName(), type));
		}

		returnVector.addElement(this.type);

		// Object Reference Version ("version" record)
		if (this.objectRefVersion == null) {
			if (isObjectAttr) {
				throw new RepositoryException(msg.generateMsg(2149, 6, msgPrefix + getEntityName() + ": "));
			}
			returnVector.addElement(new CxSqlNull(5));
		} else {
			returnVector.addElement(this.objectRefVersion.toString());
		}

		// Cardinality Check
		Integer cardinalityIntValue;
		// A missing cardinality becomes SQL null for simple attributes and 1 for object
		// attributes, and it counts as 1 for the check below.
		if (cardinality == null || cardinality.equals("")) {
			if (!isObjectAttr) {
				returnVector.addElement(new CxSqlNull(5));
			} else {
				returnVector.addElement(new Integer(1));
			}
			cardinalityIntValue = new Integer(1);
		} else {
			returnVector.addElement(this.cardinality);
			
			// "n" or "N" is counted as 10 so that it exceeds 1 in the check below, while the
			// stored text stays "n". A value such as "x" fails parsing and raises.
			if (cardinality.equalsIgnoreCase("n")) {
				cardinalityIntValue = new Integer(10);
			} else {
				try {
					cardinalityIntValue = new Integer(this.cardinality);
				} catch (NumberFormatException e) {
					throw new RepositoryException(msg.generateMsg(2156, 6, msgPrefix + getEntityName() + ": ", getEntityName(), cardinality));
				}
			}
		}

		// Only object attributes may hold more than one value: cardinality "2" on a simple type
		// raises, while "1" or an empty value passes.
		if(!isObjectAttr && cardinalityIntValue.intValue()>1) {
			throw new RepositoryException(msg.generateMsg(2150, 6, msgPrefix + getEntityName() + ": "));
		}

		returnVector.addElement(new Integer(ordinalPosition));

		//the boolean values are stored as Strings
		Boolean boolVal;
		boolVal = new Boolean(this.isKey);
		returnVector.addElement(boolVal.toString());

		boolVal = new Boolean(this.isForeignKey);
		returnVector.addElement(boolVal.toString());

		boolVal = new Boolean(this.isRequired);
		returnVector.addElement(boolVal.toString());

		//quotes in appSpecificInfo are escaped only once
		if(appSpecificInfo == null || appSpecificInfo.equalsIgnoreCase("")) {
			returnVector.addElement(new CxSqlNull(5));
		} else {
			// Escaping the field itself, guarded by the flag, means repeated writes never escape
			// the same text twice. defaultValue and comments are escaped into the vector only,
			// leaving their fields unchanged.
			if(!hasAppSpecificInfoBeenEscaped) {
				appSpecificInfo = this.escapeQuotes(appSpecificInfo);
				hasAppSpecificInfoBeenEscaped = true;
			}

			returnVector.addElement(appSpecificInfo);
		}
		returnVector.addElement(new Integer(maxLength));
		
		// A null relationship is written as "Containment", and any other value except
		// "Containment" in any letter case raises.
		if (relationshipType == null ) {		
			returnVector.addElement("Containment");
		} else {
			if (relationshipType.equalsIgnoreCase("Containment")) {
				returnVector.addElement(relationshipType);
			} else {
				throw new RepositoryException(msg.generateMsg(2151, 6, msgPrefix + "Attribute " + "\"" + getEntityName() + "\"" + ": "));			
			}
		}
		if (defaultValue == null || defaultValue.equalsIgnoreCase("")) {
			returnVector.addElement(new CxSqlNull(5));
		} else {
			returnVector.addElement(escapeQuotes(defaultValue));
		}
		boolVal = new Boolean(this.isRequiredServerBound);
		returnVector.addElement(boolVal.toString());
		if (comments == null || comments.equalsIgnoreCase("")) {
			returnVector.addElement(new CxSqlNull(5));
		} else {
			returnVector.addElement(escapeQuotes(comments));
		}

		return returnVector;
	}

	/**
	 * Reads a row in the same column order that mapToVector writes. Null nullable columns become
	 * "" for cardinality, appSpecificInfo, defaultValue and comments, false for
	 * isRequiredServerBound, and leave the version null. A row with too few columns or a malformed
	 * version string is reported as RepositoryException.
	 */
	private final void mapFromVector(CxVector fromVector)
		throws RepositoryException {

		int currIndex = 0;

		try {
			setEntityName((String) fromVector.elementAt(currIndex++));

			key = (String) fromVector.elementAt(currIndex++);

			type = (String) fromVector.elementAt(currIndex++);

			//object version need not be retrieved if it is null.
			if (fromVector.elementAt(currIndex) == null) {
				currIndex++;
			} else {
				objectRefVersion = new CxVersion((String) fromVector.elementAt(currIndex++));
			}

			if (fromVector.elementAt(currIndex) == null) {
				cardinality = "";
				currIndex++;
			} else {
				cardinality = (String) fromVector.elementAt(currIndex++);
			}

			Object o = fromVector.elementAt(currIndex++);
			// Numeric columns can come back from the driver as BigDecimal or Integer, so both are
			// accepted.
			if (o instanceof java.math.BigDecimal) {
				java.math.BigDecimal bd = (java.math.BigDecimal) o;
				ordinalPosition = bd.intValue();
			} else {
				ordinalPosition = ((Integer) o).intValue();
			}

			Boolean boolVal;
			// new Boolean(String) is true only for "true" in any letter case; any other text gives
			// false.
			boolVal = new Boolean((String) fromVector.elementAt(currIndex++));
			isKey = boolVal.booleanValue();

			boolVal = new Boolean((String) fromVector.elementAt(currIndex++));
			isForeignKey = boolVal.booleanValue();

			boolVal = new Boolean((String) fromVector.elementAt(currIndex++));
			isRequired = boolVal.booleanValue();

			if (fromVector.elementAt(currIndex) == null) {
				appSpecificInfo = "";
				currIndex++;
			} else {
				appSpecificInfo = (String) fromVector.elementAt(currIndex++);
			}

			o = fromVector.elementAt(currIndex++);
			if (o instanceof java.math.BigDecimal) {
				java.math.BigDecimal bd = (java.math.BigDecimal) o;
				maxLength = bd.intValue();
			} else {
				maxLength = ((Integer) o).intValue();
			}

			// Read without a null check; a null here is kept as null, and mapToVector later writes
			// it as "Containment".
			relationshipType = (String) fromVector.elementAt(currIndex++);
			
			if (fromVector.elementAt(currIndex) != null) {
				defaultValue = (String) fromVector.elementAt(currIndex++);
			} else {
				defaultValue = "";
				currIndex++;
			}
			
			if (fromVector.elementAt(currIndex) != null) {
				boolVal = new Boolean((String) fromVector.elementAt(currIndex++));
				isRequiredServerBound = boolVal.booleanValue();
			} else {
				isRequiredServerBound = false;
				currIndex++;
			}
			
			if (fromVector.elementAt(currIndex) != null) {
				comments = (String) fromVector.elementAt(currIndex++);
			} else {
				comments = "";
			}

		} catch (ArrayIndexOutOfBoundsException e) {
			CxVector errorParms = new CxVector(1);
			errorParms.addElement(msgPrefix + ": ");
			if (this.getEntityName() != null) {
				errorParms.addElement(this.getEntityName());
			} else {
				errorParms.addElement("CxReposBOSpecAttrs");
			}
			throw new RepositoryException(msg.generateMsg(2002, 7, errorParms));
		} catch (CxVersionFormatException e) {
			CxVector errorParms = new CxVector(1);
			errorParms.addElement(msgPrefix + ": ");
			if (this.getEntityName() != null) {
				errorParms.addElement(this.getEntityName());
			} else {
				errorParms.addElement("CxReposBOSpecAttrs");
			}
			throw new RepositoryException(msg.generateMsg(2002, 7, errorParms));
		}
	}

	/**
	 * Any type that CxObjectAttrType does not report as an object type counts as simple.
	 */
	public final boolean isSimpleType() {
		if (CxObjectAttrType.isObjectType(type)) {
			return false;
		} else {
			return true;
		}
	}

	public final String getType() {
		return this.type;
	}

	public final void setType(String newType) {
		dirty = true;
		this.type = newType;
	}

	public final String getVersion() {
		if (this.objectRefVersion != null) {
			return this.objectRefVersion.toString();
		} else {
			return null;
		}
	}

	/**
	 * A null argument is ignored and leaves dirty unchanged; a malformed version string is also
	 * ignored, keeping the previous version.
	 */
	public final void setVersion(String version) {
		try {
			if (version != null) {
				objectRefVersion = new CxVersion(version);
				dirty = true;
			}
		} catch (CxVersionFormatException e) {}
	}

	public final String getCardinality() {
		return this.cardinality;
	}

	public final void setCardinality(String card) {
		dirty = true;
		this.cardinality = card;
	}
	
	public final int getOrdinalPosition() {
		return this.ordinalPosition;
	}

	public final void setOrdinalPosition(int newOrdinalPosition) {
		dirty = true;
		this.ordinalPosition = newOrdinalPosition;
	}

	public final boolean getIsKey() {
		return this.isKey;
	}

	public final void setIsKey(boolean newIsKey) {
		dirty = true;
		this.isKey = newIsKey;
	}

	public final boolean getIsRequiredServerBound() {
		return this.isRequiredServerBound;
	}

	public final void setIsRequiredServerBound(boolean newIsRequiredServerBound) {
		dirty = true;
		this.isRequiredServerBound = newIsRequiredServerBound;
	}
	
	public final boolean getIsForeignKey() {
		return this.isForeignKey;
	}

	public final void setIsForeignKey(boolean newIsForeignKey) {
		dirty = true;
		this.isForeignKey = newIsForeignKey;
	}
	
	public final boolean getIsRequired() {
		return this.isRequired;
	}

	public final void setIsRequired(boolean newIsRequired) {
		dirty = true;
		this.isRequired = newIsRequired;
	}
	
	public final String getAppSpecificInfo() {
		// Once a write has escaped the field, this returns the unescaped form, so callers see the
		// same text they set.
		if(this.hasAppSpecificInfoBeenEscaped) {
			return this.unEscapeQuotes(this.appSpecificInfo);
		}
		return this.appSpecificInfo;
	}

	public final void setAppSpecificInfo(String newAppSpecificInfo) {
		dirty = true;
		this.appSpecificInfo = newAppSpecificInfo;
		// A newly set value is raw text, so the flag is reset to let the next write escape it.
		hasAppSpecificInfoBeenEscaped = false;
	}
	
	public final String getDefaultValue() {
		return this.defaultValue;
	}
	public final void setDefaultValue(String value) {
		dirty = true;
		this.defaultValue = value;
	}

	public final String getComments() {
		return this.comments;
	}
	public final void setComments(String value) {
		dirty = true;
		this.comments = value;
	}

	public final int getMaxLength() {
		return this. maxLength;
	}

	public final void setMaxLength(int value) {
		dirty = true;
		this.maxLength = value;
	}

	public final String getRelationshipType() {
		return this. relationshipType;
	}

	public final void setRelationshipType(String value) {
		this.relationshipType = value;
	}

	/**
	 * Lets a caller force the next write to insert (true) or to update (false).
	 */
	public final void setIsNewObject(boolean isNewObj){
		isNewObject = isNewObj;
	}

	/**
	 * Collects the distinct child types returned by retrieveSubBOs into a set; the special
	 * accessors must already be registered for the underlying service.
	 */
	public final Set getChildBusObjTypes(String specName) throws InterchangeExceptions {
		HashSet s = new HashSet();
		Enumeration enumeration = retrieveSubBOs(specName);
		while (enumeration.hasMoreElements()) {
			s.add((String)enumeration.nextElement());
		}
		return s;
	}

	/**
	 * Builds the model object from the current fields, passing appSpecificInfo in unescaped form
	 * and the version as a string or null.
	 */
	public final BusObjSpecAttribute getBusObjSpecAttribute() {
		return new BusObjSpecAttribute(
			getEntityName(),
			type,         // type
			isKey,        // isKey
			isForeignKey, // isForeignKey
			isRequired,   // isRequired
			getAppSpecificInfo(),   // appSpecInfo
			maxLength,         // maxLength
			defaultValue, 
			getVersion(),      // childBOVersion
			cardinality,       // cardinality
			relationshipType,  // relationship
			isRequiredServerBound,
			comments
		);
	}

	/**
	 * Copies only the fields that differ from the given attribute, each through its setter. An
	 * attribute equal in every field stays clean, so a following update(PersistentSession) writes
	 * nothing.
	 */
	public final void update(BusObjSpecAttribute attribute) {

		// populate this ReposBusObjAttr from another busobjspec attribute obj
		// if they differ
		if (!RepositoryEntity.equal(getEntityName(), attribute.getName())) {
			setEntityName(attribute.getName());
		}

		if (!RepositoryEntity.equal(getType(), attribute.getTypeDesc())) {
			setType(attribute.getTypeDesc());
		}

		if (getIsKey() != attribute.isKey()) {
			setIsKey(attribute.isKey());
		}
		
		if (getIsForeignKey() != attribute.isForeignKey()) {
			setIsForeignKey(attribute.isForeignKey());
		}
		
		if (getIsRequired() != attribute.isRequired()) {
			setIsRequired(attribute.isRequired());
		}
		
		if (!RepositoryEntity.equal(getAppSpecificInfo(), attribute.getAppSpecInfo())) {
			setAppSpecificInfo(attribute.getAppSpecInfo());
		}

		if (getMaxLength() != attribute.getMaxLength()) {
			setMaxLength(attribute.getMaxLength());
		}

		if (!RepositoryEntity.equal(getDefaultValue(), attribute.getDefaultValue())) {
			setDefaultValue(attribute.getDefaultValue());
		}

		if (!RepositoryEntity.equal(getVersion(), attribute.getChildBOVersion())) {
			setVersion(attribute.getChildBOVersion());
		}

		if (!RepositoryEntity.equal(getCardinality(), attribute.getCardinality())) {
			setCardinality(attribute.getCardinality());
		}
		
		if (!RepositoryEntity.equal(getRelationshipType(), attribute.getRelationship())) {
			setRelationshipType(attribute.getRelationship());
		}

		if (getIsRequiredServerBound() != attribute.isRequiredServerBound()) {
			setIsRequiredServerBound(attribute.isRequiredServerBound());
		}

		if (!RepositoryEntity.equal(getComments(), attribute.getComments())) {
			setComments(attribute.getComments());
		}

		if (getOrdinalPosition() != attribute.getOrdinalPosition()) {
			setOrdinalPosition(attribute.getOrdinalPosition());
		}
	}

	/**
	 * An empty id list prints a notice and returns an empty enumeration without querying.
	 * Otherwise it builds an IN list: ids ["A", "O'B"] give 'A', 'O''B'. A RepositoryException
	 * from the query is swallowed and an empty enumeration is returned.
	 */
	public Enumeration getAllAttributeNames(CxVector params) {

		Enumeration ret = (new CxVector()).elements();
		if(params.isEmpty()) {
			System.out.println("BO list is empty, Flow Manager is quering on all the BOs");
		}
		else {
			Enumeration enumeration = params.elements();
			// single quotes are doubled so each name stays inside its SQL literal
			COMMA_SEP_PARAMS = "'" + String.valueOf((String)enumeration.nextElement()).replace("'", "''") + "'";
			while (enumeration.hasMoreElements()) {
				COMMA_SEP_PARAMS = COMMA_SEP_PARAMS + ", " + "'" + enumeration.nextElement().toString().replace("'", "''") + "'";
			}
			RETRIEVE_ALL_ATTR_NAMES_QUERY = "select name from " + MY_TABLE_NAME + " where id in (" + COMMA_SEP_PARAMS + ")";

			try {
				ret = retrieveEventAttributeNames();
			} catch (RepositoryException e) {}
		}
		return ret;
	}

	/**
	 * Runs the query text built by the last getAllAttributeNames call directly, not as a
	 * registered service, and reads the "name" column of each result row. The session is released
	 * on both paths.
	 */
	public final Enumeration retrieveEventAttributeNames()
			throws RepositoryException {

		PersistentSession persistentSession = null;

		if (isTraceEnabled()) {
			printTrace("started querying ");
		}

		persistentSession = getConnection();
		CxVector returnVect = new CxVector();

		try {
			persistentSession.executeImmediate(RETRIEVE_ALL_ATTR_NAMES_QUERY);

			ResultSet currentResultSet = persistentSession.getResultSet();

			while (currentResultSet.next()) {
				String name = currentResultSet.getString("name");
				returnVect.addElement(name);
			}

			persistentSession.release();
			return returnVect.elements();
		} catch (Exception e) {
			persistentSession.release();
			CxVector errorParms = new CxVector(3);
			errorParms.addElement("ReposBusObjSpecAttr");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(msg.generateMsg(
					2100,
					6, errorParms));
		}
	}
}
