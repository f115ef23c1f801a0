package PrineVel.BenchAccessClient;

import PrineVel.BenchMark.BenchCoordinator;
import PrineVel.BenchMark.BenchParticipant;
import PrineVel.BenchMark.BenchmarkUtil;
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxConfig;
import PrineVel.CxConfigException;
import PrineVel.CxConstant;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.AccessBenchmarkInitFailedException;
import PrineVel.Exceptions.AccessBenchmarkRuntimeException;
import PrineVel.Exceptions.BenchMarkInitFailedException;
import PrineVel.Exceptions.BenchMarkSyncFailedException;
import PrineVel.Exceptions.BenchmarkRuntimeException;
import PrineVel.Exceptions.BenchmarkShutdownException;
import PrineVel.Exceptions.BenchmarkUnsyncFailedException;
import PrineVel.SystemManagement.SystemManagementUtil;

import SydeFen.IAccessEngine;
import SydeFen.IAccessEngineHelper;
import SydeFen.ICxAccessError;
import SydeFen.IInterchangeAccessSession;

import PrideTia.BMBOProperty;
import PrideTia.BMComponent;
import PrideTia.BenchProperty;
import PrideTia.IBenchCoordinator;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.IReposBenchmark;
import PrideTia.IReposBenchmarkOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;

import Server.RepositoryServices.ReposBenchMark;

import com.valredor.DataHandlers.DataHandler;

import java.io.FileReader;
import java.io.LineNumberReader;
import java.util.Hashtable;

/**
 *
 * BenchAccessManager manages the execution of the Access benchmark.
 * This class is used by both the response time and throughput benchmarks.
 *
*/

public class BenchAccessManager implements BenchParticipant
{
    private static final String	copyright = "\n\n" +
    "Licensed Materials - Property of ExampleCo\n" +
    "5724-C10, 5724-E30, 5724-D17\n" +
    "(C) Copyright ExampleCo Corporation 1997, 2003. All Rights Reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
    "restricted by GSA ADP Schedule Contract with ExampleCo Corp.\n\n";

    protected IReposBenchmark benchConfigObj = null;       // reference to the view interface of the benchmark config. object
    protected String benchmarkName = null;
    protected String serverName = null;
    protected BMBOProperty[] busObjList = null; //array of propertyMap
    protected Hashtable threadsList = null;  //list of thread objects  <String, Object>
    protected double[] samplesList = null;
    protected IBenchCoordinator theCoordinator = null;
    protected String fileSeparator = null;
    protected String homeDirectory = null;
    protected String iorFilename = null;
    public static String ICS_IOR_FILENAME = "InterchangeServer.ior";
    protected IInterchangeAccessSession[] sessionPool = null;
    protected static int numberOfSessions = 0;
    protected IEngine theEngine = null;
    protected Thread managersTimerThread = null;
    protected String userId = null;
    protected String passwd = null;
    protected int globalTraceLevel = 0;

    protected int numberOfThreads;
    protected int benchTimeInMinutes;
    protected int benchMinutesTillSteadyState;
    protected int numSamples;
    protected int traceLevel = 0;
    protected String inputDatafile = null;
    protected String benchmarkType = null;
    /**
     * unsyncCount and syncThreadsCount are static and never reset, so a second manager in the same
     * process starts from the first one's counts.
     */
    private static int sessionThreadCount = 0;
    private boolean shutdownStarted = false;
    private static int unsyncCount = 0;
    private static int syncThreadsCount = 0;
    protected String configFilename = null;
    private BenchAccessConfig clientConfigInfo;

    protected String DEFAULT_CONFIG_FILE = "InterchangeSystem.cfg";
    protected String DEFAULT_MSG_FILENAME = CxConstant.GENERIC_CW_MESSAGE_FILE;

    private String CONFIG_FILE_SECTION = "ACCESSBENCHMARK";
    private static int nSession = 0;

    //Constructor
    public BenchAccessManager(String[] commandLineArgs) throws BenchMarkInitFailedException, BenchmarkRuntimeException
    {
        try {
            // Any Throwable from parsing, including one from a too-short argument, is wrapped as
            // an init failure.
            clientConfigInfo = readCommandLineArgs(commandLineArgs);
        } catch (Throwable t) {
            throw new BenchMarkInitFailedException(t.toString());
        }

        serverName = clientConfigInfo.getServerName();
        benchmarkName = clientConfigInfo.getBenchmarkName();
        userId = clientConfigInfo.getUserId();
        passwd = clientConfigInfo.getPassword();

        // Read Interchange System config file
        init(clientConfigInfo.getConfigFilename());

        CxContext.log.logMsg(CxContext.msgs.generateMsg(80212, 5,
        								    benchmarkName,
        								    configFilename));
    }

    /* Constructor: Start the BenchAccessManager using ICS_name, config file name,
     * Interchange Server's user name/password
     */
    public BenchAccessManager(String interchangeServerName, String benchmarkName,
        	                  String configFile, String userid, String password)
	                          throws BenchMarkInitFailedException, BenchmarkRuntimeException
    {
        this.serverName    = interchangeServerName;
        this.benchmarkName = benchmarkName;
        this.userId      = userid;
        this.passwd    = password;
        this.configFilename  = configFile;
        this.clientConfigInfo = new BenchAccessConfig();

        init(configFile);

        printTrace(new StringBuffer().
        				append("Created new BenchAccessManager Class ").
        				append(" for benchmark ").append(this.benchmarkName).
        				append(" using config file : ").append(configFilename).
        				toString());
    }

