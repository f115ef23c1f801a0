package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/**
 * <code>NoNeedToCleanUpXrefOnConsumeFailException</code> class 
 * Extends <code>RunTimeEntityException</code> 
 * used for Map Service exceptions 
 */

public class NoNeedToCleanUpXrefOnConsumeFailException extends RunTimeEntityException {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * Constructor
 * 
 * @param msg a <code>CxExceptionObject</code> that has the exception details
 */

	public NoNeedToCleanUpXrefOnConsumeFailException(CxExceptionObject msg) {
		// Shares the "MapException" label with the other map service exceptions; this class has
		// only a details-object constructor.
		super("MapException", msg);
	}
}
