/*
 * Upgrades a connector's stored configuration properties and sorts each property by name, using
 * fixed static name tables. The tables record how an update takes effect, where a property is
 * placed, and which names are added, removed or renamed. upgradeToCxPropertyObject takes parallel
 * name, value and type arrays, renames or drops old entries, rewrites a few values and appends
 * missing new properties with defaults. It then turns every entry into a CxProperty through
 * toPropertyObject, which reads the same tables to choose the update method and the three location
 * flags. upgradeToXML runs that conversion and hands the result to CxPropertyXMLDocHandler, while
 * the getAllAttrs methods return fixed add, delete and update lists for controller documents. All
 * members are static, so the name tables are the only shared state.
 */
package PrineVel.Connectors;

import PrineVel.CxProperty;
import PrineVel.CxPropertyAccessor;
import PrineVel.XMLServices.CxPropertyXMLDocHandler;

import FlowControl.FCSConstants;

import java.util.ArrayList;

/**
 * 
 * ConnUpgradeTemplate adds new attributes and updates some attributes of existing 
 * controller document. The attributes and values are passed by its caller.
 * It contains the lists of connector properties used for upgrade. 
 */

public class ConnUpgradeTemplate {
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	// Need to update runtimeUpdateableProps for any new updateable property.
    // runtime updateable properties
	private static String[] runtimeUpdateableProps = {"AgentTraceLevel",
                                                      "ControllerTraceLevel",
                                                      "PollFrequency",
                                                      "ControllerStoreAndForwardMode",
                                                      "RestartRetryCount",
                                                      "RestartRetryInterval",
                                                      "OADAutoRestartAgent",
                                                      "OADMaxNumRetry",
                                                      "OADRetryTimeInterval",
                                                      "MaxEventCapacity",
                                                      "DeliveryTransport",
													  "ConcurrentEventTriggeredFlows",
													  "jms.MessageBrokerName",
													  "jms.FactoryClassName",
													  "jms.UserName",
													  "jms.Password",
													  "AgentConnections"
													 };
    // property changes caused dual component restart
    private static String[] autoComponentRestartProps = {"DeliveryTransport",
                                                     "ConcurrentEventTriggeredFlows",
                                                     "jms.MessageBrokerName",
                                                     "jms.FactoryClassName",
                                                     "jms.UserName",
                                                     "jms.Password",
                                                     "AgentConnections"
                                                    };

	// Need to update componentRestartProps for any new component restart property
    public static String[] componentRestartProps = {"LogAtInterchangeEnd",
                                                    "MessageFileName", 
                                                    "PollStartTime",
                                                    "PollEndTime",
                                                    "CharacterEncoding",
                                                    "ControllerEventSequencing",
                                                    "ApplicationName",
                                                    "JvmMaxHeapSize",
                                                    "JvmMaxNativeStackSize",
                                                    "JvmMinHeapSize",
                                                    "Locale"
                                                   };
	// Need to update systemRestartProps for any new system restart property
	private static String[] systemRestartProps = {"DeliveryTransport",
                                                  "ConcurrentEventTriggeredFlows",
                                                  "jms.MessageBrokerName",
                                                  "jms.FactoryClassName",
                                                  "jms.UserName",
                                                  "jms.Password",
                                                  "AgentConnections",
                                                  "DeliveryQueue",
                                                  "AdminInQueue",
                                                  "AdminOutQueue",
                                                  "FaultQueue",
                                                  "RequestQueue",
                                                  "ResponseQueue",
                                                  "SynchronousRequestQueue",
                                                  "SynchronousResponseQueue"
                                                 };
	// Need to update agentRestartProps for any new agent restart property
	private static String[] agentRestartProps = {"RepositoryDirectory",
                                                 "WireFormat",
                                                 "ContainerManagedEvents",
                                                 "MonitorQueue",
						 "jms.NumConcurrentRequests",
						 "SourceQueue",
						 "PollQuantity",
						 "DuplicateEventElimination",
						 "SynchronousRequestTimeout",
						 "RFH2MessageDomain"
                                                };

	// Need to update runtimeUpdateableNoRefresh for any new runtime updateable 
	// property that does not need refresh upon update. The stored message queue
	// should pick up the changes without re-launching or refreshing.
	private static String[] runtimeUpdateableNoRefreshProps = {"AgentTraceLevel",
                                                               "ControllerTraceLevel",
                                                               "PollFrequency",
                                                               "ControllerStoreAndForwardMode",
                                                               "RestartRetryCount",
                                                               "RestartRetryInterval",
                                                               "OADAutoRestartAgent",
                                                               "OADMaxNumRetry",
                                                               "OADRetryTimeInterval",
                                                               "MaxEventCapacity"
                                                              };

