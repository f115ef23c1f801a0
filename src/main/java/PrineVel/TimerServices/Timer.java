package PrineVel.TimerServices;

import PrineVel.CxContext;
import PrineVel.Scheduling.ScheduleEvent;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.Scheduling.SchedulerConstants;
import PrineVel.Scheduling.SchedulerException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * A timer event. These events require a reference to the object implementing
 * <CODE>SchedulerCallback</CODE> in order to notify it when the
 * event occurs.
 */
public class Timer extends ScheduleEvent implements SchedulerConstants {
    private static final String copyright =
	"(C) Copyright Example Corporation 1997, 2003.";

    // delimiter string
    private static final String DELIM = ",";

    /**
     * The pattern includes the time zone, so a stored condition string reads back to the same
     * instant. It contains no comma, so the DELIM split stays unambiguous.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
	"yyyy.MM.dd HH:mm:ss z");

    // the initial date when this time-out is initially scheduled
    protected Date initialDate;

    // information for repeating time outs (null for non-repeating time outs)
    protected Recurrence recurrence;

    // the date that the next occurrence should be scheduled
    protected Date nextOccurrence;

    private static GregorianCalendar calendar = new GregorianCalendar();

    public Timer() {
    }

    /**
     * Constructor for non-repeating timers
     *
     * @param initialDate  the time to begin waiting to fire
     * @param category  determines where this scheduled event is handled
     * @param callback  the class implementing <CODE>SchedulerCallback</CODE>
     */
    public Timer(Date initialDate, int category, SchedulerCallback callback) {
	this(initialDate, null, null, category, callback);
    }

    /**
     * Constructor for timers that may repeat
     *
     * @param initialDate  the time to begin waiting to fire
     * @param nextOccurrence  the next time this Timer should fire
     * @param recurrence  the details for recurring Timer schedules (use null
     *    for non-recurring Timers)
     * @param category  determines where this scheduled event is handled
     * @param callback  the class implementing <CODE>SchedulerCallback</CODE>
     */
    public Timer(Date initialDate, Date nextOccurrence, Recurrence recurrence,
		 int category, SchedulerCallback callback) {
	super(category, callback);
	this.initialDate = initialDate;
	this.nextOccurrence = nextOccurrence;
	this.recurrence = recurrence;
	// A recurring timer with no explicit next occurrence first fires one period after
	// construction, not one period after initialDate.
	if ((this.nextOccurrence == null) && (recurrence != null)) {
	    this.nextOccurrence = new Date();
	    incrementNextOccurrence();
	}
    }

    /**
     * Get the date when this timer was initially scheduled
     *
     * @return the initial date of this time out
     */
    public Date getInitialDate() {
	return initialDate;
    }

    /**
     * Get the next date this timer should fire
     *
     * @return the next date to schedule this time out
     */
    public Date getNextOccurrence() {
	return nextOccurrence;
    }

    public Recurrence getRecurrence() {
	return recurrence;
    }

    /**
     * Set the next date this time out should be scheduled for. Use this
     * method to reschedule this time out for a more desirable time.
     *
     * @param nextOccurrence  the next date to schedule this time out
     */
    public void setNextOccurrence(Date nextOccurrence) {
	this.nextOccurrence = nextOccurrence;
    }

    public Class getManagerType() {
	return TimerManager.class;
    }

    // construct the return string in the following format:
    // "initialDate,nextOccurrence," followed by "type,numWeeks,period,"
    // for recurring timers
    protected String getConditionString() {
	StringBuffer sb = new StringBuffer();

	sb.append(dateFormat.format(initialDate)).append(DELIM);
	sb.append(dateFormat.format(nextOccurrence == null ? initialDate
				    : nextOccurrence)).append(DELIM);

	if (recurrence != null) {
	    sb.append(String.valueOf(recurrence.type)).append(DELIM);
	    sb.append(String.valueOf(recurrence.numWeeks)).append(DELIM);
	    sb.append(String.valueOf(recurrence.period)).append(DELIM);
	}

	return sb.toString();
    }

