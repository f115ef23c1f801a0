package PrineVel.PersistentServices;

import PrineVel.CachingServices.ObjectPool;
import PrineVel.CachingServices.OperationFailedException;
import PrineVel.CachingServices.Referenceable;
import PrineVel.CachingServices.Scavengeable;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.Exceptions.DBAccessorObjectException;
import PrineVel.Exceptions.DuplicateAccessorException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.PersistentSessionPermanentException;
import PrineVel.Exceptions.PersistentSessionTransientException;
import PrineVel.LinkObj;
import PrineVel.Tracing.TraceObject;

import com.merant.datadirect.jdbc.extensions.ExtEmbeddedConnection;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * Class - PersistentSession
 * Class for managing database connections
 * using JDBC
 */

public class PersistentSession implements Scavengeable, Referenceable {

    /***********************************************************************
     * Data Member
     ***********************************************************************/
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

    private String sessionName; // name of this session
    private int sessionType; // session type, -1 for a one time session
    private LinkObj link; // link object named after this session
    private Connection conHdl; // database connection handle
    /**
     * Created on the first executeImmediate and reused. Per JDBC, each new execution closes the
     * result set of the previous one.
     */
    private Statement nonPreparedQuery; // single statement handle used for non-prepared queries
    /**
     * Set by doService for non-procedure queries and by executeImmediate. Cleared by
     * hasMoreElements at the last row, by flush and by release.
     */
    private ResultSet currentResultSet; // data identifies the result set of a dynamic query
    private DBAccessorObject currentAccessor; // the current prepared statement being used
    private String currentQuery; // last query replaced of question marks with parameters
    private SessionPool sessionPool; // handle to containing session pool
    /**
     * Only 1 or 2; see setStatus and release.
     */
    private int status; // lease status of this object
    private boolean referenced; // reference bit for cache
    private CxVector options; // session options
    private TraceObject myTrace; // trace handle for database events
    private boolean inTransaction; // identifies if this session is in transaction
    private boolean inService; // identifies if this session is in service
    /**
     * Set by doService and executeImmediate; a batch stores the sum of its counts.
     */
    private int updateCount; // the current update count of last action which updated tables
    private String quoteDelimeter;
    /**
     * Only the result set is closed at the last row in hasMoreElements; the statement stays open.
     */
    private boolean closeStatementOnLastRow = true;
    private boolean scavengedBit;

    // Data store and retry information
    private String dataStoreName;

    private int sleepInterval = 4;  // seconds
    private int maxRetries = 1;
    /**
     * Must return a result set, or executeReconnect treats the reconnect as failed.
     */
    private String dbping = "select count(*) from CxReposSysInfo";

    // Semaphore variables
    private int semaphore;
    private Thread semaphoreOwner;
    private int lockCount;
    private static final int SEM_AVAIL = 0;
    private static final int SEM_LOCKED = 1;

    /**
     * Class 08 is the standard SQLState class for connection exceptions.
     */
    public static final String SQL_STATE_CONNECT_ERROR = "08";
    // Initial capacity of the accessor directory
    private final static int DEFAULT_ACCESSOR_HASH_SIZE = 20;

    private final static char JDBC_DELIM = '?';
    private final static char QUOTE_DELIM = '\'';

    public final static int PARAMETER_INDEX_OFFSET = 1;

    /**
     * Static, so one lock serializes BLOB creates across every session.
     */
    private static Object blobSemaphore = new Object();

    /** The type of JDBC driver we are using. This is a term JDBC product used to describe the
     compliance level and method(s) of connecting. We are defining it for product behavior
     differences. */
    private int JDBCdriverType;
    /** Defines the type of database. We are using this to determine the type of
     database being talked to. It is defined here to avoid having to call CxContext methods each time
     one must determine it. */
    private int dbmsType;
    private static final String BRAND_UNLOCK_CODE = "YOUR_BRAND_UNLOCK_CODE";

    /**
     * This is our accessor directory.  It serves the purpose of associating
     * each unique accessor with a handle to the server.
     */
    private Hashtable accessorDir;

    /**
     * Default constructor
     */
    public PersistentSession()
    {
    }

    /**
     * PersistentSession()
     *
     * This method is called upon the creation of an object
     * which is managed by the ObjectPool Object.
     *
     * @param sessionName - the name of the connection which will be made
     * @param pool - this is the pool which is maintaining the life cycle of this session
     * @param sessionType - integer constant indicating one time or permanent object
     *
     * @exception PrineVel.Exceptions.PersistentSessionException
     */
    public PersistentSession(String sessionName, SessionPool pool, int sessionType)
    throws PersistentSessionException
    {
        // Zero retry settings and an empty ping keep the field defaults: 4 seconds, 1 retry and
        // the CxReposSysInfo count query.
        this(sessionName, pool, sessionType, 0, 0, "");
    }

    /**
     * PersistentSession()
     *
     * This method is called upon the creation of an object
     * which is managed by the ObjectPool Object.
     *
     * @param sessionName - the name of the connection which will be made
     * @param pool - this is the pool which is maintaining the life cycle of this session
     * @param sessionType - integer constant indicating one time or permanent object
     * @param retrySleep - sleep interval between retry attempts in seconds
     * @param retryCount - max number of attempts made to connect to server if an error occurs
     * @param dbPing - query to use to test connection connection to server if an error occurs
     *
     * @exception PrineVel.Exceptions.PersistentSessionException
     */
    public PersistentSession(String sessionName, SessionPool pool, int sessionType, int retrySleep,
    int retryCount, String dbPing)
    throws PersistentSessionException
    {
        this.sessionType = sessionType;
        this.semaphore = SEM_AVAIL;
        this.sessionName = sessionName;
        this.sessionPool = pool;
        // New sessions start in status 2, the same status release restores after returning a
        // session to its pool.
        this.status = 2;
        this.accessorDir = new Hashtable(DEFAULT_ACCESSOR_HASH_SIZE);
        this.myTrace = CxContext.trace.getMyTraceObject("DB_CONNECTIVITY");
        this.link = new LinkObj(sessionName);
        this.quoteDelimeter = "'"; //default is single quote
        // Driver type and DBMS type are copied from the pool once, so later pool changes do not
        // reach this session.
        this.JDBCdriverType = sessionPool.getDriverType();
        this.dbmsType = sessionPool.getDBType();

        // This is the JDBC URL, and fetchOutputParameters matches its prefix.
        this.dataStoreName = sessionPool.getDataStoreName();

        // Positive retry settings and a non-empty ping query override the defaults
        if (retrySleep > 0) {
            sleepInterval = retrySleep;
        }

        if (retryCount > 0) {
            maxRetries = retryCount;
        }

        // dbPing must not be null; the three-argument constructor passes an empty string to keep
        // the default.
        if (dbPing.length() > 0) {
            dbping = dbPing;
        }
    }


    ////////////////////////////////////////////////////////////////////
    //// Interface Implementations
    ////////////////////////////////////////////////////////////////////

    /**
     * lock
     *
     * Obsolete; always throws.
     *
     * @exception OperationFailedException
     */
    public final void lock()
    throws OperationFailedException
    {
        CxExceptionObject exObj = CxContext.msgs.generateMsg(
        2254,
        6,
        "Method has been obsoleted.");
        throw new OperationFailedException(exObj);
    }

    /**
     * unlock
     *
     * Obsolete; always throws.
     *
     * @exception OperationFailedException
     */
    public final void unlock()
    throws OperationFailedException
    {
        CxExceptionObject exObj = CxContext.msgs.generateMsg(
        2254,
        6,
        "Method has been obsoleted.");
        throw new OperationFailedException(exObj);
    }

    /**
     * getStatus
     *
     * This method simply returns the current status that the object is in.
     *
     * @exception OperationFailedException
     * @return - integer representing the status code
     */
    public final synchronized int getStatus()
    throws OperationFailedException
    {
        return status;
    }


    /**
     * setStatus
     */
    public final void setStatus(int newStatus)
    throws OperationFailedException
    {

        // Only 1 and 2 are valid. release returns the session to its pool only while the status is
        // 1, and sets 2 afterwards.
        if ((newStatus != 2)&&(newStatus != 1))
        {
            throw new OperationFailedException(CxContext.msgs.generateMsg(
            5017,
            6,
            new Integer(newStatus).toString()));
        }
        synchronized(this)
        {
            status = newStatus;
        }
    }

    /**
     * getLink
     *
     * @return - Object representing the identity of the object.
     */

    public Object getLink()
    {
        return link;
    }

    /**
     * releasePreparedSql
     *
     * This call is used release a specific prepared sql statement
     *
     */
    public final void releasePreparedSql(final String accessorName)
    throws PersistentSessionException
    {
        // handle for prepared statements
        PreparedStatement stmtHdl; // prepared sql statement handle
        DBAccessorObject accessor = null;

        // An unknown name is ignored.
        if (accessorDir.containsKey(accessorName))
        {
            try
            {
                accessor = (DBAccessorObject) accessorDir.get(accessorName);
                stmtHdl = accessor.getStmtHandle();
                // A registered accessor may have no handle, as after a stored procedure call with
                // output data.
                if(stmtHdl != null)
                    stmtHdl.close();
                accessorDir.remove(accessorName);
            }
            catch (SQLException se)
            {
                // We still want to get rid of the handle
                accessorDir.remove(accessorName);
                PersistentSessionException pse =
                new PersistentSessionException(
                    JdbcException.getException(
                        se,
                        6,
                        5507,
                        accessor.getName()
                        )
                        );
                pse.setSQLExceptionCodes(se);
                // A connection error may reconnect first. A non-connection failure throws pse;
                // otherwise the transient exception below reports the failed close.
                handlePossibleConnectException(se, pse);
                throw new PersistentSessionTransientException(
                    JdbcException.getException(
                        se,
                        6,
                        5507,
                        accessor.getName()
                        )
                        );
            }
        }
    }


    /**
     * releasePreparedSql
     *
     * This call is used to close all prepared statements and
     * flush the hash table.
     *
     */
    private final void releasePreparedSql()
    throws PersistentSessionException
    {
        Enumeration enumeration;
        DBAccessorObject accessor = null;
        PreparedStatement stmtHdl = null; // prepared sql statement handle

        enumeration = accessorDir.elements();
        if(enumeration != null)
        {
            try
            {
                while (enumeration.hasMoreElements())
                {
                    accessor = (DBAccessorObject) enumeration.nextElement();
                    stmtHdl = accessor.getStmtHandle();
                    if (stmtHdl != null)
                        stmtHdl.close();
                }
            }
            catch (SQLException se)
            {
                // On a failed close the whole directory is cleared, including accessors the loop
                // had not reached, so every name must be registered again.
                accessorDir.clear();
                PersistentSessionException pse =
                new PersistentSessionException(
                    JdbcException.getException(
                        se,
                        6,
                        5507,
                        accessor.getName()
                        )
                        );
                pse.setSQLExceptionCodes(se);
                handlePossibleConnectException(se, pse);
                throw new PersistentSessionException(
                    JdbcException.getException(
                        se,
                        7,
                        5507,
                        accessor.getName()
                        ));
            }
        }
        // After a full pass every accessor is gone, and callers must register them again before
        // doService.
        accessorDir.clear();
    }

    /**
     * releaseResources
     * Closes the prepared and non-prepared statements and clears the references
     * held by this session.
     *
     * @exception OperationFailedException
     */
    public final void releaseResources()
    throws OperationFailedException
    {
        // Refused while in a transaction; commit or roll back first.
        if (this.inTransaction)
        {
            throw new OperationFailedException(
            CxContext.msgs.generateMsg(
                5021,
                6,
                this.sessionName));
        }

        try
        {
            try
            {
                // The connection itself stays open; destroy closes it.
                releasePreparedSql();
            }
            catch (PersistentSessionException pse)
            {
                throw new OperationFailedException(pse.getExceptionObject());
            }

            if (nonPreparedQuery != null) nonPreparedQuery.close();
            nonPreparedQuery = null;
            currentResultSet = null;
            currentQuery = null;
            // Now set attributes that will aid the GC
            inTransaction = false;
            sessionName = null;
            currentAccessor = null;
            // With sessionPool null, destroy and release can no longer reach the pool, so destroy
            // has to run before this.
            sessionPool = null;
        }
        catch (SQLException se)
        {
            throw new OperationFailedException(
                JdbcException.getException(
                    se,
                    7,
                    5507,
                    null));
        }
    }

    /**
     * destroy
     * Drops the connection and removes this session from its pool.
     *
     * @exception OperationFailedException
     */
    public final void destroy()
    throws OperationFailedException
    {

        try
        {
            // dropConnection closes the connection, decrements the pool's open-connection count by
            // one and removes this session from the pool.
            dropConnection();
        }
        catch (PersistentSessionException pse)
        {
            throw new OperationFailedException(pse.getExceptionObject());
        }
    }


    /////////////////////////////////////////////////////////////////////
    // Methods not belonging to interfaces
    /////////////////////////////////////////////////////////////////////

    /**
     * getJdbcConnection, a function called during init to create connection
     *
     * Reads the DBMS type from the configuration (SQLSERVER when it is not
     * configured) and opens the connection.
     *
     * @param jdbcURL the jdbc datasource name.
     * @param userId the userid to log into the database as.
     * @param password the password to be used to access the database.
     *
     * @exception SQLException
     */

    public static Connection getJdbcConnection(String jdbcURL,
    String userId,
    String password)
    throws SQLException
    {
        String dbmsType = new String();
        try
        {
            dbmsType =
            CxContext.config.getAttrValue("DB_CONNECTIVITY", "DBMS");
        }
        catch (CxConfigException cce)
        {
            dbmsType =
            "SQLSERVER";
        }
        return getJdbcConnection(jdbcURL, userId, password, dbmsType);
    }


