/*
 * Enqueues items of three priorities in mixed order and expects dequeue to return the highest
 * priority first and, within one priority, the order of arrival.
 */
package PrineVel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Pending agent requests wait in a CxPriorityQueue: higher priorities come out first, equal
 * priorities in arrival order.
 */
class CxPriorityQueueTest
{
    @Test
    void highItemEnqueuedLastStillLeavesLowestPriorityForLast()
    {
        CxPriorityQueue queue = new CxPriorityQueue();
        queue.enqueue("h1", CxPriorityQueue.HIGH_PRIORITY);
        queue.enqueue("m1", CxPriorityQueue.MEDIUM_PRIORITY);
        queue.enqueue("m2", CxPriorityQueue.MEDIUM_PRIORITY);
        queue.enqueue("m3", CxPriorityQueue.MEDIUM_PRIORITY);
        queue.enqueue("l1", CxPriorityQueue.LOW_PRIORITY);
        queue.enqueue("h2", CxPriorityQueue.HIGH_PRIORITY);

        // h2 arrives after l1 but comes out second, right after h1; l1 is last.
        String[] expected = {"h1", "h2", "m1", "m2", "m3", "l1"};
        for (int i = 0; i < expected.length; i++)
        {
            assertEquals(expected[i], queue.dequeue());
        }
    }
}
