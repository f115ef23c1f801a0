/*
 * Runs end-to-end crash-recovery checks for an integration server, its two connector agents, the
 * database and the message queue manager. Each public *RecoveryTest method follows the same order:
 * setupServerAndRepository resets the environment and starts everything, then the method sleeps
 * for a minute and stops one component abruptly, then shuts the rest down and calls doRecovery.
 * doRecovery counts events still queued or in progress before and after
 * restartServerAndDestinationAgentForRecovery, and reads a processed-events monitor from the
 * server to decide pass or fail. The three utility helpers built in initialize carry all process,
 * queue and database control, and each step uses them.
 */
package Quanorio.Recovery;

import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IMonitorManager;
import PrideTia.MonitorValue;
import PrideTia.RequiredMonitorNames;

import foundation.JtsException;
import foundation.Result;
import foundation.Script;
import foundation.Test;
import foundation.TestInterface;
import foundation.Testsystem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Vector;

import jtsUtility.AgentUtility;
import jtsUtility.GenericUtility;
import jtsUtility.ServerUtility;
import jtsUtility.UtilityException;

import org.omg.CORBA.SystemException;

/**
 * Reached by the test framework through reflection: Test or MultiTest invokes the method chosen
 * for the current test name, and the recovery methods return a Result whose actual field holds
 * TEST_SUCCESS or TEST_FAIL.
 */
public class RecoveryTest extends Test implements TestInterface {

    public final static String copyrights1 =
		"Licensed Material - Property of Example Vendor. "
		+"(C) Copyright Example Vendor - All Rights Reserved.";
    
    public final static String copyrights =
        "Licensed Material - Property of Example Vendor. "
        +"(C) Copyright Example Vendor - All Rights Reserved.";
    
    //
    // The constructor methods
    //
    public RecoveryTest(String sSpecFile, String sTestName, RecoveryScript sParentScript, 
                                   Hashtable htAttributes) throws JtsException {
        // Unlike the three-argument constructor, this one does not register the instance in the
        // attribute table.
        super(sSpecFile, sTestName, sParentScript, htAttributes);
        initialize();
    }

    public RecoveryTest(String sName, Object sParentScript, Hashtable htAttributes) 
                                                                 throws JtsException {
        // Helpers are created after the base constructor so that the base state is in place when
        // they receive this.
        super(sName, (Script)sParentScript, htAttributes);
        initialize();
        // Set after initialize, so the name is present when the instance is entered in the table
        // below.
        super.sName = sName;
        // The caller's table is changed in place, so the caller sees the entry under this test's
        // name.
        htAttributes = CreateQualifier(htAttributes);
    }
	
	/**
	 * Builds helpers only; the name, spec and parent script of the base class stay at their
	 * defaults.
	 */
	public RecoveryTest() throws JtsException{
		initialize();
	}


    //
    // The methods implemented in Test class to customize test use
    //
    public void initialize() throws JtsException 
    {
		try
		{
			// Each helper receives this instance, so each can read the suite configuration through
			// it.
			serverUtil = new ServerUtility(this);
			srcAgentUtil = new AgentUtility(this, "SAPConnector");
			destAgentUtil = new AgentUtility(this, "ClarifyConnector");
			// Read once here; every queue manager command and queue depth query below reuses it,
			// so it must be set before the test process starts.
			mqManagerName = System.getProperty("QUEUE_MGR_NAME");
			
		}
		catch(UtilityException ue)
		{
			// Wraps helper construction failures so that every constructor fails with
			// JtsException.
			throw new JtsException(ue);
		}
        
        
    }


    public void TestEnter() throws JtsException 
    {
        // A spec value of "vector" prepares a result list that starts with one placeholder Result
        // before any method runs.
        if (super.localTestSpec.getProperty(super.sName, "Result").equals("vector")) {
            super.vResults = new Vector<Object>();
            super.vResults.addElement(new Result(new Object()));
        }

        // The instance must be registered under its name before the entry methods run and before
        // the method object for that name is built.
        super.localTestSpec.htTestClass = CreateQualifier(super.localTestSpec.htTestClass);
        this.invokeTestEnterMethods(this);
        this.createMethodObject(super.sName, super.localTestSpec.htTestClass);
    }



    public void CreateInstance(String sName, String sTestName, Script sParentScript, 
                               Hashtable htAttributes) {
        // The new instance is not stored here; construction errors go to the framework error
        // handler instead of the caller.
        try {
            new RecoveryTest(sName, sTestName, (RecoveryScript) sParentScript, htAttributes);
        } catch (Exception e) {
            Testsystem.ErrorHandler(e);
        }
    }

    public void CreateInstance(String sName, Script sParentScript, Hashtable htAttributes) {
        try {
            new RecoveryTest(sName, (RecoveryScript) sParentScript, htAttributes);
        } catch (Exception e) {
            Testsystem.ErrorHandler(e);
        }
    }

