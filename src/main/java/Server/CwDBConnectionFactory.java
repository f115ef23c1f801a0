/*
 * Keeps a table of logical connection pools keyed by pool name and hands out database connections
 * drawn from shared session pools in the engine's connection cache. Callers get the single
 * instance through getInstance, load the table with initialize or initPoolInfo from the
 * login-to-pools and pool-to-resource maps, then request connections with getDBConnection.
 * updatePoolInfo and deletePoolInfo keep the table in step with changed resources and recompute
 * per-pool limits. allowUpdate and allowDelete refuse changes that would touch pools still in use.
 * Every public instance method is synchronized on the instance, so table changes and connection
 * requests never interleave.
 */
package Server;

import PrineVel.CwDBConnection.CwDBConnection;
import PrineVel.CwDBConnection.CwDBConnectionFactoryException;
import PrineVel.CwDBConnection.CwDBConnectionLogin;
import PrineVel.CwDBConnection.CwDBConnectionPoolInfo;
import PrineVel.CxContext;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.ConnectionCache;
import PrineVel.PersistentServices.ConnectionCacheException;
import PrineVel.PersistentServices.PersistentSession;

import Server.RepositoryServices.ReposDBConnectionPoolAllocation;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Factory for CwDBConnections
 * 
 */
public class CwDBConnectionFactory {

	private static final String copyright = "(C) Copyright Acme Software 1997, 2003.";

	private static CwDBConnectionFactory m_cf = null;

	/**
	 * Pool name to its CwDBConnectionPoolInfo; emptied by clear and refilled by updatePoolLogins.
	 */
	private HashMap m_connectionPoolInfo;

	private static final String DEFAULT_INITIALIZER_CLASS_NAME = "PrineVel.CwDBConnection.CwDBConnectionInitializer";

	private CwDBConnectionFactory() {
		m_connectionPoolInfo = new HashMap();
	}

	/**
	 * Lazily creates the single instance; synchronizing on the class keeps two threads from each
	 * building their own.
	 */
	public static synchronized CwDBConnectionFactory getInstance() {
		if (m_cf == null)
			m_cf = new CwDBConnectionFactory();
		return m_cf;
	}

	/**
	 * CwDBConnection is initialized with the login map first, then the pool table is built from
	 * both maps.
	 */
	public synchronized void initialize(Map login2poolsMap, Map pool2resourceMap) throws CwDBConnectionFactoryException {
		CwDBConnection.initialize(login2poolsMap);
		initPoolInfo(login2poolsMap, pool2resourceMap);
	}

	public synchronized void clear() {
		m_connectionPoolInfo.clear();
	}

	/**
	 * Rebuilds from scratch: existing entries are dropped, every pool in the resource map is
	 * registered, and every login in the login map has its pool limits recomputed.
	 */
	public synchronized void initPoolInfo(Map login2poolsMap, Map pool2resourceMap) throws CwDBConnectionFactoryException {
		clear();
		updatePoolInfo(pool2resourceMap.keySet(), login2poolsMap.keySet(), login2poolsMap, pool2resourceMap);
	}

