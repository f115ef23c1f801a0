/*
 * Converts between generic CORBA object references and the IModelNode interface. A foreign
 * reference is narrowed by wrapping it in a _IModelNodeStub that reuses its delegate, and bind
 * fetches a reference through the vendor ORB. Stream and Any conversions are built on the same
 * narrowing. The repository id returned by id() drives the _is_a test, the bind lookup and the
 * TypeCode, which is created on first use and kept in _type.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class IModelNodeHelper
{
  private static TypeCode _type = null;
  private static boolean _initializing;

  /**
   * Checked form: throws BAD_PARAM when the object says it does not support the IModelNode id.
   */
  public static IModelNode narrow(org.omg.CORBA.Object obj) 
  {
    return narrow(obj, false);
  }

  /**
   * Omits the _is_a query and trusts the caller about the reference's type.
   */
  public static  IModelNode unchecked_narrow(org.omg.CORBA.Object obj) 
  {
    return narrow(obj, true);
  }

  /**
   * A true is_a flag skips the type test. Null maps to null, and an object that already implements
   * IModelNode is returned as is.
   */
  private static IModelNode narrow(org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null) 
    {
      return null;
    }
    if (obj instanceof  IModelNode)
    {
      return ( IModelNode)obj;
    }
    if (!is_a && !obj._is_a(id()))
    {
      throw new BAD_PARAM();
    }
    // The fresh stub shares the original delegate, so both references reach the same target.
    ObjectImpl _obj = (ObjectImpl)obj;
     _IModelNodeStub 
        result = new  _IModelNodeStub();
    Delegate _delegate = _obj._get_delegate();
    ((ObjectImpl)result)._set_delegate(_delegate);
    return result;
  }

  public static IModelNode bind(ORB orb)
  {
    return bind(orb, null, null, null); 
  }

  public static IModelNode bind(ORB orb, String name)
  {
    return bind(orb, name, null, null);
  }

  /**
   * Rejects any ORB that is not the vendor subclass with BAD_PARAM, because only that subclass has
   * bind. The lookup uses this interface id, so the result is narrowed unchecked.
   */
  public static IModelNode bind(ORB orb, 
                                                      String name, 
                                                      String host, 
                                                      BindOptions _options)
  {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
    {
      throw new BAD_PARAM();
    }
    return narrow(
      ((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
  }

  public static IModelNode bind(ORB orb,
                                                      String fullPoaName,
                                                      byte[] oid)
  {
    return bind(orb, fullPoaName, oid, null, null);
  }

  /**
   * Locates the object by POA path and object id rather than by interface id, then narrows
   * unchecked.
   */
  public static IModelNode bind(ORB orb, 
                                                      String fullPoaName, 
                                                      byte[] oid, 
                                                      String host, 
                                                      BindOptions _options)
  {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
    {
      throw new BAD_PARAM();
    }
    return narrow(
      ((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options), true);
  }

  public java.lang.Object read_Object(InputStream istream) 
  {
    return read(istream);
  }

  public void write_Object(OutputStream ostream, java.lang.Object obj)
  {
    if (!(obj instanceof  IModelNode))
      throw new BAD_PARAM();
    write(ostream, ( IModelNode)obj);
  }

  public java.lang.String get_id()
  {
    return id();
  }

  public org.omg.CORBA.TypeCode get_type()
  {
    return type();
  }

  private static ORB _orb()
  {
    return ORB.init();
  }

  /**
   * Passes the stub class to the stream as a hint and narrows the result without an _is_a check.
   */
  public static IModelNode read(InputStream _in)
  {
     return narrow(_in.read_Object(_IModelNodeStub.class), true);
  }

  /**
   * Accepts only a CORBA 2.3 output stream. Null is allowed through, but a non-null value that is
   * not an ObjectImpl gets BAD_PARAM.
   */
  public static void write(
    OutputStream _out,  IModelNode _s)
  {
    if (!(_out instanceof org.omg.CORBA_2_3.portable.OutputStream))
    {
      throw new BAD_PARAM();
    }
    if (_s != null && !(_s instanceof ObjectImpl)) 
    {
      throw new BAD_PARAM();
    }
    _out.write_Object(_s);
  }

  public static void insert(
    Any _a,  IModelNode _s)
  {
    _a.insert_Object(_s, type());
  }  

  /**
   * Checked narrow here, so an Any carrying another interface's reference ends in BAD_PARAM.
   */
  public static IModelNode extract(Any _a) 
  { 
    java.lang.Object o = _a.extract_Object();
     IModelNode r = narrow((org.omg.CORBA.Object)o);
    return r;
  } 

  /**
   * The first call creates the TypeCode through a default ORB. The repeated null test inside the
   * lock lets only one thread build it, and later calls return the cached value.
   */
  public static TypeCode type()
  {
    if (_type == null) {
      synchronized (TypeCode.class) {
        if (_type == null){
          _type =
                 _orb().create_interface_tc(id(), "IModelNode");
        }
      }
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:PrideTia/IModelNode:1.0";
  }
}
