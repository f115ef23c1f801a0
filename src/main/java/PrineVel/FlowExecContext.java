package PrineVel;

import PrineVel.Tracing.Trace;
import PrineVel.WIPServices.WIPKey;

import java.util.EmptyStackException;
import java.util.Enumeration;
import java.util.Stack;

/**
 * The object contains the context for a flow execution.
 */
public class FlowExecContext implements Cloneable {
    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

    public String objectEventId;
    public int traceLevel;
    public String originatorDefinitionName;
    public String key;
    public String verb;
    public String originatorConnector;
    public String originatorServerName;
    public String startDateTime;
    public String timeZone;
    public String version;
    public String originatorCollabName;
    public String originatorType;
    /**
     * Holds FlowExecStatus entries: the top is the latest push and index 0 the oldest.
     * setFlowExecContext(FlowExecContext) makes two contexts share one Stack, while clone gives
     * the copy its own.
     */
    public Stack flowExecStatusStack;

    /**
     * Kept apart from traceLevel and never raises global tracing. The string-taking
     * setFlowExecContext forms reset it to TRACE_LEVEL_OFF.
     */
    public int perfTraceLevel = 0;

    /**
     * Not copied by setFlowExecContext(FlowExecContext) and not serialized; clone shares the same
     * reference with the copy.
     */
    private BusObjConsumer destinationConsumer;

    /**
     * Like destinationConsumer, not copied by setFlowExecContext(FlowExecContext), not serialized,
     * and shared by reference after clone.
     */
    public WIPKey wipKey;

    public static final String FLOW_ORIGINATOR_TYPE_CONNECTOR = "Connector";
    public static final String FLOW_ORIGINATOR_TYPE_ACCESS = "Access";
    public static final String FLOW_ORIGINATOR_TYPE_MAP_TEST_RUN = "Map Test Run";

    public static final String UNKNOWN_OBJECT_EVENT_ID = "<OBJECT EVENT ID UNAVAILABLE>";
    public static final int TRACE_LEVEL_OFF = 0;
    public static final String UNKNOWN_ORIGINATOR =
                               "<ORIGINATOR DEFINITION NAME UNAVAILABLE>";
    public static final String UNKNOWN_KEY = "<KEY INFORMATION UNAVAILABLE>";
    public static final String UNKNOWN_VERB = "<VERB INFORMATION UNAVAILABLE>";
	public static final String UNKNOWN_CONNECTOR =
                               "<CONNECTOR ORIGINATOR INFORMATION UNAVAILABLE>";
	public static final String UNKNOWN_SERVER =
							   "<SERVER ORIGINATOR INFORMATION UNAVAILABLE>";
    public static final String UNKNOWN_START_DATE =
                               "<START DATE INFORMATION UNAVAILABLE>";
    public static final String UNKNOWN_TIME_ZONE =
                               "<TIME ZONE INFORMATION UNAVAILABLE>";
    public static final String UNKNOWN_VERSION =
                               "<VERSION INFORMATION UNAVAILABLE>";
    public static final String UNKNOWN_COLLAB =
                               "<COLLABORATION ORIGINATOR INFORMATION UNAVAILABLE>";
    public static final String UNKNOWN_ORIGINATOR_TYPE =
                               "<ORIGINATOR TYPE INFORMATION UNAVAILABLE>";

    /**
     * Creates an empty FlowExecContext object
     */
    public FlowExecContext() {
        // All string fields start as null, not as the UNKNOWN_* placeholders; with version null,
        // serializeFlowExecContext appends nothing.
        objectEventId = null;
        traceLevel = TRACE_LEVEL_OFF;
        originatorDefinitionName = null;
        key = null;
        verb = null;
        originatorConnector = null;
		originatorServerName = null;
        startDateTime = null;
        timeZone = null;
        version = null;
        originatorCollabName = null;
        originatorType = null;

        perfTraceLevel = TRACE_LEVEL_OFF;

        // Create the status stack.
        flowExecStatusStack = new Stack();
    }

    /**
     * Creates a new FlowExecContext object from a FlowExecContext object
     *
     * @param flowCtx a FlowExecContext object
     */
    public FlowExecContext(FlowExecContext flowCtx) {
        // Takes over flowCtx's field values and its very status stack, as setFlowExecContext
        // shows; flowCtx must not be null. destinationConsumer and wipKey are not copied and stay
        // null here.
        setFlowExecContext(flowCtx);
    }

