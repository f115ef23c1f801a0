/*
 * Reads and writes one verb's name, event-subscription flag, app-specific info and scenario name
 * as getter and setter pairs, and declares no exceptions.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposBusObjSpecVerb, as the stub sends them and the POA dispatches them.
 */
public interface IReposBusObjSpecVerbOperations
{
	String Iname();
	void Iname(String arg);
	boolean IsubscribesEvents();
	void IsubscribesEvents(boolean arg);
	String IappSpecificInfo();
	void IappSpecificInfo(String arg);
	String IscenarioName();
	void IscenarioName(String arg);
}
