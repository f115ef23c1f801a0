/*
 * Converts between plain CORBA object references and the IReposProjectsEnum interface, which hands
 * out IReposProject references one at a time. Narrowing wraps a foreign reference in a
 * _IReposProjectsEnumStub that shares its delegate. bind locates a server object through a
 * com.inprise.vbroker ORB. read and write marshal the reference, and insert and extract use an
 * Any. The TypeCode is created once by type() and kept in the static _type field, which the
 * holder, POA and instance get_type use.
 */
package PrideTia;

public final class IReposProjectsEnumHelper
{
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing;

    public static PrideTia.IReposProjectsEnum narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, false);
    }

    public static PrideTia.IReposProjectsEnum unchecked_narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, true);
    }

    /**
     * Returns null for null and returns an existing IReposProjectsEnum as it is. Otherwise, when
     * is_a is false, a remote _is_a call checks the repository id and BAD_PARAM is raised on
     * refusal. bind and read pass true and skip that check.
     */
    private static PrideTia.IReposProjectsEnum narrow(org.omg.CORBA.Object obj, boolean is_a)
    {
        if(obj == null)
            return null;
        else
        if(obj instanceof PrideTia.IReposProjectsEnum)
            return (PrideTia.IReposProjectsEnum)obj;
        else
        if(!is_a && !obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else
        {
            // Both the stub and obj use one delegate, so they reach the same remote object. Only
            // an ObjectImpl passes this cast.
            org.omg.CORBA.portable.ObjectImpl objImpl = (org.omg.CORBA.portable.ObjectImpl)obj;
            PrideTia._IReposProjectsEnumStub result = new PrideTia._IReposProjectsEnumStub();
            org.omg.CORBA.portable.Delegate delegate = objImpl._get_delegate();
            result._set_delegate(delegate);
            return result;
        }
    }

    public static IReposProjectsEnum bind(org.omg.CORBA.ORB orb)
    {
        return bind(orb, (String)null, (String)null, (com.inprise.vbroker.CORBA.BindOptions)null);
    }

    public static IReposProjectsEnum bind(org.omg.CORBA.ORB orb, String name)
    {
        return bind(orb, name, (String)null, (com.inprise.vbroker.CORBA.BindOptions)null);
    }

    /**
     * Only a com.inprise.vbroker ORB can bind, and any other ORB gets BAD_PARAM. Null name, host
     * and options reach the ORB unchanged. The unchecked narrow relies on the ORB having bound by
     * this repository id.
     */
    public static IReposProjectsEnum bind(org.omg.CORBA.ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _options)
    {
        if(!((Object)orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new org.omg.CORBA.BAD_PARAM();
        else
            return narrow(((com.inprise.vbroker.CORBA.ORB)(Object)orb).bind(id(), name, host, _options), true);
    }

    /**
     * Finds the object by full POA name and object id rather than by repository id.
     */
    public static IReposProjectsEnum bind(org.omg.CORBA.ORB orb, String fullPoaName, byte objectId[])
    {
        return bind(orb, fullPoaName, objectId, (String)null, (com.inprise.vbroker.CORBA.BindOptions)null);
    }

    public static IReposProjectsEnum bind(org.omg.CORBA.ORB orb, String fullPoaName, byte objectId[], String host, com.inprise.vbroker.CORBA.BindOptions _options)
    {
        if(!((Object)orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new org.omg.CORBA.BAD_PARAM();
        else
            return narrow(((com.inprise.vbroker.CORBA.ORB)(Object)orb).bind(fullPoaName, objectId, host, _options), true);
    }

    /**
     * The instance methods forward to the static read, write, id and type. write_Object raises
     * BAD_PARAM for any object that is not an IReposProjectsEnum.
     */
    public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream)
    {
        return read(istream);
    }

    public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj)
    {
        if(!(obj instanceof IReposProjectsEnum))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        } else
        {
            write(ostream, (IReposProjectsEnum)obj);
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

    public static PrideTia.IReposProjectsEnum read(org.omg.CORBA.portable.InputStream input)
    {
        // The stub Class is resolved by name once and cached in enumStubClass. The reference read
        // from the stream is then narrowed without a remote check.
        return narrow(input.read_Object(enumStubClass != null ? enumStubClass : (enumStubClass = loadClass("PrideTia._IReposProjectsEnumStub"))), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream output, PrideTia.IReposProjectsEnum value)
    {
        // Needs a CORBA 2.3 output stream. A null value goes out as a null reference. A non-null
        // value that is not an ObjectImpl raises BAD_PARAM and nothing is written.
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

    public static void insert(org.omg.CORBA.Any any, PrideTia.IReposProjectsEnum value)
    {
        any.insert_Object(value, type());
    }

    /**
     * The checked narrow may make a remote _is_a call and raise BAD_PARAM.
     */
    public static PrideTia.IReposProjectsEnum extract(org.omg.CORBA.Any any)
    {
        org.omg.CORBA.Object obj = any.extract_Object();
        PrideTia.IReposProjectsEnum value = narrow(obj);
        return value;
    }

    /**
     * Double-checked lazy creation guarded by the TypeCode Class object. The singleton ORB from
     * ORB.init() builds the interface TypeCode, and later calls skip the lock.
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            synchronized(typeCodeClass != null ? ((Object) (typeCodeClass)) : ((Object) (typeCodeClass = loadClass("org.omg.CORBA.TypeCode"))))
            {
                if(_type == null)
                    _type = _orb().create_interface_tc(id(), "IReposProjectsEnum");
            }
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:PrideTia/IReposProjectsEnum:1.0";
    }

    /**
     * Loaded on demand by loadClass without locking. A race only loads the same Class twice.
     */
    static Class enumStubClass;
    static Class typeCodeClass;

    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError with the same message.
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
