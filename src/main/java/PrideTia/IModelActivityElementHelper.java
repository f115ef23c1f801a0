/*
 * Turns generic CORBA object references into IModelActivityElement references and moves them
 * through CDR streams and Any values. The private narrow keeps an object that already implements
 * the interface. Otherwise it wraps the reference in a fresh _IModelActivityElementStub that
 * shares the incoming delegate. Both bind forms obtain a reference from the extended ORB and
 * narrow it unchecked. read and write go through streams; insert and extract go through Any using
 * the shared TypeCode that type() creates on first use.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class IModelActivityElementHelper
{
	private static TypeCode _type;
	private static boolean _initializing = false;
	public IModelActivityElementHelper()
	{
	}

	public static IModelActivityElement narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, false);
	}

	public static IModelActivityElement unchecked_narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, true);
	}

	/**
	 * A true is_a skips the remote _is_a query entirely, while false makes a mismatch throw
	 * BAD_PARAM. extract uses the checked form, read and bind the unchecked one.
	 */
	private static IModelActivityElement narrow(org.omg.CORBA.Object obj, boolean is_a) 
	{
		if(obj == null)
			return null;
		if(obj instanceof IModelActivityElement)
			return (IModelActivityElement)obj;

		if(!is_a && !obj._is_a(id()))
			throw new BAD_PARAM();

		ObjectImpl _obj = (ObjectImpl)obj;
		_IModelActivityElementStub result = new  _IModelActivityElementStub();
		Delegate _delegate = _obj._get_delegate();
		result._set_delegate(_delegate);
		return result;
	}

	public static IModelActivityElement bind(ORB orb)
	{
		return bind(orb, (String)null, (String)null, (BindOptions)null);
	}

	public static IModelActivityElement bind(ORB orb, String name)
	{
		return bind(orb, name, (String)null, (BindOptions)null);
	}

	public static IModelActivityElement bind(ORB orb, String name, String host, BindOptions _options)
	{
		// A plain ORB lacks the bind methods used here, so it is refused with BAD_PARAM.
		if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new BAD_PARAM();

		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
	}

	public static IModelActivityElement bind(ORB orb, String fullPoaName, byte oid[])
	{
		return bind(orb, fullPoaName, oid, (String)null, (BindOptions)null);
	}

	public static IModelActivityElement bind(ORB orb, String fullPoaName, byte oid[], String host, BindOptions _options)
	{
		if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new BAD_PARAM();

		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options), true);
	}

	public java.lang.Object read_Object(InputStream istream)
	{
		return read(istream);
	}

	public void write_Object(OutputStream ostream, Object obj)
	{
		if(!(obj instanceof IModelActivityElement))
			throw new BAD_PARAM();
		write(ostream, (IModelActivityElement)obj);
	}

	public String get_id()
	{
		return id();
	}

	public TypeCode get_type()
	{
		return type();
	}

	private static ORB _orb()
	{
		return ORB.init();
	}

	public static IModelActivityElement read(InputStream _input)
	{
		return narrow(_input.read_Object(_IModelActivityElementStub.class), true);
	}

	public static void write(OutputStream _output, IModelActivityElement _vis_value)
	{
		// The stream must support the CORBA 2.3 output interface, and a non-null value must be an
		// ObjectImpl to be written as a reference. Either failure raises BAD_PARAM before anything
		// is written.
		if(!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
			throw new BAD_PARAM();
		if(_vis_value != null && !(_vis_value instanceof ObjectImpl))
			throw new BAD_PARAM();
		_output.write_Object(_vis_value);
	}

	public static void insert(Any any, IModelActivityElement _vis_value)
	{
		any.insert_Object(_vis_value, type());
	}

	public static IModelActivityElement extract(Any any)
	{
		org.omg.CORBA.Object _obj = any.extract_Object();
		IModelActivityElement _vis_value = narrow(_obj);
		return _vis_value;
	}

	public static TypeCode type()
	{
		// The first check avoids locking after initialization; the second, under the lock, stops
		// concurrent first callers from each building a TypeCode.
		if(_type == null)
			synchronized(org.omg.CORBA.TypeCode.class)
			{
				if(_type == null)
					_type = _orb().create_interface_tc(id(), "IModelActivityElement");
			}
		return _type;
	}

	public static String id()
	{
		return "IDL:PrideTia/IModelActivityElement:1.0";
	}

}
