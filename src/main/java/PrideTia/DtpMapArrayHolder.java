/*
 * Streamable carrier for a DtpMapAttributes array; _read, _write and _type all forward to
 * DtpMapArrayHelper, and value stays null until it is set or read.
 */
package PrideTia;

public final class DtpMapArrayHolder implements org.omg.CORBA.portable.Streamable{
 public PrideTia.DtpMapAttributes value[] = null;

 public DtpMapArrayHolder() {
 }
 public DtpMapArrayHolder(PrideTia.DtpMapAttributes[] __arg) {
  value=__arg;
 }
 public void _read(org.omg.CORBA.portable.InputStream in) {
  value=PrideTia.DtpMapArrayHelper.read(in);
 }
 public void _write(org.omg.CORBA.portable.OutputStream out) {
  PrideTia.DtpMapArrayHelper.write(out,value);
 }
 public org.omg.CORBA.TypeCode _type() {
  return PrideTia.DtpMapArrayHelper.type();
 }
}
