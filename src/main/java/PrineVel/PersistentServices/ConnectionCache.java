/*
 * Three monitors guard the state: the cache itself guards the pool vector and the settings, each
 * SessionPool guards its idle sessions and waiting callers, and counterLock guards the connection
 * counters. When a pool's lock and counterLock are both needed, the pool is locked first, and
 * connections are closed without holding the cache monitor. Pools are addressed by the index that
 * createPool returns, and a deleted pool leaves a null slot, so no other index ever shifts.
 * getAvail is the path that hands sessions out, and the sweeper thread, started by setIdleTimeout,
 * waits on the cache monitor between sweeps.
 */
package PrineVel.PersistentServices;

import PrineVel.CachingServices.ObjectCache;
import PrineVel.CachingServices.OperationFailedException;
import PrineVel.CachingServices.Scavengeable;
import PrineVel.Configurable;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxUpgradeFailureException;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * The engine's cache of database connections.  It holds the SessionPools by index
 * (0 to 2 are the system pools of the engine, user pools follow) and hands out their
 * sessions.  A pool opens a new connection while it is under its own maximum and the
 * cache is under its overall maximum (DB_CONNECTIVITY MAX_CONNECTIONS); at the overall
 * maximum an idle connection of another pool that may be scavenged is closed to make
 * room, and otherwise the caller waits for a session to be freed.  Once an idle time-out
 * is set, a sweeper closes the idle connections that stayed unused for a whole time-out.
 */
public class ConnectionCache extends ObjectCache implements Configurable
{
    /** DBMS codes, as SessionPool.getDBType and the schema code test them. */
    public static final int DB_TYPE_SQLSERVER = 1;
    public static final int DB_TYPE_ORACLE = 3;
    public static final int DB_TYPE_DB2 = 5;

    /**
     * Section and attribute names that the constructor and getDBType look up through
     * CxContext.config.
     */
    private static final String DB_SUBSYSTEM = "DB_CONNECTIVITY";
    private static final String DB_TYPE_ATTR = "DBMS";
    private static final String MAX_CONNECTIONS_ATTR = "MAX_CONNECTIONS";

    /** How long a caller waits for a freed session before it looks again, in ms. */
    private static final long WAIT_INTERVAL = 1000;

    /**
     * Index-addressed pools; a slot is null for a deleted or never-filled index. The Vector's own
     * locking does not cover walk-then-act sequences, so those run under the cache monitor.
     */
    private final Vector pools = new Vector();
    /**
     * Guards the counters below and the session name counter; when a pool lock is also needed, it
     * is taken inside that pool's lock.
     */
    private final Object counterLock = new Object();

    /**
     * Integer.MAX_VALUE, that is no limit, until the configuration or setMaxConnections sets a
     * value.
     */
    private int maxConnections = Integer.MAX_VALUE;
    /**
     * Changed only through incCurrOpenConnections and decCurrOpenConnections.
     */
    private int currOpenConnections;
    private int highWaterMark;
    /**
     * Idle connections across all pools; getInUseConnections subtracts this from the open count.
     */
    private int currAvailConnections;
    /**
     * In seconds; the sweeper reads it under the cache monitor each time it starts a wait.
     */
    private long idleTimeout;
    private double scavengeRate;
    /**
     * Numbers session names across all pools; it is only ever incremented, so names stay distinct
     * for the life of the cache.
     */
    private int sessionCount;

