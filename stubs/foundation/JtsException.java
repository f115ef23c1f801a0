// Stand-in for the outside test harness "foundation" (not served on Maven Central):
// the exception that suites, scripts and tests throw.
package foundation;

public class JtsException extends Exception
{
    /** Free text that a test adds to explain the failure; written to the results file. */
    public String sExceptionDetails;

    public JtsException()
    {
        super();
    }

    public JtsException(String sMessage)
    {
        super(sMessage);
        sExceptionDetails = sMessage;
    }

    public JtsException(Throwable tCause)
    {
        super(tCause == null ? null : tCause.toString(), tCause);
        sExceptionDetails = tCause == null ? null : tCause.toString();
    }

    public String toString()
    {
        return sExceptionDetails == null || sExceptionDetails.equals(getMessage())
            ? super.toString() : super.toString() + " (" + sExceptionDetails + ")";
    }
}
