/*
 * Marshals perfMonitorInfo as a single narrow string and builds its one-member struct TypeCode.
 * read and write are mirror images over agentMonitor. insert stores the struct in an Any via
 * perfMonitorInfoHolder, and extract recovers it either from a holder or by decoding a stream.
 * type builds the TypeCode once under a lock and caches it in _type.
 */
package PrideTia;

public final class perfMonitorInfoHelper {
  private static boolean _inited = false, _initing = false;
  private static org.omg.CORBA.TypeCode _type = null;

  private static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static PrideTia.perfMonitorInfo read(org.omg.CORBA.portable.InputStream _in) {
    PrideTia.perfMonitorInfo _result = new PrideTia.perfMonitorInfo();
    // This one string is the struct's whole wire form.
    _result.agentMonitor = _in.read_string();
    return _result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, PrideTia.perfMonitorInfo _s) {
    _out.write_string(_s.agentMonitor);
  }

  public static void insert(org.omg.CORBA.Any any, PrideTia.perfMonitorInfo _s) {
    any.insert_Streamable(new PrideTia.perfMonitorInfoHolder(_s));
  }

  public static PrideTia.perfMonitorInfo extract(org.omg.CORBA.Any any) {
    PrideTia.perfMonitorInfo _s;
    if(any instanceof com.inprise.vbroker.CORBA.Any) { // VisiBroker Any fills the holder directly
        PrideTia.perfMonitorInfoHolder _st = new PrideTia.perfMonitorInfoHolder();
        ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_st);
        _s = _st.value;
    } else {
        org.omg.CORBA.portable.InputStream _in = any.create_input_stream();
        // The non-holder path decodes the Any's stream with read, giving a new struct.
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
		// Re-entry from the same thread during construction returns a recursive TypeCode by id,
		// because the monitor is re-entrant and _type is still null at that point.
		if(_initializing) 
                    return _orb().create_recursive_tc(perfMonitorInfoHelper.id());

		// One slot, matching the single field that write emits.
		org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[1];

		_initializing = true;

		org.omg.CORBA.TypeCode _tcOf_members0 =
		    _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
		_members[0] = new org.omg.CORBA.StructMember("agentMonitor", _tcOf_members0, null);
		_type = _orb().create_struct_tc(perfMonitorInfoHelper.id(), "perfMonitorInfo", _members);

		_initializing = false;
	  }
        }
    }
    return _type;
  }

  public static String id() {
    return "IDL:PrideTia/perfMonitorInfo:1.0";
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
