/*
 * Runs timed throughput and response-time benchmarks against an integration server, as test
 * methods called by a script harness. Each run* method splits a ';'-separated jar list and calls
 * setupServerAndRepository. That call rebuilds the server, the message queues and the repository,
 * then starts connectors or an access client. The run* method then sleeps for the benchmark's
 * configured minutes plus 15 seconds, fetches the benchmark output text over CORBA, and passes it
 * to verifyResult, where a positive 'Average' value means pass. Test and MultiTest invoke the
 * method the harness selected reflectively and wrap its outcome. localEngine, debugOutput and the
 * static testplatform are state shared across these calls.
 */
package Quanorio.BenchMarkTest;

import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.BenchConfig;
import PrideTia.BenchProperty;
import PrideTia.BenchmarkResultProperty;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.IReposBenchmark;
import PrideTia.IReposBenchmarkOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;

import foundation.JtsException;
import foundation.Result;
import foundation.Script;
import foundation.Test;
import foundation.TestInterface;
import foundation.Testsystem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import jtsUtility.AgentUtility;
import jtsUtility.GenericUtility;
import jtsUtility.ServerUtility;
import jtsUtility.UtilityException;

/**
 * Every constructor that takes arguments calls initialize, so each such instance holds its own
 * utilities and debug writer. The no-argument constructor skips initialize; in the shown code only
 * CreateQualifier uses it, to make a placeholder value.
 */
public class BenchMarkTest3 extends Test implements TestInterface {

	public static final String copyrights = "Licensed Material - Property of Acme " +
    "Acme(R) Widgets(R) Servers(R) " +
    "Version 4.0.1, 5724-C10. " +
    "(C) Copyright Acme Ltd 1997-2002 - All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or" +
	"disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";


    /**
     * Created in initialize. It shuts down, starts and loads the server and drops the schema. Its
     * GenericUtility runCommand, not this class's runCommand, issues the queue-manager commands.
     */
    ServerUtility serverUtil;
    /**
     * Built for the connector names given to initialize. setupServerAndRepository creates a fresh
     * AgentUtility for each connector it starts instead of using these two.
     */
    AgentUtility srcAgentUtil;
    AgentUtility destAgentUtil;
    /**
     * Read from the QUEUE_MGR_NAME system property in initialize. If that property is unset this
     * is null, and string concatenation puts the text "null" into every MQ command.
     */
    String mqManagerName;
    String dbmsType;
    /**
     * Set by the engine-taking constructors. getBenchTimeInMinutes rebinds it on every call, and
     * getBenchmarkOutputFile binds it only while it is still null.
     */
    IEngine localEngine;
    String agentGatewayURL;
    String controllerGatewayURL;
    /**
     * Receives DEBUG lines from the repository lookups and from verifyResult.
     * runCollaborationThroughputBenchmark closes it; after that, PrintWriter drops further output
     * without throwing.
     */
    private PrintWriter debugOutput;
    private static final String  TEST_SUCCESS= "pass";
    private static final String  TEST_FAIL= "fail";
    private static final int MAX_WAIT_FOR_DBMS_IN_SECONDS = 300;
    /**
     * Static, so all instances share it. Each setup call sets it from the "Platform" config value.
     * It is compared case-insensitively with "SOLARIS", and any other value takes the non-Solaris
     * branches.
     */
    private static String testplatform;
    /**
     * File names of the start script that startAccessClient writes under SuiteHome. They are not
     * final, so code may reassign them.
     */
    protected static String START_ACCESS_BAT_FILE = "JtsStartAccessClient.bat";
    protected static String START_ACCESS_BAT_FILE_SOLARIS = "JtsStartAccessClient.sh";

    
//Constructor

public BenchMarkTest3() {

}

/**
 * An initialize failure prints the message and ends the whole JVM with status -1; no exception
 * reaches the caller.
 */
public BenchMarkTest3(IEngine theEngine) {
	localEngine= theEngine;
	
     try{
    	 initialize("SrcConnector","DestConnector");
     }
     catch(JtsException jtse){
          System.out.println("caught Jts Exception : " + jtse.getMessage());
          System.exit(-1);
      }
     catch(UtilityException ute){
          System.out.println("Caught Exception : " + ute.getMessage());
          System.exit(-1);
     }
}


/**
 * The engine comes from the parent script's serverEngine field. A UtilityException from initialize
 * is rethrown as a JtsException with the same message, while a JtsException passes through
 * unchanged.
 */
public BenchMarkTest3(String sSpecFile, String sTestName, BenchMarkScript3 sParentScript, Hashtable htAttributes) throws JtsException {
        super(sSpecFile, sTestName, sParentScript, htAttributes);
		localEngine= ((BenchMarkScript3)sParentScript).serverEngine;
		try{	
    	 initialize("SrcConnector","DestConnector");
     }
     catch(UtilityException ute){
          throw new JtsException(ute.getMessage());
     }
	}


/**
 * The parent object is cast to Script, so any other type throws ClassCastException. sName is
 * assigned before CreateQualifier because CreateQualifier uses it as the key. No engine is given
 * here, so localEngine stays null until a repository lookup binds one.
 */
public BenchMarkTest3(String sTestName, Object sParentScript, Hashtable htAttributes) {
        super(sTestName, (Script)sParentScript, htAttributes);
        super.sName = sTestName;
        htAttributes = CreateQualifier(htAttributes);
        	try{
    	       initialize("SrcConnector","DestConnector");
        	}
        	catch(JtsException jtse){
            System.out.println("Caught jts exception : " + jtse.getMessage());
            System.exit(-1);
        	}
     	catch(UtilityException ute){
         System.out.println("Caught Exception : " + ute.getMessage());
         System.exit(-1);
     }
		}

public void TestEnter() throws JtsException {

     // (System.runFinalizersOnExit, once called here, is gone from the JDK.)
        
     if( super.localTestSpec.getProperty(super.sName, "Result").equals("vector") ) {
        super.vResults = new Vector();
        super.vResults.addElement(new Result(new Object()));
     }

     // Registers a placeholder BenchMarkTest3 under this test's name in the spec's class table
     // before the reflective setup calls that follow use that table.
     super.localTestSpec.htTestClass = CreateQualifier(super.localTestSpec.htTestClass);

     this.invokeTestEnterMethods(this);
     this.createMethodObject(super.sName, super.localTestSpec.htTestClass);

}

/**
 * The expected value comes from the spec's "Result" property. A test method with a non-void return
 * type must return a Result, whose actual, comments and error fields are copied over. A void
 * method counts as "pass" if it returns normally.
 */
public Result Test() {
        Result failureResult=null;
        Result result = new Result( super.localTestSpec.getProperty(super.sName, "Result") );
        

        try {

			      Class cReturn = null;
			      cReturn = super.mTestMethod.getReturnType();

			      if(!cReturn.getName().equals("void")) {
						
				            System.out.println("\n invoking test method " + super.localTestSpec.htTestClass.get(super.sName));
						        Object methodRes = super.mTestMethod.invoke(this, super.oParameters);
 				

						        // If the method returns something other than a Result, the cast
						        // throws ClassCastException and the catch below turns it into a
						        // fail. A null return throws NullPointerException and ends the
						        // same way.
						        result.actual = ((Result)methodRes).actual;
						        result.comments = ((Result)methodRes).comments;
										result.error = ((Result)methodRes).error;
			      }
			else {
						      super.mTestMethod.invoke(this, super.oParameters);
						      result.actual = TEST_SUCCESS;
			}

			return result;
    } catch(Exception e) {
						      // Every exception ends here: a failure inside the invoked method
						      // (which reflection reports as an InvocationTargetException), an
						      // access error, or a bad cast. The exception is wrapped as the
						      // result's error.
						      result.actual = TEST_FAIL;
						         
						    result.error = new JtsException(e);
			return result;
		}

}

/**
 * For a non-void method, the returned object is cast to Vector and returned as it is, so a null
 * return gives null. For a void method, the result is always null.
 */
public Vector MultiTest() throws JtsException
{
		Vector v = new Vector();
		
		try {
			  Class cReturn = null;
			  cReturn = super.mTestMethod.getReturnType();

			  if (!cReturn.getName().equals("void")) {
        		v = (Vector) super.mTestMethod.invoke(this, super.oParameters);
        	} else {
            v = null;
        	}

        return v;

     } catch(Exception e) {
                // v is assigned only after invoke and the cast both succeed, so in this catch it
                // is still the initial empty Vector. The caller therefore gets exactly one Result
                // whose actual value is "false".
                if(v != null) {
                    Result result = new Result(String.valueOf("false"));
                    result.error = new JtsException(e);
                    v.addElement(result);
                }

         return v;
     }
}

public void TestResult() throws JtsException {
    this.ProcessResult();
}

public void TestExit() {
}

public static void main(String[] args) {
}


/**
 * Puts a new, uninitialised BenchMarkTest3 under super.sName and returns the same table. A null
 * table or a null key makes put throw NullPointerException; ErrorHandler receives it and the input
 * reference is returned.
 */
public Hashtable CreateQualifier (Hashtable htAttributes){
		try {
				BenchMarkTest3 theQualifier = new BenchMarkTest3();
				htAttributes.put( super.sName , theQualifier);
		} catch (Exception e) {
			Testsystem.ErrorHandler(e);
		}

		return htAttributes;
}


public Object CreateQualifier(String sClassName ){
		return null;
}



public void run() {
        Result res = new Result();
        res.actual = "pass";
        res.baseline = "pass";
	res.comments = Thread.currentThread().getName();
      
    }


// Convenience utility to create an instance of BenchMarkTest

 

public void CreateInstance (String sFile, String sKey, Script sScript, Hashtable htAttr) {
	   // The constructed test is not stored by this method. A JtsException from its initialize, or
	   // a ClassCastException if the script is not a BenchMarkScript3, goes to ErrorHandler.
	   try {	   
		   new BenchMarkTest3(sFile, sKey, (BenchMarkScript3) sScript, htAttr);
	   } catch (Exception e) {
	   	Testsystem.ErrorHandler(e);
	   }
    
}

 

public void CreateInstance (String sKey, Script sScript, Hashtable htAttr) {
	   try {	
		   // The three-argument constructor ends the JVM itself when initialize fails, so
		   // ErrorHandler here only sees errors such as a failed cast of the script.
		   new BenchMarkTest3(sKey, (BenchMarkScript3) sScript, htAttr);
	   } catch (Exception e) {
	   		Testsystem.ErrorHandler(e);
	   }
    
}

