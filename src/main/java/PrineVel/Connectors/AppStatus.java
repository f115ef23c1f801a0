/*
 * Keeps the state of the agent's link to its application as an int and turns it into display text
 * through the shared status string table of CommonSystemManagement.
 */
package PrineVel.Connectors;

import PrineVel.SystemManagement.CommonSystemManagement;

/**
 * The state of the agent's connection to its application: 0 while it is not connected, 1 while it
 * runs (the application state codes of the agent).
 */
public class AppStatus extends Status {
    public static final int UNCONNECTED = 0;
    public static final int RUNNING = 1;

    public AppStatus() {
        status = UNCONNECTED;
    }

    /**
     * Any code outside the table's range, such as -1 or one past its end, gets entry 11 instead of
     * throwing an index error.
     */
    public String getStatusString() {
        return status >= 0 && status < CommonSystemManagement.STATUS_STRINGS.length
                ? CommonSystemManagement.STATUS_STRINGS[status]
                : CommonSystemManagement.STATUS_STRINGS[11];
    }
}
