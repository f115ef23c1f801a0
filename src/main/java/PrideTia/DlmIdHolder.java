/*
 * Streamable wrapper holding one DlmId so it can go into an Any or serve as an out argument; all
 * marshalling is forwarded to DlmIdHelper.
 */
package PrideTia;

public final class DlmIdHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.DlmId value = null;

  public DlmIdHolder ()
  {
  }

  public DlmIdHolder (PrideTia.DlmId _vis_value)
  {
    value = _vis_value;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    value = PrideTia.DlmIdHelper.read (input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    PrideTia.DlmIdHelper.write (output, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return PrideTia.DlmIdHelper.type ();
  }

}
