/*
 * The operations of a connector agent reference: control calls, subscription postings, object
 * posting, configuration properties, resources and monitors. Most return void and declare no user
 * exception, and every exception that is declared is ICwServerException.
 */
package PrideTia;

import GalnoBex.ItIProcessTestDriver;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
 * Operations of IDL interface PrideTia::IConnAgent, as the stub sends them and the POA dispatches them.
 */
public interface IConnAgentOperations
{
	void testAlive();
	void IinitDone(int result);
	void Isuspend();
	void Iresume();
	void Ideactivate();
	void Iactivate();
	void IshutdownImmediate();
	void Iterminate() throws ICwServerException;
	void IpostNewSubBOSpec(java.lang.String boSpec);
	/**
	 * IpostNewSub and IpostUpdateSub both take a name, a verb and a perfTraceLevel, and only the
	 * update also carries a status.
	 */
	void IpostNewSub(java.lang.String BO_Name, java.lang.String BO_Verb, int perfTraceLevel);
	void IpostUpdateSub(java.lang.String boName, java.lang.String boVerb, int status, int perfTraceLevel);
	void IcancelSub(java.lang.String agBOName, java.lang.String agBOVer, java.lang.String agBOSubVerb);
	/**
	 * error is a StringHolder, the CORBA mapping of an out or inout string, so the callee can hand
	 * text back besides the int result; boObj is wrapped in a byteArrayHolder.
	 */
	int IpostBusObj(byteArrayHolder boObj, java.lang.String boObjName, boolean auxInfoIncluded, java.lang.String auxInfo, org.omg.CORBA.StringHolder error);
	/**
	 * Returns nothing directly, because both statuses come back in the two IntHolder values the
	 * caller supplies.
	 */
	void IgetStatus(org.omg.CORBA.IntHolder connectorControllerStatus, org.omg.CORBA.IntHolder applicationStatus);
	PrideTia.IConnAgentApplicationSession IgetApplicationSession();
	/**
	 * IupdateConfigProp and IupdateConfigProperty share one signature, name and value strings.
	 */
	void IupdateConfigProp(java.lang.String name, java.lang.String value);
	void IupdateConfigProperty(java.lang.String name, java.lang.String value);
	java.lang.String IgetConfigProp(java.lang.String name);
	void IdeleteConfigProp(java.lang.String name);
	void ImaintainAgentConnection() throws ICwServerException;
	AgentSubInfo[] IgetAllSubscriptions();
	int IPoll();
	IControllerWrapper IgetSlaveController(java.lang.String resourceClassName) throws ICwServerException;
	void IsendPollKey(char pollKey);
	byte[] IgetSerializedAgentMonitors() throws ICwServerException;
	perfMonitorInfo[] IgetSerializedAgentPerfMonitors() throws ICwServerException;
	void IupdateResources(byte[] serializedReadResults) throws ICwServerException;
	ItIProcessTestDriver ItIgetProcessTestDriver();
	java.lang.String IgetAgentSlaveName() throws ICwServerException;
	java.lang.String IgetResourceClassName(java.lang.String boName) throws ICwServerException;
	int IgetCurrentRestartRetryNumber(java.lang.String resourceClassName) throws ICwServerException;
	boolean IcheckIfAnySubscriptionsWereObtained();
	boolean IcheckIfRequestProcessedDuringMetadataSync() throws ICwServerException;
}
