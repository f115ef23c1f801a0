/*
 * Marshals MonitorNamesTree values to and from CORBA streams depth first: each node is a child
 * count, then each child encoded the same way, then its leaf string. read and write each recurse
 * on themselves and must use the same layout. insert and extract move a tree in and out of an Any
 * through a holder, and type() builds a struct TypeCode whose nonleaf member is a sequence of the
 * type itself.
 */
package PrideTia;

public final class MonitorNamesTreeHelper {
    private static boolean _inited = false;
    private static boolean _initing = false;
    private static org.omg.CORBA.TypeCode _type;

	static Class typeCodeClass = null;
	/**
	 * Set while type() builds the members, so the nested type() call made for the nonleaf sequence
	 * returns a recursive TypeCode.
	 */
	private static boolean _initializing = false;
    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static PrideTia.MonitorNamesTree read( org.omg.CORBA.portable.InputStream _input )
    {
                
        PrideTia.MonitorNamesTree _result = new PrideTia.MonitorNamesTree();

		// The count is a signed 32-bit CORBA long; a negative value throws MARSHAL before any
		// child is read.
		int length = _input.read_long ();
		if (length < 0)
			throw new org.omg.CORBA.MARSHAL("Invalid sequence length: " + length);
		
        java.util.ArrayList _nonleaf = new java.util.ArrayList();
		
		// Example: a root with one child whose leaf is "x" and a root leaf "r" reads as 1, then 0
		// and "x" for the child, then "r".
		for(int i = 0; i < length; i++) {
            _nonleaf.add(read(_input));
		}

        // A count of zero gives an empty array, not null, so a tree read here always has a
        // non-null nonleaf.
        _result.nonleaf=(MonitorNamesTree[])_nonleaf.toArray(new MonitorNamesTree[_nonleaf.size()]);
        
        _result.leaf=_input.read_string();

        return _result;
    }

    public static void write( org.omg.CORBA.portable.OutputStream _output, PrideTia.MonitorNamesTree _vis_value )
    {
        
        // nonleaf must be non-null, since its length is written first; an empty array writes a
        // count of 0 and no children.
        _output.write_long (_vis_value.nonleaf.length);
		
		for(int i = 0; i < _vis_value.nonleaf.length; i++) {
            write(_output, _vis_value.nonleaf[i]);
        }
              
        _output.write_string(_vis_value.leaf);
    }

    public static void insert( org.omg.CORBA.Any any, PrideTia.MonitorNamesTree _vis_value )
    {
        any.insert_Streamable(new MonitorNamesTreeHolder(_vis_value));
    }

    public static PrideTia.MonitorNamesTree extract( org.omg.CORBA.Any any )
    {
        PrideTia.MonitorNamesTree _vis_value;
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            MonitorNamesTreeHolder _vis_holder = new MonitorNamesTreeHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder);
			_vis_value =  _vis_holder.value;
		}
        else 
			_vis_value = read(any.create_input_stream());
         return _vis_value;
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            synchronized (typeCodeClass==null?
						(typeCodeClass=loadClass("org.omg.CORBA.TypeCode")):typeCodeClass) {
                if (_type == null) {
                    // Re-entry from the recursive member below
                    if (_initializing)
                        return _orb().create_recursive_tc(id());

                    _initializing = true;
                    org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
  

                    // The inner type() call runs while _initializing is true on this thread, so it
                    // returns create_recursive_tc(id()); bound 0 makes the sequence unbounded.
                    members[0] = new org.omg.CORBA.StructMember("nonleaf", _orb().create_sequence_tc(0,type()), null);


                    members[1] = new org.omg.CORBA.StructMember("leaf", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);


                    _type = _orb().create_struct_tc(id(),"MonitorNamesTree",members);
                    _initializing = false;
                                   }
            }
        }
        return _type;
    }

    public static java.lang.String id() {return "IDL:PrideTia/MonitorNamesTree:1.0"; }

    static Class loadClass(String className)
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
