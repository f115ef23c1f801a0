/*
 * Marshals IResource arrays as a CORBA sequence: a long count followed by each element written
 * through IResourceHelper. insert and extract carry the array in an Any through
 * IResourceArrayHolder. The TypeCode is an alias named IResourceArray over an unbounded sequence
 * of IResource, built once and cached.
 */
package PrideTia;

public final class IResourceArrayHelper
{
	private static org.omg.CORBA.TypeCode _type;
	private static boolean _initializing;


	private static org.omg.CORBA.ORB _orb() {
	        return org.omg.CORBA.ORB.init();
	}
	
	public static IResource[] read(org.omg.CORBA.portable.InputStream _input)
	{
		// The count taken from the stream sizes the array directly; a negative count makes the
		// allocation throw NegativeArraySizeException.
		int length = _input.read_long();
		IResource[] result = new IResource[length];
		for (int counter = 0; counter < length; counter++) {
			result[counter] = IResourceHelper.read(_input);
		}
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, IResource[] _vis_value)
	{
		// A null array fails here, and a null element fails inside IResourceHelper.write.
		_output.write_long(_vis_value.length);
		for (int counter = 0; counter < _vis_value.length; counter++) {
			IResourceHelper.write(_output, _vis_value[counter]);
		}
	}

	public static void insert(org.omg.CORBA.Any any, IResource[] _vis_value)
	{
		// The Any's type is set to the alias TypeCode before the holder is inserted.
		any.type(type());
		any.insert_Streamable(new IResourceArrayHolder(_vis_value));
	}

	public static IResource[] extract(org.omg.CORBA.Any any)
	{
		IResource[] _vis_value;
		// A vendor Any hands its value back through a holder; any other Any is decoded from its
		// input stream.
		if (any instanceof com.inprise.vbroker.CORBA.Any) {
		        PrideTia.IResourceArrayHolder _vis_holder = new PrideTia.IResourceArrayHolder();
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
					// A bound of 0 makes the sequence unbounded.
					org.omg.CORBA.TypeCode originalType = _orb().create_sequence_tc( 0, IResourceHelper.type());
					_type = _orb().create_alias_tc(id(), "IResourceArray", originalType);
				}
			}
		return _type;
	}

	public static String id()
	{
		return "IDL:PrideTia/IResourceArray:1.0";
	}

	// Class variables, initiated by accessors
	static Class typeCodeClass;

	static Class loadClass(String _className) {
		try {
			 return Class.forName(_className);
		} catch (ClassNotFoundException _exception) {
			 throw new java.lang.NoClassDefFoundError(_exception.getMessage());
		}
	}
}
