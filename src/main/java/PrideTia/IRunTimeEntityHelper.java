/*
 * Converts generic CORBA object references into typed IRunTimeEntity references and marshals them.
 * narrow returns the object unchanged if it already has the type; otherwise it optionally asks the
 * remote object whether it supports the repository id and then wraps its delegate in a new stub.
 * bind locates an object through the ORB's bind call and narrows without that check, and read,
 * write, insert and extract move references across streams and Any values. The interface type code
 * is built lazily and cached.
 */
package PrideTia;

public final class IRunTimeEntityHelper {
	public static IRunTimeEntity narrow (final org.omg.CORBA.Object obj) {
		return narrow (obj,false);
	}

	public static IRunTimeEntity unchecked_narrow (final org.omg.CORBA.Object obj) {
		return narrow (obj,true);
	}

	/**
	 * is_a true skips the remote _is_a round trip, which is how unchecked_narrow, bind and read
	 * avoid a network call; a null reference yields null rather than an exception.
	 */
	private static IRunTimeEntity narrow (final org.omg.CORBA.Object obj,final boolean is_a) {
		if (obj == null)
			return null;
		if (obj instanceof IRunTimeEntity)
			return (IRunTimeEntity) obj;
		if (!is_a && !obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		// The new stub shares the original's delegate, so calls on it go through the same ORB
		// delegate as the original reference.
		org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl) obj;
		_IRunTimeEntityStub result = new _IRunTimeEntityStub ();
		org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate ();
		( (org.omg.CORBA.portable.ObjectImpl)result)._set_delegate (_delegate);
		return result;
	}

	public static IRunTimeEntity bind (final org.omg.CORBA.ORB orb) {
		return bind (orb,null,null,null);
	}

	public static IRunTimeEntity bind (final org.omg.CORBA.ORB orb,final String name) {
		return bind ( orb,name,null,null);
	}

	public static IRunTimeEntity bind (
		final org.omg.CORBA.ORB  orb,
		final java.lang.String name,
		final java.lang.String host,
		final com.inprise.vbroker.CORBA.BindOptions _options)
	{
		// Only the ORB subclass that offers bind is accepted; any other ORB gets BAD_PARAM.
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM ();
			return narrow (((com.inprise.vbroker.CORBA.ORB)orb).bind (
				id (),
				name,
				host,
				_options),
				true);
	}

	public static IRunTimeEntity bind (
		final org.omg.CORBA.ORB orb,
		final java.lang.String fullPoaName,
		final byte [] oid)
	{
		return bind (orb,fullPoaName,oid,null,null);
	}

	public static IRunTimeEntity bind (
		final org.omg.CORBA.ORB orb,
		final java.lang.String fullPoaName,
		final byte [] oid,
		final java.lang.String host,
		final com.inprise.vbroker.CORBA.BindOptions _options)
	{
		if ( ! (orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM ();
		return narrow (((com.inprise.vbroker.CORBA.ORB)orb).bind (fullPoaName,oid,host,_options),true);
	}

	/**
	 * Instance wrappers over the static read, write, id and type methods, for callers that hold a
	 * helper object rather than calling the statics.
	 */
	public java.lang.Object read_Object (final org.omg.CORBA.portable.InputStream istream) {
		return read (istream);
	}

	public void write_Object (final org.omg.CORBA.portable.OutputStream ostream,final java.lang.Object obj) {
		if (!(obj instanceof IRunTimeEntity))
			throw new org.omg.CORBA.BAD_PARAM ();
		write (ostream,(IRunTimeEntity)obj);
	}

	public String get_id () {
		return id ();
	}

	public org.omg.CORBA.TypeCode get_type () {
		return type ();
	}

	private static org.omg.CORBA.ORB _orb () {
		return org.omg.CORBA.ORB.init ();
	}

	public static IRunTimeEntity read (final org.omg.CORBA.portable.InputStream _input) {
		// Passing the stub class lets the stream build a reference of that class; the class is
		// looked up once and cached in runTimeEntityStubClass.
		return narrow (_input.read_Object (runTimeEntityStubClass == null ? (IRunTimeEntityHelper.runTimeEntityStubClass =  classForName ("PrideTia._IRunTimeEntityStub")) : IRunTimeEntityHelper.runTimeEntityStubClass),true);
	}

	static Class runTimeEntityStubClass;

	public static void write (final org.omg.CORBA.portable.OutputStream _output,final IRunTimeEntity _vis_value) {
		// A null reference is allowed and written as a nil object, while a non-null one must be an
		// ObjectImpl.
		if ( ! (_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
			throw new org.omg.CORBA.BAD_PARAM ();
		if (_vis_value != null && ! (_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
			throw new org.omg.CORBA.BAD_PARAM ();
		_output.write_Object (_vis_value);
	}

	public static void insert (final org.omg.CORBA.Any any,final IRunTimeEntity _vis_value) {
		any.insert_Object (_vis_value,type ());
	}

	public static IRunTimeEntity extract (final org.omg.CORBA.Any any) {
		org.omg.CORBA.Object _obj = any.extract_Object ();
		IRunTimeEntity _vis_value = narrow (_obj);
		return _vis_value;
	}

	private static org.omg.CORBA.TypeCode _type;
	private static boolean _initializing = false;

	public static org.omg.CORBA.TypeCode type () {
		if (_type == null) {
			synchronized (IRunTimeEntityHelper.typeCodeClass == null ? (IRunTimeEntityHelper.typeCodeClass = classForName ("org.omg.CORBA.TypeCode")) : IRunTimeEntityHelper.typeCodeClass) {
				if (_type == null)
					_type = _orb ().create_interface_tc (id (),"IRunTimeEntity");
			}
		}
		return _type;
	}

	public static String id () {
		return "IDL:PrideTia/IRunTimeEntity:1.0";
	}

	static Class typeCodeClass;

	static Class classForName (final String className) {
		try {
			return Class.forName (className);
		}
		catch (final ClassNotFoundException e) {
			throw new NoClassDefFoundError (e.getMessage ());
		}
	}
}
