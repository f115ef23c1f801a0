/*
 * Holds one continuation in public fields that are read and updated in place; the constructors set
 * only the path and the three step links.
 */
package PrineVel.BaseRunTimes;

/**
 * One step of a runtime entity's (map or DLM) execution path, as queued for the entity: the
 * step to run next, the step that ran before it and the enclosing step, plus the outcome of
 * the last request.
 */
public class RunTimeContinuationCtx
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
    public RunTimeEntityException exceptionObject;

    public RunTimeContinuationCtx(int nextNode, int prevNode, int parentNode)
    {
        // The three-argument form puts the context on path 0.
        this(0, nextNode, prevNode, parentNode);
    }

    public RunTimeContinuationCtx(int executionPathId, int nextNode, int prevNode,
        int parentNode)
    {
        // internalState and requestStatus stay 0, so a new context starts in the begin state with
        // a success status, and the three exception fields stay null until set.
        this.executionPathId = executionPathId;
        this.nextNode = nextNode;
        this.prevNode = prevNode;
        this.parentNode = parentNode;
    }
}
