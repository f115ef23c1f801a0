/*
 * Wraps a NativeMapId array so it can be streamed through an Any or an out/inout parameter.
 * Reading, writing and TypeCode lookup delegate to NativeMapIdArrayHelper, and value starts as
 * null.
 */
package PrideTia;

public final class NativeMapIdArrayHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.NativeMapId[] value = null;

  public NativeMapIdArrayHolder ()
  {
  }

  public NativeMapIdArrayHolder (PrideTia.NativeMapId[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = PrideTia.NativeMapIdArrayHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    PrideTia.NativeMapIdArrayHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return PrideTia.NativeMapIdArrayHelper.type ();
  }

}
