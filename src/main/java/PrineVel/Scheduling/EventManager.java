/*
 * Entries are added and removed one at a time, and shutDown applies to the whole manager;
 * implementations need a public no-argument constructor.
 */
package PrineVel.Scheduling;

/**
 * Runs the schedule entries of one kind of ScheduleEvent (for example TimerManager
 * for Timers).  The Scheduler creates one manager per manager class, by its public
 * no-argument constructor, and hands it the entries.
 */
public interface EventManager
{
    void addEntry(ScheduleEntry entry);

    void removeEntry(ScheduleEntry entry);

    void shutDown();
}
