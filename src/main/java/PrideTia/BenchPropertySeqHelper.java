/*
 * Marshals BenchProperty arrays for CORBA as a 32-bit count followed by each name/value pair in
 * BenchPropertyHelper's layout. insert first tags the Any with type() and then stores a
 * BenchPropertySeqHolder. extract returns the holder's value or decodes the Any's stream. type()
 * is built once, as an alias named BenchPropertySeq over an unbounded sequence of the element
 * TypeCode.
 */
package PrideTia;

/**
* <p>配置属性序列</p>
*/
@SuppressWarnings("all")
public final class BenchPropertySeqHelper
{
    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
    private static boolean _initializing = false;
    private static org.omg.CORBA.TypeCode _type;
    /**
    *  Read BenchPropertySeq from a marshaled stream. 
    */
    public static BenchProperty[] read(org.omg.CORBA.portable.InputStream _input) {
        // For example, a stream holding 2 followed by two string pairs yields a two-element array.
        // A count of 0 yields an empty array, and a negative count throws
        // NegativeArraySizeException at the allocation.
        int _vis_seqLength = _input.read_long();
        BenchProperty[] _vis_value = new BenchProperty[_vis_seqLength];
        for (int _vis_x=0; _vis_x<_vis_value.length; _vis_x++) {
            _vis_value[_vis_x] = BenchPropertyHelper.read(_input);
        }
        return _vis_value;
    }
    /**
    *  Write BenchPropertySeq to a marshaled stream. 
    */
    public static void write(org.omg.CORBA.portable.OutputStream _output, BenchProperty[] _vis_value) {
        // A null array throws NullPointerException before anything is written.
        _output.write_long(_vis_value.length);
        for (int _vis_x=0; _vis_x<_vis_value.length; _vis_x++) {
            BenchPropertyHelper.write(_output, _vis_value[_vis_x]);
        }
    }
    /**
    *  Insert BenchPropertySeq into an any. 
    */
    public static void insert(org.omg.CORBA.Any any, BenchProperty[] _vis_value) {
        any.type(type());
        BenchPropertySeqHolder _vis_holder = new BenchPropertySeqHolder(_vis_value);
        any.insert_Streamable(_vis_holder);
    }
    /**
    *  Extract BenchPropertySeq from an any. 
    */
    public static BenchProperty[] extract(org.omg.CORBA.Any any) {
        BenchProperty[] _vis_value;
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            BenchPropertySeqHolder _vis_holder = new BenchPropertySeqHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder);
            _vis_value = _vis_holder.value;
        } else {
            _vis_value = read(any.create_input_stream());
        }
        return _vis_value;
    }
    /**
    *  Get the type code for BenchPropertySeq. 
    */
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            synchronized(org.omg.CORBA.TypeCode.class) {
                if (_type == null) {
                    int _tcId = 0;
                    // A bound of 0 makes the sequence unbounded. The element TypeCode comes from
                    // BenchPropertyHelper.type(), which takes the same reentrant lock on
                    // TypeCode.class.
                    org.omg.CORBA.TypeCode _seq_tc = _orb().create_sequence_tc(_tcId, BenchPropertyHelper.type());
                    _type =
                    _orb().create_alias_tc(id(), "BenchPropertySeq", _seq_tc);
                }
            }
        }
        return _type;
    }
    /**
    *  Return the BenchPropertySeq IDL ID. 
    */
    public static String id() {
        return "IDL:PrideTia/BenchPropertySeq:1.0";
    }
}
