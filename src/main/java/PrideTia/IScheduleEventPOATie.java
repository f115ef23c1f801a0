/*
 * Forwards each IScheduleEventOperations call that arrives through IScheduleEventPOA's dispatch to
 * a wrapped delegate, so an implementation need not extend the servant base class. An optional POA
 * overrides the default one.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IScheduleEventPOATie extends IScheduleEventPOA
{

    public IScheduleEventPOATie(IScheduleEventOperations delegate)
    {
        _delegate = delegate;
    }

    public IScheduleEventPOATie(IScheduleEventOperations delegate, POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }

    public IScheduleEventOperations _delegate()
    {
        return _delegate;
    }

    /**
     * Replaces the target; a null delegate makes every forwarded call throw NullPointerException.
     */
    public void _delegate(IScheduleEventOperations delegate)
    {
        _delegate = delegate;
    }

    /**
     * Returns the constructor's POA when one was given, otherwise the inherited default.
     */
    public org.omg.PortableServer.POA _default_POA()
    {
        if(_poa != null)
            return _poa;
        else
            return super._default_POA();
    }

    public DateDef getDateDef()
    {
        return _delegate.getDateDef();
    }

    /**
     * Passes the value through unchanged; any state change happens in the delegate.
     */
    public void IsetAction(int action)
    {
        _delegate.IsetAction(action);
    }

    public int IgetAction()
    {
        return _delegate.IgetAction();
    }

    public String IgetEventString()
    {
        return _delegate.IgetEventString();
    }

    private IScheduleEventOperations _delegate;
    private POA _poa;
}
