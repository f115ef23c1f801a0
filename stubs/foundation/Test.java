// Stand-in for the outside test harness "foundation": one test of a script. The harness runs
// TestEnter, then Test (or MultiTest when TestEnter set vResults), TestResult and TestExit.
package foundation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

public class Test implements Runnable
{
    public String sName;
    public String sSpecFile;
    public Script sParentScript;
    public Hashtable htAttributes;
    /** Copied from the parent script and suite. */
    public String sScriptName;
    public String sResultsFile;
    public String sAppServer;
    /** The spec as this test sees it. */
    public TestSpec localTestSpec = new TestSpec();
    public Result rResult;
    public Vector vResults;
    /** The method under test and its parameters, set by createMethodObject. */
    public Method mTestMethod;
    public Object[] oParameters = new Object[0];
    public DataIntegrityChecker dataIntegrity;

    private boolean bRecorded;

    public Test()
    {
    }

    public Test(String sSpecFile, String sTestName, Script sParentScript, Hashtable htAttributes) throws JtsException
    {
        this.sSpecFile = sSpecFile;
        setUp(sTestName, sParentScript, htAttributes);
        if (sSpecFile != null && (sParentScript == null || !sSpecFile.equals(sParentScript.sDataFile)))
        {
            String sEnc = sParentScript == null ? "UTF-8" : sParentScript.sSpecEncoding;
            localTestSpec = TestSpec.parse(new Script().CreateInputReader(sSpecFile, sEnc)).forTest(sTestName);
        }
    }

    public Test(String sTestName, Script sParentScript, Hashtable htAttributes)
    {
        setUp(sTestName, sParentScript, htAttributes);
    }

    private void setUp(String sTestName, Script sParentScript, Hashtable htAttributes)
    {
        this.sName = sTestName;
        this.sParentScript = sParentScript;
        this.htAttributes = htAttributes;
        if (sParentScript != null)
        {
            if (sSpecFile == null)
                sSpecFile = sParentScript.sDataFile;
            localTestSpec = sParentScript.ssScriptSpec.forTest(sTestName);
            sScriptName = sParentScript.sScriptName;
            sResultsFile = sParentScript.sResultsFile;
            if (sParentScript.sParentSuite != null)
                sAppServer = sParentScript.sParentSuite.sAppServer;
            sParentScript.addTest(this);
        }
    }

    /** A setting of the suite this test runs in; a JtsException when the suite file lacks it. */
    public String getConfig(String sKey) throws JtsException
    {
        String sValue = sParentScript == null || sParentScript.sParentSuite == null
            ? null : sParentScript.sParentSuite.getConfig(sKey);
        if (sValue == null)
            throw new JtsException("Suite setting " + sKey + " not found");
        return sValue;
    }

    /** A test run on a thread of its own runs as the harness runs it. */
    public void run()
    {
        runTest();
    }

    /**
     * Runs the TestEnter entries of the spec (groups in name order; each gives TestEnterMethod and
     * optional TestEnterMethodParameterList) on the qualifier.
     */
    public void invokeTestEnterMethods(Object oQualifier) throws JtsException
    {
        Object[] oGroups = localTestSpec.htTestEnterData.keySet().toArray();
        Arrays.sort(oGroups);
        for (int i = 0; i < oGroups.length; i++)
        {
            Object oGroup = localTestSpec.htTestEnterData.get(oGroups[i]);
            if (!(oGroup instanceof Hashtable))
                continue;
            String sMethod = (String) ((Hashtable) oGroup).get("TestEnterMethod");
            if (sMethod == null)
                continue;
            String[] sTokens = JtsMethod.tokens((String) ((Hashtable) oGroup).get("TestEnterMethodParameterList"));
            Method m = JtsMethod.findMethod(oQualifier.getClass(), sMethod, sTokens.length);
            if (m == null)
                throw new JtsException("TestEnter method " + sMethod + " with " + sTokens.length
                                       + " parameters not found in " + oQualifier.getClass().getName());
            try
            {
                m.invoke(oQualifier, JtsMethod.convert(sTokens, m.getParameterTypes()));
            }
            catch (InvocationTargetException e)
            {
                Throwable t = e.getTargetException();
                throw t instanceof JtsException ? (JtsException) t : new JtsException(t);
            }
            catch (IllegalAccessException e)
            {
                throw new JtsException(e);
            }
        }
    }

