/*
 * Supplies server-wide monitoring figures as strings: uptime from the recorded boot time, event
 * and access-call counts summed over registered components, the configured connection limit, and a
 * group monitor of messaging-queue depths. The constructor registers the handler with the domain
 * state manager, so monitors it adds can be found by name through the inherited DomainMember
 * lookups. getMsgQueues builds the queue group on its first call and refreshes each queue's three
 * integer monitors on later calls, taking live figures from the MQ statistics handle. The success
 * counts are total sums minus failed sums.
 */
package Server;

import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.InvalidMonitorTypeException;
import PrineVel.Exceptions.MonitorException;
import PrineVel.Messaging.MQSeries.CxMQStatistics;
import PrineVel.PersistentServices.ConnectionCache;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.GroupMonitor;
import PrineVel.SystemManagement.IntMonitor;
import PrineVel.SystemManagement.Monitor;
import PrineVel.SystemManagement.SystemManagementUtil;

import PrideTia.ICxServerError;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;

public class ServerMonitorHandler extends DomainMember {

  private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
  private Engine engine;
  private CxMQStatistics mqStatistics;
  private ConnectionCache connCache;

  public ServerMonitorHandler(Engine theEngine) 
  {
    // Registers under the server's own name. Adding the handler to the domain state manager
    // straight after construction makes its monitors reachable by that name.
    super(InterchangeServerMain.getServerName(), "4.2.1.7", 0);
    CxContext.domainStateManager.addMember(this);

    engine = theEngine;
  }

  /**
   * Builds a ServerMessagingQueues group with one zero-valued child group per subscription queue.
   * If the statistics handle is unavailable, it logs and returns before connCache or the group is
   * set.
   */
  private void init()
  {
    try 
    {
      mqStatistics = CxMQStatistics.getStatisticsHandle();
    } 
    catch( MonitorException e )
    {
      CxContext.msgs.generateMsg(26016, 8, "MQ Statistics");
      return;
    }

    connCache = engine.getConnectionCache();

    GroupMonitor msgQueues = null;
    try {
      msgQueues = (GroupMonitor )addMonitor("ServerMessagingQueues", true, 0);
    } catch (InvalidMonitorTypeException imte)
    {
      CxContext.msgs.generateMsg(26016, 8, "ServerMessagingQueues");
    }
    int i = 0;
    Enumeration allQueueNames = mqStatistics.getAllSubscriptionQueueNames();
    while( allQueueNames.hasMoreElements() )
    {
      String theQueueName = (String )allQueueNames.nextElement();
      GroupMonitor theQueue = new GroupMonitor(theQueueName);
      msgQueues.value.put(theQueueName, theQueue);
      theQueue.value.put("ServerQueueMaximumDepth", new IntMonitor("ServerQueueMaximumDepth", 0));
      theQueue.value.put("ServerQueueCurrentDepth", new IntMonitor("ServerQueueCurrentDepth", 0));
      theQueue.value.put("ServerQueueNumberOfEvents", new IntMonitor("ServerQueueNumberOfEvents", 0));
      i++;
    }
  }

  public String getUpTime() throws ParseException
   {
    long diff = 0;
    try {
        // The pattern must match the stored ServerBootTime text exactly, including the double
        // spaces and the comma before the time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss  , z");
        Date bootDate = null;
        try {
            // If the ServerBootTime monitor is absent, getValue throws MonitorException, which is
            // caught below, so the method returns "0".
            bootDate = dateFormat.parse((String)getValue("ServerBootTime"));
            } catch (ParseException pe)
              { throw pe;
               }

        // The result is in milliseconds and is clamped at 0 if the clock is behind the boot time.
        // Example: booted at 10:00:00, called at 10:00:05, returns "5000".
        diff = Math.max(0,(new Long(System.currentTimeMillis())).longValue() - bootDate.getTime());
     } catch(NumberFormatException nfe)
       {
       } catch (MonitorException me)
	   { // Couldn't find ServerBootTime, return 0
        }
     return String.valueOf(diff);
   }

