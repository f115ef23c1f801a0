/*
 * Holds only static arrays and constants, and a name is found by indexing its array with the code:
 * COMPONENT_STRINGS[CONNECTOR] is "Connector". An out-of-range code throws
 * ArrayIndexOutOfBoundsException. Position equals code, so inserting a name shifts every code
 * after it.
 */
package PrineVel.SystemManagement;

/**
 * The names of the codes that system management passes around: the states of a
 * domain member, the component types, and the actions that a schedule can take on a
 * component.  Each code indexes its array.
 */
public final class CommonSystemManagement
{
    /** State names; 4 is active, 6 inactive, 8 paused, 9 retrying, 10 unavailable,
     *  11 unknown, 12 recovering. */
    public static final String[] STATUS_STRINGS = {
        "Unconnected",      // 0
        "Running",          // 1
        "Booting",          // 2
        "Shutting Down",    // 3
        "Active",           // 4
        "Starting",         // 5
        "Inactive",         // 6
        "Stopping",         // 7
        "Paused",           // 8
        "Retrying",         // 9
        "Unavailable",      // 10
        "Unknown",          // 11
        "Recovering"        // 12
    };

    /** Component type codes. */
    public static final int SERVER = 0;
    public static final int COLLABORATION = 1;
    public static final int CONNECTOR_CONTROLLER = 2;
    public static final int CONNECTOR_AGENT = 3;
    public static final int CONNECTOR = 4;
    /**
     * 14 matches "PerformanceMonitor" in COMPONENT_STRINGS; the names at positions 5 to 13 have no
     * int constant in this class.
     */
    public static final int PERFORMANCE_MONITOR = 14;

    /** Component type names, indexed by the type codes above. */
    public static final String[] COMPONENT_STRINGS = {
        "Server",               // 0
        "Collaboration",        // 1
        "ConnectorController",  // 2
        "ConnectorAgent",       // 3
        "Connector",            // 4
        "BusinessObject",       // 5
        "Map",                  // 6
        "Relationship",         // 7
        "Scheduler",            // 8
        "AccessClient",         // 9
        "BenchMark",            // 10
        "FlowControl",          // 11
        "DataHandler",          // 12
        "Repository",           // 13
        "PerformanceMonitor"    // 14
    };

    /** Actions of a schedule entry on its component. */
    public static final String[] ACTION_STRINGS = {
        "Start",      // 0
        "Pause",      // 1
        "Suspend",    // 2
        "Resume",     // 3
        "Terminate"   // 4
    };

    /**
     * Private, so no instances exist and all members are used statically.
     */
    private CommonSystemManagement()
    {
    }
}
