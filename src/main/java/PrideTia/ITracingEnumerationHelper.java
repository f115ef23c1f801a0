/*
 * Converts between generic CORBA object references and the tracing-enumeration interface. Narrow
 * wraps a reference's delegate in a typed stub, bind obtains a reference from the broker-specific
 * ORB, and read, write, insert and extract move references through streams and Any values. Stream
 * reads and bind results are narrowed without a remote type check, while narrow and extract
 * perform one. The interface TypeCode is built on first use and cached in a static field.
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

public final class ITracingEnumerationHelper {

	// Cached TypeCode, created lazily by type()
	private static TypeCode _type;
	private static boolean _initializing;

	// Lazily loaded classes
	static Class classITracingEnumerationStub;
	/**
	 * Class objects are resolved by name on first need and cached; classTypeCode also serves as
	 * the lock while the TypeCode is built.
	 */
	static Class classTypeCode;

	// Narrow methods
	/**
	 * Narrow CORBA::Object to ITracingEnumeration
	 */
	public static ITracingEnumeration narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}
	
	public static ITracingEnumeration unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}
	
	/**
	 * Null gives null, and an object already of the interface type is returned unchanged.
	 * Otherwise, unless is_a is true, _is_a asks whether the object supports this repository id,
	 * and BAD_PARAM is thrown if it does not. The new stub shares the original's delegate, so both
	 * address the same remote object.
	 */
	private static ITracingEnumeration narrow(org.omg.CORBA.Object obj, boolean is_a) {
		if (obj == null)
			return null;
		if (obj instanceof ITracingEnumeration)
			return (ITracingEnumeration)obj;

		if (!is_a && !obj._is_a(id())) {
			throw new BAD_PARAM();
		}

		ObjectImpl _obj = (ObjectImpl)obj;
		_ITracingEnumerationStub result = new _ITracingEnumerationStub();
		Delegate _delegate = _obj._get_delegate();

		((ObjectImpl)result)._set_delegate(_delegate);
		return result;
	}

	public static ITracingEnumeration bind(ORB orb)
	{
		return bind(orb, null, null, null);
	}
	
	public static ITracingEnumeration bind(ORB orb, String name)
	{
		return bind(orb, name, null, null);
	}
	
	public static ITracingEnumeration bind(ORB orb, String name, String host, BindOptions _options)
	{
		// Only the broker-specific ORB subclass offers bind; any other ORB gives BAD_PARAM.
		if ( !(orb instanceof com.inprise.vbroker.CORBA.ORB) )
			throw new BAD_PARAM();
		
		// An unchecked narrow is enough because the reference was bound by this interface's own
		// id.
		return narrow(((com.inprise.vbroker.CORBA.ORB) orb).bind(id(), name, host, _options), true);
	}
		
	public static ITracingEnumeration bind(ORB orb, String fullPoaName, byte[]oid)
	{
		return bind(orb, fullPoaName, oid, null, null);
	}
	
	public static ITracingEnumeration bind(ORB orb, String fullPoaName, byte[]oid, String host, BindOptions _options)
	{
		if ( !(orb instanceof com.inprise.vbroker.CORBA.ORB) )
			throw new BAD_PARAM();
		
		return narrow(((com.inprise.vbroker.CORBA.ORB) orb).bind(fullPoaName, oid, host, _options), true);
	}
	
	// Read ITracingEnumeration from stream
	public Object read_Object(InputStream istream) {
		return read(istream);
	}

	// Write ITracingEnumeration to stream
	public void write_Object(OutputStream ostream, java.lang.Object obj) {
		if (!(obj instanceof ITracingEnumeration))
			throw new BAD_PARAM();
		write(ostream, (ITracingEnumeration)obj);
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

	/** Read ITracingEnumeration from stream */
	public static ITracingEnumeration read(InputStream _input ) {
		// The stub class is loaded once and handed to read_Object so the reference is read as that
		// stub type, which is then narrowed unchecked.
		return narrow(_input.read_Object(
			classITracingEnumerationStub == null ?
			(classITracingEnumerationStub = loadClass("PrideTia._ITracingEnumerationStub")) :
			classITracingEnumerationStub),
			true);
	}
	/** Write ITracingEnumeration into stream */
	public static void write(OutputStream _output, ITracingEnumeration _vis_value ) {

		// The stream must be a CORBA 2.3 output stream, otherwise BAD_PARAM.
		if ( !(_output instanceof org.omg.CORBA_2_3.portable.OutputStream) )
			throw new BAD_PARAM();

		// A null value passes this check; a non-null value must be an ObjectImpl.
		if (_vis_value != null && !(_vis_value instanceof ObjectImpl) )
			throw new BAD_PARAM();

		_output.write_Object(_vis_value);
	}
	
	/** Insert ITracingEnumeration into an any */
	public static void insert(Any any, ITracingEnumeration _vis_value ) {
		
		any.insert_Object(_vis_value, type());
	}
	
	/** Extract ITracingEnumeration from an any */
	public static ITracingEnumeration extract(Any any) {
		
		org.omg.CORBA.Object _obj = any.extract_Object();
		
		// A checked narrow, so a reference of another type held in the Any throws BAD_PARAM.
		ITracingEnumeration _vis_value = narrow(_obj);
 
		return _vis_value;
	}
	
	public static TypeCode type(){
		
		// The second test inside the lock means two threads racing past the first one still build
		// the TypeCode only once.
		if (_type == null) { 
			synchronized(classTypeCode == null ? (classTypeCode = loadClass("org.omg.CORBA.TypeCode")) : classTypeCode) { 
				if (_type == null) { 
					// Uses the default ORB returned by ORB.init() with no arguments.
					_type = _orb().create_interface_tc(id(), "ITracingEnumeration");
				}
			} 
		}
		return _type; 
	}
	 
	public static String id(){
		return _id; 
	}
 
	static private final String _id = "IDL:PrideTia/ITracingEnumeration:1.0";
 
	static Class loadClass(String className) {

		try {
			return Class.forName(className) ;
		} catch (ClassNotFoundException e) {
			// Turns the checked exception into an error, so callers need not declare it.
			throw new NoClassDefFoundError(e.getMessage() );
		}
	}
}
