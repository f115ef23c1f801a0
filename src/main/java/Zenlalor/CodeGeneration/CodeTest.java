/*
 * Runs generated classes loaded by name, a collaboration and a map, on business objects filled
 * with default attribute values. The integer Vector each reports through getResults() is compared
 * position by position against a fixed expected list. Each test returns success or a message
 * naming the first problem. compile runs javac as a child process on a given path, reformats its
 * error output into "Line n: message" lines, and checks the class file's timestamp, recording the
 * outcome in isCompilationSucceed. The test methods and compile are independent of each other.
 */
package Zenlalor.CodeGeneration;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.BusinessObject;
import PrineVel.CxExecutionContext;
import PrineVel.Dtp.MapExeContext;

import DLM.BaseDLM;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * A collection of test methods for testing the code generator.
 *
 */
public class CodeTest
{

    /**
    * Private Data Members.
    * Result and message strings.
    */
    private static final String sysCodeGeneration = "CODEGENERATOR";
    private static final String success = "SUCCESS";
    private static final String fail = "Test Failed.";
    private static final String match =
	"The actual results do not match the expected reults";

    /**
     * These are appended to the path passed to compile to form the source and output names; for
     * example, a/b/Foo gives a/b/Foo.java and a/b/Foo.class.
     */
    private static final String JAVA_FILE_EXTENSION = ".java";
    private static final String CLASS_FILE_EXTENSION = ".class";

    /**
     * Every exit path of compile sets this. It is true only when javac exited with 0 and the class
     * file is not older than the source.
     */
    private boolean isCompilationSucceed;

    public static final int MAX_NUM_TRANSITION_LINKS = 24;
	public static final int MAX_NUM_EXCEPTION_LINKS = 24;
	public static final int MAX_NUM_SPLITS_ALLOWED = 1;


    public int resultArray[];

