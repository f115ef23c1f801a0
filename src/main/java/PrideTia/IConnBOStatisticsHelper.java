/*
 * Turns generic CORBA object references into IConnBOStatistics references and moves them through
 * streams and Any values. narrow and unchecked_narrow either return a local implementation
 * directly or wrap the reference in a _IConnBOStatisticsStub sharing its delegate, and the bind
 * overloads ask the ORB to locate a server object, then narrow it without a type check. The
 * interface TypeCode and the stub Class are created on first use and cached in static fields.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;

/**
 * Standard helper class provided for interface {@link IConnBOStatistics}.
 */
public final class IConnBOStatisticsHelper {

	/**
	 * Built lazily by type() and then reused for every insert and get_type call.
	 */
	private static TypeCode _type;
	private static boolean _initializing;

	static Class iConnBOStatisticsStubClass;
	static Class typeCodeClass;

	public static IConnBOStatistics narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, false);
	}

	public static IConnBOStatistics unchecked_narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, true);
	}

	/**
	 * Null in, null out; an object that already implements the interface is returned as it is;
	 * otherwise, unless is_a is true, the remote object's _is_a is asked about the repository ID
	 * and a false answer raises BAD_PARAM.
	 */
	private static IConnBOStatistics narrow(org.omg.CORBA.Object obj, boolean is_a) {
		if (obj == null) {
			return null;
		}
		if (obj instanceof IConnBOStatistics) {
			return (IConnBOStatistics)obj;
		}
		if (!is_a && !obj._is_a(PrideTia.IConnBOStatisticsHelper.id())) {
			throw new org.omg.CORBA.BAD_PARAM();
		}
		org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
		// The new stub reuses the original reference's delegate, so calls through it reach the
		// same remote object.
		_IConnBOStatisticsStub result = new _IConnBOStatisticsStub();
		org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
		((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);
		return result;
	}

	public static IConnBOStatistics bind(org.omg.CORBA.ORB orb){
		return bind(orb,null,null,null);
	}

	public static IConnBOStatistics bind(org.omg.CORBA.ORB orb, java.lang.String name){
		return bind(orb, name, null, null);
	}

	public static IConnBOStatistics bind(org.omg.CORBA.ORB orb, java.lang.String name, java.lang.String host, com.inprise.vbroker.CORBA.BindOptions _options){
		// bind exists only on the vendor ORB subclass, so any other ORB is refused with BAD_PARAM
		// before a lookup is tried.
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) throw new org.omg.CORBA.BAD_PARAM();
		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(PrideTia.IConnBOStatisticsHelper.id(), name, host, _options),true);
	}

	public static IConnBOStatistics bind(org.omg.CORBA.ORB orb, java.lang.String poaName, byte[] oid){
		return bind(orb, poaName, oid, null, null);
	}

	public static IConnBOStatistics bind(org.omg.CORBA.ORB orb, java.lang.String poaName, byte[] oid, java.lang.String host, com.inprise.vbroker.CORBA.BindOptions _options){
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) throw new org.omg.CORBA.BAD_PARAM();
		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(poaName,oid,host,_options),true);
	}

	public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream) {
		return IConnBOStatisticsHelper.read(istream);
	}

	public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj){
		if (!(obj instanceof IConnBOStatistics)) throw new org.omg.CORBA.BAD_PARAM();
		IConnBOStatisticsHelper.write(ostream,(IConnBOStatistics)obj);
	}

	public java.lang.String get_id() {
		return IConnBOStatisticsHelper.id();
	}

	public org.omg.CORBA.TypeCode get_type() {
		return IConnBOStatisticsHelper.type();
	}

	private static org.omg.CORBA.ORB _orb(){
		return org.omg.CORBA.ORB.init();
	}

	public static IConnBOStatistics read(org.omg.CORBA.portable.InputStream _input) {
		// Passing the stub class lets the stream build the stub itself; the class is loaded by
		// name on the first read and reused afterwards.
		return narrow(_input.read_Object((iConnBOStatisticsStubClass==null ? (iConnBOStatisticsStubClass = loadClass("PrideTia._IConnBOStatisticsStub")) : iConnBOStatisticsStubClass)),true); 
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, IConnBOStatistics value) { 
		// Only CORBA 2.3 output streams are accepted; a null value goes out as a nil reference,
		// while an implementation that is not an ObjectImpl cannot be marshalled and gets
		// BAD_PARAM.
		if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream)) throw new org.omg.CORBA.BAD_PARAM();
		if (value == null || value instanceof org.omg.CORBA.portable.ObjectImpl) {
			_output.write_Object(value);
		}
		else {
			throw new org.omg.CORBA.BAD_PARAM();
			}
		}

	public static void insert(org.omg.CORBA.Any any, IConnBOStatistics value) { 
		any.insert_Object(value,IConnBOStatisticsHelper.type());
	}

	public static IConnBOStatistics extract(org.omg.CORBA.Any any) { 
		org.omg.CORBA.Object _obj =  any.extract_Object();
		IConnBOStatistics value = IConnBOStatisticsHelper.narrow(_obj);
		return value;
	}

	public static org.omg.CORBA.TypeCode type() { 
		if (_type == null) {
			// The second null test inside the lock on the TypeCode Class keeps two threads from
			// both building the TypeCode.
			synchronized ((typeCodeClass==null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)) {
				if (_type == null) {
					_type = _orb().create_interface_tc(IConnBOStatisticsHelper.id(),"IConnBOStatistics");
				}
			}
		}
		return _type;
	}

	//
	// Return the Repository ID for this interface.
	//
	public static java.lang.String id() { 
		return "IDL:PrideTia/IConnBOStatistics:1.0";
	}

	/**
	 * A missing class becomes NoClassDefFoundError, an unchecked Error, so callers such as read
	 * need no throws clause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
