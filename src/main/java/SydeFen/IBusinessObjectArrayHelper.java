/*
 * Converts generic CORBA object references to the IBusinessObjectArray type and carries them over
 * ORB streams and Any values. The checked and unchecked narrow methods share one private narrow.
 * That narrow returns an object that already implements the interface and otherwise builds an
 * _IBusinessObjectArrayStub on the reference's delegate. read, write, insert and extract all work
 * through narrow and the lazily built interface TypeCode.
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
* Generated from IDL interface "IBusinessObjectArray"
*/
public final class IBusinessObjectArrayHelper {
  private static TypeCode typeCode;
  private static boolean initializing;
  static Class businessObjectArrayStubClass;
  static Class typeCodeClass;

  // Narrow method
  public static IBusinessObjectArray narrow(org.omg.CORBA.Object obj) {
    return narrow(obj, false);
  }

  // Unsafe narrow method
  public static IBusinessObjectArray unchecked_narrow(org.omg.CORBA.Object obj) {
    return narrow(obj, true);
  }

  // Internal narrow method
  private static IBusinessObjectArray narrow(org.omg.CORBA.Object obj, boolean is_a) {
    if (obj == null)
      return null;
    if (obj instanceof IBusinessObjectArray)
      return (IBusinessObjectArray)obj;
    if (!is_a && !obj._is_a(id()))
      throw new org.omg.CORBA.BAD_PARAM();
    ObjectImpl _obj = (ObjectImpl)obj;
    _IBusinessObjectArrayStub result = new _IBusinessObjectArrayStub();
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
    if (!(obj instanceof IBusinessObjectArray))
      throw new org.omg.CORBA.BAD_PARAM();
    write(ostream, (IBusinessObjectArray)obj);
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
  public static IBusinessObjectArray read(InputStream _input) {
    // The stub class is loaded on the first call and kept in a static field. The reference that
    // comes back is narrowed without the remote _is_a test.
    return narrow(_input.read_Object(businessObjectArrayStubClass == null 
        ? (businessObjectArrayStubClass = 
               loadClass("SydeFen._IBusinessObjectArrayStub"))
        : businessObjectArrayStubClass),true);
  }

  // Write method
  public static void write(OutputStream _output, IBusinessObjectArray value) {
    // Only a CORBA_2_3 output stream is accepted, and the value must be null or an ObjectImpl.
    // Otherwise BAD_PARAM is thrown and nothing is written.
    if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
      throw new org.omg.CORBA.BAD_PARAM();
    if (value != null && !(value instanceof ObjectImpl))
      throw new org.omg.CORBA.BAD_PARAM();
    _output.write_Object((org.omg.CORBA.Object)value);
  }

  // Helper method to insert into an any
  public static void insert(Any any, IBusinessObjectArray value) {
    any.insert_Object(value, type());
  }

  // Helper method to extract from an any
  public static IBusinessObjectArray extract(Any any) {
    // Extraction uses the checked narrow, so a reference that denies this repository id throws
    // BAD_PARAM.
    IBusinessObjectArray value = null;
    org.omg.CORBA.Object _obj = any.extract_Object();
    value = narrow(_obj);
    return value;
  }

  // Get TypeCode
  public static TypeCode type() {
    // Double-checked creation locked on the TypeCode class, which is loaded and cached on the
    // first call. The inner test keeps a second waiting caller from building another TypeCode.
    if (typeCode == null) {
      synchronized (typeCodeClass == null 
          ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode"))
          : typeCodeClass) {
        if (typeCode == null) 
          typeCode = _orb().create_interface_tc(id(), "IBusinessObjectArray");
      }
    }
    return typeCode;
  }

  // Return repository ID
  public static String id() {
    return "IDL:SydeFen/IBusinessObjectArray:1.0";
  }

  /**
   * A failed lookup becomes NoClassDefFoundError with the same message, so callers do not have to
   * handle a checked exception.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