    /**
     * Must run before any run* method, because every path uses serverUtil and debugOutput. A
     * UtilityException from building the utilities propagates to the constructor that called
     * initialize.
     */
    public void initialize(String connector1, String connector2)
       throws JtsException,
            UtilityException

    {
        // instantiate an instance of server utility for ourself
        serverUtil = new ServerUtility(this);

        // instantiate an instance of agent utility for each agent so that
        // we can run multiple agents from a single suite.
        srcAgentUtil = new AgentUtility(this, connector1);
	destAgentUtil = new AgentUtility(this,connector2);
	
        // find out what the MQ manager name is
        mqManagerName = System.getProperty("QUEUE_MGR_NAME");

        // If the debug file cannot be opened, debug output is kept in memory and construction continues.
        try {
            // A new FileWriter truncates the debug file, so each initialized instance starts it
            // empty and overwrites the previous instance's output.
            debugOutput = new PrintWriter(new FileWriter("D:\\jtsresults\\benchdebug.out"));

        } catch (IOException ie) {
            debugOutput = new PrintWriter(new StringWriter());
        }

    }
    /**
     * Execute the Collaboration throughput  benchmark test  
     * @param reposFile full path name of the repository file to load
     * @param benchmarkName  The name of the benchmark
     * @throws JtsException  JtsException if any error occurs .
     * @return The result of the Collaboration throughput benchmark test   
     */

    public Result runCollaborationThroughputBenchmark(String reposFile, String benchmarkName, String sourceConn,String destConn, String jarFilesList)
            throws JtsException