    /**
     * Constructs a FlowExecContext object
     *
     * @param objectEventId an object event ID
     * @param traceLevel a trace level
     * @param originatorDefinitionName an originator definition name
     * @param key a key
     * @param verb a verb name
     * @param originatorConnector an originator connector
     * @param originatorServerName an originator server name
     * @param startDateTime a start date and time
     * @param timeZone a time zone
     * @param version a server version
     * @param originatorCollabName an originator collaboration name
     * @param originatorType an originator type
     */
    public FlowExecContext(String objectEventId,
                           int traceLevel,
                           String originatorDefinitionName,
                           String key,
                           String verb,
                           String originatorConnector,
						   String originatorServerName,
                           String startDateTime,
                           String timeZone,
                           String version,
                           String originatorCollabName,
                           String originatorType) {
        // The status stack is still null at this point, so the called setter creates a fresh,
        // empty one.
        setFlowExecContext(objectEventId,
                           traceLevel,
                           originatorDefinitionName,
                           key, verb,
                           originatorConnector,
						   originatorServerName,
                           startDateTime,
                           timeZone,
                           version,
                           originatorCollabName,
                           originatorType);
    }

    /**
     * Sets the object event ID
     *
     * @param objectEventId an object event ID
     */
    public void setObjectEventId(String objectEventId) {
        this.objectEventId = objectEventId;
    }

    /**
     * Returns the object event ID
     *
     * @return the object event ID
     */
    public String getObjectEventId() {
        return objectEventId;
    }

    /**
     * Sets the trace level
     *
     * @param traceLevel a trace level
     */
    public void setTraceLevel(int traceLevel) {
        // Any level above 3 switches global tracing on. Levels of 3 or less leave the global
        // switch untouched, so lowering the level here never turns global tracing off.
        if (traceLevel > 3) {
            Trace.setglobalTraceOff(false);
        }
        this.traceLevel = traceLevel;
    }

    /**
     * Returns the trace level
     *
     * @return the trace level
     */
    public int getTraceLevel() {
        return traceLevel;
    }

    /**
     * Returns the originator definition name
     *
     * @return the originator definition name
     */
    public String getOriginatorDefinitionName() {
        return originatorDefinitionName;
    }

    /**
     * Sets the originator definition name
     *
     * @param originatorDefinitionName an originator definition name
     */
    public void setOriginatorDefinitionName(
                    String originatorDefinitionName) {
        this.originatorDefinitionName =
            originatorDefinitionName;
    }

    /**
     * Returns the key
     *
     * @return the key
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the key
     *
     * @param key a key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Returns the verb name
     *
     * @return the verb name
     */
    public String getVerb() {
        return verb;
    }

    /**
     * Sets the verb name
     *
     * @param verb a verb name
     */
    public void setVerb(String verb) {
        this.verb = verb;
    }

    /**
     * Returns the originator connector
     *
     * @return the originator connector
     */
    public String getOriginatorConnector() {
        return originatorConnector;
    }

    /**
     * Sets the originator connector
     *
     * @param originatorConnector an originator connector
     */
    public void setOriginatorConnector(String originatorConnector) {
        this.originatorConnector = originatorConnector;
    }

    /**
     * Returns the originator server name
     *
     * @return the originator server name
     */
    public String getOriginatorServerName() {
       return originatorServerName;
    }

    /**
     * Sets the originator server name
     *
     * @param key an originator server name
     */
    public void setOriginatorServerName(String key) {
        // Despite its name, the key parameter sets originatorServerName; the key field is left
        // unchanged.
        originatorServerName = key;
    }

    /**
     * Returns the start date and time
     *
     * @return the start date and time
     */
    public String getStartDateTime() {
        return startDateTime;
    }

    /**
     * Sets the start date and time
     *
     * @param startDateTime a start date and time
     */
    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    /**
     * Returns the start time zone for the running broker
     *
     * @return the start time zone for the running broker
     */
    public String getTimeZone() {
        return timeZone;
    }

    /**
     * Sets the start time zone
     *
     * @param timeZone a start time zone
     */
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Returns the version of the server
     *
     * @return the version of the server
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the version of the server.
     *
     * @param version the version of the server.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns the originator collaboration name
     *
     * @return the originator collaboration name
     */
    public String getOriginatorCollabName() {
        return originatorCollabName;
    }

