/*
 * Checks that runtime updates reach a server over CORBA, in three workers. performTest1 changes a
 * connector's transport and JMS properties and then restores them. performTest2 deletes,
 * recreates, loads and starts a connector. performTest3 changes a collaboration's settings and
 * checks them before and after a reload. Each public entry method reads the trace setting and
 * credentials, calls initOrb only while ieServerEngine is null, runs its worker and turns the
 * worker's boolean (true meaning errors) into a pass or fail Result. The engine, session and
 * connector handles are instance fields shared by the workers, so a successful initOrb must come
 * before any worker. The remaining methods are the framework hooks: TestEnter registers the
 * instance, and Test and MultiTest call the selected method through reflection.
 */
package Quanorio.ConnectorDynamicUpdate;

import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.ConnectorPropsDef;
import PrideTia.ICollaboration;
import PrideTia.ICollaborationOperations;
import PrideTia.IConnector;
import PrideTia.IConnectorAgent;
import PrideTia.IConnectorAgentOperations;
import PrideTia.IConnectorOperations;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IDomainMemberDef;
import PrideTia.IDomainStateManager;
import PrideTia.IDomainStateManagerOperations;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.IInterchangeTraceInfo;
import PrideTia.IInterchangeTraceInfoOperations;
import PrideTia.INoRuntimeUpdateException;
import PrideTia.IReposCollaboration;
import PrideTia.IReposCollaborationOperations;
import PrideTia.IReposCollaborationTemplate;
import PrideTia.IReposCollaborationTemplateOperations;
import PrideTia.IReposConnector;
import PrideTia.IReposConnectorOperations;
import PrideTia.IReposProperty;
import PrideTia.IReposPropertyOperations;
import PrideTia.IReposResource;
import PrideTia.IReposResourceOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.IResourcePoolAllocation;

import Server.Engine;

import foundation.JtsException;
import foundation.Result;
import foundation.Script;
import foundation.Test;
import foundation.TestInterface;
import foundation.Testsystem;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import jtsUtility.UtilityException;

import org.omg.CORBA.SystemException;

/**
 * The framework selects one of refreshTest, loadTest or propertyTest through mTestMethod and calls
 * it on the instance registered under its test name.
 */
public class ConnectorDynamicUpdateTest extends Test implements TestInterface {

	/**
	 * Bound engine reference, where null means not connected yet; the entry methods call initOrb
	 * only in that case. initOrb sets it to null before binding, so a bind that throws leaves it
	 * null and the next entry call tries again.
	 */
	private IEngine ieServerEngine;
	/**
	 * Repository session opened in initOrb with the configured user and password; performTest2 and
	 * performTest3 use it to delete, create, load and read repository objects.
	 */
	private IReposSession reposSession;
	private IReposConnector	reposConnector;
	/**
	 * Current connector handle. performTest1 and performTest2 reassign it after each refresh or
	 * load, so later calls go to the connector fetched most recently.
	 */
	private IConnector iConnector;
	/**
	 * Agent of the connector under test; performTest2 terminates the old agent through it and
	 * later activates the agent of the rebuilt connector.
	 */
	private IConnectorAgent	connectorAgent;
	public static String CONNECTORNAME = "Loopback1Connector";
	public static String SERVERNAME = "ValreDor";
	public static String NEWCONNECTORNAME = "Loopback1Connector";
        public static String NEWCOLLABORATIONNAME = "TestCompCollaboration";
	/**
	 * Compared after trim to the exact lowercase string "on" at the start of every entry method;
	 * any other value sets traceFlag to false.
	 */
	public static String TRACESETTING = "off";  // turns trace msgs on or off for test.
	/**
	 * Placeholders only; every entry method overwrites all three from configuration before
	 * connecting.
	 */
	private String  serverName = "serverName";
	private String userName = "admin";
	private String password = "null";


	/**
	 * Connector whose properties performTest1 changes and restores; performTest2 rebuilds a
	 * different one, NEWCONNECTORNAME.
	 */
	static String connectorName		= "Loopback2Connector";

	/**
	 * Strings written to Result.actual: a worker returning false gives TEST_SUCCESS, and a worker
	 * returning true gives TEST_FAIL.
	 */
	private static final String TEST_SUCCESS     = "pass";
	private static final String TEST_FAIL        = "fail";
	private static final String SPEC_FOUND       = "Spec Found In MemorySpec";
	private static final String SPEC_NOT_FOUND   = "Spec Not Found In MemorySpec";
	private static final String ATTR_NOT_FOUND   = "Attribute Not Found In MemorySpec";
	private static final String ATTR_FOUND       = "Attribute Found In MemorySpec";

	// these are the property settings
	static final String changedDeliveryTransportIDL 				= "IDL";
	/**
	 * Target values that performTest1 writes and then expects back, after trim, from the refreshed
	 * property list; each comparison is an exact, case-sensitive string match.
	 */
	static final String changedAgentsConnections					= "9";
	static final String changedConcurentEventTrigger				= "2";
	static final String changedDeliveryTransportJMS 				= "JMS";
	static final String changedJMSBroker							= "testuser_ics.queue.manager";
	static final String changedJMSFactory							= "PrineVel.Messaging.jms.SonicMQFactory";
	static final String changedJMSUser								= "newUser";
	static final String changedJMSPassword							= "newPassword";
	// These are the corresponding property names
	static final String DeliveryTransportName 						= "DeliveryTransport";
	/**
	 * Matched after trim against ConnectorPropsDef.name; each name pairs with one changed value
	 * above and one saved old value below.
	 */
	static final String AgentsConnectionsName						= "AgentConnections";
	static final String ConcurrentEventTriggerName					= "ConcurrentEventTriggeredFlows";
	static final String JMSUserName 								= "jms.UserName";
	static final String JMSBrokerName								= "jms.MessageBrokerName";
	static final String JMSFactoryName								= "jms.FactoryClassName";
	static final String JMSPasswordName								= "jms.Password";
	static final String NAME 										= "Name";


	/**
	 * Values read from the connector before performTest1 changes it, written back afterwards. They
	 * are static and are overwritten only when the matching name is found, so a property missing
	 * from the list keeps the value from an earlier run or its initial value.
	 */
	static String oldDeliveryTransport = "";
	static String oldJMSBroker = "";
	static String oldJMSFactory = "";
	static String oldJMSUser = "";
	static String oldJMSPassword = "";
	static String oldAgentsConnections = "";
	static String oldConcurentEventTrigger = "";

	/**
	 * Retry limits for performTest2. A failing call is retried until trycount exceeds maxTryCount,
	 * with a pause of maxSleepTime milliseconds between tries. With 10 and 2000, the eleventh
	 * failure rethrows after ten pauses, about 20 seconds of waiting.
	 */
	static int maxTryCount = 10;
	static int maxSleepTime = 2000;
	/**
	 * Static, so it is shared by all instances and holds the value set by whichever entry method
	 * ran last.
	 */
	static boolean traceFlag = false;

	/**
	 * Worker outcome with an inverted sense: true means the worker found errors.
	 */
	boolean resultFlag;


	/**
	 * Counters that CheckSettings3 adds to and performTest3 resets; performTest1 declares locals
	 * with the same names and leaves these unchanged.
	 */
	int success = 0;
	int failed = 0;

	/**
	 * Calls the superclass no-argument constructor implicitly and does not register the instance
	 * in any attribute table.
	 */
	public ConnectorDynamicUpdateTest() throws JtsException {

	}
	/**
	 * Sets sName again after the superclass constructor, then registers this instance in
	 * htAttributes under that name. CreateQualifier changes the caller's table in place, so
	 * reassigning the parameter has no effect beyond that put.
	 */
	public ConnectorDynamicUpdateTest(String sTestName, Object sParentScript, Hashtable htAttributes) throws JtsException {
		super(sTestName, (Script)sParentScript, htAttributes);
		super.sName = sTestName;
		htAttributes = this.CreateQualifier(htAttributes);
	}

