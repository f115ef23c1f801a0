/*
 * Wraps one AttrDelimiter as a Streamable so it can be put into or taken out of an Any. value may
 * be null until set, and reading, writing and the typecode all delegate to AttrDelimiterHelper.
 */
package PrideTia;

public final class AttrDelimiterHolder implements org.omg.CORBA.portable.Streamable
{

  public AttrDelimiter value;

  public AttrDelimiterHolder()
  {
  }

  public AttrDelimiterHolder(AttrDelimiter _vis_value)
  {
    this.value = _vis_value;
  }

  public void _read(org.omg.CORBA.portable.InputStream input)
  {
    this.value = AttrDelimiterHelper.read(input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream output)
  {
    AttrDelimiterHelper.write(output, this.value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return AttrDelimiterHelper.type();
  }
}
