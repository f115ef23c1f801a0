/*
 * Signals that benchmark connector setup failed; the connector's init catches it, logs its message
 * and returns -1.
 */
package PrineVel.BenchConnector;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 *BenchMarkConnector was unable to initialize.
 */

public class  BenchMarkConnectorInitFailedException extends InterchangeExceptions 
{   

	//--------------------------------------------
	//	Constructor
	//--------------------------------------------
	public BenchMarkConnectorInitFailedException() {
	}

	/**
	 * Carries the failure text, such as a wrapped exception's message.
	 */
	public BenchMarkConnectorInitFailedException(String msg){
		super(msg);
	}

	public BenchMarkConnectorInitFailedException(CxExceptionObject cx){
                super(cx);
	}
}
