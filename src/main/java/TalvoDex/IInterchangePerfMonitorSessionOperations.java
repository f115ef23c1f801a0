/*
 * Declares the two calls of a performance monitor session: setting the trace level of one
 * collaboration by name, and fetching its monitor manager.
 */
package TalvoDex;

import PrideTia.ICxServerError;
import PrideTia.IMonitorManager;

/**
 * Operations of IDL interface TalvoDex::IInterchangePerfMonitorSession, as the stub sends them and the POA dispatches them.
 */
public interface IInterchangePerfMonitorSessionOperations
{
	void IsetCollaborationTraceLevel(String collaborationName, int perfTraceLevel) throws ICxAccessError;
	IMonitorManager IgetMonitorManager() throws ICxServerError;
}
