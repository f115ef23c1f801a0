/*
 * Wraps one IDomainStateCallback reference in a mutable value field for out and inout arguments;
 * _read, _write and _type all go through IDomainStateCallbackHelper and share its stream rules.
 */
package PrideTia;

// Holder class for : IDomainStateCallback
public final class IDomainStateCallbackHolder implements org.omg.CORBA.portable.Streamable {
  public IDomainStateCallback value;

  public IDomainStateCallbackHolder() {
  }

  public IDomainStateCallbackHolder(IDomainStateCallback _vis_value) {
    value = _vis_value;
  }

  public void _read(org.omg.CORBA.portable.InputStream input) {
    value = (IDomainStateCallback) IDomainStateCallbackHelper.read(input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream output) {
    IDomainStateCallbackHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return IDomainStateCallbackHelper.type();
  }
}
