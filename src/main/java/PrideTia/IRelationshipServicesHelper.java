/*
 * Converts generic CORBA references into typed IRelationshipServices references and marshals them
 * through streams and Any values. The checked narrow compares the remote type with id(); the
 * unchecked form and every bind skip that check. Each path ends by attaching the source
 * reference's delegate to a new _IRelationshipServicesStub. Stream and Any methods go through
 * narrow and the TypeCode that type() builds once.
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

public final class IRelationshipServicesHelper
{
  private static TypeCode _type;
  private static boolean _initializing;

  public static IRelationshipServices narrow (org.omg.CORBA.Object obj)
  {
    return narrow (obj, false);
  }

  public static IRelationshipServices unchecked_narrow (org.omg.CORBA.Object obj)
  {
    return narrow (obj, true);
  }

  /**
   * is_a set to true skips the _is_a round trip. A local implementation of the interface is
   * returned directly, without building a stub.
   */
  private static IRelationshipServices narrow (org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null)
      return null;
    if (obj instanceof IRelationshipServices)
      return (IRelationshipServices) obj;
    // A null reference has already returned null, so _is_a is only called on a real reference. A
    // mismatch raises BAD_PARAM.
    if (!is_a && !obj._is_a (id ()))
      throw new BAD_PARAM ();
    ObjectImpl _obj = (ObjectImpl) obj;
    _IRelationshipServicesStub result = new _IRelationshipServicesStub ();
    // Sharing the delegate means the stub and the original reference talk to the same remote
    // object through the same connection state.
    Delegate _delegate = _obj._get_delegate ();
    ((ObjectImpl) result)._set_delegate (_delegate);
    return result;
  }

  public static IRelationshipServices bind (ORB orb)
  {
    return bind (orb, null, null, null);
  }

  public static IRelationshipServices bind (ORB orb, String name)
  {
    return bind (orb, name, null, null);
  }

  public static IRelationshipServices bind (ORB orb, String name, String host, BindOptions _options)
  {
    // Only the com.inprise.vbroker ORB offers bind. Any other ORB gets BAD_PARAM before a lookup
    // is tried.
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new BAD_PARAM ();
    // The found reference is narrowed unchecked, so its type is not confirmed remotely here.
    return narrow (((com.inprise.vbroker.CORBA.ORB) orb).bind (id (), name, host, _options), true);
  }

  public static IRelationshipServices bind (ORB orb, String fullPoaName, byte[] oid)
  {
    return bind (orb, fullPoaName, oid, null, null);
  }

  public static IRelationshipServices bind (ORB orb, String fullPoaName, byte[] oid, String host, BindOptions _options)
  {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new BAD_PARAM ();
    // The POA name and object id overload addresses one object directly rather than searching by
    // repository id.
    return narrow (((com.inprise.vbroker.CORBA.ORB) orb).bind (fullPoaName, oid, host, _options), true);
  }

  public Object read_Object (InputStream istream)
  {
    return read (istream);
  }

  public void write_Object (OutputStream ostream, Object obj)
  {
    // Non-matching objects are refused before anything is written to the stream.
    if (!(obj instanceof IRelationshipServices))
      throw new BAD_PARAM ();
    write (ostream, (IRelationshipServices) obj);
  }

  public String get_id ()
  {
    return id ();
  }

  public TypeCode get_type ()
  {
    return type ();
  }

  private static ORB _orb ()
  {
    return ORB.init ();
  }

  public static IRelationshipServices read (InputStream _input)
  {
    // The stream builds an _IRelationshipServicesStub from the passed class, and narrow hands it
    // back unchanged.
    return narrow (_input.read_Object (_IRelationshipServicesStub.class), true);
  }

  public static void write (OutputStream _output, IRelationshipServices _vis_value)
  {
    // A stream below CORBA 2.3 gets BAD_PARAM. A non-null value must extend ObjectImpl so the
    // stream can write its reference.
    if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
      throw new BAD_PARAM ();
    if (_vis_value != null && !(_vis_value instanceof ObjectImpl))
      throw new BAD_PARAM ();
    _output.write_Object (_vis_value);
  }

  public static void insert (Any any, IRelationshipServices _vis_value)
  {
    any.insert_Object (_vis_value, type ());
  }

  public static IRelationshipServices extract (Any any)
  {
    org.omg.CORBA.Object _obj = any.extract_Object ();
    // A reference of a different interface inside the Any causes BAD_PARAM through the checked
    // narrow.
    IRelationshipServices _vis_value = narrow (_obj);
    return _vis_value;
  }

  // Lazily creates the interface TypeCode once.
  public static TypeCode type ()
  {
    if (_type == null)
    {
      // The lock is on TypeCode.class, which every helper using this pattern shares. The inner
      // recheck stops a second thread from replacing a TypeCode that has just been built.
      synchronized (TypeCode.class)
      {
        if (_type == null)
          _type = _orb ().create_interface_tc (id (), "IRelationshipServices");
      }
    }
    return _type;
  }

  public static String id ()
  {
    // Must match the IDL declaration, since narrow, bind and the TypeCode all compare against it.
    return "IDL:PrideTia/IRelationshipServices:1.0";
  }
} // class IRelationshipServicesHelper
