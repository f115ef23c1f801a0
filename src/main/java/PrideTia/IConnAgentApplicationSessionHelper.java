/*
 * Casts, fetches and marshals references to the IConnAgentApplicationSession interface. Whether a
 * reference arrives from a bind call, an input stream or an Any, it passes through the private
 * narrow, which either returns it unchanged, if it already implements the interface, or builds an
 * _IConnAgentApplicationSessionStub that shares its delegate. Public narrow verifies the remote
 * type with _is_a first, while unchecked_narrow, bind and read skip that check. A single interface
 * TypeCode is built lazily and cached for insert and get_type.
 */
package PrideTia;

public final class IConnAgentApplicationSessionHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  private static boolean _initializing = false;
  public static IConnAgentApplicationSession narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, false);
  }

  public static IConnAgentApplicationSession unchecked_narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, true);
  }

  /**
   * When the flag is false the object must answer _is_a for this interface's repository id, or
   * BAD_PARAM is thrown; null yields null in either mode.
   */
  private static IConnAgentApplicationSession narrow(org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null)
      return null;
    if (obj instanceof IConnAgentApplicationSession)
      return (IConnAgentApplicationSession)obj;
    if (!is_a && !obj._is_a(id()))
      throw new org.omg.CORBA.BAD_PARAM();
    // The new stub and the original reference share one delegate, so calls through either reach
    // the same remote object.
    org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
    _IConnAgentApplicationSessionStub result = new _IConnAgentApplicationSessionStub ();
    org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
    result._set_delegate(_delegate);
    return result;
  }

  public static IConnAgentApplicationSession bind(org.omg.CORBA.ORB orb)
  {
    return bind(orb, null, null, null);
  }

  public static IConnAgentApplicationSession bind(org.omg.CORBA.ORB orb, String name)
  {
    return bind(orb, name, null, null);
  }

  /**
   * Needs the com.inprise.vbroker ORB subclass, which provides bind; any other ORB type is
   * rejected with BAD_PARAM. The shorter overloads reach this one with null for the omitted name,
   * host and options, and since the lookup uses id(), the result is narrowed without an _is_a
   * call.
   */
  public static IConnAgentApplicationSession bind(org.omg.CORBA.ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _options)
  {
    org.omg.CORBA.Object obj = null;
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new org.omg.CORBA.BAD_PARAM();
    obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options);
    return narrow(obj, true);
  }

  public static IConnAgentApplicationSession bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid)
  {
    return bind(orb, fullPoaName, oid, null, null);
  }

  /**
   * Finds the object by full POA name and object id; the repository id is not part of this lookup,
   * but the narrow still skips the type check.
   */
  public static IConnAgentApplicationSession bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid, String host, com.inprise.vbroker.CORBA.BindOptions _options)
  {
    org.omg.CORBA.Object obj = null;
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new org.omg.CORBA.BAD_PARAM();
    obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options);
    return narrow(obj, true);
  }

  public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream)
  {
      return (java.lang.Object)read(istream);
  }

  public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj)
  {
      if (!(obj instanceof IConnAgentApplicationSession))
          throw new org.omg.CORBA.BAD_PARAM();
      write(ostream, (IConnAgentApplicationSession)obj);
  }

  public String get_id()
  {
    return id();
  }

  public org.omg.CORBA.TypeCode get_type()
  {
    return type();
  }

  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  /**
   * Caches the stub class after the first load so the stream can instantiate it directly; a
   * ClassNotFoundException surfaces as NoClassDefFoundError from loadClass.
   */
  public static IConnAgentApplicationSession read(org.omg.CORBA.portable.InputStream _input)
  {
    java.lang.Object tmpObj;
    tmpObj =  _input.read_Object(connAgentApplicationSessionStubClass == null ? 
                 (connAgentApplicationSessionStubClass = loadClass("PrideTia._IConnAgentApplicationSessionStub")) :
                 connAgentApplicationSessionStubClass );
    return narrow((org.omg.CORBA.Object)tmpObj, true);
  }

  /**
   * Only CORBA 2.3 output streams are accepted; null passes through to write_Object, but a
   * non-null value that is not an ObjectImpl raises BAD_PARAM.
   */
  public static void write(org.omg.CORBA.portable.OutputStream _output, IConnAgentApplicationSession _vis_value)
  {
    if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
    {
        throw new org.omg.CORBA.BAD_PARAM();
    }
    if (_vis_value != null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
      throw new org.omg.CORBA.BAD_PARAM();
    _output.write_Object((org.omg.CORBA.Object)_vis_value);
  }

  public static void insert(org.omg.CORBA.Any any, IConnAgentApplicationSession _vis_value)
  {
    any.insert_Object(_vis_value, type());
  }

  public static IConnAgentApplicationSession extract(org.omg.CORBA.Any any)
  {
    IConnAgentApplicationSession _vis_value;
    org.omg.CORBA.Object _obj = any.extract_Object();
    // The checked narrow applies, so a reference of a different type in the Any fails with
    // BAD_PARAM.
    _vis_value = narrow(_obj);
    return _vis_value;
  }

  public static org.omg.CORBA.TypeCode type()
  {
      // Double check around a lock on the TypeCode class: the outer test skips locking on later
      // calls, the inner one makes sure only the first thread to enter creates the TypeCode.
      if (_type == null)
      {
          synchronized (typeCodeClass == null ? 
                      (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)
          {
              if (_type == null)
              {
                 // ORB.init() with no arguments gives the default ORB, which is enough to build an
                 // interface TypeCode from the repository id and the name.
                 _type = _orb().create_interface_tc( id(), "IConnAgentApplicationSession");
              }
          }
      }
      return _type;
  }

  public static String id()
  {
    return "IDL:PrideTia/IConnAgentApplicationSession:1.0";
  }

  static Class typeCodeClass;
  static Class connAgentApplicationSessionStubClass;
  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError, keeping the message, so the lazy loads
   * above need no checked-exception handling.
   */
  static Class loadClass( String className ) {
    try { return Class.forName( className ); } 
    catch( ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }

}
