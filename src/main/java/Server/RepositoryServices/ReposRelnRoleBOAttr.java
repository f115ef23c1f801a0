package Server.RepositoryServices;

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

import com.ibm.btools.entity.Relationship.attribute;
import com.ibm.btools.orion.XmlEntity;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Wraps the CxReposRoleBOAttrs table
 *
 */
public class ReposRelnRoleBOAttr extends ReposEntityWithProperties
	implements ReposStorable {
	private final static String copyright =
		"(C) Copyright Sample Corporation 1997, 2003.";

	/**
	 * Together with the entity name, these three form the row key used by every retrieve, update
	 * and delete.
	 */
	private String owningRole;
	private String owningReln;
	private CxVersion owningRelnVersion;
	private int status;
	private boolean isKey = false;
	private String runTimeColumnName;
	private String runTimeColumnType;
	private int runTimeColumnLength;
	/**
	 * Replaced on each call to the enumeration retrieve. An Enumeration returned earlier keeps
	 * reading the vector it was built from.
	 */
	private java.util.Vector retrievalVector;
	private boolean isNewObject = false;

	private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";

	private static final String MY_TABLE_NAME = "CxReposRoleBOAttrs";
	public static final int MAX_COLUMN_NAME_SIZE = 30;
	public static final int COLUMN_INFO_FIXED_LENGTH = 0;
	public static final int COLUMN_INFO_UNSPECIFIED_LENGTH = -1;

	// business object attribute type names
	private static final String BOOLSTRING = "Boolean";
	private static final String INTSTRING = "Integer";
	private static final String FLTSTRING = "Float";
	private static final String DOUBSTRING = "Double";
	private static final String STRSTRING = "String";
	private static final String DATESTRING = "Date";

	// non-persistant members.
	private int runTimeDBMS;
	/**
	 * These are never written to the table, so their setters do not mark the object dirty.
	 */
	private String busObjDefName;
	private CxVersion busObjDefVersion;
	private int parameterIndex;

	/**
	 * This is not final, so changing it changes every default column name generated afterwards.
	 */
	public static String COLUMN_NAME_FIELD_SEPARATOR = "_";
	public static final int COLUMN_LENGTH_DEFAULT_VALUE = 0;
	public static final String COLUMN_TYPE_DEFAULT_VALUE = "";

	public ReposRelnRoleBOAttr() {
		super();
		setReposObjType(REPOS_RELATIONSHIP_ROLE_BOATTR);
		initAccessors();
		initSpecialAccessors();

	}
	/**
	 * Constructor used when creating this type.
	 * 
	 * @param theName
	 *          String - Repository name of the role business object attribute.
	 * @param owningRole
	 *          String - The owning role name
	 * @param owningReln
	 *          String - The owning relationship name
	 * @param relnVers
	 *          CxVersion - The version of the owning relationship
	 * @param msgPrefix
	 *          String the prefix to use for messages.
	 */
	public ReposRelnRoleBOAttr(
		String theName,
		String owningRole,
		String owningReln,
		CxVersion relnVers,
		String msgPrefix) {
		this();
		this.owningRole = owningRole;
		this.owningReln = owningReln;
		this.owningRelnVersion = relnVers;
		// A new object is inserted by write. Objects built from rows keep isNewObject false and
		// are updated instead.
		isNewObject = true;
		if (isTraceEnabled(5))
			printTrace("Create new repository role BOAttr " + theName);
		setEntityName(theName);
		this.msgPrefix = msgPrefix;
	}

	/**
	 * Constructor used when retrieving this type.
	 * 
	 * @param fromVector CxVector
	 */
	private ReposRelnRoleBOAttr(CxVector fromVector) throws RepositoryException {
		this();
		mapFromVector(fromVector);
	}

	/**
	 * Initializes all accessors for this persistent element writer.
	 */
	public final void initAccessors() {
		// Placeholder order here is the binding order used elsewhere. retrieve binds owningRole,
		// owningReln and owningRelnVersion. The predicate retrieve and delete bind name first.
		// update binds the five data columns and then the four key columns.
		myTableName = MY_TABLE_NAME;
		RETRIEVE = "RoleBOAttr";
		PREDICATE_RETRIEVE = "RoleBOAttrPredRet";
		RETRIEVE_ACCESSOR =
			"select * from "
				+ MY_TABLE_NAME
				+ " where owningRole = ? and owningReln = ? and owningRelnVersion = ?";
		RETRIEVE_ACCESSOR_WITH_PREDICATE =
			"select * from "
				+ MY_TABLE_NAME
				+ " where name = ? and owningRole = ? and owningReln = ? and owningRelnVersion = ?";
		writeQuery =
			"insert into "
				+ MY_TABLE_NAME
				+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?)";
		updateQuery =
			"update "
				+ MY_TABLE_NAME
				+ " set status = ?, isKey = ?, columnName = ?, columnType = ?," 
				+ " columnLength = ?"
				+ " where name = ?"
				+ " and owningRole = ?"
				+ " and owningReln = ?"
				+ " and owningRelnVersion = ?";

		deleteQuery =
			"delete from "
				+ MY_TABLE_NAME
				+ " where name = ? and owningRole = ? and owningReln = ? and owningRelnVersion = ?";
	}
	public void initSpecialAccessors() {
	}

	public void registerSpecialAccessors(PersistentSession ps) {
	}
	/**
	* Creates the schema for this persistent element.
	* @param ps CxItPersistentSession
	* @exception RepositoryException when creation failes
	*/
	public final void createSchema(PersistentSession ps)
		throws RepositoryException {
		if (isTraceEnabled(6))
			printTrace("Create schema for " + MY_TABLE_NAME);
		// DBMS 1 and 2 share the nvarchar layout with a clustered index. 3 and 4 use varchar, and
		// 5 uses the DB2 form. Any other configured value is rejected before a statement runs.
		if (getConfiguredDbms()
			== REPOS_DB_SQL_SERVER | 
			  getConfiguredDbms()
			== REPOS_DB_SQL_ANYWHERE) { // sql server
			try {
				ps.executeImmediate(
					"create table "
					+ MY_TABLE_NAME
					+ " (name nvarchar("
					+ 80
					+ ")not null"
					+ ", owningRole nvarchar("
					+ 80
					+ ")not null"
					+ ", owningReln nvarchar("
					+ 80
					+ ")not null"
					+ ", owningRelnVersion nvarchar("
					+ 30
					+ ") not null"
					+ ", status integer"
					+ ", isKey nvarchar(6) null"
					+ ", columnName nvarchar("
					+ 80
					+ ")null"
					+ ", columnType nvarchar("
					+ 80
					+ ")null"
					+ ", columnLength integer null"
					+ ")");
				// This unique index over the four key columns is why a retrieve by name expects at
				// most one row.
				ps.executeImmediate(
					"create unique clustered index RoleBOAttrIndex on "
						+ MY_TABLE_NAME
						+ "(name, owningRole, owningReln, owningRelnVersion)");
			} catch (InterchangeExceptions e) {
				throw new RepositoryException(e.getExceptionObject());
			}
		} else if (getConfiguredDbms()
				== REPOS_DB_ORACLE) {
// oracle
			try {
				ps.executeImmediate(
					"create table "
					+ MY_TABLE_NAME
					+ " (name varchar("
					+ 80
					+ ")not null"
					+ ", owningRole varchar("
					+ 80
					+ ")not null"
					+ ", owningReln varchar("
					+ 80
					+ ")not null"
					+ ", owningRelnVersion varchar("
					+ 30
					+ ") not null"
					+ ", status integer"
					+ ", isKey varchar(6) null"
					+ ", columnName varchar("
					+ 80
					+ ")null"
					+ ", columnType varchar("
					+ 80
					+ ")null"
					+ ", columnLength integer null"
					+ ")");
				ps.executeImmediate(
					"create unique index RoleBOAttrIndex on "
						+ MY_TABLE_NAME
						+ "(name, owningRole, owningReln, owningRelnVersion)");
			} catch (InterchangeExceptions e) {
				throw new RepositoryException(e.getExceptionObject());
			}
		} else if (getConfiguredDbms()
				== REPOS_DB_INFORMIX) {
			try {
				ps.executeImmediate(
					"create table "
					+ MY_TABLE_NAME
					+ " (name varchar("
					+ 80
					+ ")not null"
					+ ", owningRole varchar("
					+ 80
					+ ")not null"
					+ ", owningReln varchar("
					+ 80
					+ ")not null"
					+ ", owningRelnVersion varchar("
					+ 30
					+ ") not null"
					+ ", status integer"
					+ ", isKey varchar(6) null"
					+ ", columnName varchar("
					+ 80
					+ ")null"
					+ ", columnType varchar("
					+ 80
					+ ")null"
					+ ", columnLength integer null"
					+ ")");
				ps.executeImmediate(
					"create unique cluster index RoleBOAttrIndex on "
						+ MY_TABLE_NAME
						+ "(name, owningRole, owningReln, owningRelnVersion)");
			} catch (InterchangeExceptions e) {
				throw new RepositoryException(e.getExceptionObject());
			}
		} else if  (getConfiguredDbms()
				== REPOS_DB_DB2) { // DB2
			try {
				ps.executeImmediate(
					"create table "
					+ MY_TABLE_NAME
					+ " (name varchar("
					+ 80
					+ ")not null"
					+ ", owningRole varchar("
					+ 80
					+ ")not null"
					+ ", owningReln varchar("
					+ 80
					+ ")not null"
					+ ", owningRelnVersion varchar("
					+ 30
					+ ") not null"
					+ ", status integer"
					+ ", isKey varchar(6) "
					+ ", columnName varchar("
					+ 80
					+ ")"
					+ ", columnType varchar("
					+ 80
					+ ")"
					+ ", columnLength integer"
					+ ")");
				ps.executeImmediate(
					"create unique index RoleBOAttrIndex on "
						+ MY_TABLE_NAME
						+ "(name, owningRole, owningReln, owningRelnVersion) cluster allow reverse scans");
			} catch (InterchangeExceptions e) {
				throw new RepositoryException(e.getExceptionObject());
			}
		} else
			throw new RepositoryException(
				msg.generateMsg(
					2139,
					6));

		// Once the table exists, its version row is brought to REPOSITORY_VERSION_NUMBER. A row
		// holding another version is deleted and rewritten, and a missing row is created.
		ReposVersion versionHelper =
			new ReposVersion(MY_TABLE_NAME, REPOSITORY_VERSION_NUMBER);
		versionHelper.registerAccessors(ps);
		try {
			ReposVersion version = versionHelper.retrieve(ps, MY_TABLE_NAME);
			if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) != 0) {
				version.delete(ps);
				versionHelper.write(ps);
			}
		} catch (ReposEntityNotFoundException e) {
			versionHelper.write(ps);
		}
	}

	/**
	 * retrieves a persistent element.
	 * 
	 * @param owningRole String - Name of the owning role
	 * @param owningReln String - Name of the owning relationship
	 * @param owningRelnVersion String - Version of the owning relationship
	 * @return Enumeration
	 * @exception RepositoryException when retrieve fails
	 */
	public final Enumeration retrieve(
		String owningRole,
		String owningReln,
		String owningRelnVersion)
		throws RepositoryException {
		ReposRelnRoleBOAttr returnVal;
		PersistentSession persistentSession = null;
		if (isTraceEnabled(1))
			printTrace(
				"Retrieving all RoleBOATTRS for role "
					+ owningRole
					+ " in relationship "
					+ owningReln);
		CxVector parms = new CxVector(2);
		parms.addElement(owningRole);
		parms.addElement(owningReln);
		parms.addElement(owningRelnVersion);
		// service the call.
		persistentSession = getConnection();
		try {
			// The session is released on every path. Failures other than RepositoryException are
			// wrapped with message 2113.
			persistentSession.doService(RETRIEVE, parms);
			retrievalVector = new Vector();
			while (persistentSession.hasMoreElements()) {
				// create an object.
				returnVal =
					new ReposRelnRoleBOAttr((CxVector)persistentSession.nextElement());
				if (isTraceEnabled(1))
					printTrace(returnVal.getEntityName());
				// load the properties
				returnVal.loadProperties(
					msgPrefix + " BOAttr " + returnVal.getEntityName(),
					returnVal.getEntityName());
				// add the object to the vector
				retrievalVector.addElement(returnVal);
			}
			// release session.
			persistentSession.release();
			// map to an enumeration and return.
			return retrievalVector.elements();
		} catch (RepositoryException e) {
			persistentSession.release();
			throw e;
		} catch (Exception e) {
			persistentSession.release();
			throw new RepositoryException(
				msg.generateMsg(
					2113,
					6,
					msgPrefix,
					"role business object attribute",
					e.toString()));
		}
	}

    /**
     * retrieves a persistent element.
     *
     * @param ps PersistentSession - The session to use
     * @param owningRole String - Name of the owning role
     * @param owningReln String - Name of the owning relationship
     * @param owningRelnVersion String - Version of the owning relationship
     * @return Vector
     * @exception RepositoryException when retrieve fails
     */
    public final Vector retrieve(PersistentSession ps, String owningRole, String owningReln,
                                       String owningRelnVersion)
    throws RepositoryException, PersistentSessionException
    {
        if (isTraceEnabled(1))
            printTrace("Retrieving all RoleBOATTRS for role "+owningRole+" in relationship "+owningReln);
        CxVector originalVector = new CxVector();
        Vector reposRoleAttrs = new Vector();
        CxVector parms      = new CxVector(3);
        parms.addElement(owningRole);
        parms.addElement(owningReln);
        parms.addElement(owningRelnVersion);

        // The caller owns ps: it is not released here, and session errors propagate as thrown. All
        // rows are read before loadProperties is given the same ps, so no result rows are still
        // pending when it runs.
        ps.doService(RETRIEVE, parms);
        while (ps.hasMoreElements())
        {
            ReposRelnRoleBOAttr returnVal = new ReposRelnRoleBOAttr((CxVector)ps.nextElement());
            originalVector.add(returnVal);
        }

        // load the properties after all rows have been read
        for (Iterator iter = originalVector.iterator(); iter.hasNext();)
        {
            ReposRelnRoleBOAttr returnVal = (ReposRelnRoleBOAttr)iter.next();
            if (isTraceEnabled(1))
                printTrace(returnVal.getEntityName());

            returnVal.loadProperties(ps,msgPrefix + " BOAttr " + returnVal.getEntityName(), returnVal.getEntityName());
            reposRoleAttrs.add(returnVal);
        }

        return reposRoleAttrs;
    }

	/**
	 * retrieves a persistent element with name and owner.
	 * 
	 * @param name java.lang.String - The name of the business object attribute.
	 * @param owningRole java.lang.String - The owning role name
	 * @param owningReln java.lang.String - The owning relationship name
	 * @param owningRelnVersion java.lang.String - The owning relationship version
	 * @return ReposRelnRoleBOAttr
	 * @exception RepositoryException
	 */
	public final ReposRelnRoleBOAttr retrieve(
		String name,
		String owningRole,
		String owningReln,
		String owningRelnVersion)
		throws RepositoryException {
		ReposRelnRoleBOAttr returnVal;
		PersistentSession persistentSession = null;
		CxVector parms = new CxVector(4);
		parms.addElement(name);
		parms.addElement(owningRole);
		parms.addElement(owningReln);
		parms.addElement(owningRelnVersion);
		if (isTraceEnabled(1))
			printTrace("Retrieving repository relationship role " + name);
		// open session.
		persistentSession = getConnection();
		try {
			// get client statement.
			persistentSession.doService(PREDICATE_RETRIEVE, parms);
			// grab the returned element.
			if (persistentSession.hasMoreElements()) {
				returnVal =
					new ReposRelnRoleBOAttr((CxVector)persistentSession.nextElement());

				returnVal.loadProperties(
					msgPrefix + " role " + returnVal.getEntityName(),
					returnVal.getEntityName());

				// A second row for the same four-part key is reported as a duplicate (2104) rather
				// than returning the first row.
				if (persistentSession.hasMoreElements()) {
					CxVector errorParms = new CxVector();
					errorParms.addElement(msgPrefix);
					errorParms.addElement("business object attribute");
					errorParms.addElement(name);
					errorParms.addElement("role");
					errorParms.addElement(
						owningRelnVersion + " " + owningReln);
					throw new RepositoryException(
						msg.generateMsg(
							2104,
							6,
							errorParms));
				}
				// release session.
				persistentSession.release();
				return returnVal;
			} else {
				// No matching row throws ReposEntityNotFoundException, which callers can tell
				// apart from other failures.
				CxVector errorParms = new CxVector();
				errorParms.addElement(msgPrefix);
				errorParms.addElement("business object attribute");
				errorParms.addElement(name);
				errorParms.addElement("role");
				errorParms.addElement(
					owningRelnVersion + " " + owningReln);
				throw new ReposEntityNotFoundException(
					msg.generateMsg(
						2101,
						6,
						errorParms));
			}
		} catch (PersistentSessionException e) {
			throw new RepositoryException(
				msg.generateMsg(
					2111,
					6,
					msgPrefix,
					"role business object attribute",
					name,
					e.getMessage()));
		} catch (RepositoryException e) {
			// release session.
			persistentSession.release();
			throw e;
		} catch (Exception e) {
			CxVector errorParms = new CxVector(4);
			persistentSession.release();
			errorParms.addElement(msgPrefix);
			errorParms.addElement("role business object attribute");
			errorParms.addElement(name);
			if (e instanceof InterchangeExceptions)
				errorParms.addElement(e.getMessage());
			else
				errorParms.addElement(e.toString());
			throw new RepositoryException(
				msg.generateMsg(
					2111,
					6,
					errorParms));
		}
	}

	/**
	 * Maps the element from vector data.
	 * 
	 * @param fromVector CxVector
	 */
	private final void mapFromVector(CxVector fromVector)
		throws RepositoryException {
		// Columns are read by position in table order: name, owningRole, owningReln,
		// owningRelnVersion, status, isKey, columnName, columnType, columnLength. The table
		// definition, this method and mapToVector must keep the same order.
		int currIndex = 0;
		CxVector errorParms;
		try {
			setEntityName((String)fromVector.elementAt(currIndex++));
			owningRole = (String)fromVector.elementAt(currIndex++);
			owningReln = (String)fromVector.elementAt(currIndex++);
			owningRelnVersion =
				new CxVersion((String)fromVector.elementAt(currIndex++));
			status = ((Integer)fromVector.elementAt(currIndex++)).intValue();
			// isKey is stored as the text of a boolean. Only a case-insensitive "true" reads back
			// as true; any other text, including null, gives false.
			Boolean boolVal = new Boolean((String)fromVector.elementAt(currIndex++));
			isKey = boolVal.booleanValue();
			// The last three columns are nullable. A null name or type becomes an empty string,
			// and a null length becomes COLUMN_INFO_UNSPECIFIED_LENGTH (-1). The index is still
			// advanced so that later positions stay aligned.
			if (fromVector.elementAt(currIndex) == null) {
				runTimeColumnName = "";
				currIndex++;
			} else
				runTimeColumnName = (String)fromVector.elementAt(currIndex++);
			if (fromVector.elementAt(currIndex) == null) {
				runTimeColumnType = "";
				currIndex++;
			} else
				runTimeColumnType = (String)fromVector.elementAt(currIndex++);
			if (fromVector.elementAt(currIndex) == null) {
				runTimeColumnLength = COLUMN_INFO_UNSPECIFIED_LENGTH;
				currIndex++;
			} else
				runTimeColumnLength = ((Integer)fromVector.elementAt(currIndex++)).intValue();
		} catch (ArrayIndexOutOfBoundsException e) {
			errorParms = new CxVector(2);
			errorParms.addElement("");
			if (getEntityName() == null)
				errorParms.addElement("Role business object attribute");
			else
				errorParms.addElement(getEntityName());
			throw new RepositoryException(
				msg.generateMsg(
					2001,
					6,
					errorParms));
		} catch (CxVersionFormatException e) {
			errorParms = new CxVector(2);
			errorParms.addElement("");
			if (getEntityName() == null)
				errorParms.addElement("Role business object attribute");
			else
				errorParms.addElement(getEntityName());
			throw new RepositoryException(
				msg.generateMsg(
					2001,
					7,
					errorParms));
		}
	}

	/**
	 * Maps the object to the vector entries format.
	 * 
	 * @return CxVector - Vector of the persistent attributes.
	 */
	private final CxVector mapToVector() throws RepositoryException {
		// The nine values follow the insert placeholders and the table column order. update
		// reorders this same vector, so both depend on this order.
		CxVector returnVector = new CxVector();
		validateObjectAttributes();
		returnVector.addElement(getEntityName());
		returnVector.addElement(owningRole);
		returnVector.addElement(owningReln);
		returnVector.addElement(owningRelnVersion.toString());
		returnVector.addElement(new Integer(status));
		returnVector.addElement(String.valueOf(isKey));
		// A null name or type is bound as an SQL null, and a length of -1 is as well, mirroring
		// mapFromVector. A null name or type written here is read back as "", not as null.
		if (runTimeColumnName == null)
			returnVector.addElement(new CxSqlNull(5));
		else
			returnVector.addElement(runTimeColumnName);
		if (runTimeColumnType == null)
			returnVector.addElement(new CxSqlNull(5));
		else
			returnVector.addElement(runTimeColumnType);
		if (runTimeColumnLength == -1)
			returnVector.addElement(new CxSqlNull(2));
		else
			returnVector.addElement(new Integer(runTimeColumnLength));
		return returnVector;
	}

	/**
	 * Valdiates the persistable element attributes to meet the limitations of the
	 * repository schema.
	 */
	private void validateObjectAttributes() throws RepositoryException {
		// 80 is the width of the name column in every schema variant. Only the name is checked
		// here.
		if (getEntityName().length() > 80)
			throw new RepositoryException(
				msg.generateMsg(
					2154,
					6,
					msgPrefix,
					"role business object attribute",
					getEntityName(),
					String.valueOf(80)));
	}
	
	/**
	 * Valdiates the schema information is present for the attribute and adjusts
	 * the column type for SQL Server if necessary.
	 */
	public void validateSchemaInfo() throws RepositoryException {
		
		// Name and type must be present, and the name may be no longer than MAX_COLUMN_NAME_SIZE
		// (30). The length must not be COLUMN_INFO_UNSPECIFIED_LENGTH; 0 is accepted as fixed
		// length. An empty type passes these checks.
		if(runTimeColumnName == null)
			throw new RepositoryException(
					msg.generateMsg(
							2193,
							6,
							msgPrefix,
							"runtime column name"));
				
		if(runTimeColumnName.length() > MAX_COLUMN_NAME_SIZE)
							throw new RepositoryException(
							msg.generateMsg(
									2189,
									6,
									msgPrefix,
									getEntityName(),
									String.valueOf(MAX_COLUMN_NAME_SIZE)));
		
		if(runTimeColumnType == null)
					throw new RepositoryException(
					msg.generateMsg(
							2193,
							6,
							msgPrefix,
							"runtime column type"));
		
		// Only for runtime DBMS 1, a plain varchar is replaced by nvarchar, the same type chosen
		// for String attributes there.
		if((runTimeDBMS == REPOS_DB_SQL_SERVER)
						&& runTimeColumnType.equalsIgnoreCase("varchar"))
				runTimeColumnType = "nvarchar";
		
		if (runTimeColumnLength == -1) {
				throw new RepositoryException(
					msg.generateMsg(
						2192,
						6));

		}
	}
	/**
	 * Values a the ReposRelnRoleBOAttr class are initialized according to repository specifications, 
	 * whenever those values were not supplied by the user of this class.
	 * @param ps PersistentSession
	 * @throws RepositoryException
	 */
	public void initializeAndSetDefaultsPriorToWrite(PersistentSession ps)
						throws RepositoryException {
		// The column name defaults from the entity path when it is missing or blank. Column type
		// and length are derived only when busObjDefName is set and the type is missing or blank,
		// because deriving them needs the attribute definition. A type supplied by the caller
		// keeps the caller's length.
		if((runTimeColumnName == null) || runTimeColumnName.trim().equals(""))
			runTimeColumnName = getDefaultRuntimeColumnName();
		if(((busObjDefName != null) && 
				((runTimeColumnType == null) || runTimeColumnType.trim().equals("")) ))
			setDefaultColumnInfo( ps);
	}
	/**
	 * Sets default values related column information.
	 * @param ps PersistentSession, required to retrieve the business object attribute
	 * definition.
	 * @throws RepositoryException
	 */
	private void setDefaultColumnInfo
							(PersistentSession ps)
							throws RepositoryException {
		// Length starts as COLUMN_INFO_FIXED_LENGTH (0), and only String and Boolean change it.
		// The type is set only for runtime DBMS 3, 1 and 5. For any other runTimeDBMS, including
		// the unset default 0, the type stays as it was.
		runTimeColumnLength = COLUMN_INFO_FIXED_LENGTH;
		
		ReposBusObjSpecAttr busObjAttribute = getAttributeType(ps);
		String attributeType = busObjAttribute.getType();
		int dbms = runTimeDBMS;
		// Types outside CxObjectAttrType's supported set are rejected before any column info is
		// chosen. A supported type not matched below keeps the current column type.
		if(!CxObjectAttrType.isSupportedType(attributeType)){
			CxVector errp = new CxVector();
			errp.addElement(msgPrefix);
			errp.addElement("attributeType");
			errp.addElement(busObjAttribute.getEntityName());
			
			throw new RepositoryException(
					msg.generateMsg(
							2182,
							6,
							errp));				
		}
		if(attributeType.equalsIgnoreCase(STRSTRING)) {
			runTimeColumnLength = busObjAttribute.getMaxLength();
			// A missing or non-positive max length falls back to 255, so a maxLength of 0 gives a
			// 255-character column.
			if(runTimeColumnLength <= 0)
				runTimeColumnLength = 255;
			
			if(dbms == REPOS_DB_ORACLE)	
				runTimeColumnType = "VARCHAR2";
			else if(dbms == REPOS_DB_SQL_SERVER)	
				runTimeColumnType = "nvarchar";
			else if(dbms == REPOS_DB_DB2)	
				runTimeColumnType = "VARCHAR";	
			
		} else if(attributeType.equalsIgnoreCase(INTSTRING)) {
			if(dbms == REPOS_DB_ORACLE)	
				runTimeColumnType = "INTEGER";
			else if(dbms == REPOS_DB_SQL_SERVER)	
				runTimeColumnType = "integer";
			else if(dbms == REPOS_DB_DB2)	
				runTimeColumnType = "INTEGER";	
				
		} else if(attributeType.equalsIgnoreCase(FLTSTRING)) {
			if(dbms == REPOS_DB_ORACLE)	
				runTimeColumnType = "NUMBER";
			else if(dbms == REPOS_DB_SQL_SERVER)	
				runTimeColumnType = "float";
			else if(dbms == REPOS_DB_DB2)	
				runTimeColumnType = "DECIMAL";	
				
		} else if(attributeType.equalsIgnoreCase(DOUBSTRING)) {
			if(dbms == REPOS_DB_ORACLE)	
				runTimeColumnType = "NUMBER";
			else if(dbms == REPOS_DB_SQL_SERVER)	
				runTimeColumnType = "double";
			else if(dbms == REPOS_DB_DB2)	
				runTimeColumnType = "double";		
				
		} else if(attributeType.equalsIgnoreCase(BOOLSTRING)) {
			if(dbms == REPOS_DB_ORACLE) {
				runTimeColumnType = "VARCHAR2";
				// Booleans are stored as text, and six characters hold "true" or "false"; this is
				// the same width as the isKey column.
				runTimeColumnLength = 6;
			} else if(dbms == REPOS_DB_SQL_SERVER) {	
				runTimeColumnType = "nvarchar";
				runTimeColumnLength = 6;
			} else if(dbms == REPOS_DB_DB2) {
				runTimeColumnType = "varchar";	
				runTimeColumnLength = 6;
			}	
				
		} else if(attributeType.equalsIgnoreCase(DATESTRING)) {
			if((dbms == REPOS_DB_ORACLE) ||
                (dbms == REPOS_DB_SQL_SERVER))	
				runTimeColumnType = "DATE";
			else if(dbms == REPOS_DB_DB2)	
				runTimeColumnType = "TIMESTAMP";	
		}
	}
	/**
	 * Writes this persistent element.
	 * 
	 * @throws RepositoryException
	 */
	public final void write(PersistentSession ps) throws RepositoryException {
		try {
			// Do an update instead.
			if (!isNewObject) {
				// An existing object goes through update, which also writes its properties. The
				// flag is cleared only after the insert and properties succeed, so a failed insert
				// leaves it set and a later write tries the insert again.
				update(ps);
				return;
			}
			if (isTraceEnabled(2))
				printTrace(
					"Writing role business object attribute " + getEntityName());
			ps.executeImmediate(writeQuery, mapToVector());
			writeAllProperties(ps);
			isNewObject = false;
		} catch (PersistentSessionException e) {
			throw new RepositoryException(e.getExceptionObject());
		}
	}

	/**
	 * Updates this persistent element.
	 * 
	 * @exception RepositoryException if failure occurs
	 */
	public final void update(PersistentSession ps) throws RepositoryException {
		try {
			// Properties are written before the dirty check, so they are saved even when no column
			// of this row changed.
			writeAllProperties(ps);
			if (!dirty)
				return;
			// mapToVector yields the key columns first, as the insert needs, but the update
			// statement binds them last. The four key values are moved from the front to the end,
			// so status, isKey, columnName, columnType and columnLength come first, followed by
			// name, owningRole, owningReln and owningRelnVersion.
			CxVector parms = mapToVector();
			String name = (String)parms.firstElement();
			parms.removeElementAt(0);
			String owningRole = (String)parms.firstElement();
			parms.removeElementAt(0);
			String owningReln = (String)parms.firstElement();
			parms.removeElementAt(0);
			String owningRelnVersion = (String)parms.firstElement();
			parms.removeElementAt(0);
			parms.addElement(name);
			parms.addElement(owningRole);
			parms.addElement(owningReln);
			parms.addElement(owningRelnVersion);
			if (isTraceEnabled(3))
				printTrace(
					"Updating role business object attribute " + getEntityName());
			ps.executeImmediate(updateQuery, parms);
			// A count of zero means no row matched the four-part key, for example an object that
			// was never inserted. That case is reported as an error instead of passing as a
			// successful update.
			if (ps.getUpdateCount() <= 0) {
				// no rows effected.
				CxVector errp = new CxVector();
				errp.addElement(msgPrefix);
				errp.addElement("business object attribute");
				errp.addElement(name);
				errp.addElement("role");
				errp.addElement(owningRelnVersion
					+ " " + owningReln);
				throw new RepositoryException(
					msg.generateMsg(
						2115,
						6,
						errp));
			}
		} catch (PersistentSessionException e) {
			throw new RepositoryException(e.getExceptionObject());
		}
	}

	/**
	 * Deletes an object from the database.
	 * 
	 * @exception RepositoryException when failure occurs
	 */
	public final void delete(PersistentSession ps) throws RepositoryException {
		// Properties are removed before the row. If removing them fails, the row is left in place.
		CxVector parms = new CxVector();
		if (isTraceEnabled(4))
			printTrace(
				"Deleting relationship definition role" + getEntityName());
		parms.addElement(getEntityName());
		parms.addElement(owningRole);
		parms.addElement(owningReln);
		parms.addElement(owningRelnVersion.toString());
		try {
			// delete the properties first.
			deleteAllProperties(ps);

			ps.executeImmediate(deleteQuery, parms);
		} catch (PersistentSessionException e) {
			throw new RepositoryException(e.getExceptionObject());
		}
	}

	/**
	 * Irrevocably destroys all role BO attributes
	 */
	public final void deleteAll(PersistentSession ps)
		throws RepositoryException {
		if (isTraceEnabled(4))
			printTrace("Deleting all repository role business object attributes");
		try {
			// Removes every row of this table in one statement. Properties are not touched here.
			ps.executeImmediate("delete from " + MY_TABLE_NAME);
		} catch (InterchangeExceptions e) {
			throw new RepositoryException(
				msg.generateMsg(
					2142,
					6,
					"role business object attributes",
					e.getMessage()));
		}
	}
	/**
	 * upgrades the current table schema of role attributes to the current
	 * repository version level.
	 */
	public final void upgrade() throws RepositoryException {
		PersistentSession ps = null;
		ReposVersion version = new ReposVersion();
		version = version.retrieve(MY_TABLE_NAME);
		try {
			ps = getConnection();
			if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) < 0) {

				// The conversion to nvarchar runs only for DBMS 1 or 2 tables older than 4.1.1.
				// Other tables only have their version stamp raised.
				if ((version.getVersion().compareTo("4.1.1") < 0) && 
					((getConfiguredDbms() == REPOS_DB_SQL_SERVER) | 
					  (getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE)))
				{ // unicode conversion. 
					// A transaction is started only if none is open. The commit below runs
					// whenever a transaction is open.
					if (!ps.inTransaction())
						ps.beginWork();
					// The unique index covers name, owningRole, owningReln and owningRelnVersion.
					// SQL Server does not allow altering a column an index depends on, so the
					// index is dropped first and recreated after the conversion.
					if (ps.existsIndex(null, MY_TABLE_NAME, "RoleBOAttrIndex")) {
						String dropIndex =
							"Drop Index " + MY_TABLE_NAME + "." + "RoleBOAttrIndex";
						ps.executeImmediate(dropIndex);
					}
					String alterTableString =
						"alter table "
							+ MY_TABLE_NAME
							+ " alter column name nvarchar("
							+ 80
							+ ")not null";
					ps.executeImmediate(alterTableString);
					alterTableString =
						"alter table "
							+ MY_TABLE_NAME
							+ " alter column owningRole nvarchar("
							+ 80
							+ ")not null";
					ps.executeImmediate(alterTableString);
					alterTableString =
						"alter table "
							+ MY_TABLE_NAME
							+ " alter column owningReln nvarchar("
							+ 80
							+ ")not null";
					ps.executeImmediate(alterTableString);
					alterTableString =
						"alter table "
							+ MY_TABLE_NAME
							+ " alter column owningRelnVersion nvarchar("
							+ 30
							+ ") not null";
					ps.executeImmediate(alterTableString);

					alterTableString =
						"alter table "
							+ MY_TABLE_NAME
							+ " alter column isKey nvarchar(6) null";
					ps.executeImmediate(alterTableString);
					alterTableString =
						"alter table "
							+ MY_TABLE_NAME
							+ " alter column columnName nvarchar("
							+ 80
							+ ")null";
					ps.executeImmediate(alterTableString);
					alterTableString =
						"alter table "
							+ MY_TABLE_NAME
							+ " alter column columnType nvarchar("
							+ 80
							+ ")null";
					ps.executeImmediate(alterTableString);

					if (!ps.existsIndex(null, MY_TABLE_NAME, "RoleBOAttrIndex")) {
						ps.executeImmediate(
							"create unique clustered index RoleBOAttrIndex on "
								+ MY_TABLE_NAME
								+ "(name, owningRole, owningReln, owningRelnVersion)");
					}
				}
			}
			// Whenever this point is reached, the stored version becomes
			// REPOSITORY_VERSION_NUMBER, even if no conversion ran.
			version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
			version.update(ps);
			if (ps.inTransaction())
				ps.commit();
		} catch (InterchangeExceptions ver) {
			throw new RepositoryException(ver.getExceptionObject());
		} finally {
			// The session is released on every path, including when the version retrieve or any
			// statement fails.
			if (ps != null)
				ps.release();
			ps = null;
		}
	}

	/**
	 * Returns the owningRole property
	 * 
	 * @return java.lang.String - the current owningRole property value.
	 */
	public final String getOwningRole() {
		if (owningRole == null)
			return "";
		else
			return owningRole;
	}

	/**
	 * Sets the owningRole property
	 * 
	 * @param val java.lang.String - The new owningRole property.
	 */

	public final void setOwningRole(String val) {
		owningRole = val;
		dirty = true;
	}

	/**
	 * Returns the owningReln property
	 * 
	 * @return java.lang.String - the current owningReln property value.
	 */
	public final String getOwningReln() {
		if (owningReln == null)
			return "";
		else
			return owningReln;
	}

	/**
	 * Sets the owningReln property
	 * 
	 * @param val java.lang.String - The new owningReln property.
	 */
	public final void setOwningReln(String val) {
		owningReln = val;
		dirty = true;
	}

	/**
	 * Returns the owningRelnVersion property
	 * 
	 * @return CxVersion - the current owningRelnVersion property value.
	 */
	public final CxVersion getOwningRelnVersion() {
		// An unset version reads as CxVersion.LATESTVERSION rather than null.
		if (owningRelnVersion == null)
			return CxVersion.LATESTVERSION;
		else
			return owningRelnVersion;
	}

	/**
	 * Sets the owningRelnVersion property
	 * 
	 * @param val CxVersion - The new owningRelnVersion property.
	 */
	public final void setOwningRelnVersion(CxVersion val) {
		owningRelnVersion = val;
		dirty = true;
	}

	/**
	 * Returns the status property
	 * 
	 * @return int - the current status property value.
	 */
	public final int getStatus() {
		return status;
	}

	/**
	 * Sets the status property
	 * 
	 * @param val int - The new status property.
	 */
	public final void setStatus(int val) {
		status = val;
		dirty = true;
	}

	/**
	 * Returns the isKey property
	 * 
	 * @return boolean - the current isKey property value.
	 */
	public final boolean getIsKey() {
		return isKey;
	}

	/**
	 * Sets the isKey property
	 * 
	 * @param val boolean - The new isKey property.
	 */
	public final void setIsKey(boolean val) {
		isKey = val;
		dirty = true;
	}

	/**
	 * Returns the runtimeColumnName property
	 * 
	 * @return java.lang.String - the current runtimeColumnName property value.
	 */
	public final String getRuntimeColumnName() {
		// An unset or empty column name reads as the default derived from the entity name. The
		// field itself stays empty until initializeAndSetDefaultsPriorToWrite fills it.
		if ((runTimeColumnName == null) || (runTimeColumnName.equalsIgnoreCase("")))
			return getDefaultRuntimeColumnName();
		else
			return runTimeColumnName;
	}

	/**
	 * Sets the runtimeColumnName property
	 * 
	 * @param val java.lang.String - The new runtimeColumnName property.
	 */
	public final void setRuntimeColumnName(String val) {
		this.runTimeColumnName = val;
		dirty = true;
	}

	/**
	 * Returns the runtimeColumnType property
	 * 
	 * @return java.lang.String - the current runtimeColumnType property value.
	 */
	public final String getRuntimeColumnType() {
		if (runTimeColumnType == null)
			return "";
		else
			return runTimeColumnType;
	}

	/**
	 * Sets the runtimeColumnType property
	 * 
	 * @param val java.lang.String - The new runtimeColumnType property.
	 */
	public final void setRuntimeColumnType(String val) {
		this.runTimeColumnType = val;
		dirty = true;
	}

	/**
	 * Returns the runtimeColumnLength property
	 * 
	 * @return int - the current runtimeColumnLength property value.
	 */
	public final int getRuntimeColumnLength() {
		return runTimeColumnLength;
	}
	/**
	 * Sets the runtimeColumnLength property
	 * 
	 * @param val int - The new runtimeColumnLength property.
	 */
	public final void setRuntimeColumnLength(int val) {
		this.runTimeColumnLength = val;
		dirty = true;
	}
	/**
	 * Sets the runtimeDBMS property.
	 * 
	 * @param val int
	 * @exception RepositoryException if the value is out of range.
	 */
	public final void setRuntimeDBMS(int val) throws RepositoryException {
		// Only 3, 1 and 5 are accepted, the same three values setDefaultColumnInfo handles. The
		// string form maps Oracle to 3, SqlServer to 1 and DB2 to 5, ignoring case.
		if (val != 3
			&& val != 1 
			&& val != 5) {
			throw new RepositoryException(
				msg.generateMsg(
					2174,
					6,
					new Integer(val).toString(),
					getEntityName()));
		}
		runTimeDBMS = val;
	}
	public final void setRuntimeDBMS(String dbms)
	throws RepositoryException {
		if(dbms.equalsIgnoreCase("Oracle"))
			runTimeDBMS = 3;
		else if(dbms.equalsIgnoreCase("SqlServer"))
			runTimeDBMS = 1;
		else if(dbms.equalsIgnoreCase("DB2"))
			runTimeDBMS = 5;
		else
			throw new RepositoryException(
			msg.generateMsg(
			2174,
			6,
			dbms,
			getEntityName()));
		}
	/**
	 * Returns the runtimeDBMS property
	 * 
	 * @return int - the current runtimeDBMS property value.
	 */
	public final int getRuntimeDBMS() {
		return runTimeDBMS;
	}

	/**
	 * Returns the busObjName property
	 * 
	 * @return java.lang.String - the current busObjDefName property value.
	 */
	public final String getBusObjDefName() {
		if (busObjDefName == null)
			return "";
		else
			return busObjDefName;
	}

	/**
	 * Sets the busObjName property
	 * 
	 * @param val java.lang.String - The new busObjName property.
	 */
	public final void setBusObjDefName(String val) {
		this.busObjDefName = val;
	}

	/**
	 * Returns the busObjDefVersion property
	 * 
	 * @return CxVersion - the current busObjDefVersion property value.
	 */
	public final CxVersion getBusObjDefVersion() {
		if (busObjDefVersion == null)
			return CxVersion.LATESTVERSION;
		else
			return busObjDefVersion;
	}

	/**
	 * Sets the busObjDefVersion property
	 * 
	 * @param val CxVersion - The new busObjDefVersion property.
	 */
	public final void setBusObjDefVersion(CxVersion val) {
		busObjDefVersion = val;
	}

	/**
	 * Returns the parameterIndex property
	 * 
	 * @return int - the current parameterIndex property value.
	 */
	public final int getParameterIndex() {
		return parameterIndex;
	}

	/**
	 * Sets the parameterIndex property
	 * 
	 * @param val int - The new parameterIndex property.
	 */
	public final void setParameterIndex(int val) {
		parameterIndex = val;
	}
	/**
	 * The set of attributes flattened form ( <parent>.nextlevel<child>, etc)
	 * defines the the runtime column name unless this has been overridden
	 * by the user.
	 * This method splits the attribute name at brackets and dots and joins
	 * the parts with the column name field separator.
	 * @return String
	 */
	private String getDefaultRuntimeColumnName() {
		// Brackets and dots all act as separators, and runs of them collapse. So
		// "Order.Lines[2].Sku" gives the tokens Order, Lines, 2 and Sku, and the name
		// "Order_Lines_2_Sku". A name with no tokens gives an empty string.
		String attrName = getEntityName();
		String delimiters = "[].";
		StringTokenizer tokenizer = new StringTokenizer(attrName, delimiters);
		String defaultColumnName = "";
		while (tokenizer.hasMoreTokens()) {
			defaultColumnName = 
				defaultColumnName + tokenizer.nextToken();
			if(tokenizer.hasMoreTokens())
				defaultColumnName = 
					defaultColumnName + ReposRelnRoleBOAttr.COLUMN_NAME_FIELD_SEPARATOR;
		}
		
		return defaultColumnName;
	}	
	
	/**
	 * Function to return if the relationship role 
	 * business object attribute to be persisted is a new object
	 * @return boolean
	 */
	public boolean isNewObject() {
		return isNewObject;
	}
	/**
	 * Function to set the relationship role 
	 * business object attribute if the object is new
	 * or not
	 * @param flag
	 */
	public void isNewObject(boolean flag) {
		this.isNewObject = flag;
	}

	/**
	 * Resolves the entity name as a dotted path through business object specifications, starting
	 * from the one named by busObjDefName. For "Lines[2].Sku", Lines must be a non-simple
	 * attribute of that specification. Its type is then retrieved, and Sku must be a simple
	 * attribute of it and the last segment. Returns the attribute reached by the last segment.
	 */
	private ReposBusObjSpecAttr getAttributeType(PersistentSession ps)
      throws RepositoryException {
      ReposBusObjSpecAttr currentAttributeType = null;
      String currentAttributeName = null;
      ReposBusObjSpecification helper = new ReposBusObjSpecification();
      ReposBusObjSpecification parentObject;
      int subStart, subEnd, subscript;
      try {
         parentObject = helper.retrieve(ps, getBusObjDefName());
      } catch (InterchangeExceptions ie) {
         throw new RepositoryException(
                    msg.generateMsg(
                    	            2152,
                                 6,
                                 msgPrefix, busObjDefName,
                                 getEntityName()));
      }
      StringTokenizer tokenizer =
         new StringTokenizer(getEntityName(), ".");
      while (tokenizer.hasMoreTokens()) {
         String currentToken = tokenizer.nextToken();
         if ((subStart = currentToken.indexOf("["))
            != -1) {
            // A subscripted segment needs a non-empty name before "[" and must end with "]" placed
            // after it. Otherwise the path is rejected with the same message as an unknown
            // attribute.
            currentAttributeName = currentToken.substring(0, subStart);
            if (currentAttributeName.length() == 0) {
            	throw new RepositoryException(
                            msg.generateMsg(
                             2194,
                             6, msgPrefix,
                                        "relationship role attribute",
                                        getEntityName()));               
            }
            if ((subEnd = currentToken.indexOf("]"))
               == -1
               || subEnd <= subStart
               || !currentToken.endsWith("]")) {
            	throw new RepositoryException(
                            msg.generateMsg(
                             2194,
                             6, msgPrefix,
                                        "relationship role attribute",
                                        getEntityName()));               
            }
            subscript =
               Integer
                  .parseInt(
                     currentToken.substring(subStart + 1, subEnd));
         } else {
            currentAttributeName = currentToken;
            subscript = -1;
         }
         try {
            currentAttributeType = parentObject.getAttribute(currentAttributeName);
         } catch (InterchangeExceptions ie) {
         throw new RepositoryException(
                         msg.generateMsg(
                             2194,
                             6, msgPrefix,
                                        "relationship role attribute",
                                        getEntityName()));
         }
         // A simple type ends the path, and any further segment is an error. A non-simple type
         // names another specification, which becomes the parent for the next segment.
         if (currentAttributeType.isSimpleType()) {
            if (tokenizer.hasMoreTokens()){
               throw new RepositoryException(
                            msg.generateMsg(
                             2194,
                             6, msgPrefix,
                                        "relationship role attribute",
                                        getEntityName()));               
         }
         } else {
            try {
               parentObject =
                  helper.retrieve(ps, currentAttributeType.getType());
            } catch (InterchangeExceptions ie) {
                throw new RepositoryException(ie.getExceptionObject());
            }
         }
      }
      // if the currentAttribute is still not assigned throw an exception       
      if(currentAttributeType == null) {
      throw new RepositoryException(
                            msg.generateMsg(
                             2194,
                             6, msgPrefix,
                                        "relationship role attribute",
                                        getEntityName()));               
      }
      return currentAttributeType;
   }


	public void setIsNewObject(boolean isNewObj) {
		isNewObject = isNewObj;
	}
	public void setAttributesFromAttribtes(attribute attr) {
		setIsKey(((XmlEntity)attr.isKey).getBoolValue());
		setRuntimeColumnName(((XmlEntity)attr.column.name).getValue());
		// Length and type are taken only when the column has a data element; otherwise the current
		// values are kept. Each setter marks the object dirty.
		if (attr.column.data != null) {
			setRuntimeColumnLength(((XmlEntity)attr.column.data.length).getIntValue());
			setRuntimeColumnType(((XmlEntity)attr.column.data.type).getValue());
		}
	}
	protected final attribute toXml() {
		attribute attr = new attribute();
		((XmlEntity)attr.name).setValue(getEntityName());
		((XmlEntity)attr.isKey).setBoolValue(getIsKey());
		((XmlEntity)attr.column.name).setValue(runTimeColumnName);
		// The data element always carries an empty type and length 0, not the stored column type
		// and length. The column name is the raw field, so it may be null.
		attr.column.initializeScalar("data");
		((XmlEntity)attr.column.data.type).setValue("");
		((XmlEntity)attr.column.data.length).setIntValue(0);
		return attr;
	}
}
