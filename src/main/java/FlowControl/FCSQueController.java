package FlowControl;

import PrineVel.CxVector;

/**
 * This class represents a Queue Controller, which controls the
 * flow of messages onto the message queue. This class has several
 * different states such as Blocking/Non-Blocking, Open/Closed.
 *
 */

public final class  FCSQueController implements FCSErrList
{
    private final static String copyright = "(C) Copyright Example Corporation 1997, 2003.";

    //Statistical index values of a common Que Structure
    public final static int STATS_CURR_DEPTH_INDEX=0;
    public final static int STATS_MAX_DEPTH_INDEX =1;
    public final static int STATS_PERS_DEPTH_INDEX=2;
    public final static int STATS_THRESH_INDEX=3;
    public final static int STATS_BLOCKED_INDEX=4;
    public final static int STATS_SATURATED_INDEX=5;

    //Current State of the FlowControl controller is referenced by this class
    private AbsQueState     m_QueState;

    //Contains Queue Descriptor information about fixed properties of the FlowControl Controller
    private FCSQueDescriptor m_QueDesc;


    FCSQueController(FCSQueDescriptor desc)
    {
        m_QueDesc = desc;

        // m_QueState is still null while this first state is built, so no saturated-event thread
        // is copied.
        m_QueState = new UnavailableState(this, desc);
    }

    public FCSQueDescriptor getQueDesc()
    {
        return m_QueDesc;
    }

