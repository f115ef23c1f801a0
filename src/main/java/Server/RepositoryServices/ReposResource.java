/*
 * Stores one resource row, keyed by resource name, owner name and owner type, with an integer
 * value, a status and a set of resource pool allocations. Constructors build the SQL text that the
 * persistent session runs by name. The same five-column order is shared by the create table
 * statement, by mapToVector for inserts and by mapFromVector for reads. createSchema and upgrade
 * build or convert the table for the configured DBMS and stamp its version row. update inserts or
 * updates depending on the isNewObject and dirty flags, and write, update and delete also act on
 * the allocations array.
 */
package Server.RepositoryServices;

import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.ResourceManagement.ResourceAllocationInfo;
import PrineVel.ResourceManagement.ResourceInfo;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Instances serve both as row objects and as query helpers: the static owner lookups create a
 * blank instance only to run its owner query.
 */
public class ReposResource extends RepositoryEntity
{
    private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";
    /**
     * Service name and SQL for reading only the value column of one keyed row.
     * registerSpecialAccessors binds the name to the SQL so that doService can use it.
     */
    private String RESOURCE_VALUE_RETRIEVAL;
    private String RESOURCE_VALUE_RETRIEVAL_ACCESSOR;
    /**
     * Service name and SQL for reading every row of one owner name and owner type, whatever the
     * resource name.
     */
    private String RESOURCES_FOR_OWNER_RETRIEVAL;
    private String RESOURCES_FOR_OWNER_RETRIEVAL_ACCESSOR;

    /**
     * resourceName, ownerName and ownerType form the key; the unique index covers them in this
     * order, so two rows may share a resource name only under different owners.
     */
    private String      resourceName;
    private String      ownerName;
    private String      ownerType; //varchar(80);
    /**
     * Written by both the insert and the update. status is written only by the insert, because
     * updateQuery sets the value column alone.
     */
    private int         resourceValue;
    private int         status;

    /**
     * Stays false for the blank and row-built constructors and is set to true by the key
     * constructor. It is cleared by a successful write, by exists finding the row, and by
     * retrieveValue.
     */
    private boolean     isNewObject;
    /**
     * createSchema and upgrade store this in the version table, and upgrade compares the stored
     * version against it to decide whether conversion runs.
     */
    private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";

    private static final String MY_TABLE_NAME = "CxReposResources";
    /**
     * Unique index over the three key columns; upgrade drops it and recreates it under this name.
     */
    private static final String MY_IDX_NAME = "ResourceIndex";

    /**
     * Null until setResourcePoolAllocations stores a validated array or delete loads the stored
     * allocations; write and update skip allocations while it is null.
     */
    private ReposResourcePoolAllocation[] allocArray;

    /**
     * Blank instance with no key fields, used by the retrieval methods and the static lookups;
     * isNewObject stays false.
     */
    public ReposResource()
    {
        super();

        setReposObjType(REPOS_RESOURCE);
            // Set up the accessors for this object
        initAccessors();
        // initSpecialAccessors builds its SQL from myTableName, which initAccessors sets, so the
        // two calls must run in this order in every constructor.
        initSpecialAccessors();
    }

    public ReposResource(String msgPrefix)
    {
        super();

        setReposObjType(REPOS_RESOURCE);
            // Becomes the first message parameter in errors raised by write, update, delete and
            // mapFromVector.
            this.msgPrefix = msgPrefix;
            // Set up the accessors for this object
        initAccessors();
        initSpecialAccessors();
    }

    /**
     * Delegates with value 0. validateResourceAllocations skips the positive-maximum and sum
     * checks for a value of 0 or 1.
     */
    public ReposResource(String _resourceName, String _ownerName, String _ownerType)
    {
        this(_resourceName, _ownerName, _ownerType, 0);
    }

    public ReposResource(String _resourceName, String _ownerName, String _ownerType, int _resourceValue)
    {
        super();

        setReposObjType(REPOS_RESOURCE);
        // A row built from its key is treated as not yet stored, so the first update call inserts
        // it.
        isNewObject = true;
        setEntityName(_resourceName);
        resourceName = _resourceName;
        ownerName = _ownerName;
        ownerType = _ownerType;
        resourceValue = _resourceValue;
                // Set up the accessors for this object
        initAccessors();
        initSpecialAccessors();

        if (isTraceEnabled(5))
            printTrace("Resource " + resourceName + "," + resourceValue + " for owner " + ownerName + ", " + ownerType +
                            " constructed");
    }

    public ReposResource(CxVector fromVector) throws RepositoryException
    {
        super();

        setReposObjType(REPOS_RESOURCE);
        // Set up the accessors for this object
        initAccessors();
        initSpecialAccessors();
        // Fills every field from a query row in table column order. isNewObject stays false, so
        // update issues an UPDATE for this object.
        mapFromVector(fromVector);
    }

