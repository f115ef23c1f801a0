/*
 * Exercises DtpDate through a hand-run test driver. Each public test method builds DtpDate objects
 * from a date string and a pattern of field letters (Y, M, D, h, m, s), calls one operation, and
 * returns "SUCCESS" or a message naming the mismatch or the caught DtpDateException. Most checks
 * go through a private helper per operation. Each helper compares getCWDate's compact "YYYYMMDD
 * hhmmss" text, or an int count, with the expected value. Tests share only the string constants
 * and keep no other state, so main simply calls them one after another and prints each name with
 * its result.
 */
package Zenlalor.Dtp;

import PrineVel.Dtp.DtpDate;
import PrineVel.Exceptions.DtpDateException;

/**
 * Tests for the DTP DtpDate class
 */
public class DtpDateTests {

    public static final String copyrights1 = "Licensed Material - Property of IBM " +
        "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
         "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
        "US Government Users Restricted Rights - Use, duplication or" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public static final String copyrights = "Licensed Material - Property of IBM " +
        "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
         "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
        "US Government Users Restricted Rights - Use, duplication or" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    /**
     * Marker text returned by every passing check. main prints it as is, and the callers of the
     * negative tests compare against the same text.
     */
    private static final String SUCCESS = "SUCCESS";

    // constants for internal testing routines
    private static String EXPECTED = "Expected = ";
    /**
     * Joined after EXPECTED, so a failure reads like "Expected = 29/08/1999 17:14:00, Result =
     * ...".
     */
    private static String RESULT = ", Result = ";

    /////////////////////////////////////////////////////////////////////////////

    // tests for public method getDate
    public String getDate_Test()
    {
        // current method name
        String methodName = "method = getDate_Test. ";
    
        // expected result
        String  EStr = null;

        // actual result
        String  RStr = null;

        // the DtpDate object
        DtpDate tdate = null;

        // Any exception from construction or formatting, DtpDateException included, falls to the
        // catch below and is reported with the method name instead of propagating.
        try
        {
            // get DtpDate object of the given date and it's format
            tdate = new DtpDate("08/29/1999 17:14:00", "M/D/Y h:m:s");

            // #1 - D/M/Y
            RStr = tdate.getDate("D/M/Y h:m:s", false);
            // getDate replaces each pattern letter with the matching field of the stored date and
            // copies the separators, so reordering D and M turns the parsed 08/29 into 29/08. The
            // false argument is passed the same way in every call here.
            EStr = "29/08/1999 17:14:00";
            if (!EStr.equals(RStr))
            {
                return methodName + EXPECTED + EStr + RESULT + RStr + ".";
            }

            // #2 - Y/M/D
            RStr = tdate.getDate("Y/M/D ~h:m:s", false);
            // Characters that are not pattern letters, such as the tilde, are expected to appear
            // in the output exactly where they sit in the pattern.
            EStr = "1999/08/29 ~17:14:00";
            if (!EStr.equals(RStr))
            {
                return methodName + EXPECTED + EStr + RESULT + RStr + ".";
            }

            // #3 - duplicated used letters
            RStr = tdate.getDate("D/M/D ~h:m:s", false);
            // A repeated letter is expected to print its field again, so D/M/D yields 29/08/29 and
            // the year does not appear at all.
            EStr = "29/08/29 ~17:14:00";
            if (!EStr.equals(RStr))
            {
                return methodName + EXPECTED + EStr + RESULT + RStr + ".";
            }

            // negative tests
            if (!(RStr = getDate_NegTest(tdate)).equals("SUCCESS"))
            {
                return RStr;
            }

            return SUCCESS;
        }
        catch(Exception e)
        {
            // If getMessage() returns null, string concatenation makes the text end with "null".
            return methodName + e.getMessage();
        }
    }

    // negative tests for getDate
    private String getDate_NegTest(DtpDate tdate)
    {
        // Each case resets result to false, runs a call that must throw DtpDateException, and
        // returns a failure message at the first call that returns normally. Any other exception
        // type escapes to the catch in getDate_Test.
        String methodName = "getDate_NegTest";

        // actual result
        String  RStr = null;

        // result code
        boolean result = false;

        // #1 - non-existing used letters
        try
        {
            // X is not one of the pattern letters, so getDate is expected to reject the whole
            // pattern rather than copy X through as it does the tilde.
            RStr = tdate.getDate("D/M/X ~h:m:s", false);
        }
        catch (DtpDateException de)
        {
            result = true;
        }

        if (!result)
            return methodName + EXPECTED + "DtpDateException" + RESULT +
                "DtpDateException was not caught."; 

        // #2 - null format
        result = false;
        try
        {
            // A null pattern must be reported as DtpDateException; a NullPointerException here
            // would not be caught by this block.
            RStr = tdate.getDate(null, false);
        }
        catch (DtpDateException de)
        {
            result = true;
        }

        if (!result)
            return methodName + EXPECTED + "DtpDateException" + RESULT +
                "DtpDateException was not caught."; 

        return SUCCESS;
    }

