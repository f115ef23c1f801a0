// Stand-in for the outside test harness "foundation": a parsed test spec (a script's data file).
//
// Format, one entry a line, '#' starts a comment line:
//   [Name]              opens a section; it ends at [NameEnd] or at the next section.
//   Key=Value           an entry of the open section.
// A section with a "Result" entry is a test, named by the section. Inside a test these keys are
// structured, all others are plain test properties (getProperty):
//   TestEnter.<group>.<key>=v   -> htTestEnterData[group][key]
//   TestExit.<group>.<key>=v    -> htTestExitData[group][key]
//   Result.<key>=v              -> htResult[key]        (expected values)
//   DataIntegrity.<key>=v       -> htDataIntegrity[key]
//   Connector=command           -> vTestConnector       (may repeat)
// A test's Class entry (or an entry keyed by the test's name) seeds htTestClass with that name.
// Any other section (ScriptEnter, ScriptExit, a section a JtsMethod names) goes to htScriptData.
package foundation;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class TestSpec
{
    /** Sections that are not tests: section name -> Hashtable of its entries. */
    public Hashtable htScriptData = new Hashtable();
    /** Test name -> Hashtable of the test's plain properties. */
    public Hashtable htTestData = new Hashtable();
    /** The qualifier objects the test methods run on: test name -> object. */
    public Hashtable htTestClass = new Hashtable();
    public Hashtable htTestEnterData = new Hashtable();
    public Hashtable htTestExitData = new Hashtable();
    public Hashtable htResult = new Hashtable();
    public Hashtable htDataIntegrity = new Hashtable();
    public Vector vTestConnector = new Vector();
    /** Test names in the order of the file. */
    public Vector vTestNames = new Vector();

    /** Per test: the structured tables, kept by the file-level spec to hand to forTest. */
    private final Hashtable htPerTest = new Hashtable();

    public TestSpec()
    {
    }

    /** The spec one test of a spec file sees (see forTest). */
    public TestSpec(String sSpecFile, String sTestName, String sEncoding) throws JtsException
    {
        TestSpec spec = parse(new Script().CreateInputReader(sSpecFile, sEncoding)).forTest(sTestName);
        htScriptData = spec.htScriptData;
        htTestData = spec.htTestData;
        vTestNames = spec.vTestNames;
        htTestClass = spec.htTestClass;
        htTestEnterData = spec.htTestEnterData;
        htTestExitData = spec.htTestExitData;
        htResult = spec.htResult;
        htDataIntegrity = spec.htDataIntegrity;
        vTestConnector = spec.vTestConnector;
    }

    /** Reads a whole spec file. */
    public static TestSpec parse(BufferedReader reader) throws JtsException
    {
        TestSpec spec = new TestSpec();
        String sSection = null;
        Hashtable htSection = null;
        try
        {
            String sLine;
            int iLine = 0;
            while ((sLine = reader.readLine()) != null)
            {
                iLine++;
                sLine = sLine.trim();
                if (sLine.length() == 0 || sLine.startsWith("#"))
                    continue;
                if (sLine.startsWith("[") && sLine.endsWith("]"))
                {
                    String sName = sLine.substring(1, sLine.length() - 1).trim();
                    spec.close(sSection, htSection);
                    if (sSection != null && sName.equals(sSection + "End"))
                    {
                        sSection = null;
                        htSection = null;
                    }
                    else
                    {
                        sSection = sName;
                        htSection = new Hashtable();
                        htSection.put(" order", new Vector());
                    }
                    continue;
                }
                int iEq = sLine.indexOf('=');
                if (sSection == null || iEq <= 0)
                    throw new JtsException("Spec line " + iLine + " is not Key=Value inside a [Section]: " + sLine);
                String sKey = sLine.substring(0, iEq).trim();
                String sValue = sLine.substring(iEq + 1).trim();
                ((Vector) htSection.get(" order")).addElement(new String[] {sKey, sValue});
                htSection.put(sKey, sValue);
            }
            spec.close(sSection, htSection);
        }
        catch (IOException e)
        {
            throw new JtsException(e);
        }
        finally
        {
            try
            {
                reader.close();
            }
            catch (IOException e)
            {
            }
        }
        return spec;
    }

    /** Files a finished section as a test or as script data. */
    private void close(String sSection, Hashtable htSection)
    {
        if (sSection == null || htSection == null)
            return;
        Vector vOrder = (Vector) htSection.remove(" order");
        if (!htSection.containsKey("Result"))
        {
            htScriptData.put(sSection, htSection);
            return;
        }
        Hashtable htProps = new Hashtable();
        TestSpec perTest = new TestSpec();
        for (int i = 0; i < vOrder.size(); i++)
        {
            String sKey = ((String[]) vOrder.elementAt(i))[0];
            String sValue = ((String[]) vOrder.elementAt(i))[1];
            if (sKey.startsWith("TestEnter.") || sKey.startsWith("TestExit."))
            {
                Hashtable htTarget = sKey.startsWith("TestEnter.") ? perTest.htTestEnterData : perTest.htTestExitData;
                String sRest = sKey.substring(sKey.indexOf('.') + 1);
                int iDot = sRest.indexOf('.');
                String sGroup = iDot < 0 ? sRest : sRest.substring(0, iDot);
                Hashtable htGroup = (Hashtable) htTarget.get(sGroup);
                if (htGroup == null)
                    htTarget.put(sGroup, htGroup = new Hashtable());
                htGroup.put(iDot < 0 ? sGroup : sRest.substring(iDot + 1), sValue);
            }
            else if (sKey.startsWith("Result."))
                perTest.htResult.put(sKey.substring(7), sValue);
            else if (sKey.startsWith("DataIntegrity."))
                perTest.htDataIntegrity.put(sKey.substring(14), sValue);
            else if (sKey.equals("Connector"))
                perTest.vTestConnector.addElement(sValue);
            else
                htProps.put(sKey, sValue);
        }
        htTestData.put(sSection, htProps);
        if (!vTestNames.contains(sSection))
            vTestNames.addElement(sSection);
        htPerTest.put(sSection, perTest);
    }

    /** The spec one test sees: every test's properties, plus its own structured tables. */
    public TestSpec forTest(String sTestName)
    {
        TestSpec spec = new TestSpec();
        spec.htScriptData = htScriptData;
        spec.htTestData = htTestData;
        spec.vTestNames = vTestNames;
        // The qualifier class a test names, by its Class property or an entry keyed by its name.
        Hashtable htProps = sTestName == null ? null : (Hashtable) htTestData.get(sTestName);
        if (htProps != null && (htProps.get("Class") != null || htProps.get(sTestName) != null))
            spec.htTestClass.put(sTestName, htProps.get("Class") != null ? htProps.get("Class") : htProps.get(sTestName));
        TestSpec own = (TestSpec) htPerTest.get(sTestName);
        if (own != null)
        {
            spec.htTestEnterData = own.htTestEnterData;
            spec.htTestExitData = own.htTestExitData;
            spec.htResult = own.htResult;
            spec.htDataIntegrity = own.htDataIntegrity;
            spec.vTestConnector = own.vTestConnector;
        }
        return spec;
    }

    /** A plain property of a test, or null. */
    public String getProperty(String sTestName, String sKey)
    {
        Hashtable ht = sTestName == null ? null : (Hashtable) htTestData.get(sTestName);
        return ht == null ? null : (String) ht.get(sKey);
    }
}
