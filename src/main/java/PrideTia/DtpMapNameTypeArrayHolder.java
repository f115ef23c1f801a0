/*
 * Streamable carrier for a DtpMapNameType array; _read, _write and _type forward to
 * DtpMapNameTypeArrayHelper, and value remains null until it is assigned or read.
 */
package PrideTia;

public final class DtpMapNameTypeArrayHolder implements org.omg.CORBA.portable.Streamable{
 public PrideTia.DtpMapNameType value[] = null;

 public DtpMapNameTypeArrayHolder() {
 }
 public DtpMapNameTypeArrayHolder(PrideTia.DtpMapNameType[] __arg) {
  value=__arg;
 }
 public void _read(org.omg.CORBA.portable.InputStream in) {
  value=PrideTia.DtpMapNameTypeArrayHelper.read(in);
 }
 public void _write(org.omg.CORBA.portable.OutputStream out) {
  PrideTia.DtpMapNameTypeArrayHelper.write(out,value);
 }
 public org.omg.CORBA.TypeCode _type() {
  return PrideTia.DtpMapNameTypeArrayHelper.type();
 }
}