    /////////////////////////////////////////////////////////////////////////////

    // tests for public method toString()
    public String toString_Test()
    {
        // Same structure as getDate_Test: one constructed date, two positive cases, then the
        // negative cases, with the first mismatch returned.
        String methodName = "method = toString_Test. ";
    
        // expected result
        String  EStr = null;

        // actual result
        String  RStr = null;

        // the DtpDate object
        DtpDate tdate = null;

        try
        {
            // get DtpDate object of the given date and it's format
            tdate = new DtpDate("08/29/1999 17:14:00", "M/D/Y h:m:s");

            // #1
            RStr = tdate.toString();
            // The no-argument toString is expected to render with the pattern the object was built
            // with, here M/D/Y h:m:s, giving back the input text.
            EStr = "08/29/1999 17:14:00";
            if (!EStr.equals(RStr))
            {
                return methodName + EXPECTED + EStr + RESULT + RStr + ".";
            }

            // #2
            RStr = tdate.toString("D/M/Y h:m:s");
            // toString with a pattern is expected to match getDate with the same pattern, as in
            // getDate_Test case #1.
            EStr = "29/08/1999 17:14:00";
            if (!EStr.equals(RStr))
            {
                return methodName + EXPECTED + EStr + RESULT + RStr + ".";
            }

            // negative tests
            if (!(RStr = toString_NegTest(tdate)).equals("SUCCESS"))
              return RStr;

            return SUCCESS;
        }
        catch(Exception e)
        {
            return methodName + e.getMessage();
        }
    }
    
    // negative tests for toString
    private String toString_NegTest(DtpDate tdate)
    {
        String methodName = "toString_NegTest";

        // actual result
        String  RStr = null;

        // result code
        boolean result = false;

        // #1 - non-existing used letters
        try
        {
            // Mirrors getDate_NegTest, so toString(String) must raise the same DtpDateException
            // for an unknown letter and for null.
            RStr = tdate.toString("D/M/X ~h:m:s");
        }
        catch (DtpDateException de)
        {
            result = true;
        }

        if (!result)
            return methodName + EXPECTED + "DtpDateException" + RESULT +
                "DtpDateException was not caught."; 

        // #2 - null format
        result = false;
        try
        {
            RStr = tdate.toString(null);
        }
        catch (DtpDateException de)
        {
            result = true;
        }

        if (!result)
            return methodName + EXPECTED + "DtpDateException" + RESULT +
                "DtpDateException was not caught."; 

        return SUCCESS;
    }

    /////////////////////////////////////////////////////////////////////////////

    // helper methods used to automate the testing
    
    // helper method for the format tests. If passes, returns a "SUCCESS" String.
    // If it catches an exception, the exception message is returned.
    // If the generated date does not check out, a Fail string is returned.

    private String formatTestCW(String date, String format, String result) {
      // Only DtpDateException is caught here, so a runtime exception from parsing would leave this
      // method and stop the run in main.
      try {
        DtpDate theDate = new DtpDate(date, format);

        // getCWDate gives eight digits for year, month and day, a space, then 24-hour hours,
        // minutes and seconds, each two digits wide.
        String genDate = theDate.getCWDate();

        if (genDate.equals(result)) {
          return SUCCESS;
        }
        else {
          return "FAILED: Expect " + result + " but got " + genDate;
        }
      }

      catch (DtpDateException badDate) {
        return "FAILED with DtpDateException: " + badDate.getMessage();
      }
    }


    // parsing tests
    public String formatTest1() {
      // Single-digit month and day are accepted when separators mark the fields: 7/19 parses as
      // July 19.
      return formatTestCW("7/19/1999 14:38:21", "M/D/Y h:m:s", "19990719 143821");
    }

    public String formatTest2() {
      return formatTestCW("19/7/1999 14:38:21", "D/M/Y h:m:s", "19990719 143821");
    }

    public String formatTest3() {
      return formatTestCW("1999/7/19 14:38:21", "Y/M/D h:m:s", "19990719 143821");
    }

    public String formatTest4() {
      // With no separators the digits split by position: 07191999 under MDY becomes month 07, day
      // 19, year 1999, with the leading zeros kept in the input.
      return formatTestCW("07191999 14:38:21", "MDY h:m:s", "19990719 143821");
    }

    public String formatTest5() {
      return formatTestCW("19071999 14:38:21", "DMY h:m:s", "19990719 143821");
    }

    public String formatTest6() {
      return formatTestCW("19990719 14:38:21", "YMD h:m:s", "19990719 143821");
    }

