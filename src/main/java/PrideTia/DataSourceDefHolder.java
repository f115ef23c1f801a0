/*
 * Wraps one DataSourceDef in a mutable Streamable so it can travel in an Any or serve as an out or
 * inout argument; _read, _write and _type all delegate to DataSourceDefHelper.
 */
package PrideTia;

public final class DataSourceDefHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.DataSourceDef value = null;

  public DataSourceDefHolder ()
  {
  }

  public DataSourceDefHolder (PrideTia.DataSourceDef _vis_value)
  {
    value = _vis_value;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    value = PrideTia.DataSourceDefHelper.read (input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    PrideTia.DataSourceDefHelper.write (output, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return PrideTia.DataSourceDefHelper.type ();
  }

}
