/*
 * Converts one CollabAndDescription to and from a CORBA stream. collabname travels as a string and
 * description as a wide string. The array helper calls read and write per element. insert and
 * extract use CollabAndDescriptionHolder with an org.omg.CORBA.Any. type caches a struct TypeCode
 * whose member kinds match those stream calls.
 */
package PrideTia;

public final class CollabAndDescriptionHelper
{
	private static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }
	public static PrideTia.CollabAndDescription read(org.omg.CORBA.portable.InputStream _input)
	{
		PrideTia.CollabAndDescription _result = new PrideTia.CollabAndDescription();
		_result.collabname = _input.read_string();
		// description uses the wide-string call here and in write. The TypeCode below declares it
		// tk_wstring to match, so all three must change together.
		_result.description = _input.read_wstring();
		return _result;
	}
	public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.CollabAndDescription _vis_value)
	{
		_output.write_string(_vis_value.collabname);
		_output.write_wstring(_vis_value.description);
	}
	public static void insert(org.omg.CORBA.Any any, PrideTia.CollabAndDescription _vis_value)
	{
		any.insert_Streamable(new PrideTia.CollabAndDescriptionHolder(_vis_value));
	}
	public static PrideTia.CollabAndDescription extract(org.omg.CORBA.Any any)
	{
		PrideTia.CollabAndDescription _vis_value;
		// The com.inprise.vbroker.CORBA.Any subclass fills the holder itself. Any other Any is
		// decoded by running read over its input stream.
		if (any instanceof com.inprise.vbroker.CORBA.Any)
		{
			PrideTia.CollabAndDescriptionHolder _vis_holder = new PrideTia.CollabAndDescriptionHolder();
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
					// A same-thread call that arrives while the members are being built gets a
					// recursive TypeCode for id() instead of recursing again.
					if (_initializing)
					{
						return _orb().create_recursive_tc(id());
					}
					_initializing = true;
					org.omg.CORBA.StructMember[] _members_ = new org.omg.CORBA.StructMember[2];
					_members_[0] = new org.omg.CORBA.StructMember("collabname", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
					_members_[1] = new org.omg.CORBA.StructMember("description", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring), null);
					_type = _orb().create_struct_tc(id(), "CollabAndDescription", _members_);
					 _initializing = false;
				}
			}
		}
		return _type;
	}
	public static String id()
	{
		return "IDL:PrideTia/CollabAndDescription:1.0";
	}
	private static boolean _inited = false;
	private static boolean _initing = false;
}
