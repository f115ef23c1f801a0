/*
 * Lets the agent log to the server, report its client and application domain states, fetch its
 * subscriptions, and keep its connection and session alive. Of these methods, only
 * maintainConnection takes a transport code and declares no checked exception.
 */
package PrineVel.Messaging;

import PrineVel.Exceptions.TransportException;

/**
 * The agent's administrative channel to its connector controller in the server.
 */
public interface ServerProxy {
    void logMsg(String msg, int level) throws TransportException;
    void setClientDomainState(int state) throws TransportException;
    void setAppDomainState(int state) throws TransportException;
    void maintainConnection(int transport);
    void createSession() throws TransportException;
    void stopSession() throws TransportException;
    CwConnectorSubInfo[] getAllSubscriptions() throws TransportException;
    void maintainAgentConnection() throws TransportException;
}
