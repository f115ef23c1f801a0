/*
 * Wraps one IflowExecStatusStruct as a Streamable for Any and out-parameter use, leaving reading,
 * writing and the TypeCode to IflowExecStatusStructHelper.
 */
package PrideTia;

public final class IflowExecStatusStructHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.IflowExecStatusStruct value = null;

  public IflowExecStatusStructHolder ()
  {
  }

  public IflowExecStatusStructHolder (PrideTia.IflowExecStatusStruct initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly read struct rather than filling in the existing one.
    value = PrideTia.IflowExecStatusStructHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    PrideTia.IflowExecStatusStructHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return PrideTia.IflowExecStatusStructHelper.type ();
  }

}
