/*
 * Marshals IconfigAttr arrays as a CORBA sequence: a long count followed by each element in order
 * through IconfigAttrHelper, read back the same way. insert sets the alias TypeCode on the Any and
 * then stores the array in a holder. extract uses the holder path when the Any is the
 * com.inprise.vbroker subclass, and otherwise re-reads the array from the Any's input stream.
 * type() wraps an unbounded sequence of the IconfigAttr type in an alias that carries this id.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
*    Generated from IDL alias "IconfigAttrArray"
*/

public final class IconfigAttrArrayHelper
{
	private static TypeCode _type;
	private static boolean _initializing = false;
	private static ORB _orb()
	{
		return ORB.init();
	}

	public static IconfigAttr[] read(InputStream _istream)
	{
		IconfigAttr[] _result;
		// The count read from the stream is used directly as the array size: 0 gives an empty
		// array, and a negative value throws NegativeArraySizeException.
		int _l_result3 = (int) _istream.read_long();
		_result = new IconfigAttr[_l_result3];
		for(int i = 0; i < _result.length; i++)
			_result[i] = IconfigAttrHelper.read( _istream);
		return _result;
	}

	public static void write(OutputStream _ostream, IconfigAttr[] _value)
	{
		// A null array throws NullPointerException here, before anything is written.
		_ostream.write_long(_value.length);
		for(int i = 0; i < _value.length; i++)
			IconfigAttrHelper.write(_ostream, _value[i]);
	}

	public static void insert(Any _any, IconfigAttr[] _value)
	{
		_any.type(type());
		_any.insert_Streamable(new IconfigAttrArrayHolder(_value));
	}

	public static IconfigAttr[] extract(Any _any)
	{
		IconfigAttr[] _value;
	        if (_any instanceof com.inprise.vbroker.CORBA.Any)
		{
			IconfigAttrArrayHolder _h = new IconfigAttrArrayHolder();
			((com.inprise.vbroker.CORBA.Any) _any).extract_Streamable( _h );
			_value = _h.value;
		}
		else
		{
			_value = read(_any.create_input_stream());
		}
		return _value;
	}

	public static TypeCode type()
	{
		if (_type == null) {
			synchronized (_OB_getCorbaClass("org.omg.CORBA.TypeCode")) {
				if(_type == null)
				{
					TypeCode _originalType = null;
					// Bound 0 makes the sequence unbounded; the element TypeCode comes from
					// IconfigAttrHelper, which builds its own on first use.
					_originalType = _orb().create_sequence_tc(0, IconfigAttrHelper.type());
					_type = _orb().create_alias_tc(id(), "IconfigAttrArray", _originalType);
				}
			}
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:PrideTia/IconfigAttrArray:1.0";
	}

	static Class _OB_getCorbaClass(String _OB_class)
	{
		try
		{
			return Class.forName(_OB_class);
		} catch( ClassNotFoundException _OB_ex )
		{
			throw new NoClassDefFoundError(_OB_ex.getMessage());
		}
	}
}
