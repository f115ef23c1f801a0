/*
 * Gathers the fixed names and codes that connectors share, along with the lookups on them. A
 * static map built once from the standard property table answers whether a name is standard and
 * what its default is. The update-method tests compare without regard to case. Location flags are
 * ORed into one bit set and tested by mask, and transport names map to codes and back. Every
 * member is static, and the private constructor keeps the class from being instantiated.
 */
package PrineVel.Connectors;

import java.util.HashMap;
import java.util.Map;

/**
 * Constants of connectors: the markers used in the string form of business object
 * specs, the standard connector properties with their default values, how a property
 * change is applied (its update method), where a property is kept (its location), and
 * the delivery transports.
 */
public final class ConnectorConstants {
	/** Written in place of an empty string in a spec or a message field. */
	public static final String CW_EMPTY_STRING = "CxEmpty";

	/** Written in place of a null verb text. */
	public static final String CW_NULL_STRING = "null";

	/** The verbs a connector supports. */
	public static final String CREATE = "Create";
	public static final String RETRIEVE = "Retrieve";
	public static final String UPDATE = "Update";
	public static final String DELETE = "Delete";

	/** Update methods of a property. */
	public static final String UPDATE_DYNAMIC = "dynamic";
	public static final String UPDATE_COMPONENT_RESTART = "component restart";
	public static final String UPDATE_SYSTEM_RESTART = "system restart";
	public static final String UPDATE_AGENT_RESTART = "agent restart";

	/** Location flags of a property, combined by coculateLocation. */
	public static final int LOCATION_CONTROLLER_END = 1;
	public static final int LOCATION_APP_END = 2;
	public static final int LOCATION_LOCAL_CONFIG = 4;

	/** Delivery transport codes. */
	public static final int TRANSPORT_MQ = 0;
	public static final int TRANSPORT_IDL = 1;
	public static final int TRANSPORT_JMS = 4;

	/**
	 * The standard connector properties and their defaults.  The default of a queue
	 * name is the suffix that follows the upper-cased connector name.
	 */
	private static final String[][] STANDARD_PROPERTIES = {
		{"AgentTraceLevel", "0"},
		{"ControllerTraceLevel", "0"},
		{"ControllerStoreAndForwardMode", "true"},
		{"ControllerEventSequencing", "true"},
		{"ApplicationName", ""},
		{"DeliveryTransport", "MQ"},
		{"CharacterEncoding", "ascii7"},
		{"ConcurrentEventTriggeredFlows", "1"},
		{"AgentConnections", "1"},
		{"RestartRetryCount", "3"},
		{"RestartRetryInterval", "1"},
		{"OADAutoRestartAgent", "false"},
		{"OADMaxNumRetry", "10000"},
		{"OADRetryTimeInterval", "10"},
		{"PollFrequency", "10000"},
		{"PollStartTime", ""},
		{"PollEndTime", ""},
		{"PollQuantity", "1"},
		{"MessageFileName", ""},
		{"LogAtInterchangeEnd", "false"},
		{"Locale", "en_US"},
		{"RepositoryDirectory", "<REMOTE>"},
		{"WireFormat", "CwXML"},
		{"AdminInQueue", "/ADMININQUEUE"},
		{"AdminOutQueue", "/ADMINOUTQUEUE"},
		{"DeliveryQueue", "/DELIVERYQUEUE"},
		{"RequestQueue", "/REQUESTQUEUE"},
		{"FaultQueue", "/FAULTQUEUE"},
		{"ResponseQueue", "/RESPONSEQUEUE"},
		{"SynchronousRequestQueue", "/SYNCHRONOUSREQUESTQUEUE"},
		{"SynchronousResponseQueue", "/SYNCHRONOUSRESPONSEQUEUE"},
		{"MonitorQueue", "/MONITORQUEUE"},
		{"SourceQueue", "/SOURCEQUEUE"},
		{"SynchronousRequestTimeout", "0"},
		{"ContainerManagedEvents", ""},
		{"DuplicateEventElimination", "false"},
		{"MaxEventCapacity", "2147483647"},
		{"JvmMaxHeapSize", "128m"},
		{"JvmMinHeapSize", "1m"},
		{"JvmMaxNativeStackSize", "128k"},
		{"RFH2MessageDomain", "mrm"},
		{"jms.MessageBrokerName", ""},
		{"jms.FactoryClassName", ""},
		{"jms.UserName", ""},
		{"jms.Password", ""},
		{"jms.NumConcurrentRequests", "10"}
	};

