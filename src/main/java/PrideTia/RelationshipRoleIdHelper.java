/*
 * Encodes and decodes a RelationshipRoleId struct as a nested RelationshipDefinitionId owner
 * followed by a string name, and hands the owner to RelationshipDefinitionIdHelper. The format is
 * positional, so read, write and the members listed in type must agree in order. insert and
 * extract pass the struct through an Any using RelationshipRoleIdHolder. type builds the struct
 * TypeCode once under the TypeCode class lock, and the $_initing flag guards against re-entry.
 */
package PrideTia;

final public class RelationshipRoleIdHelper
{
	private static org.omg.CORBA.ORB orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	private static boolean $_inited = false;
	private static boolean $_initing = false;
	private static org.omg.CORBA.TypeCode $_type_code = null;
	private static boolean $_init = false;

	public static PrideTia.RelationshipRoleId read(org.omg.CORBA.portable.InputStream in)
	{
		PrideTia.RelationshipRoleId _$ret = new  PrideTia.RelationshipRoleId();
		// The owner is decoded first; reading the name before it would misalign both fields.
		_$ret.owner = PrideTia.RelationshipDefinitionIdHelper.read(in);
		_$ret.name = in.read_string();
		return _$ret;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, PrideTia.RelationshipRoleId _$s)
	{
		// Same order as read: the owner struct, then the name string.
		PrideTia.RelationshipDefinitionIdHelper.write(out, _$s.owner);
		out.write_string(_$s.name);
	}

	public static void insert(org.omg.CORBA.Any _$a, PrideTia.RelationshipRoleId _$s)
	{
		_$a.insert_Streamable(new PrideTia.RelationshipRoleIdHolder(_$s));
	}

	public static PrideTia.RelationshipRoleId extract(org.omg.CORBA.Any _$a)
	{
		PrideTia.RelationshipRoleId _$ret;
		// The Any subclass named here fills the holder directly; any other Any is decoded from its
		// input stream.
		if (_$a instanceof com.inprise.vbroker.CORBA.Any)
		{
			PrideTia.RelationshipRoleIdHolder _$h = new PrideTia.RelationshipRoleIdHolder();
			((com.inprise.vbroker.CORBA.Any) _$a).extract_Streamable(_$h);
			_$ret = _$h.value;
		}
		else
		{
			_$ret = read(_$a.create_input_stream());
		}
		return _$ret;
	}

	public static org.omg.CORBA.TypeCode type() 
	{
		if (PrideTia.RelationshipRoleIdHelper.$_type_code == null) 
		{
			synchronized (org.omg.CORBA.TypeCode.class) 
			{
				if (PrideTia.RelationshipRoleIdHelper.$_type_code == null) 
				{

					// This is only reached set when the owner's type call re-entered this method
					// on the same thread; a recursive TypeCode by id is returned so the build
					// cannot loop.
					if (PrideTia.RelationshipRoleIdHelper.$_initing) 
						return orb().create_recursive_tc(id());
					PrideTia.RelationshipRoleIdHelper.$_initing = true;
					org.omg.CORBA.StructMember[] _$members;
					{
						_$members = new org.omg.CORBA.StructMember[2];
						// The owner's TypeCode is built by its own helper before this struct's
						// TypeCode exists.
						_$members[0] = new org.omg.CORBA.StructMember("owner", PrideTia.RelationshipDefinitionIdHelper.type(), null);
						_$members[1] = new org.omg.CORBA.StructMember("name", orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
					}
					PrideTia.RelationshipRoleIdHelper.$_type_code = orb().create_struct_tc(PrideTia.RelationshipRoleIdHelper.id(), "RelationshipRoleId", _$members);
					// Cleared after the TypeCode is cached, so later calls return the cached value
					// without locking.
					PrideTia.RelationshipRoleIdHelper.$_initing = false;
				}
			}
		}
		return PrideTia.RelationshipRoleIdHelper.$_type_code;
	}

	public static String id()
	{
		return "IDL:PrideTia/RelationshipRoleId:1.0";
	}

	static Class typeCodeClass = null;

	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
