/*
 * An exception for slave coordinator failures, built from either a formatted exception object or a
 * plain message string, each handed unchanged to the parent class.
 */
package JalvoDor;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

public class AgentSlaveCoordinatorException extends InterchangeExceptions {
    
   private static final String               copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	/**
	 * @param msg CxExceptionObject
	 */
	public AgentSlaveCoordinatorException (CxExceptionObject msg) {
		
		super(msg);	
	}
	
	/**
	 * @param msg String
	 */
	public AgentSlaveCoordinatorException (String msg) {
		
		super(msg);	
	}	
}
