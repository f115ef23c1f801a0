/*
 * Domain member that holds the PerfMonitors group; each session creates one, names it through the
 * constructor and registers it with the domain state manager.
 */
package PrineVel.PerformanceServices;

import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.MonitorConstants;

public class PerfMonitorHandler extends DomainMember
                 implements MonitorConstants 
{
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    public PerfMonitorHandler(String Name) 
    {
        super(Name, "4.0.0", 14);
    }
    
   
} // PerfMonitorHandler
