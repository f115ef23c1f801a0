// Stand-in for the outside test harness "foundation": what a suite class gives the harness.
package foundation;

public interface SuiteInterface
{
    Suite CreateInstance(String[] sArgs) throws JtsException;

    Suite CreateInstance() throws JtsException;
}
