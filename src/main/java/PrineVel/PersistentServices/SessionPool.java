package PrineVel.PersistentServices;

import PrineVel.CachingServices.ObjectCache;
import PrineVel.CachingServices.ObjectPool;
import PrineVel.CachingServices.OperationFailedException;
import PrineVel.CachingServices.Referenceable;
import PrineVel.CachingServices.Scavengeable;
import PrineVel.CxConfigDecryptionFailureException;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.Exceptions.DomainStateException;
import PrineVel.SystemManagement.GroupMonitor;
import PrineVel.SystemManagement.IntMonitor;
import PrineVel.SystemManagement.StringMonitor;

import Server.InterchangeServerMain;

/**

SessionPool represents a pool of database connections. The connections
may be scavenged or not-scavenged. Scavenged connections are used the
majority of times, such as polling connections. Non-Scavenged Collaborations
execute long time-line O/T-I queries and may need access to the same
connection for a lengthy time.
*/
public class SessionPool extends ObjectPool
{
    private static final String 	copyright = "(C) Copyright IBM Corporation 1997, 2003.";

    private GroupMonitor objectPoolMonitor;
    private StringMonitor poolNameMonitor;
    private int minSessionsInPool=0;
    private IntMonitor maxSessionsInPoolMonitor;
    private IntMonitor currOpenConnectionsMonitor;
    private IntMonitor inUseConnMonitor;		
    private IntMonitor highWaterMarkMonitor;

    private boolean	m_isNonScavenging;
    private int databaseType;
    private AuthenticationInfo authenticationObj;
    private int currScavengedConnections;

    private ConnectionInitializer initializer;

    // constants
    public static final String  MAX_CONNECTIONS_CONFIG_OPTION          = "MAX_CONNECTIONS";
    public static final String  MIN_CONNECTIONS_CONFIG_OPTION          = "MIN_CONNECTIONS";
    public static final String  DBMS_CONNECTION_NAME                   = "DATA_SOURCE_NAME";
    public static final String  DBMS_USER_NAME                         = "USER_NAME";
    public static final String  DBMS_PASSWORD                          = "PASSWORD";
 

    private int driverType;

    //Driver Types
    public static final int DRIVER_TYPE_THIN  = 0;
    public static final int DRIVER_TYPE_OTHER = 1;
    public static final int DRIVER_TYPE_MERANT_ORACLE = 2;
    public static final int DRIVER_TYPE_MERANT_SS = 3;
    public static final int DRIVER_DB2 = 4;



    /**
     * Creates neither monitors nor authentication info, so every method that reads them needs one
     * of the other constructors.
     */
    public SessionPool()
    {
    }

