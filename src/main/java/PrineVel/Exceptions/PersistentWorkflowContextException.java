package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>PersistentWorkflowContextException</code> class 
 */

public class PersistentWorkflowContextException extends TempPersistentEntityException{
	 private final static String copyright = "(C) Copyright Example Software 1997, 2003.";
	 
	 /** 
	  * Constructor
	  * @param msg a <code>String</code> that has the exception details
	  */
	 public PersistentWorkflowContextException(String msg){
	 	super(msg);
	 }
	 
	 public PersistentWorkflowContextException(CxExceptionObject e){
	 	// Defers to TempPersistentEntityException, and this class adds no state of its own.
	 	super(e);
	}
}
