/*
 * Callers get a Logger from the shared home factory, keyed by an object or a class, then call log
 * with a message number, a Severity value and parameter strings.
 */
package PrineVel.common;

/**
 * Writes a numbered message with its parameters at a Severity level.  Loggers are
 * obtained from home, which hands out loggers that write to the context's message log.
 */
public interface Logger
{
    /** Makes the logger for a source object or class. */
    interface Home
    {
        Logger getLogger(Object o);

        Logger getLogger(Class clazz);
    }

    Home home = new CwLogger.Factory();

    void log(int msg, int severity, String[] params);
}
