/*
 * The same three command signatures as the agent session, here taking a busObj string, and all
 * declare ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IConnControllerApplicationSession, as the stub sends them and the POA dispatches them.
 */
public interface IConnControllerApplicationSessionOperations
{
	void IsendCommand(String busObj) throws ICxServerError;
	String IrecvCommandResult(boolean deprecated) throws ICxServerError;
	String IexecuteCommand(String busObj) throws ICxServerError;
}