    /** Sweeps the pools every idle time-out; started when the first time-out is set. */
    private final Thread sweeper = new Thread("ConnectionCacheSweeper")
    {
        public void run()
        {
            while (true)
            {
                // The wait runs under the cache monitor, so the notifyAll in setIdleTimeout (also
                // under it) cannot fall between reading idleTimeout and starting the wait.
                synchronized (ConnectionCache.this)
                {
                    // Converts seconds to ms: a 300 s time-out gives a 300000 ms wait. With 0 the
                    // wait has no limit, and the continue below sends it straight back to waiting
                    // after any notify.
                    long period = idleTimeout * 1000;
                    long start = System.currentTimeMillis();
                    try
                    {
                        ConnectionCache.this.wait(period > 0 ? period : 0);
                    }
                    catch (InterruptedException e)
                    {
                        // An interrupt ends the sweeper for good; setIdleTimeout starts only a
                        // thread still in state NEW, so nothing starts it again.
                        return;
                    }
                    // woken by a new time-out: wait for that one afresh
                    if (period <= 0 || System.currentTimeMillis() - start < period)
                        continue;
                }
                // The sweep runs after the cache monitor is released, so getAvail, createPool and
                // the setters are not blocked while connections close.
                sweepIdleSessions();
            }
        }
    };

    /** Made by CxConfig when the configuration is upgraded. */
    public ConnectionCache()
    {
        // Leaves the overall maximum unlimited.
        this(false);
    }

    /**
     * @param readConfig whether the overall maximum of connections is read from the
     *        DB_CONNECTIVITY section of the configuration
     */
    public ConnectionCache(boolean readConfig)
    {
        // Example: a MAX_CONNECTIONS value of " 50 " is trimmed to 50, while a blank value, a
        // missing attribute or "fifty" leaves Integer.MAX_VALUE.
        if (readConfig)
        {
            try
            {
                String max = CxContext.config.getAttrValue(DB_SUBSYSTEM, MAX_CONNECTIONS_ATTR);
                if (max != null && max.trim().length() > 0)
                    maxConnections = Integer.parseInt(max.trim());
            }
            catch (CxConfigException e)
            {
                // no maximum configured: unlimited
            }
            catch (NumberFormatException e)
            {
                // an unreadable maximum counts as none
            }
        }
    }

    // ------------------------------------------------------------------
    // Database types
    // ------------------------------------------------------------------

    /** The DBMS of the configuration (DB_CONNECTIVITY DBMS); SQL Server when none is set. */
    public static int getDBType()
    {
        // A missing attribute and a configuration error both end in toDBTypeCode(null), which
        // gives SQL Server.
        String dbms = null;
        try
        {
            dbms = CxContext.config.getAttrValue(DB_SUBSYSTEM, DB_TYPE_ATTR);
        }
        catch (CxConfigException e)
        {
            dbms = null;
        }
        return toDBTypeCode(dbms);
    }

    /** The DBMS name of a DBMS code. */
    public static String convertDBType(int dbType)
    {
        // Any code other than 3 or 5, including 1 and unknown codes, yields "sqlServer". These
        // names are spelled differently from the ones getDBTypeFromJdbcConnName returns.
        switch (dbType)
        {
            case DB_TYPE_ORACLE:
                return "oracle";
            case DB_TYPE_DB2:
                return "db2";
            default:
                return "sqlServer";
        }
    }

    /**
     * The DBMS that a JDBC URL points to ("Oracle", "DB2" or "SqlServer").
     *
     * @throws ConnectionCacheException when the URL names none of them
     */
    public static String getDBTypeFromJdbcConnName(String jdbcURL) throws ConnectionCacheException
    {
        // Tested in this order as substrings of the lower-cased URL, so a URL containing both
        // "oracle" and "db2" yields "Oracle". A null URL becomes empty and ends in the exception.
        String url = jdbcURL == null ? "" : jdbcURL.toLowerCase();
        if (url.indexOf("oracle") >= 0)
            return "Oracle";
        if (url.indexOf("db2") >= 0)
            return "DB2";
        if (url.indexOf("sqlserver") >= 0)
            return "SqlServer";
        throw new ConnectionCacheException("No known database type in JDBC URL " + jdbcURL);
    }

    /**
     * Matching is case-insensitive; null and any name other than oracle or db2 map to SQL Server.
     */
    private static int toDBTypeCode(String dbms)
    {
        if (dbms == null)
            return DB_TYPE_SQLSERVER;
        if (dbms.equalsIgnoreCase("oracle"))
            return DB_TYPE_ORACLE;
        if (dbms.equalsIgnoreCase("db2"))
            return DB_TYPE_DB2;
        return DB_TYPE_SQLSERVER;
    }

