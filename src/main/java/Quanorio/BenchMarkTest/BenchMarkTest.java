/*
 * Runs benchmark-repository keyword tests inside the foundation test harness. Constructors take
 * the engine, repository session and benchmark wrapper either directly or from a BenchMarkScript
 * parent. TestEnter prepares spec data, Test or MultiTest invokes the selected keyword method by
 * reflection, and TestResult hands off to ProcessResult. Each keyword method turns its string
 * arguments into the values or one-element arrays that a single IReposBenchmarkOperations call on
 * the shared iBenchmark field needs, and reports "pass" or "fail" in Result.actual. Most keyword
 * methods rethrow server errors as JtsException, while setComponentPropertiesTest records them in
 * its Result instead.
 */
package Quanorio.BenchMarkTest;

import PrideTia.BMBOProperty;
import PrideTia.BMComponent;
import PrideTia.BenchProperty;
import PrideTia.ICwServerException;
import PrideTia.IEngine;
import PrideTia.IReposBenchmark;
import PrideTia.IReposBenchmarkOperations;
import PrideTia.IReposSession;

import foundation.JtsException;
import foundation.Result;
import foundation.Script;
import foundation.Test;
import foundation.TestInterface;
import foundation.Testsystem;

import java.util.Hashtable;
import java.util.Vector;

public class BenchMarkTest extends Test implements TestInterface
{
    public static final String copyrights1 
          = "Licensed Material - Property of Acme "
          + "Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
          + "(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. "
          + "US Government Users Restricted Rights - "
          + "Use, duplication or"
          + "disclosure restricted by GSA ADP Schedule "
          + "Contract with Acme Corp.";
   
    public static final String copyrights 
          = "Licensed Material - Property of Acme "
          + "Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
          + "(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. "
          + "US Government Users Restricted Rights - "
          + "Use, duplication or"
          + "disclosure restricted by GSA ADP Schedule "
          + "Contract with Acme Corp.";


    /**
     * These two values are what every keyword method and Test write into Result.actual.
     */
    private static final String TEST_SUCCESS = "pass";
    private static final String TEST_FAIL = "fail";
    
    
    /**
     * Shared by all keyword methods; each of them casts iBenchmark to IReposBenchmarkOperations
     * before calling it, so iBenchmark must be set before any keyword runs.
     */
    public IEngine localEngine;
    public IReposSession iSession;
    public IReposBenchmark iBenchmark;
    
    /**
    * BenchMarkTest
    *
    * 
    *
    */
    public BenchMarkTest() 
    {
    }
    
    /**
     * BenchMarkTest
     *
     * @param theEngine 
     *
     */
    public BenchMarkTest(IEngine theEngine) 
    {
        localEngine = theEngine;
    }
   
    public BenchMarkTest(IEngine theEngine, IReposSession theSession, IReposBenchmark theBenchmark) 
    {
        localEngine = theEngine;
        iSession = theSession;
        iBenchmark = theBenchmark;
    }
    
    
    /**
     * BenchMarkTest
     *
     * @param sSpecFile 
     * @param sTestName 
     * @param sParentScript 
     * @param htAttributes 
     * @exception JtsException 
     *
     */
    public BenchMarkTest(String sSpecFile,
                            String sTestName,
                            BenchMarkScript sParentScript,
                            Hashtable htAttributes) throws JtsException
    {
        super(sSpecFile,sTestName,sParentScript,htAttributes);
        // Engine, session and benchmark wrapper are taken from the parent script, so every test
        // created by that script shares the same repository objects.
        localEngine = sParentScript.serverEngine;
        iSession = sParentScript.myReposSession;
        iBenchmark = sParentScript.myBenchmarkObject;
        
    }
        
    /**
     * BenchMarkTest
     *
     * @param sTestName 
     * @param sParentScript 
     * @param htAttributes 
     *
     */
    public BenchMarkTest(String sTestName,
                         Object sParentScript,
                         Hashtable htAttributes)
    {
        // The parent must be a Script at runtime; any other object fails the cast here with a
        // ClassCastException.
        super(sTestName, (Script)sParentScript, htAttributes);
        // sName is assigned before CreateQualifier because that method uses it as the key for its
        // table entry.
        this.sName = sTestName;
        // The entry is put into the caller's Hashtable object itself, so reassigning the parameter
        // changes nothing beyond that.
        htAttributes = CreateQualifier(htAttributes);
    }
    