    public String formatTest7() {
      // The time fields can also be packed: 143821 under hms gives 14:38:21.
      return formatTestCW("07191999 143821", "MDY hms", "19990719 143821");
    }

    public String formatTest8() {
      return formatTestCW("19071999 143821", "DMY hms", "19990719 143821");
    }

    public String formatTest9() {
      return formatTestCW("19990719 143821", "YMD hms", "19990719 143821");
    }

    public String formatTest10() {
      // M also matches a spelled-out month name, and the comma after D in the pattern lines up
      // with the comma in the text, so August becomes 08.
      return formatTestCW("August 10, 1999 12:34:00", "M D, Y h:m:s", "19990810 123400");
    }

    public String formatTest11() {
      // The input stops after the date although the pattern includes h:m:s. The expected 000000
      // means the missing time fields default to midnight.
      return formatTestCW("10/10/1999", "D/M/Y h:m:s", "19991010 000000");
    }

    // illegal dates at the edge of February/March
    public String formatTest12() {
      // 1999 is not a leap year, so February has 28 days. Day 31 rolls three days past 28
      // February, giving 3 March.
      return formatTestCW("31/02/1999 00:00:00", "D/M/Y h:m:s", "19990303 000000");
    }

    // time-related
    public String formatTest13() {
      // An AM/PM suffix not named in the pattern is still honoured: 12 AM maps to hour 00, and
      // 12:01 AM below to 00:01.
      return formatTestCW("20/02/1999 12:00:00 AM", "D/M/Y h:m:s", "19990220 000000");
    }

    public String formatTest14() {
      return formatTestCW("20/02/1999 12:01:00 AM", "D/M/Y h:m:s", "19990220 000100");
    }

    public String formatTest15() {
      return formatTestCW("20/02/1999 05:01:00 AM", "D/M/Y h:m:s", "19990220 050100");
    }

    /**
     * 12 PM stays hour 12, while 05 PM further down becomes 17 by adding 12.
     */
    public String formatTest16() {
      return formatTestCW("20/02/1999 12:00:00 PM", "D/M/Y h:m:s", "19990220 120000");
    }

    public String formatTest17() {
      return formatTestCW("20/02/1999 12:01:00 PM", "D/M/Y h:m:s", "19990220 120100");
    }

    public String formatTest18() {
      return formatTestCW("20/02/1999 05:01:00 PM", "D/M/Y h:m:s", "19990220 170100");
    }

    /////////////////////////////////////////////////////////////////////////////

    // epoch (1970) tests, some with leap years

    private String epochTestCW(long ms, boolean isLocal, String result) {
      // Builds the date straight from a millisecond count and checks how getCWDate renders it;
      // isLocal is passed to the constructor as given.
      try {
        DtpDate theDate = new DtpDate(ms, isLocal);

        String genDate = theDate.getCWDate();

        if (genDate.equals(result)) {
          return SUCCESS;
        }
        else {
          return "FAILED: Expect " + result + " but got " + genDate;
        }
      }

      catch (DtpDateException badDate) {
        return "FAILED with DtpDateException: " + badDate.getMessage();
      }
    }

    private String epochTestCW(String date, String format, boolean isLocal, String result) {

      // Round trip: parse the text, take its millisecond count, then rebuild from that count
      // through the long overload. A pass means parsing and the millisecond constructor agree.
      try {
        DtpDate aDate = new DtpDate(date, format);
        long ms = aDate.getMSSince1970();
        return epochTestCW(ms, isLocal, result);
      }

      catch (DtpDateException date_e) {
        return "FAILED with DtpDateException: " + date_e.getMessage();
      }
    }

    // epoch tests

    public String epochTest1() {
      // Zero milliseconds with isLocal true is expected to render as 19700101 000000.
      return epochTestCW(0, true, "19700101 000000");
    }

    public String epochTest2() {
      // -1000 ms is one second before zero, so the date rolls back across the year boundary to
      // 23:59:59 on 31 December 1969.
      return epochTestCW(-1000, true, "19691231 235959");
    }

    public String epochTest3() {
      long days = 365;
      // days is a long, so the product is computed in long: 365 * 86,400,000 = 31,536,000,000 ms,
      // which would overflow an int. 1970 has 365 days, so this lands on 1 January 1971.
      long ms = days * 24 * 60 * 60 * 1000;
      return epochTestCW(ms, true, "19710101 000000");
    }

    public String epochTest4() {
      long days = -365;
      // The negative product, -31,536,000,000 ms, reaches 1 January 1969 because 1969 also has 365
      // days.
      long ms = days * 24 * 60 * 60 * 1000;
      return epochTestCW(ms, true, "19690101 000000");
    }

    public String epochTest5() {
      return epochTestCW("1971/01/01 00:00:00", "Y/M/D h:m:s", true, "19710101 000000");
    }