    protected void parseConditionString(String condStr)
	throws SchedulerException {
	// Expects two dates, then either nothing or three integers. StringTokenizer drops the empty
	// token left by the trailing delimiter.
	StringTokenizer st = new StringTokenizer(condStr, DELIM);

	try {
	    initialDate = dateFormat.parse(st.nextToken());
	    nextOccurrence = dateFormat.parse(st.nextToken());
	    // Any token after the second date marks the timer as recurring. If fewer than three
	    // integers follow, the result is message 1656.
	    if (st.hasMoreTokens()) {
		recurrence = new Recurrence(Integer.parseInt(st.nextToken()),
					    Integer.parseInt(st.nextToken()),
					    Integer.parseInt(st.nextToken()));
	    } else {
		recurrence = null;
	    }
	} catch(NoSuchElementException nsee) {
	    throw new SchedulerException(
		CxContext.msgs.generateMsg(1656, 6, condStr));
	} catch(NumberFormatException nfe) {
	    throw new SchedulerException(
		CxContext.msgs.generateMsg(1656, 6, condStr));
	} catch(ParseException pe) {
	    throw new SchedulerException(
		CxContext.msgs.generateMsg(1655, 6, condStr, pe.toString(),
					   (new Integer(0)).toString()));
	}
    }

    public String toString() {
	return getClass().getName() + DELIM + getConditionString();
    }

    // Advances nextOccurrence according to the recurrence pattern; a timer
    // without recurrence gets no next occurrence.
    public void incrementNextOccurrence() {
	// February is fixed at 28 days here. Only the last-day case adds the leap day back.
	int daysInMonth[] =
	{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
	if (recurrence != null) {
	    // The calendar is shared by all timers, and nextOccurrence must be non-null before
	    // advancing.
	    calendar.setTime(nextOccurrence);
	    switch (recurrence.type) {
	    case 1:
	    case 3:
	    case 6:
	    case 11:
	    case 12:
		// the type is itself the Calendar field to advance
		calendar.add(recurrence.type, recurrence.period);
		break;
	    // Month steps use the start day, capped by the table. Starting on the 31st with period 1
	    // gives the 30th in April. In February it gives the 28th even in a leap year, because the
	    // table has no 29th.
	    case 2:
		{
		    int day = calendar.get(Calendar.DAY_OF_MONTH);
		    calendar.add(Calendar.MONTH, recurrence.period);
		    if ((day >= 29) && (day <= 31)) {
			calendar.get(Calendar.DAY_OF_MONTH);
			int mon = calendar.get(Calendar.MONTH);
			if (day >= daysInMonth[mon])
			    calendar.set(Calendar.DAY_OF_MONTH, daysInMonth[mon]);
			else
			    calendar.set(Calendar.DAY_OF_MONTH, day);
		    }
		}
		break;
	    case 20:
	    case 21:
	    case 22:
	    case 23:
	    case 24:
	    case 25:
	    case 26:
		// a weekday in the given week of the month; 20 is Sunday
		{
		    calendar.add(Calendar.MONTH, recurrence.period);
		    // Selects a weekday within week numWeeks of the target month. Type 20 maps to 1
		    // (Sunday) and 26 to 7 (Saturday). Type 22 with numWeeks 2 gives the Tuesday of week
		    // 2.
		    calendar.set(Calendar.WEEK_OF_MONTH, recurrence.numWeeks);
		    calendar.set(Calendar.DAY_OF_WEEK, recurrence.type - 19);
		}
		break;
	    case 31:
		// the last day of the month
		{
		    // After the month step, moves forward to the table's month length. Starting on the
		    // 15th and landing in April adds 30 - 15 = 15 days, giving April 30.
		    calendar.add(Calendar.MONTH, recurrence.period);
		    int mon = calendar.get(Calendar.MONTH);
		    int day = calendar.get(Calendar.DAY_OF_MONTH);
		    boolean isLeapYear = calendar.isLeapYear(
			calendar.get(Calendar.YEAR));
		    calendar.add(Calendar.DAY_OF_MONTH, daysInMonth[mon] - day);
		    if ((mon == 1) && isLeapYear) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		    }
		}
		break;
	    // For an unknown type the calendar is not advanced, so nextOccurrence keeps its current
	    // value.
	    default:
		CxContext.log.logMsg(CxContext.msgs.generateMsg(1654, 6,
						String.valueOf(recurrence.type)));
		break;
	    }
	    nextOccurrence = calendar.getTime();
	} else {
	    // A timer without recurrence has no further occurrence.
	    nextOccurrence = null;
	}
    }


}
