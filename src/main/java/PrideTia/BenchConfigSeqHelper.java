/*
 * Marshals BenchConfig arrays for CORBA as a 32-bit element count followed by each entry in
 * BenchConfigHelper's layout. insert tags the Any with type() before storing a
 * BenchConfigSeqHolder. extract reads the value back either through a holder or from the Any's
 * stream. type() wraps an unbounded sequence of BenchConfigHelper.type() in an alias that carries
 * id().
 */
package PrideTia;

/**
* <p>基准测试配置序列</p>
*/
@SuppressWarnings("all")
public final class BenchConfigSeqHelper
{
    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
    private static boolean _initializing = false;
    private static org.omg.CORBA.TypeCode _type;
    /**
    *  Read BenchConfigSeq from a marshaled stream. 
    */
    public static BenchConfig[] read(org.omg.CORBA.portable.InputStream _input) {
        int _vis_seqLength = _input.read_long();
        // A count of 0 gives an empty array, and a negative count makes this allocation throw
        // NegativeArraySizeException.
        BenchConfig[] _vis_value = new BenchConfig[_vis_seqLength];
        for (int _vis_x=0; _vis_x<_vis_value.length; _vis_x++) {
            _vis_value[_vis_x] = BenchConfigHelper.read(_input);
        }
        return _vis_value;
    }
    /**
    *  Write BenchConfigSeq to a marshaled stream. 
    */
    public static void write(org.omg.CORBA.portable.OutputStream _output, BenchConfig[] _vis_value) {
        // A null array or a null element throws NullPointerException; for a null element, the
        // entries before it have already been written.
        _output.write_long(_vis_value.length);
        for (int _vis_x=0; _vis_x<_vis_value.length; _vis_x++) {
            BenchConfigHelper.write(_output, _vis_value[_vis_x]);
        }
    }
    /**
    *  Insert BenchConfigSeq into an any. 
    */
    public static void insert(org.omg.CORBA.Any any, BenchConfig[] _vis_value) {
        any.type(type());
        BenchConfigSeqHolder _vis_holder = new BenchConfigSeqHolder(_vis_value);
        any.insert_Streamable(_vis_holder);
    }
    /**
    *  Extract BenchConfigSeq from an any. 
    */
    public static BenchConfig[] extract(org.omg.CORBA.Any any) {
        BenchConfig[] _vis_value;
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            BenchConfigSeqHolder _vis_holder = new BenchConfigSeqHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder);
            _vis_value = _vis_holder.value;
        } else {
            _vis_value = read(any.create_input_stream());
        }
        return _vis_value;
    }
    /**
    *  Get the type code for BenchConfigSeq. 
    */
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Rechecked under a lock on TypeCode.class that every helper here shares.
            // BenchConfigHelper.type() locks the same class again, which works because Java locks
            // are reentrant.
            synchronized(org.omg.CORBA.TypeCode.class) {
                if (_type == null) {
                    int _tcId = 0;
                    org.omg.CORBA.TypeCode _seq_tc = _orb().create_sequence_tc(_tcId, BenchConfigHelper.type());
                    _type =
                    _orb().create_alias_tc(id(), "BenchConfigSeq", _seq_tc);
                }
            }
        }
        return _type;
    }
    /**
    *  Return the BenchConfigSeq IDL ID. 
    */
    public static String id() {
        return "IDL:PrideTia/BenchConfigSeq:1.0";
    }
}