    /**
     * The Result is first built from the spec's expected value, and only actual, comments and
     * error are overwritten below.
     */
    public Result Test() 
    {
        Result result = new Result(super.localTestSpec.getProperty(super.sName, "Result"));
        
        try 
        {
          Class cReturn = super.mTestMethod.getReturnType();

          // A non-void method must return a Result, since its three fields are copied by casting;
          // a void method counts as a pass if it returns normally.
          if (!cReturn.getName().equals("void")) 
          {
            Object methodRes = super.mTestMethod.invoke(this, super.oParameters);
            
            result.actual = ((Result)methodRes).actual;
            result.comments = ((Result)methodRes).comments;
            result.error = ((Result)methodRes).error;
          } 
          else 
          {
            super.mTestMethod.invoke(this, super.oParameters);
            result.actual = TEST_SUCCESS;
          }
        } 
        catch (Exception e) 
        {
          result.actual = TEST_FAIL;
          // Failures raised inside the invoked method come wrapped; a JtsException is kept as the
          // error, and any other throwable is kept only as its text in comments.
          if (e instanceof InvocationTargetException) {
            Throwable newe = ((InvocationTargetException)e).getTargetException();
            if (newe instanceof JtsException) {
              result.error = (JtsException)newe;
            } else {
              result.comments = newe.toString();
            }
          } else {
            // Reflection failures, including a return value that is not a Result, are kept both as
            // a wrapped error and as text.
            result.error = new JtsException(e);
            result.comments = e.toString();
          }
        }
        
        return result;
    }


    /**
     * Starts from an empty list so that a failed invocation still returns a list holding one
     * "false" Result with the error.
     */
    public Vector MultiTest() throws JtsException 
    {
        Vector v = new Vector<Object>();
        
        try 
        {
          Class cReturn = super.mTestMethod.getReturnType();

          if (!cReturn.getName().equals("void")) 
          {
            // A non-void test method must return a Vector; its list replaces the empty one.
            v = (Vector)super.mTestMethod.invoke(this, super.oParameters);
          } 
          else 
          {
            // A void test method gives a null result list.
            v = null;
          }
        } 
        catch (Exception e) 
        {
          // v is still the empty list when invoke throws, because the assignment never completed,
          // so the error entry is added to it.
          if (v != null) 
          {
            Result result = new Result("false");
            result.error = new JtsException(e);
            v.addElement(result);
          }
        }
        
        return v;
    }


    public void TestResult() throws JtsException {
        this.ProcessResult();
    }


    public void TestExit() 
    {
        
    }



    public static void main(String [] args) 
    {
        
    }
    
    /**
     * A null table, or a null test name, throws inside put; the error goes to the handler and the
     * same reference is returned.
     */
    public Hashtable CreateQualifier(Hashtable htAttributes) 
    {
        try {
            RecoveryTest theQualifier = this;
            htAttributes.put(super.sName, theQualifier);
        } catch (Exception e) {
            Testsystem.ErrorHandler(e);
        }

        return htAttributes;
    }
    
    public Object CreateQualifier(String sArg) {
       
        return null;
    }

