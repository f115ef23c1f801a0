/*
 * Gives the agent its configuration from the server over a connection that connect opens and
 * disconnect closes. It supplies the properties as one string, the specs as strings, delta support
 * per business object, and resource info.
 */
package PrineVel.Messaging;

import PrineVel.Exceptions.TransportException;
import PrineVel.ResourceManagement.ResourceInfo;

/**
 * The agent's source of its configuration: properties, business object specs and resources from the server.
 */
public interface MetaDataProxy {
    void connect() throws TransportException;
    void disconnect() throws TransportException;
    String getAllProperties(String param) throws TransportException;
    String[] getAllBusObjSpecs() throws TransportException;
    CwProperty[] getDeltaSupportForAgentBOs() throws TransportException;
    ResourceInfo[] getAllResourceInfo() throws TransportException;
}
