/*
 * Stand-in for the MQ client constant interface com.ibm.mq.MQC (vendor library, not on Maven Central).
 * Only the constants the project uses; the numeric values agree with the literals the project code
 * compares against (16 browse first, 32 browse next, 0x40 accept truncated).
 */
package com.ibm.mq;

public interface MQC {
    int MQOO_INPUT_AS_Q_DEF = 1;
    int MQOO_BROWSE = 8;
    int MQOO_OUTPUT = 16;
    int MQOO_INQUIRE = 32;
    int MQOO_SET_ALL_CONTEXT = 2048;
    int MQOO_FAIL_IF_QUIESCING = 8192;

    int MQGMO_NO_WAIT = 0;
    int MQGMO_WAIT = 1;
    int MQGMO_BROWSE_FIRST = 16;
    int MQGMO_BROWSE_NEXT = 32;
    int MQGMO_ACCEPT_TRUNCATED_MSG = 64;

    int MQMO_NONE = 0;
    int MQMO_MATCH_MSG_ID = 1;

    int MQWI_UNLIMITED = -1;

    /** The "no message id" value; a get stores a new array in MQMessage.messageId. */
    byte[] MQMI_NONE = new byte[24];

    /** The "no correlation id" value. */
    byte[] MQCI_NONE = new byte[24];
}
