/*
 * Marshals a single resource pool allocation and describes it to the ORB as a struct type code.
 * read and write must keep the same field order, two strings then two longs, because the stream
 * carries no field names. insert and extract use the single-value holder to move a record into and
 * out of a CORBA Any, and type() builds the four-member struct type code once and caches it for
 * later callers.
 */
package PrideTia;

public final class IResourcePoolAllocationHelper {
	public static IResourcePoolAllocation read (final org.omg.CORBA.portable.InputStream _input) {
		final IResourcePoolAllocation _result = new IResourcePoolAllocation ();
		// Fields are read in declaration order; swapping any two lines here or in write would
		// misalign the decoded record.
		_result.resourceClassName = _input.read_string ();
		_result.resourceTag = _input.read_string ();
		_result.minAllocValue = _input.read_long ();
		_result.maxAllocValue = _input.read_long ();
		return _result;
	}

	public static void write (final org.omg.CORBA.portable.OutputStream _output, final IResourcePoolAllocation _vis_value) {
		_output.write_string (_vis_value.resourceClassName);
		_output.write_string (_vis_value.resourceTag);
		_output.write_long (_vis_value.minAllocValue);
		_output.write_long (_vis_value.maxAllocValue);
	}

	/**
	 * The Any takes its type code from the holder, whose _type() returns this helper's type().
	 */
	public static void insert (final org.omg.CORBA.Any any, final IResourcePoolAllocation _vis_value) {
		final PrideTia.IResourcePoolAllocationHolder _vis_holder = new IResourcePoolAllocationHolder (_vis_value);
		any.insert_Streamable ((org.omg.CORBA.portable.Streamable) _vis_holder);
	}

	public static IResourcePoolAllocation extract (final org.omg.CORBA.Any any) {
		IResourcePoolAllocation _vis_value;
		if (any instanceof com.inprise.vbroker.CORBA.Any) { // Optimized
			final IResourcePoolAllocationHolder _vis_holder = new IResourcePoolAllocationHolder ();
			((com.inprise.vbroker.CORBA.Any)any).extract_Streamable ((org.omg.CORBA.portable.Streamable) _vis_holder);
			_vis_value = _vis_holder.value;
		}
		else {
			_vis_value = read (any.create_input_stream ());
		}
		return _vis_value;
	}

	private static boolean _inited = false;
	private static boolean _initing = false;

	private static org.omg.CORBA.TypeCode _type;
	private static boolean _initializing = false;

	public static org.omg.CORBA.TypeCode type () {
		if (_type == null) {
			synchronized (IResourcePoolAllocationHelper.typeCodeClass == null ? (IResourcePoolAllocationHelper.typeCodeClass = classForName ("org.omg.CORBA.TypeCode")) : IResourcePoolAllocationHelper.typeCodeClass) {
				if (_type == null) {
					// synchronized is reentrant, so if building the member type codes leads back
					// into type() on the same thread, this guard returns a recursive reference by
					// repository id instead of looping.
					if (_initializing) {
						return _orb().create_recursive_tc (id ());
					}
					_initializing = true;
					final org.omg.CORBA.StructMember [] _members = new org.omg.CORBA.StructMember [4];
					_members [0] = new org.omg.CORBA.StructMember(
						"resourceClassName",
						_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string),
						null);

					_members [1] = new org.omg.CORBA.StructMember (
						"resourceTag",
						_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string),
						null);
					_members [2] = new org.omg.CORBA.StructMember (
						"minAllocValue",
						_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
						null);
					_members [3] = new org.omg.CORBA.StructMember (
						"maxAllocValue",
						_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
						null);
					// Member names and kinds follow the read and write order, so the type code
					// describes the same layout that travels on the stream.
					_type = _orb ().create_struct_tc (id (),"IResourcePoolAllocation",_members);
					_initializing = false;
				}
			}
		}
		return _type;
	}

	public static String id () {
		return "IDL:PrideTia/IResourcePoolAllocation:1.0";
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
		return org.omg.CORBA.ORB.init ();
	}
}
