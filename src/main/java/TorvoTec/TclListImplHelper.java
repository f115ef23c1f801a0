package TorvoTec;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class TclListImplHelper
{
  private static TypeCode _type;

  private static boolean _initializing;

  public static TclListImpl narrow(final org.omg.CORBA.Object obj)
  {
    return narrow(obj, false);
  }

  /** Narrows without checking the repository id of the object. */
  public static TclListImpl unchecked_narrow(final org.omg.CORBA.Object obj)
  {
    return narrow(obj, true);
  }

  
  /**
   * With is_a true, the remote _is_a check is skipped. Null stays null, and an existing
   * TclListImpl is returned unchanged. Otherwise a new stub shares the object's delegate, so calls
   * reach the same target.
   */
  private static TclListImpl narrow(final org.omg.CORBA.Object obj, final boolean is_a)
  {
    if (obj == null) 
    {
      return null;
    }
    else if (obj instanceof TclListImpl) 
    {
      return (TclListImpl)obj;
    }
    else if ( !is_a && !obj._is_a(id()))
    {      
      throw new BAD_PARAM();
    }
    else
    {      
      final ObjectImpl _obj = (ObjectImpl)obj;
      final _TclListImplStub result = new _TclListImplStub();      
      final Delegate _delegate = _obj._get_delegate();
      ((ObjectImpl)result)._set_delegate(_delegate);
      return result;
    }
  }

  /**
   * Wild card bind to the interface called id().
   * The bind call will use vbroker specific call to locate the address.
   */
  public static TclListImpl bind(final ORB orb) 
  {
    return bind(orb, null, null, null);
  }

  /**
   * Wild card bind to the interface called id().
   * The bind call will use vbroker specific call to locate the address.
   */
  public static TclListImpl bind(final ORB orb, final String serverName)
  {
    return bind(orb, serverName, null, null);
  }

  /**
   * Wild card bind to the interface called id().
   * The bind call will use vbroker specific call to locate the address.
   */
  public static TclListImpl bind(final ORB orb, final String serverName, final String hostName, final BindOptions _options)
  {
    // bind exists only on the vbroker ORB; any other ORB gets BAD_PARAM.
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
    {
      throw new BAD_PARAM();
    }
    // bind was asked for id(), so the repository id is not checked a second time.
    return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), serverName, hostName, _options), true);
  }

  /**
   * The bind call will use vbroker specific call to locate the address.
   */
  public static TclListImpl bind(final ORB orb, final String poa, final byte[] oid)
  {
    return bind(orb, poa, oid, null, null);
  }

  /**
   * The bind call will use vbroker specific call to locate the address.
   */
  public static TclListImpl bind(final ORB orb, final String poa, final byte[] oid, final String hostName, final BindOptions _options)
  {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
    {
      throw new BAD_PARAM();
    }
    return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(poa, oid, hostName, _options), true);
  }  

  public Object read_Object(final InputStream istream)
  {
    return read(istream);
  }

  public void write_Object(final OutputStream ostream, Object obj)
  {
    if (!(obj instanceof TclListImpl))
    {
      throw new BAD_PARAM();
    }
    write(ostream, (TclListImpl)obj);
  }

  public String get_id()
  {
    return id();
  }

  public TypeCode get_type()
  {
    return type();
  }

  static Class tclListImplStubClass;

  /**
   * Used only as a factory for the interface TypeCode.
   */
  private static ORB _orb() { return ORB.init(); }

  public static TclListImpl read(final InputStream _input)
  {
    // The stub class is loaded on first read and cached, so read_Object builds _TclListImplStub
    // proxies.
    return narrow(_input.read_Object(tclListImplStubClass == null ? (tclListImplStubClass = loadClass("TorvoTec._TclListImplStub")) : tclListImplStubClass), true);        
  }

  public static void write(final OutputStream _output, final TclListImpl _vis_value)
  {    
    // Requires a CORBA 2.3 stream. A null value passes both checks and is handed to write_Object.
    if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
    {
      throw new BAD_PARAM();
    }
    if (_vis_value != null && !(_vis_value instanceof ObjectImpl))
    {
      throw new BAD_PARAM();
    }

    _output.write_Object(_vis_value);            
  }

  public static void insert(final Any any, final TclListImpl _vis_value)
  {
    any.insert_Object(_vis_value, type());
  }

  public static TclListImpl extract(final Any any)
  {    
    final org.omg.CORBA.Object _obj = any.extract_Object();
    // Uses the checked narrow, so an object of another type raises BAD_PARAM.
    final TclListImpl _vis_value = narrow(_obj);
    
    return _vis_value;
  }

  static Class typeCodeClass;
  /**
   * The TypeCode is built lazily, at most once per lock holder, locking on the TypeCode class; the
   * inner null test stops a waiting thread from building it again.
   */
  public static TypeCode type()
  {
    if (_type == null)
    {
      synchronized (typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)
      {
        if (_type == null)
        {            
          _type = _orb().create_interface_tc(id(), "TclListImpl"); 
        }
      }
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:TorvoTec/TclListImpl:1.0";
  }

  /**
   * Turns a missing class into an unchecked NoClassDefFoundError, so static field initialisers can
   * call this without a try block.
   */
  static Class loadClass(String className) 
  {
    try 
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) 
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