    // ------------------------------------------------------------------
    // Pools
    // ------------------------------------------------------------------

    /**
     * Creates a pool whose connection settings are read from the configuration section of
     * the same name, at the given index.
     */
    public synchronized int createPool(String poolName, int poolIndex, String initializerClass)
        throws ConnectionCacheException
    {
        SessionPool pool;
        try
        {
            pool = new SessionPool(this, poolName, initializerClass, 1);
        }
        catch (SessionPoolException e)
        {
            // Rewraps the pool's failure using its exception object.
            throw new ConnectionCacheException(e.getExceptionObject());
        }
        // Grows the vector so that the index exists: with one pool and index 2, setSize(3) leaves
        // slot 1 null. A pool already in the target slot is replaced.
        if (pools.size() <= poolIndex)
            pools.setSize(poolIndex + 1);
        pools.setElementAt(pool, poolIndex);
        return poolIndex;
    }

    /**
     * Creates a pool for the given database login, or returns the index of the pool of
     * that name if there is one.
     */
    public synchronized int createPool(String poolName, String initializerClass, String jdbcURL,
                                       String dbType, String userName, String passWord)
        throws ConnectionCacheException
    {
        // An existing pool of the same name is reused whatever URL, type or login is passed. A
        // null poolName matches nothing, so a new pool is made.
        for (int i = 0; i < pools.size(); i++)
        {
            SessionPool pool = (SessionPool) pools.elementAt(i);
            if (pool != null && pool.getName().equals(poolName))
                return i;
        }
        SessionPool pool;
        try
        {
            pool = new SessionPool(this, poolName, toDBTypeCode(dbType), initializerClass,
                                   jdbcURL, userName, passWord);
        }
        catch (SessionPoolException e)
        {
            throw new ConnectionCacheException(e.getExceptionObject());
        }
        // New pools are appended; null slots left by deletePool are never reused, so the returned
        // index is always the vector's last.
        pools.addElement(pool);
        return pools.size() - 1;
    }

    /** Closes the idle connections of a pool and removes it. */
    public void deletePool(int poolIndex) throws ConnectionCacheException
    {
        // Throws for an unknown or already deleted index.
        SessionPool pool = getSessionPool(poolIndex);
        // Idle connections are closed before the slot is cleared, and outside the cache monitor,
        // so closing them does not block other callers.
        closeIdleSessions(pool);
        synchronized (this)
        {
            // Setting null instead of removing the element keeps every other pool at its index.
            pools.setElementAt(null, poolIndex);
        }
    }

    public synchronized SessionPool getSessionPool(int poolIndex) throws ConnectionCacheException
    {
        // A negative index, an out-of-range index and a deleted slot all end in the same
        // exception.
        SessionPool pool = null;
        if (poolIndex >= 0 && poolIndex < pools.size())
            pool = (SessionPool) pools.elementAt(poolIndex);
        if (pool == null)
            throw new ConnectionCacheException("No database connection pool with index " + poolIndex);
        return pool;
    }

    /** Closes the idle connections of every pool, so that new ones are opened afresh. */
    public void reset()
    {
        // Works on a copy, so the cache monitor is not held while connections close.
        SessionPool[] all = allPools();
        for (int i = 0; i < all.length; i++)
        {
            if (all[i] != null)
                closeIdleSessions(all[i]);
        }
    }

    /** The pools as they stand now, to be walked without holding the cache. */
    private synchronized SessionPool[] allPools()
    {
        SessionPool[] all = new SessionPool[pools.size()];
        pools.copyInto(all);
        return all;
    }