	/**
	 * Maps each property name to its default value. The static block below writes it, and
	 * afterwards it is only read by the lookups.
	 */
	private static final Map DEFAULTS = new HashMap();

	static {
		// Copies the name and default of each row into DEFAULTS. If a name were listed twice, the
		// later row's default would replace the earlier one.
		for (int i = 0; i < STANDARD_PROPERTIES.length; i++)
			DEFAULTS.put(STANDARD_PROPERTIES[i][0], STANDARD_PROPERTIES[i][1]);
	}

	private ConnectorConstants() {
	}

	/**
	 * The test is true only for names in the standard table. A null name is turned away before the
	 * map is consulted. The match is case-sensitive, so "agenttracelevel" is not a standard
	 * property.
	 */
	public static boolean isStandardProperty(String name) {
		return name != null && DEFAULTS.containsKey(name);
	}

	/** The default value of a standard property; null for any other name. */
	public static String getDefaultValue(String name) {
		// Names must match exactly, so a name that differs only in case returns null, the same as
		// an unknown name.
		return name == null ? null : (String) DEFAULTS.get(name);
	}

	/**
	 * These three update-method tests compare without regard to case, so "Dynamic" counts as
	 * dynamic. A null argument returns false, because equalsIgnoreCase called on the constant
	 * accepts null.
	 */
	public static boolean isUpdateableAtRuntime(String updateMethod) {
		return UPDATE_DYNAMIC.equalsIgnoreCase(updateMethod);
	}

	public static boolean isComponentRestartable(String updateMethod) {
		return UPDATE_COMPONENT_RESTART.equalsIgnoreCase(updateMethod);
	}

	public static boolean isSystemRestartable(String updateMethod) {
		return UPDATE_SYSTEM_RESTART.equalsIgnoreCase(updateMethod);
	}

	/** Combines the three places a property is kept into one location value. */
	public static int coculateLocation(boolean reposController, boolean reposAgent, boolean localConfig) {
		// Example: with the controller and local-config flags set, the location is 1 | 4 = 5. Then
		// isControllerEndProp(5) and isLocalConfigProp(5) are true and isAppEndProp(5) is false.
		// With no flag set the result is 0.
		int location = 0;
		if (reposController)
			location |= LOCATION_CONTROLLER_END;
		if (reposAgent)
			location |= LOCATION_APP_END;
		if (localConfig)
			location |= LOCATION_LOCAL_CONFIG;
		return location;
	}

	public static boolean isControllerEndProp(int location) {
		return (location & LOCATION_CONTROLLER_END) != 0;
	}

	public static boolean isAppEndProp(int location) {
		return (location & LOCATION_APP_END) != 0;
	}

	public static boolean isLocalConfigProp(int location) {
		return (location & LOCATION_LOCAL_CONFIG) != 0;
	}

	/** The code of a DeliveryTransport value; IDL for a missing or unknown one. */
	public static int getTransportCode(String transport) {
		// Matching ignores case, so "mq" gives TRANSPORT_MQ and "Jms" gives TRANSPORT_JMS. Null
		// and any other text, including "IDL" or a misspelling, end up as TRANSPORT_IDL.
		if (transport == null)
			return TRANSPORT_IDL;
		if (transport.equalsIgnoreCase("MQ"))
			return TRANSPORT_MQ;
		if (transport.equalsIgnoreCase("JMS"))
			return TRANSPORT_JMS;
		return TRANSPORT_IDL;
	}

	public static String getTransportString(int transport) {
		switch (transport) {
			case TRANSPORT_MQ:
				return "MQ";
			case TRANSPORT_IDL:
				return "IDL";
			case TRANSPORT_JMS:
				return "JMS";
			default:
				// Codes other than 0, 1 and 4 are shown with their number, so 2 gives
				// "Unknown(2)". Passing that text to getTransportCode yields TRANSPORT_IDL, not 2.
				return "Unknown(" + transport + ")";
		}
	}

	/** The transport name as the current configuration spells it (the old WMQI-JMS is JMS). */
	public static String getUpdatedTransportString(int transport) {
		// Hands the call on to getTransportString, so both methods give the same text for every
		// code.
		return getTransportString(transport);
	}
}
