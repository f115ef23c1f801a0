/*
 * Converts arrays of DtpMapAttributes structs to and from CORBA streams and Any values, and
 * supplies their TypeCode. read and write use a count followed by each struct, and
 * DtpMapAttributesHelper encodes each struct. insert and extract go through DtpMapArrayHolder.
 * type() builds once, under a lock, an alias named by id() over an unbounded sequence of the
 * struct TypeCode.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;

public final class DtpMapArrayHelper{
 private static TypeCode _type=null;
 /**
  * Returns the singleton ORB, which serves only to create TypeCodes.
  */
 private static org.omg.CORBA.ORB _orb() {
  return org.omg.CORBA.ORB.init();
 } 
 /**
  * The length prefix sets the array size; for example, a count of 2 reads exactly two structs, and
  * a negative count throws NegativeArraySizeException.
  */
 public static PrideTia.DtpMapAttributes[] read(org.omg.CORBA.portable.InputStream _is) {
  int _l0;
  _l0=_is.read_long();
  PrideTia.DtpMapAttributes[] __array = new PrideTia.DtpMapAttributes[_l0];
  for(int _i0=0;_i0<_l0;_i0++){
   __array[_i0]=PrideTia.DtpMapAttributesHelper.read(_is);
  }
  return __array;
 }
 /**
  * Writes the length and then each struct, in the order read expects.
  */
 public static void write(org.omg.CORBA.portable.OutputStream _os, PrideTia.DtpMapAttributes[] __value) {
  _os.write_long(__value.length);
  for(int _i0=0;_i0<__value.length;_i0++){
   PrideTia.DtpMapAttributesHelper.write(_os,__value[_i0]);
  }
 }
 public static void insert(org.omg.CORBA.Any a,PrideTia.DtpMapAttributes[] that) {
  a.type(type());
  a.insert_Streamable(new PrideTia.DtpMapArrayHolder(that));
 }
 public static PrideTia.DtpMapAttributes[] extract(org.omg.CORBA.Any a){
  // For the broker-specific Any class, the value is copied straight into a holder; any other Any
  // is re-read as a stream.
  if(a instanceof com.inprise.vbroker.CORBA.Any) {
   PrideTia.DtpMapArrayHolder holder = new PrideTia.DtpMapArrayHolder();
   ((com.inprise.vbroker.CORBA.Any) a).extract_Streamable(holder);
   return holder.value;
  }
  org.omg.CORBA.portable.InputStream in = a.create_input_stream();
  return read(in);
 }
 public static org.omg.CORBA.TypeCode type(){
  if(_type==null){
   // Double-checked lazy build, synchronized on the TypeCode Class object so that concurrent first
   // calls create a single alias.
   synchronized(typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass) {
    if(_type==null){
     org.omg.CORBA.TypeCode _type0 = _orb().create_sequence_tc(0,
     	                                                     PrideTia.DtpMapAttributesHelper.type());
     _type=_orb().create_alias_tc(PrideTia.DtpMapArrayHelper.id(),"DtpMapArray",_type0);
    }
   }
  }
  return _type;
 }
 public static String id(){
  return "IDL:PrideTia/DtpMapArray:1.0";
 }
 private static boolean _initializing;
 static java.lang.Class typeCodeClass;
 static java.lang.Class loadClass(String name) {
  try {
   return java.lang.Class.forName(name);
  } catch(java.lang.ClassNotFoundException e) {
   throw new java.lang.NoClassDefFoundError(e.getMessage()) ;
  }
 }
}
