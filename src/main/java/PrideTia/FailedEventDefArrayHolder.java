/*
 * Wraps a FailedEventDef[] as a Streamable so FailedEventDefArrayHelper.insert and extract can
 * carry it in an Any. _read replaces value with a freshly read array, _write sends the current
 * value, and _type returns the alias TypeCode.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FailedEventDefArrayHolder implements Streamable
{
  public FailedEventDef value[] = null;

  public FailedEventDefArrayHolder ()
  {
  }

  public FailedEventDefArrayHolder (FailedEventDef[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = FailedEventDefArrayHelper.read(i);
  }

  public void _write (OutputStream o)
  {
    FailedEventDefArrayHelper.write(o, value);
  }

  public TypeCode _type ()
  {
    return FailedEventDefArrayHelper.type();
  }

} // class FailedEventDefArrayHolder
