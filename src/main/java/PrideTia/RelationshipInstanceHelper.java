/*
 * Encodes and decodes one RelationshipInstance struct as a string name, a long instance id, a
 * boolean flag and a nested ParticipantInstance array, in that order. The stream carries no field
 * names, so read, write and the member list in type must keep the same order. insert and extract
 * move the struct through an Any via RelationshipInstanceHolder. type builds the struct TypeCode
 * once under the TypeCode class lock and caches it.
 */
package PrideTia;

final public class RelationshipInstanceHelper
{
	private static org.omg.CORBA.ORB orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	private static boolean $_inited = false;
	private static boolean $_initing = false;
	private static org.omg.CORBA.TypeCode $_type_code = null;
	private static boolean $_init = false;

	public static PrideTia.RelationshipInstance read(org.omg.CORBA.portable.InputStream in)
	{
		// Fields are read in declaration order with no checks, and the nested array is decoded by
		// its own helper.
		PrideTia.RelationshipInstance _$ret = new  PrideTia.RelationshipInstance();
		_$ret.relationshipName = in.read_string();
		_$ret.instanceId = in.read_long();
		_$ret.isIdentityRelationship = in.read_boolean();
		_$ret.participantInstances = PrideTia.ParticipantInstanceArrayHelper.read(in);
		return _$ret;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, PrideTia.RelationshipInstance _$s)
	{
		// This must mirror read exactly; swapping any two writes would shift every field that
		// follows on the receiving side.
		out.write_string(_$s.relationshipName);
		out.write_long(_$s.instanceId);
		out.write_boolean(_$s.isIdentityRelationship);
		PrideTia.ParticipantInstanceArrayHelper.write(out, _$s.participantInstances);
	}

	public static void insert(org.omg.CORBA.Any _$a, PrideTia.RelationshipInstance _$s)
	{
		// The Any takes its TypeCode from the holder's _type, which calls type below.
		_$a.insert_Streamable(new PrideTia.RelationshipInstanceHolder(_$s));
	}

	public static PrideTia.RelationshipInstance extract(org.omg.CORBA.Any _$a)
	{
		PrideTia.RelationshipInstance _$ret;
		// The Any subclass named here fills the holder directly; any other Any is decoded by
		// reading its input stream.
		if (_$a instanceof com.inprise.vbroker.CORBA.Any)
		{
			PrideTia.RelationshipInstanceHolder _$h = new PrideTia.RelationshipInstanceHolder();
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
		if (PrideTia.RelationshipInstanceHelper.$_type_code == null) 
		{
			synchronized (org.omg.CORBA.TypeCode.class) 
			{
				if (PrideTia.RelationshipInstanceHelper.$_type_code == null) 
				{

					// The lock is reentrant, so this flag is only seen set when a member's type
					// call led back here on the same thread; returning a recursive TypeCode for
					// this id ends that loop.
					if (PrideTia.RelationshipInstanceHelper.$_initing) 
						return orb().create_recursive_tc(id());
					PrideTia.RelationshipInstanceHelper.$_initing = true;
					org.omg.CORBA.StructMember[] _$members;
					{
						_$members = new org.omg.CORBA.StructMember[4];
						_$members[0] = new org.omg.CORBA.StructMember("relationshipName", orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
						_$members[1] = new org.omg.CORBA.StructMember("instanceId", orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
						_$members[2] = new org.omg.CORBA.StructMember("isIdentityRelationship",orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
						// The nested array's TypeCode comes from its helper, which may take the
						// same lock again.
						_$members[3] = new org.omg.CORBA.StructMember("participantInstances", PrideTia.ParticipantInstanceArrayHelper.type(), null);
					}
					// The flag is cleared only after the finished TypeCode is cached, so later
					// calls take the fast path above.
					PrideTia.RelationshipInstanceHelper.$_type_code = orb().create_struct_tc(PrideTia.RelationshipInstanceHelper.id(), "RelationshipInstance", _$members);
					PrideTia.RelationshipInstanceHelper.$_initing = false;
				}
			}
		}
		return PrideTia.RelationshipInstanceHelper.$_type_code;
	}

	public static String id()
	{
		return "IDL:PrideTia/RelationshipInstance:1.0";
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
