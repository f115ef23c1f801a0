/*
 * Converts between generic CORBA references and the IReposNativeMapDefinition interface, and
 * marshals such references through streams and Any values. Every path that yields a typed
 * reference (narrow, unchecked_narrow, read, bind, extract) ends in the private narrow. That
 * narrow builds a _IReposNativeMapDefinitionStub sharing the source's delegate. The interface
 * TypeCode is made from id() on the first type() call and kept in a static field, and classForName
 * loads on demand the class objects used by read and by type()'s lock.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class IReposNativeMapDefinitionHelper
{
    /**
     * TypeCode stays null until type() first runs, then is reused by insert, get_type and the
     * holder.
     */
    private static TypeCode _type = null;
    private static boolean _initializing = false;

    /**
     * Loaded lazily by classForName. definitionStubClass is the class the input stream
     * instantiates in read, and typeCodeClass is the monitor type() synchronizes on.
     */
    static Class definitionStubClass = null;
    static Class typeCodeClass = null;

    public static IReposNativeMapDefinition narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, false);
    }

    public static IReposNativeMapDefinition unchecked_narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, true);
    }

    /**
     * A true is_a skips the remote _is_a query, which unchecked_narrow, read and bind rely on. The
     * public narrow passes false, so a mismatched type raises BAD_PARAM. Null maps to null, and an
     * object already implementing the interface comes back as is.
     */
    private static IReposNativeMapDefinition narrow(org.omg.CORBA.Object obj, boolean is_a)
    {
        if (obj == null)
            return null;
        if (obj instanceof IReposNativeMapDefinition)
            return (IReposNativeMapDefinition)obj;

        if (!is_a && !obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
            
        // The fresh stub shares the original delegate, so both refer to the same remote object. An
        // argument that is not an ObjectImpl throws ClassCastException at this cast.
        ObjectImpl _obj = (ObjectImpl)obj;
        _IReposNativeMapDefinitionStub result = new _IReposNativeMapDefinitionStub();
        org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
        ((ObjectImpl)result)._set_delegate(_delegate);

        return result;
    }

    public static IReposNativeMapDefinition bind(ORB orb)
    {
        return bind(orb, null, null, null);
    }

    public static IReposNativeMapDefinition bind(ORB orb, String name)
    {
        return bind(orb, name, null, null);
    }

    /**
     * bind exists only on the com.inprise.vbroker ORB, so other ORB types are refused with
     * BAD_PARAM. Null name, host or options are allowed, as the shorter overloads show. No _is_a
     * check is made on the result.
     */
    public static IReposNativeMapDefinition bind(ORB orb, String name, String host,
                                         BindOptions _options)
    {
        if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new org.omg.CORBA.BAD_PARAM();
            
        return narrow((org.omg.CORBA.Object)
                      ((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), 
                      true);
    }

    public static IReposNativeMapDefinition bind(ORB orb, String fullPoaName,
                                           byte[] oid)
    {
        return bind(orb, fullPoaName, oid, null, null);
    }

    /**
     * Looks the object up by full POA name plus object id rather than by repository id. The ORB
     * check and the unchecked narrow are as in the name-based form.
     */
    public static IReposNativeMapDefinition bind(ORB orb, String fullPoaName,
                                           byte[] oid, String host,
                                           BindOptions _options)
    {
        if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new org.omg.CORBA.BAD_PARAM();
            
        return narrow((org.omg.CORBA.Object)
                      ((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options), 
                      true);
    }

    public java.lang.Object read_Object(InputStream istream)
    {
        return (java.lang.Object)read(istream);
    }

    /**
     * Rejects with BAD_PARAM any object, null included, that does not implement
     * IReposNativeMapDefinition.
     */
    public void write_Object(OutputStream ostream, java.lang.Object obj)
    {
        if ((obj instanceof IReposNativeMapDefinition) == true)
            write(ostream, (IReposNativeMapDefinition)obj);
        else
            throw new org.omg.CORBA.BAD_PARAM();
    }

    public String get_id()
    {
        return id();
    }

    public TypeCode get_type()
    {
        return type();
    }

    /**
     * Only used to build the TypeCode; the argumentless init returns the singleton ORB.
     */
    private static ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }


    /**
     * Passing the stub class makes the stream create a _IReposNativeMapDefinitionStub. The
     * unchecked narrow then hands that stub back unchanged.
     */
    public static IReposNativeMapDefinition read(InputStream _input)
    {
          return (IReposNativeMapDefinition)narrow((org.omg.CORBA.Object)_input.read_Object((definitionStubClass != null? definitionStubClass : (definitionStubClass = classForName("PrideTia._IReposNativeMapDefinitionStub")))), true);
    }

    /**
     * Null is allowed and goes out as a nil reference. Otherwise the value must be an ObjectImpl,
     * and the stream must be a CORBA_2_3 stream, or BAD_PARAM is thrown with nothing written.
     */
    public static void write(OutputStream _output, IReposNativeMapDefinition _vis_value) 
    {
          if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
              throw new org.omg.CORBA.BAD_PARAM();     
          if ( _vis_value != null && ! (_vis_value instanceof org.omg.CORBA.portable.ObjectImpl) )
              throw new org.omg.CORBA.BAD_PARAM();     
          _output.write_Object(_vis_value);
    }        

    public static void insert(org.omg.CORBA.Any any, IReposNativeMapDefinition _vis_value)
    {
        any.insert_Object((_vis_value), type());
    }

    /**
     * Goes through the checked narrow, so a reference of another interface in the Any causes
     * BAD_PARAM, and a nil reference returns null.
     */
    public static IReposNativeMapDefinition extract(org.omg.CORBA.Any any) 
    {     
        org.omg.CORBA.Object _obj = any.extract_Object();
        IReposNativeMapDefinition _vis_value = IReposNativeMapDefinitionHelper.narrow(_obj);
        return _vis_value;
    }

    /**
     * The first null test keeps later calls lock-free. The second test, inside the lock on the
     * TypeCode class object, ensures only one thread of those that raced past the first test
     * creates the TypeCode.
     */
    public static TypeCode type()
    {
        if (_type == null) {
            synchronized (typeCodeClass != null? typeCodeClass : (typeCodeClass = classForName("org.omg.CORBA.TypeCode"))) {
               if (_type == null)
                    _type = _orb().create_interface_tc(id(), "IReposNativeMapDefinition");
            }
        }
        return _type;          
    }

    public static String id()
    {
        return "IDL:PrideTia/IReposNativeMapDefinition:1.0";
    }
	
    /**
     * Rethrows a missing class as NoClassDefFoundError, an unchecked error, so the lazy loading
     * can be written inline in expressions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