  public String getNumOfEventsProc() throws MonitorException
   {
     int totEvents = this.getSumMonValue("CollabNumOfEventsProc");
     return String.valueOf(totEvents);
   }

  public String getNumOfEventsFailed() throws MonitorException
   {
     int failEvents = this.getSumMonValue("CollabNumOfEventsFailed");
     return String.valueOf(failEvents);
   }

  public String getNumOfFailedAccessEvents() throws MonitorException
  {
     int failCalls = this.getSumMonValue("CollabNumOfFailedAccessEvents");  
     return String.valueOf(failCalls);
  }

  public String getNumOfAccessEvents() throws MonitorException
  {
     int totCalls = this.getSumMonValue("CollabNumOfAccessEvents");  
     return String.valueOf(totCalls);
  }

  public String getMaxNumOfConnections() throws ICxServerError
  {
    String retValue = null;
    try {
        // Read from configuration on every call with no caching; a CxConfigException is rethrown
        // as ICxServerError with code 0.
        retValue = CxContext.config.getAttrValue("DB_CONNECTIVITY", "MAX_CONNECTIONS");
    }
    catch(CxConfigException e)
    {
        throw new ICxServerError(e.getMessage(), 0);
    }
    return retValue;
   }

  public Monitor getMsgQueues() throws ICxServerError
  {
    GroupMonitor msgQueueMonitor = null;

    // This local variable shadows the field, so each call works with a freshly obtained statistics
    // handle.
    CxMQStatistics mqStatistics;
    try {
        mqStatistics = CxMQStatistics.getStatisticsHandle();
    } catch (MonitorException e) {
        throw new ICxServerError(e.getMessage(), 0);
    }

    // Returns null on the first call, when the group is created and registered under
    // ServerMessagingMonitor.
    msgQueueMonitor = (GroupMonitor ) getMonitor("ServerMessagingMonitor");

    // Create the server messaging monitor for the first time.
    if ( msgQueueMonitor == null ) {
      try {
        msgQueueMonitor = (GroupMonitor ) addMonitor("ServerMessagingMonitor", true, 0);
        } catch (InvalidMonitorTypeException imte) {
            CxContext.msgs.generateMsg(26016, 8, "getMessageQueues");
            throw new ICxServerError(imte.getMessage(), 0);
        }
      }

    connCache = engine.getConnectionCache();

    Enumeration allQueueNames = mqStatistics.getAllSubscriptionQueueNames();
    while( allQueueNames.hasMoreElements() )
    {
        String queueName = (String )allQueueNames.nextElement();
        // Each queue is looked up by its own name. When none is found, a new group is placed under
        // the messaging monitor and filled from the live statistics.
        GroupMonitor queueMonitor = (GroupMonitor )getMonitor(queueName);

        // If the monitor doesn't exist, create it.  Otherwise, update its values
        if ( queueMonitor == null ) {
            GroupMonitor newQueueMonitor = new GroupMonitor(queueName);
            msgQueueMonitor.value.put(queueName, newQueueMonitor);

            try{
                // If any statistic cannot be read while creating a queue monitor, the whole call
                // ends with ICxServerError.
                newQueueMonitor.value.put("ServerQueueMaximumDepth", new IntMonitor("ServerQueueMaximumDepth", mqStatistics.getMaxDepth(queueName)));
                newQueueMonitor.value.put("ServerQueueCurrentDepth", new IntMonitor("ServerQueueCurrentDepth", mqStatistics.getCurrDepth(queueName)));
                newQueueMonitor.value.put("ServerQueueNumberOfEvents", new IntMonitor("ServerQueueNumberOfEvents", mqStatistics.getNumOfEvents(queueName)));
                queueMonitor = newQueueMonitor;
        } catch( MonitorException me ) {
            CxContext.msgs.generateMsg(26016, 8, "getMessageQueues");
            throw new ICxServerError(me.getMessage(), 0);
         }
        }
        else {
            try {
               // Existing monitors are updated in place. If one queue's statistics fail, a message
               // is logged and the loop goes on to the next queue, unlike the creation path above.
               IntMonitor theElement = (IntMonitor)queueMonitor.value.get("ServerQueueMaximumDepth");
                theElement.value = mqStatistics.getMaxDepth(queueName);
               theElement = (IntMonitor)queueMonitor.value.get("ServerQueueCurrentDepth");
               theElement.value = mqStatistics.getCurrDepth(queueName);
               theElement = (IntMonitor)queueMonitor.value.get("ServerQueueNumberOfEvents");
               theElement.value = mqStatistics.getNumOfEvents(queueName);
            } catch( MonitorException e ) {
                CxContext.msgs.generateMsg(26017, 8, "getMessageQueues");
            }
        }
    }
    return msgQueueMonitor;
  }