    private void closeIdleSessions(SessionPool pool)
    {
        // Takes the most recently used idle session until none is left. Each pass relies on the
        // session leaving the pool, which destroy does and removeObject forces when destroy fails;
        // without that, the loop would spin on the same session.
        while (true)
        {
            Scavengeable session;
            // The pool lock is taken once per session, so a waiting getAvail caller can get in
            // between two closings.
            synchronized (pool)
            {
                session = pool.getMRU();
                if (session == null)
                    return;
                try
                {
                    // destroy closes the connection and takes the session out of its pool
                    session.destroy();
                }
                catch (OperationFailedException e)
                {
                    pool.removeObject(session);
                }
            }
        }
    }

    /**
     * Walks each pool's idle sessions from the least recently used one: a session handed back
     * since the last sweep (reference bit set) is only unmarked, one still unmarked is closed,
     * as long as its pool may give up connections.
     */
    private void sweepIdleSessions()
    {
        SessionPool[] all = allPools();
        for (int i = 0; i < all.length; i++)
        {
            if (all[i] == null)
                continue;
            synchronized (all[i])
            {
                // Copied into a list first, so destroying sessions does not disturb the pool's
                // enumeration.
                List idle = Collections.list(all[i].getPoolEnumerator());
                // Re-checked before every session, since each close can change whether the pool
                // may give up another connection.
                for (int j = 0; j < idle.size() && all[i].isScavengeCandidate(); j++)
                {
                    PersistentSession session = (PersistentSession) idle.get(j);
                    try
                    {
                        // Because a used session is only unmarked, it survives at least one full
                        // time-out after its last use before a sweep closes it.
                        if (session.getReferenceBit())
                            session.setReferenceBit(false);
                        else
                            session.destroy();
                    }
                    catch (OperationFailedException e)
                    {
                        // left in the pool for the next sweep
                    }
                }
            }
        }
    }

    // ------------------------------------------------------------------
    // Sessions
    // ------------------------------------------------------------------

    /**
     * Hands out a session of the pool.  A session type of -1 is a one-time session: it
     * is opened for the caller alone and closed when released.  Other callers get an idle
     * session of the pool, or a newly opened one, or wait until one is freed.
     */
    public PersistentSession getAvail(int poolIndex, int sessionType) throws ConnectionCacheException
    {
        // Throws before anything else for an unknown pool.
        SessionPool pool = getSessionPool(poolIndex);
        // One-time sessions bypass the idle list, the pool limit and the overall maximum alike.
        if (sessionType == -1)
            return openSession(pool, -1);

        // Each pass tries, in order, an idle session, a new connection, scavenging another pool
        // and then a bounded wait. The loop ends only by returning a session or throwing.
        while (true)
        {
            synchronized (pool)
            {
                // Takes the most recently used idle session, which is the one the sweeper, walking
                // from the least recently used, would reach last.
                Scavengeable idle = pool.getMRU();
                if (idle != null)
                {
                    // takes it out of the pool's idle list and out of the available count
                    pool.removeObject(idle);
                    PersistentSession session = (PersistentSession) idle;
                    lease(session);
                    return session;
                }
                // counterLock is held across the check and openSession, whose init raises the open
                // count, so two callers cannot both see room under maxConnections and both open a
                // connection.
                synchronized (counterLock)
                {
                    if (pool.canOpenNewConnection() && getOpenConnections() < maxConnections)
                        return openSession(pool, sessionType);
                }
            }
            // Done outside the pool lock because scavengeFor locks other pools. On success the
            // loop starts over and tries the open again.
            if (getOpenConnections() >= maxConnections && scavengeFor(pool))
                continue;
            synchronized (pool)
            {
                try
                {
                    // Bounded at WAIT_INTERVAL, so the caller looks again after a second even if
                    // no notify reaches this pool; the pool lock is released during the wait.
                    pool.wait(WAIT_INTERVAL);
                }
                catch (InterruptedException e)
                {
                    // Catching the interrupt clears the flag, so it is set again for callers
                    // further up the stack.
                    Thread.currentThread().interrupt();
                    throw new ConnectionCacheException("Interrupted while waiting for a connection of pool "
                                                       + pool.getName());
                }
            }
        }
    }