    {

	Result collabCtmResult = new Result();
	String jarFiles[] = null;
	// StringTokenizer skips empty tokens. For example, "a.jar;;b.jar" yields the array
	// {"a.jar","b.jar"}, and an empty list yields a zero-length array, which adds nothing to the
	// server path.
	StringTokenizer strTok = new StringTokenizer(jarFilesList,";");
	jarFiles = new String[strTok.countTokens()];
	for(int s=0;s<jarFiles.length;s++){
		jarFiles[s] = strTok.nextToken();
	}

	// Initialize server and repository and run the connector.
        setupServerAndRepository(reposFile, benchmarkName, sourceConn,destConn, jarFiles);

       // Read the time to wait from input data
       int timeToSleep = getBenchTimeInMinutes(benchmarkName);

        try {

            // The wait is the benchmark time plus a 15-second margin. With the default of 3
            // minutes that is 3*60000+15000 = 195000 ms. The product is int arithmetic and stays
            // in range up to 35791 minutes. If the thread is interrupted, the result is checked
            // early.
            Thread.sleep((timeToSleep*60000) + 15000);

        }

        catch (InterruptedException ie) {

        }

	// Read the result file and parse it to identify the return value.
	String outputFilename = getBenchmarkOutputFile(benchmarkName);
	// A null output text from getBenchmarkOutputFile makes verifyResult return false, so any
	// repository error becomes a fail rather than an exception.
	if(verifyResult(outputFilename))
		collabCtmResult.actual = TEST_SUCCESS;
	else
		collabCtmResult.actual =  TEST_FAIL;

        // Only this run method closes the debug writer. Later DEBUG lines from any method of this
        // instance are dropped.
        debugOutput.close();
	return collabCtmResult;
    }

    /**
     * Execute the Business Object throughput  benchmark test  
     * @param reposFile full path name of the repository file to load
     * @param benchmarkName  The name of the benchmark
     * @throws JtsException  JtsException if any error occurs .
     */
    public Result runBusinessObjectThroughputBenchmark(String reposFile, String benchmarkName,String sourceConnector, String destConnector,String jarFilesList)
            throws JtsException
    {
	Result botmResult = new Result();
	StringTokenizer strTok = new StringTokenizer(jarFilesList,";");
	String jarFiles[] = new String[strTok.countTokens()];
	int m =0;
	// Fills the array in token order; this is equivalent to the counted loops in the other run
	// methods.
	while(strTok.hasMoreTokens()){
		jarFiles[m++] = strTok.nextToken();
	
	}
	// Initialize server and repository and run the connector.
        setupServerAndRepository(reposFile, benchmarkName,sourceConnector,destConnector, jarFiles);

       // Read the time to wait from input data
       int timeToSleep = getBenchTimeInMinutes(benchmarkName);

	try{

		Thread.sleep((timeToSleep*60000) + 15000);

	}
	catch(InterruptedException ie){

	}

	// Read the result file and parse it to identify the return value.
	String outputFilename = getBenchmarkOutputFile(benchmarkName);
	if(verifyResult(outputFilename))
		botmResult.actual = TEST_SUCCESS;
	else
		botmResult.actual = TEST_FAIL;
	
	return botmResult;
    }

    
    /**
     * Execute the  agent throughput benchmark test  
     * @param reposFile full path name of the repository file to load
     * @param benchmarkName  The name of the benchmark
     * @throws JtsException  JtsException if any error occurs .
     * @return agtm test success or failure
     */
    public Result runAgentThroughputBenchmark(String reposFile, String benchmarkName,String sourceConnname,String destconnName,String jarFiles)
            throws JtsException
    {

	Result agtmResult = new Result();
        // destconnName goes into the source slot and the literal "null" into the destination slot.
        // Setup therefore starts that one connector with source-connector arguments, starts no
        // destination, and adds no jars. If destconnName is "BenchAccessClient", the access client
        // is started instead.
        setupServerAndRepository(reposFile, benchmarkName,destconnName,"null", new String[]{});

       // Read the time to wait from input data
       int timeToSleep = getBenchTimeInMinutes(benchmarkName);

	try{
		Thread.sleep((timeToSleep*60000) + 15000);
	}
	catch(InterruptedException ie){  

	}

	// Read the result file and parse it to identify the return value.
	String outputFilename = getBenchmarkOutputFile(benchmarkName);
	if(verifyResult(outputFilename))
		agtmResult.actual = TEST_SUCCESS;
	else
		agtmResult.actual = TEST_FAIL;
	
	return agtmResult;
	
    }
    /**
     * Execute the  Access throughput benchmark test  
     * @param reposFilename full path name of the repository file to load
     * @param benchmarkName  The name of the benchmark
     * @throws JtsException  JtsException if any error occurs .
     */
    public Result runAccessThroughputBenchmark(String reposFilename, String benchmarkName,String destinationConnName,String jarFilesList)
            throws JtsException

    {

	Result actmResult = new Result();
	StringTokenizer strTok = new StringTokenizer(jarFilesList,";");
	String jarFiles[] = new String[strTok.countTokens()];
	for(int k=0;k<jarFiles.length;k++){
		jarFiles[k] = strTok.nextToken();

	}

	// Initialize server and repository and run the connector.
        setupServerAndRepository(reposFilename, benchmarkName,"BenchAccessClient",destinationConnName,jarFiles);


       // Read the time to wait from input data
       int timeToSleep = getBenchTimeInMinutes(benchmarkName);

       try {

            Thread.sleep((timeToSleep*60000) + 15000);

        }

        catch (InterruptedException ie) {

        }

	// Read the result file and parse it to identify the return value.
	String outputFilename = getBenchmarkOutputFile(benchmarkName);
	if(verifyResult(outputFilename))
		actmResult.actual = TEST_SUCCESS;
	else
		actmResult.actual = TEST_FAIL;
	
	return actmResult;
    }

    /**
     * Execute the access response time benchmark test   
     * @param reposFile full path name of the repository file to load
     * @param benchmarkName  The name of the benchmark
     * @throws JtsException  JtsException if any error occurs .
     */
    public Result runAccessResponseTimeBenchmark(String reposFile, String benchmarkName,String destinationConnName,String jarFilesList)
            throws JtsException

    {

	Result acrtmResult = new Result();
	StringTokenizer strTok = new StringTokenizer(jarFilesList,";");
	String jarFiles[] = new String[strTok.countTokens()];
	for(int p=0; p< jarFiles.length; p++){
		jarFiles[p] = strTok.nextToken();
	}
	// Initialize server and repository and run the connector.
         setupServerAndRepository(reposFile, benchmarkName, "BenchAccessClient", destinationConnName, jarFiles);


       // Read the time to wait from input data
       int timeToSleep = getBenchTimeInMinutes(benchmarkName);

       try {

            Thread.sleep((timeToSleep*60000) + 15000);

        }

        catch (InterruptedException ie) {

        }

	// Read the result file and parse it to identify the return value.
	String outputFilename = getBenchmarkOutputFile(benchmarkName);
	if(verifyResult(outputFilename))
		acrtmResult.actual = TEST_SUCCESS;
	else
		acrtmResult.actual = TEST_FAIL;
	
	return acrtmResult;
    }


