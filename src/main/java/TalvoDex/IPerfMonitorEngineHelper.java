/*
 * Turns generic object references into typed engine references and carries them through streams
 * and Any containers. Both read and extract end in the private narrow. It returns a local
 * implementation as is, or else builds a stub that shares the reference's delegate. The interface
 * type code is created once, lazily, under a lock.
 */
package TalvoDex;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class IPerfMonitorEngineHelper
{
	public static IPerfMonitorEngine narrow (org.omg.CORBA.Object o)
	{
			return narrow(o, false);
	}

	public static IPerfMonitorEngine unchecked_narrow (org.omg.CORBA.Object o)
	{
			return narrow(o, true);
	}

	/**
	 * Null stays null. A checked narrow throws BAD_PARAM when the object denies supporting this
	 * repository id, while an unchecked narrow skips that remote query.
	 */
	private static IPerfMonitorEngine narrow (org.omg.CORBA.Object o, boolean unchecked)
	{
		if (o == null)
			return null;
		if (o instanceof IPerfMonitorEngine)
			return (IPerfMonitorEngine) o;
		if (!unchecked && !o._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		// The cast and delegate copy make the new stub reach the same target as the reference
		// passed in.
		org.omg.CORBA.portable.ObjectImpl obj = (org.omg.CORBA.portable.ObjectImpl) o;
		_IPerfMonitorEngineStub stub = new _IPerfMonitorEngineStub();
		org.omg.CORBA.portable.Delegate del = obj._get_delegate();
		stub._set_delegate(del);
		return stub;
	}

	public Object read_Object(InputStream istream){
		return read(istream);
	}

	public void write_Object(OutputStream ostream, java.lang.Object obj){
		if(!(obj instanceof IPerfMonitorEngine) ) throw new BAD_PARAM();
		write(ostream,(IPerfMonitorEngine)obj);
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
	public static IPerfMonitorEngine read (org.omg.CORBA.portable.InputStream in)
	{
		// The cached stub class, looked up by name on first use, tells read_Object what to build;
		// the reference it returns is narrowed unchecked.
		return narrow(in.read_Object( (perfMonitorEngineStubClass == null ? (perfMonitorEngineStubClass = classForName("TalvoDex._IPerfMonitorEngineStub")) : perfMonitorEngineStubClass) ), true);
	}

	public static void write (org.omg.CORBA.portable.OutputStream out, IPerfMonitorEngine s)
	{
		// Writing needs a CORBA 2.3 output stream. A non-null engine must be an ObjectImpl, while
		// null is passed through to write_Object.
		if (!(out instanceof org.omg.CORBA_2_3.portable.OutputStream))
			throw new org.omg.CORBA.BAD_PARAM();
		if (s != null && !(s instanceof org.omg.CORBA.portable.ObjectImpl))
			throw new org.omg.CORBA.BAD_PARAM();
		out.write_Object(s);
	}

	private static boolean _initializing = false;
	private static TypeCode _type;

	public static void insert (Any a, IPerfMonitorEngine s)
	{
		a.insert_Object(s,type());
	}
	public static IPerfMonitorEngine extract (Any any)
	{
		IPerfMonitorEngine s;
 		// The checked narrow means an Any holding some other object type causes BAD_PARAM.
 		org.omg.CORBA.Object value = any.extract_Object();
 		s = narrow(value);
		return s;
	}
	public static TypeCode type ()
	{
		if (_type == null)
		{
			// The TypeCode class object serves as the lock, and the second null test keeps a
			// caller that waited from building the type code again.
			synchronized(typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass)
			{
				if (_type == null)
					_type = _orb().create_interface_tc(id(),"IPerfMonitorEngine");
			}
		}
		return _type;
	}

	public static String id()
	{
		return _id;
	}

	private final static String _id = "IDL:TalvoDex/IPerfMonitorEngine:1.0";
	static Class perfMonitorEngineStubClass;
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
