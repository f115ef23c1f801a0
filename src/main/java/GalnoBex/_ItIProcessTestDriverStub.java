/*
 * Client-side CORBA stub that forwards the two ItIProcessTestDriver operations either to a remote
 * object or to a servant in the same process. Each method loops until it gets a result. If the
 * object is remote, it writes the string argument into a request, invokes it, and reads the reply.
 * If it is local, it obtains the servant through _servant_preinvoke with _opsClass and calls it
 * directly.
 */
package GalnoBex;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ItIProcessTestDriverStub extends ObjectImpl implements ItIProcessTestDriver {

	/**
	 * Repository id returned by _ids(), which the ORB uses when checking this reference's type.
	 */
	private static String[] __ids =
	{
		"IDL:GalnoBex/ItIProcessTestDriver:1.0"
	};

	public String[] _ids() { 
		return __ids;
	}


	public void ItIuseTestModule(String testModuleName) throws IGenericDriverException {
		// A RemarshalException, or a null servant on the local path, falls back to this loop, so
		// the call is retried instead of failing.
		while (true) {
			if (!_is_local()) {
				OutputStream _output = null;
				InputStream  _input  = null;
				try {
					_output = this._request("ItIuseTestModule", true);
					_output.write_string(testModuleName);
					_input  = this._invoke(_output);
					return;
				}
				catch (ApplicationException _exception) {
					_exception.getInputStream();
					// Only the IGenericDriverException id is rebuilt as its declared type; any
					// other user exception id surfaces as UNKNOWN.
					String _exception_id = _exception.getId();
						if (_exception_id.equals(IGenericDriverExceptionHelper.id()))
							throw IGenericDriverExceptionHelper.read(_exception.getInputStream());
						else
							throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				}
				catch (RemarshalException _exception) {
					// retry the request
					continue;
				}
				finally {
					// _input is still null if _request or _invoke threw, and the reply is released
					// on every exit path.
					this._releaseReply(_input);
				}

			} else {
					ServantObject _so = _servant_preinvoke("ItIuseTestModule", _opsClass);
					// A null ServantObject means the local servant cannot be used now, so the loop
					// retries.
					if (_so == null )
						continue;
					ItIProcessTestDriverOperations _self = (ItIProcessTestDriverOperations) _so.servant;
					try {
						_self.ItIuseTestModule(testModuleName);
						return;
					}
					finally {
						// Must pair with the _servant_preinvoke above, even when the servant call
						// throws.
						_servant_postinvoke(_so);
					}
			}
		}
	}

	static Class opsClassCache;

	/**
	 * Resolved once during class initialisation; a missing class surfaces as NoClassDefFoundError
	 * from loadOpsClass.
	 */
	public static final Class _opsClass = (opsClassCache == null ? opsClassCache = loadOpsClass("GalnoBex.ItIProcessTestDriverOperations") : opsClassCache);

	static Class loadOpsClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	public String ItIinvokeMethod(String testMethodName) {
		while (true) {
			if (!_is_local()) {
				OutputStream _output = null;
				InputStream  _input  = null;
				try {
					_output = this._request("ItIinvokeMethod", true);
					_output.write_string(testMethodName);
					_input  = this._invoke(_output);
					String _result = _input.read_string();
					return _result;
				}
				catch (ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();
						// This operation declares no user exceptions, so every
						// ApplicationException becomes UNKNOWN.
						throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				}
				catch (RemarshalException _exception) {
					// retry the request
					continue;
				}
				finally {
					this._releaseReply(_input);
				}

			} else {
					ServantObject _so = _servant_preinvoke("ItIinvokeMethod", _opsClass);
					if (_so == null )
						continue;
					ItIProcessTestDriverOperations _self = (ItIProcessTestDriverOperations) _so.servant;
					try {
						return _self.ItIinvokeMethod(testMethodName);
					}
					finally {
						_servant_postinvoke(_so);
					}
			}
		}
	}

}
