/*
 * Marshals IDomainStateListenerEventDef on CORBA streams. read and write handle five members in a
 * fixed order: two strings, two 32-bit IDL longs, then the callback object reference through
 * IDomainStateCallbackHelper. insert and extract pass the struct through an Any using the holder.
 * type() lazily builds and caches a matching struct TypeCode. IDomainStateListenerDefHelper relies
 * on this class for its event member.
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
 * Structure definition: IDomainStateListenerEventDef.
 */

public final class IDomainStateListenerEventDefHelper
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
		return ORB.init();
	}

	//
	// Read/write methods.
	//

	/** Read method */
	public static IDomainStateListenerEventDef read(InputStream _input)
	{
		IDomainStateListenerEventDef _result = new IDomainStateListenerEventDef();

		// Read interestedName
		_result.interestedName = _input.read_string();

		// Read interestedVersion
		_result.interestedVersion = _input.read_string();

		// Read interestedType
		_result.interestedType = _input.read_long();

		// Read interestedStatus
		_result.interestedStatus = _input.read_long();

		// Read callback
		_result.callback = IDomainStateCallbackHelper.read(_input);

		return _result;
	} // read()

	/** Write method */
	public static void write(OutputStream _output, IDomainStateListenerEventDef _vis_value)
	{
		// Write interestedName
		_output.write_string(_vis_value.interestedName);

		// Write interestedVersion
		_output.write_string(_vis_value.interestedVersion);

		// Write interestedType
		_output.write_long(_vis_value.interestedType);

		// Write interestedStatus
		_output.write_long(_vis_value.interestedStatus);

		// Write callback
		IDomainStateCallbackHelper.write(_output, _vis_value.callback);
	} // write()

	/** insert method */
	public static void insert(Any any, IDomainStateListenerEventDef _vis_value)
	{
		any.insert_Streamable(new IDomainStateListenerEventDefHolder(_vis_value));
	} // insert()

	/** extract method */
	public static IDomainStateListenerEventDef extract(Any any)
	{
		IDomainStateListenerEventDef _vis_value;
		// Only the com.inprise.vbroker Any supports extract_Streamable into a holder. Other Any
		// implementations are decoded through read on the Any's input stream.
		if (any instanceof com.inprise.vbroker.CORBA.Any)
		{
			IDomainStateListenerEventDefHolder _vis_holder = new IDomainStateListenerEventDefHolder();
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
		// Caches the TypeCode after the first build. The _initializing flag makes a same-thread
		// re-entry during construction return a recursive TypeCode for this id.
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
					StructMember _members[] = new StructMember[5];
					_members[0] = new StructMember("interestedName", _orb().get_primitive_tc(TCKind.tk_string), null);
					_members[1] = new StructMember("interestedVersion", _orb().get_primitive_tc(TCKind.tk_string), null);
					_members[2] = new StructMember("interestedType", _orb().get_primitive_tc(TCKind.tk_long), null);
					_members[3] = new StructMember("interestedStatus", _orb().get_primitive_tc(TCKind.tk_long), null);
					// The nested helper's type() may lock TypeCode.class again on the same thread.
					// That is allowed because Java monitors are reentrant.
					_members[4] = new StructMember("callback", IDomainStateCallbackHelper.type(), null);

					// Create struct
					_type = _orb().create_struct_tc(id(), "IDomainStateListenerEventDef", _members);
					_initializing = false;
				}
			}
		}
		return _type;
	} // type()

	public static String id()
	{
		return "IDL:PrideTia/IDomainStateListenerEventDef:1.0";
	} // id()

} // class IDomainStateListenerEventDefHelper
