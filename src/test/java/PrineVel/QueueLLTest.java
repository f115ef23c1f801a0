/*
 * Exercises QueueLL as a double-ended queue. Elements go in at the tail with enqueue or at the
 * head with enqueueAtHead. They come out at the head with dequeue or at the tail with
 * dequeueFromTail. dequeue(false) returns null on an empty queue, while dequeue(true) blocks until
 * an element arrives, including one put at the head.
 */
package PrineVel;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The continuation contexts of a collaboration wait in a QueueLL: first in, first out,
 * except that an interrupt context is put at the head so that the next dequeue yields it,
 * and the waiting contexts are written out in queue order.
 */
class QueueLLTest
{
    @Test
    void dequeuesInArrivalOrder() throws InterruptedException
    {
        // The array seeds the queue in its own order, so "a" is the head and "c", enqueued
        // afterwards, the tail.
        QueueLL queue = new QueueLL(new Object[] {"a", "b"});
        queue.enqueue("c");

        assertEquals(3, queue.size());
        assertEquals("a", queue.dequeue(false));
        assertEquals("b", queue.dequeue(false));
        assertEquals("c", queue.dequeue(false));
        assertTrue(queue.isEmpty());
        // With false the call does not wait; on an empty queue it returns null.
        assertNull(queue.dequeue(false));
    }

    @Test
    void elementPutAtTheHeadIsDequeuedNext() throws InterruptedException
    {
        QueueLL queue = new QueueLL();
        queue.enqueue("first");
        queue.enqueueAtHead("interrupt");

        assertEquals("interrupt", queue.peek());
        assertEquals("interrupt", queue.dequeue(false));
        assertEquals("first", queue.dequeue(false));

        // With a single element, head and tail are the same node, so peekAtTail and
        // dequeueFromTail see the element put at the head.
        queue.enqueueAtHead("only");
        assertEquals("only", queue.peekAtTail());
        assertEquals("only", queue.dequeueFromTail(false));
        assertTrue(queue.isEmpty());
    }

    @Test
    void elementPutAtTheHeadWakesAWaitingConsumer() throws InterruptedException
    {
        QueueLL queue = new QueueLL();
        Object[] got = new Object[1];
        Thread consumer = new Thread(() -> {
            try {
                // With true the call blocks until an element is available; the interrupt branch
                // just lets the thread end.
                got[0] = queue.dequeue(true);
            } catch (InterruptedException e) {
            }
        });
        // A daemon thread cannot keep the JVM alive if the wake-up never comes.
        consumer.setDaemon(true);
        consumer.start();
        // Waits until the consumer is really parked, so the head insertion below has to wake a
        // waiter rather than find an element already there.
        while (consumer.getState() != Thread.State.WAITING)
            Thread.sleep(10);

        queue.enqueueAtHead("interrupt");
        // The wait is bounded to 5 seconds; isAlive then tells whether the consumer was woken.
        consumer.join(5000);

        assertFalse(consumer.isAlive());
        assertEquals("interrupt", got[0]);
    }

    @Test
    void arrayListsTheElementsInQueueOrder()
    {
        QueueLL queue = new QueueLL();
        queue.enqueue("b");
        queue.enqueue("c");
        queue.enqueueAtHead("a");

        // "a" was put at the head after "b" and "c", so queue order, not insertion order, is a, b,
        // c.
        assertArrayEquals(new Object[] {"a", "b", "c"}, queue.toArray());
    }

    @Test
    void tailEndServesAsAStack() throws InterruptedException
    {
        QueueLL queue = new QueueLL();
        queue.enqueue("x");
        queue.enqueue("y");

        // Taking from the tail returns the last enqueued first, so y comes before x.
        assertEquals("y", queue.dequeueFromTail(false));
        assertEquals("x", queue.dequeueFromTail(false));
        assertTrue(queue.isEmpty());
    }
}
