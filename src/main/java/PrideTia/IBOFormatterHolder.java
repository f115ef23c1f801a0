/*
 * Wraps an IBOFormatter reference as a Streamable. _read takes the narrowed reference from
 * IBOFormatterHelper.read, _write passes value to IBOFormatterHelper.write, which accepts null,
 * and _type returns the interface TypeCode.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class IBOFormatterHolder implements Streamable
{
  public IBOFormatter value = null;

  public IBOFormatterHolder ()
  {
  }

  public IBOFormatterHolder (IBOFormatter initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IBOFormatterHelper.read(i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IBOFormatterHelper.write(o, value);
  }

  public TypeCode _type ()
  {
    return IBOFormatterHelper.type();
  }

} // class IBOFormatterHolder
