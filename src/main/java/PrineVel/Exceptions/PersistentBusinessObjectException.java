/*
 * Interchange exception built from a CxExceptionObject, optionally paired with the
 * PersistentSessionException that caused it, which exposes the SQL error code and SQL state.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>PersistentBusinessObjectException</code> class 
 */

public class PersistentBusinessObjectException extends InterchangeExceptions{
	 private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

	 /**
	  * Null unless the two-argument constructor ran; getPersistentSessionExceptionObject returns
	  * the stored reference as given.
	  */
	 PersistentSessionException psExceptionObject;
	 
	 /** 
	  * Constructor
	  * @param msg a <code>CxExceptionObject</code> that has the exception details
	  */
	 public PersistentBusinessObjectException(CxExceptionObject msg){
	 	super(msg);
	 }
	 
	 public PersistentBusinessObjectException(CxExceptionObject msg, PersistentSessionException pse){
	 	// Runs the one-argument constructor first, then attaches the session exception.
	 	this(msg);
	 	psExceptionObject = pse;
	 }
	 
	 public PersistentSessionException getPersistentSessionExceptionObject(){
	 	return psExceptionObject;
	 }
}
