/*
 * Converts between generic CORBA object references and the IDomainStateCallback interface. narrow
 * and the bind overloads wrap a reference's delegate in a new _IDomainStateCallbackStub. read and
 * write move references through CDR streams, and insert and extract move them through an Any. type
 * lazily builds one shared interface TypeCode keyed by id(). Every path that yields a typed
 * reference ends in the private narrow.
 */
package PrideTia;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.ObjectImpl;

// Helper class for : IDomainStateCallback
public final class IDomainStateCallbackHelper {
  /**
   * Interface TypeCode, created on the first type() call and then reused.
   */
  private static TypeCode _type;
  private static boolean _initializing;

  public static IDomainStateCallback narrow(org.omg.CORBA.Object obj) {
    return narrow(obj, false);
  }

  public static IDomainStateCallback unchecked_narrow(org.omg.CORBA.Object obj) {
    return narrow(obj, true);
  }

  /**
   * Null maps to null, and an object already implementing the interface is returned as is.
   * Otherwise, unless is_a is true, a remote _is_a check against id() must pass or BAD_PARAM is
   * thrown. A fresh stub then takes over the object's delegate. The cast assumes obj is an
   * ObjectImpl.
   */
  private static IDomainStateCallback narrow(org.omg.CORBA.Object obj,
				boolean is_a) {
    if (obj == null)
      return null;
    if (obj instanceof IDomainStateCallback)
      return (IDomainStateCallback) obj;
    if (!is_a && !obj._is_a(id()))
      throw new BAD_PARAM();
    ObjectImpl priv_obj = null;
    org.omg.CORBA.portable.Delegate delegate = null;
    _IDomainStateCallbackStub result =
		new _IDomainStateCallbackStub();
    priv_obj = (ObjectImpl) obj;
    delegate = priv_obj._get_delegate();
    result._set_delegate(delegate);
    return result;
  }

  public static IDomainStateCallback bind(ORB orb) {
    return bind(orb, null, null, null);
  }
  public static IDomainStateCallback bind(ORB orb, String name) {
    return bind(orb, name, null, null);
  }
  /**
   * Any ORB other than a com.inprise.vbroker.CORBA.ORB causes BAD_PARAM; the bound reference is
   * narrowed without the is_a check.
   */
  public static IDomainStateCallback bind(ORB orb,
			String name,
      			String host,
      			com.inprise.vbroker.CORBA.BindOptions options) {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new BAD_PARAM();
    org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB) orb).bind(id(),
		name, host, options);
    return narrow(obj, true);
  }

  public static IDomainStateCallback bind(ORB orb, String poaName, byte[] oid) {
    return bind(orb, poaName, oid, null, null);
  }
  /**
   * Binds by POA name and object id rather than repository id, with the same ORB requirement and
   * unchecked narrow.
   */
  public static IDomainStateCallback bind(ORB orb,
			String poaName,
			byte[] oid,
      			String host,
      			com.inprise.vbroker.CORBA.BindOptions options) {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new BAD_PARAM();
    org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB) orb).bind(poaName,
		oid, host, options);
    return narrow(obj, true);
  }

  public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream) {
    return (java.lang.Object) read(istream);
  }

  public void write_Object(org.omg.CORBA.portable.OutputStream ostream,
		java.lang.Object obj) {
    if (!(obj instanceof IDomainStateCallback))
      throw new BAD_PARAM();
    write(ostream, (IDomainStateCallback) obj);
  }

  public java.lang.String get_id() {
    return id();
  }

  public org.omg.CORBA.TypeCode get_type() {
    return type();
  }
  private static ORB _orb() {
    return ORB.init();
  }
  static Class _IDomainStateCallbackStubClass;
  static Class typeCodeClass;

  public static IDomainStateCallback read(org.omg.CORBA.portable.InputStream _input) {
    // The stub class is resolved by name on first use and kept in a static field; read_Object uses
    // it to build the stub, which is then narrowed unchecked.
    return IDomainStateCallbackHelper.narrow(_input.read_Object(_IDomainStateCallbackStubClass == null ? (_IDomainStateCallbackStubClass = loadClass("PrideTia._IDomainStateCallbackStub")) : _IDomainStateCallbackStubClass), true);
  }

  public static void write(org.omg.CORBA.portable.OutputStream _output, IDomainStateCallback _vis_value) {
    // Requires a CORBA 2.3 output stream. Null is written as a null reference, but a non-null
    // value that is not an ObjectImpl throws BAD_PARAM.
    if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
      throw new BAD_PARAM();
    if (_vis_value != null && !(_vis_value instanceof ObjectImpl))
      throw new BAD_PARAM();
    _output.write_Object(_vis_value);
  }

  public static void insert(org.omg.CORBA.Any any, IDomainStateCallback _vis_value) {
    any.insert_Object(_vis_value, type());
  }

  public static IDomainStateCallback extract(org.omg.CORBA.Any any) {
    org.omg.CORBA.Object _obj = any.extract_Object();
    // Checked narrow: a reference whose target does not report this repository id throws
    // BAD_PARAM.
    IDomainStateCallback _vis_value = narrow( _obj);
    return _vis_value;
  }

  public static org.omg.CORBA.TypeCode type() {
    // Double-checked creation locked on the TypeCode Class object, so concurrent first callers
    // build only one TypeCode.
    if (_type == null)
      synchronized (typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass) {
        if (_type == null)
          _type = _orb().create_interface_tc(id(), "IDomainStateCallback");
      }
    return _type;
  }
  public static java.lang.String id() {
    return "IDL:PrideTia/IDomainStateCallback:1.0";
  }
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError.
   */
  static Class loadClass(String className) {
     try {
        return Class.forName(className);
     } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
     }
  }
}
