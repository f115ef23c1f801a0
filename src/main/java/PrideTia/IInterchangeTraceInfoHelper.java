/*
 * Converts generic CORBA references to IInterchangeTraceInfo and marshals them. narrow casts local
 * implementations directly; otherwise it checks the repository id, unless called in unchecked
 * form, and wraps the reference's delegate in a new _IInterchangeTraceInfoStub. bind obtains
 * references from the vendor ORB by name or by POA and object id and narrows them unchecked. read
 * and write carry references on portable streams, insert and extract carry them in an Any, and
 * type lazily builds and caches the interface TypeCode.
 */
package PrideTia;

public final class IInterchangeTraceInfoHelper {

  private static org.omg.CORBA.ORB orb() {
    return org.omg.CORBA.ORB.init();
  }


  public static PrideTia.IInterchangeTraceInfo narrow(org.omg.CORBA.Object obj) {
    return narrow(obj, false);
  }


  public static PrideTia.IInterchangeTraceInfo unchecked_narrow(org.omg.CORBA.Object obj) {
    return narrow(obj, true);
  }


  /**
   * A null reference comes back as null. bind and read pass true and so skip _is_a; narrow and
   * extract pass false.
   */
  private static PrideTia.IInterchangeTraceInfo narrow(org.omg.CORBA.Object obj, boolean is_a) {
    if (obj == null) {
      return null;
    }
    if (obj instanceof PrideTia.IInterchangeTraceInfo) {
      return (PrideTia.IInterchangeTraceInfo)obj;
    }
    // The _is_a call may reach the remote object; a mismatch ends in BAD_PARAM.
    if (! is_a && ! obj._is_a(id())) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    // Because the stub reuses the original delegate, it talks to the same object; a reference that
    // is not an ObjectImpl throws ClassCastException here.
    org.omg.CORBA.portable.ObjectImpl obj_impl    = (org.omg.CORBA.portable.ObjectImpl)obj;
    PrideTia._IInterchangeTraceInfoStub  final_stub = new PrideTia._IInterchangeTraceInfoStub();
    org.omg.CORBA.portable.Delegate   delegate    = (obj_impl)._get_delegate();
    (final_stub)._set_delegate(delegate);
    return final_stub;
  }



  public static PrideTia.IInterchangeTraceInfo bind(org.omg.CORBA.ORB _orb) {
    return bind(_orb, null, null, null);
  }

  public static PrideTia.IInterchangeTraceInfo bind(org.omg.CORBA.ORB _orb, java.lang.String obj_name) {
    return bind(_orb, obj_name, null, null);
  }

  public static PrideTia.IInterchangeTraceInfo bind(org.omg.CORBA.ORB _orb, java.lang.String obj_name, java.lang.String host, com.inprise.vbroker.CORBA.BindOptions options) {

    // bind exists only on the vendor ORB, so another ORB gets BAD_PARAM; null name, host and
    // options come from the shorter overloads.
    if (!(_orb instanceof com.inprise.vbroker.CORBA.ORB)) {
       throw new org.omg.CORBA.BAD_PARAM();
    }
    return narrow(((com.inprise.vbroker.CORBA.ORB)_orb).bind(id(), obj_name, host, options), true);

  }

  public static PrideTia.IInterchangeTraceInfo bind(org.omg.CORBA.ORB _orb, java.lang.String poa_name, byte[] object_id) {
    return bind(_orb, poa_name, object_id, null, null);
  }

  public static PrideTia.IInterchangeTraceInfo bind(org.omg.CORBA.ORB _orb, java.lang.String poa_name, byte[] object_id, java.lang.String host, com.inprise.vbroker.CORBA.BindOptions options) {

    if (!(_orb instanceof com.inprise.vbroker.CORBA.ORB)) {
       throw new org.omg.CORBA.BAD_PARAM();
    }
    // This form finds the object by POA name and object id rather than repository id.
    return narrow(((com.inprise.vbroker.CORBA.ORB)_orb).bind(poa_name, object_id, host, options), true);

  }



  /**
   * Instance wrappers over the static methods, for code holding a helper instance.
   */
  public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream in) {
    return read(in);
  }

  public void write_Object(org.omg.CORBA.portable.OutputStream out, java.lang.Object obj) {
    if (!(obj instanceof PrideTia.IInterchangeTraceInfo)) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    write(out, (PrideTia.IInterchangeTraceInfo)obj);
  }




  public java.lang.String get_id() {
    return id();
  }
  public org.omg.CORBA.TypeCode get_type() {
    return type();
  }

  static Class stubClass;

  public static PrideTia.IInterchangeTraceInfo read(org.omg.CORBA.portable.InputStream in) {
    // The stub class tells the stream what to construct; it is resolved once and cached in
    // stubClass.
    return narrow(in.read_Object(stubClass == null ? (stubClass = classForName("PrideTia._IInterchangeTraceInfoStub")) : stubClass), true);
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, PrideTia.IInterchangeTraceInfo s) {
    // BAD_PARAM unless the stream is a CORBA 2.3 OutputStream and a non-null reference is an
    // ObjectImpl; a null reference goes to the stream unchanged.
    if (!(out instanceof org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    if (s != null && !(s instanceof org.omg.CORBA.portable.ObjectImpl)) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    out.write_Object(s);
  }


  public static void insert(org.omg.CORBA.Any any, PrideTia.IInterchangeTraceInfo s) {
    any.insert_Object(s, type());
  }

  public static PrideTia.IInterchangeTraceInfo extract(org.omg.CORBA.Any any) {
    // The checked narrow makes an Any holding another type raise BAD_PARAM.
    org.omg.CORBA.Object o = any.extract_Object();
    PrideTia.IInterchangeTraceInfo s = narrow(o);
    return s;
  }

  private static org.omg.CORBA.TypeCode cachedType = null;
  private static boolean initializing = false;

  static Class typeCodeClass;
  public static org.omg.CORBA.TypeCode type() {
    if (cachedType == null) {
      // Built once under the TypeCode class lock; the repeated null test keeps a waiting thread
      // from building it again.
      synchronized (typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass) {
        if (cachedType == null) {

  cachedType = orb().create_interface_tc(id(), "IInterchangeTraceInfo");
        }
      }
    }
    return cachedType;
  }

  public static String id() {
    return "IDL:PrideTia/IInterchangeTraceInfo:1.0";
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
