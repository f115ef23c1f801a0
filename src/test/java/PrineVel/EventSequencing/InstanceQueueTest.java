/*
 * Drives one InstanceQueue with requests from two events, switching the current event by changing
 * the object event id on this thread's FlowExecContext, and checks which waiting request
 * finishRequest hands back. Element is a minimal SequencedElement whose key alone decides both
 * equality and the sequencing key.
 */
package PrineVel.EventSequencing;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.FlowExecContext;

import org.junit.jupiter.api.Test;

/**
 * Requests of one event on the keys of an instance queue: nested requests on a key it holds go
 * through, and the key passes on only when the last of them finishes.
 */
class InstanceQueueTest
{
    @Test
    void nestedWorkKeepsItsKeyWhenTheSameEventFinishesAnotherKey() throws Exception
    {
        // The table is created and this thread's flow context set before any request; the event id
        // each request belongs to is set on that context.
        CxContext.initFlowContextTable();
        FlowExecContext flow = new FlowExecContext();
        CxContext.setFlowContext(flow);
        InstanceQueue queue = new InstanceQueue("test");
        Element outer = new Element("A"), nested = new Element("A"), other = new Element("B");
        Element waiting = new Element("A");

        flow.setObjectEventId("event1");
        // outer takes key A for event1; nested, also on A, and other, on B, come from the same
        // event and are not held back.
        queue.sequenceRequest(outer, true);
        queue.assignRequest(outer);
        queue.sequenceRequest(nested, true);
        queue.sequenceRequest(other, true);
        flow.setObjectEventId("event2");
        // waiting comes from event2 on key A, which event1 still holds, so it has to wait.
        assertTrue(queue.sequenceRequest(waiting, false));
        flow.setObjectEventId("event1");

        // Finishing other and nested releases nothing for event2; A passes only when outer,
        // event1's last request on it, finishes and returns waiting.
        assertNull(queue.finishRequest(other));
        assertNull(queue.finishRequest(nested));
        assertSame(waiting, queue.finishRequest(outer));
        CxContext.unsetFlowContext();
    }

    /** An element sequenced by a plain key. */
    private static class Element implements SequencedElement
    {
        private final String key;

        Element(String key)
        {
            this.key = key;
        }

        public boolean IQEquals(SequencedElement element)
        {
            // Casts without a check, since only Element instances are compared here.
            return key.equals(((Element) element).key);
        }

        public BusinessObject getLockObject()
        {
            return null;
        }

        public BusinessObject setLockObject(BusinessObject lockObj)
        {
            return null;
        }

        public BusinessObject setLockObject()
        {
            return null;
        }

        public EventSequencingDestination getEventSequencingDestination()
        {
            return null;
        }

        public int getEventSeqKey()
        {
            // Equal keys give equal hash codes, so requests on one key share a sequencing key.
            return key.hashCode();
        }

        public boolean isEmptyElement()
        {
            return false;
        }
    }
}
