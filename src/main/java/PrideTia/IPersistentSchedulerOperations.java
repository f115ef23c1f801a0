/*
 * Remote schedule management. ScheduleEntryDef values are added, updated, removed, enabled and
 * disabled one at a time. Whole schedules are enabled or disabled per component key or all at
 * once, and listed per component, per type or in full. IaddScheduleEntry returns an int, and three
 * parameterless getters return a ScheduleEntryDef and timer and time-out events.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IPersistentScheduler, as the stub sends them and the POA dispatches them.
 */
public interface IPersistentSchedulerOperations
{
	ScheduleEntryDef IgetScheduleEntryDef();
	ITimerEvent IgetTimerEvent();
	ITimeOutEvent IgetTimeOutEvent();
	/**
	 * Returns an IScheduleEvent for a string and an int action; unlike the three parameterless
	 * getters above, it can fail with ICwServerException.
	 */
	IScheduleEvent IgetScheduleEvent(String eventString, int action) throws ICwServerException;
	int IaddScheduleEntry(ScheduleEntryDef scheduleEntry) throws ICwServerException;
	void IremoveScheduleEntry(ScheduleEntryDef scheduleEntry) throws ICwServerException;
	void IupdateScheduleEntry(ScheduleEntryDef scheduleEntry) throws ICwServerException;
	ScheduleEntryDef[] IgetSchedule(int componentType, String componentName, String componentVersion) throws ICwServerException;
	ScheduleEntryDef[] IgetScheduleForType(int componentType) throws ICwServerException;
	ScheduleEntryDef[] IgetAllSchedules() throws ICwServerException;
	void IenableScheduleEntry(ScheduleEntryDef scheduleEntry) throws ICwServerException;
	void IenableSchedule(int componentType, String componentName, String componentVersion) throws ICwServerException;
	void IenableAllSchedules() throws ICwServerException;
	void IdisableScheduleEntry(ScheduleEntryDef scheduleEntry) throws ICwServerException;
	void IdisableSchedule(int componentType, String componentName, String componentVersion) throws ICwServerException;
	void IdisableAllSchedules() throws ICwServerException;
}
