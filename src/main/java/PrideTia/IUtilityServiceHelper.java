/*
 * Converts between generic CORBA object references and typed IUtilityService references, and moves
 * them through streams and Anys. narrow checks the object's repository id unless asked to skip
 * that check, then wraps the object's existing delegate in a new _IUtilityServiceStub so that
 * calls go over the same connection. bind asks a com.inprise.vbroker ORB to locate a server
 * object, either by name or by POA name and object id, and then narrows the result without a
 * remote check. read, extract and both bind forms all end in narrow, and type() lazily builds one
 * interface TypeCode that is cached for later calls.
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

/**
*    Generated from IDL interface "IUtilityService"
*/

public final class IUtilityServiceHelper
{
	private static TypeCode _type;
	private static boolean _initializing = false;
	/**
	 * Checked form: this makes a remote _is_a call, so a reference to some other interface raises
	 * BAD_PARAM instead of yielding a stub.
	 */
	public static IUtilityService narrow(org.omg.CORBA.Object _obj)
	{
		return narrow(_obj, false);
	}

	public static IUtilityService unchecked_narrow(org.omg.CORBA.Object _obj)
	{
		return narrow(_obj, true);
	}

	/**
	 * A true _is_a skips the id check. Null maps to null, and an object that already implements
	 * IUtilityService, such as a stub or local servant reference, is returned unchanged.
	 */
	private static IUtilityService narrow(final org.omg.CORBA.Object _obj, boolean _is_a)
	{
		if(_obj == null)
			return null;
		if(_obj instanceof IUtilityService)
			return (IUtilityService) _obj;
		if(!_is_a && !_obj._is_a(id()))
			throw new BAD_PARAM();
		// Every other reference must be an ObjectImpl here; any other class fails with
		// ClassCastException.
		ObjectImpl _objimpl = (ObjectImpl) _obj;
		_IUtilityServiceStub _stub = new _IUtilityServiceStub();
		Delegate _delegate = _objimpl._get_delegate();
		// The stub shares the delegate rather than copying state, so it addresses the same remote
		// object as _obj.
		_stub._set_delegate(_delegate);
		return _stub;
	}

	public static IUtilityService bind(ORB _orb)
	{
		return bind(_orb, null, null, null);
	}

	public static IUtilityService bind(ORB _orb, String _name)
	{
		return bind(_orb, _name, null, null);
	}

	/**
	 * The shorter overloads pass null for name, host and options. Any ORB that is not the
	 * com.inprise.vbroker subclass is rejected with BAD_PARAM before binding.
	 */
	public static IUtilityService bind(ORB _orb, String _name, String _host, BindOptions _opt)
	{
		if(!(_orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new BAD_PARAM();
		// The ORB was asked for this id, so the narrow skips the extra remote type check.
		return narrow(((com.inprise.vbroker.CORBA.ORB) _orb).bind(id(), _name, _host, _opt), true );
	}
	public static IUtilityService bind(ORB _orb, String _poaName, byte[] _objectId)
	{
		return bind(_orb, _poaName, _objectId, null, null);
	}

	public static IUtilityService bind(ORB _orb, String _poaName,
		byte[] _objectId, String _host, BindOptions _opt)
	{
		if(!(_orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new BAD_PARAM();
		return narrow(((com.inprise.vbroker.CORBA.ORB) _orb).bind(_poaName, _objectId, _host, _opt), true );
	}


	public Object read_Object(InputStream _istream)
	{
		return read(_istream);
	}

	/**
	 * Unlike the static write, this rejects a null value, because null is not an instance of
	 * IUtilityService.
	 */
	public void write_Object(OutputStream _ostream, Object _val)
	{
		if(!(_val instanceof IUtilityService))
			throw new BAD_PARAM();
		write(_ostream, (IUtilityService) _val);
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

	public static IUtilityService read(InputStream _istream)
	{
		// Passing the stub class lets the stream build a _IUtilityServiceStub directly, which
		// narrow then returns as is.
		return narrow(_istream.read_Object(_OB_getCorbaClass("PrideTia._IUtilityServiceStub")), true);
	}

	public static void write(OutputStream _ostream, IUtilityService _val)
	{
		// Writing needs a CORBA 2.3 output stream. A null value passes both checks and is written
		// as a null reference, but a non-null value must be an ObjectImpl.
		if(!(_ostream instanceof org.omg.CORBA_2_3.portable.OutputStream))
			throw new BAD_PARAM();
		if(_val != null && !(_val instanceof ObjectImpl))
			throw new BAD_PARAM();
		((org.omg.CORBA_2_3.portable.OutputStream) _ostream).write_Object(_val);
	}

	public static void insert(Any _any, IUtilityService _val)
	{
		_any.insert_Object(_val, type());
	}

	public static IUtilityService extract(Any _any)
	{
		IUtilityService _val = null;
		org.omg.CORBA.Object _obj = _any.extract_Object();
		// Uses the checked narrow, so unlike read this may make a remote _is_a call.
		_val = narrow(_obj);
		return _val;
	}

	public static TypeCode type()
	{
		// Double-checked lazy initialisation: the lock is the TypeCode Class object, which the
		// other helpers here also lock on, so their first type() calls run one at a time.
		if (_type == null) {
			synchronized (_OB_getCorbaClass("org.omg.CORBA.TypeCode")) {
				if(_type == null)
				{
					_type = _orb().create_interface_tc( id(), "IUtilityService" );
				}
			}
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:PrideTia/IUtilityService:1.0";
	}

	/**
	 * A missing class becomes NoClassDefFoundError, an Error rather than a CORBA system exception.
	 */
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
