/*
 * PersistentSessionException subtype that adds no state, so a catch block can tell it from the
 * permanent subtype by type alone; each constructor forwards its argument unchanged.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

import java.sql.SQLException;

/**
 * <code>PersistentSessionTransientException</code> class 
 */

public class PersistentSessionTransientException extends PersistentSessionException {
	 private final static String copyright = "(C) Copyright Example Software 1997, 2003.";
	 
	 /** 
	  * Constructor
	  * @param msg a <code>CxExceptionObject</code> that has the exception details
	  */
	 public PersistentSessionTransientException(CxExceptionObject msg){
	 	super(msg);
	 	}

 /**
  * Text becomes the message; the SQL error code stays 0 and the SQL state null until
  * setSQLExceptionCodes is called with a non-null SQLException.
  */
 public PersistentSessionTransientException(String msg){
	 	super(msg);
	 }
	
	public  PersistentSessionTransientException(SQLException pse){
	 	super(pse);
	}

}
