/*
 * Converts RoleType values to and from CORBA streams and Any values, and hands the nested id and
 * the attribute sequence to their own helpers. read and write follow one fixed order: the id, then
 * the RoleBOAttr sequence, then the two booleans. type() lists the four members in that same
 * order. extract takes the holder from the vendor ORB's Any subclass, and otherwise decodes the
 * Any through read.
 */
package PrideTia;

/** 
 *	Generated from IDL definition of struct "RoleType"
 */

public final class RoleTypeHelper
{

	private static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static RoleType read(org.omg.CORBA.portable.InputStream _input)
	{  
		RoleType _result = new RoleType();		
		_result.busObjDef = BusinessObjectDefinitionIdHelper.read(_input);
		// The sequence is read as a count followed by that many RoleBOAttr structs, so a count of
		// 0 leaves busObjAttrs as an empty array rather than null.
		_result.busObjAttrs = RoleBOAttrArrayHelper.read(_input);
		_result.isCwManaged = _input.read_boolean();
		_result.isDataOnly = _input.read_boolean();
		return _result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, RoleType _vis_value)
	{
		BusinessObjectDefinitionIdHelper.write(_output,_vis_value.busObjDef);
		// busObjAttrs must be non-null, since RoleBOAttrArrayHelper.write takes its length.
		RoleBOAttrArrayHelper.write(_output,_vis_value.busObjAttrs);
		_output.write_boolean(_vis_value.isCwManaged);
		_output.write_boolean(_vis_value.isDataOnly);
	}

	public static void insert(org.omg.CORBA.Any any, RoleType _vis_value)
	{
		any.insert_Streamable(new RoleTypeHolder(_vis_value));
	}

	public static RoleType extract(org.omg.CORBA.Any any)
	{
		RoleType _vis_value;
if (any instanceof com.inprise.vbroker.CORBA.Any)
			{
				RoleTypeHolder _vis_holder = new RoleTypeHolder();
				((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder);
				_vis_value = _vis_holder.value;
			}
			else
				_vis_value = read(any.create_input_stream());
		return _vis_value;
	}

	private static boolean _inited = false;

	private static boolean _initing = false;

	private static org.omg.CORBA.TypeCode _type;

	private static boolean _initializing = false;

    public RoleTypeHelper ()
    {
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			synchronized (org.omg.CORBA.TypeCode.class)

			{
				if (_type == null)
				{
   					// Member TypeCodes come from other helpers while this lock is held. If one of
   					// them leads back here on the same thread, _initializing is already set and a
   					// recursive placeholder for this id is returned in place of a second build.
   					if( _initializing )
   					{
						return _orb().create_recursive_tc(id());
   					}

   					_initializing = true;
					org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[4];
					org.omg.CORBA.TypeCode _tcOf_members;
_tcOf_members = BusinessObjectDefinitionIdHelper.type();

					members[0] = new org.omg.CORBA.StructMember(
 						"busObjDef",
						_tcOf_members,
						null);
// This member uses the alias TypeCode from RoleBOAttrArrayHelper, so the struct reports
// RoleBOAttrArray rather than an anonymous sequence.
_tcOf_members = RoleBOAttrArrayHelper.type();

					members[1] = new org.omg.CORBA.StructMember(
 						"busObjAttrs",
						_tcOf_members,
						null);
_tcOf_members = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);

					members[2] = new org.omg.CORBA.StructMember(
 						"isCwManaged",
						_tcOf_members,
						null);
_tcOf_members = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);

					members[3] = new org.omg.CORBA.StructMember(
 						"isDataOnly",
						_tcOf_members,
						null);
					_type = _orb().create_struct_tc(id(),"RoleType",members);
   					_initializing = false;
					
				}
			}
		}
		return _type;
	}

	public static String id()
	{
		return _id;
	}

	private final static String _id = "IDL:PrideTia/RoleType:1.0";

	static Class class$(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
