package Server.RepositoryServices;

import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Repository entity storing a resource pool allocation: a resource, the
 * owner it is allocated to, the resource class and the minimum and maximum
 * allocation values.
 */
public class ReposResourcePoolAllocation extends RepositoryEntity 
{
	private static final String copyright = "(C) Copyright Example Vendor " 
			+ "1997, 2003.";  
	/**
	 * ATTRIBUTES
	 * String resourceName;
	 * String ownerName;
	 * String ownerType;
	 * String resourceClassName;
	 * int minAllocValue;
	 * int maxAllocValue;
	 * boolean isNewObject;
	 */
	private String resourceName;
	private String ownerName;
	private String ownerType;
	private String resourceClassName;
	private int minAllocValue;
	private int maxAllocValue;
	private boolean isNewObject;

	/**
	 * Repository version number of this table's schema.
	 */
	private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";
	
	/**
	* Name of the resource pool allocation table.
	*/	
	private static final String MY_TABLE_NAME = 
		"CxReposResourcePoolAllocation";
	
	// index is not currently used.
	private static final String MY_IDX_NAME = "ResrcePoolAllocIdx";
	
	// Names of the accessors used during upgrade.
	private static final String GREATER_SIZE_SQL 
			= "for MS SQL select all those rows with resouceclassname greater " + 
				"than 450 in size";
	private static final String GREATER_SIZE_ORA_DB2 
			= "for Oracle /DB2 select all those rows with resouceclassname " +
				"greater than 450 in size";
	private static final String WRITE_TEMP_TABLE_REPOSRESOURCEPOOL 
			= "insert into temp table of reposresourcepool";								
	private static final String RETRIEVE_TEMP_TABLE_REPOSRESOURCEPOOL 
			= "retrieve from temp table of reposresourcepool";
	private static final String WRITE_TABLE_REPOSRESOURCEPOOL 
			= "insert into table of reposresourcepool";

	protected String greaterSizeSql;
	protected String greterSizeOraDb2;
	protected String writeTempTableReposResourcePool;
	protected String retrieveTempTableReposResourcePool;
	protected String writeTableReposResourcePool;
												
	/**
	 * Constructs an empty ResourcePoolAllocation object.
	 */
	public ReposResourcePoolAllocation()
	{
		initAccessors();
		initSpecialAccessors();
	}

	/**
	 * Constructor for ReposResourcePoolAllocation.
	 *
	 * @param msgPrefix the message to prepend to exception messages
	 */
	public ReposResourcePoolAllocation(String msgPrefix)
	{
		setReposObjType(REPOS_RESOURCE_POOL_ALLOCATION);

		this.msgPrefix = msgPrefix;
		initAccessors();
		initSpecialAccessors();
	}

	/**
	 * The copy constructor - generates a copy of the supplied
	 * ResourcePoolAllocation.
	 *
	 */
	public ReposResourcePoolAllocation(ReposResourcePoolAllocation _r)
	{
		// Delegating to the field constructor marks the copy as new. The source's flag is restored
		// right after, so a copy of a stored entry is updated rather than inserted again.
		this(_r.resourceName,
			 _r.ownerName,
			 _r.ownerType,
			 _r.resourceClassName,
			 _r.minAllocValue,
			 _r.maxAllocValue);
		isNewObject = _r.getIsNewObject();
	}

	/**
	 * Constructor for a new ResourcePoolAllocation entry.
	 * 
	 */
	public ReposResourcePoolAllocation(String  _resourceName,
									   String  _ownerName,
									   String  _ownerType,
									   String  _resourceClassName,
									   int _minAllocValue,
									   int _maxAllocValue)
	{
		if (isTraceEnabled(5))
		{
			printTrace("Resource Pool Allocation entry " + _resourceName + "," +
									_minAllocValue + "," + _maxAllocValue  +
									" for owner " + _ownerName + ", " +
									_ownerType + " created");
		}
		setReposObjType(REPOS_RESOURCE_POOL_ALLOCATION);

		// New entries are inserted by update() rather than updated.
		isNewObject = true;
		// The entity name is the four key fields joined with no separator. For example, "R1",
		// "O1", "T" and "C" give "R1O1TC".
		setEntityName(_resourceName + _ownerName + 
					  _ownerType + _resourceClassName);
		resourceName	   	  = _resourceName;
		ownerName	   		  = _ownerName;
		ownerType			  = _ownerType;
		resourceClassName  	  = _resourceClassName;
		minAllocValue	   	  = _minAllocValue;
		maxAllocValue	   	  = _maxAllocValue;
		initAccessors();
		initSpecialAccessors();
	}

