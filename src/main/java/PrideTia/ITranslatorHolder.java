/*
 * Carries an ITranslator reference as an out or inout parameter, handing stream reads, writes and
 * the TypeCode to ITranslatorHelper; value stays null until it is set or read.
 */
package PrideTia;

public final class ITranslatorHolder implements org.omg.CORBA.portable.Streamable
  {
    public PrideTia.ITranslator value = null;

    public ITranslatorHolder ()
    {
    }

    public ITranslatorHolder (PrideTia.ITranslator initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = PrideTia.ITranslatorHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        PrideTia.ITranslatorHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return PrideTia.ITranslatorHelper.type ();
    }

}