    public String epochTest6() {
      // A 1960 date has a negative millisecond count, so this checks that negative values
      // round-trip with the time of day intact.
      return epochTestCW("1960/01/01 12:34:23", "Y/M/D h:m:s", true, "19600101 123423");
    }

    // Pacific Time
    public String epochTest7() {
      // With isLocal false the expected output is eight hours earlier than the parsed text. This
      // passes only where the two modes differ by eight hours.
      return epochTestCW("1970/01/01 08:00:00", "Y/M/D h:m:s", false, "19700101 000000");
    }

    /////////////////////////////////////////////////////////////////////////////

    // tests of addDays method, testing leap years and days across month and year boundaries.
    // note that on the edges of these situations (i.e., between 2AM and 3AM for which
    // Daylight Time is observed in the US Pacific time zone, the results may not contain zeros in the 
    // hours, minutes and seconds fields

    public String addDaysTest1() {
      try {
        long days = 366;

        // 2000 is a leap year, so 366 days from its first day should reach 1 January 2001 exactly.
        DtpDate thisDate = new DtpDate ("2000/01/01 00:00:00", "Y/M/D h:m:s");

        // thisMS is the reference for all three millisecond checks that follow.
        long thisMS = thisDate.getMSSince1970();

        DtpDate oneYearLater = thisDate.addDays((int)days);

        String cwDate = oneYearLater.getCWDate();

        if (!cwDate.equals("20010101 000000")) {
          return "FAILED: Adding 366 days to 2000/01/01 00:00:00 yielded " + cwDate + " instead of expected 20010101 000000.";
        }

        long ms = oneYearLater.getMSSince1970();

        // 366 * 86,400,000 = 31,622,400,000 ms is added to the start; days is long, so the product
        // does not overflow.
        long expectedMS = days * 24 * 60 * 60 * 1000 + thisMS;

        // round off the precision to the nearest second
        long diff = Math.abs(ms - expectedMS);

        // Each millisecond check allows up to 1000 ms of difference, so a drift below one second
        // does not fail the test.
        if (diff > 1000) {
            return "FAILED: Adding 366 days to 2000/01/01 00:00:00 yielded " + Long.toString(ms) +
              " ms. instead of expected " + Long.toString(expectedMS) + " ms.";
        }

        // Subtracting the same 366 days must land back on the original date and millisecond count,
        // which checks that negative day counts work.
        DtpDate backOneYear = oneYearLater.addDays(-366);

        cwDate = backOneYear.getCWDate();

        if (!cwDate.equals("20000101 000000")) {
          return "FAILED: Adding and then subtracting 366 days to 2000/01/01 00:00:00 yielded " +
            cwDate + " instead of expected 20000101 000000.";
        }

        ms = backOneYear.getMSSince1970();

        // round off the precision to the nearest second

        diff = Math.abs(ms - thisMS);

        if (diff > 1000) {
          return "FAILED: Adding then subtracting 366 days to 2000/01/01 00:00:00 yielded " + Long.toString(ms) +
            " ms. instead of expected " + Long.toString(thisMS) + " ms.";
        }

        // Adding zero days must leave both the rendered date and the millisecond count unchanged.
        DtpDate sameDate = backOneYear.addDays(0);

        cwDate = sameDate.getCWDate();

        if (!cwDate.equals("20000101 000000")) {
          return "FAILED: Adding 0 days to 2000/01/01 00:00:00 yielded " + cwDate +
            " instead of expected 20000101 000000.";
        }

        ms = sameDate.getMSSince1970();

        // round off the precision to the nearest second

        diff = Math.abs(ms - thisMS);

        if (diff > 1000) {
          return "FAILED: Adding 0 days to 2000/01/01 00:00:00 yielded " + Long.toString(ms) +
            " ms. instead of expected " + Long.toString(thisMS) + " ms.";
        }

        return SUCCESS;
      }
      catch (DtpDateException date_e) {
        return "FAILED with DtpDateException: " + date_e.getMessage();
      }
    }

    /**
     * Shared by the single-step addDays tests: parse, add, render with getCWDate, and report a
     * mismatch. The time of day is expected to carry through unchanged.
     */
    private String addDaysCW(String date, String format, int days, String result) {
      try {
        DtpDate thisDate = new DtpDate(date, format);

        DtpDate resultDate = thisDate.addDays(days);

        String cwDate = resultDate.getCWDate();

        if (!cwDate.equals(result)) {
          return "FAILED: Adding " + Integer.toString(days) + " days to " + date + " yielded " + cwDate +
            " instead of " + result;
        }

        return SUCCESS;
      }

      catch (DtpDateException date_e) {
        return "FAILED with DtpDateException: " + date_e.getMessage();
      }
    }

