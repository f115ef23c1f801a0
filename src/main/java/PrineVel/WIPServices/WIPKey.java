/*
 * Identifies one persisted event by its connector (input queue) name and queue index, the only
 * fields that equals and hashCode use. Around that identity it carries recovery data: the session
 * handle and message context, a count of state records that refer to the event, whether failed
 * event keys exist, the business object name and verb, the event sequence key and a resubmission
 * flag. The reference count and the failed-key flag are read and written through synchronized
 * methods, so threads sharing one key see consistent values.
 */
package PrineVel.WIPServices;

import PrineVel.Messaging.DataCommSession;

import FlowControl.FCSEventKey;

public class WIPKey implements FCSEventKey {
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	private String inputQName;
	private DataCommSession sessionHdl;
	private MsgContext msgContext;
	private int index; // queue index of the event
	private int stateRefCount; // count of StateEntry references
	private boolean failedKeyReferenced; // whether failed event keys exist for this key
	private String BusObjName;
	private String BusObjVerb;
	/**
	 * Set to true if the Business Object is resubmitted as a retry.
	 */
	private boolean m_Resubmitted;
	/**
	 * Event Sequence Key of this event.
	 */
	private int eventSeqKey;
	
	private boolean bomo;

	/**
	 * Leaves the connector name null, so set it before hashing or comparing the key, since both of
	 * those dereference it.
	 */
	public WIPKey() {
	}

	public WIPKey(String inputQName, int index, DataCommSession sessionHandle) {
		this.index = index;
		this.inputQName = inputQName;
		stateRefCount = 0;
		failedKeyReferenced = false;
		msgContext = null;
		sessionHdl = sessionHandle;
	}

	public WIPKey(String inputQName, int index, DataCommSession sessionHandle, String boName, String boVerb) {
		this.index = index;
		this.inputQName = inputQName;
		stateRefCount = 0;
		failedKeyReferenced = false;
		msgContext = null;
		sessionHdl = sessionHandle;
		BusObjName = boName;
		BusObjVerb = boVerb;
	}

	public WIPKey(String inputQName, int index, WIPObject msgContext, DataCommSession sessionHandle) {
		// The message context must be a MsgContext, or this cast throws ClassCastException.
		this.msgContext = (MsgContext) msgContext;
		this.index = index;
		this.inputQName = inputQName;
		stateRefCount = 0;
		failedKeyReferenced = false;
		sessionHdl = sessionHandle;

	}

	public WIPKey(String inputQName, int index, WIPObject msgContext, DataCommSession sessionHandle,
			String boName, String boVerb) {
		this.msgContext = (MsgContext) msgContext;
		this.index = index;
		this.inputQName = inputQName;
		stateRefCount = 0;
		failedKeyReferenced = false;
		sessionHdl = sessionHandle;
		BusObjName = boName;
		BusObjVerb = boVerb;
	}

	public int hashCode() {
		return inputQName.hashCode() << 8 + index;

	}

	public boolean equals(Object obj) {
		if (obj instanceof WIPKey) {
			WIPKey x = (WIPKey) obj;
			// Session handle, message context, counts and business object data play no part in
			// equality.
			return ((inputQName.equals(x.inputQName)) && (index == x.index));
		}
		return false;
	}

	public int getIndex() {
		return index;
	}

	public String getConnectorName() {
		return inputQName;
	}

	public void setIndex(int qIndex) {
		index = qIndex;
	}

	public void setConnectorName(String name) {
		inputQName = name;
	}

	public synchronized void incStateRefCount() {
		stateRefCount++;
	}

	/**
	 * Returns the count after the decrement, and nothing stops it from going below zero.
	 */
	public synchronized int decStateRefCount() {
		stateRefCount--;
		return stateRefCount;
	}

	public synchronized int getStateRefCount() {
		return stateRefCount;
	}

	/**
	 * @param eventSeqKey
	 */
	public void setEventSeqKey(int eventSeqKey) {
		this.eventSeqKey = eventSeqKey;
	}
	
	public int getEventSeqKey() {
		return eventSeqKey;
	}

	/**
	 * getWIPKey sets this from the number of persisted state records for the connector and index.
	 */
	public synchronized void setStateRefCount(int count) {
		stateRefCount = count;
	}

	public synchronized boolean getFailedKeyReferenced() {
		return failedKeyReferenced;
	}

	/**
	 * Only the sign matters: a count of 3 gives true, while 0 or a negative count gives false.
	 */
	public synchronized void setFailedKeyReferenced(int count) {
		if (count > 0)
			failedKeyReferenced = true;
		else
			failedKeyReferenced = false;
	}

	public DataCommSession getSessionHdl() {
		return sessionHdl;
	}

	public MsgContext getMsgContext() {
		return msgContext;
	}

	/**
	 * @param msgContext
	 */
	public void setMsgContext(MsgContext msgContext) {
		// Recovery fills this in for keys that arrived without one, building it from the bytes
		// persisted for the connector and index.
		this.msgContext = msgContext;
	}

	public String getBusObjName() {
		return BusObjName;
	}
	public String getBusObjVerb() {
		return BusObjVerb;
	}
	public void setBusObjName(String name) {
		BusObjName = name;
	}
	public void setBusObjVerb(String verb) {
		BusObjVerb = verb;
	}

	public boolean isBomo() {
		return bomo;
	}
	public void setBomo(boolean _bomo) {
		bomo = _bomo;        

	}
    
  	/**
  	 * @return m_Resubmitted
  	 */
  	public final boolean isReSubmitted()
  	{
  		return m_Resubmitted;
  	}
  
  	/**
  	 * sets m_Resubmitted
  	 */
  	public final void setReSubmitted()
  	{
  		m_Resubmitted = true;
  	}
 
 	/**
  	 * resets m_Resubmitted
  	 */
  	public final void resetReSubmitted()
  	{
  		m_Resubmitted = false;
  	}
 
  	/**
  	 * @return getIndex(), used as the event id
  	 */
  	public final int getEventId()
  	{
  		// readPersistedEvents turns saturated keys into an int array through this value.
  		return this.getIndex();
  	}

}
