/*
 * Converts between generic CORBA object references and the IDependencyGeneration interface. narrow
 * and the bind overloads wrap a reference's delegate in a new _IDependencyGenerationStub. read and
 * write move references through CDR streams, and insert and extract move them through an Any. type
 * lazily builds one shared interface TypeCode keyed by id(). Every path that yields a typed
 * reference ends in the private narrow.
 */
package PrideTia;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.ObjectImpl;

// Helper class for : IDependencyGeneration
public final class IDependencyGenerationHelper {
  /**
   * Interface TypeCode, built on the first type() call and reused afterwards.
   */
  private static TypeCode _type;
  private static boolean _initializing;

  public static IDependencyGeneration narrow(org.omg.CORBA.Object obj) {
    return narrow(obj, false);
  }

  public static IDependencyGeneration unchecked_narrow(org.omg.CORBA.Object obj) {
    return narrow(obj, true);
  }

  /**
   * Returns null for null, and returns the object itself when it already implements the interface.
   * Otherwise, unless is_a is true, it asks the object whether it supports id() and throws
   * BAD_PARAM if not. It then builds a stub that shares the object's delegate. The cast assumes
   * obj is an ObjectImpl.
   */
  private static IDependencyGeneration narrow(org.omg.CORBA.Object obj,
				boolean is_a) {
    if (obj == null)
      return null;
    if (obj instanceof IDependencyGeneration)
      return (IDependencyGeneration) obj;
    if (!is_a && !obj._is_a(id()))
      throw new BAD_PARAM();
    ObjectImpl priv_obj = null;
    org.omg.CORBA.portable.Delegate delegate = null;
    _IDependencyGenerationStub result =
		new _IDependencyGenerationStub();
    priv_obj = (ObjectImpl) obj;
    delegate = priv_obj._get_delegate();
    result._set_delegate(delegate);
    return result;
  }

  public static IDependencyGeneration bind(ORB orb) {
    return bind(orb, null, null, null);
  }
  public static IDependencyGeneration bind(ORB orb, String name) {
    return bind(orb, name, null, null);
  }
  /**
   * Throws BAD_PARAM for any ORB that is not a com.inprise.vbroker.CORBA.ORB; the found reference
   * is narrowed without the is_a check.
   */
  public static IDependencyGeneration bind(ORB orb,
			String name,
      			String host,
      			com.inprise.vbroker.CORBA.BindOptions options) {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new BAD_PARAM();
    org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB) orb).bind(id(),
		name, host, options);
    return narrow(obj, true);
  }

  public static IDependencyGeneration bind(ORB orb, String poaName, byte[] oid) {
    return bind(orb, poaName, oid, null, null);
  }
  /**
   * Binds by POA name and object id instead of by repository id, with the same ORB requirement and
   * unchecked narrow.
   */
  public static IDependencyGeneration bind(ORB orb,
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
    if (!(obj instanceof IDependencyGeneration))
      throw new BAD_PARAM();
    write(ostream, (IDependencyGeneration) obj);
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
  static Class _IDependencyGenerationStubClass;
  static Class typeCodeClass;

  public static IDependencyGeneration read(org.omg.CORBA.portable.InputStream _input) {
    // The stub class is loaded by name once, cached in a static field, and passed to read_Object
    // so the stream builds that stub type; the result is narrowed unchecked.
    return IDependencyGenerationHelper.narrow(_input.read_Object(_IDependencyGenerationStubClass == null ? (_IDependencyGenerationStubClass = loadClass("PrideTia._IDependencyGenerationStub")) : _IDependencyGenerationStubClass), true);
  }

  public static void write(org.omg.CORBA.portable.OutputStream _output, IDependencyGeneration _vis_value) {
    // Only CORBA 2.3 output streams are accepted. A null reference passes through, but a non-null
    // one must be an ObjectImpl or BAD_PARAM is thrown.
    if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
      throw new BAD_PARAM();
    if (_vis_value != null && !(_vis_value instanceof ObjectImpl))
      throw new BAD_PARAM();
    _output.write_Object(_vis_value);
  }

  public static void insert(org.omg.CORBA.Any any, IDependencyGeneration _vis_value) {
    any.insert_Object(_vis_value, type());
  }

  public static IDependencyGeneration extract(org.omg.CORBA.Any any) {
    org.omg.CORBA.Object _obj = any.extract_Object();
    // Uses the checked narrow, so a reference that does not report this repository id causes
    // BAD_PARAM.
    IDependencyGeneration _vis_value = narrow( _obj);
    return _vis_value;
  }

  public static org.omg.CORBA.TypeCode type() {
    // Double-checked creation under a lock on the TypeCode Class object; the inner null test keeps
    // two threads from each building a TypeCode.
    if (_type == null)
      synchronized (typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass) {
        if (_type == null)
          _type = _orb().create_interface_tc(id(), "IDependencyGeneration");
      }
    return _type;
  }
  public static java.lang.String id() {
    return "IDL:PrideTia/IDependencyGeneration:1.0";
  }
  /**
   * A missing class surfaces as NoClassDefFoundError rather than a checked exception.
   */
  static Class loadClass(String className) {
     try {
        return Class.forName(className);
     } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
     }
  }
}