	/**
	 * The repository file is SuiteHome plus "recoveryReposFor-<source>-<destination>.in"; for
	 * example "MQ" and "IDL" give recoveryReposFor-MQ-IDL.in. Order matters: the server is stopped
	 * before its schema is dropped, the queue manager is restarted and cleared before the server
	 * starts, and the repository is loaded and the server restarted before either agent connects.
	 */
	public void setupServerAndRepository(String sourceDeliveryTransport, String destinationRequestTransport) throws JtsException
	{
		String fullyQualifiedReposFile = this.getConfig("SuiteHome") + System.getProperty("file.separator") + "recoveryReposFor-" +sourceDeliveryTransport + "-" + destinationRequestTransport + ".in";
		String suiteHome = this.getConfig("SuiteHome");
		String cyteLioJarFile  = suiteHome + System.getProperty("file.separator") + "CyteLio.jar";
		String queuesToBeCleaned = suiteHome + System.getProperty("file.separator") + "clean_queues.lst";
		
		try{
			// A failure to drop the relationship tables is only printed, and setup goes on.
			serverUtil.dropRelationshipTables();
		}catch(UtilityException uie){System.out.println(uie.getMessage());}
		
		File qFile = new File(queuesToBeCleaned);
		
		File aFile = new File(fullyQualifiedReposFile);
		// Checked before anything is stopped, so a missing repository file leaves the running
		// environment untouched.
		if(!aFile.exists())
		{
			throw new JtsException("Cannot locate repository input file \"" + fullyQualifiedReposFile + "\"");
		}
		try
		{
			// Create the file to clean up all the appropriate queues.
			// This is a script file that is later redirected to runmqsc.
			testplatform = this.getConfig("Platform");			

			// An existing script is kept as it is, so it is generated only on the first run in a
			// suite directory.
			if(!qFile.exists())
			{
				createQueuesToBeCleanedScript();
			}

            System.out.println("Attempting to shutdown any running \"" + this.getConfig("ApplicationServer")  + "\" Interchange Server");
            serverUtil.shutdownServer();
			
            //Clean up the ValreDor schema.
            System.out.println("Dropping ValreDor schema...");
            // Drops every schema whose name matches the SQL pattern "CX%".
            serverUtil.dropSchema("CX%");
            
            System.out.println("Shutting down any running MQ manager...");
            // SOLARIS, HP_UX and AIX use wrapper scripts in the working directory; any other
            // platform value takes the direct command path and also stops and restarts a separate
            // listener.
            if(testplatform.equalsIgnoreCase("SOLARIS") || 
               testplatform.equalsIgnoreCase("HP_UX") ||
               testplatform.equalsIgnoreCase("AIX"))
            {
				((GenericUtility)serverUtil).runCommand("./endmqm_wrapper.sh " + mqManagerName, true, false);			
            }
				else
				{
					// for windows
					((GenericUtility)serverUtil).runCommand("endmqm -i " + mqManagerName, true, false);
				}
				if(!testplatform.equalsIgnoreCase("SOLARIS") && 
				   !testplatform.equalsIgnoreCase("HP_UX") &&
				   !testplatform.equalsIgnoreCase("AIX"))
				{
					// For windows
					System.out.println("Ending any active MQ listener...");
					((GenericUtility)serverUtil).runCommand("endmqlsr -m " + mqManagerName, true, false);
				}
			
				// Implement a 10 second delay to allow the MQ Manager to die
				// completely before trying to bring up the queue manager
				try
				{
					System.out.println("Sleeping for 10 seconds to allow MQ Q manager to clear up .... ");
					// Ten-second pause before the queue manager is restarted; an interrupt only
					// ends the pause early.
					Thread.sleep(10000);
				}
				catch(InterruptedException ie)
				{
				}
			
			System.out.println("Starting a new MQ manager...");
			// The queue manager must be running again before its queues can be cleared in the next
			// step.
			if(testplatform.equalsIgnoreCase("SOLARIS") || 
			   testplatform.equalsIgnoreCase("HP_UX") ||
			   testplatform.equalsIgnoreCase("AIX"))
			{
				// For UNIX
				((GenericUtility)serverUtil).runCommand("./strmqm_wrapper.sh " + mqManagerName, true, false);
			}
			else
			{
				// For Windows
				((GenericUtility)serverUtil).runCommand("strmqm " + mqManagerName, true, false);
			}
            
			System.out.println("Cleaning up MQ queues...");
			// Off Unix, the generated clean_queues.lst is sent to the queue manager's command
			// interpreter through shell input redirection.
			if(testplatform.equalsIgnoreCase("SOLARIS") || 
			   testplatform.equalsIgnoreCase("HP_UX") ||
			   testplatform.equalsIgnoreCase("AIX"))
			{
				// For UNIX
				((GenericUtility)serverUtil).runCommand("./clearmq_wrapper.sh " + mqManagerName, true, false);
			}
			else
			{
				// For windows
				((GenericUtility)serverUtil).runCommand("runmqsc " + mqManagerName + "<" + queuesToBeCleaned, true, false);
			}
			
			// Implement a 10 second delay to allow the MQ Manager to clear up all
			// the events that are in the MQ queues before restarting the source SAP agent
			try 
			{
				System.out.println("Sleeping for 10 seconds to allow MQ Q manager to clear events from queues ....");
				Thread.sleep(10000);
			}
			catch(InterruptedException ie)
			{
			}
			// The listener starts only after the queues are cleared, so no remote client connects
			// while queues are being emptied.
			if(!testplatform.equalsIgnoreCase("SOLARIS") && 
			   !testplatform.equalsIgnoreCase("HP_UX") &&
			   !testplatform.equalsIgnoreCase("AIX"))
			{
				// For Windows
				System.out.println("Activating a new MQ listener...");
				((GenericUtility)serverUtil).runCommand("start runmqlsr -t tcp -m " + mqManagerName, true, false);
			}
			
			System.out.println("Starting server...");
            serverUtil.startInterchange("java", cyteLioJarFile);
			
			System.out.println("Loading repository from file \"" + fullyQualifiedReposFile + "\"");
            // The repository is loaded into the running server, and then the server is stopped so
            // that it starts fresh with the loaded definitions.
            serverUtil.loadRepos("java", fullyQualifiedReposFile);
			
            serverUtil.shutdownServer();
			
			// Sleep for 15 seconds before restarting the server
			try 
			{
				// Fifteen-second pause between the stop and the restart of the server.
				Thread.sleep(15000);
			}
			catch (InterruptedException ie) 
			{
			}
			System.out.println("Restarting server after repository load ...");
			
			serverUtil.startInterchange("java", cyteLioJarFile);
			
			System.out.println("Starting the source SAP connector ...");
            // The source agent starts first; both agents use the same connector class, and only
            // the destination is given "-fno".
            srcAgentUtil.startAgent(" -lPrineVel.BenchConnector.BenchMarkConnector -nSAPConnector ", "java", suiteHome);
			System.out.println("Starting the destination Clarify connector ...");
			destAgentUtil.startAgent(" -lPrineVel.BenchConnector.BenchMarkConnector -nClarifyConnector -fno ", "java", suiteHome);
		}
		catch (UtilityException ue) 
		{
			ue.printStackTrace();
			throw new JtsException(ue.getMessage());
		}

	}
	
