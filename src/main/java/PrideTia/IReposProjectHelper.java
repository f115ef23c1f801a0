/*
 * Converts between plain CORBA object references and the IReposProject interface. narrow wraps a
 * foreign reference in a _IReposProjectStub that shares the original's delegate. bind asks a
 * com.inprise.vbroker ORB to find a server object, and read and write marshal the reference on CDR
 * streams. insert and extract carry it inside an Any. type() builds the interface TypeCode lazily
 * and caches it in the static _type field. The holder and POA classes rely on read, write, type
 * and narrow.
 */
package PrideTia;

public final class IReposProjectHelper
{
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing;

    public static PrideTia.IReposProject narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, false);
    }

    public static PrideTia.IReposProject unchecked_narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, true);
    }

    /**
     * When obj is null the result is null. An object that already implements IReposProject is
     * returned without a new stub. Otherwise, when is_a is false, a remote _is_a call checks the
     * repository id and BAD_PARAM is raised on refusal. When is_a is true (unchecked_narrow, bind,
     * read), that round trip is skipped.
     */
    private static PrideTia.IReposProject narrow(org.omg.CORBA.Object obj, boolean is_a)
    {
        if(obj == null)
            return null;
        else
        if(obj instanceof PrideTia.IReposProject)
            return (PrideTia.IReposProject)obj;
        else
        if(!is_a && !obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else
        {
            // The new stub takes over the delegate, so it and obj reach the same remote object. A
            // reference that is not an ObjectImpl fails this cast with ClassCastException.
            org.omg.CORBA.portable.ObjectImpl objImpl = (org.omg.CORBA.portable.ObjectImpl)obj;
            PrideTia._IReposProjectStub result = new PrideTia._IReposProjectStub();
            org.omg.CORBA.portable.Delegate delegate = objImpl._get_delegate();
            result._set_delegate(delegate);
            return result;
        }
    }

    public static IReposProject bind(org.omg.CORBA.ORB orb)
    {
        return bind(orb, (String)null, (String)null, (com.inprise.vbroker.CORBA.BindOptions)null);
    }

    public static IReposProject bind(org.omg.CORBA.ORB orb, String name)
    {
        return bind(orb, name, (String)null, (com.inprise.vbroker.CORBA.BindOptions)null);
    }

    /**
     * bind exists only on the com.inprise.vbroker ORB, so any other ORB gets BAD_PARAM. Null name,
     * host or options are passed on unchanged. The narrow is unchecked because the ORB has already
     * bound by this interface's repository id.
     */
    public static IReposProject bind(org.omg.CORBA.ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _options)
    {
        if(!((Object)orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new org.omg.CORBA.BAD_PARAM();
        else
            return narrow(((com.inprise.vbroker.CORBA.ORB)(Object)orb).bind(id(), name, host, _options), true);
    }

    /**
     * Locates the object by full POA name and object id instead of by repository id. Null host and
     * options are passed through.
     */
    public static IReposProject bind(org.omg.CORBA.ORB orb, String fullPoaName, byte objectId[])
    {
        return bind(orb, fullPoaName, objectId, (String)null, (com.inprise.vbroker.CORBA.BindOptions)null);
    }

    public static IReposProject bind(org.omg.CORBA.ORB orb, String fullPoaName, byte objectId[], String host, com.inprise.vbroker.CORBA.BindOptions _options)
    {
        if(!((Object)orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new org.omg.CORBA.BAD_PARAM();
        else
            return narrow(((com.inprise.vbroker.CORBA.ORB)(Object)orb).bind(fullPoaName, objectId, host, _options), true);
    }

    /**
     * These instance methods forward to the static read, write, id and type. write_Object rejects
     * any object that is not an IReposProject with BAD_PARAM.
     */
    public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream)
    {
        return read(istream);
    }

    public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj)
    {
        if(!(obj instanceof IReposProject))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        } else
        {
            write(ostream, (IReposProject)obj);
            return;
        }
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

    public static PrideTia.IReposProject read(org.omg.CORBA.portable.InputStream input)
    {
        // The stub Class is looked up by name on first use and cached, so the stream can create
        // references of that type. The result is narrowed unchecked.
        return narrow(input.read_Object(reposProjectStubClass != null ? reposProjectStubClass : (reposProjectStubClass = loadClass("PrideTia._IReposProjectStub"))), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream output, PrideTia.IReposProject value)
    {
        // Requires a CORBA 2.3 output stream. A null value is accepted and written as a null
        // reference. A non-null value that is not an ObjectImpl is rejected with BAD_PARAM before
        // anything is written.
        if(!(output instanceof org.omg.CORBA_2_3.portable.OutputStream))
            throw new org.omg.CORBA.BAD_PARAM();
        if(value != null && !(value instanceof org.omg.CORBA.portable.ObjectImpl))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        } else
        {
            output.write_Object(value);
            return;
        }
    }

    public static void insert(org.omg.CORBA.Any any, PrideTia.IReposProject value)
    {
        any.insert_Object(value, type());
    }

    /**
     * Uses the checked narrow, so a foreign reference may cost a remote _is_a call and can raise
     * BAD_PARAM.
     */
    public static PrideTia.IReposProject extract(org.omg.CORBA.Any any)
    {
        org.omg.CORBA.Object obj = any.extract_Object();
        PrideTia.IReposProject value = narrow(obj);
        return value;
    }

    /**
     * Double-checked lazy initialisation, locked on the TypeCode Class object. The TypeCode is
     * created through the singleton ORB from ORB.init(). Later calls return the cached instance
     * without locking.
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            synchronized(typeCodeClass != null ? ((Object) (typeCodeClass)) : ((Object) (typeCodeClass = loadClass("org.omg.CORBA.TypeCode"))))
            {
                if(_type == null)
                    _type = _orb().create_interface_tc(id(), "IReposProject");
            }
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:PrideTia/IReposProject:1.0";
    }

    /**
     * Filled lazily by loadClass without synchronisation. Two threads may both load a class, but
     * they get the same Class object.
     */
    static Class reposProjectStubClass;
    static Class typeCodeClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping its message.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
