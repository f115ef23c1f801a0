/*
 * Lets the agent run a collaboration synchronously with a business object, with the result written
 * into the given ReturnStatusDescriptor. It can also list the collaboration names and open its
 * session.
 */
package PrineVel.Messaging;

import PrineVel.BusinessObject;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.TransportException;
import PrineVel.ReturnStatusDescriptor;

/**
 * Synchronous collaboration calls from the agent to the server.
 */
public interface AccessRequestProxy {
    /**
     * A failed call is reported as InterchangeExceptions, while the other methods raise
     * TransportException.
     */
    void consumeSync(String collabName, BusinessObject bo, ReturnStatusDescriptor rtnStatus) throws InterchangeExceptions;
    String[] getCollabNames() throws TransportException;
    void createSession() throws TransportException;
}
