/*
 * Runs benchmark repository checks as a test case inside a script-driven test framework. The
 * constructors copy the engine, repository session and benchmark wrapper from a parent script.
 * TestEnter registers a qualifier under the test name and prepares the test method. Test or
 * MultiTest then call that method by reflection and turn its return value into Result objects.
 * Each benchmark method calls the shared IReposBenchmark wrapper, prints what it gets back and
 * reports "pass", turning server errors into JtsException.
 */
package Quanorio.BenchMarkTest;

import PrideTia.BMBOProperty;
import PrideTia.BMComponent;
import PrideTia.BenchConfig;
import PrideTia.BenchProperty;
import PrideTia.BenchWorkloadGen;
import PrideTia.BenchmarkResultProperty;
import PrideTia.ICwServerException;
import PrideTia.IEngine;
import PrideTia.IReposBenchmark;
import PrideTia.IReposSession;

import foundation.JtsException;
import foundation.Result;
import foundation.Script;
import foundation.Test;
import foundation.TestInterface;
import foundation.Testsystem;

import java.util.Hashtable;
import java.util.Vector;

import jtsUtility.ServerUtility;

// ----------------------------------------------------------------

//
// java unit test template
// single test
// user-specified test
//

public class BenchMarkTest2 extends Test implements TestInterface {
   public static final String copyrights =
	   "Licensed Material - Property of Example Corp "
	   + "Example Corp(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
	   + "(C) Copyright Example Corp. 1997-2002 - All Rights Reserved. "
	   + "US Government Users Restricted Rights - Use, duplication or"
	   + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";


	/**
	 * Test and generateWorkload store these in Result.actual; most benchmark methods write the
	 * literal "pass" instead.
	 */
	private static final String TEST_SUCCESS = "pass";
	private static final String TEST_FAIL = "fail";


	public IEngine localEngine;
	public IReposSession iSession;
	/**
	 * Every benchmark method calls this wrapper without a null check, so it must be set by a
	 * constructor before any of them runs.
	 */
	public IReposBenchmark iBenchmark;

	protected ServerUtility ServerUtil;

	/**
	 * Filled by getAllBenchmarksTest and kept on the instance after it returns.
	 */
	BenchConfig[] allBenchmarks = null;



	/**
	 * Used by CreateQualifier as the qualifier object; all fields stay null.
	 */
	public BenchMarkTest2(){
	}

	public BenchMarkTest2(IEngine theEngine) {
		this.localEngine = theEngine;
	}

	public BenchMarkTest2(IEngine theEngine, IReposSession theSession, IReposBenchmark theBenchmark){
		this.localEngine = theEngine;
		this.iSession = theSession;
		this.iBenchmark = theBenchmark;
	}

	/**
	 * Requires the parent to be a BenchMarkScript2, since the engine, session and benchmark
	 * wrapper are read from its fields.
	 */
	public BenchMarkTest2(String sSpecFile, String sTestName,
		BenchMarkScript2 sParentScript, Hashtable htAttributes)
		throws JtsException {

		super(sSpecFile, sTestName, sParentScript, htAttributes);

		this.localEngine = sParentScript.serverEngine;
		this.iSession = sParentScript.myReposSession;
		this.iBenchmark = sParentScript.myBenchmarkObject;

	}

	/**
	 * Sets no engine, session or benchmark wrapper. CreateQualifier puts into the same table it
	 * returns, so the caller's htAttributes gains the entry even though only the local parameter
	 * is reassigned.
	 */
	public BenchMarkTest2(String sTestName, Object sParentScript, Hashtable htAttributes) {

		super(sTestName, (Script) sParentScript, htAttributes);

		this.sName = sTestName;

		// create qualifier
		htAttributes = CreateQualifier(htAttributes);
	}



