/*
 * Serves the IMonitorManager interface by delegation rather than inheritance: the inherited
 * skeleton dispatcher unmarshals each request and calls the operation methods here, and each of
 * them passes its arguments unchanged to the IMonitorManagerOperations delegate and returns its
 * result. The delegate can be replaced at any time through the setter, and a POA given at
 * construction overrides the default one the servant is activated under.
 */
package PrideTia;

public class IMonitorManagerPOATie extends IMonitorManagerPOA {
	// constructors
	public IMonitorManagerPOATie(IMonitorManagerOperations delegate) {
		// With this constructor _poa stays null, so _default_POA falls back to the superclass.
		this._delegate = delegate;
	}

	public IMonitorManagerPOATie(IMonitorManagerOperations delegate, org.omg.PortableServer.POA poa) {
		this._delegate = delegate;
		this._poa = poa;
	}

	public IMonitorManagerOperations _delegate() {
		return this._delegate;
	}

	/**
	 * Replaces the target of all later forwarded calls; if set to null, the next operation throws
	 * NullPointerException.
	 */
	public void _delegate(IMonitorManagerOperations delegate) {
		this._delegate = delegate;
	}

	/**
	 * Returns the POA passed to the two-argument constructor when there was one, otherwise the one
	 * the base servant picks.
	 */
	public org.omg.PortableServer.POA _default_POA() {
		if (_poa != null) {
			return _poa;
		} else {
			return super._default_POA();
		}
	}

	public MonitorValue[] IpollMonitors(String subName, String compName, RequiredMonitorNames[] reqMonitors)
			throws ICwServerException {
		// An ICwServerException thrown by the delegate passes straight through, and the inherited
		// dispatcher turns it into an exception reply.
		return _delegate.IpollMonitors(subName, compName, reqMonitors);
	}

	/**
	 * Declares no checked exception, so the dispatcher has no exception-reply path for this
	 * operation.
	 */
	public MonitorNamesTree IgetAllMonitorNames() {
		return _delegate.IgetAllMonitorNames();
	}

	public boolean IsetPersistenceSchedule(int componentType, String componentName, String componentVersion,
			int snapshotFrequency) throws ICwServerException {
		return _delegate.IsetPersistenceSchedule(componentType, componentName, componentVersion, snapshotFrequency);
	}

	public int IgetPersistenceSchedule(int componentType, String componentName, String componentVersion)
			throws ICwServerException {
		return _delegate.IgetPersistenceSchedule(componentType, componentName, componentVersion);
	}

	public boolean IsetStateMonitoring(int componentType, String componentName, String componentVersion,
			String stateMonitoring) throws ICwServerException {
		return _delegate.IsetStateMonitoring(componentType, componentName, componentVersion, stateMonitoring);
	}

	public String IgetStateMonitoring(int componentType, String componentName, String componentVersion)
			throws ICwServerException {
		return _delegate.IgetStateMonitoring(componentType, componentName, componentVersion);
	}

	public boolean IresetStatistics(int componentType, String componentName, String componentVersion)
			throws ICwServerException {
		return _delegate.IresetStatistics(componentType, componentName, componentVersion);
	}

	public boolean IdeleteStatisticsForDuration(DateDef startTimeStamp, DateDef endTimeStamp)
			throws ICwServerException {
		return _delegate.IdeleteStatisticsForDuration(startTimeStamp, endTimeStamp);
	}

	public boolean IdeleteStateChangeLogForDuration(DateDef startTimeStamp, DateDef endTimeStamp)
			throws ICwServerException {
		return _delegate.IdeleteStateChangeLogForDuration(startTimeStamp, endTimeStamp);
	}

	public PersistentMonitors[] IpollPersistentStatistics(int componentType, String componentName,
			String componentVersion, RequiredMonitorNames[] requiredNames, DateDef startTimeStamp, DateDef endTimeStamp)
			throws ICwServerException {
		return _delegate.IpollPersistentStatistics(componentType, componentName, componentVersion, requiredNames,
				startTimeStamp, endTimeStamp);
	}

	public StateChangeValues[] IgetStateChangeLog(int componentType, String componentName, String componentVersion,
			DateDef startTimeStamp, DateDef endTimeStamp) throws ICwServerException {
		return _delegate.IgetStateChangeLog(componentType, componentName, componentVersion, startTimeStamp,
				endTimeStamp);
	}

	public String IsysMonProcessXMLRequest(String requestStr) throws ICwServerException {
		return _delegate.IsysMonProcessXMLRequest(requestStr);
	}

	/**
	 * Receives every operation call; set by either constructor or by the setter.
	 */
	private IMonitorManagerOperations _delegate;

	/**
	 * Null unless given to the two-argument constructor.
	 */
	private org.omg.PortableServer.POA _poa;
}
