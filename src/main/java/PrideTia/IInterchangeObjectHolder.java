/*
 * Wraps one IInterchangeObject reference as a Streamable for out or inout parameters; reading,
 * writing and the TypeCode all go through IInterchangeObjectHelper.
 */
package PrideTia;

public final class IInterchangeObjectHolder implements org.omg.CORBA.portable.Streamable {
  public PrideTia.IInterchangeObject value;

  public IInterchangeObjectHolder() {}
  public IInterchangeObjectHolder(PrideTia.IInterchangeObject initial) {
    value = initial;
  }
  public void _read(org.omg.CORBA.portable.InputStream in) {
    value = PrideTia.IInterchangeObjectHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out) {
    PrideTia.IInterchangeObjectHelper.write(out, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return PrideTia.IInterchangeObjectHelper.type();
  }
}
