/*
 * Converts between generic CORBA object references and the IScenarioState interface, and moves
 * those references through streams and Any values. bind, read and extract all end in narrow, which
 * returns a local IScenarioState unchanged or wraps a foreign reference in a _IScenarioStateStub
 * that shares its delegate. type() builds one interface TypeCode from the repository id on first
 * use, and insert, get_type and the holder reuse it. The two Class fields cache lookups made
 * through loadClass.
 */
package PrideTia;

import org.omg.CORBA.ORB;

public final class IScenarioStateHelper
{
    /**
     * Shared TypeCode, null until type() first runs; after that every caller gets the same
     * instance.
     */
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing = false;
    /**
     * Set on the first read() so Class.forName runs only once for the stub class.
     */
    static Class scenarioStateStubClass;
    static Class typeCodeClass;

    public static IScenarioState narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, false);
    }

    public static IScenarioState unchecked_narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, true);
    }

    /**
     * When is_a is true the remote _is_a round trip is skipped, so unchecked_narrow and the bind
     * and read paths accept a reference without asking the server. The null and instanceof tests
     * come first, so nil references and local objects never cause a remote call.
     */
    private static IScenarioState narrow(org.omg.CORBA.Object obj, boolean is_a)
    {
        if(obj == null)
            return null;
        if(obj instanceof IScenarioState)
            return (IScenarioState)obj;
        // Only the checked narrow(obj) path gets here; a server that denies supporting id()
        // produces BAD_PARAM.
        if(!is_a && !obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        // Anything that is not already an IScenarioState is assumed to be an ObjectImpl; the new
        // stub takes over its delegate, so both references reach the same target.
        org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
        _IScenarioStateStub result = new _IScenarioStateStub();
        org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
        ((org.omg.CORBA.portable.ObjectImpl) (result))._set_delegate(_delegate);
        return result;
    }

    public static IScenarioState bind(ORB orb)
    {
        return bind(orb, null, null, null);
    }

    public static IScenarioState bind(ORB orb, String name)
    {
        return bind(orb, name, null, null);
    }

    /**
     * bind exists only on the com.inprise.vbroker.CORBA.ORB subtype, so any other ORB gets
     * BAD_PARAM before the lookup by repository id, optional name and host. The shorter overloads
     * pass null for the missing arguments.
     */
    public static IScenarioState bind(ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _options)
    {
        if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new org.omg.CORBA.BAD_PARAM();
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
    }

    public static IScenarioState bind(ORB orb, String fullPoaName, byte objectId[])
    {
        return bind(orb, fullPoaName, objectId, null, null);
    }

    /**
     * Same check as the name-based bind, but the target is located by full POA name and object id.
     */
    public static IScenarioState bind(ORB orb, String fullPoaName, byte objectId[], String host, com.inprise.vbroker.CORBA.BindOptions _options)
    {
        if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new org.omg.CORBA.BAD_PARAM();
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, objectId, host, _options), true);
    }

    public Object read_Object(org.omg.CORBA.portable.InputStream istream)
    {
        return (Object)read(istream);
    }

    /**
     * Rejects any object that is not an IScenarioState with BAD_PARAM before write applies its own
     * stream and type checks.
     */
    public void write_Object(org.omg.CORBA.portable.OutputStream ostream, Object obj)
    {
        if(!(obj instanceof IScenarioState))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        } else
        {
            write(ostream, (IScenarioState)obj);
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

    /**
     * The stub class is passed to read_Object so the stream builds a reference of that class;
     * narrow is then called unchecked, so no remote _is_a call is made.
     */
    public static IScenarioState read(org.omg.CORBA.portable.InputStream _input)
    {
        return narrow(_input.read_Object(scenarioStateStubClass != null ? scenarioStateStubClass : (scenarioStateStubClass = loadClass("PrideTia._IScenarioStateStub"))), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, IScenarioState _vis_value)
    {
        // Only CORBA 2.3 output streams are accepted; a null value passes both checks and is
        // written as a nil reference.
        if(!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
            throw new org.omg.CORBA.BAD_PARAM();
        if(_vis_value != null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        } else
        {
            _output.write_Object(_vis_value);
            return;
        }
    }

    public static void insert(org.omg.CORBA.Any any, IScenarioState _vis_value)
    {
        any.insert_Object(_vis_value, type());
    }

    public static IScenarioState extract(org.omg.CORBA.Any any)
    {
        org.omg.CORBA.Object _obj = any.extract_Object();
        IScenarioState _vis_value = narrow(_obj);
        return _vis_value;
    }

    /**
     * Double-checked lazy setup: the outer test avoids locking once _type is set, and the inner
     * test stops two threads that both saw null from each building a TypeCode. The lock is the
     * TypeCode Class object.
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            Class _cls = typeCodeClass != null ? typeCodeClass : (typeCodeClass = loadClass("org.omg.CORBA.TypeCode"));
            synchronized(_cls)
            {
                if(_type == null)
                {
                    // A default ORB from ORB.init() is used only to create the TypeCode, pairing
                    // id() with the name "IScenarioState".
                    _type = _orb().create_interface_tc(id(), "IScenarioState");
                }
            }
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:PrideTia/IScenarioState:1.0";
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so read and type can
     * call this without a throws clause.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
