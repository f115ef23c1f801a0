// Stand-in for the outside test harness "foundation": a script, one data file (TestSpec) of tests
// run between ScriptEnter and ScriptExit.
package foundation;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class Script
{
    public String sScriptName;
    public String sDataFile;
    public String sResultsFile;
    public String sSpecEncoding = "UTF-8";
    public Suite sParentSuite;
    /** The parsed data file. */
    public TestSpec ssScriptSpec = new TestSpec();
    /** Test name -> the test's properties. */
    public Hashtable htTestAttributes = new Hashtable();
    /** When set, only the tests named here run. */
    public String[] sTestList;
    /** The tests, in the order they were created. */
    public Vector vTests = new Vector();

    public Script()
    {
    }

    public Script(String sName, String sDataFile, String sResultsFile, Suite sParentSuite) throws JtsException
    {
        this.sParentSuite = sParentSuite;
        String sEnc = null;
        if (sParentSuite != null && sParentSuite.htAttributes.get(sName) instanceof Hashtable)
            sEnc = (String) ((Hashtable) sParentSuite.htAttributes.get(sName)).get("Encoding");
        init(sName, sDataFile, sResultsFile, sEnc);
        if (sParentSuite != null)
            sParentSuite.addScript(this);
    }

    public Script(String sName, String sDataFile, String sResultsFile, String sEncoding) throws JtsException
    {
        init(sName, sDataFile, sResultsFile, sEncoding);
    }

    private void init(String sName, String sDataFile, String sResultsFile, String sEncoding) throws JtsException
    {
        this.sScriptName = sName;
        this.sDataFile = sDataFile;
        this.sResultsFile = sResultsFile;
        if (sEncoding != null)
            this.sSpecEncoding = sEncoding;
        CreateTestAttributes(CreateInputReader(sDataFile, this.sSpecEncoding));
    }

    public BufferedReader CreateInputReader(String sFile, String sEncoding) throws JtsException
    {
        if (sFile == null)
            throw new JtsException("Script " + sScriptName + " has no data file");
        try
        {
            return new BufferedReader(new InputStreamReader(new FileInputStream(sFile), sEncoding == null ? "UTF-8" : sEncoding));
        }
        catch (IOException e)
        {
            throw new JtsException(e);
        }
    }

    /** Parses a data file: sets ssScriptSpec and htTestAttributes, returns the test names. */
    public Vector CreateTestAttributes(BufferedReader brSpec) throws JtsException
    {
        ssScriptSpec = TestSpec.parse(brSpec);
        htTestAttributes = ssScriptSpec.htTestData;
        return (Vector) ssScriptSpec.vTestNames.clone();
    }

    /** Creates every test of the data file through the test prototype; each test adds itself here. */
    public void createTestInstances(String sFile, TestInterface tiPrototype) throws JtsException
    {
        Vector vNames = CreateTestAttributes(CreateInputReader(sFile, sSpecEncoding));
        for (int i = 0; i < vNames.size(); i++)
        {
            String sKey = (String) vNames.elementAt(i);
            tiPrototype.CreateInstance(sFile, sKey, this, (Hashtable) htTestAttributes.get(sKey));
        }
    }

    /** The test names of a list file, one a line; null when no file is given. */
    public String[] getTestList(String sFile) throws JtsException
    {
        if (sFile == null)
            return null;
        Vector v = new Vector();
        try (BufferedReader r = CreateInputReader(sFile, "UTF-8"))
        {
            String s;
            while ((s = r.readLine()) != null)
            {
                s = s.trim();
                if (s.length() > 0 && !s.startsWith("#"))
                    v.addElement(s);
            }
        }
        catch (IOException e)
        {
            throw new JtsException(e);
        }
        String[] sList = new String[v.size()];
        v.copyInto(sList);
        return sList;
    }

    void addTest(Test t)
    {
        vTests.addElement(t);
    }

    /** Runs ScriptEnter, the tests, ScriptExit, writing to the results file. */
    public void runScript()
    {
        AppendFile(sResultsFile, "Script-" + sScriptName + "\r\n\r\nStarted-" + new Date() + "\r\n\r\n");
        boolean bEntered = true;
        if (this instanceof ScriptInterface)
        {
            try
            {
                ((ScriptInterface) this).ScriptEnter();
            }
            catch (Exception e)
            {
                bEntered = false;
                AppendFile(sResultsFile, "\t\tScriptEnter failed: " + e + "\r\n");
                if (sParentSuite != null)
                    sParentSuite.iFailed++;
            }
        }
        if (bEntered)
        {
            for (int i = 0; i < vTests.size(); i++)
            {
                Test t = (Test) vTests.elementAt(i);
                if (sTestList == null || Arrays.asList(sTestList).contains(t.sName))
                    t.runTest();
            }
            if (this instanceof ScriptInterface)
            {
                try
                {
                    ((ScriptInterface) this).ScriptExit();
                }
                catch (Exception e)
                {
                    AppendFile(sResultsFile, "\t\tScriptExit failed: " + e + "\r\n");
                }
            }
        }
        AppendFile(sResultsFile, "\r\nEnded-" + new Date() + "\r\n\r\n");
    }

    /** Appends text to a file (UTF-8); errors go to the error handler. */
    public static void AppendFile(String sFile, String sText)
    {
        if (sFile == null)
        {
            System.out.print(sText);
            return;
        }
        try (Writer w = new OutputStreamWriter(new FileOutputStream(sFile, true), StandardCharsets.UTF_8))
        {
            w.write(sText);
        }
        catch (IOException e)
        {
            Testsystem.ErrorHandler(e);
        }
    }
}