	/**
	 * Restarts only the server and the destination agent; the source agent stays stopped through
	 * recovery. It then polls every 100 ms until the outstanding count falls to the failed-event
	 * count or below, for example stopping once 12 outstanding meets 12 failed. The loop has no
	 * time limit and ends only on that condition or on a helper exception.
	 */
	public void restartServerAndDestinationAgentForRecovery(String sourceDeliveryTransport, String destinationRequestTransport) throws JtsException
	{
		try{
			
			String suiteHome = this.getConfig("SuiteHome");
			String cyteLioJarFile  = suiteHome + System.getProperty("file.separator") + "CyteLio.jar";
			
			System.out.println("Restarting server for recovery after server crash ...");
			serverUtil.startInterchange("java", cyteLioJarFile);
			
			System.out.println("Starting the destination Clarify connector ...");
			destAgentUtil.startAgent(" -lPrineVel.BenchConnector.BenchMarkConnector -nClarifyConnector -fno ", "java", suiteHome);
			
			int numOutstandingEvents, failedEventsCount;
			System.out.println("Waiting for recovery to complete and unprocessed events to be redelivered ...");
			while(true)
			{
				// Both counts are read again on each pass, since the server moves events to the
				// failed set while it redelivers them.
				numOutstandingEvents = getNumOutstandingEvents(sourceDeliveryTransport, destinationRequestTransport);
				failedEventsCount = serverUtil.getFailedEventsCount();
				if(numOutstandingEvents <= failedEventsCount)
					break;
				try
				{
					System.out.println("Number of oustanding events = " + numOutstandingEvents + ", Number of failed events = " + failedEventsCount);
					Thread.currentThread().sleep(100);
				}catch(InterruptedException e){}			    
			}
		}catch(UtilityException ue)
		{
			throw new JtsException(ue.getMessage());
		}
		System.out.println("Recovery complete ...");
	}
	
	/**
	 * Stops the server and then both agents after a minute of traffic, and lets doRecovery decide
	 * pass or fail; the server is stopped again once recovery has run.
	 */
	public Result serverCrashRecoveryTest(String sourceDeliveryTransport, String destinationRequestTransport) throws JtsException
	{
		Result res = new Result();
		
		try
		{
			setupServerAndRepository(sourceDeliveryTransport, destinationRequestTransport);
			// Allow for a minute of processing before the crash.
			System.out.println("Allowing 1 minute of processing prior to server crash ...");
			try
			{
				// Sixty seconds of live traffic, so that events are queued or in progress when the
				// crash happens.
				Thread.currentThread().sleep(MILLISECONDS_BEFORE_CRASH);
			}
			catch (InterruptedException e)
			{
			}	
			
			// Crash the server and the agents now .
			serverUtil.shutdownServer();
			srcAgentUtil.shutdownAgent();
			destAgentUtil.shutdownAgent();
            
			// doRecovery restarts the server and the destination agent and stops that agent again
			// before it returns.
			res.actual = doRecovery(sourceDeliveryTransport, destinationRequestTransport);
            
            serverUtil.shutdownServer();
            
			return res;
			
		}
	
		catch (UtilityException e) 
		{
			// Helper failure: marks a fail, then stops and kills all three processes as a best
			// effort, ignoring cleanup errors, before rethrowing.
			res.actual = TEST_FAIL;

            try
            {
                serverUtil.shutdownServer();
                srcAgentUtil.shutdownAgent();
                destAgentUtil.shutdownAgent();
                ((GenericUtility)serverUtil).killSubProcess();
                ((GenericUtility)srcAgentUtil).killSubProcess();
                ((GenericUtility)destAgentUtil).killSubProcess();
                
            }catch(UtilityException ue){}
                
			throw new JtsException(e);
		}
        catch(Exception e)
        {
            ((GenericUtility)serverUtil).killSubProcess();
            
                // Any other exception, including a JtsException from setup or recovery, also kills
                // the server subprocess once before the shutdown attempts.
                try
                {
                    serverUtil.shutdownServer();
                    srcAgentUtil.shutdownAgent();
                    destAgentUtil.shutdownAgent();
                    ((GenericUtility)serverUtil).killSubProcess();
                    ((GenericUtility)srcAgentUtil).killSubProcess();
                    ((GenericUtility)destAgentUtil).killSubProcess();
                    
                }catch(UtilityException ue){}
            
                 // A JtsException keeps its type; anything else is wrapped.
                 if(e instanceof JtsException)
                    throw (JtsException)e;
                else
                    throw new JtsException(e);
        }
	}


