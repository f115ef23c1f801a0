package PrineVel.Scheduling;

import PrineVel.CxContext;

import PrideTia.DateDef;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * An event in the schedule subsystem. When the condition specified by a
 * subclass of this is detected, the associated callback is notified.
 */
public abstract class ScheduleEvent {
    private static final String copyright = "(C) Copyright Example Software 1997, 2003.";
    // delimiter used for event string.
    private static final String DELIM = ",";
    // integer value of the action performed when the event occurs.
    private int action;
    // callback to call when the event occurs
    private SchedulerCallback callback;

    /**
     * This must be here for creation by "newInstance" because I guess some
     * classes used as "sub" classes (maybe not the right term) need to have an
     * empty constructor.
     * 
     * @exception none
     */
    public ScheduleEvent() {
    }

    /**
     * Allocates a new ScheduleEvent with the specified data.
     * 
     * @param action -
     *            the command to perform when this event's condition is met.
     * @param callback -
     *            the callback to call when event occurs.
     */
    public ScheduleEvent(int action, SchedulerCallback callback) {
        this.action = action;
        this.callback = callback;
    }

    /**
     * Returns the type of EventManager that is capable of tracking this kind of
     * event. Must be implemented by subclasses properly.
     * 
     * @exception none
     */
    abstract public Class getManagerType();

    /**
     * Returns a <code>String</code> that represents this event. It is
     * actually just its class name and whatever its condition string is. Simple
     * enough.
     * 
     * @exception none
     */
    public String toString() {
        // The class name comes first and the first comma ends it, which is how createEvent splits
        // the string, so this output can be parsed back. Example: a subclass whose condition is
        // "a,b" yields its class name followed by ",a,b".
        return new StringBuffer().append(this.getClass().getName()).append(DELIM).append(
                this.getConditionString()).toString();
    }

    /**
     * Returns a string that represents this events "condition". The condition &
     * its values are completely up to the subclass and it can use its own
     * delimiters and rules.
     * 
     * @exception none
     */
    abstract protected String getConditionString();

    /**
     * Called at creation time to manually parse a string into a condition.
     * 
     * @exception SchedulerException
     *                is thrown if the condition string is not in the proper
     *                format.
     */
    abstract protected void parseConditionString(String condition) throws SchedulerException;

    /**
     * Returns the action to perform when this event's condition is met.
     * 
     * @return the action to perform when this event's condition is met.
     * @exception none
     */
    public final int getAction() {
        return action;
    }

    /**
     * Sets the action to perform when this event's condition is met.
     * 
     * @param action -
     *            the action to perform when this event's condition is met.
     * @exception none
     */
    public final void setAction(int action) {
        this.action = action;
    }

    /**
     * Returns the callback to call when event occurs. <BR> <BR>
     * 
     * @return the callback to call when event occurs.
     * @exception none
     */
    public SchedulerCallback getCallback() {
        return callback;
    }

    /**
     * Sets the callback to call when event occurs. <BR> <BR>
     * 
     * @param callback -
     *            the callback to call when event occurs.
     * @exception none
     */
    public final void setCallback(SchedulerCallback callback) {
        this.callback = callback;
    }

    /**
     * Creates a new ScheduleEvent from the specified string. The string passed
     * in will be formatted as follows: CLASS_NAME","CONDITION_STR" <BR> <BR>
     * The "CLASS_NAME" will be the full name of the class. <BR>
     * 
     * @param eventStr -
     *            the string representation of the event.
     * @param action -
     *            the action to perform when the event occurs.
     * @param callback -
     *            the callback to call when event occurs.
     */
    static public ScheduleEvent createEvent(String eventStr, int action,
            SchedulerCallback callback) throws SchedulerException {
        ScheduleEvent event = null;
        String className = null;
        String condition = null;
        //
        // first chop off the className and the delimiter
        int index = eventStr.indexOf(DELIM);
        // Only the first comma separates class from condition, so the condition may contain its
        // own commas. A string with no comma is rejected, and a null eventStr throws
        // NullPointerException at indexOf.
        if (index == -1) {
            throw new SchedulerException(CxContext.msgs.generateMsg(1660,
                    8, eventStr));
        }
        try {
            // Example: "pkg.Timer,x,y" gives class "pkg.Timer" and condition "x,y". A trailing
            // comma gives an empty condition.
            className = eventStr.substring(0, index);
            condition = eventStr.substring(index + 1);
        } catch (StringIndexOutOfBoundsException e) {
            throw new SchedulerException(CxContext.msgs.generateMsg(1660,
                    8, eventStr));
        }
        // instantiate the event instance
        try {
            // The named class needs a public no-argument constructor, which is why ScheduleEvent
            // declares one. A class that is not a ScheduleEvent fails with ClassCastException,
            // which is not caught here.
            event = (ScheduleEvent) Class.forName(className).newInstance();
        } catch (ClassNotFoundException e) {
            throw new SchedulerException(CxContext.msgs.generateMsg(1659,
                    8, className, eventStr, e.toString()));
        } catch (InstantiationException e) {
            throw new SchedulerException(CxContext.msgs.generateMsg(1659,
                    8, className, eventStr, e.toString()));
        } catch (IllegalAccessException e) {
            throw new SchedulerException(CxContext.msgs.generateMsg(1659,
                    8, className, eventStr, e.toString()));
        }

        // finish filling in the event
        event.setAction(action);
        event.setCallback(callback);
        // Parsed last, after action and callback are set. A malformed condition throws, and no
        // event is returned.
        event.parseConditionString(condition);
        return event;
    }

    /**
     * Create a IDL <CODE>DateDef</CODE> from a <CODE>Date</CODE>.
     * 
     * @param date -
     *            java date.
     * @return an IDL DateDef which will have the same date/time and time zone
     *         info.
     */
    static public DateDef getDateDef(java.util.Date date) {
        DateDef dateDef = new DateDef();
        // Uses the JVM default time zone and records its id in the DateDef.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        dateDef.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0) and is stored as is. getDate sets it back
        // the same way, so both sides must keep that convention.
        dateDef.month = calendar.get(Calendar.MONTH);
        dateDef.day = calendar.get(Calendar.DAY_OF_MONTH);
        dateDef.hour = calendar.get(Calendar.HOUR_OF_DAY);
        dateDef.minute = calendar.get(Calendar.MINUTE);
        dateDef.second = calendar.get(Calendar.SECOND);
        dateDef.miliseconds = calendar.get(Calendar.MILLISECOND);
        dateDef.timezone = calendar.getTimeZone().getID();
        return dateDef;
    }

    /**
     * Create a Java <CODE>Date</CODE> from an IDL <CODE>DateDef</CODE> .
     * 
     * @param dateDef -
     *            an IDL DateDef which will have the same date/time and time zone
     *            info.
     * @return java date.
     */
    static public java.util.Date getDate(DateDef dateDef) {
        // Calendar is lenient by default, so out-of-range fields roll over; for example, month 12
        // becomes January of the next year.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, dateDef.year);
        calendar.set(Calendar.MONTH, dateDef.month);
        calendar.set(Calendar.DAY_OF_MONTH, dateDef.day);
        calendar.set(Calendar.HOUR_OF_DAY, dateDef.hour);
        calendar.set(Calendar.MINUTE, dateDef.minute);
        calendar.set(Calendar.SECOND, dateDef.second);
        calendar.set(Calendar.MILLISECOND, dateDef.miliseconds);
        // An unknown zone id makes TimeZone.getTimeZone return GMT.
        calendar.setTimeZone(java.util.TimeZone.getTimeZone(dateDef.timezone));
        return calendar.getTime();
    }
}
