/*
 * Exception that carries a flow control message object, such as one built by FCSErrList.GetEx.
 */
package FlowControl;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

public class FCSException extends InterchangeExceptions
{

	private final static String copyright = "(C) Copyright Example Corporation 1997, 2003.";

	public FCSException(CxExceptionObject exmsg)
	{    
        super(exmsg);
	}

}
