/*
 * Static conversions between generic CORBA object references and IBenchAdmin. narrow checks the
 * repository id and wraps the reference's delegate in an _IBenchAdminStub. bind asks the vendor
 * ORB to locate an object and narrows the result without a check. read, write, insert and extract
 * move references through CDR streams and Any values. type builds the interface TypeCode once and
 * caches it in a static field that insert, get_type and the holder class all share.
 */
package PrideTia;

public final class IBenchAdminHelper {

  private static org.omg.CORBA.TypeCode _type = null;
  private static boolean _initializing = false;
  static Class IBenchAdminStubClass;
  static Class typeCodeClass;

  public static PrideTia.IBenchAdmin narrow (final org.omg.CORBA.Object p) {
    return narrow(p, false);
  }

  public static PrideTia.IBenchAdmin unchecked_narrow (final org.omg.CORBA.Object p) {
    return narrow(p, true);
  }

  /**
   * An object that already implements IBenchAdmin is returned unchanged. Otherwise a checked
   * narrow calls _is_a remotely and throws BAD_PARAM on a mismatch, while an unchecked narrow
   * skips that round trip. The new stub shares the original reference's delegate, so both address
   * the same target. Null in gives null out.
   */
  private static PrideTia.IBenchAdmin narrow (final org.omg.CORBA.Object p, final boolean unchecked) {
    if (p == null)
      return null;
    if (p instanceof PrideTia.IBenchAdmin)
      return (PrideTia.IBenchAdmin)p;
    if (!unchecked && !p._is_a(id ())) {
      throw new org.omg.CORBA.BAD_PARAM();
    } else {
      final org.omg.CORBA.portable.ObjectImpl obj = (org.omg.CORBA.portable.ObjectImpl)p;
  
      final _IBenchAdminStub stub = new _IBenchAdminStub();
      final org.omg.CORBA.portable.Delegate delegate = obj._get_delegate();
      stub._set_delegate (delegate);
      return stub;
    }
  }

  public static PrideTia.IBenchAdmin bind (final org.omg.CORBA.ORB orb) {
    return bind (orb, null, null, null);
  }

  public static PrideTia.IBenchAdmin bind (final org.omg.CORBA.ORB orb, final String name) {
    return bind (orb, name, null, null);
  }

  /**
   * Only the com.inprise.vbroker ORB subclass offers bind, so any other ORB gets BAD_PARAM. Null
   * name, host and options are passed through unchanged.
   */
  public static PrideTia.IBenchAdmin bind (final org.omg.CORBA.ORB orb, final String name, final String host,
    final com.inprise.vbroker.CORBA.BindOptions opts) {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new org.omg.CORBA.BAD_PARAM();

    return narrow((((com.inprise.vbroker.CORBA.ORB)orb).bind (id (), name, host, opts)), true);
  }

  public static PrideTia.IBenchAdmin bind (final org.omg.CORBA.ORB orb, final String poaname, final byte[] objectId) {
    return bind (orb, poaname, objectId, null, null);
  }

  public static PrideTia.IBenchAdmin bind (final org.omg.CORBA.ORB orb, final String poaname, final byte [] objectId,
    final String host, final com.inprise.vbroker.CORBA.BindOptions opts) {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new org.omg.CORBA.BAD_PARAM();

    return narrow((((com.inprise.vbroker.CORBA.ORB)orb).bind (poaname, objectId, host, opts)), true);
  }

  public Object read_Object(org.omg.CORBA.portable.InputStream istream){
    return read(istream);
  }

  public void write_Object(org.omg.CORBA.portable.OutputStream ostream, Object obj){
    if (!(obj instanceof IBenchAdmin)) {
        throw new org.omg.CORBA.BAD_PARAM();
    }
    write(ostream, (IBenchAdmin)obj);
  }

  public String get_id()
  {
    return id();
  }

  public org.omg.CORBA.TypeCode get_type()
  {
    return type();
  }

  private static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static PrideTia.IBenchAdmin read (final org.omg.CORBA.portable.InputStream _is) {
    return narrow (_is.read_Object (IBenchAdminStubClass != null ? IBenchAdminStubClass
                                    : (IBenchAdminStubClass = classForName("PrideTia._IBenchAdminStub"))), true);
  }

  /**
   * Requires a CORBA 2.3 output stream. Null is handed to write_Object as is, but a non-null value
   * that is not an ObjectImpl, such as a plain local implementation, is rejected with BAD_PARAM.
   */
  public static void write (final org.omg.CORBA.portable.OutputStream _os, final PrideTia.IBenchAdmin _v) {
    if (!(_os instanceof org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new org.omg.CORBA.BAD_PARAM();
    } else if(_v == null || _v instanceof org.omg.CORBA.portable.ObjectImpl) {
      _os.write_Object(_v);
    } else {
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  public static void insert (final org.omg.CORBA.Any any, final PrideTia.IBenchAdmin _v) {
    any.insert_Object (_v, type());
  }

  public static PrideTia.IBenchAdmin extract (final org.omg.CORBA.Any any) {
    final org.omg.CORBA.Object obj = any.extract_Object();
    final PrideTia.IBenchAdmin _v = narrow (obj);
    return _v;
  }

  /**
   * Double-checked lazy creation. The outer test avoids locking once the TypeCode exists, the lock
   * on the TypeCode class object stops two threads from building it at the same time, and the
   * inner test rechecks after waiting. The TypeCode comes from the ORB returned by the no-argument
   * ORB.init().
   */
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      synchronized ((typeCodeClass != null ? typeCodeClass
                                           : (typeCodeClass = classForName("org.omg.CORBA.TypeCode")))) {
        if (_type == null) {
          _type = _orb ().create_interface_tc (id (), "IBenchAdmin");
        }
      }
    }
    return _type;
  }

  public static String id(){
    return "IDL:PrideTia/IBenchAdmin:1.0";
  }

  /**
   * Turns a missing class into NoClassDefFoundError, so callers need no checked-exception
   * handling.
   */
  static Class classForName(String className) {
     try {
       return Class.forName(className);
     } catch (ClassNotFoundException e) {
       throw new NoClassDefFoundError(e.getMessage());
     }
  }

}