	/**
	 * Convert vector to ReposResourcePoolAllocation object
	 * @param fromVector
	 * @exception RepositoryException
	 */
	public ReposResourcePoolAllocation(CxVector fromVector) 
		throws RepositoryException
	{
		setReposObjType(REPOS_RESOURCE_POOL_ALLOCATION);

		initAccessors();
		initSpecialAccessors();
		// isNewObject keeps its default of false, so an entry read from the repository is updated,
		// not inserted, by update().
		mapFromVector(fromVector);
	}	

	/**
	 * Initializes the accessors for ReposResourcePoolAllocation instances.
	 */
	public final void initAccessors()
	{
		myTableName = MY_TABLE_NAME;
		RETRIEVE = "Resource Pool Allocation Retrieve";
		PREDICATE_RETRIEVE = "Resource Pool Alocation PredRetrieve";
		RETRIEVE_ACCESSOR = "select * from " + MY_TABLE_NAME;

		// This matches three keys but not resourceClassName, so one call can return one entry per
		// resource class. Parameters are bound as resourceName, ownerName, ownerType.
		RETRIEVE_ACCESSOR_WITH_PREDICATE = "select * from " + 
			MY_TABLE_NAME + " where resourceName = ? and ownerName = " +
			"? and ownerType = ?";

		// Only the two allocation values are writable. The other four columns form the row key in
		// both update and delete, and parameters must be bound in the order shown.
		updateQuery = "update " + MY_TABLE_NAME + 
			" set minAllocValue = ? , " +
			"maxAllocValue = ? " + 
			" where resourceName = ? " +
			" and ownerName = ? and ownerType = ? and resourceClassName = ? ";

		// The positional insert relies on createSchema's column order, which mapToVector follows.
		writeQuery = "insert into " + MY_TABLE_NAME +
			" values (?, ?, ?, ?, ?, ?)";

		deleteQuery = "delete from " + MY_TABLE_NAME +
			" where resourceName = ? " +
			" and ownerName = ? and ownerType = ? and resourceClassName = ? ";
	}
	
	/**
	 * The initSpecialAccessors method sets the accessors
	 * needed by the upgrade of this table. It is called by the
	 * constructors.
	 */
	public void initSpecialAccessors() 
	{
		//Used for MS SQL table only. Select those rows where the resourceclassname column is
		//longer than 450
		greaterSizeSql = "select * from " + MY_TABLE_NAME + " where len(resourceClassName) >" +
						 " 450";
		
		//Used for Oracle / DB2 table. Select those rows where the resourceclassname column is
		//longer than 450						
		greterSizeOraDb2 = "select * from " + MY_TABLE_NAME + " where " +
						   "length(resourceClassName) > 450";
		
		//Insert into the resource pool allocation table
		writeTableReposResourcePool = "insert into " + MY_TABLE_NAME +
									  " values (?, ?, ?, ?, ?, ?)";
									  
		//Insert into the temp table
		writeTempTableReposResourcePool = "insert into CxPoolAlloc_Temp" + 
			 		   				  " values (?, ?, ?, ?, ?, ?)";
									  
		//Retrieve everything from the temp table
		retrieveTempTableReposResourcePool = "select " + 
			"resourceName , ownerName ,ownerType ,resourceClassName ," +
			"minAllocValue ,maxAllocValue" +
			" from CxPoolAlloc_Temp";	
	}

	/**
	 * Registers the special accessors of this table on the given session.
	 */
	public void registerSpecialAccessors(PersistentSession ps) 
		throws RepositoryException 
	{
		try
		{
			// The registered names are the keys later passed to doService. The SQL comes from
			// initSpecialAccessors, which every constructor runs before this can be called on the
			// instance.
			ps.registerAccessor(GREATER_SIZE_SQL, greaterSizeSql);				
			ps.registerAccessor(GREATER_SIZE_ORA_DB2, greterSizeOraDb2);
	    	ps.registerAccessor(WRITE_TEMP_TABLE_REPOSRESOURCEPOOL, 
	    						writeTempTableReposResourcePool);				
		    ps.registerAccessor(RETRIEVE_TEMP_TABLE_REPOSRESOURCEPOOL, 
		    					retrieveTempTableReposResourcePool);
		    ps.registerAccessor(WRITE_TABLE_REPOSRESOURCEPOOL, 
		    					writeTableReposResourcePool);
		}
		catch (PersistentSessionException e)
		{
			CxVector errorParms = new CxVector(2);
			errorParms.addElement("ReposResourcePoolAllocation");
			errorParms.addElement(e.getMessage());
			// Any registration failure is reported as 2004, naming this class.
			throw new RepositoryException (msg.generateMsg(2004, 
														   7, 
														   errorParms));
		}//catch if accessors don't register
	}//registerSpecialAccessors			  

