/*
 * Stand-in for COM.TIBCO.Rendezvous.RvException (vendor library, not on Maven Central).
 */
package COM.TIBCO.Rendezvous;

public class RvException extends Exception {
    public RvException(String message) {
        super(message);
    }

    public RvException(String message, Throwable cause) {
        super(message, cause);
    }
}
