/*
 * Checked exception for work-in-progress failures, built from a message object or string, and
 * optionally holding the persistent-session exception behind it for callers to fetch.
 */
package PrineVel.WIPServices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;

public class WIPException extends InterchangeExceptions {
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
	PersistentSessionException pse;

	public WIPException(CxExceptionObject message) {
		super(message);
	}
	public WIPException(String msg) {
		super(msg);
	}
	public WIPException(CxExceptionObject message, PersistentSessionException pse) {
		super(message);
		this.pse = pse;
	}
	/**
	 * Returns null unless the three-argument constructor was used.
	 */
	public PersistentSessionException getPersistentSessionExceptionObject() {
		return pse;
	}
}
