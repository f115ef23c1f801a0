/*
 * Helper for the IControllerWrapper interface: converts generic CORBA object references to the
 * typed interface, moves references to and from streams and Any values, and builds the interface
 * TypeCode. narrow creates an _IControllerWrapperStub that shares the source reference's delegate,
 * and read, bind and extract all go through it. The bind methods obtain references directly from
 * an ORB that must be a com.inprise.vbroker.CORBA.ORB.
 */
package PrideTia;

public final class IControllerWrapperHelper
{
  private static org.omg.CORBA.TypeCode _type;
  private static boolean _initializing = false;

  public static IControllerWrapper narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, false);
  }

  public static IControllerWrapper unchecked_narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, true);
  }

  /**
   * With is_a false the remote object is asked whether it supports id(), and BAD_PARAM is thrown
   * if not; with is_a true that round trip is skipped. A null reference yields null, and an object
   * already of the interface type is returned as is.
   */
  private static IControllerWrapper narrow(
                    				org.omg.CORBA.Object obj,
                    				boolean is_a)
  {
    if (obj == null)
      return null;
    if (obj instanceof IControllerWrapper)
      return (IControllerWrapper)obj;

    if (!is_a &&
        !obj._is_a(id()))
      throw new org.omg.CORBA.BAD_PARAM();

    // A non-null reference that is not an ObjectImpl fails this cast with ClassCastException.
    org.omg.CORBA.portable.ObjectImpl _obj =
                        (org.omg.CORBA.portable.ObjectImpl)obj;

    _IControllerWrapperStub result = new _IControllerWrapperStub();

    org.omg.CORBA.portable.Delegate _delegate =
                        _obj._get_delegate();
    ((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);                   

    return result;
  }

  public static IControllerWrapper bind(org.omg.CORBA.ORB orb)
  {
    return bind(orb, null, null, null);
  }

  public static IControllerWrapper bind(org.omg.CORBA.ORB orb, String name)
  {
    return bind(orb, name, null, null);
  }

  /**
   * Any other ORB class is refused with BAD_PARAM; the bound reference is narrowed without the
   * remote type check.
   */
  public static IControllerWrapper bind(org.omg.CORBA.ORB orb, String name,
                                String host, com.inprise.vbroker.CORBA.BindOptions _options)
  {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new org.omg.CORBA.BAD_PARAM();

    return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
  }

  public static IControllerWrapper bind(org.omg.CORBA.ORB orb, String fullPoaName, byte objectKey[])
  {
    return bind(orb, fullPoaName, objectKey, null, null);
  }

  /**
   * Variant that locates the object by full POA name and object key instead of by repository id
   * and name.
   */
  public static IControllerWrapper bind(org.omg.CORBA.ORB orb, String fullPoaName, byte objectKey[],
                                String host, com.inprise.vbroker.CORBA.BindOptions _options)
  {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new org.omg.CORBA.BAD_PARAM();

    return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, objectKey, host, _options), true);
  }

  public Object read_Object(org.omg.CORBA.portable.InputStream istream)
  {
    return read(istream);
  }

  public void write_Object(org.omg.CORBA.portable.OutputStream ostream, Object obj)
  {
    if (!(obj instanceof IControllerWrapper))
      throw new org.omg.CORBA.BAD_PARAM();

    write(ostream, (IControllerWrapper) obj);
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

  /**
   * Reads a reference using the stub class, resolved once and cached in
   * controllerWrapperStubClass, then narrows it without a remote check.
   */
  public static IControllerWrapper read(org.omg.CORBA.portable.InputStream _input)
  {
    return narrow(_input.read_Object(controllerWrapperStubClass == null ? (controllerWrapperStubClass = classForName("PrideTia._IControllerWrapperStub")) : controllerWrapperStubClass), true);
  }

  public static void write(org.omg.CORBA.portable.OutputStream _output, IControllerWrapper value)
  {
    // Only a CORBA 2.3 output stream is accepted; a null value is allowed, but a non-null one must
    // be an ObjectImpl.
    if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
      throw new org.omg.CORBA.BAD_PARAM();

    if (value != null && !(value instanceof org.omg.CORBA.portable.ObjectImpl))
      throw new org.omg.CORBA.BAD_PARAM();

    _output.write_Object(value);
  }

  public static void insert(org.omg.CORBA.Any any, IControllerWrapper value)
  {
    any.insert_Object(value, type());
  }

  public static IControllerWrapper extract(org.omg.CORBA.Any any)
  {
    org.omg.CORBA.Object _obj = any.extract_Object();
    // Uses the checked narrow, so an extracted object of another type raises BAD_PARAM.
    IControllerWrapper value = narrow(_obj);

    return value;
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // Builds the interface TypeCode lazily with double-checked locking on the TypeCode class
    // object, using the ORB from _orb(); later calls return the cached instance.
    if (_type == null)
    {
      synchronized (typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass)
      {
        if (_type == null)
        {
          _type = _orb().create_interface_tc(id(), "IControllerWrapper");
        }
      }
    }

    return _type;
  }

  public static String id()
  {
    return "IDL:PrideTia/IControllerWrapper:1.0";
  }

  // Lazily resolved class references, filled on first use
  static Class controllerWrapperStubClass;
  static Class typeCodeClass;

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no catch.
   */
  static Class classForName(String className)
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
