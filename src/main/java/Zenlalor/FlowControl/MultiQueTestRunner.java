/*
 * Runs one child test's saturatedWipRdr on its own thread. A result other than "pass", or any
 * Throwable, is recorded in the owner's m_Errors, so the owner's concurrent multi-queue test sees
 * failures from every queue.
 */
package Zenlalor.FlowControl;

class MultiQueTestRunner extends Thread
{
	BlockedWIPQTest m_testToExecute;
	private final BlockedWIPQTest m_Owner;
	
	MultiQueTestRunner(BlockedWIPQTest owner,BlockedWIPQTest exec)
	{
		m_Owner=owner;
		m_testToExecute=exec;
	}
	
	public void run()
	{
		try
		{			
			String ret= m_testToExecute.saturatedWipRdr();
			if(!ret.equals("pass"))
				m_Owner.m_Errors.add("saturatedWipRdr_MultipleQueues."+"exec:"+m_testToExecute.m_QueueName+"::"+ret);
		}
		catch(Throwable t)
		{
			m_Owner.m_Errors.add("saturatedWipRdr_MultipleQueues:"+m_testToExecute.m_QueueName+"::"+t.getMessage());
		}
	}
}
