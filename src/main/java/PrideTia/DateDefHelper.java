/*
 * Marshals DateDef over CORBA streams and Any values and builds its TypeCode. read and write
 * handle the seven parts as IDL longs from year to miliseconds, then the timezone as a string;
 * both orders must stay identical and match the member order in type(), since the stream holds
 * only values. type() builds the struct TypeCode once under a lock on the TypeCode Class object,
 * which the other helpers here lock on too, and caches it in _type.
 */
package PrideTia;

public final class DateDefHelper
{
  private static  boolean _inited = false;
  private static  boolean _initing = false;
  private static     org.omg.CORBA.TypeCode _type;
  private static boolean _initializing;
  private static org.omg.CORBA.ORB _orb() {return org.omg.CORBA.ORB.init();}

  public static PrideTia.DateDef read (org.omg.CORBA.portable.InputStream _input)
  {
    PrideTia.DateDef _result = new PrideTia.DateDef ();
    // Each read_long consumes one 32-bit IDL long, so year and month arrive as two consecutive int
    // values in the order written below.
    _result.year = _input.read_long ();
    _result.month = _input.read_long ();
    _result.day = _input.read_long ();
    _result.hour = _input.read_long ();
    _result.minute = _input.read_long ();
    _result.second = _input.read_long ();
    _result.miliseconds = _input.read_long ();
    _result.timezone = _input.read_string ();
    return _result;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream _output, PrideTia.DateDef _vis_value)
  {
    _output.write_long (_vis_value.year);
    _output.write_long (_vis_value.month);
    _output.write_long (_vis_value.day);
    _output.write_long (_vis_value.hour);
    _output.write_long (_vis_value.minute);
    _output.write_long (_vis_value.second);
    _output.write_long (_vis_value.miliseconds);
    _output.write_string (_vis_value.timezone);
  } // write

  public static void insert (org.omg.CORBA.Any any, PrideTia.DateDef _vis_value) {
    any.insert_Streamable(new PrideTia.DateDefHolder (_vis_value));
  } // insert

  public static PrideTia.DateDef extract (org.omg.CORBA.Any any) {
    PrideTia.DateDef _vis_value;
    // The ORB's own Any subclass returns the stored holder's value; any other Any is decoded with
    // read from its stream.
    if ((any instanceof com.inprise.vbroker.CORBA.Any))
    {
        PrideTia.DateDefHolder _vis_holder = new PrideTia.DateDefHolder ();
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
    // The unsynchronized check lets later calls return the cached TypeCode without locking; the
    // check inside the lock stops two threads from both building it.
    if (_type == null) {
		synchronized(typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass) {
	      if (_type == null) {
		    if(_initializing) {
		      return _orb().create_recursive_tc(id());
		    }
		    _initializing = true;
		    // Eight members, one per field, in wire order; the names given here are the IDL member
		    // names carried in the TypeCode.
		    org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[8];
		    _members[0] = new org.omg.CORBA.StructMember ("year", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null);
		    _members[1] = new org.omg.CORBA.StructMember ("month", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null);
		    _members[2] = new org.omg.CORBA.StructMember ("day", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null);
		    _members[3] = new org.omg.CORBA.StructMember ("hour", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null);
		    _members[4] = new org.omg.CORBA.StructMember ("minute", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null);
		    _members[5] = new org.omg.CORBA.StructMember ("second", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null);
		    _members[6] = new org.omg.CORBA.StructMember ("miliseconds", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null);
		    _members[7] = new org.omg.CORBA.StructMember ("timezone", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string), null);
		    _type = _orb().create_struct_tc (PrideTia.DateDefHelper.id (), "DateDef", _members);
		    _initializing = false;
	      }
      }
    }
    return _type;
  } // type

  public static String id () {
    return "IDL:PrideTia/DateDef:1.0";
  } // id

  // TypeCode class, used as the lock while building the type code
  static Class typeCodeClass;
  /**
   * Reports a missing class as NoClassDefFoundError, so the lock expression in type() throws no
   * checked exception.
   */
  static Class classForName(String className) {
	try {return Class.forName(className);}
	catch(ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
  }

} // class DateDefHelper
