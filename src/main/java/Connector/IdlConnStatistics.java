/*
 * Remote view of connector-wide statistics. Each IDL getter returns one field of the held
 * ConnStatistics, read at call time, with times as long values and counts as int values.
 */
package Connector;

import PrideTia.IConnStatisticsPOA;

public class IdlConnStatistics extends IConnStatisticsPOA
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * The getters read this object's fields directly, so if its fields change after construction,
     * later remote reads show the new values.
     */
    private ConnStatistics theStats;

    ////////////////////////////
    // Constructors
    ////////////////////////////

    public IdlConnStatistics(ConnStatistics theStats_)
    {
        theStats = theStats_;
    }

    ///////////////////////
    // IDL interface methods
    ///////////////////////

    public long startTime()
    {
        return theStats.startTime;
    }

    public long lastPingTime()
    {
        return theStats.lastPingTime;
    }

    public long lastPingRespTime()
    {
        return theStats.lastPingRespTime;
    }


    public int totalSubDevFromConnector()
    {
        return theStats.totalSubDevFromConnector;
    }

    public int totalSubDevToCollabs()
    {
        return theStats.totalSubDevToCollabs;
    }

    public int totalMapExecutions()
    {
        return theStats.totalMapExecutions;
    }

    public int totalMapFailures()
    {
        return theStats.totalMapFailures;
    }

    public int totalDeliveryFailures()
    {
        return theStats.totalDeliveryFailures;
    }

    public int totalConsumes()
    {
        return theStats.totalConsumes;
    }

    public int currentConsumesPending()
    {
        return theStats.currentConsumesPending;
    }

    ///////////////////////
    // Get/set accessors
    ///////////////////////

    public ConnStatistics getTheStats()
    {
        return theStats;
    }

    /**
     * Replacing the object redirects every getter to the new statistics.
     */
    public void setTheStats(ConnStatistics theStats_)
    {
        theStats = theStats_;
    }
}