  public String getNumSuccessEvents() throws MonitorException 
  {
    // The counts pass through their string form and back. Example: 120 processed and 7 failed
    // gives "113".
    long totEvents = (new Long(this.getNumOfEventsProc())).longValue();
    long failedEvents = (new Long(this.getNumOfEventsFailed())).longValue();
    long successEvents = totEvents - failedEvents;
    return String.valueOf(successEvents);
  }

  public String getNumSuccessCalls() throws MonitorException
  {
    long totCalls = (new Long(this.getNumOfAccessEvents())).longValue();
    long failedCalls = (new Long(this.getNumOfFailedAccessEvents())).longValue();
    long successCalls = totCalls - failedCalls;
    return String.valueOf(successCalls);
  }

  // Sums the named monitor value over all registered collaborations
  protected int getSumMonValue(String monitorName) throws MonitorException
  {
    // Walks the engine object registry, keeping only entries whose type matches component type 1,
    // and reads the named monitor from the domain member of the same name. Members that cannot be
    // found are skipped, and non-numeric values count as 0. Example: values "5", "abc" and one
    // missing member give 5. The total is an int, so very large counts can overflow.
    int sum = 0;
    String strValue = null;

    Iterator allElements = EngineGlobals.getEngine().getEngineObjRegistry().values().iterator();

    while(allElements.hasNext())
    {
        RegistryEntry theElement = (RegistryEntry)allElements.next();
        if (theElement.getObjType().equals(SystemManagementUtil.getComponentString(1)))
        {
            try {
   				DomainMember theMember = 
	                    CxContext.domainStateManager.
	                           getMember(theElement.getObjName(), 1);
                strValue = (String )theMember.getValue(monitorName);
               } catch( InterchangeExceptions e ) {
                 continue;
               }
            int value;
            try {
                    // Integer.parseInt(null) also throws NumberFormatException, so a null value
                    // counts as 0 as well.
                    value = Integer.parseInt(strValue);
            }
            catch( NumberFormatException nfe ) {
                value = 0;
               }
                sum += value;
             }
     }
    return sum;
  }

  public String getNumEventsPersist() throws MonitorException
  {
    // The persisted-event and persisted-call counters below are summed over the same registry
    // entries in the same way.
    int totEvents = this.getSumMonValue("totalEvents");
    return String.valueOf(totEvents);
  }

  public String getNumFailedEventsPersist() throws MonitorException
   {
     int failEvents = this.getSumMonValue("failedEvents");
     return String.valueOf(failEvents);
   }

  public String getNumSucceededEventsPersist() throws MonitorException
   {
     int successEvents = this.getSumMonValue("successfulEvents");
     return String.valueOf(successEvents);
   }

  public String getNumCallsPersist() throws MonitorException
   {
     int totCalls = this.getSumMonValue("totalCalls");
     return String.valueOf(totCalls);
   }

  public String getNumFailedCallsPersist() throws MonitorException
   {
     int failCalls = this.getSumMonValue("failedCalls");
     return String.valueOf(failCalls);
   }
  
  public String getNumSucceededCallsPersist() throws MonitorException
   {
     int successCalls = this.getSumMonValue("successfulCalls");
     return String.valueOf(successCalls);
   }

}
