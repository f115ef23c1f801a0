package PrineVel.workflow;

import PrineVel.CxContext;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * Worker threads that services a <code>WorkflowQueue</code>.
 * A <code>WorkflowThread</code> consumes WorkflowTasks from the queue and employs the 
 * WorkflowHandlerFactory to process them.
 *
 * @see         	WorkflowQueue
 * @see         	WorkflowHandlerFactory
 */

public class WorkflowThread extends Thread 
{
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

    private final WorkflowQueue m_queue;
    private final String m_owner;
    private final int m_seqNum;

	private final WorkflowHandlerFactory m_wfhFactory;

	private boolean m_shutdown;
	private long m_count;

    /**
     * Constructor.
     */ 
    public WorkflowThread(WorkflowQueue queue, String owner, int seqNum)
    {
        this.m_queue = queue;
        this.m_owner = owner;
        this.m_seqNum = seqNum;

		this.m_wfhFactory = WorkflowHandlerFactory.getInstance();        
    }

    /**
    * Get dequeued message count.
    */
	public long getMsgCount()
	{
		return this.m_count;		
	}

    /**
	 * @param graceful If true do not interrupt current task; otherwise interrupt
     */
	public void shutdown(boolean graceful)
	{
		this.m_shutdown = true;
		if(!graceful)
		{
			this.interrupt();
		}
	}

    /**
     * Blocking operation pulls next work item off queue and processes.
     */ 
    public void run()
    {			
        while(true)
        {
        	boolean interrupted = false;
            WorkflowHandler wfh = null;
            WorkflowTask item = null;
            try
            {
				// A null item is skipped, and the shutdown check below still runs.
				item = this.m_queue.dequeue();
				if(item != null)
				{
					// Counts every dequeued task, including ones whose handling later fails.
					this.m_count++;    

					wfh = this.m_wfhFactory.getWorkflowHandler(item);
					wfh.process(item);
				}                
			}
			catch(Exception e)
			{
				if(e instanceof InterchangeExceptions)
					CxContext.log.logMsg(((InterchangeExceptions)e).getExceptionObject());
				else
				{
                	// Interruption ends the loop even if tasks remain queued, and onError is not
                	// called for it.
                	if(e instanceof InterruptedException)
                		interrupted = true;

					CxContext.log.logMsg(e);
                }

				// onError needs a handler, so a failure inside getWorkflowHandler is only logged.
				if(!interrupted && wfh != null && item != null)
					wfh.onError(item, e);
			}
			finally
            {
            	if(wfh != null)
                {
                	// Runs whether processing succeeded or threw, so every obtained handler is
                	// released.
                	wfh.release();
					wfh = null;
                }
            }

            if(interrupted)
            	break;
            else
            if(this.m_shutdown && this.m_queue.isEmpty())
            	return;
        }        
    }

    /*
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return new StringBuffer().
            append(this.m_owner).
            append("[").
            append(this.m_seqNum).
            append("]").
            toString();
    }   
}
