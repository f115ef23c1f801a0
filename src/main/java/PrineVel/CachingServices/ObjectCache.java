package PrineVel.CachingServices;

import java.util.Hashtable;

/**
 * This is the object cache used as the base caching mechanism for the object caching
 * services.
 * 
 * No actual caching mechanism is implemented in this class.  It is left up the readers
 * to develop a caching algorithms or from the provided ones
 */
public class ObjectCache {
	/**
	 * In this base class, getAvail and getObject always return null, destroyCache does nothing,
	 * and objectHash is never set.
	 */
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
	
	Hashtable objectHash;

	public Object getAvail() {
		return null;
	}

	public Object getObject(String objName) {
		return null;
	}

	public void destroyCache() {
	}
}
