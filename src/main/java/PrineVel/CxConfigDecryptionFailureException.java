package PrineVel;

/**
 * Signals that an exception has occured while decrypting configuration data.
 */

public class CxConfigDecryptionFailureException extends CxConfigException
{	

	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Constructor taking a CxExceptionObject.
     * @param msg CxExceptionObject used in exception processing.
     */
    public CxConfigDecryptionFailureException (CxExceptionObject msg)
    {
        // As a CxConfigException, a decryption failure is caught by every CxConfigException
        // handler, which falls back to other sources or skips the attribute.
        super (msg);
    }

    // Constructor
    public CxConfigDecryptionFailureException ()
    {
        super();
    }
}//end of CxConfigDecryptionFailureException
