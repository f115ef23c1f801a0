/*
 * Converts arrays of PrideTia.IDomainMemberDef to and from CORBA streams and Any values, and
 * builds the TypeCode that describes them. On the wire, read and write use an element count
 * followed by each element in order, and IDomainMemberDefHelper encodes each element. insert and
 * extract pass the array through DomainMemberSeqHolder. type() builds one shared TypeCode on first
 * use: an alias named by id() over an unbounded sequence of the element type.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;

public final class DomainMemberSeqHelper{
 private static TypeCode _type=null;
 /**
  * ORB.init() with no arguments returns the process-wide singleton ORB, which is used here only as
  * a TypeCode factory.
  */
 private static org.omg.CORBA.ORB _orb() {
  return org.omg.CORBA.ORB.init();
 } 
 /**
  * Reads a count and then that many elements in order; a negative count makes the array allocation
  * throw NegativeArraySizeException.
  */
 public static PrideTia.IDomainMemberDef[] read(org.omg.CORBA.portable.InputStream _is) {
  int _l0;
  _l0=_is.read_long();
  PrideTia.IDomainMemberDef[] __array = new PrideTia.IDomainMemberDef[_l0];
  for(int _i0=0;_i0<_l0;_i0++){
   __array[_i0]=PrideTia.IDomainMemberDefHelper.read(_is);
  }
  return __array;
 }
 /**
  * Mirrors read: the length goes first, then each element, so the order here and in read must stay
  * the same.
  */
 public static void write(org.omg.CORBA.portable.OutputStream _os, PrideTia.IDomainMemberDef[] __value) {
  _os.write_long(__value.length);
  for(int _i0=0;_i0<__value.length;_i0++){
   PrideTia.IDomainMemberDefHelper.write(_os,__value[_i0]);
  }
 }
 public static void insert(org.omg.CORBA.Any a,PrideTia.IDomainMemberDef[] that) {
  // The Any gets the alias TypeCode before the holder is stored, so receivers see the named type
  // and not a plain sequence.
  a.type(type());
  a.insert_Streamable(new PrideTia.DomainMemberSeqHolder(that));
 }
 public static PrideTia.IDomainMemberDef[] extract(org.omg.CORBA.Any a){
  if(a instanceof com.inprise.vbroker.CORBA.Any) {
   PrideTia.DomainMemberSeqHolder holder = new PrideTia.DomainMemberSeqHolder();
   ((com.inprise.vbroker.CORBA.Any) a).extract_Streamable(holder);
   return holder.value;
  }
  // Any other Any implementation is decoded by streaming its contents back through read.
  org.omg.CORBA.portable.InputStream in = a.create_input_stream();
  return read(in);
 }
 public static org.omg.CORBA.TypeCode type(){
  if(_type==null){
   // The lock is the org.omg.CORBA.TypeCode Class object, loaded on first use; the second null
   // check inside it stops a thread that was waiting from building _type again.
   synchronized(typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass) {
    if(_type==null){
     // A bound of 0 declares the sequence unbounded.
     org.omg.CORBA.TypeCode _type0 = _orb().create_sequence_tc(0,
     	                                                     PrideTia.IDomainMemberDefHelper.type());
     _type=_orb().create_alias_tc(PrideTia.DomainMemberSeqHelper.id(),"DomainMemberSeq",_type0);
    }
   }
  }
  return _type;
 }
 public static String id(){
  return "IDL:PrideTia/DomainMemberSeq:1.0";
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
