/*
 * Client-side proxy for IAccessEngine. Each method loops until it finishes. For a remote object it
 * writes the arguments into a request, invokes it and decodes the reply. It turns a declared user
 * exception into its Java type, reports any other as UNKNOWN and tries again on
 * RemarshalException. For a local object it gets the servant through _servant_preinvoke, calls it
 * directly and always calls _servant_postinvoke afterwards. A null servant makes the loop try
 * again.
 */
package SydeFen;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IAccessEngineStub extends ObjectImpl implements IAccessEngine {

	/**
	 * Resolved once when the class loads; it tells _servant_preinvoke which operations interface
	 * the local servant is cast to.
	 */
	public static final java.lang.Class _opsClass = (_IAccessEngineStub.accessEngineOpsClass == null) ? (_IAccessEngineStub.accessEngineOpsClass = classForName("SydeFen.IAccessEngineOperations")) : _IAccessEngineStub.accessEngineOpsClass;

	public String[] _ids() { return __ids; }

	private static String[] __ids = { "IDL:SydeFen/IAccessEngine:1.0" };

	public IInterchangeAccessSession IgetInterchangeAccessSession(String userName, String password) throws ICxAccessError {
		InputStream _input = null;
		OutputStream _output = null;
		while(true) {
			if (!this._is_local()) {
				try {
					// The second argument, true, asks for a reply, which carries the session
					// result.
					_output = this._request("IgetInterchangeAccessSession", true);
					// Arguments go out in the order userName then password, and the receiving side
					// reads them in that order.
					_output.write_string(userName);
					_output.write_string(password);
					_input = this._invoke(_output);
					IInterchangeAccessSession _result = IInterchangeAccessSessionHelper.read(_input);
							return _result;
				} catch (ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();
					if (_exception_id.equals(ICxAccessErrorHelper.id())){
						// Reads the exception body through the helper, which first checks the
						// repository id in the stream.
						throw ICxAccessErrorHelper.read(_exception.getInputStream());
					} else {
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
					}
				} catch (RemarshalException _exception) {
					// RemarshalException means the ORB wants the request sent again, so the loop
					// starts over and checks _is_local again.
					continue;
				} finally {
					// Runs on every exit, including throws; _input is still null if _invoke never
					// returned.
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("IgetInterchangeAccessSession", _opsClass);
				if (_so == null) {
					// No servant is available for a local call this time, so the loop tries again
					// and checks locality again.
					continue;
				}
				IAccessEngineOperations _self = (IAccessEngineOperations) _so.servant;
				try {
					return _self.IgetInterchangeAccessSession(userName, password);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public void IcloseSession(IInterchangeAccessSession session) {
		InputStream _input = null;
		OutputStream _output = null;
		while(true) {
			if (!this._is_local()) {
				try {
					_output = this._request("IcloseSession", true);
					IInterchangeAccessSessionHelper.write(_output, session);
					_input = this._invoke(_output);
					return;
				} catch (ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();
					{
						// This operation declares no user exceptions, so any that arrives is
						// reported as UNKNOWN with its id.
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
					}
				} catch (RemarshalException _exception) {
					continue;
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("IcloseSession", _opsClass);
				if (_so == null) {
					continue;
				}
				IAccessEngineOperations _self = (IAccessEngineOperations) _so.servant;
				try {
					_self.IcloseSession(session);
				} finally {
					_servant_postinvoke(_so);
				}
			}
			// Ends the loop after a local call; the remote path leaves through the return above
			// instead.
			break;
		}
	}

	static java.lang.Class accessEngineOpsClass;

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}

}
