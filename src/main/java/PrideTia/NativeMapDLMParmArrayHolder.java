/*
 * Wraps a NativeMapDLMParmInfo array so it can be streamed through an Any or an out/inout
 * parameter. Reading, writing and TypeCode lookup all delegate to NativeMapDLMParmArrayHelper, and
 * value starts as null.
 */
package PrideTia;

public final class NativeMapDLMParmArrayHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.NativeMapDLMParmInfo[] value = null;

  public NativeMapDLMParmArrayHolder ()
  {
  }

  public NativeMapDLMParmArrayHolder (PrideTia.NativeMapDLMParmInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = PrideTia.NativeMapDLMParmArrayHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    PrideTia.NativeMapDLMParmArrayHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return PrideTia.NativeMapDLMParmArrayHelper.type ();
  }

}