   /*
    * init() does the initialization for the benchmark.
    * It connects to the Interchange Server, reads the properties of the
    * benchmark and all the components, and connects to the access engine in
    * each session.
    *
    * @throws BenchmarkInitFailedException if unable to access benchmarks
    *
    * @see BenchAccessManager#BenchAccessManager
    *
    */
    protected void init(String configFile) throws BenchMarkInitFailedException, BenchmarkRuntimeException
    {
        fileSeparator = System.getProperty("file.separator");
        homeDirectory = System.getProperty("user.home");

        configFilename = null;
        // A relative config file, including a value given with -c, is resolved under the user's home
        // directory. For example, "my.cfg" becomes <home>/my.cfg; an absolute path is used as given.
        if( configFile == null ) {
             configFilename = new StringBuffer().append(homeDirectory).
			                                 append(fileSeparator).
			                                 append(DEFAULT_CONFIG_FILE).
			                                 toString();
        } else if (new java.io.File(configFile).isAbsolute()) {
			configFilename = configFile;
        } else {
			configFilename = new StringBuffer().append(homeDirectory).
			                                 append(fileSeparator).
			                                 append(configFile).
			                                 toString();
        }

        String msgFileName = new StringBuffer().append(homeDirectory).
        								  append(fileSeparator).
        								  append(DEFAULT_MSG_FILENAME).
        								  toString();

        CxConfig myConfigObject = null;
        try {
           CxContext.setGlobalMessaging(msgFileName, "");
           myConfigObject = CxContext.setGlobalConfig(configFilename,
           								  CxContext.getInfrastructureVersion());

		  //Initialize logging and tracing for benchmarks.
           CxContext.setGlobalLogging(new StringBuffer().append(homeDirectory).
           										 append(fileSeparator).
           										 append("STDOUT").
           										 toString(), false);
           CxContext.setGlobalTracing();

        } catch(CxConfigException cxe) {
           throw new AccessBenchmarkInitFailedException(cxe.getExceptionObject());
        }
        // If either the user id or the password is missing, both are replaced by built-in
        // defaults.
        if (userId == null || passwd == null) {
            userId = "admin";
            passwd = "null";
        }

        // Logging is redirected from the config before the remaining steps, so their messages
        // reach the configured log.
        setupLoggingAndTracing(myConfigObject);
        // The engine connection must come first. setupBenchmarkProperties and findCoordinator call
        // theEngine, and setupAccessConnection uses the ORB created there.
        setupEngineConnection();
        // A data handler or mime type that cannot be created aborts init here, before any access
        // sessions are opened.
        setupServerCallFormats();
        // This sets traceLevel, numberOfThreads, numSamples and benchmarkType. Until then
        // traceLevel is 0 and every trace guard is false. spawnBenchmarkThread below depends on
        // numberOfThreads.
        setupBenchmarkProperties();

        setupAccessConnection();

        /*
        * Create the access worker threads.
        */

        spawnBenchmarkThread();

        /*
        * Start the sampling thread (no-op for the access benchmark).
        */
        spawnSamplingThread();

        /*
        * Make a connection to the BenchCoordinator in the Interchange
        * Server
        */

        findCoordinator();
    }

   /**
    *
    * runBenchmark() is used to start the benchmark. It calls
    * syncWithWorkerThreads, which synchronizes with the worker threads
    * and then with the benchmark coordinator.
    *
    * @throws BenchMarkSyncFailedException if unable to sync with benchmark coordinator
    *
    */
    public void runBenchmark() throws BenchmarkRuntimeException,
	                                 BenchmarkShutdownException,
		                             BenchMarkSyncFailedException
    {
         // synchronize with the benchmark coordinator, which will
         // resume the access threads
        syncWithWorkerThreads();
    }

   /**
    *
    * setupLoggingAndTracing() sets up logging and tracing from the configuration.
    * If no log file is configured, STDOUT is used.
    * @throws AccessBenchmarkInitFailedException if the configuration cannot be read
    *
    */

    protected void setupLoggingAndTracing(CxConfig myConfigObject)
	        throws AccessBenchmarkInitFailedException {

        try {

		    String logFilename = null;
		    try {
        	   logFilename = myConfigObject.getAttrValue("LOGGING",
			                                          "LogFile");
        	} catch(Exception e) {
        	   logFilename = null;
        	}

        	// A missing or unreadable LogFile attribute falls back to STDOUT. The value is written
        	// back into the config so the later reads of the same attribute see it.
        	if (logFilename == null) {
        	   logFilename = "STDOUT";
        	}
		    myConfigObject.setAttrValue("LOGGING", "LogFile",
			                          logFilename);

		    String traceFilename = null;
		    try {
               traceFilename = myConfigObject.getAttrValue("TRACING",
				                                            "TraceFileName");
        	} catch(Exception e) {
        	   traceFilename = null;
        	}

        	if (traceFilename == null) {
               traceFilename = new StringBuffer().append(homeDirectory).
        								  append(fileSeparator).
        								  append("AccessBenchmark.log").
        								  toString();
        	}

		   /*  Set config, logging and tracing. */
           CxContext.setGlobalLogging(myConfigObject.getAttrValue("LOGGING",
								                                  "LogFile"),
								                     false);
           CxContext.log.resetLogFile(myConfigObject.getAttrValue("LOGGING",
								                                  "LogFile"),
								                     false);
		   CxContext.setGlobalTracing("TRACING");

        } catch (CxConfigException cxe) {
                throw new AccessBenchmarkInitFailedException(cxe.getExceptionObject());
        }
    }


   /**
    *
    * setupEngineConnection() initializes the ORB and binds to the engine
    * by server name. At the end of connection we have the bind handle for the engine.
    *
    * @throws AccessBenchmarkInitFailedException if unable to connect to engine
    * @see BenchAccessManager#init
    *
    */
    protected void setupEngineConnection() throws AccessBenchmarkInitFailedException
    {
        // The server name and the IOR file name are joined with no separator. Server "ICS1" gives
        // <home>/ICS1InterchangeServer.ior, the same path setupAccessConnection reads.
        iorFilename = new StringBuffer().append(System.getProperty("user.home")).
					                 append(System.getProperty("file.separator")).
					                 append(serverName).
					                 append(ICS_IOR_FILENAME).
					                 toString();

        // The ORB must exist before cxBind below and before getOrb in setupAccessConnection.
        CxCorbaConfig.setOrb(null, (String[])null);

        if (traceLevel > 4) {
            printTrace("Orb options : " + "vbroker.orb.enableNullString=true ");
        }
        try {
            theEngine =  (IEngine)CxCorbaConfig.cxBind(serverName,
            		                                PrideTia.IEngineHelper.class);
        }
        catch(org.omg.CORBA.SystemException se) {
           // Only CORBA system exceptions are converted into an init failure here.
           CxExceptionObject exObj = CxContext.msgs.generateMsg(45135, 7,
	                                                 serverName,
	                                                 se.getMessage(),
	                                                 benchmarkName);

           throw new AccessBenchmarkInitFailedException(exObj);
        }

        if(traceLevel > 2) {
            printTrace(new StringBuffer().append("Connected to Engine : ").
           		                          append(serverName).
           		                          toString());
        }
    }

