package PrineVel.ThreadingServices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * This exception signals that the max queue depth was reached.
 *
 */
public class MaxQueueDepthException extends InterchangeExceptions
{
    private static final String copyright =
      "(C) Copyright Acme Software 1997, 2003.";

    /**
     * Thrown by ThreadPool.callFromOtherThread when the mailbox refuses an enqueue at its depth
     * limit.
     */
    public MaxQueueDepthException(CxExceptionObject message)
    {
	super(message);
    }
}
