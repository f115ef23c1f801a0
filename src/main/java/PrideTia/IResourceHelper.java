/*
 * Marshals one IResource field by field: string name, long value, then the allocation array
 * through IResourcePoolAllocationArrayHelper. read, write and the struct TypeCode must list these
 * fields in the same order. The TypeCode is built lazily once, with a guard for a member type that
 * refers back to IResource while it is being built.
 */
package PrideTia;

/**
 * Helper class for the IResource structure.
 */
public final class IResourceHelper
{
	private static boolean _inited = false;
	private static boolean _initing = false;
	private static org.omg.CORBA.TypeCode _type;


	private static org.omg.CORBA.ORB _orb() {
	        return org.omg.CORBA.ORB.init();
	}
	
	public static IResource read(org.omg.CORBA.portable.InputStream _input)
	{
		IResource _result
			= new IResource();
		// This order must match write and the member order in type(); a mismatch would misread
		// every later field.
		_result.resourceName = _input.read_string();
		_result.resourceValue = _input.read_long();
		_result.allocArray = IResourcePoolAllocationArrayHelper.read(_input);
		return _result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, IResource _vis_value)
	{
		_output.write_string(_vis_value.resourceName);
		_output.write_long(_vis_value.resourceValue);
		IResourcePoolAllocationArrayHelper.write(_output, _vis_value.allocArray);
	}

	public static void insert(org.omg.CORBA.Any any, IResource _vis_value)
	{
		// No type is set here; the inserted holder supplies IResourceHelper.type() through its
		// _type.
		any.insert_Streamable(new PrideTia.IResourceHolder(_vis_value));
	}

	public static IResource extract(org.omg.CORBA.Any any)
	{
		IResource _vis_value;
		// A vendor Any hands its value back through a holder; any other Any is decoded from its
		// input stream.
		if (any instanceof com.inprise.vbroker.CORBA.Any) {
		        PrideTia.IResourceHolder _vis_holder = new PrideTia.IResourceHolder();
		        ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder);
		        _vis_value = _vis_holder.value;
		}
		else {
			_vis_value = read(any.create_input_stream());
		}
		return _vis_value;
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
			synchronized (typeCodeClass == null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode") : typeCodeClass) {
				if (_type == null) {
					// The lock is reentrant, so a member TypeCode that asks for IResource again on
					// this thread arrives here. It receives a recursive TypeCode for id() instead
					// of starting another build.
					if (_initializing)
						return _orb().create_recursive_tc(id());
					_initializing = true;
					org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[3];
					members[0] = new org.omg.CORBA.StructMember("resourceName", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),null);
					members[1] = new org.omg.CORBA.StructMember("resourceValue", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long),null);
					members[2] = new org.omg.CORBA.StructMember("allocArray", IResourcePoolAllocationArrayHelper.type(),null);
					_type = _orb().create_struct_tc(id(), "IResource", members);
					// The flag is cleared only after _type is set, so later calls return the
					// cached struct TypeCode.
					_initializing = false;
				}
			}
		return _type;
	}

	public static String id()
	{
		return "IDL:PrideTia/IResource:1.0";
	}

	// Class variables, initiated by accessors
	private static boolean _initializing = false;
	static Class typeCodeClass;

	static Class loadClass(String _className) {
		try {
			 return Class.forName(_className);
		} catch (ClassNotFoundException _exception) {
			 throw new java.lang.NoClassDefFoundError(_exception.getMessage());
		}
	}
}
