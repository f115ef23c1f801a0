/*
 * Exercises a server monitor manager by polling, setting, resetting and deleting monitor data,
 * then checking the answers against values read straight from the engine, a collaboration, the
 * connection cache or the persistence database. The constructor fills the shared fields: the
 * engine, the domain state manager, a monitor manager built on it, and the fixed connector and
 * collaboration. Each public test method uses those fields plus the static date window, and
 * reports a String instead of throwing. Caught errors are printed to standard output and returned
 * as FAIL followed by a message.
 */
package Zenlalor.monitors;

import Collaboration.CollaborationManager;

import Connector.BusObjManager;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.DomainStateException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.PersistentServices.ConnectionCache;
import PrineVel.PersistentServices.ConnectionCacheException;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.Scheduling.ScheduleEvent;
import PrineVel.SystemManagement.DomainStateManager;
import PrineVel.SystemManagement.IdlMonitorManager;

import PrideTia.DateDef;
import PrideTia.ICwServerException;
import PrideTia.MonitorValue;
import PrideTia.PersistentMonitorValues;
import PrideTia.PersistentMonitors;
import PrideTia.RequiredMonitorNames;
import PrideTia.StateChangeValues;

import Server.Engine;
import Server.InterchangeServerMain;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TestMonitors {

  public static final String copyrights1 = "Licensed Material - Property of Example Vendor. All Rights Reserved.";
  public static final String copyrights  = "Licensed Material - Property of Example Vendor. All Rights Reserved.";
  //----------------------------------------------------------------------------
  // Constants
  //----------------------------------------------------------------------------
  public static final String CONNECTOR_NAME = "Loopback1Connector";
  /**
   * Both names must match objects registered in the engine: the constructor looks them up by these
   * names, and the tests pass the same names to the monitor manager.
   */
  public static final String COLLABORATION_NAME = "PingPongCollaboration" ;
  //----------------------------------------------------------------------------
  // Data
  //----------------------------------------------------------------------------
  private BusObjManager connector = null;
  /**
   * Stays null if the constructor's lookup fails; testRunningMode calls methods on it without a
   * null check.
   */
  private CollaborationManager collab = null;
  private Engine          engine    = null;
  /**
   * Built from dsm in the constructor; every test reaches the monitors through this one instance.
   */
  private IdlMonitorManager mmgr = null;
  private DomainStateManager dsm = null;

  /**
   * Failure results are FAIL with the error text appended directly after it, such as
   * "FAILIpollMonitors() call failed ", so only SUCCESS comes back as the exact constant.
   */
  public static final String SUCCESS="SUCCESS";
  public static final String FAIL="FAIL";

	/**
	 * Static window shared by the state change log, the persistent statistics polls and the delete
	 * test, which expects no persisted rows inside this same range afterwards.
	 */
	static DateDef startDate = new DateDef(1980, 0, 1, 1, 1, 1, 1, "PST");
	static DateDef endDate = new DateDef(2003, 7, 16, 1, 1, 1, 1, "PST");

  //----------------------------------------------------------------------------
  // Constructor
  //
  // Look up the engine and the objects under test
  //----------------------------------------------------------------------------

  public TestMonitors ()
  {
    engine = EngineGlobals.getEngine ();
    dsm = CxContext.domainStateManager ;
    mmgr = new IdlMonitorManager(dsm) ;

      // The engine, dsm and mmgr lookups above sit outside this try, so an error there escapes the
      // constructor; only the two named-object lookups are caught.
      try
      {
        // If this lookup throws, the collaboration lookup is skipped too, so both fields stay
        // null.
        connector = engine.getConnector (CONNECTOR_NAME);
        collab = engine.getCollaboration (COLLABORATION_NAME);
      }
      // Just leave the members null
      catch (CxEngineObjectNotFound e)
      {
        // The failure is only printed; construction still completes, leaving later tests to run
        // against null members.
        String error = "Setup for serverside test failed -" + "Could not find an essential engine object :" +
						e.toString();
        System.out.println(error);
      }
      catch (Exception e)
      {
        String error = "Setup for serverside test failed :" + e.toString();
        System.out.println(error);
      }
  }

    /**
     * Polls the collaboration's CollabRunningMode monitor and compares it with a mode string the
     * test derives from the collaboration object itself.
     */
    public String testRunningMode() {

        String currentState=null;

        // The response array follows the request order, so runMode[0] is the answer for this
        // single name.
        RequiredMonitorNames collabMode[] = new RequiredMonitorNames[1];
        collabMode[0] = new RequiredMonitorNames("CollabRunningMode");

        MonitorValue runMode[]=null;

        try {
            // The code passes type 1 as a string together with the collaboration name; the other
            // collaboration calls in this class pair it with 1 as well.
            runMode = mmgr.IpollMonitors(COLLABORATION_NAME,String.valueOf(1),collabMode);
        } catch(ICwServerException icse) {
            String error = "IpollMonitors() call failed ";
            System.out.println(error);
            return FAIL + error;
        }

        int collabState = collab.getCollaborationState();
        // The in-doubt check comes first, so an in-doubt collaboration reports InDoubt whatever
        // its state bits are. Otherwise, for example, state 12 gives 12 & 8 = 8, which is Normal,
        // and state 4 gives 4 & 8 = 0, which is Recovery.
        if (collab.isInDoubt()) {
            currentState = "InDoubt";
        } else if ((collabState & 8) == 0) {
            // state bit 8 clear means the collaboration is recovering
            currentState = "Recovery";
        }  else currentState = "Normal";

        // The comparison ignores case, so a monitor value such as "NORMAL" still matches "Normal".
        if (currentState.equalsIgnoreCase(runMode[0].value)) return SUCCESS;
        else return FAIL;
    }


    public String testBootUpTime() {

        // The request order fixes the response order: index 0 holds the boot time text and index 1
        // the uptime number.
        RequiredMonitorNames serverTime[] = new RequiredMonitorNames[2];
        serverTime[0] = new RequiredMonitorNames("ServerBootTime");
        serverTime[1] = new RequiredMonitorNames("ServerUpTime");

        MonitorValue runMode[]=null;

        String engineName = null;

       engineName = InterchangeServerMain.getServerName() ;

        try {
            // The server is polled by the name the running server reports, with type 0.
            runMode = mmgr.IpollMonitors(engineName,String.valueOf(0),serverTime);
        } catch(ICwServerException icse) {
            String error = "IpollMonitors() call failed ";
            System.out.println(error);
            return FAIL + error;
        }

        // The pattern, including its doubled spaces and the comma before the zone, must match the
        // boot time text exactly, or parse throws and the test fails.
        SimpleDateFormat dateFormat =
           new SimpleDateFormat("yyyy.MM.dd  hh:mm:ss  , z");

        // parse the boot time string
        Date bootDate = null;
        try {
            bootDate = dateFormat.parse(runMode[0].value);
        } catch(ParseException pe) {
            String error = "Error parsing date value";
            System.out.println(error);
            return FAIL + error;
        }

        // current time
        Date now = new Date();

        // now get the uptime and compute the uptime using local system time
        long upTime = 0;
        try {
            // The uptime figure comes from the monitor's number minus the parsed boot instant in
            // milliseconds.
            upTime = Long.parseLong(runMode[1].value) - bootDate.getTime();
        } catch(NumberFormatException nfe) {
            String error = "Error parsing date value";
            System.out.println(error);
            return FAIL + error;
        }

        long localUpTime = now.getTime() - bootDate.getTime();
        // Relative gap between the locally measured and the monitor-derived uptime. For example, a
        // local value of 1,100,000 against 1,000,000 gives 100,000 / 1,000,000 = 0.1, which
        // passes, while 1,300,000 gives 0.3, which fails the 0.25 limit below.
        float diff = (float)(Math.abs(localUpTime - upTime))/upTime;

        if (diff > 0.25) return FAIL;
        return SUCCESS;
    }

  public String testDatabaseConnectionPools() {

    // The response follows this order: [0] is a nested tree of pool values, [1] the overall
    // maximum and [2] the overall high water mark.
    RequiredMonitorNames serverPools[] = new RequiredMonitorNames[3];
    serverPools[0] = new RequiredMonitorNames("ServerDatabaseConnectionPools");
    serverPools[1] = new RequiredMonitorNames("ServerMaxNumOfConnections");
    serverPools[2] = new RequiredMonitorNames("ServerHighWaterMark");

    String engineName = null;

       engineName = InterchangeServerMain.getServerName() ;

    MonitorValue dbConnPools[]=null;

    try {
      dbConnPools = mmgr.IpollMonitors(engineName,String.valueOf(0),serverPools);
    } catch(ICwServerException icse) {
      String error = "IpollMonitors() call failed ";
      System.out.println(error);
      return FAIL + error;
    }

    // now get the values from the connection cache
    ConnectionCache rdbmsCache = engine.getConnectionCache();

    int servPoolMax = 0;
    int servPoolHighWater = 0;
    try {
      // pool 0 is the server's own pool
      servPoolMax = rdbmsCache.getMaxConnsOnPool(0);
      servPoolHighWater = rdbmsCache.getHighWaterMarkOnPool(0);
    } catch(ConnectionCacheException cce) {
      String error = "Couldn't connect to connection cache";
      System.out.println(error);
      return FAIL + error;
    }

    // Cache-wide totals, compared against response entries 1 and 2.
    int servMax = rdbmsCache.getMaxConnections();
    int servHighWater = rdbmsCache.getHighWaterMark();

    // now get the values from the monitor manager and compare
    int mmgrPoolMax = 0;
    int mmgrPoolHighWater = 0;
    int mmgrMax = 0;
    int mmgrHighWater = 0;
    // Integer.parseInt throws the unchecked NumberFormatException on non-numeric text, and this
    // method does not catch it.
    mmgrMax = Integer.parseInt(dbConnPools[1].value);
    mmgrHighWater = Integer.parseInt(dbConnPools[2].value);

    // Only the child named EVENT_MANAGEMENT is searched, and its own children are matched by name.
    // If either name is absent, the matching value stays 0, so a cache reporting, say, 10 pool
    // connections makes the test fail.
    MonitorValue[] elements = dbConnPools[0].MonitorElements;
    int elementSize = elements.length;
    for (int i=0; i<elementSize; i++) {
      if (elements[i].name.equals("EVENT_MANAGEMENT")) {
        MonitorValue[] wipsPool = elements[i].MonitorElements;
        for (int j=0; j<wipsPool.length; j++)
        {
          if (wipsPool[j].name.equals("ServerPoolMaxNumOfConnections"))
            mmgrPoolMax = Integer.parseInt(wipsPool[j].value);
          if (wipsPool[j].name.equals("ServerPoolHighWaterMark"))
            mmgrPoolHighWater = Integer.parseInt(wipsPool[j].value);
        }
      }
    }

    // All four monitor values must equal their cache counterparts; a mismatch in any one returns
    // FAIL.
    if (mmgrPoolHighWater == servPoolHighWater &&
        mmgrHighWater == servHighWater &&
        mmgrMax == servMax &&
        mmgrPoolMax == servPoolMax)
      return SUCCESS;
    else return FAIL;

  }

  public String testSetPersistentSchedule() {

    boolean result = false ;

    //db get set snapshot schedule
    try {
      // Sets a value of 900 for the collaboration, then reads it back below; both the set call's
      // boolean and the read-back value decide the result.
      result = mmgr.IsetPersistenceSchedule(1 , COLLABORATION_NAME,null,900);
    } catch (ICwServerException icse) {
      String error = "IsetPersistenceSchedule() call failed ";
      System.out.println(error);
      return FAIL + error;
    }

    try {
      int lSnapshotFreq = mmgr.IgetPersistenceSchedule(1 , COLLABORATION_NAME,null);
      System.out.println("get snap freq:"+lSnapshotFreq);
      // Passes only when the value read back is exactly 900 and the earlier set reported true.
      if (lSnapshotFreq == 900 && result) return SUCCESS;
      else return FAIL;

    } catch (ICwServerException icse) {
      String error = "IgetPersistenceSchedule() call failed ";
      System.out.println(error);
      return FAIL + error;
    }
  }

  public String testSetStateMon() {

    boolean result = false ;
    String res="";

    //db enable state monitoring
    try {
      // Same set-then-read pattern as the schedule test, using the string StateMonitoringEnabled.
      result = mmgr.IsetStateMonitoring(1, COLLABORATION_NAME,null, "StateMonitoringEnabled");
    } catch (ICwServerException icse) {
      String error = "IsetStateMonitoring() call failed ";
      System.out.println(error);
      return FAIL + error;
    }
      try {
        res = mmgr.IgetStateMonitoring(1, COLLABORATION_NAME,null);
        // The comparison is case-sensitive, unlike the running-mode check.
        if (res.equals("StateMonitoringEnabled") && result) return SUCCESS;
        else return FAIL;

      } catch (ICwServerException icse) {
        String error = "IgetStateMonitoring() call failed ";
        System.out.println(error);
        return FAIL + error;
      }
    }


    public String testGetStateChangeLog() {

   	  StateChangeValues[] resultArr=null ;

      try {
        // Only the absence of an ICwServerException matters here; every returned entry is printed,
        // and the contents never change the result.
        resultArr = mmgr.IgetStateChangeLog(1, COLLABORATION_NAME,null,startDate, endDate);
        for (int i=0; i< resultArr.length; i++){
          System.out.println("activity i:"+i+","+resultArr[i].activity+","+resultArr[i].timeStamp);
        }
       return SUCCESS;

      } catch (ICwServerException icse) {
        String error = "IgetStateChangeLog() call failed ";
        System.out.println(error);
        return FAIL + error;
      }
    }


	/**
	 * Fetches the collaboration's persisted statistics for seven names over the shared window. Any
	 * successful call returns SUCCESS, since getPerMonVals only prints.
	 */
	public String testGetPersistMonCollab() {
	 	RequiredMonitorNames[] events = null;
		PersistentMonitors[] perMons = null;
		events = new RequiredMonitorNames[7];
		//for collab calls, events persist
		events[0] = new RequiredMonitorNames("totalEvents");
		events[1] = new RequiredMonitorNames("failedEvents");
		events[2] = new RequiredMonitorNames("successfulEvents");
		events[3] = new RequiredMonitorNames("totalCalls");
		events[4] = new RequiredMonitorNames("failedCalls");
		events[5] = new RequiredMonitorNames("successfulCalls");
		events[6] = new RequiredMonitorNames("currentEvents");
		try {

			// Type 1 with the collaboration name and a null third argument, matching the other
			// collaboration-level calls.
			perMons =
				mmgr.IpollPersistentStatistics(1, COLLABORATION_NAME, null, events, startDate, endDate);
			getPerMonVals(perMons);


		} catch (ICwServerException icse) {
			String error =
				"IpollPersistentStatistics() call failed for collab calls, events persist";
			System.out.println(error);
			return FAIL + error;
		}
		return SUCCESS;
	}

    /**
     * Polls the collaboration's live counters only when its status is 4. With any other status, it
     * returns SUCCESS without polling, and the polled values are never inspected.
     */
    public String testGetMonCollab() {
      RequiredMonitorNames[] events = null;
      MonitorValue[] eventsRes = null;
      events = new RequiredMonitorNames[7];

	events[0] = new RequiredMonitorNames("CollabNumOfEventsProc");
	events[1] = new RequiredMonitorNames("CollabNumOfEventsSuccedded");
	events[2] = new RequiredMonitorNames("CollabNumOfEventsFailed");
	events[3] = new RequiredMonitorNames("CollabNumOfAccessEvents");
	events[4] = new RequiredMonitorNames("CollabNumOfSucceddedAccessEvents");
	events[5] = new RequiredMonitorNames("CollabNumOfFailedAccessEvents");
        events[6] = new RequiredMonitorNames("CollabNumOfConcurrentEvents");
     try {
		// status 4: the collaboration is started
		if (dsm.getMember(COLLABORATION_NAME, 1).getStatus() == 4) {
	  		try {
				eventsRes = mmgr.IpollMonitors(COLLABORATION_NAME,String.valueOf(1),events);
	  		} catch (ICwServerException icse) {
            	String error = "IpollMonitors() call failed ";
    	    	System.out.println(error);
        		return FAIL + error;
      		}
        }
      }
      catch (DomainStateException e) {
        String error = e.getMessage();
        System.out.println(error);
        return FAIL + error;
      }

      return SUCCESS;
    }


	/**
	 * Connector counterpart of the collaboration persistent poll, using type 2 with the connector
	 * name.
	 */
	public String testGetPersistStatsConn() {
		RequiredMonitorNames[] events = null;
		PersistentMonitors[] perMons = null;
		try {
			events = new RequiredMonitorNames[2];
			events[0] = new RequiredMonitorNames("totalBusObjSent");
      events[1] = new RequiredMonitorNames("totalBusObjRcvd");
			perMons =
				mmgr.IpollPersistentStatistics(2, CONNECTOR_NAME, null, events,startDate,endDate);
			getPerMonVals(perMons);


		} catch (ICwServerException icse) {
			String error =
				"IpollPersistentStatistics() call failed for conn";
			System.out.println(error);
			return FAIL + error;
		}
		return SUCCESS;
	}

  public String testResetStatsCollab() {
 	// Starts true, so a collaboration whose status is not 4 skips the reset and still reports
 	// SUCCESS.
 	boolean result = true;
 	try {
		if (dsm.getMember(COLLABORATION_NAME, 1).getStatus() == 4) {
  			// Both a failed status lookup and a failed reset produce the same message, so the
  			// output does not show which step failed.
  			result = mmgr.IresetStatistics(1, COLLABORATION_NAME, null);
		}
 	}
 	catch (DomainStateException e) {
		String error =  "IresetStatistics() call failed for collab";
		System.out.println(error);
		return FAIL + error;
      	}
     	catch (ICwServerException icse) {
		String error =  "IresetStatistics() call failed for collab";
		System.out.println(error);
		return FAIL + error;
    	}
	if (result) return SUCCESS;
	return FAIL ;
  }

  /**
   * Server-level persistent poll for six names. Unlike the live server tests, it passes a fixed
   * server name rather than the one from getServerName.
   */
  public String testGetPersistMonServer() {
    RequiredMonitorNames events[] = null;
    PersistentMonitors perMons[] = null ;
    try {
       // for server events
      events = new RequiredMonitorNames[6];
      events[0] = new RequiredMonitorNames("totalEvents");
      events[1] = new RequiredMonitorNames("failedEvents");
      events[2] = new RequiredMonitorNames("successfulEvents");
      events[3] = new RequiredMonitorNames("totalCalls");
      events[4] = new RequiredMonitorNames("failedCalls");
      events[5] = new RequiredMonitorNames("successfulCalls");

	// polled by server name
       perMons = mmgr.IpollPersistentStatistics(0,"ICSExample",null,events,startDate,endDate);
       // Prints the persisted values; the result depends only on the call not throwing.
       getPerMonVals(perMons);
    } catch(ICwServerException icse) {
      String error = "IpollPersistentStatistics() call failed for conn";
      System.out.println(error);
      return FAIL + error;
    }
    return SUCCESS ;
  }
  /**
   * Polls six live server counters under the running server's own name with type 0; only an
   * exception can make it fail.
   */
  public String testGetMonServer() {

    RequiredMonitorNames events[] = null;
    MonitorValue eventsRes[] = null;
    String engineName = null;
     events = new RequiredMonitorNames[6];
      events[0] = new RequiredMonitorNames("ServerNumOfEventsProcessed");
      events[1] = new RequiredMonitorNames("ServerNumOfEventsSuccedded");
      events[2] = new RequiredMonitorNames("ServerNumOfEventsFailed");
      events[3] = new RequiredMonitorNames("ServerNumOfAccessEvents");
      events[4] = new RequiredMonitorNames("ServerNumOfSucceddedAccessEvents");
      events[5] = new RequiredMonitorNames("ServerNumOfFailedAccessEvents");
       eventsRes = null;
       try {
          engineName = InterchangeServerMain.getServerName() ;
    	 eventsRes = mmgr.IpollMonitors(engineName,String.valueOf(0),events);
       }
       catch (ICwServerException icse) {
         String error = "IpollMonitors() call failed for server";
         System.out.println(error);
         return FAIL + error;
       }
    return SUCCESS ;
  }

 public String testResetStatsConn() {

  	// Same default-true pattern as the collaboration reset: a connector whose status is not 4
  	// counts as SUCCESS.
  	boolean result = true;
	try {
    		if (dsm.getMember(CONNECTOR_NAME, 2).getStatus() == 4) {
      			try {
        			result = mmgr.IresetStatistics(2, CONNECTOR_NAME,null) ;
      			}
      			catch (ICwServerException icse) {
       				String error = "IresetStatistics() call failed for conn";
        			System.out.println(error);
        			return FAIL + error;
      			}
    		}
  	}
  	catch (DomainStateException e) {
    		String error = e.getMessage();
    		System.out.println(error);
    		return FAIL + error;
  	}
    	if (result) return SUCCESS;
  	return FAIL ;
 }

  /**
   * Polls two connector counters when the connector's status is 4; the returned values are not
   * kept, so only an exception changes the outcome.
   */
  public String testGetStatsConn() {

    RequiredMonitorNames events[] = null;
    MonitorValue eventsRes[] = null;
     //db view stats
    try {
	if (dsm.getMember(CONNECTOR_NAME, 2).getStatus() == 4){
        try {
          events = new RequiredMonitorNames[2];
          events[0] = new RequiredMonitorNames("TotalBusObjSentStat");
          events[1] = new RequiredMonitorNames("TotalBusObjRcvdStat");
          mmgr.IpollMonitors(CONNECTOR_NAME, String.valueOf(2),events);
        } catch (ICwServerException icse) {
          String error = "IpollMonitors() call failed for conn";
          System.out.println(error);
          return FAIL + error;
        }
	}
    } catch (DomainStateException e) {
      String error = e.getMessage();
      System.out.println(error);
      return FAIL + error;
    }
  return SUCCESS;
  }

	/**
	 * Deletes persisted statistics for the shared window, then counts the rows left in that window
	 * in each of the three statistics tables.
	 */
	public String testDeletePersistentStats() {
		boolean result = false ;
		try {		
			// The boolean from the delete call is one of the pass conditions checked at the end.
			result = mmgr.IdeleteStatisticsForDuration(startDate, endDate);
	    } catch(ICwServerException icse) {
	        String error = "IdeleteStatisticsForDuration() call failed ";
	        System.out.println(error);
	        return FAIL + error;
    	}
		
		//now see if statistics have been deleted for the duration
		try{				
			// Converts the DateDef bounds to Timestamps, whose string form is inserted into the
			// SQL between literals.
			Date startTime = ScheduleEvent.getDate(startDate);
			Date endTime = ScheduleEvent.getDate(endDate);
			Timestamp startTimeDB = new Timestamp(startTime.getTime());
			Timestamp endTimeDB = new Timestamp(endTime.getTime());	
			int cntCollab=0, cntServer=0, cntConn=0;
			System.out.println("dates:"+startTimeDB+","+endTimeDB);
		
			String selectCollabPersistStats =  "select count(*) from CxPersistentMonitorCollabs where statTimeStamp " +
			" between '" + startTimeDB + "' and '" + endTimeDB + "'" ; 
			String selectServerPersistStats =  "select count(*) from CxPersistentMonitorServer where statTimeStamp " +
				" between '" + startTimeDB + "' and '" + endTimeDB + "'" ; 
			String  selectConnPersistStats = "select count(*) from CxPersistentMonitorConnectors where statTimeStamp " +
			" between '" + startTimeDB + "' and '" + endTimeDB + "'" ; 			
		
			// A single session runs all three counts in turn; each executeImmediate is read
			// straight away, before the next query is issued.
			PersistentSession pSess = EngineGlobals.getEngine().getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS,EngineGlobals.PERSISTENT_SESSION_TYPE_NORMAL_CONNECTION);
			if(pSess!=null)System.out.println("pSess:"+pSess);
			else System.out.println("pSess:is null");
			pSess.executeImmediate(selectCollabPersistStats);
			System.out.println("selectCollabPersistStats:executed");
			if(pSess.hasMoreElements()) {
				System.out.println("has more elems collab");
				CxVector row = (CxVector)pSess.nextElement();
				// The count arrives as the first column of the single result row and is cast to
				// Integer; if no row comes back, the count stays 0.
				cntCollab = ((Integer)row.elementAt(0)).intValue();
				System.out.println("selectCollabPersistStats:"+cntCollab);
			}
			pSess.executeImmediate(selectServerPersistStats);
			System.out.println("selectServerPersistStats:executed");
			if(pSess.hasMoreElements()) {
				System.out.println("has more elems server");
				CxVector row = (CxVector)pSess.nextElement();
				cntServer= ((Integer)row.elementAt(0)).intValue();
				System.out.println("selectServerPersistStats:"+cntServer);
			}
			pSess.executeImmediate(selectConnPersistStats);
			System.out.println("selectConnPersistStats:executed");
			if(pSess.hasMoreElements()) {
				System.out.println("has more elems conn");
				CxVector row = (CxVector)pSess.nextElement();
				cntConn= ((Integer)row.elementAt(0)).intValue();	
				System.out.println("selectConnPersistStats:"+cntConn);
			}
			// Commits, then releases the session, before the counts are judged.
			pSess.commit();
			pSess.release();
			
			// Passes only if the delete reported true and all three tables hold no rows in the
			// window.
			if(result && cntCollab==0 && cntServer==0 && cntConn==0) {
				return SUCCESS;
			}else return FAIL;
		}catch(PersistentSessionException e) {
			String error = "IdeleteStatisticsForDuration() call failed :" + e.getMessage();
			System.out.println(error);
			return FAIL+error;
		} catch (InterchangeExceptions e) {
			String error = "IdeleteStatisticsForDuration() call failed :" + e.getMessage();
			System.out.println(error);
			return FAIL+error;
		}
	}
	
	

  /**
   * Walks every persistent monitor and its per-timestamp values, printing each name and value. It
   * returns nothing, so the callers' results never depend on the data.
   */
  private static void getPerMonVals(PersistentMonitors[] perMons) {
   for (int i =0; i< perMons.length; i++){
     System.out.println("per mon name:"+perMons[i].monitorName);
      PersistentMonitorValues[] perMonVal = perMons[i].monitorValuesForTimeStamp ;
     for (int j=0; j < perMonVal.length; j++){
 	   System.out.println("val:"+perMonVal[j].monitorValue);
     }
   }
 }
}