    /**
    * Runs a collaboration scenario and compares its results with the
    * expected ones.
    *
    * return
    * Success if the results match; otherwise a failure message
    *
    */
    public String testCollabSuccess(){
	// Nothing below assigns isSuccess, so reaching the end of the method always returns success.
	boolean isSuccess = true;
	String type = "Contact";
	String scenarioName = "main";
	String name = "TorteNix.RequestGenerator";
	// The expected results are 1, 2, 3 and 6 in that order. Comparison uses Integer.equals by
	// position, so the scenario must report exactly these Integers in this order.
	Vector expectedResults = new Vector(4);
	expectedResults.add(new Integer(1));
	expectedResults.add(new Integer(2));
	expectedResults.add(new Integer(3));
	expectedResults.add(new Integer(6));
	try{
		// The class must have an accessible no-argument constructor. A class that is not a
		// BaseCollaboration throws ClassCastException, which only the generic handler catches.
		Class userClass = Class.forName(name);
		Object obj = userClass.newInstance();
		BaseCollaboration collab = (BaseCollaboration) obj;
		// The business object is built from the type name and given its defaults before the
		// scenario runs on it.
		BusObj work = new BusObj(type);
		work.setDefaultAttrValues();
		collab.executeScenario(scenarioName,work);
		Vector actualResults = collab.getResults();
		int nSize = actualResults.size();
		int nSize1 = expectedResults.size();
		// Size is checked first so the loop can index both vectors up to nSize. Example: four
		// expected and three actual returns "Test Failed. Expected size of result: 4 Actual size:
		// 3".
		if(nSize != nSize1)
		    return "Test Failed. Expected size of result: " + nSize1
			+ " Actual size: " + nSize;
		for(int i =0; i<nSize; i++)
		    {
			// The first mismatching position ends the test, and later positions are not examined.
			if(!actualResults.elementAt(i).equals(expectedResults.elementAt(i)))
			    {
				return "Test Failed."+ match;
			    }
		    }
	}
	catch(CollaborationException e){
		// Checked exceptions from loading, instantiation and the scenario are reported with their
		// own prefix and message.
		return "Collaboration Exception: " + e.getMessage();
	}
	catch (ClassNotFoundException e) {
		return "Class not Found Exception: " + e.getMessage();
	}catch (IllegalAccessException e) {
		return "IllegalAccessException: " + e.getMessage();
	}catch (InstantiationException e) {
		return "Instantiation Exception: " + e.getMessage();
	}
	catch(Exception e){
		// Any other exception, including ClassCastException or a runtime failure, loses its detail
		// here.
		return "Exception encountered";
	}

	if(isSuccess)
	    return success;
	return fail;

    }
    /**
    * Tests a custom map.
    *
    * return
    * Success if the results match; otherwise a failure message
    *
    */
    public	String testMapSuccess(){
	boolean isSuccess = true;
	String type = "Clarify_Contact";
	String scenarioName = "main";
	String name = "CyteLio.ClarifyCntToCnt";
	Object[] inBusObjs = new Object[1];
	// The expected results are 1, 3, 5, 7, 9 and 11 in order, compared the same way as in
	// testCollabSuccess.
	Vector expectedResults = new Vector(6);
	expectedResults.add(new Integer(1));
	expectedResults.add(new Integer(3));
	expectedResults.add(new Integer(5));
	expectedResults.add(new Integer(7));
	expectedResults.add(new Integer(9));
	expectedResults.add(new Integer(11));

	try{
	    Class userClass = Class.forName(name);
	    Object obj = userClass.newInstance();
	    BaseDLM dlm = (BaseDLM) obj;

		// Two objects of the same type are built. The BusinessObject becomes the original request
		// in the map context, and the BusObj wrapper is the single input argument.
		BusinessObject work = new BusinessObject(type);
		BusObj work1 = new BusObj(type);
		work.setDefaultAttrValues();
		work1.setDefaultAttrValues();
		inBusObjs[0] = work1;

      // Let's instantiate the MapExeContext
            MapExeContext mapCtx = new MapExeContext();
            // Let's set the context items
            mapCtx.setInitiator("DELIVERBUSOBJ");
             // For setting the OriginalRequestBO
            mapCtx.setOriginalRequestBO(work);
             // Let's instantiate the CxExecutionContext
             // for passing in to the dlm

            CxExecutionContext cwCtx = new CxExecutionContext();
            // The map context goes into cwCtx under the MAPCONTEXT key, and cwCtx is passed to
            // executeMethod along with the input array.
            cwCtx.setContext("MAPCONTEXT", mapCtx);
            // This runs the method named ClarifyCntToCnt_map on inBusObjs; its results are read
            // afterwards through getResults().
            dlm.executeMethod("ClarifyCntToCnt_map", inBusObjs, cwCtx);

	    Vector actualResults = dlm.getResults();
	    int nSize = actualResults.size();
	    int nSize1 = expectedResults.size();
	    if(nSize != nSize1)
		return "Test Failed. Expected size of result: " + nSize1
		    + " Actual size: " + nSize;
	    for(int i =0; i<nSize; i++)
	    {
		if(!actualResults.elementAt(i).equals(expectedResults.elementAt(i)))
		{
		    return "Test Failed."+ match;
		}
	    }
	}
	catch(RunTimeEntityException e)
	{
		return "RuntimeEntityException: " + e.getMessage();
	}
	catch (ClassNotFoundException e) {
		return "Class not Found Exception: " + e.getMessage();
	}catch (IllegalAccessException e) {
		return "IllegalAccessException: " + e.getMessage();
	}catch (InstantiationException e) {
		return "Instantiation Exception: " + e.getMessage();
	}
	catch(Exception e){
		// As in the collaboration test, unexpected exceptions, including a failed cast to BaseDLM,
		// return without their message.
		return "Exception encountered";
	}

	if(isSuccess)
	    return success;
	return fail;

    }




    ////////////////////////////////////////////////////////////////////////////
    // Utility functions                                                      //
    ////////////////////////////////////////////////////////////////////////////

