/*
 * Adds to ConnectorManager the agent's lifecycle calls, its state queries and the int-valued
 * subscription and DoVerbFor calls. It also covers logging with a severity, and the exchange of
 * monitors and resources in serialized form.
 */
package JalvoDor;

import PrineVel.CxVersion;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.CwConnectorMonitorInfo;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.Connectors.ConnectorManager;

/**
 * The connector agent as its transports and proxies see it: its state, the calls the server makes
 * on it and its logging. AgentBusinessObjectManager implements it.
 */
public interface Agent extends ConnectorManager {
    void terminate();
    void suspend();
    void resume();
    void activate();
    void deactivate();
    int getConnState();
    int getAppState();
    void logMsg(String msg, int severity);
    /**
     * Unlike AppSideOperations.DoVerbFor, this takes a requestTag as well and names its flag
     * canDescend.
     */
    int DoVerbFor(StringBucket item, String cookie, boolean canDescend, String requestTag, ReturnStatusDescriptor rtnObj);
    int CancelSub(String name, String ver, String verb);
    int SubscribeTo(String name, String verb, int perfTraceLevel);
    int updateSubscription(String name, String verb, int status, int perfTraceLevel);
    void initDone(int actLevel);
    ConnectorInterface getAppConnector();
    void connectionDropped();
    void connectionEstablished();
    CxVersion getVersion();
    byte[] getSerializedAgentMonitors() throws TransportException;
    CwConnectorMonitorInfo[] getSerializedAgentPerfMonitors() throws AgentMasterException;
    Object getTransportManager();
    /**
     * shutDown reports failure by ActionFailedException, while terminate returns nothing and
     * declares no exception.
     */
    void shutDown() throws ActionFailedException;
    void updateResources(byte[] serializedResources) throws TransportException;
}
