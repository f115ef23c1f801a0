/*
 * Exception thrown by AgentSlaveController when a transport call fails, built from either the
 * failure's exception object or a plain message string.
 */
package JalvoDor;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

public class AgentSlaveControllerException extends InterchangeExceptions
{
	private final static String copyright = 
	"(C) Copyright Sample Vendor 1997, 2003.";
	
	public AgentSlaveControllerException(CxExceptionObject msg)
	{
		super(msg);
	}
	
	public AgentSlaveControllerException(String msg)
	{
		super(msg);
	}
}
