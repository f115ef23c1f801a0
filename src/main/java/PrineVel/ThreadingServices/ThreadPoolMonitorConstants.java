package PrineVel.ThreadingServices;

/**
 * Constants of the monitors of a ThreadPool.
 */
public interface ThreadPoolMonitorConstants
{
}
