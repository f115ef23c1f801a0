package PrineVel.Scheduling;

import PrineVel.CxContext;

import PrideTia.DateDef;
import PrideTia.ICwServerException;
import PrideTia.IScheduleEventPOA;

/**
 * IdlScheduleEvent is the CORBA class that represents a ScheduleEvent.
 * Callbacks are provided to the servant running IdlScheduleEvent, so that
 * values can be set in the instance, and subsequently used by the scheduler.
 */
public class IdlScheduleEvent extends IScheduleEventPOA implements SchedulerConstants
{
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
	protected int action;
	private String eventString;

	/**
	 * The action stays 0 until IsetAction is called.
	 */
	public IdlScheduleEvent()
	{
	}

	public IdlScheduleEvent(int action)
	{
		this.action = action;
	}

	public DateDef getDateDef()
	{
		return new DateDef();
	}

	public void IsetAction(int action)
	{
		this.action = action;
	}

	public int IgetAction()
	{
		return action;
	}

	public String IgetEventString()
	{
		return eventString;
	}

	public void setEventString(String string)
	{
		eventString = string;
	}

	/**
	* Provided for converting between the constants in Recurrence and the constants in the idl
	* @param recurrenceType - type from a Recurrence object; -1 is returned for unknown types
	*/
	public static int mapTimerRecurTypeToIdlType(int recurrenceType)
	{
		// Recurrence types not listed map to -1, which the reverse mapping rejects. For example, 3
		// maps to 4 and 4 maps back to 3.
		int type = -1;
		switch (recurrenceType)
		{
			// The first six codes run in opposite order in the two numberings, so 1 and 6, 2 and
			// 5, 3 and 4, 6 and 3, 11 and 2, and 12 and 1 pair up.
			case 1:
				type = 6;
				break;
			case 2:
				type = 5;
				break;
			case 3:
				type = 4;
				break;
			case 6:
				type = 3;
				break;
			case 11:
				type = 2;
				break;
			case 12:
				type = 1;
				break;

			// Codes 20 to 26 are the same on both sides, and only 31 changes, becoming 30.
			case 20:
				type = 20; break;
			case 21:
				type = 21; break;
			case 22:
				type = 22; break;
			case 23:
				type = 23; break;
			case 24:
				type = 24; break;
			case 25:
				type = 25; break;
			case 26:
				type = 26; break;
			case 31:
				type = 30; break;
		}
		return type;
	}

	/**
	* Provided for converting between the constants in the idl and the constants in Recurrence
	* @param recurrenceType - recurrence type constant from the idl
	*/
	public static int mapIdlRecurTypeToTimerType(int recurrenceType)
		throws ICwServerException
	{
		// This is the inverse of mapTimerRecurTypeToIdlType, so both switches must stay in step.
		// Unlike the forward mapping, unknown values, -1 included, throw, so callers test for -1
		// first.
		int type = -1;
		switch (recurrenceType)
		{
			case 1:
				type = 12;
				break;
			case 2:
				type = 11;
				break;
			case 3:
				type = 6;
				break;
			case 4:
				type = 3;
				break;
			case 5:
				type = 2;
				break;
			case 6:
				type = 1;
				break;

			case 20:
				type = 20; break;
			case 21:
				type = 21; break;
			case 22:
				type = 22; break;
			case 23:
				type = 23; break;
			case 24:
				type = 24; break;
			case 25:
				type = 25; break;
			case 26:
				type = 26; break;
			case 30:
				type = 31; break;
			default:
				throw new ICwServerException(CxContext.msgs.generateMsg(1654, 6, new Integer(recurrenceType).toString()).getMsg(), 0, 4, 0);
		}
		return type;
	}
}
