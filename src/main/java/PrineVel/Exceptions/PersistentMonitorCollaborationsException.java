package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>PersistentMonitorCollaborationsException</code> class 
 */

public class PersistentMonitorCollaborationsException extends InterchangeExceptions {
	 private final static String copyright = "(C) Copyright Example Software 1997, 2003.";
	 
	 /** 
	  * Constructor
	  * @param msg a <code>CxExceptionObject</code> that has the exception details
	  */
	 public PersistentMonitorCollaborationsException(CxExceptionObject msg){
	 	// msg must not be null, because its text is read during construction.
	 	super(msg);
	 }
}
