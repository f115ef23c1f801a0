/*
 * Marshals IInterchangeAccessSession object references and turns generic CORBA objects into that
 * interface. read takes a reference from the stream as a stub and narrows it without a remote type
 * check. write requires a CORBA 2.3 output stream and an ObjectImpl or null. narrow returns null
 * for null, or the object itself if it already implements the interface. Otherwise, after an _is_a
 * check unless it is skipped, it returns a new stub sharing the original's delegate. The instance
 * methods offer the same operations through a helper object.
 */
package SydeFen;

public final class IInterchangeAccessSessionHelper
{
  private static String  _id = "IDL:SydeFen/IInterchangeAccessSession:1.0";

  public java.lang.Object read_Object (org.omg.CORBA.portable.InputStream istream)
  {
    return read (istream);
  }

  public void write_Object (org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj)
  {
    if (!(obj instanceof IInterchangeAccessSession))
      throw new org.omg.CORBA.BAD_PARAM ();
    write (ostream, (IInterchangeAccessSession)obj);
  }

  public String get_id ()
  {
    return id ();
  }

  public org.omg.CORBA.TypeCode get_type ()
  {
    return type ();
  }

  public static void insert (org.omg.CORBA.Any a, IInterchangeAccessSession that)
  {
    a.insert_Object (that, type ());
  }

  public static IInterchangeAccessSession extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (IInterchangeAccessSessionHelper.id (), "IInterchangeAccessSession");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static IInterchangeAccessSession read (org.omg.CORBA.portable.InputStream istream)
  {
    // The stub class lets the stream build a typed reference, and true skips the _is_a round trip.
    return narrow (istream.read_Object (_IInterchangeAccessSessionStub.class), true);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IInterchangeAccessSession value)
  {
    // Streams older than CORBA 2.3 are refused with BAD_PARAM before anything is written.
    if (!(ostream instanceof org.omg.CORBA_2_3.portable.OutputStream))
      throw new org.omg.CORBA.BAD_PARAM ();
    if (value != null && !(value instanceof org.omg.CORBA.portable.ObjectImpl))
      throw new org.omg.CORBA.BAD_PARAM ();
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static IInterchangeAccessSession narrow (org.omg.CORBA.Object obj)
  {
    return narrow (obj, false);
  }

  public static IInterchangeAccessSession unchecked_narrow (org.omg.CORBA.Object obj)
  {
    return narrow (obj, true);
  }

  private static IInterchangeAccessSession narrow (org.omg.CORBA.Object obj, boolean is_a)
  {
    // Checks run in order: null passes through and local implementations come back as they are.
    // Only after that may the remote _is_a call be made.
    if (obj == null)
      return null;
    else if (obj instanceof IInterchangeAccessSession)
      return (IInterchangeAccessSession)obj;
    else if (!is_a && !obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // Reached when the check was skipped or passed; the cast assumes obj is an ObjectImpl, and
      // the new stub reuses its delegate, so calls go to the same target.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _IInterchangeAccessSessionStub stub = new _IInterchangeAccessSessionStub ();
      stub._set_delegate (delegate);
      return stub;
    }
  }

}
