/*
 * Parent of RelationshipRuntimeCachedDataException, RelationshipRuntimeDataTypeConversionException
 * and RelationshipRuntimeDuplicateIdentityEntryException, so catching it catches all three; both
 * constructors only forward their argument to RelationshipRuntimeException.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code> RelationshipRuntimeDataAccessException </code> class extends from a RelationshipRuntimeException
 * 
 */

public class RelationshipRuntimeDataAccessException extends RelationshipRuntimeException {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

	public RelationshipRuntimeDataAccessException(String msg) {
		super(msg);
	}

	public RelationshipRuntimeDataAccessException(CxExceptionObject msg) {
		super(msg);
	}
}
