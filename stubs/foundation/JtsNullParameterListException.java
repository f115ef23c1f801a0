// Stand-in for the outside test harness "foundation": thrown when a test needs a parameter list
// that its spec does not give.
package foundation;

public class JtsNullParameterListException extends JtsException
{
    public JtsNullParameterListException()
    {
        super("The test spec gives no parameter list");
    }
}