	/**
	 * Creates the table necessary to store ReposResourcePoolAllocation
	 * objects.
	 */
	public final void createSchema(PersistentSession ps) 
		throws RepositoryException
	{
		if (isTraceEnabled(6))
		{
			printTrace("Creating schema for table " + MY_TABLE_NAME);
		}
		try
		{
			// Column widths here must match the temp table and the rebuilt table in upgrade(). The
			// 450 limit on resourceClassName is what upgrade() checks before rebuilding.
			if (getConfiguredDbms() == REPOS_DB_SQL_SERVER)
			{
				// NVARCHAR supports Unicode
				ps.executeImmediate("create table " + MY_TABLE_NAME + 
					" (resourceName nvarchar(160" +
					")not null, ownerName nvarchar(160" +
					") not null, ownerType " +
					"nvarchar(80" + 
					") not null, resourceClassName nvarchar(450" +
					") not null, minAllocValue " +
					"integer not null, maxAllocValue integer not null)");
			}
			else
			{
				ps.executeImmediate("create table " + MY_TABLE_NAME + 
					" (resourceName varchar(160" + 
					")not null, ownerName varchar(160" + 
					") not null, ownerType " +
					"varchar(80" + 
					") not null, resourceClassName varchar(450" +
					") not null, minAllocValue " +
					"integer not null, maxAllocValue integer not null)");
			}
			// Recording the current version lets upgrade() skip the rebuild for a freshly created
			// table.
			insertVersion(ps, MY_TABLE_NAME, REPOSITORY_VERSION_NUMBER);
		}
		catch (InterchangeExceptions e)
		{
			throw new RepositoryException(msg.generateMsg(2006, 
														  7, 
														  e.getMessage()));
		}
	}
		