    /**
     * Sets the perfTrace level
     *
     * @param perfTraceLevel a perfTrace level
     */
    public void setperfTraceLevel(int perfTraceLevel) {
        this.perfTraceLevel = perfTraceLevel;
    }

    /**
     * Returns the perfTraceLevel
     *
     */
    public int getperfTraceLevel() {
        return perfTraceLevel;
    }


    /**
     * Sets the originator collaboration name
     *
     * @param originatorCollabName an originator collaboration name
     */
    public void setOriginatorCollabName(String originatorCollabName) {
        this.originatorCollabName =
            originatorCollabName;
    }

    /**
     * Returns the FlowType
     *
     * @return The FlowType
     */
    public String getFlowType() {
        // The flow type has no field of its own: it is stored in originatorType, the twelfth
        // serialized field.
        return originatorType;
    }

    /**
     * Sets the FlowType
     *
     * @param originatorType the FlowType
     */
    public void setFlowType(String originatorType) {
        this.originatorType = originatorType;
    }

    /**
     * Appends a StringMessage with flow exec fields for a request
     *
     * @param strMsg a FlowExecContext message
     * @return the FlowExecContext message
     */
    public StringMessage serializeFlowExecContext(StringMessage strMsg) {
        try {
            // Fields are appended only when version is exactly "4.0"; any other version appends
            // nothing. A null version throws inside the try, the exception is dropped, and strMsg
            // comes back as it was passed in.
            if (version.equals("4.0")) {
                // The order of these thirteen fields is the message layout:
                // deserializeFlowExecContext reads them back in exactly this order, so a field
                // added, removed or moved here must change there too. The two trace levels go out
                // as decimal text, so a level of 5 is written as "5".
                strMsg.appendField(objectEventId);
                strMsg.appendField(String.valueOf(traceLevel));
                strMsg.appendField(originatorDefinitionName);
                strMsg.appendField(key);
                strMsg.appendField(verb);
                strMsg.appendField(originatorConnector);
				strMsg.appendField(originatorServerName);
                strMsg.appendField(startDateTime);
                strMsg.appendField(timeZone);
                strMsg.appendField(version);
                strMsg.appendField(originatorCollabName);
                strMsg.appendField(originatorType);
                strMsg.appendField(String.valueOf(perfTraceLevel));
            }
        } catch (Exception e) {
        }

        return strMsg;
    }

    /**
     * Initialize flow exec fields from string message
     *
     * @param strMsg a FlowExecContext message
     * @return the FlowExecContext message fields
     */
    public StringMessage deserializeFlowExecContext(StringMessage strMsg) {
        try {
            // Reads thirteen tokens in the order serializeFlowExecContext writes them and does no
            // version check. If a token is missing or a trace level is not a number, the exception
            // is dropped: fields read before the failure keep their new values and the rest keep
            // their old ones.
            objectEventId = strMsg.nextToken();

            // A received level above 3 turns global tracing on in this process as well; lower
            // levels leave the global switch alone.
            traceLevel = Integer.parseInt(strMsg.nextToken());
            if (traceLevel > 3)
                Trace.setglobalTraceOff(false);

            originatorDefinitionName = strMsg.nextToken();
            key = strMsg.nextToken();
            verb = strMsg.nextToken();
            originatorConnector = strMsg.nextToken();
			originatorServerName = strMsg.nextToken();
            startDateTime = strMsg.nextToken();
            timeZone = strMsg.nextToken();
            version = strMsg.nextToken();
            originatorCollabName = strMsg.nextToken();
            originatorType = strMsg.nextToken();

            perfTraceLevel = Integer.parseInt(strMsg.nextToken());

        } catch (Exception e) {
        }

        return strMsg;
    }

    /**
     * Sets the fields of a FlowExecContext object from another FlowExecContext
     * object
     *
     * @param flowCtx a FlowExecContext object
     */
    public void setFlowExecContext(FlowExecContext flowCtx) {
        // flowCtx must not be null. Its trace level is checked first, so a level above 3 turns
        // global tracing on before any field is copied.
        if (flowCtx.traceLevel > 3)
            Trace.setglobalTraceOff(false);

        objectEventId = flowCtx.objectEventId;
        traceLevel = flowCtx.traceLevel;
        originatorDefinitionName = flowCtx.originatorDefinitionName;
        key = flowCtx.key;
        verb = flowCtx.verb;
        originatorConnector = flowCtx.originatorConnector;
		originatorServerName = flowCtx.originatorServerName;
        startDateTime = flowCtx.startDateTime;
        timeZone = flowCtx.timeZone;
        version = flowCtx.version;
        originatorCollabName = flowCtx.originatorCollabName;
        originatorType = flowCtx.originatorType;
        // Shares the Stack object itself, not a copy, so entries pushed or popped through either
        // context show up in both. Use clone when two flows need separate stacks.
        flowExecStatusStack = flowCtx.flowExecStatusStack;

        perfTraceLevel = flowCtx.perfTraceLevel;
    }

