package Zenlalor.FlowControl;

import FlowControl.FCSStateListener;

import java.util.Vector;

/**
*   Records flow control state changes and notifies registered callbacks
**/
class StateListener implements FCSStateListener
{
    /**
    *   Used to capture data related to a state change
    **/
    static class StateChangeData
    {
        /**
         * Old state, new state, stats array and the step message that was current when the change
         * came in.
         */
        String m_oldSt;
        String m_newSt;
        int[] m_stats;
        String m_stepMsg;

        StateChangeData(String stepMsg, String old, String newst, int[] stat)
        {
            m_oldSt = old;
            m_newSt = newst;
            m_stats = stat;
            m_stepMsg = stepMsg;
        }
    }

    /**
    *   Used as callback interface
    **/
    interface StateChangeCallback
    {
        void callback(StateChangeData data);
    }


    /**
    *   Constructor
    **/
    StateListener()
    {
    }


    /**
     * Every state change is recorded here, whether or not a callback was waiting.
     */
    Vector  m_StateChanges=new Vector();
    /**
     * Callbacks fire once each and in order: one state change takes only the first waiting
     * callback.
     */
    Vector  m_StateChangeCallbacks=new Vector();
    /**
     * Copied into each recorded change. Set it before the step that triggers the change.
     */
    String  m_ExercisorStepMsg="";


    /**
    *   FCSStateListener - FC into this to notify of state changes
    **/
    public void     flowControlstateChange(String oldst, String newst, Object stats)
    {
        if (oldst == "Unavailable")
            return;
        StateChangeData         data;
        // stats must be an int array, or the cast throws before anything is recorded.
        data = new StateChangeData(m_ExercisorStepMsg, oldst, newst, (int [])stats);

        // Recorded before the callback runs, so the callback can already see this change in
        // m_StateChanges.
        m_StateChanges.addElement(data);
        if (m_StateChangeCallbacks.size() >= 1)     // if there are any callbacks
        {
            StateChangeCallback     cb=null;
            cb = (StateChangeCallback)m_StateChangeCallbacks.remove(0);     // pull off the first element and remove it
            cb.callback(data);
        }
    }



    /**
    *   Returns the size of the list of callbacks
    **/
    int getCbCount()
    {
        return m_StateChangeCallbacks.size();
    }


    /**
    *   We will be keeping a list of callbacks which we will need to call for state changes.
    **/
    void addStateChangeCallback(StateChangeCallback cb)
    {
        m_StateChangeCallbacks.add(cb);
    }


    /**
    *   Flow control failure ... 
    **/
    void    removeAllCbOnFailure()
    {
        // Drops only pending callbacks. Changes already recorded stay in m_StateChanges.
        m_StateChangeCallbacks.clear();
    }



}
