/*
 * Tests whether a trace level is on, writes trace text and logs exception objects for the JMS
 * transport.
 */
package PrineVel.Messaging.jms;

import PrineVel.CxExceptionObject;

/**
 * Logging and tracing for the JMS transport classes.
 */
public interface LoggerTracer {
    boolean isTraceEnabled(int traceLevel);
    void trace(String message);
    void log(CxExceptionObject msg);
}