    /**

    Constructor

    @param ownerCache ObjectCache that owns this pool.
    @param configuredPoolName Name of pool based on config parameters.
    @param initalizerClass Name of the ConnectionInitializer class to load.
    @param type CONNECTION_TYPE_POLLING, CONNECTION_TYPE_APP, or CONNECTION_TYPE_FULL.
    @throws SessionPoolException Thrown if database connection parameters
    cannot be successfully retrieved.
    */
    public SessionPool(ObjectCache ownerCache, String configuredPoolName, String initalizerClass, int type)
    throws SessionPoolException
    {
        // initMonitors reads the inherited pool name, so init has to run before it.
        super.init(ownerCache, configuredPoolName);

        // create and register monitors

        initMonitors();
        currOpenConnectionsMonitor.value = 0;
	

        String jdbcConn=null, userName=null, password=null;
        // A database type of 0 makes getDBType fall back to ConnectionCache.getDBType(). The
        // driver type chosen below is therefore based on the cache-wide database type.
        databaseType = 0;

	 // load the initializer class
	try {

        	Class theClass = Class.forName(initalizerClass);
        	initializer = (ConnectionInitializer) theClass.newInstance();

	} catch (Exception e) {

		throw new SessionPoolException(CxContext.msgs.generateMsg(5014,6,initalizerClass,e.toString()));
	}



        // Only type 1 reads connection settings and builds authenticationObj. For any other type
        // the pool carries no URL, user or password.
        if(type == 1)
        {
            try
            {
                String maxConns = CxContext.config.getAttrValue(configuredPoolName, MAX_CONNECTIONS_CONFIG_OPTION);
                // A missing or non-numeric MAX_CONNECTIONS is ignored. The limit then stays at the
                // Integer.MAX_VALUE set by initMonitors, so this pool has no cap of its own.
                maxSessionsInPoolMonitor.value = new Integer(maxConns);
            }
            catch(Exception e)
            {
            }

            // minimum
            try
            {
                String minConns = CxContext.config.getAttrValue(configuredPoolName, MIN_CONNECTIONS_CONFIG_OPTION);
                // A missing or non-numeric MIN_CONNECTIONS leaves the minimum at 0. A
                // non-scavenging pool then becomes a scavenge candidate whenever any connection is
                // open.
                minSessionsInPool = new Integer(minConns);
            }
            catch(Exception e)
            {
            }

            try
            {
                // Unlike the limits above, a data source that cannot be read ends construction.
                jdbcConn = CxContext.config.getAttrValue(configuredPoolName, DBMS_CONNECTION_NAME);
            }
	     catch(CxConfigException e)
            {
               
		throw new SessionPoolException(e.getExceptionObject());
          }

            if(jdbcConn == null)
            {
                throw new SessionPoolException(CxContext.msgs.generateMsg(71,7));
            }

	   driverType = getDriverType(jdbcConn,getDBType());

            try
            {
		userName = CxContext.config.getAttrValue(configuredPoolName, DBMS_USER_NAME);
            }
            catch(CxConfigException e)
            {
               
		 throw new SessionPoolException(CxContext.msgs.generateMsg(71,7));
            }
            if(userName == null)
            {
                throw new SessionPoolException(CxContext.msgs.generateMsg(71,7));
            }
            // An exception is thrown by configMgr if password decryption fails.
            try
            {
                password = CxContext.config.getAttrValue(configuredPoolName, DBMS_PASSWORD);
            }
            catch(CxConfigException e)
            {
                // Only decryption failures are rethrown with their own message. Other config
                // failures leave password null, and the check below reports them with the same
                // message as a missing user name.
                if
                 (e instanceof CxConfigDecryptionFailureException)
                {
               	    throw new SessionPoolException(e.getExceptionObject());
                }
            }

            if(password == null)
            {
                throw new SessionPoolException(CxContext.msgs.generateMsg(71,7));
            }

            authenticationObj = new AuthenticationInfo(jdbcConn, userName, password);
        }
    }

    /**

    Constructor

    @param ownerCache ObjectCache that owns this pool.
    @param configuredPoolName Name of pool based on config parameters.
    @param inDbType This specifies the database type for this connection, Oracle or MS SQL.
    @param initalizerClass Name of the ConnectionInitializer class to load.
    @param jdbcConnName String with driver, metadata host,port, service name etc for connecting to database.
    @param userName Username.
    @param passWord Password.
    @throws SessionPoolException Thrown if database connection parameters
    cannot be successfully retrieved.
    */
    public SessionPool(ObjectCache ownerCache, String configuredPoolName, int inDbType, String initalizerClass, String jdbcConnName, String userName, String passWord)
    throws SessionPoolException
    {
        super.init(ownerCache, configuredPoolName);

	   // inDbType is passed directly because databaseType is not assigned until the end of this
	   // constructor.
	   driverType = getDriverType(jdbcConnName,inDbType);

        try
        {
            String minConns = CxContext.config.getAttrValue(configuredPoolName, MIN_CONNECTIONS_CONFIG_OPTION);
            // This constructor never reads MAX_CONNECTIONS. The limit stays Integer.MAX_VALUE
            // until setMaxConnections changes it.
            minSessionsInPool = Integer.parseInt(minConns);
        }
        catch(Exception e)
        {
        }

        try
        {

		Class theClass = Class.forName(initalizerClass);
        	initializer = (ConnectionInitializer) theClass.newInstance();

	  } catch (Exception e) {

		throw new SessionPoolException(CxContext.msgs.generateMsg(5014,6,initalizerClass,e.toString()));
	  }


        // create and register monitors

        initMonitors();
        currOpenConnectionsMonitor.value = 0;

        // An inDbType of 0 still means "unset", so getDBType falls back to the cache-wide type.
        databaseType = inDbType;
        authenticationObj = new AuthenticationInfo(jdbcConnName, userName, passWord);
    }

