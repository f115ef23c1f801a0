/*
 * Holds process-wide static state for the runtimes: the running Engine, the WIP storage flags, a
 * persistent scheduler and the listener thread's sleep time. Session, session pool and map lookups
 * are all forwarded to the Engine stored by setEngine, so that call has to come first; until then
 * runningEngine is null and each forwarding method throws NullPointerException. The WIP flags stay
 * false until setWIPConfiguration reads them from WIPHelper, and getJobSchedulingManager returns
 * null until setJobSchedulingManager runs.
 */
package PrineVel;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.PersistentServices.SessionPool;
import PrineVel.Scheduling.PersistentScheduler;
import PrineVel.WIPServices.WIPHelper;

import Server.Engine;
import Server.MapMetaData;

import java.util.Enumeration;

/**
 * This holds globals for use within the runtimes. They are global to
 * all runtimes within a single process.
 */
public final class EngineGlobals {
  private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

  private static Engine runningEngine;
  /**
   * Its value of -1 lies outside the session pool indexes 0 to 2 declared below.
   */
  public static final int PERSISTENT_SESSION_NONE = -1;
  private static PersistentScheduler persistentScheduler;

  /**
   * Volatile, so a value written by setListenerTime on one thread is seen by getListenerTime on
   * others without locking; zero means no wait.
   */
  public static volatile long SLEEP_TIME_LISTENER_THREAD = 0; //default is no wait time.

  // Session pool indexes
  public static final int PERSISTENT_SESSION_WIPS = 0;
  public static final int PERSISTENT_SESSION_BUSOBJS = 1;
  public static final int PERSISTENT_SESSION_REPOSITORY = 2;

  /**
   * Session type arguments for the two-argument getPersistentSession, which passes them to the
   * Engine unchanged.
   */
  public static final int PERSISTENT_SESSION_TYPE_BOOT_CONNECTION = -1;
  public static final int PERSISTENT_SESSION_TYPE_NORMAL_CONNECTION = 0;
  public static final int PERSISTENT_SESSION_TYPE_RESTRAINED_CONNECTION = 1;

  // Map types passed to getMap
  public static final int MAP_TYPE_MERC_MAPS  = 1;
  public static final int MAP_TYPE_NATIVE_MAPS  = 2;
  public static final int MAP_TYPE_NONE = 3;

  public static boolean wipEnabled = false;

  //wip storage type: true = optimized, false = normal
  public static boolean optimizedWIP = false;

  public static Engine getEngine() {
    return runningEngine;
  }

  public static void setEngine(Engine theEngine) {
    runningEngine = theEngine;
  }

  /**
   * The index is one of the PERSISTENT_SESSION_* pool indexes, for example
   * PERSISTENT_SESSION_BUSOBJS (1); what happens on any other value is up to the Engine.
   */
  public static PersistentSession getPersistentSession(int sessionIndex)
  throws InterchangeExceptions
  {
    return runningEngine.getPersistentSession(sessionIndex);
  }

  public static PersistentSession getPersistentSession(
    int sessionIndex, int sessionType) throws InterchangeExceptions
  {
    return runningEngine.getPersistentSession(sessionIndex, sessionType);

  }

  /**
   * Unlike the overload below, this one takes an explicit pool name; both return whatever int the
   * Engine gives back.
   */
  public static int createDynamicSessionPool(String poolName, String jdbcURL,
                                             String userName, String passWord,
                                             String dbType,
                                             String initializerClassName)
                                             throws InterchangeExceptions
  {
    return runningEngine.createDynamicSessionPool(poolName, jdbcURL, userName,
                                                  passWord, dbType, initializerClassName);
  }

  public static int createDynamicSessionPool(String jdbcURL, String userName,
                                             String passWord, String dbType,
                                             String initializerClassName)
                                             throws InterchangeExceptions
  {
    return runningEngine.createDynamicSessionPool(jdbcURL, userName, passWord,
                                                  dbType, initializerClassName);
  }

  public static Enumeration getAllMaps()
  throws MetaDataNotFoundException
  {
    return runningEngine.getAllMaps( );
  }

  public static MapMetaData getMap(String mapName, int mapType)
  throws MetaDataNotFoundException
  {
    return runningEngine.getMap( mapName , mapType );
  }


  /**
   * optimizedWIP is only refreshed while WIP is enabled; if a later call finds WIP disabled,
   * optimizedWIP keeps its earlier value, so getWIPType can report true while getWIPEnabled
   * reports false.
   */
  public static void setWIPConfiguration(){
    wipEnabled = WIPHelper.isWIPEnabled();
    if (true == wipEnabled)
      optimizedWIP = WIPHelper.getWIPStorageType();
  }

  public static boolean getWIPEnabled(){
    return wipEnabled;
  }

  public static boolean getWIPType(){
    return optimizedWIP;
  }

  public static PersistentScheduler getJobSchedulingManager() {
    return persistentScheduler;
  }

  /**
   * Each call builds a new PersistentScheduler and replaces any earlier one, while callers holding
   * the earlier instance keep using it.
   */
  public static void setJobSchedulingManager() {
    persistentScheduler = new PersistentScheduler();
  }

  /**
   * Will return the time that the Listener Thread will be sleeping.
   * @return SLEEP_TIME_LISTENER_THREAD
   */
  public static long getListenerTime() {
    return SLEEP_TIME_LISTENER_THREAD;
  }

  /**
   * Will set the time for the Listener Thread.
   * @param sleeptime the time the Listener Thread will be sleeping
   */
  public static void setListenerTime(long sleeptime) {
    SLEEP_TIME_LISTENER_THREAD = sleeptime;
  }
  
  public static SessionPool getSessionPoolInfo(int sessionIndex) throws InterchangeExceptions
  {
  	return runningEngine.getSessionPool(sessionIndex);
  }
}