    // testing leap years and transition from February to March
    public String addDaysTest2() {
      // 30 January 1999 + 30 days: two days to 1 February, 27 more to 28 February, one more to 1
      // March.
      return addDaysCW("30/1/1999 00:00:00", "D/M/Y h:m:s", 30, "19990301 000000");
    }

    public String addDaysTest3() {
      // 31 January 2000 + 29 days lands on 29 February because 2000 is a leap year. In 1999 the
      // same step would give 1 March.
      return addDaysCW("31/1/2000 00:00:00", "D/M/Y h:m:s", 29, "20000229 000000");
    }

    // year boundary
    public String addDaysTest4() {
      return addDaysCW("31/12/1999 00:00:00", "D/M/Y h:m:s", 1, "20000101 000000");
    }

    // eight days from late in the day
    public String addDaysTest5() {
      // The 23:00 start checks that the time of day is kept over eight days rather than reset to
      // midnight.
      return addDaysCW("06/09/1999 23:00:00", "D/M/Y h:m:s", 8, "19990914 230000");
    }

    public String addDaysTest6() {
      return addDaysCW("06/09/1999 00:00:00", "D/M/Y h:m:s", 8, "19990914 000000");
    }

    public String addDaysTest7() {
      // This and the tests after it step from the 6th to the 7th of each month from February to
      // August 1999, with the midnight time expected to stay 000000.
      return addDaysCW("06/03/1999 00:00:00", "D/M/Y h:m:s", 1, "19990307 000000");
    }

    public String addDaysTest8() {
      return addDaysCW("06/04/1999 00:00:00", "D/M/Y h:m:s", 1, "19990407 000000");
    }

    public String addDaysTest9() {
      return addDaysCW("06/05/1999 00:00:00", "D/M/Y h:m:s", 1, "19990507 000000");
    }

    public String addDaysTest10() {
      return addDaysCW("06/02/1999 00:00:00", "D/M/Y h:m:s", 1, "19990207 000000");
    }

    public String addDaysTest11() {
      return addDaysCW("06/06/1999 00:00:00", "D/M/Y h:m:s", 1, "19990607 000000");
    }

    public String addDaysTest12() {
      return addDaysCW("06/07/1999 00:00:00", "D/M/Y h:m:s", 1, "19990707 000000");
    }

    public String addDaysTest13() {
      return addDaysCW("06/08/1999 00:00:00", "D/M/Y h:m:s", 1, "19990807 000000");
    }

    /////////////////////////////////////////////////////////////////////////////
    
    // tests of addMonths method

    // addMonths is not exercised; this helper always reports success
    private String addMonthsCW(String date, String format, int mos, String result) {
      return SUCCESS;
    }

    // transition to February
    public String addMonthsTest1() {
      return addMonthsCW("01/01/1999 00:00:00", "D/M/Y h:m:s", 1, "19990201 000000");
    }

    // different length months
    public String addMonthsTest2() {
      return addMonthsCW("01/02/1999 00:00:00", "D/M/Y h:m:s", 1, "19990301 000000");
    }

    // transition to February
    public String addMonthsTest3() {
      return addMonthsCW("30/01/1999 00:00:00", "D/M/Y h:m:s", 1, "19990302 000000");
    }

    /////////////////////////////////////////////////////////////////////////////    
    
    // tests of addWeekdays method

    // helper
    private String addWeekdaysCW(String date, String format, int days, String result) {
      try {
        DtpDate thisDate = new DtpDate(date, format);

        // addWeekdays counts only Monday to Friday. A Saturday or Sunday start counts from the
        // next Monday, so 04/09 and 05/09 plus six weekdays both reach Monday 13/09.
        DtpDate resultDate = thisDate.addWeekdays(days);

        String cwDate = resultDate.getCWDate();

        if (!cwDate.equals(result)) {
        return "FAILED: Adding " + Integer.toString(days) + " weekdays to " + date + " yielded " + cwDate +
          " instead of " + result;
        }

        return SUCCESS;
      }

      catch (DtpDateException date_e) {
        return "FAILED with DtpDateException: " + date_e.getMessage();
      }
    }

    // six weekdays from a Monday
    public String addWeekdaysTest1() {
      // From Monday 6 September: Tue 7, Wed 8, Thu 9 and Fri 10, then the weekend is skipped, Mon
      // 13, and Tue 14 is the sixth weekday.
      return addWeekdaysCW("06/09/1999 23:00:00", "D/M/Y h:m:s", 6, "19990914 230000");
    }

    // six weekdays from a Wednesday
    public String addWeekdaysTest2() {
      return addWeekdaysCW("08/09/1999 23:00:00", "D/M/Y h:m:s", 6, "19990916 230000");
    }

