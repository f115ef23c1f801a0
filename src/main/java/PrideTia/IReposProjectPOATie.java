/*
 * A servant that forwards all seven IReposProject operations to a separate IReposProjectOperations
 * object, so the implementation need not extend IReposProjectPOA. An optional POA given at
 * construction replaces the default POA.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IReposProjectPOATie extends IReposProjectPOA
{

    public IReposProjectPOATie(IReposProjectOperations delegate)
    {
        _delegate = delegate;
    }

    public IReposProjectPOATie(IReposProjectOperations delegate, POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }

    public IReposProjectOperations _delegate()
    {
        return _delegate;
    }

    /**
     * Swaps the target at run time, and later calls go to the new delegate. A null delegate makes
     * the next call throw NullPointerException.
     */
    public void _delegate(IReposProjectOperations delegate)
    {
        _delegate = delegate;
    }

    /**
     * Without a POA from the constructor, this falls back to Servant's default POA.
     */
    public POA _default_POA()
    {
        if(_poa != null)
            return _poa;
        else
            return super._default_POA();
    }

    public void IsetContent(String content)
    {
        _delegate.IsetContent(content);
    }

    public String IgetContent()
    {
        return _delegate.IgetContent();
    }

    public void Isave()
        throws ICwServerException
    {
        _delegate.Isave();
    }

    public String IgetName()
    {
        return _delegate.IgetName();
    }

    public String IgetStructureVersion()
    {
        return _delegate.IgetStructureVersion();
    }

    public void IsetStructureVersion(String version)
        throws ICwServerException
    {
        _delegate.IsetStructureVersion(version);
    }

    public ProjElementId[] IgetElementsInfo()
    {
        return _delegate.IgetElementsInfo();
    }

    private IReposProjectOperations _delegate;
    private POA _poa;
}