    /**
     *Use BenchMarkManager interface and get the Output file Names 
     */
    public String getBenchmarkOutputFile(String benchmarkName){
        // Opens a repository session with the configured User and Password, gets the benchmark
        // object, and returns the output text stored for benchmarkName. If getBenchTimeInMinutes
        // ran first, as in the run methods, the engine it bound is reused.
        try {
                    String sUser = this.getConfig("User");
                    String sPassword = this.getConfig("Password");
                    // make sure we have a valid repository session handle
                    if (localEngine == null) {
                        debugOutput.println("-------- DEBUG : Getting repository Session ");
                        // Binds only when no engine is held yet.
                        CxCorbaConfig.setOrb(null,(String[])null);
                        localEngine = (IEngine) CxCorbaConfig.cxBind(this.getConfig("ApplicationServer"),PrideTia.IEngineHelper.class);
                    }
                    IReposSession repositorySession = ((IEngineOperations) localEngine).IgetRepositorySession(sUser,sPassword);
                    debugOutput.println("------ DEBUG : got repos session : getting benchmarks");
                    IReposBenchmark benchmarkObj  = ((IReposSessionOperations) repositorySession).IgetBenchmark();
                  
                    debugOutput.println("------- DEBUG : getting all benchmarks ");
                    BenchConfig[] benchmarkNames  = ((IReposBenchmarkOperations) benchmarkObj).IgetAllBenchMarks();
                    debugOutput.println(" ---------- DEBUG : all benchmark objects : " + benchmarkNames);
                    // An empty benchmark list throws ArrayIndexOutOfBoundsException here. That
                    // exception is not among the caught types, so it reaches the run method that
                    // called this one.
                    debugOutput.println(" --------- DEBUG  : " + benchmarkNames[0].bmname);
                    BenchmarkResultProperty benchResults = ((IReposBenchmarkOperations) benchmarkObj).IgetBenchOutputFile(benchmarkName);
		    // filecontents holds the text of the output file, not a path. verifyResult reads it
		    // line by line from a StringReader.
		    return benchResults.filecontents;
         }
	 catch(ICxServerError icxe){
	
	 }
	 catch(ICwServerException cxe){

	 }
	 catch(JtsException jts){

	 }
	
	// Reached after any of the three caught errors. The null returned makes the benchmark fail in
	// verifyResult.
	debugOutput.println("-------- DEBUG : returning null from getbenchOutputFile");
	 return null;
   }


    /**
     * The order is: check the repository file, write the queue-clear list if needed, stop the
     * server, drop the schema, cycle the MQ manager and clear its queues, start the server, load
     * the repository, restart the server, then start connectors. Any UtilityException becomes a
     * JtsException with the same message.
     */
    public void setupServerAndRepository(String reposFilename, String benchmarkName,String sourceConnectorName, String destinationConnectorName, String jarFiles[])
            throws JtsException

