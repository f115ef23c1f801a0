/*
 * Extends the schedule event operations with an initial DateDef, a long time-out duration and
 * recurrence settings. IsetRecurrence sets these together; three single setters set them one at a
 * time.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::ITimeOutEvent, as the stub sends them and the POA dispatches them.
 */
public interface ITimeOutEventOperations extends IScheduleEventOperations
{
	void IsetInitialDate(DateDef initialDate);
	void IsetTimeOutDuration(long duration);
	/**
	 * Argument order is recurrenceType, numWeeks, wait; IsetRecurrencePeriod takes the same wait
	 * value alone.
	 */
	void IsetRecurrence(int recurrenceType, int numWeeks, int wait);
	void IsetRecurrencePeriod(int wait);
	void IsetRecurrenceType(int recurrenceType);
	void IsetRecurrenceWeeks(int numWeeks);
	DateDef IgetInitialDate();
	long IgetTimeOutDuration();
	int IgetRecurrencePeriod();
	int IgetRecurrenceType();
	int IgetRecurrenceWeeks();
}