    /**
     * TestEnter
     *
     */
    public void TestEnter() throws JtsException
    {
        // (System.runFinalizersOnExit, once called here, is gone from the JDK.)
        
        if (localTestSpec.getProperty(sName, "Result").equals("vector"))
        {
            // When the spec's Result property is "vector", a result list is started with one
            // placeholder Result.
            vResults = new Vector();
            vResults.addElement(new Result(new Object()));
        }
        // The qualifier entry keyed by this test's name goes into htTestClass before that table is
        // passed to createMethodObject.
        localTestSpec.htTestClass = CreateQualifier(localTestSpec.htTestClass);
        invokeTestEnterMethods(this);
        createMethodObject(sName, localTestSpec.htTestClass);
        // A missing session or benchmark wrapper is only logged; setup carries on, and keyword
        // methods later cast and call iBenchmark regardless.
        if(iSession == null || iBenchmark == null){
        	System.out.println("\n either Repository Session or Benchmark wrapper is null ");
        }
    }
    
    /**
     * Test
     *
     * @return 
     */
    public Result Test()
    {
        Result failureResult = null;
        // The spec's Result property for this test seeds the Result, and the branches below then
        // overwrite its actual field.
        Result result = new Result(localTestSpec.getProperty(
                                   sName, "Result"));
        try
        {
            Class cReturn = mTestMethod.getReturnType();
            // Non-void keyword methods return a Result whose actual, comments and error are copied
            // over; void ones count as a pass if they return without throwing.
            if (!cReturn.getName().equals("void"))
            {
       	        
                System.out.println("\n invoking test method " + localTestSpec.htTestClass.get(sName));
                System.out.println("first arg : " + this.getClass().getName());
                System.out.println("parameters : " + oParameters.getClass().getName());
                // Each parameter is logged by class, so a null element throws here, and the catch
                // below turns that into a fail.
                for(int w = 0; w < oParameters.length; w++)
                {
                  Object thisObj = oParameters[w];
                System.out.println("ThisObj: " + thisObj.getClass().getName());
                }
                Object methodRes = mTestMethod.invoke(this, oParameters);
                result.actual = ((Result) methodRes).actual;
                result.comments = ((Result) methodRes).comments;
                result.error = ((Result) methodRes).error;
                
            }
            else
            {
                mTestMethod.invoke(this, oParameters);
                result.actual = TEST_SUCCESS;
            }
        }
        catch (Exception e)
        {
            // Any exception, including a JtsException thrown inside the keyword and delivered
            // wrapped by invoke, ends here as a fail with the exception kept in error.
            result.actual = TEST_FAIL;
            result.error = new JtsException(e); 
        }
        return result;
    }
    
    /**
     * MultiTest
     *
     * @exception JtsException 
     * @return 
     */
    public Vector MultiTest() throws JtsException
    {
        Vector v = new Vector();
        try
        {
            Class cReturn = mTestMethod.getReturnType();
            if (!cReturn.getName().equals("void"))
            {
                // A non-void method's return value must be a Vector, otherwise the cast throws and
                // the catch below adds a failure entry.
                v = (Vector) mTestMethod.invoke(this, oParameters);
            }
            else
            {
                // Void methods yield null instead of a Vector of results.
                v = null;
            }
        }
        catch (Exception e)
        {
            // If invoke fails, v is still the empty Vector created above, so one Result with
            // actual "false" and the wrapped error is appended; for example, a keyword that throws
            // returns a one-element Vector.
            if (v != null)
            {
                Result result = new Result("false");
                result.error = new JtsException(e);
                v.addElement(result);
            }
        }
        return v;
    }
    
    /**
     * TestResult
     *
     * @exception JtsException 
     */
    public void TestResult() throws JtsException
    {
        ProcessResult();
    }
    
    /**
     * TestExit
     *
     */
    public void TestExit()
    {
    }
    
    /**
     * main
     *
     * @param args[] 
     */
    public static void main(String args[])
    {
    }
    
    /******************************************************************************
     *                CreateQualifier
     */
    public Hashtable CreateQualifier(Hashtable htAttributes)
    {
        try
        {
            // The value stored is a freshly built BenchMarkTest with no engine, session or
            // benchmark set; a null sName makes Hashtable.put throw, which goes to ErrorHandler.
            BenchMarkTest theQualifier = new BenchMarkTest();
            htAttributes.put(sName, theQualifier);
        }
        catch (Exception e)
        {
            Testsystem.ErrorHandler(e);
        }
        return htAttributes;
    }
    
    /******************************************************************************
     *                CreateQualifier
     */
    public Object CreateQualifier(String sClassName)
    {
        return null;
    }
    
    /******************************************************************************
     *                run
     */
    public void run()
    {
        Result res = new Result();
        res.actual = "pass";
        res.baseline = "pass";
        res.comments = Thread.currentThread().getName();
    }
    
