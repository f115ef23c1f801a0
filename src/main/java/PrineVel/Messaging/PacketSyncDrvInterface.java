/*
 * Drives one packet-sync connection. startConnection opens it, send and sendAsyncRequest put
 * messages on it, and sendAsyncRequest also flags whether a response is expected.
 * maintainConnection sends an untyped message to keep the connection alive, and stopSession ends
 * it.
 */
package PrineVel.Messaging;

import PrineVel.Exceptions.TransportException;

/**
 * A packet-sync transport driver (the JMS SessionMgr): connection, sends and keep-alive.
 */
public interface PacketSyncDrvInterface {
    void startConnection() throws TransportException;
    void sendAsyncRequest(BusObjMsgObject bomo, boolean needsResponse) throws TransportException;
    void send(BusObjMsgObject boMsgObj) throws TransportException;
    void send(UntypedMsgObject untypedMsgObj) throws TransportException;
    void maintainConnection(UntypedMsgObject untypedMsgObj) throws TransportException;
    void stopSession();
}
