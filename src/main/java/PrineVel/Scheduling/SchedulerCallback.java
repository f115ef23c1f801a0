/*
 * Receives the fire time and the event; it returns nothing and declares no checked exception.
 */
package PrineVel.Scheduling;

import java.util.Date;

/**
 * What a ScheduleEvent calls when it fires: a schedule entry, which hands the event
 * on to its component (a connector or a collaboration), or a timer client.
 */
public interface SchedulerCallback
{
    void schedulerCallback(Date time, ScheduleEvent event);
}