	/**
	 * Stops the configured database after a minute of traffic, stops the agents and the server,
	 * restarts the database and then runs doRecovery. Off Unix the database runs as a remote
	 * service and is stopped and started by host and service name; on the Unix platforms shell
	 * scripts do it.
	 */
	public Result dbmsCrashRecoveryTest(String sourceDeliveryTransport, String destinationRequestTransport) throws JtsException
	{
		
		Result res = new Result();
        String serviceName = null;
		String dbmsHostName = this.getConfig("DatabaseHostName");
		String oracleInstanceName = this.getConfig("OracleDatabaseInstanceName"); 
		int currWaitTimeInSeconds = 0;
		try
		{
			testplatform = this.getConfig("Platform");
			
			setupServerAndRepository(sourceDeliveryTransport, destinationRequestTransport);
			
			// Allow for a minute of processing before the crash.
			System.out.println("Allowing 1 minute of processing prior to DBMS crash ...");
			try
			{
				Thread.currentThread().sleep(MILLISECONDS_BEFORE_CRASH);
			}
			catch (InterruptedException e)
			{
			}	
			
			// Any Database value other than Oracle or DB2, compared without case, is treated as
			// SQLServer.
			if(this.getConfig("Database").equalsIgnoreCase("Oracle"))
			{
			    dbmsType = "Oracle";
			}
			else if(this.getConfig("Database").equalsIgnoreCase("DB2"))
			{
			    dbmsType = "DB2";
			}
			else
			{
				dbmsType = "SQLServer";
			}

            // Windows service names; for Oracle the configured instance name is appended, so
            // instance ORCL gives OracleServiceORCL.
            if(dbmsType.equalsIgnoreCase("SQLServer"))
            {
                serviceName = "MSSQLServer";
            }
            else if(dbmsType.equalsIgnoreCase("DB2"))
            {
                serviceName = "DB2";
            }
            else if(dbmsType.equalsIgnoreCase("Oracle"))
            {
                serviceName =  "OracleService" + oracleInstanceName;
            }
			
			// Crash the DBMS now .
			System.out.println("Crashing the " + dbmsType + " DBMS on " + dbmsHostName + "..." );
 		 		 
			// Polls every 5 seconds for at most MAX_WAIT_FOR_DBMS_IN_SECONDS, which is 36 polls
			// over 180 seconds, then checks once more and fails if the service is still up.
			if(!testplatform.equalsIgnoreCase("SOLARIS") && 
			   !testplatform.equalsIgnoreCase("HP_UX") &&
			   !testplatform.equalsIgnoreCase("AIX"))
			{
	            ((GenericUtility)serverUtil).stopNTService(dbmsHostName, serviceName);

	            // Wait until the service is actually stopped .
	            while((!((GenericUtility)serverUtil).isNTServiceDown(dbmsHostName, serviceName)) && (currWaitTimeInSeconds < MAX_WAIT_FOR_DBMS_IN_SECONDS))
	            {
	                try
	                {
	                    Thread.currentThread().sleep(5000);
	                    currWaitTimeInSeconds += 5;
	                }catch(InterruptedException e){}			    
	            }
	            if(!((GenericUtility)serverUtil).isNTServiceDown(dbmsHostName, serviceName))
	            {
	                throw new JtsException("Could not stop DBMS service on " + dbmsHostName);
	            }
			}			
			else
			{
				// On Unix any non-Oracle type runs the DB2 stop script.
				if(dbmsType.equalsIgnoreCase("Oracle"))
				{
                    ((GenericUtility)serverUtil).runCommand("./crash_orcl.sh "+oracleInstanceName,true,false);           	
				}
				else
				{
				    ((GenericUtility)serverUtil).runCommand("./stop_DB2.sh ", true, false);				    
				}
			}
			// The agents and server are stopped only after the database is down, so they are
			// running when the crash happens.
			srcAgentUtil.shutdownAgent();
			serverUtil.shutdownServer();
			destAgentUtil.shutdownAgent();
			
			// Restart the DBMS now .
			System.out.println("Restarting the " + dbmsType + " DBMS on " + dbmsHostName + "..." );

			if(dbmsType.equalsIgnoreCase("Oracle"))
			{
				serviceName = "OracleService" + oracleInstanceName;			
			}
				// Same bounded 5-second polling as the stop, now waiting for the service to report
				// up.
				if(!testplatform.equalsIgnoreCase("SOLARIS") && 
				   !testplatform.equalsIgnoreCase("HP_UX") &&
				   !testplatform.equalsIgnoreCase("AIX"))
				{
					((GenericUtility)serverUtil).startNTService(dbmsHostName, serviceName);
	        
					System.out.println("Waiting for " + dbmsType + " DBMS on " + dbmsHostName + " to come up...");
					currWaitTimeInSeconds = 0;
	        // Wait until the service is actually up .
					while((!((GenericUtility)serverUtil).isNTServiceUp(dbmsHostName, serviceName)) && (currWaitTimeInSeconds < MAX_WAIT_FOR_DBMS_IN_SECONDS))
					{
						try
						{
							Thread.currentThread().sleep(5000);
							currWaitTimeInSeconds += 5;
						}catch(InterruptedException e){}			    
					}
					if(!((GenericUtility)serverUtil).isNTServiceUp(dbmsHostName, serviceName))
					{
						throw new JtsException("Could not start DBMS service on " + dbmsHostName);
					}	
				}
				else
				{
				    // If the Unix start script fails, recovery still runs against whatever is up
				    // before the test fails; the JtsException thrown then reaches the general
				    // handler, which kills and stops all processes.
				    try{
				        if(dbmsType.equalsIgnoreCase("Oracle"))
				        {
				            ((GenericUtility)serverUtil).runCommand("./start_orcl.sh "+oracleInstanceName,true,false);                
				        }
				        else
				        {
				            ((GenericUtility)serverUtil).runCommand("./start_DB2.sh ",true,false);
				        }
				    }
				    catch(UtilityException ux)
				    {
				        res.actual = doRecovery(sourceDeliveryTransport, destinationRequestTransport);
				        throw new JtsException("Could not start DBMS service on "+dbmsHostName);
				    }				    
				}
	        
			// The database is back at this point, so the server restarted inside doRecovery can
			// use it.
			res.actual = doRecovery(sourceDeliveryTransport, destinationRequestTransport);
            serverUtil.shutdownServer();
			return res;
			
		}
		catch (UtilityException e) 
		{
			res.actual = TEST_FAIL;

            try
            {
                serverUtil.shutdownServer();
                srcAgentUtil.shutdownAgent();
                destAgentUtil.shutdownAgent();
                ((GenericUtility)serverUtil).killSubProcess();
                ((GenericUtility)srcAgentUtil).killSubProcess();
                ((GenericUtility)destAgentUtil).killSubProcess();
                
            }catch(UtilityException ue){}
                
            throw new JtsException(e);
		}
        catch(Exception e)
        {
            ((GenericUtility)serverUtil).killSubProcess();
            
                try
                {
                    serverUtil.shutdownServer();
                    srcAgentUtil.shutdownAgent();
                    destAgentUtil.shutdownAgent();
                    ((GenericUtility)serverUtil).killSubProcess();
                    ((GenericUtility)srcAgentUtil).killSubProcess();
                    ((GenericUtility)destAgentUtil).killSubProcess();
                    
                }catch(UtilityException ue){}
            
                 if(e instanceof JtsException)
                    throw (JtsException)e;
                else
                    throw new JtsException(e);
        }
	
	}

