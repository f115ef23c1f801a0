/*
 * Out and inout parameter container for an IBenchCoordinator reference. Reading, writing and the
 * type code all go through IBenchCoordinatorHelper, and value starts as null with the no-argument
 * constructor.
 */
package PrideTia;

public final class IBenchCoordinatorHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.IBenchCoordinator value;

  public  IBenchCoordinatorHolder()
  {
  }

  public  IBenchCoordinatorHolder(final PrideTia.IBenchCoordinator _v)
  {
    this.value = _v;
  }

  public void _read (final org.omg.CORBA.portable.InputStream in)
  {
    value = IBenchCoordinatorHelper.read(in);
  }

  public void _write(final org.omg.CORBA.portable.OutputStream out)
  {
    IBenchCoordinatorHelper.write(out, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IBenchCoordinatorHelper.type();
  }

}
