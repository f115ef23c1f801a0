/*
 * Receives requests for IConnControllerApplicationSession: _invoke maps the operation name to a
 * method index through a static table, and the static _invoke reads the IDL arguments from the
 * request, calls the servant's IsendCommand, IrecvCommandResult or IexecuteCommand, and writes
 * either a normal reply or an ICxServerError exception reply.
 */
package PrideTia;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Skeleton class for interface {@link IConnControllerApplicationSession}
 */
public abstract class IConnControllerApplicationSessionPOA extends org.omg.PortableServer.Servant implements org.omg.CORBA.portable.InvokeHandler,IConnControllerApplicationSessionOperations {

	//
	// Get the 'this' object
	//
	public IConnControllerApplicationSession _this() {
		return IConnControllerApplicationSessionHelper.narrow(super._this_object()); 
	}

	//
	// Get the 'this' object
	//
	public IConnControllerApplicationSession _this(org.omg.CORBA.ORB orb) {
		return IConnControllerApplicationSessionHelper.narrow(super._this_object(orb)); 
	}

	//
	// Get the Repository id's supported by this object.
	//
	public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) { return _ids; }

	//
	// Storage for the list of supported Repository id's.
	//
	private static java.lang.String[] _ids = { "IDL:PrideTia/IConnControllerApplicationSession:1.0" };

	//
	// Table of method names.
	//
	private static java.util.Dictionary _methods = new java.util.Hashtable();

	static {
		// Values are {group, method index}; group 0 is the only one, and the index picks the case
		// in the static _invoke.
		_methods.put("IsendCommand", new int[] {0,0});
		_methods.put("IrecvCommandResult", new int[] {0,1});
		_methods.put("IexecuteCommand", new int[] {0,2});
	}

	//
	// Dispatch the incoming method.
	//
	public OutputStream _invoke(String opName, InputStream _input, org.omg.CORBA.portable.ResponseHandler handler) {
		int[] method = (int[])_methods.get(opName);
		if (method == null) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		else switch (method[0]) {
			// For example IexecuteCommand maps to {0,2}, so case 2 reads one string, runs the
			// command and replies with its string result.
			case 0 : return _invoke(this,method[1],_input,handler);
			default: throw new org.omg.CORBA.BAD_OPERATION();
		} 
	}

	//
	// Dispatch the incoming method.
	//
	public static OutputStream _invoke(IConnControllerApplicationSessionOperations _self, int _method_id, InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler) {
		org.omg.CORBA.portable.OutputStream _output = null;
		switch (_method_id) {
			case 0 : {
					// Only ICxServerError becomes an exception reply here; any other exception
					// leaves this method and is handled by the ORB.
					try {
						java.lang.String command;
						// Arguments must be read in IDL order before the call; here a single
						// string.
						command = _input.read_string();
						_self.IsendCommand(command);
						// The reply is created only after the servant call returns, so a failure
						// never leaves a half-built normal reply.
						_output = _handler.createReply();
					}
					catch (PrideTia.ICxServerError _exception) {
						_output = _handler.createExceptionReply();
						PrideTia.ICxServerErrorHelper.write(_output,_exception);
					}
					return _output;
				}
			case 1 : {
					try {
						boolean wait;
						// The boolean is passed to the servant unchanged; its meaning is left to
						// IrecvCommandResult.
						wait = _input.read_boolean();
						java.lang.String _result;
						_result = _self.IrecvCommandResult(wait);
						_output = _handler.createReply();
						_output.write_string(_result);
					}
					catch (PrideTia.ICxServerError _exception) {
						_output = _handler.createExceptionReply();
						PrideTia.ICxServerErrorHelper.write(_output,_exception);
					}
					return _output;
				}
			case 2 : {
					try {
						java.lang.String command;
						command = _input.read_string();
						java.lang.String _result;
						_result = _self.IexecuteCommand(command);
						_output = _handler.createReply();
						_output.write_string(_result);
					}
					catch (PrideTia.ICxServerError _exception) {
						_output = _handler.createExceptionReply();
						PrideTia.ICxServerErrorHelper.write(_output,_exception);
					}
					return _output;
				}
			default: throw new org.omg.CORBA.BAD_OPERATION();
		} 
	}
}
