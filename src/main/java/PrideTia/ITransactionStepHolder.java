/*
 * Holds an ITransactionStep for IDL out and inout parameters, delegating reading, writing and the
 * TypeCode to ITransactionStepHelper.
 */
package PrideTia;

public final class ITransactionStepHolder implements org.omg.CORBA.portable.Streamable
{
    public ITransactionStep value;

    public ITransactionStepHolder()
    {
    }

    public ITransactionStepHolder(ITransactionStep initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream _is)
    {
        value = ITransactionStepHelper.read(_is);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _os)
    {
        // A null value is passed on as it is; the helper only rejects non-ObjectImpl values and
        // pre-2.3 streams.
        ITransactionStepHelper.write(_os, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ITransactionStepHelper.type();
    }
}
