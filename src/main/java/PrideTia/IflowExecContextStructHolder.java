/*
 * Wraps one IflowExecContextStruct as a Streamable so it can be carried in an Any or used as an
 * out parameter, leaving reading, writing and the TypeCode to IflowExecContextStructHelper.
 */
package PrideTia;

public final class IflowExecContextStructHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.IflowExecContextStruct value = null;

  public IflowExecContextStructHolder ()
  {
  }

  public IflowExecContextStructHolder (PrideTia.IflowExecContextStruct initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly built struct rather than filling in the existing one.
    value = PrideTia.IflowExecContextStructHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    PrideTia.IflowExecContextStructHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return PrideTia.IflowExecContextStructHelper.type ();
  }

}