    /**
     * getJdbcConnection
     *
     * The if-else if hierachy picks the JDBC driver matching the URL prefix:
     *	the Merant driver for SQL Server ("jdbc:ibm-valredor:sqlserver"),
     *	the Merant driver for Oracle ("jdbc:ibm-valredor:oracle"),
     *	the Oracle thin driver, the DB2 driver and the Spy JDBC driver.
     */
    public static Connection getJdbcConnection(String jdbcURL,
    String userId,
    String password,
    String dbmsType)
    throws SQLException
    {
        Connection connToBeReturned;
        connToBeReturned = null;
        Properties jdbcProps = new java.util.Properties();

        // Null credentials are rejected before any driver is called.
        if(userId == null )
        {
            throw new SQLException("Userid for jdbcURL '" +
                jdbcURL + "' is null." +
                "  Please  check the config file");

        }

        if(password == null)
        {
            throw new SQLException("password for jdbcURL '" +
                jdbcURL + "' is null." +
                "  This is possibly caused by server not able to decrypt the password " +
                "from the config file");
        }

        jdbcProps.put ("user", userId);
        jdbcProps.put ("password", password);

        // Set the CURSOR Properties for SQLServer specifically .

        if ((jdbcURL.startsWith("jdbc:ibm-valredor:sqlserver")) ||
            (jdbcURL.startsWith("jdbc:spy")))
            jdbcProps.put("SelectMethod", "cursor");

        // Each URL prefix selects one driver held by CxContext. An unmatched prefix fails before
        // any connection is attempted.
        if (jdbcURL.startsWith("jdbc:oracle:thin"))
        {
            //create connection
            connToBeReturned = CxContext.oracleThinDriver.connect(jdbcURL, jdbcProps);
        }
        else if (jdbcURL.startsWith("jdbc:ibm-valredor:sqlserver"))
        {
            //create connection
            connToBeReturned = CxContext.merantSQLDriver.connect(jdbcURL, jdbcProps);
        }
        else if (jdbcURL.startsWith("jdbc:spy"))
        {
            //CxContext associated Spy JDBC driver
            connToBeReturned = CxContext.merantSPYDriver.connect(jdbcURL, jdbcProps);
        }
        else if (jdbcURL.startsWith("jdbc:db2"))
        {
            //CxContext associated DB2 driver
            connToBeReturned = CxContext.db2Driver.connect(jdbcURL, jdbcProps);
        }
        else if (jdbcURL.startsWith("jdbc:ibm-valredor:oracle"))
        {
            //CxContext associated Oracle Merant Driver
            connToBeReturned = CxContext.merantOracleDriver.connect(jdbcURL, jdbcProps);
        }
        else
        {
            throw new SQLException("The Driver being used is not supported");
        }


        // Unlock branded drivers (these are Merant drivers).
        if(connToBeReturned instanceof ExtEmbeddedConnection)
        {
            // A false result throws instead of returning the connection.
            boolean unlockResult = ((ExtEmbeddedConnection) connToBeReturned).unlock(BRAND_UNLOCK_CODE);

            if (!unlockResult)
                throw new SQLException("Unable to unlock branded JDBC driver");
        }

        return connToBeReturned;


    }

    /**
     * dropConnection
     *
     * Internally drop the current session, decrement the open connection
     * count and remove this session from the pool.
     *
     * @exception PrineVel.Exceptions.PersistentSessionException
     */
    private final void dropConnection()
    throws PersistentSessionException
    {
        disconnect();
        sessionPool.decCurrOpenConnections(1);
        sessionPool.removeObject(this);
    }

    /**
     * init
     *
     * This method is called by the ObjectPool when trying to make
     * an object (usually a connection). This call will do all that is need
     * to be done to initialize the new instance.
     *
     * @exception OperationFailedException
     */

    public final void init()
    throws OperationFailedException
    {
        try
        {
            // The DBMS type passed here is the pool's type as converted by ConnectionCache.
            this.conHdl = getJdbcConnection(sessionPool.getDataStoreName(),
            sessionPool.getUserId(),
            sessionPool.getUserPassword(),
            ConnectionCache.
                convertDBType(sessionPool.getDBType()));

            if (myTrace.isEnabled())
            {
                CxContext.trace.write("DB_CONNECTIVITY",
                "   ",
                CxContext.msgs.generateMsg(
                    6253,
                    4,
                    sessionPool.getDataStoreName()).getMsg());
            }

        }
        catch (SQLException ex)
        {
            // SQL failures keep the driver's exception under message 5502. Any other failure
            // becomes message 5514 naming the data store.
            throw new OperationFailedException(
                JdbcException.getException(
                    ex,
                    7,
                    5502,
                    sessionPool.getDataStoreName()));
        }
        catch (Exception e)
        {
            CxVector param = new CxVector(1);
            param.addElement(sessionPool.getDataStoreName());
            throw new OperationFailedException(
                CxContext.msgs.generateMsg(
                    5514,
                    7,
                    param));
        }

        // The connection is counted only after a successful connect.
        sessionPool.incCurrOpenConnections(1);

        // Ensure this new connection has scavenged connection count
        // set to 0
        sessionPool.setCurrScavengedConnections(0);

        // One-time sessions get no accessors registered.
        if (sessionType != -1)
        {
            try
            {
                sessionPool.getInitializer().registerDBAccessors(this);
            }
            catch (AccessorRegistrationException e)
            {
                throw new OperationFailedException(e.getExceptionObject());
            }
        }
    }

