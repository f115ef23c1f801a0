/*
 * PersistentSessionException subtype that adds no fields, so only its type tells it apart from the
 * transient subtype; each constructor passes its argument straight to the parent.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

import java.sql.SQLException;

/**
 * <code>PersistentSessionPermanentException</code> class 
 */

public class PersistentSessionPermanentException extends PersistentSessionException {
	 private final static String copyright = "(C) Copyright Example Software 1997, 2003.";
	 
	 /** 
	  * Constructor
	  * @param msg a <code>CxExceptionObject</code> that has the exception details
	  */
	 public PersistentSessionPermanentException(CxExceptionObject msg){
	 	super(msg);
	 	}
	 		 public PersistentSessionPermanentException(String msg){
	 	super(msg);
	 }

	/**
	 * The parent takes the SQLException's message as text and records its error code and SQL
	 * state, so getSQLErrorCode and getSQLState return them.
	 */
	public  PersistentSessionPermanentException(SQLException pse){
	 	super(pse);
	}
	
}