    /**
     * Sets the table name, the names of the two retrieve services and their SQL, and the insert,
     * update and delete statements. Every key predicate binds resourceName, ownerName and
     * ownerType in that order.
     */
    public final void initAccessors()
    {
            myTableName = MY_TABLE_NAME;
        RETRIEVE= "Resources Retrieve";
        PREDICATE_RETRIEVE= "Resources PredRetrieve";

        RETRIEVE_ACCESSOR = "select * from " + myTableName;

        RETRIEVE_ACCESSOR_WITH_PREDICATE = "select * from " + myTableName +
                    " where resourceName = ? and ownerName = ? and ownerType = ?";

        // Parameters are the new value followed by the key triple, matching the order update
        // builds.
        updateQuery = "update " + myTableName + " set value = ? " +
                      " where resourceName = ? and ownerName = ? and ownerType = ? ";

        // The five placeholders are filled positionally from mapToVector, so that order must match
        // the column order in createSchema.
        writeQuery = "insert into " + myTableName + " values (?, ?, ?, ?, ?)";

        deleteQuery = "delete from " + myTableName + " where resourceName = ? and ownerName = ? and ownerType = ? ";
    }

    public void initSpecialAccessors()
    {
        RESOURCE_VALUE_RETRIEVAL= "Resource Value Retrieval";
        RESOURCE_VALUE_RETRIEVAL_ACCESSOR = "select value from " + myTableName +
                        " where resourceName = ? and ownerName = ? and ownerType = ? ";

        RESOURCES_FOR_OWNER_RETRIEVAL= "Resources For Owner Retrieval";
        RESOURCES_FOR_OWNER_RETRIEVAL_ACCESSOR = "select * from "  + myTableName +
                        " where ownerName = ? and ownerType = ? ";

    }

    /**
     * Registers the value and owner queries on the given session so that doService can refer to
     * them by name. Session failures are rewrapped with their exception object.
     */
    public void registerSpecialAccessors(PersistentSession ps) throws RepositoryException
    {
        try
        {
            ps.registerAccessor(RESOURCE_VALUE_RETRIEVAL, RESOURCE_VALUE_RETRIEVAL_ACCESSOR);
            ps.registerAccessor(RESOURCES_FOR_OWNER_RETRIEVAL, RESOURCES_FOR_OWNER_RETRIEVAL_ACCESSOR);
        }
        catch (PersistentSessionException e)
        {
            throw new RepositoryException(e.getExceptionObject());
        }

    }

    /**
     * Creates the table and its unique key index for the configured DBMS, then records the current
     * version for the table.
     */
    public final void createSchema(PersistentSession ps) throws RepositoryException
    {
        if (isTraceEnabled(6))
            printTrace("Creating schema for table " + myTableName);

        try
        {
            // SQL Server gets nvarchar columns; every other DBMS gets varchar columns of the same
            // lengths. upgrade converts older SQL Server and SQL Anywhere tables to the nvarchar
            // types.
            if (getConfiguredDbms() == REPOS_DB_SQL_SERVER)
                ps.executeImmediate("create table " + myTableName + "  (" +
                            "resourceName nvarchar(160) not null, " +
                            "ownerName nvarchar(160) not null, " +
                            "ownerType nvarchar(80) not null, " +
                            "value integer not null, "	+
                            "status integer not null)" );
            else
                ps.executeImmediate("create table " + myTableName + "  (" +
                            "resourceName varchar(160) not null, " +
                            "ownerName varchar(160) not null, " +
                            "ownerType varchar(80) not null, " +
                            "value integer not null, "	+
                            "status integer not null)" );

            // Each supported DBMS gets its own unique index syntax over the key triple; every
            // branch but Oracle's asks for clustering.
            if (getConfiguredDbms() == REPOS_DB_SQL_SERVER )
            {
                ps.executeImmediate("create unique clustered index " + MY_IDX_NAME + " on " + myTableName +
                            "(resourceName, ownerName, ownerType)");
            }
            else if (getConfiguredDbms() == REPOS_DB_ORACLE )
            {
                ps.executeImmediate("create unique index " + MY_IDX_NAME + " on " + myTableName +
                            "(resourceName, ownerName, ownerType)");
            }
            else if (getConfiguredDbms() == REPOS_DB_INFORMIX )
            {
                ps.executeImmediate("create unique cluster index " + MY_IDX_NAME + " on " + myTableName +
                            "(resourceName, ownerName, ownerType)");
            }
            else if (getConfiguredDbms() == REPOS_DB_DB2 )
            {
                ps.executeImmediate("create unique index " + MY_IDX_NAME + " on " + myTableName +
                            "(resourceName, ownerName, ownerType) cluster allow reverse scans");
            }
            else
            {
                // The table was already created above, so for an unlisted DBMS the table exists
                // but has no index and no version row.
                throw new RepositoryException(msg.generateMsg(2139,
                            6));
            }

               // Insert the version information for this table
            insertVersion(ps, MY_TABLE_NAME, REPOSITORY_VERSION_NUMBER);
        }
        catch (InterchangeExceptions e)
        {
                // Any interchange failure, from table creation through the version insert, is
                // reported with the same message code.
                throw new RepositoryException(msg.generateMsg(2006,
                                    7, e.getMessage()));
        }
    }

