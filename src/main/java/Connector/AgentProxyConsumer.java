/*
 * The two deliver methods report back through an int result. retryRequest reports failure only by
 * TransportException, and it carries the request's cookie and protocol number.
 */
package Connector;

import PrineVel.BusinessObject;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.ReturnStatusDescriptor;

/**
 * What an agent proxy hands on to the server: business objects from the agent, the
 * acknowledgements of requests, and requests to send again.
 */
public interface AgentProxyConsumer
{
    int deliverBusObj(BusObjMsgObject msgObj);

    int deliverAcknowledge(String status, String cookie, ReturnStatusDescriptor rtnObj);

    void retryRequest(BusinessObject bo, String cookie, int protocol) throws TransportException;
}
