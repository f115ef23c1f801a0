/*
 * Argumentless getters of a collaboration state, where each time comes as a pair of int
 * operations, one suffixed Seconds and one MSeconds; only IstartTime returns a String.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::ICollaborationState, as the stub sends them and the POA dispatches them.
 */
public interface ICollaborationStateOperations
{
	int IcollaborationStateValue();
	String IstartTime();
	int IworkerCount();
	int IactiveWorkerCount();
	int IqueuedCount();
	int IworkCount();
	int IcompletedWorkCount();
	int IexecutionTimeSeconds();
	int IexecutionTimeMSeconds();
	int IidleTimeSeconds();
	int IidleTimeMSeconds();
	int IelapsedTimeSeconds();
	int IelapsedTimeMSeconds();
}