    /******************************************************************************
     *                CreateInstance
     */
    public void CreateInstance(String sFile, String sKey, Script sScript, Hashtable htAttr)
    {
        try
        {
            // The instance is not kept here; a script that is not a BenchMarkScript fails the
            // cast, and that exception is handed to ErrorHandler.
            new BenchMarkTest(sFile, sKey, (BenchMarkScript) sScript, htAttr);
        }
        catch (Exception e)
        {
            Testsystem.ErrorHandler(e);
        }
    }
    
    /******************************************************************************
     *                CreateInstance
     */
    public void CreateInstance(String sKey, Script sScript, Hashtable htAttr)
    {
        try
        {
            new BenchMarkTest(sKey, (BenchMarkScript) sScript, htAttr);
        }
        catch (Exception e)
        {
            Testsystem.ErrorHandler(e);
        }
    }
    
    // Keywords from here onwards
    
    
// Test method for the IReposBenchMark IDL iteration     
    public Result createNewBenchMarkTest(String bmname) throws JtsException    
    {
    	// Failure is reported by the thrown JtsException; the returned Result exists only on
    	// success.
    	Result resultObj = new Result();
    	if(iBenchmark != null)
    	{
    		System.out.println("\n creating a new benchmark object ");
    	}
    	try{
    		((IReposBenchmarkOperations)iBenchmark).Icreate(bmname);
    	}catch(ICwServerException icwe){
    		resultObj.actual = TEST_FAIL;
    		throw new JtsException(icwe);
    	}
    	
    	resultObj.actual = TEST_SUCCESS;
    	return resultObj;
    }
    
    public Result setBenchMarkTypeTest(String bmname, String benchmarkType )throws JtsException
    {
        Result resultObj = new Result();
        int type=0;
        // Each accepted name, matched ignoring case, maps to the integer code sent to IsetType;
        // for example "agent_throughput_benchmark" gives 7 and "access_throughput_benchmark" gives
        // 4.
        if(benchmarkType.equalsIgnoreCase("COLLABORATION_THROUGHPUT_BENCHMARK"))
        {
        	type = 2;
        }
        else if(benchmarkType.equalsIgnoreCase("BUSINESS_PROCESS_THROUGHPUT_BENCHMARK"))
        {
        	type = 6;
        }
        else if(benchmarkType.equalsIgnoreCase("BUSINESS_OBJECT_THROUGHPUT_BENCHMARK"))
        {
        	type = 1;
        }
        else if(benchmarkType.equalsIgnoreCase("AGENT_THROUGHPUT_BENCHMARK"))
        {
        	type = 7;
        }
        else if(benchmarkType.equalsIgnoreCase("ACCESS_RESPONSETIME_BENCHMARK"))
        {
        	type = 5;
        }
        else if(benchmarkType.equalsIgnoreCase("ACCESS_THROUGHPUT_BENCHMARK"))
        {
        	type = 4;
        }
        else
        {
        	// An unrecognised type name fails before any server call is made.
        	throw new JtsException("Invalid string for Benchmark type specified");
        }
        
        try
        {
        	((IReposBenchmarkOperations)iBenchmark).IsetType(bmname, type);
        }
        catch(ICwServerException icwe){
        	resultObj.actual = TEST_FAIL;
        	throw new JtsException(icwe);
        }
        resultObj.actual = TEST_SUCCESS;
        return resultObj;
    }
    
    public Result setBenchmarkPropertiesTest(String bmname, String propertyName, String propertyValue )throws JtsException
    {
        Result resultObj = new Result();
        // The property is sent as a one-element array under the benchmark's global properties.
        BenchProperty benchProperties[] = new BenchProperty[1];
        benchProperties[0] = new BenchProperty(propertyName,propertyValue);
        try
        {
        	((IReposBenchmarkOperations)iBenchmark).IsetGlobalProperty(bmname, benchProperties);
        }
        catch(ICwServerException icwe){
        	resultObj.actual = TEST_FAIL;
        	// Only the server message is carried into the JtsException, not the original
        	// exception.
        	throw new JtsException(icwe.getMessage());
        }
        resultObj.actual = TEST_SUCCESS;
        return resultObj;
    }
    
