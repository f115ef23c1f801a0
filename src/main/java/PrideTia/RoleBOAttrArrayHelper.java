/*
 * Marshals RoleBOAttr arrays as an IDL sequence, which is a 32-bit element count followed by each
 * element written through RoleBOAttrHelper. type() builds an unbounded sequence TypeCode over
 * RoleBOAttr and wraps it in an alias TypeCode under this repository id. insert sets that alias
 * TypeCode on the Any before storing a holder, and extract reverses this either through the holder
 * or by reading the Any's stream.
 */
package PrideTia;

/** 
 *	Generated from IDL definition of alias "RoleBOAttrArray"
 */

public final class RoleBOAttrArrayHelper
{

	private static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static RoleBOAttr[] read(org.omg.CORBA.portable.InputStream _input)
	{
		// The count comes from the stream, so a negative value makes the array allocation throw
		// NegativeArraySizeException, and a count of 0 yields an empty array, not null.
		int length = _input.read_long();
		RoleBOAttr _result[] = new RoleBOAttr[length];
		for (int index = 0;index < _result.length; ++index)
			_result[index] = RoleBOAttrHelper.read(_input);
		return _result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, RoleBOAttr[] _vis_value)
	{
		// The array must be non-null because its length is read here, and each element must be
		// non-null because RoleBOAttrHelper.write reads its fields directly.
		_output.write_long(_vis_value.length);
		for (int index = 0;index < _vis_value.length; ++index)
			RoleBOAttrHelper.write(_output,_vis_value[index]);
	}

	public static void insert(org.omg.CORBA.Any any, RoleBOAttr[] _vis_value)
	{
		any.type(type());
		any.insert_Streamable(new RoleBOAttrArrayHolder(_vis_value));
	}

	public static RoleBOAttr[] extract(org.omg.CORBA.Any any)
	{
		RoleBOAttr[] _vis_value;
if (any instanceof com.inprise.vbroker.CORBA.Any)
			{
				RoleBOAttrArrayHolder _vis_holder = new RoleBOAttrArrayHolder();
				((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder);
				_vis_value = _vis_holder.value;
			}
			else
				_vis_value = read(any.create_input_stream());
		return _vis_value;
	}

	private static org.omg.CORBA.TypeCode _type;

    public RoleBOAttrArrayHelper ()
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
					// A bound of 0 makes the sequence unbounded.
					org.omg.CORBA.TypeCode _orig_type = _orb().create_sequence_tc(0,RoleBOAttrHelper.type());
					_type = _orb().create_alias_tc(id(),"RoleBOAttrArray",_orig_type);
					
				}
			}
		}
		return _type;
	}

	public static String id()
	{
		return _id;
	}

	private final static String _id = "IDL:PrideTia/RoleBOAttrArray:1.0";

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
