/*
 * Marshals IDomainMemberDef structs. read and write stream the six fields in one fixed order.
 * insert and extract carry a struct through an Any via IDomainMemberDefHolder. type lazily builds
 * a single struct TypeCode whose member list follows that same order.
 */
package PrideTia;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;

// Helper class for : IDomainMemberDef
public final class IDomainMemberDefHelper
	{
  private static boolean _inited = false;
  private static boolean _initing = false;
  private static org.omg.CORBA.TypeCode _type;
  private static boolean _initializing;

  private static ORB _orb() {
    return ORB.init();
  }

  /**
   * Field order and kinds must match write exactly: cause is a wide string, type and status are
   * IDL longs, and the rest are plain strings.
   */
  public static IDomainMemberDef read(org.omg.CORBA.portable.InputStream _input) {
    IDomainMemberDef _result = new IDomainMemberDef();
    _result.name = _input.read_string();
    _result.version = _input.read_string();
    _result.type = _input.read_long();
    _result.cause = _input.read_wstring();
    _result.StatusChangeTimestamp = _input.read_string();
    _result.status = _input.read_long();
    return _result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _output, IDomainMemberDef _vis_value) {
    // A null _vis_value fails with NullPointerException at the first field access.
    _output.write_string( _vis_value.name );
    _output.write_string( _vis_value.version );
    _output.write_long( _vis_value.type );
    _output.write_wstring( _vis_value.cause );
    _output.write_string( _vis_value.StatusChangeTimestamp );
    _output.write_long( _vis_value.status );
  }

  public static void insert(org.omg.CORBA.Any any, IDomainMemberDef _vis_value) {
    any.insert_Streamable(new PrideTia.IDomainMemberDefHolder(_vis_value));
  }

  public static IDomainMemberDef extract(org.omg.CORBA.Any any) {
    IDomainMemberDef _vis_value;
    // A vbroker Any can fill the holder directly; any other Any is decoded by running read over
    // its input stream.
    if (any instanceof com.inprise.vbroker.CORBA.Any) {
      IDomainMemberDefHolder _vis_holder = new IDomainMemberDefHolder();
        ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(_vis_holder);
      _vis_value = _vis_holder.value;
    } else {
      _vis_value = IDomainMemberDefHelper.read(any.create_input_stream());
    }
    return _vis_value;
  }
  static Class typeCodeClass;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null)
      synchronized (typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass) {
        if (_type == null) {
        // a nested request while the struct type code is being built gets a recursive reference
        if (_initializing) return  _orb().create_recursive_tc(id());
        _initializing = true;
        // The six members follow the order used by read and write; the third StructMember argument
        // is null, so each member carries only its TypeCode.
        org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[6];

          _members[0] = new org.omg.CORBA.StructMember("name", _orb().get_primitive_tc(TCKind.tk_string), null);

          _members[1] = new org.omg.CORBA.StructMember("version", _orb().get_primitive_tc(TCKind.tk_string), null);

          _members[2] = new org.omg.CORBA.StructMember("type", _orb().get_primitive_tc(TCKind.tk_long), null);

          _members[3] = new org.omg.CORBA.StructMember("cause", _orb().get_primitive_tc(TCKind.tk_wstring), null);

          _members[4] = new org.omg.CORBA.StructMember("StatusChangeTimestamp", _orb().get_primitive_tc(TCKind.tk_string), null);

          _members[5] = new org.omg.CORBA.StructMember("status", _orb().get_primitive_tc(TCKind.tk_long), null);

          // The struct TypeCode uses the repository id from id() and is cached for every later
          // call.
          _type = _orb().create_struct_tc(id(), "IDomainMemberDef", _members);
          _initializing = false;
        }
      }
      return _type;
    }

  public static String id() {
    return "IDL:PrideTia/IDomainMemberDef:1.0";
  }

  /**
   * Missing classes are rethrown as NoClassDefFoundError.
   */
  static Class loadClass(String className) {
     try {
        return Class.forName(className);
     } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
     }
  }
}
