/*
 * Carries an ITransactionStepEnumeration reference for IDL out and inout parameters. It reads and
 * writes value through ITransactionStepEnumerationHelper and reports that helper's TypeCode.
 */
package PrideTia;

public final class ITransactionStepEnumerationHolder implements org.omg.CORBA.portable.Streamable
{
    public ITransactionStepEnumeration value;

    public ITransactionStepEnumerationHolder()
    {
    }

    public ITransactionStepEnumerationHolder(ITransactionStepEnumeration initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream _is)
    {
        value = ITransactionStepEnumerationHelper.read(_is);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _os)
    {
        // The stream must be a CORBA 2.3 output stream, or the helper throws BAD_PARAM.
        ITransactionStepEnumerationHelper.write(_os, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ITransactionStepEnumerationHelper.type();
    }
}
