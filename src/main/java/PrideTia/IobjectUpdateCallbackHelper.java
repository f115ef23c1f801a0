/*
 * Converts generic CORBA object references into IobjectUpdateCallback references, moves them onto
 * streams and Anys, and builds the interface TypeCode once. Every conversion goes through the
 * private narrow. A local object that already implements the interface is returned as it is. Any
 * other reference gets a new _IobjectUpdateCallbackStub that shares the source reference's
 * delegate, so calls on the stub go to the same remote object. The bind overloads ask a
 * com.inprise.vbroker ORB to locate an object and then narrow it without a type check. The static
 * _type and cached Class fields are shared by all callers.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.ObjectImpl;



public final class IobjectUpdateCallbackHelper
{
  private static TypeCode _type;
  private static boolean _initializing;

  public static IobjectUpdateCallback narrow(org.omg.CORBA.Object obj) {
    return narrow(obj, false);
  }

  public static IobjectUpdateCallback unchecked_narrow(org.omg.CORBA.Object obj) {
    return narrow(obj, true);
  }

  /**
   * When is_a is true the remote type check is skipped. When it is false, the reference is asked
   * whether it supports id(), and a negative answer raises BAD_PARAM.
   */
  private static IobjectUpdateCallback narrow(org.omg.CORBA.Object obj, boolean is_a) {

    // A null reference yields null, and a local implementation is returned without wrapping it in
    // a stub.
    if (obj == null)
      return null;
    else if (obj instanceof IobjectUpdateCallback)
      return (IobjectUpdateCallback)obj;
    else if (!is_a && !obj._is_a(id()))
        throw new org.omg.CORBA.BAD_PARAM();
    
    // References that reach this point must be ObjectImpl instances, or the cast throws
    // ClassCastException.
    ObjectImpl _obj = (ObjectImpl)obj;           
    _IobjectUpdateCallbackStub result = new _IobjectUpdateCallbackStub();
    // Giving the stub the same delegate makes it address the object that obj refers to, over the
    // ORB connection obj already uses.
    org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
    ((ObjectImpl)result)._set_delegate(_delegate);
    return result;
  } 

  public static IobjectUpdateCallback bind(org.omg.CORBA.ORB orb) 
  {
    return bind(orb, null, null, null);
  }

  public static IobjectUpdateCallback bind(org.omg.CORBA.ORB orb, String name) 
  {
    return bind(orb, name, null, null);
  }

  public static IobjectUpdateCallback bind(org.omg.CORBA.ORB orb, String name,
        String host, com.inprise.vbroker.CORBA.BindOptions _options) 
  {
    // Only the vendor ORB type has these bind methods, so any other ORB is rejected with
    // BAD_PARAM. The narrow is unchecked because the ORB was already asked for id().
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new org.omg.CORBA.BAD_PARAM();
    return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
  }

  public static IobjectUpdateCallback bind(org.omg.CORBA.ORB orb, String fullPoaName,
        byte[] oid)
  {
    return bind(orb, fullPoaName, oid, null, null);
  }

  public static IobjectUpdateCallback bind(org.omg.CORBA.ORB orb, String fullPoaName, 
                                        byte[] oid, String host, BindOptions bindOpts)
  {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new org.omg.CORBA.BAD_PARAM();
    // This form locates the object by POA name and object id instead of by object name and host.
    return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, bindOpts), true);
  }

  public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream) {
    return (java.lang.Object)read(istream);
  }
  /**
   * Non-interface values are rejected with BAD_PARAM before the static write runs.
   */
  public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj) {
    if (!(obj instanceof IobjectUpdateCallback))
      throw new org.omg.CORBA.BAD_PARAM();
    write(ostream, (IobjectUpdateCallback)obj);
  }
  public String get_id()
  {
    return id();
  }

  public org.omg.CORBA.TypeCode get_type()
  {
    return type();
  }
/**
 * The no-argument ORB.init returns the process-wide singleton ORB, which is enough to build
 * TypeCodes.
 */
private static org.omg.CORBA.ORB _orb()
  {
          return org.omg.CORBA.ORB.init();
        }

// Class objects cached after their first lookup by name
static Class iobjectUpdateCallbackStubClass;
static Class typeCodeClass;

  public static IobjectUpdateCallback read(org.omg.CORBA.portable.InputStream _input)
  {
    // The stub class is passed so the stream can build a stub of that type. It is looked up by
    // name on the first call and cached in the static field.
    return narrow(_input.read_Object((iobjectUpdateCallbackStubClass == null ? (iobjectUpdateCallbackStubClass = loadClass("PrideTia._IobjectUpdateCallbackStub")) : iobjectUpdateCallbackStubClass)), true);
  }

  public static void write(org.omg.CORBA.portable.OutputStream _output, IobjectUpdateCallback _vis_value)
  {
    // Requires a CORBA 2.3 output stream. A null value passes both checks and is written as a null
    // reference.
    if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
      throw new org.omg.CORBA.BAD_PARAM();
    if (_vis_value != null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
      throw new org.omg.CORBA.BAD_PARAM();
    _output.write_Object(_vis_value);
  }

  public static void insert(org.omg.CORBA.Any any, IobjectUpdateCallback _vis_value)
  {
    // The value is cast to org.omg.CORBA.Object, so a value that is not a CORBA object throws
    // ClassCastException.
    any.insert_Object((org.omg.CORBA.Object) _vis_value, type());
  }

  public static IobjectUpdateCallback extract(org.omg.CORBA.Any any)
  {
    IobjectUpdateCallback _vis_value;
    org.omg.CORBA.Object _obj;
    _obj = any.extract_Object();
    // Uses the checked narrow, so a reference whose type does not match raises BAD_PARAM.
    _vis_value = narrow(_obj);

    return _vis_value;
  }

  public static TypeCode type()
  {
    if (_type == null)
    {
      // Double-checked lazy creation locks on the TypeCode Class object, so concurrent first
      // callers build one shared interface TypeCode.
      synchronized (typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)
      {
        if (_type == null)
        {
          _type = _orb().create_interface_tc(id(), "IobjectUpdateCallback");
        }
      }
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:PrideTia/IobjectUpdateCallback:1.0";
  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message, so
   * callers in static contexts need no try block.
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
