/*
 * Remote monitoring calls keyed by an int componentType with a component name and version. They
 * poll live MonitorValue arrays, set and read a snapshot frequency and a state-monitoring string,
 * and reset statistics. They also read or delete stored statistics and state-change logs over a
 * DateDef start and end. Every call except IgetAllMonitorNames declares ICwServerException.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IMonitorManager, as the stub sends them and the POA dispatches them.
 */
public interface IMonitorManagerOperations
{
	MonitorValue[] IpollMonitors(String subName, String compName, RequiredMonitorNames[] reqMonitors) throws ICwServerException;
	MonitorNamesTree IgetAllMonitorNames();
	boolean IsetPersistenceSchedule(int componentType, String componentName, String componentVersion, int snapshotFrequency) throws ICwServerException;
	int IgetPersistenceSchedule(int componentType, String componentName, String componentVersion) throws ICwServerException;
	boolean IsetStateMonitoring(int componentType, String componentName, String componentVersion, String stateMonitoring) throws ICwServerException;
	String IgetStateMonitoring(int componentType, String componentName, String componentVersion) throws ICwServerException;
	boolean IresetStatistics(int componentType, String componentName, String componentVersion) throws ICwServerException;
	/**
	 * Deletes by DateDef window alone, with no component key, and returns a boolean.
	 */
	boolean IdeleteStatisticsForDuration(DateDef startTimeStamp, DateDef endTimeStamp) throws ICwServerException;
	boolean IdeleteStateChangeLogForDuration(DateDef startTimeStamp, DateDef endTimeStamp) throws ICwServerException;
	PersistentMonitors[] IpollPersistentStatistics(int componentType, String componentName, String componentVersion, RequiredMonitorNames[] requiredNames, DateDef startTimeStamp, DateDef endTimeStamp) throws ICwServerException;
	StateChangeValues[] IgetStateChangeLog(int componentType, String componentName, String componentVersion, DateDef startTimeStamp, DateDef endTimeStamp) throws ICwServerException;
	/**
	 * The request and the reply each travel as a single string, so the IDL types do not check any
	 * structure inside them.
	 */
	String IsysMonProcessXMLRequest(String requestStr) throws ICwServerException;
}
