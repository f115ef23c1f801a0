/*
 * Mutable container that lets an IBenchAdmin reference travel as an out or inout parameter. _read,
 * _write and _type all delegate to IBenchAdminHelper, and value may stay null.
 */
package PrideTia;

public final class IBenchAdminHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.IBenchAdmin value;

  public  IBenchAdminHolder()
  {
  }

  public  IBenchAdminHolder(final PrideTia.IBenchAdmin _v)
  {
    this.value = _v;
  }

  public void _read (final org.omg.CORBA.portable.InputStream in)
  {
    value = IBenchAdminHelper.read(in);
  }

  public void _write(final org.omg.CORBA.portable.OutputStream out)
  {
    IBenchAdminHelper.write(out, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IBenchAdminHelper.type();
  }

}
