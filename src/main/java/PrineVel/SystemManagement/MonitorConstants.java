package PrineVel.SystemManagement;

/**
 * Constants of the monitors that domain members publish.
 */
public interface MonitorConstants
{
}
