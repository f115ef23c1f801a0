/*
 * Wraps an IflowExecStatusStruct array as a Streamable for Any and out-parameter use, leaving
 * marshalling and the TypeCode to IflowExecStatusSeqHelper.
 */
package PrideTia;

public final class IflowExecStatusSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.IflowExecStatusStruct value[] = null;

  public IflowExecStatusSeqHolder ()
  {
  }

  public IflowExecStatusSeqHolder (PrideTia.IflowExecStatusStruct[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a new array sized by the count read from the stream.
    value = PrideTia.IflowExecStatusSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    PrideTia.IflowExecStatusSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return PrideTia.IflowExecStatusSeqHelper.type ();
  }

}
