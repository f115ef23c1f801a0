/*
 * Gives an IConnAgent reference a mutable box so that it can travel as an out or inout parameter,
 * with streaming and TypeCode delegated to IConnAgentHelper.
 */
package PrideTia;

/**
 * Holder class for : IConnAgent
 */

final public class IConnAgentHolder implements org.omg.CORBA.portable.Streamable
{
  // instance of IConnAgent
  public IConnAgent        value;

  // constructors
  public IConnAgentHolder()
  { 
  }

  public IConnAgentHolder (IConnAgent _vis_value)
  {
     this.value = _vis_value;
  }

  public void _read( org.omg.CORBA.portable.InputStream _input )
  {
     // Replaces value with whatever reference the stream holds and discards the previous one.
     value = IConnAgentHelper.read(_input);
  }

  public void _write( org.omg.CORBA.portable.OutputStream _output )
  {
     IConnAgentHelper.write(_output,value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
     return IConnAgentHelper.type();
  }

}
