/*
 * Builds one row of collaboration statistics from a domain member and queues it for the
 * CxPersistentMonitorCollabs table. run passes the row to PersistTask.enqueueStatistics.
 * getCollabPersistInfo reads five monitors through DomainMember.getValue and casts each result to
 * String. It reduces the total event count by the async response count. Lookup failures are
 * reported through PersistentMonitorHandler.handleException, and the row is still built.
 */
package PrineVel.SystemManagement;

import PrineVel.CxVector;
import PrineVel.Exceptions.IndirectGetMethodException;
import PrineVel.Exceptions.InvalidMonitorTypeException;
import PrineVel.Exceptions.MethodNotImplementedException;
import PrineVel.Exceptions.MonitorNotFoundException;

import java.sql.Timestamp;

/**
 * This class is used to queue the statistics for Collaborations
 * to the statistics queue.
 * @see PersistTask
 */

class CollabPersistTask extends PersistTask
{
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

    /**
     * Table name sent with every row this task queues.
     */
    String lTableName = "CxPersistentMonitorCollabs";

    public void run()
	{
	   CxVector lColumnsValues = getCollabPersistInfo(domainMember);
	   PersistTask.enqueueStatistics(lTableName,lColumnsValues);
	}

	/**
 	 * Retrieves the Collab Persist Info from the specified domain member.
 	 * @param pDomainMember - the domain member to retrieve from.
 	 * @return CxVector the collaboration's stats.
 	 */
	static CxVector getCollabPersistInfo (DomainMember pDomainMember)
	{
		CxVector lColumnsValues = new CxVector(8);

		String lFailedCalls = null;
		String lTotalCalls = null;
		String lFailedEvents = null;
		String lTotalEvents = null;
		String lCurrentEvents = null;
        // Set before each getValue call so the catch blocks can name the monitor whose read
        // failed.
        String monitorName = null;
		String lTotalAsyncResponses = null;

		try
	   {
			monitorName = "failedCalls";
		    lFailedCalls = (String)pDomainMember.getValue("failedCalls");
		    monitorName = "totalCalls";
		    lTotalCalls = (String)pDomainMember.getValue("totalCalls");
		    monitorName = "failedEvents";
		    lFailedEvents = (String)pDomainMember.getValue("failedEvents");
		    monitorName = "totalAsyncResponses";
		    lTotalAsyncResponses = (String)pDomainMember.getValue("totalAsyncResponses");
		    monitorName = "totalEvents";
		    lTotalEvents = (String)pDomainMember.getValue("totalEvents");

            // async responses are not counted as events
            int totalEvents = new Integer(lTotalEvents).intValue() -
                            new Integer(lTotalAsyncResponses).intValue();

            // Async responses are subtracted here, so totalEvents "50" and totalAsyncResponses "8"
            // store "42".
            lTotalEvents = String.valueOf(totalEvents);

            // If any earlier read throws, this read and all later ones are skipped, and those
            // values stay null.
            monitorName = "currentEvents";
		    lCurrentEvents = (String)pDomainMember.getValue("currentEvents");
	   }
	   catch (IndirectGetMethodException e)
       {
           PersistentMonitorHandler.handleException(26012, monitorName, null);
       }
	   catch (MethodNotImplementedException e)
       {
           // This message is reported without a monitor name, unlike the other three cases.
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

	   // The column order is timestamp, name and version, then the five statistics, which fills
	   // the vector's capacity of eight.
	   lColumnsValues.addElement(new Timestamp(System.currentTimeMillis()));
	   lColumnsValues.addElement(pDomainMember.getName());
	   lColumnsValues.addElement(pDomainMember.getVersion());

	   // Values that were never read are added as null, so the row always holds eight elements.
	   lColumnsValues.addElement(lFailedCalls);
	   lColumnsValues.addElement(lTotalCalls);
	   lColumnsValues.addElement(lFailedEvents);
	   lColumnsValues.addElement(lTotalEvents);
	   lColumnsValues.addElement(lCurrentEvents);

	   return lColumnsValues;
	}
}
