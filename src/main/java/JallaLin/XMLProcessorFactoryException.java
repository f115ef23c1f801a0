package JallaLin;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/**
 * Thrown by XMLProcessorFactory.initialize when a handler class cannot be loaded, created or
 * initialized. It carries only the message of the cause.
 */
public class XMLProcessorFactoryException extends RunTimeEntityException 
{
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
    // =========================================================================
    // XMLProcessorFactoryException
    //
    // Constructors
    // =========================================================================

    /**
     * Constructs the exception with a message.
     * @param msg
     */

    public XMLProcessorFactoryException(String msg)
    {
        super(msg);
    }


    /**
     * Initialize the Exception with an exception Object.
     *
     * @param ex is an exception object.
     */

    public XMLProcessorFactoryException(CxExceptionObject ex)
    {
        super(ex);
    }

   
}
