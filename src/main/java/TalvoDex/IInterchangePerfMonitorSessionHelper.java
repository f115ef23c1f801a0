/*
 * Turns generic object references into typed session references and moves them through streams and
 * Any containers. Every path that yields a typed reference ends in the private narrow, which read
 * and extract both reach. That method returns local implementations as they are and otherwise
 * wraps the reference's delegate in a new stub. The interface type code is built lazily under a
 * lock and cached in _type.
 */
package TalvoDex;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class IInterchangePerfMonitorSessionHelper
{
	public static IInterchangePerfMonitorSession narrow (org.omg.CORBA.Object o)
	{
			return narrow(o, false);
	}

	public static IInterchangePerfMonitorSession unchecked_narrow (org.omg.CORBA.Object o)
	{
			return narrow(o, true);
	}

	/**
	 * A null reference maps to null. When unchecked is set, the remote _is_a round trip is skipped
	 * and the stub is built without any type check.
	 */
	private static IInterchangePerfMonitorSession narrow (org.omg.CORBA.Object o, boolean unchecked)
	{
		if (o == null)
			return null;
		if (o instanceof IInterchangePerfMonitorSession)
			return (IInterchangePerfMonitorSession) o;
		// A checked narrow asks the object whether it supports this repository id and throws
		// BAD_PARAM if it does not.
		if (!unchecked && !o._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		// The stub reuses the original reference's delegate, so calls on the stub go to the same
		// target as the original reference.
		org.omg.CORBA.portable.ObjectImpl obj = (org.omg.CORBA.portable.ObjectImpl) o;
		_IInterchangePerfMonitorSessionStub stub = new _IInterchangePerfMonitorSessionStub();
		org.omg.CORBA.portable.Delegate del = obj._get_delegate();
		stub._set_delegate(del);
		return stub;
	}

	public Object read_Object(InputStream istream){
		return read(istream);
	}

	public void write_Object(OutputStream ostream, java.lang.Object obj){
		if(!(obj instanceof IInterchangePerfMonitorSession) ) throw new BAD_PARAM();
		write(ostream,(IInterchangePerfMonitorSession)obj);
	}

	public String get_id(){
		return id();
	}

	public TypeCode get_type(){
		return type();
	}

	private static ORB _orb()
	{
		return ORB.init();
	}
	public static IInterchangePerfMonitorSession read (org.omg.CORBA.portable.InputStream in)
	{
		// The stub class is resolved by name on first use, cached, and passed to read_Object as
		// the class to build. The reference it returns is then narrowed without a remote type
		// check.
		return narrow(in.read_Object( (interchangePerfMonitorSessionStubClass == null ? (interchangePerfMonitorSessionStubClass = classForName("TalvoDex._IInterchangePerfMonitorSessionStub")) : interchangePerfMonitorSessionStubClass) ), true);
	}

	public static void write (org.omg.CORBA.portable.OutputStream out, IInterchangePerfMonitorSession s)
	{
		// Only CORBA 2.3 output streams are accepted. A null session passes straight to
		// write_Object, but a non-null one must be an ObjectImpl, or BAD_PARAM is thrown.
		if (!(out instanceof org.omg.CORBA_2_3.portable.OutputStream))
			throw new org.omg.CORBA.BAD_PARAM();
		if (s != null && !(s instanceof org.omg.CORBA.portable.ObjectImpl))
			throw new org.omg.CORBA.BAD_PARAM();
		out.write_Object(s);
	}

	private static boolean _initializing = false;
	private static TypeCode _type;

	public static void insert (Any a, IInterchangePerfMonitorSession s)
	{
		a.insert_Object(s,type());
	}
	public static IInterchangePerfMonitorSession extract (Any any)
	{
		IInterchangePerfMonitorSession s;
 		// Extraction uses the checked narrow, so a non-session object held in the Any causes
 		// BAD_PARAM.
 		org.omg.CORBA.Object value = any.extract_Object();
 		s = narrow(value);
		return s;
	}
	public static TypeCode type ()
	{
		if (_type == null)
		{
			// Same double-checked pattern as the exception helper: the TypeCode class is the lock,
			// and the inner test stops a second build by a caller that waited.
			synchronized(typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass)
			{
				if (_type == null)
					_type = _orb().create_interface_tc(id(),"IInterchangePerfMonitorSession");
			}
		}
		return _type;
	}

	public static String id()
	{
		return _id;
	}

	private final static String _id = "IDL:TalvoDex/IInterchangePerfMonitorSession:1.0";
	static Class interchangePerfMonitorSessionStubClass;
	static Class typeCodeClass;

	static Class classForName (String className)
	{
		try
		{
			return Class.forName (className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError (e.getMessage ());
		}
	}
}
