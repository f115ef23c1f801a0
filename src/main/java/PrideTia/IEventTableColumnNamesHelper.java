/*
 * Converts IEventTableColumnNames values to and from CORBA streams and Any containers, and
 * supplies the struct's TypeCode and repository id. read and write handle the five strings in one
 * fixed order. insert and extract move a value in and out of an Any through
 * IEventTableColumnNamesHolder. type builds the TypeCode lazily and caches it in a static field
 * that all callers share.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class IEventTableColumnNamesHelper
{

    private static boolean _inited = false;
    private static boolean _initing = false;

    /**
     * Calls the no-argument ORB.init each time, which returns the singleton ORB; here it serves
     * only as a TypeCode factory.
     */
    private static ORB _orb()
	{
        return ORB.init();
    }
    private static TypeCode _type;
    private static boolean _initializing;

    /**
     * Reads the five strings in the same order write emits them. Changing either order without the
     * other would put the values into the wrong fields on the receiving side.
     */
    public static IEventTableColumnNames read(InputStream _in)
	{
        IEventTableColumnNames _result = new IEventTableColumnNames();
        _result.columnNameConnector = _in.read_string();
        _result.columnNameDateTime = _in.read_string();
        _result.columnNameBusObj = _in.read_string();
        _result.columnNameVerb = _in.read_string();
        _result.columnNameOwner = _in.read_string();
        return _result;
    }
    public static void write(OutputStream _out, IEventTableColumnNames _s___)
	{
        _out.write_string(_s___.columnNameConnector);
        _out.write_string(_s___.columnNameDateTime);
        _out.write_string(_s___.columnNameBusObj);
        _out.write_string(_s___.columnNameVerb);
        _out.write_string(_s___.columnNameOwner);
    }
    /**
     * Wraps the value in a new holder before placing it in the Any; extract undoes this for Any
     * objects of the com.inprise.vbroker class.
     */
    public static void insert(Any _a, IEventTableColumnNames _s___) 
	{
        _a.insert_Streamable(new IEventTableColumnNamesHolder(_s___));
    }
    public static IEventTableColumnNames extract(Any _a) 
	{
        IEventTableColumnNames _result = null;
        // For the com.inprise.vbroker Any subclass, the value comes back out through a holder. Any
        // other Any is decoded by reading the five strings from its input stream.
        if(_a instanceof com.inprise.vbroker.CORBA.Any) 
		{
            IEventTableColumnNamesHolder _h___ = new IEventTableColumnNamesHolder();
            ((com.inprise.vbroker.CORBA.Any)_a).extract_Streamable(_h___);
            _result = _h___.value;
        } 
		else
		{
            _result = read(_a.create_input_stream());
        }
        return _result;
    }
    public static TypeCode type()
	{
        if(_type == null)
		{
            // Locks on the TypeCode Class object, loading and caching it on first use, and checks
            // _type again inside the lock so only one thread builds the TypeCode.
            synchronized(typeCodeClass == null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode") : typeCodeClass)
			{

                if(_type == null)
				{
                    // If building the struct TypeCode re-enters type() on the same thread, which
                    // the reentrant lock allows, a recursive TypeCode naming id() is returned
                    // instead of looping.
                    if(_initializing)
					{

                        return _orb().create_recursive_tc(id());

                    }
                    else
					{
                        _initializing = true;
                        // Member names and their order mirror the fields and the read/write order,
                        // and each member is typed as an unbounded string.
                        StructMember[] _members = new StructMember[5];
                        _members[0] = new StructMember("columnNameConnector", _orb().get_primitive_tc(TCKind.tk_string), null);
                        _members[1] = new StructMember("columnNameDateTime", _orb().get_primitive_tc(TCKind.tk_string), null);
                        _members[2] = new StructMember("columnNameBusObj", _orb().get_primitive_tc(TCKind.tk_string), null);
                        _members[3] = new StructMember("columnNameVerb", _orb().get_primitive_tc(TCKind.tk_string), null);
                        _members[4] = new StructMember("columnNameOwner", _orb().get_primitive_tc(TCKind.tk_string), null);
                        _type = _orb().create_struct_tc(id(), "IEventTableColumnNames", _members);
                        _initializing = false;
                    }
                }
            }
        }
        return _type;
    }
    public static String id()
	{
        return  "IDL:PrideTia/IEventTableColumnNames:1.0";
    }



    static Class typeCodeClass;



    /**
     * Turns a ClassNotFoundException into NoClassDefFoundError, which is an Error, so callers need
     * no checked-exception handling.
     */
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