    	/**
    	 * Converts an existing table from the version stored for it up to the current one, then
    	 * restamps the version. The version is read before the connection is taken and outside the
    	 * try, so a failure there propagates as thrown.
    	 */
    	public void upgrade()
    		throws RepositoryException
    	{
            PersistentSession 	ps = null;

            ReposVersion	version = new ReposVersion();

           //Retrieve the version number for CxReposResources table.
            version = version.retrieve(MY_TABLE_NAME);
            CxVersion					verStr = version.getVersion();

    		try {
    			ps = getConnection();
    			//Convert the data of older repositories to the current format.
                if(verStr.compareTo(REPOSITORY_VERSION_NUMBER) < 0)
    			{
    			    // Example: a stored version below 4.1.0 on Oracle or DB2 widens both name
    			    // columns to varchar(160). On SQL Server, SQL Anywhere or Informix nothing
    			    // changes here, and any other DBMS throws before the version is restamped.
    			    if(verStr.compareTo("4.1.0") < 0) //convert only if existing repository is below 4.1.0
                    {
        				if (getConfiguredDbms() == REPOS_DB_ORACLE )
        				{
        						String		alterTableString = "alter table " + MY_TABLE_NAME + " modify resourceName varchar(160)";

        						ps.executeImmediate(alterTableString);

        						alterTableString = "alter table " + MY_TABLE_NAME + " modify ownerName varchar(160)";

        						ps.executeImmediate(alterTableString);

        				} else if (getConfiguredDbms() == REPOS_DB_SQL_SERVER ||
    			    			getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE ||
    			    	 		getConfiguredDbms() == REPOS_DB_INFORMIX ) {
    			    		//Do nothing
    			    	 } else
    					if (getConfiguredDbms() == REPOS_DB_DB2 )
    					  {
    											String		alterTableString = "alter table " + MY_TABLE_NAME + " alter resourceName set data type varchar(160)";

    											ps.executeImmediate(alterTableString);

    											alterTableString = "alter table " + MY_TABLE_NAME + " alter ownerName set data type varchar(160)";

    											ps.executeImmediate(alterTableString);

    					  }
    			    	 else
    					 {
    						throw new RepositoryException(
    										msg.generateMsg(2006,
                    						7, MY_TABLE_NAME));
    					 }
                    }//if(verStr.compareTo("4.1.0") < 0)

    			    // Runs for any stored version below 4.1.1 on SQL Server or SQL Anywhere,
    			    // including versions that the block above also handled. For example, 4.1.0 on
    			    // SQL Server skips the block above and runs this one, while 4.1.0 on Oracle
    			    // runs neither and is only restamped.
    			    if(verStr.compareTo("4.1.1") < 0 //only if existing repository is below 4.1.1
    			        && (getConfiguredDbms() == REPOS_DB_SQL_SERVER ||
    			            getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE)) {

	                	// Start the transaction if it's not going already
	                	if (!ps.inTransaction())
	                    	ps.beginWork();

    			        String dropIndex = null;
    			        String alterTableString = null;

    	                // Drop any existing index on the repository named ResourceIndex
                        if (ps.existsIndex(null, "CxReposResources", MY_IDX_NAME)) {
    	                    // The index covers the columns about to be altered, so it is dropped
    	                    // first and recreated once all three columns are altered.
    	                    dropIndex = "Drop Index CxReposResources." + MY_IDX_NAME;
    	                    ps.executeImmediate(dropIndex);
                        }

    	            	// NOT NULL is repeated because ALTER COLUMN redeclares the column's
    	            	// nullability together with its type.
    	            	alterTableString = "alter table CxReposResources alter column resourceName nvarchar(160) not null";

    	            	ps.executeImmediate(alterTableString);

    	            	alterTableString = "alter table CxReposResources alter column ownerName nvarchar(160) not null";

    	            	ps.executeImmediate(alterTableString);

    	            	alterTableString = "alter table CxReposResources alter column ownerType nvarchar(80) not null";

    	            	ps.executeImmediate(alterTableString);

                        //Create the index only if it does not exist yet.
                        if(!ps.existsIndex(null, "CxReposResources", MY_IDX_NAME)) {
        	                //Recreate index on the repository named ResourceIndex
        	                ps.executeImmediate("create unique clustered index " + MY_IDX_NAME + " on " + myTableName +
        		    			"(resourceName, ownerName, ownerType)");
                        }
                    }//if(verStr.compareTo("4.1.1") < 0...
                }//if(verStr.compareTo(REPOSITORY_VERSION_NUMBER) < 0)...

				//Change the version number to 4.2.0.
				version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
				//Update.
				version.update(ps);

				// Commits any transaction left open on the session, such as the one begun for the
				// nvarchar conversion, so that the column changes and the version update are
				// committed together. The version is restamped on every call, even when it already
				// matches.
				if(ps.inTransaction()) {
					ps.commit();
				}
    		} catch (InterchangeExceptions e) {
    			  throw new RepositoryException(
    					  msg.generateMsg(2006,
    					  7, MY_TABLE_NAME));
    		} finally {
    			// The session is released whether upgrade succeeds or fails; interchange failures
    			// are reported with the table name.
    			if (ps != null) {
    				ps.release();
    				ps = null;
    			}
            }
    	}//upgrade


    /**
     * Same rows as retrieveAsAVector, returned as an enumeration over that vector.
     */
    public final Enumeration retrieve() throws RepositoryException
    {
        return retrieveAsAVector().elements();
    }

