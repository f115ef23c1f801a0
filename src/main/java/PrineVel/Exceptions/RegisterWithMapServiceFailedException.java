package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/**
 *
 * <code>RegisterWithMapServiceFailedException</code> class 
 * Extends <code>RunTimeEntityException</code>
 *  used for Map Service exceptions 
 */

public class RegisterWithMapServiceFailedException extends RunTimeEntityException {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * Constructor
 * 
 * @param msg a <code>String</code> that has the exception details
 */

	public RegisterWithMapServiceFailedException(String msg) {
		super(msg);
	}
	
/**
 * Constructor
 * 
 * @param msg a <code>CxExceptionObject</code> that has the exception details
 */

	public RegisterWithMapServiceFailedException(CxExceptionObject msg) {
		// The details-object form adds the "MapException" label shared by the map service
		// exceptions, and the String form passes no label.
		super("MapException", msg);
	}
	

}
