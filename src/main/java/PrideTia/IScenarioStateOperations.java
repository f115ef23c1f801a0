/*
 * Read-only accessors for one scenario state: name, int state value, start time as a string, and
 * elapsed time as two ints for seconds and milliseconds. The rest report the event's name, verb
 * and source and the last sent and received name, verb and endpoint.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IScenarioState, as the stub sends them and the POA dispatches them.
 */
public interface IScenarioStateOperations
{
	String IscenarioName();
	int IscenarioStateValue();
	String IstartTime();
	int IelapsedTimeSeconds();
	int IelapsedTimeMSeconds();
	String IeventName();
	String IeventVerb();
	String IeventSource();
	String IlastSentName();
	String IlastSentVerb();
	String IlastSentDestination();
	String IlastReceivedName();
	String IlastReceivedVerb();
	String IlastReceivedSource();
}
