/*
 * Carries one IobjectUpdateDef for out and inout CORBA parameters and for Any insertion. _read,
 * _write and _type all delegate to IobjectUpdateDefHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;


public final class IobjectUpdateDefHolder implements org.omg.CORBA.portable.Streamable
{
  public IobjectUpdateDef value;

  public IobjectUpdateDefHolder ()
  {
  }

  public IobjectUpdateDefHolder (IobjectUpdateDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    value = IobjectUpdateDefHelper.read(in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    IobjectUpdateDefHelper.write(out, value);
  }

  public TypeCode _type ()
  {
    return IobjectUpdateDefHelper.type();
  }

}
