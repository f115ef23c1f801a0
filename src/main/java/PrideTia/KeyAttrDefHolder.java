/*
 * Wraps one KeyAttrDef so it can travel as a CORBA Streamable; reading, writing and TypeCode
 * lookup each delegate to KeyAttrDefHelper, and value stays null until set or read.
 */
package PrideTia;

public final class KeyAttrDefHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.KeyAttrDef value;
  public KeyAttrDefHolder() { }
  public KeyAttrDefHolder(PrideTia.KeyAttrDef init) { value = init; }
  public void _read(org.omg.CORBA.portable.InputStream is)
  {
    value = PrideTia.KeyAttrDefHelper.read(is);
  }
  public void _write(org.omg.CORBA.portable.OutputStream os)
  {
    PrideTia.KeyAttrDefHelper.write(os,value);
  }
  public org.omg.CORBA.TypeCode _type()
  {
    return PrideTia.KeyAttrDefHelper.type();
  }
}
