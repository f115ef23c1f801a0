/*
 * Static conversions between generic CORBA references and IBenchCoordinator. narrow verifies the
 * repository id and builds an _IBenchCoordinatorStub around the reference's delegate. The bind
 * overloads locate an object through the vendor ORB by name or by POA name and object id. read and
 * write marshal references on CDR streams, and insert and extract use an Any. A single cached
 * TypeCode serves insert, get_type and the holder class.
 */
package PrideTia;

public final class IBenchCoordinatorHelper {

  private static org.omg.CORBA.TypeCode _type = null;
  private static boolean _initializing = false;
  static Class IBenchCoordinatorStubClass;
  static Class typeCodeClass;

  public static PrideTia.IBenchCoordinator narrow (final org.omg.CORBA.Object p) {
    return narrow(p, false);
  }

  public static PrideTia.IBenchCoordinator unchecked_narrow (final org.omg.CORBA.Object p) {
    return narrow(p, true);
  }

  /**
   * A null reference yields null, and an existing IBenchCoordinator is returned without wrapping.
   * A checked narrow asks the remote object through _is_a and throws BAD_PARAM on a mismatch,
   * while an unchecked narrow trusts the caller and skips that request.
   */
  private static PrideTia.IBenchCoordinator narrow (final org.omg.CORBA.Object p, final boolean unchecked) {
    if (p == null)
      return null;
    if (p instanceof PrideTia.IBenchCoordinator)
      return (PrideTia.IBenchCoordinator)p;
    if (!unchecked && !p._is_a(id ())) {
      throw new org.omg.CORBA.BAD_PARAM();
    } else {
      // A reference that is not an ObjectImpl cannot be wrapped; this cast throws
      // ClassCastException for it.
      final org.omg.CORBA.portable.ObjectImpl obj = (org.omg.CORBA.portable.ObjectImpl)p;
  
      final _IBenchCoordinatorStub stub = new _IBenchCoordinatorStub();
      final org.omg.CORBA.portable.Delegate delegate = obj._get_delegate();
      stub._set_delegate (delegate);
      return stub;
    }
  }

  public static PrideTia.IBenchCoordinator bind (final org.omg.CORBA.ORB orb) {
    return bind (orb, null, null, null);
  }

  public static PrideTia.IBenchCoordinator bind (final org.omg.CORBA.ORB orb, final String name) {
    return bind (orb, name, null, null);
  }

  /**
   * Any ORB other than the com.inprise.vbroker subclass is rejected with BAD_PARAM. The object
   * found is narrowed without an _is_a check.
   */
  public static PrideTia.IBenchCoordinator bind (final org.omg.CORBA.ORB orb, final String name, final String host,
    final com.inprise.vbroker.CORBA.BindOptions opts) {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new org.omg.CORBA.BAD_PARAM();

    return narrow((((com.inprise.vbroker.CORBA.ORB)orb).bind (id (), name, host, opts)), true);
  }

  public static PrideTia.IBenchCoordinator bind (final org.omg.CORBA.ORB orb, final String poaname, final byte[] objectId) {
    return bind (orb, poaname, objectId, null, null);
  }

  public static PrideTia.IBenchCoordinator bind (final org.omg.CORBA.ORB orb, final String poaname, final byte [] objectId,
    final String host, final com.inprise.vbroker.CORBA.BindOptions opts) {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new org.omg.CORBA.BAD_PARAM();

    return narrow((((com.inprise.vbroker.CORBA.ORB)orb).bind (poaname, objectId, host, opts)), true);
  }

  public Object read_Object(org.omg.CORBA.portable.InputStream istream){
    return read(istream);
  }

  public void write_Object(org.omg.CORBA.portable.OutputStream ostream, Object obj){
    if (!(obj instanceof IBenchCoordinator)) {
        throw new org.omg.CORBA.BAD_PARAM();
    }
    write(ostream, (IBenchCoordinator)obj);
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

  /**
   * The stub class is loaded by name on first use and cached in a static field. The reference read
   * from the stream is then narrowed unchecked.
   */
  public static PrideTia.IBenchCoordinator read (final org.omg.CORBA.portable.InputStream _is) {
    return narrow (_is.read_Object (IBenchCoordinatorStubClass != null ? IBenchCoordinatorStubClass
                                    : (IBenchCoordinatorStubClass = classForName("PrideTia._IBenchCoordinatorStub"))), true);
  }

  /**
   * BAD_PARAM is thrown for a stream that is not a CORBA 2.3 OutputStream, or for a non-null value
   * that is not an ObjectImpl. Null is passed on to write_Object.
   */
  public static void write (final org.omg.CORBA.portable.OutputStream _os, final PrideTia.IBenchCoordinator _v) {
    if (!(_os instanceof org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new org.omg.CORBA.BAD_PARAM();
    } else if(_v == null || _v instanceof org.omg.CORBA.portable.ObjectImpl) {
      _os.write_Object(_v);
    } else {
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  public static void insert (final org.omg.CORBA.Any any, final PrideTia.IBenchCoordinator _v) {
    any.insert_Object (_v, type());
  }

  public static PrideTia.IBenchCoordinator extract (final org.omg.CORBA.Any any) {
    final org.omg.CORBA.Object obj = any.extract_Object();
    final PrideTia.IBenchCoordinator _v = narrow (obj);
    return _v;
  }

  /**
   * The outer null test skips the lock once the TypeCode exists. The inner test inside the lock on
   * the TypeCode class object keeps concurrent first calls from creating two instances.
   */
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      synchronized ((typeCodeClass != null ? typeCodeClass
                                           : (typeCodeClass = classForName("org.omg.CORBA.TypeCode")))) {
        if (_type == null) {
          _type = _orb ().create_interface_tc (id (), "IBenchCoordinator");
        }
      }
    }
    return _type;
  }

  public static String id(){
    return "IDL:PrideTia/IBenchCoordinator:1.0";
  }

  static Class classForName(String className) {
     try {
       return Class.forName(className);
     } catch (ClassNotFoundException e) {
       throw new NoClassDefFoundError(e.getMessage());
     }
  }

}
