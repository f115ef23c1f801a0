/*
 * Publishes a CollaborationManager's runtime figures as strings for monitoring, reading named
 * monitors through the inherited getMonitor and getValue. Event and call counters take persisted
 * totals, subtract each monitor's reset offset and, for events, the async response count; success
 * counts are totals minus failures. Queue figures come from the int stats array of the manager's
 * work-in-progress queue, and a missing queue or missing stats raises MonitorException.
 * getConcurrentEvents adds elapsed-time monitors in place to the live events group monitor on
 * every call.
 */
package Collaboration;

import PrineVel.Exceptions.MonitorException;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.GroupMonitor;
import PrineVel.SystemManagement.IntMonitor;
import PrineVel.SystemManagement.LongMonitor;
import PrineVel.SystemManagement.Monitor;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.SystemManagement.StringMonitor;
import PrineVel.ThreadingServices.ThreadPool;

import FlowControl.FCSErrList;
import FlowControl.FCSException;
import FlowControl.FCSResource;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

/**
* This class wraps an instance of a CollaborationManager in a monitor
* interface to simplify data retrieval and management.
*/
public class CollaborationMonitorHandler extends DomainMember implements MonitorConstants {
	private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";
	
	/**
	 * Source of the name, version, collaboration state, in-doubt flag and work-in-progress queue
	 * read by the getters below.
	 */
	private CollaborationManager collabMgr;
	private ThreadPool threadPool;
	private long idleTime = 0;

	public CollaborationMonitorHandler(CollaborationManager collabMgr) {
		// collabMgr must be non-null, since its name and version are read before any field is set.
		super(collabMgr.getName(), collabMgr.getVersion().toString(), 1); 
		this.collabMgr = collabMgr;
		this.threadPool = collabMgr.getThreadPool();
	}

	public String getUpTime() throws MonitorException, ParseException {

		// Returns milliseconds since boot as decimal text, clamped at 0 so a stored start later
		// than now gives "0"; e.g. boot 10:00:00 and now 10:00:05 give "5000".
		try {
			StringMonitor startTimeMonitor = (StringMonitor) this.getMonitor("CollabStartTime");
			// The stored start time must match this pattern exactly, including the double spaces
			// and the comma before the zone, or a ParseException reaches the caller.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss  , z");
			Date bootDate = null;
			// Attempt to parse the Boot time from the monitors value...
			try {
				bootDate = dateFormat.parse(startTimeMonitor.value);
			} catch (ParseException pe) {
				throw pe;
			}

			// Return that remainder...
			return String.valueOf(Math.max(0L, System.currentTimeMillis() - bootDate.getTime()));
		} catch (NumberFormatException nfe) {
			throw nfe;
		}
	}

	

/*
* Get the current time in milliseconds; 
*/
	public String getCurrentTime() {
		Date now = new Date();
		long nowMilliSecs = now.getTime();
		return String.valueOf(nowMilliSecs);
	}

	public String getRunningMode() {
		int collabState = collabMgr.getCollaborationState();
		String runningMode = null;
		// In-doubt is checked first and overrides both other modes; otherwise a state with bit
		// value 8 set (e.g. 9) is Normal and one without it (e.g. 7) is Recovery.
		if (collabMgr.isInDoubt()) {
			return "InDoubt";
		}
		if ((collabState & 8) == 0) {
			return "Recovery";
		} else {
			return "Normal";
		}
	}
	
	private String getMaxNumOfConcurrentEvents() {
		return String.valueOf(CollaborationManager.getMaxNumThreadsUpperLimit());
	}
	
