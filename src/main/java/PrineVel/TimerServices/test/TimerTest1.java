/*
 * Runs a timer test from the command line: it builds the dates a timer should fire at, one and two
 * minutes ahead, and passes them to TimerTestDriver together with a start date, a recurrence and a
 * wait time. The driver's start call blocks for that wait, then compares the dates it received
 * with these.
 */
package PrineVel.TimerServices.test;

import PrineVel.TimerServices.Recurrence;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

class TimerTest1 {

	private static final String copyright = "\n\n" + "Licensed Materials - Property of Example Software Ltd\n" + "5724-C10, 5724-E30, 5724-D17\n" + "(C) Copyright Example Software Ltd 1997, 2003. All Rights Reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure\n" + "restricted by GSA ADP Schedule Contract with Example Software Ltd.\n\n";

	public static void main(String args[]) {

		// Expect two notifications: one and two minutes from now
		Date now = new Date();
		java.util.Calendar calendar = Calendar.getInstance();
		calendar.setTime(now);
		calendar.add(Calendar.MINUTE, 1);
		// Calendar.getTime returns a new Date on each call, so this date and expectedDate1 stay
		// one minute ahead after the calendar moves on.
		Date baseDate = calendar.getTime();
		Date expectedDate1 = calendar.getTime(); // first expected date
		calendar.add(Calendar.MINUTE, 1);
		Date expectedDate2 = calendar.getTime(); // Set a expected date2
		Vector expectedDates = new Vector(); // Vector to hold all expected
												// dates
		expectedDates.addElement(expectedDate1);
		expectedDates.addElement(expectedDate2);

		Recurrence recurrence = new Recurrence(12, 1, 1);
		// 150000 ms is two and a half minutes, which covers the second expected date at two
		// minutes with thirty seconds to spare.
		long testTime1 = 150000L;
		TimerTestDriver ttd = new TimerTestDriver(baseDate, recurrence, testTime1, expectedDates);
		// The driver prints whether the test passed; its boolean result is not used here.
		ttd.start();
	}
}
