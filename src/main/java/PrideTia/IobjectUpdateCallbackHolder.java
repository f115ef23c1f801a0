/*
 * Carries one IobjectUpdateCallback reference for out and inout CORBA parameters. _read, _write
 * and _type all delegate to IobjectUpdateCallbackHelper. A null value is written as a null
 * reference.
 */
package PrideTia;


public final class IobjectUpdateCallbackHolder implements org.omg.CORBA.portable.Streamable
{
  public IobjectUpdateCallback value = null;

  public IobjectUpdateCallbackHolder()
  {
  }

  public IobjectUpdateCallbackHolder(IobjectUpdateCallback _vis_value)
  {
    this.value = _vis_value;
  }

  public void _read(org.omg.CORBA.portable.InputStream input)
  {
    value = IobjectUpdateCallbackHelper.read(input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream output)
  {
    IobjectUpdateCallbackHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IobjectUpdateCallbackHelper.type();
  }
}
