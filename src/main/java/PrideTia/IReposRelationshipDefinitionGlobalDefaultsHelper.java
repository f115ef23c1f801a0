/*
 * Turns generic CORBA object references into typed IReposRelationshipDefinitionGlobalDefaults
 * references and moves them on and off the wire. narrow returns an object that already implements
 * the interface as it is. For any other object it checks the repository id, unless the caller
 * asked for an unchecked narrow, and then wraps the object's delegate in a new stub. bind asks the
 * ORB to locate a server object, read and write marshal a reference, and insert and extract pass
 * one through an Any. The type code is built on first use and cached in _type.
 */
package PrideTia;

public final class IReposRelationshipDefinitionGlobalDefaultsHelper {

  /**
   * This is the checked form: a reference that does not report this repository id causes
   * BAD_PARAM.
   */
  public static IReposRelationshipDefinitionGlobalDefaults narrow (org.omg.CORBA.Object obj) {
    return narrow(obj, false);
  }

  /**
   * This skips the _is_a check, so a reference of the wrong kind only fails when an operation is
   * called on it.
   */
  public static IReposRelationshipDefinitionGlobalDefaults unchecked_narrow (org.omg.CORBA.Object obj) {
    return narrow(obj, true);
  }

  /**
   * A null reference gives null, and a local object that already has the interface type is
   * returned without a stub. Otherwise the result is a new stub that shares obj's delegate, so
   * both objects talk to the same remote object.
   */
  private static IReposRelationshipDefinitionGlobalDefaults narrow (org.omg.CORBA.Object obj, boolean is_a) {
    if(obj == null) {
      return null;
    }
    else if(obj instanceof IReposRelationshipDefinitionGlobalDefaults) {
      return (IReposRelationshipDefinitionGlobalDefaults)obj;
    }
    else if(!is_a && !obj._is_a(id())) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    // The cast throws ClassCastException if obj is not an ObjectImpl.
    org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
    _IReposRelationshipDefinitionGlobalDefaultsStub result = new _IReposRelationshipDefinitionGlobalDefaultsStub();
    org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
    ((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);
    return result;
  }

  /**
   * With no name, host or options, the ORB may return any object with this repository id.
   */
  public static IReposRelationshipDefinitionGlobalDefaults bind (org.omg.CORBA.ORB orb) {
    return bind(orb, null, null, null);
  }

  public static IReposRelationshipDefinitionGlobalDefaults bind (org.omg.CORBA.ORB orb, java.lang.String name) {
    return bind(orb, name, null, null);
  }

  /**
   * bind is a method of com.inprise.vbroker.CORBA.ORB, so any other ORB causes BAD_PARAM. The
   * result is narrowed unchecked because the ORB was asked for this id.
   */
  public static IReposRelationshipDefinitionGlobalDefaults bind (org.omg.CORBA.ORB orb, java.lang.String name, java.lang.String host, com.inprise.vbroker.CORBA.BindOptions _options) {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
  }

  public static IReposRelationshipDefinitionGlobalDefaults bind (org.omg.CORBA.ORB orb, java.lang.String fullPoaName, byte[] oid) {
    return bind(orb, fullPoaName, oid, null, null);
  }

  /**
   * This locates the object by POA path and object id instead of by repository id, and has the
   * same ORB requirement.
   */
  public static IReposRelationshipDefinitionGlobalDefaults bind (org.omg.CORBA.ORB orb, java.lang.String fullPoaName, byte[] oid, java.lang.String host, com.inprise.vbroker.CORBA.BindOptions _options) {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options), true);
  }

  public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream) {
    return read(istream);
  }

  /**
   * A value of any other type is rejected with BAD_PARAM before anything is written.
   */
  public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj) {
    if (!(obj instanceof IReposRelationshipDefinitionGlobalDefaults)) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    write(ostream, (IReposRelationshipDefinitionGlobalDefaults)obj);
  }

  public String get_id() {
    return id();
  }

  public org.omg.CORBA.TypeCode get_type() {
    return type();
  }

  /**
   * The no-argument ORB.init() returns the singleton ORB, which is used here only to build the
   * type code.
   */
  private static org.omg.CORBA.ORB _orb () {
    return org.omg.CORBA.ORB.init();
  }

  /**
   * This asks the stream for the stub class and then narrows unchecked. The stub Class is looked
   * up by name once and kept in the static field.
   */
  public static IReposRelationshipDefinitionGlobalDefaults read (org.omg.CORBA.portable.InputStream _input) {
    return (IReposRelationshipDefinitionGlobalDefaults)narrow(_input.read_Object(class$PrideTia$_IReposRelationshipDefinitionGlobalDefaultsStub != null ? class$PrideTia$_IReposRelationshipDefinitionGlobalDefaultsStub : (class$PrideTia$_IReposRelationshipDefinitionGlobalDefaultsStub = class$("PrideTia._IReposRelationshipDefinitionGlobalDefaultsStub"))), true);
  }

  /**
   * This requires a CORBA 2.3 output stream. A null value is written as a nil reference, and a
   * value that is not an ObjectImpl causes BAD_PARAM.
   */
  public static void write (org.omg.CORBA.portable.OutputStream _output, IReposRelationshipDefinitionGlobalDefaults _vis_value) {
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

  public static void insert (org.omg.CORBA.Any any, IReposRelationshipDefinitionGlobalDefaults _vis_value) {
    any.insert_Object(_vis_value, type());
  }

  /**
   * Extraction uses the checked narrow, so an Any that holds a reference to another interface
   * causes BAD_PARAM.
   */
  public static IReposRelationshipDefinitionGlobalDefaults extract (org.omg.CORBA.Any any) {
    org.omg.CORBA.Object _obj = any.extract_Object();
    IReposRelationshipDefinitionGlobalDefaults _vis_value = narrow(_obj);
    return _vis_value;
  }

  private static org.omg.CORBA.TypeCode _type;
  private static boolean _initializing;

  /**
   * The type code is created lazily with a check, a lock on the TypeCode class and a second check,
   * so every later call returns the same cached object.
   */
  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      synchronized(org.omg.CORBA.TypeCode.class) {
        if (_type == null) {
          _type = _orb().create_interface_tc(id(), "IReposRelationshipDefinitionGlobalDefaults");
        }
      }
    }
    return _type;
  }

  /**
   * narrow, bind and the type code all use this repository id, so it must match the id the servant
   * reports.
   */
  public static java.lang.String id () {
    return "IDL:PrideTia/IReposRelationshipDefinitionGlobalDefaults:1.0";
  }

  /**
   * A missing class becomes a NoClassDefFoundError, so callers do not have to handle a checked
   * exception.
   */
  static Class class$ (String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  static Class class$PrideTia$_IReposRelationshipDefinitionGlobalDefaultsStub;
  static Class class$org$omg$CORBA$TypeCode;
}