	/**
	 * Passes straight to the superclass; unlike the three-argument form, it does not call
	 * CreateQualifier itself.
	 */
	public ConnectorDynamicUpdateTest(String sSpecFile, String sTestName, ConnectorDynamicUpdateScript sParentScript, Hashtable htAttributes) throws JtsException {
		super(sSpecFile, sTestName, sParentScript, htAttributes);
	}

	/**
	 * Nothing to prepare here; each entry method connects when it first needs the engine.
	 */
	public void initialize() throws JtsException {

	}


	/**
	 * Runs performTest1 and reports it as a Result. Credentials come from getConfig through the
	 * three getters; a UtilityException returns a failed Result at once, before any server call.
	 */
	public Result refreshTest() throws JtsException {


		Result result = new Result();
		String[] returnArray = null;
		String retString = null;
		// Read on every call, so a change to TRACESETTING between tests takes effect.
		String temp = TRACESETTING.trim();
		if (temp.equals("on")) {
			traceFlag = true;
		} else {
			traceFlag = false;
		}
		try {
			userName     = getUserName();
			password     = getPassword();
			serverName   = getServerName();
		} catch (UtilityException ue) {
			result.actual = TEST_FAIL;
			result.error = new JtsException( ue.getMessage() );
			return result;
		}
		// Up to three bind attempts, made only while the engine is unbound. The loop stops once
		// initOrb returns true, and the worker runs once within that attempt. If all three binds
		// return false, no branch assigns result, so it keeps the state new Result() gave it.
		int numTries=0;
		if (ieServerEngine == null) {
			boolean bConnected = false;
			while (!bConnected && numTries < 3)  {
				try {
					numTries++;
					// initOrb can end the whole process on a CORBA SystemException instead of
					// returning.
					bConnected =  initOrb(serverName,userName,password);
					if (bConnected) {
						if (traceFlag) {System.out.println("Have access to the orb: "+serverName);}
						// If the worker throws after a successful bind, the catch below marks the
						// Result failed; bConnected is already true, so the loop ends without
						// retrying.
						resultFlag = performTest1();
						if (resultFlag) {
							result.actual = TEST_FAIL;
							result.error = new JtsException( "Error setting connector values.");
						} else {
							result.actual = TEST_SUCCESS;
						}
					} // end of if bconneted
				} catch (Exception e)  {
					// An exception from initOrb before it returned true leaves bConnected false,
					// so another attempt follows. The Result is marked failed now, and a later
					// passing attempt overwrites it.
					System.out.println("ConnectorDynamicUpdateTest - exception: "+e.getMessage() );
					e.printStackTrace();
					result.actual = TEST_FAIL;
					result.error = new JtsException( e.toString() );
				} // end of catch
			} // End of while loop
		} else {
			// Engine already bound: the worker runs directly, with no retry. Only NO_IMPLEMENT and
			// TRANSIENT become a failed Result here; any other runtime exception leaves the
			// method.
			try {
				if (traceFlag) {System.out.println("ConnectorDynamicUpdateTest - Believe we have access"+
						"to orb - continuing: "+serverName);}
				resultFlag=performTest1();
				if (resultFlag) {
					result.actual = TEST_FAIL;
					result.error = new JtsException( "Error setting connector values.");
				} else {
					result.actual = TEST_SUCCESS;
				}
			} catch (org.omg.CORBA.NO_IMPLEMENT ex) {
	            System.out.println("ConnectorDynamicUpdateTest - exception: "+
	            			ex.getMessage());
	            ex.printStackTrace();
	            result.actual = TEST_FAIL;
	            result.error = new JtsException( ex.toString() );
	            } catch (org.omg.CORBA.TRANSIENT ex) {
	            	System.out.println("ConnectorDynamicUpdateTest - exception: "+
	            										ex.getMessage());
		            ex.printStackTrace();
		            result.actual = TEST_FAIL;
		            result.error = new JtsException( ex.toString() );
			}
		} // end of ieServerEngine == null

	    return result;
	} // end of refreshtest

	/**
	 * Same bind-or-reuse scheme as refreshTest, but drives performTest2, which tears down and
	 * rebuilds NEWCONNECTORNAME.
	 */
	public Result loadTest() throws JtsException {


		Result result = new Result();
		String[] returnArray = null;
		String retString = null;
		String temp = TRACESETTING.trim();
		if (temp.equals("on")) {
			traceFlag = true;
		} else {
			traceFlag = false;
		}
		try {
			userName     = getUserName();
			password     = getPassword();
			serverName   = getServerName();
		} catch (UtilityException ue) {
			result.actual = TEST_FAIL;
			result.error = new JtsException( ue.getMessage() );
			return result;
		}
		int numTries=0;
		if (ieServerEngine == null) {
			boolean bConnected = false;
			while (!bConnected && numTries < 3)  {
				try {
					numTries++;
					bConnected =  initOrb(serverName,userName,password);
					if (bConnected) {
						if (traceFlag) {System.out.println("Have access to the orb: "+serverName);}
						// performTest2 runs only after a fresh bind on this path; true from it
						// means some step of the teardown, rebuild or startup failed.
						resultFlag = performTest2();
						if (resultFlag) {
							result.actual = TEST_FAIL;
							result.error = new JtsException( "Error loading connector.");
						} else {
							result.actual = TEST_SUCCESS;
						}
					} // end of if bconneted
				} catch (Exception e)  {
					System.out.println("ConnectorDynamicUpdateTest - exception: "+e.getMessage() );
					e.printStackTrace();
					result.actual = TEST_FAIL;
					result.error = new JtsException( e.toString() );
				} // end of catch
			} // End of while loop
		} else {
			// Reuses the engine and repository session that an earlier initOrb opened, so
			// performTest2 deletes and creates objects through that session.
			try {
				if (traceFlag) {System.out.println("ConnectorDynamicUpdateTest - Believe we have access"+
						"to orb - continuing: "+serverName);}
				resultFlag=performTest2();
				if (resultFlag) {
					result.actual = TEST_FAIL;
					result.error = new JtsException( "Error loading connector values.");
				} else {
					result.actual = TEST_SUCCESS;
				}
			} catch (org.omg.CORBA.NO_IMPLEMENT ex) {
	            System.out.println("ConnectorDynamicUpdateTest - exception: "+
	            			ex.getMessage());
	            ex.printStackTrace();
	            result.actual = TEST_FAIL;
	            result.error = new JtsException( ex.toString() );
	            } catch (org.omg.CORBA.TRANSIENT ex) {
	            	System.out.println("ConnectorDynamicUpdateTest - exception: "+
	            										ex.getMessage());
		            ex.printStackTrace();
		            result.actual = TEST_FAIL;
		            result.error = new JtsException( ex.toString() );
			}
		} // end of ieServerEngine == null

	    return result;
	} // end of loadtest

