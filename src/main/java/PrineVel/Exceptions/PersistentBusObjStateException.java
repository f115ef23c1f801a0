/*
 * Interchange exception that may wrap a PersistentSessionException; besides the CxExceptionObject
 * forms it accepts plain text, which the parent wraps in a new CxExceptionObject.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>PersistentBusObjStateException</code> class 
 */

public class PersistentBusObjStateException extends InterchangeExceptions{
	 private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

	 /**
	  * Null when built from text or from a CxExceptionObject alone; only the two-argument
	  * constructor sets it.
	  */
	 PersistentSessionException psExceptionObject;
	 
	 /** 
	  * Constructor
	  * @param msg a <code>CxExceptionObject</code> that has the exception details
	  */
	 public PersistentBusObjStateException(CxExceptionObject msg){
	 	super(msg);
	 }
	 
	 public PersistentBusObjStateException(CxExceptionObject msg, PersistentSessionException pse){
	 	// Delegates to the one-argument constructor so the message is handled in one place before
	 	// the session exception is stored.
	 	this(msg);
	 	psExceptionObject = pse;
	 }

	 public PersistentBusObjStateException(String msg){
	 	super(msg);
	 }
	 
	 public PersistentSessionException getPersistentSessionExceptionObject(){
	 	return psExceptionObject;
	 }
}
