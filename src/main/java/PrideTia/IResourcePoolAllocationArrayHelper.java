/*
 * Marshals arrays of resource pool allocations as a length-prefixed sequence and builds the
 * matching alias type code. write emits the element count as a long and then each element through
 * the element helper, and read reverses that order. insert and extract move an array into and out
 * of a CORBA Any through the array holder, and type() lazily builds a sequence type code wrapped
 * in a named alias.
 */
package PrideTia;

public final class IResourcePoolAllocationArrayHelper {
	public static IResourcePoolAllocation [] read (final org.omg.CORBA.portable.InputStream _input) {
		final int _len0 = _input.read_long ();
		// A negative length from the stream makes this allocation throw
		// NegativeArraySizeException, and a zero length gives an empty array; for two elements the
		// stream holds the count 2 followed by two struct encodings.
		final IResourcePoolAllocation [] _result = new IResourcePoolAllocation [_len0];
		for (int _o1 = 0;_o1 < _result.length; ++_o1) {
			_result [_o1] = IResourcePoolAllocationHelper.read (_input);
		}
		return _result;
	}

	public static void write (final org.omg.CORBA.portable.OutputStream _output, final IResourcePoolAllocation [] _vis_value) {
		_output.write_long (_vis_value.length);
		for (int _i0 = 0;_i0 < _vis_value.length; ++_i0) {
			IResourcePoolAllocationHelper.write (_output, _vis_value [_i0]);
		}
	}

	public static void insert (final org.omg.CORBA.Any any, final IResourcePoolAllocation [] _vis_value) {
		any.type (type ());
		final PrideTia.IResourcePoolAllocationArrayHolder _vis_holder = new IResourcePoolAllocationArrayHolder (_vis_value);
		any.insert_Streamable ((org.omg.CORBA.portable.Streamable) _vis_holder);
	}

	public static IResourcePoolAllocation [] extract (final org.omg.CORBA.Any any) {
		IResourcePoolAllocation [] _vis_value;
		// The ORB-specific Any can hand its content straight to a holder; any other Any is decoded
		// by re-reading its input stream.
		if (any instanceof com.inprise.vbroker.CORBA.Any) { // Optimized
			final IResourcePoolAllocationArrayHolder _vis_holder = new IResourcePoolAllocationArrayHolder ();
			((com.inprise.vbroker.CORBA.Any)any).extract_Streamable ((org.omg.CORBA.portable.Streamable) _vis_holder);
			_vis_value = _vis_holder.value;
		}
		else {
			_vis_value = read (any.create_input_stream ());
		}
		return _vis_value;
	}

	private static org.omg.CORBA.TypeCode _type;
	private static boolean _initializing = false;

	public static org.omg.CORBA.TypeCode type () {
		if (_type == null) {
			// Locks on the TypeCode class object and rechecks _type inside, so concurrent first
			// calls build the alias only once.
			synchronized (IResourcePoolAllocationArrayHelper.typeCodeClass == null ? (IResourcePoolAllocationArrayHelper.typeCodeClass = classForName ("org.omg.CORBA.TypeCode")) : IResourcePoolAllocationArrayHelper.typeCodeClass) {
				if (_type == null) {
	      			// Bound 0 makes the sequence unbounded.
	      			final org.omg.CORBA.TypeCode _original_type = _orb().create_sequence_tc (0, IResourcePoolAllocationHelper.type ());
					_type = _orb ().create_alias_tc (id (), "IResourcePoolAllocationArray", _original_type);
				}
			}
		}
		return _type;
	}

	public static String id () {
		return "IDL:PrideTia/IResourcePoolAllocationArray:1.0";
	}

	static Class typeCodeClass;

	static Class classForName (final String className) {
		try {
			return Class.forName (className);
		}
		catch (final ClassNotFoundException e) {
			throw new NoClassDefFoundError (e.getMessage ());
		}
	}

	private static org.omg.CORBA.ORB _orb () {
		return org.omg.CORBA.ORB.init();
	}
}