		/**
		 * Used to upgrade the resource pool allocation table. 
		 * For versions before 4.1.1, during upgrade,
		 *     copy table to a temp table,
		 *     drop the table
		 * 	   recreate it from the schema
		 *     copy back the tuples from the temp table to the newly created 
		 *     table
		 *     drop the temp table
		 * Then the version number is set to the current one.
		 */
		public void upgrade() throws RepositoryException
		{
			PersistentSession	 ps = null;
	
			ReposVersion		  version = new ReposVersion();
			
			version = version.retrieve(MY_TABLE_NAME);
			
			CxVersion verStr = version.getVersion();
			
			String				  dbmsUserID	= null;
	
			try
			{
				ps = getConnection();
				/* the table is only rebuilt if the repository is not
				* yet at the current version. */
				if (verStr.compareTo(REPOSITORY_VERSION_NUMBER) < 0)
				{
					// Only repositories older than 4.1.1 are rebuilt. One between 4.1.1 and the
					// current version only has its version number raised below.
					if (verStr.compareTo("4.1.1") < 0)
					{
					// If a transaction is already open it is reused, and the commit below then
					// commits it as well.
					if (!ps.inTransaction())
					{
						// Begin database transaction for upgrade.
						ps.beginWork();
					}
							
					ResultSet	  			 currentResultSet	= null;
	
						int						 count 			= 0;
					
						String				 errorParms		= " ";
					 
						// Rows whose resourceClassName is longer than 450 characters are counted
						// before anything is created or dropped. Both the temp table and the
						// rebuilt table cap that column at 450, so such rows could not be copied
						// once the original table is gone. The length function differs by DBMS,
						// which is why there are two accessors.
						if (getConfiguredDbms() == REPOS_DB_SQL_SERVER 
						|| getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE) 
						{
	
						ps.doService(GREATER_SIZE_SQL);
		   
						currentResultSet = ps.getResultSet();
						   
						while (currentResultSet.next())
						{
							errorParms = errorParms + " " + 
						currentResultSet.getString("resourceName");
							count = count + 1;				   					  
						}																								
					}
		
					else
					{
		       				
							ps.doService(GREATER_SIZE_ORA_DB2);
		   
							currentResultSet = ps.getResultSet();
				   
							while (currentResultSet.next())
							{
								errorParms = errorParms + " " + 
					 currentResultSet.getString("resourceName");
								count = count + 1;				   					  
							}													
					}										   
					
					// Any overlong row aborts the upgrade with message 2260, which lists each
					// resourceName. For example, rows "A" and "B" give a count of 2 and errorParms
					// "  A B". The table and its version number are left unchanged.
					if (count > 0)
					{		   	   
						throw (new RepositoryException(msg.generateMsg(2260,
					    7, 
					    MY_TABLE_NAME, 
					    "following" + " " + count + " "+ 
						"tuples with resourceName" +
						errorParms + " " + 
						"have resourceClassName more than 450 characters. As this is "+
						"not supported in the current version, this table can't be upgraded")));						   
					}//if rows too long for the new schema exist
									
					//****************************************************************
					//Start upgrade, the first thing to do is copy the table into a temp
					//table
					
				/*
				 * Create the temp table CxPoolAlloc_Temp.
			   	 * This table looks exactly like the table created by
			   	 * createSchema
			   	 */
				if (getConfiguredDbms() == REPOS_DB_SQL_SERVER)
				{
					// The temp table mirrors createSchema column for column. The copy writes
					// positional values and reads them back by column name.
					ps.executeImmediate("create table " + 
						"CxPoolAlloc_Temp" + " (resourceName " +
						"nvarchar(160" + 
						")not null, ownerName nvarchar(160" +
						") not null, ownerType nvarchar(80" +
						") not null, resourceClassName nvarchar(450" +
						") not null, minAllocValue integer not null, " +
						"maxAllocValue integer not null)");
				}
				else
				{
					ps.executeImmediate("create table " + 
						"CxPoolAlloc_Temp" + " (resourceName varchar(160" +
						")not null, ownerName varchar(160" +
						") not null, ownerType varchar(80" +
						") not null, resourceClassName varchar(450" +
						") not null, minAllocValue integer not null, " +
						"maxAllocValue integer not null)");
				}
				/*
				 * Now that the temp table has been created,
				 * Copy the contents of the resource pool allocation table
				 * to the temp table
				 */	
				copyReposResourcePoolAllocationTable(MY_TABLE_NAME, 
												   "CxPoolAlloc_Temp", 
												   ps);
			
				/*
				 * drop the resource pool allocation table,
				 * recreate it, and repopulate it with the 
				 * contents of the temp table
				 */
				ps.executeImmediate(" drop table " + MY_TABLE_NAME);
			
				// The recreated table must keep the same column order and widths as the temp
				// table, because rows are copied back with positional inserts.
				if (getConfiguredDbms() == REPOS_DB_SQL_SERVER)
				{
					ps.executeImmediate("create table " + MY_TABLE_NAME + 
						" (resourceName nvarchar(160" +
						")not null, ownerName nvarchar(160" +
						") not null, ownerType nvarchar(80" +
						") not null, resourceClassName nvarchar(450" +
						") not null, minAllocValue integer not null, " +
						"maxAllocValue integer not null)");
				}
				else
				{
					ps.executeImmediate("create table " + MY_TABLE_NAME + 
						" (resourceName varchar(160" +
						")not null, ownerName varchar(160" +
						") not null, ownerType varchar(80" +
						") not null, resourceClassName varchar(450" +
						") not null, minAllocValue integer not null, " +
						"maxAllocValue integer not null)");				
				}
				
				copyReposResourcePoolAllocationTable("CxPoolAlloc_Temp", 
													   MY_TABLE_NAME, 
													   ps);
					
				ps.executeImmediate(" drop table " + 
									  "CxPoolAlloc_Temp");
				
					} //if (verStr.compareTo("4.1.1") < 0) ..	
				} // if repository is not at current version number
						
				// Update repository version number to current.
				version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
							
				// The version is raised to current on every successful call, even when no rebuild
				// ran, so a second call skips the rebuild.
				version.update(ps);					
				// A commit happens only if a transaction is open; outside a rebuild, none is begun
				// here.
				if (ps.inTransaction())
				{
					ps.commit();
				}
			}
			catch (InterchangeExceptions ver)
			{
				// InterchangeExceptions keep their own exception object. Any other failure,
				// including errors from reading the result set, becomes message 2135.
				throw new RepositoryException(ver.getExceptionObject());
			}
			catch (Exception e)
			{
				CxVector errorParms = new CxVector(4);
				errorParms.addElement(e.getMessage());
				throw new RepositoryException(msg.generateMsg(2135, 
														  	  6, 
														  	  errorParms));
			}
			finally
			{
				if (ps != null)
				{
					// The session is released on every path, including the 2260 abort.
					ps.release();
					ps = null;
				}	
			}// finally
		} //upgrade method

