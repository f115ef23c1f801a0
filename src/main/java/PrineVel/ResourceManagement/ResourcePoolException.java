package PrineVel.ResourceManagement;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * ResourcePoolException Signals an exception in a resource pool
 *
 */
public class ResourcePoolException extends InterchangeExceptions {
	private static final String copyright =
		"(C) Copyright Northwind Systems 1997, 2003.";


	/**
	* Create an ResourcePoolException exception object
	* using the provided message.
	* @param msg Message describing this exception.
	*/	
	public ResourcePoolException(CxExceptionObject msg) {
		// ResourceCache turns this into a ResourceCacheException, passing along the object from
		// getExceptionObject().
		super(msg);
	}

	public ResourcePoolException(String msg) {
		super(msg);
	}
}
