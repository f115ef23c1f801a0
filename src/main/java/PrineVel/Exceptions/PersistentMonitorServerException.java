package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>PersistentMonitorServerException</code> class 
 */

public class PersistentMonitorServerException extends InterchangeExceptions{
	 private final static String copyright = "(C) Copyright Example Software 1997, 2003.";
	 
	 /** 
	  * Constructor
	  * @param msg a <code>CxExceptionObject</code> that has the exception details
	  */
	 public PersistentMonitorServerException(CxExceptionObject msg){
	 	// A null msg fails when the base class copies its text.
	 	super(msg);
	 }
}
