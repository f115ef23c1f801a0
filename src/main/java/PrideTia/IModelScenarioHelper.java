/*
 * Provides static support for IModelScenario object references. It narrows generic references to
 * the interface, binding them through an ORB that offers bind, and marshals them to and from
 * streams and Any values. It also builds the interface TypeCode once and caches it, and reports
 * the repository id. The instance methods wrap the static ones for callers that need an object.
 * Stub and TypeCode classes are loaded on first use and kept in static fields.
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

public final class IModelScenarioHelper {

    private static TypeCode _type = null;

    private static boolean _initializing = false;

    /**
     * These are filled lazily by classForName. The stub class is used when reading references, and
     * the TypeCode class serves as the lock for building _type.
     */
    static Class cachedStubClass = null;
    static Class cachedTypeCodeClass = null;

    // Checked narrow method

    public static IModelScenario narrow(org.omg.CORBA.Object obj) 
    {
        // The checked form asks the object, through _is_a, whether it supports the IModelScenario
        // id. For a remote object this can mean a round trip.
        return narrow(obj, false);
    }

    // Unchecked narrow method

    public static IModelScenario unchecked_narrow(org.omg.CORBA.Object obj) 
    {
        // Skips the type check. A wrong type then shows up only when an operation is invoked.
        return narrow(obj, true);
    }

    // Common narrow method

    private static IModelScenario narrow(org.omg.CORBA.Object obj, 
                                        boolean is_a) 
    {
        // A nil reference narrows to null, and an object that already implements the interface is
        // returned unchanged with no check.
        if (obj == null)
            return null;

        if (obj instanceof IModelScenario)
             return (IModelScenario) obj;

        if (!is_a && !obj._is_a(IModelScenarioHelper.id()))
            throw new BAD_PARAM();

        // Otherwise, we return a stub.

        ObjectImpl _obj = (ObjectImpl) obj;

        // The new stub takes over the original reference's delegate, so both address the same
        // remote object.
        _IModelScenarioStub result = new _IModelScenarioStub();
        Delegate _delegate = _obj._get_delegate();
        ((ObjectImpl) result)._set_delegate(_delegate);

        return result;
    }

    // bind methods

    public static IModelScenario bind (ORB orb)
    {
        return bind(orb, null, null, null);
    }

    public static IModelScenario bind (ORB orb, String name)
    {
        return bind(orb, name, null, null);
    }

    public static IModelScenario bind (ORB orb, String name, 
                                       String host, BindOptions _options) 
    {
        // Only an ORB of the extended class that provides bind is accepted; any other ORB gets
        // BAD_PARAM.
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new BAD_PARAM();
        // Narrowing is unchecked because the bind was already made for this interface's repository
        // id.
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
    }

    public static IModelScenario bind (ORB orb, String fullPoaName,
                                       byte[] oid)
    {
        return bind(orb, fullPoaName, oid, null, null);
    }

    public static IModelScenario bind (ORB orb, String fullPoaName, 
                                       byte[] oid, String host, 
                                       BindOptions _options)
    {
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new BAD_PARAM();
        // Locates the object by its full POA name and object id instead of by interface name.
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options), true);
    }

    // Reader method

    public Object read_Object(InputStream istream) {
        return IModelScenarioHelper.read(istream);
    }

    // Write method

    public void write_Object(OutputStream ostream, Object obj) {
        if (!(obj instanceof IModelScenario))
            throw new BAD_PARAM();
        IModelScenarioHelper.write(ostream, (IModelScenario) obj);
    }

    // Returns the id

    public String get_id() 
    {
        return IModelScenarioHelper.id();
    }

    public TypeCode get_type() {
        return IModelScenarioHelper.type();
    }

    private static ORB _orb() 
    {
        // The singleton ORB from ORB.init() is used here only as the factory for the TypeCode.
        return ORB.init();
    }

    // Other read method

    public static IModelScenario read(InputStream _input)
    {
        // read_Object is given the stub class, loaded on first read and reused afterwards, and the
        // reference is then narrowed without a remote check.
        return narrow(
            _input.read_Object(
				(cachedStubClass == null ? 
					cachedStubClass = classForName("PrideTia._IModelScenarioStub") :
					cachedStubClass)
			), true);
    }

    // Other write method

    public static void write(OutputStream _output, 
                             IModelScenario _vis_value)
    {
        // Requires a CORBA 2.3 output stream. A null value passes both checks and is handed to
        // write_Object.
        if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))

            throw new BAD_PARAM();

        if ((_vis_value != null) && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
            throw new BAD_PARAM();

        _output.write_Object(_vis_value);
    }

    // Insert method

    public static void insert(Any any, IModelScenario _vis_value)
    {
        any.insert_Object(_vis_value, IModelScenarioHelper.type());
    }

    // Extract method

    public static IModelScenario extract(Any any)
    {
        org.omg.CORBA.Object _obj = any.extract_Object();
        IModelScenario _vis_value = IModelScenarioHelper.narrow(_obj);
        return _vis_value;
    }

    // TypeCode method

    public static TypeCode type()
    {
        if(_type == null) {
            // The lock is the TypeCode class object. The second null check inside ensures that
            // threads which contend on the lock create the TypeCode only once.
            synchronized(cachedTypeCodeClass == null ? (cachedTypeCodeClass = classForName("org.omg.CORBA.TypeCode")) : cachedTypeCodeClass) {
                if(_type == null) {
				    _type = _orb().create_interface_tc(IModelScenarioHelper.id(), "IModelScenario");
                }
            }
        }
        return _type;
    }

    // Repository ID method

    public static String id()
    {
        return  "IDL:PrideTia/IModelScenario:1.0";
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an Error that callers are not forced to
     * catch.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
