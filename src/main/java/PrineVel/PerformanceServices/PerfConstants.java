package PrineVel.PerformanceServices;

/**
 * Constants of the performance services.
 */
public interface PerfConstants
{
}
