/*
 * Exposes a connector's runtime statistics as string values for monitoring, built on the
 * DomainMember base. Counters come from persisted values less a reset offset, or are summed across
 * nested group monitors. Queue figures are read from the int array that the controller's instance
 * queue returns from stats(). Every method except the constructor needs the controller passed in
 * to be a BusObjManager or to have its monitors registered under the names used here.
 */
package Connector;

import PrineVel.CxContext;
import PrineVel.Exceptions.MonitorException;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.GroupMonitor;
import PrineVel.SystemManagement.IntMonitor;
import PrineVel.SystemManagement.Monitor;
import PrineVel.SystemManagement.StringMonitor;

import FlowControl.FCSErrList;
import FlowControl.FCSException;
import FlowControl.FCSResource;

import PrideTia.ICwServerException;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

public class ConnectorMonitorHandler extends DomainMember
{
    private static final String copyright =
    "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Set once in the constructor; the queue and agent methods cast it to BusObjManager, so
     * another Controller subtype fails there.
     */
    Controller busObjMngr = null;

    public ConnectorMonitorHandler(Controller theBusObjMngr)
    {
        super(theBusObjMngr.getName(), theBusObjMngr.getVersion(), 2);
        busObjMngr = theBusObjMngr;
    }

    public String getUpTime() throws NumberFormatException, ParseException
    {
        try
        {
            StringMonitor startTimeMonitor = (StringMonitor)getMonitor("ConnStartTime");

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss  , z");
            Date bootDate = null;
            try
            {
              // The stored start time must match the pattern exactly, including both double
              // spaces, or ParseException propagates to the caller.
              bootDate = dateFormat.parse(startTimeMonitor.value);
            }
            catch (ParseException pe)
            {
                throw pe;
            }
            // Elapsed milliseconds since start, clamped at zero: a start of 1000 ms with a current
            // time of 5000 gives "4000", while a start time in the future gives "0".
            return String.valueOf(Math.max(0, (System.currentTimeMillis() - bootDate.getTime())));
        }
        catch (NumberFormatException nfe)
        {
            throw nfe;
        }
    }

    public Monitor getParallelAgentMonitors() throws ICwServerException {
	Monitor parallelAgentMonitor = null;
	try{
	    // A failed cast, read or deserialization inside this block is logged under this method's
	    // name and rethrown as ICwServerException carrying the original message.
	    byte[] serializedAgentMonitors = ((BusObjManager)busObjMngr).getSerializedAgentMonitors();
	    ByteArrayInputStream bis = new ByteArrayInputStream(serializedAgentMonitors);
	    ObjectInputStream ois = new ObjectInputStream(bis);
	    parallelAgentMonitor = (Monitor)ois.readObject();
	    ois.close();
	    bis.close();
	}catch(Exception e){
	    CxContext.msgs.generateMsg( 26016, 8,
				    "getParallelAgentMonitors");
	    throw new ICwServerException(e.getMessage(),0,0,0   );
	}
	return parallelAgentMonitor;
    }


    /**
     * The persisted total must be a decimal string, or the Long constructor throws
     * NumberFormatException; a persisted 120 with a reset offset of 20 reports "100".
     */
    public String getNumTotBusObjSent() throws MonitorException
    {
	//Get the Statistic Value
	Long totBusObjSentPersist = new Long((String)getValue("totalBusObjSent"));
	//Get the 'resetOffset' Value
	long resetOffset = getMonitor("TotalBusObjSentStat").getResetOffset();
	//Calculate the Monitor Value
	long totBusObjSentMon = totBusObjSentPersist.longValue()- resetOffset;
	return String.valueOf(totBusObjSentMon);
    }

    /**
     * Same calculation as the sent counter, using the received statistic and its own reset offset.
     */
    public String getNumTotBusObjRcv() throws MonitorException
    {
	//Get the Statistic Value
	Long totBusObjRcvPersist = new Long((String)getValue("totalBusObjRcvd"));
	//Get the 'resetOffset' Value
	long resetOffset = getMonitor("TotalBusObjRcvdStat").getResetOffset();
	//Calculate the Monitor Value
	long totBusObjRcvMon = totBusObjRcvPersist.longValue()- resetOffset;
	return String.valueOf(totBusObjRcvMon);
    }

    /**
     * Sums the ConnEventsNum entry of every inner group: inner counts of 3 and 4 give "7", and an
     * empty outer group gives "0".
     */
    public String getNumTotBusObjSentPersist() throws MonitorException
    {
	int busObjSent = 0;
	String busObjSentStr = null;
	GroupMonitor gMon = (GroupMonitor)getValue("ConnEventsRetrieved");
	Enumeration elementKeys = gMon.value.keys();
	String key=null, keyIn=null;
	Enumeration elementKeysIn = null;
	Object elementMonitor = null, elementMonitorIn = null;
	GroupMonitor gMonIn=null;
	IntMonitor eventNumMon = null;
	while (elementKeys.hasMoreElements())
	{
	    key =(String)elementKeys.nextElement();
	    // Every entry of the outer group is cast to GroupMonitor, so any other monitor type here
	    // throws ClassCastException.
	    gMonIn = (GroupMonitor)gMon.value.get(key);
	    elementKeysIn = gMonIn.value.keys();
	    while (elementKeysIn.hasMoreElements())
	    {
		keyIn =(String)elementKeysIn.nextElement();
		// Keys within one group are distinct, so each inner group adds at most once; groups
		// without the key add nothing.
		if (keyIn.equals("ConnEventsNum"))
		{
		    eventNumMon = (IntMonitor)gMonIn.value.get("ConnEventsNum");
		    // The running total is an int, so very large counts can wrap.
		    busObjSent = busObjSent + eventNumMon.value;
		}
	    }
	}
	busObjSentStr = new Integer(busObjSent).toString();
	return busObjSentStr;
    }

