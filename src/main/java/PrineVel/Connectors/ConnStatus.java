package PrineVel.Connectors;

import PrineVel.SystemManagement.CommonSystemManagement;

/**
 * This class controls the status of the connector. Its states are Active, Paused,
 * Inactive, Retrying, Unavailable and Recovering.
 */
public class ConnStatus extends Status{
	/**
	 * The state codes double as indexes into CommonSystemManagement.STATUS_STRINGS, so the array
	 * needs at least 13 entries. A shorter array makes class initialization fail with
	 * ExceptionInInitializerError. Index 11 has no state constant and is read only for
	 * UNKNOWN_STRING.
	 */
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
	
	/**
	 * Represents the "active" status state
	 */
	public static final int ACTIVE = 4;
	/**
	 * Represents the "Paused" status state
	 */
	public static final int PAUSED = 8;
	/**
	 * Represents the "Inactive" status state
	 */
	public static final int INACTIVE = 6;
	/**
	 * Represents the "Retrying" status state
	 */
	public static final int RETRYING = 9;
	/**
	 * Represents the "Unavailable" status state
	 */
	public static final int UNAVAILABLE = 10;
	/**
	 * Represents the "Recovering" status state
	 */
	public static final int RECOVERING = 12;

	/**
	 * The text to used to display the ACTIVE state
	 */
	public static final String ACTIVE_STRING = CommonSystemManagement.STATUS_STRINGS[ACTIVE];
	/**
	 * The text to used to display the INACTIVE state
	 */
	public static final String INACTIVE_STRING = CommonSystemManagement.STATUS_STRINGS[INACTIVE];
	/**
	 * The text to used to display the PAUSED state
	 */
	public static final String PAUSED_STRING = CommonSystemManagement.STATUS_STRINGS[PAUSED];
	/**
	 * The text to used to display the RETRYING state
	 */
	public static final String RETRYING_STRING = CommonSystemManagement.STATUS_STRINGS[RETRYING];
	/**
	 * The text to used to display the UNAVAILABLE state
	 */
	public static final String UNAVAILABLE_STRING = CommonSystemManagement.STATUS_STRINGS[UNAVAILABLE];
	/**
	 * The text to used to display the UNKNOWN state
	 */
	public static final String UNKNOWN_STRING = CommonSystemManagement.STATUS_STRINGS[11];
	/**
	 * The text to used to display the RECOVERING state
	 */
	public static final String RECOVERING_STRING = CommonSystemManagement.STATUS_STRINGS[RECOVERING];

	/**
	 * Default constructor; the status starts as INACTIVE.
	 */
	public ConnStatus() {
		// status is inherited from Status. A new connector reports INACTIVE until that field
		// changes.
		status = INACTIVE;
	}

	/** 
	 * Returns the current state of the connector as a string     
	 */
	public String getStatusString() {
		String stateString = null;

		// Any code not listed, 11 included, maps to UNKNOWN_STRING.
		switch(status) {
			case ACTIVE: stateString = ACTIVE_STRING; break;
			case INACTIVE: stateString = INACTIVE_STRING; break;
			case PAUSED: stateString = PAUSED_STRING; break;
			case RETRYING: stateString = RETRYING_STRING; break;
			case UNAVAILABLE: stateString = UNAVAILABLE_STRING; break;
			case RECOVERING: stateString = RECOVERING_STRING; break;
			default: stateString = UNKNOWN_STRING; break;
		}
		return stateString;
	}

	/** 
	 * Returns the state used in the argument as a string
	 *
	 * @param theStatus The status into which to return the equivalent string
	 */
	public static String getStatusString(int theStatus) {
		// This uses the same mapping as the instance method, for a code held outside a ConnStatus.
		// The two switches must list the same cases.
		String stateString = null;

		switch(theStatus) {
			case ACTIVE: stateString = ACTIVE_STRING; break;
			case INACTIVE: stateString = INACTIVE_STRING; break;
			case PAUSED: stateString = PAUSED_STRING; break;
			case RETRYING: stateString = RETRYING_STRING; break;
			case UNAVAILABLE: stateString = UNAVAILABLE_STRING; break;
			case RECOVERING: stateString = RECOVERING_STRING; break;
			default: stateString = UNKNOWN_STRING; break;
		}

		return stateString;
	}

}
