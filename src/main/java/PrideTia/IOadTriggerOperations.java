/*
 * Two parameterless void remote calls, start and testAlive, with no declared exceptions.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IOadTrigger, as the stub sends them and the POA dispatches them.
 */
public interface IOadTriggerOperations
{
	void start();
	void testAlive();
}