	/**
	 *   Copies the contents of the first table (names passed in parameters)
	 *   into the second table. This is required by upgrade().
	 *   @param  fromTable
	 *   @param  toTable
	 *   @param  ps
	 */
	public void copyReposResourcePoolAllocationTable(String fromTable, 
												   String toTable,
												   PersistentSession ps) 
		throws RepositoryException
	{
		ResultSet				  currentResultSet = 	null;
		CxVector 	parmsTo 					= null;
	
		// setup for RETRIEVE
		String			resourceName;
		String			ownerName;
		String			ownerType;
		String			resourceClassName;
		int				minAllocValue       = 0;
		int				maxAllocValue      	= 0;
	
		try
		{	
			// Only MY_TABLE_NAME and CxPoolAlloc_Temp are recognised as table names. The real
			// table is read with RETRIEVE and the temp table with its special accessor.
			if (fromTable.equals(MY_TABLE_NAME))
			{
		   		ps.doService(RETRIEVE);
			}
	   		else if (fromTable.equals("CxPoolAlloc_Temp"))
	   		{
	  			parmsTo = new CxVector();
				ps.doService(RETRIEVE_TEMP_TABLE_REPOSRESOURCEPOOL, parmsTo);
			}
				  
			currentResultSet = ps.getResultSet();

			while (currentResultSet.next())
			{
						
				resourceName       = currentResultSet.getString("resourceName");
				ownerName         = currentResultSet.getString("ownerName");
				ownerType        = currentResultSet.getString("ownerType");
				resourceClassName  = currentResultSet.getString("resourceClassName");
				minAllocValue      = currentResultSet.getInt("minAllocValue");
				maxAllocValue      = currentResultSet.getInt("maxAllocValue");
									
				CxVector	parmsFrom = new CxVector();
			
				parmsFrom.addElement(resourceName);
				parmsFrom.addElement(ownerName);
				parmsFrom.addElement(ownerType);
				parmsFrom.addElement(resourceClassName);
				// Values are added in table column order because both write accessors insert
				// positionally into six columns.
				parmsFrom.addElement(new Integer(minAllocValue));
				parmsFrom.addElement(new Integer(maxAllocValue));
																										
				// Each row is written as it is read, so copying an empty table writes nothing and
				// succeeds.
				if (toTable.equals("CxPoolAlloc_Temp"))
			 	{
	   				ps.doService(WRITE_TEMP_TABLE_REPOSRESOURCEPOOL, parmsFrom);
			 	}	 				
	   
	   			if (toTable.equals(MY_TABLE_NAME))
	   			{
	   		 		ps.doService(WRITE_TABLE_REPOSRESOURCEPOOL, parmsFrom);
	   			}
					
			} 				// currentResultSet.next()		
		}						// try
	
		catch (Exception e)
		{
			// Any failure, including a row rejected by the target table, is reported as 2006 with
			// the underlying message.
			throw new RepositoryException(msg.generateMsg(2006, 
														  7, 
														  e.getMessage()));
		}
					
	} // copy method

	
		
	/**
	 * Gets all resource pool allocations as an enumeration.
	 */
	public final Enumeration retrieve()
		throws RepositoryException
	{
		return retrieveAsAVector().elements();
	}


