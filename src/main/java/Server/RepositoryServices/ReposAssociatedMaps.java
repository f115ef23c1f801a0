/*
 * Stores and queries rows of one table that links an owner (a name plus an integer type) and an
 * associated owner to named, typed and directed maps. Every constructor fills in the SQL strings
 * first. createSchema builds the table and its unique index for the configured database and
 * records a version row, and upgrade later widens SQL Server columns and stamps the current
 * version. registerSpecialAccessors must run on a session before the named special queries are
 * used through doService. Rows travel as six-element vectors in table column order: write builds
 * one for the insert, and mapFromVector reads one back.
 */
package Server.RepositoryServices;

import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import PrideTia.MapsAssociated;

import java.util.Enumeration;

/** Repository entity for the maps associated between an owner and an associated owner.
 * Each record holds the owner name and type, the associated owner name,
 * the map name, the map type and the map direction.
 */    
public class ReposAssociatedMaps extends RepositoryEntity implements ReposStorable
{

	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	/**
	 * Table name used in every SQL string here and returned by getMyTableName.
	 */
	private static String MY_TABLE_NAME = "CxReposAssociatedMaps";
	/**
	 * Version recorded by createSchema and upgrade; the comparisons against it are plain
	 * String.compareTo, character by character.
	 */
	private static String REPOSITORY_VERSION_NUMBER = "4.2.0";

	private String ownerName				= null;
	/**
	 * Stays -1 until a constructor sets it, while mapType and mapDirection default to 0.
	 */
	private int    ownerType    			= -1;
	private String associatedOwnerName  = null;
	private int    mapDirection			;
	private String mapName 					= null;
	private int    mapType					;

	/**
	 * Accessor name and SQL pair, filled by initSpecialAccessors and registered by
	 * registerSpecialAccessors.
	 */
	private String DELETE_SPECIAL_ACCESSOR = null;
	private String DELETE_ACCESSOR_WITH_PREDICATE 	= null;
	protected String msgPrefix = "";
	
	/**
	 * These are static but are assigned again on every construction, always with the same values.
	 */
	private static String GET_MAP_NAMES_FOR_OWNER;
	private static String GET_MAP_NAMES_FOR_OWNER_ACCESSOR;
	private static String GET_OWNER_NAMES_BY_MAP;
	private static String GET_OWNER_NAMES_BY_MAP_ACCESSOR;
	
	/**
	 * Runs both init methods, so every constructor that chains through this() has its SQL strings
	 * ready before any field is set.
	 */
	public ReposAssociatedMaps()
	{
		super();
		this.initAccessors();
		this.initSpecialAccessors();
	}

	/**
	 * Sets only the three key fields that delete and getMaps use; mapName stays null and mapType
	 * and mapDirection stay 0.
	 */
	public ReposAssociatedMaps(String ownerName, int ownerType, String associatedOwnerName)
	{
		this();
		this.ownerName = ownerName;
		this.ownerType = ownerType;
		this.associatedOwnerName = associatedOwnerName;
	}
	
	/**
	 * Builds an entity from one result row vector, as getMaps does for each returned row.
	 */
	public ReposAssociatedMaps(CxVector fromVector)
	{
		this();
		this.mapFromVector(fromVector);
	}
		
	/**
	 * Copies the interchange object field for field; getAttributes performs the reverse copy.
	 */
	public ReposAssociatedMaps(MapsAssociated mapsAssociated) 
	{
		this();
		this.ownerName = mapsAssociated.OwnerName;
		this.ownerType = mapsAssociated.OwnerType;
		this.associatedOwnerName = mapsAssociated.AssociatedOwnerName;
		this.mapName = mapsAssociated.MapName;
		this.mapDirection = mapsAssociated.DirectionOfMap;
		this.mapType = mapsAssociated.MapType;
	}

