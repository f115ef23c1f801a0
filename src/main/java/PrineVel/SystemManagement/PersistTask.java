package PrineVel.SystemManagement;

import PrineVel.CxVector;
import PrineVel.util.concurrent.LinkedQueue;

import java.util.Hashtable;
import java.util.TimerTask;

/**
 * <p/>
 * Base class from which other 'persistTask' objects are derived for scheduling purposes.
 * This is a special class for persistence as this is mainly enqueueing the Performance Information
 * and other objects by inheriting PersistTask's enqueueStatistics.
 */
class PersistTask extends TimerTask
{
	private static final String copyright =
		"(C) Copyright Example Vendor 1997, 2003.";

	DomainMember domainMember;

	DomainMember getDomainMember()
	{
		return domainMember;
	}

	void setDomainMember(DomainMember pDomainMember)
	{
		domainMember = pDomainMember;
	}

	/**
	 * Does nothing here; subclasses such as ServerPersistTask override it to collect a snapshot
	 * and enqueue it.
	 */
	public void run()
	{
	}

	/**
	 * Method enqueueStatistics
	 *
	 * @param pTableName    Takes in a String
	 * @param pColumnsValues  Takes in a CxVector
	 *          */
	static void enqueueStatistics(String pTableName, CxVector pColumnsValues)
	{
		//pColumnsValues is put as a Hashtable in the LinkedQueue.
		Hashtable tableValues = new Hashtable();

		// The queue entry is a one-entry Hashtable keyed by table name. The consumer in
		// PersistentMonitorHandler.callbackMethod routes each row by that key, so the name must
		// match one it checks.
		tableValues.put(pTableName, pColumnsValues);

		LinkedQueue perQueue = PersistentMonitorHandler.getLinkedQueue();

		try
		{
			// A missing queue is reported through handleException and not thrown, so the outcome
			// depends on the configured ACTION_ON_ERROR.
			if (perQueue != null)
			{
				perQueue.put(tableValues);
			}
			else
			{
				PersistentMonitorHandler.handleException(26023, null, null);
			}
		}
		catch (InterruptedException e)
		{
			// An interrupted put drops this snapshot. It is only traced, never retried.
			if (PersistentMonitorHandler.isTraceEnabled(0))
			{
				PersistentMonitorHandler.trace(
					"Persistent Monitoring:PersistTask:in interrupted of enqueueStatistics- unexpected error!");
			}
		}
	}
}