    /**
     * Sets parameters for a flow exec context
     *
     * @param objectEventId an object event ID
     * @param traceLevel a trace level
     * @param originatorDefinitionName an originator definition name
     * @param key a key
     * @param verb a verb name
     * @param originatorConnector an originator connector
     * @param originatorServerName an originator server name
     * @param startDateTime a start date and time
     * @param timeZone a time zone
     * @param version a server version
     * @param originatorCollabName an originator collaboration name
     * @param originatorType an originator type
     */
    public void setFlowExecContext(String objectEventId,
                                   int traceLevel,
                                   String originatorDefinitionName,
                                   String key,
                                   String verb,
                                   String originatorConnector,
								   String originatorServerName,
                                   String startDateTime,
                                   String timeZone,
                                   String version,
                                   String originatorCollabName,
                                   String originatorType) {
        // Set parameters in the flow exec context.
        this.objectEventId = objectEventId;
        // Same rule as setTraceLevel: a level above 3 turns global tracing on, and a lower one
        // changes nothing globally.
        if (traceLevel > 3)
            Trace.setglobalTraceOff(false);

        this.traceLevel = traceLevel;
        this.originatorDefinitionName = originatorDefinitionName;
        this.key = key;
        this.verb = verb;
        this.originatorConnector = originatorConnector;
		this.originatorServerName = originatorServerName;
        this.startDateTime = startDateTime;
        this.timeZone = timeZone;
        this.version = version;
        this.originatorCollabName = originatorCollabName;
        this.originatorType = originatorType;

        // Perf tracing is always reset to TRACE_LEVEL_OFF by this form, whatever it was before;
        // only the copying form and deserializeFlowExecContext carry a perf level over.
        perfTraceLevel = TRACE_LEVEL_OFF;

        // Create the status stack.
        if (flowExecStatusStack == null)
            flowExecStatusStack = new Stack();
    }

    /**
     * Sets parameters for a flow exec context
     *
     * @param objectEventId an object event ID
     * @param traceLevel a trace level
     * @param originatorDefinitionName an originator definition name
     * @param key a key
     * @param verb a verb name
     * @param originatorConnector an originator connector
     * @param originatorServerName an originator server name
     * @param startDateTime a start date and time
     * @param timeZone a time zone
     * @param version a server version
     * @param originatorCollabName an originator collaboration name
     * @param originatorType an originator type
     * @param flowStatus a FlowExecStatus object
     */
    public void setFlowExecContext(String objectEventId,
                                   int traceLevel,
                                   String originatorDefinitionName,
                                   String key,
                                   String verb,
                                   String originatorConnector,
								   String originatorServerName,
                                   String startDateTime,
                                   String timeZone,
                                   String version,
                                   String originatorCollabName,
                                   String originatorType,
                                   FlowExecStatus flowStatus) {
        // Set parameters in the flow exec context.
        this.objectEventId = objectEventId;
        this.traceLevel = traceLevel;
        this.originatorDefinitionName = originatorDefinitionName;
        this.key = key;
        this.verb = verb;
        this.originatorConnector = originatorConnector;
		this.originatorServerName = originatorServerName;
        this.startDateTime = startDateTime;
        this.timeZone = timeZone;
        this.version = version;
        this.originatorCollabName = originatorCollabName;
        this.originatorType = originatorType;

        // As in the twelve-argument form, perf tracing is reset. The status entry then goes on top
        // of whatever the stack already holds; no stack is created here, so it must already exist,
        // as every constructor arranges.
        perfTraceLevel = TRACE_LEVEL_OFF;

        // Add a status entry into the stack with the specified status.
        flowExecStatusStack.push(flowStatus);
    }

    /**
     * Adds a status entry into the flow execution status stack.
     *
     * @param flowStatus a flow execution status object
     */
    public void addFlowExecStatusEntry(FlowExecStatus flowStatus) {
        // Add a status entry into the stack.
        flowExecStatusStack.push(flowStatus);
    }

