/*
 * Void callbacks on a reference that a client passes to ICollaboration.IdebugAttach; the
 * breakpoint event supplies the stopPointHandle that the debug stepping calls take.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IDebuggerCallback, as the stub sends them and the POA dispatches them.
 */
public interface IDebuggerCallbackOperations
{
	void IexceptionEvent(String serverName, String encodedFormat, String errorText);
	void IprintToConsole(String serverName, String encodedFormat, String text);
	void IbreakpointEvent(String stopPointHandle, String clientCallbackId, String templateName, String collObjName, String collObjInstanceId, String scenarioName, String diagramPath, int stepGraphicId);
}
