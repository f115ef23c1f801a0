package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/**
 *
 * <code>MapNotFoundException</code>  class
 * 
 * Extends <code>RunTimeEntityException</code>
 * used for Map Service exceptions 
 * 
 */

public class MapNotFoundException extends RunTimeEntityException {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * Constructor
 * 
 * @param msg a <code>String</code> that has the exception details
 */
	public MapNotFoundException(String msg) {
		super(msg);
	}

/**
 * Constructor
 * 
 * @param msg a <code>CxExceptionObject</code> that has the exception details
 */
	public MapNotFoundException(CxExceptionObject msg) {
		// Uses the same "MapException" label as the other map service exceptions that are built
		// from a details object.
		super("MapException", msg);
	}
}