    public Result addComponentTest(String bmname, String componentName, String componentType,String wGenFlag )throws JtsException
    {
        Result resultObj = new Result();
        int compType=0;
        boolean isWorkloadGenerator = false;
        // A non-numeric componentType throws NumberFormatException, which is unchecked and leaves
        // this method uncaught.
        compType =  new Integer(componentType).intValue();
        // Any flag other than "true", in any letter case, leaves the component marked as not a
        // workload generator.
        if(wGenFlag.equalsIgnoreCase("true"))
        {
        	isWorkloadGenerator = true;
        }
        BMComponent compToAdd[] = new BMComponent[1];
        compToAdd[0] = new BMComponent(compType, componentName, isWorkloadGenerator);
        try
        {
        	((IReposBenchmarkOperations)iBenchmark).IaddComponent(bmname, compToAdd);
        }
        catch(ICwServerException icwe){
        	resultObj.actual = TEST_FAIL;
        	throw new JtsException(icwe.getMessage());
        }
        resultObj.actual = TEST_SUCCESS;
        return resultObj;
    }
    
    public Result addBusObjTest(String benchmarkName, String componentName, String busObjName,
    							String verb, String size, String collabName, String portName )throws JtsException
    {
        Result resultObj = new Result();
        String collaboration = null;
        String port = null;
        // The size string must parse as an int; otherwise NumberFormatException is thrown before
        // any server call.
        int sizeInBytes = (new Integer(size)).intValue();
    	BMBOProperty objectsToAdd[] = new BMBOProperty[1];
    	
    	// The literal "nullString", ignoring case, is how a script asks for a null collaboration;
    	// the same rule applies to the port below.
    	if(collabName.equalsIgnoreCase("nullString"))
    	{
    		collaboration = null;
    	}
    	else
    	{
    		collaboration = collabName;
    	}
    	
    	if(portName.equalsIgnoreCase("nullString"))
    	{
    		port = null;
    	}
    	else
    	{
    		port = portName;
    	}
    	
    	// Exactly one business object is sent in each IsetAllBO call.
    	objectsToAdd[0] = new BMBOProperty();
        objectsToAdd[0].busobj = busObjName;
        objectsToAdd[0].collaboration = collaboration;
        objectsToAdd[0].componentName = componentName;
        objectsToAdd[0].port = port;
        objectsToAdd[0].size = sizeInBytes;
        objectsToAdd[0].verb = verb;
    	System.out.println("Adding business object :"+busObjName+":to benchmark:"+benchmarkName+":");
    	System.out.println("Collaboration:"+collaboration+":portname:"+port+":");
    	System.out.println("size:"+sizeInBytes+":verb:"+verb+":");
    	System.out.println("component:"+componentName+":");
        try
        {
        	((IReposBenchmarkOperations)iBenchmark).IsetAllBO(benchmarkName, objectsToAdd);
        }
        catch(ICwServerException icwe){
        	resultObj.actual = TEST_FAIL;
        	System.out.println(icwe.IerrorMessage+" "+icwe.IerrorNumber);
        	throw new JtsException(icwe);
        }
        catch(Exception e)
        {
        	// Any other failure from the call is rethrown with only its message kept.
        	resultObj.actual = TEST_FAIL;
        	System.out.println("Caught Exception : "+e.getMessage());
        	throw new JtsException(e.getMessage());
        }
        resultObj.actual = TEST_SUCCESS;
        return resultObj;
    }

    public Result setComponentPropertiesTest(String benchmarkName,
											 String componentName, String componentType,
											 String propertyName, String propertyValue) throws JtsException
    {
        Result resultObj = new Result();
        try
        {
            // Unlike the other keyword methods, this one records parse and server errors in the
            // returned Result instead of throwing.
            int idlComponentType = Integer.parseInt(componentType);
            BenchProperty propertyArray[] = new BenchProperty[1];
            propertyArray[0] = new BenchProperty( propertyName, propertyValue );
            ((IReposBenchmarkOperations)iBenchmark).IsetComponentProperty(benchmarkName, componentName, idlComponentType, propertyArray);
            resultObj.actual = TEST_SUCCESS;
            
        }
        catch(NumberFormatException nfe)
        {
            resultObj.actual = TEST_FAIL;
            resultObj.error = new JtsException(nfe);
        }
        catch(ICwServerException icwe){
        	resultObj.actual = TEST_FAIL;
        	resultObj.error = new JtsException(icwe);
        }
        // The caller must check actual for "pass" or "fail", because errors here do not raise an
        // exception.
        return resultObj;
    }

    
     /**
      * Isave takes no benchmark name, so it acts on whatever state the wrapper holds after the
      * earlier keyword calls.
      */
     public Result saveBenchmarkTest()throws JtsException
    {
        Result resultObj = new Result();
        try 
        {
        	((IReposBenchmarkOperations)iBenchmark).Isave();
        } 
        catch(ICwServerException icwe)
        {
        	resultObj.actual = TEST_FAIL;
        	throw new JtsException(icwe);
        } 
         
        resultObj.actual = TEST_SUCCESS;
        return resultObj;
    }
    
    public final void finalize()
    {
    }
    
}
