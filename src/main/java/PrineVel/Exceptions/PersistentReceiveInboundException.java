package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>PersistentReceiveInboundException</code> class 
 */

public class PersistentReceiveInboundException extends TempPersistentEntityException{
	 private final static String copyright = "(C) Copyright Example Software 1997, 2003.";
	 
	 /** 
	  * Constructor
	  * @param msg a <code>String</code> that has the exception details
	  */
	 public PersistentReceiveInboundException(String msg){
	 	// Both constructors defer to TempPersistentEntityException, and this class adds no state
	 	// of its own.
	 	super(msg);
	 }
	 
	 public PersistentReceiveInboundException(CxExceptionObject e){
	 	super(e);
	}
}
