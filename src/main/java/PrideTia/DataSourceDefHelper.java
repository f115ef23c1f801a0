/*
 * Marshals DataSourceDef to and from CORBA streams and Any values, and builds its TypeCode. read
 * and write must visit the fields in the same order (URL, URL flag, type, type flag, login info),
 * because the stream carries values only; login info is delegated to LoginInfoHelper. type()
 * builds the struct TypeCode once, under a lock on the TypeCode Class object, and returns a
 * recursive placeholder if building it re-enters itself.
 */
package PrideTia;

public final class DataSourceDefHelper
{
  private static  boolean _inited = false;
  private static  boolean _initing = false;
  private static     org.omg.CORBA.TypeCode _type;
  private static boolean _initializing;
  private static org.omg.CORBA.ORB _orb() {return org.omg.CORBA.ORB.init();}

  public static PrideTia.DataSourceDef read (org.omg.CORBA.portable.InputStream _input)
  {
    PrideTia.DataSourceDef _result = new PrideTia.DataSourceDef ();
    _result.databaseURL = _input.read_string ();
    _result.databaseURLFromDefault = _input.read_boolean ();
    // An IDL long maps to a 32-bit Java int.
    _result.databaseType = _input.read_long ();
    _result.databaseTypeFromDefault = _input.read_boolean ();
    _result.loginInformation = PrideTia.LoginInfoHelper.read (_input);
    return _result;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream _output, PrideTia.DataSourceDef _vis_value)
  {
    _output.write_string (_vis_value.databaseURL);
    _output.write_boolean (_vis_value.databaseURLFromDefault);
    _output.write_long (_vis_value.databaseType);
    _output.write_boolean (_vis_value.databaseTypeFromDefault);
    PrideTia.LoginInfoHelper.write (_output, _vis_value.loginInformation);
  } // write

  public static void insert (org.omg.CORBA.Any any, PrideTia.DataSourceDef _vis_value) {
    // The holder's _type() supplies the TypeCode, so the Any is typed through type().
    any.insert_Streamable(new PrideTia.DataSourceDefHolder (_vis_value));
  } // insert

  public static PrideTia.DataSourceDef extract (org.omg.CORBA.Any any) {
    PrideTia.DataSourceDef _vis_value;
    // The ORB's own Any subclass hands back the stored holder directly; any other Any is decoded
    // from its stream with read.
    if ((any instanceof com.inprise.vbroker.CORBA.Any))
    {
        PrideTia.DataSourceDefHolder _vis_holder = new PrideTia.DataSourceDefHolder ();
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
		synchronized(typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass) {
	      if (_type == null) {
		    // The lock is reentrant, so a same-thread call arriving while members are being built
		    // means the struct contains itself; a recursive TypeCode naming id() stands in for it.
		    if(_initializing) {
		      return _orb().create_recursive_tc(id());
		    }
		    _initializing = true;
		    org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[5];
		    _members[0] = new org.omg.CORBA.StructMember ("databaseURL", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string), null);
		    _members[1] = new org.omg.CORBA.StructMember ("databaseURLFromDefault", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean), null);
		    _members[2] = new org.omg.CORBA.StructMember ("databaseType", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null);
		    _members[3] = new org.omg.CORBA.StructMember ("databaseTypeFromDefault", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean), null);
		    // If LoginInfo's TypeCode in turn needs this one, that call re-enters type() and takes
		    // the _initializing branch.
		    _members[4] = new org.omg.CORBA.StructMember ("loginInformation", PrideTia.LoginInfoHelper.type (), null);
		    _type = _orb().create_struct_tc (PrideTia.DataSourceDefHelper.id (), "DataSourceDef", _members);
		    _initializing = false;
	      }
      }
    }
    return _type;
  } // type

  public static String id () {
    return "IDL:PrideTia/DataSourceDef:1.0";
  } // id

  // TypeCode class, used as the lock while building the type code
  static Class typeCodeClass;
  /**
   * Turns a missing class into an Error, so the lock expression in type() throws no checked
   * exception.
   */
  static Class classForName(String className) {
	try {return Class.forName(className);}
	catch(ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
  }

} // class DataSourceDefHelper