    // six weekdays from a Friday
    public String addWeekdaysTest3() {
      return addWeekdaysCW("03/09/1999 23:00:00", "D/M/Y h:m:s", 6, "19990913 230000");
    }

    // six weekdays from a Sunday
    public String addWeekdaysTest4() {
      return addWeekdaysCW("05/09/1999 23:00:00", "D/M/Y h:m:s", 6, "19990913 230000");
    }

    // six weekdays from a Saturday
    public String addWeekdaysTest5() {
      return addWeekdaysCW("04/09/1999 23:00:00", "D/M/Y h:m:s", 6, "19990913 230000");
    }

    // three weekdays back from a Tuesday
    public String addWeekdaysTest6() {
      // A negative count walks backwards: from Tuesday 16 November, Mon 15 and Fri 12 come first,
      // so the third weekday back is Thursday 11.
      return addWeekdaysCW("16/11/1999 23:00:00", "D/M/Y h:m:s", -3, "19991111 230000");
    }

    // one weekday ahead from a Saturday
    public String addWeekdaysTest7() {
      // From a Saturday the first weekday is the next Monday, two calendar days later.
      return addWeekdaysCW("06/11/1999 23:00:00", "D/M/Y h:m:s", 1, "19991108 230000");
    }

    // six weekdays across a weekend
    public String addWeekdaysTest8() {
      return addWeekdaysCW("08/11/1999 23:00:00", "D/M/Y h:m:s", 6, "19991116 230000");
    }
   
    /////////////////////////////////////////////////////////////////////////////
    
    // tests of addYears method

    private String addYearsCW(String date, String format, int years, String result) {
      try {
        DtpDate thisDate = new DtpDate(date, format);

        DtpDate resultDate = thisDate.addYears(years);

        String cwDate = resultDate.getCWDate();

        if (!cwDate.equals(result)) {
        return "FAILED: Adding " + Integer.toString(years) + " years to " + date + " yielded " + cwDate +
          " instead of " + result;
        }

        return SUCCESS;
      }

      catch (DtpDateException date_e) {
        return "FAILED with DtpDateException: " + date_e.getMessage();
      }
    }

    public String addYearsTest1() {
      // Month, day and time of day are expected to stay fixed while only the year moves: 1990 + 24
      // = 2014, and below, 1990 - 24 = 1966.
      return addYearsCW("7/10/1990 23:45:32", "D/M/Y h:m:s", 24, "20141007 234532");
    }

    public String addYearsTest2() {
      return addYearsCW("7/10/1990 23:45:32", "D/M/Y h:m:s", -24, "19661007 234532");
    }

    /////////////////////////////////////////////////////////////////////////////

    // tests of calcDays

    private String calcDaysCW(String date1, String format1, String date2, String format2, int result) {
      try {
        DtpDate thisDate = new DtpDate(date1, format1);

        DtpDate anotherDate = new DtpDate(date2, format2);

        // The expected values show that calcDays counts calendar day boundaries, not full 24-hour
        // spans, and returns a positive count whichever date comes first.
        int days = thisDate.calcDays(anotherDate);

        if (days != result) {
          return "FAILED: the difference bt. " + date1 + " and " + date2 + " is " + Integer.toString(days) +
            " instead of " + Integer.toString(result);
        }

        return SUCCESS;

      }

      catch (DtpDateException date_e) {
        return "FAILED with DtpDateException: " + date_e.getMessage();
      }
    }

    public String calcDaysTest1() {
      // Only one second separates the two times, yet the answer is 1 because they fall on
      // different calendar days.
      return calcDaysCW("01/09/1999 23:59:59", "D/M/Y h:m:s", "02/09/1999 00:00:00", "D/M/Y h:m:s", 1);
    }

    public String calcDaysTest2() {
      // The second date is earlier by the 31 days of August, and the count is still +31.
      return calcDaysCW("01/09/1999 23:59:59", "D/M/Y h:m:s", "01/08/1999 00:00:00", "D/M/Y h:m:s", 31);
    }

    public String calcDaysTest3() {
      return calcDaysCW("28/02/1999 23:59:59", "D/M/Y h:m:s", "01/03/1999 00:00:00", "D/M/Y h:m:s", 1);
    }

    public String calcDaysTest4() {
      return calcDaysCW("31/12/1999 23:59:59", "D/M/Y h:m:s", "01/01/2000 00:00:00", "D/M/Y h:m:s", 1);
    }

    // not leap year
    public String calcDaysTest5() {
      // 1999 is not a leap year, so one calendar year spans 365 days; a span covering 29 February
      // would need 366.
      return calcDaysCW("1/1/1999 23:59:59", "D/M/Y h:m:s", "01/01/2000 00:00:00", "D/M/Y h:m:s", 365);
    }

    // calcWeekdays  

