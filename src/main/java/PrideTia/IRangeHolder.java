/*
 * Carries one IRange reference in a mutable field so it can be passed as an out or inout argument.
 * _read and _write hand the marshalling to IRangeHelper.
 */
package PrideTia;

public final class IRangeHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.IRange value = null;

  public IRangeHolder ()
  {
  }

  public IRangeHolder (PrideTia.IRange initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = PrideTia.IRangeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    PrideTia.IRangeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return PrideTia.IRangeHelper.type ();
  }

}
