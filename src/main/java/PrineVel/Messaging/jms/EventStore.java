/*
 * init binds the store to a QueueSession, and retreive returns an event as a plain Object or fails
 * with TransportException.
 */
package PrineVel.Messaging.jms;

import javax.jms.JMSException;
import javax.jms.QueueSession;

import PrineVel.Exceptions.TransportException;

/**
 * A JMS queue that the guaranteed-event-delivery handler reads events from.
 */
public interface EventStore {
    void init(QueueSession session) throws JMSException;

    Object retreive() throws TransportException;
}
