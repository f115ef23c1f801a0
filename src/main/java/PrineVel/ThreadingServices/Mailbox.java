package PrineVel.ThreadingServices;

import PrineVel.CxVector;

/**
 * A FIFO read by position rather than by removal: a taken item is nulled in place, and its slot is
 * only reclaimed by rewind(). All queue state is guarded by this object's monitor.
 */
public class Mailbox {
    private static final String copyright =
      "(C) Copyright Acme Software 1997, 2003.";

    private CxVector v;
    private int status;
    private volatile int nextItem;
    /**
     * Deleted slots hold null, so rewind() also drops any null that was enqueued.
     */
    private static final Object DELETED_ITEM = null;
    private long maxQueueDepth;

    // This variable is a count of how many threads are currently waiting
    // inside a call to wait().
    private int numBlockers = 0;

    // A boolean flag indicating whether we need to notify threads blocking
    // in the drain() call.
    private volatile boolean notifyDrain = false;

    // An object to serve as a condition variable for threads to wait on
    // when blocked in the drain() call.
    private byte[] drainWaitObject = new byte[1];

    public static final int ENQUEUE_SUCCEED = 0;
    public static final int ENQUEUE_FAIL = -1;

    public Mailbox() {
        this(Long.MAX_VALUE);
    }

    public Mailbox(CxVector v) {
        this(v, Long.MAX_VALUE);
    }

    /**
     * Uses the caller's vector as it is; rewind() strips null slots and starts reading at index 0.
     */
    public Mailbox(CxVector v, long maxDepth) {
        maxQueueDepth = maxDepth;
        this.v = v;
        rewind();
    }

    /**
     * A new vector is empty, so no rewind() is needed here.
     */
    public Mailbox(long maxDepth) {
        maxQueueDepth = maxDepth;
        v = new CxVector();
        nextItem = 0;
    }

    public synchronized int enqueue(Object msg) {
        // v.size() includes taken slots not yet compacted by rewind(), so consumed items still
        // count toward the depth.
        if (v.size() == maxQueueDepth)
            return ENQUEUE_FAIL;
        v.addElement(msg);

        // One new item can satisfy at most one waiter, so notify() is enough.
        notify();
        return ENQUEUE_SUCCEED;
    }

    public Object dequeue(boolean block) throws InterruptedException {
        return getNext(block, true);
    }

    public Object dequeue(long timeout) throws InterruptedException {
        return getNext(timeout, true);
    }

    public synchronized void delete(Object msg) {
        int i = v.indexOf(msg);
        v.setElementAt(DELETED_ITEM, i);
    }

    // Returns the next item without flagging it as deleted.  If block is
    // false and no item is available, null is returned.
    public Object peek(boolean block) throws InterruptedException {
        return getNext(block, false);
    }

    /**
     * Walks backwards so a removal doesn't shift slots still to be visited. Resetting nextItem
     * makes peeked items that weren't deleted readable again.
     */
    public synchronized void rewind() {
        for (int i = v.size() - 1; i >= 0; i--)
            if (v.elementAt(i) == DELETED_ITEM)
                v.removeElementAt(i);
        v.trimToSize();
        nextItem = 0;
    }

    /**
     * nextItem only moves forward here. A peek (remove false) advances it too, so a peeked item
     * isn't returned again until rewind().
     */
    private synchronized Object getNext(boolean block, boolean remove)
    throws InterruptedException {
        Object msg;
        int size;

        // A loop rather than an if, because another consumer may take the item between notify()
        // and this thread waking.
        while (((size = v.size()) <= nextItem)) {
            if (!block) {
                return null;
            }
            else {
                setMailboxCurrentlyBlocking();
                wait();
                resetMailboxCurrentlyBlocking();
            }
        }

        msg = v.elementAt(nextItem);
        if (remove)  {
            v.setElementAt(DELETED_ITEM, nextItem);
        }
        nextItem++;

        // Any read, removing or peeking, that reaches the end of the vector wakes drain().
        if (notifyDrain && size == nextItem) {
            // drain() holds only drainWaitObject and never this monitor, so taking both here can't
            // deadlock against it.
            synchronized (drainWaitObject) {
                drainWaitObject.notifyAll();
            }
        }

        return msg;
    }

    // A negative timeout does not block, a timeout of 0 blocks until an
    // item arrives, a positive timeout waits at most that long.
    private synchronized Object getNext(long timeout, boolean remove)
    throws InterruptedException {
        Object msg;
        int size;

        // With timeout 0, every wakeup that finds nothing waits again. With a positive timeout,
        // any such wakeup returns null, even an early one, rather than waiting out the rest.
        for (;;) {
            if ((size = v.size()) > nextItem) {
                msg = v.elementAt(nextItem);
                if (remove) {
                    v.setElementAt(DELETED_ITEM, nextItem);
                }
                nextItem++;

                if (notifyDrain && remove && size == nextItem) {
                    synchronized (drainWaitObject) {
                        drainWaitObject.notifyAll();
                    }
                }

                return msg;
            }
            else if (timeout >= 0) {
                setMailboxCurrentlyBlocking();
                wait(timeout);
                resetMailboxCurrentlyBlocking();

                if ((timeout > 0) && ((size = v.size()) <= nextItem)) {
                    return null;
                }
            }
            else {
                break;
            }
        }

        return null;
    }

    // Call this method just before the emulated mailbox blocks.
    // This method keeps track of some number of threads representing the
    // number currently blocking in a call to wait() (numBlockers).
    private synchronized void setMailboxCurrentlyBlocking() {
        // Already holding the monitor through getNext; wait() releases it, so several waiting
        // threads can be counted at once.
        numBlockers++;
    }

    // Call this method just before the emulated mailbox returns from
    // blocking.  This method keeps track of some number of threads
    // representing the number currently blocking in a call to wait()
    // (numBlockers).
    private synchronized void resetMailboxCurrentlyBlocking() {
        numBlockers--;
    }

    // Returns true if there are currently some number of threads
    // blocking in a call to wait().  Such threads record that they are
    // about to block by calling setMailboxCurrentlyBlocking(), and after
    // they return from the blocking call, by calling
    // resetMailboxCurrentlyBlocking().
    public synchronized boolean isMailboxCurrentlyBlocking() {
        return (numBlockers > 0);
    }

    // Wait for the entire contents of the mailbox to be removed
    // (dequeued or peeked).
    public void drain() {
        synchronized (drainWaitObject) {
            // Set before the size check. A consumer reaching the end must take drainWaitObject to
            // notify, so it can't do so until this thread is waiting. Interrupts are ignored, so
            // drain() returns only when the read position reaches the end.
            notifyDrain = true;
            // First, check whether we need to wait in the first place.
            int size;
            while ((size = v.size()) > nextItem) {
                try {
                    drainWaitObject.wait();
                } catch (InterruptedException ie) {
                    // ignored; keep waiting for the mailbox to drain
                }
            }
            notifyDrain = false;
        }
    }

    protected synchronized long getMaxQueueDepth() {
        return maxQueueDepth;
    }

    protected synchronized void setMaxQueueDepth(long newVal) {
        maxQueueDepth = newVal;
    }
}