   /**
    *
    * setupAccessConnection() connects to a Access server in each session.
    *  It gets a reference to the Access server from its IOR file, leverages
    *  CORBA to do the narrowing, and log into the Access server
    *
    * @throws AccessBenchmarkInitFailedException if unable to connect to access server
    * @see BenchAccessManager#init
    *
    */
    protected void setupAccessConnection() throws AccessBenchmarkInitFailedException
    {
        /*
         * Find and open the file containing the IOR of this Access server:
         * {homedirectory}{serverName}InterchangeServer.ior
        */
        String fileToRead = new StringBuffer().append(System.getProperty("user.home")).
        									   append(System.getProperty("file.separator")).
        									   append(serverName).
        									   append(ICS_IOR_FILENAME).
        									   toString();

        if(traceLevel > 3) {
            printTrace(new StringBuffer().append(" Contacting Access Engine : ").
            							  append(fileToRead).
            							  toString());
        }
        IAccessEngine accessEngine = null;
        try {
           LineNumberReader input = new LineNumberReader(new FileReader(fileToRead));

           // Only the first line of the file is used, as the stringified object reference.
           org.omg.CORBA.Object object = CxCorbaConfig.getOrb().string_to_object(input.readLine());

           accessEngine = IAccessEngineHelper.narrow(object);
        } catch(java.io.IOException ie) {
           CxExceptionObject ex4 = CxContext.msgs.generateMsg(45139, 7,
			                                             serverName,
			                                             benchmarkName);

           throw new AccessBenchmarkInitFailedException(ex4);
        }
        // Found the Access Server, is it turned on?

        if (accessEngine == null) {
           // A null reference after narrowing fails init with its own message, separate from the
           // unreadable-file case above.
           CxExceptionObject cxObj = CxContext.msgs.generateMsg(45141, 7,
			                                             serverName,
			                                             benchmarkName);
           throw new AccessBenchmarkInitFailedException(cxObj);
        }
        if (traceLevel > 3) {
            printTrace("Connected to Access Engine ");
        }
        // Create Access session, IDL interface on Access process
        IInterchangeAccessSession accessSession = null;

        // Create the pool of access sessions
        numberOfSessions = clientConfigInfo.getAccessSessionCount();
        // A count of 0 is raised to 1, so a zero count still yields one session for
        // getCurrentSession.
        if(numberOfSessions == 0)
    	 numberOfSessions = 1;

        // The pool is allocated only when absent. numberOfSessions is static and shared across
        // managers.
        if(sessionPool == null) {
    	 sessionPool = new IInterchangeAccessSession[numberOfSessions];
        }
        // Every session logs in with the same user id and password. The first failure aborts init,
        // and sessions already obtained stay in the pool.
        for (int p = 0; p<numberOfSessions; p++) {
           try {
              accessSession = accessEngine.IgetInterchangeAccessSession(userId, passwd);
              sessionPool[p] = accessSession;
           }
           catch(ICxAccessError icxe) {
              CxExceptionObject excpObj = CxContext.msgs.generateMsg(45142, 7,
	    	                                              serverName, benchmarkName,
	    	                                              icxe.IerrorMessage);

	          throw new AccessBenchmarkInitFailedException(excpObj);
           }
       }

       if(traceLevel > 3) {
            printTrace(new StringBuffer().append("Created ").append(numberOfSessions).
            					   append(" access connections ").toString());
       }
    }

   /**
    *
    * setupBenchmarkProperties() gets all the properties from the engine for this benchmark.
    * Global properties are recorded in a data members and all others are passed on to helper
    * methods.
    *
    * @throws AccessBenchmarkInitFailedException if unable to get the benchmark properties from the engine
    *
    * @see BenchAccessManager#init
    *
    */
    protected void setupBenchmarkProperties() throws AccessBenchmarkInitFailedException
    {
        if (traceLevel > 3) {
           printTrace(new StringBuffer().append("Getting repository properties for benchmark : ").
           								 append(benchmarkName).
           								 toString());
        }

        try {
          IReposSession aRepositorySession = ((IEngineOperations)theEngine).IgetRepositorySession(userId, passwd);

          benchConfigObj = ((IReposSessionOperations) aRepositorySession).IgetBenchmark();

          int status = ((IReposBenchmarkOperations)benchConfigObj).IgetStatus(benchmarkName);

           if (traceLevel > 4) {
              printTrace(new StringBuffer().append("Benchmark status : ").
              								append(status).
              								toString());
           }
          // status 2: benchmark is already running
          if (status == 2) {
             // An already running benchmark ends the whole process with exit code 0 instead of
             // throwing, so the constructor's caller never regains control.
             CxExceptionObject ex1 = CxContext.msgs.generateMsg(45137, 7, benchmarkName );
             CxContext.log.logMsg( ex1 );
             System.exit(0);
          }

          int type  = ((IReposBenchmarkOperations)benchConfigObj).IgetType(benchmarkName);
           if (traceLevel > 4) {
              printTrace(new StringBuffer().append("Benchmark Idl type : ").append(type).toString());
           }
          benchmarkType = BenchmarkUtil.convertIdlBenchmarkTypeToString(type);
           if (traceLevel > 4) {
              printTrace(new StringBuffer().append(" Benchmark Type : ").
				           append(benchmarkType).
				           toString());
           }

           // Only the two access benchmark types are accepted. A null or any other type aborts
           // init.
           if ( benchmarkType==null  ||
				(!benchmarkType.equalsIgnoreCase("AccessResponseTimeBenchMark") &&
				 !benchmarkType.equalsIgnoreCase("AccessThroughputBenchMark")) ) {
                 CxExceptionObject ex5 = CxContext.msgs.generateMsg(45138, 7,
					                                                benchmarkName,
					                                                "benchmarkType");
                 throw new AccessBenchmarkInitFailedException(ex5);
           }

           BenchProperty[] benchmarkGlobalProperties = ((IReposBenchmarkOperations)benchConfigObj).IgetGlobalProperty(benchmarkName);
           setGlobalProperties(benchmarkGlobalProperties);

           BMComponent[] componentsList = ((IReposBenchmarkOperations)benchConfigObj).IgetAllComponents(benchmarkName);

           // Only a component named BenchAccessClient, in any case, supplies properties. If none
           // exists, numberOfThreads stays 0 and inputDatafile stays null.
           for (int i=0; i<componentsList.length; i++) {
             // Only the BenchAccessClient component's properties are used.
             if (componentsList[i].name.equalsIgnoreCase("BenchAccessClient")) {
                 BenchProperty[] componentPropertiesList =
                      ((IReposBenchmarkOperations)benchConfigObj).IgetComponentProperty(
   					           benchmarkName,
   					           componentsList[i].name,
   					           4 );

                 extractComponentProperties(componentsList[i].name, componentPropertiesList );
             }
           }
           busObjList = ((IReposBenchmarkOperations)benchConfigObj).IgetAllBO(benchmarkName);
        } catch(ICxServerError icErr) {
           CxExceptionObject e1 = CxContext.msgs.generateMsg(45136, 7,
	                                             serverName,
	                                             benchmarkName,
	                                             icErr.IerrorMessage + icErr.IerrorNumber);

	       throw new AccessBenchmarkInitFailedException(e1);
        } catch(ICwServerException icwe) {
           CxExceptionObject e2 = CxContext.msgs.generateMsg(45136, 7,
	                                             serverName,
	                                             benchmarkName,
	                                             icwe.IerrorMessage + icwe.IerrorNumber);
           throw new AccessBenchmarkInitFailedException(e2);
        }
    }


