/*
 * Keeps rows of the CxReposBenchBO table, which place a business object in a benchmark component
 * with its collaboration, port, size and verbs, and loads, writes, updates and deletes them.
 * Statement text is built into fields by initAccessors and initSpecialAccessors, and
 * registerSpecialAccessors binds the special statements to names that later doService calls pass
 * to a PersistentSession. Rows move between the session and the fields as CxVectors in table
 * column order, through mapFromVector and mapToVector. The newObject flag decides whether write
 * inserts or updates and whether delete does anything. Objects can also be rebuilt from the
 * "&"-separated form made by toString, or converted to and from XML businessObject entities.
 */
package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import PrideTia.BMBOProperty;

import com.ibm.btools.entity.Benchmark.benchVerb;
import com.ibm.btools.entity.Benchmark.businessObject;
import com.ibm.btools.orion.XmlEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *   <p> ReposBenchBusObj is a representation of the CxReposBenchBO table in the repository.
 *   This object is used to manage every benchmarkbusobj object in the repository.
 **/



public class ReposBenchBusObj extends RepositoryEntity implements Serializable{


// Database details
	private static final String REPOSITORY_VERSION_NUMBER = "4.2.0" ;
	/**
	 * Table name used in every statement below; createSchema and upgrade also use it as the key of
	 * the ReposVersion record.
	 */
	private static final String MY_TABLE_NAME = "CxReposBenchBO";
	static final long serialVersionUID = 1234554321L;

	/**
	 * True only for objects built from parameters or from XML, which are not yet in the table. It
	 * makes write insert rather than update and makes both delete methods return without touching
	 * the table; a successful write clears it.
	 */
	private boolean newObject = false;
// Access data items from database
	protected String benchmarkName;
	protected String componentName;
   	/**
   	 * addBenchBusObj always stores 3 here, and delete with explicit arguments always matches type
   	 * 3.
   	 */
   	protected int    componentType;
	protected	String busObjName;
	protected	String verb;
	protected	String collaborationName ;
	protected	String portName ;
   	/**
   	 * Also copied into the XML size attribute as a decimal string.
   	 */
   	protected int    sizeInBytes;

// Special accessors
	protected String NAME_RETRIEVAL;
	/**
	 * Each X / X_ACCESSOR pair below is a statement name passed to doService and the SQL that
	 * registerSpecialAccessors registers under that name.
	 */
	protected String NAME_RETRIEVAL_ACCESSOR;

	protected String COMPONENTNAME_RETRIEVAL;
	protected String COMPONENTNAME_RETRIEVAL_ACCESSOR;

	protected String BENCHCOMP_RETRIEVAL;
	protected String BENCHCOMP_RETRIEVAL_ACCESSOR;

	protected String BENCH_RETRIEVAL;
	protected String BENCH_RETRIEVAL_ACCESSOR;

	protected String BENCHCOMPBO_RETRIEVAL;
	protected String BENCHCOMPBO_RETRIEVAL_ACCESSOR;

	protected String BENCHBO_ROW_DELETE ;
	protected String BENCHBO_ROW_DELETE_ACCESSOR;

	protected String BENCHBO_ROW_DELETE_WITH_COLLAB ;
	protected String BENCHBO_ROW_DELETE_WITH_COLLAB_ACCESSOR;

	protected String BENCHMARK_BO_DELETE ;
	protected String BENCHMARK_BO_DELETE_ACCESSOR;

	protected String REPOS_DELETE_ALL ;
	protected String REPOS_DELETE_ALL_ACCESSOR;

	protected String REPOS_UPDATE;
	protected String REPOS_UPDATE_ACCESSOR;

// Implementation specific item
	public static String DELIMITER = "&";
	/**
	 * toString ends its output with DELIMITER followed by this marker, and deStringifyObject stops
	 * when it reads either form.
	 */
	public static String END_OF_OBJ = "!";

	/**
	 * Default constructor
	 **/
	public ReposBenchBusObj() {
		// Leaves the entity name and all column fields unset; this instance is mainly useful for
		// calling the retrieve and delete methods.
		setReposObjType(REPOS_BENCHBUSOBJ);
		initAccessors();
		initSpecialAccessors();
	}


	/**
	 * Alternate constructor; takes BO parameters
	 **/
	public ReposBenchBusObj(String busObjName, String benchmarkName, String componentName, int componentType)
	{
		// Collaboration, port, size and verb stay at their defaults. Because newObject is set, the
		// first write issues an insert.
		this.benchmarkName = benchmarkName;
		this.componentName = componentName ;
		this.componentType = componentType;
		this.busObjName = busObjName;
		initAccessors();
		initSpecialAccessors();
		setEntityName(busObjName);
		setReposObjType(REPOS_BENCHBUSOBJ);
		newObject = true;
	}

	/**
	 * Alternate constructor; CxVector containing business objects
	 **/
	public ReposBenchBusObj(CxVector FromVector) throws RepositoryException
	{
		// The vector must hold the eight columns in table order, as a row returned by a retrieve
		// statement does.
		setReposObjType(REPOS_BENCHBUSOBJ);
		initAccessors();
		initSpecialAccessors();
		try {
			// Any failure here, such as a short vector or a non-Integer in an int column, is
			// reported as message 2001.
			mapFromVector(FromVector);
		}
		catch (Exception e) {
			throw new RepositoryException(msg.generateMsg(2001, 7, e.getMessage()));
		}
		// Entity name is the business object name, so the retrieve methods that key a Hashtable by
		// entity name keep one row for each name.
		setEntityName(busObjName);
		setReposObjType(REPOS_BENCHBUSOBJ);
	}

