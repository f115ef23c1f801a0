/*
 * Wraps one NativeMapDLMParmInfo so it can be streamed through an Any or an out/inout parameter.
 * Every operation delegates to NativeMapDLMParmInfoHelper, and value is null until a constructor
 * or _read sets it.
 */
package PrideTia;

public final class NativeMapDLMParmInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.NativeMapDLMParmInfo value = null;

  public NativeMapDLMParmInfoHolder ()
  {
  }

  public NativeMapDLMParmInfoHolder (PrideTia.NativeMapDLMParmInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = PrideTia.NativeMapDLMParmInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    PrideTia.NativeMapDLMParmInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return PrideTia.NativeMapDLMParmInfoHelper.type ();
  }

}