   /**
    *
    * setGlobalProperties() is a helper method which stores engine-wide properties as data
    * members, matching each property by name.
    *
    * @param props array of engine-wide properties
    *
    * @see BenchAccessManager#setupBenchmarkProperties
    *
    */
    protected void setGlobalProperties(BenchProperty[] props)
   		throws AccessBenchmarkInitFailedException
    {
    	String propName = null;
    	String propValue = null;

	    if (traceLevel > 3) {
	        printTrace("Setting benchmark global properties ");
   	   	}
   	   	try {
	    	for (int i=0; i<props.length; i++) {
	    		propName = props[i].propertyName;
	    		propValue = props[i].value;
	    		if (traceLevel > 4) {
		    		printTrace(new StringBuffer().append(" Property Name : ").
		    						  append(props[i].propertyName).
		    						  toString());
		    		printTrace(new StringBuffer().append("PropertyValue : ").
		    						  append(props[i].value).
		    						  toString());
	    		}

	        	 // Names match case-insensitively. Unknown names are ignored, and a repeated name
	        	 // overrides the earlier value.
	        	 if (propName.equalsIgnoreCase("BenchTimeInMinutes")) {
	            	 // A non-numeric value throws NumberFormatException. It is not caught here and
	            	 // propagates out of init as an unchecked exception.
	            	 benchTimeInMinutes = Integer.parseInt(propValue);
	         	}  else if (propName.equalsIgnoreCase("BenchMinutesTillSteadyState")) {
	            	 benchMinutesTillSteadyState = Integer.parseInt(propValue);
	         	}
	         	else if (propName.equalsIgnoreCase("NumSamples")) {
	            	 numSamples = Integer.parseInt(propValue);
	         	}  else if (propName.equalsIgnoreCase("BenchTraceLevel")) {
	            	 traceLevel = Integer.parseInt(propValue);
    		 	}
			}
		} catch(NullPointerException npe) {
            //Throw exception if any of the required fields are null
		    CxExceptionObject ex2 = CxContext.msgs.generateMsg(45138, 7,
					                                           benchmarkName,
					                                           propName);
		    // A null array or a null property name lands here. The message carries the last name
		    // read, which can itself be null.
		    throw new AccessBenchmarkInitFailedException(ex2);
		}
    }


   /**
    *  extractComponentProperties() reads the component properties supplied
    *  by the engine and stores the input file and thread count in data members.
    *
    * @param componentProperties list of the properties of a component.
    *
    * @see BenchAccessManager#setupBenchmarkProperties
    *
    */
    protected void extractComponentProperties(String componentName,
	                                          BenchProperty[] componentProperties )
    	 throws AccessBenchmarkInitFailedException
    {
        if (traceLevel > 3) {
           printTrace(new StringBuffer().append("Extracting component properties for ").
           								 append(componentName).
           								 toString());
        }
        for (int i=0; i<componentProperties.length; i++)
        {
           String propName = componentProperties[i].propertyName;
           String propValue = componentProperties[i].value;
           if (traceLevel > 4) {
              printTrace(new StringBuffer().append("Property Name : ").
              								append(componentProperties[i].propertyName).
              								toString());
              printTrace(new StringBuffer().append("Property Value : ").
              								append(componentProperties[i].value).
              								toString());
           }
           if (propName.equalsIgnoreCase("BenchInputFile")) {
              inputDatafile = propValue;
           }
           else if (propName.equalsIgnoreCase("NumThreads")) {
               try {
               	    // A non-numeric NumThreads falls back to one thread instead of failing.
               	    numberOfThreads = Integer.parseInt(propValue);
               } catch(NumberFormatException nfe) {
               	    numberOfThreads = 1;
               }
           }
       }
    }

