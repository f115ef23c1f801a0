/*
 * Marshals AgentSubInfo arrays as a length-prefixed sequence: read and write handle a 32-bit count
 * and then each element through AgentSubInfoHelper. insert and extract move arrays into and out of
 * a CORBA Any through AgentSubInfoArrayHolder. type builds, once and under a lock, an alias
 * TypeCode named by id() over an unbounded sequence of the struct's TypeCode.
 */
package PrideTia;

public final class AgentSubInfoArrayHelper
{
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing = false;
    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
    public static PrideTia.AgentSubInfo[] read(org.omg.CORBA.portable.InputStream _input)
    {
        // The count arrives as an IDL long. A negative value makes the allocation throw
        // NegativeArraySizeException, and zero yields an empty array rather than null.
        int $tmp$ = _input.read_long();
        PrideTia.AgentSubInfo _result[] = new PrideTia.AgentSubInfo[$tmp$];
        for(int _i=0;_i<_result.length;_i++)
        {
            _result[_i] = PrideTia.AgentSubInfoHelper.read(_input);
        }
        return _result;
    }
    public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.AgentSubInfo _vis_value[])
    {
        // A null array throws NullPointerException here, before anything is written.
        _output.write_long(_vis_value.length);
        for(int _i=0;_i<_vis_value.length;_i++)
        {
            PrideTia.AgentSubInfoHelper.write(_output, _vis_value[_i]);
        }
    }
    public static void insert(org.omg.CORBA.Any any, PrideTia.AgentSubInfo _vis_value[])
    {
        any.type(type());
        any.insert_Streamable(new PrideTia.AgentSubInfoArrayHolder(_vis_value));
    }
    public static PrideTia.AgentSubInfo[] extract(org.omg.CORBA.Any any)
    {
        PrideTia.AgentSubInfo _vis_value[];
        // An Any of the checked subclass is unpacked through a holder; any other Any is decoded
        // from its input stream by read.
        if (any instanceof com.inprise.vbroker.CORBA.Any)
        {
            PrideTia.AgentSubInfoArrayHolder _vis_holder = new PrideTia.AgentSubInfoArrayHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder);
            _vis_value = _vis_holder.value;
        }
        else
        {
            _vis_value = read(any.create_input_stream());
        }
        return _vis_value;
    }
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // The TypeCode Class object, loaded once by loadClass, serves as the shared lock.
            // _type is tested again inside the lock so a thread that waited does not build a
            // second TypeCode.
            synchronized((typeCodeClass==null)?(typeCodeClass = AgentSubInfoArrayHelper.loadClass("org.omg.CORBA.TypeCode")):typeCodeClass)
            {
                if (_type == null)
                {
                    // A bound of 0 gives a sequence with no length limit.
                    org.omg.CORBA.TypeCode $tmp$ = _orb().create_sequence_tc(0, PrideTia.AgentSubInfoHelper.type());
                    _type = _orb().create_alias_tc(id(), "AgentSubInfoArray", $tmp$);
                }
            }
        }
        return _type;
    }
    public static java.lang.String id()
    {
        return "IDL:PrideTia/AgentSubInfoArray:1.0";
    }
    static java.lang.Class typeCodeClass;
    private static java.lang.Class loadClass(java.lang.String name)
    {
        try
        {
            return java.lang.Class.forName(name);
        }
        catch (ClassNotFoundException exception)
        {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
