/*
 * Lets an object implementing IConnStatusOperations serve IConnStatus by forwarding Status() to a
 * delegate that can be replaced later, with an optional POA overriding the default.
 */
package PrideTia;

/**
 * Servant tie class for        : PrideTia.IConnStatus
 * 
 *      (IDL:PrideTia/IConnStatus:1.0)
 */
public class IConnStatusPOATie
    extends PrideTia.IConnStatusPOA
{
    /**
     * Target of the forwarded Status() call; it must be set before any call arrives.
     */
    private IConnStatusOperations _delegate;
    private org.omg.PortableServer.POA _poa;

    public IConnStatusPOATie(IConnStatusOperations delegate)
    {
        _delegate = delegate;
    }

    public IConnStatusPOATie(IConnStatusOperations delegate, org.omg.PortableServer.POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }


    public PrideTia.IConnStatusOperations _delegate()
    {
        return _delegate;
    }

    public void _delegate(IConnStatusOperations delegate)
    {
        _delegate = delegate;
    }

    @Override
    public org.omg.PortableServer.POA _default_POA()
    {
        // Uses the constructor's POA when one was given, otherwise the inherited default.
        if(_poa != null)
        {
            return _poa;
        }
        return super._default_POA();
    }
   
    public int Status()
    {
        return _delegate.Status();
    }

}
