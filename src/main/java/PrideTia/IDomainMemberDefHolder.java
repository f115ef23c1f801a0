/*
 * Carries one IDomainMemberDef as an out or inout value and as an Any payload; the helper's insert
 * wraps structs in this holder, and _read, _write and _type all delegate to
 * IDomainMemberDefHelper.
 */
package PrideTia;

// Holder class for : IDomainMemberDef
public final class IDomainMemberDefHolder implements org.omg.CORBA.portable.Streamable {
  public IDomainMemberDef value;

  public IDomainMemberDefHolder() {
  }

  public IDomainMemberDefHolder(IDomainMemberDef _vis_value) {
    value = _vis_value;
  }

  public void _read(org.omg.CORBA.portable.InputStream input) {
    value = (IDomainMemberDef) IDomainMemberDefHelper.read(input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream output) {
    IDomainMemberDefHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return IDomainMemberDefHelper.type();
  }
}
