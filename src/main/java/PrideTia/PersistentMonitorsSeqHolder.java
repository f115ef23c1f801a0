/*
 * Wraps a PersistentMonitors array as a Streamable. It delegates reading, writing and TypeCode
 * lookup to PersistentMonitorsSeqHelper, so the array crosses the wire as one count-prefixed
 * sequence.
 */
package PrideTia;

public final class PersistentMonitorsSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public PersistentMonitors[] value = null;

  public PersistentMonitorsSeqHolder ()
  {
  }

  public PersistentMonitorsSeqHolder (PersistentMonitors[] _vis_value)
  {
    value = _vis_value;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    value = PersistentMonitorsSeqHelper.read(input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    PersistentMonitorsSeqHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return PersistentMonitorsSeqHelper.type ();
  }

}