    // Properties in Controller end only
    private static String[] propsInControllerEnd = {
                                                    "ControllerTraceLevel",
                                                    "ControllerStoreAndForwardMode",
                                                    "ApplicationName",
                                                    "DeliveryTransport",
                                                    "ConcurrentEventTriggeredFlows",
                                                    "ControllerEventSequencing",
                                                    "jms.FactoryClassName",
                                                    "jms.UserName",
                                                    "jms.Password",
                                                    "OADRetryTimeInterval",
                                                    "OADMaxNumRetry",
                                                    "OADAutoRestartAgent",
                                                    "CharacterEncoding",
                                                    "AdminInQueue",
                                                    "AdminOutQueue",
                                                    "DeliveryQueue",
                                                    "RequestQueue",
                                                    "FaultQueue",
                                                    "ResponseQueue",
                                                    "SynchronousRequestQueue",
                                                    "SynchronousResponseQueue",
                                                    "MaxEventCapacity",
					            "jms.NumConcurrentRequests",
					            "jms.MessageBrokerName"
                                                   };
											
	// Properties can be posted in both ApplicationConfig and ControllerEnd
    private static String[] propsInAppEnd = {
                                                    "AgentTraceLevel",
                                                    "ApplicationName",
                                                    "CharacterEncoding",
                                                    "DeliveryTransport",
                                                    "MessageFileName",
                                                    "PollStartTime",
                                                    "PollEndTime",
                                                    "PollFrequency",
                                                    "RestartRetryCount",
                                                    "RestartRetryInterval",
                                                    "LogAtInterchangeEnd",
                                                    "OADAutoRestartAgent",
                                                    "AgentConnections",
                                                    "Locale",
                                                    "MonitorQueue",
                                                    "SourceQueue",
                                                    "ContainerManagedEvents",
                                                    "DuplicateEventElimination",
                                                    "PollQuantity",
                                                    "RFH2MessageDomain"
                                                   };
    // Need to update propsInLocalConfig when adding new Application properties.
    private static String[] propsInLocalConfig = {
                                                    "AgentTraceLevel",
                                                    "ApplicationName",
                                                    "CharacterEncoding",
                                                    "DeliveryTransport",
                                                    "MessageFileName",
                                                    "PollStartTime",
                                                    "PollEndTime",
                                                    "PollFrequency",
                                                    "LogAtInterchangeEnd",
                                                    "jms.FactoryClassName",
                                                    "jms.UserName",
                                                    "jms.Password",
                                                    "Locale",
                                                    "RepositoryDirectory",
                                                    "WireFormat",
                                                    "AdminInQueue",
                                                    "AdminOutQueue",
                                                    "DeliveryQueue",
                                                    "RequestQueue",
                                                    "FaultQueue",
                                                    "ResponseQueue",
                                                    "SynchronousRequestQueue",
                                                    "SynchronousResponseQueue",
                                                    "MonitorQueue",
                                                    "SourceQueue",
                                                    "JvmMaxHeapSize",
                                                    "JvmMinHeapSize",
                                                    "JvmMaxNativeStackSize",
                                                    "ContainerManagedEvents",
                                                    "DuplicateEventElimination",
						    "SynchronousRequestTimeout",
					            "jms.NumConcurrentRequests",
					            "jms.MessageBrokerName",
					            "PollQuantity",
					            "RFH2MessageDomain"
                                                   };

    // Need to update newPropsToAdd when adding new property that 
    // ConnUpgradeTemplate need to add to the configuration.
    // it is ok not to add a property here if the configuration already 
    // had this property such as CharacterEncoding.
    private static String[] newPropsToAdd = { "Locale",
                                                "RepositoryDirectory",
                                                "WireFormat",
                                                "AdminInQueue",
                                                "AdminOutQueue",
                                                "DeliveryQueue",
                                                "RequestQueue",
                                                "FaultQueue",
                                                "ResponseQueue",
                                                "SynchronousRequestQueue",
                                                "SynchronousResponseQueue",
                                                "MonitorQueue",
                                                "SourceQueue",
                                                "ContainerManagedEvents",
                                                "DuplicateEventElimination",
                                                "JvmMaxHeapSize",
                                                "JvmMinHeapSize",
                                                "JvmMaxNativeStackSize",
                                                "MaxEventCapacity",
						"PollQuantity", 
						"RFH2MessageDomain", 
						"SynchronousRequestTimeout",
                                                "jms.NumConcurrentRequests",
                                                "jms.MessageBrokerName",
                                                "jms.FactoryClassName"
                                            };

