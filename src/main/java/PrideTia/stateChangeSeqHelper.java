/*
 * Marshals arrays of StateChangeValues as the IDL alias stateChangeSeq, an unbounded sequence
 * whose elements are streamed by StateChangeValuesHelper. The wire form is a count followed by
 * each element in index order, so read rebuilds the array in the same order that write emitted it.
 * insert and extract move arrays through an Any via stateChangeSeqHolder. type builds the alias
 * TypeCode from the element TypeCode once and caches it.
 */
package PrideTia;

public final class stateChangeSeqHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    private static boolean _initializing = false;

    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static StateChangeValues[] read(org.omg.CORBA.portable.InputStream _in)
    {
        StateChangeValues[] _result;
        // With a count of 2, two elements are read back to back, each consuming exactly what
        // StateChangeValuesHelper.write produced.
        int _size69 = _in.read_long();
        _result = new StateChangeValues[_size69];
        for (int i=0;i<_size69;i++){
            _result[i] = StateChangeValuesHelper.read(_in);
        }
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, StateChangeValues[] _s)
    {
        _out.write_long(_s.length);
        // Elements go out in index order, each handed to the element helper as is; _s must be
        // non-null.
        for (int i=0;i<_s.length;i++){
            StateChangeValuesHelper.write(_out, _s[i]);
        }
    }

    public static void insert(org.omg.CORBA.Any any, StateChangeValues[] _s)
    {
        any.type(type());
        any.insert_Streamable(new stateChangeSeqHolder(_s));
    }

    public static StateChangeValues[] extract(org.omg.CORBA.Any any)
    {
        StateChangeValues[] _s;
        if(any instanceof com.inprise.vbroker.CORBA.Any) { // VisiBroker Any fills the holder directly
            stateChangeSeqHolder _st = new stateChangeSeqHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_st);
            _s = _st.value;
        } else {
            // The stream path reuses read, so both branches yield a fresh array.
            org.omg.CORBA.portable.InputStream _in = any.create_input_stream();
            _s = read(_in);
        }
        return _s;
    }

	public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null) 
        {
            synchronized(typeCodeClass==null?(typeCodeClass=loadClass("org.omg.CORBA.TypeCode")):typeCodeClass){
                if(_type==null)
                {
                    // The element TypeCode is fetched inside this lock, so
                    // StateChangeValuesHelper.type runs while the lock is held.
                    org.omg.CORBA.TypeCode _other = _orb().create_sequence_tc(0,
                        StateChangeValuesHelper.type()
                    );
                    _type = _orb().create_alias_tc(id(), "stateChangeSeq", _other);
                }
            }
        }
    	return _type;
    }

    public static String id()
    {
        return "IDL:PrideTia/stateChangeSeq:1.0";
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
