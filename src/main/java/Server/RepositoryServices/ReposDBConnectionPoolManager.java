/*
 * Keeps the repository's record of user database connection pools and the in-memory
 * CwDBConnectionFactory in step. A singleton, built by createInstance and then fetched by
 * getInstance, loads pool allocations from the repository into three maps: pool name to
 * allocation, login (JDBC URL plus username) to pool names, and connection name to login. These
 * maps are cached through a weak reference and rebuilt whenever the cache has been dropped. Public
 * entry points dispatch to insert, update, insert-or-update, snapshot and delete routines. Each
 * routine validates its input, writes inside a transaction (opening its own session when none is
 * passed), updates the cached maps and then pushes the change to the factory; on failure
 * handleException drops the cache, rolls back and rethrows as RepositoryException.
 */
package Server.RepositoryServices;

import PrineVel.CwDBConnection.CwDBConnectionFactoryException;
import PrineVel.CwDBConnection.CwDBConnectionLogin;
import PrineVel.CwDBConnection.CwDBUserConnection;
import PrineVel.CwDBConnection.CwDBUserConnectionPool;
import PrineVel.CxContext;
import PrineVel.CxEncryptJavaInterface;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.XMLServices.RuntimeEntities.CwDBConnectionCache;
import PrineVel.XMLServices.RuntimeEntities.CwDBConnectionCacheQuery;
import PrineVel.XMLServices.RuntimeEntities.DBConnection;

import Server.CwDBConnectionFactory;
import Server.Engine;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Calls getConnection and retrieveAsAVector without a qualifier, so both come from the
 * ReposResourcePoolAllocation hierarchy. Mutating methods are synchronized on the singleton.
 */
public class ReposDBConnectionPoolManager extends ReposResourcePoolAllocation {

	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	/**
	 * Set only by createInstance; getInstance refuses to run until it is non-null.
	 */
	private static ReposDBConnectionPoolManager m_manager = null;

	/**
	 * Because the reference is weak, the maps can be reclaimed when no caller holds them. Every
	 * reader goes through getReposConnectionPoolInfo, which reloads from the repository when this
	 * is null or cleared.
	 */
	private WeakReference m_reposRef; // weakly held cache of the pool allocation info

	/**
	 * Only the JDBC URL and username are set on this helper before each lookup, so one object
	 * serves every map lookup and is never stored in a map.
	 */
	private WeakReference m_dbLoginLookupHelperRef; // reusable lookup key for the login maps

  /**
   * Used only by updateResourceClass to call retrieve; it is recreated if the collector clears it.
   */
  private WeakReference m_resourceClassHelperRef; // used in resource class updates


  /**
   * Becomes true after updateResourceEntity runs once. Neither clear nor handleException resets
   * it, so the check is not repeated for the life of the manager.
   */
  private boolean m_checkedResourceEntity;

  /**
   * The three maps are built together by createReposConnectionPoolInfo and replaced together. Each
   * pool name in a set of m_login2poolsMap is put into m_pool2resourceMap by the same step that
   * adds it to the set.
   */
  class ReposPoolAllocationInfo
  {
    HashMap m_pool2resourceMap; // pool name to its repository allocation
    /**
     * The sets stored here are mutable HashSets; callers obtain them through findUserLoginPools
     * and add or remove names in place.
     */
    HashMap m_login2poolsMap; // hashing related pool names of specific login
    HashMap m_conn2loginMap; // hashing user connection name with login object
  }

  /**
   * Private, so instances come only from createInstance.
   */
  private ReposDBConnectionPoolManager()
	{
	}

	/**
	 * Creates the singleton and initializes the user connection cache.
	 */
	public static synchronized ReposDBConnectionPoolManager createInstance()
		throws RepositoryException, CwDBConnectionFactoryException
	{
		// Only the first call builds and initialises; later calls return the existing instance
		// unchanged.
		if (m_manager == null) {
	 	  m_manager = new ReposDBConnectionPoolManager();
	 	  // m_manager is assigned before initialisation, so if this throws, the instance stays
	 	  // registered and later calls return it without initialising again.
	 	  m_manager.initUserConnectionCache();
		}
		return m_manager;
	}
	
	/**
	 * Not synchronized; it only reads the field and throws a RepositoryException if createInstance
	 * has not run yet.
	 */
	public static ReposDBConnectionPoolManager getInstance()
	  throws RepositoryException
	{
	  if (m_manager == null) {
	    throw new RepositoryException(CxContext.msgs.generateMsg(37003, 6));
	  }
	  return m_manager;
	}

	/**
	 * Clears the connection factory and the cached pool allocation info.
	 */
	public synchronized void clear()
	{
	  // Empties the factory first; dropping the cache reference afterwards makes the next read
	  // reload the maps from the repository.
	  CwDBConnectionFactory cf = CwDBConnectionFactory.getInstance();
	  cf.clear();
	  m_reposRef = null;
	}

	/**
	 * Loads the allocation info with a session of its own and tests every login. It then hands the
	 * cached maps to the factory, so the factory starts from the same objects the manager keeps
	 * mutating.
	 */
	private final void initUserConnectionCache()
		throws RepositoryException, CwDBConnectionFactoryException
	{
    ReposPoolAllocationInfo reposInfo = getReposConnectionPoolInfo();
    
    Map pool2resourceMap = reposInfo.m_pool2resourceMap;
    Map login2poolsMap = reposInfo.m_login2poolsMap;
    
    //Test all connections 
    Iterator it_login=login2poolsMap.keySet().iterator();
    while (it_login.hasNext()) {
      CwDBConnectionLogin dbLogin = (CwDBConnectionLogin) it_login.next();
      // A failed test is only logged, so the manager still starts when a database is unreachable.
      try {
        CwDBConnectionFactory.testConnectionURL(dbLogin);
      } catch (CwDBConnectionFactoryException e)   {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(37024, 6, dbLogin.getJdbcURL(), dbLogin.getUsername()));
      }
    }

