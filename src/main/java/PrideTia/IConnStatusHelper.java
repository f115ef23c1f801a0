/*
 * Converts between generic CORBA object references and the IConnStatus interface type. narrow
 * wraps a reference in a new _IConnStatusStub that shares the source's delegate, and bind asks the
 * ORB to locate a server object and then narrows it. read, write, insert and extract carry
 * references through streams and Any values. type() builds the interface TypeCode from id() on
 * first use and caches it statically, and stubClass and typeCodeClass are also loaded once and
 * kept.
 */
package PrideTia;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;

/**
 * Helper Class for        : PrideTia.IConnStatus
 * 
 *      (IDL:PrideTia/IConnStatus:1.0)
 */
public final class IConnStatusHelper
{
    /**
     * Null until the first type() call sets it; every later call returns this same instance.
     */
    private static TypeCode _type;

    private static boolean _initializing;

    /**
     * Stub class resolved on the first read() and reused afterwards.
     */
    static Class  stubClass;

    /**
     * Serves only as the lock object for type()'s lazy initialization.
     */
    static Class  typeCodeClass;



    /**
     * Rethrows as the unchecked NoClassDefFoundError, so the inline lazy loads need no try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Checked narrow: a reference that is not already an IConnStatus is queried remotely with
     * _is_a, and a negative answer throws BAD_PARAM.
     */
    public static PrideTia.IConnStatus narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, false);
    }
    
    /**
     * Skips the remote _is_a call, so a type mismatch is not detected here.
     */
    public static PrideTia.IConnStatus unchecked_narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, true);
    }
    
    private static PrideTia.IConnStatus narrow(org.omg.CORBA.Object obj, boolean is_a)
    {
        // Null in gives null out, not an error.
        if(obj == null)
            return null;
       
        // An object that already implements IConnStatus, such as a local servant or existing stub,
        // is returned unchanged.
        if(obj instanceof PrideTia.IConnStatus)
                return (PrideTia.IConnStatus)obj;

        // is_a true marks the unchecked path, which avoids the remote call.
        if(!is_a && !obj._is_a(id()))
            throw new BAD_PARAM();
        
        // The stub shares the source's delegate, so it targets the same remote object without any
        // remote call here.
        org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
        _IConnStatusStub result = new _IConnStatusStub();
        org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
        ((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);
        return result;
    }
    
    public static PrideTia.IConnStatus bind(org.omg.CORBA.ORB orb)
    {
        return bind(orb, (String)null, (String)null, (com.inprise.vbroker.CORBA.BindOptions)null);
    }
    
    public static PrideTia.IConnStatus bind(org.omg.CORBA.ORB orb, String name)
    {
        return bind(orb, name, (String)null, (com.inprise.vbroker.CORBA.BindOptions)null);
    }
    
    public static PrideTia.IConnStatus bind(org.omg.CORBA.ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _options)
    {
        // Only the com.inprise.vbroker.CORBA.ORB subclass offers bind; any other ORB gets
        // BAD_PARAM.
        if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new BAD_PARAM();
        
        // Looks the object up by repository id and optional name, then narrows without a second
        // _is_a check.
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
    }
    
    public static PrideTia.IConnStatus bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid)
    {
        return bind(orb, fullPoaName, oid, (String)null, (com.inprise.vbroker.CORBA.BindOptions)null);
    }

    public static PrideTia.IConnStatus bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid, String host, com.inprise.vbroker.CORBA.BindOptions _options)
    {
        if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new BAD_PARAM();
        
        // Finds the object by POA name and object id rather than by interface id, then narrows
        // unchecked.
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options), true);
    }
    
    public Object read_Object(org.omg.CORBA.portable.InputStream istream)
    {
        return read(istream);
    }

    public void write_Object(org.omg.CORBA.portable.OutputStream ostream, Object obj)
    {
        // Rejects anything that is not an IConnStatus before delegating to the static write.
        if(!(obj instanceof PrideTia.IConnStatus))
            throw new BAD_PARAM();
        
        write(ostream, (PrideTia.IConnStatus)obj);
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
        // The no-argument ORB.init() yields the singleton ORB, used here only as a TypeCode
        // factory.
        return org.omg.CORBA.ORB.init();
    }
    
    public static PrideTia.IConnStatus read(org.omg.CORBA.portable.InputStream _input)
    {
        // The stub class tells the stream which reference class to build, and the result is
        // narrowed without an _is_a round trip.
        return narrow(_input.read_Object(stubClass != null ? stubClass : (stubClass = loadClass("PrideTia._IConnStatusStub"))), true);
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.IConnStatus _vis_value)
    {
        // Requires a CORBA 2.3 output stream and, when the value is non-null, an ObjectImpl;
        // otherwise BAD_PARAM is thrown before writing, while null passes through.
        if(!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
            throw new org.omg.CORBA.BAD_PARAM();
        
        if(_vis_value != null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
            throw new org.omg.CORBA.BAD_PARAM();
        
        _output.write_Object(_vis_value);
    }
    
    public static void insert(org.omg.CORBA.Any any, PrideTia.IConnStatus _vis_value)
    {       
        // Records this interface's TypeCode in the Any alongside the reference.
        any.insert_Object(_vis_value, type());
    }
    
    public static PrideTia.IConnStatus extract(org.omg.CORBA.Any any)
    {
        // The checked narrow makes extraction throw BAD_PARAM when the stored object does not
        // support IConnStatus.
        org.omg.CORBA.Object _obj = any.extract_Object();
        PrideTia.IConnStatus _vis_value = narrow(_obj);
        return _vis_value;
    }
    
    public static org.omg.CORBA.TypeCode type()
    {
        // Double-checked: once the TypeCode is cached no lock is taken, and the inner test stops
        // two racing threads from both creating it.
        if(_type == null) {
            synchronized(typeCodeClass != null ? typeCodeClass : (typeCodeClass = loadClass("org.omg.CORBA.TypeCode"))) {
                if(_type == null)
                  _type = _orb().create_interface_tc(id(), "IConnStatus");
            }
        }
        
        return _type;
    }
    
    public static String id()
    {
        // Repository id shared by _is_a, bind and the TypeCode; it matches the id in
        // IConnStatusPOA's __ids.
        return "IDL:PrideTia/IConnStatus:1.0";
    }

}
