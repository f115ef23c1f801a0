package FlowControl;

import PrineVel.CxContext;
import PrineVel.CxVector;

/**
 * This is the base class for all states of a QueController, and it
 * defines all operations that change the state of a Queue, like
 * acquire/release/initQue/endQue etc
 *
 * Every state keeps a reference to the controller that owns it.
*/

abstract class AbsQueState
{
    private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";

    /**
     * Reference to the Controller
     */
    FCSQueController  m_StateOwner;

    /**
     * Reference to the State Data object. This object encapsulates
     * all data objects that are common to all states.
     */
    QueData  m_QueData;

    /**
     * Thread that is currently enqueueing saturated events read from
     * the database. It is carried over from the previous state.
     */
    Thread     m_SatStateMgrThread;

    /*
     * Base State class constructor. Initializes member variables.
     */
    AbsQueState(FCSQueController controller, QueData data)
    {
        m_StateOwner = controller;
        m_QueData = data;
        // The first state is built while the controller has no state yet, so the thread is copied
        // only when a prior state exists. Without this copy, a state change would lose the thread
        // that BlockedState lets enqueue without waiting.
        if(controller.getQueState()!=null)
          m_SatStateMgrThread = controller.getQueState().m_SatStateMgrThread;
    }

    /**
     * Method called by FCSQueController for every get operation.
     */
    abstract boolean acquire(FCSEventKey key) throws InterruptedException;

    /**
     * Method called by FCSQueController for every release operation.
     */
    abstract void release(FCSEventKey key);

    /**
     * Setss max depth on the Que
     */
    abstract void setMaxDepth(int newmaxdepth);
    /**
     * Setss Blocked Mode on the Que
     */
    abstract void setMode(String newmode);

    abstract String stateName();
    abstract boolean isBlocked();
    abstract boolean isSaturated();

    /**
     * Get method to get to the internal data by other classes.
     */
    QueData getQueData()
    {
        return m_QueData;
    }

    /**
     * Default implementation logs a warning that the operation is
     * invalid in this state.
     */
    void beginQueInit() throws FCSException
    {
        // States where init is not allowed use this default, which only logs a warning and never
        // throws.
        String str = "Invalid beginInit operation on: " +
                    m_StateOwner.getQueDesc() + " in state: " +
                    stateName();

        CxContext.log.logMsg(FCSErrList.GetEx.getWarn(FCSErrList.FCS_ERROR_25, new String[]{str}));
    }

    /**
     * Default implementation logs a warning that the operation is
     * invalid in this state.
     */
    void endQueInit(CxVector eventlist)
    {
        String str = "Invalid endInit operation on: " +
                    m_StateOwner.getQueDesc() + " in state: " +
                    stateName();

        CxContext.log.logMsg(FCSErrList.GetEx.getWarn(FCSErrList.FCS_ERROR_25, new String[]{str}));
    }

    /**
     * Remembers the calling thread as the one enqueueing saturated
     * events from the database.
     */

    void beginEnqueDbEvents()
    {
           // While this thread is recorded, BlockedState.acquire lets it add events even though
           // the queue is over capacity.
           m_SatStateMgrThread = Thread.currentThread();
    }

    /**
     * Clears the thread enqueueing saturated events.
     */
    void endEnqueDbEvents()
    {
        m_SatStateMgrThread = null;
    }

    /**
     * Method called to get Current-depth, Max-depth, Pers-depth,
     * threshold, blocked and saturated values.
     */
    int[] stats()
    {
        // Slots are indexed by the STATS_* constants of FCSQueController, and the blocked and
        // saturated flags are stored as 1 or 0.
        int[] ret = new int[6];
        ret[FCSQueController.STATS_CURR_DEPTH_INDEX]     = m_QueData.getDepth();
        ret[FCSQueController.STATS_MAX_DEPTH_INDEX]      = m_QueData.getMaxDepth();
        ret[FCSQueController.STATS_PERS_DEPTH_INDEX]     = m_QueData.getEventCntToRead();
        ret[FCSQueController.STATS_THRESH_INDEX]     = m_QueData.getThreshDepth();
        ret[FCSQueController.STATS_BLOCKED_INDEX]      = ((isBlocked()?1:0));
        ret[FCSQueController.STATS_SATURATED_INDEX]      = ((isSaturated()?1:0));
        return ret;
    }

    /**
     * Design method called after state change.
     */
    void setAsActiveState()
    {
    }

    /*
     * Checks if the Que Controller has capacity left.
     */
    boolean isAvailable()
    {
        // Zero or negative available capacity counts as full.
        return m_QueData.getAvailable()>0;
    }

    protected AbsQueState createNewState(String ssm)
    {
        // Each name is the value returned by stateName() of the state it builds. Every new state
        // shares the same controller and QueData, and any other name returns null.
        if(ssm=="BlkMode_Close")
           return new BlockedState(m_StateOwner, m_QueData);
        else if(ssm == "BlkMode_Open")
           return new BlkModeOpenState(m_StateOwner, m_QueData);
        else if(ssm=="NonBlkMode_Open")
           return new NBlkOpenState(m_StateOwner, m_QueData);
        else if(ssm=="NonBlkMode_Saturated")
           return new NBlkSatState(m_StateOwner, m_QueData);
        else
           return null;
    }

    /**
     * Returns the state name and its data.
     */
    public synchronized String toString()
    {
        StringBuffer buf = new StringBuffer();

        buf.append(stateName()+"; ");
        buf.append("Data: "+m_QueData);
        return buf.toString();
    }
}
