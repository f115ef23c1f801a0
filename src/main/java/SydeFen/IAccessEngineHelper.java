/*
 * Converts generic CORBA object references to the IAccessEngine type and moves them over ORB
 * streams and Any values. Both narrow entry points share one private narrow, which returns the
 * object unchanged when it already implements the interface and otherwise wraps its delegate in a
 * new _IAccessEngineStub. read unmarshals with that stub class and narrows without the remote
 * check, while write and insert go the other way. The interface TypeCode is built on first use and
 * then reused.
 */
package SydeFen;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
* Generated from IDL interface "IAccessEngine"
*/
public final class IAccessEngineHelper {
  private static TypeCode typeCode;
  private static boolean initializing;
  static Class iAccessEngineStubClass;
  static Class typeCodeClass;

  // Narrow method
  public static IAccessEngine narrow(org.omg.CORBA.Object obj) {
    return narrow(obj, false);
  }

  // Unsafe narrow method
  public static IAccessEngine unchecked_narrow(org.omg.CORBA.Object obj) {
    return narrow(obj, true);
  }

  // Internal narrow method
  private static IAccessEngine narrow(org.omg.CORBA.Object obj, boolean is_a) {
    if (obj == null)
      return null;
    if (obj instanceof IAccessEngine)
      return (IAccessEngine)obj;
    if (!is_a && !obj._is_a(id()))
      throw new org.omg.CORBA.BAD_PARAM();
    ObjectImpl _obj = (ObjectImpl)obj;
    _IAccessEngineStub result = new _IAccessEngineStub();
    Delegate _delegate = _obj._get_delegate();
    result._set_delegate(_delegate);
    return result;
  }

  // Intrinsic read method
  public Object read_Object(InputStream istream) {
    return read(istream);
  }

  // Intrinsic write method
  public void write_Object(org.omg.CORBA.portable.OutputStream ostream,Object obj) {
    if (!(obj instanceof IAccessEngine))
      throw new org.omg.CORBA.BAD_PARAM();
    write(ostream, (IAccessEngine)obj);
  }

  // Intrinsic id method
  public String get_id() {
    return id();
  }

  // Intrinsic type method
  public TypeCode get_type() {
    return type();
  }

  //ORB access
  private static ORB _orb() {
    return ORB.init();
  }

  // Read method
  public static IAccessEngine read(InputStream _input) {
    // The stub class is loaded on the first read and cached in a static field. The reference is
    // then narrowed with the _is_a test skipped, so a read makes no extra remote call.
    return narrow(_input.read_Object(iAccessEngineStubClass == null 
        ? (iAccessEngineStubClass = 
               loadClass("SydeFen._IAccessEngineStub"))
        : iAccessEngineStubClass),true);
  }

  // Write method
  public static void write(OutputStream _output, IAccessEngine value) {
    // The stream must be a CORBA_2_3 output stream, and the value must be null or an ObjectImpl.
    // Either failure throws BAD_PARAM before anything is written.
    if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
      throw new org.omg.CORBA.BAD_PARAM();
    if (value != null && !(value instanceof ObjectImpl))
      throw new org.omg.CORBA.BAD_PARAM();
    _output.write_Object((org.omg.CORBA.Object)value);
  }

  // Helper method to insert into an any
  public static void insert(Any any, IAccessEngine value) {
    any.insert_Object(value, type());
  }

  // Helper method to extract from an any
  public static IAccessEngine extract(Any any) {
    IAccessEngine value = null;
    org.omg.CORBA.Object _obj = any.extract_Object();
    value = narrow(_obj);
    return value;
  }

  // Get TypeCode
  public static TypeCode type() {
    // The TypeCode class is loaded once and used as the lock. The second null test inside the lock
    // keeps two racing callers from both creating the TypeCode.
    if (typeCode == null) {
      synchronized (typeCodeClass == null 
          ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode"))
          : typeCodeClass) {
        if (typeCode == null) 
          typeCode = _orb().create_interface_tc(id(), "IAccessEngine");
      }
    }
    return typeCode;
  }

  // Return repository ID
  public static String id() {
    return "IDL:SydeFen/IAccessEngine:1.0";
  }

  /**
   * A missing class surfaces as NoClassDefFoundError with the original message instead of a
   * checked exception.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
