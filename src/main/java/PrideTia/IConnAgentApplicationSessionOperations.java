/*
 * Three command operations, all declared to raise ICxServerError; IrecvCommandResult takes a wait
 * flag and returns a string.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IConnAgentApplicationSession, as the stub sends them and the POA dispatches them.
 */
public interface IConnAgentApplicationSessionOperations
{
	void IsendCommand(String command) throws ICxServerError;
	String IrecvCommandResult(boolean wait) throws ICxServerError;
	String IexecuteCommand(String command) throws ICxServerError;
}