	/**
	 * Drives performTest3 through the same bind-or-reuse path. The worker reads reposSession, so
	 * initOrb must have succeeded in this call or an earlier one.
	 */
	public Result propertyTest() throws JtsException {


		Result result = new Result();
		String[] returnArray = null;
		String retString = null;
		String temp = TRACESETTING.trim();
		if (temp.equals("on")) {
			traceFlag = true;
		} else {
			traceFlag = false;
		}
		try {
			userName     = getUserName();
			password     = getPassword();
			serverName   = getServerName();
		} catch (UtilityException ue) {
			result.actual = TEST_FAIL;
			result.error = new JtsException( ue.getMessage() );
			return result;
		}
		int numTries=0;
		if (ieServerEngine == null) {
			boolean bConnected = false;
			while (!bConnected && numTries < 3)  {
				try {
					numTries++;
					bConnected =  initOrb(serverName,userName,password);
					if (bConnected) {
						if (traceFlag) {System.out.println("Have access to the orb: "+serverName);}
						// false from performTest3 means every CheckSettings3 comparison passed,
						// both before and after the reload, and no server call threw.
						resultFlag = performTest3();
                                                if (resultFlag) {
							result.actual = TEST_FAIL;
							result.error = new JtsException( "Error setting connector values.");
						} else {
							result.actual = TEST_SUCCESS;
						}
					} // end of if bconneted
				} catch (Exception e)  {
					System.out.println("ConnectorDynamicUpdateTest - exception: "+e.getMessage() );
					e.printStackTrace();
					result.actual = TEST_FAIL;
					result.error = new JtsException( e.toString() );
				} // end of catch
			} // End of while loop
		} else {
			try {
				if (traceFlag) {System.out.println("ConnectorDynamicUpdateTest - Believe we have access"+
						"to orb - continuing: "+serverName);}
				// Only the same two CORBA exceptions are handled on this path; any other exception
				// propagates to the caller.
				resultFlag=performTest3();
				if (resultFlag) {
					result.actual = TEST_FAIL;
					result.error = new JtsException( "Error setting connector values.");
				} else {
					result.actual = TEST_SUCCESS;
				}
			} catch (org.omg.CORBA.NO_IMPLEMENT ex) {
	            System.out.println("ConnectorDynamicUpdateTest - exception: "+
	            			ex.getMessage());
	            ex.printStackTrace();
	            result.actual = TEST_FAIL;
	            result.error = new JtsException( ex.toString() );
	            } catch (org.omg.CORBA.TRANSIENT ex) {
	            	System.out.println("ConnectorDynamicUpdateTest - exception: "+
	            										ex.getMessage());
		            ex.printStackTrace();
		            result.actual = TEST_FAIL;
		            result.error = new JtsException( ex.toString() );
			}
		} // end of ieServerEngine == null

	    return result;
	} // end of propertyTest


