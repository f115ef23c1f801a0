/*
 * Converts generic CORBA object references to the IInstanceQueueEnumeration interface and marshals
 * such references over streams and Any values. narrow is the core: bind, read and extract all end
 * in it, and it builds a local stub that shares the incoming reference's delegate. bind obtains a
 * reference, either by name or by POA name and object id, through the com.inprise.vbroker ORB.
 * type lazily creates and caches an interface TypeCode.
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

public final class IInstanceQueueEnumerationHelper
{

    public static IInstanceQueueEnumeration narrow(org.omg.CORBA.Object val)
	{
        return narrow(val, false);
    }

    public static IInstanceQueueEnumeration unchecked_narrow(org.omg.CORBA.Object val)
	{
        return narrow(val, true);
    }

    /**
     * A null reference narrows to null, and one that already implements the interface is returned
     * as it is. Otherwise the unchecked flag skips the _is_a query, which can involve the remote
     * object, and a failed check throws BAD_PARAM.
     */
    private static IInstanceQueueEnumeration narrow(org.omg.CORBA.Object val, boolean unchecked)
	{

        if(val == null)
		{
            return null;
        } 
		else
		{
            if(val instanceof IInstanceQueueEnumeration)
                return (IInstanceQueueEnumeration)val;

            if(unchecked || val._is_a(id()))
			{
                // The new stub reuses the original reference's delegate, so both refer to the same
                // target object.
                ObjectImpl obj = (ObjectImpl)val;
                _IInstanceQueueEnumerationStub stub = new _IInstanceQueueEnumerationStub();
                Delegate d = obj._get_delegate();
                stub._set_delegate(d);
                return stub;
            } 
			else
			{
                throw new BAD_PARAM();
            }
        }
    }

    public static IInstanceQueueEnumeration bind(ORB orb)
	{
        return bind(orb, null);
    }

    public static IInstanceQueueEnumeration bind(ORB orb, String name)
	{
        return bind(orb, name, null, null);
    }

    public static IInstanceQueueEnumeration bind(ORB orb, String name, String host, BindOptions opts)
	{
        // bind exists only on the com.inprise.vbroker ORB, so any other ORB is rejected with
        // BAD_PARAM. The result is narrowed without an _is_a query, since the bind already asked
        // for id().
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new BAD_PARAM();

        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, opts), true);
    }
    
    public static IInstanceQueueEnumeration bind(ORB orb, String fullPoaName, byte[] objectId)
	{
    	return bind(orb, fullPoaName, objectId, null, null);
    }
    
    public static IInstanceQueueEnumeration bind(ORB orb, String fullPoaName, byte[] objectId, String host, BindOptions opts)
	{
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new BAD_PARAM();
            
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, objectId, host, opts), true);
    }

    /**
     * Instance forms of read, write, id and type, each forwarding to the static method with the
     * same purpose.
     */
    public Object read_Object(InputStream _in) 
    { 
	return read(_in);
    }
    public void write_Object(OutputStream out, Object obj) 
	{
       if (!(obj instanceof IInstanceQueueEnumeration))
	    throw new BAD_PARAM();

	write(out, (IInstanceQueueEnumeration)obj);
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

    private static TypeCode _type;
    private static boolean _initializing;
    public static IInstanceQueueEnumeration read(InputStream _in)
	{
        // Passes the stub class, loaded once and cached in stubClass, so the stream can create a
        // _IInstanceQueueEnumerationStub directly. The unchecked narrow then only casts or rewraps
        // the result.
        org.omg.CORBA.Object obj = _in.read_Object(stubClass == null ? stubClass = loadClass("PrideTia._IInstanceQueueEnumerationStub") : stubClass);
        IInstanceQueueEnumeration result = narrow(obj,true);
        return result;
    }
    public static void write(OutputStream _out, IInstanceQueueEnumeration _s___)
	{
        // Requires a CORBA_2_3 output stream, and for a non-null value an ObjectImpl; a null
        // reference goes straight through to write_Object.
        if(!(_out instanceof org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();

        if(_s___ != null && !(_s___ instanceof ObjectImpl))
            throw new BAD_PARAM();

        _out.write_Object(_s___);
    }
    public static void insert(Any _a, IInstanceQueueEnumeration _s___) 
	{
        _a.insert_Object(_s___, type());
    }
    /**
     * Unlike read, extract uses the checked narrow, so a reference that fails the _is_a test
     * throws BAD_PARAM here.
     */
    public static IInstanceQueueEnumeration extract(Any _a) 
	{
        org.omg.CORBA.Object obj = _a.extract_Object();
        IInstanceQueueEnumeration result = narrow(obj);
        return result;
    }
    public static TypeCode type()
	{
        if(_type == null)
		{
            // Uses the same double-checked creation under the TypeCode Class lock as the struct
            // helper. An interface TypeCode has no members, so no recursion guard is involved.
            synchronized(typeCodeClass == null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode") : typeCodeClass)
			{

                if(_type == null)
                    _type = _orb().create_interface_tc(id(), "IInstanceQueueEnumeration");
            }
        }
        return _type;
    }
    public static String id()
	{
        return  "IDL:PrideTia/IInstanceQueueEnumeration:1.0";
    }
    static Class stubClass;
    static Class typeCodeClass;


    static Class loadClass(String className)
	{
        try 
        {
            return Class.forName(className);
        } 
        catch(ClassNotFoundException ex) 
        {	
        	throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
