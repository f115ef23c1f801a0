package PrineVel.SystemManagement;

import PrideTia.IDomainStateCallback;

/**
 * Holds the name, version, type and status a listener is interested in, plus an optional
 * IDomainStateCallback.
 */
public class DomainStateListenerEvent
{
    private static final String copyright =
        "(C) Copyright IBM Corporation 1997, 2003.";

    /** The interested status for this listener */
    public int interestedStatus = 13;
    /** The interested Type for this listener */
    public int interestedType = 15;
    /** The interested Name for this listener */
    public String interestedName = null;
    /** The interested Version for this listener */
    public String interestedVersion = null;

    public IDomainStateCallback callback;

    /** Constructor for the DomainStateListenerEvent Object without a callback.
     * Used to determine the interests of the listener.
     * @param name - The interested name for this listener.
     * @param version - The interested version for this listener.
     * @param type - The interested type for this listener.
     * @param status - The interested status for this listener.
     */
    public DomainStateListenerEvent(String name, String version, int type,
        int status)
    {
        // Both constructors overwrite the field defaults (13, 15, null, null) with the given
        // values.
        interestedName = name;
        interestedStatus = status;
        interestedType = type;
        interestedVersion = version;

        // Without a callback argument, callback is always null.
        callback = null;
    }

    public DomainStateListenerEvent(String name, String version, int type,
        int status, IDomainStateCallback cb)
    {
        interestedName = name;
        interestedStatus = status;
        interestedType = type;
        interestedVersion = version;

        callback = cb;
    }
}