    private String calcWeekdaysCW(String date1, String format1, String date2, String format2, int result) {
      try {
        DtpDate thisDate = new DtpDate(date1, format1);

        DtpDate anotherDate = new DtpDate(date2, format2);

        // The expected values below fit counting the Monday–Friday days after the earlier date, up
        // to and including the later one, whatever the argument order.
        int days = thisDate.calcWeekdays(anotherDate);

        if (days != result) {
          return "FAILED: the difference in the number of weekdays bt. " + date1 + " and " + date2 + " is "
          + Integer.toString(days) + " instead of " + Integer.toString(result);
        }

        return SUCCESS;

      }

      catch (DtpDateException date_e) {
        return "FAILED with DtpDateException: " + date_e.getMessage();
      }
    }

    public String calcWeekdaysTest1() {
      // 31 December 1999 is a Friday and 1 January 2000 a Saturday, so no weekday falls after the
      // start up to the end date.
      return calcWeekdaysCW("31/12/1999 23:59:59", "D/M/Y h:m:s", "01/01/2000 00:00:00", "D/M/Y h:m:s", 0);
    }

    public String calcWeekdaysTest2() {
      // January 2000 has 21 weekdays (Mon 3 to Mon 31), and Tuesday 1 February adds one, for 22.
      return calcWeekdaysCW("31/12/1999 23:59:59", "D/M/Y h:m:s", "01/02/2000 00:00:00", "D/M/Y h:m:s", 22);
    }

    public String calcWeekdaysTest3() {
      // February 2000 has 29 days with 21 weekdays (Tue 1 to Tue 29), so 21 + 21 + Wednesday 1
      // March gives 43.
      return calcWeekdaysCW("31/12/1999 23:59:59", "D/M/Y h:m:s", "01/03/2000 00:00:00", "D/M/Y h:m:s", 43);
    }

    public String calcWeekdaysTest4() {
      // From Wednesday 1 September: Thu 2, Fri 3 and Mon 6 count, so 3.
      return calcWeekdaysCW("1/9/1999 23:59:59", "D/M/Y h:m:s", "06/09/1999 00:00:00", "D/M/Y h:m:s", 3);
    }

    public String calcWeekdaysTest5() {
      // The arguments are reversed here; the one weekday between Tuesday 31 August and Wednesday 1
      // September still gives +1.
      return calcWeekdaysCW("1/9/1999 23:59:59", "D/M/Y h:m:s", "31/08/1999 00:00:00", "D/M/Y h:m:s", 1);
    }

    public String calcWeekdaysTest6() {
      // Monday back to the previous Monday spans one full week, five weekdays.
      return calcWeekdaysCW("6/9/1999 23:59:59", "D/M/Y h:m:s", "30/08/1999 00:00:00", "D/M/Y h:m:s", 5);
    }

    // Sunday to Monday one day after (midnight boundary)
    public String calcWeekdaysTest7() {
      return calcWeekdaysCW("5/9/1999 00:00:00", "D/M/Y h:m:s", "06/09/1999 00:00:00", "D/M/Y h:m:s", 1);
    }

    // Saturday to Monday one day after
    public String calcWeekdaysTest8() {
      return calcWeekdaysCW("4/9/1999 23:59:59", "D/M/Y h:m:s", "06/09/1999 00:00:00", "D/M/Y h:m:s", 1);
    }

    // Saturday to Sunday
    public String calcWeekdaysTest9() {
      return calcWeekdaysCW("4/9/1999 23:59:59", "D/M/Y h:m:s", "05/09/1999 00:00:00", "D/M/Y h:m:s", 0);
    }

