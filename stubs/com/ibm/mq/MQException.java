/*
 * Stand-in for com.ibm.mq.MQException (vendor library, not on Maven Central): completion and
 * reason codes of a failed call on the stand-in queue manager, which runs over ActiveMQ.
 */
package com.ibm.mq;

import java.util.HashSet;
import java.util.Set;

import com.ibm.mq.constants.CMQC;

public class MQException extends Exception {
    public static final int MQRC_NO_MSG_AVAILABLE = CMQC.MQRC_NO_MSG_AVAILABLE;
    public static final int MQRC_CONNECTION_BROKEN = CMQC.MQRC_CONNECTION_BROKEN;

    private static final Set<Integer> excluded = new HashSet<>();

    public int completionCode;
    public int reasonCode;

    public MQException(int completionCode, int reasonCode, Object source) {
        super("MQ completion code " + completionCode + ", reason " + reasonCode);
        this.completionCode = completionCode;
        this.reasonCode = reasonCode;
    }

    MQException(int completionCode, int reasonCode, Throwable cause) {
        this(completionCode, reasonCode, (Object) null);
        initCause(cause);
    }

    /** Reason codes whose exceptions are not written to the client's own log. */
    public static void logExclude(Integer reason) {
        // This only records the code, because this stub writes no exception log, unlike MQ, which
        // logs MQExceptions to MQException.log (System.err by default).
        synchronized (excluded) {
            excluded.add(reason);
        }
    }

    static boolean isLogExcluded(int reason) {
        synchronized (excluded) {
            return excluded.contains(reason);
        }
    }
}
