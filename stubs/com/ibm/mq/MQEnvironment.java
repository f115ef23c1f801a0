/*
 * Stand-in for com.ibm.mq.MQEnvironment (vendor library, not on Maven Central). The static client
 * settings choose the ActiveMQ broker that stands in for the queue manager: with a host name,
 * tcp://hostname:port (port 1414 when unset); without one (bindings mode), the in-JVM broker
 * vm://<queue manager name>.
 */
package com.ibm.mq;

import java.io.OutputStream;
import java.io.PrintStream;

public class MQEnvironment {
    public static String hostname = "";
    public static int port = 1414;
    public static String channel = "";

    static PrintStream trace;
    static int traceLevel;

    public static void enableTracing(int level, OutputStream out) {
        traceLevel = level;
        trace = new PrintStream(out, true);
    }

    public static void disableTracing() {
        if (trace != null) {
            trace.flush();
        }
        trace = null;
        traceLevel = 0;
    }

    static void trace(String text) {
        PrintStream t = trace;
        if (t != null) {
            t.println(System.currentTimeMillis() + " " + text);
        }
    }

    static String brokerURL(String qMgrName) {
        if (hostname == null || hostname.trim().length() == 0) {
            String name = (qMgrName == null || qMgrName.trim().length() == 0) ? "localhost" : qMgrName.trim();
            return "vm://" + name;
        }
        return "tcp://" + hostname.trim() + ":" + (port != 0 ? port : 1414);
    }
}