	/**
	 * Saves seven connector properties, sets new values, refreshes, and verifies them. Then writes
	 * the saved values back, refreshes, and verifies again. Returns false only when no comparison
	 * failed, no ICxServerError occurred, and no set raised INoRuntimeUpdateException. Example:
	 * all seven match in both passes, success reaches 14, failed stays 0, and the method returns
	 * false, a pass.
	 */
	public boolean performTest1() {
		int i;
		// These locals shadow the fields with the same names, so CheckSettings3's counters are not
		// changed here.
		int success = 0;
		int failed = 0;
		String temp;
		boolean runTimeExp = false;
		boolean genFailure = false;
		boolean returnFlag = true;

		try {
			// Fetched by connectorName. An ICxServerError here or later skips all remaining steps,
			// including the restore, and sets genFailure.
			iConnector = ((IEngineOperations)ieServerEngine).IgetConnector(connectorName);
			ConnectorPropsDef[] allAttrs = null;
			ConnectorPropsDef[] savedAttrs = null;
			// Save current values of properties.
			savedAttrs =  ((IConnectorOperations)iConnector).IgetAllProperties(true);
			// Every read in this method passes true to IgetAllProperties. Names and values are
			// trimmed; only the seven names below are captured, and all other properties are
			// ignored.
			if (savedAttrs != null) {
				for (i = 0; i < savedAttrs.length; i++) {
						if (traceFlag) {System.out.println("property "+i+
														": "+savedAttrs[i].toString());}
						// An else-if chain, so each entry sets at most one saved value; if a name
						// appears twice, the later entry wins.
						temp = savedAttrs[i].name.trim();
						if (temp.equals(DeliveryTransportName)) {
							oldDeliveryTransport= savedAttrs[i].value.trim();
						} else 	if (temp.equals(AgentsConnectionsName)) {
							oldAgentsConnections = savedAttrs[i].value.trim();
						} else 	if (temp.equals(ConcurrentEventTriggerName)) {
							oldConcurentEventTrigger = savedAttrs[i].value.trim();
						} else 	if (temp.equals(JMSUserName)) {
							oldJMSUser = savedAttrs[i].value.trim();
						} else 	if (temp.equals(JMSBrokerName)) {
							oldJMSBroker = savedAttrs[i].value.trim();
						} else 	if (temp.equals(JMSFactoryName)) {
							oldJMSFactory = savedAttrs[i].value.trim();
						} else 	if (temp.equals(JMSPasswordName)) {
							oldJMSPassword = savedAttrs[i].value.trim();
						}
					} // end of attrs for loop
			} else {
				// With no properties nothing is saved, and the restore later writes back whatever
				// the static old values already hold.
				if (traceFlag) {System.out.println("no properties exist for connector: "+
				 														connectorName);}
			}
			// do the deliveryTransport
			try {
				((IConnectorOperations)iConnector).IsetProperty(DeliveryTransportName,changedDeliveryTransportIDL);
				((IConnectorOperations)iConnector).IsetProperty(AgentsConnectionsName,changedAgentsConnections);
				((IConnectorOperations)iConnector).IsetProperty(ConcurrentEventTriggerName,changedConcurentEventTrigger);
				// Now do the JMS stuff
				((IConnectorOperations)iConnector).IsetProperty(JMSUserName,changedJMSUser);
				((IConnectorOperations)iConnector).IsetProperty(JMSBrokerName,changedJMSBroker);
				((IConnectorOperations)iConnector).IsetProperty(JMSFactoryName,changedJMSFactory);
				((IConnectorOperations)iConnector).IsetProperty(JMSPasswordName,changedJMSPassword);
			} catch (INoRuntimeUpdateException inoUpdate) {
			   	// All seven sets share one try, so the first rejected set skips the rest. The
			   	// method still refreshes and verifies, and runTimeExp alone is enough to make the
			   	// result true.
			   	runTimeExp = true;
				System.out.println("ConnectorDynamicUpdateTest - setting property "+
												"exception: "+inoUpdate.getMessage());
		    	inoUpdate.printStackTrace();
			}
			if (traceFlag) {System.out.println("DeliveryTransport was set");}
			((IConnectorOperations)iConnector).IrefreshConnector();
			if (traceFlag) {System.out.println("ConnectorDynamicUpdateTest - Connector was refreshed."); }
			// The connector is fetched again after the refresh and its properties reread, so the
			// check reads from the newly fetched handle instead of the earlier one.
			iConnector = ((IEngineOperations)ieServerEngine).IgetConnector(connectorName);
			allAttrs =  ((IConnectorOperations)iConnector).IgetAllProperties(true);
			String tempName = "";
			String tempValue = "";
			if (allAttrs != null) {
				for (i = 0; i < allAttrs.length; i++) {
					if (traceFlag) {System.out.println("ConnectorDynamicUpdateTest - after refresh property "+i+
													": "+allAttrs[i].toString());}
					// following counts numbers of correctly update properties.
					tempName = allAttrs[i].name.trim();
					// Each known name is checked against its changed value. A property absent from
					// the list adds to neither counter, so it cannot fail the check by itself; a
					// repeated name is counted once per occurrence.
					tempValue = allAttrs[i].value.trim();
					if (tempName.equals(DeliveryTransportName)){
						if ( tempValue.equals(changedDeliveryTransportIDL)) {
							success++;
						} else {
							System.out.println("ConnectorDynamicUpdateTest - DeliveryTransport "+
															"not updated.");
							System.out.println("Value should have been "+changedDeliveryTransportIDL+
														" but was "+tempValue);
							failed++;
						}
					} else 	if (tempName.equals( AgentsConnectionsName)) {
						if (tempValue.equals( changedAgentsConnections)) {
							success++;
						} else {
							System.out.println("ConnectorDynamicUpdateTest - DeliveryTransportName "+
															 "not updated correctly.");
							System.out.println("Value should have been "+changedAgentsConnections+" but was "+tempValue);
							failed++;
						}
					} else 	if (tempName.equals(ConcurrentEventTriggerName)) {
						if (tempValue.equals(changedConcurentEventTrigger)) {
							success++;
						} else {
							System.out.println("ConnectorDynamicUpdateTest - ConcurentEventTrigger"+
													" not updated correctly.");
							System.out.println("Value should have been " +
									changedConcurentEventTrigger+" but was "+tempValue);
							failed++;
						}
					}else 	if (tempName.equals(JMSUserName)) {
						if (tempValue.equals(changedJMSUser)) {
							success++;
						} else {
							System.out.println("ConnectorDynamicUpdateTest - JMSUser"+
													" not updated correctly.");
							System.out.println("Value should have been "+
									changedJMSUser+" but was "+tempValue);
							failed++;
						}
					} else 	if (tempName.equals(JMSBrokerName)) {
						if (tempValue.equals(changedJMSBroker)) {
							success++;
						} else {
							System.out.println("ConnectorDynamicUpdateTest - JMSBroker"+
													" not updated correctly.");
							System.out.println("Value should have been "+changedJMSBroker+
													" but was "+tempValue);
							failed++;
						}
					} else 	if (tempName.equals(JMSFactoryName)) {
						if (tempValue.equals(changedJMSFactory)) {
							success++;
						} else {
							System.out.println("ConnectorDynamicUpdateTest - JMSFactory"+
													" not updated correctly.");
							System.out.println("Value should have been "+changedJMSFactory+
														" but was "+tempValue);
							failed++;
						}
					} else 	if (tempName.equals(JMSPasswordName)) {
						if (tempValue.equals(changedJMSPassword)) {
							success++;
						} else {
							System.out.println("ConnectorDynamicUpdateTest - JMSPassword"+
													" not updated correctly.");
							System.out.println("Value should have been "+changedJMSPassword+
													" but was "+tempValue);
							failed++;
						}
					}
				} // End of for loop
			} else {
				if (traceFlag) {System.out.println("ConnectorDynamicUpdateTest - after refresh "+
						"noproperties exist for connector: "+connectorName);
				System.out.println("All settings test fail." );
				failed = 6 * 2;
				}
			} // end of allAttrs !=null
			// restore the original property settings
			try {
				((IConnectorOperations)iConnector).IsetProperty(DeliveryTransportName,oldDeliveryTransport);
				((IConnectorOperations)iConnector).IsetProperty(AgentsConnectionsName,oldAgentsConnections);
				((IConnectorOperations)iConnector).IsetProperty(ConcurrentEventTriggerName,oldConcurentEventTrigger);
				// Now do the JMS stuff
				((IConnectorOperations)iConnector).IsetProperty(JMSUserName,oldJMSUser);
				((IConnectorOperations)iConnector).IsetProperty(JMSBrokerName,oldJMSBroker);
				((IConnectorOperations)iConnector).IsetProperty(JMSFactoryName,oldJMSFactory);
				((IConnectorOperations)iConnector).IsetProperty(JMSPasswordName,oldJMSPassword);
			} catch (INoRuntimeUpdateException inoUpdate) {
			   	// A rejected restore also sets runTimeExp. The sets after it in this block are
			   	// skipped, so some changed values can stay on the connector.
			   	runTimeExp = true;
				System.out.println("ConnectorDynamicUpdateTest - restoring property "+
												"exception: "+inoUpdate.getMessage());
		    	inoUpdate.printStackTrace();
			}
			if (traceFlag) {System.out.println("DeliveryTransport was set");}
			((IConnectorOperations)iConnector).IrefreshConnector();
			if (traceFlag) {System.out.println("ConnectorDynamicUpdateTest - Connector was refreshed again.");}
			// The second pass expects the saved old values; success and failed keep adding to the
			// totals from the first pass instead of starting again.
			iConnector = ((IEngineOperations)ieServerEngine).IgetConnector(connectorName);
			allAttrs =  ((IConnectorOperations)iConnector).IgetAllProperties(true);
			if (allAttrs != null) {
				for (i = 0; i < allAttrs.length; i++) {
					if (traceFlag) {System.out.println("ConnectorDynamicUpdateTest - after restoring "+
															" property "+i+": "+allAttrs[i].toString());
					}
					// following counts numbers of correctly update properties.
					tempName = allAttrs[i].name.trim();
					tempValue = allAttrs[i].value.trim();
					if (tempName.equals(DeliveryTransportName)){
						if ( tempValue.equals(oldDeliveryTransport)) {
							success++;
						} else {
							System.out.println("ConnectorDynamicUpdateTest - DeliveryTransport "+
															"not updated.");
							System.out.println("Value should have been "+oldDeliveryTransport+
														" but was "+tempValue);
							failed++;
						}
					} else 	if (tempName.equals( AgentsConnectionsName)) {
						if (tempValue.equals( oldAgentsConnections)) {
							success++;
						} else {
							System.out.println("ConnectorDynamicUpdateTest - DeliveryTransportName "+
															 "not updated correctly.");
							System.out.println("Value should have been "+oldAgentsConnections+" but was "+tempValue);
							failed++;
						}
					} else 	if (tempName.equals(ConcurrentEventTriggerName)) {
						if (tempValue.equals(oldConcurentEventTrigger)) {
							success++;
						} else {
							System.out.println("ConnectorDynamicUpdateTest - ConcurentEventTrigger"+
													" not updated correctly.");
							System.out.println("Value should have been " +
									oldConcurentEventTrigger+" but was "+tempValue);
							failed++;
						}
					}else 	if (tempName.equals(JMSUserName)) {
						if (tempValue.equals(oldJMSUser)) {
							success++;
						} else {
							System.out.println("ConnectorDynamicUpdateTest - JMSUser"+
													" not updated correctly.");
							System.out.println("Value should have been "+
									oldJMSUser +" but was "+tempValue);
							failed++;
						}
					} else 	if (tempName.equals(JMSBrokerName)) {
						if (tempValue.equals(oldJMSBroker)) {
							success++;
						} else {
							System.out.println("ConnectorDynamicUpdateTest - JMSBroker"+
													" not updated correctly.");
							System.out.println("Value should have been "+oldJMSBroker+
													" but was "+tempValue);
							failed++;
						}
					} else 	if (tempName.equals(JMSFactoryName)) {
						if (tempValue.equals(oldJMSFactory)) {
							success++;
						} else {
							System.out.println("ConnectorDynamicUpdateTest - JMSFactory"+
													" not updated correctly.");
							System.out.println("Value should have been "+oldJMSFactory+
														" but was "+tempValue);
							failed++;
						}
					} else 	if (tempName.equals(JMSPasswordName)) {
						if (tempValue.equals(oldJMSPassword)) {
							success++;
						} else {
							System.out.println("ConnectorDynamicUpdateTest - JMSPassword"+
													" not updated correctly.");
							System.out.println("Value should have been "+oldJMSPassword+
													" but was "+tempValue);
							failed++;
						}
					}
				} // End of for loop
			} else {
				if (traceFlag) {System.out.println("ConnectorDynamicUpdateTest - "+
				"after refresh noproperties exist for connector: "+connectorName);
				System.out.println("All settings test fail." );
				failed += 6 * 2;
				}
			}

		} catch (ICxServerError icxe) {
            // Only ICxServerError is caught here. Any other exception leaves the method and
            // reaches the entry method's handler.
            System.out.println("ConnectorDynamicUpdateTest - exception: "+
            													 icxe.getMessage());
            icxe.printStackTrace();
            genFailure = true;
		}

		if (traceFlag) {System.out.println("Success = "+success); }
		if (traceFlag) {System.out.println("Failed = "+failed); }
		if (traceFlag) {System.out.println("General failure = "+genFailure); }
		if (traceFlag) {System.out.println("Run time execption encountered = "+runTimeExp); }
		// Example: one property still wrong after the change gives failed = 1, so the method
		// returns true and the entry method reports TEST_FAIL.
		if (failed <= 0 && !genFailure && !runTimeExp) {
			returnFlag = false;
		} else  {
			returnFlag = true;
		}

		return returnFlag;
	} // end of performTest1



