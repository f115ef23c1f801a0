/*
 * Wraps one IConnAgentApplicationSession reference in a mutable public value field, the form CORBA
 * uses for out and inout parameters; _read, _write and _type all delegate to
 * IConnAgentApplicationSessionHelper.
 */
package PrideTia;

public final class IConnAgentApplicationSessionHolder
    implements org.omg.CORBA.portable.Streamable {
  public IConnAgentApplicationSession value;
  
  public IConnAgentApplicationSessionHolder()
  {
  }

  public IConnAgentApplicationSessionHolder(IConnAgentApplicationSession _vis_value)
  {
    value = _vis_value;
  }

  public void _read(org.omg.CORBA.portable.InputStream input)
  {
    value = IConnAgentApplicationSessionHelper.read(input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream output)
  {
    IConnAgentApplicationSessionHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IConnAgentApplicationSessionHelper.type();
  }
}
