/*
 * Streamable wrapper holding one DateDef, used to place it in an Any or pass it by reference;
 * reading, writing and the TypeCode all come from DateDefHelper.
 */
package PrideTia;

public final class DateDefHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.DateDef value = null;

  public DateDefHolder ()
  {
  }

  public DateDefHolder (PrideTia.DateDef _vis_value)
  {
    value = _vis_value;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    value = PrideTia.DateDefHelper.read (input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    PrideTia.DateDefHelper.write (output, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return PrideTia.DateDefHelper.type ();
  }

}
