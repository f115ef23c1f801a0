/*
 * Wraps one IInterchangeTraceInfo reference as a Streamable for out or inout parameters, with
 * reading, writing and the TypeCode handled by IInterchangeTraceInfoHelper.
 */
package PrideTia;

public final class IInterchangeTraceInfoHolder implements org.omg.CORBA.portable.Streamable {
  public PrideTia.IInterchangeTraceInfo value;

  public IInterchangeTraceInfoHolder() {}
  public IInterchangeTraceInfoHolder(PrideTia.IInterchangeTraceInfo initial) {
    value = initial;
  }
  public void _read(org.omg.CORBA.portable.InputStream in) {
    value = PrideTia.IInterchangeTraceInfoHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out) {
    PrideTia.IInterchangeTraceInfoHelper.write(out, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return PrideTia.IInterchangeTraceInfoHelper.type();
  }
}
