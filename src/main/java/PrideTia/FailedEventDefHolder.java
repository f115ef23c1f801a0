/*
 * Wraps a single FailedEventDef as a Streamable so FailedEventDefHelper.insert and extract can
 * carry it in an Any. _read, _write and _type each forward to FailedEventDefHelper, and value may
 * start out null.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FailedEventDefHolder implements Streamable
{
  public FailedEventDef value = null;

  public FailedEventDefHolder ()
  {
  }

  public FailedEventDefHolder (FailedEventDef initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = FailedEventDefHelper.read(i);
  }

  public void _write (OutputStream o)
  {
    FailedEventDefHelper.write(o, value);
  }

  public TypeCode _type ()
  {
    return FailedEventDefHelper.type();
  }

} // class FailedEventDefHolder
