/*
 * Wraps one NativeMapDLMInfo so it can be streamed through an Any or an out/inout parameter.
 * _read, _write and _type all delegate to NativeMapDLMInfoHelper, and value stays null until a
 * constructor or _read sets it.
 */
package PrideTia;

public final class NativeMapDLMInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.NativeMapDLMInfo value = null;

  public NativeMapDLMInfoHolder ()
  {
  }

  public NativeMapDLMInfoHolder (PrideTia.NativeMapDLMInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = PrideTia.NativeMapDLMInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    PrideTia.NativeMapDLMInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return PrideTia.NativeMapDLMInfoHelper.type ();
  }

}
