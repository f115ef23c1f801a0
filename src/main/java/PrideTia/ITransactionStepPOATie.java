/*
 * Servant that serves ITransactionStep by forwarding all five operations unchanged to a held
 * ITransactionStepOperations delegate, so the implementation need not extend ITransactionStepPOA.
 * Requests arrive through the inherited _invoke, which calls these forwarding methods. The
 * delegate can be replaced through the one-argument _delegate method.
 */
package PrideTia;

public class ITransactionStepPOATie extends ITransactionStepPOA
{
    public ITransactionStepPOATie(ITransactionStepOperations delegate)
    {
        _delegate = delegate;
    }

    public ITransactionStepPOATie(ITransactionStepOperations delegate, org.omg.PortableServer.POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }

    public ITransactionStepOperations _delegate()
    {
        return _delegate;
    }

    public void _delegate(ITransactionStepOperations delegate)
    {
        _delegate = delegate;
    }

    /**
     * Returns the POA given to the two-argument constructor, or the inherited default when none
     * was given.
     */
    public org.omg.PortableServer.POA _default_POA()
    {
        if(_poa != null)
            return _poa;
        else
            return super._default_POA();
    }

    public String IgetConnectorName()
    {
        return _delegate.IgetConnectorName();
    }

    public String IgetTransactionName()
    {
        return _delegate.IgetTransactionName();
    }

    public int IgetSequenceNumber()
    {
        return _delegate.IgetSequenceNumber();
    }

    /**
     * An ICxServerError from the delegate passes straight through, and the inherited _invoke turns
     * it into an exception reply.
     */
    public String IgetBusinessObject(int bot) throws ICxServerError
    {
        return _delegate.IgetBusinessObject(bot);
    }

    public void IsetBusinessObject(int bot, String busObjAndSpec, String usrToken) throws ICxServerError
    {
        _delegate.IsetBusinessObject(bot, busObjAndSpec, usrToken);
    }

    private ITransactionStepOperations _delegate;
    private org.omg.PortableServer.POA _poa;
}