    /**

    Initializes monitors.
    Called by constructors in this class to create and register PM monitors.
    */
    private void initMonitors()
    {
        objectPoolMonitor = new GroupMonitor(name);
        GroupMonitor connectionPoolsMonitor = null;
        
        String SERVER_POOL_NAME                   = "ServerPoolName";
        String SERVER_POOL_MAX_NUM_OF_CONNECTIONS = "ServerPoolMaxNumOfConnections";
        String SERVER_POOL_NUM_OF_OPEN_CONNECTIONS= "ServerPoolNumOfOpenConnections";
        String SERVER_POOL_NUM_OF_IN_USE_CONNECTIONS = "ServerPoolNumOfInUseConnections";
        String SERVER_POOL_HIGH_WATER_MARK        = "ServerPoolHighWaterMark";


        // retrieve server databaseConnectionPoolsMonitor which is local
        // need to put local so it will only access the server monitors,
        // not client monitors
        try
        {
            // The member lookup is for the local server, so this pool registers under the server
            // monitors and not under client ones.
            connectionPoolsMonitor = (GroupMonitor)CxContext.domainStateManager.getMember(InterchangeServerMain.getServerName(), 0).getMonitor("ServerDatabaseConnectionPools");
        }
        catch (DomainStateException dse)
        {
            // When the lookup fails the method returns before any per-pool monitor is created, so
            // every monitor field stays null.
            CxContext.log.logMsg(CxContext.msgs.generateMsg(26014, 5, name, dse.getMessage()));
            return;
        }

        // put this GroupMonitor into GroupMonitor
        connectionPoolsMonitor.value.put(name, objectPoolMonitor);

        poolNameMonitor				  = new StringMonitor(SERVER_POOL_NAME, name);
        maxSessionsInPoolMonitor      = new IntMonitor(SERVER_POOL_MAX_NUM_OF_CONNECTIONS, 0);
        // Integer.MAX_VALUE means no per-pool limit. canOpenNewConnection stays true until
        // configuration or setMaxConnections lowers it.
        maxSessionsInPoolMonitor.value= Integer.MAX_VALUE;
        currOpenConnectionsMonitor    = new IntMonitor(SERVER_POOL_NUM_OF_OPEN_CONNECTIONS,0);
        inUseConnMonitor              = new IntMonitor(SERVER_POOL_NUM_OF_IN_USE_CONNECTIONS,0);
        highWaterMarkMonitor          = new IntMonitor(SERVER_POOL_HIGH_WATER_MARK,0);

		objectPoolMonitor.value.put(SERVER_POOL_NAME, poolNameMonitor);
        objectPoolMonitor.value.put(SERVER_POOL_MAX_NUM_OF_CONNECTIONS, maxSessionsInPoolMonitor);
        objectPoolMonitor.value.put(SERVER_POOL_NUM_OF_OPEN_CONNECTIONS, currOpenConnectionsMonitor);
        objectPoolMonitor.value.put(SERVER_POOL_NUM_OF_IN_USE_CONNECTIONS, inUseConnMonitor);
        // add HighWaterMark monitor
        objectPoolMonitor.value.put(SERVER_POOL_HIGH_WATER_MARK, highWaterMarkMonitor);
    }

    /**

    Get the maximum number of reserved connections the pool has supported
    @return int Maximum number of reserved connections.
    */
    public int getHighWaterMark()
    {
        return highWaterMarkMonitor.value;

    }

    /**

    Removes this object from the pool. Unless the object is a dummy,
    also decrements the available connections count of the owner cache.

    @param obj The object to be removed from this pool.
    */
    protected final void removeObject(Scavengeable obj)
    {
        super.removeObject(obj);
        // An object type of -1 marks a dummy. Dummies were never counted as available connections
        // in the cache, so the cache count is left alone.
        if(obj.getObjectType() != -1)
        {
            ((ConnectionCache)cacheRef).decCurrAvailConnections(1);
        }
        // The MRU list may have shrunk, so in-use, which is open minus idle, has to be recomputed.
        updateInUseConnections();
    }

    /**

    Places the Scavengeable object session back into the MRU Linked List as the
    MRU object. Sets the object's referenceBit to true and has the Connection Cache
    remove this object from its InUseList.
    */
    public final void freeSession(Scavengeable session)
    throws OperationFailedException
    {
        ((Referenceable)session).setReferenceBit(true);
        ((ConnectionCache)cacheRef).removeFromInUseList(session);

        // Put this reference back Most Recently Used so it can be possibly re-used.
        putMRU(session);
        // This must run after putMRU. With 5 open and 2 idle before the call, in-use drops from 3
        // to 2 only once the session is back in the list.
        updateInUseConnections();
       ((ConnectionCache)cacheRef).incCurrAvailConnections(1);

        // notifyAll needs the pool's monitor held. Threads waiting for a connection wait on this
        // pool object.
        synchronized(this)
        {
            // wake up threads waiting for DB connection
            notifyAll();
        }
    }


    /**
    Checks if a new db connection can be opened by seeing if the MAX connections
    for THIS pool is reached.

    @return boolean true if the connection can be opened, false if not in this session pool.
    */
    protected final synchronized boolean canOpenNewConnection()
    {
        // The comparison is strict. With max 5 and 5 open, no new connection is allowed.
        if(currOpenConnectionsMonitor.value < maxSessionsInPoolMonitor.value)
            return true;
        else
            return false;
    }

