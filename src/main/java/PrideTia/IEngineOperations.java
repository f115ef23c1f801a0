/*
 * The operations of the engine reference, which returns references to most other interfaces here:
 * collaborations, connectors, controller wrappers, the domain state manager, configuration, flow
 * tracing, the BO formatter and bench coordinators. The session getters that need credentials take
 * a user name and a password.
 */
package PrideTia;

import GalnoBex.IconnectionCache;
import GalnoBex.ItIProcessTestDriver;

/**
 * Operations of IDL interface PrideTia::IEngine, as the stub sends them and the POA dispatches them.
 */
public interface IEngineOperations
{
	void testAlive();
	String IgetServerVersion();
	IInterchangeObject[] IfindRunningObjects();
	void IobjectIsUpdated(String s) throws ICxServerError;
	IInterchangeObject IgetInterchangeObject(String xmlString) throws ICxServerError;
	void Iload(String uknObject) throws ICxServerError;
	void Iunload(String uknObject) throws ICxServerError;
	/**
	 * Irelease takes any org.omg.CORBA.Object, so any reference obtained from this engine fits its
	 * signature.
	 */
	void Irelease(org.omg.CORBA.Object releaseObj) throws ICxServerError;
	/**
	 * Credentials travel as plain string arguments; IgetRepositorySession declares ICxServerError,
	 * while the other three session getters declare ICwServerException.
	 */
	IReposSession IgetRepositorySession(String userName, String password) throws ICxServerError;
	IBusObjSpecSession IgetBusObjSpecSession(String username, String password) throws ICwServerException;
	IRelationshipServices IgetRelationshipServices(String userName, String password) throws ICwServerException;
	IUtilityService IgetUtilityService() throws ICxServerError;
	ITracingEnumeration IgetAllTraceObjects() throws ICxServerError;
	IInterchangeTraceInfo IgetTraceObject(String arg1, String arg2) throws ICxServerError;
	/**
	 * IloadCollaboration and IgetCollaboration both map a name to an ICollaboration, while
	 * IunloadCollaboration takes the reference itself plus a force flag.
	 */
	ICollaboration IloadCollaboration(String name) throws ICxServerError;
	ICollaboration IgetCollaboration(String name) throws ICxServerError;
	IRunTimeEntity IgetRunTimeEntity(String name) throws ICxServerError;
	IConnector IgetConnector(String name) throws ICxServerError;
	IDomainStateManager IgetDomainStateManager() throws ICxServerError;
	IMonitorManager IgetMonitorManager() throws ICxServerError;
	ITransportSession IgetSOAPSession(String name, String password) throws ICwServerException;
	void IunloadCollaboration(ICollaboration name, boolean force) throws ICxServerError;
	IStringEnumeration IgetCollaborations() throws ICxServerError;
	ISubmission IgetSubmissionManager() throws ICxServerError;
	ICxConfig IgetCxConfig() throws ICwServerException;
	ICxFlowTracing IgetFlowTracing() throws ICwServerException;
	IMapService IgetMapService() throws ICxServerError;
	/**
	 * The shutdown, server state, memory and uptime calls declare no user exception, and
	 * IfreeMemory and ItotalMemory return long.
	 */
	void IshutdownGraceful();
	void IshutdownImmediate();
	boolean IshutdownComplete();
	boolean IserverUp();
	IControllerWrapper IgetConnController(String name) throws ICxServerError;
	long IfreeMemory();
	long ItotalMemory();
	String Iuptime();
	String IgetLocale();
	String IgetConfiguredMessaging();
	ItIProcessTestDriver ItIgetProcessTestDriver();
	IconnectionCache IgetConnectionCache();
	IBOFormatter IgetBOFormatter() throws ICxServerError;
	IBenchCoordinator IgetBenchCoordinator(String name) throws ICwServerException;
}
