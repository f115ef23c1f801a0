/*
 * Lets any IReposNativeMapDLMParmOperations object serve requests without extending the POA class.
 * Each operation is forwarded to the stored delegate, which can be replaced at any time. A POA
 * given to the constructor overrides the inherited default POA.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IReposNativeMapDLMParmPOATie extends IReposNativeMapDLMParmPOA
{
    private IReposNativeMapDLMParmOperations _delegate;

    private POA _poa;
    public IReposNativeMapDLMParmPOATie(IReposNativeMapDLMParmOperations delegate)
    {
        this._delegate = delegate;
    }

    public IReposNativeMapDLMParmPOATie(IReposNativeMapDLMParmOperations delegate, POA poa)
    {
        this._delegate = delegate;
        this._poa = poa;
    }

    public IReposNativeMapDLMParmOperations _delegate()
    {
        return this._delegate;
    }

    /**
     * Calls that start after this one go to the new delegate.
     */
    public void _delegate(IReposNativeMapDLMParmOperations delegate)
    {
        this._delegate = delegate;
    }
    /**
     * Uses the POA passed to the constructor when there was one, and otherwise the inherited
     * default.
     */
    public POA _default_POA()
    {
        if (_poa != null)
            return _poa;
        else
            return super._default_POA();
    }

    /**
     * An ICxServerError from the delegate passes straight through, so the skeleton's _invoke can
     * turn it into an exception reply.
     */
    public void IsetInstanceAttributes (NativeMapDLMParmInfo entityInstanceAttributes) throws ICxServerError
    {
        _delegate.IsetInstanceAttributes (entityInstanceAttributes);
    }

    public NativeMapDLMParmInfo IgetInstanceAttributes ()
    {
        return _delegate.IgetInstanceAttributes ();
    }

    public String IgetName ()
    {
        return _delegate.IgetName ();
    }

    public BusinessObjectDefinitionId IgetBOId ()
    {
        return _delegate.IgetBOId ();
    }
}
