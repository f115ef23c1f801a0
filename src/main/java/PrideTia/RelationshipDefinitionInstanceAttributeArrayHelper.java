/*
 * Marshals arrays of RelationshipDefinitionInstanceAttributes as an unbounded CORBA sequence that
 * is aliased under its own repository id. On the wire it is a long element count followed by each
 * element as written by RelationshipDefinitionInstanceAttributesHelper, and read mirrors that
 * order. type builds a sequence TypeCode over the element TypeCode, wraps it in an alias and
 * caches it under the shared TypeCode-class lock.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL definition of alias "RelationshipDefinitionInstanceAttributeArray"
 */

public final class RelationshipDefinitionInstanceAttributeArrayHelper
{
    private static ORB _orb()
    {
	return ORB.init();
    }

    private static TypeCode _type;
    private static boolean _initializing;

    public static RelationshipDefinitionInstanceAttributes[] read(InputStream _input)
    {
	// The count comes straight from the stream and sizes the array: a count of 0 yields an empty
	// array, and a negative count makes the allocation throw NegativeArraySizeException.
	int _len_value = _input.read_long();
	RelationshipDefinitionInstanceAttributes[] _result = new RelationshipDefinitionInstanceAttributes[_len_value];
	for (int i = 0; i < _len_value; i++)
	    _result[i] = RelationshipDefinitionInstanceAttributesHelper.read(_input);
	return _result;
    }

    public static void write(OutputStream _output, RelationshipDefinitionInstanceAttributes[] _vis_value)
    {
	// The array must be non-null because its length is read first; an empty array writes only the
	// count 0.
	_output.write_long(_vis_value.length);
	for (int i = 0; i < _vis_value.length; i++)
	    RelationshipDefinitionInstanceAttributesHelper.write(_output, _vis_value[i]);
    }

    public static void insert(Any any, RelationshipDefinitionInstanceAttributes[] _vis_value)
    {
	// Sets the alias TypeCode on the Any before the Holder is inserted.
	any.type(type());
	RelationshipDefinitionInstanceAttributeArrayHolder _holder = new RelationshipDefinitionInstanceAttributeArrayHolder(_vis_value);
	any.insert_Streamable(_holder);
    }

    public static RelationshipDefinitionInstanceAttributes[] extract(Any any)
    {
	RelationshipDefinitionInstanceAttributes[] _vis_value;
	if (any instanceof com.inprise.vbroker.CORBA.Any)
	{
	    RelationshipDefinitionInstanceAttributeArrayHolder _vis_holder = new RelationshipDefinitionInstanceAttributeArrayHolder();
	    ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(_vis_holder);
	    _vis_value = _vis_holder.value;
	}
	else
	{
	    _vis_value = read(any.create_input_stream());
	}
	return _vis_value;
    }

    public static TypeCode type()
    {
	if (_type == null)
	{
	    synchronized (typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass)
	    {
		if (_type == null)
		{
		    TypeCode _member_type = RelationshipDefinitionInstanceAttributesHelper.type();
		    // A bound of 0 makes the sequence unbounded; the alias then gives it this class's
		    // repository id and name.
		    TypeCode _type_type = _orb().create_sequence_tc(0, _member_type);
		    _type = _orb().create_alias_tc(id(), "RelationshipDefinitionInstanceAttributeArray", _type_type);
		}
	    }
	}
	return _type;
    }

    public static String id()
    {
	return "IDL:PrideTia/RelationshipDefinitionInstanceAttributeArray:1.0";
    }

    static Class typeCodeClass;

    /**
     * A missing class becomes NoClassDefFoundError, an Error, so callers need no checked-exception
     * handling.
     */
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
