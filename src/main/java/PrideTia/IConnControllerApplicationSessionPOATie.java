/*
 * Tie servant for the application-session interface: it extends the generated POA skeleton but
 * forwards each of its three operations unchanged to a separately supplied
 * IConnControllerApplicationSessionOperations object, so the implementation need not inherit from
 * the skeleton. The delegate can be swapped at runtime through _delegate(...), and a POA given at
 * construction overrides the one the base class would report; ICxServerError from the delegate
 * passes straight through.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IConnControllerApplicationSessionPOATie extends IConnControllerApplicationSessionPOA
{
    // Constructors	
    public IConnControllerApplicationSessionPOATie(IConnControllerApplicationSessionOperations delegate) {
        this._delegate = delegate;
    }

    public IConnControllerApplicationSessionPOATie(IConnControllerApplicationSessionOperations delegate, POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }

    public IConnControllerApplicationSessionOperations _delegate() {
        return _delegate;
    }

    public void _delegate(IConnControllerApplicationSessionOperations delegate) {
        this._delegate = delegate;
    }

    public POA _default_POA() {
        if (_poa != null) {
            return _poa;
        }
        else {
            return super._default_POA();
        }
    }

    public void IsendCommand(String busObj) throws ICxServerError
    {
        _delegate.IsendCommand(busObj);
    }

    public String IrecvCommandResult(boolean deprecated)
    throws ICxServerError
    {
        return _delegate.IrecvCommandResult(deprecated);
    }

    public String IexecuteCommand(String busObj) throws ICxServerError
    {
        return _delegate.IexecuteCommand(busObj);
    }

    // Data Members

    private IConnControllerApplicationSessionOperations _delegate;

    private POA _poa;

}