    /**
     * Adds a status entry into the flow execution status stack.
     *
     * @param componentName a name
     * @param componentType a component type
     * @param initiator an initiator
     */
    public void addFlowExecStatusEntry(String componentName,
                                       String componentType,
                                       String initiator) {
        // Create the timestamp.
        long startDateTime = System.currentTimeMillis();

        // Create the status entry.
        FlowExecStatus flowStatusEntry =
            new FlowExecStatus(componentName, componentType, startDateTime,
                               initiator);

        // Add a status entry into the stack.
        flowExecStatusStack.push(flowStatusEntry);
    }

    /**
     * Removes the last entry from the flow execution status stack.
     */
    public void removeLastFlowExecStatusEntry() {
        // On an empty stack this is a no-op. The catch covers the stack being emptied by another
        // caller between the empty check and the pop.
        if (!flowExecStatusStack.empty()) {
            // Remove the last element from the stack.
            try {
                flowExecStatusStack.pop();
            } catch (EmptyStackException ese) {
            }
        }
    }

    /**
     * Returns whether or not the flow execution status stack is empty.
     *
     * @return whether or not the flow execution status stack is empty
     */
    public boolean isFlowExecStatusStackEmpty() {
        // Return if the flow status stack is empty.
        return (flowExecStatusStack.empty());
    }

    /**
     * Adds a default status stack entry if the status stack is empty.
     */
    public void setBaseFlowExecStatusStackEntry() {
        // Add the status entry if the flow stack is empty.
        if (flowExecStatusStack.empty()) {
            // Get the start date and time.
            long startDateTime = System.currentTimeMillis();

            // Create the first status stack entry.
            FlowExecStatus stackEntry =
                new FlowExecStatus(originatorDefinitionName, null, startDateTime);

            // Add status entry.
            flowExecStatusStack.push(stackEntry);
        }
    }

    /**
     * Removes flow exec status stack entry.
     */
    public void unsetBaseFlowExecStatusStackEntry() {
        // Remove entry if the flow stack is not empty.
        if (!flowExecStatusStack.empty()) {
            // Remove stack entries.
            flowExecStatusStack.removeAllElements();
        }
    }

    /**
     * Deep copy of the FlowExecContext object.
     */
    public Object clone() {
        FlowExecContext o = null;

        try {
            // super.clone copies every field by reference, so destinationConsumer, wipKey and the
            // strings are shared with the copy; only the stack is replaced below.
            o = (FlowExecContext)super.clone();

            // Deep copy of the flow execution status stack.
            o.flowExecStatusStack = (Stack)o.flowExecStatusStack.clone();
            // Each entry is replaced by its own copy, so changing a status entry on the clone
            // never alters the original's entries, and pushes or pops on either stack stay
            // separate.
            for (int i = 0 ; i < o.flowExecStatusStack.size() ; i++) {
                o.flowExecStatusStack.
                    setElementAt(((FlowExecStatus)o.flowExecStatusStack.
                                  elementAt(i)).clone(), i);
            }
        } catch (CloneNotSupportedException e) {
        }

        // o is null only if super.clone throws, which does not happen because this class
        // implements Cloneable.
        return o;
    }

    /**
     * Returns an Enumeration for the elements of the flow execution status stack.
     *
     * @return an Enumeration for the elements of the flow execution status stack,
     *         or null if the stack is empty
     */
    public Enumeration getFlowStatusStackElems() {
        // Returns null, not an empty Enumeration, when the stack holds nothing, so callers must
        // check for null. Elements run from the oldest entry to the newest.
        if(!flowExecStatusStack.empty())
        {
        return flowExecStatusStack.elements();
        }
        return null;
     }

    /**
     * Sets the destination consumer.
     *
     * @param destConsumer the destConsumer.
     */
    public void setDestinationConsumer(BusObjConsumer destConsumer) {
        destinationConsumer = destConsumer;
    }

    /**
     * Returns the destination consumer.
     *
     */
    public BusObjConsumer getDestinationConsumer() {
        return (destinationConsumer);
    }

    /**
     * Set WIPKey for the associated business object.
     *
     */
    public void setWIPKey(WIPKey _wipKey) {
        wipKey = _wipKey;
    }

    /**
     * Get WIPKey for the associated business object.
     *
     */
    public WIPKey getWIPKey() {
        return wipKey;
    }
}