	/**
	 * Alternate constructor; String representation of object.
	 **/
	public ReposBenchBusObj(String stringifiedObject) throws RepositoryException {
		// Only the fields present in the toString form are restored; collaboration and port stay
		// null, newObject stays false and the entity name is not set here.
		setReposObjType(REPOS_BENCHBUSOBJ);
		initAccessors();
		initSpecialAccessors();
		try {
			deStringifyObject(stringifiedObject);
		} catch (Exception e) {
			CxExceptionObject cxObj = CxContext.msgs.generateMsg(45005, 6, e.getMessage());
			throw new RepositoryException(cxObj);
		}
	}

	/**
	 * Initializes the accessor strings
	 **/
	@Override
	public final void initAccessors() {
		// Statement text used by the inherited retrieve/write/update/delete machinery and by write
		// below.
		myTableName = MY_TABLE_NAME;
    		RETRIEVE = "BenchBO Retrieve";
    		PREDICATE_RETRIEVE = "BenchBO PredicateRetrieve";
    		RETRIEVE_ACCESSOR = "select * from CxReposBenchBO";
		RETRIEVE_ACCESSOR_WITH_PREDICATE =
			"select * from CxReposBenchBO " +
			"where benchmarkName = ? and benchComponentName = ? and benchComponentType = ? and benchBusObjName = ?  ";
		// Eight placeholders in table column order, filled straight from mapToVector.
		writeQuery = "insert into CxReposBenchBO values (?, ?, ?, ?, ?, ?,?,?)";
		// Parameters are port, size, verb, then the five keys. An equality test never matches a
		// null collaboration, so write uses REPOS_UPDATE for that case.
		updateQuery = "update CxReposBenchBO set portName = ? , sizeInBytes = ? , verb = ? " +
                               "where benchBusObjName = ? and benchmarkName = ? and benchComponentName = ? " +
									"and benchComponentType = ? and collaborationName = ? ";
		deleteQuery = "delete from CxReposBenchBO where benchBusObjName = ? ";
	}

	/**
	 * Initializes special accessors
	 */
	public final void initSpecialAccessors() {
		// Every retrieval keys on some prefix of benchmark, component name, component type and
		// business object name.
		NAME_RETRIEVAL = "BenchBO NameRetrieve";
		NAME_RETRIEVAL_ACCESSOR = "select * from CxReposBenchBO where benchBusObjName = ? ";

		COMPONENTNAME_RETRIEVAL = "BenchBusObjByComponent Retrieve";
		COMPONENTNAME_RETRIEVAL_ACCESSOR = " select * from CxReposBenchBO where  benchComponentName = ?" +
							" and benchComponentType = ? ";

		BENCHCOMP_RETRIEVAL = "BenchComp Retrieve";
		BENCHCOMP_RETRIEVAL_ACCESSOR = " select * from  CxReposBenchBO where  benchmarkName = ?" +
							" and benchComponentName = ? and benchComponentType = ? ";

		BENCH_RETRIEVAL = "Bench Retrieve";
		BENCH_RETRIEVAL_ACCESSOR = " select * from CxReposBenchBO where benchmarkName = ? ";

		BENCHCOMPBO_RETRIEVAL = "BenchmarkCompBOName Retrieval";
		BENCHCOMPBO_RETRIEVAL_ACCESSOR =
                  " select * from CxReposBenchBO where benchBusObjName = ?  and benchmarkName = ?" +
						  	" and benchComponentName = ? and benchComponentType = ? ";

		BENCHBO_ROW_DELETE = "BenchBO RowDelete";
		BENCHBO_ROW_DELETE_ACCESSOR = " delete from CxReposBenchBO where benchBusObjName = ?" +
												" and benchmarkName = ? and benchComponentName = ?"+
											   " and benchComponentType = ?  ";

		BENCHBO_ROW_DELETE_WITH_COLLAB = "BenchBOWithCollab RowDelete ";
		// Needs six parameters; the delete methods add collaboration and port only when both are
		// non-null.
		BENCHBO_ROW_DELETE_WITH_COLLAB_ACCESSOR = " delete from CxReposBenchBO where benchBusObjName = ?" +
													  " and benchmarkName = ? and benchComponentName = ?"+
													  " and benchComponentType = ? and collaborationName = ?"+
													  " and portName = ? ";

		BENCHMARK_BO_DELETE = "BenchmarkBO Delete";
		BENCHMARK_BO_DELETE_ACCESSOR = " delete from CxReposBenchBO where benchmarkName = ? ";

		REPOS_DELETE_ALL = "DeleteEntireTable";
		REPOS_DELETE_ALL_ACCESSOR = "delete from CxReposBenchBO";

		// Counterpart of updateQuery for rows whose collaboration is null: it sets only size and
		// verb, so write drops the port from its parameter vector.
		REPOS_UPDATE = "UpdateWhenCollabIsNUll";
		REPOS_UPDATE_ACCESSOR = "update CxReposBenchBO set  " +
					"sizeInBytes = ? , verb = ? " +
					"where benchBusObjName = ? and benchmarkName = ? and benchComponentName = ? "+
					"and benchComponentType = ? and collaborationName is null ";
	}

