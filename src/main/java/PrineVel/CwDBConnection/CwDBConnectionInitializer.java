package PrineVel.CwDBConnection;

import PrineVel.PersistentServices.AccessorRegistrationException;
import PrineVel.PersistentServices.ConnectionInitializer;
import PrineVel.PersistentServices.PersistentSession;

/**
 * The ConnectionInitializer for DB connections.
 */
public class  CwDBConnectionInitializer
	implements ConnectionInitializer {
	/**
	 * Registers no accessors.
	 * 
	 * @param ps the persistent session
	 * @throws AccessorRegistrationException
	 **/
	public void registerDBAccessors(PersistentSession ps)
		throws AccessorRegistrationException
		{}

	/**
	 * registerDBAccessors has an empty body, so this initializer adds nothing to the persistent
	 * session and never throws AccessorRegistrationException.
	 */
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
}
