/*
 * Converts BusObjAttr arrays to and from CORBA streams and Any values, and builds the TypeCode
 * that names them. read and write share one layout: a 32-bit count, then each element through
 * BusObjAttrHelper, so changing one means changing the other. insert and extract go through
 * BOAttrArrayHolder, and type() builds its TypeCode on first use from BusObjAttrHelper.type() and
 * caches it.
 */
package PrideTia;

@SuppressWarnings("all")
public final class BOAttrArrayHelper
{
    /**
     * Each call uses the no-argument ORB.init(), which returns the singleton ORB; here it only
     * serves as a factory for TypeCodes.
     */
    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
    private static boolean _initializing = false;
    private static org.omg.CORBA.TypeCode _type;
    /**
    *  Read BOAttrArray from a marshaled stream. 
    */
    public static BusObjAttr[] read(org.omg.CORBA.portable.InputStream _input) {
        // The count is a CORBA long, a Java int. Zero yields an empty array, and a negative count
        // makes the allocation throw NegativeArraySizeException.
        int _vis_seqLength = _input.read_long();
        BusObjAttr[] _vis_value = new BusObjAttr[_vis_seqLength];
        for (int _vis_x=0; _vis_x<_vis_value.length; _vis_x++) {
            _vis_value[_vis_x] = BusObjAttrHelper.read(_input);
        }
        return _vis_value;
    }
    /**
    *  Write BOAttrArray to a marshaled stream. 
    */
    public static void write(org.omg.CORBA.portable.OutputStream _output, BusObjAttr[] _vis_value) {
        // A null array throws NullPointerException here, before anything is written.
        _output.write_long(_vis_value.length);
        for (int _vis_x=0; _vis_x<_vis_value.length; _vis_x++) {
            BusObjAttrHelper.write(_output, _vis_value[_vis_x]);
        }
    }
    /**
    *  Insert BOAttrArray into an any. 
    */
    public static void insert(org.omg.CORBA.Any any, BusObjAttr[] _vis_value) {
        any.type(type());
        BOAttrArrayHolder _vis_holder = new BOAttrArrayHolder(_vis_value);
        any.insert_Streamable(_vis_holder);
    }
    /**
    *  Extract BOAttrArray from an any. 
    */
    public static BusObjAttr[] extract(org.omg.CORBA.Any any) {
        BusObjAttr[] _vis_value;
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            BOAttrArrayHolder _vis_holder = new BOAttrArrayHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder);
            _vis_value = _vis_holder.value;
        } else {
            _vis_value = read(any.create_input_stream());
        }
        return _vis_value;
    }
    /**
    *  Get the type code for BOAttrArray. 
    */
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            synchronized(org.omg.CORBA.TypeCode.class) {
                // Rechecked under a lock on TypeCode.class that every helper here shares, so two
                // first callers do not both build the TypeCode.
                if (_type == null) {
                    int _tcId = 0;
                    // A bound of 0 makes the sequence unbounded, and the alias around it carries
                    // the repository id from id().
                    org.omg.CORBA.TypeCode _seq_tc = _orb().create_sequence_tc(_tcId, BusObjAttrHelper.type());
                    _type =
                    _orb().create_alias_tc(id(), "BOAttrArray", _seq_tc);
                }
            }
        }
        return _type;
    }
    /**
    *  Return the BOAttrArray IDL ID. 
    */
    public static String id() {
        return "IDL:PrideTia/BOAttrArray:1.0";
    }
}
