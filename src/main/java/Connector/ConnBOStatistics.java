/*
 * Public fields only; totalSubscribers reads 0 until it is counted.
 */
package Connector;

/**
 * Subscription count of one business object that a connector supports.
 */
public class ConnBOStatistics
{
    public String name;
    public String version;
    public int totalSubscribers;
}
