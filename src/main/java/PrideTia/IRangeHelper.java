/*
 * Converts generic CORBA object references into typed IRange references and moves them through
 * CORBA streams and Any values. narrow can check the type against id(), then wraps the reference's
 * delegate in a new _IRangeStub. bind asks the com.inprise.vbroker ORB to locate an object and
 * narrows the result without that check. read, write, insert and extract all go through narrow or
 * the TypeCode cached by type().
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

public final class IRangeHelper
{
  private static TypeCode _type;
  private static boolean _initializing;

  public static IRange narrow (org.omg.CORBA.Object obj)
  {
    return narrow (obj, false);
  }

  public static IRange unchecked_narrow (org.omg.CORBA.Object obj)
  {
    return narrow (obj, true);
  }

  /**
   * When is_a is true the remote type check is skipped. A reference that already implements IRange
   * is returned as it is; otherwise a new stub shares the original delegate, so its calls reach
   * the same remote object.
   */
  private static IRange narrow (org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null)
      return null;
    if (obj instanceof IRange)
      return (IRange) obj;
    // _is_a may go over the network. A reference whose type does not match the repository id is
    // rejected with BAD_PARAM.
    if (!is_a && !obj._is_a (id ()))
      throw new BAD_PARAM ();
    // The cast needs the reference to extend ObjectImpl; any other implementation fails here with
    // ClassCastException.
    ObjectImpl _obj = (ObjectImpl) obj;
    _IRangeStub result = new _IRangeStub ();
    Delegate _delegate = _obj._get_delegate ();
    ((ObjectImpl) result)._set_delegate (_delegate);
    return result;
  }

  public static IRange bind (ORB orb)
  {
    return bind (orb, null, null, null);
  }

  public static IRange bind (ORB orb, String name)
  {
    return bind (orb, name, null, null);
  }

  public static IRange bind (ORB orb, String name, String host, BindOptions _options)
  {
    // Binding needs the vendor ORB subclass; a plain org.omg ORB is rejected with BAD_PARAM.
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new BAD_PARAM ();
    // The lookup uses the repository id plus an optional name and host. Null options leave the
    // vendor defaults in place.
    return narrow (((com.inprise.vbroker.CORBA.ORB) orb).bind (id (), name, host, _options), true);
  }

  public static IRange bind (ORB orb, String fullPoaName, byte[] oid)
  {
    return bind (orb, fullPoaName, oid, null, null);
  }

  public static IRange bind (ORB orb, String fullPoaName, byte[] oid, String host, BindOptions _options)
  {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new BAD_PARAM ();
    // Locates the object by full POA name and object id instead of by repository id.
    return narrow (((com.inprise.vbroker.CORBA.ORB) orb).bind (fullPoaName, oid, host, _options), true);
  }

  public Object read_Object (InputStream istream)
  {
    return read (istream);
  }

  public void write_Object (OutputStream ostream, Object obj)
  {
    if (!(obj instanceof IRange))
      throw new BAD_PARAM ();
    write (ostream, (IRange) obj);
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

  public static IRange read (InputStream _input)
  {
    // Passing _IRangeStub.class lets the stream build a stub of that class. narrow then returns it
    // unchanged, because the stub is an IRange.
    return narrow (_input.read_Object (_IRangeStub.class), true);
  }

  public static void write (OutputStream _output, IRange _vis_value)
  {
    // Only CORBA 2.3 output streams are accepted. A null value passes both checks and is handed to
    // write_Object.
    if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
      throw new BAD_PARAM ();
    if (_vis_value != null && !(_vis_value instanceof ObjectImpl))
      throw new BAD_PARAM ();
    _output.write_Object (_vis_value);
  }

  public static void insert (Any any, IRange _vis_value)
  {
    // Tags the Any with the interface TypeCode so a receiver can see that it holds an IRange.
    any.insert_Object (_vis_value, type ());
  }

  public static IRange extract (Any any)
  {
    org.omg.CORBA.Object _obj = any.extract_Object ();
    // Uses the checked narrow, so a stored reference of another type raises BAD_PARAM.
    IRange _vis_value = narrow (_obj);
    return _vis_value;
  }

  // Lazily creates the interface TypeCode once.
  public static TypeCode type ()
  {
    // The unlocked test skips locking after the first call. The recheck inside the lock keeps two
    // racing threads from both creating a TypeCode.
    if (_type == null)
    {
      synchronized (TypeCode.class)
      {
        if (_type == null)
          _type = _orb ().create_interface_tc (id (), "IRange");
      }
    }
    return _type;
  }

  public static String id ()
  {
    // The same repository id drives the _is_a check, the bind lookup and the TypeCode.
    return "IDL:PrideTia/IRange:1.0";
  }
} // class IRangeHelper
