/*
 * Converts arrays of CollabAndPortForSpec to and from a CORBA stream, with
 * CollabAndPortForSpecHelper handling each element. write sends the count before the elements and
 * read consumes them in the same order. insert and extract move the array through an
 * org.omg.CORBA.Any using CollabAndPortArrayHolder. type caches an alias named CollabAndPortArray
 * over an unbounded sequence.
 */
package PrideTia;

public final class CollabAndPortArrayHelper
{
	private static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }
	public static PrideTia.CollabAndPortForSpec[] read(org.omg.CORBA.portable.InputStream _input)
	{
		// The array is sized by this count. Zero yields an empty array, and a negative value makes
		// the allocation throw NegativeArraySizeException.
		int _len_result = _input.read_long();
		PrideTia.CollabAndPortForSpec[] _result = new PrideTia.CollabAndPortForSpec[_len_result];
		for (int _idx_result = 0;_idx_result < _result.length;_idx_result++)
			_result[_idx_result] = PrideTia.CollabAndPortForSpecHelper.read(_input);
		return _result;
	}
	public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.CollabAndPortForSpec[] _vis_value)
	{
		// For example, an array of one entry is written as the count 1, then that entry through
		// its helper.
		_output.write_long(_vis_value.length);
		for (int _idx_value = 0;_idx_value < _vis_value.length;_idx_value++)
			PrideTia.CollabAndPortForSpecHelper.write(_output, _vis_value[_idx_value]);
	}
	public static void insert(org.omg.CORBA.Any any, PrideTia.CollabAndPortForSpec[] _vis_value)
	{
		any.type(type());
		any.insert_Streamable(new PrideTia.CollabAndPortArrayHolder(_vis_value));
	}
	public static PrideTia.CollabAndPortForSpec[] extract(org.omg.CORBA.Any any)
	{
		PrideTia.CollabAndPortForSpec[] _vis_value;
		// The com.inprise.vbroker.CORBA.Any subclass returns the array through the holder. Other
		// Any types go back through read on their input stream.
		if (any instanceof com.inprise.vbroker.CORBA.Any)
		{
			PrideTia.CollabAndPortArrayHolder _vis_holder = new PrideTia.CollabAndPortArrayHolder();
			((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder);
			_vis_value = _vis_holder.value;
		}
		else
		{
			_vis_value = read(any.create_input_stream());
		}
		return _vis_value;
	}
	private static org.omg.CORBA.TypeCode _type = null;
	private static boolean _initializing = false;
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			synchronized (org.omg.CORBA.TypeCode.class) 
			{
				if (_type == null)
				{
					org.omg.CORBA.TypeCode _sequenceType = _orb().create_sequence_tc(0, PrideTia.CollabAndPortForSpecHelper.type());
					_type = _orb().create_alias_tc(id(), "CollabAndPortArray", _sequenceType);
				}
			}
		}
		return _type;
	}
	public static String id()
	{
		return "IDL:PrideTia/CollabAndPortArray:1.0";
	}
}
