/*
 * Holder that carries an IControllerWrapper reference for out and inout parameters, reading,
 * writing and typing it through IControllerWrapperHelper.
 */
package PrideTia;

public final class IControllerWrapperHolder
	implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null with the no-argument constructor; _read overwrites it.
   */
  public IControllerWrapper value;

  public IControllerWrapperHolder()
  {
  }

  public IControllerWrapperHolder(IControllerWrapper __arg)
  {
    value = __arg;
  }

  public void _read(org.omg.CORBA.portable.InputStream input)
  {
    value = IControllerWrapperHelper.read(input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream output)
  {
    IControllerWrapperHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IControllerWrapperHelper.type();
  }
} // class IControllerWrapperHolder
