/*
 * Extends the schedule event operations with an initial DateDef and a next-occurrence DateDef, in
 * place of a duration. Recurrence type, weeks and period are set together or singly.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::ITimerEvent, as the stub sends them and the POA dispatches them.
 */
public interface ITimerEventOperations extends IScheduleEventOperations
{
	void IsetInitialDate(DateDef initialDate);
	void IsetNextOccurrence(DateDef nextOccurrence);
	/**
	 * Same argument order as the time-out event: recurrenceType, numWeeks, wait.
	 */
	void IsetRecurrence(int recurrenceType, int numWeeks, int wait);
	void IsetRecurrencePeriod(int wait);
	void IsetRecurrenceType(int recurrenceType);
	void IsetRecurrenceWeeks(int numWeeks);
	DateDef IgetInitialDate();
	DateDef IgetNextOccurrence();
	int IgetRecurrencePeriod();
	int IgetRecurrenceType();
	int IgetRecurrenceWeeks();
}
