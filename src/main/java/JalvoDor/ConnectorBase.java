package JalvoDor;

import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxContext;
import PrineVel.CxVersion;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.Tracing.TraceObject;

/**
 * An abstract implementation of ConnectorInterface that may be used as the base
 * class for another connector.
 *
 */
abstract public class ConnectorBase implements ConnectorInterface {

    static private final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    // BEGIN ConnectorInterface methods

    /**
     * Called by the agent framework to initialize an application agent.
     *
     * @param obj the interface the connector uses to interact with the agent
     *            framework.
     * @param version the connector framework version.
     *
     * @return 0 if successful or a non-zero value indicating an error occurred.
     */
    public int init(BusObjJavaInterface obj, CxVersion version) {
        // Returns 9999 rather than 0, so a subclass that does not override this overload reports
        // initialization as failed.
        return (9999);
    }

    /**
     * Called by the connector framework to initialize an application agent.  This
     * method retains an available implementation for this class.
     *
     * @return 0 if successful or a non-zero value indicating an error occurred.
     */
    public int init() {
        // The intent of this is for subclasses to override this method
        // to do any initialization.  This implementation is only present so that
        // subclasses are not forced to implement this method.
        return (9999);
    }

    /**
     * Gets the value of the specified configuration property.
     *
     * @param propName the configuration property name
     *
     * @return a copy of the value of the specified configuration property or null if
     *         the configuration property does not exist.
     *
     */
    public String getConfigProp(String propName) {
        AppEndConfig appEndConfig = AppEndConfig.getConfig();
        // A slave connector answers ConnectorName with the value of MasterName, so every slave
        // reports its master's name. BusObjNativeInterface.getConfigProp applies the same mapping,
        // and the two must stay in step.
        if ((propName.equals("ConnectorName")) &&
            (appEndConfig.isThisASlave()))
            propName = "MasterName";
        return(appEndConfig.getConfigProp(propName));
    }

    /**
     * Logs error, warning, informational and trace messages.
     *
     * @param msg the message to be logged
     * @param severity determines if the message is an error, warning, informational
     *                 message or a trace message.
     *
     */
    public void logMsg(String msg,int severity) {
        // Logging goes through the BusObjJavaInterface singleton, so that singleton must exist
        // before a connector logs.
        BusObjJavaInterface.getBOJavaIF().logMsg(msg,severity);
    }

    /**
     * Logs error, warning, informational and trace messages.
     *
     * @param msg the message to be logged
     *
     */
    public void logMsg(String msg) {
        BusObjJavaInterface.getBOJavaIF().logMsg(msg);
    }

    /**
     * Trace a message at a particular trace level.
     *
     * @param name trace name that is associated to the message.
     * @param level level that the message will be traced at.
     * @param indent trace indentation of the message.
     * @param info trace message information.
     * @param filterName trace filter name.
     *
     */
    public void traceWrite(String name, int level, String indent, String info,
                            String filterName) {
        // Nothing is written when the requested level is not enabled. Passing a higher level makes
        // the message less likely to appear.
        if (this.isTraceEnabled(level))
            this.traceWrite(name, indent, info, filterName);
    }

    /**
     * Traces a message.
     *
     * @param name trace name that is associated to the message.
     * @param indent trace indentation of the message.
     * @param info trace message information.
     * @param filterName trace filter name.
     *
     */
    public void traceWrite(String name, String indent, String info,
                            String filterName) {
        // This overload writes unconditionally under the "ConnectorAgent" subsystem. Callers that
        // want level filtering must use the overload that takes a level.
        CxContext.trace.write(AppEnd.getTheEnd().getConnectorName(), "ConnectorAgent", indent, info, filterName);
    }

