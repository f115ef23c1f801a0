/*
 * Creates a queue connection factory from the broker client library for the given broker name.
 */
package PrineVel.Messaging.jms;

import javax.jms.QueueConnectionFactory;

public class SonicMQFactory {
    private static final String copyright = "(C) Copyright Acme Systems 1997, 2003.";

    public static QueueConnectionFactory getQueueConnectionFactory(String brokerName) throws Exception {
        return new progress.message.jclient.QueueConnectionFactory(brokerName);
    }

}