    /**

    Is this pool a valid candidate for scavenging?
    @return boolean true if this is a valid candidate.
    */
    protected final boolean isScavengeCandidate()
    {
        // Non-scavenging pools are never offered to the scavenger, whatever their size.
        if(m_isNonScavenging)
        {
            return false;
        }

        synchronized (this)
        {
            // A pool is a candidate only above its minimum. With min 2 it qualifies at 3 open, not
            // at 2.
            if(currOpenConnectionsMonitor.value > minSessionsInPool)
            {
                return true;
            }

        }
        return false;
    }

    /**

    Increments the current open connections count for this session pool object,
    and adds the current open connection count to the dBMSCurrentOpenConnections count
    maintained by the owner CacheObject (ConnectionCache).
    @param val contains number of open connections.
    */
    protected final void incCurrOpenConnections(int val)
    {
        // the cache call is made outside of the pool sync block
        synchronized (this)
        {
            // The high-water mark only ever rises. decCurrOpenConnections never lowers it.
            currOpenConnectionsMonitor.value += val;

            // refresh high water mark
            if( currOpenConnectionsMonitor.value > highWaterMarkMonitor.value )
                highWaterMarkMonitor.value = currOpenConnectionsMonitor.value;
            // updateInUseConnections is synchronized on this same pool, so calling it here just
            // re-enters the lock already held.
            updateInUseConnections();
        }

        ((ConnectionCache)cacheRef).incCurrOpenConnections(val);
    }

    /**

    Decrements the current open connections count for this session pool object,
    and subtracts the current open connection count from the dBMSCurrentOpenConnections count
    maintained by the owner CacheObject (ConnectionCache).
    @param val contains number of open connections.
    */
    protected final void decCurrOpenConnections(int val)
    {
        synchronized (this)
        {
            // There is no floor. Callers must only decrement connections they previously counted
            // with incCurrOpenConnections.
            currOpenConnectionsMonitor.value -= val;
		updateInUseConnections();
        }

        ((ConnectionCache)cacheRef).decCurrOpenConnections(val);
    }

    /**

    Increments the total number of scavenged connections in this pool
    since the pool statistics were last reset.

    @param val contains number of scavenged connections.
    */
    protected final synchronized void incCurrScavengedConnections(int val)
    {
        currScavengedConnections += val;
    }

    /**
     * Resets or overwrites the running scavenged count that incCurrScavengedConnections
     * accumulates.
     */
    protected final synchronized void setCurrScavengedConnections(int val)
    {
        currScavengedConnections = val;
    }

    /**

    Returns total current number of open connections.
    @return int Current number of open connections.
    */
    public final synchronized int getCurrOpenConnections()
    {
        return currOpenConnectionsMonitor.value;
    }

    /**

    Gets the cache name for this session pool.

    @return String Cache pool name.
    */
    public final String getName()
    {
        return name;
    }

    /**

    Gets the data store name (typically JDBC URL) associated with this session pool.

    @return String the data store name or JDBC URL for this session pool.
    */
    public final String getDataStoreName()
    {
        return authenticationObj.getDataStoreName();
    }

    /**

    Gets the user Id associated with this session pool.

    @return String User id.
    */
    public final String getUserId()
    {
        return authenticationObj.getUserId();
    }

    /**

    Gets the password associated with this session pool.

    @return String User password.
    */
    public final String getUserPassword()
    {
        return authenticationObj.getPassword();
    }

    // returns the initializer
    public final ConnectionInitializer getInitializer() {

	return initializer;
    }


    /**

    Authenticates this session pool with another.

    @param targetPool The other session pool.
    @return boolean true if pools authenticate, otherwise false.
    */
    public final boolean authenticate(SessionPool targetPool)
    {
        return authenticationObj.authenticate(targetPool.authenticationObj);
    }

    /**

    Get the database type associated with this session pool.
    Falls back to the ConnectionCache database type when none was set.

    @return int The database type.
    */
    public final int getDBType()
    {
        // 0 means no type was given to the constructor.
        if(databaseType == 0)
        {
	     return ConnectionCache.getDBType();
        }
        else
        {
            return databaseType;
        }
    }