	public void TestEnter() throws JtsException {

		// (System.runFinalizersOnExit, once called here, is gone from the JDK.)

		// see if multirun
		if (localTestSpec.getProperty(sName, "Result").equals("vector")) {
			// In multirun mode vResults starts with one placeholder Result wrapping a bare Object.
			vResults = new Vector();
			vResults.addElement(new Result(new Object()));
		}

		// create our qualifier
		localTestSpec.htTestClass = CreateQualifier(localTestSpec.htTestClass);

		// invoke all initialization method and create test method
		invokeTestEnterMethods(this);

		createMethodObject(sName, localTestSpec.htTestClass);

		// Only prints a warning and carries on, so a later benchmark call fails when it reaches
		// the null wrapper.
		if (iSession == null || iBenchmark == null){
			System.out.println("\n either Repository Session or Benchmark wrapper is null ");
		}
	}



	public Result Test() {

		Result failureResult = null;



		// The expected value comes from the spec's "Result" property for this test name.
		Result result = new Result(localTestSpec.getProperty(sName, "Result"));
		try {
			Class cReturn = mTestMethod.getReturnType();
			// A method that returns something must return a Result, whose actual, comments and
			// error are copied. A void method counts as a pass if it returns normally.
			if (!cReturn.getName().equals("void")) {
				System.out.println("\n invoking test method " + localTestSpec.htTestClass.get(sName));

				//massage the returned result
				java.lang.Object methodRes = mTestMethod.invoke(this, oParameters);
				result.actual = ((Result)methodRes).actual;
				result.comments = ((Result)methodRes).comments;
				result.error = ((Result)methodRes).error;
			}
			else {
				mTestMethod.invoke(this, oParameters);

				result.actual = TEST_SUCCESS;
			}

			return result;
		}
		catch (Exception e) {
			// Any exception ends here, including a ClassCastException from a non-Result return or
			// an invocation exception wrapping a JtsException thrown by a benchmark method.
			result.actual = TEST_FAIL;
			result.error = new JtsException(e);

			return result;
		}
	}



	public Vector MultiTest() throws JtsException {
		Vector v = new Vector();
		try {
			Class cReturn = mTestMethod.getReturnType();
			// A method that returns something must return a Vector of results; a void method makes
			// MultiTest return null.
			if (!cReturn.getName().equals("void")) {
				v = (Vector)mTestMethod.invoke(this, oParameters);
			} else {
				v = null;
			}
		} catch (Exception e) {
			// When an exception reaches here, v still holds the empty Vector created above,
			// because every assignment to v comes after the call that can throw. So the returned
			// Vector holds just this one "false" Result.
			if (v != null) {
				Result result = new Result("false");
				result.error = new JtsException(e);
				v.addElement(result);
			}
		}

		return v;
	}


	public void TestResult() throws JtsException {

		ProcessResult();


	}



	public void TestExit() {
	}



	public static void main(String[] args) {
	}

	// attribute methods
	public Hashtable CreateQualifier(Hashtable htAttributes) {

		try {
			BenchMarkTest2 theQualifier = new BenchMarkTest2();

			htAttributes.put(sName, theQualifier);

		} catch (Exception e) {
			Testsystem.ErrorHandler(e);
		}

		return htAttributes;
	}




	/** Java interface method required for a multi-tester class.
	 *  This implementation creates no qualifier and returns null.
	 *    Parameters
	 *      sClassName - used if several multi-tester's exist in one test spec
	 */

	public Object CreateQualifier(String sClassName) {

		TestInterface ParamTest = null;
		return (Object) ParamTest;
	}


	/**
	 * Builds a passing Result named after the current thread, but nothing keeps it.
	 */
	public void run() {
		Result res = new Result();
		res.actual = "pass";
		res.baseline = "pass";
		res.comments = Thread.currentThread().getName();
	}

	/**
	 * The new instance is not kept; only the effects of its constructor remain. A script that is
	 * not a BenchMarkScript2 raises ClassCastException, which the catch routes to the error
	 * handler.
	 */
	public void CreateInstance(String sFile, String sKey, Script sScript, Hashtable htAttr) {
		try {
			BenchMarkTest2 theTest = new BenchMarkTest2(sFile, sKey, (BenchMarkScript2) sScript, htAttr);
		} catch (Exception e) {
			Testsystem.ErrorHandler(e);
		}
	}



	public void CreateInstance(String sKey, Script sScript, Hashtable htAttr) {
		try {
			BenchMarkTest2 theTest = new BenchMarkTest2(sKey, (BenchMarkScript2) sScript, htAttr);
		} catch (Exception e) {
			Testsystem.ErrorHandler(e);
		}
	}


