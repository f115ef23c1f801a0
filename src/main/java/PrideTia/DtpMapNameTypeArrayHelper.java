/*
 * Converts arrays of DtpMapNameType to and from CORBA streams and Any values, and provides their
 * TypeCode. read and write use an element count followed by each struct, and DtpMapNameTypeHelper
 * encodes each struct. insert and extract go through DtpMapNameTypeArrayHolder. type() builds
 * once, under a lock, an alias named by id() over an unbounded sequence of the struct TypeCode.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;

public final class DtpMapNameTypeArrayHelper{
 private static TypeCode _type=null;
 /**
  * The singleton ORB from ORB.init() is used only to create TypeCodes.
  */
 private static org.omg.CORBA.ORB _orb() {
  return org.omg.CORBA.ORB.init();
 } 
 /**
  * Reads the length prefix and then that many structs; a negative length throws
  * NegativeArraySizeException when the array is allocated.
  */
 public static PrideTia.DtpMapNameType[] read(org.omg.CORBA.portable.InputStream _is) {
  int _l0;
  _l0=_is.read_long();
  PrideTia.DtpMapNameType[] __array = new PrideTia.DtpMapNameType[_l0];
  for(int _i0=0;_i0<_l0;_i0++){
   __array[_i0]=PrideTia.DtpMapNameTypeHelper.read(_is);
  }
  return __array;
 }
 /**
  * Emits the length and then each element, matching the layout read expects.
  */
 public static void write(org.omg.CORBA.portable.OutputStream _os, PrideTia.DtpMapNameType[] __value) {
  _os.write_long(__value.length);
  for(int _i0=0;_i0<__value.length;_i0++){
   PrideTia.DtpMapNameTypeHelper.write(_os,__value[_i0]);
  }
 }
 public static void insert(org.omg.CORBA.Any a,PrideTia.DtpMapNameType[] that) {
  // Sets the alias TypeCode on the Any before storing the holder.
  a.type(type());
  a.insert_Streamable(new PrideTia.DtpMapNameTypeArrayHolder(that));
 }
 /**
  * The broker-specific Any path fills a holder directly; any other Any is decoded from its input
  * stream through read.
  */
 public static PrideTia.DtpMapNameType[] extract(org.omg.CORBA.Any a){
  if(a instanceof com.inprise.vbroker.CORBA.Any) {
   PrideTia.DtpMapNameTypeArrayHolder holder = new PrideTia.DtpMapNameTypeArrayHolder();
   ((com.inprise.vbroker.CORBA.Any) a).extract_Streamable(holder);
   return holder.value;
  }
  org.omg.CORBA.portable.InputStream in = a.create_input_stream();
  return read(in);
 }
 public static org.omg.CORBA.TypeCode type(){
  if(_type==null){
   // Only the first caller to find _type null builds it; a thread that was waiting sees it set on
   // the inner check and reuses it.
   synchronized(typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass) {
    if(_type==null){
     org.omg.CORBA.TypeCode _type0 = _orb().create_sequence_tc(0,
     	                                                     PrideTia.DtpMapNameTypeHelper.type());
     _type=_orb().create_alias_tc(PrideTia.DtpMapNameTypeArrayHelper.id(),"DtpMapNameTypeArray",_type0);
    }
   }
  }
  return _type;
 }
 public static String id(){
  return "IDL:PrideTia/DtpMapNameTypeArray:1.0";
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
