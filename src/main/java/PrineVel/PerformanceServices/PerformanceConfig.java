/*
 * Declares the "Performance" configuration subsection and its ThreadPoolLingeringTime property
 * key, and takes part in start-up upgrades through Configurable. upgradeConfig does nothing, so
 * every version change keeps the existing performance settings.
 */
package PrineVel.PerformanceServices;

import PrineVel.Configurable;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxUpgradeFailureException;

/** This class implements the Configurable interface which enables
* upgradeConfig to be called when Interchange starts up.
*/
public class PerformanceConfig implements Configurable
{
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";
    
    public static final String SUBSECTION =
        "Performance";

    public static final String PROP_THREADPOOL_LINGERING_TIME =
        "ThreadPoolLingeringTime";

    /** 
     * Called during Interchange start up to upgrade the configuration
     * from an older version.
     */
    public void
    upgradeConfig(CxVersion fromVersion, CxVersion toVersion)
        throws CxUpgradeFailureException
    {
        //No upgrade needed at this time
    }
}