    {
        // ask the test system to find our corresponding input data file
        String fullyQualifiedReposFile = this.getConfig("SuiteHome") + System.getProperty( "file.separator" ) + reposFilename;
        String suiteHome = this.getConfig("SuiteHome");
	String queuesToBeCleaned = suiteHome
                                   + System.getProperty("file.separator")
                                   + "clean_queues.lst";
	File qFile = new File(queuesToBeCleaned);

        File aFile = new File(fullyQualifiedReposFile);

        // The input file is checked before anything is shut down, so a missing file leaves the
        // running server and queues untouched.
        if (!aFile.exists()) {

            throw new JtsException("Cannot locate repository input file \""
                                   + fullyQualifiedReposFile
				   + "\"");

        }
	
	String sReturn = null;

        try {
		
		testplatform = this.getConfig("Platform");

		// The clear list is written only when absent. An existing clean_queues.lst is reused as it
		// stands, even if it names other connectors.
		if (!qFile.exists()){
           	  createQueuesToBeCleanedScript(sourceConnectorName,destinationConnectorName);
        	}

            System.out.println("Attempting to shutdown any running \"" +
                               this.getConfig("ApplicationServer") +
                               "\" Interchange Server");

            serverUtil.shutdownServer();

            System.out.println("Dropping repository tables...");

            // Drops repository tables matching the pattern "Cx%", so the repository load that
            // follows starts from an empty schema.
            serverUtil.dropSchema("Cx%");

            System.out.println("Shutting down any running MQ manager...");
		// On SOLARIS a wrapper script stops the manager. Elsewhere endmqm -i is used, followed by
		// stopping the listener, which is done only off Solaris.
		if(testplatform.equalsIgnoreCase("SOLARIS")){
			((GenericUtility) serverUtil).runCommand("./endmqm_wrapper.sh " + mqManagerName, true, false);
		}
		else{
			((GenericUtility) serverUtil)
                            .runCommand("endmqm -i " + mqManagerName, true, false);
		}
		
			
            if (!testplatform.equalsIgnoreCase("SOLARIS")) {
                System.out.println("Ending any active MQ listener...");

                ((GenericUtility) serverUtil)
                            .runCommand("endmqlsr -m "
                                            + mqManagerName, true, false);
            }


	   // Need to pause for a minute to make sure
	   // MQ series has completed shutting down the queue manager.

	   try{

	   	System.out.println("Sleeping for 60 seconds to allow for MQ Q manager to clean up ... ");
	   	// A fixed 60-second pause between stopping and restarting the queue manager. An interrupt
	   	// cuts it short silently.
	   	Thread.sleep(60000);
	   }
	   catch(InterruptedException ine){

	   }

	   // start queue manager back up.
	   System.out.println("Starting a new MQ manager...");

	   if(testplatform.equalsIgnoreCase("SOLARIS")){
		((GenericUtility) serverUtil)
                            .runCommand("./strmqm_wrapper.sh " + mqManagerName, true, false);
           }
	   else{
		((GenericUtility) serverUtil)
                            .runCommand("strmqm " + mqManagerName, true, false);
          }
	   // Now clear all the MQ series queues.
	   System.out.println("Cleaning up MQ queues...");

	   // Off Solaris, runmqsc is given the clean_queues.lst path after a '<' character. On
	   // Solaris, a wrapper script takes only the manager name.
	   if(testplatform.equalsIgnoreCase("SOLARIS")){
		((GenericUtility) serverUtil)
		    	    .runCommand("./clearmq_wrapper.sh " + mqManagerName, true, false);
	   }
	   else{
	         ((GenericUtility) serverUtil)
			.runCommand("runmqsc " + mqManagerName + "<" + queuesToBeCleaned, true, false);
	 	}

	   // Sleep again for a minute.

	   try{
	   	System.out.println("Sleeping for 60 seconds to allow for MQ Q manager to clean up ... ");
           	Thread.sleep(60000);
           }
           catch(InterruptedException ine){

           }

            if (!testplatform.equalsIgnoreCase("SOLARIS")) {
                System.out.println("Activating a new MQ listener...");

                ((GenericUtility) serverUtil)
                            .runCommand("start runmqlsr -t tcp -m "
                                            + mqManagerName, true, false);
            }
	   
	  
	   String addlPath = null;
	   StringBuffer addlPathBuffer = new StringBuffer();
	   // Each jar gets the SuiteHome prefix and a trailing ';'. For example, SuiteHome "/s" and
	   // jars {"a.jar","b.jar"} give "/s/a.jar;/s/b.jar;". trim removes only whitespace, so the
	   // final ';' stays.
	   for(int c=0; c<jarFiles.length; c++){
		addlPathBuffer.append(this.getConfig("SuiteHome") + 
					System.getProperty("file.separator") + jarFiles[c] + ";");
	   }
	   addlPath = addlPathBuffer.toString().trim();
           System.out.println("Starting server...");

           // The server is started with the java under user.home/bin rather than the java found on
           // the system path.
           String javaPath =
                System.getProperty("user.home") + System.getProperty("file.separator") + "bin" +
                System.getProperty("file.separator") + "java";

           serverUtil.startInterchange(javaPath,addlPath);
          
	   System.out.println("Loading repository from file \""
                                   + fullyQualifiedReposFile
				   + "\"");

            // The repository is loaded through the running server, which is then stopped and
            // started again before any connector is launched.
            serverUtil.loadRepos("java",fullyQualifiedReposFile);
 	    serverUtil.shutdownServer();
 	    System.out.println("Restarting server after repository load ...");
 	    serverUtil.startInterchange(javaPath,addlPath);
 	      
	   // The access client is started separately instead of as a source connector.
		  
	    System.out.println("Starting the source  connector ..." + sourceConnectorName);  
	    // The source connector is started unless it is the access client or the literal string
	    // "null"; both comparisons ignore case only for the access client name.
	    if(!sourceConnectorName.equalsIgnoreCase("BenchAccessClient") && !sourceConnectorName.equals("null")){
	    	   AgentUtility srcAgent = new AgentUtility(this,sourceConnectorName);
		   srcAgent.startAgent( " -lPrineVel.BenchConnector.BenchMarkConnector -n" + sourceConnectorName,javaPath,suiteHome);
	    }

	    System.out.println("Starting the destination  connector ..." + destinationConnectorName);
	    // The literal "null" skips the destination; any other name starts a BenchMarkConnector
	    // agent with the -fno flag.
	    if(!destinationConnectorName.equals("null")){   
		   AgentUtility destAgent = new AgentUtility(this,destinationConnectorName);
		   destAgent.startAgent(" -lPrineVel.BenchConnector.BenchMarkConnector -fno -n" + destinationConnectorName,javaPath,suiteHome);
	   }
    	   // The access client is launched last, after the destination connector it sends to has
    	   // been started.
    	   if(sourceConnectorName.equalsIgnoreCase("BenchAccessClient")){
		   startAccessClient(benchmarkName,jarFiles);
	   }
	     
        } catch(UtilityException ue) {

            throw new JtsException(ue.getMessage());

        }

    }

