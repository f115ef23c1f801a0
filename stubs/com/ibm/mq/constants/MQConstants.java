/*
 * Stand-in for com.ibm.mq.constants.MQConstants (vendor library, not on Maven Central):
 * the constants the project uses, with the same values as the stand-in com.ibm.mq.MQC.
 */
package com.ibm.mq.constants;

public interface MQConstants extends com.ibm.mq.MQC, CMQC {
}