    /**
     * Opens its own connection, runs the unfiltered select and turns each row into a
     * ReposResource. An empty table gives an empty vector, and the session is released on every
     * path, including a rethrown RepositoryException.
     */
    public final Vector retrieveAsAVector() throws RepositoryException
    {
        PersistentSession persistentSession = null;

        if (isTraceEnabled())
            printTrace("Retrieving all resources... ");

        persistentSession = getConnection();
        try
        {
            persistentSession.doService(RETRIEVE);

            Vector	retrievalVector = new Vector();
            while (persistentSession.hasMoreElements())
            {
                // The row constructor throws RepositoryException for a row shorter than five
                // columns; the matching handler releases the session and rethrows it unchanged.
                ReposResource currResource = new ReposResource((CxVector)persistentSession.nextElement());

                if (isTraceEnabled())
                    printTrace(currResource.getEntityName());

                retrievalVector.addElement(currResource);
            }

            persistentSession.release();

            return retrievalVector;
        }
        catch (PersistentSessionException e)
        {
            persistentSession.release();

            Vector errorParms = new Vector(3);
            errorParms.addElement("");
            errorParms.addElement("all resources");
            errorParms.addElement(e.getMessage());

            throw new RepositoryException(msg.generateMsg(2113,
                                      6, errorParms));
        }
        catch(RepositoryException e)
        {
            persistentSession.release();
            throw(e);
        }
        catch (Exception e)
        {
            persistentSession.release();

            Vector errorParms = new Vector(3);
            errorParms.addElement("");
            errorParms.addElement("all resources");
            if (e instanceof InterchangeExceptions)
                errorParms.addElement(((InterchangeExceptions)e).getMessage());
            else
                errorParms.addElement(e.toString());

            throw new RepositoryException(msg.generateMsg(2113,
                                      6, errorParms));
        }
    }

    /**
     * Same flow as retrieveAsAVector, but filtered by owner name and owner type through the
     * registered owner query on a connection of its own.
     */
    public final Vector retrieveResourcesForOwner(String _ownerName, String _ownerType)
                throws RepositoryException
    {
        PersistentSession persistentSession = null;

        Vector errorParms = new Vector(3);
        errorParms.addElement("");
        errorParms.addElement("all resources for owner " + _ownerName + ", " + _ownerType);

        if (isTraceEnabled())
            printTrace("Retrieving all resources for owner " + _ownerName + ", " + _ownerType);

        persistentSession = getConnection();
        try
        {
            CxVector parms = new CxVector(2);
            parms.addElement(_ownerName);
            parms.addElement(_ownerType);

            persistentSession.doService(RESOURCES_FOR_OWNER_RETRIEVAL, parms);

            Vector	retrievalVector = new Vector();
            while (persistentSession.hasMoreElements())
            {
                ReposResource currResource = new ReposResource((CxVector)persistentSession.nextElement());

                if (isTraceEnabled())
                    printTrace(currResource.getEntityName());

                retrievalVector.addElement(currResource);
            }

            persistentSession.release();

            return retrievalVector;
        }
        catch (PersistentSessionException e)
        {
            persistentSession.release();

            Vector errorParms2 = new Vector(3);
            errorParms2.addElement("");
            errorParms2.addElement("all resources for owner " + _ownerName + ", " + _ownerType);
            errorParms2.addElement(e.getMessage());

            throw new RepositoryException(msg.generateMsg(2113,
                                      6, errorParms2));
        }
        catch(RepositoryException e)
        {
            persistentSession.release();
            throw(e);
        }
        catch (Exception e)
        {
            persistentSession.release();

            Vector errorParms2 = new Vector(3);
            errorParms2.addElement("");
            errorParms2.addElement("all resources for owner " + _ownerName + ", " + _ownerType);
            if (e instanceof InterchangeExceptions)
                errorParms2.addElement(((InterchangeExceptions)e).getMessage());
            else
                errorParms2.addElement(e.toString());

            throw new RepositoryException(msg.generateMsg(2113,
                                      6, errorParms2));
        }
    }

	/**
	 * Runs the owner query on a session the caller owns. The session is neither released nor put
	 * into a transaction, and PersistentSessionException propagates unwrapped for the caller to
	 * handle.
	 */
	public final Vector retrieveResourcesForOwner(PersistentSession ps, String _ownerName, String _ownerType)
	            throws RepositoryException, PersistentSessionException
	{
	    CxVector parms = new CxVector(2);
	    parms.addElement(_ownerName);
	    parms.addElement(_ownerType);

	    ps.doService(RESOURCES_FOR_OWNER_RETRIEVAL, parms);

	    Vector	retrievalVector = new Vector();
	    while (ps.hasMoreElements())
	    {
	        ReposResource currResource = new ReposResource((CxVector)ps.nextElement());

	        if (isTraceEnabled())
	            printTrace(currResource.getEntityName());

	        retrievalVector.add(currResource);
	    }

	    return retrievalVector;
	}

