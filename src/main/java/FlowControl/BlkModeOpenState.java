package FlowControl;

import PrineVel.CxVector;

/**
 * This is a internal State class. This class defines the behavior
 * when the Queue is open to accept messages.
 */

class BlkModeOpenState extends AbsQueState
{
    private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";

     BlkModeOpenState(FCSQueController rootstate, QueData data)
    {
        super(rootstate, data);
    }

    String stateName()
    {
        return "BlkMode_Open";
    }

    boolean isBlocked()
    {
        return false;
    }
    boolean isSaturated()
    {
        return false;
    }

    /**
     * If no capacity is left, this switches to blocked and returns false; the controller then
     * retries acquire on the blocked state, where the caller waits.
     */
    boolean acquire(FCSEventKey key)
    {
        //Check for Max Depth
        if( m_QueData.getAvailable()<=0)
        {
            //Que is blocked; Permission is denied
            if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_2))
                TraceMsgsOut.traceMsg(m_StateOwner.getQueDesc().getName(),
                                "Capacity reached. St: %%.",new String[]{toString()});

            AbsQueState newstate = createNewState("BlkMode_Close");
            m_StateOwner.doStateChange(newstate);
            return false;
        }

        m_QueData.incDepth();

        return true;
    }

   //It is assume that this method is called for a message that was dequeued
   //through calling acquire() method.
   void release(FCSEventKey key)
   {
        // The key must come from an earlier successful acquire, because depth is decremented
        // without any check.
        m_QueData.decDepth();
   }

    /**
     * Max depth is stored and the threshold recalculated in both branches; only a depth below the
     * current depth also blocks the queue.
     */
    void setMaxDepth(int newmaxdepth)
    {
        //check if the newmaxdepth is lower than the current depth
        if(newmaxdepth>=m_QueData.getDepth())
        {
            //don't affect the current state
            m_QueData.setMaxDepth(newmaxdepth);

            //Re-set threshold limit
            m_QueData.reCalcThreshLimit();
        }
        else
        {
            //Adjust max depth
            m_QueData.setMaxDepth(newmaxdepth);

           //Re-set threshold limit
            m_QueData.reCalcThreshLimit();

            //Change Que State to blocked
            AbsQueState newstate = createNewState("BlkMode_Close");
            m_StateOwner.doStateChange(newstate);
        }
    }


    void setMode(String newmode)
    {
        if("NonBlocking".equals(newmode))
        {
            AbsQueState newstate = createNewState("NonBlkMode_Open");
            m_StateOwner.doStateChange(newstate);
        }
    }

    //To be called only when controller is being initialized
    void endQueInit(CxVector  savedevents)
    {
        // The read index is set up before any state change. Any saved event then blocks new
        // clients until the saved events are drained.
        m_QueData.initWIPIndexToRead(savedevents);
       //Change to a blocked state if there are saved events
        if( savedevents.size() > 0 )
        {
            AbsQueState newstate = createNewState("BlkMode_Close");
            m_StateOwner.doStateChange(newstate);
       }
    }
}