    // Need to update oldPropsToRemove when removing properties that 
    // ConnUpgradeTemplate need to delete from the configuration.
    private static String[] oldPropsToRemove = {
                                                 "BrokerType",
                                                 "QueueManager",
                                                 "QueueManagerLogin",
                                                 "QueueManagerPassword",
                                                 "SupportedBusinessObjects",
                                                 "LogFileName",
                                                 "TraceFileName",
                                                 "Anonymous Connections",
                                                 "Listener Port",
                                                 "CA Certificate Location",
                                                 "GW Name",
                                                 "Agent URL"
                                               };

    // Need to update after changing names on any existing 
    // property to facilitate backward compatibility. 
    // Each entry is {old name, new name}.
    private static String[][] propsToChangeName = {
                                                    {"ConcurrentRequests", "jms.NumConcurrentRequests"},
                                                    {"Timeout", "SynchronousRequestTimeout"},
                                                    {"jms.BrokerName", "jms.MessageBrokerName"},
                                                    {"QueueManager", "jms.MessageBrokerName"},
                                                    {"QueueManagerLogin", "jms.UserName"},
                                                    {"QueueManagerPassword", "jms.Password"}
                                                  };

    /**
     * These attribute names are used by getAllAttrsToDeleteForUpgrade and
     * getAllAttrsToUpdateForUpgrade, so changing a value here changes which attribute those lists
     * target.
     */
    public static final String REQUEST_TRANSPORT = "RequestTransport";
    public static final String PING_FREQUENCY = "PingFrequency";
    /**
     * getAllAttrsToUpdateForUpgrade pairs this old name with AgentTraceLevel.
     */
    public static final String OLD_TRACE_LEVEL = "TraceLevel";
    public static final String AGENT_PROXY_TYPE = "AgentProxyType";
    /**
     * getAllAttrsToUpdateForUpgrade pairs this old name with ConcurrentEventTriggeredFlows.
     */
    public static final String MAX_THREAD_POOL_SIZE = "MaxThreadPoolSize";

	/**
	 * Defaults come from ConnectorConstants, the same source upgradeToCxPropertyObject uses when
	 * it fills in added properties and empty synchronous queue names.
	 */
	public static String getDefaultValue(String name) {
		return (ConnectorConstants.getDefaultValue(name));
	}

    /**
     * In toPropertyObject this decides whether the location flags come from the name tables or are
     * fixed at app end plus local config.
     */
    public static boolean isStandardProperty(String name) {
        return(ConnectorConstants.isStandardProperty(name));
    }

    /**
     * Exact, case-sensitive match against componentRestartProps, returning at the first hit. A
     * null name matches nothing and gives false, since equals(null) is false. Because
     * componentRestartProps is public and not final, other classes can change its contents, and
     * this answer changes with them.
     */
    public static boolean isComponentRestartable(String name) {
        for (int i=0; i<componentRestartProps.length; i++)
            if (componentRestartProps[i].equals(name))
                return true;

        return false;
    }

    /**
     * Case-sensitive lookup in propsInControllerEnd, used only for standard properties to set the
     * first location flag.
     */
    public static boolean isControllerEndProp(String name) {
        for (int i=0; i<propsInControllerEnd.length; i++)
            if (propsInControllerEnd[i].equals(name))
                return true;

        return false;
    }

    /**
     * Case-sensitive lookup in propsInAppEnd, which feeds the second location flag for standard
     * properties.
     */
    public static boolean isAppEndProp(String name) {
        for (int i=0; i<propsInAppEnd.length; i++)
            if (propsInAppEnd[i].equals(name))
                return true;

        return false;
    }

    /**
     * Case-sensitive lookup in propsInLocalConfig, which feeds the third location flag for
     * standard properties.
     */
    public static boolean isLocalConfigProp(String name) {
        for (int i=0; i<propsInLocalConfig.length; i++)
            if (propsInLocalConfig[i].equals(name))
                return true;

        return false;
    }

