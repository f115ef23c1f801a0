/*
 * Holder for an ITimeOutEvent reference passed as an out or inout argument: _read and _write hand
 * the public value field to ITimeOutEventHelper, so its unchecked narrowing and write-time
 * BAD_PARAM checks apply here.
 */
package PrideTia;

public final class ITimeOutEventHolder implements org.omg.CORBA.portable.Streamable
{
  public ITimeOutEvent value;
  public ITimeOutEventHolder()
  {
  }

  public ITimeOutEventHolder(ITimeOutEvent _vis_value)
  {
    this.value = _vis_value;
  }

  public void _read(org.omg.CORBA.portable.InputStream input)
  {
    value = ITimeOutEventHelper.read(input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream output)
  {
    ITimeOutEventHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return ITimeOutEventHelper.type();
  }
}
