/*
 * Marshals the two-string RelationshipDefinitionId struct to and from CORBA streams and Any
 * values, and builds its TypeCode once on demand. read and write handle name then version in that
 * fixed order, so both ends of the wire must agree on it. insert wraps the value in a Holder whose
 * Streamable callbacks come back to this class, and extract either unwraps such a Holder or
 * re-reads the Any's stream.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL definition of struct "RelationshipDefinitionId"
 */

public final class RelationshipDefinitionIdHelper
{
    /**
     * Each call goes through the no-argument ORB.init(), which returns the singleton ORB, used
     * here only as a TypeCode factory.
     */
    private static ORB _orb()
    {
	return ORB.init();
    }

    private static boolean _inited = false;
    private static boolean _initing = false;
    private static TypeCode _type;

    public static RelationshipDefinitionId read(InputStream _input)
    {
	RelationshipDefinitionId _result = new RelationshipDefinitionId();
	_result.name = _input.read_string();
	_result.version = _input.read_string();
	return _result;
    }

    public static void write(OutputStream _output, RelationshipDefinitionId _vis_value)
    {
	_output.write_string(_vis_value.name);
	_output.write_string(_vis_value.version);
    }

    public static void insert(Any any, RelationshipDefinitionId _vis_value)
    {
	RelationshipDefinitionIdHolder _holder = new RelationshipDefinitionIdHolder(_vis_value);
	any.insert_Streamable(_holder);
    }

    public static RelationshipDefinitionId extract(Any any)
    {
	RelationshipDefinitionId _vis_value;
	// The specific Any subclass tested here is unwrapped through a Holder; any other Any is
	// decoded by running read over its input stream.
	if (any instanceof com.inprise.vbroker.CORBA.Any)
	{
	    RelationshipDefinitionIdHolder _vis_holder = new RelationshipDefinitionIdHolder();
	    ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(_vis_holder);
	    _vis_value = _vis_holder.value;
	}
	else
	{
	    _vis_value = read(any.create_input_stream());
	}
	return _vis_value;
    }

    private static boolean _initializing;

    public static TypeCode type()
    {
	if (_type == null)
	{
	    // Locks on the TypeCode Class object, loaded lazily into typeCodeClass, so every helper
	    // using this pattern shares one lock; the second null check inside stops two threads
	    // building the TypeCode twice.
	    synchronized (typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass)
	    {
		if (_type == null)
		{
		    // A re-entrant call from the same thread while the members are being built gets a
		    // recursive TypeCode for this id instead of looping.
		    if (_initializing)
		    {
			return _orb().create_recursive_tc(id());
		    }
		    _initializing = true;

		    StructMember[] members = new StructMember[2];

		    members[0] = new StructMember("name", _orb().get_primitive_tc(TCKind.tk_string), null);
		    members[1] = new StructMember("version", _orb().get_primitive_tc(TCKind.tk_string), null);

		    _type = _orb().create_struct_tc(id(), "RelationshipDefinitionId", members);
		    _initializing = false;
		}
	    }
	}
	return _type;
    }

    public static String id()
    {
	return "IDL:PrideTia/RelationshipDefinitionId:1.0";
    }

    static Class typeCodeClass;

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
