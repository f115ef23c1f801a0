package PrineVel.PersistentServices;

import PrineVel.EngineGlobals;
import PrineVel.EngineInterface;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.workflow.WorkflowManager;

import GalnoBex.IConnCacheException;
import GalnoBex.Iconnection;
import GalnoBex.IconnectionCachePOA;
import GalnoBex.IconnectionHelper;

import Server.OrbObjActivator;

/**
 * IDL wrapper over the server's ConnectionCache. It maps pool names from remote callers to the
 * cache's numeric pool indices.
 */
public class IdlConnectionCache extends IconnectionCachePOA
{
  private static final String copyright =
      "(C) Copyright IBM Corporation 1997, 2003.";
  private ConnectionCache theServersConnCache;

  public IdlConnectionCache()
  {
    EngineInterface eng = EngineGlobals.getEngine();
    // The cache is looked up by a PersistentSession instance, once, at construction.
    theServersConnCache= (ConnectionCache)eng.findCache(new PersistentSession());
  }

  public Iconnection IgetConnection(String poolName)
      throws IConnCacheException
  {
    Iconnection conn = null;
    int poolIndex = -1;

    // figure out if the pool name given is valid
    if (poolName.equals("EVENT_MANAGEMENT"))
    {
      // The mapping EVENT_MANAGEMENT=0, TRANSACTIONS=1, REPOSITORY=2 is repeated in every pool
      // method below, and all copies must stay in step. A null poolName throws
      // NullPointerException here.
      poolIndex = 0;
    }
    else
    {
      if (poolName.equals("TRANSACTIONS"))
      {
        poolIndex = 1;
      }
      else
      {
        if (poolName.equals("REPOSITORY"))
        {
          poolIndex = 2;
        }
        else
        {
          // Unknown names fail before the cache is touched. Matching is case sensitive.
          throw new IConnCacheException("Invalid pool name " + "\"" +
              poolName + "\"" + " encountered");
        }
      }
    }

    // if it is valid, get an avaialble connection
    try
    {
      // Each call wraps a fresh session in a new servant.
      IdlConnection connImpl = new IdlConnection(theServersConnCache.getAvail(poolIndex, 0));
      // The servant is registered with the ORB, and narrow returns a typed remote reference to it.
      conn = IconnectionHelper.narrow(OrbObjActivator.registerObject(connImpl));
      return conn;
    }
    catch (CorbaActiveObjException e)
    {
      throw new IConnCacheException(e.getMessage());
    }
    catch (Exception e)
    {
      // Other failures map the same way as in IdlConnection: the message for
      // InterchangeExceptions, toString for everything else.
      if (e instanceof InterchangeExceptions)
      {
        throw new IConnCacheException(((InterchangeExceptions) e).getMessage());
      }
      else
      {
        throw new IConnCacheException(e.toString());
      }
    }
  }

  public int IgetOpenConnections()
  {
    return theServersConnCache.getOpenConnections();
  }

  public int IgetAvailConnections()
  {
    return theServersConnCache.getAvailConnections();
  }

  public int IgetInUseConnections()
  {
    return theServersConnCache.getInUseConnections();
  }

  public int IgetScavengedConnections()
  {
    return theServersConnCache.getScavengedConnections();
  }

  public long IgetIdleTimeOut()
  {
    return theServersConnCache.getIdleTimeout();
  }

  public void IsetIdleTimeOut(long newTimeout)
  {
    theServersConnCache.setIdleTimeout(newTimeout);
  }

  public double IgetScavengeRate()
  {
    return theServersConnCache.getScavengeRate();
  }

  public void IsetScavengeRate(double newTimeout)
  {
    // The argument is passed straight through as the scavenge rate.
    theServersConnCache.setScavengeRate(newTimeout);
  }

  public int IgetMaxConnections()
  {
    return theServersConnCache.getMaxConnections();
  }

  public void IsetMaxConnections(int maxConn)
  {
    theServersConnCache.setMaxConnections(maxConn);
  }

  /**
   * Sets the minConnsOnPool attribute of the IdlConnectionCache object
   *
   * @param poolName                             The name of the pool
   * @param newMin                               The new minConnsOnPool value
   * @exception IConnCacheException  If the pool name is invalid or the value cannot be set
   */
  public void IsetMinConnsOnPool(String poolName, int newMin)
      throws IConnCacheException
  {
    int poolIndex = -1;

    // figure out if the pool name given is valid
    if (poolName.equals("EVENT_MANAGEMENT"))
    {
      poolIndex = 0;
    }
    else
    {
      if (poolName.equals("TRANSACTIONS"))
      {
        poolIndex = 1;
      }
      else
      {
        if (poolName.equals("REPOSITORY"))
        {
          poolIndex = 2;
        }
        else
        {
          throw new IConnCacheException("Invalid pool name " + "\"" +
              poolName + "\"" + " encountered");
        }
      }
    }

    // if it is valid, set the new value
    try
    {
      // Any limits on newMin are enforced by the cache, and its ConnectionCacheException message
      // goes back to the caller.
      theServersConnCache.setMinConnsOnPool(poolIndex, newMin);
    }
    catch (ConnectionCacheException e)
    {
      throw new IConnCacheException(e.getMessage());
    }
  }