    /**
     * Rebinds the session to the given pool without opening a connection. Accessors are registered
     * on the existing conHdl whatever the type.
     */
    public final void init(String name, ObjectPool targetPool, int type)
    throws OperationFailedException
    {
        this.sessionName = name;
        // targetPool must be a SessionPool, or the cast fails.
        this.sessionPool  = (SessionPool)targetPool;
        this.sessionType  = type;
        try
        {
            sessionPool.getInitializer().registerDBAccessors(this);
        }
        catch (AccessorRegistrationException e)
        {
            throw new OperationFailedException(e.getExceptionObject());
        }
        return;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Implementation of the Referenceable interface
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * getLockOwner
     *
     */
    public final String getLockOwner()
    {
        CxExceptionObject exObj = CxContext.msgs.generateMsg(
        2254,
        6,
        "Method has been obsoleted");
        // Unlike lock and unlock, this throws an unchecked exception, so callers see no declared
        // failure.
        throw new UnsupportedOperationException(exObj.toString());
    }

    /**
     * getObjectType
     */
    public final int getObjectType()
    {
        return sessionType;
    }

    /**
     * canScavenge
     */
    public final boolean canScavenge(ObjectPool toPool)
    throws OperationFailedException
    {
        // toPool must be a SessionPool. A null pool throws, and any other pool type fails the cast
        // below.
        if (toPool == null)
        {
            throw new OperationFailedException(
            CxContext.msgs.generateMsg(
                5018,
                6));
        }
        // A session can only be scavenged to a compatible pool
        return sessionPool.authenticate((SessionPool)toPool);
    }

    /**
     * setReferenceBit
     */
    public final synchronized void setReferenceBit(boolean val)
    throws OperationFailedException
    {
        referenced = val;
    }

    /**
     * getReferenceBit
     */
    public final synchronized boolean getReferenceBit()
    throws OperationFailedException
    {
        return referenced;
    }

    /////////////////////////////////////////////////////
    //
    // Support methods for specified implementations
    //
    /////////////////////////////////////////////////////


    /**
     * getSessionPool
     * @return sessionPool the object pool to which this session belongs
     */
    public final SessionPool getSessionPool()
    {
        return sessionPool;
    }

    /**
     * disconnect
     *
     * Severe the connection held by this instance to the secondary
     * storage system.
     *
     * @exception PrineVel.Exceptions.PersistentSessionException
     */
    public final void disconnect()
    throws PersistentSessionException
    {
        try
        {
            conHdl.close();
            if (myTrace.isEnabled())
            {
                String traceMsg = "Closed connection to datasource " +
                sessionPool.getDataStoreName() +
                " : " +
                getName();
                CxContext.trace.write("DB_CONNECTIVITY",
                "   ",
                traceMsg);
            }
        }
        catch (SQLException ex)
        {
            PersistentSessionException pse =
            new PersistentSessionException(
                JdbcException.getException(
                    ex,
                    7,
                    5503,
                    sessionPool.getDataStoreName()
                    )
                    );
            pse.setSQLExceptionCodes(ex);
        }
    }

    /**
     * reconnect
     *
     * This method attempts to reconnect to the data store.  It accesses several
     * data members stored on initialize which specify the number of attempts to
     * make and the queries to run once it connects.
     *
     * @return boolean returns true if connected
     */
    private boolean reconnect()
    {
        boolean connected = false;
        int tries = 0;
        // Each attempt is preceded by a sleep, including the first. With the defaults (1 retry, 4
        // s), one attempt is made after 4 seconds. With retryCount 3 and retrySleep 5, up to three
        // attempts are made with 15 seconds of waiting in all.
        while (!connected && tries++ < maxRetries)
        {
            CxContext.log.logMsg(CxContext.msgs.generateMsg(
                5035,
                5,
                new Integer(tries).toString(),
                new Integer(maxRetries).toString()));

            // provide a wait interval before reconnecting
            try
            {
                // An interrupt only cuts this wait short. The exception is swallowed, the
                // interrupt status is left cleared, and the attempt goes ahead.
                Thread.currentThread().sleep(sleepInterval * 1000);  // seconds
            }
            catch (InterruptedException ie)
            {
            }

            connected = executeReconnect();
            if (connected)
                CxContext.log.logMsg(
                CxContext.msgs.generateMsg(
                    5037,
                    5));
        }

        if (!connected)
        {
            CxContext.log.logMsg(
            CxContext.msgs.generateMsg(
                5036,
                5));
        }

        return connected;
    }

    /**
     * executeReconnect
     *
     * This method reopens the connection and runs a non-side-effecting query
     * to ensure that we are connected.
     *
     * @return boolean represents success connecting and querying
     *
     */
    private boolean executeReconnect()
    {
        try
        {
            // init opens a new connection from the pool settings, counts it as open again and, for
            // permanent sessions, registers the accessors again.
            disconnect();
            init();
            Statement reconnectQuery = conHdl.createStatement();
            ResultSet results;
            // Success requires the ping to produce a result set, so dbping must be a query. A
            // statement that yields only an update count always counts as a failed reconnect.
            if (reconnectQuery.execute(dbping) &&
                ((results = reconnectQuery.getResultSet()) != null))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch (SQLException sqle)
        {
            // Oracle JDBC Errors 0 through -100 are socket errors
            if (sqle.getErrorCode() < 0 && sqle.getErrorCode() > -100)
            {
                return false;
            }
            // Any other SQLException, including one raised by the ping query itself, counts as a
            // successful reconnect.
            return true;
        }
        catch (Exception e)
        {
            // Failures from disconnect or init, such as a refused connection, count as a failed
            // attempt.
            return false;
        }
    }

    /**
     * handlePossibleConnectException
     *
     * If the SQLState of the exception indicates a connection error, the
     * session tries to reconnect. When it was in a transaction or in service,
     * the client is signalled with a PersistentSessionTransientException after
     * a successful reconnect; a failed reconnect throws a
     * PersistentSessionPermanentException. Any other SQLException is converted
     * to a PersistentSessionException.
     *
     * @param se the SQLException passed into the method.
     * @exception PersistentSessionException as described above
     */
    private void handlePossibleConnectException(SQLException se)
    throws PersistentSessionException
    {
        boolean signalClient = false;
        // Only SQLState class "08", the standard class for connection exceptions, triggers a
        // reconnect, so the exception must carry a non-null SQLState. Any other state is rethrown
        // as a PersistentSessionException and the connection is left as it is.
        if (se.getSQLState().startsWith(SQL_STATE_CONNECT_ERROR))
        {
            // Both flags are cleared before reconnecting because the open transaction and the call
            // in progress belong to the connection being replaced. The caller is then told, with a
            // transient exception, that this work was lost.
            if(inTransaction || inService)
            {
                inTransaction = false;
                inService = false;
                signalClient = true;
            }
            // This method returns normally only when a connection error was repaired and the
            // session was neither in a transaction nor in service. Every other path throws.
            if(reconnect())
            {
                if (signalClient)
                {
                    throw new PersistentSessionTransientException(se);
                }
            }
            else
            {
                throw new PersistentSessionPermanentException(se);
            }
        }
        else
        {
            throw new PersistentSessionException(se);
        }
    }

    /**
     * handlePossibleConnectException
     *
     * Same as above, but throws the supplied PersistentSessionException when
     * the exception is not a connection error or the reconnect fails.
     *
     * @param se the SQLException passed into the method.
     * @param pse the exception to throw when the error cannot be recovered
     * @exception PersistentSessionException as described above
     */
    private void handlePossibleConnectException(
    SQLException se,
    PersistentSessionException pse)
    throws PersistentSessionException
    {
        boolean signalClient = false;
        PersistentSessionTransientException pste = new PersistentSessionTransientException(se);
        // Same rules as the one-argument form, except that a failed reconnect or a non-connection
        // error throws the caller's pse, so the caller chooses the message. The transient
        // exception is built before the state is checked.
        if (se.getSQLState().startsWith(SQL_STATE_CONNECT_ERROR))
        {
            if(inTransaction || inService)
            {
                inTransaction = false;
                inService = false;
                signalClient = true;
            }
            // Returning normally lets callers do one of two things: retry their JDBC call once on
            // the fresh connection, or throw their own transient exception so the client can
            // retry.
            if(reconnect())
            {
                if (signalClient)
                {
                    throw pste;
                }
            }
            else
            {
                throw pse;
            }
        }
        else
        {
            throw pse;
        }
    }

    /**
     * doServiceCommon
     *
     * Marks the session as being in service.
     *
     * @return boolean to signal that the call is acceptable
     */
    private boolean doServiceCommon()
    {
        inService = true;

        return true;
    }

    /**
     * doService
     *
     * This overloaded method is to be used when only the
     * accessorName is passed.  This simply calls the other
     * doService method but passes null for the remaining
     * parameters.
     *
     * @param accessorName - name of a registered accessor
     * @exception PrineVel.Exceptions.PersistentSessionException
     */
    public final void doService(String accessorName)
    throws PersistentSessionException
    {
        doService(accessorName, (CxVector)null);
    }

    /**
     * doService
     *
     * This overloaded method is to be used when only the
     * first two params are passed.  This simply calls the
     * four-argument doService method but passes null for the last two
     * parameters.
     *
     * @param accessorName - name of a registered accessor
     * @param inputData - a CxVector of objects holding the data which correspond
     * 	to the parameters in the accessor string.
     * @exception PrineVel.Exceptions.PersistentSessionException
     */
    public final void doService(String accessorName, CxVector inputData)
    throws PersistentSessionException
    {
        this.doService(accessorName, inputData, (CxVector)null, (CxVector)null);
    }

    /**
     * doService
     *
     * Executes the statement registered under accessorName. After executing the
     * method, the session handle will contain the Jdbc resultset of a query.
     * The optional data is passed in data which is the corresponding data for
     * each query parameter (indicated by a question mark ?) in the same order
     * as in the accessor.
     * Output parameters of stored procedures are returned in outputData.
     *
     * @param accessorName - name of a registered accessor
     * @param data - a CxVector of objects holding the data which correspond
     * 	to the parameters in the accessor string.
     * @param outputData - a CxVector of objects which correspond to output
     * 	parameters which come from stored procedures.
     * @param indexOfInputParms - a CxVector which correponds to the position
     *  of the inputData in the sql statement. indexOfInputParms is used in the case
     *  where the order of the inputData objects is different from the parameter index in the sql statement.
     *  The length of indexOfInputParms should equal to inputData.
     *
     * @exception PrineVel.Exceptions.PersistentSessionException
     */


    public final void doService(String accessorName,
    CxVector data,
    CxVector outputData,
    CxVector indexOfInputParms)
    throws PersistentSessionException
    {
        // doServiceCommon marks the session as in service. The flag is cleared only by release or
        // by a reconnect.
        if ( ! doServiceCommon())
            return;

        PreparedStatement stmtHdl = null; // prepared sql statement handle
        ResultSet result = null;
        DBAccessorObject accObject;
        boolean outputParamsExpected = false;

        // Reset so that a query or a failure never reports the count of the previous call.
        updateCount = 0;

        accObject = (DBAccessorObject) accessorDir.get(accessorName);

        if (null == accObject)
        {
            // Unregistered names fail before anything touches the connection.
            throw new PersistentSessionException(
                JdbcException.getException(
                    null,
                    9,
                    5504,
                    accessorName));
        }

        if (myTrace.isEnabled())
        {
            CxVector params = new CxVector(2);
            params.addElement(accessorName);
            params.addElement(accObject.getAccessor());
            CxContext.trace.write(sessionPool.getName(),
            "   ",
            CxContext.msgs.generateMsg(6250,
            4,
            params).getMsg());
        }

        // Create the statement
        if (accObject.isStoredProcedureCall() && outputData != null)
        {
            // With output data, a stored procedure gets a freshly prepared CallableStatement on
            // every call, so out-parameter registrations from an earlier call never carry over.
            try
            {
                CallableStatement storedProcedureHdl = (CallableStatement) accObject.getStmtHandle();
                if(storedProcedureHdl!=null)
                {
                    // The handle is detached before it is closed, so a failing close cannot leave
                    // a closed statement attached to the accessor.
                    accObject.setStmtHandle((PreparedStatement) null);
                    storedProcedureHdl.close();
                }
                String sqlCall = accObject.getAccessor();
                storedProcedureHdl = conHdl.prepareCall(sqlCall);
                accObject.setStmtHandle(storedProcedureHdl);
            }
            catch (SQLException se)
            {
                PersistentSessionException pse =
                new PersistentSessionTransientException(
                    JdbcException.getException(
                        se,
                        7,
                        5507,
                        accessorName));
                pse.setSQLExceptionCodes(se);
                handlePossibleConnectException(se, pse);
                PersistentSessionTransientException pste =
                new PersistentSessionTransientException(
                    JdbcException.getException(
                        se,
                        7,
                        5507,
                        accessorName));
                pste.setSQLExceptionCodes(se);
                throw pste;
            }
        }

        try
        {
            stmtHdl = accObject.getStmtHandle();
            // No prepared handle: run the accessor as a plain update statement
            if(stmtHdl == null)
            {
                // This path is also taken for a stored procedure accessor after a call with output
                // data, because that call leaves the handle null. The accessor text is then run
                // with executeUpdate, and data and outputData are not bound.
                Statement stmt = conHdl.createStatement();
                try
                {
                    updateCount = stmt.executeUpdate(accObject.getAccessor());
                }
                finally
                {
                    stmt.close();
                }
                currentResultSet = null;
                currentAccessor = accObject;
                return;
            }

            // Set the parameters
            if (data != null)
            {
                setParameters(stmtHdl, data, indexOfInputParms);
            }


            // A non-null but empty outputData skips registration here, yet the callable handle is
            // still re-prepared above and closed below.
            if ((outputData != null) && (outputData.size() != 0))
            {
                // Output parameters are accepted only for stored procedure accessors.
                if ( ! accObject.isStoredProcedureCall() )
                    throw new PersistentSessionException
                    (CxContext.msgs.generateMsg
                    (5028,
                    8,
                    accObject.getAccessor()));

                registerOutputParameters(accObject, outputData);
                outputParamsExpected = true;
            }

            // Execute the statement and create result set, if it is an update
            // no result set will be available
            if (accObject.isUpdate())
            {
                // For updates currentResultSet is cleared, so a later hasMoreElements returns
                // false.
                updateCount = stmtHdl.executeUpdate();
                currentResultSet = null;
                currentAccessor = accObject;
                return;
            }
            else
            {
                if (stmtHdl.execute())
                {
                    if (accObject.isStoredProcedureCall())
                    {
                        // A stored procedure's result sets are moved past and closed; they are
                        // never exposed through getResultSet.
                        clearResultSets(stmtHdl);
                    }
                    else // Not a stored procedure
                    {
                        result = stmtHdl.getResultSet();
                        if (result == null)
                        {
                            throw new PersistentSessionException(
                                JdbcException.getException(
                                    null,
                                    9,
                                    5506,
                                    null));
                        }

                        // The result set stays tied to the accessor's prepared statement, so the
                        // next execution of the same accessor closes it.
                        currentResultSet = result;
                    }
                    currentAccessor = accObject;
                }
                else // update count available
                {
                    if (accObject.isStoredProcedureCall())
                    {
                        // Only stored procedures record this count. A non-procedure statement that
                        // returns no result set leaves updateCount at 0.
                        updateCount = stmtHdl.getUpdateCount();
                    }
                }

                // Reset the result set, could get bound to wrong object
                if (accObject.isStoredProcedureCall())
                    currentResultSet = null;

                // Out values are read only after the procedure's result sets have been cleared
                // above.
                if (outputParamsExpected)
                    fetchOutputParameters(accObject, outputData);

                // The callable handle is closed again after each call with output data, so the
                // accessor holds no handle between such calls.
                if(accObject.isStoredProcedureCall() && outputData != null)
                {
                    CallableStatement storedProcedureHdl = (CallableStatement) accObject.getStmtHandle();
                    if(storedProcedureHdl!=null)
                    {
                        accObject.setStmtHandle((PreparedStatement) null);
                        storedProcedureHdl.close();
                    }
                }
            }
        }
        catch (SQLException se)
        {
            PersistentSessionException pse =
            new PersistentSessionException(
                JdbcException.getException(
                    se,
                    7,
                    5507,
                    accessorName
                    )
                    );
            pse.setSQLExceptionCodes(se);
            // If the connection was repaired silently, handlePossibleConnectException returns, and
            // the caller still gets a transient exception so it can retry the call.
            handlePossibleConnectException(se, pse);
            PersistentSessionTransientException pste =
            new PersistentSessionTransientException(
                JdbcException.getException(
                    se,
                    7,
                    5507,
                    accessorName
                    )
                    );
            pste.setSQLExceptionCodes(se);
            throw pste;
        }
    }

    /**
     * escapeLiteral
     *
     * Doubles every quote delimiter in a value placed inside a quoted SQL literal.
     */
    private static String escapeLiteral(String value, String delim)
    {
        if (value == null || delim == null || delim.length() == 0)
            return value;
        // Example: with delimiter "'", O'Brien becomes O''Brien. A null value, or a null or empty
        // delimiter, returns the value unchanged.
        return value.replace(delim, delim + delim);
    }

    /**
     * replaceParms
     *
     * Method to replace CxVector parameters into a CollaborationContext-made query. Strings
     * replaced into a query have quotes around them.
     *
     * This method is public so as to allow other PersistentSessions to
     * call this method explicitly.
     *
     * Something along these lines:
     *
     *	SessionPool sp = (SessionPool) context.getProperty("SessionPool");
     *	PersistentSession sess = (PersistentSession) sp.getObject();
     *  CxVector params = new CxVector(1);
     *	params.addElement(someData);
     *  CxVector accessors = new CxVector(1);
     *  accessors.addElement(sess.replaceParms("SELECT * FROM MSDE_TABLE WHERE NEXT = ?", params));
     *	io.update(accessors);
     *
     *
     * @param clientQuery - string containing parameters marked with ? signs
     * @param parms - a vector of objects holding the data which correspond
     * 	to the parameters in the client query.
     * @exception PrineVel.Exceptions.PersistentSessionException
     */
    public final String replaceParms(String clientQuery, CxVector parms) throws PersistentSessionException
    {
        char[] stringChars = new char[clientQuery.length()] ; // used to split the string into major and base components
        CxStringBuffer query = new CxStringBuffer(clientQuery.length()); // used to construct query
        int currParmIndex = 0; // where are we getting parms in the client query

        // A null vector returns the query untouched, markers included. clientQuery itself must not
        // be null.
        if (parms == null) return clientQuery;

        clientQuery.getChars(0, clientQuery.length(), stringChars, 0);
        // Every '?' consumes the next element, including a '?' inside a quoted literal of the
        // query, so the query may contain no '?' other than parameter markers. Extra elements are
        // ignored; too few make elementAt throw.
        for (int i = 0; i < clientQuery.length();i++)
        {
            if (stringChars[i] == JDBC_DELIM)
            {
                Object obj = parms.elementAt(currParmIndex++);
                if (obj instanceof String)
                {
                    // Example: the query "WHERE NAME = ?" with the value O'Hara becomes "WHERE
                    // NAME = 'O''Hara'", or "WHERE NAME = N'O''Hara'" for driver type 3.
                    String value = escapeLiteral((String)obj, quoteDelimeter);
                    // The N prefix marks a national character literal.
                    if (JDBCdriverType == SessionPool.DRIVER_TYPE_MERANT_SS)
                    {
                        String param = "N" + quoteDelimeter + value + quoteDelimeter;
                        query.append(param);
                    }
                    else
                        query.append(quoteDelimeter + value + quoteDelimeter);
                }
                else if (obj instanceof Integer)
                {
                    // Numbers are written in Java's toString form, so a Double of 1.0e10 is
                    // written as 1.0E10.
                    query.append(((Integer)obj).intValue());
                }
                else if (obj instanceof Long)
                {
                    query.append(((Long)obj).longValue());
                }
                else if (obj instanceof Double)
                {
                    query.append(((Double)obj).doubleValue());
                }
                else if (obj instanceof Float)
                {
                    query.append(((Float)obj).floatValue());
                }
                else if (obj instanceof CxSqlNull)
                {
                    // CxSqlNull and a null element both become the bare keyword null, without
                    // quotes.
                    query.append("null");
                }
                else if (obj == null)
                {
                    query.append("null");
                }
                else
                {
                    // Any other type, such as a Date or BigDecimal, is rejected. The message
                    // carries the zero-based position, so a Date at the third marker reports 2.
                    throw new PersistentSessionException(
                    CxContext.msgs.generateMsg(
                        5020,
                        6,
                        new Integer(currParmIndex - 1).toString(),
                        clientQuery));
                }
            }
            else
            {
                query.append(stringChars[i]);
            }
        }
        return query.toString();
    }

    /**
     * replaceParms method with Vector arguments
     */
    public final String replaceParms(String clientQuery, Vector parms) throws PersistentSessionException
    {
        char[] stringChars = new char[clientQuery.length()] ; // used to split the string into major and base components
        StringBuffer query = new StringBuffer(clientQuery.length()); // used to construct query
        int currParmIndex = 0; // where are we getting parms in the client query

        if (parms == null) return clientQuery;

        clientQuery.getChars(0, clientQuery.length(), stringChars, 0);
        for (int i = 0; i < clientQuery.length();i++)
        {
            if (stringChars[i] == JDBC_DELIM)
            {
                // Vector.elementAt throws ArrayIndexOutOfBoundsException when the query holds more
                // markers than elements. The other rules match the CxVector version.
                Object obj = parms.elementAt(currParmIndex++);
                if (obj instanceof String)
                {
                    String value = escapeLiteral((String)obj, quoteDelimeter);
                    if (JDBCdriverType == SessionPool.DRIVER_TYPE_MERANT_SS)
                    {
                        String param = "N" + quoteDelimeter + value + quoteDelimeter;
                        query.append(param);
                    }
                    else
                        query.append(quoteDelimeter + value + quoteDelimeter);
                }
                else if (obj instanceof Integer)
                {
                    query.append(((Integer)obj).intValue());
                }
                else if (obj instanceof Long)
                {
                    query.append(((Long)obj).longValue());
                }
                else if (obj instanceof Double)
                {
                    query.append(((Double)obj).doubleValue());
                }
                else if (obj instanceof Float)
                {
                    query.append(((Float)obj).floatValue());
                }
                else if (obj instanceof CxSqlNull)
                {
                    query.append("null");
                }
                else if (obj == null)
                {
                    query.append("null");
                }
                else
                {
                    throw new PersistentSessionException(
                    CxContext.msgs.generateMsg(
                        5020,
                        6,
                        new Integer(currParmIndex - 1).toString(),
                        clientQuery));
                }
            }
            else
            {
                query.append(stringChars[i]);
            }
        }
        return query.toString();
    }


    /**
     * executeImmediate
     *
     * Method to execute a dynamically made query with no data. This type
     * of query may contain embedded data.
     *
     * @param query - string contianing the entire query.
     *
     * @exception PrineVel.Exceptions.PersistentSessionException
     */
    public final void executeImmediate (String query)
    throws PersistentSessionException
    {
        executeImmediate (query, (CxVector)null);
    }

    /**
     * executeImmediate
     *
     * Method to execute a dynamically made query with the ability to
     * incorporate data into the query. The method replaces each ? in
     * the query with the corresponding data in the parms vector.
     *
     * @param clientQuery - the string query which is to be turned into a string and
     * 	then executed.
     * @param parms - a CxVector of objects holding the data which correspond
     * 	to the parameters in the accessor string.
     * @exception PrineVel.Exceptions.PersistentSessionException
     */
    public final void executeImmediate (String clientQuery, CxVector parms)
    throws PersistentSessionException
        {
        int maxRows = 0;
        executeImmediate(clientQuery, parms,maxRows);
        }
    /**
     * executeImmediate
     *
     * Method to execute a dynamically made query with the ability to
     * incorporate data into the query. The method replaces each ? in
     * the query with the corresponding data in the parms vector.
     * The maxRows value is not used.
     *
     * @param clientQuery - the string query which is to be turned into a string and
     * 	then executed.
     * @param parms - a CxVector of objects holding the data which correspond
     * 	to the parameters in the accessor string.
     * @exception PrineVel.Exceptions.PersistentSessionException
     */
    public final void executeImmediate (String clientQuery, CxVector parms,int maxRows)
    throws PersistentSessionException
    {
        char[] stringChars = new char[clientQuery.length()] ; // used to split the string into major and base components
        CxStringBuffer query = new CxStringBuffer(clientQuery.length()); // used to construct query
        query.append(clientQuery);
        int currParmIndex = 0; // where are we getting parms in the client query

        updateCount = 0;

        try
        {
            try
            {
                // One plain Statement is created on first use and shared by every executeImmediate
                // call. Per JDBC, executing it again closes the result set of the previous call.
                if(nonPreparedQuery == null)
                nonPreparedQuery = conHdl.createStatement();
            }
            catch (SQLException se)
            {
                PersistentSessionException pse =
                new PersistentSessionException(
                    JdbcException.getException(
                        se,
                        7,
                        5518,
                        currentQuery));
                pse.setSQLExceptionCodes(se);
                // After a silent reconnect nonPreparedQuery is still null, so the retry creates it
                // on the new connection.
                handlePossibleConnectException(se, pse);
                try
                {
                    if(nonPreparedQuery == null)
                    nonPreparedQuery = conHdl.createStatement();
                }
                catch (SQLException e)
                {
                    PersistentSessionException pse2 = new PersistentSessionException(
                        JdbcException.getException(
                            se,
                            7,
                            5518,
                            currentQuery));
                    pse2.setSQLExceptionCodes(e);
                    throw pse2;
                }
            }

            // Substitution runs inside the outer try, so more markers than parameters ends in the
            // index catch below.
            currentQuery = replaceParms(clientQuery, parms);

            if (myTrace.isEnabled())
            {
                CxContext.trace.write(
                sessionPool.getName(),
                "   ",
                "Executing add hoc query: " + currentQuery);
            }

            try
            {
                // Execute the query
                if (nonPreparedQuery.execute(currentQuery))
                {
                    // A true result means a result set, which becomes the session's current result
                    // set for nextElement and hasMoreElements.
                    currentResultSet = nonPreparedQuery.getResultSet();
                    if (currentResultSet == null)
                    {
                        throw new PersistentSessionException(
                            JdbcException.getException(
                                null,
                                9,
                                5506,
                                currentQuery));
                    }
                }
                // Update count
                else
                {
                    // Otherwise the statement's update count is kept. A query that yields a result
                    // set leaves updateCount at 0.
                    updateCount = nonPreparedQuery.getUpdateCount();
                }
            }
            catch (SQLException se)
            {
                PersistentSessionException pse =
                new PersistentSessionException(
                    JdbcException.getException(
                        se,
                        7,
                        5518,
                        currentQuery));
                pse.setSQLExceptionCodes(se);
                // After a silent reconnect the query runs once more, and a second failure is
                // final.
                handlePossibleConnectException(se, pse);
                try
                {
                    // Execute the query
                    if (nonPreparedQuery.execute(currentQuery))
                    {
                        currentResultSet = nonPreparedQuery.getResultSet();
                        if (currentResultSet == null)
                        {
                            throw new PersistentSessionException(
                                JdbcException.getException(
                                    null,
                                    9,
                                    5506,
                                    currentQuery));
                        }
                    }
                    // Update count
                    else
                    {
                        updateCount = nonPreparedQuery.getUpdateCount();
                    }
                }
                catch (SQLException e)
                {
                    PersistentSessionException pse2 =
                    new PersistentSessionException(
                        JdbcException.getException(
                            se,
                            7,
                            5518,
                            currentQuery));
                    pse2.setSQLExceptionCodes(e);
                    throw pse2;
                }
            }
        }
        catch (StringIndexOutOfBoundsException e)
        {
            // Index errors, such as more markers than parameters, are reported as a
            // PersistentSessionException.
            throw new PersistentSessionException(e.toString());
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new PersistentSessionException(e.toString());
        }
    }

    /**
     * executeImmediate
     *
     * Method to execute a dynamically made query with the ability to
     * incorporate data into the query. The method replaces each ? in
     * the query with the corresponding data in the parms vector.
     *
     * @param clientQuery - the string query which is to be turned into a string and
     * 	then executed.
     * @param parms - a Vector of objects holding the data which correspond
     * 	to the parameters in the accessor string.
     * @exception PrineVel.Exceptions.PersistentSessionException
     */
    public final void executeImmediate (String clientQuery, Vector parms)
    throws PersistentSessionException
    {
        char[] stringChars = new char[clientQuery.length()] ; // used to split the string into major and base components
        StringBuffer query = new StringBuffer(clientQuery.length()); // used to construct query
        query.append(clientQuery);
        int currParmIndex = 0; // where are we getting parms in the client query

        updateCount = 0;

        // Same flow as the CxVector version; only the type of the parameter vector differs.
        try
        {
            try
            {
                if(nonPreparedQuery == null)
                nonPreparedQuery = conHdl.createStatement();
            }
            catch (SQLException se)
            {
                PersistentSessionException pse =
                new PersistentSessionException(
                    JdbcException.getException(
                        se,
                        7,
                        5518,
                        currentQuery));
                pse.setSQLExceptionCodes(se);
                handlePossibleConnectException(se, pse);
                try
                {
                    if(nonPreparedQuery == null)
                    nonPreparedQuery = conHdl.createStatement();
                }
                catch (SQLException e)
                {
                    PersistentSessionException pse2 = new PersistentSessionException(
                        JdbcException.getException(
                            se,
                            7,
                            5518,
                            currentQuery));
                    pse2.setSQLExceptionCodes(e);
                    throw pse2;
                }
            }

            currentQuery = replaceParms(clientQuery, parms);

            if (myTrace.isEnabled())
            {
                CxContext.trace.write(
                sessionPool.getName(),
                "   ",
                "Executing add hoc query: " + currentQuery);
            }

            try
            {
                // Execute the query
                if (nonPreparedQuery.execute(currentQuery))
                {
                    currentResultSet = nonPreparedQuery.getResultSet();
                    if (currentResultSet == null)
                    {
                        throw new PersistentSessionException(
                            JdbcException.getException(
                                null,
                                9,
                                5506,
                                currentQuery));
                    }
                }
                // Update count
                else
                {
                    updateCount = nonPreparedQuery.getUpdateCount();
                }
            }
            catch (SQLException se)
            {
                PersistentSessionException pse =
                new PersistentSessionException(
                    JdbcException.getException(
                        se,
                        7,
                        5518,
                        currentQuery));
                pse.setSQLExceptionCodes(se);
                handlePossibleConnectException(se, pse);
                try
                {
                    // Execute the query
                    if (nonPreparedQuery.execute(currentQuery))
                    {
                        currentResultSet = nonPreparedQuery.getResultSet();
                        if (currentResultSet == null)
                        {
                            throw new PersistentSessionException(
                                JdbcException.getException(
                                    null,
                                    9,
                                    5506,
                                    currentQuery));
                        }
                    }
                    // Update count
                    else
                    {
                        updateCount = nonPreparedQuery.getUpdateCount();
                    }
                }
                catch (SQLException e)
                {
                    PersistentSessionException pste =
                    new PersistentSessionException(
                        JdbcException.getException(
                            se,
                            7,
                            5518,
                            currentQuery));
                    pste.setSQLExceptionCodes(e);
                    throw pste;
                }
            }
        }
        catch (StringIndexOutOfBoundsException e)
        {
            throw new PersistentSessionException(e.toString());
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new PersistentSessionException(e.toString());
        }
    }

    /**
     * executeImmediate list of sql statements
     */

    public final void executeImmediate(CxVector clientQueries)
    throws PersistentSessionException
    {
        executeImmediate(clientQueries, (CxVector)null);
    }

    /**
     * executeImmediate list of sql statements and parms vector as one batch
     */
    public final void executeImmediate(CxVector clientQueries, CxVector vParms,int dummy)
    throws PersistentSessionException
    {
        // Queries and parameter vectors pair by position, so both must have the same length.
        if (vParms != null && clientQueries.size() != vParms.size())
        {
            throw new PersistentSessionException(
                CxContext.msgs.generateMsg(
                    5031,
                    6));
        }

        updateCount = 0;

        try
        {
            try
            {
                if(nonPreparedQuery == null)
                nonPreparedQuery = conHdl.createStatement();
            }
            catch (SQLException se)
            {
                PersistentSessionException pse =
                new PersistentSessionException(
                    JdbcException.getException(
                        se,
                        7,
                        5518,
                        currentQuery));
                pse.setSQLExceptionCodes(se);
                handlePossibleConnectException(se, pse);
                try
                {
                    if(nonPreparedQuery == null)
                    nonPreparedQuery = conHdl.createStatement();
                }
                catch (SQLException e)
                {
                    PersistentSessionException pse2 = new PersistentSessionException(
                        JdbcException.getException(
                            e,
                            7,
                            5518,
                            currentQuery));
                    pse2.setSQLExceptionCodes(e);
                    throw pse2;
                }
            }
            // Only queries with a parameter vector are added. With vParms null or empty, the batch
            // is sent with nothing added by this call.
            if ((vParms != null) && (vParms.size() > 0))
            {
                for (int i = 0; i < vParms.size(); i++)
                {
                    String clientQuery = (String) clientQueries.elementAt(i);
                    CxVector parms = (CxVector) vParms.elementAt(i);

                    // replace paramters
                    String currentBatchQuery = replaceParms(clientQuery, parms);

                    // Change to upper case for driver types 0, 2 and 4
                    if( (JDBCdriverType == SessionPool.DRIVER_TYPE_THIN)
                    || (JDBCdriverType == SessionPool.DRIVER_TYPE_MERANT_ORACLE)
                    || (JDBCdriverType == SessionPool.DRIVER_DB2))
                    {
                        // Upper-casing covers the whole statement, including quoted values
                        // substituted by replaceParms.
                        currentBatchQuery = currentBatchQuery.toUpperCase();
                    }

                    // Add to Batch
                    try
                    {
                        nonPreparedQuery.addBatch(currentBatchQuery);
                    }
                    catch (SQLException se)
                    {
                        PersistentSessionException pse =
                        new PersistentSessionException(
                            JdbcException.getException(
                                se,
                                7,
                                5518,
                                currentQuery));
                        pse.setSQLExceptionCodes(se);
                        handlePossibleConnectException(se, pse);
                        try
                        {
                            nonPreparedQuery.addBatch(currentBatchQuery);
                        }
                        catch (SQLException e)
                        {
                            PersistentSessionException pse2 = new PersistentSessionException(
                                JdbcException.getException(
                                    e,
                                    7,
                                    5518,
                                    currentQuery));
                            pse2.setSQLExceptionCodes(e);
                            throw pse2;
                        }
                    }
                    currentQuery
                    = currentQuery + "\n" + currentBatchQuery;
                }
            }

            if (myTrace.isEnabled())
            {
                CxContext.trace.write(
                sessionPool.getName(),
                "   ",
                "Executing add hoc query: " + currentQuery);
            }

            int[] updateCountList;
            try
            {
                updateCountList = nonPreparedQuery.executeBatch();
            }
            catch (SQLException se)
            {
                PersistentSessionException pse =
                new PersistentSessionException(
                    JdbcException.getException(
                        se,
                        7,
                        5518,
                        currentQuery));
                pse.setSQLExceptionCodes(se);
                handlePossibleConnectException(se, pse);
                try
                {
                    updateCountList = nonPreparedQuery.executeBatch();
                }
                catch (SQLException e)
                {
                    PersistentSessionException pse3 =
                    new PersistentSessionException(
                        JdbcException.getException(
                            e,
                            7,
                            5518,
                            currentQuery));
                    pse3.setSQLExceptionCodes(e);
                    throw pse3;
                }
            }

            // The stored count is the sum over the batch; counts [1, 0, 3] give 4.
            updateCount = 0;
            for (int i = 0; i < updateCountList.length; i++)
            {
                updateCount += updateCountList[i];
            }

        }
        catch (StringIndexOutOfBoundsException e)
        {
            throw new PersistentSessionException(e.toString());
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new PersistentSessionException(e.toString());
        }
    }

    public final void executeImmediate(CxVector clientQueries, CxVector vParms)
    throws PersistentSessionException
    {
        if (vParms != null && clientQueries.size() != vParms.size())
        {
            throw new PersistentSessionException(
                CxContext.msgs.generateMsg(
                    5031,
                    6));
        }

        // Each query runs on its own through the shared statement, so afterwards only the last
        // query's result set and update count remain.
        for (int i = 0; i < clientQueries.size(); i++)
        {
            String clientQuery = (String) clientQueries.elementAt(i);

            // A null vParms runs every query without substitution.
            CxVector parms =
            (vParms != null) ? (CxVector) vParms.elementAt(i) : (CxVector)null;

            executeImmediate(clientQuery, parms);
        }
    }


    /**
     * getResultSet
     *
     * This method is used by the data handler and others
     * to get at the result of the last query. If anyone
     * is to use this, they must know what result set is
     * and what it can do. The current resultSet is handed
     * to the caller by reference and not by value.
     * This methods must not be used lightly.
     *
     * @return ResultSet to the current query
     */
    public final ResultSet getResultSet()
    {
        return currentResultSet;
    }

    /**
     * readBLOB
     *
     * This method reads a BLOB from the database using the specified accessor
     * the accessor must be created by the user as a SELECT statement, but
     * can come from a stored procedure as well.
     *
     * @param accessorName the name of the registered accessor
     * @param parms the parameters to the sql statement
     * @exception PersistentSessionException if something goes wrong
     */
    public final String readBLOB(String accessorName, CxVector parms)
    throws PersistentSessionException
    {
        CxStringBuffer blobBuffer = new CxStringBuffer();
        InputStreamReader blobInputStream = null;

        try
        {
            // The accessor must produce a result set. Column 1 of every row is appended, so
            // several rows are concatenated into one string.
            doService(accessorName, parms);
            while (currentResultSet.next())
            {
                // Driver type 4 reads the column as bytes and other types read it as a stream.
                // Both decode as UTF-8, so the column must hold UTF-8 text.
                if ( sessionPool.getDriverType() != SessionPool.DRIVER_DB2)
                {
                    blobInputStream = new InputStreamReader(currentResultSet.getBinaryStream(1), "UTF8");
                    int read;

                    while ((read = blobInputStream.read()) != -1)
                    {
                        blobBuffer.append((char)read);
                    }
                }
                else
                {
                    byte[] blobdata = currentResultSet.getBytes(1);
                    blobBuffer.append
                    (new String(blobdata, "UTF8"));
                }
            }
        }
        catch (SQLException se)
        {
            PersistentSessionException pse =
            new PersistentSessionException(
                JdbcException.getException(
                    se,
                    7,
                    5518,
                    "reading BLOB"));
            pse.setSQLExceptionCodes(se);
            handlePossibleConnectException(se, pse);
            PersistentSessionTransientException pste =
            new PersistentSessionTransientException(
                JdbcException.getException(
                    se,
                    7,
                    5518,
                    "reading BLOB"));
            pste.setSQLExceptionCodes(se);
            throw pste;
        }
        catch (Exception e)
        {
            CxVector param = new CxVector(2);
            param.addElement("reading BLOB");
            param.addElement(e.toString());
            throw new PersistentSessionException(
                CxContext.msgs.generateMsg(
                    5518,
                    7,
                    param));
        }

        return blobBuffer.toString();
    }

    /**
     * writeBLOB
     *
     * Writes a BLOB through a registered accessor.
     * For dbType 1, 3 and 5 the descriptor holds the write accessor, the data and,
     * on create, the query returning the generated key; a create returns that key.
     * For dbType 4 the descriptor holds the write accessor and the data.
     * Other types are not written.
     *
     * @param parmsDescriptor the accessor, data and key query as described above
     * @param blobID the key of the BLOB, negative for a create
     * @param dbType the database type
     * @return blobID, the generated key on create
     * @exception PersistentSessionException, if anything should go wrong
     */
    public long writeBLOB(CxVector parmsDescriptor, long blobID, int dbType) throws PersistentSessionException {

        int parmIndex = 0;
        String writeAccessor = null;
        CxVector parms = new CxVector();
        // Any negative blobID requests a create. Zero and above update the row with that key.
        boolean isCreate = blobID < 0;

        try {
            // For these types the descriptor is [write accessor, data, key query], and the key
            // query is read only on create.
            if (dbType == 1 || dbType == 3 || dbType == 5) {
                writeAccessor = (String)parmsDescriptor.elementAt(parmIndex++);
                parms.addElement(parmsDescriptor.elementAt(parmIndex++));
                // On create, insert the row and read back the generated key
                if (isCreate) {
                    // The lock is static, so across all sessions in the JVM the insert and key
                    // query of one create never interleave with another create.
                    synchronized (blobSemaphore) {
                        doService(writeAccessor, parms);
                        Statement statement;
                        try {
                            statement = conHdl.createStatement();
                        }
                        catch (SQLException se) {
                            PersistentSessionException pse =
                            new PersistentSessionException(
                                JdbcException.getException(
                                    se,
                                    7,
                                    5507,
                                    "writeBLOB"));
                            pse.setSQLExceptionCodes(se);
                            handlePossibleConnectException(se, pse);
                            // A second failure here goes to the outer catch.
                            statement = conHdl.createStatement();
                        }
                        String keyQuery = (String)parmsDescriptor.elementAt(parmIndex++);
                        ResultSet rs;
                        try {
                            rs = statement.executeQuery(keyQuery);
                        }
                        catch (SQLException se) {
                            PersistentSessionException pse =
                            new PersistentSessionException(
                                JdbcException.getException(
                                    se,
                                    7,
                                    5507,
                                    "writeBLOB"));
                            pse.setSQLExceptionCodes(se);
                            handlePossibleConnectException(se, pse);
                            rs = statement.executeQuery(keyQuery);
                        }
                        // The key is taken from column 1 of the last row. With no rows, the
                        // negative input blobID is returned unchanged.
                        while (rs.next())
                            blobID = rs.getLong(1);
                        statement.close();
                        return blobID;
                    }
                }
                // Update parameters are [data, blobID], so the write accessor must place the data
                // marker before the key marker.
                parms.addElement(new Long(blobID));
                doService(writeAccessor, parms);
            }
            else if (dbType == 4) {
                // For type 4 the descriptor is [write accessor, data]. A create returns the
                // negative blobID unchanged because no key is read.
                writeAccessor = (String)parmsDescriptor.elementAt(parmIndex++);
                parms.addElement(parmsDescriptor.elementAt(parmIndex++));
                if (isCreate) {
                    synchronized (blobSemaphore) {
                        doService(writeAccessor, parms);
                    }
                }
                else {
                    parms.addElement(new Long(blobID));
                    doService(writeAccessor, parms);
                }
            }
            // Other database types write nothing and return blobID as given.
            return blobID;
        }
        catch (SQLException se) {
            // Connection warnings are printed to standard output before the error is handled.
            checkForWarning();

            PersistentSessionException pse =
            new PersistentSessionException(
                JdbcException.getException(
                    se,
                    7,
                    5507,
                    "writeBLOB"));
            pse.setSQLExceptionCodes(se);
            handlePossibleConnectException(se, pse);
            PersistentSessionTransientException
            pste = new PersistentSessionTransientException(
                JdbcException.getException(
                    se,
                    7,
                    5507,
                    "writeBLOB"));
            pste.setSQLExceptionCodes(se);
            throw pste;
        }
    }

    /**
     * getCurrentUser
     *
     * Retrieve the login ID.
     */
    public final String getCurrentUser()
    throws PersistentSessionException
    {
        return getCurrentUser(conHdl);
    }

    /**
     * getCurrentUser
     *
     * Retrieve the login ID.
     */
    public final static String getCurrentUser(Connection conn)
    throws PersistentSessionException
    {
        DatabaseMetaData meta;
        try
        {
            meta = conn.getMetaData();
            // The name is upper-cased, so "dbuser" becomes "DBUSER", and it serves as the schema
            // for catalog lookups.
            return(meta.getUserName().toUpperCase());
        }
        catch (SQLException se)
        {
            PersistentSessionException pse = new PersistentSessionException(
                JdbcException.getException(
                    se,
                    7,
                    5519,
                    null));
            pse.setSQLExceptionCodes(se);
            throw pse;
        }
    }

    /**
     * getSchemaInfo
     *
     * This method gets rows from the data dictionary (also called
     * system scheme, system catalog, and probably any other name the
     * RDBMS people can dream up), which hold schema information
     * about the repository database.
     *
     * For driver types 0, 2 and 4 the pattern is upper-cased.
     *
     * @param pattern the table name pattern which is to be used to query B.O. definitions
     * @return CxVector the CxVector of result set entries
     */
    public final CxVector getSchemaInfo(String pattern)
    throws PersistentSessionException
    {
        if( (sessionPool.getDriverType() == SessionPool.DRIVER_TYPE_THIN)
        || (sessionPool.getDriverType() == SessionPool.DRIVER_TYPE_MERANT_ORACLE)
        || (sessionPool.getDriverType() ==  SessionPool.DRIVER_DB2) )
        {
            pattern = pattern.toUpperCase();
        }

        // For DBMS type 1 no schema filter is applied; otherwise only tables of the login user are
        // listed.
        if (sessionPool.getDBType() == 1)
            return (getSchemaInfo( null, pattern));
        else
            return (getSchemaInfo(getCurrentUser(), pattern));
    }

    public final CxVector getSchemaInfo(String schema, String pattern)
    throws PersistentSessionException
    {
        if( (sessionPool.getDriverType() == SessionPool.DRIVER_TYPE_THIN)
        || (sessionPool.getDriverType() == SessionPool.DRIVER_TYPE_MERANT_ORACLE)
        || (sessionPool.getDriverType() ==  SessionPool.DRIVER_DB2) )
        {
            pattern = pattern.toUpperCase();
        }
        return getSchemaInfo(conHdl, schema, pattern);
    }

    public final static CxVector getSchemaInfo(Connection conn, String schema, String pattern) throws PersistentSessionException
    {
        DatabaseMetaData meta;

        try
        {
            meta = conn.getMetaData();
            // Column 3 of getTables is TABLE_NAME, and a null type list returns every table type.
            ResultSet catalogs = meta.getTables(null, schema, pattern, null);
            CxVector catalogsToReturn = new CxVector();
            while (catalogs.next())
            {
                catalogsToReturn.addElement(catalogs.getString(3));
            }
            catalogs.close();
            return catalogsToReturn;
        }
        catch (SQLException se)
        {
            PersistentSessionException pse = new PersistentSessionException(
                JdbcException.getException(
                    se,
                    6,
                    5515,
                    null));
            pse.setSQLExceptionCodes(se);
            throw pse;
        }
    }

    public final CxVector getSPInfo(String schema, String pattern)
    throws PersistentSessionException
    {
        return getSPInfo(conHdl, schema, pattern);
    }

    public final static CxVector getSPInfo(Connection conHdl, String schema, String pattern) throws PersistentSessionException
    {
        DatabaseMetaData meta;

        try
        {
            meta = conHdl.getMetaData();
            // Column 3 of getProcedures is PROCEDURE_NAME.
            ResultSet catalogs = meta.getProcedures(null, schema, pattern);
            CxVector catalogsToReturn = new CxVector();
            while (catalogs.next())
            {
                catalogsToReturn.addElement(catalogs.getString(3));
            }
            catalogs.close();
            return catalogsToReturn;
        }
        catch (SQLException se)
        {
            PersistentSessionException pse = new PersistentSessionException(
                JdbcException.getException(
                    se,
                    6,
                    5515,
                    null));
            pse.setSQLExceptionCodes(se);
            throw pse;
        }
    }

    /**
     * getColumnInfo
     *
     * This method gets the column names matching the pattern from the
     * data dictionary of the repository database.
     *
     * These methods operate upon the current table and column name cases
     * of the database, which may be somewhat case sensitive in certain
     * platforms.
     *
     * @param pattern the column name pattern which is to be used to query B.O. definitions
     * @return CxVector the CxVector of result set entries
     */

    public final CxVector getColumnInfo(String schema, String table, String pattern)
    throws PersistentSessionException
    {
        DatabaseMetaData meta;

        try
        {
            meta = conHdl.getMetaData();

            // Column 4 of getColumns is COLUMN_NAME.
            ResultSet catalogs = meta.getColumns(
                    null, schema, table, pattern);

            CxVector catalogsToReturn = new CxVector();
            while (catalogs.next())
            {
                catalogsToReturn.addElement(catalogs.getString(4));
            }
            catalogs.close();
            return catalogsToReturn;
        }
        catch (SQLException se)
        {
            PersistentSessionException pse = new PersistentSessionException(
                JdbcException.getException(
                    se,
                    6,
                    5515,
                    null));
            pse.setSQLExceptionCodes(se);
            handlePossibleConnectException(se, pse);
            PersistentSessionTransientException pste = new PersistentSessionTransientException(
                JdbcException.getException(
                    se,
                    6,
                    5515,
                    null));
            pste.setSQLExceptionCodes(se);
            throw pste;
        }
    }

    public final CxVector getSequenceInfo(String pattern)
    throws PersistentSessionException
    {
        return getSequenceInfo(conHdl, pattern, JDBCdriverType);
    }

    public final static CxVector getSequenceInfo(Connection conn, String pattern, int driverType)
    throws PersistentSessionException
    {

        try
        {
            CxVector sequencesToReturn = new CxVector();
            String seqsql = null;
            Statement stmt = conn.createStatement();
            // DB2 sequences info query
            if (driverType == SessionPool.DRIVER_DB2)
            {
                // The pattern is escaped, then upper-cased by the database, and only sequences in
                // the login user's schema are listed.
                seqsql  = "select SEQNAME from syscat.sequences s where s.SEQNAME like UPPER('" + escapeLiteral(pattern, "'") + "')" +
                          "AND S.SEQSCHEMA = '" + getCurrentUser(conn) + "'";
            }
            // Oracle sequence info query
            else
            {
                // USER_SEQUENCES lists only sequences owned by the login user.
                seqsql  = "select SEQUENCE_NAME from USER_SEQUENCES where SEQUENCE_NAME like UPPER('" + escapeLiteral(pattern, "'") + "')";
            }
            ResultSet sequences = stmt.executeQuery(seqsql);
            while (sequences.next())
            {
                sequencesToReturn.addElement(sequences.getString(1));
            }
            sequences.close();
            return sequencesToReturn;
        }
        catch (SQLException se)
        {
            PersistentSessionException pse =
            new PersistentSessionException(
                JdbcException.getException(
                    se,
                    6,
                    5515,
                    null));
            pse.setSQLExceptionCodes(se);
            throw pse;
        }
    }

    public final CxVector getIndexInfo(String schema, String table)
    throws PersistentSessionException
    {
        DatabaseMetaData meta;

        try
        {
            CxVector catalogsToReturn = new CxVector();
            meta = conHdl.getMetaData();
            // unique=false returns all indexes, not only unique ones, and approximate=true lets
            // the driver use cached statistics. Column 6 is INDEX_NAME, which is null on
            // table-statistic rows.
            ResultSet catalogs = meta.getIndexInfo(null, schema, table, false, true);

            while (catalogs.next())
            {
                catalogsToReturn.addElement(catalogs.getString(6));
            }
            catalogs.close();
            return catalogsToReturn;
        }
        catch (SQLException se)
        {
            PersistentSessionException pse =
            new PersistentSessionException(
                JdbcException.getException(
                    se,
                    6,
                    5515,
                    null));
            pse.setSQLExceptionCodes(se);
            handlePossibleConnectException(se, pse);
            PersistentSessionTransientException pste =
            new PersistentSessionTransientException(
                JdbcException.getException(
                    se,
                    6,
                    5515,
                    null));
            pste.setSQLExceptionCodes(se);
            throw pste;
        }
    }

    public boolean existsStoredProcedure(String storedProcedureOwner, String storedProcedureName) throws PersistentSessionException
    {
        if(   JDBCdriverType == SessionPool.DRIVER_TYPE_THIN
        || JDBCdriverType == SessionPool.DRIVER_DB2
        || JDBCdriverType == SessionPool.DRIVER_TYPE_MERANT_ORACLE )
        {
            storedProcedureName = storedProcedureName.toUpperCase();
        }

        String owner;
        // For DBMS type 1 the owner is ignored; otherwise a null owner means the login user.
        if (sessionPool.getDBType() == 1)
            owner = null;
        else if (storedProcedureOwner == null)
            owner = getCurrentUser();
        else
            owner = storedProcedureOwner;

        CxVector storedProcedures = getSPInfo(owner, storedProcedureName);

        if (storedProcedures == null || storedProcedures.size() == 0)
        {
            return false;
        }
        else
        {
            return true;
        }
    }



    public boolean existsTable(String tableOwner, String tableName) throws PersistentSessionException
    {
        if( (JDBCdriverType == SessionPool.DRIVER_TYPE_THIN)
        || (JDBCdriverType == SessionPool.DRIVER_TYPE_MERANT_ORACLE)
        || (JDBCdriverType == SessionPool.DRIVER_DB2) )
        {
            tableName = tableName.toUpperCase();
        }

        CxVector tables;
        // Without an owner, getSchemaInfo picks the schema from the DBMS type. A given owner is
        // used even for DBMS type 1.
        if (tableOwner == null)
            tables = getSchemaInfo(tableName);
        else
            tables = getSchemaInfo(tableOwner, tableName);

        if (tables == null || tables.size() == 0)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    public boolean existsSequence(String sequenceName) throws PersistentSessionException
    {

        if( (JDBCdriverType == SessionPool.DRIVER_TYPE_THIN)
        || (JDBCdriverType == SessionPool.DRIVER_TYPE_MERANT_ORACLE)
        || (JDBCdriverType == SessionPool.DRIVER_DB2) )
        {
            sequenceName = sequenceName.toUpperCase();
        }

        CxVector sequences = getSequenceInfo(conHdl, sequenceName, JDBCdriverType);

        if (sequences == null || sequences.size() == 0)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    public boolean existsColumn(String tableOwner, String tableName, String column) throws PersistentSessionException
    {
        String owner = new String();


        if( (JDBCdriverType == SessionPool.DRIVER_TYPE_THIN)
        || (JDBCdriverType == SessionPool.DRIVER_TYPE_MERANT_ORACLE)
        || (JDBCdriverType == SessionPool.DRIVER_DB2) )
        {
            tableName = tableName.toUpperCase();
            column = column.toUpperCase();
        }

        if (sessionPool.getDBType() == 1)
            owner = null;
        else if (tableOwner == null)
            owner = getCurrentUser();
        else
            owner = tableOwner;

        CxVector columns = getColumnInfo(owner, tableName, column);

        if (columns == null || columns.size() == 0)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    public boolean existsIndex(String tableOwner, String tableName, String indexName) throws PersistentSessionException
    {
        String owner = new String();

        if( (JDBCdriverType == SessionPool.DRIVER_TYPE_THIN)
        || (JDBCdriverType == SessionPool.DRIVER_TYPE_MERANT_ORACLE)
        || (JDBCdriverType == SessionPool.DRIVER_DB2) )
        {
            tableName = tableName.toUpperCase();
        }

        if(JDBCdriverType == SessionPool.DRIVER_DB2)
        {
            indexName = indexName.toUpperCase();
        }

        if(sessionPool.getDBType() == 1)
            owner = null;

        else if(tableOwner == null)
            owner = getCurrentUser();

        else
            owner = tableOwner;

        CxVector indexes = getIndexInfo(owner, tableName);

        if (indexes == null)
        {
            return false;
        }

        for (int i = 0; i < indexes.size(); i++)
        {
            String index = (String)indexes.elementAt(i);
            // Statistic rows carry a null INDEX_NAME, hence the null check. Names compare ignoring
            // case.
            if (index != null && index.equalsIgnoreCase(indexName))
            {
                return true;
            }

        }

        return false;

    }

    /**
     * nextRow
     *
     * This method is used to get each row in objectised form
     * from the result set (JDBC spec limitation). Primitive types are
     * not possible.
     *
     * @return Object which represents a row's fields
     */
    public final Object nextRow()
    throws PersistentSessionException
    {
        return nextElement(false);
    }

    /**
     * nextElement
     *
     * This method is used to get each row in universal form
     * from the result set (JDBC spec limitation). Primitive types
     * never get returned since each element from a column is turned into
     * java.util.Object.
     *
     * @return Object can be passed as a parameter of PersistentSession::update
     */

    public final Object nextElement() throws PersistentSessionException
    {
        return nextElement(true);
    }

    /**
     * nextElement does not move the cursor. hasMoreElements must be called first to position it on
     * a row, and each extra call to hasMoreElements skips a row.
     */
    private final Object nextElement(boolean truncateNumeric) throws PersistentSessionException
    {
        List recordImpl = new CxVector();
        ResultSetMetaData rsmd;

        if (currentResultSet == null)
        {
            throw new PersistentSessionException(
                JdbcException.getException(
                    null,
                    9,
                    5508,
                    null));
        }

        try
        {
            rsmd = currentResultSet.getMetaData();
        }
        catch (SQLException se)
        {
            PersistentSessionException pse =
            new PersistentSessionException(
                JdbcException.getException(
                    se,
                    6,
                    5507,
                    currentAccessor != null ? currentAccessor.getName() : currentQuery
                    )
                    );
            pse.setSQLExceptionCodes(se);
            handlePossibleConnectException(se, pse);
            PersistentSessionTransientException pste =
            new PersistentSessionTransientException(
                JdbcException.getException(
                    se,
                    6,
                    5507,
                    currentAccessor != null ? currentAccessor.getName() : currentQuery
                    )
                    );
            pste.setSQLExceptionCodes(se);
            throw pste;
        }


        try
        {
            // create a vector which holds the data
            int numCols = rsmd.getColumnCount();
            byte[] txtptr = null;
            Object columnValue = null;

            for (int i = 1;  i <= numCols; i++)
            {
                int columnType = rsmd.getColumnType(i);

                switch(columnType)
                {
                case java.sql.Types.LONGVARBINARY :
                    // The stream is returned unread. JDBC keeps it readable only until the cursor
                    // moves, so it must be consumed before the next hasMoreElements.
                    recordImpl.add(currentResultSet.getBinaryStream(i));
                    break;

                case java.sql.Types.CHAR :
                case java.sql.Types.VARCHAR :
                    // getString already returns null for SQL NULL, so no wasNull check is needed
                    // here.
                    columnValue = currentResultSet.getString(i);

                    recordImpl.add(columnValue);
                    break;

                default:
                    columnValue = currentResultSet.getObject(i);
                    // Required for handling nulls properly
                    if(currentResultSet.wasNull())
                    {
                        recordImpl.add(null);
                    }
                    else if (columnType == java.sql.Types.NUMERIC ||
                    columnType == java.sql.Types.DECIMAL)
                    {
                        // Example with truncateNumeric set: 12.75 becomes 12, and 3000000000
                        // becomes -1294967296, because intValue keeps only the low 32 bits. For
                        // these driver types the value must be a BigDecimal.
                        boolean isOracle =
                        (JDBCdriverType == SessionPool.DRIVER_TYPE_THIN) ||
                        (JDBCdriverType == SessionPool.DRIVER_TYPE_MERANT_ORACLE);

                        // For driver types 0 and 2, numeric values are returned as Integer
                        // when truncateNumeric is set, otherwise as returned by the driver
                        if (truncateNumeric && isOracle)
                            recordImpl.add(new Integer(((BigDecimal)columnValue).intValue()));
                        else
                            recordImpl.add(columnValue);
                    }
                    else
                    {
                        recordImpl.add(columnValue);
                    }
                }
            }
            columnValue = null;
            return recordImpl;
        }
        catch (SQLException se)
        {
            PersistentSessionException pse =
            new PersistentSessionException(
                JdbcException.getException(
                    se,
                    7,
                    5507,
                    currentAccessor != null ? currentAccessor.getName() : currentQuery
                    )
                    );
            pse.setSQLExceptionCodes(se);
            handlePossibleConnectException(se, pse);
            PersistentSessionTransientException pste =
            new PersistentSessionTransientException(
                JdbcException.getException(
                    se,
                    7,
                    5507,
                    currentAccessor != null ? currentAccessor.getName() : currentQuery
                    )
                    );
            pste.setSQLExceptionCodes(se);
            throw pste;
        }
    }

    /**
     * hasMoreElements PersistentSession::hasMoreElements
     *
     * This method is used to tell whether more valid rows exist for the query.
     * Upon completion of iterating through all rows, the session will
     * close the Result Set automatically.
     *
     * @return boolean whether there are more elements
     */

    public final boolean hasMoreElements()
    throws PersistentSessionException
    {
        // No result set, as after an update or a flush, reads as no more rows.
        if (currentResultSet == null) return false;

        boolean moreRecords = false;

        try
        {
            // Each call advances the cursor by one row.
            moreRecords = currentResultSet.next();
        }
        catch (SQLException se)
        {
            PersistentSessionException pse =
            new PersistentSessionException(
                JdbcException.getException(
                    se,
                    6,
                    5507,
                    currentAccessor != null ? currentAccessor.getName() : currentQuery
                    )
                    );
            pse.setSQLExceptionCodes(se);
            handlePossibleConnectException(se, pse);
            PersistentSessionTransientException pste =
            new PersistentSessionTransientException(
                JdbcException.getException(
                    se,
                    6,
                    5507,
                    currentAccessor != null ? currentAccessor.getName() : currentQuery
                    )
                    );
            pste.setSQLExceptionCodes(se);
            throw pste;
        }

        // At the end only the result set is closed, not the statement. currentResultSet is then
        // cleared, so further calls return false without touching JDBC.
        if (moreRecords == false)
        {
            ResultSet result = null;
            // Release the current resultset
            if (closeStatementOnLastRow)
            {
                try
                {
                    currentResultSet.close();
                }
                catch (SQLException se)
                {
                    PersistentSessionException pse =
                    new PersistentSessionException(
                        JdbcException.getException(
                            se,
                            6,
                            5507,
                            currentAccessor != null ? currentAccessor.getName() : currentQuery
                            )
                            );
                    pse.setSQLExceptionCodes(se);
                    handlePossibleConnectException(se, pse);
                    PersistentSessionTransientException pste =
                    new PersistentSessionTransientException(
                        JdbcException.getException(
                            se,
                            6,
                            5507,
                            currentAccessor != null ? currentAccessor.getName() : currentQuery
                            )
                            );
                    pste.setSQLExceptionCodes(se);
                    throw pste;
                }
                currentResultSet = null;
            }
            return moreRecords;
        }
        return moreRecords;
    }


    public final void flush()
    throws PersistentSessionException
    {
        if (currentResultSet != null)
        {
            try
            {
                currentResultSet.close();
            }
            catch  (SQLException se)
            {
                PersistentSessionException pse =
                new PersistentSessionException(
                    JdbcException.getException(
                        se,
                        6,
                        5516,
                        null));
                handlePossibleConnectException(se, pse);
                pse.setSQLExceptionCodes(se);
                PersistentSessionTransientException pste =
                new PersistentSessionTransientException(
                    JdbcException.getException(
                        se,
                        6,
                        5516,
                        null));
                pste.setSQLExceptionCodes(se);
                throw pste;
            }
        }
        // Reached only when the close succeeded or there was nothing to close.
        currentResultSet = null;
    }

    /**
     * getUpdateCount
     *
     * Retrieve the current update count of the current query or statement.
     *
     */
    public int getUpdateCount()
    {
        return updateCount;
    }

    /**
     * setMaxRowCount
     *
     * Sets the maximum number of rows the statement of the given accessor
     * returns. Using a value of 0 will allow full processing of the result
     *
     * @param accessorName the name of the operation to set the row count for
     * @param maxCount the maximum number of rows to fetch
     * @exception PersistentSessionException
     */

    public final void setMaxRowCount
    (final String accessorName, final int maxCount)
    throws PersistentSessionException
    {
        PreparedStatement stmtHdl;
        DBAccessorObject accessor = null;

        // An unregistered name, or an accessor without a handle, is ignored without error.
        if (accessorDir.containsKey(accessorName))
        {
            accessor = (DBAccessorObject) accessorDir.get(accessorName);
            try
            {
                stmtHdl = accessor.getStmtHandle();
            }
            catch (SQLException se)
            {
                PersistentSessionException pse =
                new PersistentSessionException(
                    JdbcException.getException(
                        se,
                        7,
                        5523,
                        accessor.getName()
                        )
                        );
                pse.setSQLExceptionCodes(se);
                handlePossibleConnectException(se, pse);
                PersistentSessionTransientException pste =
                new PersistentSessionTransientException(
                    JdbcException.getException(
                        se,
                        7,
                        5523,
                        accessor.getName()
                        )
                        );
                pste.setSQLExceptionCodes(se);
                throw pste;
            }
            if (stmtHdl != null)
            {
                try
                {
                    // The limit stays on the prepared statement for all later executions, and 0
                    // removes it. Registering the accessor again creates a new statement without
                    // the limit.
                    stmtHdl.setMaxRows(maxCount);
                }
                catch (SQLException se)
                {
                    PersistentSessionException pse =
                    new PersistentSessionException(
                        JdbcException.getException(
                            se,
                            7,
                            5523,
                            accessor.getName()
                            )
                            );
                    pse.setSQLExceptionCodes(se);
                    handlePossibleConnectException(se, pse);
                    PersistentSessionTransientException pste =
                    new PersistentSessionTransientException(
                        JdbcException.getException(
                            se,
                            7,
                            5523,
                            accessor.getName()
                            )
                            );
                    pste.setSQLExceptionCodes(se);
                    throw pste;
                }
            }
        }
    }

    /**
     * registerAccessor
     *
     * This sets the internal reference to the back end database
     * with the accessor name passed in. After using this method,
     * the developer must not use JDBC directly otherwise the assoc
     * between the domain and the accessor will get broken.
     *
     * @param accessorName the name of the accessor to used by the pass in sql
     * @param accessor the prepared sql statement intended for reuse
     * @exception PersistentSessionException
     */
    public final void registerAccessor(final String accessorName, String accessor)
    throws PersistentSessionException
    {
        registerAccessor(accessorName, accessor, false, null);
    }

    /**
     * registerAccessor
     *
     * This sets the internal reference to the back end database
     * with the accessor name passed in. After using this method,
     * the developer must not use JDBC directly otherwise the assoc
     * between the domain and the accessor will get broken.
     *
     * @param accessorName the name of the accessor to used by the pass in sql
     * @param accessorContent the prepared sql statement intended for reuse
     * @param reRegister set to true if accessor already exists
     * @exception PersistentSessionException, DuplicateAccessorException
     */
    public final void registerAccessor(final String accessorName, String accessorContent,
    final boolean reRegister)
    throws PersistentSessionException
    {
        registerAccessor(accessorName, accessorContent, reRegister, null);
    }

    /**
     * registerAccessor
     *
     * This sets the internal reference to the back end database
     * with the accessor name passed in. After using this method,
     * the developer must not use JDBC directly otherwise the assoc
     * between the domain and the accessor will get broken.
     *
     * @param accessorName the name of the accessor to used by the pass in sql
     * @param accessorContent the prepared sql statement intended for reuse
     * @param reRegister set to true if accessor already exists
     * @param regDate registrationdate of the accessor
     * @exception PersistentSessionException, DuplicateAccessorException
     */
    public final void registerAccessor(final String accessorName,
    String accessorContent,
    final boolean reRegister,
    final Date regDate)
    throws PersistentSessionException
    {
        if (myTrace.isEnabled())
        {
            CxVector params = new CxVector(2);
            params.addElement(accessorName);
            params.addElement(accessorContent);
            CxContext.trace.write(sessionPool.getName(),
            "   ",
            CxContext.msgs.generateMsg(
                6251,
                4,
                params).getMsg());
        }

        // With reRegister, any old statement is closed and replaced without a duplicate check.
        // Without it, an existing name throws DuplicateAccessorException and the old entry stays.
        if (reRegister)
        {
            releasePreparedSql(accessorName);
        }
        else if (true == accessorDir.containsKey(accessorName))
        {
            throw new DuplicateAccessorException(
            CxContext.msgs.generateMsg(
                5511,
                7,
                accessorName));
        }

        DBAccessorObject newAccObj = null;

        if(JDBCdriverType == SessionPool.DRIVER_TYPE_THIN
        || JDBCdriverType == SessionPool.DRIVER_TYPE_MERANT_ORACLE
        || JDBCdriverType == SessionPool.DRIVER_DB2)
        {
            // For these driver types the whole SQL text is upper-cased, including quoted literals
            // inside it.
            accessorContent = accessorContent.toUpperCase();
        }

        try
        {
            // The accessor is built on the current connection handle, so conHdl must be open.
            newAccObj = new DBAccessorObject(accessorName, accessorContent, conHdl, regDate);
        }
        catch (DBAccessorObjectException dboe)
        {
            throw new PersistentSessionException(dboe.getExceptionObject());
        }
        accessorDir.put(accessorName, newAccObj);
    }

    /**
     * beginWork
     *
     * This call is used to mark the beginning of a work/transaction and
     * try to group a series of operations under a transaction.
     *
     * @exception PersistentSessionException
     */
    public final void beginWork()
    throws PersistentSessionException
    {
        // Nested beginWork calls are rejected. The flag is cleared only by commit, rollback,
        // release or a reconnect.
        if (inTransaction)
        {
            throw new PersistentSessionException(
                CxContext.msgs.generateMsg(
                    5026,
                    7));
        }

        try
        {
            conHdl.setAutoCommit(false);
        }
        catch (SQLException se)
        {
            PersistentSessionException pse =
            new PersistentSessionException(
                JdbcException.getException(
                    se,
                    7,
                    5516,
                    null));
            // After a silent reconnect, auto-commit is switched off once more on the new
            // connection.
            handlePossibleConnectException(se, pse);

            pse.setSQLExceptionCodes(se);
            try
            {
                conHdl.setAutoCommit(false);
            }
            catch (SQLException e)
            {
                PersistentSessionException exObj =
                new PersistentSessionException(
                    JdbcException.getException(
                        se,
                        7,
                        5516,
                        null));
                exObj.setSQLExceptionCodes(se);
                throw exObj;
            }
        }
        // The flag is set only once auto-commit is off, so a failure leaves the session outside a
        // transaction.
        inTransaction = true;
    }

    /**
     * commit
     *
     * This commits any modifications made to the persistent store from the
     * work done on this session since beginWork was called.
     *
     * @exception PersistentSessionException
     */
    public final void commit()
    throws PersistentSessionException
    {
        // The flag drops before committing, so even a failed commit leaves the session outside a
        // transaction, and a reconnect during it is not counted as a lost transaction.
        inTransaction = false;

        try
        {
            conHdl.commit();
        }
        catch (SQLException se)
        {
            PersistentSessionException pse =
            new PersistentSessionException(
                JdbcException.getException(
                    se,
                    7,
                    5516,
                    null));
            pse.setSQLExceptionCodes(se);
            handlePossibleConnectException(se, pse);
            PersistentSessionTransientException pste =
            new PersistentSessionTransientException(
                JdbcException.getException(
                    se,
                    7,
                    5516,
                    null));
            pste.setSQLExceptionCodes(se);
            throw pste;
        }
        try
        {
            // Auto-commit is restored only after a successful commit. Its failures, even after one
            // retry, are not passed to the caller.
            conHdl.setAutoCommit(true);
        }
        catch  (SQLException se)
        {
            try
            {
                handlePossibleConnectException(se);
            }
            catch (PersistentSessionException pe)
            {

            }
            try
            {
                conHdl.setAutoCommit(true);
            }
            catch (SQLException e)
            {
                PersistentSessionException pse = new PersistentSessionException(
                JdbcException.getException(
                    se,
                    7,
                    5516,
                    null));
                pse.setSQLExceptionCodes(se);
            }
        }


    }

    /**
     * rollback
     *
     * This rollsback any modifications made to the persistent store from the
     * work done on this session since beginWork was called.
     *
     * @exception PersistentSessionException
     */
    public final void rollback()
    throws PersistentSessionException
    {
        inTransaction = false;

        try
        {
            conHdl.rollback();
        }
        catch (SQLException se)
        {
            // Errors from the rollback itself are not passed on
            try
            {
                handlePossibleConnectException(se);
            }
            catch (PersistentSessionException pe)
            {

            }
        }
        try
        {
            conHdl.setAutoCommit(true);
        }
        catch  (SQLException se)
        {
            try
            {
                // Unlike in commit, connection failures here reach the caller. A silent reconnect
                // leads to one retry.
                handlePossibleConnectException(se);
            }
            catch (PersistentSessionException pe)
            {
                throw pe;
            }
            try
            {
                conHdl.setAutoCommit(true);
            }
            catch (SQLException e)
            {
                PersistentSessionException ex =
                new PersistentSessionException(
                    JdbcException.getException(
                        se,
                        7,
                        5516,
                        null));
                ex.setSQLExceptionCodes(e);
                throw ex;
            }
        }
    }

    /**
     * checkForWarning
     */
    private final void checkForWarning()
    {
        SQLWarning warn = null;

        try
        {
            // If the warnings cannot be read, nothing is printed.
            warn = conHdl.getWarnings();
        }
        catch (SQLException se)
        {
            return;
        }
        if (warn != null)
        {
            // Warnings go to standard output, not to the trace.
            System.out.println("\n *** Warning ***\n");
            while (warn != null)
            {
                System.out.println("SQLState: " + warn.getSQLState() );
                System.out.println("Message:  " + warn.getMessage() );
                System.out.println("Vendor:   " + warn.getErrorCode() );
                System.out.println("");
                warn = warn.getNextWarning();
            }
        }
    }

    /**
     * setParameters
     *
     * This method is used to prepare the current statement with the set of parameters.
     * The objects implicitly map to java objects upon the call of setObject from the
     * the current prepared statement handle. Exceptions with mismatched types occur
     * here should they occur.
     *
     * @param preparedStmtHdl the current statement handle
     * @param params - a CxVector, of the objects which makeup the corresponding to the
     *		parameters in the query.
     * @param indexOfInputParms - a CxVector which identifies the corresponding parameter
     *		index in the sql statement. This is used where the parameter indices in the
     *		sql statement and in the data objects are different.
     * @exception PersistentSessionException
     */
    private final void setParameters(
    PreparedStatement preparedStmtHdl,
    CxVector params,
    CxVector indexOfInputParms)
    throws PersistentSessionException
    {
        Object paramObject = null;
        int numParams = params.size();
        int realIndex;

        try
        {
            // Clearing first keeps values bound during the previous execution of this reused
            // statement out of this one.
            preparedStmtHdl.clearParameters();
            for (int i = 0; i < numParams; i++)
            {
                if(indexOfInputParms != null && indexOfInputParms.size() != 0)
                {
                    // indexOfInputParms holds zero-based marker positions and needs an entry for
                    // every element of params. Example: [2, 0, 1] binds params[0] to marker 3,
                    // params[1] to marker 1 and params[2] to marker 2.
                    realIndex = ((Integer)indexOfInputParms.elementAt(i)).intValue();
                }
                else
                {
                    realIndex = i;
                }


                paramObject = params.elementAt(i);
                // A plain null element is skipped, and clearParameters has already unbound its
                // marker, so that marker stays unbound. Pass a CxSqlNull to send SQL NULL.
                if (paramObject != null)
                {
                    if (paramObject instanceof CxSqlNull)
                    {
                        CxSqlNull nullObject = (CxSqlNull) paramObject;
                        // JDBC markers are one-based, hence realIndex+1 here and below.
                        preparedStmtHdl.setNull(realIndex+1,
                        getSQLType(nullObject.getTypeNum()));
                    }
                    else if (paramObject instanceof InputStream)
                    {
                        // The length comes from available(), so the stream must report its full
                        // remaining size up front, as an in-memory byte stream does. A stream that
                        // reports fewer bytes sends only that many.
                        preparedStmtHdl.setBinaryStream(realIndex+1, (InputStream)paramObject,
                                                        ((InputStream)paramObject).available());
                    }
                    else
                        preparedStmtHdl.setObject(realIndex+1, paramObject);
                }
            }
        }
        catch (SQLException se)
        {
            PersistentSessionException pse =
            new PersistentSessionException(
                JdbcException.getException(
                    se,
                    9,
                    5510,
                    null));
            handlePossibleConnectException(se, pse);

            PersistentSessionTransientException pste =
            new PersistentSessionTransientException(
                JdbcException.getException(
                    se,
                    9,
                    5510,
                    null));
            pste.setSQLExceptionCodes(se);
            throw pste;
        }
        catch (Exception e)
        {
            // Non-SQL failures, such as a non-Integer entry in indexOfInputParms, reach the caller
            // as a PersistentSessionException built from the exception text.
            throw new PersistentSessionException(e.toString());
        }
        paramObject = null;
    }

    /**
     * registerOutputParameters
     *
     * This method is used to register the output parameters for a callable call
     * to an SQL stored procedure
     *
     * @param accObject - the accessor object that contains the handle to the
     *	callable JDBC statement
     * @param outParams - a CxVector, of StoredProcedureParam or StoredProcedureOutParam
     * 	objects that make up the parameters to the stored procedure
     *
     * @exception PersistentSessionException
     */
    private final void registerOutputParameters (
    DBAccessorObject accObject,
    CxVector outParams)
    throws PersistentSessionException
    {
        Object obj = null;
        CallableStatement sprocHdl;
        try
        {
            sprocHdl = (CallableStatement)accObject.getStmtHandle();
        }
        catch (SQLException se)
        {
            PersistentSessionException pse =
            new PersistentSessionException(
                CxContext.msgs.generateMsg(
                    5520,
                    9,
                    accObject.getAccessor()));
            pse.setSQLExceptionCodes(se);
            handlePossibleConnectException(se, pse);
            try
            {
                sprocHdl = (CallableStatement)accObject.getStmtHandle();
            }
            catch (SQLException e)
            {
                PersistentSessionException pse2 = new PersistentSessionException(
                    CxContext.msgs.generateMsg(
                        5520,
                        9,
                        accObject.getAccessor()));
                pse2.setSQLExceptionCodes(e);
                throw pse2;
            }
        }

        // The first non-null entry decides the kind of the parameter objects
        Enumeration enumeration =  outParams.elements();
        // The first non-null element decides the parameter class. An empty or all-null vector
        // registers nothing, and every non-null element must share that class or the cast below
        // fails.
        while(enumeration.hasMoreElements())
        {
            obj = enumeration.nextElement();
            if(obj != null)
                break;
        }
        if(obj == null)
            return;

        if(obj instanceof StoredProcedureParam)
        {
            // iterate through the output parameters and register them
            int numParams = outParams.size();
            for (int i = 0; i < numParams; i++)
            {
                StoredProcedureParam paramObject =
                (StoredProcedureParam)outParams.elementAt(i);
                if (paramObject != null)
                {
                    try
                    {
                        sprocHdl.registerOutParameter
                        (paramObject.getParamIndex(),
                        paramObject.getParamDataTypeJDBC());
                    }
                    catch (SQLException se)
                    {
                        PersistentSessionException pse =
                        new PersistentSessionException(
                            CxContext.msgs.generateMsg(
                                5520,
                                9,
                                accObject.getAccessor()));
                        pse.setSQLExceptionCodes(se);
                        handlePossibleConnectException(se, pse);
                        try
                        {
                            sprocHdl.registerOutParameter
                            (paramObject.getParamIndex(),
                            paramObject.getParamDataTypeJDBC());
                        }
                        catch (SQLException e)
                        {
                            PersistentSessionException pse2 = new PersistentSessionException(
                                CxContext.msgs.generateMsg(
                                    5520,
                                    9,
                                    accObject.getAccessor()));
                            pse2.setSQLExceptionCodes(e);
                            throw pse2;
                        }
                    }
                }
            }
        }
        else if(obj instanceof StoredProcedureOutParam)
        {
            // iterate through the output parameters and register them
            int numParams = outParams.size();
            for (int i = 0; i < numParams; i++)
            {
                StoredProcedureOutParam paramOutObject =
                (StoredProcedureOutParam)outParams.elementAt(i);
                if (paramOutObject != null)
                {
                    try
                    {
                        sprocHdl.registerOutParameter
                        (paramOutObject.getParameterIndex(),
                        getSQLTypeFromSQLStringDataType
                        (paramOutObject.getDataType()));
                    }
                    catch (SQLException se)
                    {
                        PersistentSessionException pse =
                        new PersistentSessionException(
                            CxContext.msgs.generateMsg(
                                5520,
                                9,
                                accObject.getAccessor()));
                        pse.setSQLExceptionCodes(se);
                        handlePossibleConnectException(se, pse);
                        try
                        {
                            sprocHdl.registerOutParameter
                            (paramOutObject.getParameterIndex(),
                            getSQLTypeFromSQLStringDataType
                            (paramOutObject.getDataType()));
                        }
                        catch (SQLException e)
                        {
                            PersistentSessionException pse3 = new PersistentSessionException(
                                CxContext.msgs.generateMsg(
                                    5520,
                                    9,
                                    accObject.getAccessor()));
                            pse3.setSQLExceptionCodes(e);
                            throw pse3;
                        }
                    }
                }
            }
        }
        else
        {
            // because the obj is not an instance of neither StoredProcedureParam nor StoredProcedureOutParam,
            // a PersistentSessionException is thrown to indicate something is wrong.
            throw (new PersistentSessionException("Output parmeter for stored procedure is not in right format."));
        }
    }

    /**
     * fetchOutputParameters
     *
     * This method is used to get the values of the output parameters.
     * This method must be called after the completion of the execution of the
     * DB stored procedure.
     *
     * @param accObject - the DBAccessorObject that contains the callable JDBC statement
     * @param outParams - a CxVector, of StoredProcedureParam or StoredProcedureOutParam
     *	objects which corresponds to the output parameters to the stored procedure
     *
     * @exception PrineVel.Exceptions.PersistentSessionException
     */
    private final void fetchOutputParameters(
    DBAccessorObject accObject,
    CxVector outParams)
    throws PersistentSessionException
    {
        Object obj = null;
        CallableStatement sprocHdl;
        try
        {
            sprocHdl = (CallableStatement) accObject.getStmtHandle();
        }
        catch (SQLException se)
        {
            PersistentSessionException pse =
            new PersistentSessionException(
                CxContext.msgs.generateMsg(
                    5521,
                    9,
                    accObject.getAccessor()));
            pse.setSQLExceptionCodes(se);
            handlePossibleConnectException(se, pse);
            try
            {
                sprocHdl = (CallableStatement) accObject.getStmtHandle();
            }
            catch (SQLException e)
            {
                PersistentSessionException pse44 = new PersistentSessionException(
                    CxContext.msgs.generateMsg(
                        5521,
                        9,
                        accObject.getAccessor()));
                pse44.setSQLExceptionCodes(e);
                throw pse44;
            }
        }

        // if I m talking to the SQL Server database, I should
        // close result sets according to specification in the JDBC API
        if ((dataStoreName.startsWith("jdbc:ibm-valredor:sqlserver")) ||
        (dataStoreName.startsWith("jdbc:spy")))
        {
            // Pending results are drained before output values are read only for the
            // jdbc:ibm-valredor:sqlserver and jdbc:spy URL prefixes.
            try
            {
                clearResultSets(sprocHdl);
            }
            catch (SQLException se)
            {
                PersistentSessionException pse =
                new PersistentSessionException(
                    CxContext.msgs.generateMsg(
                        5521,
                        9,
                        accObject.getAccessor()));
                pse.setSQLExceptionCodes(se);
                handlePossibleConnectException(se, pse);
                try
                {
                    clearResultSets(sprocHdl);
                }
                catch (SQLException e)
                {
                    PersistentSessionException pse2 = new PersistentSessionException(
                        CxContext.msgs.generateMsg(
                            5521,
                            9,
                            accObject.getAccessor()));
                    pse2.setSQLExceptionCodes(e);
                    throw pse2;
                }
            }
            try
            {
                // getMoreResults also closes each result set it moves past.
                while(sprocHdl.getMoreResults()){}
            }
            catch (SQLException se)
            {
                PersistentSessionException pse = new PersistentSessionException(
                    CxContext.msgs.generateMsg(
                        5521,
                        9,
                        accObject.getAccessor()));
                pse.setSQLExceptionCodes(se);
                handlePossibleConnectException(se, pse);
                try
                {
                    while(sprocHdl.getMoreResults()){}
                }
                catch (SQLException e)
                {
                    PersistentSessionException pse2 = new PersistentSessionException(
                        CxContext.msgs.generateMsg(
                            5521,
                            9,
                            accObject.getAccessor()));
                    pse2.setSQLExceptionCodes(e);
                    throw pse2;
                }
            }

            // database update count..
            int count;
            try
            {
                count = sprocHdl.getUpdateCount();
            }
            catch (SQLException se)
            {
                PersistentSessionException pse =
                new PersistentSessionException(
                    CxContext.msgs.generateMsg(
                        5521,
                        9,
                        accObject.getAccessor()));
                pse.setSQLExceptionCodes(se);
                handlePossibleConnectException(se, pse);
                try
                {
                    count = sprocHdl.getUpdateCount();
                }
                catch (SQLException e)
                {
                    PersistentSessionException pse5 = new PersistentSessionException(
                        CxContext.msgs.generateMsg(
                            5521,
                            9,
                            accObject.getAccessor()));
                    pse5.setSQLExceptionCodes(e);
                    throw pse5;
                }
            }
        }

        // As in registerOutputParameters, the first non-null element decides the parameter class,
        // and the others must share it.
        Enumeration enumeration =  outParams.elements();
        while(enumeration.hasMoreElements())
        {
            obj = enumeration.nextElement();
            if(obj != null)
                break;
        }
        if(obj == null)
            return;

        if(obj instanceof StoredProcedureParam)
        {
            // iterate through the output parameters and fetch their values
            int numParams = outParams.size();
            for (int i = 0; i < numParams; i++)
            {
                StoredProcedureParam paramObject =
                (StoredProcedureParam)outParams.elementAt(i);
                if (paramObject != null)
                {
                    int index = paramObject.getParamIndex();
                    Object value;
                    try
                    {
                        value = sprocHdl.getObject(index);
                    }
                    catch (SQLException se)
                    {
                        PersistentSessionException pse =
                        new PersistentSessionException(
                            CxContext.msgs.generateMsg(
                                5521,
                                9,
                                accObject.getAccessor()));
                        pse.setSQLExceptionCodes(se);
                        handlePossibleConnectException(se, pse);
                        try
                        {
                            value = sprocHdl.getObject(index);
                        }
                        catch (SQLException e)
                        {
                            PersistentSessionException pse2 = new PersistentSessionException(
                                CxContext.msgs.generateMsg(
                                    5521,
                                    9,
                                    accObject.getAccessor()));
                            pse2.setSQLExceptionCodes(e);
                            throw pse2;
                        }
                    }
                    // Example: an INTEGER parameter returned as BigDecimal 42.9 becomes Integer
                    // 42. Other types keep the driver's object.
                    int type = paramObject.getParamDataTypeJDBC();
                    // Convert BigDecimal values of INTEGER parameters to Integer
                    if ((type == java.sql.Types.INTEGER) && (value instanceof BigDecimal))
                        value = new Integer(((BigDecimal)value).intValue());

                    paramObject.setParamValue(value);
                }
            }
        }
        else if(obj instanceof StoredProcedureOutParam)
        {
            // iterate through the output parameters and fetch their values
            int numParams = outParams.size();
            for (int i = 0; i < numParams; i++)
            {
                StoredProcedureOutParam paramOutObject =
                (StoredProcedureOutParam)outParams.elementAt(i);

                if (paramOutObject != null)
                {
                    try
                    {
                        paramOutObject.setValue
                        (sprocHdl.getObject
                        (paramOutObject.getParameterIndex()));
                    }
                    catch (SQLException se)
                    {
                        PersistentSessionException pse =
                        new PersistentSessionException(
                            CxContext.msgs.generateMsg(
                                5521,
                                9,
                                accObject.getAccessor()));
                        pse.setSQLExceptionCodes(se);
                        handlePossibleConnectException(se, pse);
                        try
                        {
                            paramOutObject.setValue(sprocHdl.getObject(paramOutObject.getParameterIndex()));
                        }
                        catch (SQLException e)
                        {
                            PersistentSessionException pse2 = new PersistentSessionException(
                                CxContext.msgs.generateMsg(
                                    5521,
                                    9,
                                    accObject.getAccessor()));
                            pse2.setSQLExceptionCodes(e);
                            throw pse2;
                        }
                    }
                }
            }
        }
        else
        {
            // because the obj is not an instance of neither StoredProcedureParam nor StoredProcedureOutParam,
            // a PersistentSessionException is thrown to indicate something is wrong.
            throw (new PersistentSessionException("Output parmeter for stored procedure is not in right format."));
        }
    }



    /**
     * release
     *
     * If the current session instance is in a transaction, the current
     * transaction is rolled back. The result set is closed and the object
     * is set back to available state. A one time session drops its connection.
     *
     */
    public final  void release()
    {
        // release never throws; every failure below is logged or ignored.
        inService = false;

        // Rollback any ongoing transaction
        if (inTransaction)
        {
            inTransaction = false;
            if(conHdl != null)
            {
                try
                {
                    try
                    {
                        CxContext.log.logMsg(
                        CxContext.msgs.generateMsg(
                            5033,
                            1));
                    }
                    catch (Exception e)
                    {
                    }
                    // Rollback failures are logged and otherwise ignored.
                    conHdl.rollback();
                }
                catch (Exception ex)
                {
                    try
                    {
                        CxContext.log.logMsg(
                        CxContext.msgs.generateMsg(
                            5034,
                            1));
                    }
                    catch (Exception e) // disregard exceptions here
                    {
                    }
                }

                // Turn auto commit on on the current connection
                try
                {
                    conHdl.setAutoCommit(true);
                }
                catch (Exception ex)
                {
                }
            }
        }

        // Release if necessary
        if ((status == 1) ||
        (sessionType == -1))
        {
            // Only a leased session (status 1) goes back to the pool, and a one-time session (type
            // -1) is always dropped. A session in status 2 only has its transaction rolled back.
            try
            {
                if (sessionType == -1)
                {
                    try
                    {
                        flush();
                    }
                    catch (PersistentSessionException e)
                    {
                    }
                    // dropConnection removes this session from the pool
                    dropConnection();
                    // After dropConnection has removed it from the pool, a one-time session must
                    // not reach freeSession.
                    return;
                }

                currentAccessor = null;
                if (currentResultSet != null)
                {
                    try
                    {
                        currentResultSet.close();
                    }
                    catch (SQLException es)
                    {
                        try
                        {
                            handlePossibleConnectException(es);
                        }
                        catch (PersistentSessionException e)
                        {
                        }
                    }
                    currentResultSet = null;
                }

                // The result set is closed before the session is handed back, so the next user
                // starts without one.
                sessionPool.freeSession(this);
                if (myTrace.isEnabled(2))
                {
                    CxContext.trace.write(sessionPool.getName(),
                    "   ",
                    "Released session " + sessionName);
                }
                // The status returns to 2 only after freeSession.
                setStatus(2);
                if (currentResultSet != null)
                {
                    try
                    {
                        currentResultSet.close();
                    }
                    catch (SQLException es)
                    {
                    }
                    currentResultSet = null;
                }
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * getSQLType
     *
     * returns an integer from java.sql.Types equivalent to Data Types supported
     * by Integration Brokers
     *
     * @param cxType the data type supported by Integration Brokers
     * @return int the output value will be represented by the data types from
     * java.sql.Types class.
     */

    private final int getSQLType(int cxType)
    throws PersistentSessionException
    {
        int retType = 0;
        switch ( cxType )
        {
        // Codes 0 and 1 both map to OTHER, and 5 and 7 both map to VARCHAR. Any code outside 0 to
        // 10 throws message 5512 naming the code.
        case 0       	: retType = java.sql.Types.OTHER; break;
        case 1       	: retType = java.sql.Types.OTHER; break;
        case 2       	: retType = java.sql.Types.INTEGER;  break;
        case 3       	: retType = java.sql.Types.FLOAT;  break;
        case 4       	: retType = java.sql.Types.DOUBLE;   break;
        case 5       	: retType = java.sql.Types.VARCHAR;  break;
        case 6       	: retType = java.sql.Types.DATE;     break;
        case 7       	: retType = java.sql.Types.VARCHAR;  break;
        case 8       	: retType = java.sql.Types.LONGVARCHAR; break;
        case 9       	: retType = java.sql.Types.LONGVARBINARY; break;
        case 10      	: retType = java.sql.Types.BLOB; break;
        default                      	:
            final Integer typeInt = new Integer(cxType);
            throw new PersistentSessionException(
            JdbcException.getException(
                null,
                9,
                5512,
                typeInt.toString()));
        }

        return retType;
    }

    /**
     * getSQLTypeFromSQLStringDataType
     *
     * This fucntion converts the data type associated with output parameters
     * during the registration process to its corresponding standard SQL type.
     *
     * @param sqlStringDataType
     * @return a know SQL type as defined in the java.sql.Types class.
     *
     */

    private final int getSQLTypeFromSQLStringDataType(String sqlStringDataType )
    {
        int retType;

        // Matching ignores case and the first branch wins, so "NUMBER" maps to FLOAT. Strings that
        // begin with varchar, varchar2 or nvarchar, such as "VARCHAR2(40)", map to VARCHAR, while
        // "INT" or "CHAR" fall through to OTHER. The argument must not be null.
        if  (sqlStringDataType.equalsIgnoreCase("NUMBER") ||
        sqlStringDataType.equalsIgnoreCase("float") ||
        sqlStringDataType.equalsIgnoreCase("DECIMAL"))
        {
            retType = java.sql.Types.FLOAT;
        }

        else if (sqlStringDataType.equalsIgnoreCase("INTEGER") ||
        sqlStringDataType.equalsIgnoreCase("integer") ||
        sqlStringDataType.equalsIgnoreCase("INTEGER"))
        {
            retType = java.sql.Types.INTEGER;
        }

        else if (sqlStringDataType.equalsIgnoreCase("NUMBER") ||
        sqlStringDataType.equalsIgnoreCase("double") ||
        sqlStringDataType.equalsIgnoreCase("double"))
        {
            retType = java.sql.Types.DOUBLE;
        }

        else if ((sqlStringDataType.toLowerCase().startsWith("VARCHAR2".toLowerCase())) ||
        (sqlStringDataType.toLowerCase().startsWith("nvarchar".toLowerCase())) ||
        (sqlStringDataType.toLowerCase().startsWith("VARCHAR".toLowerCase())))
        {
            retType = java.sql.Types.VARCHAR;
        }

        else if ((sqlStringDataType.toLowerCase().startsWith("VARCHAR2".toLowerCase())) ||
        (sqlStringDataType.toLowerCase().startsWith("nvarchar".toLowerCase())) ||
        (sqlStringDataType.toLowerCase().startsWith("varchar".toLowerCase())))
        {
            retType = java.sql.Types.VARCHAR;
        }

        else if (sqlStringDataType.equalsIgnoreCase("DATE") ||
        sqlStringDataType.equalsIgnoreCase("date") ||
        sqlStringDataType.equalsIgnoreCase("date"))
        {
            retType = java.sql.Types.DATE;
        }

        else
        {

            retType = 1111; //  1111 is the OTHER Sql type

        }

        return retType;
    }

    /**
     * isAccessorRegistered
     * This method is used to determine whether or not the input accessor has
     * been registered with this PersistentSession object.
     *
     * @param accessorName the input name of the accessor to be checked
     * @return boolean signals existence of an accessor
     */
    public boolean isAccessorRegistered(String accessorName)
    {
        return accessorDir != null && accessorDir.get(accessorName) != null ?
        true : false;
    }

    /**
     * getAccessorRegistrationDate
     * This method is used to determine the registration date of the accessor.
     *
     * @param accessorName the input name of the accessor to be checked
     * @return Date the registration date of the accessor
     */
    public Date getAccessorRegistrationDate(String accessorName)
    {

        Date regDate = null;
        if (accessorDir != null)
        {
            DBAccessorObject accessorObj = (DBAccessorObject)accessorDir.get(accessorName);
            if (accessorObj != null)
                regDate = accessorObj.getAccessorRegistrationDate();
        }
        return regDate;
    }

    /**
     * getSessionName
     * @return a String representing the name of the session pool
     */
    public final String getSessionName()
    {
        return sessionPool.getName();
    }

    /**
     * getName
     * @return a String representing the name of the object
     */
    public final String getName()
    {
        return this.sessionName;
    }

    /**
     * getDBType
     * @return an int representing the dbtype
     */
    public final int getDBType()
    {
        return sessionPool.getDBType();
    }

    public final boolean inTransaction()
    {
        boolean trans = false;
        if (null != this.conHdl)
        {
            try
            {
                // This reads the connection's auto-commit state, not the inTransaction field, so
                // it reports true for any connection left in manual-commit mode. If the read fails
                // it may trigger a reconnect, and it then reports false.
                trans =  !conHdl.getAutoCommit();
            }
            catch (SQLException e)
            {
                try
                {
                    handlePossibleConnectException(e);
                }
                catch (PersistentSessionException pe)
                {
                    // ignored; the session is reported as not in a transaction
                }
            }
        }
        return trans;
    }

    public String getOwner()
    {
        CxExceptionObject exObj = CxContext.msgs.generateMsg(
        2254,
        6,
        "Method has been obsoleted.");
        throw new UnsupportedOperationException(exObj.getFormattedMsg());
    }


    /**
     * clearResultSets
     * This method is used by the doService and fetchOutputParameters methods to
     * move past and close result sets returned by Stored procedure execution.
     *
     * All result sets must be processed before the output parameter values
     * are retrieved.
     *
     *@param stmtHdl - the statement for the stored procedure call.
     */
    private void clearResultSets(PreparedStatement stmtHdl)
    throws SQLException
    {
        try
        {
            // getMoreResults returns false at the first update count as well as at the end, and it
            // closes each result set it passes.
            while (stmtHdl.getMoreResults()) {}
        }
        catch (SQLException se)
        {
            try
            {
                // The transient catch must stay first, because PersistentSessionTransientException
                // is a subclass of PersistentSessionException. Only after a signalled reconnect is
                // the loop retried.
                handlePossibleConnectException(se);
            }
            catch (PersistentSessionTransientException pste)
            {
                try
                {
                    while (stmtHdl.getMoreResults()) {}
                }
                catch (SQLException e)
                {
                    throw new SQLException(e.getMessage(),
                    e.getSQLState());
                }
            }
            catch (PersistentSessionException pse)
            {
                // Other failures are rethrown as SQLException with the original message and
                // SQLState, so the caller's handler can check the state again.
                throw new SQLException(se.getMessage(), se.getSQLState());
            }
        }
        ResultSet result;
        try
        {
            // Whatever result set is current after the loop is closed here.
            if ((result = stmtHdl.getResultSet()) == null)
            {
                return;
            }
            result.close();
        }
        catch (SQLException se)
        {
            try
            {
                handlePossibleConnectException(se);
            }
            catch (PersistentSessionTransientException pste)
            {
                try
                {
                    if ((result = stmtHdl.getResultSet()) == null)
                    {
                        return;
                    }
                    result.close();
                }
                catch (SQLException e)
                {
                    throw new SQLException(e.getMessage(),
                    e.getSQLState());
                }
            }
            catch (PersistentSessionException pse)
            {
                throw new SQLException(se.getMessage(), se.getSQLState());
            }
        }
    }
    public void setScavengedBit() {
        scavengedBit = true;
    }

    public void resetScavengedBit() {
        scavengedBit = false;
    }

    public boolean isScavenged() {
        return scavengedBit;
    }
}
