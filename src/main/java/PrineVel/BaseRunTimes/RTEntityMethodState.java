package PrineVel.BaseRunTimes;

/**
 * Snapshot of a running runtime entity, filled by BaseRunTimeEntity.getState.
 */
public class RTEntityMethodState
{
    /** Entity name. */
    public String name;
    /** Step last dequeued for execution. */
    public int executionState;
}
