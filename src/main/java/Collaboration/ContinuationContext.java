/*
 * A mutable record of where one execution path stands. Both constructors set only the step ids, so
 * internalState and requestStatus start at 0, meaning a first visit with no failure, and the three
 * exception fields start null.
 */
package Collaboration;

/**
 * One step of a collaboration's execution path, as queued for the worker: the step to run next,
 * the step that ran before it and the enclosing step, plus the outcome of the last request.
 */
public class ContinuationContext
{
    /** Execution path this context belongs to. */
    public int executionPathId;
    /** Step to run. */
    public int nextNode;
    /** Step that ran before. */
    public int prevNode;
    /** Enclosing step of a nested section. */
    public int parentNode;
    /** 0 begin, 1 request completed, 2 nested section returned. */
    public int internalState;
    /** 0 when the last request succeeded, nonzero when it failed. */
    public int requestStatus;
    public String exceptionType;
    public String exceptionMsg;
    public CollaborationException exceptionObject;

    public ContinuationContext(int nextNode, int prevNode, int parentNode)
    {
        // Puts the context on path 0. The generated code uses this form to enter a nested level,
        // passing the composite node as both the previous and the parent step.
        this(0, nextNode, prevNode, parentNode);
    }

    public ContinuationContext(int executionPathId, int nextNode, int prevNode, int parentNode)
    {
        this.executionPathId = executionPathId;
        this.nextNode = nextNode;
        this.prevNode = prevNode;
        this.parentNode = parentNode;
    }
}
