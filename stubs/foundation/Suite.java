// Stand-in for the outside test harness "foundation": a test suite, started from its main as
//   java <SuiteClass> -d<results dir> -s<suite file> -r<results file> -n<suite name>
// (flags in any order; -s is required, the others default to the suite file's folder, <name>.log
// and the suite file's base name).
//
// Suite file format ('#' starts a comment line):
//   Key=Value          before any section: suite settings (getConfig). ApplicationServer, User
//                      and Password give sAppServer, sAppServerUser and sAppServerPassword.
//   [ScriptName]       one section a script, run in file order; [ScriptNameEnd] may close it.
//   Spec=<file>        the script's data file (a TestSpec); required.
//   TestList=<file>    optional: one test name a line, only these tests run.
//   Encoding=<enc>     optional: the data file's encoding (default UTF-8).
//   Key=Value          any other entry: htAttributes.get(ScriptName).get(Key).
// Relative file names are looked up beside the suite file.
package foundation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class Suite
{
    public String sSuiteFile;
    public String sSuiteName;
    public String sResultsDir;
    public String sResultsFile;
    public String sSuiteResultsFile;
    public String sAppServer;
    public String sAppServerUser;
    public String sAppServerPassword;
    /** Script name -> Hashtable of that script's entries in the suite file. */
    public Hashtable htAttributes = new Hashtable();
    /** The suite settings. */
    public Hashtable htConfig = new Hashtable();
    /** The scripts, in the order they were created. */
    public Vector vScripts = new Vector();

    public int iPassed;
    public int iFailed;

    /** Script sections of the suite file, in file order: String[] {name, spec, test list}. */
    private final Vector vScriptEntries = new Vector();

    public Suite()
    {
    }

    public Suite(Vector vScripts)
    {
        if (vScripts != null)
            this.vScripts = vScripts;
    }

    public Suite(String[] sArgs) throws JtsException
    {
        for (int i = 0; sArgs != null && i < sArgs.length; i++)
        {
            String a = sArgs[i];
            if (a.length() < 2 || a.charAt(0) != '-')
                throw new JtsException("Unknown argument " + a + "; use -d<results dir> -s<suite file> -r<results file> -n<suite name>");
            String v = a.substring(2);
            switch (a.charAt(1))
            {
                case 'd': sResultsDir = v; break;
                case 's': sSuiteFile = v; break;
                case 'r': sResultsFile = v; break;
                case 'n': sSuiteName = v; break;
                default:
                    throw new JtsException("Unknown argument " + a + "; use -d<results dir> -s<suite file> -r<results file> -n<suite name>");
            }
        }
        if (sSuiteFile == null)
            throw new JtsException("No suite file given (-s<suite file>)");
        File fSuite = new File(sSuiteFile);
        if (!fSuite.isFile())
            throw new JtsException("Suite file " + sSuiteFile + " not found");
        if (sSuiteName == null)
            sSuiteName = fSuite.getName().replaceFirst("\\.[^.]*$", "");
        if (sResultsDir == null)
            sResultsDir = fSuite.getAbsoluteFile().getParent();
        if (sResultsFile == null)
            sResultsFile = sSuiteName + ".log";
        sSuiteResultsFile = new File(sResultsDir, sResultsFile).getPath();
        sResultsFile = sSuiteResultsFile;
        readSuiteFile(sSuiteFile);
        sAppServer = getConfig("ApplicationServer");
        sAppServerUser = getConfig("User");
        sAppServerPassword = getConfig("Password");
        initSuiteLogs();
    }

    private void readSuiteFile(String sFile) throws JtsException
    {
        vScriptEntries.removeAllElements();
        String sSection = null;
        Hashtable htSection = null;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(sFile), StandardCharsets.UTF_8)))
        {
            String sLine;
            int iLine = 0;
            while ((sLine = r.readLine()) != null)
            {
                iLine++;
                sLine = sLine.trim();
                if (sLine.length() == 0 || sLine.startsWith("#"))
                    continue;
                if (sLine.startsWith("[") && sLine.endsWith("]"))
                {
                    String sName = sLine.substring(1, sLine.length() - 1).trim();
                    if (sSection != null && sName.equals(sSection + "End"))
                    {
                        sSection = null;
                        continue;
                    }
                    sSection = sName;
                    htSection = new Hashtable();
                    htAttributes.put(sSection, htSection);
                    vScriptEntries.addElement(sSection);
                    continue;
                }
                int iEq = sLine.indexOf('=');
                if (iEq <= 0)
                    throw new JtsException(sFile + " line " + iLine + " is not Key=Value: " + sLine);
                String sKey = sLine.substring(0, iEq).trim();
                String sValue = sLine.substring(iEq + 1).trim();
                (sSection == null ? htConfig : htSection).put(sKey, sValue);
            }
        }
        catch (IOException e)
        {
            throw new JtsException(e);
        }
    }

    /** A suite setting, or null. */
    public String getConfig(String sKey)
    {
        return sKey == null ? null : (String) htConfig.get(sKey);
    }

    /** A file named in the suite file: as given when it exists, else beside the suite file. */
    public String resolve(String sFile)
    {
        if (sFile == null || sSuiteFile == null)
            return sFile;
        File f = new File(sFile);
        if (f.isAbsolute() || f.exists())
            return sFile;
        return new File(new File(sSuiteFile).getAbsoluteFile().getParentFile(), sFile).getPath();
    }

    /**
     * Creates the scripts that the suite file names, through the script prototype; each script
     * adds itself to this suite.
     */
    public void CreateScriptInstances(String sFile, ScriptInterface siPrototype) throws JtsException
    {
        if (sFile == null)
            throw new JtsException("No suite file");
        if (!sFile.equals(sSuiteFile) || vScriptEntries.isEmpty())
            readSuiteFile(sFile);
        if (vScriptEntries.isEmpty())
            throw new JtsException("Suite file " + sFile + " names no script");
        for (int i = 0; i < vScriptEntries.size(); i++)
        {
            String sName = (String) vScriptEntries.elementAt(i);
            Hashtable ht = (Hashtable) htAttributes.get(sName);
            String sSpec = (String) ht.get("Spec");
            if (sSpec == null)
                throw new JtsException("Script " + sName + " in " + sFile + " has no Spec");
            siPrototype.CreateInstance(sName, resolve(sSpec), sResultsFile, this, resolve((String) ht.get("TestList")));
        }
    }

    void addScript(Script s)
    {
        vScripts.addElement(s);
    }

    /** Runs every script, writes the totals and shows the log. */
    public void run() throws JtsException
    {
        if (vScripts.isEmpty())
            throw new JtsException("Suite " + sSuiteName + " has no script to run");
        for (int i = 0; i < vScripts.size(); i++)
            ((Script) vScripts.elementAt(i)).runScript();
        Script.AppendFile(sResultsFile, "\r\nSuite-" + sSuiteName + " Passed-" + iPassed + " Failed-" + iFailed
                          + "\r\nEnded-" + new Date() + "\r\n");
        DisplayLog();
    }

    /** Starts a fresh results file. */
    public void initSuiteLogs()
    {
        try
        {
            File f = new File(sResultsFile);
            if (f.getAbsoluteFile().getParentFile() != null)
                f.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(f.toPath(), ("Suite-" + sSuiteName + "\r\nStarted-" + new Date() + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException e)
        {
            Testsystem.ErrorHandler(e);
        }
    }

    public void writeSuiteException(Exception e)
    {
        String sDetails = e instanceof JtsException && ((JtsException) e).sExceptionDetails != null
            ? ((JtsException) e).sExceptionDetails : String.valueOf(e.getMessage());
        Script.AppendFile(sResultsFile, "Suite-" + sSuiteName + " failed: " + e + "\r\n\t" + sDetails + "\r\n");
    }

    /** Prints the results file. */
    public void DisplayLog()
    {
        try
        {
            System.out.print(new String(Files.readAllBytes(new File(sResultsFile).toPath()), StandardCharsets.UTF_8));
        }
        catch (IOException e)
        {
            Testsystem.ErrorHandler(e);
        }
    }
}
