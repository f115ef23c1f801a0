/*
 * Holds an IReposConnector reference for out and inout parameters, delegating reading, writing and
 * the TypeCode to IReposConnectorHelper so the same null and type checks apply.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IReposConnectorHolder
  implements Streamable
{
  public IReposConnector value;
  public IReposConnectorHolder()
  {
  }
  public IReposConnectorHolder(IReposConnector _value)
  {
    value = _value;
  }
  public void _read(final InputStream input)
  {
    value = IReposConnectorHelper.read(input);
  }
  public void _write(final OutputStream output)
  {
    IReposConnectorHelper.write(output,value);
  }
  public TypeCode _type()
  {
    return IReposConnectorHelper.type();
  }
}
