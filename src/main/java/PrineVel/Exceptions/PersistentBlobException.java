/*
 * Interchange exception built from a CxExceptionObject that can also carry the
 * PersistentSessionException behind it, kept in a field and returned by its getter.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>PersistentBlobException</code> class 
 */

public class PersistentBlobException extends InterchangeExceptions{
	 private final static String copyright = "(C) Copyright Example Software 1997, 2003.";
	 
	 /**
	  * Stays null unless the two-argument constructor was used.
	  */
	 PersistentSessionException psExceptionObject;
	 
	 /** 
	  * Constructor
	  * @param msg a <code>CxExceptionObject</code> that has the exception details
	  */
	 public PersistentBlobException(CxExceptionObject msg){
	 	super(msg);
	 }
	 
	 public PersistentBlobException(CxExceptionObject cx , PersistentSessionException pse){
	 	// Runs the one-argument constructor first, so the parent has the message before the
	 	// session exception is attached.
	 	this(cx);
	 	psExceptionObject = pse;
	 }

	public PersistentSessionException getPersistentSessionExceptionObject(){
		return psExceptionObject;
	}
}
