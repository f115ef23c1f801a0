/*
 * Static conversion and marshalling routines for references of the transaction-state enumeration
 * interface. narrow turns a generic object reference into the typed interface: it reuses the
 * reference when it already has that type and otherwise wraps its delegate in a new stub. bind
 * obtains a reference through the vendor ORB and narrows it without a remote type check. read,
 * write, insert and extract move references through streams and Any values, sharing the lazily
 * built TypeCode and the repository id.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.ORB;

public final class ITransactionStateEnumerationHelper
{
  public static ITransactionStateEnumeration narrow(
  org.omg.CORBA.Object id1)
  {
    return narrow(id1, false);
  } // narrow

  public static ITransactionStateEnumeration unchecked_narrow(
  org.omg.CORBA.Object id1)
  {
    return narrow(id1, true);

  } // unchecked_narrow

  /**
   * When is_a is true the remote _is_a check is skipped, so the checked narrow costs a round trip
   * only when the object is not already a local instance of the interface. A null reference gives
   * null, not an exception.
   */
  private static ITransactionStateEnumeration narrow(
  org.omg.CORBA.Object id, boolean is_a)
  {
    if (id == null)
      return null;
    if (id instanceof ITransactionStateEnumeration)
      return (ITransactionStateEnumeration)id;
      if (!is_a && !id._is_a(ITransactionStateEnumerationHelper.id()))
        throw new org.omg.CORBA.BAD_PARAM();
    // The cast assumes a portable ObjectImpl; the new stub shares the same delegate, so both refer
    // to the same remote object.
    org.omg.CORBA.portable.ObjectImpl obj = (org.omg.CORBA.portable.ObjectImpl)id;
    org.omg.CORBA.portable.Delegate delegate = obj._get_delegate();
    _ITransactionStateEnumerationStub stub = new _ITransactionStateEnumerationStub();
    stub._set_delegate(delegate);
    return stub;

  } // narrow

    // bind(org.omg.CORBA.ORB)
  public static ITransactionStateEnumeration bind(ORB orb)
  {
    return bind(orb, null, null, null);
  } // bind

  public static ITransactionStateEnumeration bind(ORB orb, String name)
  {
    return bind(orb, name, null, null);
  } // bind

  public static ITransactionStateEnumeration bind(ORB orb, String name, String host, BindOptions options)
  {
    // Only the vendor ORB subclass offers bind, so any other ORB is refused with BAD_PARAM.
    if (!((Object)orb instanceof com.inprise.vbroker.CORBA.ORB))
        throw new org.omg.CORBA.BAD_PARAM();
    org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)(Object)orb).bind(id(), name, host, options);
    return narrow(obj, true);

  } // bind

  public static ITransactionStateEnumeration bind(ORB orb, String poaName, byte[] objectId)
  {
    return bind(orb, poaName, objectId, null, null);
  } // bind

  public static ITransactionStateEnumeration bind(ORB orb, String poaName, byte[] objectId, String host, BindOptions options)
  {
    if (!((Object)orb instanceof com.inprise.vbroker.CORBA.ORB))
        throw new org.omg.CORBA.BAD_PARAM();
    org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)(Object)orb).bind(poaName, objectId, host, options);
    return narrow(obj, true);

  } // bind

  public Object read_Object(
  org.omg.CORBA.portable.InputStream is)
  {
    return read(is);
  } // read_Object

  public void write_Object(
  org.omg.CORBA.portable.OutputStream os, Object value)
  {
    // A null value fails this instanceof test too, so null cannot be written through this path,
    // unlike the static write.
    if (!(value instanceof ITransactionStateEnumeration))
        throw new org.omg.CORBA.BAD_PARAM();
    write(os, (ITransactionStateEnumeration)value);
  } // write_Object

   // id()
  public String get_id()
  {
    return id();
  } // get_id

   // type()
  public org.omg.CORBA.TypeCode get_type()
  {
    return type();
  } // get_type

  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  } // _orb

  private static org.omg.CORBA.TypeCode _type;
  private static boolean _initializing;

  public static ITransactionStateEnumeration read(
  org.omg.CORBA.portable.InputStream is)
  {
    return (ITransactionStateEnumeration)narrow(is.read_Object(_ITransactionStateEnumerationStub.class), true);
  } // read

  public static void write(
  org.omg.CORBA.portable.OutputStream os, ITransactionStateEnumeration value)
  {
    // Streams that are not the CORBA 2.3 subtype, and non-null values that are not portable
    // ObjectImpl references, are rejected with BAD_PARAM; null passes on to write_Object.
    if (!(os instanceof org.omg.CORBA_2_3.portable.OutputStream))
        throw new org.omg.CORBA.BAD_PARAM();
    if (value != null && !(value instanceof org.omg.CORBA.portable.ObjectImpl))
        throw new org.omg.CORBA.BAD_PARAM();
    os.write_Object(value);
  } // write

  // insert(org.omg.CORBA.Any, ITransactionStateEnumeration)
  public static void insert(
  org.omg.CORBA.Any any, ITransactionStateEnumeration value)
  {
    any.insert_Object(value, type());
  } // insert

  // extract(org.omg.CORBA.Any)
  public static ITransactionStateEnumeration extract(
  org.omg.CORBA.Any any)
  {
    org.omg.CORBA.Object obj = any.extract_Object();
    ITransactionStateEnumeration value = narrow(obj);
    return value;
  } // extract

  // type()
  public static org.omg.CORBA.TypeCode type()
  {
    // Built on first use from the default singleton ORB; the second null check inside the lock
    // keeps a thread that waited from building it again.
    if (_type == null) {
      synchronized(org.omg.CORBA.TypeCode.class) {
        if (_type == null)
          _type = _orb().create_interface_tc(id(), "ITransactionStateEnumeration");
      }
    }
    return _type;
  } // type

  // id()
  public static String id()
  {
    return "IDL:PrideTia/ITransactionStateEnumeration:1.0";
  } // id

} // class ITransactionStateEnumerationHelper
