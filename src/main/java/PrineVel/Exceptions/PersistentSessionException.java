package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;
import PrineVel.PersistentServices.DBSpecificDeadlockChecker;

import java.sql.SQLException;

/**
 * <code>PersistentSessionException</code> class 
 */

public class PersistentSessionException extends InterchangeExceptions {
	 private final static String copyright = "(C) Copyright Example Software 1997, 2003.";
	 
	 /**
	  * The SQL codes are zero and null unless the object is built from an SQLException or the
	  * codes are set through setSQLExceptionCodes.
	  */
	 int SQLErrorCode ; /** SQLException error code **/
	 String SQLState ;  /** SQLException SQL state **/
	 String errorMessage ;
	 
	 /** 
	  * Constructor
	  * @param msg a <code>CxExceptionObject</code> that has the exception details
	  */
	 public PersistentSessionException(CxExceptionObject msg){
	 	super(msg);
	 }
	 
	 /** 
	  * Constructor
	  * @param msg a <code>String</code> that has the exception details
	  */
	 public PersistentSessionException(String msg){
	 	super(msg);
	}
	 /** 
	  * Constructor
	  * @param sqlEx a <code>SQLException</code> that has the exception details
	  */
	 public  PersistentSessionException(SQLException sqlEx){
	 	// The driver's message becomes the text, and the codes are copied afterwards because super
	 	// must run first. A null sqlEx throws a NullPointerException here.
	 	super(sqlEx.getMessage());
	 	SQLErrorCode = sqlEx.getErrorCode();
		SQLState = sqlEx.getSQLState();
		
	 }
	 /** 
	  * IsThisADeadlockException tells if the exception can be considered a deadlock
	  * @return boolean the answer
	  */
	 public boolean isThisADeadlockException()
	 {
		// Deadlock detection is handed to a database-specific checker that is built around this
		// exception.
		DBSpecificDeadlockChecker deadlockChecker = new DBSpecificDeadlockChecker(this) ;
		return deadlockChecker.isThisADBDeadlock() ;
	 }
	 
	/**
	 * getSQLErrorCode method 
	 * @return int SQLErrorCode
	 */ 
	public int getSQLErrorCode()
	{
		return SQLErrorCode;
	}
	
	/**
	 * getSQLState method 
	 * @return String SQLState
	 */ 
	public String getSQLState()
	{
		return SQLState;
	}
	
	public void setSQLExceptionCodes(SQLException se)
	{
		// A null argument is ignored, and the codes already held stay in place.
		if (se != null)
		{
			SQLErrorCode = se.getErrorCode();
			SQLState = se.getSQLState();
		}
	}

	/**
	 * toString method 
	 * @return String Description of the exception
	 */ 
	public String toString()
	{
		StringBuffer str1 = new StringBuffer();
		str1.append(" PersistentSessionException : \n");
		str1.append(" SQLErrorCode : "+SQLErrorCode+"\n");
		str1.append("SQLState : "+SQLState+"\n");
		// Calls getMessage rather than reading the field, so the text comes from the details
		// object when one is held.
		str1.append("Error message : "+getMessage()+"\n");		
		return str1.toString();	
	}
	
}
