/*
 * Mutable counters with public fields. Only startTime and currentConsumesPending have setters, and
 * startTime stays 0 until setStartTimeNow stamps the wall-clock time.
 */
package Connector;

/**
 * Counters of one connector controller, kept by BusObjManager. Times are in milliseconds since
 * the epoch.
 */
public class ConnStatistics
{
    public long startTime;
    public long lastPingTime;
    public long lastPingRespTime;
    public int totalSubDevFromConnector;
    public int totalSubDevToCollabs;
    public int totalMapExecutions;
    public int totalMapFailures;
    public int totalDeliveryFailures;
    public int totalConsumes;
    public int currentConsumesPending;

    public void setStartTimeNow()
    {
        startTime = System.currentTimeMillis();
    }

    public void setCurrentConsumesPending(int count)
    {
        // Overwrites rather than adds, because the pending count is a current level, unlike the
        // running totals.
        currentConsumesPending = count;
    }
}
