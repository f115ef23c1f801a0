/*
 * Client-side CORBA proxy for the IDL interface IMonitorManager, forwarding each monitoring call
 * either over the ORB or straight to a servant in the same process. Every method follows one loop:
 * when the target is remote it writes the arguments into a request stream in IDL parameter order,
 * invokes, and reads the typed result; when the target is local it borrows the servant through
 * preinvoke and calls the IMonitorManagerOperations method directly. A RemarshalException or a
 * null servant restarts the loop, while server user exceptions are mapped back to
 * ICwServerException or to UNKNOWN. The repository id array and the operations class are shared
 * static state used by the ORB.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

//
// IDL:PrideTia/IMonitorManager:1.0
//
public class _IMonitorManagerStub extends ObjectImpl implements IMonitorManager {
	/**
	 * Sends the subscription name, component name and list of wanted monitors, and returns the
	 * monitor values the server reads back as a sequence.
	 */
	public MonitorValue[] IpollMonitors(String subName, String compName, RequiredMonitorNames[] reqMonitors)
			throws ICwServerException {
		// The loop only ends by returning or throwing; a remarshal request or a failed local
		// preinvoke jumps back here and retries the whole call from scratch.
		while (true) {
			// The choice is made again on every pass, so a retry can switch between the remote
			// path and the collocated path if the ORB's view of the target changes.
			if (!this._is_local()) {
				OutputStream _output = null;
				InputStream _input = null;

				try {
					// The operation name must match the IDL operation exactly, and true asks for a
					// reply, which this call needs because it returns a value.
					_output = this._request("IpollMonitors", true);
					_output.write_string(subName);
					_output.write_string(compName);
					// Arguments go on the wire in the same order as the IDL signature; swapping
					// any two writes would make the server decode them into the wrong parameters.
					RequiredMonitorNamesSeqHelper.write(_output, reqMonitors);

					// Sends the request and blocks until the reply stream is available, or throws
					// ApplicationException, RemarshalException or a system exception.
					_input = this._invoke(_output);

					MonitorValue[] _result = MonitorValueSeqHelper.read(_input);
					return _result;
				} catch (ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();

					// The reply carries the repository id of the user exception; only the
					// ICwServerException id is declared for this operation, so only that one is
					// decoded into a typed exception.
					if (_exception_id.equals(ICwServerExceptionHelper.id())) {
						throw ICwServerExceptionHelper.read(_exception.getInputStream());
					} else {
						// Any other user exception id cannot be unmarshalled by this proxy, so it
						// is surfaced as a CORBA UNKNOWN system exception carrying the id text.
						throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
					}
				} catch (RemarshalException _exception) {
					// The ORB signals that the request must be rebuilt, for example after a
					// forward to a new target, so the arguments are marshalled again on the next
					// pass.
					continue;
				} finally {
					// Runs on return, throw and continue alike; _input is still null if the
					// failure came before _invoke returned.
					this._releaseReply(_input);
				}
			} else {
				// Asks the ORB for the collocated servant; _opsClass lets it check that the
				// servant implements the operations interface before the cast below.
				ServantObject _so = this._servant_preinvoke("IpollMonitors", _opsClass);
				// Null means the servant cannot be used directly right now, so the loop tries
				// again, which may take the remote branch instead.
				if (_so == null)
					continue;

				// The cast relies on preinvoke having matched the servant against _opsClass.
				IMonitorManagerOperations _self = (IMonitorManagerOperations) _so.servant;
				try {
					return _self.IpollMonitors(subName, compName, reqMonitors);
				} finally {
					// Always paired with the successful preinvoke above, even when the servant
					// method throws, so the ORB can release what it reserved for the call.
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Returns the full tree of monitor names. The IDL operation declares no user exception, so the
	 * remote path turns every ApplicationException into UNKNOWN.
	 */
	public MonitorNamesTree IgetAllMonitorNames() {
		while (true) {
			if (!this._is_local()) {
				OutputStream _output = null;
				InputStream _input = null;

				try {
					// No arguments are marshalled; the request carries only the operation name.
					_output = this._request("IgetAllMonitorNames", true);
					_input = this._invoke(_output);
					MonitorNamesTree _result = MonitorNamesTreeHelper.read(_input);
					return _result;
				} catch (ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();
					// With no declared user exceptions there is no helper to decode the reply
					// body, so only the id is reported.
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				} catch (RemarshalException _exception) {
					continue;
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = this._servant_preinvoke("IgetAllMonitorNames", _opsClass);
				if (_so == null)
					continue;

				IMonitorManagerOperations _self = (IMonitorManagerOperations) _so.servant;
				try {
					return _self.IgetAllMonitorNames();
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sets how often snapshots of the identified component are persisted and returns the server's
	 * boolean answer; a component is named by type, name and version throughout this interface.
	 */
	public boolean IsetPersistenceSchedule(int componentType, String componentName, String componentVersion,
			int snapshotFrequency) throws ICwServerException {
		while (true) {
			if (!this._is_local()) {
				OutputStream _output = null;
				InputStream _input = null;

				try {
					_output = this._request("IsetPersistenceSchedule", true);
					// Java int is written as an IDL long, a 32-bit value on the wire, so the full
					// int range passes unchanged.
					_output.write_long(componentType);
					_output.write_string(componentName);
					_output.write_string(componentVersion);
					// The frequency is written last, after the three identifying fields, matching
					// the IDL parameter order.
					_output.write_long(snapshotFrequency);

					_input = this._invoke(_output);

					// The reply body holds just one boolean result.
					boolean _result = _input.read_boolean();
					return _result;
				} catch (ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();

					if (_exception_id.equals(ICwServerExceptionHelper.id())) {
						throw ICwServerExceptionHelper.read(_exception.getInputStream());
					} else {
						throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
					}
				} catch (RemarshalException _exception) {
					continue;
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = this._servant_preinvoke("IsetPersistenceSchedule", _opsClass);
				if (_so == null)
					continue;

				IMonitorManagerOperations _self = (IMonitorManagerOperations) _so.servant;
				try {
					return _self.IsetPersistenceSchedule(componentType, componentName, componentVersion,
							snapshotFrequency);
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Reads back the persisted snapshot frequency for the component identified by type, name and
	 * version, as a 32-bit IDL long.
	 */
	public int IgetPersistenceSchedule(int componentType, String componentName, String componentVersion)
			throws ICwServerException {
		while (true) {
			if (!this._is_local()) {
				OutputStream _output = null;
				InputStream _input = null;

				try {
					_output = this._request("IgetPersistenceSchedule", true);
					_output.write_long(componentType);
					_output.write_string(componentName);
					_output.write_string(componentVersion);

					_input = this._invoke(_output);

					// read_long returns a Java int, the counterpart of the write_long calls used
					// for int arguments.
					int _result = _input.read_long();
					return _result;
				} catch (ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();

					if (_exception_id.equals(ICwServerExceptionHelper.id())) {
						throw ICwServerExceptionHelper.read(_exception.getInputStream());
					} else {
						throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
					}
				} catch (RemarshalException _exception) {
					continue;
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = this._servant_preinvoke("IgetPersistenceSchedule", _opsClass);
				if (_so == null)
					continue;

				IMonitorManagerOperations _self = (IMonitorManagerOperations) _so.servant;
				try {
					return _self.IgetPersistenceSchedule(componentType, componentName, componentVersion);
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends a state-monitoring setting as a string for the identified component and returns the
	 * server's boolean answer.
	 */
	public boolean IsetStateMonitoring(int componentType, String componentName, String componentVersion,
			String stateMonitoring) throws ICwServerException {
		while (true) {
			if (!this._is_local()) {
				OutputStream _output = null;
				InputStream _input = null;

				try {
					_output = this._request("IsetStateMonitoring", true);
					_output.write_long(componentType);
					_output.write_string(componentName);
					_output.write_string(componentVersion);
					// The setting string follows the three identifying fields; its content is
					// passed through without any check on this side.
					_output.write_string(stateMonitoring);

					_input = this._invoke(_output);

					boolean _result = _input.read_boolean();
					return _result;
				} catch (ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();

					if (_exception_id.equals(ICwServerExceptionHelper.id())) {
						throw ICwServerExceptionHelper.read(_exception.getInputStream());
					} else {
						throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
					}
				} catch (RemarshalException _exception) {
					continue;
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = this._servant_preinvoke("IsetStateMonitoring", _opsClass);
				if (_so == null)
					continue;

				IMonitorManagerOperations _self = (IMonitorManagerOperations) _so.servant;
				try {
					return _self.IsetStateMonitoring(componentType, componentName, componentVersion, stateMonitoring);
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Returns the current state-monitoring setting string for the identified component.
	 */
	public String IgetStateMonitoring(int componentType, String componentName, String componentVersion)
			throws ICwServerException {
		while (true) {
			if (!this._is_local()) {
				OutputStream _output = null;
				InputStream _input = null;

				try {
					_output = this._request("IgetStateMonitoring", true);
					_output.write_long(componentType);
					_output.write_string(componentName);
					_output.write_string(componentVersion);

					_input = this._invoke(_output);

					String _result = _input.read_string();
					return _result;
				} catch (ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();

					if (_exception_id.equals(ICwServerExceptionHelper.id())) {
						throw ICwServerExceptionHelper.read(_exception.getInputStream());
					} else {
						throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
					}
				} catch (RemarshalException _exception) {
					continue;
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = this._servant_preinvoke("IgetStateMonitoring", _opsClass);
				if (_so == null)
					continue;

				IMonitorManagerOperations _self = (IMonitorManagerOperations) _so.servant;
				try {
					return _self.IgetStateMonitoring(componentType, componentName, componentVersion);
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Asks the server to reset statistics for the identified component and returns its boolean
	 * answer.
	 */
	public boolean IresetStatistics(int componentType, String componentName, String componentVersion)
			throws ICwServerException {
		while (true) {
			if (!this._is_local()) {
				OutputStream _output = null;
				InputStream _input = null;

				try {
					_output = this._request("IresetStatistics", true);
					_output.write_long(componentType);
					_output.write_string(componentName);
					_output.write_string(componentVersion);

					_input = this._invoke(_output);

					boolean _result = _input.read_boolean();
					return _result;
				} catch (ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();

					if (_exception_id.equals(ICwServerExceptionHelper.id())) {
						throw ICwServerExceptionHelper.read(_exception.getInputStream());
					} else {
						throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
					}
				} catch (RemarshalException _exception) {
					continue;
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = this._servant_preinvoke("IresetStatistics", _opsClass);
				if (_so == null)
					continue;

				IMonitorManagerOperations _self = (IMonitorManagerOperations) _so.servant;
				try {
					return _self.IresetStatistics(componentType, componentName, componentVersion);
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends a start and end timestamp pair and returns the server's boolean answer for deleting
	 * statistics in that span.
	 */
	public boolean IdeleteStatisticsForDuration(DateDef startTimeStamp, DateDef endTimeStamp)
			throws ICwServerException {
		while (true) {
			if (!this._is_local()) {
				OutputStream _output = null;
				InputStream _input = null;

				try {
					_output = this._request("IdeleteStatisticsForDuration", true);
					// Both timestamps use the DateDef helper, start first, so the server sees them
					// in the IDL order; no check here compares start with end.
					DateDefHelper.write(_output, startTimeStamp);
					DateDefHelper.write(_output, endTimeStamp);

					_input = this._invoke(_output);

					boolean _result = _input.read_boolean();
					return _result;
				} catch (ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();

					if (_exception_id.equals(ICwServerExceptionHelper.id())) {
						throw ICwServerExceptionHelper.read(_exception.getInputStream());
					} else {
						throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
					}
				} catch (RemarshalException _exception) {
					continue;
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = this._servant_preinvoke("IdeleteStatisticsForDuration", _opsClass);
				if (_so == null)
					continue;

				IMonitorManagerOperations _self = (IMonitorManagerOperations) _so.servant;
				try {
					return _self.IdeleteStatisticsForDuration(startTimeStamp, endTimeStamp);
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Same shape as the statistics delete, but names the state-change-log operation; only the
	 * operation string differs on the wire.
	 */
	public boolean IdeleteStateChangeLogForDuration(DateDef startTimeStamp, DateDef endTimeStamp)
			throws ICwServerException {
		while (true) {
			if (!this._is_local()) {
				OutputStream _output = null;
				InputStream _input = null;

				try {
					_output = this._request("IdeleteStateChangeLogForDuration", true);
					DateDefHelper.write(_output, startTimeStamp);
					DateDefHelper.write(_output, endTimeStamp);

					_input = this._invoke(_output);

					boolean _result = _input.read_boolean();
					return _result;
				} catch (ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();

					if (_exception_id.equals(ICwServerExceptionHelper.id())) {
						throw ICwServerExceptionHelper.read(_exception.getInputStream());
					} else {
						throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
					}
				} catch (RemarshalException _exception) {
					continue;
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = this._servant_preinvoke("IdeleteStateChangeLogForDuration", _opsClass);
				if (_so == null)
					continue;

				IMonitorManagerOperations _self = (IMonitorManagerOperations) _so.servant;
				try {
					return _self.IdeleteStateChangeLogForDuration(startTimeStamp, endTimeStamp);
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Combines component identity, a list of wanted monitor names and a time span, and returns the
	 * persisted monitor series as a sequence.
	 */
	public PersistentMonitors[] IpollPersistentStatistics(int componentType, String componentName,
			String componentVersion, RequiredMonitorNames[] requiredNames, DateDef startTimeStamp, DateDef endTimeStamp)
			throws ICwServerException {
		while (true) {
			if (!this._is_local()) {
				OutputStream _output = null;
				InputStream _input = null;

				try {
					_output = this._request("IpollPersistentStatistics", true);
					_output.write_long(componentType);
					_output.write_string(componentName);
					_output.write_string(componentVersion);
					// The sequence helper writes the length before the elements, so the server can
					// decode the list before reading the two timestamps that follow.
					RequiredMonitorNamesSeqHelper.write(_output, requiredNames);
					DateDefHelper.write(_output, startTimeStamp);
					DateDefHelper.write(_output, endTimeStamp);

					_input = this._invoke(_output);

					// The result sequence is decoded by its own helper, which reads the element
					// count and then each element.
					PersistentMonitors[] _result = PersistentMonitorsSeqHelper.read(_input);
					return _result;
				} catch (ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();

					if (_exception_id.equals(ICwServerExceptionHelper.id())) {
						throw ICwServerExceptionHelper.read(_exception.getInputStream());
					} else {
						throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
					}
				} catch (RemarshalException _exception) {
					continue;
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = this._servant_preinvoke("IpollPersistentStatistics", _opsClass);
				if (_so == null)
					continue;

				IMonitorManagerOperations _self = (IMonitorManagerOperations) _so.servant;
				try {
					return _self.IpollPersistentStatistics(componentType, componentName, componentVersion, requiredNames,
							startTimeStamp, endTimeStamp);
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Returns the state-change entries recorded for the identified component between the two
	 * timestamps.
	 */
	public StateChangeValues[] IgetStateChangeLog(int componentType, String componentName, String componentVersion,
			DateDef startTimeStamp, DateDef endTimeStamp) throws ICwServerException {
		while (true) {
			if (!this._is_local()) {
				OutputStream _output = null;
				InputStream _input = null;

				try {
					_output = this._request("IgetStateChangeLog", true);
					_output.write_long(componentType);
					_output.write_string(componentName);
					_output.write_string(componentVersion);
					DateDefHelper.write(_output, startTimeStamp);
					DateDefHelper.write(_output, endTimeStamp);

					_input = this._invoke(_output);

					// The sequence of state-change values is decoded by stateChangeSeqHelper and
					// returned as an array.
					StateChangeValues[] _result = stateChangeSeqHelper.read(_input);
					return _result;
				} catch (ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();

					if (_exception_id.equals(ICwServerExceptionHelper.id())) {
						throw ICwServerExceptionHelper.read(_exception.getInputStream());
					} else {
						throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
					}
				} catch (RemarshalException _exception) {
					continue;
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = this._servant_preinvoke("IgetStateChangeLog", _opsClass);
				if (_so == null)
					continue;

				IMonitorManagerOperations _self = (IMonitorManagerOperations) _so.servant;
				try {
					return _self.IgetStateChangeLog(componentType, componentName, componentVersion, startTimeStamp,
							endTimeStamp);
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends one request string and returns the server's string reply; any parsing of its content
	 * happens in the servant, not in this proxy.
	 */
	public String IsysMonProcessXMLRequest(String requestStr) throws ICwServerException {
		while (true) {
			if (!this._is_local()) {
				OutputStream _output = null;
				InputStream _input = null;

				try {
					_output = this._request("IsysMonProcessXMLRequest", true);
					_output.write_string(requestStr);

					_input = this._invoke(_output);

					String _result = _input.read_string();
					return _result;
				} catch (ApplicationException _exception) {
					_exception.getInputStream();
					String _exception_id = _exception.getId();

					if (_exception_id.equals(ICwServerExceptionHelper.id())) {
						throw ICwServerExceptionHelper.read(_exception.getInputStream());
					} else {
						throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
					}
				} catch (RemarshalException _exception) {
					continue;
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject _so = this._servant_preinvoke("IsysMonProcessXMLRequest", _opsClass);
				if (_so == null)
					continue;

				IMonitorManagerOperations _self = (IMonitorManagerOperations) _so.servant;
				try {
					return _self.IsysMonProcessXMLRequest(requestStr);
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Repository ids this proxy claims to support; the ORB compares against them when checking or
	 * narrowing a reference.
	 */
	private static String[] __ids = { "IDL:PrideTia/IMonitorManager:1.0" };

	/**
	 * Returns the shared static array itself, not a copy, so callers must not modify it.
	 */
	public String[] _ids() {
		return __ids;
	}

	/**
	 * Resolved once during class initialization, so a missing operations interface makes loading
	 * this proxy fail rather than any single call.
	 */
	public static final Class _opsClass = _IMonitorManagerStub.classForName("PrideTia.IMonitorManagerOperations");

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// The checked ClassNotFoundException cannot escape a static initializer, so it is
			// rethrown as an Error carrying the same message.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
