/*
 * Subclass of RelationshipRuntimeDataAccessException that adds no state, so a handler catching
 * that parent also catches it; the text and CxExceptionObject constructors forward their argument
 * unchanged.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code> RelationshipRuntimeDataTypeConversionException </code>class extends from a RelationshipRuntimeDataAccessException
 * 
 */

public class RelationshipRuntimeDataTypeConversionException extends RelationshipRuntimeDataAccessException {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

	public RelationshipRuntimeDataTypeConversionException(String msg) {
		super(msg);
	}

	public RelationshipRuntimeDataTypeConversionException(CxExceptionObject msg) {
		super(msg);
	}
}
