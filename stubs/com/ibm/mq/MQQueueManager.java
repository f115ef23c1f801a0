/*
 * Stand-in for com.ibm.mq.MQQueueManager (vendor library, not on Maven Central). A queue manager
 * connection is an ActiveMQ JMS connection to the broker that MQEnvironment names (tcp://host:port,
 * or vm://<queue manager name> in bindings mode); queues are ActiveMQ queues of the same name.
 */
package com.ibm.mq;

import javax.jms.Connection;
import javax.jms.JMSException;

import org.apache.activemq.ActiveMQConnectionFactory;

import com.ibm.mq.constants.CMQC;

public class MQQueueManager {
    final String name;
    final Connection connection;
    private boolean connected;

    public MQQueueManager(String queueManagerName) throws MQException {
        this.name = queueManagerName;
        String url = MQEnvironment.brokerURL(queueManagerName);
        try {
            ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(url);
            // Consumers pull one message at a time, so a no-wait get sees what the queue holds now.
            factory.getPrefetchPolicy().setQueuePrefetch(0);
            connection = factory.createConnection();
            connection.start();
            connected = true;
            MQEnvironment.trace("connected to " + url + " as queue manager " + queueManagerName);
        } catch (JMSException e) {
            throw new MQException(CMQC.MQCC_FAILED, CMQC.MQRC_Q_MGR_NOT_AVAILABLE, e);
        }
    }

    public MQQueue accessQueue(String queueName, int openOptions, String queueManagerName,
                               String dynamicQueueName, String alternateUserId) throws MQException {
        return new MQQueue(this, queueName, openOptions, queueManagerName, dynamicQueueName, alternateUserId);
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized void disconnect() throws MQException {
        if (!connected) {
            return;
        }
        connected = false;
        try {
            connection.close();
        } catch (JMSException e) {
            throw new MQException(CMQC.MQCC_FAILED, CMQC.MQRC_CONNECTION_BROKEN, e);
        }
    }

    public void close() throws MQException {
        disconnect();
    }

    void checkConnected() throws MQException {
        if (!isConnected()) {
            throw new MQException(CMQC.MQCC_FAILED, CMQC.MQRC_CONNECTION_BROKEN, (Object) null);
        }
    }
}
