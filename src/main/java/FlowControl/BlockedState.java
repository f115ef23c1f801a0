package FlowControl;

/*
 * Queue Controller is in Blocked Mode. Clients trying to enqueue wait
 * until the queue drains to its threshold depth and no saturated events
 * remain in the database; only the thread enqueueing saturated events
 * may enqueue in this state.
 */

class BlockedState  extends AbsQueState
{
    private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";

    BlockedState(FCSQueController rootstate, QueData data)
    {
        super(rootstate, data);
    }

    String stateName()
    {
        return "BlkMode_Close";
    }

    //Queis in blocked state
    boolean isBlocked()
    {
        return true;
    }

    boolean isSaturated()
    {
        return false;
    }



    boolean acquire(FCSEventKey qdata) throws InterruptedException
    {
        // Only the thread registered by beginEnqueDbEvents gets past the block, and its event is
        // counted even above max depth.
        if(Thread.currentThread()==m_SatStateMgrThread)
        {
            //This event must be a Saturated Event read from DataBase
            //Logical enqueue the event and return true
            m_QueData.incDepth();
            if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_3))
                TraceMsgsOut.traceMsg(m_StateOwner.getQueDesc().getName(),
                "Enqueing a Saturated event. " +
                "St: %%, WIPIndex: %%.",
                 new String[]{toString(), new Integer(qdata.getEventId()).toString()});
             return true;
        }

        synchronized(m_StateOwner)
        {
           try
            {
                if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_2))
                    TraceMsgsOut.traceMsg(m_StateOwner.getQueDesc().getName(),
                        "Client entering Wait.St: %%.",
                         new String[]{toString()});

                // This releases the controller monitor held by its synchronized acquire, so
                // release and update can run. Any notifyAll on the controller wakes the thread,
                // including notifyWaiters.
                m_StateOwner.wait();

                if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_2))
                    TraceMsgsOut.traceMsg(m_StateOwner.getQueDesc().getName(),
                        "Client leaving Wait. St: %%.",
                         new String[]{toString()});
           }
           catch(InterruptedException ex)
           {
                // wait() has already cleared the interrupt flag; a new InterruptedException
                // carrying the queue name is thrown instead.
                throw new java.lang.InterruptedException(
 				 FCSErrList.GetEx.getWarn(FCSErrList.FCS_ERROR_11,
                                new String[]{m_StateOwner.getQueDesc().getName()}).getMsg());
           }
        }

        // After waking, false reaches the client only if the state did not change; otherwise the
        // controller retries acquire on the new state.
        return false;
    }


    //When the queue has drained to the threshold and no saturated events
    //remain, open for Business and wake up the waiting threads
    void release(FCSEventKey old)
    {
        m_QueData.decDepth();

        //If all Saturated Events that were enqueue by managet are read and
        //dequeued by the Engine clients and
        //if the events size falls to threshold depth
        if(m_QueData.isThreshReached() && SatStateMgr.getSatStateMgr().isDrainedDbEvents(m_StateOwner))
        {
            if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_2))
                TraceMsgsOut.traceMsg(m_StateOwner.getQueDesc().getName(),
                "Drained to Threshold limit. No Saturated Events.  Waking up clients. " +
                 "St: %%",
                 new String[] { toString()});

            //Remove this controller from the saturated state manager
            SatStateMgr.getSatStateMgr().removeQue(m_StateOwner);

            //change the state to Blocking/Open
            m_StateOwner.doStateChange(createNewState("BlkMode_Open"));

            //wakeup all clients : Since clients are waiting only on controller;
            //use notifyAll
            synchronized(m_StateOwner)
            {
                // This comes after the state change so that woken clients retry acquire on the
                // open state.
                m_StateOwner.notifyAll();
            }
        }
    }

     void setMode(String newmode)
    {
        if("NonBlocking".equals(newmode))
        {
            // The queue opens as non-blocking only with free capacity and no saturated events
            // left; otherwise it goes to the saturated state. Waiters are woken in either case.
            if((m_QueData.getAvailable()>0) && SatStateMgr.getSatStateMgr().isDrainedDbEvents(m_StateOwner))
            {
                  //Remove this controller from the saturated state manager
                  SatStateMgr.getSatStateMgr().removeQue(m_StateOwner);

                 //change to non-blocking open mode
                AbsQueState newstate = createNewState("NonBlkMode_Open");
                m_StateOwner.doStateChange(newstate);
            }
            else
            {
                //change to non-blocking saturated mode
                AbsQueState newstate = createNewState("NonBlkMode_Saturated");
                m_StateOwner.doStateChange(newstate);
            }

             //wakeup all clients :
            synchronized(m_StateOwner)
            {
                m_StateOwner.notifyAll();
            }
        }
    }

   /**
    * Any max depth is accepted here; a larger value can reopen the queue at once if the drain
    * conditions hold.
    */
   void setMaxDepth(int newmaxdepth)
    {
        //Set the new max depth
        m_QueData.setMaxDepth(newmaxdepth);

       //Re-set threshold limit
        m_QueData.reCalcThreshLimit();

        //If all Saturated Events were enqueue, and
        //if the events size falls to threshold depth
        if(m_QueData.isThreshReached() && SatStateMgr.getSatStateMgr().isDrainedDbEvents(m_StateOwner))
        {
            if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_2))
                TraceMsgsOut.traceMsg(m_StateOwner.getQueDesc().getName(),
                "Drained to Threshold limit. No Saturated Events.  Waking up clients. " +
                 "St: %%",
                 new String[] { toString()});

            //Que is below threshold
            SatStateMgr.getSatStateMgr().removeQue(m_StateOwner);

            //change the state to Blocking/Open
            m_StateOwner.doStateChange(createNewState("BlkMode_Open"));

            //wakeup all clients :
            synchronized(m_StateOwner)
            {
                m_StateOwner.notifyAll();
            }
        }
    }
    /**
     * If db events are present, register this controller with
     * the SatStateMgr
     */
    void setAsActiveState()
    {
        //consult the Sat Storage for Saturated events in the database
        if(m_QueData.isEventsInDb())
             SatStateMgr.getSatStateMgr().addQue(m_StateOwner);
    }

    //Called when enqueueing of events read from the database has ended
    void endEnqueDbEvents()
    {
        // The thread is cleared first, so it loses its bypass even when the queue stays blocked.
        super.endEnqueDbEvents();

       //If all Saturated Events were enqueue by managet, and
       //if the events size falls to threshold depth
        if(m_QueData.isThreshReached() && SatStateMgr.getSatStateMgr().isDrainedDbEvents(m_StateOwner))
        {
            if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_2))
                TraceMsgsOut.traceMsg(m_StateOwner.getQueDesc().getName(),
                "Drained events. No Saturated Events. Waking up clients. " +
                 "St: %% ",
                new String[] { toString()});

           //Notify the controller that this controller is ready to have
           //additional events enqueue
           SatStateMgr.getSatStateMgr().removeQue(m_StateOwner);

           //change the state to blocking mode/Open
           m_StateOwner.doStateChange(createNewState("BlkMode_Open"));

            //wakeup all clients : Since clients are waiting only on controller;
            //use notifyAll
           synchronized(m_StateOwner)
           {
                m_StateOwner.notifyAll();
            }
        }
    }
}
