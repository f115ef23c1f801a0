package PrineVel.WIPServices;

import PrineVel.Configurable;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.EncryptInterface;
import PrineVel.Exceptions.CxUpgradeFailureException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.MsgDriver;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentBusinessObject;
import PrineVel.PersistentServices.PersistentFailedEventKeys;

import java.util.Hashtable;

public class WIPHelper implements Configurable, EncryptInterface {
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	// hashtable used as a reference table used to synch WIP objects for updates
	private Hashtable wipRefTable = new Hashtable();

	public static final String SUBSYSTEM_NAME = "EVENT_MANAGEMENT";

	public static final String WIP_NUM_CONNECTIONS = "NUM_CONNECTIONS";
	public static final int WIP_PERSISTENT_SESSION_DEFAULT_POOL_SIZE = 5;
	public static final String WIP_DBMS = "DBMS_NAME";
	public static final String WIP_CONNECTION_NAME = "DATA_SOURCE_NAME";
	public static final String WIP_ENABLED = "STATE";
	public static final String WIP_ON = "ENABLE";
	public static final String WIP_OFF = "DISABLE";
	public static final boolean WIP_OPTIMIZED = true;
	public static final boolean WIP_NOT_OPTIMIZED = false;

	public static final String DBMS_PASSWORD = "PASSWORD";

	/**
	 * WIP key declaration. These methods are for obtaining the static instance of the WIPKey on your behalf; do *not*
	 * attempt to synch against these methods externally; they will synch themselves....
	 */
	public WIPKey getWIPKey(String connectorName, int queueIndex, DataCommSession sessionHdl)
			throws WIPException {
		//     This will return either a newly created WIPKey object if it is the first
		//     call or it will return the same WIPKey object corresponding to a another
		//     collab (multi-subscribed) which is currently being recovered at that time.

		String key = new StringBuffer().append(connectorName).append(':').append(new Integer(queueIndex).toString()).toString();
		// Table keys are the connector name, a colon and the queue index, so "Conn" and 12
		// give "Conn:12". removeWipKey and isBeingRecoveredByCollab must build keys the same way.
		WIPKey wipkey = null;

		// Lookup and insert run under one lock on this helper, so concurrent callers for the same
		// event get the same instance. The session handle is used only by the call that creates
		// the key.
		synchronized (this) {
			wipkey = (WIPKey) wipRefTable.get(key);

			if (null == wipkey) {
				// not in table, create a new WIPKey instance and add it
				wipkey = new WIPKey(connectorName, queueIndex, sessionHdl);

				wipRefTable.put(key, wipkey);
			}
		}

		// Loading runs under the key's own lock, once per key. A null BusObjName marks a key whose
		// counts and business object details are not loaded yet.
		synchronized (wipkey) {
			try {
				if (wipkey.getBusObjName() == null) {
					PersistentBusObjState stateHelper = new PersistentBusObjState();
					PersistentFailedEventKeys failedeventkeyHelper = new PersistentFailedEventKeys();
					PersistentBusinessObject boHelper = new PersistentBusinessObject("CxWIPObjects");
					int refCount = stateHelper.howManyStateRecords(connectorName, queueIndex);
					wipkey.setStateRefCount(refCount);
					int failedEventRefCount = failedeventkeyHelper.getNumKeys(connectorName, queueIndex);
					wipkey.setFailedKeyReferenced(failedEventRefCount);
					wipkey.setBusObjName(boHelper.getThisBusObjName(connectorName, queueIndex));
					wipkey.setBusObjVerb(boHelper.getThisBusObjVerb());
				}
			} catch (InterchangeExceptions e) {
				// On failure the key stays in the table, and a later call loads it again as long
				// as BusObjName is still null.
				CxVector param = new CxVector(2);
				param.addElement(connectorName);
				param.addElement(new Integer(queueIndex));
				throw new WIPException(CxContext.msgs.generateMsg(1713, 7, param, e.getMessage()));
			}

			return wipkey;
		}
	}

	/**
	 * WIP key declaration. These methods are for obtaining the static instance of the WIPKey on your behalf. do not
	 * attempt to synch against these methods externally; they will synch themselves....
	 * 
	 * The key is created without a session handle.
	 */
	public WIPKey getWIPKey(String connectorName, int queueIndex) throws WIPException {
		return getWIPKey(connectorName, queueIndex, (DataCommSession) null);
	}

	/**
	 * This utility/helper method removes the WIPKey out of the reference table of wipkeys currently active.
	 * 
	 * @param wipkey
	 */
	public void removeWipKey(WIPKey wipkey) {
		String key = new StringBuffer().append(wipkey.getConnectorName()).append(':').append(
				new Integer(wipkey.getIndex()).toString()).toString();
		// After removal, the next getWIPKey for this event creates a fresh instance, and
		// isBeingRecoveredByCollab returns false.
		wipRefTable.remove(key);
	}

	/**
	 * @return false only if the WIP state attribute is set to DISABLE
	 */
	public static boolean isWIPEnabled() {
		try {
			String wipEnabledStr = CxContext.config.getAttrValue(SUBSYSTEM_NAME, WIP_ENABLED);
			// Only the exact, case-sensitive value DISABLE turns WIP off; any other value leaves
			// it on.
			if (true == wipEnabledStr.equals(WIP_OFF)) {
				return false;
			} else {
				return true;
			}
		} catch (CxConfigException cfe) {
			// attribute not found, WIP stays enabled
			return true;
		}

	}
	/**
	 * isBeingRecoveredByCollab - tells whether a WIPKey for the given
	 * connector and queue index is in the reference table, i.e. whether
	 * the event is currently being recovered by a collab.
	 *
	 * If there is no wipkey in the table then it's not being recovered.
	 */
	public synchronized boolean isBeingRecoveredByCollab(String connectorName, int queueIndex) {
		String key = new StringBuffer(connectorName).append(':').append(new Integer(queueIndex).toString()).toString();
		WIPKey wipkey = (WIPKey) wipRefTable.get(key);
		// Presence is enough, even while another thread is still loading the key's details.
		if (null != wipkey) {
			return true;
		}
		return false;
	}

	/**
	 * getWIPStorageType 
	 * This method determines the WIP Storage type
	 */
	public static boolean getWIPStorageType() {
		return MsgDriver.getWIPStorageType();
	}

	public final void upgradeConfig(CxVersion fromVersion, CxVersion toVersion) throws CxUpgradeFailureException {
		CxContext.config.upgradeConfig(fromVersion, toVersion, SUBSYSTEM_NAME, WIP_CONNECTION_NAME, WIP_DBMS,
				WIP_NUM_CONNECTIONS);
	}

	public final void encryptAttribute() throws CxUpgradeFailureException {
		try {
			// Reads the stored password and writes it back through the encrypting setter. A
			// configuration error is only logged and never thrown.
			CxContext.config.setEncryptedAttrValue(SUBSYSTEM_NAME, DBMS_PASSWORD, CxContext.config.getAttrValue(
					SUBSYSTEM_NAME, DBMS_PASSWORD));
		} catch (CxConfigException ce) {
			CxContext.log.logMsg(CxContext.msgs.generateMsg(13204, 6, ce.getMessage()));
		}
	}
}
