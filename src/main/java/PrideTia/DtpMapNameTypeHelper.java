/*
 * Marshals one DtpMapNameType struct and builds its struct TypeCode. read and write move mapName,
 * mapType and version as strings in that order. insert and extract wrap the struct in
 * DtpMapNameTypeHolder. type() creates the TypeCode once under a lock, and a reentrancy flag makes
 * a nested call on the same thread receive a recursive TypeCode.
 */
package PrideTia;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class DtpMapNameTypeHelper{
 private static boolean _inited = false;
 private static boolean _initing = false;
 private static TypeCode _type=null;
 private static org.omg.CORBA.ORB _orb() {
  return org.omg.CORBA.ORB.init();
 } 
 /**
  * The three strings are read in the exact order write sends them, so the two methods must be
  * changed together.
  */
 public static PrideTia.DtpMapNameType read(org.omg.CORBA.portable.InputStream _is) {
  PrideTia.DtpMapNameType _result = new PrideTia.DtpMapNameType();
  _result.mapName=_is.read_string();
  _result.mapType=_is.read_string();
  _result.version=_is.read_string();
  return _result;
 }
 /**
  * A null _value fails with NullPointerException on the first field access.
  */
 public static void write(org.omg.CORBA.portable.OutputStream _os,PrideTia.DtpMapNameType _value) {
  _os.write_string(_value.mapName);
  _os.write_string(_value.mapType);
  _os.write_string(_value.version);
 }
 /**
  * Only the holder is stored; the Any's type comes from the holder, whose _type() returns type().
  */
 public static void insert(org.omg.CORBA.Any a,PrideTia.DtpMapNameType that) {
  a.insert_Streamable(new PrideTia.DtpMapNameTypeHolder(that));
 }
 public static PrideTia.DtpMapNameType extract(org.omg.CORBA.Any a){
  if(a instanceof com.inprise.vbroker.CORBA.Any) {
   PrideTia.DtpMapNameTypeHolder holder = new PrideTia.DtpMapNameTypeHolder();
   ((com.inprise.vbroker.CORBA.Any) a).extract_Streamable(holder);
   return holder.value;
  }
  org.omg.CORBA.portable.InputStream in = a.create_input_stream();
  return read(in);
 }
 public static org.omg.CORBA.TypeCode type(){
  if(_type==null){
   synchronized(typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass) {
    if(_type==null){
     // Because synchronized is reentrant, a nested type() call from this thread during the build
     // lands here and gets a recursive TypeCode for id().
     if(_initializing){
      return _orb().create_recursive_tc(PrideTia.DtpMapNameTypeHelper.id());
     }
     _initializing=true;
     // The member order and names mirror the order of fields in read and write.
     org.omg.CORBA.StructMember[] _members0 = {
      new StructMember("mapName",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),null),
      new StructMember("mapType",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),null),
      new StructMember("version",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),null)
     };
     _type=_orb().create_struct_tc(PrideTia.DtpMapNameTypeHelper.id(),"DtpMapNameType",_members0);
     // Reset after _type is assigned, so later calls return the cached TypeCode through the outer
     // null check.
     _initializing=false;
    }
   }
  }
  return _type;
 }
 public static String id(){
  return "IDL:PrideTia/DtpMapNameType:1.0";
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
