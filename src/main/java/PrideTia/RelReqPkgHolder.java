/*
 * Wraps one RelReqPkg as a Streamable. It delegates reading, writing and TypeCode lookup to
 * RelReqPkgHelper.
 */
package PrideTia;

public final class RelReqPkgHolder implements org.omg.CORBA.portable.Streamable
{
  public RelReqPkg value = null;

  public RelReqPkgHolder ()
  {
  }

  public RelReqPkgHolder (RelReqPkg _vis_value)
  {
    value = _vis_value;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    value = RelReqPkgHelper.read(input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    RelReqPkgHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return RelReqPkgHelper.type ();
  }

}
