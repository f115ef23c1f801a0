package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import PrideTia.BMBOProperty;

import com.ibm.btools.entity.Benchmark.benchComponent;
import com.ibm.btools.entity.Benchmark.businessObject;
import com.ibm.btools.entity.CWTypeLibrary.propertySet;
import com.ibm.btools.entity.CWTypeLibrary.simpleProperty;
import com.ibm.btools.orion.XmlEntity;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class ReposBenchComponent extends RepositoryEntity {

	private static final String copyright = "(C) Copyright Example Holdings 1997, 2003.";
	protected String benchmarkName;
	protected String componentName; // BenchAccessClient, or a collab
	protected int componentType; // can be BenchAccesClient, CDK, ECK,
									// collaboration, etc
	protected Hashtable properties; // properties for BenchAccessClient
	protected SubEntityWrapper busObjWrapper;

	private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";
	private static final String MY_TABLE_NAME = "CxReposBMComp";
	// Deletes one component's rows within its benchmark: binds bmName, benchComponent, componentType.
	private static final String DELETE_IN_BENCHMARK =
		"delete from CxReposBMComp where bmName = ? and benchComponent = ? and componentType = ?  ";

	private boolean newObject;

	protected String COMPONENT_NAME_RETRIEVAL; // accessor and test name for the
												// retrieval of a component
	protected String COMPONENT_NAME_RETRIEVAL_ACCESSOR;
	protected String BENCHMARK_NAME_RETRIEVAL; // accessor and test name for the
												// retrieval of a benchmark
	protected String BENCHMARK_NAME_RETRIEVAL_ACCESSOR;
	protected String PROPERTY_RETRIEVAL; // accessor and test name for the
											// property retrieval
	protected String PROPERTY_RETRIEVAL_ACCESSOR;
	protected String PROPERTY_NAME_RETRIEVAL; // accessor and test name for the
												// retrieval of a property
	protected String PROPERTY_NAME_RETRIEVAL_ACCESSOR;
	protected String BENCHMARK_DELETE; // accessor and test name to delete
										// benchmark components and
										// business objects
	protected String BENCHMARK_DELETE_ACCESSOR;
	protected String DELETE_ALL; // accessor and test name to delete all
									// components
	protected String DELETE_ALL_ACCESSOR;

	public ReposBenchComponent() {
		initAccessors(); // init the common accessor strings.
		initSpecialAccessors(); // init specific strings
		setReposObjType(REPOS_BENCHCOMPONENT);
		properties = new Hashtable(); // initialize the properties hashtable
	}

	public ReposBenchComponent(
		String benchmarkName,
		String componentName,
		int componentType) {
		this.benchmarkName = benchmarkName;
		this.componentName = componentName;
		this.componentType = componentType;

		// Only this constructor marks the object as new, so write inserts without first deleting;
		// the other constructors take the delete-and-reinsert path.
		newObject = true;

		initAccessors(); // init the common accessor strings.
		initSpecialAccessors(); // init specific strings
		setReposObjType(REPOS_BENCHCOMPONENT);
		setEntityName(this.componentName);
		properties = new Hashtable();
	}

	/*
	 * cxVector contains in this order from left to right: benchmarkName,
	 * componentName, componentType, componentProperty and value. Note that from
	 * the second row onwards, we do not expect columns 1 through 3 to be
	 * populated
	 */
	public ReposBenchComponent(CxVector fromVector) {
		initAccessors(); // init the common accessor strings.
		initSpecialAccessors();
		// The table must exist before mapFromVector, which stores the first row's property in it.
		properties = new Hashtable();

		this.mapFromVector(fromVector);

		setReposObjType(REPOS_BENCHCOMPONENT);
		// Set after mapFromVector, since the name is only known once the row has been read.
		setEntityName(this.componentName);
	}

	// load all the business objects for a component
	private void loadBOs(PersistentSession ps) throws RepositoryException {
		try {
			Enumeration enumeration;
			ReposBenchBusObj nextBO;
			ReposBenchBusObj boHelper = new ReposBenchBusObj();
			enumeration =
				boHelper.retrieve(
					ps,
					this.benchmarkName,
					this.componentName,
					this.componentType); // retrieve the bo's using the required
										// accessor
			while (enumeration.hasMoreElements()) {
				nextBO = (ReposBenchBusObj) enumeration.nextElement();
				// The first BO read from the repository creates the wrapper with status 1; the
				// rest are passed to setDelegate.
				if (busObjWrapper == null)
					busObjWrapper =
						new SubEntityWrapper(
							nextBO,
							1);
				else
					busObjWrapper.setDelegate(
						nextBO
					); // set the BO for this component
			}

		} catch (PersistentSessionException pe) {
			throw new RepositoryException(pe.getExceptionObject());
		}
	}

	/*
	 * Initializes the accessors with the common accessors preparation
	 * statements for this product version
	 */
	public final void initAccessors() {

		myTableName = MY_TABLE_NAME;
		RETRIEVE = "Components Retrieve";
		PREDICATE_RETRIEVE = "BenchComponents PredicateRetrieve";

		RETRIEVE_ACCESSOR = "select * from CxReposBMComp";

		RETRIEVE_ACCESSOR_WITH_PREDICATE =
			"select * from CxReposBMComp where bmName = ?  ";
		// Parameters bind in mapToVector order: bmName, benchComponent, componentType,
		// componentProperty, value.
		writeQuery = "insert into CxReposBMComp values (?,?,?,?,?)";
		updateQuery =
			"update CxReposBMComp set value = ? "
				+ " where bmName = ? and benchComponent = ? and componentType = ? "
				+ " and componentProperty = ?  ";
		// Binds componentName then componentType; callers build their vectors in that order.
		deleteQuery =
			"delete from CxReposBMComp where benchComponent = ? and componentType = ?  ";

	}

	/*
	 * Initializes the accessors with the special accessors preparation
	 * statements
	 */
	public final void initSpecialAccessors() {

		// accessor and test name for the retrieval of a component
		COMPONENT_NAME_RETRIEVAL = "BenchComponent NameRetrieve";
		COMPONENT_NAME_RETRIEVAL_ACCESSOR =
			"select * from CxReposBMComp where benchComponent = ? and componentType = ? ";

		// accessor and test name for the retrieval of a benchmark
		BENCHMARK_NAME_RETRIEVAL = "BenchmarkName Retrieval";
		BENCHMARK_NAME_RETRIEVAL_ACCESSOR =
			" select * from CxReposBMComp where bmName = ? ";

		// accessor and test name for the retrieval of a property
		PROPERTY_NAME_RETRIEVAL = "ComponentPropertyName Retrieval";
		PROPERTY_NAME_RETRIEVAL_ACCESSOR =
			" select value from CxReposBMComp where bmName = ?"
				+ " and benchComponent = ? and componentType = ?  and componentProperty = ? ";

		// accessor and test name for the property retrieval
		PROPERTY_RETRIEVAL = "BenchComponentProperty Retrieval";
		PROPERTY_RETRIEVAL_ACCESSOR =
			"  select componentProperty, value from CxReposBMComp "
				+ "where bmName = ? and benchComponent = ? and componentType = ? ";

		// accessor and test name to delete benchmark components and
		// business objects
		BENCHMARK_DELETE = "BenchmarkComponent Delete";
		BENCHMARK_DELETE_ACCESSOR =
			" delete from CxReposBMComp where bmName = ? ";

		//	 accessor and test name to delete all components
		DELETE_ALL = "RepositoryDelete";
		DELETE_ALL_ACCESSOR = "delete from CxReposBMComp";

	}

	/*
	 * Register the prepared statemtens with the persistent session.
	 */
	public void registerSpecialAccessors(PersistentSession ps)
		throws RepositoryException {

		try {
			// Each name registered here is the one later passed to doService, so a name and its
			// statement must be changed together.
			ps.registerAccessor(
				COMPONENT_NAME_RETRIEVAL,
				COMPONENT_NAME_RETRIEVAL_ACCESSOR);
			ps.registerAccessor(
				BENCHMARK_NAME_RETRIEVAL,
				BENCHMARK_NAME_RETRIEVAL_ACCESSOR);
			ps.registerAccessor(
				PROPERTY_NAME_RETRIEVAL,
				PROPERTY_NAME_RETRIEVAL_ACCESSOR);
			ps.registerAccessor(PROPERTY_RETRIEVAL, PROPERTY_RETRIEVAL_ACCESSOR);
			ps.registerAccessor(BENCHMARK_DELETE, BENCHMARK_DELETE_ACCESSOR);
			ps.registerAccessor(DELETE_ALL, DELETE_ALL_ACCESSOR);
		} catch (PersistentSessionException e) {
			Vector errorParms = new Vector(2);
			errorParms.addElement("ReposBenchComponent");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(msg.generateMsg(2004, 7, errorParms));
		}
	}

	/*
	 * Create the schema for the tables used by this test.
	 */
	public final void createSchema(PersistentSession ps)
		throws RepositoryException {
		String cmd = null;
		if (isTraceEnabled(5))
			printTrace("Create schema for CxReposBMComp");

		// The branches differ only in column types and index syntax; the same unique index over
		// (bmName, benchComponent, componentType, componentProperty) is built in each, and any
		// other DBMS value fails with message 2139.
		if ((getConfiguredDbms() == REPOS_DB_SQL_SERVER)
			|| (getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE)) {
			try {
				cmd =
					"create table CxReposBMComp (bmName  nvarchar(80)not null,"
						+ " benchComponent nvarchar(80)not null, "
						+ "componentType int not null,"
						+ " componentProperty nvarchar(80)not null,"
						+ " value nvarchar(80)null)";
				ps.executeImmediate(cmd);
				ps.executeImmediate(
					"create unique clustered index bmcompIndex "
						+ "on CxReposBMComp(bmName, "
						+ "benchComponent,componentType, componentProperty)");
			} catch (InterchangeExceptions e) {
				throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
			}
		} else if (getConfiguredDbms() == REPOS_DB_ORACLE) {
			try {
				cmd =
					"create table CxReposBMComp (bmName  varchar(80)not null,"
						+ " benchComponent varchar(80)not null, "
						+ "componentType int not null,"
						+ " componentProperty varchar(80)not null,"
						+ " value varchar(80)null)";
				ps.executeImmediate(cmd);
				ps.executeImmediate(
					"create unique  index bmcompIndex on CxReposBMComp(bmName, "
						+ "benchComponent,componentType, componentProperty)");
			} catch (InterchangeExceptions e) {
				throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
			}
		}

		else if (getConfiguredDbms() == REPOS_DB_DB2) {
			try {
				cmd =
					"create table CxReposBMComp(bmName varchar(80)not null,"
						+ " benchComponent varchar(80)not null, "
						+ "componentType int not null, componentProperty "
						+ "varchar(80)not null, value varchar(80))";
				ps.executeImmediate(cmd);
				cmd =
					"create unique index bmcompIndex on CxReposBMComp(bmName, "
						+ "benchComponent,componentType, componentProperty) "
						+ "cluster allow reverse scans";
				ps.executeImmediate(cmd);
			} catch (InterchangeExceptions e) {
				throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
			}
		}
		else if (getConfiguredDbms() == REPOS_DB_INFORMIX) {
			try {
				cmd =
					"create table CxReposBMComp (bmName  varchar(80)not null,"
						+ " benchComponent varchar(80)not null, "
						+ "componentType int not null,"
						+ " componentProperty varchar(80)not null,"
						+ " value varchar(80)null)";
				ps.executeImmediate(cmd);
				ps.executeImmediate(
					"create unique cluster index bmcompIndex "
						+ "on CxReposBMComp(bmName, "
						+ "benchComponent,componentType, componentProperty)");
			} catch (InterchangeExceptions e) {
				throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
			}
		}
		else {
			throw new RepositoryException(msg.generateMsg(2139, 6));
		}

		// Now register our version
		ReposVersion versionHelper =
			new ReposVersion(MY_TABLE_NAME, REPOSITORY_VERSION_NUMBER);
		versionHelper.registerAccessors(ps);

		try {
			ReposVersion version = versionHelper.retrieve(ps, MY_TABLE_NAME);
			if (version
				.getVersion()
				.compareTo(REPOSITORY_VERSION_NUMBER)
				!= 0) {
				// Version doesn't match; delete old version and write new
				version.delete(ps);
				versionHelper.write(ps);
			}
		} catch (ReposEntityNotFoundException e) {
			versionHelper.write(ps);
		}

	} // end of public final void createSchema(PersistentSession ps)

	public void upgrade() throws RepositoryException {
		PersistentSession ps = null;

		String alterTableString = null;
		String dropIndex = null;
		String createIndex = null;

		try {
			ReposVersion version = new ReposVersion();
			version = version.retrieve(MY_TABLE_NAME);

			// Versions are compared as strings, character by character: "4.1.9" sorts below
			// "4.2.0" and triggers the upgrade.
			if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) < 0) {
				ps = getConnection();
				ps.beginWork();

				// Only DBMS type 1 changes columns; for the others only the stored version number
				// is raised.
				if (getConfiguredDbms() == REPOS_DB_SQL_SERVER) {
					//1. Check if index is built on the column
					if (ps.existsIndex(null, "CxReposBMComp", "bmcompIndex")) {
						dropIndex = "Drop Index CxReposBMComp.bmcompIndex";
						ps.executeImmediate(dropIndex);
					}

					alterTableString =
						"alter table CxReposBMComp alter column bmName nvarchar(80)not null";
					ps.executeImmediate(alterTableString);
					alterTableString =
						"alter table CxReposBMComp alter column benchComponent nvarchar(80)not null";
					ps.executeImmediate(alterTableString);
					alterTableString =
						"alter table CxReposBMComp alter column componentProperty nvarchar(80)not null";
					ps.executeImmediate(alterTableString);
					alterTableString =
						"alter table CxReposBMComp alter column value nvarchar(80)null";
					ps.executeImmediate(alterTableString);
					//2. Rebuild index
					if (!ps.existsIndex(null, "CxReposBMComp", "bmcompIndex")) {
						createIndex =
							"create unique clustered index "
								+ "bmcompIndex on CxReposBMComp(bmName, "
								+ "benchComponent,componentType, componentProperty)";
						ps.executeImmediate(createIndex);
					}
				}

				// The version row is updated in the same transaction as the schema changes, so
				// both commit or neither does.
				version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
				version.update(ps);
				ps.commit();
			}
		} catch (InterchangeExceptions e) {
			try {
				if (ps != null) ps.rollback();
			} catch (PersistentSessionException f) {
				throw new RepositoryException(f.getExceptionObject());
			}
			throw new RepositoryException(e.getExceptionObject());
		} finally {
			if (ps != null) {
				try {
					// Rolls back whatever is still open if commit was not reached, before the
					// session is released.
					if (ps.inTransaction()) {
						ps.rollback();
					}
					ps.release();
					ps = null;
				} catch (PersistentSessionException f) {
					throw new RepositoryException(f.getExceptionObject());
				}
			} // end of if (ps != null)
		} // end of finally
	} // end of upgrade method

	/*
	 * cxVector contains in this order from left to right benchmarkName,
	 * componentName, componentType, componentProperty and value. Note that from 
	 * the second row onwards, we do not expect columns 1 through 3 to be populated
	 */
	protected void mapFromVector(CxVector componentVector) {
		String propName;
		String valueToPut;
		int currIndex = 0;
		try {
			this.benchmarkName = (String) componentVector.elementAt(currIndex++);
			this.componentName = (String) componentVector.elementAt(currIndex++);
			// The first three columns are read from every row, but only the first row of a
			// component is expected to carry them; a shorter row throws
			// ArrayIndexOutOfBoundsException, which is swallowed, so the fields not yet reached
			// keep their earlier values.
			this.componentType = ((Integer) componentVector.elementAt(currIndex++)).intValue();
			propName = (String) componentVector.elementAt(currIndex++);
			valueToPut = (String) componentVector.elementAt(currIndex);
			// The property from this row is stored only if the name is not already present, so the
			// first value seen for a name wins.
			if ((String) this.properties.get(propName) == null)
				properties.put(propName, valueToPut);
		} catch (ArrayIndexOutOfBoundsException ex) {
		}
	}

	protected Vector mapToVector(String propertyName) {
		Vector dbRow = new Vector();
		dbRow.addElement(this.benchmarkName);
		dbRow.addElement(this.componentName);
		dbRow.addElement(new Integer(this.componentType));
		String value = (String) properties.get(propertyName);
		dbRow.addElement(propertyName);
		dbRow.addElement(value);
		return dbRow;
	}

	// load all the properties for a component
	private void loadProperties(PersistentSession ps)
		throws RepositoryException {
		// Starts from an empty table so properties read earlier, including the one seeded from the
		// first row, are replaced; rows go through addProperty, so names differing only in case
		// collapse to one and null values are dropped.
		this.properties = new Hashtable(); // initialize the component property
											// collection
		CxVector inputData = new CxVector();
		inputData.addElement(this.benchmarkName);
		inputData.addElement(this.componentName);
		inputData.addElement(new Integer(this.componentType));
		try {
			// retrieve the property name and value from the repository using
			// the required accessor
			ps.doService(PROPERTY_RETRIEVAL, inputData);
			while (ps.hasMoreElements()) {
				CxVector thisProperty = (CxVector) ps.nextElement();
				String propName = null;
				try {
					propName = (String) thisProperty.elementAt(0);
					String propValue = (String) thisProperty.elementAt(1);
					this.addProperty(propName, propValue);
				} catch (ArrayIndexOutOfBoundsException abe) {
				}
			}
		} catch (Exception e) {
			// Any failure while reading, including a bad cast, is reported as message 45021 for
			// this component.
			throw new RepositoryException(
				msg.generateMsg(
					45021,
					7,
					this.componentName,
					(new Integer(componentType)).toString(),
					e.getMessage()));
		}
	}

	public void addProperty(String propertyName, String value) {
		String existingPropName = "";
		if (propertyName == null)
			return;
		// Property names match case-insensitively with the stored name trimmed, so "Port" and "
		// port" are treated as one property; if nothing matches, existingPropName holds the last
		// key examined, or "" when the table is empty.
		Enumeration existingProperties = this.properties.keys();
		// Check if the property already exists.

		while (existingProperties.hasMoreElements()) {
			existingPropName = (String) existingProperties.nextElement();
			if (existingPropName.trim().equalsIgnoreCase(propertyName))
				break;
		}

		// If a property with same name is found, update the properties
		// hashtable with the new value.
		if (existingPropName.trim().equalsIgnoreCase(propertyName))
			if (value == null)
				this.properties.remove(propertyName);
			else
				this.properties.put(existingPropName, value);
		else {
			// Otherwise, add the new property name and value
			if (value != null)
				properties.put(propertyName, value);
		}
	}

	public void deleteProperty(String propertyName) {
		properties.remove(propertyName);
	}

	public Enumeration retrieveAll() throws RepositoryException {

		CxVector componentTable = new CxVector(); // this vector holds one
													// component object for
													// every (benchmarkName,
													// componentName,
													// componentType)

		PersistentSession ps = getConnection();

		try {
			// retrieve benchmark component properties from the
			// repository using the RETRIEVE accessor
			ps.doService(RETRIEVE, null);

			String prevComp = null;
			String prevBenchmark = null;
			int prevCompType = 0;

			while (ps.hasMoreElements()) {
				CxVector rowVector = (CxVector) ps.nextElement();
				String thisBenchmark = (String) rowVector.elementAt(0);
				String thisComp = (String) rowVector.elementAt(1);
				int thisCompType =
					((Integer) rowVector.elementAt(2)).intValue();

				// Rows are collapsed only when they repeat the previous row's benchmark, component
				// and type, compared case-insensitively; a component whose rows are not adjacent
				// in the result yields more than one object.
				if (prevBenchmark != null
					&& prevBenchmark.equalsIgnoreCase(thisBenchmark)
					&& prevComp != null
					&& prevComp.equalsIgnoreCase(thisComp)
					&& prevCompType == thisCompType) {
					continue;
				}
				String propName = (String) rowVector.elementAt(3);
				ReposBenchComponent thisComponent =
					new ReposBenchComponent(rowVector);
				componentTable.addElement(thisComponent);

				prevBenchmark = thisBenchmark;
				prevComp = thisComp;
				prevCompType = thisCompType;
			}

			// Components are collected first and their properties and BOs loaded afterwards,
			// because loadProperties and loadBOs issue their own queries on the same session the
			// loop above was still reading.
			Enumeration enumeration = componentTable.elements();
			while (enumeration.hasMoreElements()) {
				ReposBenchComponent thisComp =
					(ReposBenchComponent) enumeration.nextElement();
				// loadProperties replaces the single property seeded from the first row with the
				// component's full property set.
				thisComp.loadProperties(ps); // load the property collection for
											// this component.
			}

			Iterator it = componentTable.iterator();
			while (it.hasNext()) {
				ReposBenchComponent bc = (ReposBenchComponent) it.next();
				bc.loadBOs(ps); // load the BOS for this component
			}

		} catch (RepositoryException re) {
			throw re;
		} catch (Exception e) {
			throw new RepositoryException(
				msg.generateMsg(
					45029,
					7,
					e.getMessage()));

		} finally {
			ps.release();
		}

		return componentTable.elements();

	}

	public Enumeration retrieveAll(String benchmarkName)
		throws RepositoryException {
		PersistentSession ps = getConnection();
		try {
			// retrieve returns an Enumeration over an in-memory Vector, so the session can be
			// released in finally before the caller reads it.
			return this.retrieve(ps, benchmarkName);
		} catch (PersistentSessionException pse) {
			throw new RepositoryException(pse.getExceptionObject());
		} catch (Exception ex) {
			throw new RepositoryException(
				msg.generateMsg(
					45021,
					7,
					benchmarkName,
					ex.getMessage()));
		} finally {
			ps.release();
		}
	} // end of public Enumeration retrieveAll(String BMName)

	/*
	 * Retrieve for the given benchmark name, business objects owned by
	 * each component participating in that benchmark
	 */
	protected Enumeration retrieve(PersistentSession ps, String benchmarkName)
		throws PersistentSessionException, RepositoryException {

		Vector allComponents = new Vector(); // collection of all components for
												// this benchmark
		ReposBenchComponent thisElement;

		String prevComp = null;
		int prevCompType = 0;
		String thisComp = null;
		int thisCompType = 0;

		CxVector inputData = new CxVector();
		inputData.addElement(benchmarkName);
		//retrieve benchmark components from the repository using the
		// BENCHMARK_NAME_RETRIEVAL accessor
		ps.doService(BENCHMARK_NAME_RETRIEVAL, inputData);

		while (ps.hasMoreElements()) {
			CxVector thisRow = (CxVector) ps.nextElement();
			thisComp = (String) thisRow.elementAt(1); // extract component name
			thisCompType = ((Integer) thisRow.elementAt(2)).intValue(); // and component type

			// If this (componentName, componentType) was added in the previous iteration
			// ignore it. No need to form a ReposBenchComponent object again
			if (prevComp != null
				&& thisComp.equalsIgnoreCase(prevComp)
				&& prevCompType > 0
				&& thisCompType == prevCompType) {
				continue;
			}
			thisElement = new ReposBenchComponent(thisRow);
			allComponents.addElement(thisElement); // build the vector of components

			prevComp = thisComp;
			prevCompType = thisCompType;
		}

		// retrieve all properties for this component
		Enumeration enumeration = allComponents.elements();
		while (enumeration.hasMoreElements()) {
			thisElement = (ReposBenchComponent) enumeration.nextElement();
			thisElement.loadProperties(ps);
		}

		Iterator it = allComponents.iterator();
		while (it.hasNext()) {
			ReposBenchComponent bc = (ReposBenchComponent) it.next();
			bc.loadBOs(ps); // load the BOS for this component
		}

		return allComponents.elements();
	}

	/*
	 * returns a collection of properties that have now been stored for this
	 * component.
	 */
	public Enumeration retrieveProperties() {
		// Returns the values only; use getAllProperties for names.
		return properties.elements();
	} // end of public Enumeration retrieveProperties()

	/**
	 * Builds and returns a separate unsaved component; this object is not changed, and nothing is
	 * written until write is called on the result.
	 */
	public ReposBenchComponent addComponent(
		String benchmarkName,
		String componentName,
		int componentType,
		boolean isWorkloadGen)
		throws RepositoryException {

		String propValue = null;
		ReposBenchComponent thisComponent = null;
		// instantiate the component object
		thisComponent =
			new ReposBenchComponent(benchmarkName, componentName, componentType);

		if (isWorkloadGen)
			propValue = new String("true");
		else
			propValue = new String("false");

		// Stored as the string "true" or "false"; isWorkloadGenerator reads it back
		// case-insensitively.
		thisComponent.addProperty("isWorkloadGenerator", propValue);

		return thisComponent;
	}

	/*
	 * deletes this component's business objects and properties from the
	 * repository
	 */
	public void delete(PersistentSession ps) throws RepositoryException {

		CxVector inputData = new CxVector();
		inputData.addElement(this.benchmarkName);
		inputData.addElement(this.componentName);
		inputData.addElement(new Integer(componentType));

		int busObjCount = 0;

		// Returns before touching the repository when the component was never written.
		if (newObject)
			return; // Nothing to delete

		try {
			// delete all business objects for this component
			if (busObjWrapper != null)
				busObjCount = busObjWrapper.size();

			// Every BO in the wrapper is deleted whatever its status, then the component's
			// property rows.
			for (int i = 0; i < busObjCount; i++) {
				ReposBenchBusObj thisObj =
					(ReposBenchBusObj) busObjWrapper.getDelegate(i);
				thisObj.delete(ps);
			}

			// delete all properties for this BenchAccess
			ps.executeImmediate(DELETE_IN_BENCHMARK, inputData);
		} catch (PersistentSessionException pse) {
			throw new RepositoryException(
				msg.generateMsg(45010, 7, this.getEntityName()));
		}
	} // end of public void delete(PersistentSession ps)

	/*
	 * deletes the business objects marked for deletion and the properties of
	 * the component with the given name and type from the repository
	 */
	public void deleteComponent(String componentName, int type)
		throws RepositoryException {

		PersistentSession ps = null;
		CxVector inputData = new CxVector();
		inputData.addElement(componentName);
		inputData.addElement( new Integer(type));

		int busObjCount = 0;

		try {
			ps = getConnection();
			// delete all business objects for this component
			if (busObjWrapper != null)
				busObjCount = busObjWrapper.size();

			for (int i = 0; i < busObjCount; i++) {
				ReposBenchBusObj thisObj =
					(ReposBenchBusObj) busObjWrapper.getDelegate(i);
				int objStatus = busObjWrapper.getStatus(i);
				// Only BOs marked 3 are deleted here, unlike delete, which removes all of them.
				if (objStatus == 3)
					thisObj.delete(ps);
			}
			// delete all properties for this component
			ps.executeImmediate(deleteQuery, inputData);
			ps.release();
		} catch (RepositoryException re) {
			ps.release();
			throw re;
		} catch (Exception e) {
			ps.release();
			throw new RepositoryException(
				msg.generateMsg(
					45023,
					7,
					componentName,
					(new Integer(type)).toString(),
					e.getMessage()));
		}
	} // end of public void deleteComponent(String componentName, int type)

	/*
	 * deletes all components from the repository
	 */
	public void deleteAll(PersistentSession ps) throws RepositoryException {
		if (isTraceEnabled(4))
			printTrace("Deleting all repository benchmark component objects");
		try {
			// Removes every component row for every benchmark.
			ps.doService(DELETE_ALL, null);
		} catch (InterchangeExceptions e) {
			throw new RepositoryException(
				msg.generateMsg(2117, 6, "benchmark components", e.getMessage()));
		}

	} // end of public void deleteAll()

	/*
	 * deletes all components associated with a benchmark from the
	 * repository
	 */
	public void deleteAllInTransaction(
		String benchmarkName,
		PersistentSession ps)
		throws RepositoryException {

		CxVector inputData = new CxVector();
		inputData.addElement(benchmarkName);
		int busObjCount = 0;

		try {
			if (this.busObjWrapper != null)
				busObjCount = busObjWrapper.size();

			for (int i = 0; i < busObjCount; i++) {
				ReposBenchBusObj thisObj =
					(ReposBenchBusObj) busObjWrapper.getDelegate(i);
				int objStatus = busObjWrapper.getStatus(i);
				// BOs with status 1 or 3 are deleted here; status 2 entries are skipped. The
				// caller's session is used and nothing is committed, so the caller owns the
				// transaction.
				if ((objStatus == 3)
					|| (objStatus == 1))
					thisObj.delete(ps);
			}

			// delete components from the repository with the given benchmark name
			ps.doService(BENCHMARK_DELETE, inputData);

		} catch (Exception e) {
			throw new RepositoryException(
				msg.generateMsg(
					45024,
					7,
					benchmarkName,
					e.getMessage()));
		}
	}

	protected void write(PersistentSession ps) throws RepositoryException {

		String propertyName = null;
		String propertyValue = null;
		Vector thisRow = null;
		int arrayLen = 0;

		try {

			// write out all BOs for this component
			if (busObjWrapper != null)
				arrayLen = busObjWrapper.size();
			for (int j = 0; j < arrayLen; j++) {
				ReposBenchBusObj thisBO = (ReposBenchBusObj) busObjWrapper.getDelegate(j);
				int status = busObjWrapper.getStatus(j);
				// Status 3 BOs are deleted and status 1 or 2 BOs are written; any other status is
				// left alone.
				if (status == 3)
					thisBO.delete(ps);
				else if (status == 2 || status == 1)
					thisBO.write(ps);
			}

			// write out all the properties for this component.
			if (newObject)
			{
				// Rows are inserted one per property; with no properties nothing is written for
				// the component.
				Enumeration enumeration = properties.keys();
				while (enumeration.hasMoreElements())
				{
					propertyName = (String) enumeration.nextElement();
					thisRow = mapToVector(propertyName);
					ps.executeImmediate(writeQuery, thisRow);
				}
			} else 
			{
				// An object that is already stored is rewritten by deleting all of its property
				// rows and inserting the current set, so properties removed from the table also
				// disappear from the repository.
				Vector deleteVector = new Vector();
				deleteVector.addElement(this.benchmarkName);
				deleteVector.addElement(this.componentName);
				deleteVector.addElement(new Integer(this.componentType));
				ps.executeImmediate(DELETE_IN_BENCHMARK, deleteVector);

				Enumeration enumeration = properties.keys();
				while (enumeration.hasMoreElements()) 
				{
					propertyName = (String) enumeration.nextElement();
					thisRow = mapToVector(propertyName);
					ps.executeImmediate(writeQuery, thisRow);
				}
			}
			// Cleared only after every row is written, so a failed write leaves the object on the
			// insert-only path for the next attempt.
			newObject = false;
		} catch (Exception e) {
			throw new RepositoryException(
				msg.generateMsg(
					45025,
					7,
					componentName,
					(new Integer(componentType)).toString(),
					e.getMessage()));

		}
	} // end of write(PersistentSession ps)

	public String getBenchmarkName() {
		return benchmarkName;
	}

	public String getComponentName() {
		return componentName;
	}

	public int getBenchComponentType() {
		return componentType;
	}

	public String getProperty(String propertyName) {
		String value;
		value = (String) properties.get(propertyName);
		return value;
	}

	public Hashtable getAllProperties() {
		// The live table is returned, so changes made through it are what write stores.
		return this.properties;
	}

	public boolean isWorkloadGenerator() {
		String wGenFlag = (String) properties.get("isWorkloadGenerator");
		// A missing property or any value other than "true", in any case, counts as false.
		if ("true".equalsIgnoreCase(wGenFlag))
			return true;
		else
			return false;
	} // end of isWorkloadGenerator()

	public void addBO(BMBOProperty[] boArray) throws RepositoryException {
		ReposBenchBusObj objToAdd = null;
		String busObjName = null, verb = null;
		int size = 0;
		String collabName = null, portName = null;

		int arrayLen = boArray.length;
		try {

			for (int j = 0; j < arrayLen; j++) {
				busObjName = boArray[j].busobj;
				collabName = boArray[j].collaboration;
				portName = boArray[j].port;
				size = boArray[j].size;
				verb = boArray[j].verb;

				boolean boUpdated = false;
				if (busObjWrapper != null) {
					for (int k = 0; k < busObjWrapper.size(); k++) {
						ReposBenchBusObj nextBO =
							(ReposBenchBusObj) busObjWrapper.getDelegate(k);
						int boStatus = busObjWrapper.getStatus(k);
						// A BO matches on name alone, case-insensitively, and only while its
						// status is 1 or 2; entries marked 3 are ignored, so a removed name can be
						// added again as a new entry.
						if (nextBO.getBusObjName().equalsIgnoreCase(busObjName)
							&& (boStatus == 1
								|| boStatus == 2)) { 
							// The business object already exists
							String existingCollab = nextBO.getCollabName();
							// With the same collaboration the collaboration, port, size and verb
							// are all replaced; with a different one only size and verb change and
							// the existing collaboration and port stay, so each BO name keeps one
							// entry.
							if (existingCollab != null
								&& existingCollab.equalsIgnoreCase(collabName)) { 
								// Update collab name and port name
								nextBO.setCollabName(collabName);
								nextBO.setPortName(portName);
								nextBO.setSize(size);
								nextBO.setVerb(verb);
								boUpdated = true;
								break;
							} else { 
								// The business object exists, however there is no
								// entry for it under the exiting collaboration
								nextBO.setSize(size);
								nextBO.setVerb(verb);
								boUpdated = true;
								break;
							}
						}
					} // end of for
					
					// A BO with no match enters the wrapper with status 2, which write turns into
					// a repository write.
					if (!boUpdated) {
						// Business object does not exist. Add it on the fly.
						ReposBenchBusObj boToAdd = new ReposBenchBusObj(
								busObjName, benchmarkName, componentName,
								componentType);
						boToAdd.setSize(size);
						boToAdd.setVerb(verb);
						boToAdd.setCollabName(collabName);
						boToAdd.setPortName(portName);
						busObjWrapper.setDelegate(boToAdd);
						busObjWrapper.setStatus(2);
					}
				} else { 
					// Wrapper is null. Add business object to it.
					ReposBenchBusObj thisBenchObj = new ReposBenchBusObj(
							busObjName, benchmarkName, componentName,
							componentType);

					thisBenchObj.setSize(size);
					thisBenchObj.setVerb(verb);
					thisBenchObj.setCollabName(collabName);
					thisBenchObj.setPortName(portName);
					this.busObjWrapper = new SubEntityWrapper(thisBenchObj,
							2);
					boUpdated = true;
				}
			} // end of for
		} catch (RepositoryException re) {
			throw re;
		}
	}// end of addBO

	public void addBO(ReposBenchBusObj aReposBusObj)
		throws RepositoryException {
		ReposBenchBusObj objToAdd = null;
		String busObjName = null, verb = null;
		int size = 0;
		String collabName = null, portName = null;

		busObjName = aReposBusObj.busObjName;
		collabName = aReposBusObj.collaborationName;
		portName = aReposBusObj.portName;
		size = aReposBusObj.sizeInBytes;
		verb = aReposBusObj.verb;

		boolean boUpdated = false;
		if (busObjWrapper != null) {
			for (int k = 0; k < busObjWrapper.size(); k++) {
				ReposBenchBusObj nextBO =
					(ReposBenchBusObj) busObjWrapper.getDelegate(k);
				int boStatus = busObjWrapper.getStatus(k);
				// The business object already exists
				if (nextBO.getBusObjName().equalsIgnoreCase(busObjName)
					&& (boStatus == 1
						|| boStatus == 2)) {
					String existingCollab = nextBO.getCollabName();
					// Update collaboration name and port name
					if (existingCollab != null
						&& existingCollab.equalsIgnoreCase(collabName)) {
						nextBO.setCollabName(collabName);
						nextBO.setPortName(portName);
						nextBO.setSize(size);
						nextBO.setVerb(verb);
						boUpdated = true;
						break;
					}
					// The business object exists, however there is no entry
					// for it under the exiting collaboration
					else {
						nextBO.setSize(size);
						nextBO.setVerb(verb);
						boUpdated = true;
						break;
					}
				}
			} // end of for

			// Business object does not exist. Add it on the fly.
			if (!boUpdated) {
				// The caller's object itself is stored, so later changes to it show up here.
				busObjWrapper.setDelegate(aReposBusObj);
				busObjWrapper.setStatus(2);
			}
		} // end of if (busObjWrapper != null)
		// Wrapper is null. Add business object to it.
		else {
			this.busObjWrapper =
				new SubEntityWrapper(aReposBusObj, 2);
			boUpdated = true;
		}
	} // end of addBO(ReposBenchBusObj aReposBusObj)

	// delete business objects
	public void removeBO(BMBOProperty[] boArray) throws RepositoryException {
		int arrayLen = boArray.length;
		String busObjNameToDel = null;
		String collabName = null;
		String portName = null;
		if (busObjWrapper == null)
			return;

		for (int i = 0; i < arrayLen; i++) {
			busObjNameToDel = boArray[i].busobj;
			collabName = boArray[i].collaboration;
			portName = boArray[i].port;

			for (int j = 0; j < busObjWrapper.size(); j++) {
				ReposBenchBusObj existingBO =
					(ReposBenchBusObj) busObjWrapper.getDelegate(j);
				int existingBOStatus = busObjWrapper.getStatus(j);
				String existingBOName = existingBO.getBusObjName();
				String existingCollabName = existingBO.getCollabName();

				if (busObjNameToDel.equalsIgnoreCase(existingBOName)) {
					// A null collaboration matches any entry with that name; otherwise the
					// collaboration must match case-insensitively.
					if (collabName == null) {
						// A status 2 entry has never been written, so it is dropped outright; any
						// other entry is marked 3 so that write deletes it from the repository.
						if (existingBOStatus == 2) {
							busObjWrapper.remove(j);
						} else {
							busObjWrapper.setStatus(
								3,
								j);
						}
					} else if (collabName.equalsIgnoreCase(existingCollabName)) {
						if (existingBOStatus == 2) {
							busObjWrapper.remove(j);
						} else {
							busObjWrapper.setStatus(
								3,
								j);
						}
					} // end of else if(collabName.equalsIgnoreCase(existingCollabName))
					// The search stops at the first BO with that name even when its collaboration
					// does not match, so only that one entry is ever considered; stopping also
					// keeps j valid after remove.
					break;
				} // end of
				// if(busObjNameToDel.equalsIgnoreCase(existingBOName))
			} // end of for
		} // end of for(i=0;i<arrayLen;i++)
	} // end of removeBO

	public Vector getAllBOs() {
		Vector componentBOs = new Vector();
		if (busObjWrapper == null)
			return componentBOs;

		for (int i = 0; i < busObjWrapper.size(); i++) {
			ReposBenchBusObj thisBusObj =
				(ReposBenchBusObj) busObjWrapper.getDelegate(i);
			int thisObjStatus = busObjWrapper.getStatus(i);
			// Entries with status 0 or 3 are treated as absent here and in getBO.
			if ((thisObjStatus != 0)
				&& (thisObjStatus != 3)) {
				componentBOs.addElement(thisBusObj);
			}

		}

		return componentBOs;

	}

	public ReposBenchBusObj getBO(String busObjName) {

		ReposBenchBusObj boToReturn = null;
		if (busObjWrapper == null)
			return null;

		int i = busObjWrapper.size();

		for (int k = 0; k < i; k++) {
			ReposBenchBusObj thisBO =
				(ReposBenchBusObj) busObjWrapper.getDelegate(k);
			int thisBOStatus = busObjWrapper.getStatus(k);
			if ((thisBOStatus != 3)
				&& (thisBOStatus != 0)) {
				if (thisBO.getBusObjName().equalsIgnoreCase(busObjName)) {
					return thisBO;
				}
			}
		}
		return null;
	}

	protected void setBO(ReposBenchBusObj busObj, int status) {
		if (busObjWrapper == null)
			busObjWrapper =
				new SubEntityWrapper(busObj, status);
		else {
			busObjWrapper.setDelegate(busObj);
			busObjWrapper.setStatus(status);
		}
	}

	public benchComponent toXmlObject() {
		String componentType;
		// Type 1 maps to "Collaboration", type 3 to "BenchAccessClient" when the name matches
		// case-insensitively and to "Connector" otherwise, and any other type to "".
		switch (this.componentType)
		{
			case (1)		: componentType = "Collaboration"; break;
			case (3) 		:	
			{
								if (this.componentName.equalsIgnoreCase("BenchAccessClient"))
									componentType = "BenchAccessClient";
								else
									componentType = "Connector"; 
								break;
			}
			default			:  componentType = "";
		}
		
		Vector propertyVector = new Vector();
		Enumeration propertyKeys = this.properties.keys();
		while (propertyKeys.hasMoreElements())
		{
			String propertyName = (String) propertyKeys.nextElement();
			Object propertyValue = properties.get(propertyName);
			String strPropertyValue = propertyValue.toString();	
			simpleProperty aProperty = new simpleProperty();
			aProperty.setSimpleProperty(propertyName, strPropertyValue, null, null);
			propertyVector.add(aProperty);
		}

		benchComponent componentXML = new benchComponent();
		componentXML.setBenchComponent(componentType, this.componentName,propertyVector);

		Vector allBos = getAllBOs();
		if (allBos != null)
		{
			for (int i=0;i<allBos.size();i++)
			{
				ReposBenchBusObj thisBusObj = (ReposBenchBusObj) allBos.elementAt(i);
				businessObject xmlBusinessObject = thisBusObj.toXmlObject();
				componentXML.setBenchBusinessObject(xmlBusinessObject);
			}
			return componentXML;
		}
		else
			return componentXML;
	} 

	public void initFromXml(benchComponent aComponent) throws RepositoryException
	{
		if (aComponent ==null)
			throw new RepositoryException(CxContext.msgs.generateMsg(45200,7));
		
		this.componentName = ((XmlEntity) ((propertySet) (Object) aComponent).name).getValue();
		
		// Reverses toXmlObject: "Connector" and "BenchAccessClient" both become type 3, so the two
		// are told apart only by component name.
		if (((XmlEntity) aComponent.type).getValue().equalsIgnoreCase("Connector") ||
			((XmlEntity) aComponent.type).getValue().equalsIgnoreCase("BenchAccessClient"))
				this.componentType = 3;
		else if (((XmlEntity) aComponent.type).getValue().equalsIgnoreCase("Collaboration"))
				this.componentType = 1;
		else
			throw new RepositoryException(CxContext.msgs.generateMsg(45200,7));

		// Properties go through addProperty, so names differing only in case merge and null values
		// are dropped.
		Iterator it = ((propertySet) (Object) aComponent).property.iterator();
		while (it.hasNext())
		{
			simpleProperty aProperty = (simpleProperty) it.next();
			String propertyName  = ((XmlEntity) aProperty.name).getValue();
			String propertyValue = ((XmlEntity) aProperty.value).getValue();
			addProperty(propertyName, propertyValue);
		}
				
		Iterator boIterator = aComponent.benchBusinessObjects.iterator();
		while (boIterator.hasNext())
		{
			businessObject nextBO = (businessObject) boIterator.next();
			ReposBenchBusObj reposBO = new ReposBenchBusObj();
			// The benchmark name is not read from the XML; BOs take whatever name this object
			// already holds.
			reposBO.benchmarkName = this.benchmarkName;
			reposBO.componentName = this.componentName;
			reposBO.componentType = this.componentType;
			
			reposBO.initFromXml(nextBO);
			// Each BO goes through addBO, so a repeated BO name updates the earlier entry instead
			// of adding a second one.
			this.addBO(reposBO);
		}
		
	}

} //end of ReposBenchComponent
