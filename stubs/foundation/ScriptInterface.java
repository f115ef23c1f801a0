// Stand-in for the outside test harness "foundation": what a script class gives the harness.
package foundation;

public interface ScriptInterface
{
    void CreateInstance(String sName, String sDataFile, String sResultsFile, Object sParentSuite,
                        String sTestListFile) throws JtsException;

    void ScriptEnter() throws JtsException;

    void ScriptExit() throws JtsException;
}