	/**
	 * Gets all resource pool allocations as a vector.
	 */
	public final Vector retrieveAsAVector()
		throws RepositoryException
	{
		PersistentSession	 persistentSession = null;
		ReposResourcePoolAllocation    resource;
		Vector				 retrievalVector;

		if (isTraceEnabled())
		{
			printTrace("Retrieving all resource pool allocations... ");
		}

		persistentSession = getConnection();
		try
		{
			persistentSession.doService(RETRIEVE);

			retrievalVector = new Vector();
			while (persistentSession.hasMoreElements())
			{
				// Each row arrives as a vector in column order and is decoded by mapFromVector.
				resource = new ReposResourcePoolAllocation((CxVector)persistentSession.nextElement());
				if (isTraceEnabled())
				{
					printTrace(resource.getEntityName());
				}
				retrievalVector.addElement(resource);
			}

			// The session is released here on success and in each catch below, since this method
			// has no finally.
			persistentSession.release();
			return retrievalVector;
	    }
		catch (PersistentSessionException e)
		{
			Vector errorParms = null;

			if (persistentSession != null)
			{
				persistentSession.release();
			}

			errorParms = new Vector(3);
			errorParms.addElement("");
			errorParms.addElement("all resource pool allocations");
			errorParms.addElement(e.getMessage());

			throw new RepositoryException(msg.generateMsg(2113, 
														  6, 
														  errorParms));
		}
		catch (RepositoryException e)
		{
			if (persistentSession != null)
			{
				persistentSession.release();
			}

			throw e;
		}
	    catch (Exception e)
	    {
			Vector errorParms = null;

			if (persistentSession != null)
			{
				persistentSession.release();
			}

			errorParms = new Vector(3);
			errorParms.addElement("");
			errorParms.addElement("all resource pool allocations");
			if (e instanceof InterchangeExceptions)
			{
				errorParms.addElement(e.getMessage());
			}
			else
			{
				errorParms.addElement(e.toString());
			}

			throw new RepositoryException(msg.generateMsg(2113, 
														  6, 
														  errorParms));
	    }
	}

  

	/**
	 * Gets resource pool allocations as an enumeration with predicate.
	 */
	public final Enumeration retrieve(String _resourceName,
									  String _ownerName,
									  String _ownerType)
		throws RepositoryException
	{
		return retrieveAsAVector(_resourceName,
										  _ownerName,
										  _ownerType).elements();
	}

	/**
	 * Gets resource pool allocations as a Vector with predicate.
	 */
	public final Vector retrieveAsAVector(String _resourceName,
										String _ownerName,
										String _ownerType)
		throws RepositoryException
	{
		return retrieveAsAVector(null,
								 _resourceName,
								 _ownerName,
				   				 _ownerType);
	}
	/**
	 * Gets resource pool allocations as a Vector with predicate.
	 * A session is obtained and released here if none is given.
	 */
	public final Vector retrieveAsAVector(PersistentSession persistentSession,
										String _resourceName,
										String _ownerName,
										String _ownerType)
		throws RepositoryException
	{
		ReposResourcePoolAllocation    resource;
		CxVector parm  = new CxVector(3);
		Vector				 retrievalVector;

		parm.addElement(_resourceName);
		parm.addElement(_ownerName);
		parm.addElement(_ownerType);

		if (isTraceEnabled())
		{
			printTrace("Retrieving all resource pool allocations for "+
						_resourceName + ", " +				
						_ownerName + ", " +			
						_ownerType + "... ");
		}

		// A session passed in by the caller is left open for the caller; only a session obtained
		// here is released in finally.
		boolean localPS = persistentSession == null;
		if (localPS) persistentSession = getConnection();
		try
		{
			persistentSession.doService(PREDICATE_RETRIEVE, parm);

			retrievalVector = new Vector();
			while (persistentSession.hasMoreElements())
			{
				resource = new ReposResourcePoolAllocation((CxVector)persistentSession.nextElement());
				if (isTraceEnabled())
				{
					printTrace(resource.getEntityName());
				}
				retrievalVector.addElement(resource);
			}
			return retrievalVector;
	    }
		catch (PersistentSessionException e)
		{
			Vector errorParms = new Vector(3);
			errorParms.addElement("");
			errorParms.addElement("resource pool allocations for "+
							_resourceName + ", " +				
							_ownerName + ", " +					
							_ownerType + "... ");
			errorParms.addElement(e.getMessage());

			throw new RepositoryException(msg.generateMsg(2113, 
														  6, 
														  errorParms));
		}
	    catch (Exception e)
	    {
			Vector errorParms = new Vector(3);
			errorParms.addElement("");
			errorParms.addElement("resource pool allocations for "+
							_resourceName + ", " +				
							_ownerName + ", " +					
							_ownerType + "... ");
			if (e instanceof InterchangeExceptions)
			{
				errorParms.addElement(e.getMessage());
			}
			else
			{
				errorParms.addElement(e.toString());
			}

			throw new RepositoryException(msg.generateMsg(2113, 
														  6, 
														  errorParms));
	    }
		finally
		{
			if (localPS) persistentSession.release();
		}
	}


