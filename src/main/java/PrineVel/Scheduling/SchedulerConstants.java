package PrineVel.Scheduling;

/**
 * Constants shared by the scheduler and its events.
 */
public interface SchedulerConstants
{
}
