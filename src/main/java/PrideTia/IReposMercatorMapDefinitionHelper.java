/*
 * Lets client code turn generic CORBA object references into typed IReposMercatorMapDefinition
 * references, and moves those references through streams and Any values. A reference becomes typed
 * either directly, when it already implements the interface, or through a fresh stub that shares
 * the reference's delegate. The bind variants depend on the VisiBroker ORB to find a server object
 * before narrowing. The repository id from id() drives the _is_a check, binding and the interface
 * TypeCode, which is built once and cached.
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

public final class IReposMercatorMapDefinitionHelper
{
    /**
     * Cached interface TypeCode; type() fills it on first use under a lock, and every later caller
     * gets the same instance.
     */
    private static TypeCode _type;
    private static boolean _initializing;

    public static IReposMercatorMapDefinition
    narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, false);
    }

    public static IReposMercatorMapDefinition
    unchecked_narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, true);
    }

    /**
     * Checks run in order: null gives null, an object that already implements the interface is
     * cast and returned, and otherwise a new stub is wired to the same delegate. When is_a is
     * false, a reference whose _is_a(id()) answers false raises BAD_PARAM.
     */
    private static IReposMercatorMapDefinition
    narrow(org.omg.CORBA.Object obj, boolean is_a)
    {
        if (obj == null) {
            return null;
        }
        if (obj instanceof IReposMercatorMapDefinition) {
            return (IReposMercatorMapDefinition) obj;
        }

        // With is_a true the remote _is_a round trip is skipped, so a reference of the wrong type
        // is not caught here and fails only on a later call.
        if (is_a || obj._is_a(id())) {
            ObjectImpl _obj = (ObjectImpl) obj;
            // The stub takes over the original reference's delegate, so calls made on it reach the
            // same remote object over the same binding.
            _IReposMercatorMapDefinitionStub result = new _IReposMercatorMapDefinitionStub();
            Delegate _delegate = _obj._get_delegate();
            ((ObjectImpl) result)._set_delegate(_delegate);
            return result;
        } else {
            throw new BAD_PARAM();
        }
    }

    public static IReposMercatorMapDefinition bind(ORB orb)
    {
        return (IReposMercatorMapDefinition) bind(orb, (String)null, null, null);
    }

    public static IReposMercatorMapDefinition bind(ORB orb, String name)
    {
        return (IReposMercatorMapDefinition) bind(orb, name, null, null);
    }

    /**
     * Only a VisiBroker ORB offers bind, so any other ORB gives BAD_PARAM. The bound object is
     * found by this interface's repository id and is therefore narrowed without a second _is_a
     * check.
     */
    public static IReposMercatorMapDefinition bind(ORB orb, String name, String host, BindOptions _options)
    {
        if ((Object) orb instanceof com.inprise.vbroker.CORBA.ORB)
            return narrow(((com.inprise.vbroker.CORBA.ORB)(Object) orb).bind(id(), name, host, _options), true);
        else
            throw new BAD_PARAM();
    }

    public static IReposMercatorMapDefinition bind(ORB orb, String fullPoaName, byte[] oid)
    {
        return (IReposMercatorMapDefinition) bind(orb, fullPoaName, oid, null, null);
    }
    /**
     * Finds the target by POA name and object id instead of repository id, and still narrows
     * without checking the type.
     */
    public static IReposMercatorMapDefinition bind(ORB orb, String fullPoaName, byte[] oid, String host, BindOptions _options)
    {
        if ((Object) orb instanceof com.inprise.vbroker.CORBA.ORB)
            return narrow(((com.inprise.vbroker.CORBA.ORB)(Object) orb).bind(fullPoaName, oid, host, _options), true);
        else
            throw new BAD_PARAM();
    }

    public java.lang.Object read_Object(InputStream istream)
    {
        return read(istream);
    }

    /**
     * Objects that do not implement the interface are refused with BAD_PARAM before anything is
     * written.
     */
    public void write_Object(OutputStream ostream, java.lang.Object obj)
    {
        if (! (obj instanceof IReposMercatorMapDefinition)) {
            throw new BAD_PARAM();
        } else {
            write(ostream, (IReposMercatorMapDefinition) obj);
        }
    }

    public String get_id()
    {
        return id();
    }

    public TypeCode get_type()
    {
        return type();
    }


    private static ORB _orb()
    {
        return ORB.init();
    }


    /**
     * Class objects are looked up on first use and then kept; the assignment inside the
     * conditional fills the cache.
     */
    static Class stubClass, typeCodeClass;
    public static IReposMercatorMapDefinition read(InputStream _input)
    {
        // Passing the stub class lets the stream build the reference as that stub type; the result
        // is then narrowed without a check.
        return narrow(_input.read_Object(stubClass == null ? stubClass = classForName("PrideTia._IReposMercatorMapDefinitionStub") : stubClass), true);
    }


    /**
     * A null value is allowed and is written as a null reference. A non-null value must be an
     * ObjectImpl, and the stream must be a CORBA 2.3 output stream, otherwise BAD_PARAM is thrown.
     */
    public static void write(OutputStream _output, IReposMercatorMapDefinition _vis_value)
    {
        if (! (_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
        {
            throw new BAD_PARAM();
        }
        if (_vis_value != null && !(_vis_value instanceof ObjectImpl))
        {
            throw new BAD_PARAM();
        }
        _output.write_Object(_vis_value);
    }

    public static void insert(Any any, IReposMercatorMapDefinition _vis_value)
    {
        any.insert_Object(_vis_value, type());
    }

    public static IReposMercatorMapDefinition extract(Any any)
    {
        org.omg.CORBA.Object _obj = any.extract_Object();
        IReposMercatorMapDefinition _vis_value = narrow(_obj);
        return _vis_value;
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            // Double-checked creation: the lock is the TypeCode class object, and the second null
            // check stops two threads that both saw null from each building a TypeCode.
            synchronized (typeCodeClass == null ? typeCodeClass = classForName("org.omg.CORBA.TypeCode") : typeCodeClass)
            {
                if (_type == null)
                {
                    _type = _orb().create_interface_tc(IReposMercatorMapDefinitionHelper.id(),"IReposMercatorMapDefinition");
                }
             }
        }
        return _type;
    }

    public static String id()
   {
        return "IDL:PrideTia/IReposMercatorMapDefinition:1.0";
    }

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
     * callers' conditional expressions need no try block.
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
