package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>PersistentMonitorConnectorsException</code> class 
 */

public class PersistentMonitorConnectorsException extends InterchangeExceptions{
	 private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

	 /** 
	  * Constructor
	  * @param msg a <code>CxExceptionObject</code> that has the exception details
	  */
	 public PersistentMonitorConnectorsException(CxExceptionObject msg){
	 	// msg must not be null, because the base class calls getMsg on it.
	 	super(msg);
	 }
}
