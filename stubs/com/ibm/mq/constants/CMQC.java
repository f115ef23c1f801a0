/*
 * Stand-in for com.ibm.mq.constants.CMQC (vendor library, not on Maven Central): the reason codes
 * the project compares against (2009 connection broken, 2033 no message available).
 */
package com.ibm.mq.constants;

public interface CMQC {
    int MQCC_OK = 0;
    int MQCC_WARNING = 1;
    int MQCC_FAILED = 2;
    int MQRC_CONNECTION_BROKEN = 2009;
    int MQRC_NO_MSG_AVAILABLE = 2033;
    int MQRC_Q_MGR_NOT_AVAILABLE = 2059;
    int MQRC_TRUNCATED_MSG_ACCEPTED = 2079;
    int MQRC_TRUNCATED_MSG_FAILED = 2080;
    int MQRC_UNKNOWN_OBJECT_NAME = 2085;
    int MQRC_NOT_OPEN_FOR_INPUT = 2037;
    int MQRC_NOT_OPEN_FOR_OUTPUT = 2039;
    int MQRC_NOT_OPEN_FOR_BROWSE = 2036;
}
