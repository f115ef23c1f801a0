package PrideTia;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * Skeleton servant for IMonitorManager. The ORB calls _invoke with an operation name, and a
 * subclass supplies the twelve abstract operations declared at the end of the class.
 */
public abstract class IMonitorManagerPOA extends org.omg.PortableServer.Servant
		implements org.omg.CORBA.portable.InvokeHandler, IMonitorManagerOperations {

	public IMonitorManager _this() {
		return (IMonitorManager) IMonitorManagerHelper.narrow(super._this_object());
	}

	public IMonitorManager _this(org.omg.CORBA.ORB orb) {
		return (IMonitorManager) IMonitorManagerHelper.narrow(super._this_object(orb));
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
		return __ids;
	}

	/**
	 * The same single repository id is returned whatever POA or object id is passed to
	 * _all_interfaces.
	 */
	private static String[] __ids = new String[] { "IDL:PrideTia/IMonitorManager:1.0" };

	/**
	 * Maps each operation name to {group, index}. The index must equal the matching case label in
	 * the static _invoke, or a request runs the wrong operation.
	 */
	private static Dictionary _methods = new Hashtable();
	static {
		_methods.put("IpollMonitors", new int[] { 0, 0 });
		_methods.put("IgetAllMonitorNames", new int[] { 0, 1 });
		_methods.put("IsetPersistenceSchedule", new int[] { 0, 2 });
		_methods.put("IgetPersistenceSchedule", new int[] { 0, 3 });
		_methods.put("IsetStateMonitoring", new int[] { 0, 4 });
		_methods.put("IgetStateMonitoring", new int[] { 0, 5 });
		_methods.put("IresetStatistics", new int[] { 0, 6 });
		_methods.put("IdeleteStatisticsForDuration", new int[] { 0, 7 });
		_methods.put("IdeleteStateChangeLogForDuration", new int[] { 0, 8 });
		_methods.put("IpollPersistentStatistics", new int[] { 0, 9 });
		_methods.put("IgetStateChangeLog", new int[] { 0, 10 });
		_methods.put("IsysMonProcessXMLRequest", new int[] { 0, 11 });
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in,
			org.omg.CORBA.portable.ResponseHandler rh) {
		// An operation name missing from the table, including one that differs only in case, is
		// rejected with BAD_OPERATION.
		int[] method = (int[]) _methods.get(opName);
		if (method == null)
			throw new org.omg.CORBA.BAD_OPERATION();

		// Only group 0 is defined. An entry with any other group falls through to BAD_OPERATION.
		switch (method[0]) {
		case 0:
			return _invoke(this, method[1], in, rh);
		}
		throw new org.omg.CORBA.BAD_OPERATION();
	}

	/**
	 * Static so that any IMonitorManagerOperations can be driven by this dispatch, not just this
	 * servant. Every case returns, so output is never left null on a normal path.
	 */
	public static org.omg.CORBA.portable.OutputStream _invoke(IMonitorManagerOperations self, int methodId,
			org.omg.CORBA.portable.InputStream input, org.omg.CORBA.portable.ResponseHandler handler) {
		org.omg.CORBA.portable.OutputStream output = null;
		switch (methodId) {
		// In every case the 'in' parameters must be read in exactly the order and with the types
		// the caller wrote them, or later values are decoded from the wrong bytes.
		case 0:
			// IpollMonitors
			try {
				// Extract 'in' parameters from the input stream
				String subName = input.read_string();
				String compName = input.read_string();
				RequiredMonitorNames[] reqMonitors = RequiredMonitorNamesSeqHelper.read(input);
				// Invoke this operation on the servant implementation object
				MonitorValue[] _result = self.IpollMonitors(subName, compName, reqMonitors);

				// Write the reply into the output stream
				output = handler.createReply();
				MonitorValueSeqHelper.write(output, _result);
			} catch (ICwServerException exception) {
				// Only ICwServerException becomes an exception reply. Any other exception from the
				// servant or from unmarshalling escapes _invoke to the ORB.
				output = handler.createExceptionReply();
				// Write the IDL exception into the output stream
				ICwServerExceptionHelper.write(output, exception);
			}
			// This is either the normal reply or the exception reply, whichever was created last.
			return output;
			// IgetAllMonitorNames
		case 1: {
			// Invoke this operation on the servant implementation object

			MonitorNamesTree _result = self.IgetAllMonitorNames();
			// Write the reply into the output stream
			output = handler.createReply();
			MonitorNamesTreeHelper.write(output, _result);
			return output;
		}
			// IsetPersistenceSchedule
		case 2:
			// The reply is created only after the servant returns, so a failure never leaves a
			// half-written normal reply.
			try {
				// Extract 'in' parameters from the input stream
				int componentType = input.read_long();
				String componentName = input.read_string();
				String componentVersion = input.read_string();
				int snapshotFrequency = input.read_long();
				// Invoke this operation on the servant implementation object
				boolean _result = self.IsetPersistenceSchedule(componentType, componentName, componentVersion,
						snapshotFrequency);

				// Write the reply into the output stream
				output = handler.createReply();
				output.write_boolean(_result);
			} catch (ICwServerException exception) {
				output = handler.createExceptionReply();
				// Write the IDL exception into the output stream
				ICwServerExceptionHelper.write(output, exception);
			}
			return output;
			// IgetPersistenceSchedule
		case 3:
			try {
				// Extract 'in' parameters from the input stream
				int componentType = input.read_long();
				String componentName = input.read_string();
				String componentVersion = input.read_string();
				// Invoke this operation on the servant implementation object
				int _result = self.IgetPersistenceSchedule(componentType, componentName, componentVersion);

				// Write the reply into the output stream
				output = handler.createReply();
				output.write_long(_result);
			} catch (ICwServerException exception) {
				output = handler.createExceptionReply();
				// Write the IDL exception into the output stream
				ICwServerExceptionHelper.write(output, exception);
			}
			return output;
			// IsetStateMonitoring
		case 4:
			try {
				// Extract 'in' parameters from the input stream
				int componentType = input.read_long();
				String componentName = input.read_string();
				String componentVersion = input.read_string();
				String stateMonitoring = input.read_string();
				// Invoke this operation on the servant implementation object
				boolean _result = self.IsetStateMonitoring(componentType, componentName, componentVersion,
						stateMonitoring);

				// Write the reply into the output stream
				output = handler.createReply();
				output.write_boolean(_result);
			} catch (ICwServerException exception) {
				output = handler.createExceptionReply();
				// Write the IDL exception into the output stream
				ICwServerExceptionHelper.write(output, exception);
			}
			return output;
			// IgetStateMonitoring
		case 5:
			try {
				// Extract 'in' parameters from the input stream
				int componentType = input.read_long();
				String componentName = input.read_string();
				String componentVersion = input.read_string();
				// Invoke this operation on the servant implementation object
				String _result = self.IgetStateMonitoring(componentType, componentName, componentVersion);

				// Write the reply into the output stream
				output = handler.createReply();
				output.write_string(_result);
			} catch (ICwServerException exception) {
				output = handler.createExceptionReply();
				// Write the IDL exception into the output stream
				ICwServerExceptionHelper.write(output, exception);
			}
			return output;
			// IresetStatistics
		case 6:
			try {
				// Extract 'in' parameters from the input stream
				int componentType = input.read_long();
				String componentName = input.read_string();
				String componentVersion = input.read_string();
				// Invoke this operation on the servant implementation object
				boolean _result = self.IresetStatistics(componentType, componentName, componentVersion);

				// Write the reply into the output stream
				output = handler.createReply();
				output.write_boolean(_result);
			} catch (ICwServerException exception) {
				output = handler.createExceptionReply();
				// Write the IDL exception into the output stream
				ICwServerExceptionHelper.write(output, exception);
			}
			return output;
			// IdeleteStatisticsForDuration
		case 7:
			try {
				// Extract 'in' parameters from the input stream
				DateDef startTimeStamp = DateDefHelper.read(input);
				DateDef endTimeStamp = DateDefHelper.read(input);
				// Invoke this operation on the servant implementation object
				boolean _result = self.IdeleteStatisticsForDuration(startTimeStamp, endTimeStamp);

				// Write the reply into the output stream
				output = handler.createReply();
				output.write_boolean(_result);
			} catch (ICwServerException exception) {
				output = handler.createExceptionReply();
				// Write the IDL exception into the output stream
				ICwServerExceptionHelper.write(output, exception);
			}
			return output;
			// IdeleteStateChangeLogForDuration
		case 8:
			try {
				// Extract 'in' parameters from the input stream
				DateDef startTimeStamp = DateDefHelper.read(input);
				DateDef endTimeStamp = DateDefHelper.read(input);
				// Invoke this operation on the servant implementation object
				boolean _result = self.IdeleteStateChangeLogForDuration(startTimeStamp, endTimeStamp);

				// Write the reply into the output stream
				output = handler.createReply();
				output.write_boolean(_result);
			} catch (ICwServerException exception) {
				output = handler.createExceptionReply();
				// Write the IDL exception into the output stream
				ICwServerExceptionHelper.write(output, exception);
			}
			return output;
			// IpollPersistentStatistics
		case 9:
			try {
				// Extract 'in' parameters from the input stream
				int componentType = input.read_long();
				String componentName = input.read_string();
				String componentVersion = input.read_string();
				RequiredMonitorNames[] requiredNames = RequiredMonitorNamesSeqHelper.read(input);
				// The two timestamps come after the name sequence, so they are read last.
				DateDef startTimeStamp = DateDefHelper.read(input);
				DateDef endTimeStamp = DateDefHelper.read(input);
				// Invoke this operation on the servant implementation object
				PersistentMonitors[] _result = self.IpollPersistentStatistics(componentType, componentName,
						componentVersion, requiredNames, startTimeStamp, endTimeStamp);

				// Write the reply into the output stream
				output = handler.createReply();
				PersistentMonitorsSeqHelper.write(output, _result);
			} catch (ICwServerException exception) {
				output = handler.createExceptionReply();
				// Write the IDL exception into the output stream
				ICwServerExceptionHelper.write(output, exception);
			}
			return output;
			// IgetStateChangeLog
		case 10:
			try {
				// Extract 'in' parameters from the input stream
				int componentType = input.read_long();
				String componentName = input.read_string();
				String componentVersion = input.read_string();
				DateDef startTimeStamp = DateDefHelper.read(input);
				DateDef endTimeStamp = DateDefHelper.read(input);
				// Invoke this operation on the servant implementation object
				StateChangeValues[] _result = self.IgetStateChangeLog(componentType, componentName, componentVersion,
						startTimeStamp, endTimeStamp);

				// Write the reply into the output stream
				output = handler.createReply();
				stateChangeSeqHelper.write(output, _result);
			} catch (ICwServerException exception) {
				output = handler.createExceptionReply();
				// Write the IDL exception into the output stream
				ICwServerExceptionHelper.write(output, exception);
			}
			return output;
			// IsysMonProcessXMLRequest
		case 11:
			try {
				// Extract 'in' parameters from the input stream
				String requestStr = input.read_string();
				// Invoke this operation on the servant implementation object
				String _result = self.IsysMonProcessXMLRequest(requestStr);

				// Write the reply into the output stream
				output = handler.createReply();
				output.write_string(_result);
			} catch (ICwServerException exception) {
				output = handler.createExceptionReply();
				// Write the IDL exception into the output stream
				ICwServerExceptionHelper.write(output, exception);
			}
			return output;
		// Any method id outside 0 to 11 is rejected.
		default:
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	/**
	 * Implemented by the concrete servant or by IMonitorManagerPOATie. IgetAllMonitorNames alone
	 * declares no user exception, so its case has no exception reply.
	 */
	public abstract MonitorValue[] IpollMonitors(String subName, String compName, RequiredMonitorNames[] reqMonitors)
			throws ICwServerException;

	public abstract MonitorNamesTree IgetAllMonitorNames();

	public abstract boolean IsetPersistenceSchedule(int componentType, String componentName, String componentVersion,
			int snapshotFrequency) throws ICwServerException;

	public abstract int IgetPersistenceSchedule(int componentType, String componentName, String componentVersion)
			throws ICwServerException;

	public abstract boolean IsetStateMonitoring(int componentType, String componentName, String componentVersion,
			String stateMonitoring) throws ICwServerException;

	public abstract String IgetStateMonitoring(int componentType, String componentName, String componentVersion)
			throws ICwServerException;

	public abstract boolean IresetStatistics(int componentType, String componentName, String componentVersion)
			throws ICwServerException;

	public abstract boolean IdeleteStatisticsForDuration(DateDef startTimeStamp, DateDef endTimeStamp)
			throws ICwServerException;

	public abstract boolean IdeleteStateChangeLogForDuration(DateDef startTimeStamp, DateDef endTimeStamp)
			throws ICwServerException;

	public abstract PersistentMonitors[] IpollPersistentStatistics(int componentType, String componentName,
			String componentVersion, RequiredMonitorNames[] requiredNames, DateDef startTimeStamp, DateDef endTimeStamp)
			throws ICwServerException;

	public abstract StateChangeValues[] IgetStateChangeLog(int componentType, String componentName,
			String componentVersion, DateDef startTimeStamp, DateDef endTimeStamp) throws ICwServerException;

	public abstract String IsysMonProcessXMLRequest(String requestStr) throws ICwServerException;

}
