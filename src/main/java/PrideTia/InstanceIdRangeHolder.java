/*
 * Wraps one InstanceIdRange as a Streamable for Any and out-parameter use, leaving marshalling and
 * the TypeCode to InstanceIdRangeHelper.
 */
package PrideTia;

public final class InstanceIdRangeHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.InstanceIdRange value = null;

  public InstanceIdRangeHolder ()
  {
  }

  public InstanceIdRangeHolder (PrideTia.InstanceIdRange initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly read range.
    value = PrideTia.InstanceIdRangeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    PrideTia.InstanceIdRangeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return PrideTia.InstanceIdRangeHelper.type ();
  }

}
