package PrineVel.ResourceManagement;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * ResourceCacheException Signals an exception in the cache manager
 *
 */
public class ResourceCacheException extends InterchangeExceptions {
	private static final String copyright =
		"(C) Copyright Northwind Systems 1997, 2003.";


	/**
	* Create an ResourceCacheException exception object
	* using the provided message.
	* @param msg Message describing this exception.
	*/	
	public ResourceCacheException(CxExceptionObject msg) {
		// ResourceCache uses this form to rewrap pool errors, and the string form for other
		// failures.
		super(msg);
	}

	public ResourceCacheException(String msg) {
		super(msg);
	}
}