	public Monitor getConcurrentEvents() {
		
		GroupMonitor theEventMonitor = null;
		IntMonitor startTimeMonitor = null;
		
		// Null only when no events group monitor exists; otherwise the same group is returned
		// after its children are updated in place.
		GroupMonitor concurrentEventsMonitor = (GroupMonitor) this.getMonitor("CollabEventsMonitor");
		if ( concurrentEventsMonitor == null ) return null;
		
		// Each event gets CollabEventElapsedTime as now minus its CollabEventStartTime, and each
		// outstanding request gets CollabRequestElapsedTime the same way, overwriting earlier
		// entries; e.g. start 1000 and now 4500 store 3500.
		try {  
			Enumeration eventKeys = concurrentEventsMonitor.value.keys();
			while ( eventKeys.hasMoreElements() ) {
				Monitor keyMonitor = (GroupMonitor)eventKeys.nextElement();
				if (concurrentEventsMonitor.value.containsKey(keyMonitor) ) {
					theEventMonitor = (GroupMonitor)concurrentEventsMonitor.value.get(keyMonitor);
				}
				// now we got the event's info monitor
				if (theEventMonitor.value.containsKey("CollabEventStartTime")) {
					startTimeMonitor = (IntMonitor)theEventMonitor.value.get("CollabEventStartTime"); 
				}
				// create monitor elapsedTime and add it to theEventMonitor;
				theEventMonitor.value.put("CollabEventElapsedTime", new LongMonitor("CollabEventElapsedTime", (System.currentTimeMillis() - startTimeMonitor.value)));
				// now iterate the outstanding requests group monitor
				GroupMonitor requestsMonitor = (GroupMonitor)theEventMonitor.value.get("CollabEventOutstandingRequests");
				Enumeration requestKeys = requestsMonitor.value.keys();
				while (requestKeys.hasMoreElements() ) {
					GroupMonitor theRequestMonitor = (GroupMonitor)requestsMonitor.value.get(requestKeys.nextElement());
					startTimeMonitor = (IntMonitor)theRequestMonitor.value.get("CollabRequestStartTime");
					theRequestMonitor.value.put("CollabRequestElapsedTime",new LongMonitor("CollabRequestElapsedTime", (System.currentTimeMillis() - startTimeMonitor.value)));
				}
			}
			return concurrentEventsMonitor;
		}
		catch (Exception e) {
		}
		// Any exception ends the walk silently, so entries visited before it keep fresh elapsed
		// times and later ones keep earlier or no values.
		return concurrentEventsMonitor;
	}

	public String getNumFailedEvents() throws MonitorException {

		// Counts from the last reset by subtracting the CollabNumOfEventsFailed offset; e.g. "120"
		// with offset 20 yields "100". Non-numeric text throws NumberFormatException.
		Long failEventsPersistMon = new Long((String)getValue("failedEvents"));
		long resetOffset = getMonitor("CollabNumOfEventsFailed").getResetOffset();
		long failEventsMon = failEventsPersistMon.longValue() - resetOffset;
		return String.valueOf(failEventsMon);

	}

	public String getNumEvents() throws MonitorException {

		Long eventsPersistMon = new Long((String)getValue("totalEvents"));
		Integer numOfAsyncResponsesLong = new Integer((String) getValue("totalAsyncResponses"));
		int numOfAsyncResponses = numOfAsyncResponsesLong.intValue();   
		long resetOffset = getMonitor("CollabNumOfEventsProc").getResetOffset();
		// Async responses are removed from the event count; e.g. totalEvents 500, offset 100 and
		// 50 async responses yield "350".
		long totEventsMon = eventsPersistMon.longValue() - resetOffset  - numOfAsyncResponses;
		return String.valueOf(totEventsMon);

	}

	public String getNumSuccessEvents() throws MonitorException {
		
		// Uses the current values of the processed and failed monitors, then subtracts async
		// responses; e.g. 350, 20 and 50 give "280".
		Long totEventsMon = new Long((String)getValue("CollabNumOfEventsProc"));
		Long failEventsMon = new Long((String)getValue("CollabNumOfEventsFailed"));
		Integer numOfAsyncResponsesLong = new Integer((String) getValue("totalAsyncResponses"));
		int numOfAsyncResponses = numOfAsyncResponsesLong.intValue(); 
		long successEventsMon  = totEventsMon.longValue() - failEventsMon.longValue() - numOfAsyncResponses ;

		return String.valueOf(successEventsMon);

	}

	public String getNumFailedCalls() throws MonitorException {

		Long failCallsPersistMon = new Long((String)getValue("failedCalls"));
		// Persisted failed-call total minus the CollabNumOfFailedAccessEvents reset offset.
		long resetOffset = getMonitor("CollabNumOfFailedAccessEvents").getResetOffset();
		long failCallsMon = failCallsPersistMon.longValue() - resetOffset;
		return String.valueOf(failCallsMon);

	}

	public String getNumCalls() throws MonitorException {

		Long callsPersistMon = new Long((String)getValue("totalCalls"));
		// Persisted call total minus the CollabNumOfAccessEvents reset offset; e.g. 300 with
		// offset 210 gives "90".
		long resetOffset = getMonitor("CollabNumOfAccessEvents").getResetOffset();
		long totCallsMon = callsPersistMon.longValue() - resetOffset;
		return String.valueOf(totCallsMon);

	}


	public String getNumSuccessCalls() throws MonitorException {
		
		// No offset is applied here; e.g. 90 access events and 5 failed give "85".
		Long totCallsMon = new Long((String)getValue("CollabNumOfAccessEvents"));
		Long failCallsMon = new Long((String)getValue("CollabNumOfFailedAccessEvents"));
		long successCallsMon  = totCallsMon.longValue() - failCallsMon.longValue();

		return String.valueOf(successCallsMon);

	}