	/**
	 * This method does the work for write().  It is the "guts" of writing a 
	 * ResourcePoolAllocation to the database.
	 */
	protected final void write(PersistentSession ps) 
		throws RepositoryException
	{
		try
		{
			if (isTraceEnabled(2))
			{
				printTrace("Writing " + getEntityName() + "," 
										  + minAllocValue + "," + maxAllocValue );
			}
	
			// mapToVector yields the values in table column order, matching the positional insert.
			ps.executeImmediate(writeQuery, mapToVector());
			// This is cleared only after the insert succeeds, so a failed write leaves the entry
			// to be inserted again on the next update().
			isNewObject = false;
		}
		catch (InterchangeExceptions e)
		{
			Vector errorParms = new Vector(4);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement("resource pool allocation entry:");
			errorParms.addElement(getEntityName());
			errorParms.addElement(e.getMessage());

			throw new RepositoryException(msg.generateMsg(2118, 
														  6, 
														  errorParms));
	    }
	}

	/**
	 * Writes the object if it is new, otherwise updates the
	 * resource pool allocation values if they changed.
	 */
	public final void update(PersistentSession ps)
		throws RepositoryException
	{
		Vector			   parms;

		if (isNewObject)
		{
			write(ps);
			return;
		}

		// In this class dirty is set only by the two allocation setters, so an unchanged stored
		// entry issues no SQL.
		if (!dirty)
		{
			return;
		}

		if (isTraceEnabled(3))
		{
			printTrace("Updating " + getEntityName() + "," + 
			maxAllocValue + ", " +
			minAllocValue);
		}

		parms = new Vector(4);

		// The order must follow updateQuery: the two values first, then the four key columns.
		parms.addElement(new Integer(minAllocValue));
		parms.addElement(new Integer(maxAllocValue));
		parms.addElement(resourceName);
		parms.addElement(ownerName);
		parms.addElement(ownerType);
		parms.addElement(resourceClassName);
		try
		{
			ps.executeImmediate(updateQuery, parms);
			// Zero rows updated means no row has this key. The session's transaction is rolled
			// back and 2114 is raised; if the rollback itself fails, 2003 is raised instead.
			if (ps.getUpdateCount() <= 0)
			{
				try
				{
					Vector errorParms;

					errorParms = new Vector(4);

					ps.rollback();

					errorParms.addElement(msgPrefix + ": ");
					errorParms.addElement("resource pool allocation entry:");
					errorParms.addElement(getEntityName());

					throw new RepositoryException(msg.generateMsg(2114, 
																  6, 
																  errorParms));
				}
				catch (PersistentSessionException e)
				{
					Vector errorParms = new Vector(1);

					errorParms.addElement(e.getMessage());

					throw new RepositoryException(msg.generateMsg(2003, 
																  7, 
																  errorParms));
				}
			}
		}
		catch (RepositoryException e)
		{
			// This is rethrown unchanged so the 2114 or 2003 message keeps its own code.
			throw e;
		}
		catch (InterchangeExceptions e)
		{
			Vector errorParms = new Vector(4);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement("resource pool allocation entry:");
			errorParms.addElement(getEntityName());
			errorParms.addElement(e.getMessage());

			throw new RepositoryException(msg.generateMsg(2116, 
														  6, 
														  errorParms));
		}
	}