	/**
	 *	Register Special Accessors
	 **/
	@Override
	public void registerSpecialAccessors(PersistentSession ps) throws RepositoryException {
		try
		{
			// These names are what doService later receives; a doService call with one of them
			// depends on this registration on that session.
			ps.registerAccessor(NAME_RETRIEVAL, NAME_RETRIEVAL_ACCESSOR);
			ps.registerAccessor(COMPONENTNAME_RETRIEVAL, COMPONENTNAME_RETRIEVAL_ACCESSOR);
			ps.registerAccessor(BENCHCOMP_RETRIEVAL, BENCHCOMP_RETRIEVAL_ACCESSOR);
			ps.registerAccessor(BENCHCOMPBO_RETRIEVAL, BENCHCOMPBO_RETRIEVAL_ACCESSOR);
			ps.registerAccessor(BENCH_RETRIEVAL, BENCH_RETRIEVAL_ACCESSOR);
			ps.registerAccessor(BENCHBO_ROW_DELETE, BENCHBO_ROW_DELETE_ACCESSOR);
			ps.registerAccessor(BENCHBO_ROW_DELETE_WITH_COLLAB, BENCHBO_ROW_DELETE_WITH_COLLAB_ACCESSOR);
			ps.registerAccessor(BENCHMARK_BO_DELETE, BENCHMARK_BO_DELETE_ACCESSOR);
			ps.registerAccessor(REPOS_DELETE_ALL, REPOS_DELETE_ALL_ACCESSOR);
			ps.registerAccessor(REPOS_UPDATE, REPOS_UPDATE_ACCESSOR);
		}
		catch (PersistentSessionException e)
		{
			// Message 2004 receives the class name and the session error text as its two
			// parameters.
			Vector errorParms = new Vector(2);
			errorParms.addElement("ReposBenchBusObj");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(msg.generateMsg(2004, 7, errorParms));
		}
	}

