/*
 * Converts generic CORBA object references to the IReposVerbEnum interface and marshals such
 * references onto streams and Any values. Every path that yields a typed reference (narrow,
 * unchecked_narrow, bind, read, extract) goes through the private narrow, which wraps the
 * reference's delegate in a _IReposVerbEnumStub. The interface TypeCode is built once on first use
 * and cached in _type, and the stub and TypeCode classes are loaded by name on first use and kept
 * in static fields.
 */
package PrideTia;

/**
 * Helper class for : IReposVerbEnum  
 */ 
public final class IReposVerbEnumHelper
{
	/**
	 * Cached interface TypeCode; stays null until type() first runs.
	 */
	private static org.omg.CORBA.TypeCode _type;


	/**
	 * Narrow CORBA::Object to IReposVerbEnum
	 */
	public static IReposVerbEnum narrow(org.omg.CORBA.Object obj) { return narrow(obj, false); }

	/**
	 * Unchecked Narrow CORBA::Object to IReposVerbEnum
	 */
	public static IReposVerbEnum unchecked_narrow(org.omg.CORBA.Object obj) { return narrow(obj, true); }

	/**
	 * Shared body of both narrows; is_a true skips the remote type check. Null in gives null out,
	 * and an object that already implements IReposVerbEnum is returned unchanged.
	 */
	private static IReposVerbEnum narrow(org.omg.CORBA.Object obj, boolean is_a) {
		if (obj == null)
			return null;
		if (obj instanceof IReposVerbEnum)
			return (IReposVerbEnum)obj;
		// On a checked narrow, a reference whose _is_a rejects this interface's id raises
		// BAD_PARAM instead of yielding a stub of the wrong type.
		if (!is_a && !obj._is_a(id())) 
		    throw new org.omg.CORBA.BAD_PARAM();
		// Any reference reaching this point is assumed to be an ObjectImpl; anything else fails
		// the cast with ClassCastException.
		org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
		IReposVerbEnum result = new _IReposVerbEnumStub();
		// The new stub shares the original reference's delegate, so calls made through the stub
		// reach the same target object.
		org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
		((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);
		return result;
	}

	public static IReposVerbEnum bind(org.omg.CORBA.ORB orb) { 
	        return bind(orb, null, null, null); 
	}
 
	public static IReposVerbEnum bind(org.omg.CORBA.ORB orb, String name) { 
	        return bind(orb, name, null, null); 
	}
 
	/**
	 * Binding needs the vendor ORB subclass; any other ORB raises BAD_PARAM. The bound result is
	 * narrowed unchecked, since the ORB looked it up by this interface's id.
	 */
	public static IReposVerbEnum bind(org.omg.CORBA.ORB orb, 
			String /*in*/ name, String /*in*/ host, 
			com.inprise.vbroker.CORBA.BindOptions /*in*/ _options) { 
	    if (orb instanceof com.inprise.vbroker.CORBA.ORB)
	        return narrow(
	            ((com.inprise.vbroker.CORBA.ORB)orb).bind( id(), name, host, _options ), 
		true);
	    else
	        throw new org.omg.CORBA.BAD_PARAM();
	}
	
	public static IReposVerbEnum bind(org.omg.CORBA.ORB orb, 
			String /*in*/ fullPoaName, byte /*in*/ oid[]) { 
	        return bind(orb, fullPoaName, oid, null, null); 
	}
	
	/**
	 * Same as the name-based bind, but locates the object by full POA name and object id.
	 */
	public static IReposVerbEnum bind(org.omg.CORBA.ORB orb, 
			String /*in*/ fullPoaName, byte /*in*/ oid[], String /*in*/ host, 
			com.inprise.vbroker.CORBA.BindOptions /*in*/ _options) { 
	    if (orb instanceof com.inprise.vbroker.CORBA.ORB)
	        return narrow(
	            ((com.inprise.vbroker.CORBA.ORB)orb).bind( fullPoaName, oid, host, _options ),
		true);
	    else
	        throw new org.omg.CORBA.BAD_PARAM();
	}
	
	public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream) { 
	        return read(istream); 
	}
	
	/**
	 * A value that is not an IReposVerbEnum raises BAD_PARAM before anything is written.
	 */
	public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj) { 
	        if (!(obj instanceof IReposVerbEnum))
	            throw new org.omg.CORBA.BAD_PARAM();
	        write(ostream, (IReposVerbEnum)obj); 
	}
	
	public String get_id() { 
	        return id(); 
	}
	
	public org.omg.CORBA.TypeCode get_type() { 
	        return type(); 
	}
	
	/**
	 * ORB.init() with no arguments returns the singleton ORB. It serves here only as a TypeCode
	 * factory.
	 */
	private static org.omg.CORBA.ORB _orb() {
	        return org.omg.CORBA.ORB.init();
	}
	
	public static IReposVerbEnum read(org.omg.CORBA.portable.InputStream _input)
	{
		// The stub class is loaded on first read and cached in stubClass, so the stream can build
		// the right stub. The result is then narrowed unchecked.
		return narrow((_input).read_Object( stubClass == null ? (stubClass = loadClass("PrideTia._IReposVerbEnumStub")) : stubClass), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, IReposVerbEnum _vis_value)
	{
		// Requires a CORBA 2.3 output stream, and a value that is either null or an ObjectImpl;
		// otherwise BAD_PARAM.
		if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
            throw new org.omg.CORBA.BAD_PARAM();
        if (null!= _vis_value && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
            throw new org.omg.CORBA.BAD_PARAM();
		(_output).write_Object(_vis_value);
	}

	public static void insert(org.omg.CORBA.Any any, IReposVerbEnum _vis_value)
	{
		any.insert_Object(_vis_value, type());
	}

	public static IReposVerbEnum extract(org.omg.CORBA.Any any)
	{
		// Uses the checked narrow, so an object of another interface raises BAD_PARAM.
		org.omg.CORBA.Object _obj = any.extract_Object();
		IReposVerbEnum _vis_value = narrow(_obj);
		return _vis_value;
	}

	public static org.omg.CORBA.TypeCode type()
	{
		// Double-checked lock on the TypeCode Class object. The inner null test stops a second
		// thread from building the TypeCode again once the first has finished.
		if (_type == null)
			synchronized (typeCodeClass == null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode") : typeCodeClass) {
				if (_type == null) {
        				_type = _orb().create_interface_tc(id(), "IReposVerbEnum"); 
				}
			}
		return _type;
	}

	public static String id()
	{
		return "IDL:PrideTia/IReposVerbEnum:1.0";
	}

	private static boolean _initializing = false;

	// Class variable
	static Class stubClass;

	// Class variables, initiated by accessors
	static Class typeCodeClass;

	/**
	 * A missing class is rethrown as NoClassDefFoundError with the same message.
	 */
	static Class loadClass(String _className) {
		try {
			return Class.forName(_className);
		} catch (ClassNotFoundException _exception) {
			throw new java.lang.NoClassDefFoundError(_exception.getMessage());
		}
	}
}