	/**
	 * Final and empty, so subclasses cannot add finalization.
	 */
	public final void finalize() {
	}

	/**
	 * Gets all benchmarks from the repository and prints their attributes.
	 *
	 * @return a pass result
	 * @exception JtsException if the benchmarks cannot be retrieved
	 */


	public Result getAllBenchmarksTest() throws JtsException {

		Result resultObj = new Result();


		try{
			// The array is kept in allBenchmarks. A null array or any other exception in the loop
			// is wrapped in JtsException.
			allBenchmarks = iBenchmark.IgetAllBenchMarks();

			for (int i =0; i< allBenchmarks.length;i++){

				System.out.println("benchmark name : "+ allBenchmarks[i].bmname);
				System.out.println("Benchmark Type : "+ allBenchmarks[i].type);
				System.out.println("Benchmark status : "+ allBenchmarks[i].status);
				System.out.println("benchmark tace level : "+allBenchmarks[i].tracelevel);

			}

			resultObj.actual = "pass";
			
			return resultObj;


		}catch (Exception icwe) {
			throw new JtsException(icwe);
		}
	}

	public Result getGlobalPropertiesTest(String bmname) throws JtsException {
		Result resultObj = new Result();
		// There is no try block here, so whatever the wrapper call throws leaves the method
		// unwrapped.
		BenchProperty[] globalProperties = iBenchmark.IgetGlobalProperty(bmname);
		System.out.println("Properties for Benchmark : "+ bmname);;
		for(int i =0; i< globalProperties.length; i++){

		System.out.println(" Prop Name : " +globalProperties[i].propertyName + "  " + " property Value : "+ globalProperties[i].value );
		}

		resultObj.actual ="pass";

		return resultObj;
	}

	public Result getAllComponentsTest(String bmname) throws JtsException {
		Result resultObj = new Result();
		BMComponent[] benchComponents = null;
		try{
			benchComponents = iBenchmark.IgetAllComponents(bmname);

			System.out.println(" Component List for Benchmark : "+ bmname);

			for (int i =0; i< benchComponents.length;i++){
				System.out.println(" component name : "+ benchComponents[i].name);

				System.out.println(" type : "+ benchComponents[i].type);
				System.out.println(" is Workloadgenerator : "+ benchComponents[i].isWorkGenerator);


			}

		}catch (ICwServerException icwe) {
			throw new JtsException(icwe);
		}
		resultObj.actual = "pass";
		return resultObj;

	}

	public Result getAllBenchBOsTest(String bmname) throws JtsException {
		Result resultObj = new Result();
		BMBOProperty[] allBOs = null;

		try{
			allBOs = iBenchmark.IgetAllBO(bmname);

			for (int i =0; i<allBOs.length;i++){
				System.out.println("\n BO Name : "+ allBOs[i].busobj);
				System.out.println("\n Component name : "+allBOs[i].componentName );

				// Collaboration and port are printed only when set; the other fields are printed
				// even when null.
				if ( allBOs[i].collaboration != null) { System.out.println("\n Collaboration name  : "+ allBOs[i].collaboration);}
				if (allBOs[i].port != null) {System.out.println("\n port Name : "+ allBOs[i].port);}
				System.out.println("\n Size "+ allBOs[i].size );
				System.out.println("\n verb : " +allBOs[i].verb);

			}

		}catch (Exception icwe) {
			throw new JtsException(icwe);
		}
		resultObj.actual = "pass";
		return resultObj;
	}

	public Result updateGlobalPropertiesTest(String bmname, String propertyName, String propertyValue ) throws JtsException {
		Result resultObj = new Result();


		try{
			// One property per call, wrapped in a single-element array because the wrapper takes
			// an array.
			BenchProperty[] propertyArray = new BenchProperty[1];
			propertyArray[0] = new BenchProperty(propertyName, propertyValue);

			iBenchmark.IsetGlobalProperty(bmname, propertyArray);

		}catch (Exception icwe) {
			throw new JtsException(icwe);
		}

		resultObj.actual = "pass";
		return resultObj;
	}

