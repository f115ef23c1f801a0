/*
 * Marshals the IReposRelationshipDefinitionArray alias, a sequence of IReposRelationshipDefinition
 * references, as a 32-bit length followed by each element. Each element is handled by
 * IReposRelationshipDefinitionHelper. The TypeCode wraps an unbounded sequence TypeCode in an
 * alias that carries id(), and it is built once on demand.
 */
package PrideTia;

/**
 *	Generated from IDL alias "IReposRelationshipDefinitionArray"
 */

public final class IReposRelationshipDefinitionArrayHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	private static boolean _initializing	= false;
	static Class TypeCodeClass;

	private static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static IReposRelationshipDefinition[] read(org.omg.CORBA.portable.InputStream _input)
	{
		// The length prefix sizes the array, and elements are read in that count, for example 3
		// followed by three references. A prefix of 0 gives an empty array.
		int length = _input.read_long();
		IReposRelationshipDefinition[] result =
			new IReposRelationshipDefinition[length];
		for (int i = 0; i < length; i++) {
			result[i] = IReposRelationshipDefinitionHelper.read(_input);
		}

		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, 
		IReposRelationshipDefinition[] _vis_value)
	{
		// Writes the count before the elements so that read can size its array; an empty array
		// writes only 0.
		_output.write_long(_vis_value.length);
		for (int i = 0; i < _vis_value.length; i++) {
			IReposRelationshipDefinitionHelper.write(_output, _vis_value[i]);
		}

	}

	/**
	 * The Any's type is set to the alias TypeCode before the holder is inserted, so the Any
	 * reports this alias rather than a plain sequence.
	 */
	public static void insert(org.omg.CORBA.Any any, 
		IReposRelationshipDefinition[] _vis_value)
	{
		any.type(type());
		any.insert_Streamable(
			new IReposRelationshipDefinitionArrayHolder(_vis_value));
	}

	public static IReposRelationshipDefinition[] extract(org.omg.CORBA.Any any)
	{
		IReposRelationshipDefinition[] _vis_value;
		// The com.inprise.vbroker Any can hand back the streamable through a holder. Any other Any
		// is decoded by reading its contents from an input stream.
		if (any instanceof com.inprise.vbroker.CORBA.Any) {
			IReposRelationshipDefinitionArrayHolder _vis_holder;
			_vis_holder = new IReposRelationshipDefinitionArrayHolder();
			((com.inprise.vbroker.CORBA.Any)any).
				extract_Streamable(_vis_holder);
			_vis_value = _vis_holder.value;
		} else {
			_vis_value = read(any.create_input_stream());
		}

		return _vis_value;
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null) {
			synchronized (( TypeCodeClass == null ?
				( TypeCodeClass = classForName( "org.omg.CORBA.TypeCode" ) )
				: TypeCodeClass )) {
				if (_type == null) {
					org.omg.CORBA.TypeCode originalType;
					// A bound of 0 makes the sequence unbounded; the alias then gives it this
					// type's name and repository id.
					originalType = _orb().create_sequence_tc(0, 
						IReposRelationshipDefinitionHelper.type());
					_type = _orb().create_alias_tc(id(), 
						"IReposRelationshipDefinitionArray", originalType);
				}
			}
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:PrideTia/IReposRelationshipDefinitionArray:1.0";
	}
		
	/**
	 * Reports a missing class as NoClassDefFoundError, with the lookup message, instead of a
	 * checked exception.
	 */
	static Class classForName( String x0 )
	{
		try {
			return Class.forName( x0 );
		} 
		catch ( ClassNotFoundException x1 ) { 
			throw new java.lang.NoClassDefFoundError( x1.getMessage() );
		}
	}
}
