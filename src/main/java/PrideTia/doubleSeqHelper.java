/*
 * Converts double arrays to and from CORBA streams and Any values under the IDL alias doubleSeq,
 * an unbounded sequence of doubles. The wire form is an element count as a long followed by the
 * doubles, and read and write mirror each other exactly. insert stores the array through
 * doubleSeqHolder, while extract either fills a holder or decodes a stream. type builds the alias
 * TypeCode once and caches it in _type.
 */
package PrideTia;

public final class doubleSeqHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    private static boolean _initializing = false;

    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static double[] read(org.omg.CORBA.portable.InputStream _in)
    {
        double[] _result;
        // For two values the stream holds 2 and then two doubles; the count alone sizes the
        // result.
        int _size59 = _in.read_long();
        _result = new double[_size59];
        _in.read_double_array(_result, 0, _size59);
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, double[] _s)
    {
        // The count is written before the elements so that read can size its array; _s must not be
        // null.
        _out.write_long(_s.length);
        _out.write_double_array(_s, 0, _s.length);
    }

    public static void insert(org.omg.CORBA.Any any, double[] _s)
    {
        // The Any is tagged with the alias TypeCode before the holder is stored in it.
        any.type(type());
        any.insert_Streamable(new doubleSeqHolder(_s));
    }

    public static double[] extract(org.omg.CORBA.Any any)
    {
        double[] _s;
        if(any instanceof com.inprise.vbroker.CORBA.Any) { // VisiBroker Any fills the holder directly
            doubleSeqHolder _st = new doubleSeqHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_st);
            _s = _st.value;
        } else {
            org.omg.CORBA.portable.InputStream _in = any.create_input_stream();
            _s = read(_in);
        }
        return _s;
    }

	public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null) 
        {
            // The lock is the shared TypeCode Class object. The inner null check stops a thread
            // that waited here from building the TypeCode a second time.
            synchronized(typeCodeClass==null?(typeCodeClass=loadClass("org.omg.CORBA.TypeCode")):typeCodeClass){
                if(_type==null)
                {
                    // Bound 0 means unbounded, and wrapping the sequence in an alias keeps the
                    // doubleSeq name and id on the type.
                    org.omg.CORBA.TypeCode _other = _orb().create_sequence_tc(0,
                        _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double)
                    );
                    _type = _orb().create_alias_tc(id(), "doubleSeq", _other);
                }
            }
        }
    	return _type;
    }

    public static String id()
    {
        return "IDL:PrideTia/doubleSeq:1.0";
    };

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
        }
    }
    static Class typeCodeClass;

}