	/**
	 * 	createSchema
	 **/
	@Override
	public final void createSchema(PersistentSession ps) throws RepositoryException {
		// Table layout is the same for every supported DBMS; only the string type (nvarchar or
		// varchar) and the nullable spellings differ. Any other DBMS fails with message 2139
		// before the version record is touched.
		if (isTraceEnabled(5))
			printTrace("Create schema for " + MY_TABLE_NAME);
		if (getConfiguredDbms() == REPOS_DB_SQL_SERVER || getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE) {
			try {
				ps.executeImmediate("create table CxReposBenchBO (benchBusObjName nvarchar(80)not null, benchmarkName nvarchar(80)not null, benchComponentName nvarchar(80)null, benchComponentType int null,collaborationName nvarchar(80), portName nvarchar(80) ,sizeInBytes int, verb nvarchar(25) )");
				// The index leads with business object name and benchmark name, the first two keys
				// of most lookups and deletes here.
				ps.executeImmediate("create index bmbusobjIndex on CxReposBenchBO(benchBusObjName, benchmarkName)");
			} catch (InterchangeExceptions e) {
				throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
			}
		} else {
			if (getConfiguredDbms() == REPOS_DB_ORACLE) {
				try
				{
					ps.executeImmediate("create table CxReposBenchBO (benchBusObjName varchar(80)not null, benchmarkName varchar(80)not null, benchComponentName varchar(80)null, benchComponentType  int null, collaborationName varchar(80), portName varchar(80), sizeInBytes integer, verb varchar(25) )");
					ps.executeImmediate("create index bmbusobjindex on CxReposBenchBO(benchBusObjName, benchmarkName)");
				} catch (InterchangeExceptions e) {
				throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
				}
			} else {
				if (getConfiguredDbms() == REPOS_DB_DB2) {
					try
					{
					String cmd="create table CxReposBenchBO(benchBusObjName varchar(80)not null, benchmarkName varchar(80)not null, benchComponentName varchar(80), " +
				  "benchComponentType int , collaborationName varchar(80), portName varchar(80), sizeInBytes integer , verb varchar(25) )";
					ps.executeImmediate(cmd);
					ps.executeImmediate("create index bmbusobjindex on CxReposBenchBO(benchBusObjName, benchmarkName)");
					} catch (InterchangeExceptions e) {
				throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
					}
				} else
				if (getConfiguredDbms() == REPOS_DB_INFORMIX) {
					try
					{
				ps.executeImmediate("create table CxReposBenchBO (benchBusObjName varchar(80)not null, benchmarkName varchar(80)not null,benchComponentName varchar(80)null, benchComponentType int null,collaborationName varchar(80), portName varchar(80), sizeInBytes integer, verb varchar(25) )");
				ps.executeImmediate("create index bmbusobjindex on CxReposBenchBO(benchBusObjName, benchmarkName)");
					} catch (InterchangeExceptions e) {
				throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
					}
				} else {
				throw new RepositoryException(msg.generateMsg(2139, 6));
				}
			}
		}
		// After the table exists, the stored version record for this table is brought to
		// REPOSITORY_VERSION_NUMBER: any other stored value is deleted and rewritten, and a
		// missing record is written new.
		ReposVersion versionHelper = new ReposVersion(MY_TABLE_NAME, REPOSITORY_VERSION_NUMBER);
		versionHelper.registerAccessors(ps);
		try
		{
			ReposVersion version = versionHelper.retrieve(ps, MY_TABLE_NAME);
			// String comparison: any text that differs from the current version, older or newer,
			// is replaced.
			if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER)!=0)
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
	 * 	upgrade
	 **/
	@Override
	public void upgrade() throws RepositoryException{
		// Runs only when the stored version sorts below the current one as a string, for example
		// "4.1.0" before "4.2.0". Only SQL Server gets column changes; other DBMSs just get the
		// new version number, in the same transaction.
		PersistentSession ps = null;
		try
		{
			String alterTableString=null;
			String dropIndex=null;
			String createIndex=null;
			ReposVersion version = new ReposVersion();
			version = version.retrieve(MY_TABLE_NAME);
			if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER)<0)
			{
				ps = getConnection();
				ps.beginWork();
				// apply upgrade
				if(getConfiguredDbms() == REPOS_DB_SQL_SERVER)
				{
					// The index covers two of the columns altered below, so it is dropped first
					// and recreated after the alters.
					if (ps.existsIndex(null, MY_TABLE_NAME, "bmbusobjIndex"))
					{
						dropIndex="Drop Index CxReposBenchBO.bmbusobjIndex";
						ps.executeImmediate(dropIndex);
					}

					alterTableString= "alter table CxReposBenchBO alter column benchBusObjName nvarchar(80)not null";
					ps.executeImmediate(alterTableString);
					alterTableString= "alter table CxReposBenchBO alter column benchmarkName nvarchar(80)not null";
					ps.executeImmediate(alterTableString);
					alterTableString= "alter table CxReposBenchBO alter column benchComponentName nvarchar(80)not null";
					ps.executeImmediate(alterTableString);
					alterTableString= "alter table CxReposBenchBO alter column collaborationName nvarchar(80)";
					ps.executeImmediate(alterTableString);
					alterTableString= "alter table CxReposBenchBO alter column portName nvarchar(80)";
					ps.executeImmediate(alterTableString);
					alterTableString= "alter table CxReposBenchBO alter column verb  nvarchar(25)";
					ps.executeImmediate(alterTableString);

					if (!ps.existsIndex(null, MY_TABLE_NAME, "bmbusobjIndex"))
					{
						createIndex="create index bmbusobjIndex on CxReposBenchBO (benchBusObjName, benchmarkName)";
						ps.executeImmediate(createIndex);
					}
				}
				// update version identifier
				version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
				// Version update shares the transaction with the column changes, so a failure
				// leaves both old.
				version.update(ps);
				ps.commit();
			}

		}
		catch (InterchangeExceptions e)
		{
			try {
				// A failed rollback is reported instead of the original error.
				if (ps != null) ps.rollback();
			} catch (PersistentSessionException f) {
				throw new RepositoryException(f.getExceptionObject());
			}
			throw new RepositoryException(e.getExceptionObject());
		}
		finally {
			// Also covers failures that are not InterchangeExceptions: any open transaction is
			// rolled back, and the session is released on every path once opened.
			if (ps != null) {
				try{
					if ( ps.inTransaction() ) {
						ps.rollback();
					}
					ps.release();
					ps = null;
				}
				catch (PersistentSessionException f)
				{
					throw new RepositoryException(f.getExceptionObject());
				}
			}

		}
	}

	/**
	 * Maps a CxVector into data members
	 **/
	protected void mapFromVector(CxVector dbRow) throws Exception {
		// Fixed column positions 0 to 7: name, benchmark, component name, component type,
		// collaboration, port, size, verb. A null in either int column raises NullPointerException
		// from intValue.
		dbRow.size();
		int currIndex = 0;

		try {
			busObjName = (String) dbRow.elementAt(currIndex++);
			benchmarkName = (String) dbRow.elementAt(currIndex++);
			componentName = (String) dbRow.elementAt(currIndex++);
			componentType = ((Integer)dbRow.elementAt(currIndex++)).intValue();
			collaborationName = (String)dbRow.elementAt(currIndex++);
			portName = (String)dbRow.elementAt(currIndex++);
			sizeInBytes = ((Integer)dbRow.elementAt(currIndex++)).intValue();
			verb=(String) dbRow.elementAt(currIndex++);
		}
		catch (ArrayIndexOutOfBoundsException ex) {
			// Rethrown unchanged; the vector constructor wraps any exception from here as message
			// 2001.
			throw ex;
		}
	}

	/**
	 * Maps Data members into a Vector
	 **/
	protected CxVector mapToVector() {
		// Same order as mapFromVector and as the insert placeholders; the two ints are boxed as
		// Integer.
		CxVector mappedVector = new CxVector();
		mappedVector.addElement(busObjName);
		mappedVector.addElement(benchmarkName);
		mappedVector.addElement(componentName);
		mappedVector.addElement(new Integer(componentType));
		mappedVector.addElement(collaborationName);
		mappedVector.addElement(portName);
		mappedVector.addElement(new Integer(sizeInBytes));
		mappedVector.addElement(verb);
		return mappedVector;
	}


	/**
	 * The value may hold several verbs joined by ";", as built by initFromXml and split by
	 * toXmlObject.
	 */
	public void  setVerb (String verb) throws RepositoryException
	{
		this.verb = verb;
	}

	public String getVerb ()
	{
		return verb;
	}

	/**
	 * A null collaboration selects REPOS_UPDATE in write and, like a null port, the four-key
	 * delete.
	 */
	public void setCollabName (String collabName)
	{
		this.collaborationName = collabName;
	}

	public String getCollabName ()
	{
		return collaborationName;
	}
    public void setPortName (String portName)
	{
		this.portName = portName;
	}

	public String getPortName ()
	{
		return portName;
	}

    /**
     * Written by the next write; the object must already be in the table for an update to find its
     * row.
     */
    public void setSize(int size)
	{
		sizeInBytes = size;
	}

    public int getSize()
	{
		return sizeInBytes;
	}

	/**
	 * Writes the data to the database
	 **/
	protected void write(PersistentSession ps) throws RepositoryException {
		// Existing row example: [bo, bm, comp, 3, coll, port, 100, verb] minus its first five
		// gives [port, 100, verb]; appending the four keys and collaboration gives the eight
		// updateQuery parameters. With a null collaboration the port is removed instead, leaving
		// [100, verb, bo, bm, comp, 3] for REPOS_UPDATE.
		CxVector busObjVector = mapToVector();
		try{
			if (!newObject) {
				// keep portName, sizeInBytes and verb, then append the key columns
				for (int i = 0; i<5; ++i)
					 busObjVector.remove(0);
				busObjVector.addElement(busObjName);
				busObjVector.addElement(benchmarkName);
				busObjVector.addElement(componentName);
				busObjVector.addElement(new Integer(componentType));
				if (this.collaborationName!=null)
					busObjVector.addElement(collaborationName);
				else
					busObjVector.remove(0);
				if (this.collaborationName!=null)
					ps.executeImmediate(updateQuery, busObjVector);
				else
					ps.doService(REPOS_UPDATE,busObjVector);
			} else {
				ps.executeImmediate(writeQuery, busObjVector);
			}
		} catch (Exception e) {
			// Any failure is reported with the entity name; newObject is not cleared, so a retry
			// still inserts.
			throw new RepositoryException(msg.generateMsg(45017, 7, getEntityName(), e.getMessage()));
		}
		// From here on further writes update the row instead of inserting it again.
		newObject = false;
	}

	/**
	 * 	addBenchBusObj
	 *
	 * Adds the given business objects to the benchmark. All objects are
	 * checked against the repository first; if any of them already belongs
	 * to another benchmark nothing is written. Otherwise the new objects
	 * are written in a single transaction.
	 **/
	public void addBenchBusObj(String benchmarkName, BMBOProperty[] boList) throws RepositoryException {
		// Validation reads the whole table before any session is opened for writing, so a rejected
		// call writes nothing.
		boolean OKToAdd = true;
		int i = boList.length;
		Hashtable newBO = new Hashtable();
		Hashtable existingBOList = new Hashtable();
		ReposBenchBusObj thisBO = null;
		PersistentSession ps = null;
		// True while no transaction is open; the catch block rolls back only when it is false.
		boolean commit = true;

		try {
			// Keyed by business object name, so when several rows share a name only one of them is
			// compared.
			Enumeration oldElements = retrieve();
			while (oldElements.hasMoreElements()) {
				thisBO = (ReposBenchBusObj) oldElements.nextElement();
				existingBOList.put(thisBO.getEntityName(),thisBO);
			}

			for (int j = 0; j < i; j++) {
				thisBO = (ReposBenchBusObj) existingBOList.get(boList[j].busobj);
				if (thisBO!=null) {
					String thisBenchmark = thisBO.getBenchmarkName();
					// Null-safe check: a stored null benchmark matches only a null argument. A
					// mismatch does not stop the loop, but nothing is written afterwards.
					if (thisBenchmark == null ? benchmarkName != null : !thisBenchmark.equals(benchmarkName)) {
						OKToAdd = false;
					} else {
						String thisComponentName = thisBO.getComponentName();
						int thisComponentType = thisBO.getBenchComponentType();
						// Already listed for this component as type 3 (name compared ignoring
						// case), so nothing new is queued; otherwise a further row for the same
						// benchmark is queued.
						if (thisComponentName.equalsIgnoreCase(boList[j].componentName) && thisComponentType == 3) {

							} else {
								CxVector inputVector = new CxVector();
								inputVector.addElement(boList[j].busobj);
								inputVector.addElement(benchmarkName);
								inputVector.addElement(boList[j].componentName);
								inputVector.addElement(new Integer(3));
								inputVector.addElement(boList[j].collaboration);
								inputVector.addElement(boList[j].port);
								inputVector.addElement(new Integer(boList[j].size));
								inputVector.addElement(boList[j].verb);
								ReposBenchBusObj boToAdd = new ReposBenchBusObj(boList[j].busobj, benchmarkName, boList[j].componentName, 3);
								// The constructor sets only the keys; mapFromVector fills
								// collaboration, port, size and verb from the input entry, while
								// newObject stays true so write inserts.
								boToAdd.mapFromVector(inputVector);
								// Keyed by business object name, so if the input lists the same
								// name twice only the later entry is written.
								newBO.put(boToAdd.getEntityName(),boToAdd);
							}
					}
				} else {
					CxVector inputVector = new CxVector();
					inputVector.addElement(boList[j].busobj);
					inputVector.addElement(benchmarkName);
					inputVector.addElement(boList[j].componentName);
					inputVector.addElement(new Integer(3));
					inputVector.addElement(boList[j].collaboration);
					inputVector.addElement(boList[j].port);
					inputVector.addElement(new Integer(boList[j].size));
					inputVector.addElement(boList[j].verb);
					ReposBenchBusObj boToAdd = new ReposBenchBusObj(boList[j].busobj, benchmarkName, boList[j].componentName, 3);
					boToAdd.mapFromVector(inputVector);
					newBO.put(boToAdd.getEntityName(),boToAdd);
				}
			}

			// If we are still able to add, write the collected business objects.
			if (!OKToAdd) {
				// Thrown inside the try; commit is still true, so the catch rethrows it unchanged.
				throw new RepositoryException(msg.generateMsg(45018, 6, benchmarkName));
			} else {
				ps = getConnection();
				ps.beginWork();
				commit = false;

				Enumeration enumToAdd = newBO.elements();
				while (enumToAdd.hasMoreElements()) {
					thisBO = (ReposBenchBusObj) enumToAdd.nextElement();
					// Each queued object is new, so every write here is an insert.
					thisBO.write(ps);
				}

				ps.commit();
				commit = true;
				ps.release();
			}
		} catch (Exception e) {
			// With a transaction open, it is rolled back and the session released before reporting
			// 45020; if the rollback fails, that failure is reported instead. Other exceptions are
			// passed on or wrapped as 45020.
			if (!commit) {
				try {
					ps.rollback();
					ps.release();
					throw new RepositoryException(msg.generateMsg(45020, 7, e.getMessage()));
				} catch (PersistentSessionException pse) {
					ps.release();
					throw new RepositoryException(msg.generateMsg(45020, 7, pse.getMessage()));
				}
			} else if (e instanceof RepositoryException) {
				throw (RepositoryException) e;
			} else {
				throw new RepositoryException(msg.generateMsg(45020, 7, e.getMessage()));
			}
		}
	}

	/**
	 *	retrieve: all objects in the repository and return in an enumeration
	 **/
	public Enumeration retrieve() throws RepositoryException{
		// Reads every row and returns them keyed by business object name; rows sharing a name
		// collapse to one. The session is released on every path.
		PersistentSession ps = getConnection();
		try {
			Hashtable allBOs = new Hashtable();
			ps.doService(RETRIEVE, null );
			while (ps.hasMoreElements()){
				ReposBenchBusObj thisBO = new ReposBenchBusObj((CxVector)ps.nextElement());
				allBOs.put(thisBO.getEntityName(),thisBO);
			}
			return allBOs.elements();
		}
		catch (Exception e) {
			// The message uses this instance's own fields, not values from the failed row.
			throw new RepositoryException(msg.generateMsg(45013, 7, busObjName, benchmarkName, componentName, e.getMessage()));
		}
		finally{
			ps.release();
		}
	}

	/**
	 *	retrieve: all objects in the repository corresponding to benchmark, componentName and componentType and return in an enumeration
	 **/
	protected Enumeration retrieve(PersistentSession ps, String benchmarkName, String componentName, int componentType) throws RepositoryException, PersistentSessionException{
		// Uses and leaves open the caller's session; the caller must release it. Errors from the
		// session propagate unwrapped.
		Hashtable boList = new Hashtable();
		ReposBenchBusObj thisBO = null;
		CxVector inputData = new CxVector();
		inputData.addElement(benchmarkName);
		inputData.addElement(componentName);
		inputData.addElement(new Integer(componentType));
		ps.doService(BENCHCOMP_RETRIEVAL, inputData);
		while (ps.hasMoreElements()){
			thisBO = new ReposBenchBusObj((CxVector)ps.nextElement());
			boList.put(thisBO.getEntityName(),thisBO);
		}
		return boList.elements();
	}

	/**
	 *	retrieve: the business objects in the repository corresponding to business object name and return them in an enumeration
	 **/
	public Enumeration retrieve(String businessObjectName) throws RepositoryException {
		// Unlike the other retrieves this keeps every matching row in a Vector, including several
		// rows for the same name in different benchmarks or components.
		PersistentSession ps = getConnection();
		Vector boList = new Vector();
		ReposBenchBusObj thisBO = null;
		CxVector inputData = new CxVector();

		inputData.addElement(businessObjectName);
		try {
			ps.doService(NAME_RETRIEVAL, inputData);
			while (ps.hasMoreElements()){
				thisBO = new ReposBenchBusObj((CxVector)ps.nextElement());
				boList.addElement(thisBO);
			}
		} catch (Exception e) {
			throw new RepositoryException(msg.generateMsg(45014, 7, businessObjectName, e.getMessage()));
		} finally{
			ps.release();
		}
		return boList.elements();
	}


	/**
	 * Retrives business object from a benchmark component based on businessObjectName, benchmarkName, componentName, componentType
	 **/
	public Enumeration retrieve(String businessObjectName, String benchmarkName, String componentName, int componentType) throws RepositoryException
	{ 
		// Matches on all four keys; rows that differ only in collaboration or port are all
		// collected.
		PersistentSession ps = null;
        	Hashtable BOList = new Hashtable();
        	ReposBenchBusObj thisBO = null;
		CxVector inputData = new CxVector();
		inputData.addElement(businessObjectName);
		inputData.addElement(benchmarkName);
		inputData.addElement(componentName);
		inputData.addElement(new Integer(componentType));
		try
		{
			ps = getConnection();
			ps.doService(BENCHCOMPBO_RETRIEVAL, inputData);

			while (ps.hasMoreElements())
			{
				thisBO = new ReposBenchBusObj((CxVector)ps.nextElement());
				BOList.put(thisBO,thisBO);
			}
			ps.release();
		}
		catch (Exception e)
		{
			ps.release();
			throw new RepositoryException(msg.generateMsg(45013, 7,businessObjectName,
			benchmarkName, componentName, e.getMessage()));
		}
		return BOList.elements();
	}

	/**
	 * deleteAll: all objects in the repository
	 **/
	@Override
	public void deleteAll(PersistentSession ps) throws RepositoryException{
		// Runs on the caller's session with no transaction handling here, so commit and rollback
		// are left to the caller.
		if (isTraceEnabled(4))
			printTrace("Deleting all repository benchmark business objects");
		try{
			ps.doService(REPOS_DELETE_ALL, null );
		}
		catch (InterchangeExceptions e)
		{
			throw new RepositoryException(msg.generateMsg(2117, 6, "benchmark business objects", e.getMessage()));
		}
	}

	/**
	 * deleteAll: all business objects in benchmark BM
	 **/
	public void deleteAll(String benchmarkName) throws RepositoryException {
		// Removes every row of one benchmark in its own transaction, running the SQL text directly
		// rather than the registered name.
		PersistentSession ps = null;
		boolean commit = false;
		CxVector inputData = new CxVector();
		inputData.addElement(benchmarkName);

		try {
			ps = getConnection();
			ps.beginWork();
			ps.executeImmediate(BENCHMARK_BO_DELETE_ACCESSOR, inputData);
			ps.commit();
			commit = true;
			ps.release();
		} catch (Exception e) {
			try {
				if (!commit)
					ps.rollback();
				ps.release();
				throw new RepositoryException(msg.generateMsg(45011, 7, e.getMessage()));
			} catch (PersistentSessionException pse) {
				ps.release();
				throw new RepositoryException(msg.generateMsg(45012, 7, pse.getMessage(), benchmarkName));
			}
		}
	}

	/**
	 * deleteAll: all business objects in benchmark BM
	 **/
	public void deleteAll(String benchmarkName, PersistentSession ps) throws RepositoryException{
		// Same delete on the caller's session and without a transaction; on failure the caller's
		// session is released before the exception is thrown, so the caller must not use it
		// afterwards.
		CxVector inputData = new CxVector();
		inputData.addElement(benchmarkName);
		try
		{
			ps.doService(this.BENCHMARK_BO_DELETE, inputData);
		}
		catch (Exception e) {
			ps.release();
			throw new RepositoryException(msg.generateMsg(45011, 7,e.getMessage()));
		}
	}


	/**
	 * deleteAll: deletes all business object a particular benchmark BM and component CN
	 **/
	public void deleteAll(String businessObjectName, String benchmarkName, String componentName, int type) throws RepositoryException{
		// Removes rows matching all four keys in any collaboration, without an explicit
		// transaction; the session is released on success and on failure.
		PersistentSession ps = null;
		CxVector inputData = new CxVector();
		inputData.addElement(businessObjectName);
		inputData.addElement(benchmarkName);
		inputData.addElement(componentName);
		inputData.addElement(new Integer(type));
		try{
			ps = getConnection();
			ps.executeImmediate(BENCHBO_ROW_DELETE_ACCESSOR, inputData);
			ps.release();
		} catch (Exception e) {
			ps.release();
			throw new RepositoryException(msg.generateMsg(45012, 7, e.getMessage(), benchmarkName));
		}
	}

	/** Returns benchmark name containing business object  **/
	public String getBenchmarkName(){
		return benchmarkName;
	}

	/** Returns the business object name  */
	public String getBusObjName(){
		return busObjName;
	}

	/** Returns the benchmark component name  */
	public String getComponentName(){
		return componentName;
	}

	/** Returns the benchmark component type */
	public int getBenchComponentType(){
		return componentType;
	}

	/** Deletes the business object from the repository */
	public void delete(PersistentSession ps,String benchmarkName, String componentName, int type, String collabName, String portName)
	      	throws RepositoryException {
		// Matches this object's business object name with the given benchmark and component and
		// component type 3. Collaboration and port narrow the match only when both are given; for
		// example a null port deletes the rows for every collaboration.
		CxVector inputData = new CxVector();
		inputData.addElement(busObjName);
		inputData.addElement(benchmarkName);
		inputData.addElement(componentName);
		inputData.addElement(new Integer(3));
		if (collabName != null && portName != null)
		{
			inputData.addElement(collabName);
			inputData.addElement(portName);
		}
		// A new object is not in the table yet, so there is nothing to delete.
		if (newObject)
			// quick return here so that the next delete line is not unneccesarily executed.
			return;
		try
		{
			if(collabName != null && portName != null)
				ps.doService(this.BENCHBO_ROW_DELETE_WITH_COLLAB, inputData);
			else
				ps.doService(this.BENCHBO_ROW_DELETE, inputData);
		}
		catch(Exception e)
		{
			throw new RepositoryException(msg.generateMsg(45034,7,e.getMessage()));
		}

	}

	/** Deletes the business object from the repository */
	public void delete(PersistentSession ps) throws RepositoryException {
		// Same as the method above but with this object's own keys, including its stored component
		// type. Example: collaboration "C" with a null port uses the four-key delete and removes
		// rows for all collaborations.
		CxVector inputData = new CxVector();
		inputData.addElement(busObjName);
		inputData.addElement(benchmarkName);
		inputData.addElement(componentName);
		inputData.addElement(new Integer(componentType));
		if (collaborationName != null && portName != null)
		{
			inputData.addElement(collaborationName );
			inputData.addElement(portName );
		}

		if (newObject)
			// a new object is not in the repository yet, so there is nothing to delete
			return;

		try
		{
			if(collaborationName != null && portName != null)
				ps.doService(this.BENCHBO_ROW_DELETE_WITH_COLLAB, inputData);
			else
				ps.doService(this.BENCHBO_ROW_DELETE, inputData);
		}
		catch(Exception e)
		{
			// The session error text is dropped; only the business object name is reported.
			throw new RepositoryException(msg.generateMsg(45010,7,busObjName));
		}

	}


	/**
	 * toString: Stringify the object
	 **/
	@Override
	public String toString() {
    	// Produces, for example,
    	// "BenchmarkName=B1&ComponentName=C1&ComponentType=3&BusObjName=Order&SizeInBytes=100&Verb=Create&!".
    	// Collaboration and port are left out, and a null field is written as the text "null".
    	StringBuffer stringBuffer = new StringBuffer(1024);
    	stringBuffer.append("BenchmarkName=");
    	stringBuffer.append(benchmarkName);
    	stringBuffer.append(DELIMITER);
    	stringBuffer.append("ComponentName=");
    	stringBuffer.append(componentName);
    	stringBuffer.append(DELIMITER);
    	stringBuffer.append("ComponentType=");
    	stringBuffer.append(new Integer(componentType).toString());
    	stringBuffer.append(DELIMITER);
		stringBuffer.append("BusObjName=");
		stringBuffer.append(busObjName);
		stringBuffer.append(DELIMITER);
		stringBuffer.append("SizeInBytes=");
		stringBuffer.append(new Integer(sizeInBytes).toString());
		stringBuffer.append(DELIMITER);
		stringBuffer.append("Verb=");
		stringBuffer.append(verb);
		stringBuffer.append(DELIMITER);
		stringBuffer.append(END_OF_OBJ);
   		return stringBuffer.toString();
	}

	/**
	 * deStringifyObject: Convert the string to an object
	 **/
	protected void deStringifyObject(String stringifiedBO) {
		// Trace on the toString example: nextToken("=") yields "BenchmarkName"; switching to "&"
		// yields "=B1", trimmed to "B1". The next nextToken("=") yields "&ComponentName", whose
		// leading "&" is stripped. After the verb the remaining text is "&!", which ends the loop.
		// Values therefore must not contain "&", and unknown keys are skipped.
		StringTokenizer objectTokenizer = new StringTokenizer(stringifiedBO, "=", false);
		String nextToken = null;
		String value = null;

		while (objectTokenizer.hasMoreTokens()) {
			nextToken = objectTokenizer.nextToken("=");
			if (nextToken.equals(DELIMITER + END_OF_OBJ) || nextToken.equals(END_OF_OBJ))
				break;
			value = objectTokenizer.nextToken(DELIMITER);
			value = value.substring(1);

			if (nextToken.startsWith(DELIMITER) || (nextToken.startsWith("=")))
				 nextToken = nextToken.substring(1);

			if (nextToken.equalsIgnoreCase("BenchmarkName")) {
				benchmarkName = value;
			} else {
				if (nextToken.equalsIgnoreCase("ComponentName")) {
					componentName = value;
				} else {
					if (nextToken.equalsIgnoreCase("ComponentType")) {
						// A field written as "null" or any other non-number makes parseInt throw;
						// the string constructor reports it as message 45005.
						componentType = Integer.parseInt(value);
					} else {
						if (nextToken.equalsIgnoreCase("BusObjName")) {
							busObjName = value;
						} else {
							if (nextToken.equalsIgnoreCase("SizeInBytes")) {
								sizeInBytes = Integer.parseInt(value);
							} else {
								if (nextToken.equalsIgnoreCase("Verb")) {
									verb = value;
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Splits the stored verb on ";" into an array, for example "Create;Update" becomes ["Create",
	 * "Update"]. Empty pieces are skipped, and a null verb gives an empty array.
	 */
	public businessObject toXmlObject() {
		ArrayList verbs = new ArrayList();
		String strVerb;
		String[] verbsArray = new String[0];
		if ((strVerb = getVerb()) != null) {
			StringTokenizer strTokenizer = new StringTokenizer(strVerb, ";");
			while (strTokenizer.hasMoreTokens()) {
				String nextTokenVerb = strTokenizer.nextToken();
				verbs.add(nextTokenVerb);
			}
			verbsArray = (String[]) verbs.toArray(new String[0]);
		}
		businessObject xmlBusObj = new businessObject();
		xmlBusObj.setBusinessObject(verbsArray, new Integer(sizeInBytes).toString(), collaborationName, portName, busObjName);
		return xmlBusObj;
	}

	/**
	 * Marks the object as new so the next write inserts it. Benchmark, component name and
	 * component type are not part of the XML and keep their current values.
	 */
	public void initFromXml(businessObject aBusinessObject) throws RepositoryException {
		if (aBusinessObject == null) {
			throw new RepositoryException(CxContext.msgs.generateMsg(45200, 7));
		}

		this.newObject = true;
		this.busObjName = ((XmlEntity) aBusinessObject.name).getValue();
		setSize(((XmlEntity) aBusinessObject.size).getIntValue());

		// An empty collaboration or port becomes null, which later chooses REPOS_UPDATE in write
		// and the four-key delete.
		String value = ((XmlEntity) aBusinessObject.collaborationName).getValue();
		if ((value != null) && (value.equals(""))) {
			this.collaborationName = null;
		} else {
			this.collaborationName = value;
		}
		value = ((XmlEntity) aBusinessObject.portName).getValue();
		if ((value != null) && (value.equals(""))) {
			this.portName = null;
		} else {
			this.portName = value;
		}

		// Joins the XML verbs with ";", the inverse of toXmlObject; for example Create and Update
		// give "Create;Update", and no verbs give "".
		StringBuffer verbsSupported = new StringBuffer();
		boolean first = true;
		Iterator it = aBusinessObject.boverbs.iterator();
		while (it.hasNext()) {
			benchVerb nextVerb = (benchVerb) it.next();
			String verb = ((XmlEntity) nextVerb).getValue();
			if (!first) {
				verbsSupported.append(";");
			} else {
				first = false;
			}
			verbsSupported.append(verb);
		}
		setVerb(verbsSupported.toString());
	}

}
