/*
 * Wraps one ProjElementId as a Streamable. Each method delegates to ProjElementIdHelper, so a held
 * value is marshalled exactly as the helper defines.
 */
package PrideTia;

public final class ProjElementIdHolder implements org.omg.CORBA.portable.Streamable
{
  public ProjElementId value = null;

  public ProjElementIdHolder ()
  {
  }

  public ProjElementIdHolder (ProjElementId _vis_value)
  {
    value = _vis_value;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    value = ProjElementIdHelper.read(input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    ProjElementIdHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ProjElementIdHelper.type ();
  }

}
