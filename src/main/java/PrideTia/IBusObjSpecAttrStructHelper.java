/*
 * Converts IBusObjSpecAttrStruct to and from CORBA streams and Any values and describes it with a
 * TypeCode. read and write walk the fifteen fields in one fixed order, using long for the two
 * ints, narrow strings for five text fields and wide strings for three, so the two methods must
 * change together to stay compatible with peers. insert wraps a value in the holder, and extract
 * unwraps it either through the holder or by reading the Any's stream. type builds the struct
 * TypeCode once under a lock and caches it in a static field.
 */
package PrideTia;

public final class IBusObjSpecAttrStructHelper {
   private static boolean _inited = false;
   private static boolean _initing = false;

   /**
    * ORB.init() with no arguments returns the singleton ORB, which is used here only as a factory
    * for TypeCodes.
    */
   private static org.omg.CORBA.ORB _orb() {
      return org.omg.CORBA.ORB.init();
   }

   /**
    * Reads the fields in exactly the order write emits them; any change in order or kind, such as
    * string versus wstring, would shift every later field. read_long yields a 32-bit int.
    */
   public static PrideTia.IBusObjSpecAttrStruct read(org.omg.CORBA.portable.InputStream _in) {
      PrideTia.IBusObjSpecAttrStruct result = new PrideTia.IBusObjSpecAttrStruct();
      result.Iname = _in.read_string();
      result.IordinalPosition = _in.read_long();
      result.IattrType = _in.read_string();
      result.IbusObjRefVersion = _in.read_string();
      result.Icardinality = _in.read_string();
      result.IrelationshipType = _in.read_string();
      result.ImaxLength = _in.read_long();
      result.IisKey = _in.read_boolean();
      result.IisForeignKey = _in.read_boolean();
      result.IisRequired = _in.read_boolean();
      // read_wstring here matches write_wstring in write; the three wide-string fields are
      // IappSpecificInfo, IdefaultValue and Icomments.
      result.IappSpecificInfo = _in.read_wstring();
      result.IdefaultValue = _in.read_wstring();
      result.IisRequiredServerBound = _in.read_boolean();
      result.IisSimpleType = _in.read_boolean();
      result.Icomments = _in.read_wstring();
      return result;
   }

   /**
    * Writes every field in the order read expects; _s must be non-null, because each of its fields
    * is dereferenced.
    */
   public static void write(org.omg.CORBA.portable.OutputStream _out, PrideTia.IBusObjSpecAttrStruct _s) {
      _out.write_string(_s.Iname);
      _out.write_long(_s.IordinalPosition);
      _out.write_string(_s.IattrType);
      _out.write_string(_s.IbusObjRefVersion);
      _out.write_string(_s.Icardinality);
      _out.write_string(_s.IrelationshipType);
      _out.write_long(_s.ImaxLength);
      _out.write_boolean(_s.IisKey);
      _out.write_boolean(_s.IisForeignKey);
      _out.write_boolean(_s.IisRequired);
      _out.write_wstring(_s.IappSpecificInfo);
      _out.write_wstring(_s.IdefaultValue);
      _out.write_boolean(_s.IisRequiredServerBound);
      _out.write_boolean(_s.IisSimpleType);
      _out.write_wstring(_s.Icomments);
   }

   /**
    * Wraps the struct in a holder, so the Any stores a streamable whose _type reports this
    * helper's TypeCode.
    */
   public static void insert(org.omg.CORBA.Any _a, PrideTia.IBusObjSpecAttrStruct _s) {
      _a.insert_Streamable(new PrideTia.IBusObjSpecAttrStructHolder(_s));
   }

   /**
    * With the com.inprise.vbroker Any, the value comes back through a holder via
    * extract_Streamable; any other Any is decoded by running read on its input stream, which
    * assumes the Any holds this struct.
    */
   public static PrideTia.IBusObjSpecAttrStruct extract(org.omg.CORBA.Any _a) {
      PrideTia.IBusObjSpecAttrStruct _result;
      if (_a instanceof com.inprise.vbroker.CORBA.Any)
      {
         PrideTia.IBusObjSpecAttrStructHolder In = new PrideTia.IBusObjSpecAttrStructHolder();
         ((com.inprise.vbroker.CORBA.Any)_a).extract_Streamable(In);
         _result = In.value;
         return _result;
      }
      else
         return read(_a.create_input_stream());
   }

   /**
    * _initializing marks that type() is in the middle of building the TypeCode, _type caches the
    * finished result, and typeCodeClass is the lock object, loaded on first use.
    */
   private static boolean _initializing;
   private static org.omg.CORBA.TypeCode _type;
   static Class typeCodeClass;

   /**
    * The outer null test skips the lock once the TypeCode is cached, and the inner test under the
    * lock lets only one thread build it. If type() is re-entered on the same thread during the
    * build (the monitor is reentrant), _initializing is true and a recursive TypeCode for id() is
    * returned instead of recursing without end.
    */
   public static org.omg.CORBA.TypeCode type() {
      if (_type == null) {
         synchronized ((typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)) {
            if (_type == null) {
               if (_initializing)
                  return _orb().create_recursive_tc(id());
               _initializing = true;

               // One StructMember per field in wire order, each with a primitive TypeCode that
               // matches the kind of read/write call: tk_long for ints, plus tk_string, tk_wstring
               // and tk_boolean.
               org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[15];
               _members[0] = new org.omg.CORBA.StructMember("Iname", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
               _members[1] = new org.omg.CORBA.StructMember("IordinalPosition", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
               _members[2] = new org.omg.CORBA.StructMember("IattrType", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
               _members[3] = new org.omg.CORBA.StructMember("IbusObjRefVersion", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
               _members[4] = new org.omg.CORBA.StructMember("Icardinality", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
               _members[5] = new org.omg.CORBA.StructMember("IrelationshipType", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
               _members[6] = new org.omg.CORBA.StructMember("ImaxLength", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
               _members[7] = new org.omg.CORBA.StructMember("IisKey", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
               _members[8] = new org.omg.CORBA.StructMember("IisForeignKey", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
               _members[9] = new org.omg.CORBA.StructMember("IisRequired", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
               _members[10] = new org.omg.CORBA.StructMember("IappSpecificInfo", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring), null);
               _members[11] = new org.omg.CORBA.StructMember("IdefaultValue", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring), null);
               _members[12] = new org.omg.CORBA.StructMember("IisRequiredServerBound", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
               _members[13] = new org.omg.CORBA.StructMember("IisSimpleType", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
               _members[14] = new org.omg.CORBA.StructMember("Icomments", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring), null);
               _type = _orb().create_struct_tc(id(), "IBusObjSpecAttrStruct", _members);
               _initializing = false;
            }
         }
      }
      return _type;
   }

   /**
    * Repository id of the struct, used both as the TypeCode id and as the key of the recursive
    * TypeCode.
    */
   public static String id() {
      return "IDL:PrideTia/IBusObjSpecAttrStruct:1.0";
   }

   /**
    * Turns a missing class into NoClassDefFoundError with the original message, so callers need
    * not handle a checked exception.
    */
   static Class loadClass(String className) {
      try {
         return(Class.forName(className));
      }
      catch (ClassNotFoundException e) {
         throw(new NoClassDefFoundError(e.getMessage()));
      }
   }
}