    /**
     * Same sequence as the single-connector overload, with these differences: the server path is
     * built first, there are no 60-second MQ pauses, only source queues go into a newly written
     * clear list, and no connector name is skipped as "null".
     */
    public void setupServerAndRepository(String reposFilename, String benchmarkName,String sourceConnectorNames[],String destinationConnectorNames[],String jarFiles[]) throws JtsException{
        // ask the test system to find our corresponding input data file
        String fullyQualifiedReposFile = this.getConfig("SuiteHome") + System.getProperty( "file.separator" ) + reposFilename;
        String suiteHome = this.getConfig("SuiteHome");

        String addlPath = null;
	StringBuffer addlPathBuf = new StringBuffer();
	for(int i=0; i<jarFiles.length; i++){
		addlPathBuf.append(suiteHome+System.getProperty("file.separator")+jarFiles[i] + ";");
	}
	addlPath = addlPathBuf.toString().trim();

	String queuesToBeCleaned = suiteHome
                                   + System.getProperty("file.separator")
                                   + "clean_queues.lst";
	File qFile = new File(queuesToBeCleaned);

        File aFile = new File(fullyQualifiedReposFile);

        if (!aFile.exists()) {

            throw new JtsException("Cannot locate repository input file \""
                                   + fullyQualifiedReposFile
				   + "\"");

        }

	String sReturn = null;

        try {

		testplatform = this.getConfig("Platform");

		if (!qFile.exists()){
           	  // The list is built from source names only, so destination queues are not cleared
           	  // when this overload creates the file.
           	  createQueuesToBeCleanedScript(sourceConnectorNames);
        	}

            System.out.println("Attempting to shutdown any running \"" +
                               this.getConfig("ApplicationServer") +
                               "\" Interchange Server");

            serverUtil.shutdownServer();

            System.out.println("Dropping repository tables...");

            serverUtil.dropSchema("Cx%");

            System.out.println("Shutting down any running MQ manager...");

	    if(testplatform.equalsIgnoreCase("SOLARIS")){
		((GenericUtility) serverUtil).runCommand("./endmqm_wrapper.sh " + mqManagerName, true, false);
	    }
	    else{
		((GenericUtility) serverUtil)
                            .runCommand("endmqm -i " + mqManagerName, true, false);
	    }
            if (!testplatform.equalsIgnoreCase("SOLARIS")) {
                System.out.println("Ending any active MQ listener...");

                ((GenericUtility) serverUtil)
                            .runCommand("endmqlsr -m "
                                            + mqManagerName, true, false);

            }




	   // start queue manager back up.
	   System.out.println("Starting a new MQ manager...");

		if(testplatform.equalsIgnoreCase("SOLARIS")){
			((GenericUtility) serverUtil)
                            .runCommand("./strmqm_wrapper.sh " + mqManagerName, true, false);
		}
		else{
                    
			((GenericUtility) serverUtil)
                            .runCommand("strmqm " + mqManagerName, true, false);
        	  }

           // Now clear all the MQ series queues.
	   System.out.println("Cleaning up MQ queues...");

        	if(testplatform.equalsIgnoreCase("SOLARIS")){

			((GenericUtility) serverUtil)
			    	    .runCommand("./clearmq_wrapper.sh " + mqManagerName, true, false);
		}
        	else{

		        ((GenericUtility) serverUtil)
            .runCommand("runmqsc " + mqManagerName + "<" + queuesToBeCleaned, true, false);
        	}


            if (!testplatform.equalsIgnoreCase("SOLARIS")) {

                System.out.println("Activating a new MQ listener...");

                ((GenericUtility) serverUtil)
                            .runCommand("start runmqlsr -t tcp -m "
                                            + mqManagerName, true, false);

            }

           System.out.println("Starting server...");

           String javaPath =
                System.getProperty("user.home") + System.getProperty("file.separator") + "bin" +
                System.getProperty("file.separator") + "java";

           serverUtil.startInterchange(javaPath,addlPath);

	   System.out.println("Loading repository from file \""
                                   + fullyQualifiedReposFile
				   + "\"");

            serverUtil.loadRepos("java",fullyQualifiedReposFile);
            serverUtil.shutdownServer();
	    System.out.println("Restarting server after repository load ...");
            serverUtil.startInterchange(javaPath,addlPath);
              
	    AgentUtility[] sourceAgents = new AgentUtility[sourceConnectorNames.length];
	    AgentUtility[]  destAgents = new AgentUtility[destinationConnectorNames.length];
	    
	    // Each "BenchAccessClient" entry launches the access client at that position. Two such
	    // entries launch it twice with the same benchmark and jars.
	    for(int k=0; k<sourceConnectorNames.length;k++){
	    	if(!sourceConnectorNames[k].equalsIgnoreCase("BenchAccessClient")){
			sourceAgents[k] = new AgentUtility(this,sourceConnectorNames[k]);
	   		System.out.println("Starting the source  connector ..." + sourceConnectorNames[k]);  
			sourceAgents[k].startAgent( " -lPrineVel.BenchConnector.BenchMarkConnector -n" + sourceConnectorNames[k],javaPath,suiteHome);
	    	}
		else{
			startAccessClient(benchmarkName, jarFiles);
	    	}
	    }
	    
	    // Every destination name is started with the -fno flag, including the literal "null"; this
	    // overload has no skip for it.
	    for(int p=0; p<destinationConnectorNames.length;p++){
	    	System.out.println("Starting the destination  connector ..." + destinationConnectorNames[p]);
	    	destAgents[p] = new AgentUtility(this,destinationConnectorNames[p]);	
	    	destAgents[p].startAgent(" -lPrineVel.BenchConnector.BenchMarkConnector -fno -n" + destinationConnectorNames[p],javaPath,suiteHome);
	    }
	        
    }
    catch(UtilityException ue){
    	
	    throw new JtsException(ue.getMessage());
    }
}

    /**
     * Overwrites clean_queues.lst with one clear command for the source AP queue and one for the
     * destination IC queue. For example, source "S", server "Srv" and destination "D" give "clear
     * ql(AP/S/Srv)" and "clear ql(IC/Srv/D)".
     */
    public void createQueuesToBeCleanedScript(String sourceConnectorName, String destinationConnectorName)
            throws JtsException

    {

        try {

            File f = new File(this.getConfig("SuiteHome")
                              + System.getProperty("file.separator")
                              + "clean_queues.lst");
            // FileOutputStream without the append flag truncates any existing list. If a later
            // step throws, the writer is not closed.
            PrintWriter qWriter = new PrintWriter(new FileOutputStream(f),
                    true);
            qWriter.println("clear ql(AP/" + sourceConnectorName
                            + "/" + this.getConfig("ApplicationServer")
                            + ")");
            qWriter.println("clear ql(IC/"
                            + this.getConfig("ApplicationServer") + "/"
                            + destinationConnectorName + ")");
            qWriter.close();

        } catch (Exception e) {

            throw new JtsException(e.getMessage());

        }

    }
    /**
     * Writes one AP clear command per source name, in array order. An empty array leaves an empty
     * file.
     */
    public void createQueuesToBeCleanedScript(String sourceConnectorNames[])
            throws JtsException
    {
        try {

            File f = new File(this.getConfig("SuiteHome")
                              + System.getProperty("file.separator")
                              + "clean_queues.lst");
            PrintWriter qWriter = new PrintWriter(new FileOutputStream(f),
                    true);
	    for(int k=0; k<sourceConnectorNames.length;k++){  
		qWriter.println("clear ql(AP/" + sourceConnectorNames[k]
                            + "/" + this.getConfig("ApplicationServer")
                            + ")");
	    }
            qWriter.close();

        } catch (Exception e) {

            throw new JtsException(e.getMessage());

        }
    }


    /**
     * Takes the benchmark output text and returns true on the first "Average" line whose value is
     * above zero. A null text returns false at once. A non-numeric value throws a JtsException.
     */
    public boolean verifyResult(String benchmarkOutputFile)
            throws JtsException

    {

        if (benchmarkOutputFile == null)
        {
            return false;
        }

        // Get the number from the benchmark output file
        try {

            BufferedReader resultsFileReader = new  BufferedReader( new StringReader( benchmarkOutputFile ) );
            String nextLine = null;

            while ((nextLine = resultsFileReader.readLine()) != null) {

                if (nextLine.trim().startsWith("Average")) {

                    // Keeps everything from the first ':', so the colon begins the first token.
                    // For example, "Average : 12.5 per sec" becomes ": 12.5 per sec", whose tokens
                    // are ":", "12.5" and so on. A line such as "Average:12.5" yields the single
                    // token ":12.5", which is skipped, so nothing is parsed from it.
                    String substringLine = nextLine.substring(nextLine.indexOf(":"));
                    StringTokenizer strTokenizer = new StringTokenizer(substringLine);

                    // The loop runs while tokens remain. Token i==0 is the colon and is skipped;
                    // the next token is the one
                    // parsed.
                    for (int i = 0; strTokenizer.hasMoreTokens(); i++)
                    {

                        String nextToken = strTokenizer.nextToken();
                        if ( i > 0 )
                        {
                            float averageNumber = Float.parseFloat(nextToken);
                            debugOutput.println(" ----------- DEBUG : nextToken = " + nextToken + " float value :" + averageNumber);
                            // In the example, 12.5 > 0 returns true. A value of 0 or below takes
                            // the break, which leaves only the token loop, so a later "Average"
                            // line can still pass.
                            if (averageNumber > 0.0f)

                            {

                                return true;

                            }

                            else

                            {

                                break;

                            }

                        }

                    }

                 }

            }

            resultsFileReader.close();

        } catch (NumberFormatException nfe) { 

            throw new JtsException(nfe.getMessage());

        } catch (IOException ie) {

            throw new JtsException(ie.getMessage());

        }



        // Reached when no "Average" line carried a positive value, including text with no such
        // line at all.
        return false;



    }
    

