/*
 * Mutable Streamable box for an IInterchangeAccessSession reference, used for out and inout
 * parameters and Any values. Reading, writing and the TypeCode all forward to the helper.
 */
package SydeFen;

public final class IInterchangeAccessSessionHolder implements org.omg.CORBA.portable.Streamable
{
  public IInterchangeAccessSession value = null;

  public IInterchangeAccessSessionHolder ()
  {
  }

  public IInterchangeAccessSessionHolder (IInterchangeAccessSession initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IInterchangeAccessSessionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IInterchangeAccessSessionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IInterchangeAccessSessionHelper.type ();
  }

}
