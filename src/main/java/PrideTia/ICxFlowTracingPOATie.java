/*
 * Tie servant that forwards each flow-tracing operation to a separately supplied implementation,
 * so a class that cannot extend the skeleton can still be served. Exceptions from the delegate
 * pass straight back to the skeleton's dispatcher, which turns declared ones into exception
 * replies. An optional POA given at construction overrides the default POA.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class ICxFlowTracingPOATie extends ICxFlowTracingPOA {
    //--------------------------------------------------------------------------
    //    Instance variables:    
    //--------------------------------------------------------------------------
    private ICxFlowTracingOperations _delegate;
    /**
     * Stays null with the one-argument constructor, which makes _default_POA fall back to the
     * inherited default.
     */
    private POA _poa;

    //--------------------------------------------------------------------------
    //    Instance initialization:    
    //--------------------------------------------------------------------------
    public ICxFlowTracingPOATie(ICxFlowTracingOperations _delegate) {
        // Every operation dereferences the delegate without a null check, so it must be set before
        // any request arrives.
        this._delegate = _delegate;
    }

    public ICxFlowTracingPOATie(ICxFlowTracingOperations _delegate, POA _poa) {
        this._delegate = _delegate;
        this._poa = _poa;
    }

    //--------------------------------------------------------------------------
    //    Accessors:    
    //--------------------------------------------------------------------------
    public ICxFlowTracingOperations _delegate() {
        return this._delegate;
    }

    public void _delegate(ICxFlowTracingOperations delegate) {
        // Changes the target of later forwarded calls without touching the servant's activation.
        this._delegate = delegate;
    }

    public POA _default_POA() {
        if (_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    }

    //--------------------------------------------------------------------------
    //    IDL operations:    
    //--------------------------------------------------------------------------
    public void IsetBusObjFlowTraceLevel(String BusObjName, int FlowTraceLevel)
        throws ICwServerException {
        _delegate.IsetBusObjFlowTraceLevel(BusObjName, FlowTraceLevel);
    }

    public int IgetBusObjFlowTraceLevel(String BusObjName)
        throws ICwServerException {
        return _delegate.IgetBusObjFlowTraceLevel(BusObjName);
    }

    public IflowExecContextStruct[] IgetAllFlowExecStatusesArray()
        throws ICwServerException {
        return _delegate.IgetAllFlowExecStatusesArray();
    }
}
