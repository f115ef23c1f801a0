/*
 * A runtime entity exposing its name and version, user and system string properties, and
 * per-method state. It also has a debugger interface. A client attaches with a callback id and
 * callback object. Breakpoints are keyed by method name and step graphic id. Execution then
 * resumes or steps, and variables are listed, read or set, at a stop point named by a handle
 * string.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IRunTimeEntity, as the stub sends them and the POA dispatches them.
 */
public interface IRunTimeEntityOperations
{
	String IgetName();
	String IgetVersion();
	String IgetProperty(String propertyName) throws PrideTia.ICxServerError;
	void IsetProperty(String propertyName, String value) throws PrideTia.ICxServerError;
	String IgetSystemProperty(String propertyName) throws PrideTia.ICxServerError;
	void IsetSystemProperty(String propertyName, String value) throws PrideTia.ICxServerError;
	PrideTia.IRTEMethodState IgetMethodState(String methodName) throws PrideTia.ICxServerError;
	void IdebugAttach(String clientCallbackId, PrideTia.IRTEDebuggerCallback cb) throws PrideTia.ICxServerError;
	void IdebugDetach();
	boolean IdebugIsAttached();
	/**
	 * Reports the outcome as a boolean rather than an exception, so callers must check the result.
	 */
	boolean IdebugSetBreakpoint(String rteMethodName, int stepGraphicId);
	boolean IdebugClearBreakpoint(String rteMethodName, int stepGraphicId);
	void IdebugClearAllBreakpoints();
	PrideTia.IStringEnumeration IdebugGetAllBreakpoints();
	/**
	 * Go and the two step calls take the stop point handle, return nothing and declare no
	 * exception.
	 */
	void IdebugGo(String stopPointHandle);
	void IdebugStepInto(String stopPointHandle);
	void IdebugStepOver(String stopPointHandle);
	PrideTia.IStringEnumeration IdebugGetAllVariables(String stopPointHandle);
	/**
	 * Reading and writing a variable are the only stop-point calls that declare ICxServerError.
	 */
	String IdebugGetVariable(String stopPointHandle, String varName) throws PrideTia.ICxServerError;
	void IdebugSetVariable(String stopPointHandle, String varName, String varValue) throws PrideTia.ICxServerError;
}