    /**
     * Runs the key predicate on the caller's session; any returned row counts as a match. A match
     * marks this object as stored, so update issues an UPDATE. No match leaves isNewObject as it
     * was, so a key-built object stays new.
     */
    public final boolean exists(PersistentSession ps) throws RepositoryException
    {
        Vector errorParms = null;
        boolean exists = false;

        try
        {
            CxVector parms = new CxVector(3);
            parms.addElement(resourceName);
            parms.addElement(ownerName);
            parms.addElement(ownerType);

            ps.doService(PREDICATE_RETRIEVE, parms);

            if (ps.hasMoreElements())
            {
                isNewObject = false;
                exists = true;
            }

            return exists;
        }
        catch (Exception e)
        {
            errorParms = new Vector(3);
            errorParms.addElement("");
            errorParms.addElement("existence of resource " + resourceName + ", " + ownerName + ", " + ownerType);
            if (e instanceof InterchangeExceptions)
                errorParms.addElement(((InterchangeExceptions)e).getMessage());
            else
                errorParms.addElement(e.toString());

            throw new RepositoryException(msg.generateMsg(2113,
                                      6, errorParms));
        }
    }

    /**
     * Wraps exists(ps) with a connection of its own, released once the check returns.
     */
    public final boolean exists() throws RepositoryException
    {
        Vector errorParms = null;
        PersistentSession persistentSession = null;
        boolean exists = false;

        if (isTraceEnabled())
            printTrace("Checking existence of resource... " + resourceName + ", " +
                                ownerName + ", " + ownerType);

        persistentSession = getConnection();

        exists = exists(persistentSession);

        persistentSession.release();

        return exists;
    }

    /**
     * Reads only the value column for this key into resourceValue, using a connection of its own.
     * A missing row throws. isNewObject is cleared before the query, so it stays false even when
     * the lookup fails.
     */
    public final void retrieveValue() throws RepositoryException
    {
        PersistentSession persistentSession = null;

        isNewObject = false;
        if (isTraceEnabled())
            printTrace("Retrieving value for resource " + resourceName + "... ");

        persistentSession = getConnection();

        try
        {
            CxVector parms = new CxVector(3);
            parms.addElement(resourceName);
            parms.addElement(ownerName);
            parms.addElement(ownerType);

            persistentSession.doService(RESOURCE_VALUE_RETRIEVAL, parms);

            if (persistentSession.hasMoreElements())
            {
                // The value is taken from the first column of the first row and must arrive as an
                // Integer.
                resourceValue = ((Integer)(((CxVector)persistentSession.nextElement()).firstElement())).intValue();
                persistentSession.release();
                return;
            }
            else
            {
                persistentSession.release();

                Vector errorParms = new Vector(2);
                errorParms.addElement("");
                errorParms.addElement("value for resource " + resourceName);

                throw new RepositoryException(msg.generateMsg(2113,
                                      6, errorParms));
            }
        }
        catch (PersistentSessionException e)
        {
            persistentSession.release();

            Vector errorParms = new Vector(3);
            errorParms.addElement("");
            errorParms.addElement("value for resource " + resourceName);
            errorParms.addElement(e.getMessage());

            throw new RepositoryException(msg.generateMsg(2113,
                                      6, errorParms));
        }
        catch(RepositoryException e)
        {
            persistentSession.release();
            throw(e);
        }
        catch (Exception e)
        {
            persistentSession.release();

            Vector errorParms = new Vector(3);
            errorParms.addElement("");
            errorParms.addElement("value for resource " + resourceName);
            if (e instanceof InterchangeExceptions)
                errorParms.addElement(((InterchangeExceptions)e).getMessage());
            else
                errorParms.addElement(e.toString());

            throw new RepositoryException(msg.generateMsg(2113,
                                      6, errorParms));
        }
    }

    /**
     * Inserts this row and then each allocation on one session. A transaction is begun and
     * committed here only when none is already open, so a caller's transaction is left for the
     * caller to commit or roll back.
     */
    protected	final void write(PersistentSession ps)
                    throws RepositoryException
    {
        Vector errorParms = null;
        boolean localTrans = false;

        try {
            if (isTraceEnabled(2))
                printTrace("Writing " + getEntityName() + "," + resourceValue);

            if (!(ps.inTransaction())) {
                ps.beginWork();
                localTrans = true;
            }

            ps.executeImmediate(writeQuery, mapToVector());

            if (allocArray != null)
            {
                int size = allocArray.length;
                for (int i = 0; i < size; i++)
                {
                    allocArray[i].write(ps);
                }
            }

            if (localTrans) {
                ps.commit();
            }

            // Cleared only after a successful insert, so after a failed insert the next update
            // tries the insert again.
            isNewObject = false;
        }
        catch(InterchangeExceptions e)
        {
            try
            {
                // Only a transaction begun by this method is rolled back; the caller's transaction
                // is left untouched.
                if (localTrans)
                {
                    if (ps.inTransaction())
                        ps.rollback();
                }

                errorParms = new Vector(4);
                errorParms.addElement(msgPrefix + ": ");
                errorParms.addElement("resource");
                errorParms.addElement(getEntityName());
                errorParms.addElement(e.getMessage());

                throw new RepositoryException(msg.generateMsg(2118,
                                          6, errorParms));
            }
            catch(PersistentSessionException pse)
            {
                throw new RepositoryException(msg.generateMsg(2118,
                                          6, errorParms));
            }
        }
    }

    /**
     * Runs update(ps) on a connection of its own, released even when the update throws.
     */
    public final void update() throws RepositoryException
    {
        PersistentSession ps = getConnection();
        try
        {
            update(ps);
        }
        finally
        {
            ps.release();
        }
    }

