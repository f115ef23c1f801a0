/*
 * Streamable wrapper around an IDomainMemberDef array that lets the array travel as an out or
 * inout value or inside an Any; _read, _write and _type all delegate to DomainMemberSeqHelper.
 */
package PrideTia;

public final class DomainMemberSeqHolder implements org.omg.CORBA.portable.Streamable{
 public PrideTia.IDomainMemberDef value[] = null;

 public DomainMemberSeqHolder() {
 }
 public DomainMemberSeqHolder(PrideTia.IDomainMemberDef[] __arg) {
  value=__arg;
 }
 public void _read(org.omg.CORBA.portable.InputStream in) {
  value=PrideTia.DomainMemberSeqHelper.read(in);
 }
 public void _write(org.omg.CORBA.portable.OutputStream out) {
  PrideTia.DomainMemberSeqHelper.write(out,value);
 }
 public org.omg.CORBA.TypeCode _type() {
  return PrideTia.DomainMemberSeqHelper.type();
 }
}
