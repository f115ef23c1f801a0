/*
 * Turns any IOadTriggerOperations object into an IOadTrigger servant by forwarding start and
 * testAlive to a replaceable delegate, and reports the POA given at construction, or the inherited
 * default when none was given.
 */
package PrideTia;

public class IOadTriggerPOATie extends IOadTriggerPOA {
    private IOadTriggerOperations _delegate;
    private org.omg.PortableServer.POA _poa;

    public IOadTriggerPOATie(IOadTriggerOperations _delegate) {
        this._delegate = _delegate;
    }

    public IOadTriggerPOATie(IOadTriggerOperations _delegate,
        org.omg.PortableServer.POA _poa) {
        this._delegate = _delegate;
        this._poa = _poa;
    }

    public IOadTriggerOperations _delegate() {
        return _delegate;
    }

    /**
     * Swapping the delegate affects only requests made afterwards; with a null delegate the
     * forwarded calls fail with NullPointerException.
     */
    public void _delegate(IOadTriggerOperations delegate) {
        _delegate = delegate;
    }

    public org.omg.PortableServer.POA _default_POA() {
        if (_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    }

    public void start() {
        _delegate.start();
    }

    public void testAlive() {
        _delegate.testAlive();
    }
}
