/*
 * Stand-in for com.ibm.mq.jms.JMSC (vendor library, not on Maven Central): the transport types of
 * the stand-in MQQueueConnectionFactory.
 */
package com.ibm.mq.jms;

public interface JMSC {
    int MQJMS_TP_BINDINGS_MQ = 0;
    int MQJMS_TP_CLIENT_MQ_TCPIP = 1;
}
