/*
 * Stand-in for com.ibm.mq.MQGetMessageOptions (vendor library, not on Maven Central).
 */
package com.ibm.mq;

public class MQGetMessageOptions {
    public int options = MQC.MQGMO_NO_WAIT;
    public int waitInterval = 0;
    /**
     * The default matches on the message id only, unlike MQ, whose default also matches on the
     * correlation id.
     */
    public int matchOptions = MQC.MQMO_MATCH_MSG_ID;
}
