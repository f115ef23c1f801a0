/*
 * Carries one KeyAttrDef array for out and inout CORBA parameters and for Any insertion. _read,
 * _write and _type delegate to KeyAttrDefArrayHelper.
 */
package PrideTia;


public final class KeyAttrDefArrayHolder implements org.omg.CORBA.portable.Streamable
{
  public KeyAttrDef value[];

  public KeyAttrDefArrayHolder ()
  {
  }

  public KeyAttrDefArrayHolder (KeyAttrDef[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    value = PrideTia.KeyAttrDefArrayHelper.read(in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    PrideTia.KeyAttrDefArrayHelper.write(out, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return PrideTia.KeyAttrDefArrayHelper.type();
  }

}
