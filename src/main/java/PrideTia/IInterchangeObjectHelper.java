/*
 * Converts generic CORBA references to IInterchangeObject and marshals them. narrow returns local
 * implementations by cast; otherwise it checks the repository id (skipped in the unchecked form)
 * and wraps the reference's delegate in a new _IInterchangeObjectStub. bind asks the vendor ORB to
 * locate an object by name or by POA and object id, then narrows it without the id check. read and
 * write move references over portable streams, insert and extract move them through an Any, and
 * type builds and caches the interface TypeCode once.
 */
package PrideTia;

public final class IInterchangeObjectHelper {

  private static org.omg.CORBA.ORB orb() {
    return org.omg.CORBA.ORB.init();
  }


  public static PrideTia.IInterchangeObject narrow(org.omg.CORBA.Object obj) {
    return narrow(obj, false);
  }


  public static PrideTia.IInterchangeObject unchecked_narrow(org.omg.CORBA.Object obj) {
    return narrow(obj, true);
  }


  /**
   * A null reference yields null, not an exception. Every bind and read path passes true, so only
   * narrow and extract pay for the _is_a check.
   */
  private static PrideTia.IInterchangeObject narrow(org.omg.CORBA.Object obj, boolean is_a) {
    if (obj == null) {
      return null;
    }
    if (obj instanceof PrideTia.IInterchangeObject) {
      return (PrideTia.IInterchangeObject)obj;
    }
    // _is_a may go to the remote object; a reference of another type yields BAD_PARAM.
    if (! is_a && ! obj._is_a(id())) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    // The new stub shares the original's delegate, so its calls reach the same object; an input
    // that is not an ObjectImpl fails this cast with ClassCastException.
    org.omg.CORBA.portable.ObjectImpl obj_impl    = (org.omg.CORBA.portable.ObjectImpl)obj;
    PrideTia._IInterchangeObjectStub  final_stub = new PrideTia._IInterchangeObjectStub();
    org.omg.CORBA.portable.Delegate   delegate    = (obj_impl)._get_delegate();
    (final_stub)._set_delegate(delegate);
    return final_stub;
  }



  public static PrideTia.IInterchangeObject bind(org.omg.CORBA.ORB _orb) {
    return bind(_orb, null, null, null);
  }

  public static PrideTia.IInterchangeObject bind(org.omg.CORBA.ORB _orb, java.lang.String obj_name) {
    return bind(_orb, obj_name, null, null);
  }

  public static PrideTia.IInterchangeObject bind(org.omg.CORBA.ORB _orb, java.lang.String obj_name, java.lang.String host, com.inprise.vbroker.CORBA.BindOptions options) {

    // Only the vendor ORB has bind, so any other ORB gets BAD_PARAM; the shorter overloads pass
    // null for name, host and options.
    if (!(_orb instanceof com.inprise.vbroker.CORBA.ORB)) {
       throw new org.omg.CORBA.BAD_PARAM();
    }
    return narrow(((com.inprise.vbroker.CORBA.ORB)_orb).bind(id(), obj_name, host, options), true);

  }

  public static PrideTia.IInterchangeObject bind(org.omg.CORBA.ORB _orb, java.lang.String poa_name, byte[] object_id) {
    return bind(_orb, poa_name, object_id, null, null);
  }

  public static PrideTia.IInterchangeObject bind(org.omg.CORBA.ORB _orb, java.lang.String poa_name, byte[] object_id, java.lang.String host, com.inprise.vbroker.CORBA.BindOptions options) {

    if (!(_orb instanceof com.inprise.vbroker.CORBA.ORB)) {
       throw new org.omg.CORBA.BAD_PARAM();
    }
    // Locates the object by POA name and object id instead of by repository id.
    return narrow(((com.inprise.vbroker.CORBA.ORB)_orb).bind(poa_name, object_id, host, options), true);

  }



  /**
   * Instance counterparts of the static read, write, id and type, for callers that hold a helper
   * object.
   */
  public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream in) {
    return read(in);
  }

  public void write_Object(org.omg.CORBA.portable.OutputStream out, java.lang.Object obj) {
    if (!(obj instanceof PrideTia.IInterchangeObject)) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    write(out, (PrideTia.IInterchangeObject)obj);
  }




  public java.lang.String get_id() {
    return id();
  }
  public org.omg.CORBA.TypeCode get_type() {
    return type();
  }

  static Class stubClass;

  public static PrideTia.IInterchangeObject read(org.omg.CORBA.portable.InputStream in) {
    // Passing the stub class tells the stream which stub to build; the class is looked up on first
    // use and kept in stubClass.
    return narrow(in.read_Object(stubClass == null ? (stubClass = classForName("PrideTia._IInterchangeObjectStub")) : stubClass), true);
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, PrideTia.IInterchangeObject s) {
    // The stream must be a CORBA 2.3 OutputStream and a non-null reference an ObjectImpl, else
    // BAD_PARAM; null passes both checks and goes to the stream as is.
    if (!(out instanceof org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    if (s != null && !(s instanceof org.omg.CORBA.portable.ObjectImpl)) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    out.write_Object(s);
  }


  public static void insert(org.omg.CORBA.Any any, PrideTia.IInterchangeObject s) {
    any.insert_Object(s, type());
  }

  public static PrideTia.IInterchangeObject extract(org.omg.CORBA.Any any) {
    // Uses the checked narrow, so an object of another type in the Any raises BAD_PARAM.
    org.omg.CORBA.Object o = any.extract_Object();
    PrideTia.IInterchangeObject s = narrow(o);
    return s;
  }

  private static org.omg.CORBA.TypeCode cachedType = null;
  private static boolean initializing = false;

  static Class typeCodeClass;
  public static org.omg.CORBA.TypeCode type() {
    if (cachedType == null) {
      // Built once under the TypeCode class lock; the second null test stops a thread that waited
      // on the lock from building it again.
      synchronized (typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass) {
        if (cachedType == null) {

  cachedType = orb().create_interface_tc(id(), "IInterchangeObject");
        }
      }
    }
    return cachedType;
  }

  public static String id() {
    return "IDL:PrideTia/IInterchangeObject:1.0";
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


}