   /**
    *  main() creates the benchmark manager from the command line arguments
    *  and runs the benchmark.
    *
    * @param args[] array of command line arguments.
    *
    */
    public static void main(String args[])
    {
        String myBenchmarkName = null;
        String interchangeServerName = null;
        String userid = null;
        String password = null;
        String configFilename = null;

    	// Empty arguments print usage and exit with code 0. Anything else goes to the constructor,
    	// where unrecognized options are ignored.
    	if(args.length ==  0)
    	{
    	  System.out.println("No benchmark name or InterchangeServer name specified ");
		  usage();
		  System.exit(0);
	   	}

        try {
           BenchAccessManager theClientManager = new BenchAccessManager(args);

           theClientManager.runBenchmark();

        } catch(BenchMarkInitFailedException afe) {
           // Init failures are only logged, and main then returns without an explicit exit code.
           // The other failures below exit with distinct negative codes.
           CxContext.log.logMsg(afe);
        }
      catch(BenchmarkRuntimeException bre)
        {
                CxContext.log.logMsg(bre);
                System.exit(-10);

        }
         catch(BenchMarkSyncFailedException sfe)
        {
                CxContext.log.logMsg(sfe);
                System.exit(-20);
        }
         catch(BenchmarkShutdownException she)
        {
                CxContext.log.logMsg(she);
                System.exit(-30);

        }

   }


   /**
    * usage() prints usage information to the display
    *
    */
    public static void  usage() {
        System.out.println("Usage : java BenchAccessManager "+
                             "-u<userid> "+
                           "-p<passwd> "+
                           "-c<fullyqualifiedConfigFile> "+
                           "-sInterchangeServername "+
                           "-nBenchmark");
    }


    /*====================================================================
     *
     *  Implemented methods from BenchParticipant Class
     *
     *=====================================================================
     */

    public boolean checkForBenchProperty()
    {
        return true;
    }
    public void configureBenchProperties(ReposBenchMark configObj) throws BenchMarkInitFailedException
    {
    }

    public void spawnBenchmarkThread() throws BenchMarkInitFailedException
    {
       /*
        * Create numberOfThreads worker threads, keyed by thread name.
        */

	  	if (threadsList == null) {
	    	threadsList = new Hashtable();
	    }

        if (traceLevel > 3) {
            printTrace("Spawning Access benchmark worker threads ");
        }
        for (int i = 0; i < numberOfThreads; i++) {
           // These names are the keys getCurrentSession checks. With numberOfThreads 3 they are
           // WorkerThread0, WorkerThread1 and WorkerThread2. If no BenchAccessClient component or
           // NumThreads property was found, numberOfThreads is 0 and no workers are created.
           String threadName = new StringBuffer().append("WorkerThread").append(i).toString();
	       AccessWorkerThread thisThread = new AccessWorkerThread(this, threadName);
	       threadsList.put(threadName, thisThread);
           if(traceLevel > 4) {
              printTrace(new StringBuffer().append("Spawning Access worker Thread : ").
           					 append(threadName).
           					 toString());
           }
        }
    }

   /*
    * findCoordinator() gets the IDL bench coordinator object for
    * the benchmark
    *
    * @throws BenchmarkRuntimeException if unable to get the coordinator
    */
    public BenchCoordinator findCoordinator() throws BenchmarkRuntimeException
    {
         if(traceLevel > 3) {
        	 printTrace( " Contacting Idl Object representing the benchmark Coordinator " );
         }

         try
         {
         	theCoordinator =  ((IEngineOperations)theEngine).IgetBenchCoordinator(benchmarkName);
         }
         catch(ICwServerException icwe)
         {
           CxExceptionObject cxObj = CxContext.msgs.generateMsg(45139, 7,
		                                          benchmarkName, icwe.IerrorNumber+icwe.IerrorMessage);
           throw new AccessBenchmarkRuntimeException(cxObj);
         }
        // This always returns null. Sync and unsync reach the coordinator through theCoordinator,
        // set above.
        return null;
    }

   /*
    * syncWithCoordinator() synchronizes with the IDL bench coordinator
    * in the Interchange Server
    *
    * @throws BenchMarkSyncFailedException if unable to sync with the coordinator
    */
    public synchronized void syncWithCoordinator() throws BenchMarkSyncFailedException
    {
       if(traceLevel > 3) {
          printTrace("Access manager attempting to sync with benchmark coordinator in Interchange Server ");
       }
       try {
		 // Response time benchmarks sync as sample providers, and any other type as plain
		 // participants. benchmarkType is checked in init before runBenchmark can be called.
		 if (benchmarkType.equalsIgnoreCase("AccessResponseTimeBenchMark")) {
			theCoordinator.IsyncWithSampleProviders(true);
		 } else {
			theCoordinator.IsyncWithParticipants();
		 }
	   } catch(ICwServerException icwe) {
			  // This was a CwServerException
        	  CxExceptionObject cxo = CxContext.msgs.generateMsg(icwe.IerrorNumber, 7,
	  	                                                        icwe.IerrorMessage);
	    	  throw new BenchMarkSyncFailedException(cxo);
	   	} catch (org.omg.CORBA.SystemException cse) {
	    	  // This was a CORBA System Exception
         	  CxExceptionObject cx1 = CxContext.msgs.generateMsg(45051, 7,
	  	                                                 benchmarkName,
	  	                                                 cse.getMessage());
	    	  throw new BenchMarkSyncFailedException(cx1);
	   	}
    }

    public void spawnSamplingThread() throws BenchMarkInitFailedException
    {
         /*
          * Start sampling thread - this call does not do anything at this point
          */
    }

    /*
     * getSample() returns 0, since the manager thread provides no samples.
     *
     * @param threadName ID of the requesting thread
     *
     * @throws BenchmarkRuntimeException
     */
    public synchronized int getSample(String threadName) throws BenchmarkRuntimeException
    {
       if (traceLevel > 4) {
          printTrace(" In getSample : Returning 0 because there are no samples for Manager thread ");
       }
    return (0);
    }


   /*
    * benchShut() logs the shutdown of the benchmark and exits the process.
    *
    * @throws BenchmarkShutdownException
    */
    public synchronized void benchShut() throws BenchmarkShutdownException
    {
       CxContext.log.logMsg(CxContext.msgs.generateMsg(80213, 5, benchmarkName));
       // This exits the JVM with code 0 and never returns, so the declared exception is never
       // thrown from here.
       System.exit(0);
    }

