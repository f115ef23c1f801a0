/*
 * Holder that carries a TclListImpl reference as an out or inout parameter, with reading, writing
 * and the type code all delegated to TclListImplHelper. After the no-argument constructor, value
 * stays null until _read fills it.
 */
package TorvoTec;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TclListImplHolder implements Streamable
{
  public TclListImpl value;
  
  public TclListImplHolder()
  {    
  }

  public TclListImplHolder(final TclListImpl _vis_value)
  {
    value = _vis_value;    
  }
  
  public void _read(final InputStream input)
  {    
    value = TclListImplHelper.read(input);      
  }

  public void _write(final OutputStream output)
  {    
    TclListImplHelper.write(output, value);
  }

  public TypeCode _type()
  {
    return TclListImplHelper.type();
  }
}
