/*
 * Marshals arrays of RelationshipRoleInstanceAttributes as a CORBA sequence: a long count, then
 * each element encoded by RelationshipRoleInstanceAttributesHelper. write must mirror read for the
 * receiver to decode the array. insert wraps the array in
 * RelationshipRoleInstanceAttributeArrayHolder after setting the Any's TypeCode, and extract
 * reverses this. type lazily builds an alias over an unbounded sequence of the element struct's
 * TypeCode and keeps it in $_type_code.
 */
package PrideTia;

final public class RelationshipRoleInstanceAttributeArrayHelper
{
	private static org.omg.CORBA.ORB orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	private static org.omg.CORBA.TypeCode $_type_code = null;
	private static boolean $_init = false;

	public static PrideTia.RelationshipRoleInstanceAttributes[] read(org.omg.CORBA.portable.InputStream in)
	{
		// The count read here sizes the result; zero gives an empty array, and a negative count
		// makes the allocation throw before any element is read.
		int _$sequence_len = in.read_long();
		PrideTia.RelationshipRoleInstanceAttributes[] _$ret = new PrideTia.RelationshipRoleInstanceAttributes[_$sequence_len];
		for (int $i$ = 0;	$i$ < _$sequence_len; $i$++)		{
			_$ret[$i$] = PrideTia.RelationshipRoleInstanceAttributesHelper.read(in);
		}		return _$ret;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out,
	                  PrideTia.RelationshipRoleInstanceAttributes[] _$s)
	{
		// For an array of three elements this writes the long 3 followed by three element
		// encodings, the same layout read consumes.
		out.write_long(_$s.length);
		for (int $i$ = 0;	$i$ < _$s.length;	$i$++)
		{
			PrideTia.RelationshipRoleInstanceAttributesHelper.write(out, _$s[ $i$ ]);
		}
	}

	public static void insert(org.omg.CORBA.Any _$a,
	                   PrideTia.RelationshipRoleInstanceAttributes[] _$s)
	{
		// The Any's type is set to the alias before the holder goes in.
		_$a.type(type());
		_$a.insert_Streamable(new PrideTia.RelationshipRoleInstanceAttributeArrayHolder(_$s));
	}

	public static PrideTia.RelationshipRoleInstanceAttributes[] extract(org.omg.CORBA.Any _$a)
	{
		PrideTia.RelationshipRoleInstanceAttributes[] _$ret;
		// The Any subclass named here fills the holder directly; any other Any is decoded by
		// passing its input stream to read.
		if (_$a instanceof com.inprise.vbroker.CORBA.Any)
		{
			PrideTia.RelationshipRoleInstanceAttributeArrayHolder _$h = new PrideTia.RelationshipRoleInstanceAttributeArrayHolder();
			((com.inprise.vbroker.CORBA.Any) _$a).extract_Streamable(_$h);
			_$ret = _$h.value;
		}
		else
		{
			_$ret = read(_$a.create_input_stream());
		}
		return _$ret;
	}

	public static org.omg.CORBA.TypeCode type() {
		if (PrideTia.RelationshipRoleInstanceAttributeArrayHelper.$_type_code == null) {
			// Locks on the TypeCode class object, resolved once by name into typeCodeClass, which
			// is the same object the struct helpers lock through TypeCode.class.
			synchronized (PrideTia.RelationshipRoleInstanceAttributeArrayHelper.typeCodeClass == null ? PrideTia.RelationshipRoleInstanceAttributeArrayHelper.typeCodeClass = classForName("org.omg.CORBA.TypeCode") : PrideTia.RelationshipRoleInstanceAttributeArrayHelper.typeCodeClass) {
				if (PrideTia.RelationshipRoleInstanceAttributeArrayHelper.$_type_code == null) {
					org.omg.CORBA.TypeCode tmp;
					// Bound 0 marks the sequence as unbounded, and the element TypeCode is built
					// first by the element helper.
					tmp = orb().create_sequence_tc(0, PrideTia.RelationshipRoleInstanceAttributesHelper.type());
					PrideTia.RelationshipRoleInstanceAttributeArrayHelper.$_type_code = orb().create_alias_tc(PrideTia.RelationshipRoleInstanceAttributeArrayHelper
							.id(), "RelationshipRoleInstanceAttributeArray", tmp);
				}
			}
		}
		return PrideTia.RelationshipRoleInstanceAttributeArrayHelper.$_type_code;
	}

	public static String id()
	{
		return "IDL:PrideTia/RelationshipRoleInstanceAttributeArray:1.0";
	}

	static Class typeCodeClass = null;

	static Class classForName(String className) {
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