   /*
    * unsync()
    *
    * @param SampleSet  Collected set of statistics for the benchmark
    *
    * @throws BenchmarkUnsyncFailedException
    */
    public synchronized void unsync(double[] SampleSet) throws BenchmarkUnsyncFailedException
    {
       /*
        * If not all worker threads have unsynced yet, unsync with them first
        * (throughput) or collect an empty sample set (response time); then
        * unsync with the benchmark coordinator.
        */
       if (benchmarkType.equalsIgnoreCase("AccessThroughputBenchMark")) {
          // unsyncWithWorkerThreads counts this caller as a worker. If that completes the count it
          // unsyncs with the coordinator through a reentrant unsync call, then calls benchShut, which exits.
          if (unsyncCount < numberOfThreads) {
             unsyncWithWorkerThreads();
          }
       }  else if (benchmarkType.equalsIgnoreCase("AccessResponseTimeBenchMark")) {
         // An empty sample set stands in for this caller. collectSamples counts it, then either
         // waits or, if it completes the count, performs the coordinator unsync itself.
         if (unsyncCount < numberOfThreads) {
             // Free threads waiting for callback.
       	     double[] samples = {};
       	     this.collectSamples(samples);
          }
       }

       if (traceLevel > 3) {
          printTrace("Unsyncing with Benchmark coordinator ");
       }

       try {
    	  if (benchmarkType.equalsIgnoreCase("AccessThroughputBenchMark")) {
            theCoordinator.IunsyncWithParticipants();
    	  } else {
				// Response time unsync hands the collected samplesList to the coordinator under
				// this participant's name.
				theCoordinator.IunsyncWithSampleProviders(this.samplesList,
						this.getParticipantName());
		  }

       } catch(ICwServerException icwe) {
    	   CxExceptionObject exo = CxContext.msgs.generateMsg(45145, 7,
    			                                                 benchmarkName);

           throw new BenchmarkUnsyncFailedException(exo);

	   } catch (org.omg.CORBA.SystemException cse) {
    	  // This was a CORBA System Exception
     	  CxExceptionObject cx1 = CxContext.msgs.generateMsg(45053, 7,
  	  		                                                 benchmarkName,
  	  		                                                 cse.getMessage());

          throw new BenchmarkUnsyncFailedException(cx1);
	  }
    }

    /*
     * collectSamples()
     *
     * @param samples  set of statistics collected by a worker thread
     *
     * @throws BenchmarkUnsyncFailedException
     */
    public synchronized void collectSamples(double[] samples) throws BenchmarkUnsyncFailedException
    {
       if(traceLevel > 3) {
          printTrace("Collating samples from worker threads ");
       }
       // The array is sized once, on first use, from numberOfThreads and numSamples, so both must
       // be set before any samples arrive. With numSamples 0 the array is empty, and any non-empty
       // sample array overflows it.
       if (this.samplesList == null)
    	   this.samplesList = new double[numberOfThreads * this.numSamples];

       // Each provider's samples go into its own block of numSamples slots, chosen by arrival
       // order. With 3 threads and 5 samples the array holds 15 values, and the second caller
       // fills indices 5 to 9. A sample array longer than numSamples runs into the next block, or
       // past the end for the last caller.
       int startIndex = unsyncCount * this.numSamples;

       for (int m = 0; m < samples.length; m++) {
    	   this.samplesList[m + startIndex] = samples[m];
       }

       // An empty sample array still counts as one provider having reported.
       unsyncCount++;
       if (traceLevel > 4) {
          printTrace(new StringBuffer().append("Number of Threads unsynced : ").
				         append(unsyncCount).
				         toString());
       }
       // Once all threads have reported, unsync with the benchmark
       // coordinator. Otherwise wait.
       if (unsyncCount == numberOfThreads) {

           // This is a reentrant call on the same monitor. unsyncCount already equals
           // numberOfThreads here, so unsync skips its own collectSamples call and goes straight
           // to the coordinator with the full samplesList.
           this.unsync(this.samplesList);
           // call unsync once all worker threads are complete
       } else {
            // force other result threads to wait on this
            try
            {
            	wait();
            }
            catch(InterruptedException ie)
            {
            	throw new BenchmarkUnsyncFailedException();
            }
       }

       // Reached by the last caller after the coordinator unsync, and by each waiter once woken.
       // Each then calls benchShut, which ends the process.
       notifyAll();
       try
       {
       	// benchShut calls System.exit, so nothing after a successful call runs.
       	benchShut();
       }
       catch(BenchmarkShutdownException bse)
       {
                CxContext.log.logMsg(bse);
       		System.exit(-1);
       }
    }

    /*
     * This method is for worker threads of a throughput benchmark to unsync.
     *
     * @throws BenchmarkUnsyncFailedException
     */
    public synchronized void unsyncWithWorkerThreads() throws BenchmarkUnsyncFailedException
    {
       if(traceLevel > 3) {
          printTrace("Worker Threads now unsyncing with Manager ");
       }
       unsyncCount++;
       if (traceLevel > 4) {
          printTrace(new StringBuffer().append("Number of worker Threads unsynced : ").
				         append(unsyncCount).
				         toString());
       }

       // The last worker to arrive wakes all waiting workers, unsyncs with the coordinator, and
       // then shuts the process down through benchShut.
       if (unsyncCount == numberOfThreads) {
		   notifyAll();
		   this.unsync(null);
		   try {
		      benchShut();
		   } catch(BenchmarkShutdownException bse) {
		      CxContext.log.logMsg(bse);
		      System.exit(-1);
		   }
       } else {
		   try {
		      // An interrupt ends the wait silently, and the caller returns as though released.
		      wait();
		   } catch(InterruptedException ie) {}
       }
    }

    public void createBOGenerator() throws BenchMarkInitFailedException
    {

    }
    public String getParticipantName()
    {
    	return new StringBuffer().append(benchmarkName).append(" ").append("BenchAccessClient").toString();
    }

   /*
    * Get the name of the current benchmark
    *
    * @return the value of benchmarkName
    */
    public synchronized String getBenchmarkName()
    {
    	return benchmarkName;
    }

   /*
    * Get the type of the current benchmark
    *
    * @return the value of benchmarkType
    */
    public synchronized String getBenchmarkType()
    {
    	return benchmarkType;
    }

   /*
    * Get the duration of the benchmark in minutes.
    *
    * @return the value of benchTimeInMinutes
    */
    public synchronized int getBenchTimeInMinutes()
    {
	    return benchTimeInMinutes;
    }

