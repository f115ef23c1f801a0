/*
 * Sends a business object to the server with a delivery mode and returns an int result. A failure
 * raises TransportException.
 */
package PrineVel.Messaging;

import PrineVel.BusinessObject;
import PrineVel.Exceptions.TransportException;

/**
 * Delivers events (business objects) from the agent to the server.
 */
public interface DeliveryProxy {
    int deliverBusObj(BusinessObject bo, int deliverMode) throws TransportException;
    void createSession() throws TransportException;
}
