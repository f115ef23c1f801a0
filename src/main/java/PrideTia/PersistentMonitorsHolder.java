/*
 * Wraps one PersistentMonitors value as a Streamable so an ORB can read, write and type it. Each
 * method delegates to PersistentMonitorsHelper, and _read replaces value with a newly decoded
 * object.
 */
package PrideTia;

public final class PersistentMonitorsHolder implements org.omg.CORBA.portable.Streamable
{
  public PersistentMonitors value = null;

  public PersistentMonitorsHolder ()
  {
  }

  public PersistentMonitorsHolder (PersistentMonitors _vis_value)
  {
    value = _vis_value;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    value = PersistentMonitorsHelper.read(input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    PersistentMonitorsHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return PersistentMonitorsHelper.type ();
  }

}
