package Zenlalor.FlowControl;

/* Helper class to run NonBlockedWIPQTest methods on separate threads. */
class TestRunner extends Thread
{
    NonBlockedWIPQTest m_testToExecute;
    private final NonBlockedWIPQTest m_parent;
    
    TestRunner(NonBlockedWIPQTest parent, NonBlockedWIPQTest exec)
    {
        m_parent = parent;
        m_testToExecute = exec;
    }
    
    /**
     * Runs saturatedWipRdr on its own instance. Any non-"pass" result or throwable goes into the
     * parent's m_Errors, which the parent checks after join.
     */
    public void run()
    {
        try
        {
            String ret = m_testToExecute.saturatedWipRdr();
            if(!ret.equals("pass"))
                m_parent.m_Errors.add("saturatedWipRdr_MultipleQueues.exec:"+m_testToExecute.m_QueueName+"::"+ret);
        }
        catch(Throwable t)
        {
            m_parent.m_Errors.add("saturatedWipRdr_MultipleQueues:"+m_testToExecute.m_QueueName+"::"+t.getMessage());
        }
    }
}
