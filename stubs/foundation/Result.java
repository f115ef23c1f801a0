// Stand-in for the outside test harness "foundation": one test outcome, the expected value
// (baseline, from the spec) against the value the test produced (actual).
package foundation;

public class Result
{
    public Object actual;
    public Object baseline;
    public String comments;
    public JtsException error;

    public Result()
    {
    }

    public Result(Object oBaseline)
    {
        baseline = oBaseline;
    }

    /** A result passes when it carries no error and its actual value matches the baseline. */
    public boolean passed()
    {
        if (error != null)
            return false;
        if (baseline == null || actual == null)
            return baseline == actual;
        return baseline.equals(actual) || String.valueOf(baseline).equals(String.valueOf(actual));
    }
}
