/*
 * init, terminate, poll and the subscription calls return int codes, suspend and resume return
 * nothing, and getPerfMonitors returns all monitors as one String.
 */
package JalvoDor;

import PrineVel.CxVersion;
import PrineVel.ReturnStatusDescriptor;

/**
 * The connector as the agent drives it: a Java connector (BusObjJavaInterface), a native one (BusObjNativeInterface) or either behind the agent's call thread (AppCalls).
 */
public interface AppSideOperations {
    int SubscribeTo(String name, String verb, int perfTraceLevel);
    int updateSubscription(String name, String verb, int status, int perfTraceLevel);
    int CancelSub(String name, String ver, String verb);
    /**
     * Takes no request tag, unlike Agent.DoVerbFor, and names its flag typeTranObject.
     */
    int DoVerbFor(StringBucket item, String cookie, boolean typeTranObject, ReturnStatusDescriptor rtnObj);
    int init(CxVersion version);
    int terminate();
    int poll();
    String getPerfMonitors();
    ConnectorInterface getAppConnector();
    void suspend();
    void resume();
}
