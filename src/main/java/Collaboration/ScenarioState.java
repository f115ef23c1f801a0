/*
 * Public fields with no methods; the object references read null and elapsedTime reads 0 until the
 * filler sets them.
 */
package Collaboration;

import PrineVel.DeliveryItem;

import java.util.Date;

/**
 * Snapshot of one running scenario, filled by BaseCollaboration.getState.
 */
public class ScenarioState
{
    public String name;
    public DeliveryItem event;
    public DeliveryItem lastSent;
    public DeliveryItem lastReceived;
    public int executionState;
    public Date startTime;
    /** Milliseconds. */
    public long elapsedTime;
    public Thread thread;
}
