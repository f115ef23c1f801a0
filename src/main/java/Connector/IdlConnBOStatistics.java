/*
 * Remote view of one business object's statistics. Name, version and subscriber count are read
 * from the held ConnBOStatistics fields on each call, so they follow that object's current field
 * values.
 */
package Connector;

import PrideTia.IConnBOStatisticsPOA;

public class IdlConnBOStatistics extends IConnBOStatisticsPOA
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    private ConnBOStatistics theConnBOStats;

    ////////////////////////////
    // Constructors
    ////////////////////////////

    public IdlConnBOStatistics(ConnBOStatistics theConnBOStats_)
    {
        theConnBOStats = theConnBOStats_;
    }

    ///////////////////////
    // IDL interface methods
    ///////////////////////

    public String name()
    {
        return theConnBOStats.name;
    }
    
    public String version()
    {
        return theConnBOStats.version;
    }
    
    public int totalSubscribers()
    {
        return theConnBOStats.totalSubscribers;
    }

    ///////////////////////
    // Get/set accessors
    ///////////////////////

    public ConnBOStatistics getTheConnBOStats()
    {
        return theConnBOStats;
    }

    /**
     * Swapping the held object changes what all three IDL getters return from then on.
     */
    public void setTheConnBOStats(ConnBOStatistics theConnBOStats_)
    {
        theConnBOStats = theConnBOStats_;
    }
}
