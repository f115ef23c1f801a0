/*
 * Entry points that a packet-sync driver calls for each dequeued message: one for untyped
 * messages, one for business-object messages.
 */
package PrineVel.Messaging;

import PrineVel.Exceptions.TransportException;

/**
 * Receives the messages that a packet-sync transport driver takes off its queues.
 */
public interface SyncDriverCallback {
    int receiverCallback(UntypedMsgObject untypedMsg) throws TransportException;
    int receiverCallback(BusObjMsgObject item) throws TransportException;
}