    /**
     * Determines if the trace level specified is enabled.
     *
     * @param level trace level to be checked.
     *
     * @return true if enabled, false otherwise.
     *
     */
    public boolean isTraceEnabled(int level) {
        // A missing trace object for this connector name under "ConnectorAgent" counts as
        // disabled, so no level is enabled.
        TraceObject myTrace = CxContext.trace.getMyTraceObject(AppEnd.getTheEnd().getConnectorName(), "ConnectorAgent");
        if ((myTrace != null) && (myTrace.isEnabled(level))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Generates a message using the specified arguments.
     *
     * @param msgID the ID of the message to be generated
     * @param msgType the type of message, e.g. error, warning, info
     * @param info additional information passed to the message formatter
     * @param isGlobal used to indicate whether to use the central
     *                 logging facility on the broker or a similar
     *                 local facility on the connector
     * @param argCount the number of arguments for the message
     * @param msg the arguments for the message
     *
     * @return the formatted message
     *
     */
    public String generateMsg(int msgID, int msgType,
                                                String info, int isGlobal, int argCount, String msg) {
        // Lookup and formatting are delegated entirely to the BusObjJavaInterface singleton. msg
        // carries the message arguments, and argCount gives their number.
        return(BusObjJavaInterface.getBOJavaIF().generateMsg(msgID, msgType,
                            info, isGlobal, argCount, msg));
    }

    /**
     * Sends a BusinessObject to the connector framework to consume or create a new one.  This call is made should the collaboration be synchronous.
     *
     * @param collabName the name of the collaboration that will consume the BusinessObject.
     * @param bo the BusinessObject being sent to the connector framework
     * @param rtnStatus the return status for the consume
     */
    public void consumeSync(String collabName, BusinessObjectInterface bo , ReturnStatusDescriptor rtnStatus)
    {
        // The cast to BusinessObject throws ClassCastException for any other
        // BusinessObjectInterface implementation.
        BusObjJavaInterface.getBOJavaIF().consumeSync(collabName, (BusinessObject)bo , rtnStatus);
    }

    /**
     * Executes a collaboration using the connector as the event source.
     *
     * @param collabName the name of the collaboration that will consume the BusinessObject.
     * @param bo the BusinessObject being sent to the collaboration.
     * @param rtnStatus the return status for the collaboration.
     */
    public void executeCollaboration(String collabName, BusinessObjectInterface bo,
            ReturnStatusDescriptor rtnStatus)
    {
        // This takes the same path as consumeSync. The cast throws ClassCastException if bo is any
        // BusinessObjectInterface other than a BusinessObject.
        BusObjJavaInterface.getBOJavaIF().consumeSync(collabName, (BusinessObject)bo, rtnStatus);
    }


    /**
     * Interface used by the agent to determine what connector level collaborations are available.
     *
     * @return the list of collaboration names which are runable as collaborations with an event type
     *         of connector.
     */
    public String[] getCollabNames()
    {
      // The names come from the framework singleton; this class applies no filtering.
      return(BusObjJavaInterface.getBOJavaIF().getCollabNames());

    }


    /** Used by the agent to execute commands.  This implementation does nothing.
     *
     * @param cmdId a value which is used to identify the command.
     * @param cmdText the command text.
     *
     */
     public void sendCommand(Object cmdId, String cmdText) {
       //This is an example why a do nothing method is needed.
     }


     /** Used by the agent to retrieve the result to a command.  This implementation
     *   always returns null.
     *
     * @param cmdID a value which is used to identify the command.
     * @param wait indicates what the connector should do if there is no result currently available.
     *
     * @return Returns the result of the command.
     */
     public String recvCommandResult(Object cmdID, boolean wait) throws Exception {
       // this is an example of why a do nothing method is needed.
       return null;
     }

    /**
     * Executes a command and returns the command result.
     *
     * @param cmdId the command id.
     * @param cmdText the command text.
     *
     * @return command result.
     *
     * @exception Exception if an error occurs.
     */
    public String executeCommand(Object cmdId, String cmdText) throws Exception {
        //this is an example of why a do nothing method is needed;
        return null;
    }

    /**
     * Called by connector when it receivers a business object for the event to the
     * connector framework.
     *
     * @param bo the business object being sent to the connector framework
     *
     * @return 0 if successful or a non-zero value indicating an error occurred.
     *
     */
    public int gotApplEvent(BusinessObjectInterface bo) {
        // Events go to the subscription manager singleton. The same cast requirement on bo applies
        // here.
        return(SubscriptionHandler.getSubMgr().gotApplEvent((BusinessObject)bo));
    }

    /**
     * Determines whether the business object has been subscribed.
     *
     * @param boName the name of the business object
     * @param boVerb the verb of the business object
     *
     * @return true if the business object has been subscribed, false otherwise.
     *
     */
    public boolean isSubscribed(String boName, String boVerb) {
        return(SubscriptionHandler.getSubMgr().isSubscribed(boName, boVerb));
    }

    /**
     * Determines whether the agent needs to be polled by the connector to
     * retrive business events.
     *
     * @return true if the agent requires polling, false otherwise.  If the
     *              connector always returns false, then the connector must
     *              pass business events to the connector framework using the
     *              <code>executeCollaboration</code> method or the
     *              <code>gotApplEvent</code> method.
     */
    public boolean isAgentCapableOfPolling() {
        AppEndConfig appEndConfig = AppEndConfig.getConfig();
        // Only a master without slaves or a polling slave may poll. A master that has slaves, or a
        // non-polling slave, returns false and must deliver events through executeCollaboration or
        // gotApplEvent.
        return(((appEndConfig.isThisAMasterWithoutSlaves()) ||
                (appEndConfig.isThisAPollingSlave())));
    }

    /**
     * Returns the list of business objects supported by the agent.
     *
     * @return the list of business objects supported by the agent.
     *
     */
    public String[] getSupportedBusObjNames() {
        AppEndConfig appEndConfig = AppEndConfig.getConfig();
        // The supported business object names are read from the agent configuration on every call,
        // not cached here.
        return(appEndConfig.getSupportedBusObjNames());
    }

    /**
     * Gets the connector version.  This method is implemented by the subclasses.
     *
     * @return the connector version.
     *
     */
    abstract public String getVersion();

    /**
     * Gets the business object handler object associated with the specified
     * business object name.
     *
     * @param boName business object name
     *
     * @return the business object handler object
     *
     */
    abstract public BOHandlerBase getBOHandlerForBO(String boName);

    /**
     * Asks the connector to poll the application data source for new business
     * objects.
     *
     * @return 0 if successful or a non-zero value indicating an error occurred.
     *
     */
    abstract public int pollForEvents();

    /**
     * Terminates the application agent.
     *
     * @return 0 if successful or a non-zero value indicating an error occurred.
     *
     */
    abstract public int terminate();
    // END ConnectorInterface methods
}
