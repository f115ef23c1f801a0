/*
 * Converts between generic CORBA object references and the IReposNativeMapDLMParm interface type,
 * and moves such references through CDR streams and Any values. narrow wraps a reference in a
 * _IReposNativeMapDLMParmStub that shares the source's delegate. read, bind and extract all end in
 * narrow, while write and insert send a reference out. type() builds the interface TypeCode from
 * id() once and caches it in a static field. classForName lazily loads the class objects that read
 * uses as the stub class and that type() locks on.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class IReposNativeMapDLMParmHelper
{
    /**
     * Cached interface TypeCode, built on the first call to type() and then shared by insert,
     * get_type and the holder class.
     */
    private static TypeCode _type = null;
    private static boolean _initializing = false;

    /**
     * Class objects are loaded on first use through classForName and kept. dlmParmStubClass tells
     * read_Object which stub class to build, and typeCodeClass is the lock object in type().
     */
    static Class dlmParmStubClass = null;
    static Class typeCodeClass = null;

    public static IReposNativeMapDLMParm narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, false);
    }

    public static IReposNativeMapDLMParm unchecked_narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, true);
    }

    /**
     * When is_a is true the remote _is_a check is skipped, which spares unchecked_narrow, read and
     * bind a round trip. narrow(obj) passes false, so a reference whose type does not match id()
     * ends in BAD_PARAM. Null gives null, and an object that already implements the interface is
     * returned unchanged.
     */
    private static IReposNativeMapDLMParm narrow(org.omg.CORBA.Object obj, boolean is_a)
    {
        if (obj == null)
            return null;
        if (obj instanceof IReposNativeMapDLMParm)
            return (IReposNativeMapDLMParm)obj;

        if (!is_a && !obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
            
        // The new stub takes over the source's delegate, so calls on the result reach the same
        // remote object through the same connection. A reference that is not an ObjectImpl makes
        // this cast throw ClassCastException.
        ObjectImpl _obj = (ObjectImpl)obj;
        _IReposNativeMapDLMParmStub result = new _IReposNativeMapDLMParmStub();
        org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
        ((ObjectImpl)result)._set_delegate(_delegate);

        return result;
    }

    public static IReposNativeMapDLMParm bind(ORB orb)
    {
        return bind(orb, null, null, null);
    }

    public static IReposNativeMapDLMParm bind(ORB orb, String name)
    {
        return bind(orb, name, null, null);
    }

    /**
     * Only the com.inprise.vbroker ORB offers bind, so any other ORB gets BAD_PARAM. name, host
     * and options may be null, as the shorter overloads pass them. The result is narrowed without
     * the _is_a check.
     */
    public static IReposNativeMapDLMParm bind(ORB orb, String name, String host,
                                         BindOptions _options)
    {
        if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new org.omg.CORBA.BAD_PARAM();
            
        return narrow((org.omg.CORBA.Object)
                      ((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), 
                      true);
    }

    public static IReposNativeMapDLMParm bind(ORB orb, String fullPoaName,
                                           byte[] oid)
    {
        return bind(orb, fullPoaName, oid, null, null);
    }

    /**
     * Finds the object by full POA name and object id rather than by repository id. The ORB
     * restriction and the unchecked narrowing are the same as in the name-based bind.
     */
    public static IReposNativeMapDLMParm bind(ORB orb, String fullPoaName,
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
     * Anything that is not an IReposNativeMapDLMParm, null included, is rejected with BAD_PARAM
     * before anything is written.
     */
    public void write_Object(OutputStream ostream, java.lang.Object obj)
    {
        if ((obj instanceof IReposNativeMapDLMParm) == true)
            write(ostream, (IReposNativeMapDLMParm)obj);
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
     * The no-argument ORB.init() returns the singleton ORB, used here only as a factory for the
     * TypeCode.
     */
    private static ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }


    /**
     * read_Object gets the stub class, so the stream builds a _IReposNativeMapDLMParmStub
     * directly. The unchecked narrow then returns that stub unchanged because it already
     * implements the interface.
     */
    public static IReposNativeMapDLMParm read(InputStream _input)
    {
          return (IReposNativeMapDLMParm)narrow((org.omg.CORBA.Object)_input.read_Object((dlmParmStubClass != null? dlmParmStubClass : (dlmParmStubClass = classForName("PrideTia._IReposNativeMapDLMParmStub")))), true);
    }

    /**
     * A null value is written as a nil reference. A non-null value must be an ObjectImpl and the
     * stream must be a CORBA_2_3 stream, otherwise BAD_PARAM is thrown before anything is written.
     */
    public static void write(OutputStream _output, IReposNativeMapDLMParm _vis_value) 
    {
          if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
              throw new org.omg.CORBA.BAD_PARAM();     
          if ( _vis_value != null && ! (_vis_value instanceof org.omg.CORBA.portable.ObjectImpl) )
              throw new org.omg.CORBA.BAD_PARAM();     
          _output.write_Object(_vis_value);
    }        

    public static void insert(org.omg.CORBA.Any any, IReposNativeMapDLMParm _vis_value)
    {
        any.insert_Object((_vis_value), type());
    }

    /**
     * Uses the checked narrow, so an Any holding a reference of a different interface raises
     * BAD_PARAM, and a nil reference yields null.
     */
    public static IReposNativeMapDLMParm extract(org.omg.CORBA.Any any) 
    {     
        org.omg.CORBA.Object _obj = any.extract_Object();
        IReposNativeMapDLMParm _vis_value = IReposNativeMapDLMParmHelper.narrow(_obj);
        return _vis_value;
    }

    /**
     * The outer null test avoids taking the lock once the TypeCode exists. The inner test, made
     * while holding the lock on the TypeCode class object, stops two threads that both saw null
     * from each creating one.
     */
    public static TypeCode type()
    {
        if (_type == null) {
            synchronized (typeCodeClass != null? typeCodeClass : (typeCodeClass = classForName("org.omg.CORBA.TypeCode"))) {
               if (_type == null)
                    _type = _orb().create_interface_tc(id(), "IReposNativeMapDLMParm");
            }
        }
        return _type;          
    }

    public static String id()
    {
        return "IDL:PrideTia/IReposNativeMapDLMParm:1.0";
    }
	
    /**
     * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the lazy loads in
     * read and type can sit inside expressions without a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
