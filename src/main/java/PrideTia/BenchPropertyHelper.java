/*
 * Marshals BenchProperty values for CORBA as two strings, propertyName then value, and builds the
 * matching struct TypeCode with its members in that same order. insert and extract go through
 * BenchPropertyHolder, and BenchPropertySeqHelper builds its sequence TypeCode on top of type().
 */
package PrideTia;

/**
* <p>配置项目属性</p>
*/
@SuppressWarnings("all")
public final class BenchPropertyHelper
{
    private static boolean _inited = false;
    private static boolean _initing = false;
    
    /**
     * Returns the singleton ORB from the no-argument ORB.init(); it is used here only as a
     * TypeCode factory.
     */
    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
    private static boolean _initializing = false;
    private static org.omg.CORBA.TypeCode _type;
    /**
    *  Read BenchProperty from a marshaled stream. 
    */
    public static BenchProperty read(org.omg.CORBA.portable.InputStream _input) {
        BenchProperty _vis_value = new BenchProperty();
        // The two strings must be read in the order write sends them, because the stream carries
        // no field names.
        _vis_value.propertyName = _input.read_string();
        _vis_value.value = _input.read_string();
        return _vis_value;
    }
    /**
    *  Write BenchProperty to a marshaled stream. 
    */
    public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.BenchProperty _vis_value) {
        _output.write_string(_vis_value.propertyName);
        _output.write_string(_vis_value.value);
    }
    /**
    *  Insert BenchProperty into an any. 
    */
    public static void insert(org.omg.CORBA.Any any, PrideTia.BenchProperty _vis_value) {
        BenchPropertyHolder _vis_holder = new BenchPropertyHolder(_vis_value);
        any.insert_Streamable(_vis_holder);
    }
    /**
    *  Extract BenchProperty from an any. 
    */
    public static PrideTia.BenchProperty extract(org.omg.CORBA.Any any) {
        PrideTia.BenchProperty _vis_value;
        // If the Any is the vendor subclass checked here, the value goes to a holder directly; any
        // other Any is decoded with read() over its input stream.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            PrideTia.BenchPropertyHolder _vis_holder = new BenchPropertyHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder);
            _vis_value = _vis_holder.value;
        } else {
            _vis_value = read(any.create_input_stream());
        }
        return _vis_value;
    }
    /**
    *  Get the type code for BenchProperty. 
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
                    org.omg.CORBA.StructMember[] _tcOf_members = new org.omg.CORBA.StructMember[2];
                    _tcOf_members[0] = new org.omg.CORBA.StructMember(
                        "propertyName",
                        _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),
                        null);
                    _tcOf_members[1] = new org.omg.CORBA.StructMember(
                        "value",
                        _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),
                        null);
                    
                    _type = 
                        _orb().create_struct_tc(id(), "BenchProperty", _tcOf_members);
                    // Cleared after the TypeCode is cached, so later calls return at the outer
                    // null check without taking the lock.
                    _initializing = false;
                }
            }
        }
        return _type;
    }
    /**
    *  Return the BenchProperty IDL ID. 
    */
    public static String id() {
        return "IDL:PrideTia/BenchProperty:1.0";
    }
}
