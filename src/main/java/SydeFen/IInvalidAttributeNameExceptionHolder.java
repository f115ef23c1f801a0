/*
 * Mutable Streamable box for an IInvalidAttributeNameException, used when the exception goes into
 * or out of an Any. _read, _write and _type forward to the helper, so this box needs no changes if
 * the wire format does.
 */
package SydeFen;

public final class IInvalidAttributeNameExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public IInvalidAttributeNameException value = null;

  public IInvalidAttributeNameExceptionHolder ()
  {
  }

  public IInvalidAttributeNameExceptionHolder (IInvalidAttributeNameException initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IInvalidAttributeNameExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IInvalidAttributeNameExceptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IInvalidAttributeNameExceptionHelper.type ();
  }

}
