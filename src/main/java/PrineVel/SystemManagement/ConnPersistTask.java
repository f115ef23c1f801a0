/*
 * Each run builds one row for the task's domain member and hands it, with the table name, to
 * PersistTask.enqueueStatistics. The row comes from the static getConnPersistInfo, which can be
 * called without a task instance. A failed monitor read is reported through
 * PersistentMonitorHandler, and the row is still queued.
 */
package PrineVel.SystemManagement;

import PrineVel.CxVector;
import PrineVel.Exceptions.IndirectGetMethodException;
import PrineVel.Exceptions.InvalidMonitorTypeException;
import PrineVel.Exceptions.MethodNotImplementedException;
import PrineVel.Exceptions.MonitorNotFoundException;

import java.sql.Timestamp;

/**
 * Persists the statistics of a connector: each period one row of the
 * CxPersistentMonitorConnectors table is queued.
 */
class ConnPersistTask extends PersistTask
{
	/**
	 * Name of the table the rows are queued for; it is a per-instance field rather than a
	 * constant.
	 */
	String lTableName = "CxPersistentMonitorConnectors";

	public void run()
	{
		CxVector lColumnsValues = getConnPersistInfo(domainMember);
		PersistTask.enqueueStatistics(lTableName, lColumnsValues);
	}

	/**
	 * Five columns in the order of the table's insert: timestamp, name, version, business
	 * objects sent, business objects received.
	 */
	static CxVector getConnPersistInfo(DomainMember pDomainMember)
	{
		CxVector lColumnsValues = new CxVector(5);
		String lTotalBusObjSent = null;
		String lTotalBusObjRcvd = null;
		String monitorName = null;

		// monitorName is set before each read, so the handler is told which monitor failed. A
		// failure on the first read skips the second: if totalBusObjSent throws
		// MonitorNotFoundException, 26017 is reported with "totalBusObjSent" and both counts stay
		// null.
		try
		{
			monitorName = "totalBusObjSent";
			lTotalBusObjSent = (String) pDomainMember.getValue("totalBusObjSent");
			monitorName = "totalBusObjRcvd";
			lTotalBusObjRcvd = (String) pDomainMember.getValue("totalBusObjRcvd");
		}
		catch (IndirectGetMethodException e)
		{
			PersistentMonitorHandler.handleException(26012, monitorName, null);
		}
		catch (MethodNotImplementedException e)
		{
			// This case reports no monitor name.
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

		// The row is built even after a failed read, with null counts. The timestamp is taken
		// after the reads, and the column order must match the table's insert.
		lColumnsValues.addElement(new Timestamp(System.currentTimeMillis()));
		lColumnsValues.addElement(pDomainMember.getName());
		lColumnsValues.addElement(pDomainMember.getVersion());
		lColumnsValues.addElement(lTotalBusObjSent);
		lColumnsValues.addElement(lTotalBusObjRcvd);

		return lColumnsValues;
	}
}
