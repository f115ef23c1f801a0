/*
 * Server-side dispatcher for IConnBOStatistics: the ORB hands _invoke an operation name, the
 * instance method looks it up in a static table, and the static _invoke calls the matching
 * attribute getter on the servant and writes its value into a fresh reply. Subclasses or a tie
 * supply name, version and totalSubscribers.
 */
package PrideTia;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Skeleton class for interface {@link IConnBOStatistics}
 */
public abstract class IConnBOStatisticsPOA extends org.omg.PortableServer.Servant implements org.omg.CORBA.portable.InvokeHandler,IConnBOStatisticsOperations {

	//
	// Get the 'this' object
	//
	public IConnBOStatistics _this() {
		return IConnBOStatisticsHelper.narrow(super._this_object()); 
	}

	//
	// Get the 'this' object
	//
	public IConnBOStatistics _this(org.omg.CORBA.ORB orb) {
		return IConnBOStatisticsHelper.narrow(super._this_object(orb)); 
	}

	//
	// Get the Repository id's supported by this object.
	//
	public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) { return _ids; }

	//
	// Storage for the list of supported Repository id's.
	//
	private static java.lang.String[] _ids = { "IDL:PrideTia/IConnBOStatistics:1.0" };

	//
	// Table of method names.
	//
	private static java.util.Dictionary _methods = new java.util.Hashtable();

	static {
		// Each entry maps an attribute's getter name to {group, method index}; only group 0
		// exists, and the index selects a case in the static _invoke.
		_methods.put("_get_name", new int[] {0,0});
		_methods.put("_get_version", new int[] {0,1});
		_methods.put("_get_totalSubscribers", new int[] {0,2});
	}

	//
	// Dispatch the incoming method.
	//
	public OutputStream _invoke(String opName, InputStream _input, org.omg.CORBA.portable.ResponseHandler handler) {
		int[] method = (int[])_methods.get(opName);
		// A name missing from the table is rejected with BAD_OPERATION before the servant is
		// touched.
		if (method == null) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		else switch (method[0]) {
			// For example _get_totalSubscribers maps to {0,2}, so case 2 below runs
			// totalSubscribers().
			case 0 : return _invoke(this,method[1],_input,handler);
			default: throw new org.omg.CORBA.BAD_OPERATION();
		} 
	}

	//
	// Dispatch the incoming method.
	//
	public static OutputStream _invoke(IConnBOStatisticsOperations _self, int _method_id, InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler) {
		org.omg.CORBA.portable.OutputStream _output = null;
		switch (_method_id) {
			case 0 : {
					java.lang.String _result;
					_result = _self.name();
					_output = _handler.createReply();
					_output.write_string(_result);

					return _output;
				}
			case 1 : {
					java.lang.String _result;
					_result = _self.version();
					_output = _handler.createReply();
					_output.write_string(_result);

					return _output;
				}
			case 2 : {
					int _result;
					_result = _self.totalSubscribers();
					_output = _handler.createReply();
					// The Java int goes out as a 32-bit IDL long.
					_output.write_long(_result);

					return _output;
				}
			default: throw new org.omg.CORBA.BAD_OPERATION();
		} 
	}
}
