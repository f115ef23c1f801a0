/*
 * Checked exception for performance-monitoring failures, carrying a message object built by
 * CxContext.msgs that callers convert into ICxAccessError or log.
 */
package PrineVel.PerformanceServices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * PerfMonitorException.java
 */
public class PerfMonitorException extends InterchangeExceptions
{
    
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    public PerfMonitorException(CxExceptionObject msg)
    {
        super(msg);
    }
}// PerfMonitorException