	// determines the driver type from the connection name and database type
	public int getDriverType(String jdbcConnName, int dbType) {

		// Prefixes are tested in this order and are case-sensitive. For example,
		// "jdbc:oracle:thin:..." gives DRIVER_TYPE_THIN for any dbType.
		int driverType = SessionPool.DRIVER_TYPE_OTHER;

		//check on the connectionName
		if (jdbcConnName.startsWith("jdbc:oracle:thin")) {  //oracle, thin driver

			driverType = SessionPool.DRIVER_TYPE_THIN; //0
		}
		else if (jdbcConnName.startsWith("jdbc:db2")) {	//DB2

			driverType = SessionPool.DRIVER_DB2;
		}
		else if (jdbcConnName.startsWith("jdbc:spy") && dbType == 3)
		{		 								//oracle, merant driver

			driverType = SessionPool.DRIVER_TYPE_MERANT_ORACLE; //2
		}
		else if (jdbcConnName.startsWith("jdbc:ibm-valredor:oracle") ) {		//oracle, db sequent

			driverType = SessionPool.DRIVER_TYPE_MERANT_ORACLE;
		}
		else if (jdbcConnName.startsWith("jdbc:spy") && dbType == 1)
		{									//ms sql, merant driver

			driverType = SessionPool.DRIVER_TYPE_MERANT_SS; //3
		}
		else if (jdbcConnName.startsWith("jdbc:ibm-valredor:sqlserver") ) {		//mssql, db sequent

			driverType = SessionPool.DRIVER_TYPE_MERANT_SS;
		}
		else
			driverType = SessionPool.DRIVER_TYPE_OTHER; //1

		return driverType;
	}

	public final int getDriverType() {

		return driverType;
	}


    /**

    Gets the total number of available connections in this pool.
    This is the size of the MRU Linked List of objects in this pool.
    As objects are removed and used, they are taken out
    of this list.

    @return int Number of available connections in this session pool.
    */
    public final synchronized int getAvailConnections()
    {
 	// Counts only the idle sessions held in the MRU list. Checked-out sessions are not in it.
 	return getMRUListSize();
    }

    /** 
     * Keep track of <code>inUseConections</code> internally and update
     * the value when <code>currOpenConnectionsMonitor</code> or
     * <code>mru</code> LinkedList change.
     */  
    private final synchronized void updateInUseConnections()
    {
 		// In-use is derived, not counted. For example, 5 open with 2 idle in the MRU list gives 3.
 		inUseConnMonitor.value = currOpenConnectionsMonitor.value - getMRUListSize();
    }
    
    /**

    Gets the total number of in use connections in this pool.
    This is the number of currOpenConnections - the size of the MRU
    Connections List. This is the number of connections
    that are currently busy handling functions.

    @return int Number of inUse connections in this session pool.
    */
    public final synchronized int getInUseConnections()
    {
	    return inUseConnMonitor.value;
    }

    /**

    Gets the total number of scavenged connections in this pool.
    These objects were created by the Scavenger and needed in order
    to free up more connections in the pool for more requests.
    To get rid of all reserved connections, other than Dummy ones,
    call: currOpenConnections = currOpenConnections - getScavengedConnections()

    @return int Number of scavenged connections.
    */
    public final synchronized int getScavengedConnections()
    {
        return currScavengedConnections;
    }

    /**
    Sets the minimum number of reserved connections the pool will require.
    @param val Minimum number of reserved connections.
    */
    public final synchronized void setMinConnections(int val)
    {
        minSessionsInPool = val;
    }
    /**

    Sets the Maximum number of reserved connections the pool can support.
    @param val Maximum number of reserved connections.
    */
    public final synchronized void setMaxConnections(int val)
    {
        maxSessionsInPoolMonitor.value = val;
    }
    /**

    Gets the minimum number of reserved connections the pool can support.
    @return int Minimum number of reserved connections.
    */
    public final synchronized int getMinConnections()
    {
        return minSessionsInPool;
    }
    /**

    Gets the Maximum number of reserved connections the pool has supported
    @return int Maximum number of reserved connections.
    */
    public final synchronized int getMaxConnections()
    {
        return maxSessionsInPoolMonitor.value;
    }

    /**** Methods for Non-Scavenging Pools ****/
    public final synchronized void setNonScavengingPoolMaxAllocation(int poolSpecificAllocation)
    {
        // Min and max become equal. Together with the flag, this keeps the pool out of scavenging
        // and fixes its size.
        m_isNonScavenging = true;
        setMinConnections(poolSpecificAllocation);
        setMaxConnections(poolSpecificAllocation);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer(256);

        buf.append("SessionPool[");
        buf.append("name= ").append(getName());
        buf.append(", JDBC URL= ").append(authenticationObj.getDataStoreName());
        buf.append(", username= ").append(authenticationObj.getUserId());
        // The password is masked and never written into the string.
        buf.append(", password= ").append("******]");

        return buf.toString();
    }
}