	public synchronized CwDBConnection getDBConnection(String poolName, String ownerName, boolean implicitTransactionBracketing)
					throws CwDBConnectionFactoryException {
		// An unknown pool name fails immediately, before the connection cache is touched.
		CwDBConnectionPoolInfo poolInfo = (CwDBConnectionPoolInfo) m_connectionPoolInfo.get(poolName);
		if (poolInfo == null)
			throw new CwDBConnectionFactoryException(CxContext.msgs.generateMsg(37004, 6, poolName));
		CwDBConnection cn = null;
		try {
			ConnectionCache cc = EngineGlobals.getEngine().getConnectionCache();
			int sessionPoolIndex = poolInfo.getSessionPoolIndex();
			// A negative index means no session pool exists yet for this login, either on first
			// use or because updatePoolLogins reset it to -1 after the login changed; the pool is
			// created in the cache, capped at the session maximum, and its index stored so later
			// calls reuse it.
			if (sessionPoolIndex < 0) {
				String jdbcURL = poolInfo.getJdbcURL();
				String username = poolInfo.getUsername();
				String password = poolInfo.getPassword();
				String sessionPoolName = new StringBuffer().append("User Connection Pool for url ").append(jdbcURL).append(", user name ")
								.append(username).toString();
				sessionPoolIndex = cc.createPool(sessionPoolName, DEFAULT_INITIALIZER_CLASS_NAME, jdbcURL, ConnectionCache.getDBTypeFromJdbcConnName(jdbcURL), username,
								password);
				cc.setNonScavengingPoolMaxAllocation(sessionPoolIndex, poolInfo.getSessionPoolMaxAllocation());
				poolInfo.setSessionPoolIndex(sessionPoolIndex);
			}
			// A connection is handed out only while the session pool's open connections are below
			// this logical pool's own cap; e.g. with a cap of 7 and 7 open, cn stays null and the
			// exception below is thrown.
			if (cc.getCurrOpenConnsOnPool(sessionPoolIndex) < poolInfo.getLogicalPoolMaxAllocation()) {
				PersistentSession ps = cc.getAvailUserConnection(sessionPoolIndex);
				cn = new CwDBConnection(ps, poolInfo, ownerName, implicitTransactionBracketing);
			}
		} catch (InterchangeExceptions e) {
			throw new CwDBConnectionFactoryException(e.getExceptionObject());
		}
		if (cn == null)
			throw new CwDBConnectionFactoryException(CxContext.msgs
							.generateMsg(37014, 6, ownerName, poolInfo.getPoolName()));
		else if (cn.isTraceEnabled(3))
			cn.trace("Successfully acquired a database connection from pool");
		return cn;
	}

	public synchronized boolean allowUpdate(Set poolNames, String jdbcURL, String username, String password) {
		return allowModification(poolNames, jdbcURL, username, password, true);
	}

	public synchronized boolean allowDelete(Set poolNames) {
		return allowModification(poolNames, null, null, null, false);
	}

	/**
	 * Pools missing from the table are ignored, and an empty set returns true. For a delete,
	 * allowed starts false, so any listed pool in use blocks it. For an update, allowed stays true
	 * while each pool's login matches the new one; after the first mismatch it stays false, so
	 * that pool and every later one in iteration order blocks the update if in use.
	 */
	private boolean allowModification(Set poolNames, String jdbcURL, String username, String password, boolean allowed) {
		for (Iterator it = poolNames.iterator(); it.hasNext();) {
			String poolName = (String) it.next();
			CwDBConnectionPoolInfo poolInfo = (CwDBConnectionPoolInfo) m_connectionPoolInfo.get(poolName);
			if (poolInfo != null) {
				if (allowed)
					allowed = poolInfo.equalsLogin(jdbcURL, username, password);
				if (!allowed && poolInfo.inUse())
					return false;
			}
		}
		return true;
	}

	public static void testConnectionURL(CwDBConnectionLogin dbLogin) throws CwDBConnectionFactoryException {
		testConnectionURL(dbLogin.getJdbcURL(), dbLogin.getUsername(), dbLogin.getPassword(), true);
	}

	/**
	 * Checks a login by loading the driver for the database type taken from the URL and, if one is
	 * usable, opening and at once closing one connection; severe picks which of two severities the
	 * thrown message carries.
	 */
	public static void testConnectionURL(String jdbcURL, String username, String password, boolean severe) throws CwDBConnectionFactoryException {
		// driver type 1 means no usable driver
		int driverType = 1;
		try {
			String dbType = ConnectionCache.getDBTypeFromJdbcConnName(jdbcURL);
			driverType = InterchangeServerMain.initJdbcDriver(dbType, jdbcURL);
			if (driverType != 1) {
				Connection cn = PersistentSession.getJdbcConnection(jdbcURL, username, password, dbType);
				cn.close();
				cn = null;
			}
		} catch (InterchangeExceptions e) {
			throw new CwDBConnectionFactoryException(e.getExceptionObject());
		} catch (SQLException e) {
			throw new CwDBConnectionFactoryException(CxContext.msgs.generateMsg(37025, severe ? 6
							: 5, jdbcURL, e.getMessage()));
		}
		if (driverType == 1)
			throw new CwDBConnectionFactoryException(CxContext.msgs.generateMsg(186, severe ? 6
							: 5, jdbcURL));
	}

