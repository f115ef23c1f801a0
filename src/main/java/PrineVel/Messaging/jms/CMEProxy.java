/*
 * Sets up guaranteed event delivery and runs its event-store transactions, failing with
 * TransportException.
 */
package PrineVel.Messaging.jms;

import PrineVel.Exceptions.TransportException;

/**
 * Guaranteed event delivery over JMS: the agent's event-store transactions.
 */
public interface CMEProxy {
    void doTransaction() throws TransportException;
    void initGED() throws TransportException;
}
