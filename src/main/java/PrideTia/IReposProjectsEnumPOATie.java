/*
 * A servant that forwards IhasMoreElements and InextElement to a separate
 * IReposProjectsEnumOperations object. An optional POA from the constructor replaces the inherited
 * default POA.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IReposProjectsEnumPOATie extends IReposProjectsEnumPOA
{

    public IReposProjectsEnumPOATie(IReposProjectsEnumOperations delegate)
    {
        _delegate = delegate;
    }

    public IReposProjectsEnumPOATie(IReposProjectsEnumOperations delegate, POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }

    public IReposProjectsEnumOperations _delegate()
    {
        return _delegate;
    }

    /**
     * Replaces the target for later calls. A null delegate makes the next call throw
     * NullPointerException.
     */
    public void _delegate(IReposProjectsEnumOperations delegate)
    {
        _delegate = delegate;
    }

    public POA _default_POA()
    {
        if(_poa != null)
            return _poa;
        else
            return super._default_POA();
    }

    public boolean IhasMoreElements()
    {
        return _delegate.IhasMoreElements();
    }

    public IReposProject InextElement()
        throws ICwServerException
    {
        return _delegate.InextElement();
    }

    private IReposProjectsEnumOperations _delegate;
    private POA _poa;
}
