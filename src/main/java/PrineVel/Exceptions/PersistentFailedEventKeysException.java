package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>PersistentFailedEventKeysException</code> class 
 */

public class PersistentFailedEventKeysException extends InterchangeExceptions{
	 private final static String copyright = "(C) Copyright Example Software 1997, 2003.";
	 
	 /** 
	  * Constructor
	  * @param msg a <code>CxExceptionObject</code> that has the exception details
	  */
	 public PersistentFailedEventKeysException(CxExceptionObject msg){
	 	// msg must not be null, because the base class reads its text at once.
	 	super(msg);
	 }
}