    /**
     * Writes a start script for the access manager under SuiteHome and, off Solaris, runs it and
     * waits for it to exit. On Solaris, the script is only made executable. Every failure is
     * wrapped in a JtsException.
     */
    public void startAccessClient(String benchmarkName, String[] jarFiles) throws JtsException{

	String javaCommand = System.getProperty("user.home") + System.getProperty("file.separator") +
			     "bin" + System.getProperty("file.separator") + "java";
	// Wraps the java path in quotes when it contains a space, so the script line does not split
	// there.
	if(javaCommand.indexOf(" ") != -1) javaCommand = "\"" + javaCommand + "\"";
	String accessBatchFile = null;
	String jtsPlatform = null;

	try{

		jtsPlatform = getConfig("Platform");

		if(javaCommand == null) javaCommand = "java";

		Properties p = System.getProperties ();

		String sLocation = getConfig("SuiteHome") + 
				p.getProperty("file.separator");

		// On Solaris, the java command becomes "exec <java> -native" and the .sh name is used.
		// Every other platform gets the .bat name.
		if(jtsPlatform.equalsIgnoreCase("SOLARIS")){
			javaCommand = "exec " + javaCommand + " -native ";	
			accessBatchFile = sLocation+START_ACCESS_BAT_FILE_SOLARIS;
		}
		else{
			accessBatchFile	= sLocation+START_ACCESS_BAT_FILE;
		}

		File batchf = new File(accessBatchFile);
		
		// The old script must go first, because appendFile only adds to the end of a file. A
		// failed delete aborts the launch.
		if(batchf.exists() && !batchf.delete() )
			throw new UtilityException("Unable to delete previously existing file "+ accessBatchFile);
		
		String userHome = null;
		String home = System.getProperty("user.home");
		if(home.indexOf(" ") != -1)
			userHome = "\"" + home + "\"";
		else
			userHome = home;


		// Off Solaris, the script opens with setlocal, which is matched by endlocal after the java
		// line. On Solaris, it opens with a shell line and a ulimit on open files.
		if(!jtsPlatform.equalsIgnoreCase("SOLARIS")){
			appendFile(accessBatchFile,"setlocal"+System.getProperty("line.separator")+System.getProperty("line.separator"));		}
		else{
			appendFile(accessBatchFile,"#!/bin/sh "+
				   		     System.getProperty("line.separator"));
			appendFile(accessBatchFile,"ulimit -n 1024"+
				              System.getProperty("line.separator"));
		}

		String classPath = null;
		StringBuffer classPathBuffer = new StringBuffer();
		// Bare jar names, each followed by the path separator. That trailing separator also
		// separates them from java.class.path, which is appended directly after them.
		for(int m=0; m<jarFiles.length; m++){
			// Jar names are used as given, not prefixed with SuiteHome as in the server path built
			// during setup.
			classPathBuffer.append(jarFiles[m] + System.getProperty("path.separator"));
		}
		classPath = classPathBuffer.toString().trim();

		String path = null;

		if(path != null) {

			if(!jtsPlatform.equalsIgnoreCase("SOLARIS"))
				appendFile(accessBatchFile,"set PATH="+path+System.getProperty("path.separator")+	
						"%PATH%"+System.getProperty("line.separator")+System.getProperty("line.separator"));
			else{
				appendFile(accessBatchFile,"PATH="+path+System.getProperty("path.separator")+
						"$PATH"+System.getProperty("line.separator")+"export PATH"+System.getProperty("line.separator")+System.getProperty("line.separator"));
				appendFile(accessBatchFile,"LD_LIBRARY_PATH="+userHome+System.getProperty("file.separator")+"lib"+System.getProperty("path.separator")+
                                         "$LD_LIBRARY_PATH"+System.getProperty("line.separator")+"export LD_LIBRARY_PATH"+System.getProperty("line.separator")+System.getProperty("line.separator"));
					
			}
		}

		boolean isVB_POA = true;

		// The current JVM's own class path follows the jar names, so the access manager sees the
		// same classes as this test.
		String givenClassPath = System.getProperty("java.class.path");

                if(!isVB_POA)
                    {
			appendFile(accessBatchFile,javaCommand+" -Duser.home="+userHome+" -Dorg.omg.CORBA.ORBClass=com.visigenic.vbroker.orb.ORB -Dorg.omg.CORBA.ORBSingletonClass=com.visigenic.vbroker.orb.ORB -mx256m -classpath "+classPath+givenClassPath+" PrineVel.BenchAccessClient.BenchAccessManager "+ 
					" -s"+getConfig("ApplicationServer")+" "+
					"-n"+benchmarkName+" "+
                                            "-u"+this.getConfig("User")+" "+
                                            "-p"+this.getConfig("Password")+p.getProperty("line.separator")+p.getProperty("line.separator"));
                    }
                else
                    {
			// Writes one java line: user.home, a 256 MB heap, the class path, the
			// BenchAccessManager class, then -s server, -n benchmark, -u user and -p password from
			// config, followed by two line separators.
			appendFile(accessBatchFile,javaCommand+" -Duser.home="+userHome+" -mx256m -classpath "+classPath+givenClassPath+" PrineVel.BenchAccessClient.BenchAccessManager "+
                                            " -s"+getConfig("ApplicationServer")+" "+
                                            "-n"+benchmarkName+" "+
                                            "-u"+this.getConfig("User")+" "+
                                            "-p"+this.getConfig("Password")+p.getProperty("line.separator")+p.getProperty("line.separator"));
                    }

                System.out.println("Contents of access client start file : "+accessBatchFile);

		if(!jtsPlatform.equalsIgnoreCase("SOLARIS")){
			appendFile(accessBatchFile,"endlocal" + p.getProperty("line.separator") + 
					p.getProperty("line.separator"));

			// Runs the script through this class's runCommand, which echoes its output, waits for
			// it to exit and throws on a non-zero exit code.
			runCommand(accessBatchFile,true,true);
		}
		else{
			// On Solaris the script is only marked executable here; this method does not run it.
			runCommand("chmod a+x "+accessBatchFile,true,true);
		}
			
	}catch(Exception e){
			throw new JtsException(e);
	}
}

/**
 * Returns the BenchTimeInMinutes global property, or 3 when the property is missing or not an
 * integer. A server error becomes a JtsException carrying its IerrorMessage.
 */
public int getBenchTimeInMinutes(String benchmarkName) throws JtsException{  

	try {
                    String sUser = this.getConfig("User");
                    String sPassword = this.getConfig("Password");
                    // make sure we have a valid repository session handle
                       debugOutput.println("-------- DEBUG : Getting repository Session ");
                        // Binds a new engine on every call and replaces localEngine. The
                        // getBenchmarkOutputFile call that follows in each run method then reuses
                        // this engine.
                        CxCorbaConfig.setOrb(null,(String[])null);
                        localEngine = (IEngine) CxCorbaConfig.cxBind(this.getConfig("ApplicationServer"),PrideTia.IEngineHelper.class);
                    
                    IReposSession repositorySession = ((IEngineOperations) localEngine).IgetRepositorySession(sUser,sPassword);
                 
                    IReposBenchmark benchmarkObj  = ((IReposSessionOperations) repositorySession).IgetBenchmark();
                  
                    BenchConfig[] benchmarkNames  = ((IReposBenchmarkOperations) benchmarkObj).IgetAllBenchMarks();
                    // Properties are read from the first benchmark the repository lists; the
                    // benchmarkName argument does not take part in this lookup. An empty list
                    // throws ArrayIndexOutOfBoundsException, which is not caught here.
                    BenchProperty allProperties[] = ((IReposBenchmarkOperations) benchmarkObj).IgetGlobalProperty(benchmarkNames[0].bmname);
		    for(int i=0; i<allProperties.length; i++){
			debugOutput.println(" ------ DEBUG : property Name : "+allProperties[i].propertyName + "property value : " + allProperties[i].value);
			// The property name is matched without regard to case, and the first match wins. For
			// example, a value of "10" gives a wait of 10*60000+15000 = 615000 ms in the caller.
			if(allProperties[i].propertyName.equalsIgnoreCase("BenchTimeInMinutes")) 
			return Integer.parseInt(allProperties[i].value);
		   }
	}

   	catch(ICxServerError icxe){

             throw new JtsException(icxe.IerrorMessage);

        }
        catch(ICwServerException icwe){

             throw new JtsException(icwe.IerrorMessage);

        }
        
        catch(NumberFormatException nfe){
		// A value that is not an integer falls back to the same 3-minute default as a missing
		// property.
		return 3;	
	}

	return 3;
   }


