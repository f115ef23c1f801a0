/*
 * Stand-in for COM.TIBCO.Rendezvous.RvDataCallback (vendor library, not on Maven Central).
 */
package COM.TIBCO.Rendezvous;

public interface RvDataCallback {
    void onData(String subject, RvSender replySender, Object data, RvListener listener);
}
