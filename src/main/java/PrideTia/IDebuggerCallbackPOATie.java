/*
 * Tie servant for the debugger callback: each operation is forwarded unchanged to a separately
 * supplied implementation, so a class that already has a superclass can still receive callbacks.
 * An optional POA given at construction replaces the inherited default POA.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IDebuggerCallbackPOATie extends IDebuggerCallbackPOA {
    //--------------------------------------------------------------------------
    //    Instance variables:    
    //--------------------------------------------------------------------------
    private IDebuggerCallbackOperations _delegate;
    /**
     * Null unless the two-argument constructor is used, in which case it takes precedence in
     * _default_POA.
     */
    private POA _poa;

    //--------------------------------------------------------------------------
    //    Instance initialization:    
    //--------------------------------------------------------------------------
    public IDebuggerCallbackPOATie(IDebuggerCallbackOperations _delegate) {
        // No null check here; every forwarded call dereferences the delegate, so a null one fails
        // at the first request.
        this._delegate = _delegate;
    }

    public IDebuggerCallbackPOATie(IDebuggerCallbackOperations _delegate,
        POA _poa) {
        this._delegate = _delegate;
        this._poa = _poa;
    }

    //--------------------------------------------------------------------------
    //    Accessors:    
    //--------------------------------------------------------------------------
    public IDebuggerCallbackOperations _delegate() {
        return this._delegate;
    }

    public void _delegate(IDebuggerCallbackOperations delegate) {
        // Swaps the implementation that later callbacks reach, without touching the servant's
        // activation.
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
    public void IexceptionEvent(String serverName, String encodedFormat,
        String errorText) {
        // A runtime exception from the delegate propagates uncaught through the dispatcher, since
        // the interface declares no user exceptions.
        _delegate.IexceptionEvent(serverName, encodedFormat, errorText);
    }

    public void IprintToConsole(String serverName, String encodedFormat,
        String text) {
        _delegate.IprintToConsole(serverName, encodedFormat, text);
    }

    public void IbreakpointEvent(String stopPointHandle,
        String clientCallbackId, String templateName, String collObjName,
        String collObjInstanceId, String scenarioName, String diagramPath,
        int stepGraphicId) {
        _delegate.IbreakpointEvent(stopPointHandle, clientCallbackId,
            templateName, collObjName, collObjInstanceId, scenarioName,
            diagramPath, stepGraphicId);
    }
}