   /*
    * Get the number of minutes to wait for the benchmark to reach
    * steady state.
    *
    * @return the value of benchMinutesTillSteadyState
    */
    public synchronized int getBenchTimeTillSteadyState()
    {
    	return benchMinutesTillSteadyState;
    }

   /*
    * Get the number of samples that each sample provider must take
    * during the benchmark.
    *
    * @return the value of numSamples
    */
    public synchronized int getNumberOfSamples()
    {
    	return numSamples;
    }

   /*
    * getBusinessObjectCollabEntries returns the business object entries
    * of the benchmark
    *
    * @return BMBOProperty[] array of propertyMap entries for business objects
    */
    public synchronized BMBOProperty[] getBusinessObjectCollabEntries()
    {
    	return busObjList;
    }

   /*
    * getBenchInputFilename always returns null.
    *
    * @return null
    */
    public synchronized String getBenchInputFilename()
    {
    	return null;
    }
    
   /*
    * getTraceLevel returns the trace level for the benchmark
    *
    * @return the value of traceLevel
    */
    public synchronized int getTraceLevel()
    {
        return traceLevel;
    }
    
    /*
    * syncWithWorkerThreads.. Ensures that all threads are started
    * after which coordinator is notified for sync.
    *
    * @throws BenchMarkSyncFailedException
    */
    public synchronized void syncWithWorkerThreads() throws BenchMarkSyncFailedException
    {
		 if (traceLevel > 3) {
			printTrace("Synchronizing with all threads ");
		 }
		 // syncThreadsCount is static and never reset, so it counts arrivals from every manager in
		 // the JVM.
		 syncThreadsCount++;
		 if (traceLevel > 5) {
			printTrace(new StringBuffer().append("Number of threads synchronized so far : ").
											 append(syncThreadsCount).
											 toString());
		 }
		 // This is a barrier for numberOfThreads + 1 parties: every worker plus the call made from
		 // runBenchmark. With 3 workers, the fourth arrival syncs with the coordinator and wakes
		 // the other three. Earlier arrivals wait on this monitor.
		 if (syncThreadsCount == numberOfThreads + 1) {
			// sync with the benchmark coordinator, which will
			// resume the calling threads
			syncWithCoordinator();
			// The coordinator call above runs while this monitor is held, so waiters are released
			// only after it returns. If it throws, this notifyAll is not reached.
			notifyAll();
		 } else {
			// force other result threads to wait on this one
			try
			{
				wait();
			}
			catch(InterruptedException ie)
			{
				CxExceptionObject excp = CxContext.msgs.generateMsg(45146, 7,
					                                            benchmarkName,
					                                            ie.getMessage());
				throw new BenchMarkSyncFailedException(excp);
			}
		}
	}

	/**
    * getCurrentSession() returns the next access session from the pool
    * for the access worker thread.
    *
    * @return IInterchangeAccessSession an Access server session
    */
    public synchronized IInterchangeAccessSession getCurrentSession(String threadName)
    			throws BenchmarkRuntimeException
    {
    	if (traceLevel > 3) {
           printTrace(new StringBuffer().append("Getting access session for thread : ").
										 append(threadName).
										 toString());
        }

        // Only names created by spawnBenchmarkThread are accepted. Any other name fails with a
        // runtime exception before a session is handed out.
        AccessWorkerThread thisThread = (AccessWorkerThread)threadsList.get(threadName);
        if (thisThread == null) {
           CxExceptionObject cx1 = CxContext.msgs.generateMsg(45143, 7,
					                                          benchmarkName,
					                                          threadName);
           throw new BenchmarkRuntimeException(cx1);
        }
        // Sessions are handed out round-robin over the pool, whichever thread asks. With 2
        // sessions, successive calls return sessions 0, 1, 0, 1. nSession is static and shared by
        // every manager in the JVM.
        if(nSession > numberOfSessions-1) {
        	 nSession = 0;
        }

        IInterchangeAccessSession thisSession = sessionPool[nSession];
        nSession++;
        return thisSession;
    }


   /*
    * getUserid returns the user id used to log in to this benchmark
    *
    * @return the value of userId
    */
    public synchronized String getUserid()
    {
    	return userId;
    }

   /*
    * getPassword returns the user password used to log in to this benchmark
    *
    * @return the value of passwd
    */
    public synchronized String getPassword()
    {
    	return passwd;
    }

   /*
    * getInterchangeServerName returns the name of this Interchange Server
    *
    * @return the value of serverName
    */
    public synchronized String getInterchangeServerName()
    {
    	return serverName;
    }


   /*
    * printTrace prints a trace message supplied by the caller, using the
    * CxContext.trace log
    *
    * @param traceMsg  Message displayed in trace log
    */
    protected void printTrace (String traceMsg)
    {

       String subsystemName = "BenchMark";
       // The subsystem type is looked up again on every trace call.
       int subsystemType = SystemManagementUtil.getComponentType(subsystemName);


       CxContext.trace.write(subsystemType,
			 	            subsystemName,
			                traceMsg);
    }

