package PrineVel.Exceptions;

/**
 * <code>InvalidComponentWorkloadSpecsException</code> 
 * this class is for Interchange specific exceptions
 * it is an extension of the java exception class
 * it holds a CxExceptionObject object
 */
public class InvalidComponentWorkloadSpecsException extends InterchangeExceptions {

	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

	 /**
     * Constructor 
     */
    public InvalidComponentWorkloadSpecsException() {
    }

    /**
     * Constructor 
     */
    public InvalidComponentWorkloadSpecsException(String msg) {
    	// This form wraps the text in a details object, but the no-argument form leaves both the
    	// text and the object null.
    	super(msg);
    }

 }
