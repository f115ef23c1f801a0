/*
 * Holder for an ITimerEvent reference passed as an out or inout argument; _read and _write hand
 * the public value to ITimerEventHelper, which narrows on read and rejects non-ObjectImpl values
 * on write.
 */
package PrideTia;

public final class ITimerEventHolder implements org.omg.CORBA.portable.Streamable
{
  public ITimerEvent value;
  public ITimerEventHolder()
  {
  }

  public ITimerEventHolder(ITimerEvent _vis_value)
  {
    this.value = _vis_value;
  }

  public void _read(org.omg.CORBA.portable.InputStream input)
  {
    value = ITimerEventHelper.read(input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream output)
  {
    ITimerEventHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return ITimerEventHelper.type();
  }
}
