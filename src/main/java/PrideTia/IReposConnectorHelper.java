/*
 * Provides static helpers for IReposConnector references. A typed reference is obtained by
 * narrowing a CORBA object, binding through a broker-specific ORB, reading from a stream or
 * extracting from an Any, and every route ends in the private narrow. Writing checks the stream
 * type and the value's implementation class. The repository id and the TypeCode, created once
 * under a class-level lock, identify the interface on the wire.
 */
package PrideTia;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class IReposConnectorHelper 
{
  /**
   * Cached TypeCode, null until type() first runs.
   */
  private static org.omg.CORBA.TypeCode _type;
  public IReposConnectorHelper()
  {
  }


  public static IReposConnector narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, false);
  }

  public static IReposConnector unchecked_narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, true);
  }

  /**
   * A null object maps to null, and a local object already of this interface is returned without a
   * new stub. Otherwise, unless is_a is true, a remote _is_a check must pass or BAD_PARAM is
   * thrown. The returned _IReposConnectorStub then reuses obj's delegate, so calls reach the same
   * remote object.
   */
  private static IReposConnector narrow(org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null)
      return null;
    if (obj instanceof IReposConnector)
      return (IReposConnector)obj;

    IReposConnector result = null;
    if (!is_a && !obj._is_a(id())) {
      org.omg.CORBA.BAD_PARAM _ex = new org.omg.CORBA.BAD_PARAM();
      throw _ex;
    }  
    
    // Fails with ClassCastException if obj is not an ObjectImpl.
    org.omg.CORBA.portable.Delegate _delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
    _IReposConnectorStub stub = new _IReposConnectorStub();
    ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(_delegate);
    result = stub;
    return result;
  }

  public static IReposConnector bind(org.omg.CORBA.ORB _orb) 
  {
    return bind(_orb,null,null,null);
  }

  public static IReposConnector bind(org.omg.CORBA.ORB _orb, String name) 
  {
    return bind(_orb,name,null,null);
  }

  /**
   * Any ORB other than the broker-specific subclass is refused with BAD_PARAM. The lookup uses
   * id(), so narrowing skips the remote type check.
   */
  public static IReposConnector bind(org.omg.CORBA.ORB _orb, String name, String _server, com.inprise.vbroker.CORBA.BindOptions _options) 
  {
    if (!(_orb instanceof com.inprise.vbroker.CORBA.ORB))
      {
        org.omg.CORBA.BAD_PARAM _ex = new org.omg.CORBA.BAD_PARAM();
        throw _ex;
      }
      return narrow(((com.inprise.vbroker.CORBA.ORB)_orb).bind(id(), name, _server, _options),true);
    }

  public static IReposConnector bind(org.omg.CORBA.ORB _orb, String poaName, byte[] objKey) 
  {
    return bind(_orb,poaName,objKey,null,null);
  }

  /**
   * Same as the name-based bind, but addresses the target by POA name and object key.
   */
  public static IReposConnector bind(org.omg.CORBA.ORB _orb, String poaName, byte[] objKey, String _server, com.inprise.vbroker.CORBA.BindOptions _options) 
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
    if (!(val instanceof IReposConnector))
    {
      org.omg.CORBA.BAD_PARAM _ex = new org.omg.CORBA.BAD_PARAM();
      throw _ex;
    }
    write(os,(IReposConnector)val);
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

 public static IReposConnector read(InputStream _is)
  {
    // The first read loads and caches the stub class; narrow is then applied unchecked to the
    // reference the stream returns.
    return narrow(_is.read_Object(stubClass==null?(stubClass=loadClass("PrideTia._IReposConnectorStub")):stubClass),true);
  }

  public static void write(OutputStream _os, IReposConnector _vis_value)
  {
    // A non-2.3 stream raises BAD_PARAM. Null is written as a null reference, and a non-null value
    // that is not an ObjectImpl is refused.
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
    _os.write_Object((IReposConnector)_vis_value);
  }

  public static void insert(org.omg.CORBA.Any any, IReposConnector _vis_value)
  {
    any.insert_Object((IReposConnector)_vis_value,type());
  }

  public static IReposConnector extract(org.omg.CORBA.Any any)
  {
    org.omg.CORBA.Object _obj = any.extract_Object();
    // The checked narrow is used here, so a reference of the wrong interface raises BAD_PARAM.
    IReposConnector _vis_value = narrow(_obj);
    return _vis_value;
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // Synchronizes on the TypeCode class so only one thread builds the TypeCode, using the default
    // ORB.
    synchronized(typeCodeClass==null?
		(typeCodeClass=loadClass("org.omg.CORBA.TypeCode")):typeCodeClass){
      if(_type==null) 
			{
        _type=_orb().create_interface_tc(id(),"IReposConnector");
      }
    }
      return _type;
    }

  public static String id()
  {
    return "IDL:PrideTia/IReposConnector:1.0";
  }

  static Class stubClass, typeCodeClass;

  /**
   * A ClassNotFoundException becomes NoClassDefFoundError carrying the same message.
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
