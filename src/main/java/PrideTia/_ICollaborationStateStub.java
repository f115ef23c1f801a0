/*
 * Acts as the client-side proxy through which callers read thirteen read-only attributes of a
 * remote ICollaborationState object: twelve int values and one string. Every getter runs the same
 * loop. When the reference is not colocated, it marshals a "_get_<name>" request, invokes it and
 * unmarshals the reply. When it is colocated, it asks the ORB for the servant and calls the
 * matching method on it directly. A call ends only by returning a value or throwing; it repeats
 * when the ORB asks for remarshalling or hands out no local servant.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extending ObjectImpl supplies the request, invoke, reply-release and servant pre/post-invoke
 * calls used by every getter, and implementing ICollaborationState lets callers use the stub
 * wherever the interface is expected.
 */
public class _ICollaborationStateStub extends ObjectImpl implements ICollaborationState {

	/**
	 * Passed as the expected type to _servant_preinvoke, so a colocated servant is checked against
	 * ICollaborationStateOperations before the getters cast it.
	 */
	public static final Class _opsClass = PrideTia.ICollaborationStateOperations.class;
	/**
	 * Repository id of the single interface this stub claims; _ids() hands it to the ORB for type
	 * checks on the wrapped reference.
	 */
	private static java.lang.String [] __ids = {
		"IDL:PrideTia/ICollaborationState:1.0"};


	public java.lang.String[] _ids()
	{
		// Returns the static array itself, so every stub instance reports the same id list.
		return __ids;
	}


	/**
	 * An IDL long is 32 bits on the wire and maps to a Java int, which is why read_long below
	 * yields the int result.
	 */
	public int IcollaborationStateValue()
	{
				// Each pass either returns or throws, except on the two retry paths: a
				// RemarshalException or a null servant from preinvoke.
				while (true) {
			// Checked again on every pass, so a retry can move between the remote and colocated
			// paths if the ORB changes where the reference points.
			if (!_is_local()) {
				OutputStream _output = null;
				InputStream _input = null;
				try {
					// The "_get_" prefix is the wire name of an attribute read, and the true flag
					// asks for a reply, which _invoke then waits for.
					_output = this._request("_get_IcollaborationStateValue", true);
					_input = this._invoke(_output);
					// The read type must match how the server marshals the attribute; any other
					// read would misinterpret the reply bytes.
					int _result = _input.read_long();
					return _result;
				} catch(ApplicationException _exception) {
					_exception.getInputStream();
					// An attribute read declares no user exceptions, so any application exception
					// is turned into a CORBA UNKNOWN system exception that carries the received
					// repository id.
					String _exception_id = _exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				} catch(RemarshalException _exception) {
					// retry the request
				} finally {
					// Runs after success, failure and retry alike, handing the reply buffer back
					// to the ORB; _input is still null when _request or _invoke threw, and the
					// call is made either way.
					this._releaseReply(_input);
				}
			} else {
				// Uses the same operation name as the remote path, so the ORB sees one logical
				// operation whichever route is taken.
				ServantObject _so = _servant_preinvoke("_get_IcollaborationStateValue",_opsClass);
				// With no servant handed out, the loop goes round and re-tests _is_local, possibly
				// taking the remote path on the next pass.
				if(_so == null)  continue;

				// The cast depends on the type check made with _opsClass during preinvoke.
				ICollaborationStateOperations _self = (ICollaborationStateOperations) _so.servant;
				try {
					// A direct Java call with no marshalling, so an exception thrown by the
					// servant reaches the caller as it was thrown.
					return _self.IcollaborationStateValue();
				} finally {
					// Pairs with the successful preinvoke even when the servant throws, so the
					// ORB's per-call state is always released.
					_servant_postinvoke(_so);
				}
			}
		}

	}

