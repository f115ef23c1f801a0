/*
 * Converts between generic CORBA object references and the IConnStatistics interface type. narrow
 * wraps a reference in a new _IConnStatisticsStub that shares the source's delegate, and bind asks
 * the ORB to locate a server object and then narrows it. read, write, insert and extract move
 * references through streams and Any values. type() builds the interface TypeCode from id() on
 * first use and caches it in a static field shared by all callers; stubClass and typeCodeClass are
 * likewise loaded once and kept.
 */
package PrideTia;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;

/**
 * Helper Class for        : PrideTia.IConnStatistics
 * 
 *      (IDL:PrideTia/IConnStatistics:1.0)
 */
public final class IConnStatisticsHelper
{
    /**
     * Null until the first type() call fills it; every later call returns this same instance.
     */
    private static TypeCode _type;

    private static boolean _initializing;

    /**
     * Stub class resolved by name on the first read() and reused, so later reads skip the lookup.
     */
    static Class  stubClass;

    /**
     * Used only as the monitor for type()'s lazy initialization, loaded on first need.
     */
    static Class  typeCodeClass;



    /**
     * Rethrows a missing class as the unchecked NoClassDefFoundError, so the inline lazy loads in
     * read() and type() need no try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Checked narrow: a reference that is not already an IConnStatistics is asked remotely via
     * _is_a, and BAD_PARAM results if it does not support the interface.
     */
    public static PrideTia.IConnStatistics narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, false);
    }
    
    /**
     * Skips the remote _is_a call and wraps any non-null reference, so no type mismatch is
     * detected here.
     */
    public static PrideTia.IConnStatistics unchecked_narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, true);
    }
    
    private static PrideTia.IConnStatistics narrow(org.omg.CORBA.Object obj, boolean is_a)
    {
        // A null reference passes through as null rather than raising an error.
        if(obj == null)
            return null;
       
        // A local servant or existing stub that already implements the interface is returned as
        // is, with no new stub.
        if(obj instanceof PrideTia.IConnStatistics)
                return (PrideTia.IConnStatistics)obj;

        // is_a true means unchecked, so only the checked path makes the remote _is_a call.
        if(!is_a && !obj._is_a(id()))
            throw new BAD_PARAM();
        
        // The new stub shares the source's delegate, so both refer to the same remote object and
        // no remote call is made here.
        org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
        _IConnStatisticsStub result = new _IConnStatisticsStub();
        org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
        ((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);
        return result;
    }
    
    public static PrideTia.IConnStatistics bind(org.omg.CORBA.ORB orb)
    {
        return bind(orb, (String)null, (String)null, (com.inprise.vbroker.CORBA.BindOptions)null);
    }
    
    public static PrideTia.IConnStatistics bind(org.omg.CORBA.ORB orb, String name)
    {
        return bind(orb, name, (String)null, (com.inprise.vbroker.CORBA.BindOptions)null);
    }
    
    public static PrideTia.IConnStatistics bind(org.omg.CORBA.ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _options)
    {
        // bind exists only on the com.inprise.vbroker.CORBA.ORB subclass; any other ORB is
        // rejected with BAD_PARAM.
        if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new BAD_PARAM();
        
        // Looks the object up by this interface's repository id and an optional name, then narrows
        // without a further _is_a check.
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
    }
    
    public static PrideTia.IConnStatistics bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid)
    {
        return bind(orb, fullPoaName, oid, (String)null, (com.inprise.vbroker.CORBA.BindOptions)null);
    }

    public static PrideTia.IConnStatistics bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid, String host, com.inprise.vbroker.CORBA.BindOptions _options)
    {
        if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new BAD_PARAM();
        
        // This overload locates the object by POA name and object id instead of by interface id,
        // and still narrows unchecked.
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options), true);
    }
    
    public Object read_Object(org.omg.CORBA.portable.InputStream istream)
    {
        return read(istream);
    }

    public void write_Object(org.omg.CORBA.portable.OutputStream ostream, Object obj)
    {
        // Instance entry points delegate to the static read and write; any value that is not an
        // IConnStatistics is rejected with BAD_PARAM.
        if(!(obj instanceof PrideTia.IConnStatistics))
            throw new BAD_PARAM();
        
        write(ostream, (PrideTia.IConnStatistics)obj);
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
        // The no-argument ORB.init() returns the singleton ORB, used here only to build the
        // TypeCode.
        return org.omg.CORBA.ORB.init();
    }
    
    public static PrideTia.IConnStatistics read(org.omg.CORBA.portable.InputStream _input)
    {
        // Passing the stub class lets the stream build a reference of that class, which is then
        // narrowed without an _is_a round trip.
        return narrow(_input.read_Object(stubClass != null ? stubClass : (stubClass = loadClass("PrideTia._IConnStatisticsStub"))), true);
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.IConnStatistics _vis_value)
    {
        // Needs a CORBA 2.3 output stream and, for a non-null value, an ObjectImpl; either failure
        // throws BAD_PARAM before anything is written, while null passes both checks.
        if(!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
            throw new org.omg.CORBA.BAD_PARAM();
        
        if(_vis_value != null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
            throw new org.omg.CORBA.BAD_PARAM();
        
        _output.write_Object(_vis_value);
    }
    
    public static void insert(org.omg.CORBA.Any any, PrideTia.IConnStatistics _vis_value)
    {       
        // Stores the reference together with this interface's TypeCode, so the Any records its
        // type.
        any.insert_Object(_vis_value, type());
    }
    
    public static PrideTia.IConnStatistics extract(org.omg.CORBA.Any any)
    {
        // Uses the checked narrow, so a reference whose object does not support the interface
        // raises BAD_PARAM.
        org.omg.CORBA.Object _obj = any.extract_Object();
        PrideTia.IConnStatistics _vis_value = narrow(_obj);
        return _vis_value;
    }
    
    public static org.omg.CORBA.TypeCode type()
    {
        // The outer test avoids locking once the TypeCode exists; the inner test, under the
        // monitor, keeps two racing threads from both creating it.
        if(_type == null) {
            synchronized(typeCodeClass != null ? typeCodeClass : (typeCodeClass = loadClass("org.omg.CORBA.TypeCode"))) {
                if(_type == null)
                  _type = _orb().create_interface_tc(id(), "IConnStatistics");
            }
        }
        
        return _type;
    }
    
    public static String id()
    {
        // Repository id used for _is_a checks, bind and the TypeCode; it matches the id in
        // IConnStatisticsPOA's __ids.
        return "IDL:PrideTia/IConnStatistics:1.0";
    }

}
