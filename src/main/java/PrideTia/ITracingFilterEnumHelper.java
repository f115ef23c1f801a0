/*
 * Converts between generic CORBA object references and the tracing filter enumeration. Narrow
 * gives a typed stub sharing the reference's delegate, and bind asks the broker-specific ORB for a
 * reference. Read, write, insert and extract handle streams and Any values, and the TypeCode is
 * created lazily once and cached. Checked narrowing, which calls _is_a, is used by narrow and
 * extract; stream reads and bind skip the check.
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

public final class ITracingFilterEnumHelper {

	// Cached TypeCode, created lazily by type()
	private static TypeCode _type;
	private static boolean _initializing;

	// Lazily loaded classes
	static Class classITracingFilterEnumStub;
	/**
	 * Cached classes loaded by name; classTypeCode is also the monitor that guards TypeCode
	 * creation.
	 */
	static Class classTypeCode;

	// Narrow methods
	/**
	 * Narrow CORBA::Object to ITracingFilterEnum
	 */
	public static ITracingFilterEnum narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}
	
	public static ITracingFilterEnum unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}
	
	/**
	 * Order of tests: null returns null, a local instance is cast directly, and otherwise a
	 * checked call verifies the repository id through _is_a or throws BAD_PARAM. The returned stub
	 * reuses the source's delegate rather than opening a new connection.
	 */
	private static ITracingFilterEnum narrow(org.omg.CORBA.Object obj, boolean is_a) {
		if (obj == null)
			return null;
		if (obj instanceof ITracingFilterEnum)
			return (ITracingFilterEnum)obj;

		if (!is_a && !obj._is_a(id())) {
			throw new BAD_PARAM();
		}

		ObjectImpl _obj = (ObjectImpl)obj;
		_ITracingFilterEnumStub result = new _ITracingFilterEnumStub();
		Delegate _delegate = _obj._get_delegate();

		((ObjectImpl)result)._set_delegate(_delegate);
		return result;
	}

	public static ITracingFilterEnum bind(ORB orb)
	{
		return bind(orb, null, null, null);
	}
	
	public static ITracingFilterEnum bind(ORB orb, String name)
	{
		return bind(orb, name, null, null);
	}
	
	public static ITracingFilterEnum bind(ORB orb, String name, String host, BindOptions _options)
	{
		// bind exists only on the broker-specific ORB subclass; other ORBs are refused with
		// BAD_PARAM.
		if ( !(orb instanceof com.inprise.vbroker.CORBA.ORB) )
			throw new BAD_PARAM();
		
		return narrow(((com.inprise.vbroker.CORBA.ORB) orb).bind(id(), name, host, _options), true);
	}
		
	public static ITracingFilterEnum bind(ORB orb, String fullPoaName, byte[]oid)
	{
		return bind(orb, fullPoaName, oid, null, null);
	}
	
	public static ITracingFilterEnum bind(ORB orb, String fullPoaName, byte[]oid, String host, BindOptions _options)
	{
		if ( !(orb instanceof com.inprise.vbroker.CORBA.ORB) )
			throw new BAD_PARAM();
		
		// Narrowed unchecked, since the reference comes from a bind by POA name and object id.
		return narrow(((com.inprise.vbroker.CORBA.ORB) orb).bind(fullPoaName, oid, host, _options), true);
	}
	
	// Read ITracingFilterEnum from stream
	public Object read_Object(InputStream istream) {
		return read(istream);
	}

	// Write ITracingFilterEnum to stream
	public void write_Object(OutputStream ostream, java.lang.Object obj) {
		if (!(obj instanceof ITracingFilterEnum))
			throw new BAD_PARAM();
		write(ostream, (ITracingFilterEnum)obj);
	}

	/**
	 * Return the repository ID
	 */
	public String get_id() {
		return id();
	}

	// Return the TypeCode
	public TypeCode get_type() {
		return type();
	}

	private static ORB _orb() {
		return ORB.init();
	}

	/** Read ITracingFilterEnum from stream */
	public static ITracingFilterEnum read(InputStream _input ) {
		// read_Object is given the stub class so the stream produces that type, and the result is
		// narrowed without a type check.
		return narrow(_input.read_Object(
			classITracingFilterEnumStub == null ?
			(classITracingFilterEnumStub = loadClass("PrideTia._ITracingFilterEnumStub")) :
			classITracingFilterEnumStub),
			true);
	}
	/** Write ITracingFilterEnum into stream */
	public static void write(OutputStream _output, ITracingFilterEnum _vis_value ) {

		// Writing needs a CORBA 2.3 output stream; anything else gives BAD_PARAM.
		if ( !(_output instanceof org.omg.CORBA_2_3.portable.OutputStream) )
			throw new BAD_PARAM();

		// Null is allowed through; any other value must be an ObjectImpl.
		if (_vis_value != null && !(_vis_value instanceof ObjectImpl) )
			throw new BAD_PARAM();

		_output.write_Object(_vis_value);
	}
	
	/** Insert ITracingFilterEnum into an any */
	public static void insert(Any any, ITracingFilterEnum _vis_value ) {
		
		any.insert_Object(_vis_value, type());
	}
	
	/** Extract ITracingFilterEnum from an any */
	public static ITracingFilterEnum extract(Any any) {
		
		org.omg.CORBA.Object _obj = any.extract_Object();
		
		// Checked narrow: an Any holding a reference of a different interface throws BAD_PARAM.
		ITracingFilterEnum _vis_value = narrow(_obj);
 
		return _vis_value;
	}
	
	public static TypeCode type(){
		
		// Double-checked under the lock so concurrent first calls create the TypeCode only once.
		if (_type == null) { 
			synchronized(classTypeCode == null ? (classTypeCode = loadClass("org.omg.CORBA.TypeCode")) : classTypeCode) { 
				if (_type == null) { 
					_type = _orb().create_interface_tc(id(), "ITracingFilterEnum");
				}
			} 
		}
		return _type; 
	}
	 
	public static String id(){
		return _id; 
	}
 
	static private final String _id = "IDL:PrideTia/ITracingFilterEnum:1.0";
 
	static Class loadClass(String className) {

		try {
			return Class.forName(className) ;
		} catch (ClassNotFoundException e) {
			// Rethrown as an unchecked error so the callers' signatures stay free of
			// ClassNotFoundException.
			throw new NoClassDefFoundError(e.getMessage() );
		}
	}
}