  /**
   * Sets the maxConnsOnPool attribute of the IdlConnectionCache object
   *
   * @param poolName                             The name of the pool
   * @param newMax                               The new maxConnsOnPool value
   * @exception IConnCacheException  If the pool name is invalid or the value cannot be set
   */
  public void IsetMaxConnsOnPool(String poolName, int newMax)
      throws IConnCacheException
  {
    int poolIndex = -1;

    // figure out if the pool name given is valid
    if (poolName.equals("EVENT_MANAGEMENT"))
    {
      poolIndex = 0;
    }
    else
    {
      if (poolName.equals("TRANSACTIONS"))
      {
        poolIndex = 1;
      }
      else
      {
        if (poolName.equals("REPOSITORY"))
        {
          poolIndex = 2;
        }
        else
        {
          throw new IConnCacheException("Invalid pool name " + "\"" +
              poolName + "\"" + " encountered");
        }
      }
    }

    // if it is valid, set the new value
    try
    {
      // Any limits on newMax are enforced by the cache, and its message goes back to the caller.
      theServersConnCache.setMaxConnsOnPool(poolIndex, newMax);
    }
    catch (ConnectionCacheException e)
    {
      throw new IConnCacheException(e.getMessage());
    }
  }

  /**
   * Gets the maxConnsOnPool attribute of the IdlConnectionCache object
   *
   * @param poolName                             The name of the pool
   * @return                                     The maxConnsOnPool value
   * @exception IConnCacheException  If the pool name is invalid or the value cannot be read
   */
  public int IgetMaxConnsOnPool(String poolName)
      throws IConnCacheException
  {
    int poolIndex = -1;

    // figure out if the pool name given is valid
    if (poolName.equals("EVENT_MANAGEMENT"))
    {
      poolIndex = 0;
    }
    else
    {
      if (poolName.equals("TRANSACTIONS"))
      {
        poolIndex = 1;
      }
      else
      {
        if (poolName.equals("REPOSITORY"))
        {
          poolIndex = 2;
        }
        else
        {
          throw new IConnCacheException("Invalid pool name " + "\"" +
              poolName + "\"" + " encountered");
        }
      }
    }

    // if it is valid, get the value
    try
    {
      return theServersConnCache.getMaxConnsOnPool(poolIndex);
    }
    catch (ConnectionCacheException e)
    {
      throw new IConnCacheException(e.getMessage());
    }
  }

  /**
   * Gets the minConnsOnPool attribute of the IdlConnectionCache object
   *
   * @param poolName                             The name of the pool
   * @return                                     The minConnsOnPool value
   * @exception IConnCacheException  If the pool name is invalid or the value cannot be read
   */
  public int IgetMinConnsOnPool(String poolName)
      throws IConnCacheException
  {
    int poolIndex = -1;

    // figure out if the pool name given is valid
    if (poolName.equals("EVENT_MANAGEMENT"))
    {
      poolIndex = 0;
    }
    else
    {
      if (poolName.equals("TRANSACTIONS"))
      {
        poolIndex = 1;
      }
      else
      {
        if (poolName.equals("REPOSITORY"))
        {
          poolIndex = 2;
        }
        else
        {
          throw new IConnCacheException("Invalid pool name " + "\"" +
              poolName + "\"" + " encountered");
        }
      }
    }

    // if it is valid, get the value
    try
    {
      return theServersConnCache.getMinConnsOnPool(poolIndex);
    }
    catch (ConnectionCacheException e)
    {
      throw new IConnCacheException(e.getMessage());
    }
  }

  /**
   * Sets the environment for the test cases.  This just involves shutting down
   * the WorkFlowManager.
   */
  public void IstartTests()
  {
    System.out.println("IdlConnectionCache.IstartTests: Preare to Shut down WorkFlowManager before ConnMgr tests..");
    // A failed shutdown is only logged. The tests go ahead, and the success line below prints
    // either way.
    try
    {
      WorkflowManager.getInstance().shutdown(true);
    }
    catch (Exception ex)
    {
      System.out.println("IdlConnectionCache.IstartTests: Exception in shutdown of WorkFlowManager: " + ex.getMessage());
    }
    System.out.println("IdlConnectionCache.IstartTests: Successfully shutdown WorkFlowManager.");
  }

  /**
   * Tears down the test environment.  Restarts the WorkFlowManager
   */
  public void IendTests()
  {
    System.out.println("IdlConnectionCache.IendTests: Re-starting WorkFlowManager after ConnMgr tests.");

    try
    {
      // A failed restart is only logged. The success line below prints either way.
      WorkflowManager.getInstance().start();
    }
    catch (Exception ex)
    {
      System.out.println("IdlConnectionCache.IendTests: Exception in start up of WorkFlowManager: " + ex.getMessage());
    }
    System.out.println("IdlConnectionCache.IendTests: Successfully started WorkFlowManager.");
  }
}
