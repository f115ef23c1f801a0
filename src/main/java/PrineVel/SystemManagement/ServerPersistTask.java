package PrineVel.SystemManagement;

import PrineVel.CxVector;
import PrineVel.Exceptions.IndirectGetMethodException;
import PrineVel.Exceptions.InvalidMonitorTypeException;
import PrineVel.Exceptions.MethodNotImplementedException;
import PrineVel.Exceptions.MonitorNotFoundException;

import java.sql.Timestamp;

/**
 * <code>ServerPersistTask</code> class, a type which holds persistence information about the
 * performance of a Server Component.
 */
class ServerPersistTask extends PersistTask
{
	private static final String copyright =
		"(C) Copyright Example Vendor 1997, 2003.";

	/**
	 * Also the queue key that callbackMethod matches to route rows to the server insert.
	 */
	String lTableName = "CxPersistentMonitorServer";

	/**
	 * The inherent run method in 'PersistTask' is overridden and a CxVector is populated
	 * with the Server information which is then enqueued for further processing towards
	 * 'insertion into Database' from linkedQueue.
	 *
	 * @see PrineVel.SystemManagement.PersistTask#run()
	 */
	public void run()
	{
		// Runs on the timer thread each period and only enqueues; the database write happens on
		// the handler's pool thread.
		CxVector lColumnsValues = ServerPersistTask.getServerPersistInfo(domainMember);
		enqueueStatistics(lTableName, lColumnsValues);
	}

	/**
	 * @param pDomainMember
	 * @return CxVector
	 */
	static CxVector getServerPersistInfo(DomainMember pDomainMember)
	{
		CxVector lColumnsValues = new CxVector(7);
		String lFailedCalls = null;
		String lTotalCalls = null;
		String lFailedEvents = null;
		String lTotalEvents = null;
		String monitorName = null;

		// monitorName tracks the monitor being read, so the error message names the one that
		// failed.
		try
		{
			monitorName = "failedCalls";
			lFailedCalls =
				(String) pDomainMember.getValue(
					"failedCalls");
			monitorName = "totalCalls";
			lTotalCalls =
				(String) pDomainMember.getValue(
					"totalCalls");
			monitorName = "failedEvents";
			lFailedEvents =
				(String) pDomainMember.getValue(
					"failedEvents");
			monitorName = "totalEvents";
			lTotalEvents =
				(String) pDomainMember.getValue(
					"totalEvents");
		}
		catch (IndirectGetMethodException e)
		{
			PersistentMonitorHandler.handleException(26012, monitorName, null);
		}
		catch (MethodNotImplementedException e)
		{
			PersistentMonitorHandler.handleException(26010, null, null);
		}
		catch (InvalidMonitorTypeException e)
		{
			PersistentMonitorHandler.handleException(26015, monitorName, null);
		}
		catch (MonitorNotFoundException e)
		{
			PersistentMonitorHandler.handleException(26017, monitorName, null);
		}

		// After a failed read the remaining values stay null and the row is still built. Column
		// order is timestamp, name, version, failed calls, total calls, failed events, total
		// events: seven values, matching the initial capacity.
		lColumnsValues.addElement(new Timestamp(System.currentTimeMillis()));
		lColumnsValues.addElement(pDomainMember.getName());
		lColumnsValues.addElement(pDomainMember.getVersion());
		lColumnsValues.addElement(lFailedCalls);
		lColumnsValues.addElement(lTotalCalls);
		lColumnsValues.addElement(lFailedEvents);
		lColumnsValues.addElement(lTotalEvents);
		return lColumnsValues;
	}
}
