/*
 * An exception for slave pool failures, carrying either a formatted exception object or a plain
 * message string straight to the parent class.
 */
package JalvoDor;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

public class AgentSlavePoolException extends InterchangeExceptions{
    
    private static final String           copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	/**
	 * @param msg CxExceptionObject
	 */
	public AgentSlavePoolException (CxExceptionObject msg)  {

		super(msg);
	}

	/**
	 * @param msg String
	 */
	public AgentSlavePoolException (String msg) {

		super(msg);
	}
}