    /**
     * Appends the text to the end of the file, creating the file if it does not exist. writeBytes
     * keeps only the low byte of each char. Any I/O error is wrapped in a JtsException.
     */
    public void appendFile(String sFile, String sBytes)

    throws JtsException {

    try{

        File fResultFile = new File(sFile);

        RandomAccessFile fResultStream = new RandomAccessFile(fResultFile, "rw");

        // Seeking to the current length is what makes "rw" mode append instead of overwriting from
        // the start.
        fResultStream.seek(fResultStream.length());
        
        fResultStream.writeBytes(sBytes);

        fResultStream.close();

    }catch(Exception e) {

            throw new JtsException(e);

    }
}
    /**
     * Runs the command without a shell and returns its stdout lines. stderr is read and discarded. A
     * non-zero exit throws only when exceptionOnNonZeroRetCode is set, and then arrives wrapped in
     * a JtsException.
     */
    public String[] runCommand(String sCommand,boolean echoOutput,
                               boolean exceptionOnNonZeroRetCode)

    throws JtsException {

	try{
                              System.out.println("Command : "+sCommand);
                              // Runtime.exec with a single string splits the command on whitespace
                              // and starts the program directly, with no shell.
                              Process child = Runtime.getRuntime().exec(sCommand);
                              final InputStream lsErr = child.getErrorStream();
                              // stderr is drained on its own thread so the child does not stall on
                              // a full error pipe while stdout is being read here.
                              new Thread() {
                                  public void run() {
                                      try {
                                          byte[] buf = new byte[1024];
                                          while (lsErr.read(buf) != -1) { }
                                      } catch (IOException ioe) { }
                                  }
                              }.start();
                 //stdin now available through child process's getOutputStream()
                              InputStream lsOut = child.getInputStream();

                              InputStreamReader r = new
                                  InputStreamReader(lsOut);
                              BufferedReader in = new
                                  BufferedReader(r);
                              String s;
                              Vector lines = new Vector();
                 
                              // All stdout is read to end-of-stream before waitFor, so the method
                              // blocks until the child closes its output.
                              while ((s = in.readLine()) != null) {
                                  if (echoOutput) {
                                        System.out.println(s);
                             
                             }
	
	                            lines.addElement(s);
		
                     }
		
	                    // If the wait is interrupted, the exit code is never checked and the lines
	                    // collected so far are still returned.
	                    try{
		
				// this works just as well for non-Java
				// child processes, and throws an
				// InterruptedException
				int retCode = child.waitFor();
				System.out.println("return value = "+retCode);

                  
                	            if ((exceptionOnNonZeroRetCode) && (retCode != 0))
					 {
		
		
        	                        // This UtilityException is caught by the outer catch and
        	                        // rethrown as a JtsException whose message names the command.
        	                        throw new UtilityException("Bad return code of " +
        	                                                       retCode +
        	                                                       " from " +
        	                                                       sCommand);
	
		
                	            }
	
	
	                    } catch (InterruptedException e) {
	
	                              //Do nothing.
	
	                    }
	
	 
	
	                    // Lines come back in the order the child printed them; an empty output
	                    // gives a zero-length array.
	                    String[] retval = new String[lines.size()];  
	
	                    lines.copyInto(retval);  
	
	                    return retval;  
	
		} catch (Exception e) {
	
		    	throw new JtsException("Encountered exception trying to run " +
	
                              sCommand + " Error: " + e.toString());
	
            	}	

    }



}