    protected String compile(String collPackage_ClassName){

	// Example: for "gen/Foo", javac compiles gen/Foo.java and the check later looks for
	// gen/Foo.class, relative to the working directory.
	String collJavaFilename = collPackage_ClassName + CodeTest.JAVA_FILE_EXTENSION;
	String collCompiledClassName = collPackage_ClassName + CodeTest.CLASS_FILE_EXTENSION;

	Runtime runtime;
	Process process;
	String errLineNumber;		// Error line number
	String msg;					// Error message
	StringBuffer compileErrors = new StringBuffer();	// Collected error messages

	String classpath;

	//Generate compile command
	classpath = System.getProperty("java.class.path");
	String compileCmd = "javac -classpath \""+ classpath + "\" " + collJavaFilename;


	//Array of strings to be used to start the process.
	String [] commandArgs= new String [4];
	// first one is the name of an executable ("javac"). This is the command to be executed
	// the following elements represent the command options
	commandArgs[0] = new String("javac");
	// Passing arguments as an array keeps a classpath that contains spaces as a single argument
	// without quoting. The child compiles against the same classpath as this JVM, and javac is
	// located through the process's search path.
	commandArgs[1] = new String("-classpath");
	commandArgs[2] = new String(classpath);
	commandArgs[3] = new String(collJavaFilename);

	// Execute the javac command as a sub-process; check results.
	try {
 		runtime = Runtime.getRuntime();
 		// If the process cannot be started, the method returns at once and never reads output or
 		// waits.
 		process = runtime.exec(commandArgs);
 		} catch(IOException e) {
 			isCompilationSucceed = false;
			return "Compilation Failed : Fail to create a subprocess to run the Java compiler.  " + e.toString();
 			}
		catch(SecurityException e) {
			isCompilationSucceed = false;
			return "Compilation Failed: Fail to create a subprocess to run the Java compiler.  "+ e.toString();
 			}

	// Get compile error messages from the stderr stream of the
	// compiling subprocess
	// Pre-generate error string prefix

	try {
 		// Reads javac's error stream line by line until it closes. Only lines containing the
 		// source file name are kept, and all other lines are dropped.
 		InputStreamReader err = new InputStreamReader(process.getErrorStream());
		BufferedReader readerErr = new BufferedReader(err);
		int index1, index2;
		String javacErrStr, sjErrStr, s;
		// Two output styles are recognised: "Foo.java:12: message" and "Foo.java(12)" followed by
		// the message. Parsing assumes the file name starts the line.
		javacErrStr = collJavaFilename + ":";
		sjErrStr = collJavaFilename + "(";

		while( (s = readerErr.readLine()) != null ) {
 			// Handle Sun's Java Compiler output
 			if ( (index1 = s.indexOf(javacErrStr)) != -1 ) {
 				// index1 is reset to the prefix length, so the number is read from just after the
 				// prefix. Example: "Foo.java:12: error: x" gives index1=9 and index2=11, so the
 				// line is "12" and the message is "error: x".
 				index1 = javacErrStr.length();
 				index2 = s.indexOf(":", index1+1);
				errLineNumber = s.substring(index1, index2);
 				msg = s.substring(index2 + 2);
				compileErrors.append("Line " + errLineNumber + ": " + msg + "\n");
 				continue;
 			}
 			// Handle Symantec's Java Compiler output
 			if ( (index1 = s.indexOf(sjErrStr)) != -1 ) {
 				index1 = sjErrStr.length();
 				// The text between "(" and the first ")" after it is the line number. The message
 				// is everything from two characters past ")".
 				index2 = s.indexOf(")", index1+1);
				errLineNumber = s.substring(index1, index2);
 				msg = s.substring(index2 + 2);
				compileErrors.append("Line " + errLineNumber + ": " + msg + "\n");
 				continue;
 			}
 			}
		readerErr.close();
		err.close();
 		} catch(IOException e) {
 			isCompilationSucceed = false;
			return "Compilation Failed: Fail to get Java compilation result.";
 			}

	// Wait for the compiling subprocess to finish
 	try {
 		// waitFor blocks until javac exits. Only exit code 0 counts as success, whatever was
 		// parsed from stderr.
 		isCompilationSucceed = (process.waitFor() == 0);
 		} catch(InterruptedException e) {
			isCompilationSucceed = false;
			return "Compilation Failed: The compiling subprocess has been interrupted.";
 			}

	if(!isCompilationSucceed)
	{
	    // The collected lines are appended here; the text is empty when javac failed without
	    // printing any matching line.
	    return "Compilation Failed: " + compileErrors.toString();
	}

	if(isCompilationSucceed)
	{

	// Java file compile reported no errors; check class file
	// date to verify that classfile was updated (Visual Caf√©
	// compiler issues the message "Java file compile reported
	// no errors" if the Java file contains syntax errors,
	// but the class file isn't generated due to the syntax
	// errors...)
	File compiledClassFile = new File(collCompiledClassName);
	if (compiledClassFile == null) {
	    isCompilationSucceed = false;
	    return "Compilation Failed: CxContext.msgs.generateMsg(11078,CxMsgFormat.XRD_ERROR).getFormattedMsg()";
	}
	File sourceJavaFile = new File(collJavaFilename);
	if (sourceJavaFile == null) {
	    isCompilationSucceed = false;
	    return "Compilation failed: CxContext.msgs.generateMsg(11079,CxMsgFormat.XRD_ERROR).getFormattedMsg()";
	}

	// Passing this check means the class file is at least as new as the source. Example: a source
	// modified at time 2000 with a class file at 1000 fails; a missing class file reports
	// lastModified 0 and also fails against an existing source.
	if ( compiledClassFile.lastModified() < sourceJavaFile.lastModified() ) {
	    isCompilationSucceed = false;
	    return "Compilation Failed: CxContext.msgs.generateMsg(11078,CxMsgFormat.XRD_ERROR).getFormattedMsg()";
	}
	}
	// Reached only when javac exited with 0 and the timestamp check passed.
	return success;
    }

}
