/*
 * Interchange exception that can be built from plain text, which the parent wraps in a new
 * CxExceptionObject, or from an existing CxExceptionObject.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code> FlowExecContextException </code> class 
 * is an interchange exception
 */

public class FlowExecContextException extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";
	
public FlowExecContextException(String msg) {
		super(msg);
	}

public FlowExecContextException(CxExceptionObject msg) {
	super(msg);
}

}
