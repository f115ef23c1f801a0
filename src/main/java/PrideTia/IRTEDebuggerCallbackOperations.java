/*
 * Void callbacks carrying a server name plus error or console text, or a breakpoint's handle,
 * callback id, timestamp, object, method, diagram path and int graphicId.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IRTEDebuggerCallback, as the stub sends them and the POA dispatches them.
 */
public interface IRTEDebuggerCallbackOperations
{
	void IexceptionEvent(String serverName, String encodedFormat, String errorText);
	void IprintToConsole(String serverName, String encodedFormat, String text);
	void IbreakpointEvent(String stopPointHandle, String clientCallbackId, String timeStamp, String rteObjName, String rteObjInstanceId, String rteMethodName, String serverDiagramPath, int graphicId);
}
