/*
 * Converts between generic CORBA object references and the IModelLink interface. Narrowing wraps a
 * foreign reference in a _IModelLinkStub that shares its delegate, and bind obtains a reference
 * through the vendor ORB and narrows it. The read, write, insert and extract methods move
 * references through streams and Any values. The interface TypeCode is built on first use and
 * cached in _type, and the repository id from id() serves the _is_a test, the bind lookup and the
 * TypeCode alike.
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

public final class IModelLinkHelper
{
  private static TypeCode _type = null;
  private static boolean _initializing;

  /**
   * Checked form: asks the object whether it supports the IModelLink id and throws BAD_PARAM if it
   * does not.
   */
  public static IModelLink narrow(org.omg.CORBA.Object obj) 
  {
    return narrow(obj, false);
  }

  /**
   * Skips the _is_a query, so the caller vouches for the reference's type.
   */
  public static  IModelLink unchecked_narrow(org.omg.CORBA.Object obj) 
  {
    return narrow(obj, true);
  }

  /**
   * When is_a is true the type test is skipped. A null reference yields null, and an object that
   * already implements IModelLink is returned without wrapping.
   */
  private static IModelLink narrow(org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null) 
    {
      return null;
    }
    if (obj instanceof  IModelLink)
    {
      return ( IModelLink)obj;
    }
    if (!is_a && !obj._is_a(id()))
    {
      throw new BAD_PARAM();
    }
    // The new stub takes over the original object's delegate, so both references reach the same
    // target.
    ObjectImpl _obj = (ObjectImpl)obj;
     _IModelLinkStub 
        result = new  _IModelLinkStub();
    Delegate _delegate = _obj._get_delegate();
    ((ObjectImpl)result)._set_delegate(_delegate);
    return result;
  }

  public static IModelLink bind(ORB orb)
  {
    return bind(orb, null, null, null); 
  }

  public static IModelLink bind(ORB orb, String name)
  {
    return bind(orb, name, null, null);
  }

  /**
   * Only the vendor ORB subclass offers bind, so any other ORB gets BAD_PARAM. The result is
   * narrowed unchecked because the lookup already used this interface id.
   */
  public static IModelLink bind(ORB orb, 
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

  public static IModelLink bind(ORB orb,
                                                      String fullPoaName,
                                                      byte[] oid)
  {
    return bind(orb, fullPoaName, oid, null, null);
  }

  /**
   * Binds by POA path and object id instead of by interface id, again narrowing the result
   * unchecked.
   */
  public static IModelLink bind(ORB orb, 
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
    if (!(obj instanceof  IModelLink))
      throw new BAD_PARAM();
    write(ostream, ( IModelLink)obj);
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
   * Reads the reference with the stub class as a hint, then narrows it without an _is_a check.
   */
  public static IModelLink read(InputStream _in)
  {
     return narrow(_in.read_Object(_IModelLinkStub.class), true);
  }

  /**
   * The stream must be a CORBA 2.3 output stream. A null reference passes both checks and goes to
   * write_Object, while a non-null one must be an ObjectImpl.
   */
  public static void write(
    OutputStream _out,  IModelLink _s)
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
    Any _a,  IModelLink _s)
  {
    _a.insert_Object(_s, type());
  }  

  /**
   * Uses the checked narrow, so an Any holding a reference of another interface leads to
   * BAD_PARAM.
   */
  public static IModelLink extract(Any _a) 
  { 
    java.lang.Object o = _a.extract_Object();
     IModelLink r = narrow((org.omg.CORBA.Object)o);
    return r;
  } 

  /**
   * Builds the TypeCode through a default ORB the first time and caches it. The second null test
   * inside the lock stops two racing threads from both building it.
   */
  public static TypeCode type()
  {
    if (_type == null) {
      synchronized (TypeCode.class) {
        if (_type == null){
          _type =
                 _orb().create_interface_tc(id(), "IModelLink");
        }
      }
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:PrideTia/IModelLink:1.0";
  }
}
