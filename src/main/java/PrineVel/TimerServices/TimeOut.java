package PrineVel.TimerServices;

import PrineVel.CxContext;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.Scheduling.SchedulerException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * A timer that has a defined waiting period and specific start time
 */
public class TimeOut extends Timer {
    private static final String copyright =
	"(C) Copyright Example Corporation 1997, 2003.";

    // delimiter string
    private static final String DELIM = ",";

    // Timer's format: it keeps the seconds and has no comma, so the DELIM split stays unambiguous
    private static DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss z");

    // the time to wait before firing once scheduled
    private long wait;

    public TimeOut() {
    }

    /**
     * Constructor for non-repeating time outs
     *
     * @param wait  the time to wait from the initial date before firing
     * @param initialDate  the time to begin waiting to fire
     * @param category  determines where this scheduled event is handled
     * @param callback  the class implementing <CODE>SchedulerCallback</CODE>
     */
    public TimeOut(long wait, Date initialDate, int category,
		   SchedulerCallback callback) {
	// No recurrence is passed, so the Timer constructor leaves the next occurrence null and
	// computes nothing.
	super(initialDate, category, callback);
	this.wait = wait;
    }

    /**
     * Constructor for repeating time outs
     *
     * @param wait  the time to wait from the initial date before firing
     * @param initialDate  the time to begin waiting to fire
     * @param recurrence  the object that defines the recurrence pattern
     * @param category  determines where this scheduled event is handled
     * @param callback  the class implementing <CODE>SchedulerCallback</CODE>
     */
    public TimeOut(long wait, Date initialDate, Recurrence recurrence,
		   int category, SchedulerCallback callback) {
	// The next occurrence is passed as null so that, with a non-null recurrence, the Timer
	// constructor starts from the current time and advances it by one period.
	super(initialDate, null, recurrence, category, callback);
	this.wait = wait;
    }

    /**
     * Get the number of milliseconds to wait from the initial date
     *
     * @return the number of milliseconds to wait from the initial date before
     *         notifying the callback
     */
    public long getWait() {
	return wait;
    }

    public Class getManagerType() {
	return TimerManager.class;
    }

    /**
     * Produces "wait,initialDate,type,numWeeks,period" using the date format above. Without a
     * recurrence, as in Timer, the string ends after "wait,initialDate,".
     */
    protected String getConditionString() {
	StringBuffer sb = new StringBuffer();

	sb.append(String.valueOf(wait)).append(DELIM);
	sb.append(dateFormat.format(initialDate)).append(DELIM);
	if (recurrence != null) {
	    sb.append(String.valueOf(recurrence.type)).append(DELIM);
	    sb.append(String.valueOf(recurrence.numWeeks)).append(DELIM);
	    sb.append(String.valueOf(recurrence.period));
	}

	return sb.toString();
    }

    protected void parseConditionString(String condStr)
	throws SchedulerException {
	// StringTokenizer never returns empty tokens, so adjacent delimiters collapse into one.
	StringTokenizer st = new StringTokenizer(condStr, DELIM);

	try {
	    wait = Long.parseLong(st.nextToken());
	    initialDate = dateFormat.parse(st.nextToken());
	    // Parsing starts the next occurrence at the initial date, and the code below advances it
	    // by one recurrence period.
	    nextOccurrence = initialDate;
	    // Any token after the date marks the time out as recurring. If fewer than three integers
	    // follow, NoSuchElementException is reported as message 1656.
	    if (st.hasMoreTokens())
		recurrence = new Recurrence(Integer.parseInt(st.nextToken()),
					    Integer.parseInt(st.nextToken()),
					    Integer.parseInt(st.nextToken()));
	    if (recurrence != null)
		incrementNextOccurrence();
	} catch(NoSuchElementException nsee) {
	    // Missing tokens and non-numeric fields produce the same message. Only an unparseable date
	    // produces 1655.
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


}
