/*
 * A command runs in one of two shapes: sendCommand followed by recvCommandResult on the same id,
 * or executeCommand in one call. consumeSync answers through the ReturnStatusDescriptor it is
 * handed, not through a return value.
 */
package Connector;

import PrineVel.DeliveryItem;
import PrineVel.ReturnStatusDescriptor;

/**
 * A scripted stand-in for a connector's application, loaded by ConfigureTestCollab: it answers
 * the requests that the controller sends, and runs the commands of an application session.
 */
public interface TestCollabInterface
{
    void consumeSync(DeliveryItem d, ReturnStatusDescriptor returnStatus);

    /** @param id the session that sends the command and later collects its result */
    void sendCommand(Object id, String command) throws Exception;

    String recvCommandResult(Object id, boolean wait) throws Exception;

    String executeCommand(Object id, String command) throws Exception;
}