    public static boolean isSystemRestartable(String name) {
        // Scans the whole systemRestartProps array instead of returning at the first hit; the
        // answer equals an early return and only the work differs.
        boolean result = false;
        for (int i=0; i<systemRestartProps.length; i++)
            if (systemRestartProps[i].equals(name)) {
                result = true;
            }

        return result;
    }

    public static boolean isUpdateableAtRuntime(String name) {
        // Same full, case-sensitive scan as isSystemRestartable, here over runtimeUpdateableProps;
        // this test is checked first in toPropertyObject.
        boolean result = false;
        for (int i=0; i<runtimeUpdateableProps.length; i++)
            if (runtimeUpdateableProps[i].equals(name)) {
                result = true;
            }

        return result;
    }

    // check if the property has auto dual component restart effect
    // those props could be in controller end, or app end
    public static boolean isAutoComponentRestartable(String name) {
        // Case-sensitive full scan of autoComponentRestartProps. Every entry in that list also
        // appears in both runtimeUpdateableProps and systemRestartProps.
        boolean result = false;
        for (int i=0; i<autoComponentRestartProps.length; i++)
            if (autoComponentRestartProps[i].equals(name)) {
                result = true;
            }
        return result;
    }

    public static String [] getRuntimeUpdateableNoRefreshProps() {
        // Returns the class's own array rather than a copy, so a caller that writes into it
        // changes the list for every later caller.
        return runtimeUpdateableNoRefreshProps;
    }

