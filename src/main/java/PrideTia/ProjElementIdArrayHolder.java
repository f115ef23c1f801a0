/*
 * Wraps a ProjElementId array as a Streamable for the ORB. It delegates reading, writing and
 * TypeCode lookup to ProjElementIdArrayHelper, so the array keeps the count-prefixed sequence
 * layout.
 */
package PrideTia;

public final class ProjElementIdArrayHolder implements org.omg.CORBA.portable.Streamable
{
  public ProjElementId[] value = null;

  public ProjElementIdArrayHolder ()
  {
  }

  public ProjElementIdArrayHolder (ProjElementId[] _vis_value)
  {
    value = _vis_value;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    value = ProjElementIdArrayHelper.read(input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    ProjElementIdArrayHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ProjElementIdArrayHelper.type ();
  }

}