    private BenchAccessConfig readCommandLineArgs(String[] args) throws Exception {
        BenchAccessConfig commandLineInfo = new BenchAccessConfig();
        String myBenchmarkName = "";
        String interchangeServerName = "";
        String userid = "";
        String password = "";
        String configFilename = "";

		for (int i=0; i<args.length; i++)
		{
			// The option letter is the second character and its value starts at the third, with no
			// space: "-sICS1" sets the server name to ICS1. The first character is not checked. An
			// argument shorter than two characters throws here. Unknown letters are skipped, and a
			// repeated option keeps the last value.
			switch(args[i].charAt(1))
			{
		        case 'n':
		        {
					 myBenchmarkName = args[i].substring(2);
	    			 commandLineInfo.setBenchmarkName(myBenchmarkName);
		             break;
		        }
		        case 's':
		        {
		        	 interchangeServerName = args[i].substring(2);
		        	 commandLineInfo.setServerName(interchangeServerName);
		             break;
		        }
		        case 'p':
		        {
		        	 password = args[i].substring(2);
		        	 commandLineInfo.setPassword(password);
		             break;
		        }
		        case 'u':
		        {
		        	 userid = args[i].substring(2);
		        	 commandLineInfo.setUserId(userid);
		             break;
		        }
		        case 'c':
		        {
		        	 configFilename = args[i].substring(2);
		        	 commandLineInfo.setConfigFilename(configFilename);
		             break;
		        }
		        case 'm':
		        {
		        	 // -m takes no value; any text after the letter is ignored.
		        	 commandLineInfo.setMultipleCallformat(true);
		             break;
		        }
		        case 'i':
		        {
		        	 commandLineInfo.setInputMimeType(args[i].substring(2));
		             break;
		        }
		        case 'o':
		        {
		        	 commandLineInfo.setResponseMimetype(args[i].substring(2));
		             break;
		        }
		        case 'd':
		        {
		        	 commandLineInfo.setDatahandlerClassname(args[i].substring(2));
		             break;
		        }
                case 't':
		        {
		        	 commandLineInfo.setAccessSessionCount(args[i].substring(2));
		             break;
		        }
		        case 'b':
		        {
		        	 commandLineInfo.setBoPrefix(args[i].substring(2));
		             break;
		        }
		        default:
		        {
		             // do nothing
		             break;
		        }
	        }
        }

     return commandLineInfo;
    }

    private void setupServerCallFormats() throws BenchMarkInitFailedException{
        String inputMimetype = clientConfigInfo.getInputMimetype();

        if(clientConfigInfo.getmultipleCallFormat() == false) {
            CxContext.log.logMsg(CxContext.msgs.generateMsg(80214, 5));
        }

        // If a Datahandler classname is specified, try to use it. If a datahandler class was
        // not specified, use the mime type to get a data handler instance.
        // If none of these work, throw an exception
        if(clientConfigInfo.getDatahandlerClassName() != null) {
            // Check if the DataHandler instance can be created
            try {
                // Only loading and instantiation are checked. The instance is discarded, and its
                // type is not checked against DataHandler.
                Object obj = ((Class)Class.forName(clientConfigInfo.getDatahandlerClassName())).newInstance();
                clientConfigInfo.setInputDatahandlerPolicy("UseDataHandlerClass");
            } catch(Exception e) {
                // Datahandler cannot be instantiated. Try mimetype
                CxContext.log.logMsg(CxContext.msgs.generateMsg(80215, 6, clientConfigInfo.getDatahandlerClassName()));
                CxContext.log.logMsg(CxContext.msgs.generateMsg(80216, 6, clientConfigInfo.getInputMimetype()));

                try {
                    // If the class cannot be created, the input mime type is tried instead. If
                    // that also fails, init is aborted.
                    DataHandler dh = com.valredor.DataHandlers.DataHandler.createHandler(null, inputMimetype, null, null);
                    clientConfigInfo.setInputDatahandlerPolicy("UseMimeType");
                } catch(Exception ex) {
                        CxContext.log.logMsg(CxContext.msgs.generateMsg(80217, 6, clientConfigInfo.getInputMimetype()));
                        CxContext.log.logMsg(CxContext.msgs.generateMsg(80218, 6, ex.toString()));
                        throw new BenchMarkInitFailedException(ex.toString());
                }
            }
        } else if(clientConfigInfo.getInputMimetype() != null) {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(80216, 5, clientConfigInfo.getInputMimetype()));
               try {
                DataHandler dh = com.valredor.DataHandlers.DataHandler.createHandler(null, inputMimetype, null, null);
                clientConfigInfo.setInputDatahandlerPolicy("UseMimeType");
               } catch(Exception ex) {
                    CxContext.log.logMsg(CxContext.msgs.generateMsg(80217, 6, clientConfigInfo.getInputMimetype()));
                    CxContext.log.logMsg(CxContext.msgs.generateMsg(80218, 6, ex.toString()));
                    throw new BenchMarkInitFailedException(ex.toString());
               }
        } else {
            // no data handler class or mime type was specified, send Business Objects
            CxContext.log.logFormattedMsg("Benchmark Client : No value specified for mime type or Datahandler class. Using Default Valredor format." );
            clientConfigInfo.setInputDatahandlerPolicy("UseCwFormat");
            // The input mime type is set to the default format name, which keeps the response copy
            // below from firing.
            clientConfigInfo.setInputMimeType("ValreDorBoFormat");
        }

        // With multiple call format and no response mime type, the response reuses a non-default
        // input mime type. For example, input "text/xml" gives response "text/xml" with policy
        // UseMimeType.
        if((clientConfigInfo.getmultipleCallFormat() == true) && (clientConfigInfo.getResponseMimetype() == null ) &&
           (clientConfigInfo.getInputMimetype() != null  && !clientConfigInfo.getInputMimetype().equalsIgnoreCase("ValreDorBoFormat")) ) {
            clientConfigInfo.setResponseMimetype(clientConfigInfo.getInputMimetype());
            clientConfigInfo.setResponseDatahandlerPolicy("UseMimeType");
        }
        String responseMimetype = clientConfigInfo.getResponseMimetype();
        if(responseMimetype != null) {
            // Check to see if this mimetype can be instantiated, if not throw exception
            try {
                // A response mime type is accepted only if a handler can be created for it;
                // otherwise init fails.
                DataHandler dh = com.valredor.DataHandlers.DataHandler.createHandler(null, responseMimetype, null, null);
                CxContext.log.logMsg(CxContext.msgs.generateMsg(80219, 5, responseMimetype));
            } catch(Exception e) {
                // Response mime type does not work. Log and fail
                CxContext.log.logMsg(CxContext.msgs.generateMsg(80220, 6, responseMimetype));
                CxContext.log.logMsg(CxContext.msgs.generateMsg(80218, 6,  e.toString()));
                throw new BenchMarkInitFailedException(e.toString());
            }
        } else {
            // No response mime type, use the default format
            clientConfigInfo.setResponseDatahandlerPolicy("UseCwFormat");
            clientConfigInfo.setResponseMimetype("ValreDorBoFormat");
            CxContext.log.logMsg(CxContext.msgs.generateMsg(80221, 5));
        }
    }

    public BenchAccessConfig getAccessConfigObj() {
        return clientConfigInfo;
    }

}
