/*
 * Lets any IScenarioStateOperations object serve as an IScenarioState servant without extending
 * IScenarioStatePOA. The tie inherits request dispatch and forwards each of the fourteen getters
 * to the wrapped delegate. A POA given at construction overrides the default POA.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IScenarioStatePOATie extends IScenarioStatePOA
{

    /**
     * With this constructor _poa stays null, so _default_POA falls back to the inherited choice.
     */
    public IScenarioStatePOATie(IScenarioStateOperations delegate)
    {
        _delegate = delegate;
    }

    public IScenarioStatePOATie(IScenarioStateOperations delegate, POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }

    public IScenarioStateOperations _delegate()
    {
        return _delegate;
    }

    /**
     * Replaces the target; requests that arrive later go to the new delegate. With a null delegate
     * every getter would throw NullPointerException.
     */
    public void _delegate(IScenarioStateOperations delegate)
    {
        _delegate = delegate;
    }

    /**
     * Returns the POA given to the two-argument constructor when there was one, otherwise the
     * inherited default.
     */
    public org.omg.PortableServer.POA _default_POA()
    {
        if(_poa != null)
            return _poa;
        else
            return super._default_POA();
    }

    /**
     * This and every getter below forward straight to _delegate with no caching, so each remote
     * read reaches the delegate.
     */
    public String IscenarioName()
    {
        return _delegate.IscenarioName();
    }

    public int IscenarioStateValue()
    {
        return _delegate.IscenarioStateValue();
    }

    public String IstartTime()
    {
        return _delegate.IstartTime();
    }

    public int IelapsedTimeSeconds()
    {
        return _delegate.IelapsedTimeSeconds();
    }

    public int IelapsedTimeMSeconds()
    {
        return _delegate.IelapsedTimeMSeconds();
    }

    public String IeventName()
    {
        return _delegate.IeventName();
    }

    public String IeventVerb()
    {
        return _delegate.IeventVerb();
    }

    public String IeventSource()
    {
        return _delegate.IeventSource();
    }

    public String IlastSentName()
    {
        return _delegate.IlastSentName();
    }

    public String IlastSentVerb()
    {
        return _delegate.IlastSentVerb();
    }

    public String IlastSentDestination()
    {
        return _delegate.IlastSentDestination();
    }

    public String IlastReceivedName()
    {
        return _delegate.IlastReceivedName();
    }

    public String IlastReceivedVerb()
    {
        return _delegate.IlastReceivedVerb();
    }

    public String IlastReceivedSource()
    {
        return _delegate.IlastReceivedSource();
    }

    private IScenarioStateOperations _delegate;
    private POA _poa;
}
