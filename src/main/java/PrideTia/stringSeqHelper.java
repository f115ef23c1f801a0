/*
 * Marshals String arrays as the IDL alias stringSeq, an unbounded sequence of narrow strings. Data
 * goes out as a count followed by each string in index order, and read reverses that exactly.
 * insert and extract carry arrays through an Any via stringSeqHolder. type builds the alias over a
 * tk_string sequence once and caches it in _type.
 */
package PrideTia;

public final class stringSeqHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    private static boolean _initializing = false;

    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String[] read(org.omg.CORBA.portable.InputStream _in)
    {
        String[] _result;
        // The array ["a","b"] arrives as 2, then "a", then "b", giving a two-slot array filled in
        // order.
        int _size75 = _in.read_long();
        _result = new String[_size75];
        for (int i=0;i<_size75;i++){
            _result[i] = _in.read_string();
        }
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, String[] _s)
    {
        // _s must be non-null; its length is sent first so that read can size the array.
        _out.write_long(_s.length);
        for (int i=0;i<_s.length;i++){
            _out.write_string(_s[i]);
        }
    }

    public static void insert(org.omg.CORBA.Any any, String[] _s)
    {
        // The Any is given the alias TypeCode before the holder goes in.
        any.type(type());
        any.insert_Streamable(new stringSeqHolder(_s));
    }

    public static String[] extract(org.omg.CORBA.Any any)
    {
        String[] _s;
        if(any instanceof com.inprise.vbroker.CORBA.Any) { // VisiBroker Any fills the holder directly
            stringSeqHolder _st = new stringSeqHolder();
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
            // Both null checks are needed: the outer one avoids locking once the type is built,
            // and the inner one stops a waiting thread from rebuilding it.
            synchronized(typeCodeClass==null?(typeCodeClass=loadClass("org.omg.CORBA.TypeCode")):typeCodeClass){
                if(_type==null)
                {
                    // Bound 0 means the sequence is unbounded.
                    org.omg.CORBA.TypeCode _other = _orb().create_sequence_tc(0,
                        _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string)
                    );
                    _type = _orb().create_alias_tc(id(), "stringSeq", _other);
                }
            }
        }
    	return _type;
    }

    public static String id()
    {
        return "IDL:PrideTia/stringSeq:1.0";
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
