/*
 * Converts IScenarioStateEnumeration object references to and from their typed Java form. read,
 * write, insert and extract move references through CDR streams and Any values. narrow turns a
 * generic CORBA object into a typed reference by wrapping its delegate in a
 * _IScenarioStateEnumerationStub, and bind obtains a reference from a vendor ORB. The TypeCode and
 * the Class objects for the stub and for TypeCode are created on first use and cached in static
 * fields.
 */
package PrideTia;

public final class IScenarioStateEnumerationHelper
{
  private static org.omg.CORBA.TypeCode _type;
  private static boolean _initializing;

  /**
   * Built once and cached. The second null check inside the lock stops two threads from both
   * creating it. The lock object is the TypeCode Class, which is itself loaded on first use.
   */
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      synchronized (typeCodeClass != null ? typeCodeClass : (typeCodeClass = classForName("org.omg.CORBA.TypeCode")))
      {
        if (_type == null)
          _type = _orb().create_interface_tc(IScenarioStateEnumerationHelper.id(),"IScenarioStateEnumeration");
      }
    }
    return _type;
  }

  public IScenarioStateEnumerationHelper()
  {

  }

  private static String _id = "IDL:PrideTia/IScenarioStateEnumeration:1.0";

  private static org.omg.CORBA.ORB _orb() {
    // Uses the no-argument singleton ORB, so building the TypeCode needs no application ORB.
    return (org.omg.CORBA.ORB)org.omg.CORBA.ORB.init();
  }
  // Class object warpper methodes
  static Class stubClass;
  static Class typeCodeClass;

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
   * checked-exception handling.
   */
  static Class classForName(String className) {
    try
      { return Class.forName(className); }
    catch (ClassNotFoundException e)
      { throw new NoClassDefFoundError(e.getMessage()); }
  }
  
  // End of Class object warpper methodes

  public static String id()
  {
    return _id;
  } // id

  public static IScenarioStateEnumeration read(org.omg.CORBA.portable.InputStream istream)
  {

    PrideTia.IScenarioStateEnumeration theScenarioStateEnumeration = null;

    // The stream builds the reference using the stub class, and the narrow that follows skips the
    // remote _is_a check.
    theScenarioStateEnumeration = narrow(istream.read_Object((stubClass != null ? stubClass :(stubClass = classForName("PrideTia._IScenarioStateEnumerationStub")))), true);

    return theScenarioStateEnumeration;

  } // read

  public static void write(org.omg.CORBA.portable.OutputStream ostream, IScenarioStateEnumeration value)
  {
    // Throws BAD_PARAM for any stream that is not a CORBA_2_3 output stream, and for any non-null
    // value that is not an ObjectImpl. A null value is written as a null reference.
    if(!(ostream instanceof org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    if(value != null && !(value instanceof org.omg.CORBA.portable.ObjectImpl)) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    ostream.write_Object((org.omg.CORBA.Object) value);
  }

  public static IScenarioStateEnumeration narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, false);
  }

  public static IScenarioStateEnumeration unchecked_narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, true);
  }

  /**
   * Null maps to null, and an object already of the interface type is returned as is without a new
   * stub. When is_a is true the remote _is_a round trip is skipped, as in read, unchecked_narrow
   * and bind. When it is false, a reference that does not report this id gives BAD_PARAM.
   */
  private static IScenarioStateEnumeration narrow(org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null)
      return null;
    else if (obj instanceof PrideTia.IScenarioStateEnumeration)
      return (PrideTia.IScenarioStateEnumeration)obj;

    if (!is_a && !obj._is_a(id()))
        throw new org.omg.CORBA.BAD_PARAM();

    PrideTia._IScenarioStateEnumerationStub stub = new PrideTia._IScenarioStateEnumerationStub();
    // The new stub shares the original object's delegate, so both talk to the same remote object.
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
    stub._set_delegate(delegate);
    return stub;
  }

  // VisiBroker extension
  public static PrideTia.IScenarioStateEnumeration bind(org.omg.CORBA.ORB orb)
  {
    return bind(orb, null, null, null);
  }

  // VisiBroker extension
  public static PrideTia.IScenarioStateEnumeration bind(org.omg.CORBA.ORB orb, String name)
  {
    return bind(orb, name, null, null);
  }

  // VisiBroker extension
  public static PrideTia.IScenarioStateEnumeration bind(org.omg.CORBA.ORB orb, String name, String host,
                                                        com.inprise.vbroker.CORBA.BindOptions options)
  {
    // Works only with the vendor ORB class; any other ORB yields BAD_PARAM before binding.
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new org.omg.CORBA.BAD_PARAM();

    org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, options);
    return narrow(obj, true);
  }

  // VisiBroker extension
  public static PrideTia.IScenarioStateEnumeration bind(org.omg.CORBA.ORB orb,
                                                        String poaname,
                                                        byte[] oid)
  {
    return bind(orb, poaname, oid, null, null);
  }

  // VisiBroker extension
  public static PrideTia.IScenarioStateEnumeration bind(org.omg.CORBA.ORB orb,
                    String poaname,
                    byte[] oid,
                    String host,
                    com.inprise.vbroker.CORBA.BindOptions options)
  {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new org.omg.CORBA.BAD_PARAM();

    org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(poaname, oid, host, options);
    return narrow(obj, true);
  }

  static public void insert(org.omg.CORBA.Any any, IScenarioStateEnumeration obj)
  {
    any.insert_Object(obj, type());
  }

  static public IScenarioStateEnumeration extract(org.omg.CORBA.Any any)
  {
    org.omg.CORBA.Object obj = any.extract_Object();
    return narrow(obj);
  }

  public String get_id()
  {
    return id();
  }

  public org.omg.CORBA.TypeCode get_type()
  {
    return type();
  }

  public Object read_Object(org.omg.CORBA.portable.InputStream in)
  {
    return read(in);
  }

  public void  write_Object(org.omg.CORBA.portable.OutputStream out, Object obj)
  {
    // Wraps write with a type check for callers holding a plain Object; any other type gives
    // BAD_PARAM.
    if (!(obj instanceof PrideTia.IScenarioStateEnumeration))
      throw new org.omg.CORBA.BAD_PARAM();
    write(out, (PrideTia.IScenarioStateEnumeration)obj);
  }
}