    CwDBConnectionFactory cf = CwDBConnectionFactory.getInstance();
    cf.initialize(login2poolsMap, pool2resourceMap);
  }
	
  private final ReposPoolAllocationInfo getReposConnectionPoolInfo()
    throws RepositoryException
  {
	  // Passing null makes the overload borrow and release a session of its own when it has to
	  // reload.
	  return getReposConnectionPoolInfo(null);
	}

  /**
   * Returns the cached info when the weak reference still holds it. Otherwise it reloads, using
   * the caller's session if one is given; a caller-supplied session is never released here.
   */
  private final ReposPoolAllocationInfo getReposConnectionPoolInfo(PersistentSession ps)
    throws RepositoryException
  {
    ReposPoolAllocationInfo reposInfo = null;
    if (m_reposRef != null) {
      reposInfo = (ReposPoolAllocationInfo) m_reposRef.get();
    }
    if (reposInfo == null) {
      boolean localPS = (ps == null);
      if (localPS) {
        ps = getConnection();
      }
      try {
        reposInfo = createReposConnectionPoolInfo(ps);
        // Only the weak reference is kept, so the new info stays alive only while some caller
        // holds it.
        m_reposRef = new WeakReference(reposInfo);
      } finally {
        // Only a session borrowed at this point is released, and it is released even when loading
        // throws.
        if (localPS && ps != null) {
          ps.release();
          ps = null;
        }
      }
    }

    return reposInfo;
  }

  /**
   * Returns the same helper until the collector clears it. Callers overwrite its URL and username
   * each time, so no state carries over between lookups.
   */
  private final CwDBConnectionLogin getDbLoginLookupHelper()
  {
    CwDBConnectionLogin dbLoginLookupHelper = null;
    if (m_dbLoginLookupHelperRef != null) {
      dbLoginLookupHelper = (CwDBConnectionLogin) m_dbLoginLookupHelperRef.get();
    }
    if (dbLoginLookupHelper== null) {
      dbLoginLookupHelper = new CwDBConnectionLogin();
      m_dbLoginLookupHelperRef = new WeakReference(dbLoginLookupHelper);
    }
		return dbLoginLookupHelper;
	}

  private final ReposResourceClass getResourceClassHelper()
  {
    ReposResourceClass resourceClassHelper = null;
    if (m_resourceClassHelperRef != null) {
      resourceClassHelper = (ReposResourceClass) m_resourceClassHelperRef.get();
    }
    if (resourceClassHelper == null) {
      resourceClassHelper = new ReposResourceClass();
      m_resourceClassHelperRef = new WeakReference(resourceClassHelper);
    }
    return resourceClassHelper;
	}

  /**
   * Reads every pool allocation stored under "ConnectionCache"/"Server" for the user pool owner
   * type. For each one it derives the pool name, loads that pool's properties and wraps both in a
   * ReposDBConnectionPoolAllocation. It then files the pool under its login.
   */
  private final ReposPoolAllocationInfo createReposConnectionPoolInfo(PersistentSession ps)
    throws RepositoryException
  {
    ReposPoolAllocationInfo reposInfo = new ReposPoolAllocationInfo();
    Map pool2resourceMap = reposInfo.m_pool2resourceMap = new HashMap(); // store ReposDBConnectionPoolAllocation objects
    Map login2poolsMap = reposInfo.m_login2poolsMap = new HashMap();  // related pool names the same login
    Map conn2loginMap = reposInfo.m_conn2loginMap = new HashMap();

    Vector ra = retrieveAsAVector(
          ps,
          "ConnectionCache",
          "Server",
          ReposDBConnectionPoolAllocation.OWNER_TYPE_USER_DB_CONNECTION_POOL);
    // An empty repository gives empty maps, not null, so callers can iterate without a check.
    if (ra == null) {
      // no pools stored in the repository
      return reposInfo;
    }

    ReposProperty propertyHelper = new ReposProperty("User DB Connection Pool");
    Hashtable targetHash = new Hashtable();
    int size = ra.size();
    for (int i = 0; i < size; i++){
      ReposResourcePoolAllocation resourcePool = (ReposResourcePoolAllocation) ra.get(i);

      String resourceClassName = resourcePool.getResourceClassName();  // resourceClassName is "_CP_" + PoolName
      // The prefix is four characters long. For example, "_CP_Orders" yields "Orders", while a
      // name of length four or less is skipped.
      if (resourceClassName.length() > 4) {
        String poolName = resourceClassName.substring(4);  // get the pool name right after the resource class prefix
        // One Hashtable is reused across iterations; clearing it keeps a pool from picking up the
        // previous pool's "ConnectionPoolInfo".
        targetHash.clear();
        propertyHelper.load(ps, poolName, 34, targetHash);
        ReposProperty property = (ReposProperty) targetHash.get("ConnectionPoolInfo");
        // A pool without that property is left out of all three maps, even though its allocation
        // record exists.
        if (property != null) {
          ReposDBConnectionPoolAllocation repos = new ReposDBConnectionPoolAllocation(resourcePool, property);
          pool2resourceMap.put(poolName, repos);

          // The first pool seen for a URL and username creates the login entry and records its
          // connection name. Later pools with the same URL and username join that set, and their
          // own connection names are not added to m_conn2loginMap.
          Set pools = getUserLoginPools(conn2loginMap, login2poolsMap, repos.getConnName(ps), repos.getJdbcURL(ps), repos.getUsername(ps), repos.getPassword(ps));
          pools.add(poolName);
        }
      } // names too short to carry a pool name are skipped
    }
		
    return reposInfo;
	}

  /**
   * Finds the pool names of a user database connection.
   * @param login2poolsMap
   * @param jdbcURL
   * @param username
   * @return Set A list of pool names if found.  Null if not found.
   */
  private Set findUserLoginPools(Map login2poolsMap, String jdbcURL, String username)
  {
    CwDBConnectionLogin dbLoginLookupHelper = getDbLoginLookupHelper();
    dbLoginLookupHelper.setJdbcURL(jdbcURL);
    dbLoginLookupHelper.setUsername(username);
    return (Set) login2poolsMap.get(dbLoginLookupHelper);
  }

  /**
   * Get-or-create: a connection name is registered in conn2loginMap only when its login gets a new
   * entry. The returned set is the live one, so callers add pool names straight into it.
   */
  private Set getUserLoginPools(Map conn2loginMap, Map login2poolsMap, String connName, String jdbcURL, String username, String password)
  {
    Set pools = findUserLoginPools(login2poolsMap, jdbcURL, username);
    if (pools == null) {
      pools = new HashSet();
      CwDBConnectionLogin login = new CwDBConnectionLogin(connName, jdbcURL, username, password);
      conn2loginMap.put(connName, login);
      login2poolsMap.put(login, pools);
    }
    return pools;
  }

  /**
   * Assigns the given max allocation to the other pools defined for the
   * same database login.
   * @param ps - database connection
   * @param reposInfo
   * @param updatePoolNames
   * @param jdbcURL
   * @param username
   * @param maxAllocation
   * @throws RepositoryException
   */
  private void updateRedundantLoginMaxAllocation(PersistentSession ps, ReposPoolAllocationInfo reposInfo, Set updatePoolNames, String jdbcURL, String username, int maxAllocation) throws RepositoryException
  {
    Map pool2resourceMap = reposInfo.m_pool2resourceMap;
    Map login2poolsMap = reposInfo.m_login2poolsMap;
    Set currentPools = findUserLoginPools(login2poolsMap, jdbcURL, username);
    if (currentPools == null) {
      return;
    }

    ReposDBConnectionPoolAllocation repos;
    Iterator it = currentPools.iterator();
    while (it.hasNext()) {
      String poolName = (String) it.next();
      // Names in the request are skipped because the caller has already written them with the same
      // value.
      if (!updatePoolNames.contains(poolName)) {
        repos = (ReposDBConnectionPoolAllocation) pool2resourceMap.get(poolName);
        if (repos != null) {
          repos.upateMaxAllocation(ps, maxAllocation);
        }
      }
    }
  }

  /**
   * Always ends by throwing a RepositoryException. Cleanup happens only when internalWork says
   * this layer owns the session; with a caller's session, rollback and cache reset are left to the
   * caller's own handler.
   */
  private final void handleException(Exception e, PersistentSession ps, boolean internalWork, boolean resetPoolInfo)
    throws RepositoryException
  {
    if (internalWork) {
      // reset cache
      m_reposRef = null;

      // rollback transaction
      try {
        if (ps.inTransaction()) {
          ps.rollback();
        }
        if (resetPoolInfo == true) {
          // Reloads on the same session after the rollback, so the factory is rebuilt from the
          // repository state that remains.
          ReposPoolAllocationInfo reposInfo2 = getReposConnectionPoolInfo(ps);
          CwDBConnectionFactory cf = CwDBConnectionFactory.getInstance();
          cf.initPoolInfo(reposInfo2.m_login2poolsMap, reposInfo2.m_pool2resourceMap);
        }
      } catch (PersistentSessionException pe) {
        // A failure during rollback or reload is logged together with the original message, and
        // the original exception is still converted below.
        CxContext.log.logMsg(CxContext.msgs.generateMsg(1704, 1, pe.getMessage() + e.getMessage()));
      } catch (CwDBConnectionFactoryException ex) {
        // A factory failure during the rebuild replaces the original exception.
        throw new RepositoryException(ex.getExceptionObject());
      }
    }

    // InterchangeExceptions keep their exception object; any other exception is wrapped in a
    // generic message that carries its toString.
    if (e instanceof InterchangeExceptions) {
      throw new RepositoryException(((InterchangeExceptions) e).getExceptionObject());
    } else { // other exception
      throw new RepositoryException(CxContext.msgs.generateMsg(37027, 6, e.toString()));
    }
  }


  /**
   * Inserts new pools of a user database connection into the repository.
   *
   * @param ps
   * @param insertPools
   * @param connName
   * @param jdbcURL
   * @param username
   * @param password
   * @param maxAllocation
   * @exception RepositoryException
   *
   */
  private void insertUserConnectionPool(PersistentSession ps, Map insertPools, String connName, String jdbcURL, String username, String password, int maxAllocation)
    throws CwDBConnectionFactoryException, PersistentSessionException, RepositoryException
  {
    // check parameter
    if ( insertPools == null || insertPools.isEmpty()) {
      // Nothing to insert: no session is opened and nothing is validated.
      return;
    }

    ReposPoolAllocationInfo reposInfo = getReposConnectionPoolInfo(ps);
    // Both checks run against the cached maps before any repository write, so a rejected request
    // changes nothing.
    verifyNameURLCollision(reposInfo, connName, jdbcURL, username);
    verifyMaxAllocation(insertPools, reposInfo, jdbcURL, username, maxAllocation);
    Map pool2resourceMap = reposInfo.m_pool2resourceMap;
    Map login2poolsMap = reposInfo.m_login2poolsMap;
    Map conn2loginMap = reposInfo.m_conn2loginMap;
    // Holds the login objects (the keys of login2poolsMap), which verifyConnectionToDB casts to
    // CwDBConnectionLogin.
    Set poolSet = login2poolsMap.keySet();
      
    CwDBConnectionFactory cf = CwDBConnectionFactory.getInstance();
    
    // Tests every known login, not just the new one; failures are only logged.
    verifyConnectionToDB(poolSet);
    
    {
      // Registers the login in the cached maps before the transaction starts. If a later step
      // fails, the cache is dropped only when this method owns the session.
      Set newPools = getUserLoginPools(conn2loginMap, login2poolsMap, connName, jdbcURL, username, password);
      // With a caller's session, the caller owns begin, commit and release; this method then
      // neither begins nor commits.
      boolean internalWork = (ps == null);
      if (internalWork) {
        ps = getConnection();
      }
      try {
        if (internalWork) {
          ps.beginWork();
        }
        // Update Resource entity if necessary
        updateResourceEntity(ps);
        // Update Resource class since insert new pools
        Set insertPoolNames = insertPools.keySet();
        // Creates a "_CP_"+name resource class for each new pool that lacks one.
        updateResourceClass(ps, insertPoolNames, true);
  
        Iterator it = insertPoolNames.iterator();
        while (it.hasNext()) {
          String poolName = (String) it.next();
          ReposDBConnectionPoolAllocation repos = (ReposDBConnectionPoolAllocation) pool2resourceMap.get(poolName);
          // A name that already has an allocation rejects the whole batch.
          // insertUpdateUserConnectionPool avoids this by routing existing names to the update
          // path.
          if (repos != null) {
            // pool exists in repository, could be a pool with different jdbcurl
            throw new RepositoryException(CxContext.msgs.generateMsg(37002, 6, poolName));
  
          }
  
          CwDBUserConnectionPool pool = (CwDBUserConnectionPool) insertPools.get(poolName);
          // The minimum comes from each pool's own config and the maximum from the connection as a
          // whole, so every pool of a login gets the same maximum.
          repos = new ReposDBConnectionPoolAllocation(ps,
                                                        34,
                                                        ReposDBConnectionPoolAllocation.OWNER_TYPE_USER_DB_CONNECTION_POOL,
                                                        poolName, connName, jdbcURL, username, password, pool.getMinAllocation(), maxAllocation);
          repos.insert(ps);
          // The cache is updated per pool before commit; handleException discards it if the
          // transaction fails.
          pool2resourceMap.put(poolName, repos);
          newPools.add(poolName);
        }
        
        // Other pools of the same login get the same max allocation
        updateRedundantLoginMaxAllocation(ps, reposInfo, insertPoolNames, jdbcURL, username, maxAllocation);
  
        if (internalWork) {
          ps.commit();
        }
  
        // update connection pool with your connection pool map
        cf.updatePoolInfo(insertPoolNames, new CwDBConnectionLogin(connName, jdbcURL, username, password),
                          login2poolsMap, pool2resourceMap);
      } catch (Exception e) {
        // Catches every failure, including the duplicate-name RepositoryException thrown above, so
        // cleanup and conversion go through one path.
        handleException(e, ps, internalWork, false);
      } finally {
        if (internalWork) {
          ps.release();
          ps = null;
        }
      }
    }
  }

  /**
   * Updates existing pools of a user database connection in the repository.
   *
   * @param ps
   * @param updatePools
   * @param connName
   * @param jdbcURL
   * @param username
   * @param password
   * @param maxAllocation
   * @exception RepositoryException
   *
   */
  private void updateUserConnectionPool(PersistentSession ps, Map updatePools, String connName, String jdbcURL, String username, String password, int maxAllocation)
    throws CwDBConnectionFactoryException, PersistentSessionException, RepositoryException
  {
    // check parameter
    if ( updatePools == null || updatePools.isEmpty()) {
      // Nothing to update: no session is opened.
      return;
    }

    ReposPoolAllocationInfo reposInfo = getReposConnectionPoolInfo(ps);

    // check the pools may be updated
    CwDBConnectionFactory cf = CwDBConnectionFactory.getInstance();
    // The factory can veto the change before any repository access; the refusal throws before any
    // validation or write.
    if (cf.allowUpdate(updatePools.keySet(), jdbcURL, username, password) == false) {
      throw new RepositoryException(CxContext.msgs.generateMsg(37005, 6));
    }

    verifyNameURLCollision(reposInfo, connName, jdbcURL, username);
    verifyMaxAllocation(updatePools, reposInfo, jdbcURL, username, maxAllocation);
    Map pool2resourceMap = reposInfo.m_pool2resourceMap;
    Map login2poolsMap = reposInfo.m_login2poolsMap;
    Map conn2loginMap = reposInfo.m_conn2loginMap;
    // Holds the known login objects, not pool names.
    Set updatePoolSet = login2poolsMap.keySet();

    verifyConnectionToDB(updatePoolSet);

    {
      HashSet affectedLogins = new HashSet();
      // The target login is registered first, so pools that switch login can be added to its live
      // set inside the loop.
      Set newPools = getUserLoginPools(conn2loginMap, login2poolsMap, connName, jdbcURL, username, password);
      // start tx
      boolean internalWork = (ps == null);
      if (internalWork) {
        ps = getConnection();
      }
      try {
        if (internalWork) {
          ps.beginWork();
        }

        Set updatePoolNames = updatePools.keySet();
        Iterator it = updatePoolNames.iterator();
        while (it.hasNext()) {
          String poolName = (String) it.next();
          ReposDBConnectionPoolAllocation repos = (ReposDBConnectionPoolAllocation) pool2resourceMap.get(poolName);
          if (repos == null) {
            // database conn definition does not exist in repos, this should never happen
            throw new RepositoryException(CxContext.msgs.generateMsg(37001, 6, poolName));
          }
          // The old values are read before update overwrites them; they are needed to find the old
          // login set and to tell the factory about it.
          String oldConnName = repos.getConnName(ps);
          String oldJdbcURL = repos.getJdbcURL(ps);
          String oldUsername = repos.getUsername(ps);
          String oldPassword = repos.getPassword(ps);

          CwDBUserConnectionPool pool = (CwDBUserConnectionPool) updatePools.get(poolName);
          repos.update(ps, connName, jdbcURL, username, password, pool.getMinAllocation(), maxAllocation);
          // equalsLogin compares the updated record with the old URL and username. For example, if
          // pool P moves from (urlA, u1) to (urlB, u1), it is removed from urlA's set and added to
          // urlB's, and the old login is reported as affected.
          if (repos.equalsLogin(ps, oldJdbcURL, oldUsername) == false) {
            // login info has changed
            Set oldPools = findUserLoginPools(login2poolsMap, oldJdbcURL, oldUsername);
            if (oldPools != null) {
              oldPools.remove(poolName);
            }
            newPools.add(poolName);
            affectedLogins.add(new CwDBConnectionLogin(oldConnName, oldJdbcURL, oldUsername, oldPassword));
          }
        }

        // Other pools of the same login get the same max allocation
        updateRedundantLoginMaxAllocation(ps, reposInfo, updatePoolNames, jdbcURL, username, maxAllocation);
  
        if (internalWork) {
          ps.commit();
        }

        // update connection pool with your connection pool map
        affectedLogins.add(new CwDBConnectionLogin(connName, jdbcURL, username, password));
        cf.updatePoolInfo(updatePoolNames, affectedLogins, login2poolsMap, pool2resourceMap);
      } catch (Exception e) {
        handleException(e, ps, internalWork, false);
      } finally {
        if (internalWork) {
          ps.release();
          ps = null;
        }
      }
    }
  }

  /**
   * Updates the pools of a user database connection. Existing pools are
   * updated; the others are inserted.
   *
   * @param ps
   * @param newPools
   * @param connName
   * @param jdbcURL
   * @param username
   * @param password
   * @param maxAllocation
   * @exception RepositoryException
   *
   */
  private void insertUpdateUserConnectionPool(PersistentSession ps, Map newPools, String connName, String jdbcURL, String username, String password, int maxAllocation)
      throws CwDBConnectionFactoryException, PersistentSessionException, RepositoryException
  {
    // Splits the request by whether the cache already has the pool. For example, with {A, B}
    // requested and A stored, A goes to update and B to insert.
    HashMap insertPools = new HashMap();
    HashMap updatePools = new HashMap();
    ReposPoolAllocationInfo reposInfo = getReposConnectionPoolInfo(ps);
    Map pool2resourceMap = reposInfo.m_pool2resourceMap;
    Set existingPoolNames = pool2resourceMap.keySet();

    // In the newPools, distribute pools into two groups, insert and update
    Set newPoolNames = newPools.keySet();
    Object poolName, config;
    Iterator it = newPoolNames.iterator();
    while (it.hasNext()) {
      poolName = it.next();
      config = newPools.get(poolName);
      if (existingPoolNames.contains(poolName)) {
        updatePools.put(poolName, config);
      } else {
        insertPools.put(poolName, config);
      }
    }

    {
      // start tx
      boolean internalWork = (ps == null);
      if (internalWork) {
        ps = getConnection();
      }
      // Both halves run on one session, so an owned transaction commits both or neither. The inner
      // calls get a non-null session, so they neither commit nor reset the cache themselves.
      try {
        if (internalWork) {
          ps.beginWork();
        }
        insertUserConnectionPool(ps, insertPools, connName, jdbcURL, username, password, maxAllocation);
        updateUserConnectionPool(ps, updatePools, connName, jdbcURL, username, password, maxAllocation);
        if (internalWork) {
          ps.commit();
        }
      } catch (Exception e) {
        // resetPoolInfo is true because the inner calls may already have pushed changes to the
        // factory before the failure; the factory is rebuilt from the rolled-back repository.
        handleException(e, ps, internalWork, true);
      } finally {
        if (internalWork) {
          ps.release();
          ps = null;
        }
      }
    }
  }

  /**
   * Updates the pools of a user database connection from a snapshot.
   *  If a pool exists for the login in the repository but not in the snapshot, then
   *  that pool is deleted. If a pool in snapshot exists in the repos, then
   *  the repos pool is updated. Otherwise a new pool will be inserted in repos.
   *
   * @param newPools
   * @param connName
   * @param jdbcURL
   * @param username
   * @param password
   * @param maxAllocation
   * @exception RepositoryException
   *
   */
   private void snapshotUpdateUserConnectionPool(Map newPools, String connName, String jdbcURL, String username, String password, int maxAllocation)
      throws CwDBConnectionFactoryException, PersistentSessionException, RepositoryException
    {
      // Passes a null session so the full overload opens, commits and releases its own.
      snapshotUpdateUserConnectionPool(null, newPools, connName, jdbcURL, username, password, maxAllocation);
    }

  private void snapshotUpdateUserConnectionPool(PersistentSession ps, Map newPools, String connName, String jdbcURL, String username, String password, int maxAllocation)
    throws CwDBConnectionFactoryException, PersistentSessionException, RepositoryException
  {
    // Declared outside the try so the catch and finally blocks can see whether the session belongs
    // to this method.
    boolean internalWork = false;
    try {
      internalWork = (ps == null);
      if (internalWork) {
        ps = getConnection();
      }
      // The cache is read before the transaction begins, using the session just obtained.
      ReposPoolAllocationInfo reposInfo = getReposConnectionPoolInfo(ps);
      Map login2poolsMap = reposInfo.m_login2poolsMap;
      Set currentLoginPoolNames = findUserLoginPools(login2poolsMap, jdbcURL, username); 
      HashMap deletePools = new HashMap();
      // A login with no stored pools has nothing to delete, so deletePools stays empty and
      // deleteUserConnectionPool returns at once.
      if (currentLoginPoolNames != null && (!currentLoginPoolNames.isEmpty())) {
        // If an old pool doesn't exist in the new pool configuration, add it to the
        // delete list.
        Set newPoolNames = newPools.keySet();
        Object poolName, config;
        Iterator it = currentLoginPoolNames.iterator();
        while (it.hasNext()) {
          poolName = it.next();
          // Stored pools missing from the snapshot are marked for deletion. For example, if the
          // login owns A, B and C and the snapshot holds A and D, then B and C are deleted, A is
          // updated and D is inserted. Only the keys of deletePools are used.
          if (newPoolNames.contains(poolName) == false) {
            config = newPools.get(poolName);
            deletePools.put(poolName, config);
          }
        }
      }

      if (internalWork) {
        ps.beginWork();
      }

      // Deletes run before inserts and updates, on the same transaction, so a failure in either
      // undoes both.
      deleteUserConnectionPool(ps, deletePools.keySet());
      insertUpdateUserConnectionPool(ps, newPools, connName, jdbcURL, username, password, maxAllocation);

      if (internalWork) {
        ps.commit();
      }
    } catch (Exception e) {
      handleException(e, ps, internalWork, true);
    } finally {
      if (internalWork) {
        ps.release();
        ps = null;
      }
    }
  }
  
  /**
   * Deletes user connection pools from the repository.
   *
   * @param ps
   * @param deletePoolNames The pools to be deleted
   * @exception RepositoryException
   *
   */
  public synchronized void deleteUserConnectionPool(PersistentSession ps, Set deletePoolNames)
    throws PersistentSessionException, RepositoryException, CwDBConnectionFactoryException
  {
    // check parameter
    if ( deletePoolNames == null || deletePoolNames.isEmpty()) {
      return;
    }

    // check the pools may be deleted
    CwDBConnectionFactory cf = CwDBConnectionFactory.getInstance();
    // The factory can refuse the delete before the cache or repository is touched.
    if (cf.allowDelete(deletePoolNames) == false) {
      throw new RepositoryException(CxContext.msgs.generateMsg(37006, 6));
    }

    // Public and synchronized, so it can join a caller's transaction or run with its own session.
    ReposPoolAllocationInfo reposInfo = getReposConnectionPoolInfo(ps);
    Map pool2resourceMap = reposInfo.m_pool2resourceMap;
    Map login2poolsMap = reposInfo.m_login2poolsMap;

    {
      HashSet affectedLogins = new HashSet();
      // start tx
      boolean internalWork = (ps == null);
      if (internalWork) {
        ps = getConnection();
      }
      try
      {
        if (internalWork) {
          ps.beginWork();
        }

        Iterator it = deletePoolNames.iterator();
        while ( it.hasNext() )
        {
          String poolName = (String) it.next();
          ReposDBConnectionPoolAllocation repos = (ReposDBConnectionPoolAllocation) pool2resourceMap.get(poolName);
          // A name without a cached allocation skips the repository delete but is still removed
          // from the map, and its resource class is still deleted if one exists.
          if (repos != null) {
            String oldConnName = repos.getConnName(ps);
            String oldJdbcURL = repos.getJdbcURL(ps);
            String oldUsername = repos.getUsername(ps);
            String oldPassword = repos.getPassword(ps);
            repos.delete(ps);

            // remove from login2pools mapping
            Set pools = findUserLoginPools(login2poolsMap, oldJdbcURL, oldUsername);
            if (pools != null) {
              // The login entry stays in login2poolsMap even when its set becomes empty;
              // deleteDBConnection removes it separately.
              pools.remove(poolName); 
            }
            affectedLogins.add(new CwDBConnectionLogin(oldConnName, oldJdbcURL, oldUsername, oldPassword));
          }

          pool2resourceMap.remove(poolName);
        }

        // Resource classes are removed only after the pool records that use them are deleted.
        updateResourceClass(ps, deletePoolNames, false);

        if (internalWork) {
          ps.commit();
        }

        // Runs after commit when this method owns the transaction, so the factory sees only
        // committed deletes.
        cf.deletePoolInfo(deletePoolNames, affectedLogins, login2poolsMap, pool2resourceMap);
      } catch (Exception e) {
        handleException(e, ps, internalWork, false);
      } finally {
        if (internalWork) {
          ps.release();
          ps = null;
        }
      }
    }
  }

  /**
   * Makes sure the "ConnectionCache"/"Server" resource entity exists before pools are inserted
   * under it. The flag is set as soon as the check runs, whatever later happens to the
   * transaction.
   */
  private void updateResourceEntity(PersistentSession ps)
    throws RepositoryException
  {
    if (m_checkedResourceEntity == false) {
      ReposResource resourceEntity = new ReposResource("ConnectionCache",
                                                     "Server",
                                                     ReposDBConnectionPoolAllocation.OWNER_TYPE_USER_DB_CONNECTION_POOL);
      if (resourceEntity.exists(ps) == false) {
        resourceEntity.update(ps);
      }
      m_checkedResourceEntity = true;
    }
  }

	/**
	 * Collects the affected classes first and writes them second. Insert creates a missing
	 * "_CP_"+name class (name and second argument identical), and delete removes an existing one;
	 * a class that already exists on insert, or is absent on delete, is skipped.
	 */
	private void updateResourceClass(PersistentSession ps, Set poolNames, boolean insert)
	  throws RepositoryException
	{
    List affectedResourceClasses = new ArrayList();
	  ReposResourceClass resourceClassHelper = getResourceClassHelper();
    Iterator it = poolNames.iterator();
    while (it.hasNext()) {
      String poolName = (String) it.next();
      String resourceClassName = "_CP_" + poolName;

      // Look up the resource class of the pool
      ReposResourceClass resourceClass = resourceClassHelper.retrieve(ps, resourceClassName);
  
      if (insert) {
        if (resourceClass == null) {
          affectedResourceClasses.add(new ReposResourceClass(resourceClassName, resourceClassName));
        }
      } else {
        if (resourceClass != null) {
          affectedResourceClasses.add(resourceClass);
        }
      }
    }

    Iterator it1 = affectedResourceClasses.iterator();
    while (it1.hasNext()) {
      ReposResourceClass resourceClass = (ReposResourceClass) it1.next();
      if (insert) {
        resourceClass.update(ps);
      } else {
        resourceClass.delete(ps);
      }
    }
	}

  /**
   * Integer.MAX_VALUE means no limit, so the check is skipped. Otherwise the minimums of the
   * requested pools plus the stored minimums of this login's other pools must not exceed
   * maxAllocation. For example, mins of 2 and 3 requested plus a stored 4 give 9, which is above a
   * maximum of 8 and is rejected.
   */
  private void verifyMaxAllocation(Map pool2configMap, ReposPoolAllocationInfo reposInfo, String jdbcURL, String username, int maxAllocation)
    throws RepositoryException
  {
    if (maxAllocation == Integer.MAX_VALUE) {
      return;
    }

    int totalMinAllocation = 0;
    Set configPoolNames = pool2configMap.keySet();
    Iterator it = configPoolNames.iterator();
    while (it.hasNext()) {
      String poolName = (String) it.next();
      CwDBUserConnectionPool c = (CwDBUserConnectionPool) pool2configMap.get(poolName);
      // A pool name mapped to a null config adds nothing to the total.
      if (c != null) {
        totalMinAllocation += c.getMinAllocation();
      }
    }

    Map pool2resourceMap = reposInfo.m_pool2resourceMap;
    Map login2poolsMap = reposInfo.m_login2poolsMap;
    Set currentPools = findUserLoginPools(login2poolsMap, jdbcURL, username);
    if (currentPools != null) {
      it = currentPools.iterator();
      while (it.hasNext()) {
        String poolName = (String) it.next();
        // A stored pool that is also in the request is counted once, at its new minimum.
        if (configPoolNames.contains(poolName) == false) {
          ReposDBConnectionPoolAllocation r = (ReposDBConnectionPoolAllocation) pool2resourceMap.get(poolName);
          if (r != null) {
            totalMinAllocation += r.getMinAllocValue();
          }
        }
      }
    }

    if (totalMinAllocation > maxAllocation) {
      throw new RepositoryException(CxContext.msgs.generateMsg(37008, 6));
    }
  }

  /**
   * Every queried URL is tested before the synchronized read; a failing test aborts the query with
   * its exception.
   */
  public CwDBConnectionCache queryConnectionCache(CwDBConnectionCacheQuery cq)
    throws InterchangeExceptions
  {
    // test the queried connection URLs
    validateConnectionURLs(cq.getUrlQueries());

    return getConnectionCache(cq);
  }

  /** 
   * @param logins
   * @throws CwDBConnectionFactoryException
   */
  private void validateConnectionURLs(Set logins) throws CwDBConnectionFactoryException
  {
    if (logins == null) {
      return;
    }
    Iterator it = logins.iterator();
    while (it.hasNext()) {
      CwDBConnectionLogin login = (CwDBConnectionLogin) it.next();
      // Throws on the first login that fails, so later logins are not tested.
      CwDBConnectionFactory.testConnectionURL(login.getJdbcURL(), login.getUsername(), login.getPassword(), true);
    }
  }

  /**
   * Returns an empty cache when neither queryAll nor any pool query is set. Otherwise every known
   * login is returned with all its pools; the query set decides only whether the result is empty.
   */
  private synchronized CwDBConnectionCache getConnectionCache(CwDBConnectionCacheQuery cq)
    throws InterchangeExceptions
  {
    CwDBConnectionCache cc = new CwDBConnectionCache();

    boolean queryAll = cq.getQueryAll();
    Set poolQueries = cq.getPoolQueries();
    if (queryAll == false && (poolQueries == null || poolQueries.isEmpty())) {
      return cc;
    }

    ReposPoolAllocationInfo reposInfo = getReposConnectionPoolInfo();
    Map login2poolsMap = reposInfo.m_login2poolsMap;
    // Pools in this set are flagged as in use in the returned descriptions.
    Set inUsePools = CwDBConnectionFactory.getInstance().getInUsePools();
    Iterator it = login2poolsMap.keySet().iterator();
    while (it.hasNext()) {
      CwDBConnectionLogin login = (CwDBConnectionLogin) it.next();
      CwDBUserConnection conn = getUserConnection(reposInfo, inUsePools, login);
      cc.addUserConnection(conn);
    }

    return cc;
  }

  /**
   * "delete" removes the pools named in the cache object. Any other verb is applied connection by
   * connection, each in its own transaction, so a failure on a later connection leaves earlier
   * ones committed.
   */
  public synchronized void updateConnectionCache(String verb, CwDBConnectionCache cc)
    throws InterchangeExceptions
  {
    if ("delete".equals(verb) == false) { // not delete
      Iterator it = cc.getUserConnections().iterator();
      while (it.hasNext()) {
        updateUserConnection(
          verb,
          (CwDBUserConnection) it.next());
      }
    } else {
      deleteUserConnectionPool(null, cc.getPoolNames());
    }

    return;
  }

  private void updateUserConnection(String verb, CwDBUserConnection conn)
    throws InterchangeExceptions
  {
    Map pools = conn.getConnectionPools();
    String connName = conn.getConnectionName();
    String jdbcURL = conn.getJdbcUrl();
    String username = conn.getUsername();
    String password = conn.getPassword();
    int maxAllocation = conn.getMaxAllocation();

    // The connection name is not checked here; URL, username and password must all be present
    // before anything is written.
    if (jdbcURL == null || username == null || password == null) {
      // the connection definition is incomplete
      throw new RepositoryException(CxContext.msgs.generateMsg(37000, 6));
    }

    // Verbs are matched exactly and are case-sensitive. An unknown verb writes nothing, but the
    // connection test below still runs.
    if ("insert".equals(verb)) {
      insertUserConnectionPool(null, pools, connName, jdbcURL, username, password, maxAllocation);
    } else if ("update".equals(verb)) {
      updateUserConnectionPool(null, pools, connName, jdbcURL, username, password, maxAllocation);
    } else if ("insert_update".equals(verb)) {
      insertUpdateUserConnectionPool(null, pools, connName, jdbcURL, username, password, maxAllocation);
    } else if ("snapshot_update".equals(verb)) {
      snapshotUpdateUserConnectionPool(pools, connName, jdbcURL, username, password, maxAllocation);
    }

    // test the connection
    CwDBConnectionFactory.testConnectionURL(jdbcURL, username, password, false);
  }

  /**
   * Builds a connection description from the cached maps. Each pool is added with its stored
   * minimum and an in-use flag. The maximum is overwritten once per pool, so the last pool
   * iterated decides it; insert and update write the same maximum to every pool of a login.
   */
  private CwDBUserConnection getUserConnection(ReposPoolAllocationInfo reposInfo, Set inUsePools, CwDBConnectionLogin login)
    throws InterchangeExceptions
  {
    Map pool2resourceMap = reposInfo.m_pool2resourceMap;
    Map login2poolsMap = reposInfo.m_login2poolsMap;

    ReposDBConnectionPoolAllocation repos;
    CwDBUserConnection conn = new CwDBUserConnection(
      login.getConnName(),
      login.getJdbcURL(),
      login.getUsername(),
      login.getPassword()
    );

    // The login must be a key of login2poolsMap; callers pass keys from that map or values of
    // conn2loginMap.
    Set poolNames = (Set) login2poolsMap.get(login);
    Iterator it = poolNames.iterator();
    while (it.hasNext())
    {
      String poolName = (String) it.next();
      repos = (ReposDBConnectionPoolAllocation) pool2resourceMap.get(poolName);
      conn.setMaxAllocation(repos.getMaxAllocValue());
      // A null inUsePools, as passed by queryDBConnection, marks every pool as not in use.
      conn.add(poolName, repos.getMinAllocValue(), inUsePools == null? false : inUsePools.contains(poolName));  
    }

    return conn;

  }

  /**
   * Retrieves the names of all user database connections.
   * @return Collection of connection names.
   */
  public synchronized Collection findAllDBConnectionNames()
    throws InterchangeExceptions
  {
    ReposPoolAllocationInfo reposInfo = getReposConnectionPoolInfo();
    Map conn2loginMap = reposInfo.m_conn2loginMap;
    return conn2loginMap.keySet();
  }

  /**
   * @param connName
   * @return string of Db Conn definition, empty if the connection is unknown
   * @throws InterchangeExceptions, IOException
   */
  public synchronized String queryDBConnection(String connName)
    throws InterchangeExceptions, IOException
  {
    ReposPoolAllocationInfo reposInfo = getReposConnectionPoolInfo();
    Map login2poolsMap = reposInfo.m_login2poolsMap;
    Map conn2loginMap = reposInfo.m_conn2loginMap;

    CwDBConnectionLogin login = (CwDBConnectionLogin) conn2loginMap.get(connName);
    if (login == null) {
      return "";
    }

    CwDBUserConnection conn = getUserConnection(reposInfo, null, login);
    DBConnection dbConn = new DBConnection(conn);
    StringWriter w = new StringWriter();
    dbConn.serialize(w);
    return w.toString();
  }

  /**
   * @param doc
   * @throws InterchangeExceptions
   */
  public synchronized void updateDBConnection(String doc)
    throws InterchangeExceptions, IOException
  {
    PersistentSession ps = getConnection();
    try {
      ps.beginWork();
      updateDBConnection(ps, doc);
      ps.commit();
    } catch (Exception ex) {
      handleException(ex, ps, true, true);
    } finally {
      ps.release();
    }
  }

  /**
   * Parses the document, rejects it if it lists no pools, and decrypts the password with the
   * document's install ID when it is marked encrypted. It then applies snapshot semantics, so
   * stored pools of the same login that are missing from the document are deleted.
   */
  public synchronized void updateDBConnection(PersistentSession ps, String doc)
    throws InterchangeExceptions, IOException
  {
    StringReader r = new StringReader(doc);
    DBConnection dbConn = new DBConnection();
    dbConn.deserialize(r);
    CwDBUserConnection conn = dbConn.getUserConnection();
    Map pools = conn.getConnectionPools();
    // Rejected before any repository or cache change.
    if (pools.isEmpty()) {
      throw new InterchangeExceptions(CxContext.msgs.generateMsg(2809, 6));
    }

    String password = conn.getPassword();
    if (dbConn.getPasswordEncrypted()) {
      CxEncryptJavaInterface decryptHelper = new CxEncryptJavaInterface();
      password = decryptHelper.decrypt(password, dbConn.getInstallID());
    }

    snapshotUpdateUserConnectionPool(
      ps,
      conn.getConnectionPools(),
      conn.getConnectionName(),
      conn.getJdbcUrl(),
      conn.getUsername(),
      password,
      conn.getMaxAllocation()
    );
    return;
  }

  /**
   * @param connName
   * @throws InterchangeExceptions
   */
  public synchronized void deleteDBConnection(String connName)
    throws InterchangeExceptions
  {
    ReposPoolAllocationInfo reposInfo = getReposConnectionPoolInfo();
    Map login2poolsMap = reposInfo.m_login2poolsMap;
    Map conn2loginMap = reposInfo.m_conn2loginMap;

    CwDBConnectionLogin login = (CwDBConnectionLogin) conn2loginMap.get(connName);
    if (login == null) {
      return;
    }

    HashSet poolNames = (HashSet) login2poolsMap.get(login);
    // A clone is passed because deleteUserConnectionPool removes each name from this same login
    // set while iterating over its argument; passing the live set would modify it during
    // iteration.
    deleteUserConnectionPool(null, (HashSet) poolNames.clone());
    // Runs only if the delete succeeded, because any failure there throws out of this method
    // first.
    conn2loginMap.remove(connName);
    login2poolsMap.remove(login);
  }

  /**
   * Accepts a request when both the name and the login are new, or when the name already maps to
   * exactly this login. For example, with "ordersDB" mapped to (urlA, u1), reusing "ordersDB" with
   * urlB is rejected, and so is "salesDB" with (urlA, u1).
   */
  private void verifyNameURLCollision(ReposPoolAllocationInfo reposInfo, String connName, String jdbcURL, String username)
    throws RepositoryException
  {
    Map conn2loginMap = reposInfo.m_conn2loginMap;

    CwDBConnectionLogin dbLoginLookupHelper = getDbLoginLookupHelper();
    dbLoginLookupHelper.setJdbcURL(jdbcURL);
    dbLoginLookupHelper.setUsername(username);
    
    boolean preExistName = conn2loginMap.keySet().contains(connName);
    // contains compares each stored login with the helper using CwDBConnectionLogin's equals.
    boolean preExistLogin = conn2loginMap.values().contains(dbLoginLookupHelper);
    if (preExistName || preExistLogin) {
      // Both flags alone are not enough: the name and the login could belong to two different
      // connections, so the name's own login must equal the request.
      if (preExistName && preExistLogin && dbLoginLookupHelper.equals(conn2loginMap.get(connName))) {
        return;
      }

      throw new RepositoryException(CxContext.msgs.generateMsg(37026, 6, connName, jdbcURL, username));
    }
  }

  /**
   * Never throws for a failed test; each failure is only logged, with a different severity in
   * design mode than otherwise.
   */
  public void verifyConnectionToDB(Set connectionPools)
  {
    Engine theEngine = EngineGlobals.getEngine();
    CwDBConnectionFactory.getInstance();
    boolean isDesignMode = theEngine.isDesignMode();
    int sevLevel = 0;
    if (isDesignMode) {
      sevLevel = 1;
    } else {
      sevLevel = 6;
    }

    Iterator it1 = connectionPools.iterator();
    while (it1.hasNext()) {
      // Elements are cast to CwDBConnectionLogin, so callers pass the login key set rather than
      // pool names.
      CwDBConnectionLogin aLogin = (CwDBConnectionLogin) it1.next();
      // validate the new connection 
      try {
        CwDBConnectionFactory.testConnectionURL(aLogin);
      } catch (Exception e) {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(37024, sevLevel, aLogin.getJdbcURL(), aLogin.getUsername()));
      }
    }
  }
}