	/**
	 * Binds the engine, opens a repository session, and asks whether the server is up. Returns
	 * true only when all of these succeed and IserverUp returns true. The bind target is
	 * super.sAppServer; sServerName appears only in trace output.
	 */
	public boolean initOrb( String sServerName, String sUser,
							String sPassword ) {
		// Cleared first so that a bind that throws leaves the field null, and the next entry call
		// tries to bind again.
		ieServerEngine = null;

		try
		{
            String[] args = null;
            // The ORB is set up again on every call, with no command-line arguments, before the
            // bind.
            CxCorbaConfig.setOrb(null, args);
			ieServerEngine = (IEngine)CxCorbaConfig.cxBind(super.sAppServer,
												PrideTia.IEngineHelper.class);
			System.out.println("\n bound to engine ");


			// Ask the server for a repository session
			reposSession = ((IEngineOperations) ieServerEngine).
						   IgetRepositorySession(sUser,sPassword);

			// A bound engine whose server reports down returns false but leaves ieServerEngine
			// set, so later entry calls skip initOrb and use that binding directly.
			if( ((IEngineOperations) ieServerEngine).IserverUp() ) {
				if (traceFlag) {System.out.println( new Date().toString() + " Connected to Interchange Server \"" +
				sServerName + "\"" );}
				return true;
			} else {
				if (traceFlag) {System.out.println(new Date().toString() + " Server \"" + sServerName + "\" is not up." );}
				return false;
			}

		}
		catch( ICxServerError exServer )
		{
			System.out.println("ConnectorDynamicUpdateTest - exception: "+
													exServer.getMessage());
		    exServer.printStackTrace();
			return false;
		}
		catch( SystemException ex )
		{
			// A CORBA SystemException is treated as fatal. One timestamp is written as both start
			// and end to the results file, with a failure line between them. The JVM then exits
			// with status 1, so the return below is never reached.
			Date d = new Date( );

			AppendFile( sResultsFile, "Script-" + sScriptName + "\r\n\r\n" +
								"Started-" + d + "\r\n\r\n" );
							  AppendFile( sResultsFile, "\t\t" + "Script initialization failure unable to get session " +
									"with InterChange Server" + "\r\n" );
							  AppendFile( sResultsFile, "\r\nEnded-" + d + "\r\n\r\n"  );

			System.out.println("ConnectorDynamicUpdateTest - exception: "+
									ex.getMessage());
			ex.printStackTrace();
            System.exit(1);
			return false;
		}
		catch( Exception e )
		{
			// Any other exception reports false and leaves the process running.
			System.out.println("ConnectorDynamicUpdateTest - exception: "+e.getMessage());
			e.printStackTrace();
			return false;
		}

	}  // end of initOrb


