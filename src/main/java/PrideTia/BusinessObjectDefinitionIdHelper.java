/*
 * Converts a single BusinessObjectDefinitionId to and from a CORBA stream, as name then version.
 * The array helper calls read and write once per element. insert and extract pass a value through
 * an org.omg.CORBA.Any using BusinessObjectDefinitionIdHolder. type builds a struct TypeCode on
 * first use and caches it; its member order matches the order on the stream.
 */
package PrideTia;

public final class BusinessObjectDefinitionIdHelper
{
	private static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }
	public static PrideTia.BusinessObjectDefinitionId read(org.omg.CORBA.portable.InputStream _input)
	{
		PrideTia.BusinessObjectDefinitionId _result = new PrideTia.BusinessObjectDefinitionId();
		// Fields are read in the order write emits them. Reordering only one side would swap name
		// and version on the receiving end.
		_result.name = _input.read_string();
		_result.version = _input.read_string();
		return _result;
	}
	public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.BusinessObjectDefinitionId _vis_value)
	{
		_output.write_string(_vis_value.name);
		_output.write_string(_vis_value.version);
	}
	public static void insert(org.omg.CORBA.Any any, PrideTia.BusinessObjectDefinitionId _vis_value)
	{
		any.insert_Streamable(new PrideTia.BusinessObjectDefinitionIdHolder(_vis_value));
	}
	public static PrideTia.BusinessObjectDefinitionId extract(org.omg.CORBA.Any any)
	{
		PrideTia.BusinessObjectDefinitionId _vis_value;
		// The com.inprise.vbroker.CORBA.Any subclass can fill the holder directly. Any other Any
		// is decoded by running read over its input stream.
		if (any instanceof com.inprise.vbroker.CORBA.Any)
		{
			PrideTia.BusinessObjectDefinitionIdHolder _vis_holder = new PrideTia.BusinessObjectDefinitionIdHolder();
			((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder);
			_vis_value = _vis_holder.value;
		}
		else
		{
			_vis_value = read(any.create_input_stream());
		}
		return _vis_value;
	}
	private static org.omg.CORBA.TypeCode _type = null;
	private static boolean _initializing = false;
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			synchronized (org.omg.CORBA.TypeCode.class) 
			{
				if (_type == null)
				{
					// If the same thread calls type again while the struct is being built, it gets
					// a recursive TypeCode that refers to id(), so the build does not recurse
					// endlessly. The flag is cleared once _type is assigned.
					if (_initializing)
					{
						return _orb().create_recursive_tc(id());
					}
					_initializing = true;
					org.omg.CORBA.StructMember[] _members_ = new org.omg.CORBA.StructMember[2];
					_members_[0] = new org.omg.CORBA.StructMember("name", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
					_members_[1] = new org.omg.CORBA.StructMember("version", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
					_type = _orb().create_struct_tc(id(), "BusinessObjectDefinitionId", _members_);
					 _initializing = false;
				}
			}
		}
		return _type;
	}
	public static String id()
	{
		return "IDL:PrideTia/BusinessObjectDefinitionId:1.0";
	}
	private static boolean _inited = false;
	private static boolean _initing = false;
}
