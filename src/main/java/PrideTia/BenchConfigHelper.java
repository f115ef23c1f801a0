/*
 * Marshals BenchConfig values to and from CORBA streams and Any values, and builds their struct
 * TypeCode. read and write handle the four fields in one fixed order, bmname, type, status,
 * tracelevel, which is also the member order in type(); changing any one of the three without the
 * others breaks the wire layout. insert and extract go through BenchConfigHolder, and
 * BenchConfigSeqHelper builds its sequence TypeCode on top of type().
 */
package PrideTia;

/**
* <p>单个基准测试配置条目</p>
*/
@SuppressWarnings("all")
public final class BenchConfigHelper
{
    private static boolean _inited = false;
    private static boolean _initing = false;
    
    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
    private static boolean _initializing = false;
    private static org.omg.CORBA.TypeCode _type;
    /**
    *  Read BenchConfig from a marshaled stream. 
    */
    public static BenchConfig read(org.omg.CORBA.portable.InputStream _input) {
        BenchConfig _vis_value = new BenchConfig();
        // Fields are read in exactly the order write sends them, because the stream carries no
        // field names. Each int travels as a 32-bit CORBA long.
        _vis_value.bmname = _input.read_string();
        _vis_value.type = _input.read_long();
        _vis_value.status = _input.read_long();
        _vis_value.tracelevel = _input.read_long();
        return _vis_value;
    }
    /**
    *  Write BenchConfig to a marshaled stream. 
    */
    public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.BenchConfig _vis_value) {
        // A null BenchConfig throws NullPointerException on this first field access.
        _output.write_string(_vis_value.bmname);
        _output.write_long(_vis_value.type);
        _output.write_long(_vis_value.status);
        _output.write_long(_vis_value.tracelevel);
    }
    /**
    *  Insert BenchConfig into an any. 
    */
    public static void insert(org.omg.CORBA.Any any, PrideTia.BenchConfig _vis_value) {
        BenchConfigHolder _vis_holder = new BenchConfigHolder(_vis_value);
        any.insert_Streamable(_vis_holder);
    }
    /**
    *  Extract BenchConfig from an any. 
    */
    public static PrideTia.BenchConfig extract(org.omg.CORBA.Any any) {
        PrideTia.BenchConfig _vis_value;
        // If the Any is the vendor subclass checked here, the value is handed straight to a
        // holder; any other Any is decoded with read() over its input stream.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            PrideTia.BenchConfigHolder _vis_holder = new BenchConfigHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder);
            _vis_value = _vis_holder.value;
        } else {
            _vis_value = read(any.create_input_stream());
        }
        return _vis_value;
    }
    /**
    *  Get the type code for BenchConfig. 
    */
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            synchronized(org.omg.CORBA.TypeCode.class) {
                if (_type == null) {
                    // The lock is reentrant, so a nested call from the same thread during building
                    // sees this flag set. It then gets a recursive TypeCode for id() instead of
                    // recursing forever.
                    if ( _initializing )
                        return _orb().create_recursive_tc(id());
                    _initializing = true;
                    //create the TC..
                    org.omg.CORBA.StructMember[] _tcOf_members = new org.omg.CORBA.StructMember[4];
                    _tcOf_members[0] = new org.omg.CORBA.StructMember(
                        "bmname",
                        _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),
                        null);
                    _tcOf_members[1] = new org.omg.CORBA.StructMember(
                        "type",
                        _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long),
                        null);
                    _tcOf_members[2] = new org.omg.CORBA.StructMember(
                        "status",
                        _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long),
                        null);
                    _tcOf_members[3] = new org.omg.CORBA.StructMember(
                        "tracelevel",
                        _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long),
                        null);
                    
                    _type = 
                        _orb().create_struct_tc(id(), "BenchConfig", _tcOf_members);
                    _initializing = false;
                }
            }
        }
        return _type;
    }
    /**
    *  Return the BenchConfig IDL ID. 
    */
    public static String id() {
        return "IDL:PrideTia/BenchConfig:1.0";
    }
}
