/*
 * Marshals perfMonitorInfo arrays as a length-prefixed sequence under the repository id from id():
 * a 32-bit count, then each element through perfMonitorInfoHelper. insert and extract move arrays
 * into and out of a CORBA Any through AgentSubMonitorInfoArrayHolder. type builds, once and under
 * a lock, an alias TypeCode over an unbounded sequence of perfMonitorInfoHelper's TypeCode.
 */
package PrideTia;

public final class AgentSubMonitorInfoArrayHelper
{
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing = false;
    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
    public static perfMonitorInfo[] read(org.omg.CORBA.portable.InputStream _input)
    {
        int $tmp$ = _input.read_long();
        // A negative count makes the allocation throw NegativeArraySizeException; a count of zero
        // yields a zero-length array, not null.
        perfMonitorInfo _result[] = new perfMonitorInfo[$tmp$];
        for(int _i=0;_i<_result.length;_i++)
        {
            _result[_i] = perfMonitorInfoHelper.read(_input);
        }
        return _result;
    }
    public static void write(org.omg.CORBA.portable.OutputStream _output, perfMonitorInfo _vis_value[])
    {
        // Elements are written in index order after the count, matching the loop in read; a null
        // array fails here with NullPointerException.
        _output.write_long(_vis_value.length);
        for(int _i=0;_i<_vis_value.length;_i++)
        {
            perfMonitorInfoHelper.write(_output, _vis_value[_i]);
        }
    }
    public static void insert(org.omg.CORBA.Any any, perfMonitorInfo _vis_value[])
    {
        any.type(type());
        any.insert_Streamable(new AgentSubMonitorInfoArrayHolder(_vis_value));
    }
    public static perfMonitorInfo[] extract(org.omg.CORBA.Any any)
    {
        perfMonitorInfo _vis_value[];
        // When the Any is not the checked subclass, the same read used for plain streams decodes
        // its contents.
        if (any instanceof com.inprise.vbroker.CORBA.Any)
        {
            AgentSubMonitorInfoArrayHolder _vis_holder = new AgentSubMonitorInfoArrayHolder();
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
            // _type is tested again inside the lock so a thread that waited here does not build a
            // second TypeCode.
            synchronized((typeCodeClass==null)?(typeCodeClass = AgentSubMonitorInfoArrayHelper.loadClass("org.omg.CORBA.TypeCode")):typeCodeClass)
            {
                if (_type == null)
                {
                    org.omg.CORBA.TypeCode $tmp$ = _orb().create_sequence_tc(0, perfMonitorInfoHelper.type());
                    _type = _orb().create_alias_tc(id(), "AgentSubMonitorInfoArray", $tmp$);
                }
            }
        }
        return _type;
    }
    public static java.lang.String id()
    {
        return "IDL:PrideTia/AgentSubMonitorInfoArray:1.0";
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
