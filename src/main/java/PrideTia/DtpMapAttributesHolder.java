/*
 * Streamable holder for one DtpMapAttributes struct; _read, _write and _type forward to
 * DtpMapAttributesHelper, and value is null until it is assigned or read.
 */
package PrideTia;

public final class DtpMapAttributesHolder implements org.omg.CORBA.portable.Streamable{
 public PrideTia.DtpMapAttributes value = null;

 public DtpMapAttributesHolder() {
 }
 public DtpMapAttributesHolder(PrideTia.DtpMapAttributes __arg) {
  value=__arg;
 }
 public void _read(org.omg.CORBA.portable.InputStream in) {
  value=PrideTia.DtpMapAttributesHelper.read(in);
 }
 public void _write(org.omg.CORBA.portable.OutputStream out) {
  PrideTia.DtpMapAttributesHelper.write(out,value);
 }
 public org.omg.CORBA.TypeCode _type() {
  return PrideTia.DtpMapAttributesHelper.type();
 }
}
