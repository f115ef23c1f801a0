/*
 * Marshals one ConnectorSubInfo for CORBA. read and write move boname and verb as narrow strings
 * and perfTraceLevel as a 32-bit long, in that fixed order. type lazily builds and caches the
 * matching struct TypeCode. insert and extract carry a value in an Any through
 * ConnectorSubInfoHolder. ConnectorSubInfoArrayHelper calls read, write and type for each array
 * element.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class ConnectorSubInfoHelper {
  private static boolean _inited = false;
  private static boolean _initing = false;
  /**
   * Cached struct TypeCode, null until the first completed type() call.
   */
  private static TypeCode _type;

  private static ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static void insert(Any a, ConnectorSubInfo that) {
    a.insert_Streamable(new PrideTia.ConnectorSubInfoHolder(that));
  }

  public static ConnectorSubInfo extract(Any a) {
	ConnectorSubInfo result;
    // The ORB-specific Any returns its stored Streamable through the holder; any other Any is
    // decoded from its input stream by read.
    if (a instanceof com.inprise.vbroker.CORBA.Any) {
      PrideTia.ConnectorSubInfoHolder holder = new PrideTia.ConnectorSubInfoHolder();
      ((com.inprise.vbroker.CORBA.Any) a).extract_Streamable(holder);
      result = holder.value;
    } else {
      result = read(a.create_input_stream());
    }
    return result;
  }

  private static boolean _initializing = false;
  static Class typeCodeClass;

  public static TypeCode type() {
    if (_type == null) {
      // Double-checked locking on the TypeCode Class object, which is loaded and cached in
      // typeCodeClass on first use.
      synchronized ((typeCodeClass == null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode") : typeCodeClass)) {
        if (_type == null) {
          // these are used to fight off recursive loops
          if (_initializing) {
            // Because the monitor is reentrant, a same-thread re-entry during construction gets a
            // recursive TypeCode for this id instead of recursing.
            return _orb().create_recursive_tc(id());
          }
          _initializing = true;
          StructMember[] _members0 = new StructMember[3];
          _members0[0] = new StructMember("boname", _orb().get_primitive_tc(TCKind.tk_string), null);
          _members0[1] = new StructMember("verb", _orb().get_primitive_tc(TCKind.tk_string), null);
          // IDL long maps to Java int, so perfTraceLevel always travels as 32 bits.
          _members0[2] = new StructMember("perfTraceLevel", _orb().get_primitive_tc(TCKind.tk_long), null);
          _type = _orb().create_struct_tc(PrideTia.ConnectorSubInfoHelper.id(), "ConnectorSubInfo", _members0);
          _initializing = false;
        }
      }
    }
    return _type;
  }

  /**
   * that must be non-null, and the field order must match read and the TypeCode member list.
   */
  public static void write(OutputStream out, ConnectorSubInfo that) {
    out.write_string(that.boname);
    out.write_string(that.verb);
    out.write_long(that.perfTraceLevel);
  }

  public static ConnectorSubInfo read(InputStream _in) {
	ConnectorSubInfo _ret = new ConnectorSubInfo();
    _ret.boname = _in.read_string();
    _ret.verb = _in.read_string();
    _ret.perfTraceLevel = _in.read_long();
    return _ret;
  }

  public static String id() {
    return "IDL:PrideTia/ConnectorSubInfo:1.0";
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }


}