    /** A session of a user (non-scavenging) pool. */
    public PersistentSession getAvailUserConnection(int poolIndex) throws ConnectionCacheException
    {
        // Session type 0, a pooled session rather than a one-time one.
        return getAvail(poolIndex, 0);
    }

    private PersistentSession openSession(SessionPool pool, int sessionType) throws ConnectionCacheException
    {
        String name;
        synchronized (counterLock)
        {
            // Example: if the cache's third session is opened for pool "Repos", it is named
            // "Repos#3". The counter is shared by all pools, so the numbers within one pool have
            // gaps. counterLock is used because one-time sessions arrive here without any pool
            // lock.
            name = pool.getName() + "#" + (++sessionCount);
        }
        try
        {
            PersistentSession session = new PersistentSession(name, pool, sessionType);
            // init opens the connection and counts it in the pool and here
            session.init();
            lease(session);
            return session;
        }
        catch (Exception e)
        {
            // Framework exceptions keep their exception object; any other failure, runtime ones
            // included, is reduced to its toString text.
            if (e instanceof PrineVel.Exceptions.InterchangeExceptions)
                throw new ConnectionCacheException(((PrineVel.Exceptions.InterchangeExceptions) e).getExceptionObject());
            throw new ConnectionCacheException(e.toString());
        }
    }

    private void lease(PersistentSession session) throws ConnectionCacheException
    {
        try
        {
            // status 1 marks the session as leased, so that release hands it back
            session.setStatus(1);
        }
        catch (OperationFailedException e)
        {
            // A failed status change is rethrown with the session's exception object, so the
            // caller never receives an unleased session.
            throw new ConnectionCacheException(e.getExceptionObject());
        }
    }

    /**
     * Closes one idle connection of another pool that may give up connections, so that
     * the requesting pool can open one.
     */
    private boolean scavengeFor(SessionPool requester)
    {
        // Works on a snapshot, so the cache monitor is not held while a donor's connection closes.
        SessionPool[] all = allPools();
        for (int i = 0; i < all.length; i++)
        {
            SessionPool donor = all[i];
            // Skips empty slots, the requester itself and pools that may not give up connections;
            // the first donor that closes a connection ends the search.
            if (donor == null || donor == requester || !donor.isScavengeCandidate())
                continue;
            Scavengeable victim;
            synchronized (donor)
            {
                // Takes the least recently used session, unlike getAvail, which takes the most
                // recent, so the coldest connection is the one closed.
                victim = donor.getLRU();
                if (victim == null)
                    continue;
                try
                {
                    victim.destroy();
                    // The scavenge is counted on the requesting pool, not on the donor.
                    requester.incCurrScavengedConnections(1);
                    return true;
                }
                catch (OperationFailedException e)
                {
                    // try the next pool
                }
            }
        }
        // No donor could give up a connection, so getAvail waits for a freed session instead.
        return false;
    }

    /**
     * Called by a pool when a session comes back.  Nothing to remove: the in-use count is
     * derived from the open and idle counts, as SessionPool derives its own.
     */
    public void removeFromInUseList(Scavengeable session)
    {
    }

    // ------------------------------------------------------------------
    // Counters and settings
    // ------------------------------------------------------------------

    public void incCurrOpenConnections(int val)
    {
        // Example: with 4 open and a mark of 4, adding 1 gives 5 and raises the mark to 5.
        // Decreases never lower the mark.
        synchronized (counterLock)
        {
            currOpenConnections += val;
            if (currOpenConnections > highWaterMark)
                highWaterMark = currOpenConnections;
        }
    }

    public void decCurrOpenConnections(int val)
    {
        synchronized (counterLock)
        {
            currOpenConnections -= val;
        }
    }

    public void incCurrAvailConnections(int val)
    {
        synchronized (counterLock)
        {
            currAvailConnections += val;
        }
    }

