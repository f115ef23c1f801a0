/*
 * Holds an IReposConnectorEnum reference for use as an out or inout parameter. It reads and writes
 * the value through IReposConnectorEnumHelper, so that helper's stream and null rules apply to it.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IReposConnectorEnumHolder
  implements Streamable
{
  public IReposConnectorEnum value;
  public IReposConnectorEnumHolder()
  {
  }
  public IReposConnectorEnumHolder(IReposConnectorEnum _value)
  {
    value = _value;
  }
  public void _read(final InputStream input)
  {
    value = IReposConnectorEnumHelper.read(input);
  }
  public void _write(final OutputStream output)
  {
    IReposConnectorEnumHelper.write(output,value);
  }
  public TypeCode _type()
  {
    return IReposConnectorEnumHelper.type();
  }
}