    /**
     * Inserts, updates or does nothing, depending on isNewObject and dirty. An existing row gets
     * its value and allocations updated inside one transaction, begun here when none is open.
     */
    public final void update(PersistentSession ps) throws RepositoryException
    {
        boolean localTrans = false;

            // New objects go straight to write without checking dirty, so a key-built object is
            // inserted even if no setter has been called.
            if (isNewObject)
        {
                write(ps);
                return;
            }

            // dirty is set by setResourceValue, setStatus and setResourcePoolAllocations; an
            // unchanged stored object causes no database work.
            if(!dirty) {
            return;
            }

        if (isTraceEnabled(3))
            printTrace("Updating " + getEntityName() + "," + resourceValue);

        // Parameter order follows updateQuery: the value first, then the three key columns.
        Vector parms = new Vector(4);
        Vector errorParms = null;

        parms.addElement(new Integer(resourceValue));
        parms.addElement(resourceName);
        parms.addElement(ownerName);
        parms.addElement(ownerType);

        try
        {
            if (!(ps.inTransaction()))
            {
                ps.beginWork();
                        localTrans = true;
                }

            ps.executeImmediate(updateQuery, parms);

                // An update count of zero means no row has this key. Any transaction begun here is
                // rolled back and an error is raised, which the RepositoryException handler below
                // passes through unchanged.
                if (ps.getUpdateCount() <= 0)
                {
                    try
                    {
                            errorParms = new Vector(4);

                        if (localTrans)
                        {
                                ps.rollback();
                        }

                        errorParms.addElement(msgPrefix + ": ");
                        errorParms.addElement("resource");
                        errorParms.addElement(getEntityName());

                        throw new RepositoryException(msg.generateMsg(2114,
                                                  6, errorParms));
                    }
                    catch(PersistentSessionException e)
                    {
                        errorParms = new Vector(1);
                        errorParms.addElement(e.getMessage());
                        throw new RepositoryException(msg.generateMsg(2003,
                                                  7, errorParms));
                    }
                }

            // Allocations are updated after the resource row, within the same transaction.
            if (allocArray != null)
            {
                int size = allocArray.length;
                for (int i = 0; i < size; i++)
                {
                    allocArray[i].update(ps);
                }
            }

                if (localTrans)
                {
                    ps.commit();
            }
        }
        catch(RepositoryException e)
        {
            // A RepositoryException from the allocations or from the missing-row check is rethrown
            // after rolling back any transaction begun here.
            try
            {
                if (localTrans)
                {
                    if(ps.inTransaction())
                        ps.rollback();
                    }

                throw e;
            }
            catch(PersistentSessionException pse)
            {
                throw new RepositoryException(msg.generateMsg(2116,
                                          6, errorParms));
            }
        }
        catch(InterchangeExceptions e)
        {
            try
            {
                if (localTrans)
                {
                    if (ps.inTransaction())
                        ps.rollback();
                            }
                        }
            catch(PersistentSessionException pse)
            {
                throw new RepositoryException(msg.generateMsg(2116,
                                          6, errorParms));
            }

            errorParms = new Vector(4);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("resource");
            errorParms.addElement(getEntityName());
            errorParms.addElement(e.getMessage());

            throw new RepositoryException(msg.generateMsg(2116,
                                      6, errorParms));
        }
        }

    /**
     * Deletes the allocations first and then the resource row, on the caller's session. No
     * transaction is begun here, so atomicity depends on the caller.
     */
    public final void delete(PersistentSession ps) throws RepositoryException
    {
        Vector parms = new Vector(3);
        parms.addElement(resourceName);
        parms.addElement(ownerName);
        parms.addElement(ownerType);

        Vector errorParms;
        try {
            if (isTraceEnabled(4))
                printTrace("Deleting " + getEntityName() + "," + resourceValue);


            // With no array set, loads the stored allocations for this key and caches them in
            // allocArray, so getResourcePoolAllocationsArray returns them afterwards. No stored
            // allocations gives a zero-length array, and the loop below does nothing.
            if (allocArray == null)
            {
                Vector resPoolAllocVec = getResourcePoolAllocationsAsAVector(ps);
                int numAllocs = resPoolAllocVec.size();
                allocArray = new ReposResourcePoolAllocation[numAllocs];
                System.arraycopy(resPoolAllocVec.toArray(), 0, allocArray, 0, numAllocs);
            }

            int size = allocArray.length;
            for (int i = 0; i < size; i++)
            {
                allocArray[i].delete(ps);
            }

            ps.executeImmediate(deleteQuery, parms);

            // No matching row raises an error, but the allocation deletes have already run on the
            // session; whether they persist depends on the caller's transaction.
            if (ps.getUpdateCount() <= 0)
            {
                errorParms = new Vector(4);
                errorParms.addElement(msgPrefix + ": ");
                errorParms.addElement("resource");
                errorParms.addElement(getEntityName());

                throw new RepositoryException(msg.generateMsg(2136,
                                          6, errorParms));

            }
        }
        catch(InterchangeExceptions e)
        {
            errorParms = new Vector(5);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("resource");
            errorParms.addElement(getEntityName());
            errorParms.addElement(e.getMessage());

            throw new RepositoryException(msg.generateMsg(2117,
                                      6, errorParms));
        }


    }

