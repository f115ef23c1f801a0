/*
 * Lets an object that only implements IResponseCallbackOperations act as a servant. Each operation
 * is forwarded to the held delegate, and an optional POA passed at construction replaces the
 * default one.
 */
package TorvoTec;

import org.omg.PortableServer.POA;

public class IResponseCallbackPOATie extends IResponseCallbackPOA {
    private IResponseCallbackOperations _delegate;

    private POA _poa;

    public IResponseCallbackPOATie(IResponseCallbackOperations _delegate) {
        this._delegate = _delegate;
    }

    public IResponseCallbackPOATie(IResponseCallbackOperations _delegate, POA _poa) {
        this._delegate = _delegate;
        this._poa = _poa;
    }

    public IResponseCallbackOperations _delegate() {
        return _delegate;
    }

    /**
     * Replacing the delegate redirects later calls, and a null delegate makes them throw
     * NullPointerException.
     */
    public void _delegate(IResponseCallbackOperations delegate) {
        this._delegate = delegate;
    }

    public POA _default_POA() {
        // Without a stored POA, the servant falls back to the inherited default POA.
        if (_poa != null) {
            return _poa;
        }
        else
            return super._default_POA();
    }

    public void IResponseRecvd(String response) {
        _delegate.IResponseRecvd(response);
    }

    public void IConnectorStarted() {
        _delegate.IConnectorStarted();
    }

    public void ISetState(int state) {
        _delegate.ISetState(state);
    }

}
