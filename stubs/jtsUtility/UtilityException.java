// Stand-in for the outside test utilities "jtsUtility" (not served on Maven Central): the error
// the server, agent and process utilities throw.
package jtsUtility;

public class UtilityException extends Exception
{
    public UtilityException(String sMessage)
    {
        super(sMessage);
    }
}