    /**
     * Removes every resource row, for all owners, in one statement; this method issues no
     * allocation deletes.
     */
    public final void deleteAll(PersistentSession ps) throws RepositoryException
    {
        try
        {
            if (isTraceEnabled(4))
                printTrace("Deleting all resources.");

            ps.executeImmediate("delete from " + myTableName);
        }
        catch(InterchangeExceptions e)
        {
            throw new RepositoryException(
                            msg.generateMsg(2117, 6,
                                "resources", e.getMessage()));
        }
    }

    /**
     * Reads resource name, owner name, owner type, value and status, in that order, and also sets
     * the entity name. A vector shorter than five elements leaves the fields read so far assigned
     * and raises a repository error.
     */
    public final void mapFromVector(CxVector fromVector) throws RepositoryException
    {
        int currIndex = 0;
        try
        {
            resourceName = (String)fromVector.elementAt(currIndex++);
            setEntityName(resourceName);
            ownerName = (String)fromVector.elementAt(currIndex++);
            ownerType = (String)fromVector.elementAt(currIndex++);
            resourceValue = ((Integer)fromVector.elementAt(currIndex++)).intValue();
            status = ((Integer)fromVector.elementAt(currIndex++)).intValue();
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            Vector errorParms = new Vector(1);
            errorParms.addElement(msgPrefix + ": ");
            // When the row lacks even its first element on a blank instance, no entity name is set
            // yet, so the class name is reported instead.
            if (getEntityName() != null)
                errorParms.addElement(getEntityName());
            else
                errorParms.addElement("ReposResource");
            throw new RepositoryException(msg.generateMsg(2002,
                                          7, errorParms));
        }
    }

    /**
     * Builds the insert parameters in table column order, with value and status boxed as Integer.
     */
    public final CxVector mapToVector() throws RepositoryException
    {
        CxVector toVector = new CxVector(5);

        toVector.addElement(resourceName);
        toVector.addElement(ownerName);
        toVector.addElement(ownerType);
        toVector.addElement(new Integer(resourceValue));
        toVector.addElement(new Integer(status));
        return toVector;
    }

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

    public int getResourceValue()
    {
        return resourceValue;
    }

    public int getStatus()
    {
        return status;
    }

    /**
     * Marking the object dirty makes the next update(ps) write the new value.
     */
    public void setResourceValue(int _resourceValue)
    {
        resourceValue = _resourceValue;
        dirty = true;
    }

    public void setStatus(int _status)
    {
        status = _status;
        dirty = true;
    }

    /**
     * Passes a null session to the allocation lookup. For each allocation it then retrieves the
     * resource class to copy that class's tag, so each entry costs one extra class lookup. Entries
     * keep the order of the lookup's vector.
     */
    public ResourceAllocationInfo[] getResourcePoolAllocations() throws RepositoryException
    {
        Vector  allocVec = getResourcePoolAllocationsAsAVector(null);
        int     numAllocs = allocVec.size();
        ResourceAllocationInfo[] allocInfoArray = new ResourceAllocationInfo[numAllocs];

        Enumeration allocEnum = allocVec.elements();
        int j = 0;
        while (allocEnum.hasMoreElements())
        {
            ReposResourcePoolAllocation currAlloc = (ReposResourcePoolAllocation)allocEnum.nextElement();

            ReposResourceClass resClass = new ReposResourceClass();
            String resTag = resClass.retrieve(currAlloc.getResourceClassName()).getResourceTag();
            resClass = null;

            allocInfoArray[j] = new ResourceAllocationInfo(
                    currAlloc.getResourceClassName(),
                    resTag,
                    currAlloc.getMinAllocValue(),
                    currAlloc.getMaxAllocValue());
            j++;
        }

        return allocInfoArray;
    }

    /**
     * A fresh helper instance queries allocations by this object's key triple, with ps passed
     * through as given.
     */
    public Vector getResourcePoolAllocationsAsAVector(PersistentSession ps) throws RepositoryException
    {
        ReposResourcePoolAllocation reposResPoolAllocHelper = new ReposResourcePoolAllocation();

        return reposResPoolAllocHelper.retrieveAsAVector(ps, resourceName, ownerName, ownerType);
    }

    /**
     * A blank instance runs the owner query on a connection of its own. Each resource becomes a
     * ResourceInfo with its name, its value and its allocations, which are fetched by separate
     * lookups. An owner with no resources gives an empty array.
     */
    public static ResourceInfo[] getAllResourceInfoForOwner(String ownerName, String ownerType) throws RepositoryException
    {
        ReposResource resource = new ReposResource();

        Vector resourceVec = resource.retrieveResourcesForOwner(ownerName, ownerType);

        int numResources = resourceVec.size();
        ResourceInfo[] resInfoArray = new ResourceInfo[numResources];

        Enumeration resourceEnum = resourceVec.elements();
        int i = 0;
        while (resourceEnum.hasMoreElements())
        {
            ReposResource currResource = (ReposResource)resourceEnum.nextElement();

            resInfoArray[i] = new ResourceInfo(
                currResource.getResourceName(),
                currResource.getResourceValue(),
                currResource.getResourcePoolAllocations());
            i++;
        }

        return resInfoArray;
}