    /**
     * Finds the method under test on the qualifier registered for the test: the test's Method
     * property (else the test name), taking as many arguments as its ParameterList property gives.
     */
    public void createMethodObject(String sTestName, Hashtable htTestClass) throws JtsException
    {
        Object oQualifier = htTestClass == null ? null : htTestClass.get(sTestName);
        if (oQualifier == null)
            throw new JtsException("No qualifier object for test " + sTestName);
        String sMethod = localTestSpec.getProperty(sTestName, "Method");
        if (sMethod == null)
            sMethod = sTestName;
        String[] sTokens = JtsMethod.tokens(localTestSpec.getProperty(sTestName, "ParameterList"));
        Method m = JtsMethod.findMethod(oQualifier.getClass(), sMethod, sTokens.length);
        if (m == null)
            throw new JtsException("Method " + sMethod + " with " + sTokens.length + " parameters not found in "
                                   + oQualifier.getClass().getName());
        mTestMethod = m;
        oParameters = JtsMethod.convert(sTokens, m.getParameterTypes());
    }

    /** Records rResult in the results file. */
    public void ProcessResult()
    {
        record(sName, rResult);
    }

    /** Records every Result of vResults in the results file. */
    public void ProcessResults()
    {
        if (vResults == null)
            return;
        for (int i = 0; i < vResults.size(); i++)
            record(sName + "[" + (i + 1) + "]", (Result) vResults.elementAt(i));
    }

    private void record(String sLabel, Result r)
    {
        bRecorded = true;
        boolean bPassed = r != null && r.passed();
        StringBuffer sb = new StringBuffer("\tTest-" + sLabel + "\t" + (bPassed ? "PASSED" : "FAILED"));
        if (r == null)
            sb.append("\tno result");
        else
        {
            sb.append("\tbaseline=" + r.baseline + "\tactual=" + r.actual);
            if (r.comments != null)
                sb.append("\tcomments=" + r.comments);
            if (r.error != null)
                sb.append("\terror=" + r.error);
        }
        AppendFile(resultsFile(), sb.append("\r\n").toString());
        Suite s = sParentScript == null ? null : sParentScript.sParentSuite;
        if (s != null)
        {
            if (bPassed)
                s.iPassed++;
            else
                s.iFailed++;
        }
    }

    private String resultsFile()
    {
        return sResultsFile;
    }

    public static void AppendFile(String sFile, String sText)
    {
        Script.AppendFile(sFile, sText);
    }

    /** The harness's run of one test (needs a TestInterface). */
    void runTest()
    {
        if (!(this instanceof TestInterface))
            return;
        TestInterface ti = (TestInterface) this;
        bRecorded = false;
        rResult = null;
        try
        {
            ti.TestEnter();
        }
        catch (Exception e)
        {
            record(sName, Testsystem.ErrorHandler(e, new Result("TestEnter")));
            exit(ti);
            return;
        }
        try
        {
            if (vResults != null)
                vResults = ti.MultiTest();
            else
                rResult = ti.Test();
            ti.TestResult();
            if (!bRecorded)
            {
                if (vResults != null)
                    ProcessResults();
                else
                    ProcessResult();
            }
        }
        catch (Exception e)
        {
            record(sName, Testsystem.ErrorHandler(e, rResult));
        }
        exit(ti);
    }

    private void exit(TestInterface ti)
    {
        try
        {
            ti.TestExit();
        }
        catch (Exception e)
        {
            AppendFile(resultsFile(), "\tTest-" + sName + "\tTestExit failed: " + e + "\r\n");
        }
    }
}
