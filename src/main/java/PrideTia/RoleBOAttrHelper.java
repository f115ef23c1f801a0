/*
 * Converts RoleBOAttr values to and from CORBA streams and Any values and builds their struct
 * TypeCode once. The wire layout is a narrow string, then a boolean, then a nested
 * ColumnSpecification handled by its own helper, so read, write and the member list in type() must
 * keep that order together. extract takes the holder out of the vendor ORB's Any subclass when it
 * can, and otherwise decodes the Any's stream through read.
 */
package PrideTia;

/** 
 *	Generated from IDL definition of struct "RoleBOAttr"
 */

public final class RoleBOAttrHelper
{

	private static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static RoleBOAttr read(org.omg.CORBA.portable.InputStream _input)
	{  
		RoleBOAttr _result = new RoleBOAttr();		
		_result.attributeName = _input.read_string();
		_result.isKey = _input.read_boolean();
		// The nested struct is read inline from the same stream with no length prefix, so
		// ColumnSpecificationHelper.read must consume exactly what its write produced.
		_result.columnInfo = ColumnSpecificationHelper.read(_input);
		return _result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, RoleBOAttr _vis_value)
	{
		// _vis_value must be non-null, since its fields are read directly.
		_output.write_string(_vis_value.attributeName);
		_output.write_boolean(_vis_value.isKey);
		ColumnSpecificationHelper.write(_output,_vis_value.columnInfo);
	}

	public static void insert(org.omg.CORBA.Any any, RoleBOAttr _vis_value)
	{
		any.insert_Streamable(new RoleBOAttrHolder(_vis_value));
	}

	public static RoleBOAttr extract(org.omg.CORBA.Any any)
	{
		RoleBOAttr _vis_value;
if (any instanceof com.inprise.vbroker.CORBA.Any)
			{
				RoleBOAttrHolder _vis_holder = new RoleBOAttrHolder();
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

    public RoleBOAttrHelper ()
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
   					if( _initializing )
   					{
						return _orb().create_recursive_tc(id());
   					}

   					_initializing = true;
					org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[3];
					org.omg.CORBA.TypeCode _tcOf_members;
_tcOf_members = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string);

					members[0] = new org.omg.CORBA.StructMember(
 						"attributeName",
						_tcOf_members,
						null);
_tcOf_members = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);

					members[1] = new org.omg.CORBA.StructMember(
 						"isKey",
						_tcOf_members,
						null);
// Calling ColumnSpecificationHelper.type() while the TypeCode.class lock is held is how re-entry
// on this thread can occur; the _initializing flag turns such a re-entry into a recursive
// placeholder.
_tcOf_members = ColumnSpecificationHelper.type();

					members[2] = new org.omg.CORBA.StructMember(
 						"columnInfo",
						_tcOf_members,
						null);
					_type = _orb().create_struct_tc(id(),"RoleBOAttr",members);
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

	private final static String _id = "IDL:PrideTia/RoleBOAttr:1.0";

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
