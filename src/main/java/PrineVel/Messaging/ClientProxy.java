/*
 * Gives the server control of an agent: it reports the end of initialization, suspends, resumes,
 * activates, deactivates or terminates the agent, manages its subscriptions, pushes properties and
 * resources, and reads its connection state and monitors.
 */
package PrineVel.Messaging;

import PrineVel.Connectors.ConnStatus;
import PrineVel.CxProperty;
import PrineVel.Exceptions.TransportException;

/**
 * The server's administrative channel to a connector agent (state changes, subscriptions, properties).
 */
public interface ClientProxy {
    void initDone(int connState) throws TransportException;
    void suspend() throws TransportException;
    void resume() throws TransportException;
    void deactivate() throws TransportException;
    void activate() throws TransportException;
    /**
     * Subscriptions are keyed by business object name and verb. New and updated subscriptions
     * carry a performance trace level, and an update also carries a status.
     */
    void postNewSub(String BOName, String BOVerb, int perfTraceLevel) throws TransportException;
    void postUpdateSub(String boName, String boVerb, int status, int perfTraceLevel) throws TransportException;
    void cancelSub(String BOName, String BOVerb) throws TransportException;
    void terminate() throws TransportException;
    void updateAgentConfigProp(String name, String value) throws TransportException;
    /**
     * A property can be sent either as a plain string value or as a CxProperty.
     */
    void updateAgentConfigProp(String name, CxProperty p) throws TransportException;
    void createSession() throws TransportException;
    /**
     * Performance monitors come back as info objects, while getSerializedAgentMonitors returns the
     * agent monitors as bytes.
     */
    CwConnectorMonitorInfo[] getSerializedAgentPerfMonitors() throws TransportException;
    int getConnectedState();
    void getAppConnStatus(ConnStatus status) throws TransportException;
    byte[] getSerializedAgentMonitors() throws TransportException;
    void updateResources(byte[] serializedResources) throws TransportException;
}
