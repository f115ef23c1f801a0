/*
 * init binds the store to a QueueSession, and send passes it any message object; a failed send is
 * reported as TransportException.
 */
package PrineVel.Messaging.jms;

import javax.jms.JMSException;
import javax.jms.QueueSession;

import PrineVel.Exceptions.TransportException;

/**
 * A JMS queue that the guaranteed-event-delivery handler sends to (destination, fault and monitor
 * queues).
 */
public interface DestinationStore {
    void init(QueueSession session) throws JMSException;

    void send(Object msg) throws TransportException;
}
