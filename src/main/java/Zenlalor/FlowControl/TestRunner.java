/*
 * Runs saturatedWipRdr of one child test on its own thread and adds any non-"pass" result or
 * thrown Throwable, tagged with the child's queue name, to the owner's m_Errors. The nested
 * NonBlockedWIPQ does the same for NonBlockedWIPQTest.
 */
package Zenlalor.FlowControl;

class TestRunner extends Thread
{
	private final BlockedIQTest m_Owner;
	BlockedIQTest m_testToExecute;
	TestRunner(BlockedIQTest owner, BlockedIQTest exec)
	{
		m_Owner = owner;
		m_testToExecute = exec;
	}

	public void run()
	{
		String ret;
		try
		{
			ret = m_testToExecute.saturatedWipRdr();
			// Failures are recorded rather than thrown so the owner sees them after join.
			if(ret.equals("pass") == false)
				m_Owner.m_Errors.add("saturatedWipRdr_MultipleQueues.exec:" 
					+ m_testToExecute.m_QueueName + "::" + ret);
		}
		catch(Throwable t)
		{
			m_Owner.m_Errors.add("saturatedWipRdr_MultipleQueues:" 
				+ m_testToExecute.m_QueueName + "::" + t.getMessage());
		}
	}

	/* Helper class to run NonBlockedWIPQTest methods on separate threads. */
	static class NonBlockedWIPQ extends Thread
	{
		NonBlockedWIPQTest m_testToExecute;
		private final NonBlockedWIPQTest m_parent;
    
		NonBlockedWIPQ(NonBlockedWIPQTest parent, NonBlockedWIPQTest exec)
		{
			m_parent = parent;
			m_testToExecute = exec;
		}
    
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
}