	/**
	 * Creates the table and index for associated maps.
	 * @param ps the persistent session
	 * @exception RepositoryException
	 */
	public void createSchema(PersistentSession ps) throws RepositoryException
	{
		String cmd = null;

			
		if (this.isTraceEnabled(6))
			this.printTrace("Create schema for " + MY_TABLE_NAME);
				
		// Each supported database gets its own DDL. The SQL Server and SQL Anywhere branch uses
		// nvarchar columns and a clustered index.
		if ( getConfiguredDbms() == REPOS_DB_SQL_SERVER
		    || getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE) {
			try {
				ps.executeImmediate(
					"create table "
						+ MY_TABLE_NAME
						+ " (ownerName "
						+ "nvarchar(80)"
						+ "not null"
						+ ", ownerType integer"
						+ " "
						+ "not null"
						+ ", associatedOwnerName "
						+ "nvarchar(80)"
						+ "not null"
						+ ", mapName "
						+ "nvarchar(80)"
						+ "not null"
						+ ", mapType integer "
						+ "not null"
						+ ", mapDirection integer "
						+ "not null"
						+ ")");
				// The unique index spans all six columns, so inserting the exact same row twice
				// fails. Rows that differ only in map direction are allowed.
				ps.executeImmediate(
					"create unique clustered index AssociatedMapIndex on "
						+ MY_TABLE_NAME
						+ "(ownerName, ownerType, associatedOwnerName, mapName, mapType, mapDirection)");

			} catch (InterchangeExceptions e) {
				throw new RepositoryException(
					msg.generateMsg(2006, 7, e.getMessage()));
			}
		}
		else if ( getConfiguredDbms() == REPOS_DB_DB2 ) {
		    try {
			    cmd = "create table "
						+ MY_TABLE_NAME
						+ "(" + "ownerName" + " "
						+ "varchar(80)"
						+ "not null"
						+ ", " + "ownerType" + " integer "
						+ "not null"
						+ ", " + "associatedOwnerName" + " "
						+ "varchar(80)"
						+ "not null"
						+ ", " + "mapName" + " "
						+ "varchar(80)"
						+ "not null"
						+ ", " + "mapType" + " integer "
						+ "not null"
						+ ", " + "mapDirection" + " integer "
						+ "not null"
						+ ")";
				ps.executeImmediate(cmd);
				// The DB2 variant builds the same six-column unique index, clustered and allowing
				// reverse scans.
				ps.executeImmediate(
					"create unique index AssociatedMapIndex on "
						+ MY_TABLE_NAME
						+ "(ownerName, ownerType, associatedOwnerName, mapName, mapType, mapDirection)"
						+ " cluster allow reverse scans");

			} catch (InterchangeExceptions e) { 
				throw new RepositoryException(
						msg.generateMsg(2006, 7, e.getMessage()));
				}
		}
		
		
		
		else if ( getConfiguredDbms() == REPOS_DB_ORACLE) {
			try {
				ps.executeImmediate(
					"create table "
						+ MY_TABLE_NAME
						+ " (OwnerName "
						+ "varchar(80)"
						+ "not null"
						+ ", OwnerType integer"
						+ ", AssociatedOwnerName "
						+ "varchar(80)"
						+ "not null"
						+ ", MapName "
						+ "varchar(80)"
						+ "not null"
						+ ", MapType integer"
						+ ", MapDirection integer)");
				
				ps.executeImmediate(
					"create unique index AssociatedMapIndex on "
						+ MY_TABLE_NAME
						+ "(OwnerName, OwnerType, AssociatedOwnerName, MapName, MapType, MapDirection)");
				  
			} catch (InterchangeExceptions e) {
				throw new RepositoryException(
					msg.generateMsg(2006, 7, e.getMessage()));
			}
		} else 	if (getConfiguredDbms() == REPOS_DB_INFORMIX) {
			try {
				// and make the table
				ps.executeImmediate(
					"create table "
						+ MY_TABLE_NAME
						+ " (OwnerName "
						+ "varchar(80)"
						+ "not null"
						+ ", OwnerType integer"
						+ ", AssociatedOwnerName "
						+ "varchar(80)"
						+ "not null"
						+ ", MapName "
						+ "varchar(80)"
						+ "not null"
						+ ", MapType integer"
						+ ", MapDirection integer)");

				// then create the index
				ps.executeImmediate(
					"create unique clustered index AssociatedMapIndex on "
						+ MY_TABLE_NAME
						+ "(OwnerName, OwnerType, AssociatedOwnerName, MapName, MapType, MapDirection)");

			} catch (InterchangeExceptions e) {
				throw new RepositoryException(
					msg.generateMsg(2006, 7, e.getMessage()));
			}
		} else {
			// Any other configured database raises an error here, before the table or version row
			// is written.
			throw new RepositoryException(
				msg.generateMsg(
					2139,
					6));
		}
		// The version helper is keyed by table name, and its accessors must be registered on the
		// session before retrieve or write can use it.
		ReposVersion versionHelper = new ReposVersion("CxReposAssociatedMaps",REPOSITORY_VERSION_NUMBER);
		versionHelper.registerAccessors(ps);	
				
		try {
			ReposVersion version = versionHelper.retrieve(ps,"CxReposAssociatedMaps"); 
			// Any difference, older or newer, makes the stored version row get replaced with
			// REPOSITORY_VERSION_NUMBER.
			if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) != 0)
			{	//delete and reinsert version number
 				// The stored row holds the old number, so it is deleted before the helper writes
 				// the current one.
 				version.delete(ps); 
				versionHelper.write(ps);
			}
		}
		catch(ReposEntityNotFoundException iaex) {
			//not there nothing to delete
			versionHelper.write(ps);
		}
	}

	/**
	 * Deletes all records from the repository table.
	 *
	 * @param ps the persistent session used to communicate with the repository
	 * @exception PrineVel.Exceptions.RepositoryException
	 */
	public void deleteAll(PersistentSession ps) throws RepositoryException
	{
		if(this.isTraceEnabled(4))
			this.printTrace("Deleting all Associated Maps ");
		
		try
		{
			// With no where clause this removes every row, while the table, index and version row
			// stay.
			ps.executeImmediate("delete from " + MY_TABLE_NAME);
		}
		catch(InterchangeExceptions iEx)
		{
			throw new RepositoryException(msg.generateMsg(2142, 6,"Associated Maps", iEx.getMessage()));
		}
	
	}
	
	/**
	 * Initializes the accessor names and SQL for the basic operations on this entity.
	 */
	public void initAccessors() 
	{
		RETRIEVE = "AssociatedMapRet";
		PREDICATE_RETRIEVE = "AssociatedMapPredRet";

		// Matches one row exactly on all six columns, in the same order as the table definition.
		RETRIEVE_ACCESSOR  = "select * from " + MY_TABLE_NAME 
							
							+ " where ownerName = ? "
							+ "and ownerType = ? "
							+ "and associatedOwnerName = ? "
							+ "and mapName = ? "
							+ "and mapType = ? "
							+ "and mapDirection = ? ";
							
		// Three placeholders, for owner name, owner type and associated owner; getMaps supplies
		// them in that order under PREDICATE_RETRIEVE.
		RETRIEVE_ACCESSOR_WITH_PREDICATE = "select * from "
							+ MY_TABLE_NAME 
							+ " where ownerName = ? "
							+ "and ownerType = ? "
							+ "and associatedOwnerName = ?";

		// No column list is given, so the insert relies on the table's column order, which write
		// matches when it builds its six parameters.
		writeQuery =
			  "insert into " + MY_TABLE_NAME + " values (?, ?, ?, ?, ?, ?)";

		updateQuery =
			"update "
				+ MY_TABLE_NAME 
				+ " set ownerName = ?, ownerType = ?, associatedOwnerName = ?, mapName = ?, mapType = ?, mapDirection = ? ";

		// Used by deleteThis to remove a single row matched on all six columns.
		deleteQuery =
			"delete from " + MY_TABLE_NAME + " where ownerName = ? "
							+ "and ownerType = ? "
							+ "and associatedOwnerName = ? "
							+ "and mapName = ? "
							+ "and mapType = ? "
							+ "and mapDirection = ? ";
	} //end init accessors

	/**
	 * Initializes information needed for accessors that do more than just crud on the RepositoryEntity.
	 */
	public void initSpecialAccessors()
	{
		DELETE_SPECIAL_ACCESSOR = "MapDelete";
		// Removes every map row for the owner and associated owner pair, whatever the map name,
		// type or direction.
		DELETE_ACCESSOR_WITH_PREDICATE = "delete from "	+ MY_TABLE_NAME
								+ " where ownerName = ? "
								+ "and ownerType = ? "
								+ "and associatedOwnerName = ?";

		
		
		GET_MAP_NAMES_FOR_OWNER = "GetMapNamesForOwner";
		// DISTINCT collapses repeats. For example, rows (A,1,B,M1) and (A,1,C,M1) yield M1 only
		// once for owner A of type 1.
		GET_MAP_NAMES_FOR_OWNER_ACCESSOR = "select distinct mapName from " +
											MY_TABLE_NAME + 
											" where OwnerName = ? and OwnerType = ? ";
		GET_OWNER_NAMES_BY_MAP = "GetOwnerNamesByMap";
		// Matches on map name and owner type only, so owners of other types linked to the same map
		// are excluded.
		GET_OWNER_NAMES_BY_MAP_ACCESSOR = "select distinct ownerName from " +
											MY_TABLE_NAME + 
											" where mapName = ? and OwnerType = ? ";
		
	}
	/**
	 * Registers the special accessors' SQL code with the persistent session.
	 * @param ps the persistent session
	 */	
	public void registerSpecialAccessors(PersistentSession ps) throws RepositoryException
	{
		try
		{	
			// The names registered here are the ones later passed to doService by delete,
			// getMapNamesForOwner and getOwnerNamesByMap.
			ps.registerAccessor(DELETE_SPECIAL_ACCESSOR, DELETE_ACCESSOR_WITH_PREDICATE);
			ps.registerAccessor(GET_MAP_NAMES_FOR_OWNER, GET_MAP_NAMES_FOR_OWNER_ACCESSOR);
			ps.registerAccessor(GET_OWNER_NAMES_BY_MAP, GET_OWNER_NAMES_BY_MAP_ACCESSOR);
			

		}
		catch(PersistentSessionException e)
		{
			throw new RepositoryException(e.getExceptionObject());
		}
	}
		
	/** Returns the table name of an inherited instance.
	 *  
	 */
	public String getMyTableName()
	{
		return ReposAssociatedMaps.MY_TABLE_NAME;
	} 	
		
	/**
	 * Upgrades the table to the current repository version.
	 */
	public void upgrade() throws RepositoryException
	{
		PersistentSession ps = null;

		ReposVersion version = null;
		String alterTableString = null;
		String dropIndex = null;
	
		try {
			// get version
			version = new ReposVersion();
			version = version.retrieve("CxReposAssociatedMaps"); 
			// make connection
			ps = getConnection();
	
			// upgrade if necessary
			if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) < 0
					&& version.getVersion().compareTo("4.1.1") < 0 
					&& (getConfiguredDbms() == REPOS_DB_SQL_SERVER 
						|| getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE)) {
						// A new unit of work is opened only when none is active, and the commit
						// below closes it.
						if (!ps.inTransaction()) {
							ps.beginWork();
						}
						// drop index 

					if (ps.existsIndex(null,MY_TABLE_NAME,"AssociatedMapIndex")) {
						dropIndex = "Drop Index "+ MY_TABLE_NAME +".AssociatedMapIndex";
						ps.executeImmediate(dropIndex);
					}
					 
						
						 
						// alter the column sizes	
					alterTableString = "alter table " + MY_TABLE_NAME 
										+ " alter column ownerName " + "nvarchar(80)" + "not null";  
					ps.executeImmediate(alterTableString); 
					alterTableString = "alter table " + MY_TABLE_NAME 
										+ " alter column associatedOwnerName " + "nvarchar(80)" + "not null";  
					ps.executeImmediate(alterTableString);
					alterTableString = "alter table " + MY_TABLE_NAME 
										+ " alter column mapName " + "nvarchar(80)" + "not null";  
					ps.executeImmediate(alterTableString);
						
					//reindex
					if (!ps.existsIndex(null,MY_TABLE_NAME,"AssociatedMapIndex")) {
						ps.executeImmediate(
								"create unique clustered index AssociatedMapIndex on "
										+ MY_TABLE_NAME
										+ "(ownerName, ownerType, associatedOwnerName, mapName, mapType, mapDirection)");
					}
			}
		  //now upgrade version
		version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
		// The version is stamped for every database, even when no column change ran above.
		version.update(ps);
				
		// The commit happens only when a transaction is open on this session.
		if(ps.inTransaction()) {
			ps.commit();
		}
		} catch (InterchangeExceptions e) {
			throw new RepositoryException(e.getExceptionObject());
		} finally {
			// The connection is released on success or failure, including when retrieve or
			// getConnection fails before any work.
			if (ps != null) {
				ps.release();
				ps = null;
			}

		}

	}

	/** getMaps retrieves all the associated map records for an owner and associated owner
	 * @param ownerName String - name of owner
	 * @return CxVector - returned vector of associated map objects
	 * @throws RepositoryException
	 */
	CxVector getMaps(String ownerName, int ownerType, String associatedOwnerName) throws RepositoryException
	{
		PersistentSession persistentSession = null;
		CxVector returnVector = null;
		// The connection is obtained outside the try block, and the finally block releases it
		// whether getMaps succeeds or throws.
		persistentSession = this.getConnection();
		try
		{
			returnVector = this.getMaps(persistentSession, ownerName,ownerType,associatedOwnerName);
		}
		catch(Exception e)
		{
			// Any failure from the session-based overload, including a RepositoryException, is
			// rewrapped with message 2113 and the owner name.
			throw new RepositoryException(msg.generateMsg(2113, 6, msgPrefix, "Retrieval of associated maps for ownerName", ownerName, e.toString()));
		}
		finally
		{
			persistentSession.release();
		}
						
		return returnVector;
			 
	} 
	
	/** getMaps retrieves all the associated map records for an owner and associated owner
	 * @param ps PersistentSession - persistent session to be used for this transaction.
	 * @param ownerName String - name of owner
	 * @return CxVector - returned vector of associated map objects
	 * @throws RepositoryException
	 */
	CxVector getMaps(PersistentSession ps, String ownerName, int ownerType, String associatedOwnerName) throws RepositoryException, PersistentSessionException
	{
		if(this.isTraceEnabled())
			this.printTrace("Retrieving all maps for " + ownerName + " " + associatedOwnerName);

		// The parameter order matches the three placeholders of the predicate retrieve SQL.
		CxVector parms = new CxVector(3); 		
		parms.addElement(ownerName);		
		parms.addElement(new Integer(ownerType));
		parms.addElement(associatedOwnerName);		
		ps.doService(PREDICATE_RETRIEVE, parms);
		
		CxVector retrievalVector = new CxVector();
			// Each result row becomes a new entity through the vector constructor, and no rows
			// gives an empty vector.
			while (ps.hasMoreElements())
			{	ReposAssociatedMaps reposAssociatedMap = new ReposAssociatedMaps((CxVector)ps.nextElement());
				if (this.isTraceEnabled())
					this.printTrace(reposAssociatedMap.ownerName);
				retrievalVector.addElement(reposAssociatedMap);
			}
	
		return retrievalVector;
	}

	public Enumeration getMapNamesForOwner(String ownerName, int ownerType) throws RepositoryException
	{
		PersistentSession persistentSession = null;
		CxVector retrievalVector = null;
		
		if(this.isTraceEnabled())
			this.printTrace("Retrieving all maps for " + ownerName + " " + associatedOwnerName);

		CxVector parms = new CxVector(2); 		
		parms.addElement(ownerName);		
		parms.addElement(new Integer(ownerType));
		persistentSession = this.getConnection();

		try
		{
			// Only the first column of each row is kept, which is the distinct mapName selected by
			// the registered SQL.
			persistentSession.doService(GET_MAP_NAMES_FOR_OWNER, parms);
			retrievalVector = new CxVector();

			while (persistentSession.hasMoreElements()) {
				CxVector result = (CxVector) persistentSession.nextElement();
				retrievalVector.addElement(result.elementAt(0));
			}
			
			// The connection is released on both the success path and the exception path, since
			// there is no finally block.
			persistentSession.release();

		}
		catch(Exception e)
		{
			persistentSession.release();
			throw new RepositoryException(msg.generateMsg(2113, 6, msgPrefix, "Retrieval of associated maps for ownerName", ownerName, e.toString()));
		}
		
		// When no rows match, the returned enumeration is empty rather than null.
		return retrievalVector.elements();
	}
	
	public Enumeration getOwnerNamesByMap(String mapName, int ownerType) throws RepositoryException
	{
		PersistentSession persistentSession = null;
		CxVector retrievalVector = null;
		
		if(this.isTraceEnabled())
			this.printTrace("Retrieving all owner names for " + mapName + ", type " + ownerType);

		CxVector parms = new CxVector(2); 		
		parms.addElement(mapName);		
		parms.addElement(new Integer(ownerType));
		persistentSession = this.getConnection();

		try
		{
			// Requires registerSpecialAccessors to have registered GET_OWNER_NAMES_BY_MAP on the
			// session this connection uses.
			persistentSession.doService(GET_OWNER_NAMES_BY_MAP, parms);
			retrievalVector = new CxVector();

			while (persistentSession.hasMoreElements()) {
				CxVector result = (CxVector) persistentSession.nextElement();
				retrievalVector.addElement(result.elementAt(0));
			}
			
			persistentSession.release();

		}
		catch(Exception e)
		{
			persistentSession.release();
			throw new RepositoryException(msg.generateMsg(2113, 6, msgPrefix, "Retrieval of associated maps for ownerName", ownerName, e.toString()));
		}
		
		return retrievalVector.elements();
	}
	
	/**
	 * Builds a fresh interchange object on each call, the reverse of the MapsAssociated
	 * constructor.
	 */
	public MapsAssociated getAttributes()
	{
		MapsAssociated rtnObj = new MapsAssociated();

		rtnObj.OwnerName = this.ownerName;
		rtnObj.OwnerType = this.ownerType;
		rtnObj.AssociatedOwnerName = this.associatedOwnerName;
		rtnObj.DirectionOfMap = this.mapDirection;
		rtnObj.MapName = this.mapName;
		rtnObj.MapType = this.mapType;

		return rtnObj;	
	}

	private final void mapFromVector(CxVector fromVector)
	{
		int currIndex = 0;

		// Expects six elements in table column order, with the type, map type and direction stored
		// as Integer objects.
		this.ownerName 				= (String)fromVector.elementAt(currIndex++);
		this.ownerType 				= ((Integer)fromVector.elementAt(currIndex++)).intValue();
		this.associatedOwnerName 	= (String)fromVector.elementAt(currIndex++);
		this.mapName			 	= (String)fromVector.elementAt(currIndex++);
		this.mapType 		= ((Integer)fromVector.elementAt(currIndex++)).intValue();
		this.mapDirection	= ((Integer)fromVector.elementAt(currIndex++)).intValue();
	}
	
	/** Stores the associated map object in the persistent backing store
	 * 
	 * @param  ps PersistentSession	- persistent session to be used for transaction
	 * @throws   RepositoryException
	 */
	public void write(PersistentSession ps) throws RepositoryException 
	{
 		// The parameter order must match the table's column order because writeQuery has no column
 		// list.
 		CxVector params = new CxVector();
		params.addElement(this.ownerName);
		params.addElement(new Integer(this.ownerType));
		params.addElement(this.associatedOwnerName);
		params.addElement(this.mapName);
		params.addElement(new Integer(this.mapType));
		params.addElement(new Integer(this.mapDirection));

		if(this.isTraceEnabled())
			this.printTrace("Adding maps for " + this.ownerName + " " + this.associatedOwnerName );

		try
		{
			// Inserting a row identical to an existing one breaks the unique index, and that
			// failure surfaces as a RepositoryException with message 2118.
			ps.executeImmediate(this.writeQuery, params);
		}
		catch(Exception e)
		{
			throw new RepositoryException(msg.generateMsg(2118, 6, msgPrefix, "Adding maps for ownerName", this.ownerName, e.toString()));
		}
 	}

	/**
	 * This is the broad delete: it removes all map rows for this owner, type and associated owner,
	 * not just this entity's map.
	 */
	public void delete(PersistentSession ps) throws RepositoryException 
	{
		CxVector parms = new CxVector(3); 	
		parms.addElement(this.ownerName);
		parms.addElement(new Integer(this.ownerType));
		parms.addElement(this.associatedOwnerName);
		try
		{
			ps.doService(DELETE_SPECIAL_ACCESSOR, parms);
		}
		catch(Exception e)
 		{
			throw new RepositoryException(msg.generateMsg(2117, 6, msgPrefix, "Delete associatedmaps for ownerName", this.ownerName,  e.toString()));
		}
 	}
		
	/**
	 * This is the narrow delete: it removes only the row equal to this entity on all six columns.
	 */
	public void deleteThis(PersistentSession ps) throws RepositoryException 
	{
		CxVector parms = new CxVector(); 	
		parms.addElement(this.ownerName);
		parms.addElement(new Integer(this.ownerType));
		parms.addElement(this.associatedOwnerName);
		parms.addElement(this.mapName);
		parms.addElement(new Integer(this.mapType));
		parms.addElement(new Integer(this.mapDirection));
		try
		{
			ps.executeImmediate(this.deleteQuery, parms);
		}
		catch(Exception e)
 		{
			throw new RepositoryException(msg.generateMsg(2117, 6, msgPrefix, "Delete associatedmaps for ownerName", this.ownerName,  e.toString()));
		}
 	}
		
}
