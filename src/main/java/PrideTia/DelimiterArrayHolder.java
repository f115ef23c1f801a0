/*
 * Streamable wrapper for an AttrDelimiter array, letting it be placed in an Any or passed by
 * reference; _read replaces the whole array rather than filling the old one, and all marshalling
 * goes through DelimiterArrayHelper.
 */
package PrideTia;

public final class DelimiterArrayHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.AttrDelimiter value[] = null;

  public DelimiterArrayHolder ()
  {
  }

  public DelimiterArrayHolder (PrideTia.AttrDelimiter[] _vis_value)
  {
    value = _vis_value;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    value = PrideTia.DelimiterArrayHelper.read (input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    PrideTia.DelimiterArrayHelper.write (output, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return PrideTia.DelimiterArrayHelper.type ();
  }

}
