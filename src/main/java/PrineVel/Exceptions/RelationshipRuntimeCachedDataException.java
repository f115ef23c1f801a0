/*
 * Subclass of RelationshipRuntimeDataAccessException that adds nothing; both constructors hand
 * their argument, text or a CxExceptionObject, up the chain unchanged.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code> RelationshipRuntimeCachedDataException </code> class extends from a RelationshipRuntimeDataAccessException
 * 
 */

public class RelationshipRuntimeCachedDataException extends RelationshipRuntimeDataAccessException {
	 private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

	 public RelationshipRuntimeCachedDataException(String msg) {
		super(msg);
	}

	 public RelationshipRuntimeCachedDataException(CxExceptionObject msg) {
		super(msg);
	}
}
