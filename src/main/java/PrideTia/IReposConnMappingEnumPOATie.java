/*
 * Lets any IReposConnMappingEnumOperations object serve as an IReposConnMappingEnum servant by
 * forwarding IhasMoreElements and InextElement to a replaceable delegate. _default_POA returns the
 * POA given to the constructor, or the inherited default when none was given.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IReposConnMappingEnumPOATie
    extends IReposConnMappingEnumPOA
{
    public IReposConnMappingEnumPOATie(IReposConnMappingEnumOperations delegate)
    {
        this._delegate = delegate;
    }

    public IReposConnMappingEnumPOATie(IReposConnMappingEnumOperations delegate, POA poa)
    {
        this._delegate = delegate;
        this._poa = poa;
    }

    public IReposConnMappingEnumOperations _delegate()
    {
        return _delegate;
    }

    /**
     * Calls made after this reach the new delegate.
     */
    public void _delegate(IReposConnMappingEnumOperations delegate)
    {
        this._delegate = delegate;
    }

    public POA _default_POA()
    {
        if (_poa != null)
        return _poa;
        else
        return super._default_POA();
    }

    public boolean IhasMoreElements()
    {
        return _delegate.IhasMoreElements();
    }

    public IReposConnMapping InextElement()
    throws ICxServerError
    {
        return _delegate.InextElement();
    }

    private IReposConnMappingEnumOperations _delegate;
    private POA _poa;
} // class IReposConnMappingEnumPOATie
