/*
 * Stand-in for com.ibm.mq.MQPutMessageOptions (vendor library, not on Maven Central).
 */
package com.ibm.mq;

public class MQPutMessageOptions {
    /**
     * MQQueue.put in this stub never reads these options, unlike MQ, which acts on them.
     */
    public int options = 0;
}
