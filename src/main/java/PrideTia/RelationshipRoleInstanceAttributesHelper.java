/*
 * Encodes and decodes one RelationshipRoleInstanceAttributes struct as a name string followed by
 * the role type, storage specification and stored procedure specification. Each nested value is
 * handled by its own helper. Order is the only thing that identifies fields on the stream, so
 * read, write and the member array in type must list them identically. insert and extract route
 * the struct through an Any via RelationshipRoleInstanceAttributesHolder. type builds the struct
 * TypeCode once under the TypeCode class lock, using $_initing to cut re-entrant recursion.
 */
package PrideTia;

final public class RelationshipRoleInstanceAttributesHelper
{
	private static org.omg.CORBA.ORB orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	private static boolean $_inited = false;
	private static boolean $_initing = false;
	private static org.omg.CORBA.TypeCode $_type_code = null;
	private static boolean $_init = false;

	public static PrideTia.RelationshipRoleInstanceAttributes read(org.omg.CORBA.portable.InputStream in)
	{
		// The struct is built empty and then filled field by field in wire order, with no
		// validation.
		PrideTia.RelationshipRoleInstanceAttributes _$ret = new  PrideTia.RelationshipRoleInstanceAttributes();
		_$ret.name = in.read_string();
		// The role type, storage and stored procedure values are each decoded by their own helper,
		// which consumes exactly its part of the stream.
		_$ret.type = PrideTia.RoleTypeHelper.read(in);
		_$ret.storage = PrideTia.RelationshipRoleStorageSpecificationHelper.read(in);
		_$ret.sproc = PrideTia.StoredProcedureSpecificationHelper.read(in);
		return _$ret;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, PrideTia.RelationshipRoleInstanceAttributes _$s)
	{
		// Mirror of read: name first, then the three nested values in the same order.
		out.write_string(_$s.name);
		PrideTia.RoleTypeHelper.write(out, _$s.type);
		PrideTia.RelationshipRoleStorageSpecificationHelper.write(out, _$s.storage);
		PrideTia.StoredProcedureSpecificationHelper.write(out, _$s.sproc);
	}

	public static void insert(org.omg.CORBA.Any _$a, PrideTia.RelationshipRoleInstanceAttributes _$s)
	{
		// The Any takes its TypeCode from the holder's _type.
		_$a.insert_Streamable(new PrideTia.RelationshipRoleInstanceAttributesHolder(_$s));
	}

	public static PrideTia.RelationshipRoleInstanceAttributes extract(org.omg.CORBA.Any _$a)
	{
		PrideTia.RelationshipRoleInstanceAttributes _$ret;
		// The Any subclass named here fills the holder directly; any other Any is decoded from its
		// input stream.
		if (_$a instanceof com.inprise.vbroker.CORBA.Any)
		{
			PrideTia.RelationshipRoleInstanceAttributesHolder _$h = 
			new PrideTia.RelationshipRoleInstanceAttributesHolder();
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
		if (PrideTia.RelationshipRoleInstanceAttributesHelper.$_type_code == null) 
		{
			synchronized (org.omg.CORBA.TypeCode.class) 
			{
				if (PrideTia.RelationshipRoleInstanceAttributesHelper.$_type_code == null) 
				{

					// The flag can only be seen set here when a member helper's type call
					// re-entered this method on the same thread, since the lock is reentrant; a
					// recursive TypeCode by id breaks that cycle.
					if (PrideTia.RelationshipRoleInstanceAttributesHelper.$_initing) 
						return orb().create_recursive_tc(id());
					PrideTia.RelationshipRoleInstanceAttributesHelper.$_initing = true;
					org.omg.CORBA.StructMember[] _$members;
					{
						_$members = new org.omg.CORBA.StructMember[4];
						_$members[0] = new org.omg.CORBA.StructMember("name", orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
						// Nested member TypeCodes are obtained from their helpers while this one
						// is still being built.
						_$members[1] = new org.omg.CORBA.StructMember("type", PrideTia.RoleTypeHelper.type(), null);
						_$members[2] = new org.omg.CORBA.StructMember("storage", PrideTia.RelationshipRoleStorageSpecificationHelper.type(), null);
						_$members[3] = new org.omg.CORBA.StructMember("sproc", PrideTia.StoredProcedureSpecificationHelper.type(), null);
					}
					// The TypeCode is cached before the flag is cleared, so later callers return
					// the cached value without entering the lock.
					PrideTia.RelationshipRoleInstanceAttributesHelper.$_type_code = orb().create_struct_tc(PrideTia.RelationshipRoleInstanceAttributesHelper.id(), "RelationshipRoleInstanceAttributes", _$members);
					PrideTia.RelationshipRoleInstanceAttributesHelper.$_initing = false;
				}
			}
		}
		return PrideTia.RelationshipRoleInstanceAttributesHelper.$_type_code;
	}

	public static String id()
	{
		return "IDL:PrideTia/RelationshipRoleInstanceAttributes:1.0";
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