	/**
	 * Stops the queue manager, and off Unix its listener, after a minute of traffic, then stops
	 * the agents and server, restarts the queue manager and listener, and runs doRecovery; the
	 * same wrapper scripts and commands as in setup are used.
	 */
	public Result messagingCrashRecoveryTest(String sourceDeliveryTransport, String destinationRequestTransport) throws JtsException
	{
		
		Result res = new Result();
		
		int currWaitTimeInSeconds = 0;
		try
		{
			testplatform = this.getConfig("Platform");

			setupServerAndRepository(sourceDeliveryTransport, destinationRequestTransport);
			
			// Allow for a minute of processing before the crash.
			System.out.println("Allowing 1 minute of processing prior to Messaging crash ...");
			try
			{
				Thread.currentThread().sleep(MILLISECONDS_BEFORE_CRASH);
			}
			catch (InterruptedException e)
			{
			}	
			
			// Crash the messaging manager now .
			System.out.println("Crashing the MQ Series queue manager " + mqManagerName + "..." );
 		 		 
			// The queue manager is ended before the agents and server, so they are still running
			// when messaging goes away.
			if(testplatform.equalsIgnoreCase("SOLARIS") || 
			   testplatform.equalsIgnoreCase("HP_UX") ||
			   testplatform.equalsIgnoreCase("AIX"))
			{	
				((GenericUtility)serverUtil).runCommand("./endmqm_wrapper.sh " + mqManagerName, true, false);
			}
			else
			{
				((GenericUtility)serverUtil).runCommand("endmqm -i " + mqManagerName, true, false);
			}

			
			if(!testplatform.equalsIgnoreCase("SOLARIS") && 
			   !testplatform.equalsIgnoreCase("HP_UX") &&
			   !testplatform.equalsIgnoreCase("AIX"))
			{	
	            ((GenericUtility)serverUtil).runCommand("endmqlsr -m " + mqManagerName, true, false);
	        }
			// Source agent, then server, then destination agent, matching the database crash
			// order.
			srcAgentUtil.shutdownAgent();
			serverUtil.shutdownServer();
			destAgentUtil.shutdownAgent();
			
			// Restart the messaging manager now .
			System.out.println("Restarting the MQ Series queue manager " + mqManagerName + "..." );

			// Restart order mirrors setup: queue manager first, then the listener off Unix.
			if(testplatform.equalsIgnoreCase("SOLARIS") || 
			   testplatform.equalsIgnoreCase("HP_UX") ||
			   testplatform.equalsIgnoreCase("AIX"))
			{	
				((GenericUtility)serverUtil).runCommand("./strmqm_wrapper.sh " + mqManagerName, true, false);
			}
			else
			{
				((GenericUtility)serverUtil).runCommand("strmqm " + mqManagerName, true, false);
			}
	        
			if(!testplatform.equalsIgnoreCase("SOLARIS") && 
			   !testplatform.equalsIgnoreCase("HP_UX") &&
			   !testplatform.equalsIgnoreCase("AIX"))
			{	
	            ((GenericUtility)serverUtil).runCommand("start runmqlsr -t tcp -m " + mqManagerName, true, false);
	        }
	        
			// The queues are not cleared here, so messages left at the crash are still there to be
			// counted and redelivered.
			res.actual = doRecovery(sourceDeliveryTransport, destinationRequestTransport);
			serverUtil.shutdownServer();
            return res;
			
		}
		catch (UtilityException e) 
		{
			res.actual = TEST_FAIL;

            try
            {
                serverUtil.shutdownServer();
                srcAgentUtil.shutdownAgent();
                destAgentUtil.shutdownAgent();
                ((GenericUtility)serverUtil).killSubProcess();
                ((GenericUtility)srcAgentUtil).killSubProcess();
                ((GenericUtility)destAgentUtil).killSubProcess();
                
            }catch(UtilityException ue){}
            throw new JtsException(e);
		}
        catch(Exception e)
        {
            ((GenericUtility)serverUtil).killSubProcess();
            
                try
                {
                    serverUtil.shutdownServer();
                    srcAgentUtil.shutdownAgent();
                    destAgentUtil.shutdownAgent();
                    ((GenericUtility)serverUtil).killSubProcess();
                    ((GenericUtility)srcAgentUtil).killSubProcess();
                    ((GenericUtility)destAgentUtil).killSubProcess();
                    
                }catch(UtilityException ue){}
            
                 if(e instanceof JtsException)
                    throw (JtsException)e;
                else
                    throw new JtsException(e);
        }	
	}


