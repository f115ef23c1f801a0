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

    /**
     * A result passes when its actual value matches the baseline; an error then only tells why
     * (a negative test attaches the failure it expected). Without values, an error fails it.
     */
    public boolean passed()
    {
        if (baseline == null || actual == null)
            return baseline == actual && error == null;
        return baseline.equals(actual) || String.valueOf(baseline).equals(String.valueOf(actual));
    }
}
