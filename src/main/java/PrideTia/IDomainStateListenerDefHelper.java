/*
 * Marshals the IDomainStateListenerDef struct. read and write stream its two members in a fixed
 * order: the IDomainStateListenerEventDef event, handled by that type's helper, then the
 * callbackName string. insert and extract move the struct into and out of a CORBA Any through the
 * holder. type() lazily builds and caches a struct TypeCode that lists the same two members.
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
 * Structure definition: IDomainStateListenerDef.
 */

public final class IDomainStateListenerDefHelper
{
	//
	// private member variables
	//
	private static boolean _inited = false;
	private static boolean _initing = false;
	private static TypeCode _type;
	private static boolean _initializing = false;

	/** Supplies ORB */
	private static ORB _orb()
	{
		// The no-argument ORB.init() returns the singleton ORB, which is used here only to create
		// TypeCodes.
		return ORB.init();
	}

	//
	// Read/write methods.
	//

	/** Read method */
	public static IDomainStateListenerDef read(InputStream _input)
	{
		// Members are read in the same order write emits them, because the encoded stream carries
		// no field names.
		IDomainStateListenerDef _result = new IDomainStateListenerDef();

		// Read event
		_result.event = IDomainStateListenerEventDefHelper.read(_input);

		// Read callbackName
		_result.callbackName = _input.read_string();

		return _result;
	} // read()

	/** Write method */
	public static void write(OutputStream _output, IDomainStateListenerDef _vis_value)
	{
		// Write event
		IDomainStateListenerEventDefHelper.write(_output, _vis_value.event);

		// Write callbackName
		_output.write_string(_vis_value.callbackName);
	} // write()

	/** insert method */
	public static void insert(Any any, IDomainStateListenerDef _vis_value)
	{
		any.insert_Streamable(new IDomainStateListenerDefHolder(_vis_value));
	} // insert()

	/** extract method */
	public static IDomainStateListenerDef extract(Any any)
	{
		IDomainStateListenerDef _vis_value;
		// For the com.inprise.vbroker Any, the holder is filled directly through
		// extract_Streamable. Any other Any is decoded by reading its contents as a stream, which
		// expects the Any to hold this struct.
		if (any instanceof com.inprise.vbroker.CORBA.Any)
		{
			IDomainStateListenerDefHolder _vis_holder = new IDomainStateListenerDefHolder();
			((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder);
			_vis_value = _vis_holder.value;
		}
		else
		{
			_vis_value = read(any.create_input_stream());
		}
		return _vis_value;
	} // extract()

	/** type method */
	public static TypeCode type()
	{
		// Uses double-checked locking on TypeCode.class, a lock shared with the other helpers. If
		// building a member TypeCode re-enters this method on the same thread while _initializing
		// is set, it returns a recursive TypeCode for this id instead of recursing without end.
		if (_type == null)
		{
			synchronized (TypeCode.class)
			{
				if (_type == null)
				{
					if (_initializing == true)
					{
						return _orb().create_recursive_tc(id());
					}
					_initializing = true;

					// Create members
					StructMember _members[] = new StructMember[2];
					// Member names and order here mirror read and write: the event struct first,
					// then the callbackName string.
					_members[0] = new StructMember("event", IDomainStateListenerEventDefHelper.type(), null);
					_members[1] = new StructMember("callbackName", _orb().get_primitive_tc(TCKind.tk_string), null);

					// Create struct
					_type = _orb().create_struct_tc(id(), "IDomainStateListenerDef", _members);
					_initializing = false;
				}
			}
		}
		return _type;
	} // type()

	public static String id()
	{
		return "IDL:PrideTia/IDomainStateListenerDef:1.0";
	} // id()

} // class IDomainStateListenerDefHelper
