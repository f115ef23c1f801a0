/*
 * Forwards the three attribute getters of IRTEMethodState to a replaceable delegate that
 * implements only IRTEMethodStateOperations, so the implementation need not extend the servant
 * base. An optional POA given to the constructor replaces the default one.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IRTEMethodStatePOATie extends IRTEMethodStatePOA
{
    /**
     * Needs to be non-null whenever a getter is dispatched.
     */
    private IRTEMethodStateOperations _delegate;
    private POA _poa;

    public IRTEMethodStatePOATie(IRTEMethodStateOperations delegate)
    {
        _delegate = delegate;
    }

    public IRTEMethodStatePOATie(IRTEMethodStateOperations delegate, POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }

    public IRTEMethodStateOperations _delegate()
    {
        return _delegate;
    }

    public void _delegate(IRTEMethodStateOperations delegate)
    {
        _delegate = delegate;
    }

    public POA _default_POA()
    {
        // Without a supplied POA, Servant's default POA is used.
        return _poa != null ? _poa : super._default_POA();
    }

    public String IrteMethodName()
    {
        return _delegate.IrteMethodName();
    }

    public int IrteMethodStateValue()
    {
        return _delegate.IrteMethodStateValue();
    }

    public int Istatus()
    {
        return _delegate.Istatus();
    }
}
