/*
 * Streams participantValue structs field by field and builds their struct TypeCode. read and write
 * keep one fixed order, partName as a narrow string and then partValue as a wide string. That
 * order matches the tk_string and tk_wstring members declared in type. insert and extract move the
 * struct into and out of an Any through participantValueHolder. The TypeCode is built once under a
 * lock, cached in _type, and guarded by the _initializing flag.
 */
package PrideTia;

public final class participantValueHelper {
  private static boolean _inited = false, _initing = false;
  private static org.omg.CORBA.TypeCode _type = null;

  private static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static PrideTia.participantValue read(org.omg.CORBA.portable.InputStream _in) {
    PrideTia.participantValue _result = new PrideTia.participantValue();
    // This field order must match write exactly: partName narrow first, then partValue wide.
    _result.partName = _in.read_string();
    _result.partValue = _in.read_wstring();
    return _result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, PrideTia.participantValue _s) {
    // Writes in the same order that read expects.
    _out.write_string(_s.partName);
    _out.write_wstring(_s.partValue);
  }

  public static void insert(org.omg.CORBA.Any any, PrideTia.participantValue _s) {
    any.insert_Streamable(new PrideTia.participantValueHolder(_s));
  }

  public static PrideTia.participantValue extract(org.omg.CORBA.Any any) {
    PrideTia.participantValue _s;
    if(any instanceof com.inprise.vbroker.CORBA.Any) { // VisiBroker Any fills the holder directly
        PrideTia.participantValueHolder _st = new PrideTia.participantValueHolder();
        ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_st);
        _s = _st.value;
    } else {
        org.omg.CORBA.portable.InputStream _in = any.create_input_stream();
        _s = read(_in);
    }
    return _s;
  }

  private static boolean _initializing;
  public static org.omg.CORBA.TypeCode type() {
    if(_type == null) 
    {
        synchronized(typeCodeClass==null?(typeCodeClass=loadClass("org.omg.CORBA.TypeCode")):typeCodeClass){
	  if(_type==null)
          {
		// A re-entrant call on the same thread while the members are being built gets a recursive
		// reference by id instead of recursing forever. The synchronized block lets that thread
		// back in.
		if(_initializing) 
                    return _orb().create_recursive_tc(participantValueHelper.id());

		org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];

		// Set only after the members array exists, and cleared once _type is assigned.
		_initializing = true;

		org.omg.CORBA.TypeCode _tcOf_members0 =
		    _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
		_members[0] = new org.omg.CORBA.StructMember("partName", _tcOf_members0, null);
		org.omg.CORBA.TypeCode _tcOf_members1 =
		    _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring);
		_members[1] = new org.omg.CORBA.StructMember("partValue", _tcOf_members1, null);
		// The member order here matches the order used by read and write.
		_type = _orb().create_struct_tc(participantValueHelper.id(), "participantValue", _members);

		_initializing = false;
	  }
        }
    }
    return _type;
  }

  public static String id() {
    return "IDL:PrideTia/participantValue:1.0";
  };

  static Class loadClass(String className) {
      try {
	  return Class.forName(className);
      }
      catch(ClassNotFoundException e) {
	  throw new NoClassDefFoundError(e.getMessage());
      }
  }
  static Class typeCodeClass;

}
