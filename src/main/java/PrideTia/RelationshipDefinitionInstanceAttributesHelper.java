/*
 * Marshals RelationshipDefinitionInstanceAttributes to and from CORBA streams and Any values, and
 * builds its struct TypeCode on first use. read and write go through the seven fields in one fixed
 * order (name, version, roleList, the three flags, then dataSource) and hand nested types to their
 * own helpers. That order must stay the same in read, write, type's member list and on the peer.
 * insert wraps the value in a Holder whose callbacks route back here, and extract unwraps a Holder
 * or re-reads the Any's stream.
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
 * Generated from IDL definition of struct "RelationshipDefinitionInstanceAttributes"
 */

public final class RelationshipDefinitionInstanceAttributesHelper
{
    private static ORB _orb()
    {
	return ORB.init();
    }

    private static boolean _inited = false;
    private static boolean _initing = false;
    private static TypeCode _type;

    /**
     * Fills a fresh default-constructed struct field by field from the stream; roleList arrives as
     * an array sized by the count read from the stream.
     */
    public static RelationshipDefinitionInstanceAttributes read(InputStream _input)
    {
	RelationshipDefinitionInstanceAttributes _result = new RelationshipDefinitionInstanceAttributes();
	_result.name = _input.read_string();
	_result.version = VersionRelatedInformationHelper.read(_input);
	_result.roleList = RelationshipRoleInstanceAttributeArrayHelper.read(_input);
	_result.isIdentity = _input.read_boolean();
	_result.isStatic = _input.read_boolean();
	_result.isCached = _input.read_boolean();
	_result.dataSource = DataSourceDefHelper.read(_input);
	return _result;
    }

    /**
     * The write order must match read: swapping two flag writes would still compile but would
     * silently exchange isStatic and isCached for the reader.
     */
    public static void write(OutputStream _output, RelationshipDefinitionInstanceAttributes _vis_value)
    {
	_output.write_string(_vis_value.name);
	VersionRelatedInformationHelper.write(_output, _vis_value.version);
	RelationshipRoleInstanceAttributeArrayHelper.write(_output, _vis_value.roleList);
	_output.write_boolean(_vis_value.isIdentity);
	_output.write_boolean(_vis_value.isStatic);
	_output.write_boolean(_vis_value.isCached);
	DataSourceDefHelper.write(_output, _vis_value.dataSource);
    }

    /**
     * The Holder is inserted directly, and its _type reports this helper's TypeCode.
     */
    public static void insert(Any any, RelationshipDefinitionInstanceAttributes _vis_value)
    {
	RelationshipDefinitionInstanceAttributesHolder _holder = new RelationshipDefinitionInstanceAttributesHolder(_vis_value);
	any.insert_Streamable(_holder);
    }

    public static RelationshipDefinitionInstanceAttributes extract(Any any)
    {
	RelationshipDefinitionInstanceAttributes _vis_value;
	// The specific Any subclass tested here is unwrapped through a Holder; any other Any is
	// decoded by running read over its input stream.
	if (any instanceof com.inprise.vbroker.CORBA.Any)
	{
	    RelationshipDefinitionInstanceAttributesHolder _vis_holder = new RelationshipDefinitionInstanceAttributesHolder();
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
	    // The lock is the TypeCode Class object, shared by the helpers that use this pattern, and
	    // the inner null check stops a second thread from rebuilding a TypeCode that is already
	    // cached.
	    synchronized (typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass)
	    {
		if (_type == null)
		{
		    // Building the member TypeCodes calls other helpers' type(); if that chain reaches
		    // back here on the same thread, where the lock is reentrant, a recursive TypeCode for
		    // this id is returned instead of looping.
		    if (_initializing)
		    {
			return _orb().create_recursive_tc(id());
		    }
		    _initializing = true;

		    // Member names and order mirror the fields and the marshalling order used in read and
		    // write.
		    StructMember[] members = new StructMember[7];

		    members[0] = new StructMember("name", _orb().get_primitive_tc(TCKind.tk_string), null);
		    members[1] = new StructMember("version", VersionRelatedInformationHelper.type(), null);
		    members[2] = new StructMember("roleList", RelationshipRoleInstanceAttributeArrayHelper.type(), null);
		    members[3] = new StructMember("isIdentity", _orb().get_primitive_tc(TCKind.tk_boolean), null);
		    members[4] = new StructMember("isStatic", _orb().get_primitive_tc(TCKind.tk_boolean), null);
		    members[5] = new StructMember("isCached", _orb().get_primitive_tc(TCKind.tk_boolean), null);
		    members[6] = new StructMember("dataSource", DataSourceDefHelper.type(), null);

		    _type = _orb().create_struct_tc(id(), "RelationshipDefinitionInstanceAttributes", members);
		    _initializing = false;
		}
	    }
	}
	return _type;
    }

    public static String id()
    {
	return "IDL:PrideTia/RelationshipDefinitionInstanceAttributes:1.0";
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
