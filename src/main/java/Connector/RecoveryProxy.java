/*
 * Has one method, and any recovery failure surfaces as TransportException rather than as a return
 * code.
 */
package Connector;

import PrineVel.Exceptions.TransportException;

/**
 * Recovers the events that a connector's transport left in progress.
 */
public interface RecoveryProxy
{
    void recoverEvents() throws TransportException;
}
