/*
 * Marshals arrays of RelationshipInstance as a CORBA sequence, written as a long element count
 * followed by each element through RelationshipInstanceHelper. read and write are mirror images,
 * so they must keep the same layout. insert and extract move an array through an Any by wrapping
 * it in RelationshipInstanceArrayHolder. type builds an alias TypeCode over an unbounded sequence
 * of the element TypeCode once and caches it in $_type_code.
 */
package PrideTia;

final public class RelationshipInstanceArrayHelper
{
	private static org.omg.CORBA.ORB orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	private static org.omg.CORBA.TypeCode $_type_code = null;
	private static boolean $_init = false;

	public static PrideTia.RelationshipInstance[] read(org.omg.CORBA.portable.InputStream in)
	{
		// The count is read first and sizes the array; a count of zero returns an empty array
		// without reading anything more, and a negative count makes the allocation throw.
		int _$sequence_len = in.read_long();
		PrideTia.RelationshipInstance[] _$ret = new PrideTia.RelationshipInstance[_$sequence_len];
		for (int $i$ = 0;	$i$ < _$sequence_len; $i$++)		{
			_$ret[$i$] = PrideTia.RelationshipInstanceHelper.read(in);
		}		return _$ret;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, PrideTia.RelationshipInstance[] _$s)
	{
		// For a two-element array this writes the long 2 and then two encoded structs, which is
		// the layout read expects.
		out.write_long(_$s.length);
		for (int $i$ = 0;	$i$ < _$s.length;	$i$++) {
			PrideTia.RelationshipInstanceHelper.write(out, _$s[ $i$ ]);
		}
	}

	public static void insert(org.omg.CORBA.Any _$a, PrideTia.RelationshipInstance[] _$s)
	{
		// The alias TypeCode is set on the Any before the holder is inserted.
		_$a.type(type());
		_$a.insert_Streamable(new PrideTia.RelationshipInstanceArrayHolder(_$s));
	}

	public static PrideTia.RelationshipInstance[] extract(org.omg.CORBA.Any _$a)
	{
		PrideTia.RelationshipInstance[] _$ret;
		// The Any subclass named here can fill a holder directly; any other Any is decoded by
		// reading its input stream through read.
		if (_$a instanceof com.inprise.vbroker.CORBA.Any)
		{
			PrideTia.RelationshipInstanceArrayHolder _$h = new PrideTia.RelationshipInstanceArrayHolder();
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
		if (PrideTia.RelationshipInstanceArrayHelper.$_type_code == null) {
			// The lock is the TypeCode class object, loaded once by name and kept in
			// typeCodeClass, so this builder shares one lock with helpers that synchronize on
			// TypeCode.class.
			synchronized (PrideTia.RelationshipInstanceArrayHelper.typeCodeClass == null ? PrideTia.RelationshipInstanceArrayHelper.typeCodeClass = classForName("org.omg.CORBA.TypeCode") : PrideTia.RelationshipInstanceArrayHelper.typeCodeClass) {
				if (PrideTia.RelationshipInstanceArrayHelper.$_type_code == null) {
					org.omg.CORBA.TypeCode tmp;
					// A bound of 0 makes the sequence unbounded.
					tmp = orb().create_sequence_tc(0, PrideTia.RelationshipInstanceHelper.type());
					PrideTia.RelationshipInstanceArrayHelper.$_type_code = orb().create_alias_tc(PrideTia.RelationshipInstanceArrayHelper
							.id(), "RelationshipInstanceArray", tmp);
				}
			}
		}
		return PrideTia.RelationshipInstanceArrayHelper.$_type_code;
	}

	public static String id() {
		return "IDL:PrideTia/RelationshipInstanceArray:1.0";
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
