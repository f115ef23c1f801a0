/*
 * Marshals a single DtpMapAttributes struct and describes it with a struct TypeCode. read and
 * write move the five fields in one fixed order, insert and extract wrap the struct in
 * DtpMapAttributesHolder, and type() builds the TypeCode once, with member names matching that
 * order. A reentrancy flag lets a nested type() call on the same thread get a recursive TypeCode
 * placeholder.
 */
package PrideTia;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class DtpMapAttributesHelper{
 private static boolean _inited = false;
 private static boolean _initing = false;
 private static TypeCode _type=null;
 private static org.omg.CORBA.ORB _orb() {
  return org.omg.CORBA.ORB.init();
 } 
 /**
  * Fields are read in the order write emits them (mapName, mapType, explicitlyBound, srcBO,
  * agentSupport); changing the order on only one side corrupts decoding.
  */
 public static PrideTia.DtpMapAttributes read(org.omg.CORBA.portable.InputStream _is) {
  PrideTia.DtpMapAttributes _result = new PrideTia.DtpMapAttributes();
  _result.mapName=_is.read_string();
  _result.mapType=_is.read_string();
  _result.explicitlyBound=_is.read_boolean();
  _result.srcBO=_is.read_string();
  _result.agentSupport=_is.read_boolean();
  return _result;
 }
 /**
  * A null _value throws NullPointerException at the first field access.
  */
 public static void write(org.omg.CORBA.portable.OutputStream _os,PrideTia.DtpMapAttributes _value) {
  _os.write_string(_value.mapName);
  _os.write_string(_value.mapType);
  _os.write_boolean(_value.explicitlyBound);
  _os.write_string(_value.srcBO);
  _os.write_boolean(_value.agentSupport);
 }
 /**
  * No explicit a.type call is made here; the Any receives only the holder, whose _type() returns
  * type().
  */
 public static void insert(org.omg.CORBA.Any a,PrideTia.DtpMapAttributes that) {
  a.insert_Streamable(new PrideTia.DtpMapAttributesHolder(that));
 }
 /**
  * The broker-specific Any fills the holder directly; other Any implementations are decoded from
  * their input stream through read.
  */
 public static PrideTia.DtpMapAttributes extract(org.omg.CORBA.Any a){
  if(a instanceof com.inprise.vbroker.CORBA.Any) {
   PrideTia.DtpMapAttributesHolder holder = new PrideTia.DtpMapAttributesHolder();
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
     // The lock is reentrant, so a type() call made on this same thread while the members are
     // being built reaches this branch and gets a recursive TypeCode for id() and does not loop.
     if(_initializing){
      return _orb().create_recursive_tc(PrideTia.DtpMapAttributesHelper.id());
     }
     _initializing=true;
     // Each member gets the ORB's primitive TypeCode for its field, in the same order that read
     // and write use.
     org.omg.CORBA.StructMember[] _members0 = {
      new StructMember("mapName",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),null),
      new StructMember("mapType",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),null),
      new StructMember("explicitlyBound",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean),null),
      new StructMember("srcBO",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),null),
      new StructMember("agentSupport",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean),null)
     };
     _type=_orb().create_struct_tc(PrideTia.DtpMapAttributesHelper.id(),"DtpMapAttributes",_members0);
     // The flag is cleared only after _type is assigned, so any nested call before that point
     // still takes the recursive path.
     _initializing=false;
    }
   }
  }
  return _type;
 }
 public static String id(){
  return "IDL:PrideTia/DtpMapAttributes:1.0";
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
