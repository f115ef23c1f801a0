/*
 * Holds the settable state of a time-out event behind a CORBA servant: an initial date, a wait
 * duration, and a recurrence given as type, week count and period. Values arrive either copied
 * from a TimeOut, with its recurrence type translated to IDL numbering, or one at a time through
 * the Iset methods, and the Iget methods hand them back unchanged. The action and event string are
 * kept by the IdlScheduleEvent base class.
 */
package PrineVel.Scheduling;

import PrineVel.TimerServices.TimeOut;

import PrideTia.DateDef;
import PrideTia.ITimeOutEventOperations;

/**
 * IdlTimeOutEvent is the CORBA class that represents a TimeOut event.
 * Callbacks are provided to the servant running IdlTimeOutEvent, so that
 * values can be set in the instance, and subsequently used by the scheduler.
 */
public class IdlTimeOutEvent extends IdlScheduleEvent implements ITimeOutEventOperations
{
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
	private DateDef initialDate = null;
	/**
	 * Recurrence fields default to 0 here, unlike IdlTimerEvent, where -1 stands for no
	 * recurrence.
	 */
	int recurrenceType = 0;
	int recurrenceValue = 0;
	int recurrenceWeeks = 0;
    long timeout = 0L;

	public IdlTimeOutEvent()
	{
		initialDate = new DateDef();
	}

	public IdlTimeOutEvent(TimeOut timeOutEvent)
	{
		initialDate = ScheduleEvent.getDateDef(timeOutEvent.getInitialDate());
		super.IsetAction(timeOutEvent.getAction());
		recurrenceValue = timeOutEvent.getRecurrence().period;
		// Stored in IDL numbering; for example a Recurrence type 12 becomes 1, and a type the
		// mapping does not know becomes -1.
		recurrenceType = mapTimerRecurTypeToIdlType(timeOutEvent.getRecurrence().type);
		recurrenceWeeks = timeOutEvent.getRecurrence().numWeeks;
		timeout = timeOutEvent.getWait();
		super.setEventString(timeOutEvent.toString());
	}

	public void IsetInitialDate(DateDef initialDate)
	{
		this.initialDate = initialDate;
	}

    public void IsetTimeOutDuration(long duration)
    {
        this.timeout = duration;
    }

	public void IsetRecurrence(int type, int numWeeks, int value)
	{
		recurrenceType = type;
		recurrenceValue = value;
		recurrenceWeeks = numWeeks;
	}

	public void IsetRecurrenceType(int type)
	{
		this.recurrenceType = type;
	}

	public void IsetRecurrencePeriod(int value)
	{
		recurrenceValue = value;
	}

	public void IsetRecurrenceWeeks(int numWeeks)
	{
		this.recurrenceWeeks = numWeeks;
	}

	public DateDef IgetInitialDate()
	{
		return initialDate;
	}

	public long IgetTimeOutDuration()
	{
		return timeout;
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
}