    /**
     * Mirrors the sent-side sum over ConnRequestsProc, adding each inner group's ConnRequestsNum.
     */
    public String getNumTotBusObjRcvPersist() throws MonitorException
    {
	int busObjRcv = 0;
	String busObjRcvStr = null;
	GroupMonitor gMon = (GroupMonitor)getValue("ConnRequestsProc");
	Enumeration elementKeys = gMon.value.keys();
	String key=null, keyIn=null;
	Enumeration elementKeysIn = null;
	Object elementMonitor = null, elementMonitorIn = null;
	GroupMonitor gMonIn=null;
	IntMonitor reqNumMon = null;
	while (elementKeys.hasMoreElements())
	{
	    key =(String)elementKeys.nextElement();
	    gMonIn = (GroupMonitor)gMon.value.get(key);
	    elementKeysIn = gMonIn.value.keys();
	    while (elementKeysIn.hasMoreElements())
	    {
		keyIn =(String)elementKeysIn.nextElement();
		if (keyIn.equals("ConnRequestsNum"))
		{
		    reqNumMon = (IntMonitor)gMonIn.value.get("ConnRequestsNum");
		    busObjRcv = busObjRcv + reqNumMon.value;
		}
	    }
	}
	busObjRcvStr = new Integer(busObjRcv).toString();
	return busObjRcvStr;
    }

    public String getEventsInBuf() throws MonitorException
    {
	FCSResource res = ((BusObjManager)busObjMngr).getInstanceQueue();
	if (res != null)
	{
	    try
	    {
		// Slot 0 of the stats array is reported here; the other queue methods read slots 1, 2 and
		// 4 of the same array.
		int[] stats = (int[])res.stats();
		if (stats != null)
		{
		    return new Integer(stats[0]).toString();
		}
	    }
	    catch (FCSException fcex)
	    {
		throw new MonitorException(fcex.getMessage());
	    }
	}
	// Reached when the queue or its stats are null; the warning argument says which of the two was
	// missing.
	throw new MonitorException(FCSErrList.GetEx.getWarn(46020, new String[] {res == null ? "NullResource" : "NullStats" }));
    }

    public String getMaxEventsInBuf() throws MonitorException
    {
	FCSResource res = ((BusObjManager)busObjMngr).getInstanceQueue();
	if (res != null)
	{
	    try
	    {
		int[] stats = (int[])res.stats();
		if (stats != null)
		{
		    // Same checks as getEventsInBuf, but reports slot 1.
		    return new Integer(stats[1]).toString();
		}
	    }
	    catch (FCSException fcex)
	    {
		throw new MonitorException(fcex.getMessage());
	    }
	}
	throw new MonitorException(FCSErrList.GetEx.getWarn(46020, new String[] {res == null ? "NullResource" : "NullStats" }));
    }

    public String getIsBlocked() throws MonitorException
    {
	FCSResource res = ((BusObjManager)busObjMngr).getInstanceQueue();
	if (res != null)
	{
	    try
	    {
		int[] stats = (int[])res.stats();
		if (stats != null)
		{
		    Boolean val;
		    // Only a value of exactly 1 means blocked; 0, 2 or any other value reports "false".
		    if (stats[4] == 1)
    		    {
		        val = new Boolean(true);
		    }
		    else
		    {
			val = new Boolean(false);
		    }
		    return val.toString();
		}
	    }
	    catch (FCSException fcex)
	    {
		throw new MonitorException(fcex.getMessage());
	    }
	}
	throw new MonitorException(FCSErrList.GetEx.getWarn(46020, new String[] {res == null ? "NullResource" : "NullStats" }));
    }

    public String getEventsInRepos() throws MonitorException
    {
	FCSResource res = ((BusObjManager)busObjMngr).getInstanceQueue();
	if (res != null)
	{
	    try
	    {
		int[] stats = (int[])res.stats();
		if (stats != null)
		{
		    // Same checks as getEventsInBuf, but reports slot 2.
		    return new Integer(stats[2]).toString();
		}
	    }
	    catch (FCSException fcex)
	    {
		throw new MonitorException(fcex.getMessage());
	    }
	}
	throw new MonitorException(FCSErrList.GetEx.getWarn(46020, new String[] {res == null ? "NullResource" : "NullStats" }));
    }

}