	/**
	 * Builds a new set of the names of pools whose info reports being in use.
	 */
	public synchronized Set getInUsePools() {
		Set pools = new HashSet();
		for (Iterator it = m_connectionPoolInfo.values().iterator(); it.hasNext();) {
			CwDBConnectionPoolInfo poolInfo = (CwDBConnectionPoolInfo) it.next();
			if (poolInfo.inUse())
				pools.add(poolInfo.getPoolName());
		}
		return pools;
	}

	/**
	 * Same as the overload below, but recomputes limits for one login only.
	 */
	public synchronized void updatePoolInfo(Set poolNames, CwDBConnectionLogin dbLogin, Map login2poolsMap, Map pool2resourceMap)
					throws CwDBConnectionFactoryException {
		try {
			updatePoolLogins(poolNames, pool2resourceMap);
			recalcLogicalAllocations(dbLogin, login2poolsMap, pool2resourceMap);
		} catch (InterchangeExceptions e) {
			throw new CwDBConnectionFactoryException(e.getExceptionObject());
		}
	}

	public synchronized void updatePoolInfo(Set poolNames, Set affectedLogins, Map login2poolsMap, Map pool2resourceMap)
					throws CwDBConnectionFactoryException {
		try {
			updatePoolLogins(poolNames, pool2resourceMap);
			for (Iterator it = affectedLogins.iterator(); it.hasNext();) {
				CwDBConnectionLogin dbLogin = (CwDBConnectionLogin) it.next();
				recalcLogicalAllocations(dbLogin, login2poolsMap, pool2resourceMap);
			}
		} catch (InterchangeExceptions e) {
			throw new CwDBConnectionFactoryException(e.getExceptionObject());
		}
	}

	/**
	 * Removes the named pools from the table, then recomputes limits for the logins that shared
	 * them.
	 */
	public synchronized void deletePoolInfo(Set poolNames, Set affectedLogins, Map login2poolsMap, Map pool2resourceMap)
					throws CwDBConnectionFactoryException {
		try {
			for (Iterator it = poolNames.iterator(); it.hasNext();)
				m_connectionPoolInfo.remove(it.next());
			for (Iterator it = affectedLogins.iterator(); it.hasNext();) {
				CwDBConnectionLogin dbLogin = (CwDBConnectionLogin) it.next();
				recalcLogicalAllocations(dbLogin, login2poolsMap, pool2resourceMap);
			}
		} catch (InterchangeExceptions e) {
			throw new CwDBConnectionFactoryException(e.getExceptionObject());
		}
	}

	/**
	 * Pools absent from the resource map are left unchanged. A new name gets a fresh entry; a
	 * changed URL, user or password updates the entry and resets its session pool index, so the
	 * next getDBConnection builds a new session pool for the new login.
	 */
	private void updatePoolLogins(Set poolNames, Map pool2resourceMap) throws RepositoryException {
		for (Iterator it = poolNames.iterator(); it.hasNext();) {
			String poolName = (String) it.next();
			ReposDBConnectionPoolAllocation repos = (ReposDBConnectionPoolAllocation) pool2resourceMap.get(poolName);
			if (repos != null) {
				String connName = repos.getConnName();
				String jdbcURL = repos.getJdbcURL();
				String username = repos.getUsername();
				String password = repos.getPassword();
				CwDBConnectionPoolInfo poolInfo = (CwDBConnectionPoolInfo) m_connectionPoolInfo.get(poolName);
				if (poolInfo == null) {
					poolInfo = new CwDBConnectionPoolInfo(poolName, connName, jdbcURL, username, password);
					m_connectionPoolInfo.put(poolName, poolInfo);
				} else if (!poolInfo.equalsLogin(jdbcURL, username, password)) {
					poolInfo.setJdbcURL(jdbcURL);
					poolInfo.setUsername(username);
					poolInfo.setPassword(password);
					poolInfo.setSessionPoolIndex(-1);
				}
			}
		}
	}

