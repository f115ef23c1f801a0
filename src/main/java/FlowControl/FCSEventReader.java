/*
 * readPersistedEvents turns a CxVector of keys into a CxVector of events and may fail with
 * FCSException. enquePersistedEvent takes events back one at a time as plain Objects.
 */
package FlowControl;

import PrineVel.CxVector;

/**
 * Reads back the events that a saturated queue persisted instead of holding, and puts them on
 * the queue again.
 */
public interface FCSEventReader
{
    /**
     * @param saturatedEvents the FCSEventKeys of the events to read
     * @return the events read from the persistence layer
     */
    CxVector readPersistedEvents(CxVector saturatedEvents) throws FCSException;

    void enquePersistedEvent(Object event);
}