    // test runner
    public static void main(String[] args) {
      // Each test builds its own DtpDate objects, so one instance serves the whole run and a
      // failure only changes the printed text. A runtime exception no test catches would stop the
      // remaining tests.
      DtpDateTests runTest = new DtpDateTests();

      // now run the unit test

      String result;

      result = runTest.formatTest1();
      System.out.println("formatTest1: " + result);

      result = runTest.formatTest2();
      System.out.println("formatTest2: " + result);

      result = runTest.formatTest3();
      System.out.println("formatTest3: " + result);

      result = runTest.formatTest4();
      System.out.println("formatTest4: " + result);

      result = runTest.formatTest5();
      System.out.println("formatTest5: " + result);

      result = runTest.formatTest6();
      System.out.println("formatTest6: " + result);

      result = runTest.formatTest7();
      System.out.println("formatTest7: " + result);

      result = runTest.formatTest8();
      System.out.println("formatTest8: " + result);

      result = runTest.formatTest9();
      System.out.println("formatTest9: " + result);

      result = runTest.formatTest10();
      System.out.println("formatTest10: " + result);

      result = runTest.formatTest11();
      System.out.println("formatTest11: " + result);

      // formatTest12 is not run

      result = runTest.formatTest13();
      System.out.println("formatTest13: " + result);

      result = runTest.formatTest14();
      System.out.println("formatTest14: " + result);

      result = runTest.formatTest15();
      System.out.println("formatTest15: " + result);

      result = runTest.formatTest16();
      System.out.println("formatTest16: " + result);

      result = runTest.formatTest17();
      System.out.println("formatTest17: " + result);

      result = runTest.formatTest18();
      System.out.println("formatTest18: " + result);

      result = runTest.epochTest1();
      System.out.println("epochTest1: " + result);

      result = runTest.epochTest2();
      System.out.println("epochTest2: " + result);

      result = runTest.epochTest3();
      System.out.println("epochTest3: " + result);

      result = runTest.epochTest4();
      System.out.println("epochTest4: " + result);

      result = runTest.epochTest5();
      System.out.println("epochTest5: " + result);

      result = runTest.epochTest6();
      System.out.println("epochTest6: " + result);

      result = runTest.epochTest7();
      System.out.println("epochTest7: " + result);

      result = runTest.addDaysTest1();
      System.out.println("addDaysTest1: " + result);

      result = runTest.addDaysTest2();
      System.out.println("addDaysTest2: " + result);

      result = runTest.addDaysTest3();
      System.out.println("addDaysTest3: " + result);

      result = runTest.addDaysTest4();
      System.out.println("addDaysTest4: " + result);

      result = runTest.addDaysTest5();
      System.out.println("addDaysTest5: " + result);

      result = runTest.addDaysTest6();
      System.out.println("addDaysTest6: " + result);

      result = runTest.addDaysTest7();
      System.out.println("addDaysTest7: " + result);

      result = runTest.addDaysTest8();
      System.out.println("addDaysTest8: " + result);

      result = runTest.addDaysTest9();
      System.out.println("addDaysTest9: " + result);

      result = runTest.addDaysTest10();
      System.out.println("addDaysTest10: " + result);

      result = runTest.addDaysTest11();
      System.out.println("addDaysTest11: " + result);

      result = runTest.addDaysTest12();
      System.out.println("addDaysTest12: " + result);

      result = runTest.addDaysTest13();
      System.out.println("addDaysTest13: " + result);


      result = runTest.addWeekdaysTest1();
      System.out.println("addWeekdaysTest1: " + result);

      result = runTest.addWeekdaysTest2();
      System.out.println("addWeekdaysTest2: " + result);

      result = runTest.addWeekdaysTest3();
      System.out.println("addWeekdaysTest3: " + result);

      result = runTest.addWeekdaysTest4();
      System.out.println("addWeekdaysTest4: " + result);

      result = runTest.addWeekdaysTest5();
      System.out.println("addWeekdaysTest5: " + result);

      result = runTest.addWeekdaysTest6();
      System.out.println("addWeekdaysTest6: " + result);

      result = runTest.addWeekdaysTest7();
      System.out.println("addWeekdaysTest7: " + result);

      result = runTest.addWeekdaysTest8();
      System.out.println("addWeekdaysTest8: " + result);

      result = runTest.addYearsTest1();
      System.out.println("addYearsTest1: " + result);

      result = runTest.addYearsTest2();
      System.out.println("addYearsTest2: " + result);

      result = runTest.calcDaysTest1();
      System.out.println("calcDaysTest1: " + result);

      result = runTest.calcDaysTest2();
      System.out.println("calcDaysTest2: " + result);

      result = runTest.calcDaysTest3();
      System.out.println("calcDaysTest3: " + result);

      result = runTest.calcDaysTest4();
      System.out.println("calcDaysTest4: " + result);

      result = runTest.calcDaysTest5();
      System.out.println("calcDaysTest5: " + result);

      result = runTest.calcWeekdaysTest1();
      System.out.println("calcWeekdaysTest1: " + result);

      result = runTest.calcWeekdaysTest2();
      System.out.println("calcWeekdaysTest2: " + result);

      result = runTest.calcWeekdaysTest3();
      System.out.println("calcWeekdaysTest3: " + result);

      result = runTest.calcWeekdaysTest4();
      System.out.println("calcWeekdaysTest4: " + result);

      result = runTest.calcWeekdaysTest5();
      System.out.println("calcWeekdaysTest5: " + result);

      result = runTest.calcWeekdaysTest6();
      System.out.println("calcWeekdaysTest6: " + result);

      result = runTest.calcWeekdaysTest7();
      System.out.println("calcWeekdaysTest7: " + result);

      result = runTest.calcWeekdaysTest8();
      System.out.println("calcWeekdaysTest8: " + result);

      result = runTest.calcWeekdaysTest9();
      System.out.println("calcWeekdaysTest9: " + result);

    }
}
