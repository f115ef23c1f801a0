/*
 * Marshals a single AgentSubInfo struct: read and write move boname and then verb as two strings,
 * and both ends must use that order. insert and extract wrap the value in an AgentSubInfoHolder
 * for a CORBA Any. type builds the struct TypeCode once under a shared lock, and returns a
 * recursive TypeCode if it is called again while still building.
 */
package PrideTia;

public final class AgentSubInfoHelper
{
    private static boolean _inited = false;
    private static boolean _initing = false;
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing;
    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
    public static PrideTia.AgentSubInfo read(org.omg.CORBA.portable.InputStream _input)
    {
        // Fields are read in declaration order; swapping the two blocks would exchange boname and
        // verb on the wire.
        PrideTia.AgentSubInfo _result = new PrideTia.AgentSubInfo();
        {
            java.lang.String $tmp$ = _input.read_string();
            _result.boname = $tmp$;
        }
        {
            java.lang.String $tmp$ = _input.read_string();
            _result.verb = $tmp$;
        }
        return _result;
    }
    public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.AgentSubInfo _vis_value)
    {
        // A null struct throws NullPointerException at the field access.
        _output.write_string(_vis_value.boname);
        _output.write_string(_vis_value.verb);
    }
    public static void insert(org.omg.CORBA.Any any, PrideTia.AgentSubInfo _vis_value)
    {
        any.insert_Streamable(new PrideTia.AgentSubInfoHolder(_vis_value));
    }
    public static PrideTia.AgentSubInfo extract(org.omg.CORBA.Any any)
    {
        PrideTia.AgentSubInfo _vis_value;
        if (any instanceof com.inprise.vbroker.CORBA.Any)
        {
            PrideTia.AgentSubInfoHolder _vis_holder = new PrideTia.AgentSubInfoHolder();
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
            synchronized((typeCodeClass==null)?(typeCodeClass = AgentSubInfoHelper.loadClass("org.omg.CORBA.TypeCode")):typeCodeClass)
            {
                if (_type == null)
                {
                    // _initializing is true only between setting and clearing it below. The lock
                    // is reentrant, so a nested call to type() in that window gets a recursive
                    // TypeCode for id() instead of recursing without end.
                    if (_initializing) return _orb().create_recursive_tc(id());
                    _initializing = true;
                    org.omg.CORBA.StructMember $tmp$[] = new org.omg.CORBA.StructMember[2];
                    // Both members use the primitive string TypeCode, and the null third argument
                    // leaves the member's type definition unset.
                    $tmp$[0] = new org.omg.CORBA.StructMember("boname", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                    $tmp$[1] = new org.omg.CORBA.StructMember("verb", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                    _type = _orb().create_struct_tc(id(), "AgentSubInfo", $tmp$);
                    _initializing = false;
                }
            }
        }
        return _type;
    }
    public static java.lang.String id()
    {
        return "IDL:PrideTia/AgentSubInfo:1.0";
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
