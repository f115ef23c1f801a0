/*
 * Wraps an IInterchangeObject array as a Streamable so it can travel as an out or inout parameter
 * or inside an Any; _read, _write and _type all delegate to IInterchangeObjArrayHelper.
 */
package PrideTia;

public final class IInterchangeObjArrayHolder implements org.omg.CORBA.portable.Streamable {
  public PrideTia.IInterchangeObject value[] = null;

  public IInterchangeObjArrayHolder() {}
  public IInterchangeObjArrayHolder(PrideTia.IInterchangeObject[] initial) {
    value = initial;
  }
  public void _read(org.omg.CORBA.portable.InputStream in) {
    value = PrideTia.IInterchangeObjArrayHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out) {
    PrideTia.IInterchangeObjArrayHelper.write(out, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return PrideTia.IInterchangeObjArrayHelper.type();
  }
}