	/**
	 * Only the owner query uses the caller's session. Each resource's allocations still come from
	 * getResourcePoolAllocations, which passes a null session. Session failures are rewrapped with
	 * their exception object.
	 */
	public static ResourceInfo[] getAllResourceInfoForOwner(String ownerName, String ownerType, PersistentSession ps)
	    throws RepositoryException
	{
	    ReposResource resource = new ReposResource();

        // Placeholder vector; the owner query's result replaces it, or the method throws.
        Vector resourceVec = new Vector();
	    try {
	    	resourceVec = resource.retrieveResourcesForOwner(ps, ownerName, ownerType);
	    } catch (PersistentSessionException pse) {
	    	throw new RepositoryException(pse.getExceptionObject());
	    }

	    int numResources = resourceVec.size();
	    ResourceInfo[] resInfoArray = new ResourceInfo[numResources];

	    Enumeration resourceEnum = resourceVec.elements();
	    int i = 0;
	    while (resourceEnum.hasMoreElements())
	    {
	        ReposResource currResource = (ReposResource)resourceEnum.nextElement();

	        resInfoArray[i] = new ResourceInfo(
	            currResource.getResourceName(),
	            currResource.getResourceValue(),
	            currResource.getResourcePoolAllocations());
	        i++;
	    }

	    return resInfoArray;
	}

    /**
     * Validation runs first, so a rejected array leaves the stored array and dirty untouched. The
     * array is kept by reference. Checks use the current resourceValue, so set the value before
     * the allocations.
     */
    public void setResourcePoolAllocations(ReposResourcePoolAllocation[] reposResPoolAllocArray) throws RepositoryException
    {
        validateResourceAllocations(reposResPoolAllocArray);
        allocArray = reposResPoolAllocArray;
        dirty = true;
    }

    /**
     * Every allocation must name an existing resource class and must have a minimum no larger than
     * its maximum and a maximum no larger than the value. When the value exceeds 1, each maximum
     * must also be positive and the maximums must add up exactly to the value.
     */
    private void validateResourceAllocations(ReposResourcePoolAllocation[] reposResPoolAllocArray) throws RepositoryException
    {
        long sumMaxAlloc = 0;
            int resourceValue = getResourceValue();

        int size = reposResPoolAllocArray.length;
        for (int i = 0; i < size; i++)
        {
            ReposResourcePoolAllocation curAlloc = reposResPoolAllocArray[i];

                if ( !validResourceClass ( curAlloc.getResourceClassName() ) )
                    throw new RepositoryException (msg.generateMsg(2601,
                                        7, curAlloc.getResourceClassName(), getResourceName(), getOwnerName(), getOwnerType()));

            int maxAllocValue = curAlloc.getMaxAllocValue();
            int minAllocValue = curAlloc.getMinAllocValue();

                // Example: with value 10, an allocation with maximum 0 is rejected, while with
                // value 1 or 0 a maximum of 0 passes this check.
                if ( (resourceValue > 1) &&  (maxAllocValue <= 0) )
                    throw new RepositoryException (msg.generateMsg(2602,
                                        7, curAlloc.getResourceClassName(), getResourceName(), getOwnerName(), getOwnerType()));

                // Example: value 1 with an allocation maximum of 2 fails here, even though the sum
                // check below is skipped for that value.
                if ( maxAllocValue > resourceValue )
                    throw new RepositoryException (msg.generateMsg(2603,
                                        7, curAlloc.getResourceClassName(), getResourceName(), getOwnerName(), getOwnerType()));

                if ( minAllocValue > maxAllocValue )
                    throw new RepositoryException (msg.generateMsg(2604,
                                        7, curAlloc.getResourceClassName(), getResourceName(), getOwnerName(), getOwnerType()));

            // The sum is kept as a long so that adding many int maximums cannot overflow.
            sumMaxAlloc += maxAllocValue;
        }

            // Example: value 10 with maximums 4 and 6 sums to 10 and passes; maximums 4 and 5 sum
            // to 9 and throw.
            if ( (resourceValue > 1) &&  (sumMaxAlloc != resourceValue) )
                throw new RepositoryException (msg.generateMsg(2605,
                                        7,  getResourceName(), getOwnerName(), getOwnerType()));
    }

     /**
      * A class counts as valid when retrieving it by name returns a non-null record.
      */
     private boolean validResourceClass( String resourceClassName ) throws RepositoryException
     {
         ReposResourceClass reposResClass = new ReposResourceClass();

        if( reposResClass.retrieve( resourceClassName ) != null )
            return true;

        return false;
     }

    public final boolean getIsNewObject()
    {
        return isNewObject;
    }

    /**
     * Lets a caller choose whether the next update inserts (true) or updates (false) without
     * querying first.
     */
    public final void setIsNewObject(boolean isNewObject_)
    {
        isNewObject = isNewObject_;
    }

    /**
     * Returns the field itself, which is null until setResourcePoolAllocations or delete fills it.
     */
    public ReposResourcePoolAllocation[] getResourcePoolAllocationsArray()
    {
        return allocArray;
    }

}
