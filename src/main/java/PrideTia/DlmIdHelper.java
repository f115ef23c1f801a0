/*
 * Marshals DlmId as two consecutive IDL strings, name then version, and builds its struct
 * TypeCode. write, read and the members in type() must keep that same order. extract decodes from
 * the Any's stream unless the Any is the ORB's own subclass, which returns the stored holder.
 */
package PrideTia;

public final class DlmIdHelper
{
  private static  boolean _inited = false;
  private static  boolean _initing = false;
  private static     org.omg.CORBA.TypeCode _type;
  private static boolean _initializing;
  /**
   * ORB.init() with no arguments returns the singleton ORB, so each call here reaches the same
   * instance.
   */
  private static org.omg.CORBA.ORB _orb() {return org.omg.CORBA.ORB.init();}

  public static PrideTia.DlmId read (org.omg.CORBA.portable.InputStream _input)
  {
    PrideTia.DlmId _result = new PrideTia.DlmId ();
    _result.name = _input.read_string ();
    _result.version = _input.read_string ();
    return _result;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream _output, PrideTia.DlmId _vis_value)
  {
    _output.write_string (_vis_value.name);
    _output.write_string (_vis_value.version);
  } // write

  /**
   * Only the holder is stored; its _type() supplies the TypeCode from type().
   */
  public static void insert (org.omg.CORBA.Any any, PrideTia.DlmId _vis_value) {
    any.insert_Streamable(new PrideTia.DlmIdHolder (_vis_value));
  } // insert

  public static PrideTia.DlmId extract (org.omg.CORBA.Any any) {
    PrideTia.DlmId _vis_value;
    if ((any instanceof com.inprise.vbroker.CORBA.Any))
    {
        PrideTia.DlmIdHolder _vis_holder = new PrideTia.DlmIdHolder ();
        ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable (_vis_holder);
        _vis_value = _vis_holder.value;
    }
    else
    {
        _vis_value = read (any.create_input_stream ());
    }
    return _vis_value;
  } // extract

  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
		// Double-checked creation: the outer test skips the lock once _type is cached, and the
		// inner test keeps a second thread from building it again.
		synchronized(typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass) {
	      if (_type == null) {
		    if(_initializing) {
		      return _orb().create_recursive_tc(id());
		    }
		    _initializing = true;
		    // Two members, matching the two fields in wire order.
		    org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
		    _members[0] = new org.omg.CORBA.StructMember ("name", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string), null);
		    _members[1] = new org.omg.CORBA.StructMember ("version", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string), null);
		    _type = _orb().create_struct_tc (PrideTia.DlmIdHelper.id (), "DlmId", _members);
		    _initializing = false;
	      }
      }
    }
    return _type;
  } // type

  public static String id () {
    return "IDL:PrideTia/DlmId:1.0";
  } // id

  // TypeCode class, used as the lock while building the type code
  static Class typeCodeClass;
  static Class classForName(String className) {
	try {return Class.forName(className);}
	catch(ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
  }

} // class DlmIdHelper
