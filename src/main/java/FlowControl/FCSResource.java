/*
 * acquire and release are protected, so only subclasses and classes of the FlowControl package can
 * call them. Both take a unit count and an args object, and acquire declares InterruptedException,
 * so callers must handle an interrupted wait.
 */
package FlowControl;

/**
 * A flow-controlled queue, as created by FCSQueFactory: a WIP queue or an instance queue. Each
 * event takes one unit of the queue's capacity until it is released.
 */
public abstract class FCSResource
{
    protected abstract boolean acquire(int count, Object args)
        throws FCSException, InterruptedException;

    protected abstract void release(int count, Object args) throws FCSException;

    public abstract void update(FCSDescriptor fd) throws FCSException;

    public abstract FCSDescriptor getFCSDescriptor();

    /** @return the controller's counters, an int[], or null without a flow controller */
    public abstract Object stats() throws FCSException;
}
