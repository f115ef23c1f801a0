/*
 * The operations of a collaboration reference, covering state calls, property getters and setters,
 * transaction and session calls, and debugger calls. IdebugAttach is the only operation that takes
 * an IDebuggerCallback, and that callback's IbreakpointEvent carries the stopPointHandle,
 * scenarioName and stepGraphicId values that the other debug operations accept.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::ICollaboration, as the stub sends them and the POA dispatches them.
 */
public interface ICollaborationOperations
{
	void Iactivate() throws ICxServerError;
	/**
	 * Isuspend and most debug calls declare no user exception, so only CORBA system exceptions can
	 * reach the caller from them.
	 */
	void Isuspend(boolean waitFlag);
	void Iresume() throws ICxServerError;
	void Ideactivate() throws ICxServerError;
	ICollaborationState IgetState();
	String IgetName();
	String IgetVersion();
	IScenarioStateEnumeration IgetScenarioStates() throws ICxServerError;
	IScenarioState IgetScenarioState(String scenarioName) throws ICxServerError;
	String IgetProperty(String propertyName) throws ICxServerError;
	void IsetProperty(String propertyName, String value) throws ICxServerError;
	int IgetMaxNumThreadsUpperLimit();
	void IsetMinTranLevelRequired(int value);
	String IgetSystemProperty(String propertyName) throws ICxServerError;
	void IsetSystemProperty(String propertyName, String value) throws ICxServerError;
	IInstanceQueueEnumeration IgetInstanceQueueEnum() throws ICxServerError;
	void IRunTimeDdlkChk() throws ICxServerError;
	String IRunDiagnostics() throws ICxServerError;
	void Iabort() throws ICxServerError;
	ITransactionStateEnumeration IgetTransactionStates() throws ICxServerError;
	/**
	 * IremoveTran and IexecuteTran take the same scenarioName and token pair, and IopenSession and
	 * IcloseSession take a token as well.
	 */
	void IremoveTran(String scenarioName, String token) throws ICxServerError;
	void IexecuteTran(String scenarioName, String token) throws ICxServerError;
	void IopenSession(String token, boolean force) throws ICxServerError;
	void IcloseSession(String token) throws ICxServerError;
	void IdebugAttach(String clientCallbackId, IDebuggerCallback cb) throws ICxServerError;
	void IdebugDetach();
	boolean IdebugIsAttached();
	/**
	 * Both breakpoint calls return a boolean and are keyed by scenarioName and stepGraphicId.
	 */
	boolean IdebugSetBreakpoint(String scenarioName, int stepGraphicId);
	boolean IdebugClearBreakpoint(String scenarioName, int stepGraphicId);
	void IdebugClearAllBreakpoints();
	IStringEnumeration IdebugGetAllBreakpoints();
	void IdebugGo(String stopPointHandle);
	void IdebugStepInto(String stopPointHandle);
	void IdebugStepOver(String stopPointHandle);
	IStringEnumeration IdebugGetAllVariables(String stopPointHandle);
	/**
	 * Of the debug calls, only the single-variable get and set declare ICxServerError.
	 */
	String IdebugGetVariable(String stopPointHandle, String varName) throws ICxServerError;
	void IdebugSetVariable(String stopPointHandle, String varName, String varValue) throws ICxServerError;
	void IsetInTransitPersistence(boolean inTransitPersistence);
	boolean IgetInTransitPersistence();
	String IgetMessageRecipient() throws ICxServerError;
}
