/*
 * Converts between generic CORBA object references and the ICollaborationState interface, and
 * carries those references through streams and Any values. Every path into the type ends in the
 * private narrow, which returns the object itself when it already implements the interface and
 * otherwise wraps its ORB delegate in a new _ICollaborationStateStub. The bind overloads obtain a
 * reference from the com.inprise.vbroker ORB, read builds one from an input stream, and extract
 * pulls one from an Any. The interface TypeCode is created once on first use and shared through a
 * static field.
 */
package PrideTia;

public final class ICollaborationStateHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  private static boolean _initializing = false;
  public static ICollaborationState narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, false);
  }

  public static ICollaborationState unchecked_narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, true);
  }

  /**
   * A true is_a flag skips the remote _is_a round trip; false makes a reference of another
   * repository type fail with BAD_PARAM instead of being wrapped, and a null reference yields null
   * in both modes.
   */
  private static ICollaborationState narrow(org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null)
      return null;
    if (obj instanceof ICollaborationState)
      return (ICollaborationState)obj;
    if (!is_a && !obj._is_a(id()))
      throw new org.omg.CORBA.BAD_PARAM();
    // The cast assumes any reference reaching this point is an ObjectImpl; the stub reuses its
    // delegate, so both reach the same remote object.
    org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
    _ICollaborationStateStub result = new _ICollaborationStateStub ();
    org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
    result._set_delegate(_delegate);
    return result;
  }

  public static ICollaborationState bind(org.omg.CORBA.ORB orb)
  {
    return bind(orb, null, null, null);
  }

  public static ICollaborationState bind(org.omg.CORBA.ORB orb, String name)
  {
    return bind(orb, name, null, null);
  }

  /**
   * Only the com.inprise.vbroker ORB subclass offers bind, so any other ORB is rejected with
   * BAD_PARAM; the lookup is by this interface's repository id, so the result is narrowed without
   * a type check.
   */
  public static ICollaborationState bind(org.omg.CORBA.ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _options)
  {
    org.omg.CORBA.Object obj = null;
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new org.omg.CORBA.BAD_PARAM();
    obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options);
    return narrow(obj, true);
  }

  public static ICollaborationState bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid)
  {
    return bind(orb, fullPoaName, oid, null, null);
  }

  /**
   * Locates the object by POA name and object id rather than by repository id, yet still skips the
   * type check when narrowing.
   */
  public static ICollaborationState bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid, String host, com.inprise.vbroker.CORBA.BindOptions _options)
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
      if (!(obj instanceof ICollaborationState))
          throw new org.omg.CORBA.BAD_PARAM();
      write(ostream, (ICollaborationState)obj);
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
   * The stub class is loaded on the first call and cached in a static field, so the stream can
   * build a _ICollaborationStateStub directly; the narrow then skips the type check.
   */
  public static ICollaborationState read(org.omg.CORBA.portable.InputStream _input)
  {
    java.lang.Object tmpObj;
    tmpObj =  _input.read_Object(iCollaborationStateStubClass == null ? 
                 (iCollaborationStateStubClass = loadClass("PrideTia._ICollaborationStateStub")) :
                 iCollaborationStateStubClass );
    return narrow((org.omg.CORBA.Object)tmpObj, true);
  }

  /**
   * Requires a CORBA 2.3 output stream; a null value passes the second check, while a non-null
   * value that is not an ObjectImpl is rejected with BAD_PARAM.
   */
  public static void write(org.omg.CORBA.portable.OutputStream _output, ICollaborationState _vis_value)
  {
    if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
    {
        throw new org.omg.CORBA.BAD_PARAM();
    }
    if (_vis_value != null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
      throw new org.omg.CORBA.BAD_PARAM();
    _output.write_Object((org.omg.CORBA.Object)_vis_value);
  }

  public static void insert(org.omg.CORBA.Any any, ICollaborationState _vis_value)
  {
    any.insert_Object(_vis_value, type());
  }

  public static ICollaborationState extract(org.omg.CORBA.Any any)
  {
    ICollaborationState _vis_value;
    org.omg.CORBA.Object _obj = any.extract_Object();
    // Uses the checked narrow, so an Any holding a reference of another type raises BAD_PARAM.
    _vis_value = narrow(_obj);
    return _vis_value;
  }

  public static org.omg.CORBA.TypeCode type()
  {
      // The first null test avoids locking once the TypeCode exists; the second, inside the lock
      // on the TypeCode class object, stops two threads that both saw null from each creating one.
      if (_type == null)
      {
          synchronized (typeCodeClass == null ? 
                      (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)
          {
              if (_type == null)
              {
                 // Built through the default ORB from ORB.init(), pairing the repository id with
                 // the name ICollaborationState.
                 _type = _orb().create_interface_tc( id(), "ICollaborationState");
              }
          }
      }
      return _type;
  }

  public static String id()
  {
    return "IDL:PrideTia/ICollaborationState:1.0";
  }

  static Class typeCodeClass;
  static Class iCollaborationStateStubClass;
  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so the callers need no
   * throws clause.
   */
  static Class loadClass( String className ) {
    try { return Class.forName( className ); } 
    catch( ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }

}