	/**
	 * Stops the destination agent first while the server and source agent still run, then stops
	 * the source agent and the server, and lets doRecovery check that the events held for the
	 * destination are all accounted for.
	 */
	public Result destinationAgentCrashRecoveryTest(String sourceDeliveryTransport, String destinationRequestTransport) throws JtsException
	{
		Result res = new Result();
		
		int currWaitTimeInSeconds = 0;
		try
		{
			setupServerAndRepository(sourceDeliveryTransport, destinationRequestTransport);
			
			// Allow for a minute of processing before the crash.
			System.out.println("Allowing 1 minute of processing prior to Destination Agent crash ...");
			try
			{
				Thread.currentThread().sleep(MILLISECONDS_BEFORE_CRASH);
			}
			catch (InterruptedException e)
			{
			}	
			
			// Shutdown the destination agent now .
			destAgentUtil.shutdownAgent();
            
            srcAgentUtil.shutdownAgent();
            serverUtil.shutdownServer();
			
	        // The same restart and counting path as the other crash tests.
	        res.actual = doRecovery(sourceDeliveryTransport, destinationRequestTransport);
			serverUtil.shutdownServer();
		    return res;
			
		}
		catch (UtilityException e) 
		{
			res.actual = TEST_FAIL;

            try
            {
                serverUtil.shutdownServer();
                srcAgentUtil.shutdownAgent();
                destAgentUtil.shutdownAgent();
                ((GenericUtility)serverUtil).killSubProcess();
                ((GenericUtility)srcAgentUtil).killSubProcess();
                ((GenericUtility)destAgentUtil).killSubProcess();
                
            }catch(UtilityException ue){}
            
			throw new JtsException(e);
		}
        catch(Exception e)
        {
            ((GenericUtility)serverUtil).killSubProcess();
            
                try
                {
                    serverUtil.shutdownServer();
                    srcAgentUtil.shutdownAgent();
                    destAgentUtil.shutdownAgent();
                    ((GenericUtility)serverUtil).killSubProcess();
                    ((GenericUtility)srcAgentUtil).killSubProcess();
                    ((GenericUtility)destAgentUtil).killSubProcess();
                    
                }catch(UtilityException ue){}
            
                 if(e instanceof JtsException)
                    throw (JtsException)e;
                else
                    throw new JtsException(e);
        }
	}

	
	
	/**
	 * Pass when callbacks + finalOutstanding - initialFailed equals the starting outstanding count
	 * minus initialFailed. For example, 50 outstanding with 5 already failed gives 45; after
	 * recovery 40 callbacks plus 10 still outstanding, minus 5, also gives 45, a pass.
	 */
	public String doRecovery(String sourceDeliveryTransport, String destinationRequestTransport) throws JtsException
	{
		try
		{
			// Read while the server is down, so it counts only what the crash left behind.
			int numOutstandingEvents = getNumOutstandingEvents(sourceDeliveryTransport, destinationRequestTransport);
			System.out.println("############################# 1 : num outstanding events at the beginning : " + numOutstandingEvents);
			int initialFailedEvents = serverUtil.getFailedEventsCount();
			System.out.println("############################## 2 : initial failed events : " + initialFailedEvents);
			// Events already failed before recovery are not expected to be redelivered, so they
			// are removed from the target.
			numOutstandingEvents -= initialFailedEvents;
			
			// Returns only after the outstanding count has dropped to the failed count or below.
			restartServerAndDestinationAgentForRecovery(sourceDeliveryTransport, destinationRequestTransport);
			
			// The monitor can be read only here, because the server must be running to answer it.
			int numCompletedCallBacks = getNumCompletedCallbacks();
	        int finalFailedEvents = serverUtil.getFailedEventsCount();
			System.out.println(" final count of failed events : " +  finalFailedEvents);
            
            int finalOutstandingEvents = getNumOutstandingEvents(sourceDeliveryTransport, destinationRequestTransport);
            System.out.println(" final count of outstanding events : " +  finalOutstandingEvents);
            
            // Recovery deterministically redelivers all the unprocessed events. All unprocessed events
            // are either failed OR processed.
			// Ignore the events already in failure queue .												  

			System.out.println("numOutstandingEvents = " + numOutstandingEvents + ", numRedeliveredEvents = " + numCompletedCallBacks );
			// The destination agent is stopped before the verdict is returned; the caller stops
			// the server.
			destAgentUtil.shutdownAgent();
			if((numCompletedCallBacks + finalOutstandingEvents - initialFailedEvents) == numOutstandingEvents)
			{
				return TEST_SUCCESS;
			}
			else
			{
				return TEST_FAIL;
			}
		}catch(UtilityException ue){throw new JtsException(ue.getMessage());}
	}
	
	/**
	 * The source side counts in-progress objects on the server when the source transport is IDL,
	 * and otherwise the depth of the queue "AP/<source agent>/<server>". When the destination
	 * transport is MQ, the depth of "IC/<server>/<destination agent>" is added; for example 7 on
	 * the source side plus 3 on the destination queue gives 10.
	 */
	public int getNumOutstandingEvents(String sourceDeliveryTransport, String destinationRequestTransport) throws JtsException
	{
		int numOutstandingEvents = 0;
		
		try
		{
            if(sourceDeliveryTransport.equalsIgnoreCase("IDL"))
            {
                numOutstandingEvents = serverUtil.getWIPObjectsCount();
            }
            else
            {
                numOutstandingEvents = serverUtil.getCurrDepthInMQQueue(mqManagerName, "AP/" + srcAgentUtil.agentName + "/" + serverUtil.getServerName());
            }
            
			if(destinationRequestTransport.equalsIgnoreCase("MQ"))
			{
				numOutstandingEvents += serverUtil.getCurrDepthInMQQueue(mqManagerName, "IC/" + serverUtil.getServerName() + "/" + destAgentUtil.agentName);
			}
			return numOutstandingEvents;
		}catch(UtilityException ue){throw new JtsException(ue.getMessage());}
	}
	