    /**
     * Matching ignores case, unlike the public is* lookups. A null name throws
     * NullPointerException because name is the receiver of equalsIgnoreCase.
     */
    private static boolean isDeprecated(String name) {
        for (int i=0; i<oldPropsToRemove.length; i++) {
            if (name.equalsIgnoreCase(oldPropsToRemove[i])) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns the replacement name for a case-insensitive match on the old name, or null when no
     * row applies. The first matching row wins, and a null name throws NullPointerException as in
     * isDeprecated.
     */
    private static String needNameChange(String name) {
        for (int i=0; i<propsToChangeName.length; i++) {
            if (name.equalsIgnoreCase(propsToChangeName[i][0])) {
                return propsToChangeName[i][1];
            }
        }
        return null;
    }

    /**
     * Builds the upgraded properties and serializes them into an XML document string. aKey is
     * passed to the handler's setKey before createXMLDoc is called.
     */
    public static String upgradeToXML(String connName, String[] pNames, String[] pValues, Integer[] pValueTypes, String aKey) throws Exception {
        CxProperty[] ps = upgradeToCxPropertyObject(connName, pNames, pValues, pValueTypes);

        // Only handler creation and document building are inside the try, and the catch rethrows
        // the same exception. Failures from those steps, and from the conversion above, therefore
        // reach the caller unchanged.
        try {
            CxPropertyXMLDocHandler xmlHandler = new CxPropertyXMLDocHandler();
            xmlHandler.setKey(aKey);
            return xmlHandler.createXMLDoc(ps);
        } catch(Exception e) {
            throw e;
        }
    }

    /**
     * pNames, pValues and pValueTypes are parallel arrays: entry i of each describes one property.
     * pValues and pValueTypes must be at least as long as pNames, or the copy loop throws
     * ArrayIndexOutOfBoundsException. connName must be non-null whenever a queue default is built,
     * because it is upper-cased. The caller's arrays are only read; the parameters are later
     * reassigned locally to the upgraded lists' contents.
     */
    public static CxProperty[] upgradeToCxPropertyObject(String connName, 
                                                         String[] pNames, 
                                                         String[] pValues, 
                                                         Integer[] pValueTypes) {

        // Lists are used because entries are removed in the upgrade pass and appended when new
        // properties are added. The three lists stay index-aligned throughout.
        ArrayList names = new ArrayList();
        ArrayList values = new ArrayList();
        ArrayList types = new ArrayList();

        for (int i=0; i<pNames.length; i++) {
            // Since i always equals the current size here, add(i, ...) simply appends.
            names.add(i, pNames[i]);
            values.add(i, pValues[i]);
            types.add(i, pValueTypes[i]);
        } 

        // upgrade (name change or value change, or remove deprecated props)
        for (int i=names.size() - 1; i>=0; i--) {
            // The loop walks from the end, so removing entry i shifts only entries already visited
            // and every lower index stays valid for the rest of the pass. For example, names
            // {TraceFileName, Timeout, DeliveryTransport} with the last value WMQI-JMS give:
            // DeliveryTransport's value becomes JMS, Timeout is renamed SynchronousRequestTimeout,
            // and TraceFileName is removed from all three lists.
            String name = (String) names.get(i);
            // This value rewrite runs before any rename or removal and does not depend on them;
            // both the name and the value are compared ignoring case.
            if ("DeliveryTransport".equalsIgnoreCase(name) && "WMQI-JMS".equalsIgnoreCase((String) values.get(i)))
            {
                values.set(i, "JMS");
            }

            // Renaming is checked before deprecation, so a name found in both tables is renamed,
            // not removed. QueueManager, QueueManagerLogin and QueueManagerPassword are listed in
            // oldPropsToRemove, yet they become jms.MessageBrokerName, jms.UserName and
            // jms.Password. The new name replaces the old in place, and the value and type are
            // kept.
            String newName = needNameChange(name);
            if (newName != null) {
               names.set(i, newName);
            }
            else {
                // Removal drops the entry from all three lists at the same index, so they stay
                // aligned. Renamed entries skip this branch and the synchronous queue check below.
                if (isDeprecated(name)) {
                    names.remove(i);
                    values.remove(i);
                    types.remove(i);
                } 
                // an empty synchronous queue name defaults to the upper-cased connector name plus the default value
                if ("SynchronousRequestQueue".equalsIgnoreCase(name) || "SynchronousResponseQueue".equalsIgnoreCase(name)) {
                    // name still holds what was read before any removal, but no deprecated name is
                    // a synchronous queue name, so get(i) refers to the entry that was checked. A
                    // null or whitespace-only value counts as empty. For connName "orders" the
                    // value becomes "ORDERS" followed by the default from ConnectorConstants.
                    String propV = (String) values.get(i);
                    if (propV == null || propV.trim().equals("")) {
                        // The default is looked up under the name as spelled in the input, which
                        // may differ in case from the one the test above matched.
                        propV = new String(connName.toUpperCase() + ConnectorConstants.getDefaultValue(name));
                        values.set(i, propV);
                    }
                }
            }
        }

        // add new attributes
        for (int i=0; i<newPropsToAdd.length; i++) {
            // For each name in newPropsToAdd, the case-insensitive search covers the list after
            // renames and removals. A property supplied under an old name therefore counts as
            // present and is not added twice. For example, an input ConcurrentRequests was renamed
            // jms.NumConcurrentRequests above, so no default is added for it.
            boolean isNew=true;
            for (int j=0; j<names.size(); j++){
                if (newPropsToAdd[i].equalsIgnoreCase( (String) names.get(j) )) {
                    isNew=false;
                    break;
                }
            }

            if (isNew) {
                // Name, type and value are appended together so the three lists keep the same
                // length; each branch below adds exactly one value.
                names.add(newPropsToAdd[i]);
                // Every added property gets type code 5, so toPropertyObject never flags an added
                // property as encrypted.
                types.add(new Integer(5));
                // A queue property added to newPropsToAdd but left out of this test falls through
                // to the plain default below, with no connector-name prefix.
                if (newPropsToAdd[i].equalsIgnoreCase("AdminInQueue") ||
                    newPropsToAdd[i].equalsIgnoreCase("AdminOutQueue") ||
                    newPropsToAdd[i].equalsIgnoreCase("DeliveryQueue") ||
                    newPropsToAdd[i].equalsIgnoreCase("RequestQueue") ||
                    newPropsToAdd[i].equalsIgnoreCase("FaultQueue") ||
                    newPropsToAdd[i].equalsIgnoreCase("ResponseQueue") ||
                    newPropsToAdd[i].equalsIgnoreCase("SynchronousRequestQueue") ||
                    newPropsToAdd[i].equalsIgnoreCase("SynchronousResponseQueue") ||
                    newPropsToAdd[i].equalsIgnoreCase("MonitorQueue") ||
                    newPropsToAdd[i].equalsIgnoreCase("SourceQueue")) {

                    // queue names are prefixed with the upper-cased connector name
                    values.add(new String(connName.toUpperCase() + ConnectorConstants.getDefaultValue(newPropsToAdd[i])));
                }
                else if (newPropsToAdd[i].equalsIgnoreCase("MaxEventCapacity")) {
                    // MaxEventCapacity takes its default from the configured value read through
                    // FCSConstants rather than from ConnectorConstants, converted to a string.
                    values.add((FCSConstants.CONNDEFEVENTCAPACITY.readCFGVal()).toString());
                }
                else {
                    // All other added properties take the ConnectorConstants default as it is.
                    values.add(ConnectorConstants.getDefaultValue(newPropsToAdd[i]));
                }
            }
        }

        // toArray with a zero-length typed array returns a new array of the list's exact size. The
        // arrays then hold the upgraded set in list order: surviving input entries first, then any
        // added properties in newPropsToAdd order.
        pNames = (String[]) names.toArray(new String[0]);
        pValues = (String[]) values.toArray(new String[0]);
        pValueTypes = (Integer[]) types.toArray(new Integer[0]);

        // One CxProperty is built per surviving or added entry, in the same order.
        CxProperty[] ps = new CxProperty[pNames.length];
        for (int i=0; i<pNames.length; i++) {
            // A null entry in pValueTypes reaches intValue here and throws NullPointerException.
            ps[i] = toPropertyObject(pNames[i], pValues[i], pValueTypes[i].intValue());
        }

        return ps;
    }
    
    public static CxProperty toPropertyObject(String pName, String pValue, int pValueType) {
         
        int location = 0;

        // get update method
        String updateMethod;
        // The order of these tests decides the method when a name appears in several lists.
        // DeliveryTransport and AgentConnections are in both runtimeUpdateableProps and
        // systemRestartProps, and they get dynamic. A name found in none of the three lists,
        // standard or not, gets agent restart.
        if (isUpdateableAtRuntime(pName)) {
            updateMethod = "dynamic";
        } else if (isComponentRestartable(pName)) {
			updateMethod = "component restart";
		} else if (isSystemRestartable(pName)) {
            updateMethod = "system restart";
        } else {
            updateMethod = "agent restart";
        }

        // The property starts with a null value; the accessor built over p sets its values, update
        // method, location and encryption flag, and p itself is returned.
        CxProperty p = new CxProperty(pName, (String) null);
        CxPropertyAccessor pAc = new CxPropertyAccessor(p);
        // The value is wrapped in a one-element array, so each property carries exactly one value,
        // which may be null.
        Object[] v = new Object[1];
        v[0] = pValue;
        pAc.setValues(v);
        pAc.setUpdateMethod(updateMethod);

        // Non-standard names skip the tables and always get controller end false, app end true and
        // local config true, in the same argument order as the standard branch.
        if (! isStandardProperty(pName)) {
            pAc.setLocation(false, true, true);
        }
        else {
            // A standard name missing from all three location tables gets all three flags false.
            pAc.setLocation(isControllerEndProp(pName), isAppEndProp(pName), isLocalConfigProp(pName));
        }

        // value type 8 marks an encrypted property
        if (pValueType == 8) {
            // Only the exact code 8 sets the flag; every other code clears it explicitly.
            pAc.setEncryptionFlag(true);
        } else {
            pAc.setEncryptionFlag(false);
        }

        return p;
    }

    // attributes to add, delete or update when upgrading controller & property documents
    public static String[][] getAllAttrsToAddForUpgrade(String connectorName) {
        // Each row is {attribute name, value}. A new array is built on each call, so callers may
        // modify it. ApplicationName takes the connector name as given, which may be null.
        String[][] newProps = {{"ControllerTraceLevel", "0"},
                                  {"ControllerStoreAndForwardMode", "true"},
                                  {"ApplicationName" , connectorName},
                                  {"DeliveryTransport", "MQ"},
                                  {"CharacterEncoding", "ascii7"},
                                  {"ConcurrentEventTriggeredFlows","1"},
                                  {"AgentConnections", "1"},
                                  {"RestartRetryCount", "3"},
                                  {"RestartRetryInterval", "1"},
                                  {"OADAutoRestartAgent", "false"},
                                  {"OADMaxNumRetry", "10000"},
                                  {"OADRetryTimeInterval", "10"}
                                 };

        return newProps;
    }

    public static String[] getAllAttrsToDeleteForUpgrade() {
        // Built from the constants above; a fresh array is returned on each call.
        String[] oldProps = {REQUEST_TRANSPORT,
                             PING_FREQUENCY,
                             AGENT_PROXY_TYPE
                            };
        return oldProps;
    }

    public static String[][] getAllAttrsToUpdateForUpgrade() {
        // Each row has three entries: the old attribute name, the name it is updated to, and a
        // value string.
        String[][] updateProps = {{OLD_TRACE_LEVEL,
                                       "AgentTraceLevel",  "0"},
                                      {MAX_THREAD_POOL_SIZE,
                                       "ConcurrentEventTriggeredFlows",  "1"}
                                     };

         return updateProps;
    }
}
