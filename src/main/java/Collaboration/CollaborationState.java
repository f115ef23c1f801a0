/*
 * Only public fields and no methods, so every count reads 0 and startTime reads null until the
 * filler sets them.
 */
package Collaboration;

import java.util.Date;

/**
 * Snapshot of a collaboration's state and of its worker pool, filled by
 * CollaborationManager.getState.
 */
public class CollaborationState
{
    public int state;
    public int executionState;
    public int workerCount;
    public int activeWorkerCount;
    public int completedWorkCount;
    public int workCount;
    public int currentQueuedCount;
    public Date startTime;
    /** Milliseconds. */
    public long executionTime;
    /** Milliseconds. */
    public long idleTime;
}
