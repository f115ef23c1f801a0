/*
 * Turns generic CORBA object references into typed IReposRelationshipDefinition references and
 * marshals them. narrow returns an object that already has the interface type as it is. For any
 * other object it verifies the repository id, unless the caller asked for an unchecked narrow, and
 * then builds a stub on the object's delegate. bind, read, write, insert and extract all finish
 * through narrow or the stream's object methods. The interface type code is created once and
 * cached in _type.
 */
package PrideTia;

public final class IReposRelationshipDefinitionHelper {

  /**
   * This is the checked form: a reference whose object does not report this repository id causes
   * BAD_PARAM.
   */
  public static IReposRelationshipDefinition narrow (org.omg.CORBA.Object obj) {
    return narrow(obj, false);
  }

  /**
   * No remote id check is made, so a mismatch only shows up when an operation is invoked.
   */
  public static IReposRelationshipDefinition unchecked_narrow (org.omg.CORBA.Object obj) {
    return narrow(obj, true);
  }

  /**
   * null maps to null, and an object that already has the interface type is returned as it is.
   * Otherwise a new stub receives obj's delegate, so both objects reach the same remote object.
   */
  private static IReposRelationshipDefinition narrow (org.omg.CORBA.Object obj, boolean is_a) {
    if(obj == null) {
      return null;
    }
    else if(obj instanceof IReposRelationshipDefinition) {
      return (IReposRelationshipDefinition)obj;
    }
    else if(!is_a && !obj._is_a(id())) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    // This throws ClassCastException if obj is not an ObjectImpl.
    org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
    _IReposRelationshipDefinitionStub result = new _IReposRelationshipDefinitionStub();
    org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
    ((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);
    return result;
  }

  public static IReposRelationshipDefinition bind (org.omg.CORBA.ORB orb) {
    return bind(orb, null, null, null);
  }

  public static IReposRelationshipDefinition bind (org.omg.CORBA.ORB orb, String name) {
    return bind(orb, name, null, null);
  }

  /**
   * The ORB must be a com.inprise.vbroker.CORBA.ORB, which provides bind, or BAD_PARAM is thrown.
   * The result is narrowed unchecked because it was bound by this id.
   */
  public static IReposRelationshipDefinition bind (org.omg.CORBA.ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _options) {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
  }

  public static IReposRelationshipDefinition bind (org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid) {
    return bind(orb, fullPoaName, oid, null, null);
  }

  /**
   * The object is found by POA path and object id rather than by repository id, with the same ORB
   * check.
   */
  public static IReposRelationshipDefinition bind (org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid, String host, com.inprise.vbroker.CORBA.BindOptions _options) {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options), true);
  }

  public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream) {
    return read(istream);
  }

  /**
   * A value that is not an IReposRelationshipDefinition gives BAD_PARAM.
   */
  public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj) {
    if (!(obj instanceof IReposRelationshipDefinition)) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    write(ostream, (IReposRelationshipDefinition)obj);
  }

  public String get_id() {
    return id();
  }

  public org.omg.CORBA.TypeCode get_type() {
    return type();
  }

  private static org.omg.CORBA.ORB _orb () {
    return org.omg.CORBA.ORB.init();
  }

  /**
   * The stub Class is resolved by name on first use and cached. The reference read is then
   * narrowed without an id check.
   */
  public static IReposRelationshipDefinition read (org.omg.CORBA.portable.InputStream _input) {
    return (IReposRelationshipDefinition)narrow(_input.read_Object(class$PrideTia$_IReposRelationshipDefinitionStub != null ? class$PrideTia$_IReposRelationshipDefinitionStub : (class$PrideTia$_IReposRelationshipDefinitionStub = class$("PrideTia._IReposRelationshipDefinitionStub"))), true);
  }

  /**
   * Only CORBA 2.3 output streams are accepted. null is sent as a nil reference, and a
   * non-ObjectImpl value gives BAD_PARAM.
   */
  public static void write (org.omg.CORBA.portable.OutputStream _output, IReposRelationshipDefinition _vis_value) {
    if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    if(_vis_value == null || (_vis_value instanceof org.omg.CORBA.portable.ObjectImpl)) {
      _output.write_Object((org.omg.CORBA.Object)_vis_value);
    }
    else {
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  public static void insert (org.omg.CORBA.Any any, IReposRelationshipDefinition _vis_value) {
    any.insert_Object(_vis_value, type());
  }

  /**
   * Uses the checked narrow, so an Any that holds another interface's reference gives BAD_PARAM.
   */
  public static IReposRelationshipDefinition extract (org.omg.CORBA.Any any) {
    org.omg.CORBA.Object _obj = any.extract_Object();
    IReposRelationshipDefinition _vis_value = narrow(_obj);
    return _vis_value;
  }

  private static org.omg.CORBA.TypeCode _type;
  private static boolean _initializing;

  /**
   * The type code is created under a lock on the TypeCode class after a second null check, so
   * concurrent first calls build it only once.
   */
  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      synchronized(org.omg.CORBA.TypeCode.class) {
        if (_type == null) {
          _type = _orb().create_interface_tc(id(), "IReposRelationshipDefinition");
        }
      }
    }
    return _type;
  }

  /**
   * The repository id shared by narrow, bind and the type code.
   */
  public static java.lang.String id () {
    return "IDL:PrideTia/IReposRelationshipDefinition:1.0";
  }

  /**
   * A failed class lookup is rethrown as NoClassDefFoundError.
   */
  static Class class$ (String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  static Class class$PrideTia$_IReposRelationshipDefinitionStub;
  static Class class$org$omg$CORBA$TypeCode;
}
