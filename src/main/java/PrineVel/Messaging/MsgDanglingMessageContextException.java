package PrineVel.Messaging;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.MsgDrvException;

/**
 * <p>Title: MsgDanglingMessageContextException.java</p>
 *
 * <p>Description: MsgDanglingMessageContextException
 */

public class MsgDanglingMessageContextException extends MsgDrvException
{
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";


	/**
	 * This class represents the exception from the Messaging Driver Object.
	 */
	public MsgDanglingMessageContextException ( CxExceptionObject msg )
	{
		// Adds no state of its own. It only marks the dangling-context case as a separate
		// MsgDrvException type.
		super ( msg );
	}

}