   /**
	* Deletes a single resourceAllocation from the resource pool allocation
	* repository
	*/
	public void delete(PersistentSession ps) 
		throws RepositoryException
	{
		Vector parms    = new Vector(3);

		// These four key values bind deleteQuery in the order it names them.
		parms.addElement(resourceName);
		parms.addElement(ownerName);
		parms.addElement(ownerType);
		parms.addElement(resourceClassName);
				  
		try
		{
			if (isTraceEnabled(4))
			{
				printTrace("Deleting " + getEntityName() + 
									"," + minAllocValue  + "," + maxAllocValue);
			}
			ps.executeImmediate(deleteQuery, parms);
			// Deleting an entry that does not exist is an error (2136). Unlike update(), no
			// rollback is done here.
			if (ps.getUpdateCount() <= 0)
			{
				Vector	errorParms	= new Vector(4);

				errorParms.addElement(msgPrefix + ": ");
				errorParms.addElement("resource pool allocation entry:");
				errorParms.addElement(getEntityName());

				throw new RepositoryException(msg.generateMsg(2136, 
															  6, 
															  errorParms));
			}
		}
		catch (InterchangeExceptions e)
		{
			Vector errorParms = new Vector(5);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement("resource pool allocation entry:");
			errorParms.addElement(getEntityName());
			errorParms.addElement(e.getMessage());

			throw new RepositoryException(msg.generateMsg(2117, 
														  6, 
														  errorParms));
		}
	}	// delete method
	
	/**
	 * This method deletes all resourcePoolAllocation entries at once
	 * with a single statement.
	 */
	public void deleteAll(PersistentSession ps) 
		throws RepositoryException
	{
		try
		{
			if (isTraceEnabled(4))
			{
				printTrace("Deleting all resource pool allocations.");
			}
			// There is no row count check, so clearing an empty table succeeds.
			ps.executeImmediate("delete from " + MY_TABLE_NAME);
		}
		catch (InterchangeExceptions e)
		{
			throw new RepositoryException(msg.generateMsg(2117, 
														  6, 
														  "resource pool allocation entry",
														  e.getMessage()));
		}
	}	// deleteAll method

	/**
	 * mapFromVector - translates values from a vector to a specialized object
	 */
	public final void mapFromVector(CxVector fromVector) 
		throws RepositoryException
	{
		int currIndex = 0;

		try
		{
			// Element order must match mapToVector and the table's column order.
			resourceName	= (String)fromVector.elementAt(currIndex++);
			ownerName		= (String)fromVector.elementAt(currIndex++);
			ownerType		= (String)fromVector.elementAt(currIndex++);
			resourceClassName	= (String)fromVector.elementAt(currIndex++);
			// The entity name is set before the integer fields are read. A vector missing those
			// fields still yields an error message that carries the name.
			setEntityName(resourceName + ownerName + ownerType + resourceClassName);
			minAllocValue	= ((Integer)fromVector.elementAt(currIndex++)).intValue();
			maxAllocValue	= ((Integer)fromVector.elementAt(currIndex++)).intValue();
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			Vector errorParms = new Vector(1);
			errorParms.addElement(msgPrefix + ": ");
			if (getEntityName() != null)
			{
				errorParms.addElement(getEntityName());
			}
			else
			{
				errorParms.addElement("ReposResourcePoolAllocation");
			}

			// If a string field is missing, no name has been set yet and the class name is
			// reported instead.
			throw new RepositoryException(msg.generateMsg(2002, 
														  7, 
														  errorParms));
		}
	}

	/**
	 * mapToVector - translates values from a ResourcePoolAllocation to a 
	 * vector.
	 */
	public final CxVector mapToVector() throws RepositoryException
	{
		CxVector toVector = new CxVector(6);

		toVector.addElement(resourceName);
		toVector.addElement(ownerName);
		toVector.addElement(ownerType);
		toVector.addElement(resourceClassName);
		toVector.addElement(new Integer(minAllocValue));
		toVector.addElement(new Integer(maxAllocValue));

		return toVector;
	}

	/*
	 * The following get methods get resource pool allocations elements
	 */
	public final String getResourceName()
	{
	return resourceName;
	}

	public final String getOwnerName()
	{
	return ownerName;
	}

	public final String getOwnerType()
	{
	return ownerType;
	}

	public final String getResourceClassName()
	{
	return resourceClassName;
	}

	public int getMinAllocValue()
	{
		return minAllocValue;
	}

	public int getMaxAllocValue()
	{
		return maxAllocValue;
	}

   public void setMinAllocValue(int _minAllocValue)
   {
	   this.minAllocValue = _minAllocValue;
	   // Marking the entry dirty is what makes update() issue the SQL for a stored entry.
	   dirty = true;
   }

   public void setMaxAllocValue(int _maxAllocValue)
   {
	   this.maxAllocValue = _maxAllocValue;
	   dirty = true;
   }
   
	public final boolean getIsNewObject()
	{
		return isNewObject;
	}

	public final void setIsNewObject(boolean isNewObject_)
	{
		isNewObject = isNewObject_;
	}
}