	/**
	 * Derives each pool's cap so it leaves room for the other pools' minimums on the same login.
	 * Example: pools A (min 2) and B (min 3) with a session maximum of 10 give a minimum sum of 5,
	 * so A's cap is 10 - (5 - 2) = 7 and B's is 10 - (5 - 3) = 8.
	 */
	private void recalcLogicalAllocations(CwDBConnectionLogin dbLogin, Map login2poolsMap, Map pool2resourceMap) throws ConnectionCacheException {
		Set poolNames = (Set) login2poolsMap.get(dbLogin);
		if ((poolNames == null) || poolNames.isEmpty())
			return;
		// set connection pool max allocation to the first non-zero max
		// allocation of the logical resources
		int sessionPoolMaxAllocation = 0;
		// Takes the first non-zero maximum in the set's iteration order; if every maximum is zero
		// the session maximum stays 0.
		for (Iterator it = poolNames.iterator(); (it.hasNext()) && (sessionPoolMaxAllocation == 0);) {
			String poolName = (String) it.next();
			ReposDBConnectionPoolAllocation r = (ReposDBConnectionPoolAllocation) pool2resourceMap.get(poolName);
			sessionPoolMaxAllocation = r.getMaxAllocValue();
		}
		// compute sum of all minimum connection values amongst logical
		// resources associated with connection pool
		int sessionPoolMinAllocation = 0;
		for (Iterator it = poolNames.iterator(); it.hasNext();) {
			String poolName = (String) it.next();
			ReposDBConnectionPoolAllocation r = (ReposDBConnectionPoolAllocation) pool2resourceMap.get(poolName);
			if (r != null)
				sessionPoolMinAllocation += r
							.getMinAllocValue();
		}
		ConnectionCache cc = EngineGlobals.getEngine().getConnectionCache();
		for (Iterator it = poolNames.iterator(); it.hasNext();) {
			String poolName = (String) it.next();
			ReposDBConnectionPoolAllocation r = (ReposDBConnectionPoolAllocation) pool2resourceMap.get(poolName);
			if (r != null) {
				int logicalPoolMaxAllocation = sessionPoolMaxAllocation;
				// Integer.MAX_VALUE stands for no limit, so it is passed through unreduced.
				if (logicalPoolMaxAllocation != Integer.MAX_VALUE)
					logicalPoolMaxAllocation -= (sessionPoolMinAllocation - r
									.getMinAllocValue());
				// Pools not in the table, such as ones just deleted, get no limits stored, though
				// their minimums still count in the sum above.
				CwDBConnectionPoolInfo poolInfo = (CwDBConnectionPoolInfo) m_connectionPoolInfo.get(poolName);
				if (poolInfo != null) {
					int previousSessionPoolMaxAllocation = poolInfo.getSessionPoolMaxAllocation();
					poolInfo.setLogicalPoolMaxAllocation(logicalPoolMaxAllocation);
					poolInfo.setSessionPoolMaxAllocation(sessionPoolMaxAllocation);
					int sessionPoolIndex = poolInfo.getSessionPoolIndex();
					// The live cache pool is re-capped only when it already exists and the session
					// maximum actually changed.
					if (sessionPoolIndex > 0 && previousSessionPoolMaxAllocation != sessionPoolMaxAllocation) {
						poolInfo.setSessionPoolMaxAllocation(sessionPoolMaxAllocation);
						cc.setNonScavengingPoolMaxAllocation(sessionPoolIndex, sessionPoolMaxAllocation);
					}
				}
			}
		}
	}
}
