package Collaboration;

import PrideTia.ICollaborationStatePOA;

import java.util.Date;

/**
 * The Idl facade for the CollaborationState object.
 *
 * @see CollaborationState
 */
public class IdlCollaborationState extends ICollaborationStatePOA
{
	private static final String copyright =
    	"(C) Copyright Example Vendor 1997, 2003.";

	/**
	 * The wrapped object.
	 */
	private CollaborationState state;

	/**
	 * Constructs a new facade object.
	 * @param state a collaboration state object
	 */
	public IdlCollaborationState(CollaborationState state)
	{
		// Only the reference is stored. Every getter reads the fields at call time, so later
		// changes to the state object show up here.
		this.state = state;
	}
	/**
	 * Gets state enumeration value of the collaboration
	 * @return State enumeration value of the collaboration.
	 */
	public int IcollaborationStateValue()
	{
		int collabState = -1;
		// The 2 bit is tested first, so when both bits are set the result is 0. The 1 bit alone
		// gives 2, and neither bit gives -1.
		if((state.state & 2) != 0)
		{
			collabState = 0;
		}
		else if((state.state & 1) != 0)
		{
			collabState = 2;
		}
		else
		{
			collabState = -1;
	     	}
		return collabState;
	}
	/**
	 * Gets start time of the collaboration.
	 * @return Start time String of the collaboration.
	 */
	public String IstartTime()
	{
		return state.startTime.toString();
	}
	/**
	 * Gets worker thread count of the collaboration.
	 * @return Worker thread count of the collaboration.
	 */
	public int IworkerCount()
	{
		return state.workerCount;
	}
	/**
	 * Gets current item count in the work queue of the collaboration.
	 * @return Current item count in the work queue of the collaboration.
	 */
	public int IqueuedCount()
	{
		return state.currentQueuedCount;
	}
	/**
	 * Gets active worker thread count of the collaboration.
	 * @return Active worker thread count of the collaboration.
	 */
	public int IactiveWorkerCount()
	{
		return state.activeWorkerCount;
	}
	/**
	 * Gets work item count of the collaboration.
	 * @return Work item count of the collaboration.
	 */
	public int IworkCount()
	{
		return state.workCount;
	}
	/**
	 * Gets finished work item count of the collaboration.
	 * @return Finished work item count of the collaboration.
	 */
	public int IcompletedWorkCount()
	{
		return state.completedWorkCount;
	}
	/**
	 * Gets whole time that all work items took during execution for the collaboration.
	 * @return Whole execution time for the collaboration, in seconds.
	 */
	public int IexecutionTimeSeconds()
	{
		// Times are split into whole seconds and a millisecond remainder. For 12345 ms, this
		// returns 12 and IexecutionTimeMSeconds returns 345.
		return ((int) (state.executionTime / 1000));
	}
	/**
	 * Gets whole time that all work items took during execution for the collaboration.
	 * @return Millisecond remainder of the whole execution time for the collaboration.
	 */
	public int IexecutionTimeMSeconds()
	{
		return ((int) (state.executionTime % 1000));
	}
	/**
	 * Gets whole idle time for the collaboration.
	 * @return Whole idle time for collaboration, in seconds.
	 */
	public int IidleTimeSeconds()
	{
		return ((int) (state.idleTime / 1000));
	}
	/**
	 * Gets whole idle time for the collaboration.
	 * @return Millisecond remainder of the whole idle time for the collaboration.
	 */
	public int IidleTimeMSeconds()
	{
		return ((int) (state.idleTime % 1000));
	}
	/**
	 * Gets whole running time for the collaboration.
	 * @return Whole running time for the collaboration, in seconds.
	 */
	public int IelapsedTimeSeconds()
	{
		// The clock is read again on every call, so this value and IelapsedTimeMSeconds may come
		// from slightly different moments. For 61250 ms since startTime, the results are 61 and
		// 250.
		return((int)((new Date().getTime() -
			state.startTime.getTime()) / 1000));
	}
	/**
	 * Gets whole running time for the collaboration.
	 * @return Millisecond remainder of the whole running time for the collaboration.
	 */
	public int IelapsedTimeMSeconds()
	{
		return((int) ((new Date().getTime() -
			state.startTime.getTime()) % 1000));
	}
}
