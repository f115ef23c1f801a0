package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>PersistentWorkflowDependencyException</code> class 
 */

public class PersistentWorkflowDependencyException extends TempPersistentEntityException{
	 private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

	 /** 
	  * Constructor
	  * @param msg a <code>String</code> that has the exception details
	  */
	 public PersistentWorkflowDependencyException(String msg){
	 	super(msg);
	 }
	 
	 public PersistentWorkflowDependencyException(CxExceptionObject e){
	 	// Like the String form, this defers to TempPersistentEntityException, and the class adds
	 	// no fields.
	 	super(e);
	}
}
