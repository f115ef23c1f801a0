package PrineVel;

import PrineVel.Exceptions.InterchangeExceptions;

/**
 * Signals that a CxConfigException has occurred.
 */

public class CxConfigException extends InterchangeExceptions
{

    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
    
    /**
     * Constructor taking a CxExceptionObject.
     * @param msg CxExceptionObject used in exception processing.
     */
    public CxConfigException (CxExceptionObject msg)
    {
        // CwJVMConfig and CwEnvPropsConfig catch this from configuration lookups to try another
        // source, use a default, or skip the attribute.
        super (msg);
    }

    // Default Constructor
    public CxConfigException ()
    {
        super();
    }
}// end of CxConfigException
