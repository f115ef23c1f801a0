/*
 * Event operations addressed by owner name, connector name and index. An event's business object
 * can be fetched, or the event dropped, cancelled while waiting, or resubmitted with int options
 * and status, optionally with a flow trace level. Other calls list collaborations and triggers per
 * connector, query failed events or their count between start and end date-time strings, and
 * return a time zone.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::ISubmission, as the stub sends them and the POA dispatches them.
 */
public interface ISubmissionOperations
{
	ReturnBusObjOfEventDef IgetBusObjOfEvent(String ownerName, String connectorName, int index) throws ICxServerError;
	void IdropEvent(String ownerName, String connectorName, int index) throws ICxServerError;
	FailedEventDef IcancelWaitingEvent(String ownerName, String connectorName, int index) throws ICxServerError;
	int IresubmitEvent(String ownerName, String connectorName, int index, int options, int status) throws ICxServerError;
	int IresubmitEventWithFlowTrace(String ownerName, String connectorName, int index, int options, int flowTraceLevel, int status) throws ICxServerError;
	IEventTableColumnNames IgetEventTableColumnNames() throws ICxServerError;
	CollabAndTriggerDef[] IgetCollaborationsAndTriggers(String connectorName) throws ICxServerError;
	FailedEventDef[] IQueryFailedEvents(CollabAndTriggerDef[] queryOptions, String startdatetime, String enddatetime, int eventStatus) throws ICxServerError;
	/**
	 * Takes the same arguments as IQueryFailedEvents but returns only an int count.
	 */
	int IQueryNumFailedEvents(CollabAndTriggerDef[] queryOptions, String startdatetime, String enddatetime, int eventStatus) throws ICxServerError;
	String IgetTimeZone();
}
