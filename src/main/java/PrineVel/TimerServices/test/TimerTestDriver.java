package PrineVel.TimerServices.test;

import PrineVel.Scheduling.ScheduleEntry;
import PrineVel.Scheduling.ScheduleEvent;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.Scheduling.SchedulerException;
import PrineVel.TimerServices.Recurrence;
import PrineVel.TimerServices.Timer;
import PrineVel.TimerServices.TimerManager;

import java.util.Date;
import java.util.Vector;

/**
 * Records every scheduler callback date in results, waits, then compares results with the expected
 * dates in order.
 */
class TimerTestDriver implements SchedulerCallback{

	private static final String copyright = "(C) Copyright Example Software Ltd 1997, 2003.";

	TimerManager timerManager;

	Date date;

	Recurrence recurrence;

	long wait;

	Vector results;

	Vector expected;

	/**
	 * wait is in milliseconds and goes straight to Thread.sleep.
	 */
	public TimerTestDriver(Date date, Recurrence recurrence, long wait, Vector expected) {
		this.date = date;
		this.recurrence = recurrence;
		this.wait = wait;
		this.expected = expected;
		results = new Vector();
	}

	/**
	 * Execute the test.
	 * 
	 * @return true if the test was successful, false otherwise
	 */
	public boolean start() {
		System.out.println("> TimerTest starting..." + new Date());
		timerManager = new TimerManager();
		try {
			// first fires at date, then steps by the recurrence
			Timer timer = new Timer(date, date, recurrence, 0, null);
			ScheduleEntry entry = new ScheduleEntry(0, 1, 0, "TimerTest", "1.0", timer, null);
			// the entry made itself the callback; the results are recorded here instead
			timer.setCallback(this);
			timerManager.addTimer(entry);
		} catch (SchedulerException se) {
			System.err.println(se);
		}
		System.out.println("> TimerTest sleeping..." + new Date());
		try {
			// An interrupt cuts the wait short, but the comparison still runs on whatever
			// callbacks have arrived so far.
			Thread.sleep(wait);
		} catch (InterruptedException ie) {
			System.err.println(ie);
		}
		// Results are compared only after shutDown.
		timerManager.shutDown();
		System.out.println("> TimerTest finished!" + new Date());
		boolean done = compareVectors(expected, results);
		if (done) {
			System.out.println("> Test passed!");
		} else {
			System.out.println("> Test failed!");
		}
		return done;
	}

	/**
	 * Compare two vectors containing dates. These dates should be exactly the
	 * same positionally within each Vector.
	 * 
	 * @param expected
	 *            the expected vector of dates
	 * @param results
	 *            the result vector of dates
	 * @return true if each date is exactly the same in each position
	 */
	private static boolean compareVectors(Vector expected, Vector results) {
		// Both null or both empty count as a match. Only one being null is a mismatch.
		if (expected == null && results == null) {
			return true;
		}
		if (expected == null || results == null) {
			return false;
		}
		if (expected.isEmpty() && results.isEmpty()) {
			return true;
		}
		if (expected.size() != results.size()) {
			System.out.println("> expected size: " + expected.size() + ", actual size: " + results.size());
			return false;
		}
		// The match is by position and Date.equals compares to the millisecond. Callbacks must
		// arrive in expected order at the exact expected instants.
		for (int i = 0; i < expected.size(); ++i) {
			Date dateExpected =(Date) expected.elementAt(i);
			Date dateResults =(Date) results.elementAt(i);
			if (dateExpected.equals(dateResults) == false) {
				System.out.println("> expected: " + dateExpected + ", got: " + dateResults + ", at position " + i);
				return false;
			}
		}
		return true;
	}

	/**
	 * Vector methods are synchronized, so a callback on another thread can append while start
	 * sleeps.
	 */
	public void schedulerCallback(Date date, ScheduleEvent schedEvent) {
		System.out.println("timerNotification: " + date);
		results.addElement(date);
	}
}