	/**
	* Like getNumSuccessEvents, but computed from the persisted totals.
	*/		
	public String getNumSucceededEventsPersist() throws MonitorException {
		
		// Reset offsets play no part, so the result spans all persisted history.
		Long totEventsMon = new Long((String)getValue("totalEvents"));
		Long failEventsMon = new Long((String)getValue("failedEvents"));
		Integer numOfAsyncResponsesLong = new Integer((String) getValue("totalAsyncResponses"));
		int numOfAsyncResponses = numOfAsyncResponsesLong.intValue();   
		long successEventsMon  = totEventsMon.longValue() - failEventsMon.longValue() - numOfAsyncResponses ;

		return String.valueOf(successEventsMon);

	}

	/**
	* Like getNumSuccessCalls, but computed from the persisted totals.
	*/		
	public String getNumSucceededCallsPersist() throws MonitorException {
		
		Long totCallsMon = new Long((String)getValue("totalCalls"));
		Long failCallsMon = new Long((String)getValue("failedCalls"));
		long successCallsMon  = totCallsMon.longValue() - failCallsMon.longValue();
		return String.valueOf(successCallsMon);

	}

	public String getEventsInBuf() throws MonitorException {
		// Reads index 0 of the stats array; stats() must return an int[], or the cast throws
		// ClassCastException.
		FCSResource res = collabMgr.getWipQ();
		if ( res != null ) {
			try {
				int[] stats = (int[])res.stats();
				if (stats != null ) {
					return new Integer(stats[0]).toString();
				}
			}
			catch (FCSException fcex ){
				// Only the FCSException message is carried into the MonitorException.
				throw new MonitorException(fcex.getMessage());
			}
		}
		// Reached when the queue or its stats is null; the warning argument names which one,
		// "NullResource" or "NullStats".
		throw new MonitorException(FCSErrList.GetEx.getWarn(46020,
		new String[] { (res == null ? "NullResource" :
		"NullStats") } ));
	}
	
	public String getMaxEventsInBuf() throws MonitorException {
		FCSResource res = collabMgr.getWipQ();
		if ( res != null ) {
			try {
				int[] stats = (int[])res.stats();
				if (stats != null ) {
					// Same lookup as getEventsInBuf but returns index 1.
					return new Integer(stats[1]).toString();
				}
			}
			catch (FCSException fcex ){
				throw new MonitorException(fcex.getMessage());
			}
		}
		throw new MonitorException(FCSErrList.GetEx.getWarn(46020,
		new String[] { (res == null ? "NullResource" :
		"NullStats") } ));

	}
	
	public String getIsBlocked() throws MonitorException {
		FCSResource res = collabMgr.getWipQ();
		if ( res != null ) {
			try {
				int[] stats = (int[])res.stats();
				if (stats != null ) {
					// Only a stats[4] of exactly 1 gives "true"; any other value gives "false".
					Boolean val = ((stats[4] == 1)? new Boolean(true) : new Boolean(false));
					return val.toString();
				}
			}
			catch (FCSException fcex ){
				throw new MonitorException(fcex.getMessage());
			}
		}
		throw new MonitorException(FCSErrList.GetEx.getWarn(46020,
		new String[] { (res == null ? "NullResource" :
		"NullStats") } ));

	}
	
	public String getEventsInRepos() throws MonitorException {
		FCSResource res = collabMgr.getWipQ();
		if ( res != null ) {
			try {
				int[] stats = (int[])res.stats();
				if (stats != null ) {
					// Same lookup as getEventsInBuf but returns index 2.
					return new Integer(stats[2]).toString();
				}
			}
			catch (FCSException fcex ){
				throw new MonitorException(fcex.getMessage());
			}
		}
		throw new MonitorException(FCSErrList.GetEx.getWarn(46020,
		new String[] { (res == null ? "NullResource" :
		"NullStats") } ));

	}
	
	public String getIsSaturated() throws MonitorException {
		FCSResource res = collabMgr.getWipQ();
		if ( res != null ) {
			try {
				int[] stats = (int[])res.stats();
				if (stats != null ) {
					// As in getIsBlocked, only exactly 1 at index 5 gives "true".
					Boolean val = ((stats[5] == 1)? new Boolean(true) : new Boolean(false));
					return val.toString();
				}
			}
			catch (FCSException fcex ){
				throw new MonitorException(fcex.getMessage());
			}
		}
		throw new MonitorException(FCSErrList.GetEx.getWarn(46020,
		new String[] { (res == null ? "NullResource" :
		"NullStats") } ));

	}
	
}