	/**
	 * Unlike the other benchmark methods, this one declares no JtsException and reports a server
	 * error as a "fail" Result instead of throwing.
	 */
	public Result generateWorkload(String benchmarkName, String componentName, String strComponentType, String workloadFilename) {
Result resultObj = new Result();

        BenchWorkloadGen workloadGenElement = new BenchWorkloadGen(componentName, workloadFilename);
        BenchWorkloadGen[] workloadGenArray = new BenchWorkloadGen[1];
        workloadGenArray[0] = workloadGenElement;

        // A server error is printed and the method reports "fail".
        try {
            iBenchmark.IgenerateWorkload(benchmarkName, workloadGenArray);
         }
         catch(ICwServerException icwe) {
        	 System.out.println(icwe.getMessage());
        	 resultObj.actual = TEST_FAIL;
        	 resultObj.error = new JtsException(icwe);
        	 return resultObj;
         }
         
         resultObj.actual ="pass";
         return resultObj;

    } //end of method

	public Result getBenchmarkResultsFile(String benchmarkName) throws JtsException{

		Result resultObj = new Result();
		String outputFileContents = null;

		BenchmarkResultProperty benchResultsStruct = null;
		try{
			// The returned structure is not read; the method passes whenever the wrapper call
			// returns normally.
			benchResultsStruct = iBenchmark.IgetBenchOutputFile(benchmarkName);

		}catch (ICwServerException icwe) {
			System.out.println(icwe.getMessage());
			throw new JtsException(icwe);
		}

		resultObj.actual ="pass";
		return resultObj;
	}

	public Result deleteBOTest(String bmname, String  boName) throws JtsException {
		Result resultObj = new Result();
		BMBOProperty boArray[] = null;
		BMBOProperty boToDel[] = null;
		try{

			boArray = iBenchmark.IgetAllBO(bmname);

			boToDel = new BMBOProperty[1];

			// Finds the first BO whose busobj equals boName. If none matches, boToDel[0] stays
			// null and the print below throws a NullPointerException. Only ICwServerException is
			// caught, so that exception leaves the method unwrapped.
			for (int i = 0; i < boArray.length; i++) {
				if (boName.equals(boArray[i].busobj)) {
					boToDel[0] = boArray[i];
					break;
				}
			}
			System.out.println("\n deleting Business Object ");

			System.out.println("\n bo name " + boToDel[0].busobj);

			iBenchmark.IdeleteBO(bmname, boToDel);

		}catch (ICwServerException icwe) {
			throw new JtsException(icwe);
		}
		resultObj.actual ="pass";
		return resultObj;
	}

	public Result deleteComponentTest(String benchmarkName, String componentName, String type ) throws JtsException {
		Result resultObj = new Result();
		BMComponent [] componentArray = new BMComponent[1];

		try{

			// The type string is parsed as a decimal int, for example "3" becomes 3. A non-numeric
			// string throws NumberFormatException, which passes through the ICwServerException
			// catch.
			componentArray[0] = new BMComponent(new Integer(type).intValue(), componentName, false);
			iBenchmark.IremoveComponent(benchmarkName, componentArray);

		}catch (ICwServerException icwe) {
			throw new JtsException(icwe);
		}
		resultObj.actual ="pass";
		return resultObj;
	}

	public Result deleteBenchmarkTest(String bmname) throws JtsException {
		Result resultObj = new Result();

		try{
			iBenchmark.Idelete(bmname);

		}catch (ICwServerException icwe) {
			throw new JtsException(icwe);
		}

		resultObj.actual ="pass";
		return resultObj;
	}

	public Result saveResultsTest() throws JtsException {
		Result resultObj = new Result();

		try{
			// Takes no benchmark name, so it saves whatever state the wrapper itself holds.
			iBenchmark.Isave();

		}catch (ICwServerException icwe) {
			throw new JtsException(icwe);
		}

		resultObj.actual ="pass";
		return resultObj;
	}

	/**
	 * Does nothing; callers can invoke it without changing the repository.
	 */
	public void restoreRepository() throws JtsException{

		return;

	}



}
