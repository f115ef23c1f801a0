/*
 * A single operation, Status, that returns an int status code.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IConnStatus, as the stub sends them and the POA dispatches them.
 */
public interface IConnStatusOperations
{
	int Status();
}
