/*
 * Holds the settable state of a timer event behind a CORBA servant: initial date, next occurrence,
 * and a recurrence of type, week count and period. IdlPersistentScheduler builds one from a Timer
 * and registers it with the ORB to hand timers to clients, then reads it back through the Iget
 * methods when turning a client's event into a Timer. The recurrence type is kept in IDL numbering
 * and translated back with mapIdlRecurTypeToTimerType.
 */
package PrineVel.Scheduling;

import PrineVel.TimerServices.Timer;

import PrideTia.DateDef;
import PrideTia.ITimerEventOperations;

/**
 * IdlTimerEvent is the CORBA class that represents a Timer event.
 * Callbacks are provided to the servant running IdlTimerEvent, so that
 * values can be set in the instance, and subsequently used by the scheduler.
 */
public class IdlTimerEvent extends IdlScheduleEvent implements ITimerEventOperations, SchedulerConstants
{
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
	private DateDef initialDate = null;
	private DateDef nextOccurrence = null;
	/**
	 * -1 marks no recurrence; IdlPersistentScheduler builds a Timer with a null Recurrence when it
	 * reads -1 here.
	 */
	int recurrenceType = -1;
	int recurrenceValue = -1;
	int recurrenceWeeks = -1;

	public IdlTimerEvent()
	{
		initialDate = new DateDef();
		nextOccurrence = new DateDef();
	}

	public IdlTimerEvent(Timer event)
	{
		super(event.getAction());
		initialDate = ScheduleEvent.getDateDef(event.getInitialDate());
		nextOccurrence = ScheduleEvent.getDateDef(event.getNextOccurrence());
		// A missing Recurrence and one of type -1 both reset all three fields to -1, so clients
		// see a single no-recurrence form.
		if (event.getRecurrence() == null || event.getRecurrence().type == -1)
		{
			recurrenceType = -1;
			recurrenceWeeks = -1;
			recurrenceValue = -1;
		}
		else
		{
			recurrenceType = mapTimerRecurTypeToIdlType(event.getRecurrence().type);
			recurrenceWeeks = event.getRecurrence().numWeeks;
			recurrenceValue = event.getRecurrence().period;
		}
		super.setEventString(event.toString());
	}

	public void IsetInitialDate(DateDef initialDate)
	{
		this.initialDate = initialDate;
	}

	public int IgetAction()
	{
		return super.IgetAction();
	}

	public void IsetRecurrence(int type, int numWeeks, int period)
	{
		recurrenceType = type;
		recurrenceWeeks = numWeeks;
		recurrenceValue = period;
	}

	public void IsetRecurrenceType(int type)
	{
		recurrenceType = type;
	}

	public void IsetRecurrencePeriod(int value)
	{
		recurrenceValue = value;
	}

	public void IsetRecurrenceWeeks(int numWeeks)
	{
		recurrenceWeeks = numWeeks;
	}

	public void IsetNextOccurrence(DateDef nextOccurrence)
	{
		this.nextOccurrence = nextOccurrence;
	}

	public DateDef IgetInitialDate()
	{
		return initialDate;
	}

	public int IgetRecurrenceType()
	{
		return recurrenceType;
	}

	public int IgetRecurrencePeriod()
	{
		return recurrenceValue;
	}

	public int IgetRecurrenceWeeks()
	{
		return recurrenceWeeks;
	}

	public DateDef IgetNextOccurrence()
	{
		return nextOccurrence;
	}
}
