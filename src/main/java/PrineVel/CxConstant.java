/*
 * Defines paths, names and defaults that are shared across the engine as interface constants, so
 * any class can implement or reference CxConstant to reach them. The paths are built with
 * File.separator and stay relative, for callers to join onto a base directory. The unknown flow
 * context is one shared instance, created when the interface is first initialized.
 */
package PrineVel;

import java.io.File;

/**
 * Constants shared by the engine and its services: the working directories under the
 * user's home directory, the generic message file, the resource classes that the
 * engine always defines, and the flow context of an object whose flow is unknown.
 */
public interface CxConstant
{
    /** Compiled native maps (package CyteLio) and their sources. */
    String DLM_CLASS_DIRECTORY = "DLMs" + File.separator + "classes";
    /**
     * Nests the package directory under the classes directory, which gives "DLMs/classes/CyteLio"
     * on a system whose separator is "/".
     */
    String DLM_DEFAULT_CLASS_DIRECTORY = DLM_CLASS_DIRECTORY + File.separator + "CyteLio";
    String DLM_MSGS_DIRECTORY = "DLMs" + File.separator + "messages";

    /** Compiled collaboration templates (package TorteNix) and their sources. */
    String COLLAB_T_CLASS_DIRECTORY = "collaborations" + File.separator + "classes";
    /**
     * Built the same way as the map paths, so it reads "collaborations/classes/TorteNix" where the
     * separator is "/".
     */
    String COLLAB_T_DEFAULT_CLASS_DIRECTORY = COLLAB_T_CLASS_DIRECTORY + File.separator + "TorteNix";
    String COLLAB_T_MSGS_DIRECTORY = "collaborations" + File.separator + "messages";

    /**
     * The deploy and export work directories are single names with no separator, and they are
     * relative like the other paths.
     */
    String DEPLOY_WORK_DIRECTORY = "deploy";
    String EXPORT_WORK_DIRECTORY = "export";

    /** The message file of the system, relative to the product directory. */
    String GENERIC_CW_MESSAGE_FILE = "messages" + File.separator + "InterchangeSystem.txt";

    /** The program that starts the agent slave JVMs. */
    String JAVA_EXECUTABLE = "java";

    /**
     * The resource classes that the engine defines itself, as name and tag: row 0 serves
     * the requests that come from connectors, row 1 those that come from access clients.
     */
    String[][] internalResourceClasses = {
        {"ConnectorRequests", "Connector"},
        {"AccessRequests", "Access"}
    };

    /** The flow context of a business object whose flow is not known. */
    FlowExecContext UNKNOWN_FLOW_CONTEXT = new FlowExecContext(FlowExecContext.UNKNOWN_OBJECT_EVENT_ID,
        FlowExecContext.TRACE_LEVEL_OFF, FlowExecContext.UNKNOWN_ORIGINATOR, FlowExecContext.UNKNOWN_KEY,
        FlowExecContext.UNKNOWN_VERB, FlowExecContext.UNKNOWN_CONNECTOR, FlowExecContext.UNKNOWN_SERVER,
        FlowExecContext.UNKNOWN_START_DATE, FlowExecContext.UNKNOWN_TIME_ZONE, FlowExecContext.UNKNOWN_VERSION,
        FlowExecContext.UNKNOWN_COLLAB, FlowExecContext.UNKNOWN_ORIGINATOR_TYPE);
}