	/**
	 * Tears down NEWCONNECTORNAME and rebuilds it. Terminates the agent, unloads and deletes the
	 * connector, and creates a new one with a fixed version, status, queues, configuration
	 * attributes, supported spec and resource pool. Saves and loads it, activates and starts it,
	 * checks the controller state, and activates the new agent. Returns true if any step fails.
	 */
	private boolean performTest2() {

		boolean  errorsFound = false;
		boolean bconnected=false;
		boolean bactive = false;
		int trycount=0;
		int controllerStatus = 4;
		int agentStatus = 4;

		try
		{

			// The agent is fetched and terminated through the current connector handle before the
			// engine unloads the connector and the repository deletes it.
			iConnector = ((IEngineOperations) ieServerEngine).IgetConnector(NEWCONNECTORNAME);
			connectorAgent = ((IConnectorOperations) iConnector).IgetConnectorAgent();
			((IConnectorAgentOperations) connectorAgent).Iterminate();
			((IEngineOperations) ieServerEngine).Iunload(NEWCONNECTORNAME);
			if (traceFlag) {System.out.println("unloaded "+NEWCONNECTORNAME+" connector from memory.");}
			((IReposSessionOperations)reposSession).IdeleteConnector(NEWCONNECTORNAME);
			if (traceFlag) {System.out.println("Deleted "+NEWCONNECTORNAME+" connector.");}
			// Creates a new repository connector with the same name; a null return skips the whole
			// setup and sets errorsFound.
			IReposConnector testConn = ((IReposSessionOperations)reposSession).IcreateConnector(NEWCONNECTORNAME);
			if (traceFlag) {System.out.println("Created "+NEWCONNECTORNAME+" connector.");}
			if (testConn != null)
			{
				((IReposConnectorOperations) testConn).Iversion("1.0.0");
				((IReposConnectorOperations) testConn).IConfiguredStatus("ACTIVE");


				  ((IReposConnectorOperations) testConn).IlistenQueue("AP/Loopback1Connector/CxServer");

				  ((IReposConnectorOperations) testConn).IsendQueue("IC/CxServer/Loopback1Connector");

				  ((IReposConnectorOperations) testConn).ImaxTranLevelSupported(1);


			  IReposProperty theProperty = null;
			  int attrType = 0;

			 // Every attribute goes into one property named "AppEndConfInfo", with type 0 and an
			 // empty description. The property is attached to the connector only after all
			 // attributes are added; ApplicationName gets NEWCONNECTORNAME.
			 theProperty = ((IReposConnectorOperations) testConn).IcreateEmptyProperty("AppEndConfInfo");
			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "AgentConnections", attrType, "1", "");

			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "AgentTraceLevel", attrType, "0", "");

			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "AppendToOpFile", attrType, "Yes", "");

			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "ApplicationName", attrType, NEWCONNECTORNAME, "");


			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "BusObjNameToSendUp", attrType, "GenEmployee", "");


			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "CharacterEncoding", attrType, "ascii7", "");

			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "ConcurrentEventTriggeredFlows", attrType, "1", "");

			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "ControllerStoreAndForwardMode", attrType, "true", "");

			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "ControllerTraceLevel", attrType, "0", "");

			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription("daemon",
			  attrType, "1", "");


			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "DeliveryTransport", attrType, "MQ", "");

			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "LogAtInterchangeEnd", attrType, "false", "");

			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "LogFileName", attrType, "STDOUT", "");

			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "MessageFileName", attrType, "InterchangeSystem.txt", "");

			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "PollFrequency", attrType, "5000", "");

			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "RestartRetryCount", attrType, "3", "");

			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "RestartRetryInterval", attrType, "1", "");

			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "TestCollaboration", attrType, "no", "");

			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "TraceFileName", attrType, "STDOUT", "");

			  ((IReposPropertyOperations) theProperty).IaddAttrWithDescription(
			  "UseDefaults", attrType, "true", "");

			  ((IReposConnectorOperations) testConn).IaddProperty(theProperty);
			  ((IReposConnectorOperations) testConn).IaddSupportedSpec("GenEmployee", false);


			  // Resource "ParallelProcessDegree" gets value 1 and two pool allocations, each built
			  // with zeros for both numeric fields.
			  IReposResource resource = ((IReposConnectorOperations) testConn).IgetEmptyResource("ParallelProcessDegree");


				 ((IReposResourceOperations) resource).Ivalue(Integer.parseInt("1"));


			  IResourcePoolAllocation allocArray[] = null;
			  // The list collects the allocations, which are then copied into a typed array.
			  // toArray without arguments returns Object[], and the setter needs
			  // IResourcePoolAllocation[]; arraycopy works because every element is an
			  // IResourcePoolAllocation. With two entries, numAllocs is 2.
			  ArrayList allocList = new ArrayList();

				String pValue = "Call Triggered Requests";
				String pDescription = "CTR";

				IResourcePoolAllocation iRPoolA = new IResourcePoolAllocation(pValue, pDescription, Integer.parseInt("0"), Integer.parseInt("0"));
				  allocList.add(iRPoolA);

				pValue = "Event Triggered Requests";
				pDescription = "ETR";

				iRPoolA = new IResourcePoolAllocation(pValue, pDescription, Integer.parseInt("0"), Integer.parseInt("0"));
				  allocList.add(iRPoolA);

			  int numAllocs = allocList.size();
			  allocArray = new IResourcePoolAllocation[numAllocs];

			  System.arraycopy(allocList.toArray(), 0, allocArray, 0, numAllocs);
			  allocList = null;

			  ((IReposResourceOperations) resource).IsetResourcePoolAllocation(allocArray);
			  ((IReposConnectorOperations) testConn).Isave();


				if (traceFlag) {System.out.println("Connector "+NEWCONNECTORNAME+" saved.");}
				((IReposSessionOperations)reposSession).IloadConnector(NEWCONNECTORNAME);
				if (traceFlag) {System.out.println("Got back from loading the connector");}

				// The lookup after IloadConnector is retried on ICxServerError. When trycount
				// exceeds maxTryCount the error is rethrown, and the outer catch reports it again
				// and returns true; with the defaults that is the eleventh failure, after ten 2000
				// ms pauses.
				while (!bconnected){  // retry until maxTryCount is exceeded
					try {
						iConnector = ((IEngineOperations)ieServerEngine).IgetConnector(NEWCONNECTORNAME);
						bconnected = true;
					} catch (ICxServerError e) {
						trycount++;
						if (trycount > maxTryCount) {
							System.out.println("Exception ocurred while getting connector "+NEWCONNECTORNAME+": "+e.IerrorMessage);
							e.printStackTrace();
							errorsFound = true;
							throw e;
						}
						if (traceFlag) {System.out.println("Tried to get the Engine, but no luck: try #"+trycount);}
						sleep(maxSleepTime);
					}
				}
				((IConnectorOperations)iConnector).Iactivate();
				// trycount is reset so the start retries get their own allowance; Iactivate above
				// runs once, without a retry.
				trycount = 0;
				// IStart is retried on ICwServerException with the same limit and pause; other
				// exception types are not retried.
				while (!bactive){  // retry until maxTryCount is exceeded
					try {
						((IConnectorOperations)iConnector).IStart();
						bactive = true;
					} catch (ICwServerException we) {
						trycount++;
						if (trycount > maxTryCount) {
							System.out.println("Exception ocurred while creating connector "+NEWCONNECTORNAME+": "+we.IerrorMessage);
							we.printStackTrace();
							errorsFound = true;
							throw we;
						}
						if (traceFlag) {System.out.println("Tried to create the connector, but no luck: try #"+trycount);}
						sleep(maxSleepTime);
					}
				}

				IDomainMemberDef connMem = null;
				// The controller's status is read through the domain state manager, ignoring
				// version. Any value other than 4 is printed and marks an error, but the agent is
				// still fetched and activated below.
				IDomainStateManager dsm = ((IEngineOperations)ieServerEngine).IgetDomainStateManager();
				connMem = null;
				connMem = ((IDomainStateManagerOperations)dsm).IgetMemberIgnoreVersion(NEWCONNECTORNAME, 2);		// 2=connector controller
				controllerStatus = connMem.status;
				if (controllerStatus != 4) // 4 = 'started'
				{
					System.out.println( "Invalid status found in controller = " + controllerStatus);
					errorsFound = true;
				}

				// Both loop variables are reset before the agent lookup, which uses the same retry
				// scheme against ICxServerError.
				trycount = 0;
				bconnected=false;
				while (!bconnected){  // retry until maxTryCount is exceeded
					try {
						connectorAgent = ((IConnectorOperations) iConnector).IgetConnectorAgent();
						bconnected = true;
					} catch (ICxServerError e) {
						trycount++;
						if (trycount > maxTryCount) {
							System.out.println("Exception ocurred while getting connectorAgent "+NEWCONNECTORNAME+": "+e.IerrorMessage);
							e.printStackTrace();
							errorsFound = true;
							throw e;
						}
						if (traceFlag) {System.out.println("Tried to get the connectorAgent, but no luck: try #"+trycount);}
						sleep(maxSleepTime);
					}
				}

				((IConnectorAgentOperations) connectorAgent).Iactivate();
				if (traceFlag) {System.out.println("Connector agent  has been activated.");}

				// Normal return after the agent is activated. At this point errorsFound is true
				// only if the controller status check failed.
				return errorsFound;
			}
			else
			{
				// A null from IcreateConnector skips all setup and reaches the final return with
				// true.
				System.out.println( "Error: Null returned from ICreate connector");
				errorsFound = true;
			}

		}
		catch ( ICxServerError e )
		{
			// Reached by teardown or setup errors, and by a rethrow from a retry loop that has
			// already printed its own message.
			System.out.println("Exception ocurred while creating connector "+NEWCONNECTORNAME+": "+e.IerrorMessage);
			e.printStackTrace();
			errorsFound = true;
		}
		catch ( ICwServerException we )
		{
			System.out.println("Exception ocurred while creating connector "+NEWCONNECTORNAME+": "+we.IerrorMessage);
			we.printStackTrace();
			errorsFound = true;
		}

		return errorsFound;
	} // end of performTest2()


	 /**
	  * Saves the original trace levels, message recipient, MaxNumThreads and Z_PROP, then writes
	  * new values through the repository collaboration. Checks them with CheckSettings3, unloads
	  * and reloads the running collaboration, checks again, and writes the originals back. Returns
	  * true if either check or any server call failed. The restore runs only if every earlier step
	  * completed; an exception skips it.
	  */
	 private boolean performTest3() {

    	Engine engine = null;
		  boolean  errorsFound = false;

		  // Zeroed here because CheckSettings3 adds to these fields; their values are copied into
		  // pSuccess and pFailed for the trace summary.
		  success = 0;
		  failed = 0;

			int pSuccess = 0;
			int pFailed  = 0;

		  try
		  {


                          ICollaboration collabInstance = null;
                          IReposCollaboration reposCollaboration= null;
                          IReposCollaborationTemplate rcTemplate = null;
						  rcTemplate = ((IReposSessionOperations)reposSession).IgetCollaborationTemplate("ContactManager");


      					if (traceFlag) {System.out.println("reposCollaboration template was gotten ");}
                          // collabInstance is the running collaboration from the engine, and
                          // reposCollaboration its repository definition; the checks read from
                          // both.
                          collabInstance = ((IEngineOperations) ieServerEngine).IgetCollaboration(NEWCOLLABORATIONNAME);
						  // The "TestComp" template replaces the earlier one in rcTemplate, so
						  // orgSys is read from "TestComp".
						  rcTemplate = ((IReposSessionOperations)reposSession).IgetCollaborationTemplate("TestComp");
                          reposCollaboration =
						 	 ((IReposSessionOperations)reposSession).IgetCollaboration(NEWCOLLABORATIONNAME);

					  		int orgSys = ((IReposCollaborationTemplateOperations)rcTemplate).ItraceLevel();
					  		int orgColabTraceLevel =
							      	((IReposCollaborationOperations)reposCollaboration).IgetCollaborationTraceLevel();

							// save the remaining original settings for restoration
					   	  String orgMR = ((IReposCollaborationOperations)reposCollaboration).IgetMessageRecipient();
					   	  // A null recipient becomes an empty string so the restore call receives
					   	  // a string; the other saved values are used exactly as returned.
					   	  if (orgMR == null) orgMR = "";
                          // MaxNumThreads and Z_PROP originals come from the running instance; the
                          // two trace levels come from the repository objects.
                          String orgNCE = ((ICollaborationOperations)collabInstance).IgetSystemProperty("MaxNumThreads");
                                                            String orgZprop = ((ICollaborationOperations)collabInstance).IgetProperty("Z_PROP");
                                                            
						  if (traceFlag) { System.out.println("Original System traceLevel = "+orgSys); }
						  if (traceFlag) {System.out.println("Original collaboration tracelevel = "+orgColabTraceLevel);}
						  if (traceFlag) {System.out.println("Original collaboration MessageRecipient = "+orgMR);}
                                                  if (traceFlag) {System.out.println("Original Collaboration Max number of threads = "+orgNCE);}
                                                  if (traceFlag) {System.out.println("Original Zprop = "+orgZprop);}

                          // Set collaboration parms
                          ((IReposCollaborationOperations)reposCollaboration).IsetSystemTraceLevel(4);
                          ((IReposCollaborationOperations)reposCollaboration).IsetMessageRecipient("ME");
                          ((IReposCollaborationOperations)reposCollaboration).IsetCollaborationTraceLevel(2);
                          ((IReposCollaborationOperations)reposCollaboration).IsetSystemProperty("MaxNumThreads","5");
                          ((IReposCollaborationOperations)reposCollaboration).IsetProperty("Z_PROP","*Z PROP1*");
			  
                          // The first check runs before any reload, so it requires the repository
                          // writes above to show up in the running collaboration and the engine's
                          // trace objects directly.
                          errorsFound = CheckSettings3(reposCollaboration, collabInstance);
			  pSuccess = success;
			  pFailed  = failed;

                          ((IEngineOperations)ieServerEngine).IunloadCollaboration(collabInstance,true);
                          // Unload with true, then load, gives a new running instance; both
                          // handles are fetched again so the second check reads from the reloaded
                          // state.
                          collabInstance = ((IEngineOperations)ieServerEngine).IloadCollaboration(NEWCOLLABORATIONNAME);
										  rcTemplate = ((IReposSessionOperations)reposSession).IgetCollaborationTemplate("TestComp");
                          reposCollaboration =
						 	 ((IReposSessionOperations)reposSession).IgetCollaboration(NEWCOLLABORATIONNAME);

                          // This second check is combined with errorsFound, so the method's return
                          // value reflects the state both before and after the reload.
                          errorsFound |= CheckSettings3(reposCollaboration, collabInstance);

                          pSuccess += success;  // add up the successes.
                          pFailed  += failed;   // add up the failures

                          // Restore original setings:

                          ((IReposCollaborationOperations)reposCollaboration).IsetSystemTraceLevel(orgSys);
                          ((IReposCollaborationOperations)reposCollaboration).IsetCollaborationTraceLevel(orgColabTraceLevel);
                          ((IReposCollaborationOperations)reposCollaboration).IsetMessageRecipient(orgMR);
                          ((IReposCollaborationOperations)reposCollaboration).IsetSystemProperty("MaxNumThreads",orgNCE);
                          ((IReposCollaborationOperations)reposCollaboration).IsetProperty("Z_PROP",orgZprop);
				
		  }
		  catch ( ICxServerError e )
		  {
			  System.out.println("Exception ocurred while creating collaboration "+NEWCOLLABORATIONNAME+": "+e.IerrorMessage);
			  e.printStackTrace();
			  errorsFound = true;
		  }
		  catch ( ICwServerException we )
		  {
			  System.out.println("Exception ocurred while creating collaboration "+NEWCOLLABORATIONNAME+": "+we.IerrorMessage);
			  we.printStackTrace();
			  errorsFound = true;

		  }


		if (traceFlag) {System.out.println("Success = "+pSuccess); }
		if (traceFlag) {System.out.println("Failed = "+pFailed); }

		return errorsFound;
	  } // end of performTest3
	  
	  /**
	   * Makes seven comparisons against the values performTest3 writes. System trace level 4 comes
	   * from the engine's "Collaboration" trace object. Trace level 2 is read from the repository
	   * and from "CollaborationObject". Recipient "ME" is read from both repository and instance,
	   * MaxNumThreads "5" from the instance, and Z_PROP from both. Example: all seven match,
	   * success rises by 7, and false is returned.
	   */
	  private boolean CheckSettings3(IReposCollaboration reposCollaboration, ICollaboration collabInstance) throws ICxServerError {
		boolean  errorsFound = false;
		
		IInterchangeTraceInfo  iTraceInfo = null;
		
		int newSys = 0;
		
	        // Looks up the trace object by collaboration name and a category string; each of the
	        // two categories supplies one trace level.
	        iTraceInfo = ((IEngineOperations)ieServerEngine).IgetTraceObject(NEWCOLLABORATIONNAME, "Collaboration");
	        
		newSys = ((IInterchangeTraceInfoOperations)iTraceInfo).IgetLevel();
		
		if (newSys == 4) {
			if (traceFlag) {System.out.println("tracelevel OK in memory after change.");}
			success +=1;
		}
		else 
		{
			System.out.println("SystemTraceLevel was not updated correctly in the memory.");
			System.out.println("Value should have been "+" 4 "+" but was "+newSys);
			failed  +=1;
                         errorsFound = true;
		}

                int newColabTraceLevel = ((IReposCollaborationOperations)reposCollaboration).IgetCollaborationTraceLevel();

		if (newColabTraceLevel == 2) {
			if (traceFlag) {System.out.println("CollaborationTracelevel OK in repos after change.");}
			success +=1;
		}
		else 
		{
			System.out.println("CollaborationTraceLevel was not updated correctly in repos.");
			System.out.println("Value should have been "+" 2 "+" but was "+newColabTraceLevel);
			failed  +=1;
                        errorsFound = true;
		}
		
		iTraceInfo = null;
		
		iTraceInfo = ((IEngineOperations)ieServerEngine).IgetTraceObject(NEWCOLLABORATIONNAME, "CollaborationObject");
			        
		newColabTraceLevel = ((IInterchangeTraceInfoOperations)iTraceInfo).IgetLevel();
		
		if (newColabTraceLevel == 2) {
			if (traceFlag) {System.out.println("CollaborationTracelevel OK in memory after change.");}
			success +=1;
		}
		else 
		{
			System.out.println("Collaboration was not updated correctly in the memory.");
			System.out.println("Value should have been "+" 2 "+" but was "+newColabTraceLevel);
			failed  +=1;
                          errorsFound = true;
		}

                String newMR = ((IReposCollaborationTemplateOperations)reposCollaboration).ImessageRecipient();

                // Repository values and most instance values are trimmed before comparison, but
                // the instance Z_PROP value is compared untrimmed, so surrounding spaces there
                // count as a mismatch.
                newMR = newMR.trim();
                if (newMR.equals("ME")) {
			if (traceFlag) {System.out.println("MessageRecipient OK in repos after change.");}
			success +=1;
		}
		else 
		{
			System.out.println("Message Recipient was not updated correctly in repos.");
			System.out.println("Value should have been "+" ME "+" but was "+newMR);
			failed  +=1;
                          errorsFound = true;
		}


		newMR = ((ICollaborationOperations)collabInstance).IgetMessageRecipient();

                // A null from any of these getters raises NullPointerException at trim or equals,
                // which neither this method nor performTest3 catches.
                newMR = newMR.trim();
		if (newMR.equals("ME")) {
			if (traceFlag) {System.out.println("MessageRecipient OK in collaboration after change.");}
			success +=1;
		}
		else 
		{
			System.out.println("Message Recipient was not updated correctly in memory.");
			System.out.println("Value should have been "+" ME "+" but was "+newMR);
			failed  +=1;
                          errorsFound = true;
		}


		String newNCE = ((ICollaborationOperations)collabInstance).IgetSystemProperty("MaxNumThreads");

                newNCE = newNCE.trim();
                if (newNCE.equals("5")) 
		{
                          if (traceFlag) {System.out.println("MaxNumThreads OK in collaboration after change.");}
			  success +=1;
		}
		else 
		{
			System.out.println("Maximum number of threads was not updated correctly in memory.");
			System.out.println("Value should have been "+" 5 "+" but was "+newNCE);
			failed  +=1;
                          errorsFound = true;
		}

		String val1 = ((ICollaborationOperations) collabInstance).IgetProperty("Z_PROP");
		
		if (val1.equals("*Z PROP1*")) {
                          success++;
			  if (traceFlag) {System.out.println("User property updated successfully in collaboration.");}
		} else {
                          System.out.println("User property was not updated correctly in collaboration.");
                          System.out.println("Value should have been "+" *Z PROP1* "+" but was "+val1);
                          failed++;
                          errorsFound = true;
		} // end of elseloop
		
		String val = ((IReposCollaborationOperations) reposCollaboration).IgetPropertyValue("Z_PROP");

		val = val.trim();
                if (val.equals("*Z PROP1*")) {
                          success++;
			  if (traceFlag) {System.out.println("User property updated successfully in repos.");}
		} else {
                          System.out.println("User property was not updated correctly in repos.");
                          System.out.println("Value should have been "+" *Z PROP1* "+" but was "+val);
                          failed++;
                          errorsFound = true;
		} // end of elseloop
		

		return errorsFound;
	} // end of CheckSettings3



	/**
	 * Reads one configuration key through getConfig and rewraps a JtsException as
	 * UtilityException, so the entry methods handle a missing setting with a single catch.
	 */
	public String getServerName() throws UtilityException {
		try
		{
			return getConfig("ApplicationServer");
		} catch ( JtsException je )
		{
			throw new UtilityException( je.getMessage() );
 		}
	}


	/**
	 * Key "User", with the same wrapping as getServerName.
	 */
	public String getUserName() throws UtilityException {
		try
		{
			return getConfig("User");
		} catch ( JtsException je )
		{
			throw new UtilityException( je.getMessage() );
 		}
	}


	/**
	 * Key "Password"; initOrb passes the value unchanged to IgetRepositorySession.
	 */
	public String getPassword() throws UtilityException {
		try
		{
			return getConfig("Password");
		} catch ( JtsException je )
		{
			throw new UtilityException( je.getMessage() );
 		}
	}

	// methods from TestInterface

	public void CreateInstance ( String sKey, Script sScript, Hashtable htAttr)
	{
		// The new instance is not kept here; the three-argument constructor registers it in htAttr
		// under sKey, which keeps it reachable. A script that is not a
		// ConnectorDynamicUpdateScript raises ClassCastException, which goes to the error handler.
		try
		{
			new ConnectorDynamicUpdateTest( sKey, (ConnectorDynamicUpdateScript)sScript, htAttr );
		}
		catch( Exception e )
		{
			Testsystem.ErrorHandler ( e );
		}
	}

	public void CreateInstance ( String sFile, String sKey, Script sScript, Hashtable htAttr)
	{
		try
		{
			// The spec-file constructor does not call CreateQualifier, so this path adds nothing
			// to htAttr by itself.
			new ConnectorDynamicUpdateTest( sFile, sKey, (ConnectorDynamicUpdateScript)sScript, htAttr );
		}
		catch( Exception e )
		{
			Testsystem.ErrorHandler ( e );
		}
	}
	/**
	 * Registers this instance under super.sName and returns the same table it received. Hashtable
	 * rejects null keys, so a null sName or table throws; the error goes to the error handler and
	 * the table is returned as it was.
	 */
	public Hashtable CreateQualifier(Hashtable htAttributes) {

		try
		{
			ConnectorDynamicUpdateTest theQualifier = this;
			htAttributes.put(super.sName, theQualifier);
			return htAttributes;
		}
		catch( Exception e )
		{
			Testsystem.ErrorHandler ( e );
			return htAttributes;
		}

	}


	/**
		No qualifier object is created for this test.

		@param sClassName the fully qualified name of the qualifier
		object

		@return always null
	*/

	public Object CreateQualifier( String sClassName ) {
		return null;
	}

	public void TestExit() {

	}

	public void TestResult() throws JtsException {
		ProcessResult();
	}


		/**
		 * Calls the selected test method through reflection and expects a Vector back; a void
		 * method yields null. On any exception, v still holds the empty Vector created at the
		 * start, since the assignment happens only after both invoke and the cast succeed. The
		 * caller then gets a one-element Vector holding a failed Result that wraps the exception.
		 */
		public Vector MultiTest( ) throws JtsException {
			java.util.Vector v = new java.util.Vector( );

		try
		{
			Class cReturn = mTestMethod.getReturnType();
			if ( ! cReturn.getName().equals("void") )
			{
				v = (java.util.Vector) mTestMethod.invoke( this, oParameters );

			}
			else v = null;
			return v;

		}

		catch ( Exception e)
		{
			if (v != null)
			{
				Result result = new Result("false");
				result.error = new JtsException( e );
				v.addElement(result);
			}
			return v;
		}
	}


	/**
	 * Invokes mTestMethod with oParameters on this instance. A non-void method must return a
	 * Result, whose actual, comments and error are copied into a Result built from the spec's
	 * Result property; a void method counts as TEST_SUCCESS once it returns.
	 */
	public Result Test()
	{
		Result failureResult = null;
		Result result = new Result(localTestSpec.getProperty(sName, "Result"));

		try
				{
            Class cReturn = mTestMethod.getReturnType();
            if ( ! cReturn.getName().equals("void") ) {
                java.lang.Object methodRes;
                methodRes = mTestMethod.invoke( this, oParameters );

                result.actual = ((Result)methodRes).actual;
                result.comments = ((Result)methodRes).comments;
                result.error = ((Result)methodRes).error;

            } else {
                mTestMethod.invoke( this, oParameters );
                result.actual = TEST_SUCCESS;
            }

            return result;
				}

				catch ( Exception e)
				{
					// An exception thrown by the test method arrives wrapped in
					// InvocationTargetException and is unwrapped: a JtsException becomes the
					// error, anything else only its text in comments. Other failures, such as a
					// ClassCastException when the method returns something other than a Result,
					// are wrapped in a new JtsException.
					result.actual = TEST_FAIL;
					if ( e instanceof InvocationTargetException ) {

							Throwable newe = ((InvocationTargetException)e).getTargetException();
							if (newe instanceof JtsException)
									result.error = (JtsException)newe;
							else result.comments = newe.toString();
					}

					else {
						result.error = new JtsException (e);
						result.comments = e.toString();
					}

					return result;
				}
 	}


	/**
	 * When the spec's Result property is "vector", vResults starts with one placeholder Result.
	 * The instance is then registered in the spec's class table and the enter methods run. Last,
	 * createMethodObject receives the updated table, so registration must happen first for the
	 * table to hold this instance under sName.
	 */
	public void TestEnter()
					throws JtsException
	{
		if (localTestSpec.getProperty(sName, "Result").equals("vector"))
		{
			vResults = new Vector();
			vResults.addElement(new Result(new Object()));
		}

		localTestSpec.htTestClass =  CreateQualifier(localTestSpec.htTestClass);
		invokeTestEnterMethods(this);
		createMethodObject(sName, localTestSpec.htTestClass);

	}


	/**
	 * Pause used by the retry loops; an interrupt ends the pause early and is not rethrown, so the
	 * loop goes on to its next attempt.
	 */
	void sleep(int msec) {
		try {
			Thread.sleep(msec);
		} catch (InterruptedException ex) {
		}
	}




}
