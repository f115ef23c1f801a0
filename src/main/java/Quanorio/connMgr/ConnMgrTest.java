package Quanorio.connMgr;

import PrideTia.IEngine;
import PrideTia.IEngineOperations;

import GalnoBex.IConnCacheException;
import GalnoBex.ISQLException;
import GalnoBex.Iconnection;
import GalnoBex.IconnectionCache;
import GalnoBex.IconnectionCacheOperations;
import GalnoBex.IconnectionOperations;

import foundation.JtsException;
import foundation.Result;
import foundation.Script;
import foundation.Test;
import foundation.TestInterface;
import foundation.Testsystem;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

/**************************************************************************
** Test class that contains specific test methods for testing the 
** connection cache.
***************************************************************************/
public class ConnMgrTest extends Test implements TestInterface, ExerSync {

  public static final String copyrights1 = "Licensed Material - Property of Example Corp "+
	  "Example(R) Business Integration Adapters, 5724-D17. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. " +
	  "US Government Users Restricted Rights - Use, duplication or" +
	  "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  public static final String copyrights = "Licensed Material - Property of Example Corp Example(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  //really our OB engine from which we can grab the connection manager object ref
  public IEngine                localEngine;
  IconnectionCache              cacheUnderTest = null;
  private int                   numTestThreads = 0;

  /**
   * The cache's max connection count is divided by this value to share connections across the
   * three pools below.
   */
  private static final int      NUM_POOLS              = 3;
  private static final String   WIP_POOL               = "EVENT_MANAGEMENT";
  private static final String   TRAN_POOL              = "TRANSACTIONS";
  private static final String   REPOS_POOL             = "REPOSITORY";

  private static final String   TEST_SUCCESS	       = "pass";
  private static final String   TEST_FAIL              = "fail";

  /**
   * Up to 5 polls while clearing the cache. CLEAR_IDLE_TIMEOUT is in seconds and is multiplied by
   * 1000 wherever it is slept on.
   */
  private static final int      MAX_CLEAR_TRIES        = 5;
  private static final long     CLEAR_IDLE_TIMEOUT     = 5;

  //max number of iterations in run() since we threads in run
  //can't be evicted from cache
  private static final int      THREAD_EXER_LIMIT      = 50;

  //Instance protected variables (inherited for derived classes)
  protected ConnMgrTest         controllerObj;
  protected Thread              controllerThread;

  protected Integer semaphore = new Integer( 1 );

  private Vector                exerSyncObjs;//of this csType

  private Vector                exerThreads;//of threads
  private Vector                threadResults;//of Results

  private Result                m_ExercisorResult;

  private int                   numActiveThreads;
  /**
   * Read only through the synchronized killYourself() and written only under the same monitor in
   * killExerThreads().
   */
  private boolean               killYourself = false;

  private Vector                openConnections = new Vector();

  private String                poolToPoundOn = null;

  CountdownLatch                m_ThreadsExitLatch;
  CountdownLatch                m_ThreadsEnterLatch;
  Latch                         m_ThreadsStartLatch;

  
  //******************************
  // C O N S T R U C T O R S
  //******************************

  /*************************
  * Default Constructor
  ************************/
  public ConnMgrTest() {
  }

  /*************************
  * Contructor with Engine 
  ************************/
  public ConnMgrTest ( IEngine theEngine ) {
    localEngine = theEngine;
  }

  /************************
  * Ctor only used internally
  ***********************/
  public ConnMgrTest( String whichPool, ConnMgrTest controller )
  {
    poolToPoundOn = whichPool;
    controllerObj = controller;
  }



  /*********************************************
   * Constructor ConnMgrTest (4 parms)
   * @param sSpecFile Specification file being used for this test
   * @param sTestName Name of this test
   * @param sParentScript Script containing this test
   * @param htAttributes Attributes from the Spec file tag
   *********************************************/
  public ConnMgrTest (String sSpecFile, String sTestName, ConnMgrScript sParentScript, Hashtable htAttributes)
    throws JtsException
  {
    super(sSpecFile, sTestName, sParentScript, htAttributes);
    // The engine comes from the owning script, which TestEnter() needs in order to reach the
    // connection cache.
    localEngine = sParentScript.serverEngine;
  }

  /*********************************************
   * Constructor ConnMgrTest (3 parms)
   * @param sTestName Name of this test
   * @param sParentScript Script containing this test
   * @param htAttributes Attributes from the Spec file tag
   *********************************************/
  public ConnMgrTest (String sTestName, Object sParentScript,
                       Hashtable htAttributes)
  {
    super(sTestName, (Script)sParentScript, htAttributes);
    sName = sTestName;
    if (sParentScript instanceof ConnMgrScript)
      localEngine = ((ConnMgrScript)sParentScript).serverEngine;
    htAttributes = CreateQualifier(htAttributes);

  }

  //******************************
  // C O M M O N   T E S T   M E T H O D S
  //******************************

  /**
   * TestEnter is called before each testcase execution
   *
   * We use it to check the cache configuration and blow
   * away any existing connections in the cache and establish a 
   * known good state.  Also init arrays if necessary.
   *
   * @throws foundation.JtsException
   */
  public void TestEnter() throws JtsException 
  {
    // (System.runFinalizersOnExit, once called here, is gone from the JDK.)

    // A "vector" Result property starts the result vector with one placeholder Result.
    if (localTestSpec.getProperty (sName, "Result").equals ("vector"))
    {
      vResults = new Vector();
      vResults.addElement(new Result(new Object()));
    }

    // The cache reference has to be set here, because waitForCacheToClear() and every test method
    // use it.
    cacheUnderTest = ((IEngineOperations)localEngine).IgetConnectionCache();

    localTestSpec.htTestClass = CreateQualifier(localTestSpec.htTestClass);
    invokeTestEnterMethods (this);
    createMethodObject (sName, localTestSpec.htTestClass);

    //wait for cache to get in expected start position
    waitForCacheToClear();
  }

  
  /****************************************************************************
   * Method Test
   * TestCase executes by calling a method on this specific ConnMgrTest object
   * @return Result of the test method
   ****************************************************************************/
  public Result Test() 
  {
    Result failureResult = null;
    Result result = new Result(localTestSpec.getProperty(sName, "Result"));
  
    try 
    {
      // A test method that returns something must return a Result, because the value is cast. A
      // void method counts as a pass whenever it returns without throwing.
      Class cReturn = mTestMethod.getReturnType();
      if (!cReturn.getName().equals("void")) 
      {
        Object methodRes = mTestMethod.invoke(this, oParameters);
        result.actual = ((Result)methodRes).actual;
        result.comments = ((Result)methodRes).comments;
        result.error = ((Result)methodRes).error;
      }
      else 
      {
        // Exceptions thrown inside the test method arrive wrapped by reflection and are handled by
        // the catch below, which still releases every recorded connection.
        mTestMethod.invoke(this,oParameters);
        result.actual = TEST_SUCCESS;
      }
      //cleanup any connections
      cleanUpOpenConnections();
      return result;
    }
    catch (Exception e) 
    {
      //cleanup any connections
      cleanUpOpenConnections();
      result.actual = TEST_FAIL;
      result.error = new JtsException(e);
      return result;
    }
  }

  /******************************************************************************
   * Method MultiTest
   * Used to run multiple test cases in the same test run
   * @return Vector of results
   *****************************************************************************/
  public Vector MultiTest() throws JtsException 
  {
    Vector v = new Vector();

    try 
    {
      Class cReturn = mTestMethod.getReturnType();

      if (!cReturn.getName().equals("void")) 
      {
        v = (Vector) mTestMethod.invoke(this,oParameters);
      }
      else 
      {
        v = null;
      }

      //cleanup any connections
      cleanUpOpenConnections();

      return v;

    }
    catch (Exception e) 
    {
      //cleanup any connections
      cleanUpOpenConnections();
      if (v != null) 
      {
        Result result = new Result("false");
        result.error = new JtsException(e);
        v.addElement(result);
      }
      return v;
    }
  }


  /*****************************************************************
   * TestResult is called after each testcase execution
   * 
   * Processes the single result and the result vector if present
   *
   * @throws foundation.JtsException JTS framework exception
   *****************************************************************/
  public void TestResult() throws JtsException 
  {
    if(rResult != null) 
    {
      ProcessResult();   
    }

    if(vResults != null) 
    {
      ProcessResults();
    }
  }

  /**
   * TestExit is called after each test case run for non-qualifier objects
   *
   * We don't use so no-op
   */
  public void TestExit() { }

  /**
   * main method.
   *
   * Not yet implemented
   *
   * @param args[]
   */
  public static void main(String args[]) 
  {
    // We don't have a main method (yet) so this is noop !
  }

  /**
   * CreateQualifier method comment.
   *
   * Initializes this class
   *
   * @param htAttributes java.util.Hashtable
   * @return java.util.Hashtable
   */
  public Hashtable CreateQualifier (Hashtable htAttributes) 
  {
    try
    {
      // A fresh default instance is stored under this test's name.
      ConnMgrTest theQualifier = new ConnMgrTest();
      htAttributes.put (sName, theQualifier);
    }
    catch (Exception e) 
    {
      Testsystem.ErrorHandler(e);
    }

    return htAttributes;
  }

  /**
   * CreateQualifier method comment.
   *
   * No-op
   *
   * @param sClassName java.lang.String
   */
  public Object CreateQualifier(String sClassName) 
  {
    return null;
  }


  //**********************************
  // P R I V A T E    M E T H O D S
  //**********************************
  
  /********************************************************************
   * method waitForCacheToClear
   * Advises the connection cache to quickly idle out any open 
   * connections and then polls the cache until it reports no open connections
   * @throws foundation.JtsException
   ***********************************************************************/
  private void waitForCacheToClear() throws JtsException
  {
    int numTries = 0;
    boolean cacheCleared = false;

    System.out.println("Attempting to clear connections from cache...");
    
    //save timeout value for cache to restore when done
    long savedIdleTimeout = ((IconnectionCacheOperations)cacheUnderTest).IgetIdleTimeOut();

    //set a short timeout to cause connections to idle out in the server
    ((IconnectionCacheOperations)cacheUnderTest).IsetIdleTimeOut(CLEAR_IDLE_TIMEOUT);

    // numTries is post-incremented, so the body runs at most MAX_CLEAR_TRIES (5) times and
    // numTries reads 1..5 inside it. The loop ends early as soon as the cache reports zero open
    // connections.
    while ( !cacheCleared && numTries++ != MAX_CLEAR_TRIES )
    {
      try
      {
        System.out.println("  Attempt #" + numTries);
        System.out.println("    Sleeping at " + (new Date()).toString() + " for " + (CLEAR_IDLE_TIMEOUT * 1000) + " milliseconds");
        // The wait grows with the cache size: CLEAR_IDLE_TIMEOUT * 1000 * maxConnections / 20 ms.
        // With 40 max connections that is 5 * 1000 * 40 / 20 = 10000 ms, and with 10 it is 2500
        // ms. The product is a long, so the division truncates toward zero.
        Thread.sleep((CLEAR_IDLE_TIMEOUT * 1000) * ((IconnectionCacheOperations)cacheUnderTest).IgetMaxConnections() / 20);
        System.out.println("    Wakeup at " + (new Date()).toString());
      }
      catch(Exception ex) { }

      if ( ((IconnectionCacheOperations)cacheUnderTest).IgetOpenConnections() == 0 )
      {
        System.out.println("Connection cache successfully cleared after " + numTries + " attempt(s).");
        cacheCleared = true;
      }
    }

    if ( !cacheCleared )
      throw new JtsException("Unable to clear connections from cache!!  TEST WILL NOT EXECUTE");

    //restore to pre-test value
    ((IconnectionCacheOperations)cacheUnderTest).IsetIdleTimeOut(savedIdleTimeout);

    if ( ((IconnectionCacheOperations)cacheUnderTest).IgetOpenConnections() != 0 )
      throw new JtsException("Unable to clear connections from cache before beginning test execution\r\n Open connections = " + 
        ((IconnectionCacheOperations)cacheUnderTest).IgetOpenConnections() + "\r\n In use connections = " + 
        ((IconnectionCacheOperations)cacheUnderTest).IgetInUseConnections());
  }


  /********************************************************************
   * method spawnTestThreads
   * Creates numThreads / NUM_POOLS exercisor threads per pool and
   * starts them
   ***********************************************************************/
  private void spawnTestThreads( int numThreads )
  {
    ConnMgrTest testInstance = null;
    Thread t;

    //exclude controlling thread(i.e me) from this
    int connsPerPool = numThreads / NUM_POOLS;

    numTestThreads = numThreads;

    //be safe
    m_ThreadsExitLatch = new CountdownLatch( connsPerPool * NUM_POOLS);
    // The latch counts use connsPerPool * NUM_POOLS rather than numThreads, so they match the
    // number of threads actually started below.
    m_ThreadsEnterLatch = new CountdownLatch( connsPerPool * NUM_POOLS);

    // The start latch must exist before any thread starts, because run() acquires it through the
    // controller.
    m_ThreadsStartLatch = new Latch();

    exerThreads = new Vector();
    exerSyncObjs = new Vector( numThreads );
    int i;

    //init threads all REPOSITORY_POOL
    for ( i=0;i<connsPerPool;i++)
    {
      //make a new Exersisor object
      testInstance = new ConnMgrTest(REPOS_POOL, this);
      //the thread will be running methods in object
      exerSyncObjs.addElement( (Object)testInstance );
      //create new thread to run it
      t= new Thread( testInstance, REPOS_POOL + i );
      //add thred to vector
      exerThreads.addElement( t );
      //start
      t.start();
    }

    //init threads all EVENT_MANAGER_POOL
    for ( i=0;i<connsPerPool;i++)
    {
      //make a new Exersisor object
      testInstance = new ConnMgrTest(WIP_POOL,this);
      //the thread will be running methods in object
      exerSyncObjs.addElement( (Object)testInstance );
      //create new thread to run it
      t= new Thread( testInstance, WIP_POOL + i );
      //add thred to vector
      exerThreads.addElement( t );
      //start
      t.start();
    }

    //init threads all TRANSACTION_POOL
    for ( i=0;i<connsPerPool;i++)
    {
      //make a new Exersisor object
      testInstance = new ConnMgrTest(TRAN_POOL,this);
      //the thread will be running methods in object
      exerSyncObjs.addElement( (Object)testInstance );
      //create new thread to run it
      t= new Thread( testInstance, TRAN_POOL + i );
      //add thred to vector
      exerThreads.addElement( t );
      //start
      t.start();
    }
  }

  /**
   * The flag is written while holding each instance's monitor, the same monitor killYourself()
   * takes to read it, so the running thread sees the change. Errors are printed, not thrown.
   */
  public void killExerThreads( boolean killValue )
  {
    try
    {      Enumeration enumeration = controllerObj.exerSyncObjs.elements();
      while ( enumeration.hasMoreElements())
      {
        ConnMgrTest testIntance = (ConnMgrTest)enumeration.nextElement();
        //sync with this object
        synchronized(testIntance)
        {
          testIntance.killYourself = killValue;
        }//end sync
      }
    }
    catch(Exception e)
    {
      System.out.println("GOT EXCEPTION!!: " + e.toString());
    }
  }

  /*****************************************
   * method exercisor
   ****************************************/
  public Result exercisor(String timeInMinutes)
  {
    System.out.println( "\nEntering Excercisor" ); 
    int timeToRun = 0;

    threadResults = new Vector();
    m_ExercisorResult = new Result();
    m_ExercisorResult.baseline = TEST_SUCCESS;

    //init cycle limit
    try
    {      //convert string param to an int
      // timeInMinutes must parse as an int. Otherwise the result fails at once and no threads are
      // spawned.
      timeToRun = Integer.valueOf(timeInMinutes).intValue();
    }
    catch( java.lang.NumberFormatException e )
    {
      m_ExercisorResult.actual = TEST_FAIL;
      m_ExercisorResult.error = new JtsException( e );
      m_ExercisorResult.comments = "Thread " + Thread.currentThread().getName() + ": A valid integer must be supplied to this test";
      return m_ExercisorResult;
    }


    //get a ref to the controll thread for test threads to signal if any exceptions occur
    controllerThread = Thread.currentThread();
    controllerObj = this;

    //spawn a thread for each connection in cache
    spawnTestThreads( cacheUnderTest.IgetMaxConnections() );

    //add myself to the exercisor objects as well
    exerSyncObjs.addElement( (Object)this );
    //add my thread id into the vector
    exerThreads.addElement( (Object)Thread.currentThread() );

    //fire timer thread
    ExerTimer timer = new ExerTimer( timeToRun, this );
    Thread t1 = new Thread( timer );
    t1.start();
    
    System.out.println("Waiting for threads to enter run()..." );
    // The controller blocks until every spawned thread has entered run(), then opens the start
    // latch so all of them begin together.
    m_ThreadsEnterLatch.acquire();
    System.out.println("Threads have entered run()..." );

    //open the start latch
    System.out.println("Allowing threads to start..." );
    m_ThreadsStartLatch.release();

    System.out.println( "Waiting for threads to finish..." );
    // This returns once every spawned thread has released the exit latch, on either the normal
    // path or the error path.
    m_ThreadsExitLatch.acquire();
    System.out.println( "Threads have finished..." );
    
    //set back to 5 seconds and hope all dangling connections go away
    cacheUnderTest.IsetIdleTimeOut(CLEAR_IDLE_TIMEOUT);

    //do different configurations checks to make sure all works good 
    System.out.println( "Entering ScavengeTest in Exercisor..." );

    //test that there are no connections in the cache
    try
    {
      //give the sweeper time to idle out the connections
      Thread.currentThread().sleep(20000);
    }
    catch( InterruptedException e )
    {
      m_ExercisorResult.actual = TEST_FAIL;
      m_ExercisorResult.comments += "Thread " + Thread.currentThread().getName() + "interrupted while waiting for sweeper.\n";
      m_ExercisorResult.error = new JtsException( new Exception() );
      return m_ExercisorResult;
    }

    // This checks available connections, not open ones: after the sleep none should be idle in the
    // cache.
    if( cacheUnderTest.IgetAvailConnections() != 0 )
    {
      m_ExercisorResult.actual = TEST_FAIL;
      m_ExercisorResult.comments += "Thread " +
        Thread.currentThread().getName() + ": Found connections in " +
        "cache when expected all of them to be idled out!\n";
      m_ExercisorResult.error = new JtsException( new Exception() );
      return m_ExercisorResult;
    }

    double configuredScavengeRate = cacheUnderTest.IgetScavengeRate();
    int configuredMaxConnections = cacheUnderTest.IgetMaxConnections();

    // With a scavenge rate of 0 and a maximum of 2, the third getConnection() below must throw
    // IConnCacheException. Getting past it means the limit was not enforced.
    cacheUnderTest.IsetScavengeRate(0);
    cacheUnderTest.IsetMaxConnections(2);

    Iconnection connection1 = null;
    Iconnection connection2 = null;
    Iconnection connection3 = null;

    try
    {
      //try to open more conns than max configured..should not happen
      connection1 = getConnection(REPOS_POOL);
      connection2 = getConnection(REPOS_POOL);
      connection3 = getConnection(TRAN_POOL);


      releaseConnection( connection1 );
      releaseConnection( connection2 );
      releaseConnection( connection3 );
    
      // Scavenge rate and max connections are restored on every exit from this block, so later
      // tests see the configured values.
      cacheUnderTest.IsetScavengeRate(configuredScavengeRate);
      cacheUnderTest.IsetMaxConnections(configuredMaxConnections);

      m_ExercisorResult.actual = TEST_FAIL;

      m_ExercisorResult.comments += "Thread " +
        Thread.currentThread().getName() + ": Expected connection " +
          "open to fail.\n";
  
      m_ExercisorResult.error = new JtsException( new Exception() );
      return m_ExercisorResult;
    }
    catch( IConnCacheException e )
    {
      //handle good..must happen
      if(connection1 != null )
        releaseConnection( connection1 );
      if(connection2 != null )
        releaseConnection( connection2 );
      if(connection3 != null )
        releaseConnection( connection3 );

      try
      {
        //init 
        connection1 = connection2 = connection3 = null;

        //try to open here as special pool
        connection1 = getConnection( WIP_POOL );
  
        releaseConnection( connection1 );
        if(connection2 != null )
          releaseConnection( connection2 );
        if(connection3 != null )
          releaseConnection( connection3 );

        cacheUnderTest.IsetScavengeRate(configuredScavengeRate);
        cacheUnderTest.IsetMaxConnections(configuredMaxConnections);

        m_ExercisorResult.actual = TEST_FAIL;
        m_ExercisorResult.comments += "Thread " +
          Thread.currentThread().getName() + ": Expected connection " +
            "open to fail.\n";

        //shut 'em down
        killExerThreads( true );

        m_ExercisorResult.error = new JtsException( new Exception() );
        return m_ExercisorResult;
      }
      catch( Exception e1 )
      {
        //resture previous state
        cacheUnderTest.IsetScavengeRate(configuredScavengeRate);
        cacheUnderTest.IsetMaxConnections(configuredMaxConnections);

        if(connection1 != null )
          releaseConnection( connection1 );
      }
    }
    
    // Identity comparison works because actual is only ever assigned the TEST_FAIL constant
    // itself. A failure recorded by any exerciser thread in run() keeps the result failed here.
    if( m_ExercisorResult.actual != TEST_FAIL )
        m_ExercisorResult.actual = TEST_SUCCESS;

    System.out.println( "Exiting  Excercisor\n" ); 
    return m_ExercisorResult;
  }


  /*************************************************
   * method run
   * Forces getting/releasing of connections on the
   * pool given to this exercisor while running
   * queries, inserts and deletes on it.
   * Exits when killYourself flag set
   -***********************************************/
  public void run()
  {
    Iconnection connection = null;
    //we are only interested in setting off cache queries
    //not the contents of what comes down the pipe
    String keyVal = null;
    Random rand = new Random();

    // Each thread releases the enter latch before it blocks on the start latch. With the order
    // reversed, the controller would wait forever on the enter latch in exercisor for threads that
    // are themselves waiting for it to release the start latch.
    controllerObj.getThreadsEnterLatch().release();
    System.out.println( "Exercisor thread " +
			  Thread.currentThread().getName() + " synchronized..." );
    controllerObj.getThreadsStartLatch().acquire();
    System.out.println( "Exercisor thread " +
			  Thread.currentThread().getName() + " starting run..." );
    
  
    //watch our kill flag and exit when set
    while( !killYourself() )
    {
      try
      {
        connection = controllerObj.getConnection( poolToPoundOn );

        // The loop starts at 1, so one connection serves at most THREAD_EXER_LIMIT - 1 = 49 rounds
        // before it goes back to the cache and a new one is fetched. The kill flag is rechecked
        // every round.
        for( int i=1; i<THREAD_EXER_LIMIT && !killYourself(); i++ )
        {
          //keep picking pool from which to get connection
          if( poolToPoundOn.equals(REPOS_POOL) )
          {
            connection.IexecuteSQL("select * from CxReposCollabs" );
          }
          else
          if( poolToPoundOn.equals(TRAN_POOL) )
          {
            connection.IexecuteSQL("select * from CxPBusObjMessage" );
          }
          else
          if( poolToPoundOn.equals(WIP_POOL) )
          {
            connection.IexecuteSQL("select * from CxWipObjects" );
          }

          //iterate on connection
          while( connection.ImoreElements() )
          {
            //take the top off the stack as we don't use it anyway
            connection.IgetNext();
          }//end while more elements

          // The thread name is unique per pool and index, so concurrent threads build different
          // keys. Each round's delete uses the same key and removes only the row that round
          // inserted.
          keyVal = Thread.currentThread().getName() + Math.abs( rand.nextInt() );

          //now insert and delete rows in pool given
          if( poolToPoundOn.equals(REPOS_POOL) )
          {
            //our know test table
            connection.IexecuteSQL(
              "insert into cxrepossysinfo values ('" + keyVal + "', 'bar')" );

            //remove the data
            connection.IexecuteSQL(
              "delete from cxrepossysinfo where name = '" + keyVal +"'" );
          }
          else
          if( poolToPoundOn.equals(TRAN_POOL) )
          {
            //insert connector msg into table to beat on the pool
            connection.IexecuteSQL(
              "insert into CxPBusObjMessage values (32323, 'msgchunk','" + 
              keyVal + "', 'hudsjhdshjshjsdhjds', 32434)" );

            //remove the data 
            connection.IexecuteSQL(
              "delete from CxPBusObjMessage where connectorname = '" + keyVal +
              "'" );
          }
          else
          if( poolToPoundOn.equals(WIP_POOL) )
          {
            //knock on the wip engine partition table 
            connection.IexecuteSQL(
              "insert into cxpbusobjstate values ('" + keyVal + "', 'bar', " +
              "234, 237632, null, null, null, null, null, 0, null)" );

            //remove the data
            connection.IexecuteSQL(
              "delete from cxpbusobjstate where stateownername = '" + keyVal +
              "'" );
          }

        }//end for
      }
      catch( Exception e )
      {
        e.printStackTrace();

        controllerObj.m_ExercisorResult.actual = TEST_FAIL;

        if( e instanceof ISQLException )
        {
          controllerObj.m_ExercisorResult.comments += "Thread " +
            Thread.currentThread().getName() + ": " +
              ((ISQLException)e).IerrorMessage + "\n";
        }
        else
        if( e instanceof IConnCacheException )
        {
          controllerObj.m_ExercisorResult.comments += "Thread " +
            Thread.currentThread().getName() + ": " +
              ((IConnCacheException)e).IerrorMessage + "\n";
        }

        controllerObj.m_ExercisorResult.error = new JtsException( new Exception( e.toString() ) );

        if( connection != null )
          controllerObj.releaseConnection( connection );

        // Interrupting the controller wakes it from CountdownLatch.acquire(), which catches the
        // interrupt and returns. So an error in any one thread lets the controller move on before
        // the other threads have finished.
        controllerObj.controllerThread.interrupt();

        // The exit latch is released on the error path too. Without this, the count for this
        // thread would never be taken and the controller could only leave its wait through the
        // interrupt above.
        controllerObj.getThreadsExitLatch().release();
        return;
      }

      //put back in cache
      controllerObj.releaseConnection( connection );
      connection = null;

    }//end while !killYourself()

    controllerObj.m_ExercisorResult.comments =
      controllerObj.m_ExercisorResult.comments + Thread.currentThread().getName() +
        " finished successfully.\n";

    controllerObj.getThreadsExitLatch().release();
    System.out.println( "Exercisor thread " +
			 Thread.currentThread().getName() +
			  " finished run..." );
  }


  /*****************************************
   * method releaseConnections 
   * Releases each connection in the given vector
   ****************************************/
  private void releaseConnections( Vector conns )
  {
    // A null vector is accepted and does nothing.
    if( conns != null ) {
      Enumeration enumeration = conns.elements();

      //release connection so expected number of connections available
      while( enumeration.hasMoreElements() )
        releaseConnection( (Iconnection)enumeration.nextElement() );
    }
  } //end releaseConnections(Vector)


  /*****************************************
   * method doIdleTimeout
   * Opens and releases connections on each pool, asserts none
   * are left in use, then waits six times the configured idle
   * timeout and asserts all connections are now closed
   *****************************************/
  private Result doIdleTimeout() throws JtsException
  {
    //other things running cause jumps in the in use count
    //soo..give a margin of connections
    int maxConns = cacheUnderTest.IgetMaxConnections();

    // One connection below an even third of the cache is opened per pool. With 30 max connections
    // that is 30 / 3 - 1 = 9 per pool.
    Result returnVal =
      maxConnsOnConnPool(TRAN_POOL, (maxConns/NUM_POOLS) - 1);
    if(((String)returnVal.actual).equals(TEST_FAIL))
      return returnVal;
    
    returnVal =
      maxConnsOnConnPool(WIP_POOL, (maxConns/NUM_POOLS) - 1);
    if(((String)returnVal.actual).equals(TEST_FAIL))
      return returnVal;
    
    returnVal =
      maxConnsOnConnPool(REPOS_POOL, (maxConns/NUM_POOLS) - 1);
    if(((String)returnVal.actual).equals(TEST_FAIL))
      return returnVal;

    int inUse = cacheUnderTest.IgetInUseConnections();
    if( inUse > 0 )
    {
      returnVal = new Result();
      returnVal.actual = TEST_FAIL;
      
      returnVal.comments =
        "Expected to find no \"in-use\" connections.  Found " + inUse + 
          " connections in use";
      Exception e = new Exception();
      returnVal.error = new JtsException( e );
      return returnVal;
    }

    try
    {
      // The idle timeout is in seconds, so this waits six periods. A timeout of 3 gives 3 * 1000 *
      // 6 = 18000 ms.
      Thread.currentThread().sleep((cacheUnderTest.IgetIdleTimeOut() * 1000) * 6);
    }
    catch( InterruptedException e )
    {
      returnVal = new Result();
      returnVal.actual = TEST_FAIL;
      returnVal.comments = "Unexpected error occurred! Sleep for connection timout was interrupted.";
      Exception ex = new Exception();
      returnVal.error = new JtsException( ex );
      return returnVal;
    }

    int openConns = cacheUnderTest.IgetOpenConnections();
    if( openConns > 0 )
    {
      returnVal = new Result();
      returnVal.actual = TEST_FAIL;
      
      returnVal.comments =
        "Expected connections to be closed during idle timout of " + cacheUnderTest.IgetIdleTimeOut() + " seconds. Found " + openConns +
          " connections open";
      returnVal.error = new JtsException( new Exception() );
      return returnVal;
    }

    returnVal = new Result();
    returnVal.actual = TEST_SUCCESS;
    return returnVal;
  }


  /*********************************************
   * method idleTimeoutTest
   * Tests the ability of the cache to properly close open connections
   * after the configured idle timeout period.
   *********************************************/
  public Result idleTimeoutTest() throws JtsException
  {
    Result res = null;
    Random rand = new Random();
    //run with five different random idle timeouts
    for( int i=0; i<5; i++)
    {
      //random number of seconds for timeout
      //can't be 0 with this algorithm
      int newIdle = Math.abs( rand.nextInt() ) % 5;

      if( newIdle == 0 )
        newIdle++;

      cacheUnderTest.IsetIdleTimeOut(newIdle);

      System.out.println("Running Idle TimeoutTest for " + newIdle + " milliseconds");

      res = doIdleTimeout();
      if(((String)res.actual).equals(TEST_FAIL))
        return res;
    }
    res = new Result();
    res.actual = TEST_SUCCESS;
    return res;
  }



  /****************************************************
   * method connectionReuseTest
   * Tests the ability of the cache to open and close the max number
   * of connections allowed on the specfied pool to ensure that 
   * connections are being reused correctly.
   *
   * @param poolName java.lang.String
   * @return Result
   *****************************************************/
  public Result connectionReuseTest(String poolName) 
  {
    int maxConns = cacheUnderTest.IgetMaxConnections();
    Result res = new Result();
 
    try 
    {
      // Each connection is released before the next is requested. A cache that reuses connections
      // should therefore hold at most one open connection afterward.
      for ( int i = 0; i < maxConns; i++) 
      {
        Iconnection conn = getConnection(poolName);
        releaseConnection(conn);
      }
    }
    catch (IConnCacheException e) {
      res.actual = TEST_FAIL;
      //propagate the error through with error text
      res.comments = "Unexepected exception from connection manager: " +
        e.IerrorMessage;
      res.error = new JtsException(new Exception());
      return res;
    }

    int open = cacheUnderTest.IgetOpenConnections();
    if (open > 1) 
    {
      res.actual = TEST_FAIL;
      res.comments = "Expected only one connection to be open in the cache " +
        "and found " + cacheUnderTest.IgetOpenConnections();
      res.error = new JtsException(new Exception());
    }
    else 
    {
      res.actual = TEST_SUCCESS;
    }

    return res;
  }


  /*************************************************
   * method scavengeTest
   * Tests to ensure that the scavening rate works as expected
   *************************************************/
  public Result scavengeTest() throws JtsException 
  {
    System.out.println( "\nEntereing ScavengeTest" ); 
    Result res = new Result();
    res.baseline = TEST_SUCCESS;
    Iconnection connection = null;
    Vector scavenged = new Vector();
    int idleTimeoutForScavengeTest = 500;

    //save the scavenge rate
    double scavengeRate = cacheUnderTest.IgetScavengeRate();
    //idleTimeoutForScavengeTest stands in for the scavengeTimeoutValue

    //save the current idle timeout
    long savedIdleTimeout = cacheUnderTest.IgetIdleTimeOut();

    //set short idle timeout so that connections are freed up as the scavenging
    //process attempts to closes at least (maxConnections * scavengeRate)
    //connections.
    cacheUnderTest.IsetIdleTimeOut(idleTimeoutForScavengeTest);

    try 
    {
      //number of connections the scavenge rate should free up
      Double numConnsToBeScavenging = 
        new Double(cacheUnderTest.IgetMaxConnections() * scavengeRate);
      
      //acquire the maximum connections
      Vector connections = new Vector(cacheUnderTest.IgetMaxConnections());

      System.out.println( "acquiring..." + cacheUnderTest.IgetMaxConnections() ); 
      for (int i = 0; i < cacheUnderTest.IgetMaxConnections(); i++) 
      {
        connections.addElement(getConnection(REPOS_POOL));
      }

      System.out.println( "releasing..." ); 
      //release connection so the cache can scavenge
      releaseConnections( connections );

      System.out.println( "acquiring 2..." + numConnsToBeScavenging.intValue() ); 
      //acquire number of minimum available connections for the sweeper to try
      //and free up
      for (int j = 0; j < numConnsToBeScavenging.intValue(); j++) 
      {
        scavenged.addElement(getConnection(WIP_POOL));//not repos pool
      }
      //should have scavenged at least as many connections as allowed by the
      //scavenge rate
      System.out.println( "scavenging..." + numConnsToBeScavenging.intValue()); 
      // One more request beyond the scavenged amount must throw. Success here means the scavenger
      // freed more than the rate allows.
      try 
      {
        //should fail as,if scavenging succeeded, there are no available
        //connections left.
        connection = getConnection(WIP_POOL);//not repos pool
        releaseConnection(connection);
        res.actual = TEST_FAIL;
        res.comments = "Expected getConnection call to fail based on " +
          "maximum scavenge rate of " + scavengeRate;
        res.error = new JtsException(new Exception());
      }
      catch (IConnCacheException e) 
      {
        res.actual = TEST_SUCCESS;
      }
    }
    catch (IConnCacheException e) 
    {
      res.actual = TEST_FAIL;
      res.comments = "Expected getConnection call to fail based on " +
                     "maximum scavenge rate of " + scavengeRate;
      res.error = new JtsException(new Exception());
    }
    finally 
    {
      //clean up
      releaseConnections( scavenged );
      //set the idle timeout back to what it was
      cacheUnderTest.IsetIdleTimeOut(savedIdleTimeout);
    }
    System.out.println( "Exiting ScavengeTest\n" ); 
    return res;
  } //end scavengeTest()

  /*************************************************
   * method scavengePoolTest
   * Tests to ensure that the scavening of the pool works
   * as expected to guarantee the  minimum number of connections
   * on the pool..
   *************************************************/
  public Result scavengePoolTest(String poolName) throws JtsException 
  {
    Result res = new Result();
    Iconnection connection = null;
    Vector connections;
    Vector scavenged = new Vector();
    int idleTimeoutForScavengeTest = 500;
    int savedMinConnsOnPool = 0;

    //save the scavenge rate
    double scavengeRate = cacheUnderTest.IgetScavengeRate();
    //idleTimeoutForScavengeTest stands in for the scavengeTimeoutValue

    //save the current idle timeout
    long savedIdleTimeout = cacheUnderTest.IgetIdleTimeOut();

    //set short idle timeout so that connections are freed up as the scavenging
    //process attempts to closes at least (maxConnections * scavengeRate)
    //connections.
    cacheUnderTest.IsetIdleTimeOut(idleTimeoutForScavengeTest);

    try 
    {
      //get num conns in cache * the scavenge rate.
      //this is the number of connections that we expect to be freed up
      Double numConnsToBeScavenging = 
        new Double(cacheUnderTest.IgetMaxConnections() * scavengeRate);
      //acquire the maximum connections
      connections = new Vector(cacheUnderTest.IgetMaxConnections());

      for (int i = 0; i < cacheUnderTest.IgetMaxConnections(); i++) 
      {
        connections.addElement(getConnection(poolName));
      }
      //the minimum number of connections on the pool is equal to the number of open
      //connections for the requested pool.
      savedMinConnsOnPool = cacheUnderTest.IgetMinConnsOnPool(poolName);
      cacheUnderTest.IsetMinConnsOnPool(poolName, connections.size());
      //return all the open connections
      releaseConnections( connections );
      //we should now have MAX_CONNS available connections.
      //set the minimum number of pool managed connections to the current number
      //of open connections and ensure we can't close any of them (tested with
      //the sweeper)
      //whatever we do here, expecting success, so make sure the CURRENT
      //connection is dropped by the sweeper.
      //e.g. Repository connections will be freed and TRANS pruned.
      String newPool = null;
      // The next pool in the rotation REPOS to TRAN to WIP to REPOS is used, so the request always
      // targets a pool other than poolName. It must fail because all connections are held back for
      // poolName.
      if (poolName.equals(REPOS_POOL)) 
      {
        newPool = TRAN_POOL;
      }
      else if (poolName.equals(TRAN_POOL)) 
      {
        newPool = WIP_POOL;
      }
      else if (poolName.equals(WIP_POOL)) 
      {
        newPool = REPOS_POOL;
      }

      try 
      {
        //get new connection from another pool
        getConnection(newPool); 

        //should fail as,if scavenging succeeded, there are no available
        //connections left.
        res.actual = TEST_FAIL;
        res.comments = "Expected getConnection call to fail based on " +
          "minimum pool size";
        res.error = new JtsException(new Exception());
        //restore the minimum for the pool that was just requested
        cacheUnderTest.IsetMinConnsOnPool(poolName, savedMinConnsOnPool);
        //set the idle timeout back to what it was
        cacheUnderTest.IsetIdleTimeOut(savedIdleTimeout);
        return res;
      }
      catch (IConnCacheException e) 
      {
        //everything is OK.  ignore the exception
      }
    }
    catch (IConnCacheException e) 
    {
      //something else has gone awry...propagate the error through
      res.actual = TEST_FAIL;
      res.comments = "Unexpected error from connection cache: " +
        e.IerrorMessage;
      res.error = new JtsException(new Exception());
      try 
      {
        //restore the minimum for the pool that was just requested
        cacheUnderTest.IsetMinConnsOnPool(poolName, savedMinConnsOnPool);
        //set the idle timeout back to what it was
        cacheUnderTest.IsetIdleTimeOut(savedIdleTimeout);
      }
      catch (IConnCacheException ex) 
      {
        //gracefully ignore this
      }
      return res;
    }
    //everything is OK, set the success result and clean up
    res.actual = TEST_SUCCESS;
    try 
    {
      //restore the minimum for the pool that was just requested
      cacheUnderTest.IsetMinConnsOnPool(poolName, savedMinConnsOnPool);
      //set the idle timeout back to what it was
      cacheUnderTest.IsetIdleTimeOut(savedIdleTimeout);
    }
    catch (IConnCacheException e) 
    {
      //something has gone amiss...ignore this one
    }
    return res;
  } //end scavengePoolTest()


  /**
  * openConnectionsTest
  * Determines whether the cache can open the maximum configured
  * number of connections on the requested pool.
  *
  * @param sPool java.lang.String
  * @return Result
  */
  public Result openConnectionsTest(String sPool) 
  {
    int maxConns = cacheUnderTest.IgetMaxConnections();
    return maxConnsOnConnPool(sPool, maxConns);
  }

  /*****************************************
   * method maxConnsOnConnPool
   * Opens the given number of connections on the 
   * connection pool
   ****************************************/
  private Result maxConnsOnConnPool(String pool, int maxConns) 
  {
    Result res = new Result();
    Iconnection[] connections = new Iconnection[maxConns];
  
    try 
    {
      for (int i = 0; i < maxConns; i++) 
      {
        connections[i] = getConnection(pool);
      }

      if (connections.length != maxConns) 
      {
        for (int j = 0; j < connections.length; j++) 
        {
          releaseConnection(connections[j]);
        }
        res.actual = TEST_FAIL;
        res.comments = "Expected to open " + maxConns + " connections " +
          "on pool " + pool + ".  Only able to open " + connections.length + 
            " connections.";
        res.error = new JtsException(new Exception());
        return res;
      }
    }
    catch (IConnCacheException e) 
    {
      res.actual = TEST_FAIL;
      res.comments = "The following exception was returned from the server: "+
        e.IerrorMessage;
      Exception ex = new Exception();
      res.error = new JtsException(ex);
      return res;
    }

    //clean up connection pool
    for (int j = 0; j < connections.length; j++) 
    {
      releaseConnection(connections[j]);
    }

    res.actual = TEST_SUCCESS;
    return res;
  }

  /****************************************************
   * CreateInstance (4 parms)
   ****************************************************/
  public void CreateInstance (String sFile, String sKey, Script sScript, Hashtable htAttr) 
  {
    // Construction errors go to Testsystem.ErrorHandler instead of propagating to the caller.
    try 
    {
      ConnMgrTest theInstance = new ConnMgrTest (sFile, sKey, (ConnMgrScript)sScript, htAttr);
    }
    catch (Exception e) 
    {
      Testsystem.ErrorHandler(e);
    }
  }

  /**************************************
   * CreateInstance (3 parms) * 
   ************************************/
  public void CreateInstance(String sKey, Script sScript, Hashtable htAttr)
  {
    try
    {
      ConnMgrTest theInstance = new ConnMgrTest(sKey, (ConnMgrScript)sScript,           htAttr);
    }
    catch (Exception e) 
    {
      Testsystem.ErrorHandler(e);
    }
  }
  
  /****************************************
   * method getConnection
   * Gets a connection from the cache and records it as open
   ****************************************/
   private Iconnection getConnection(String pool) throws IConnCacheException
   {
     //always uses the cache on this object
     Iconnection conn = ((IconnectionCacheOperations)cacheUnderTest).IgetConnection(pool);
     // Every connection taken through this object is recorded so leftovers can be released after
     // the test. Exerciser threads call this on the controller, so all their connections land in
     // the controller's Vector.
     openConnections.addElement(conn);
     return conn;
   }

   /****************************************
    * method releaseConnection
    * Puts connection back in cache
    ****************************************/
   private void releaseConnection(Iconnection conn)
   {
     ((IconnectionOperations)conn).Irelease();
     // Irelease() runs before removeElement(), which removes only the first matching entry.
     openConnections.removeElement(conn);
   }

   /**
    * Cleanup all open connections at the end of a test. This is called from
    * Test(), MultiTest() and finalize().
    * Calls release for each entry in the local Vector of opened connections.
    */
   private void cleanUpOpenConnections() 
   {
      //iterate over a copy since releaseConnection removes from the vector
      Enumeration e = ((Vector)openConnections.clone()).elements();
      while (e.hasMoreElements()) 
      {
        releaseConnection((Iconnection)e.nextElement());
      }
   }


  /**********************************************
   * method incThreadCount
   **********************************************/
  private synchronized void incThreadCount()
  {
    numActiveThreads++;
  }


  /**********************************************
   * method decThreadCount
   * Notifies the waiting controller thread when
   * threadcount hits 0
   **********************************************/
  private synchronized void decThreadCount()
  {
    numActiveThreads--;

    //wake up controller thread
    if( numActiveThreads == 0 )
      controllerObj.notify();
  }


  /**********************************************
   * method getThreadCount
   **********************************************/
  private synchronized int getThreadCount()
  {
    return numActiveThreads;
  }
  
  
  /*********************************************
   * method threadSync
   ********************************************/
  private synchronized void threadSync() throws InterruptedException
  {
    int numSynced = 0;
    if( numSynced == numTestThreads )
      notifyAll();
    else
    {
      numSynced++;
      wait();
    }
  }
  
  
  /*******************************************
   * method killYourself
   * Returns true when we should kill run()
   ******************************************/
  public synchronized boolean killYourself()
  {
    return killYourself;
  }



  /*********************************************
   * Method Finalize
   * Ensures we cleanup open connections
   ********************************************/
  public final void finalize() 
  {
    //cleanup any connections
    cleanUpOpenConnections();
  }



  /*********************************************
   * class Latch
   * Once released, stays open for all
   * later acquirers (boolean signal)
   *****************************************/ 
  class Latch
  {
    boolean m_StartSignal;

    Latch( )
    {
      m_StartSignal = false;
    }


    /*****************************************
     * Latch.acquire
     *****************************************/
    void acquire()
    {
      synchronized( this )
      {
        try
        {
          if( !m_StartSignal )
            wait();
        }
        catch( InterruptedException iex )
        {
          System.out.println( "Latch.acquire() interruped..." );
        }
      }
    }

    /****************************************
     * Latch.release
     ***************************************/
    void release()
    {
      synchronized( this )
      {
        m_StartSignal = true;
        notifyAll();
      }
    }
  }

  /**
   * A countdown gate. acquire() waits only while the counter is non-zero, and release() decrements
   * it and wakes all waiters when it reaches exactly 0. As in Latch, an interrupt ends acquire()
   * early.
   */
  class CountdownLatch
  {
    int m_Counter;

    CountdownLatch( int counter )
    {
      m_Counter = counter;
    }

    /*************************************
     * CountdownLatch.acquire
     ************************************/
    void acquire()
    {
      synchronized( this )
      {
        try
        {
          if( m_Counter != 0 )
            wait();
        }
        catch( InterruptedException iex )
        {
          System.out.println("CountdownLatch.acquire() interruped...");
        }
      }
    }


    /********************************************
     * CountdownLatch.release
     ********************************************/
    void release()
    {
      synchronized( this )
      {
        // Only the step onto exactly 0 wakes the waiters. Later releases take the counter below 0
        // without notifying.
        if( --m_Counter == 0 )
          this.notifyAll();
      }
    }
  }



  /**************************************************
   * method getThreadsExitLatch
   *************************************************/
  private CountdownLatch getThreadsExitLatch()
  {
    return m_ThreadsExitLatch;
  }

  /*************************************************
   * method getThreadsEnterLatch
   *********************************************/
  private CountdownLatch getThreadsEnterLatch()
  {
    return m_ThreadsEnterLatch;
  }


  /***************************************
   * method getThreadsStartLatch
   *************************************/ 
  private Latch getThreadsStartLatch()
  {
    return m_ThreadsStartLatch;
  }


} //end ConnMgrTest