    public synchronized void beginQueInit() throws FCSException
    {
        m_QueState.beginQueInit();

        if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_1))
            TraceMsgsOut.traceMsg(m_QueDesc.getName(),
                            "Begin init: St: %%.",
                            new String[]{ m_QueState.toString()});
    }

    /**
     * Ends initialization with the saved events; throws if they are null.
     */
    public synchronized void endQueInit(CxVector savedevents) throws FCSException
    {
        // Null is rejected before the state sees it, while an empty vector is allowed.
        if( savedevents == null )
            throw createException(FCS_ERROR_8);
        
        //set the state
        m_QueState.endQueInit(savedevents);

        if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_1))
            TraceMsgsOut.traceMsg(m_QueDesc.getName(),
                            "End init: St: %%.",
                            new String[]{ m_QueState.toString()});
    }


    /*
     * acquire operation on the current state. If the state changes
     * during the call, the operation is retried on the new state.
     */
    public synchronized boolean acquire(FCSEventKey eventkey)
            throws FCSException, InterruptedException
    {
        //Sychronization business
        AbsQueState origstate, currstate;

        //get clients state at the begining of the operation
        currstate = m_QueState;
        if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_3))
            TraceMsgsOut.traceMsg(m_QueDesc.getName(),
                    "Enq start:St: %%, WIPIndex: %%.",
                    new String[]{ currstate.toString(),
                                  new Integer(eventkey.getEventId()).toString()});

        // A state's acquire may switch states and return false, as the open state does when full.
        // The loop then calls acquire on the new state, so the caller waits in the blocked state
        // instead of seeing that false.
        while(true)
        {
            origstate = currstate;

            // A blocked state waits on this object here, which releases this method's lock until
            // it is woken.
            boolean retval = origstate.acquire(eventkey);

            //return if the state did not change during acquire
            if(origstate == m_QueState)
            {
                if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_3))
                    TraceMsgsOut.traceMsg(m_QueDesc.getName(),
                                    "Enq end:%%, St: %%, WIPIndex: %%",
                        new String[]{ new Boolean(retval).toString(),
                                      currstate.toString(),
                                      new Integer(eventkey.getEventId()).toString()});
                return retval;
            }

            currstate = m_QueState;
       }
    }

    /*
     * release operation on the current state.
     */
    public synchronized void release(FCSEventKey oldkey)
        throws FCSException
    {
         if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_3))
             TraceMsgsOut.traceMsg(m_QueDesc.getName(),
                                "Deq start:St:%%, WIPIndex: %%.",
                            new String[]{ m_QueState.toString(),new Integer(oldkey.getEventId()).toString()});

        m_QueState.release(oldkey);

         if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_3))
             TraceMsgsOut.traceMsg(m_QueDesc.getName(),
                                "Deq end:St:%%, WIPIndex: %%.",
                                new String[]{ m_QueState.toString(),new Integer(oldkey.getEventId()).toString()});
    }

    /*
     * set the max depth, mode etc
     */
    public synchronized void update(FCSDescriptor desc)
        throws FCSException
    {
        // Descriptors of any other type are ignored without error.
        if( desc instanceof FCSQueDescriptor)
        {
            FCSQueDescriptor newdesc = (FCSQueDescriptor)desc;

            //validate the input
            newdesc.validate();

            //Apply the max depth and the mode, each if it changed
            if(newdesc.getMaxDepth() != m_QueDesc.getMaxDepth())
                setMaxDepth(newdesc.getMaxDepth());

            if(newdesc.getMode() != m_QueDesc.getMode())
               setMode(newdesc.getMode());
        }
    }

    public synchronized Object stats()
        throws FCSException
    {
        //return as int array
        return m_QueState.stats();
    }

    /**
     * return true and acquire if the que is neither blocked nor saturated
     * and capacity is available
     */

    public synchronized boolean isAvailable(FCSEventKey eventkey)
        throws FCSException, InterruptedException
    {
        //Que is not blocking
        if(!m_QueState.isBlocked() && !m_QueState.isSaturated())
        {
            //if capacity is available
            if( m_QueState.isAvailable() )
            {
                // This calls the current state's acquire once, without the retry loop of
                // acquire().
                m_QueState.acquire(eventkey);
                return true;
            }
        }

        return false;
    }

     /** 
      * Wakes up all threads waiting on this controller.
     */
     public synchronized  void notifyWaiters()
     {
        // Threads waiting in BlockedState.acquire wake up and return false unless the state has
        // changed meanwhile.
        notifyAll();
     }


    synchronized void doStateChange(AbsQueState newstate)
    {
        String oldStName = m_QueState.stateName();
        // setAsActiveState runs right after the swap and before the listener is told, so a blocked
        // state is already registered with SatStateMgr. The listener receives the stats of the new
        // state.
        m_QueState = newstate;
        m_QueState.setAsActiveState();

        //Trace the change
        if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_1))
            TraceMsgsOut.traceMsg(m_QueDesc.getName(),
                "State Change: %% -> %%.",
                new String[]{oldStName, newstate.stateName()});

        //Notify the change if user has expressed interest
        if( m_QueDesc.getStateListener() != null)
            m_QueDesc.getStateListener().flowControlstateChange(oldStName,
                                                             newstate.stateName(),
                                                             m_QueState.stats());
    }

    private void setMaxDepth(int newmaxdepth) throws FCSException
    {
        // The descriptor is updated before the state, so later update calls compare against the
        // new value.
        m_QueDesc.setMaxDepth(newmaxdepth);
        m_QueState.setMaxDepth(newmaxdepth);

        if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_1))
            TraceMsgsOut.traceMsg(m_QueDesc.getName(),
                            "Set new capacity: %%.",
                            new String[]{ m_QueDesc.toString()});
    }

    private void setMode(String newmode) throws FCSException
    {
        m_QueDesc.setMode(newmode);
        m_QueState.setMode(newmode);

        if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_1))
            TraceMsgsOut.traceMsg(m_QueDesc.getName(),
                            "Set new mode: %%.",
                            new String[]{m_QueDesc.toString()});
    }

    private FCSException createException(int code)
    {
        return new FCSException(GetEx.getErr(code,
                                             new String[]{m_QueDesc.getName()}));
    }

    public synchronized  String toString()
    {
       StringBuffer     buf= new StringBuffer();

       buf.append("Que: " + m_QueDesc);
       buf.append("State: " + m_QueState);
       return buf.toString();
    }

    AbsQueState getQueState()
    {
        return m_QueState;
    }
     QueData getQueData()
     {
        // All states of one controller share the QueData passed along by createNewState.
        return m_QueState.getQueData();
     }
}
