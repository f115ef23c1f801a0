// Stand-in for the outside test harness "foundation": the data points a test's spec asks to be
// checked (DataIntegrity.<key>=<value> entries), kept for the named test.
package foundation;

import java.util.Hashtable;

public class DataIntegrityChecker
{
    public String sTestName;
    public Hashtable htDataPoints;

    public DataIntegrityChecker(String sTestName, Hashtable htDataPoints)
    {
        this.sTestName = sTestName;
        this.htDataPoints = htDataPoints;
    }
}
