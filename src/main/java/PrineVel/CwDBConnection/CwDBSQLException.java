package PrineVel.CwDBConnection;

import PrineVel.CxExceptionObject;

/**
 * Exception for system level errors from the DVT database 
 * connection subsystem. Derives from a general 
 * CwDBConnectionException. 	
 */
public class CwDBSQLException extends CwDBConnectionException {

	/**
	 * Built from a plain message or from a CxExceptionObject; both forms are passed unchanged to
	 * CwDBConnectionException.
	 */
	public CwDBSQLException(String msg) { super(msg); }
	public CwDBSQLException(CxExceptionObject e) { super(e); }

	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
}
