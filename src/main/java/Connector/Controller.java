/*
 * Adds to ConnectorManager the calls that a connector's transport side makes. These cover version
 * and status queries, three kinds of logging, setting the agent and application domain states,
 * delivering business objects and consuming them synchronously, reading serialized specs and
 * subscription data, and connection notices.
 */
package Connector;

import PrineVel.Connectors.ConnStatus;
import PrineVel.Connectors.ConnectorManager;
import PrineVel.CxExceptionObject;
import PrineVel.CxVersion;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.BusObjSpecSessionException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.CwConnectorSubInfo;
import PrineVel.Messaging.CwProperty;
import PrineVel.ReturnStatusDescriptor;

/**
 * The server side of a connector, as the transports and event readers see it: the connector
 * controller (BusObjManager) or, in a parallel agent, the slave controller.
 */
public interface Controller extends ConnectorManager
{
    CxVersion getVersion();

    ConnStatus getStatus();

    Object getTransportManager();

    void logMsg(CxExceptionObject msg);

    void logAgentMsg(String msg);

    void logAgentMsgWithSeverity(String msg, int severity);

    void setAgentDomainState(int state);

    void setAppDomainState(int state);

    /**
     * Same signature as AgentProxyConsumer.deliverBusObj, with an int result.
     */
    int deliverBusObj(BusObjMsgObject msgObj);

    void consumeSync(String collabName, DeliveryItem d, ReturnStatusDescriptor rtnStatusDescr);

    String[] getAllSerializedSpecs() throws BusObjSpecSessionException;

    CwProperty[] getDeltaSupportForAgentBOs();

    String[] getCollabNames();

    CwConnectorSubInfo[] getConnectorSubInfo();

    /**
     * This and connectionDropped take no arguments, so the implementer keeps any connection state
     * itself.
     */
    void connectionEstablished();

    void connectionDropped();

    int getNextWIPIndex();
}
