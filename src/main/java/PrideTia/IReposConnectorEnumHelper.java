/*
 * Provides static helpers for IReposConnectorEnum object references. They narrow generic CORBA
 * objects to the typed interface by wrapping their delegate in a _IReposConnectorEnumStub, and
 * they bind to a remote instance through a broker-specific ORB. They also marshal references to
 * and from CORBA streams and Any values, and supply the repository id and a TypeCode built on
 * first use. read, extract and the bind methods all pass through the private narrow, so its checks
 * govern every path that yields a typed reference.
 */
package PrideTia;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class IReposConnectorEnumHelper 
{
  /**
   * Built on the first call to type() and shared afterwards.
   */
  private static org.omg.CORBA.TypeCode _type;
  public IReposConnectorEnumHelper()
  {
  }


  public static IReposConnectorEnum narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, false);
  }

  public static IReposConnectorEnum unchecked_narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, true);
  }

  /**
   * Null passes through as null, and an object already implementing the interface is returned as
   * it is. With is_a false, a remote _is_a call checks the type and a mismatch raises BAD_PARAM;
   * with true, the type is assumed. Otherwise a new stub shares the original object's delegate, so
   * both refer to the same remote object.
   */
  private static IReposConnectorEnum narrow(org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null)
      return null;
    if (obj instanceof IReposConnectorEnum)
      return (IReposConnectorEnum)obj;

    IReposConnectorEnum result = null;
    if (!is_a && !obj._is_a(id())) {
      org.omg.CORBA.BAD_PARAM _ex = new org.omg.CORBA.BAD_PARAM();
      throw _ex;
    }  
    
    // The cast requires obj to be an ObjectImpl; any other implementation fails here with
    // ClassCastException.
    org.omg.CORBA.portable.Delegate _delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
    _IReposConnectorEnumStub stub = new _IReposConnectorEnumStub();
    ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(_delegate);
    result = stub;
    return result;
  }

  public static IReposConnectorEnum bind(org.omg.CORBA.ORB _orb) 
  {
    return bind(_orb,null,null,null);
  }

  public static IReposConnectorEnum bind(org.omg.CORBA.ORB _orb, String name) 
  {
    return bind(_orb,name,null,null);
  }

  /**
   * Works only with the broker-specific ORB subclass; any other ORB gives BAD_PARAM. The ORB looks
   * the object up by this interface's id and an optional name, so the result is narrowed without a
   * second _is_a check.
   */
  public static IReposConnectorEnum bind(org.omg.CORBA.ORB _orb, String name, String _server, com.inprise.vbroker.CORBA.BindOptions _options) 
  {
    if (!(_orb instanceof com.inprise.vbroker.CORBA.ORB))
      {
        org.omg.CORBA.BAD_PARAM _ex = new org.omg.CORBA.BAD_PARAM();
        throw _ex;
      }
      return narrow(((com.inprise.vbroker.CORBA.ORB)_orb).bind(id(), name, _server, _options),true);
    }

  public static IReposConnectorEnum bind(org.omg.CORBA.ORB _orb, String poaName, byte[] objKey) 
  {
    return bind(_orb,poaName,objKey,null,null);
  }

  /**
   * Locates the object by POA name and object key instead of by name, with the same ORB
   * requirement and unchecked narrow.
   */
  public static IReposConnectorEnum bind(org.omg.CORBA.ORB _orb, String poaName, byte[] objKey, String _server, com.inprise.vbroker.CORBA.BindOptions _options) 
  {
    if (!(_orb instanceof com.inprise.vbroker.CORBA.ORB))
      {
        org.omg.CORBA.BAD_PARAM _ex = new org.omg.CORBA.BAD_PARAM();
        throw _ex;
      }
      return narrow(((com.inprise.vbroker.CORBA.ORB)_orb).bind(poaName, objKey, _server, _options),true);
    }

  public Object read_Object(InputStream is)
  {
    return read(is);
  }

  public void write_Object(OutputStream os, Object val)
  {
    if (!(val instanceof IReposConnectorEnum))
    {
      org.omg.CORBA.BAD_PARAM _ex = new org.omg.CORBA.BAD_PARAM();
      throw _ex;
    }
    write(os,(IReposConnectorEnum)val);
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

 public static IReposConnectorEnum read(InputStream _is)
  {
    // The stub class is loaded on first use and cached in stubClass, so the stream can build a
    // typed stub directly. The result still goes through narrow, without the _is_a call.
    return narrow(_is.read_Object(stubClass==null?(stubClass=loadClass("PrideTia._IReposConnectorEnumStub")):stubClass),true);
  }

  public static void write(OutputStream _os, IReposConnectorEnum _vis_value)
  {
    // Requires a CORBA 2.3 output stream, BAD_PARAM otherwise. A null value is allowed and written
    // as a null reference, but a non-null value must be an ObjectImpl.
    if (!(_os instanceof org.omg.CORBA_2_3.portable.OutputStream))
    {
      org.omg.CORBA.BAD_PARAM _ex = new org.omg.CORBA.BAD_PARAM();
      throw _ex;
    }
    if (_vis_value!=null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
    {
      org.omg.CORBA.BAD_PARAM _ex = new org.omg.CORBA.BAD_PARAM();
      throw _ex;
    }
    _os.write_Object((IReposConnectorEnum)_vis_value);
  }

  public static void insert(org.omg.CORBA.Any any, IReposConnectorEnum _vis_value)
  {
    // The reference is stored together with this interface's TypeCode from type().
    any.insert_Object((IReposConnectorEnum)_vis_value,type());
  }

  public static IReposConnectorEnum extract(org.omg.CORBA.Any any)
  {
    // Uses the checked narrow, so an Any holding a reference of another interface raises BAD_PARAM
    // after a remote _is_a call.
    org.omg.CORBA.Object _obj = any.extract_Object();
    IReposConnectorEnum _vis_value = narrow(_obj);
    return _vis_value;
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // Locks on the TypeCode Class object, itself loaded and cached in typeCodeClass, so concurrent
    // first calls create the TypeCode only once. The TypeCode comes from the singleton ORB that
    // ORB.init() returns.
    synchronized(typeCodeClass==null?
		(typeCodeClass=loadClass("org.omg.CORBA.TypeCode")):typeCodeClass){
      if(_type==null) 
			{
        _type=_orb().create_interface_tc(id(),"IReposConnectorEnum");
      }
    }
      return _type;
    }

  public static String id()
  {
    return "IDL:PrideTia/IReposConnectorEnum:1.0";
  }

  static Class stubClass, typeCodeClass;

  /**
   * Turns a missing class into the unchecked NoClassDefFoundError, so callers of read and type
   * need no checked-exception handling.
   */
  static Class loadClass(String className)
  {
    try{
      return Class.forName(className);
    }
    catch (ClassNotFoundException e){
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