	/**
	 * Same loop as above, but the attribute is an IDL string, so the reply is decoded with
	 * read_string and returned as a Java String.
	 */
	public java.lang.String IstartTime()
	{
				while (true) {
			if (!_is_local()) {
				OutputStream _output = null;
				InputStream _input = null;
				try {
					_output = this._request("_get_IstartTime", true);
					_input = this._invoke(_output);
					java.lang.String _result = _input.read_string();
					return _result;
				} catch(ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				} catch(RemarshalException _exception) {
					// retry the request
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("_get_IstartTime",_opsClass);
				if(_so == null)  continue;

				ICollaborationStateOperations _self = (ICollaborationStateOperations) _so.servant;
				try {
					return _self.IstartTime();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}

	}

	/**
	 * Sends "_get_IworkerCount" remotely or calls the servant locally; the stub applies no range
	 * check, so any int the server sends, negative included, is returned unchanged.
	 */
	public int IworkerCount()
	{
				while (true) {
			if (!_is_local()) {
				OutputStream _output = null;
				InputStream _input = null;
				try {
					_output = this._request("_get_IworkerCount", true);
					_input = this._invoke(_output);
					int _result = _input.read_long();
					return _result;
				} catch(ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				} catch(RemarshalException _exception) {
					// retry the request
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("_get_IworkerCount",_opsClass);
				if(_so == null)  continue;

				ICollaborationStateOperations _self = (ICollaborationStateOperations) _so.servant;
				try {
					return _self.IworkerCount();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}

	}

	/**
	 * Each call is a separate round trip with no caching, so this value and IworkerCount, read one
	 * after the other, may describe different moments.
	 */
	public int IactiveWorkerCount()
	{
				while (true) {
			if (!_is_local()) {
				OutputStream _output = null;
				InputStream _input = null;
				try {
					_output = this._request("_get_IactiveWorkerCount", true);
					_input = this._invoke(_output);
					int _result = _input.read_long();
					return _result;
				} catch(ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				} catch(RemarshalException _exception) {
					// retry the request
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("_get_IactiveWorkerCount",_opsClass);
				if(_so == null)  continue;

				ICollaborationStateOperations _self = (ICollaborationStateOperations) _so.servant;
				try {
					return _self.IactiveWorkerCount();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}

	}

	/**
	 * Same remote-or-colocated loop, with the reply decoded by read_long; nothing in the stub
	 * keeps a last-known value if the call throws.
	 */
	public int IqueuedCount()
	{
				while (true) {
			if (!_is_local()) {
				OutputStream _output = null;
				InputStream _input = null;
				try {
					_output = this._request("_get_IqueuedCount", true);
					_input = this._invoke(_output);
					int _result = _input.read_long();
					return _result;
				} catch(ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				} catch(RemarshalException _exception) {
					// retry the request
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("_get_IqueuedCount",_opsClass);
				if(_so == null)  continue;

				ICollaborationStateOperations _self = (ICollaborationStateOperations) _so.servant;
				try {
					return _self.IqueuedCount();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}

	}

	/**
	 * Read independently of IcompletedWorkCount; the stub enforces no relation between the two
	 * counts.
	 */
	public int IworkCount()
	{
				while (true) {
			if (!_is_local()) {
				OutputStream _output = null;
				InputStream _input = null;
				try {
					_output = this._request("_get_IworkCount", true);
					_input = this._invoke(_output);
					int _result = _input.read_long();
					return _result;
				} catch(ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				} catch(RemarshalException _exception) {
					// retry the request
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("_get_IworkCount",_opsClass);
				if(_so == null)  continue;

				ICollaborationStateOperations _self = (ICollaborationStateOperations) _so.servant;
				try {
					return _self.IworkCount();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}

	}

	/**
	 * Follows the same retry rules: a RemarshalException repeats the request, and an application
	 * exception becomes UNKNOWN.
	 */
	public int IcompletedWorkCount()
	{
				while (true) {
			if (!_is_local()) {
				OutputStream _output = null;
				InputStream _input = null;
				try {
					_output = this._request("_get_IcompletedWorkCount", true);
					_input = this._invoke(_output);
					int _result = _input.read_long();
					return _result;
				} catch(ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				} catch(RemarshalException _exception) {
					// retry the request
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("_get_IcompletedWorkCount",_opsClass);
				if(_so == null)  continue;

				ICollaborationStateOperations _self = (ICollaborationStateOperations) _so.servant;
				try {
					return _self.IcompletedWorkCount();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}

	}

	/**
	 * Seconds and milliseconds are separate attributes fetched by separate requests; the stub
	 * neither converts between them nor combines them.
	 */
	public int IexecutionTimeSeconds()
	{
				while (true) {
			if (!_is_local()) {
				OutputStream _output = null;
				InputStream _input = null;
				try {
					_output = this._request("_get_IexecutionTimeSeconds", true);
					_input = this._invoke(_output);
					int _result = _input.read_long();
					return _result;
				} catch(ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				} catch(RemarshalException _exception) {
					// retry the request
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("_get_IexecutionTimeSeconds",_opsClass);
				if(_so == null)  continue;

				ICollaborationStateOperations _self = (ICollaborationStateOperations) _so.servant;
				try {
					return _self.IexecutionTimeSeconds();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}

	}

	/**
	 * Reading both this and IexecutionTimeSeconds takes two round trips, so the pair can come from
	 * different server states.
	 */
	public int IexecutionTimeMSeconds()
	{
				while (true) {
			if (!_is_local()) {
				OutputStream _output = null;
				InputStream _input = null;
				try {
					_output = this._request("_get_IexecutionTimeMSeconds", true);
					_input = this._invoke(_output);
					int _result = _input.read_long();
					return _result;
				} catch(ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				} catch(RemarshalException _exception) {
					// retry the request
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("_get_IexecutionTimeMSeconds",_opsClass);
				if(_so == null)  continue;

				ICollaborationStateOperations _self = (ICollaborationStateOperations) _so.servant;
				try {
					return _self.IexecutionTimeMSeconds();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}

	}

	/**
	 * Same pattern under the operation name "_get_IidleTimeSeconds"; that name must match the
	 * server's attribute exactly, or the request fails there.
	 */
	public int IidleTimeSeconds()
	{
				while (true) {
			if (!_is_local()) {
				OutputStream _output = null;
				InputStream _input = null;
				try {
					_output = this._request("_get_IidleTimeSeconds", true);
					_input = this._invoke(_output);
					int _result = _input.read_long();
					return _result;
				} catch(ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				} catch(RemarshalException _exception) {
					// retry the request
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("_get_IidleTimeSeconds",_opsClass);
				if(_so == null)  continue;

				ICollaborationStateOperations _self = (ICollaborationStateOperations) _so.servant;
				try {
					return _self.IidleTimeSeconds();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}

	}

	/**
	 * Like the other millisecond getter, it returns the raw int from the reply, and no scaling is
	 * applied in the stub.
	 */
	public int IidleTimeMSeconds()
	{
				while (true) {
			if (!_is_local()) {
				OutputStream _output = null;
				InputStream _input = null;
				try {
					_output = this._request("_get_IidleTimeMSeconds", true);
					_input = this._invoke(_output);
					int _result = _input.read_long();
					return _result;
				} catch(ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				} catch(RemarshalException _exception) {
					// retry the request
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("_get_IidleTimeMSeconds",_opsClass);
				if(_so == null)  continue;

				ICollaborationStateOperations _self = (ICollaborationStateOperations) _so.servant;
				try {
					return _self.IidleTimeMSeconds();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}

	}

	/**
	 * Uses the same loop; on the colocated path the servant's own method runs in the caller's
	 * thread between preinvoke and postinvoke.
	 */
	public int IelapsedTimeSeconds()
	{
				while (true) {
			if (!_is_local()) {
				OutputStream _output = null;
				InputStream _input = null;
				try {
					_output = this._request("_get_IelapsedTimeSeconds", true);
					_input = this._invoke(_output);
					int _result = _input.read_long();
					return _result;
				} catch(ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				} catch(RemarshalException _exception) {
					// retry the request
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("_get_IelapsedTimeSeconds",_opsClass);
				if(_so == null)  continue;

				ICollaborationStateOperations _self = (ICollaborationStateOperations) _so.servant;
				try {
					return _self.IelapsedTimeSeconds();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}

	}

	/**
	 * Last getter, built on the same pattern: the reply buffer is released in finally, and a null
	 * servant sends the loop round for another pass.
	 */
	public int IelapsedTimeMSeconds()
	{
				while (true) {
			if (!_is_local()) {
				OutputStream _output = null;
				InputStream _input = null;
				try {
					_output = this._request("_get_IelapsedTimeMSeconds", true);
					_input = this._invoke(_output);
					int _result = _input.read_long();
					return _result;
				} catch(ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				} catch(RemarshalException _exception) {
					// retry the request
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("_get_IelapsedTimeMSeconds",_opsClass);
				if(_so == null)  continue;

				ICollaborationStateOperations _self = (ICollaborationStateOperations) _so.servant;
				try {
					return _self.IelapsedTimeMSeconds();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}

	}

}
