/*
 * Counts references under the object's own lock. The count starts at 1, and isEmpty becomes true
 * at zero or below. Example: create (1), increment (2), then decrement twice (0), and isEmpty
 * returns true.
 */
package PrineVel;

/**
 * A count of the references one owner holds; it starts at one, for the reference
 * that creates it, and is empty once every reference has been released.
 */
public class CxRefCount
{
    private int count = 1;

    public synchronized void increment()
    {
        count++;
    }

    public synchronized void decrement()
    {
        count--;
    }

    public synchronized boolean isEmpty()
    {
        return count <= 0;
    }
}
