/*
 * Lets any object that implements IConnStatisticsOperations serve IConnStatistics without
 * subclassing the skeleton. Each getter forwards to the held delegate, and the inherited dispatch
 * calls these forwards. _delegate(...) can swap the delegate at run time, and a POA given at
 * construction overrides the default POA.
 */
package PrideTia;

/**
 * Servant tie class for        : PrideTia.IConnStatistics
 * 
 *      (IDL:PrideTia/IConnStatistics:1.0)
 */
public class IConnStatisticsPOATie
    extends PrideTia.IConnStatisticsPOA
{
    /**
     * Target of every forwarded call; it must be non-null before any getter is invoked.
     */
    private IConnStatisticsOperations _delegate;
    /**
     * Null unless the two-argument constructor supplied it, in which case _default_POA falls back
     * to the inherited choice.
     */
    private org.omg.PortableServer.POA _poa;

    public IConnStatisticsPOATie(IConnStatisticsOperations delegate)
    {
        _delegate = delegate;
    }

    public IConnStatisticsPOATie(IConnStatisticsOperations delegate, org.omg.PortableServer.POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }


    public PrideTia.IConnStatisticsOperations _delegate()
    {
        return _delegate;
    }

    /**
     * Replaces the target for all later calls; calls already running on the old delegate are
     * unaffected.
     */
    public void _delegate(IConnStatisticsOperations delegate)
    {
        _delegate = delegate;
    }

    @Override
    public org.omg.PortableServer.POA _default_POA()
    {
        // Prefers the POA given at construction, so implicit activation uses it instead of the
        // inherited default.
        if(_poa != null)
        {
            return _poa;
        }
        return super._default_POA();
    }
   
    /**
     * Each getter forwards directly with no caching, so results reflect the delegate at call time.
     */
    public long startTime()
    {
        return _delegate.startTime();
    }

    public long lastPingTime()
    {
        return _delegate.lastPingTime();
    }

    public long lastPingRespTime()
    {
        return _delegate.lastPingRespTime();
    }

    public int totalSubDevFromConnector()
    {
        return _delegate.totalSubDevFromConnector();
    }

    public int totalSubDevToCollabs()
    {
        return _delegate.totalSubDevToCollabs();
    }

    public int totalMapExecutions()
    {
        return _delegate.totalMapExecutions();
    }

    public int totalMapFailures()
    {
        return _delegate.totalMapFailures();
    }

    public int totalDeliveryFailures()
    {
        return _delegate.totalDeliveryFailures();
    }

    public int totalConsumes()
    {
        return _delegate.totalConsumes();
    }

    public int currentConsumesPending()
    {
        return _delegate.currentConsumesPending();
    }

}
