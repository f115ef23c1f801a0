// Stand-in for the outside test harness "foundation": the common error handler.
package foundation;

public class Testsystem
{
    /** Reports an error that a suite, script or test could not handle itself. */
    public static void ErrorHandler(Exception e)
    {
        System.err.println("JTS error: " + e);
        e.printStackTrace();
    }

    /** Records the error in the result and marks the result failed. */
    public static Result ErrorHandler(Exception e, Result result)
    {
        if (result == null)
            result = new Result();
        result.error = e instanceof JtsException ? (JtsException) e : new JtsException(e);
        result.comments = e.toString();
        if (result.actual == null)
            result.actual = "fail";
        return result;
    }
}
