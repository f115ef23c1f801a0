/*
 * Servant that forwards both enumeration operations to a separate
 * ITransactionStepEnumerationOperations object, so a class extending something else can serve the
 * interface through the inherited dispatch. The delegate can be swapped through the setter, and an
 * optional POA overrides the default one.
 */
package PrideTia;

public class ITransactionStepEnumerationPOATie extends ITransactionStepEnumerationPOA
{
    public ITransactionStepEnumerationPOATie(ITransactionStepEnumerationOperations delegate)
    {
        _delegate = delegate;
    }

    public ITransactionStepEnumerationPOATie(ITransactionStepEnumerationOperations delegate, org.omg.PortableServer.POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }

    public ITransactionStepEnumerationOperations _delegate()
    {
        return _delegate;
    }

    public void _delegate(ITransactionStepEnumerationOperations delegate)
    {
        _delegate = delegate;
    }

    /**
     * Falls back to the inherited default POA when none was given to the constructor.
     */
    public org.omg.PortableServer.POA _default_POA()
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

    public ITransactionStep InextElement() throws ICxServerError
    {
        return _delegate.InextElement();
    }

    private ITransactionStepEnumerationOperations _delegate;
    private org.omg.PortableServer.POA _poa;
}
