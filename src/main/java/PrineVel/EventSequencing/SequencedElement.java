/*
 * Lets an instance queue compare its elements, find each element's destination and sequencing key,
 * and set or read the business object the element locks on. The no-argument setter derives that
 * lock from the element's own business object.
 */
package PrineVel.EventSequencing;

import PrineVel.BusinessObject;

/**
 * An element of an instance queue. Elements with equal lock objects for the same destination
 * are processed one after the other.
 */
public interface SequencedElement
{
    boolean IQEquals(SequencedElement element);

    BusinessObject getLockObject();

    BusinessObject setLockObject(BusinessObject lockObj);

    /** Takes the lock object from the element's own business object. */
    BusinessObject setLockObject();

    EventSequencingDestination getEventSequencingDestination();

    int getEventSeqKey();

    boolean isEmptyElement();
}