	/**
	 * The result of delete is ignored, so a file that cannot be removed stays without an error.
	 */
	public void deleteEventCountFile()
	{
		File file = new File(eventCountFileName);
		if (file.exists())
			file.delete();
	}
	
	/**
	 * The two queue names match those read in getNumOutstandingEvents, so clearing them resets the
	 * counts that recovery compares. The file is overwritten, and any failure, including failure
	 * to open it, is rethrown as a JtsException carrying only the message.
	 */
	public void createQueuesToBeCleanedScript() throws JtsException
	{
		try
		{
			File f = new File(this.getConfig("SuiteHome") + System.getProperty("file.separator") + "clean_queues.lst");
			PrintWriter qWriter = new PrintWriter(new FileOutputStream(f),true);
			qWriter.println("clear ql(AP/" + srcAgentUtil.agentName + "/" + serverUtil.getServerName() + ")");
			qWriter.println("clear ql(IC/" + serverUtil.getServerName() + "/" + destAgentUtil.agentName + ")");
			qWriter.close();
			
		}catch(Exception e){throw new JtsException(e.getMessage());}
	}
	
    /**
     * Binds to the configured server over CORBA and polls one monitor for processed events of the
     * "BenchContactMgr" component. It returns the parsed value, throws when no monitor comes back
     * or the value is not an integer, and returns -1 when the first monitor returned has a
     * different name.
     */
    private int getNumCompletedCallbacks() throws JtsException
    {
        MonitorValue[] callbacksMonitor = null;
        IEngine theEngine = null;
        String monitorName = "CollabNumOfEventsProc";
        
        try
        {
            String[] args = null;
             // The ORB is set up with no command-line arguments before each bind.
             CxCorbaConfig.setOrb(null,args);

            // The server is looked up by the ApplicationServer configuration name, the same one
            // named when setup shuts the server down.
            theEngine = (IEngine)CxCorbaConfig.cxBind(this.getConfig("ApplicationServer"), PrideTia.IEngineHelper.class);
            IMonitorManager monManager = theEngine.IgetMonitorManager();
            RequiredMonitorNames[] reqMonitorNames = new RequiredMonitorNames[1];
            reqMonitorNames[0] = new RequiredMonitorNames(monitorName);
            // Asks for exactly one monitor by name; only element 0 of the reply is inspected.
            callbacksMonitor = monManager.IpollMonitors("BenchContactMgr",new Integer(1).toString(), reqMonitorNames);
        }
        catch(SystemException cse)
        {
            throw new JtsException(cse.getMessage());
        }
        catch(ICxServerError icxe)
        {
            throw new JtsException(icxe.IerrorNumber +" " + icxe.IerrorMessage); 
        }
        catch(ICwServerException icwe)
        {
            throw new JtsException(icwe.IerrorNumber +" " + icwe.IerrorMessage);
        }
        System.out.println("Got back callbacks monitor from server : " + callbacksMonitor);
        // A null reply and an empty reply both end the test with an error, not a count.
        if(callbacksMonitor == null)
        {
            throw new JtsException("Cannot get completed events count from Interchange Server");
        }
        else if(callbacksMonitor.length == 0)
        {
            throw new JtsException("Cannot get completed events count ");
        }
        else if(callbacksMonitor[0].name.equalsIgnoreCase(monitorName))
        {
            try
            {
                System.out.println("Callbacks monitor value : " + callbacksMonitor[0].value);
                // The monitor value arrives as a string and is parsed as a decimal integer.
                return Integer.parseInt(callbacksMonitor[0].value);
            }
            catch(Exception nfe)
            {
                throw new JtsException("Unable to get completed events count from server");
            }
        }
        // Reached only when the first monitor's name differs from the one requested, without
        // regard to case.
        return -1;
    }
    
    /**
     * Stored in Result.actual; doRecovery returns one of these two strings.
     */
    private static final String TEST_SUCCESS = "pass";
    private static final String TEST_FAIL = "fail";
    /**
     * Upper bound for each of the database stop and start waits, checked in steps of 5 seconds.
     */
    private static final int MAX_WAIT_FOR_DBMS_IN_SECONDS = 180;

    /**
     * Static, so it is shared by all instances; setup and the database and messaging tests assign
     * it from the Platform configuration before branching on it.
     */
    private static String testplatform;
    /**
     * One minute of traffic before any crash.
     */
    private static final int MILLISECONDS_BEFORE_CRASH = 60000;

    /**
     * Package-private helpers created in initialize and used by every setup, crash and counting
     * step.
     */
    ServerUtility serverUtil;
    AgentUtility srcAgentUtil;
    AgentUtility destAgentUtil;
    String eventCountFileName;
    /**
     * Passed to every queue manager command and depth query.
     */
    String mqManagerName;
    String dbmsType;
	
    /* class for cx server bind */
    
}
