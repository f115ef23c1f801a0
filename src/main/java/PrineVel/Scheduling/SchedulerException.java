package PrineVel.Scheduling;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * Exceptions related to the schedule subsystem.
 */
public class SchedulerException extends InterchangeExceptions {
    private static final String copyright = "(C) Copyright Example Software 1997, 2003.";
    /**
     * Constructs a new SchedulerException.
     * 
     * @param exceptionDetail -
     *            the detailed exception object, which fully describes the error.
     * @exception none
     */
    public SchedulerException(CxExceptionObject exceptionDetail) {
        // Keeps the detail object, so the message from generateMsg or from a wrapped repository
        // exception reaches the caller unchanged.
        super(exceptionDetail);
    }
}
