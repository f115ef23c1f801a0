/*
 * Stand-in for com.ibm.mq.MQMD (vendor library, not on Maven Central): the message descriptor
 * fields of a message.
 */
package com.ibm.mq;

public class MQMD {
    public byte[] messageId = MQC.MQMI_NONE;
    public byte[] correlationId = MQC.MQCI_NONE;
    public int persistence = 2;
}
