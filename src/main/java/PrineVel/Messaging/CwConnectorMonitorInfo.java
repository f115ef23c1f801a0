package PrineVel.Messaging;

/**
 * <p>Title: CwConnectorMonitorInfo.java</p>
 *
 * <p>Description: Class to provide abstraction of CORBA CwConnectorMonitorInfo objects.</p>
 *
 */
public class CwConnectorMonitorInfo
{
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
    public String agentMonitor;

    public CwConnectorMonitorInfo()
    {
    }

    /**
     * The value is stored as given. The no-argument constructor leaves agentMonitor null.
     */
    public CwConnectorMonitorInfo(String monitorValue)
    {
        agentMonitor = monitorValue;
    }
    
    public String getAgentMonitor()
    {
        return agentMonitor;
    }
}
