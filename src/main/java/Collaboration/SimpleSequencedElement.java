package Collaboration;

import PrineVel.BusObjConsumer;
import PrineVel.BusinessObject;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.SequencedElement;

/**
 * A very simple implementation of the SequencedElement interface that we use
 * whenever someone calls the simpler PollQ function interfaces (without the
 * sequence stuff)
 */
class SimpleSequencedElement implements SequencedElement {
    private static final String copyright =
            "(C) Copyright IBM Corporation 1997, 2003.";

	EventSequencingDestination eventSequencingDestination = null;
	BusinessObject busObject;

	BusinessObject lockObject;

	/**
	 *  Create instance of this thing
	 *
	 *@param  eventSequencingDestination  Event Sequencing destination.
	 *@param  busObject                   BusObj
	 */
	public SimpleSequencedElement(BusObjConsumer eventSequencingDestination,
		BusinessObject busObject) {
		// The consumer must be an EventSequencingDestination, otherwise the cast throws
		// ClassCastException. Null passes through.
		this.eventSequencingDestination = (EventSequencingDestination)eventSequencingDestination;
		this.busObject = busObject;
	}

	/**
	 * This interface tests to see if this and theSDElem are based upon the same
	 * lock / sequence object.
	 * @param theSDElem Event Sequencing Destination Q element
	 */
	public boolean IQEquals(SequencedElement theSDElem) {
		// Elements match when their lock objects are equal. This throws NullPointerException if
		// this element's lock object has not been set yet.
		return (getLockObject().equals(theSDElem.getLockObject()));
	}

	/**
	 *@param  esDestination  Sets the eventSequencingDestination for scenario support
	 */
	public void setEventSequencingDestination(EventSequencingDestination
		esDestination) {
		eventSequencingDestination = esDestination;
	}

	/**
	 *@return    the event sequencing destination this element belongs to.
	 */
	public EventSequencingDestination getEventSequencingDestination() {
		return eventSequencingDestination;
	}

	/**
	 *@return   BusObj
	 */
	public BusinessObject getBusinessObject() {
		return busObject;
	}

	/**
	 * This field identifies a BusObj as a member of a group.
	 * Returns the lock object, or null if none has been set.
	 */
	public BusinessObject getLockObject() {
		return lockObject;
	}

	/**
	 * This function returns the value used for sequencing related activities.
	 * Unlike the getLockObject. this value is not cloned and is simply the hash
	 * code of the lock object's key string.
	 */
	public int getEventSeqKey() {
		// Every element without a lock object shares sequence key 0.
		if (lockObject == null) {
			return 0;
		}

		// Equal key strings always give the same sequence key. Different key strings can collide
		// on the same hash, so an equal key does not prove the same lock object.
		return lockObject.getKeyStr().hashCode();
	}

	/**
	 * Always returns false, since this object is not an empty element.
	 * @return false, this object is not an empty element
	 */
	public boolean isEmptyElement() {
		return false;
	}

	/**
	 *  A bit of an unusuals setter that we use to establish the lock object
	 *
	 *@param  lockObj  BusObj that is to act as the lock obj
	 *@return          The same Lock obj
	 */
	public BusinessObject setLockObject(BusinessObject lockObj) {
		// This overwrites any existing lock object, unlike the no-argument version.
		lockObject = lockObj;
		return lockObject;
	}

	/**
	 * Sets the lock object to the clone of this object's business object.
	 * @return the clone of this object's business object
	 */
	public BusinessObject setLockObject() {
		// The clone is taken only once. Later calls return that first snapshot even if the
		// business object has changed since.
		if (lockObject == null) {
			lockObject = (BusinessObject)getBusinessObject().clone();
		}

		return lockObject;
	}

}// end class Locking Simple Event Element
