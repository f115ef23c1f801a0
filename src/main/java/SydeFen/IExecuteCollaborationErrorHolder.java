/*
 * Mutable Streamable box for an IExecuteCollaborationError, used when the exception goes into or
 * out of an Any. _read, _write and _type forward to the helper, so the wire format is defined in
 * one place.
 */
package SydeFen;

public final class IExecuteCollaborationErrorHolder implements org.omg.CORBA.portable.Streamable
{
  public IExecuteCollaborationError value = null;

  public IExecuteCollaborationErrorHolder ()
  {
  }

  public IExecuteCollaborationErrorHolder (IExecuteCollaborationError initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IExecuteCollaborationErrorHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IExecuteCollaborationErrorHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IExecuteCollaborationErrorHelper.type ();
  }

}
