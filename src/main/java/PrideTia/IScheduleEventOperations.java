/*
 * Base operations shared by the timer and time-out event operations: a DateDef, an int action and
 * an event string.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IScheduleEvent, as the stub sends them and the POA dispatches them.
 */
public interface IScheduleEventOperations
{
	DateDef getDateDef();
	void IsetAction(int action);
	int IgetAction();
	String IgetEventString();
}
