/*
 * Converts between generic CORBA object references and IBOFormatter. narrow either runs or skips a
 * repository-id check and then wraps the reference's delegate in an _IBOFormatterStub. bind asks
 * the ORB-specific ORB to locate an object, either by repository id, name and host or by POA name
 * and system id, and then narrows without a check. read, write, insert and extract move references
 * through streams and Any, while type() caches an interface TypeCode.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;

public final class IBOFormatterHelper
{
public static PrideTia.IBOFormatter narrow(org.omg.CORBA.Object obj)
{
    return narrow(obj, false);
}

public static PrideTia.IBOFormatter unchecked_narrow(org.omg.CORBA.Object obj)
{
    return narrow(obj, true);
}


  private static IBOFormatter narrow (org.omg.CORBA.Object _obj, boolean is_a)
  {
    if (_obj == null)
      return null;
    // A reference that already implements IBOFormatter is returned unchanged, with no stub
    // created.
    if (_obj instanceof IBOFormatter) {
      return (IBOFormatter)_obj;
    }

    // The checked form asks the object itself, through _is_a, whether it supports id() and throws
    // BAD_PARAM if not. The unchecked form skips that call.
    if (!is_a && !_obj._is_a(id()))
      throw new BAD_PARAM();

    // The new stub shares the original reference's delegate, so both address the same object.
    _IBOFormatterStub _stub = new _IBOFormatterStub();
    Delegate _delegate = ((ObjectImpl)_obj)._get_delegate();
    ((ObjectImpl)_stub)._set_delegate(_delegate);
    return _stub;
  } // narrow

  public static IBOFormatter bind(ORB orb)
  {
    return bind(orb, null, null, null);
  } // bind

  public static IBOFormatter bind(ORB orb, String name)
  {
    return bind(orb, name, null, null);
  } // bind

  public static IBOFormatter bind(ORB orb, 
                               String _name, 
                               String _host, 
                               BindOptions _opt)
  {
    // Only the ORB-specific ORB offers bind; any other ORB gets BAD_PARAM.
    if (!((Object)orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new BAD_PARAM();
    // Looks up by repository id, with an optional object name, host and options; the shorter
    // overloads pass null for these.
    org.omg.CORBA.Object _bindRet = 
      ((com.inprise.vbroker.CORBA.ORB)(Object)orb).bind(id(), _name, _host, _opt);
    return narrow(_bindRet, true);
  } // bind

  public static IBOFormatter bind(ORB orb,
                               String fullPOAName,
                               byte[] poaSystemId)
  {
    return bind(orb, fullPOAName, poaSystemId, null, null);
  } // bind

  public static IBOFormatter bind(ORB orb, 
                               String fullPOAName,
                               byte[] poaSystemId,
                               String _host, 
                               BindOptions _opt)
  {
    if (!((Object)orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new BAD_PARAM();
    // This overload locates the object by POA name and system id rather than by repository id.
    org.omg.CORBA.Object _bindRet = 
      ((com.inprise.vbroker.CORBA.ORB)(Object)orb).bind(fullPOAName, poaSystemId, _host, _opt);
    return narrow(_bindRet, true);
  } // bind

  public Object read_Object (org.omg.CORBA.portable.InputStream istream)
  {
    return (IBOFormatter)read(istream);
  }

  /**
   * Instance counterpart of write that rejects any value that is not an IBOFormatter, including
   * null, with BAD_PARAM.
   */
  public void write_Object(org.omg.CORBA.portable.OutputStream ostream,
			   Object the_ref)
  {
    if (!(the_ref instanceof IBOFormatter)) {
      throw new BAD_PARAM();
    }
    write(ostream, (IBOFormatter)the_ref);
  }

  public String get_id()
  {
    return id();
  }

  public TypeCode get_type()
  {
    return type();
  }

  private static ORB _orb()
  {
    return ORB.init();
  }
  private static TypeCode _type = null;
  private static boolean _initializing = false;
  static Class stubClass = null;
  static Class typeCodeClass = null;

  public static IBOFormatter read (org.omg.CORBA.portable.InputStream _input)
  {
    // Reads the reference using the stub class, which is loaded once and cached in stubClass, then
    // narrows without a remote check.
    return narrow(_input.read_Object(stubClass == null ? (stubClass = loadClass("PrideTia._IBOFormatterStub")) : stubClass), true);
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream _output, IBOFormatter _value)
  {
    // The stream must be a CORBA 2.3 OutputStream. A null value is allowed, but a non-null value
    // must be an ObjectImpl.
    if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream)) throw new BAD_PARAM();
    if (_value != null && !(_value instanceof ObjectImpl)) throw new BAD_PARAM();
    _output.write_Object(_value);
  } // write

  public static void insert (Any any, IBOFormatter _value)
  {
    any.insert_Object(_value, type());
  } // insert  

  public static IBOFormatter extract(Any any)
  {
    org.omg.CORBA.Object _obj = any.extract_Object();
    // Uses the checked narrow, so a reference that fails _is_a throws BAD_PARAM.
    IBOFormatter _result = narrow(_obj);
    return _result;
  } // extract

  public static TypeCode type()
  {
    if (_type == null) {
      synchronized (typeCodeClass == null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode") : typeCodeClass) {
        if (_type == null) {
          _type = _orb().create_interface_tc(PrideTia.IBOFormatterHelper.id(), "IBOFormatter");
        }
      }
    }
    return _type;
  } // type

  public static String id()
  {
    return "IDL:PrideTia/IBOFormatter:1.0";
  } // id

  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  } // loadClass

} // class IBOFormatterHelper
