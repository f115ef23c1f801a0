/*
 * Converts between untyped CORBA object references and the typed Iconnection interface, and
 * marshals such references onto CORBA streams. narrow either runs or skips a remote type test,
 * then wraps the reference's delegate in a new _IconnectionStub. read, extract and the bind
 * methods all end in narrow, while write and insert put the reference out, insert also attaching
 * its TypeCode. The TypeCode and the stub class are built lazily and cached in static fields
 * shared by all callers.
 */
package GalnoBex;

public final class IconnectionHelper
{
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing = false;
    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Checked form: a reference that is not already an Iconnection must pass a remote _is_a test
     * against id(), otherwise BAD_PARAM is thrown.
     */
    public static Iconnection narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, false);
    }

    /**
     * No type check is made here, so the caller must already know the reference is an Iconnection.
     */
    public static Iconnection unchecked_narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, true);
    }

    /**
     * A true is_a skips the _is_a test, and false runs it. A null input returns null, and an
     * object that already implements Iconnection is returned as is. Anything else gets a new stub
     * that shares the original's delegate, so both references reach the same remote object.
     */
    private static Iconnection narrow(org.omg.CORBA.Object obj, boolean is_a)
    {
        if (obj == null)
            return null;
        if (obj instanceof Iconnection)
            return (Iconnection)obj;
        if (!is_a && !obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        // The cast assumes an ObjectImpl; a reference of any other class throws ClassCastException
        // here.
        org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
        _IconnectionStub result = new _IconnectionStub();
        org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);
        return result;
    }

    public static Iconnection bind(org.omg.CORBA.ORB orb)
    {
        return bind(orb, null, null, null);
    }

    public static Iconnection bind(org.omg.CORBA.ORB orb, String name)
    {
        return bind(orb, name, null, null);
    }

    /**
     * Works only with com.inprise.vbroker.CORBA.ORB, whose bind looks the object up by repository
     * id, optional name and host; any other ORB gets BAD_PARAM. The found reference is narrowed
     * without the type check.
     */
    public static Iconnection bind(org.omg.CORBA.ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _options)
    {
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new org.omg.CORBA.BAD_PARAM();
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name , host, _options), true);
    }

    public static Iconnection bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid)
    {
        return bind(orb, fullPoaName, oid, null, null);
    }

    /**
     * Same as the other bind, but the object is addressed by its full POA name and object id.
     */
    public static Iconnection bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid, String host, com.inprise.vbroker.CORBA.BindOptions _options)
    {
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new org.omg.CORBA.BAD_PARAM();
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options), true);
    }

    public Object read_Object(org.omg.CORBA.portable.InputStream istream)
    {
        return (Object)read(istream);
    }

    public void write_Object(org.omg.CORBA.portable.OutputStream ostream, Object obj)
    {
        // A null obj also fails instanceof, so writing null through this method raises BAD_PARAM,
        // unlike the static write.
        if (!(obj instanceof Iconnection))
            throw new org.omg.CORBA.BAD_PARAM();
        write(ostream, (Iconnection)obj);
    }

    public String get_id()
    {
        return id();
    }

    public org.omg.CORBA.TypeCode get_type()
    {
        return type();
    }


   public static Iconnection read(org.omg.CORBA.portable.InputStream _input)
   {
     // The stub class tells the stream which proxy to build; it is looked up once and then cached
     // in iconnectionStubClass.
     return narrow(_input.read_Object(iconnectionStubClass != null ? iconnectionStubClass : (iconnectionStubClass = loadClass("GalnoBex._IconnectionStub"))), true);
   }

   public static void write(org.omg.CORBA.portable.OutputStream _output, Iconnection _vis_value)
   {
     // Requires a CORBA 2.3 output stream. A null _vis_value passes the second check and is
     // written as is.
     if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
       throw new org.omg.CORBA.BAD_PARAM();
     if (_vis_value != null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
       throw new org.omg.CORBA.BAD_PARAM();
     _output.write_Object((org.omg.CORBA.Object) _vis_value);
   }

  public static void insert(org.omg.CORBA.Any any, Iconnection _vis_value)
  {
    any.insert_Object((org.omg.CORBA.Object)_vis_value, type());
  }

  /**
   * Uses the checked narrow, so a reference in the Any that is not an Iconnection raises
   * BAD_PARAM.
   */
  public static Iconnection extract(org.omg.CORBA.Any any)
  {
    org.omg.CORBA.Object _obj = any.extract_Object();
    Iconnection _vis_value = narrow(_obj);
    return _vis_value;
  }

    public static org.omg.CORBA.TypeCode type()
    {
        // Double-checked so that only the first caller creates the interface TypeCode. The lock is
        // the TypeCode Class object, which is loaded once into typeCodeClass.
        if (_type == null)
        {
            synchronized(typeCodeClass != null ? typeCodeClass : (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")))
            {
                if (_type == null)
                {
                    _type = _orb().create_interface_tc(id(), "Iconnection");
                }
            }
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:GalnoBex/Iconnection:1.0";
    }
static Class iconnectionStubClass = null;
static Class typeCodeClass = null;

    /**
     * A missing class is rethrown as NoClassDefFoundError, an Error rather than a checked
     * exception, keeping the original message.
     */
    static java.lang.Class loadClass(String className)
    {
        try
        {
            return java.lang.Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException cnf)
        {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }
} // class IconnectionHelper
