/*
 * Builds Timer and TimeOut schedule entries, turns each into its string form and back through
 * ScheduleEvent.createEvent, and compares the dates, wait and recurrence fields. Other tests
 * advance a timer with incrementNextOccurrence to check how a recurrence moves the next
 * occurrence, including month lengths and leap years. Every date shares the time of day 10:30, so
 * only the day decides each comparison.
 */
package PrineVel.TimerServices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import PrineVel.Scheduling.ScheduleEvent;

import org.junit.jupiter.api.Test;

/**
 * A schedule entry stores its timer as "<class>,<condition>" and the scheduler reads it back
 * and advances it by its recurrence each time it fires.
 */
class TimerTest
{
    private static Date date(int year, int month, int day)
    {
        // Months are zero-based as in GregorianCalendar, so callers pass the Calendar month
        // constants.
        return new GregorianCalendar(year, month, day, 10, 30, 0).getTime();
    }

    private static Date fired(Timer timer)
    {
        // Advances first and then reads, so the result is the occurrence after the current one, or
        // null once a timer without recurrence has fired.
        timer.incrementNextOccurrence();
        return timer.getNextOccurrence();
    }

    @Test
    void storedTimerIsReadBackWithItsDatesAndRecurrence() throws Exception
    {
        Timer timer = new Timer(date(2003, Calendar.MARCH, 1), date(2003, Calendar.MARCH, 5),
                                new Recurrence(Calendar.DAY_OF_YEAR, 0, 2), 0, null);

        // The 3 is the action handed to createEvent and is checked back through getAction; the
        // timer itself was built with 0.
        ScheduleEvent event = ScheduleEvent.createEvent(timer.toString(), 3, null);

        assertTrue(event instanceof Timer);
        Timer read = (Timer) event;
        assertEquals(3, read.getAction());
        assertEquals(date(2003, Calendar.MARCH, 1), read.getInitialDate());
        assertEquals(date(2003, Calendar.MARCH, 5), read.getNextOccurrence());
        assertEquals(Calendar.DAY_OF_YEAR, read.getRecurrence().type);
        assertEquals(2, read.getRecurrence().period);
        // From the stored next occurrence on the 5th, one firing adds the period of 2 days, giving
        // the 7th.
        assertEquals(date(2003, Calendar.MARCH, 7), fired(read));
    }

    @Test
    void storedRepeatingTimeOutIsReadBackWithItsWaitDateAndRecurrence() throws Exception
    {
        // Same recurrence arguments as the weekday timer below; after the round trip only numWeeks
        // and period are checked.
        TimeOut timeOut = new TimeOut(5000L, date(2003, Calendar.MARCH, 1), new Recurrence(22, 2, 1), 0, null);

        TimeOut read = (TimeOut) ScheduleEvent.createEvent(timeOut.toString(), 3, null);

        assertEquals(5000L, read.getWait());
        assertEquals(date(2003, Calendar.MARCH, 1), read.getInitialDate());
        assertEquals(2, read.getRecurrence().numWeeks);
        assertEquals(1, read.getRecurrence().period);
    }

    @Test
    void storedTimeOutWithoutRecurrenceIsReadBackWithItsWaitAndDate() throws Exception
    {
        TimeOut timeOut = new TimeOut(5000L, date(2003, Calendar.MARCH, 1), 0, null);

        TimeOut read = (TimeOut) ScheduleEvent.createEvent(timeOut.toString(), 3, null);

        assertEquals(5000L, read.getWait());
        assertEquals(date(2003, Calendar.MARCH, 1), read.getInitialDate());
        assertNull(read.getRecurrence());
    }

    @Test
    void monthlyTimerKeepsItsDayUpToTheMonthLength()
    {
        Timer timer = new Timer(date(2003, Calendar.JANUARY, 31), date(2003, Calendar.JANUARY, 31),
                                new Recurrence(2, 0, 1), 0, null);

        // From the 31st, one month later lands in a 28-day February, so the day is clipped to the
        // last day of that month instead of spilling into March.
        assertEquals(date(2003, Calendar.FEBRUARY, 28), fired(timer));
    }

    @Test
    void lastDayOfMonthTimerCountsLeapYears()
    {
        Timer timer = new Timer(date(2004, Calendar.JANUARY, 15), date(2004, Calendar.JANUARY, 15),
                                new Recurrence(31, 0, 1), 0, null);

        // In a leap year the first firing gives the 29th and the next the 31st, so each firing
        // takes its own month's last day rather than keeping the previous day number.
        assertEquals(date(2004, Calendar.FEBRUARY, 29), fired(timer));
        assertEquals(date(2004, Calendar.MARCH, 31), fired(timer));
    }

    @Test
    void weekdayTimerFiresOnThatDayOfTheGivenWeek()
    {
        // type 22 is Tuesday, in week 2 of the month
        Timer timer = new Timer(date(2003, Calendar.JANUARY, 1), date(2003, Calendar.JANUARY, 1),
                                new Recurrence(22, 2, 1), 0, null);

        Date next = fired(timer);
        Calendar c = new GregorianCalendar();
        c.setTime(next);
        assertEquals(Calendar.FEBRUARY, c.get(Calendar.MONTH));
        assertEquals(Calendar.TUESDAY, c.get(Calendar.DAY_OF_WEEK));
        // WEEK_OF_MONTH here follows the default locale's week rules, as c is a default
        // GregorianCalendar.
        assertEquals(2, c.get(Calendar.WEEK_OF_MONTH));
    }

    @Test
    void storedTimerWithoutRecurrenceIsReadBackFiringOnItsDate() throws Exception
    {
        // Given one date, the timer has it as both initial and next occurrence, with no
        // recurrence, which the read-back test below checks.
        Timer timer = new Timer(date(2003, Calendar.JANUARY, 1), 0, null);

        Timer read = (Timer) ScheduleEvent.createEvent(timer.toString(), 3, null);

        assertEquals(date(2003, Calendar.JANUARY, 1), read.getInitialDate());
        assertEquals(date(2003, Calendar.JANUARY, 1), read.getNextOccurrence());
        assertNull(read.getRecurrence());
    }

    @Test
    void timerWithoutRecurrenceFiresOnce()
    {
        Timer timer = new Timer(date(2003, Calendar.JANUARY, 1), 0, null);

        // Without a recurrence, there is no occurrence after the single firing.
        assertNull(fired(timer));
    }
}
