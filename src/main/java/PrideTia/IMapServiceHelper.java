/*
 * Converts generic CORBA object references to IMapService references and carries them through CDR
 * streams and Any values. narrow returns an object that already implements IMapService as it is.
 * Otherwise it builds a new _IMapServiceStub that shares the original reference's delegate, so
 * calls use the same ORB plumbing. bind asks the extended ORB for a reference and narrows it
 * without a type check. read, write, insert and extract all rely on the repository id from id()
 * and on the TypeCode that type() builds once and then shares.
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

public final class IMapServiceHelper
{
	private static TypeCode _type;
	private static boolean _initializing = false;
	public IMapServiceHelper()
	{
	}

	public static IMapService narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, false);
	}

	public static IMapService unchecked_narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, true);
	}

	/**
	 * When is_a is true, the remote _is_a round trip is skipped and the reference is assumed to be
	 * an IMapService; when false, a mismatch raises BAD_PARAM. A null reference comes back as null
	 * in both modes.
	 */
	private static IMapService narrow(org.omg.CORBA.Object obj, boolean is_a) 
	{
		if(obj == null)
			return null;
		if(obj instanceof IMapService)
			return (IMapService)obj;

		if(!is_a && !obj._is_a(id()))
			throw new BAD_PARAM();

		// The stub takes over only the delegate of the incoming ObjectImpl, not the object itself.
		ObjectImpl _obj = (ObjectImpl)obj;
		_IMapServiceStub result = new  _IMapServiceStub();
		Delegate _delegate = _obj._get_delegate();
		result._set_delegate(_delegate);
		return result;
	}

	public static IMapService bind(ORB orb)
	{
		return bind(orb, (String)null, (String)null, (BindOptions)null);
	}

	public static IMapService bind(ORB orb, String name)
	{
		return bind(orb, name, (String)null, (BindOptions)null);
	}

	public static IMapService bind(ORB orb, String name, String host, BindOptions _options)
	{
		// Only the extended ORB type offers bind by name and host, so a plain ORB is rejected with
		// BAD_PARAM before any lookup is tried.
		if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new BAD_PARAM();

		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
	}

	public static IMapService bind(ORB orb, String fullPoaName, byte oid[])
	{
		return bind(orb, fullPoaName, oid, (String)null, (BindOptions)null);
	}

	public static IMapService bind(ORB orb, String fullPoaName, byte oid[], String host, BindOptions _options)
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
		if(!(obj instanceof IMapService))
			throw new BAD_PARAM();
		write(ostream, (IMapService)obj);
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

	public static IMapService read(InputStream _input)
	{
		return narrow(_input.read_Object(_IMapServiceStub.class), true);
	}

	public static void write(OutputStream _output, IMapService _vis_value)
	{
		// The value must be null or an ObjectImpl to be written as a reference. Any other value is
		// rejected with the same BAD_PARAM as a stream of the wrong version.
		if(!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
			throw new BAD_PARAM();
		if(_vis_value != null && !(_vis_value instanceof ObjectImpl))
			throw new BAD_PARAM();
		_output.write_Object(_vis_value);
	}

	public static void insert(Any any, IMapService _vis_value)
	{
		any.insert_Object(_vis_value, type());
	}

	public static IMapService extract(Any any)
	{
		org.omg.CORBA.Object _obj = any.extract_Object();
		IMapService _vis_value = narrow(_obj);
		return _vis_value;
	}

	public static TypeCode type()
	{
		// Double-checked locking: the unlocked test skips the lock once the TypeCode exists, and
		// the locked second test keeps two racing threads from each creating it.
		if(_type == null)
			synchronized(org.omg.CORBA.TypeCode.class)
			{
				if(_type == null)
					_type = _orb().create_interface_tc(id(), "IMapService");
			}
		return _type;
	}

	public static String id()
	{
		return "IDL:PrideTia/IMapService:1.0";
	}

}