    public void decCurrAvailConnections(int val)
    {
        synchronized (counterLock)
        {
            currAvailConnections -= val;
        }
    }

    public int getOpenConnections()
    {
        synchronized (counterLock)
        {
            return currOpenConnections;
        }
    }

    /** The most connections that were open at once. */
    public int getHighWaterMark()
    {
        synchronized (counterLock)
        {
            return highWaterMark;
        }
    }

    public int getAvailConnections()
    {
        synchronized (counterLock)
        {
            return currAvailConnections;
        }
    }

    /** Open connections less the idle ones in the pools. */
    public int getInUseConnections()
    {
        synchronized (counterLock)
        {
            // Example: 10 open and 3 idle give 7 in use. Both values are read under one lock, so
            // they come from the same moment.
            return currOpenConnections - currAvailConnections;
        }
    }

    public int getScavengedConnections()
    {
        int total = 0;
        // Held on the cache monitor, so no pool is added or deleted during the sum.
        synchronized (this)
        {
            for (int i = 0; i < pools.size(); i++)
            {
                SessionPool pool = (SessionPool) pools.elementAt(i);
                if (pool != null)
                    total += pool.getScavengedConnections();
            }
        }
        return total;
    }

    public int getHighWaterMarkOnPool(int poolIndex) throws ConnectionCacheException
    {
        // These per-pool calls go through getSessionPool, so an unknown or deleted index throws
        // ConnectionCacheException.
        return getSessionPool(poolIndex).getHighWaterMark();
    }

    public int getCurrOpenConnsOnPool(int poolIndex) throws ConnectionCacheException
    {
        return getSessionPool(poolIndex).getCurrOpenConnections();
    }

    public void setNonScavengingPoolMaxAllocation(int poolIndex, int maxAllocation) throws ConnectionCacheException
    {
        getSessionPool(poolIndex).setNonScavengingPoolMaxAllocation(maxAllocation);
    }

    public void setMinConnsOnPool(int poolIndex, int newMin) throws ConnectionCacheException
    {
        getSessionPool(poolIndex).setMinConnections(newMin);
    }

    public void setMaxConnsOnPool(int poolIndex, int newMax) throws ConnectionCacheException
    {
        getSessionPool(poolIndex).setMaxConnections(newMax);
    }

    public int getMinConnsOnPool(int poolIndex) throws ConnectionCacheException
    {
        return getSessionPool(poolIndex).getMinConnections();
    }

    public int getMaxConnsOnPool(int poolIndex) throws ConnectionCacheException
    {
        return getSessionPool(poolIndex).getMaxConnections();
    }

    public synchronized int getMaxConnections()
    {
        return maxConnections;
    }

    public synchronized void setMaxConnections(int maxConnections)
    {
        this.maxConnections = maxConnections;
    }

    public synchronized long getIdleTimeout()
    {
        return idleTimeout;
    }

    /** The idle time-out in seconds; 0 leaves idle connections open. */
    public synchronized void setIdleTimeout(long idleTimeout)
    {
        this.idleTimeout = idleTimeout;
        // Checked and started under the cache monitor, so only the first call starts the thread;
        // starting a started thread would throw IllegalThreadStateException. Later calls,
        // including one that sets 0, leave the thread running.
        if (sweeper.getState() == Thread.State.NEW)
        {
            // A daemon thread, so the sweeper alone never keeps the JVM running.
            sweeper.setDaemon(true);
            sweeper.start();
        }
        // Ends the sweeper's current wait, so it starts a wait of the new length.
        notifyAll();
    }

    public synchronized double getScavengeRate()
    {
        return scavengeRate;
    }

    public synchronized void setScavengeRate(double scavengeRate)
    {
        this.scavengeRate = scavengeRate;
    }

    /** The connection settings need no change between versions. */
    public void upgradeConfig(CxVersion fromVersion, CxVersion toVersion) throws CxUpgradeFailureException
    {
    }
}
