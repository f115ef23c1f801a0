/*
 * Stand-in for com.ibm.mq.jms.MQQueueConnectionFactory (vendor library, not on Maven Central): an
 * ActiveMQ connection factory whose broker URL is built from the MQ settings, tcp://host:port in
 * client mode (port 1414 when unset) and vm://<queue manager> in bindings mode. Its message ids, like
 * MQ's, keep their match when a caller upper-cases them for a correlation id selector; a consumer
 * takes no messages ahead (prefetch 0), so that receiveNoWait, like MQ's get without wait, looks at
 * the queue itself; and its client threads (the connection's transport and session threads), like
 * MQ's, do not keep a process alive whose main has ended.
 */
package com.ibm.mq.jms;

import javax.jms.JMSException;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.ThreadPriorities;
import org.apache.activemq.thread.TaskRunnerFactory;

public class MQQueueConnectionFactory extends ActiveMQConnectionFactory {
    private String queueManager = "";
    private String hostName = "localhost";
    private int port = 1414;
    private String channel = "";
    private int transportType = JMSC.MQJMS_TP_BINDINGS_MQ;

    public MQQueueConnectionFactory() {
        setConnectionIDPrefix("ID:MQ");
        getPrefetchPolicy().setQueuePrefetch(0);
        rebuild();
    }

    public void setQueueManager(String queueManager) throws JMSException {
        this.queueManager = queueManager == null ? "" : queueManager;
        rebuild();
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
        rebuild();
    }

    public void setPort(int port) throws JMSException {
        this.port = port;
        rebuild();
    }

    public void setChannel(String channel) throws JMSException {
        this.channel = channel;
    }

    public void setTransportType(int transportType) throws JMSException {
        this.transportType = transportType;
        rebuild();
    }

    public String getQueueManager() {
        return queueManager;
    }

    public String getChannel() {
        return channel;
    }

    protected ActiveMQConnection createActiveMQConnection(String userName, String password) throws JMSException {
        ActiveMQConnection connection = super.createActiveMQConnection(userName, password);
        connection.setSessionTaskRunner(new TaskRunnerFactory("ActiveMQ Session Task", ThreadPriorities.INBOUND_CLIENT_SESSION,
            true, 1000, false));
        return connection;
    }

    private void rebuild() {
        if (transportType == JMSC.MQJMS_TP_CLIENT_MQ_TCPIP) {
            setBrokerURL("tcp://" + hostName + ":" + port + "?daemon=true");
        } else {
            setBrokerURL("vm://" + (queueManager.trim().length() == 0 ? "localhost" : queueManager.trim()));
        }
    }
}
