/*
 * Streamable holder for a single DtpMapNameType; _read, _write and _type all delegate to
 * DtpMapNameTypeHelper, and value starts out null.
 */
package PrideTia;

public final class DtpMapNameTypeHolder implements org.omg.CORBA.portable.Streamable{
 public PrideTia.DtpMapNameType value = null;

 public DtpMapNameTypeHolder() {
 }
 public DtpMapNameTypeHolder(PrideTia.DtpMapNameType __arg) {
  value=__arg;
 }
 public void _read(org.omg.CORBA.portable.InputStream in) {
  value=PrideTia.DtpMapNameTypeHelper.read(in);
 }
 public void _write(org.omg.CORBA.portable.OutputStream out) {
  PrideTia.DtpMapNameTypeHelper.write(out,value);
 }
 public org.omg.CORBA.TypeCode _type() {
  return PrideTia.DtpMapNameTypeHelper.type();
 }
}
