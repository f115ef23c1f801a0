/*
 * Subclass of RelationshipRuntimeDataAccessException that also records an integer instance id;
 * both constructors pass the message up first and then store the id through setInstanceId.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code> RelationshipRuntimeDuplicateIdentityEntryException </code> class extends from a RelationshipRuntimeDataAccessException
 * 
 */

public class RelationshipRuntimeDuplicateIdentityEntryException extends RelationshipRuntimeDataAccessException {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";
	
	/**
	 * Any int is accepted with no range check, and since the field is not final, setInstanceId can
	 * replace the id after construction.
	 */
	int instanceId ;
	
	public RelationshipRuntimeDuplicateIdentityEntryException(String msg, int id) {
		super(msg);
		setInstanceId(id) ;
	}

	public RelationshipRuntimeDuplicateIdentityEntryException(CxExceptionObject msg, int id) {
		super(msg);
		setInstanceId(id) ;
	}

	public void setInstanceId(int id)
	{
		instanceId = id ;
	}

	public int getInstanceId()
	{
		return instanceId ;
	}
}
