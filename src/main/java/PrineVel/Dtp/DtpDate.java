package PrineVel.Dtp;

import Collaboration.BusObj;
import Collaboration.BusObjArray;
import Collaboration.CollaborationException;

import PrineVel.CxContext;
import PrineVel.CxObjectAttr;
import PrineVel.CxStringBuffer;
import PrineVel.Exceptions.DtpDateException;
import PrineVel.Exceptions.DtpIncompatibleBOTypeException;
import PrineVel.Exceptions.DtpUnknownAttributeException;
import PrineVel.Exceptions.DtpUnsupportedAttributeTypeException;
import PrineVel.Exceptions.InterchangeExceptions;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A GregorianCalendar that caches day, month, year, hour, minute and second as ints and as padded
 * strings, plus the matching month names. Only initializeFields fills the cache, so inherited set
 * or add calls leave every getter except getIntMilliSeconds and getIntDayOfWeek stale until it
 * runs again.
 */
public class DtpDate extends GregorianCalendar {
   private static final String copyright =
      "(C) Copyright Example Vendor 1997, 2003.";
   private final static int NUM_OF_FIELDS = 6;
   private final static char DAY_KEY = 'D';
   private final static char MONTH_KEY = 'M';
   private final static char YEAR_KEY = 'Y';
   private final static char HOUR_KEY = 'h';
   private final static char MIN_KEY = 'm';
   private final static char SEC_KEY = 's';     
   /**
    * Key order is D, M, Y, h, m, s. parseDate and isValidFormat use this string to tell field keys
    * from separators.
    */
   private static final String KEYS =
      new String(new char[] {DAY_KEY, MONTH_KEY, YEAR_KEY,
                             HOUR_KEY, MIN_KEY, SEC_KEY});
   private static final String AM = "AM";
   private static final String PM = "PM";
   
   /**
    * Marks "no separator": the format ended after the key, and getNextField reads to the end of
    * the date.
    */
   private static final char UN_INIT = (char) 0;
   private static final String NUMERIC = "0123456789";

   /**
    * The output layout of this default matches getCWDate.
    */
   private static final String DEF_DATEFORMAT = "YMD hms";

   private static final String[] DEF_MONTHS = {"January", "February", "March", 
                                             "April", "May", "June", "July",
                                             "August", "September", "October", 
                                             "November", "December"};
   private static final String[] DEF_SHORT_MONTHS = {"Jan", "Feb", "Mar", 
                                               "Apr", "May", "Jun",  
                                               "Jul", "Aug", "Sep", 
                                               "Oct", "Nov", "Dec"};
   
   private static final String[] DEF_WEEKDAYS = {"Monday", "Tuesday", 
                                           "Wednesday", "Thursday", "Friday", 
                                           "Saturday", "Sunday"};
   
   /**
    * The name arrays start as the shared defaults; setters store the caller's arrays by reference.
    */
   private String[] monthNames = DEF_MONTHS;
   private String[] shortMonthNames = DEF_SHORT_MONTHS;
   private String[] weekdayNames = DEF_WEEKDAYS;

   private String dateFormat = DEF_DATEFORMAT;
   private String dateStr = null;
   private long msSinceEpoch = 0;
   private boolean msInLocalTimeZone = false;
   private int offSetInMs = 0;

   private String day = "00";
   private String month = "00";
   private String monthName = null;
   private String shortMonth = null;
   private String year = "0000";
   private String hour = "00";
   private String min = "00";
   private String sec = "00";

   private int intDay = 0;
   private int intMonth = 0;
   private int intYear = 0;
   private int intHour = 0;
   private int intMin = 0;
   private int intSec = 0;

   /**
    * Creates a DtpDate instance initialized to the current date
    * and time in the default timezone and locale.
    */
   public DtpDate() {
      // Current time including milliseconds. msSinceEpoch stays 0, so getMSSince1970 computes it
      // on first use.
      super();
      initializeFields();
   }

   /**
    * Creates a DtpDate instance initialized to the specified number
    * of milliseconds since January 1, 1970 GMT in the default timezone
    * and locale.
    * 
    * @param msSince1970  milliseconds since January 1, 1970 GMT
    *
    * @param isLocalTimeZone if true, the zone offset of the default
    *                        timezone is subtracted from the milliseconds
    *
    * @exception DtpDateException thrown if unable to create the date
    */
   public DtpDate(long msSince1970, boolean isLocalTimeZone) throws DtpDateException {
      super(TimeZone.getDefault(), Locale.getDefault());
      msSinceEpoch = msSince1970;
      msInLocalTimeZone = isLocalTimeZone;
      long adjustedMsSinceEpoch = msSinceEpoch;
      if(msInLocalTimeZone) {
         // ZONE_OFFSET is the raw offset of the default zone, read while the calendar still holds
         // the current time. Daylight saving is kept separately in DST_OFFSET and is never part of
         // this value.
         offSetInMs = get(ZONE_OFFSET);
         // Integer division truncates toward zero, so +12:45 (45,900,000 ms) gives 12 and passes
         // the check. Only offsets of 13 whole hours or more are rejected.
         int hrOffSetFromGMT = offSetInMs / (60 * 60 * 1000);
         if((hrOffSetFromGMT < -12) || (hrOffSetFromGMT > 12)) {
            hrOffSetFromGMT = 0;
            throw new DtpDateException(CxContext.msgs.generateMsg(16202, 
                                 6, 
                                 Integer.toString(hrOffSetFromGMT)));
         }
         // Subtracting the offset makes the local calendar fields show msSince1970 read as GMT,
         // which mirrors getMSSince1970. With an offset of +2 hours, a value meaning 12:00 GMT is
         // stored two hours earlier, so the local fields read 12:00. msSinceEpoch keeps the
         // caller's value, not the adjusted one, so getMSSince1970 returns it unchanged.
         adjustedMsSinceEpoch = msSinceEpoch - offSetInMs;
      }
      setTimeInMillis(adjustedMsSinceEpoch);
      initializeFields();
   }


   /**
    * Creates a DtpDate instance initialized to the specified date, time
    * and format.
    * <p>The dateFormat param must contain at least 2 of the following chars:
    * D represents the day, M represents the month, Y represents the year, 
    * h represents the hour, m represents the minute, s represents the second.
    * 
    * @param dateTimeStr  the date/time String to be used to initialize this
    *                     instance
    *
    * @param dateFormat  the specified date/time format
    *                    
    * @exception DtpDateException thrown if unable to create the date
    */
   public DtpDate(String dateTimeStr, String dateFormat) throws DtpDateException {
      // The calendar starts at the current time. Setting year through second does not touch
      // MILLISECOND, so getIntMilliSeconds reports the milliseconds at construction.
      super(TimeZone.getDefault(), Locale.getDefault());
      this.dateFormat = dateFormat;
      // parseDate must run before set, because it fills the int fields that set reads. Fields
      // missing from the format stay 0, and the lenient calendar rolls day 0 or month 0 back into
      // the previous month or year.
      parseDate(dateTimeStr, dateFormat);
      set(intYear, intMonth - 1, intDay, intHour, intMin, intSec);
      initializeFields();
   }

   /**
    * Creates a DtpDate instance initialized to the specified date, time
    * and format and using the specified arrays of month names.  The arrays
    * are used for both setting and getting the appropriate month names.
    * <p>The dateFormat param must contain at least 2 of the following chars:
    * D represents the day, M represents the month, Y represents the year, 
    * h represents the hour, m represents the minute, s represents the second.
    *
    * @param dateTimeStr  the date/time String to be used to initialize this
    *                     instance
    * 
    * @param dateFormat  the specified date/time format
    *
    * @param monthNames  the 12 full length month names as defined in a
    *                    String array
    *
    * @param shortMonthNames  the 12 abbreviated month names as defined in a
    *                    String array
    *
    * @exception DtpDateException thrown if unable to create the date
    */
   public DtpDate(String dateTimeStr, String dateFormat, String[] monthNames,
                  String[] shortMonthNames) throws DtpDateException {
      super(TimeZone.getDefault(), Locale.getDefault());
      this.dateFormat = dateFormat;
      // Names must be installed before parsing, because text months are matched against them, and
      // before initializeFields, which looks them up.
      set12MonthNames(monthNames, false);
      set12ShortMonthNames(shortMonthNames);
      parseDate(dateTimeStr, dateFormat);
      set(intYear, intMonth - 1, intDay, intHour, intMin, intSec);
      initializeFields();
   }

   /**
    * Creates a DtpDate instance initialized to the specified date and time
    *
    * @param y  the numeric year
    *
    * @param m  the numeric month (1-12)
    *
    * @param d  the numeric day
    *
    * @param h  the numeric hour
    *
    * @param min  the numeric minutes
    *
    * @param sec  the numeric seconds
    */
   public DtpDate(int y, int m, int d, int h, int min, int sec) {
      // m is 1-based here and is converted to Calendar's 0-based month; milliseconds are 0.
      // Out-of-range values roll over leniently, so month 13 becomes January of y + 1.
      super(y, m-1, d, h, min, sec);
      initializeFields();
   }

   /**
    * Sets the known month names (example: January, February) to
    * the 12 Strings in the the specified String array.
    * The array is used for both setting and getting the appropriate names.
    * 
    * @param monthNames an array of the 12 month names to recognize
    *
    * @param resetShortMonth if true, the short month names are set to
    *            the first 3 chars of the full names
    *
    * @exception DtpDateException thrown if array argument does 
    *            not contain 12 non-null values
    */
   public void set12MonthNames(String[] monthNames, boolean resetShortMonth) 
      throws DtpDateException {
      if((monthNames == null) || monthNames.length != 12) {
         throw new DtpDateException(CxContext.msgs.generateMsg(16203, 
                                 6, 
                                 "set12MonthNames()"));
      }  

      // Verify each element is non-null and non-empty
      int i = monthNames.length;
      while(--i >= 0 ) {
         if(monthNames[i] == null || monthNames[i].length() <= 0) {
            throw new DtpDateException(CxContext.msgs.generateMsg(16204, 
                                    6, 
                                    "set12MonthNames()",
                                    Integer.toString(i + 1)));
         }
      }
      // Stored by reference and returned as is by get12MonthNames, so later changes to the
      // caller's array affect matching.
      this.monthNames = monthNames;
      if(resetShortMonth) {
         // Fills a new array, so the shared defaults and any array stored earlier keep their
         // entries.
         shortMonthNames = new String[monthNames.length];
         i = monthNames.length;
         // default short month names to first 3 chars of full names
         while(--i >= 0 ) {
            // Names of 3 chars or fewer are copied whole: "May" stays "May", and "September"
            // becomes "Sep".
            if(monthNames[i].length() <= 3) {
               shortMonthNames[i] = monthNames[i];
            }
            else {
               shortMonthNames[i] = monthNames[i].substring(0, 3);
            }
         }
      }
   }


   /**
    * Sets the known month names to the default 12 months of the year.
    */
   public void set12MonthNamesToDefault() {
      // monthName keeps its current value until initializeFields runs again.
      monthNames = DEF_MONTHS;
   }


   /**
    * Gets the known month names.  The array returned is used for both 
    * setting and getting the appropriate names.
    */
   public String[] get12MonthNames() {
      return monthNames;
   }

   /**
    * Sets the known abbreviated month names (example: Jan, Feb) to
    * the 12 Strings in the the specified String array.
    * The array is used for both setting and getting the appropriate names.
    * 
    * @param shortMonths an array of the 12 abbreviated month name to recognize
    *            
    * @throws DtpDateException thrown if array argument does 
    *            not contain 12 non-null values
    */
   public void set12ShortMonthNames(String[] shortMonths) 
      throws DtpDateException {	   
	   if((shortMonths == null) || shortMonths.length != 12) {
		throw new DtpDateException(CxContext.msgs.generateMsg(16203, 
	                                           6));
	   }  

      // Verify each element is non-null and non-empty
      int i = shortMonths.length;
      while(--i >= 0 ) {
         if(shortMonths[i] == null || shortMonths[i].length() <= 0)
         throw new DtpDateException(CxContext.msgs.generateMsg(16204,
                6, 
                        Integer.toString(i + 1)));
      }
      // Stored by reference and returned as is by get12ShortMonthNames.
      this.shortMonthNames = shortMonths;
   }

   /**
    * Sets the known abbreviated month names to the default month names.
    */
   public void set12ShortMonthNamesToDefault() {
      shortMonthNames = DEF_SHORT_MONTHS;
   }


   /**
    * Gets the known abbreviated month names.  The array returned is used for both 
    * setting and getting the appropriate names.
    */
   public String[] get12ShortMonthNames() {
      return shortMonthNames;
   }
 
   /**
    * Sets the known weekday names (example: Monday, Tuesday) to
    * the 7 Strings in the the specified String array.
    * The array is used for both setting and getting the appropriate names.
    * The array should start with the name for Monday and end with the name
    * for Sunday.
    *
    * @param dayNames an array of the 7 weekday names to recognize
    *
    * @exception DtpDateException thrown if array argument does 
    *    not contain 7 non-null values
    */
   public void set7DayNames(String[] dayNames) 
      throws DtpDateException {
      if( dayNames.length != 7) {
         throw new DtpDateException(CxContext.msgs.generateMsg(16205, 
                                    6,
                                    "set7DayNames()"));
      }  

      // Verify each element is non-null and non-empty
      int i = dayNames.length;
      while( --i >= 0 ) {
         if( dayNames[i] == null || dayNames[i].length() <= 0 ) {
            throw new DtpDateException(CxContext.msgs.generateMsg(16206, 
                                    6,
                                    "set7DayNames()",
                                    Integer.toString(i + 1)));
         }
      }
      // The array must start with Monday, because getDayOfWeek indexes it with getIntDayOfWeek's 0
      // = Monday.
      this.weekdayNames = dayNames;
   }


   /**
    * Sets the known weekday names to the seven default days of the week.
    */
   public void set7DayNamesToDefault() {
      weekdayNames = DEF_WEEKDAYS;
   }


   /**
    * Gets the known weekday names.  The array returned is used for both 
    * setting and getting the appropriate names.
    */
   public String[] get7DayNames() {
      return weekdayNames;
   }

   /**
    * Gets the month name associated with this date
    */
   public String getMonth() {
      return monthName;
   }


   /**
    * Gets the short month name associated with this date
    */
   public String getShortMonth() {
      return shortMonth;
   }


   /**
    * Gets the numeric month associated with this date (a 2 digit string --
    * either April or 4 would return "04")
    */
   public String getNumericMonth() {
      return month;
   }

   /**
    * Gets the numeric month associated with this date.
    */
   public int getIntMonth() {
      return intMonth;
   }

   //Converts a month or short month name to a numeric value;
   //returns -1 if the name is not recognized
   private int getNumericMonth(String curMon) {
      // One index serves both arrays because the setters keep each at 12 entries. At each index
      // the full name is tried before the short one, case-insensitively, and the first hit wins:
      // "sep" gives 9.
      for(int i = 0; i < monthNames.length; i ++) { /* examine each Mon */
         if(curMon.equalsIgnoreCase(monthNames[i]) || 
            curMon.equalsIgnoreCase(shortMonthNames[i])) {
            return i + 1;
         }
      }
      return (-1);
   }

   /**
    * Gets the day associated with this date (a 2 digit string--
    * either 4 or 04 would return "04")
    */
   public String getDayOfMonth() {
      return day;
   }


   /**
    * Gets the numeric day associated with this date.
    */
   public int getIntDay() {
      return intDay;
   }

 
   /**
    * Gets the name of day of the week for this date
    */
   public String getDayOfWeek() {
      int index = getIntDayOfWeek();
      return weekdayNames[index];
   }

   /**
    * Gets the day of the week for this date (0-6; Monday is 0, Sunday is 6).
    */
   public int getIntDayOfWeek() {
      // Calendar numbers Sunday 1 through Saturday 7; this maps them to Monday 0 through Sunday 6,
      // regardless of setFirstDayOfWeek. -1 is returned only for a value outside those seven.
      int dayOfWk = get(DAY_OF_WEEK); 
      switch(dayOfWk) {
         case SUNDAY:
            return 6;
         case MONDAY:
            return 0;
         case TUESDAY:
            return 1;
         case WEDNESDAY:
            return 2;
         case THURSDAY:
            return 3;
         case FRIDAY:
            return 4;
         case SATURDAY:
            return 5;
      }
      return -1;
   }
 

   /**
    * Gets the year associated with this date as a string
    */
   public String getYear() {
      return year;
   }
 
   /**
    * Gets the int year associated with this date
    */
   public int getIntYear() {
      return intYear;
   }
  
   /**
    * Gets the numeric hours associated with this date (a 2 digit string--
    * either 4 or 04 would return "04")
    */
   public String getHours() {
      return hour;
   }


   /**
    * Gets the numeric hour associated with this date
    */
   public int getIntHours() {
      return intHour;
   }

   /**
    * Gets the numeric minutes associated with this date (a 2 digit string--
    * either 4 or 04 would return "04")
    */
   public String getMinutes() {
      return min;
   }


   /**
    * Gets the numeric minute associated with this date
    */
   public int getIntMinutes() {
      return intMin;
   }


   /**
    * Gets the seconds associated with this date (a 2 digit string--
    * either 4 or 04 would return "04")
    */
   public String getSeconds() {
      return sec;
   }


   /**
    * Gets the numeric second associated with this date
    */
   public int getIntSeconds() {
      return intSec;
   }


   /**
    * Gets the millisecond associated with this date 
    */
   public int getIntMilliSeconds() {
      // Read from the calendar each time, not from the cache.
      return super.get(MILLISECOND);
   }

   /*
    * Gets the number of milliseconds that have elapsed since 
    * January 1, 1970 GMT
    *
    * @exception DtpDateException thrown if this instance 
    *            is in an inconsistent state
    */
   public long getMSSince1970() throws DtpDateException {
      // msSinceEpoch doubles as a cache: 0 means "not yet computed", so once it is set it no
      // longer follows later changes to the calendar, and a stored value of exactly 0 is
      // recomputed on every call. The computed value is the local wall-clock reading expressed as
      // if it were GMT: getTimeInMillis() plus the zone offset, including daylight saving, in
      // effect at local midnight of the cached date. With an offset of +1 hour, 10:00 local gives
      // the epoch value of 10:00 GMT. Because each date adds its own offset, two local midnights
      // on either side of a daylight-saving change still differ by an exact multiple of
      // 86,400,000.
      if(msSinceEpoch == 0) {
         try {
            TimeZone curZone = TimeZone.getDefault();
            int offset = curZone.getOffset(get(ERA), 
                                           intYear, intMonth - 1, 
                                           intDay, get(DAY_OF_WEEK), 0);
            computeTime();
            msSinceEpoch = getTimeInMillis() + offset;
         } catch (IllegalArgumentException e) { 
            throw new DtpDateException(e.toString());
         }
      }
      return msSinceEpoch;
   }


   /**
    * Creates a new DtpDate representing
    * the specified number of days from now
    *
    * @param numberOfDays   number of calendar days from the current day
    *                       which may be expressed as a negative number
    *
    * @return a new DtpDate instance representing the date the 
    *       specified number of calendar days from the current date
    *
    * @exception DtpDateException thrown if this instance 
    *                      is in an inconsistent state
    */
   public DtpDate addDays(int numberOfDays) throws DtpDateException {
      // These locals shadow the String fields of the same names. They hold this date's time of
      // day, which is copied onto the result because the arithmetic itself runs at noon.
      int hour = getIntHours();
      int min = getIntMinutes();
      int sec = getIntSeconds();

      // Working at noon leaves 12 hours of slack either way. A one-hour difference between the
      // offset used on the way out (getMSSince1970) and on the way back (the long constructor)
      // therefore cannot move the result onto another date. The time of day is restored from this
      // object afterwards.
      DtpDate tempDate = new DtpDate(getIntYear(), getIntMonth(), 
                                     getIntDay(), 12, 0, 0);

      // The value is widened to long before multiplying. As an int, 25 days would already overflow
      // (25 * 86,400,000 = 2,160,000,000 > 2,147,483,647).
      long days = (long) numberOfDays;
      long amountToAdd = days * 24 * 60 * 60 * 1000;
      long curMS = tempDate.getMSSince1970() + amountToAdd;
      DtpDate resDate = new DtpDate(curMS, true);
      DtpDate newDate = new DtpDate(resDate.getIntYear(), resDate.getIntMonth(), 
                                    resDate.getIntDay(), hour, min, sec);
      return newDate; 
   }


   /**
    * Creates a new DtpDate representing the date 
    * the specified number of weekdays away (where Monday through
    * Friday are weekdays and Saturday and Sunday are not)
    *
    * @param numberOfWeekdays   number of weekdays ahead (positive
    *                values indicate a date ahead of the current date while
    *                negative values indicate a date before the current date)
    *
    * @return a new DtpDate instance representing the date the 
    *       specified number of weekdays with the current date
    *
    * @exception DtpDateException thrown if this instance 
    *                         is in an inconsistent state
    */
   public DtpDate addWeekdays(int numberOfWeekdays) throws DtpDateException {
      // Zero still returns a new instance with the same date and time of day and milliseconds of
      // 0, never this.
      if(numberOfWeekdays == 0) {
         return addDays(0);
      }

      // Every 5 weekdays is one whole calendar week of 7 days, and the remainder (0-4) is handled
      // per starting day below. For 7 weekdays from Wednesday: 1 week plus 2; Wednesday (2) + 2 =
      // 4 stays inside the week, so 7 + 2 = 9 days, landing on Friday of the following week.
      int numOfWholeWeeks = Math.abs(numberOfWeekdays) / 5;
      int weekFragment = Math.abs(numberOfWeekdays) % 5;

      int curDayOfWeek = getIntDayOfWeek();
      int adjustedWeekFragment = 0;

      // The day index is Monday-based (0-6). For Monday to Friday the fragment is applied within
      // the week first. Landing outside 0-4 means a weekend was crossed, so 2 calendar days are
      // added. Thursday (3) plus 3 weekdays gives 6, so 3 + 2 = 5 days, landing on Tuesday.
      // Tuesday (1) minus 2 weekdays gives -1, so 4 days back, landing on Friday.
      switch(curDayOfWeek) {
         case 6:  // Sun
            adjustedWeekFragment = weekFragment;
            break;

         case 0:  // Mon
         case 1:  // Tue
         case 2:  // Wed
         case 3: // Thu
         case 4: // Fri
            int tempDays = 0;
            if(numberOfWeekdays < 0) {
               tempDays = curDayOfWeek - weekFragment;
            }
            else {
               tempDays = curDayOfWeek + weekFragment;
            }
            if((tempDays > 4) || (tempDays < 0)) {
               adjustedWeekFragment += 2;
            }
            adjustedWeekFragment += weekFragment;
            break;

         case 5: // Sat
            adjustedWeekFragment = weekFragment + 1;
            break;

         default:
            break;
      }

      // The counts above are all magnitudes; the sign is applied only here.
      int totalDays = numOfWholeWeeks * 7 + adjustedWeekFragment;
      if(numberOfWeekdays < 0) {
         totalDays = -totalDays;
      }
      return addDays(totalDays);
   } 
 
   /**
    * Creates a new DtpDate representing
    * the specified number of months from now
    *
    * @param numberOfMonths   number of calendar months from the current date
    *                       which may be expressed as a negative number
    *
    * @return a new DtpDate instance representing the date the 
    *       specified number of calendar months from the current date
    */
   public DtpDate addMonths(int numberOfMonths) {
      // Copying through the int constructor drops the milliseconds. Calendar.add keeps the day
      // within the target month, so the 31st plus one month into a 30-day month gives the 30th.
      // initializeFields must follow because add does not refresh the cache.
      DtpDate newDate = new DtpDate(intYear, intMonth, intDay,
                                    intHour, intMin, intSec);
      newDate.add(Calendar.MONTH, numberOfMonths);
      newDate.initializeFields();
      return newDate; 
   }
   
   /**
    * Creates a new DtpDate representing
    * the specified number of years from now
    *
    * @param numberOfYears   number of calendar years from the current date
    *                       which may be expressed as a negative number
    *
    * @return a new DtpDate instance representing the date the 
    *       specified number of calendar years from the current date
    */
   public DtpDate addYears(int numberOfYears) {
      DtpDate newDate = new DtpDate(intYear, intMonth, intDay,
                                    intHour, intMin, intSec);
      newDate.add(Calendar.YEAR, numberOfYears);
      newDate.initializeFields();
      return newDate; 
   }
   
   /**
    * Calculates the number of days difference between this DtpDate and the specified
    * date
    *
    * @param date second DtpDate to use in comparison
    *
    * @return number of days between this Date and the specified date
    *
    * @exception DtpDateException thrown if either date is in an
    *               inconsistent state
    */

   public int calcDays(DtpDate date) throws DtpDateException {
      // Both dates are rebuilt at midnight so the time of day cannot affect the count. Because
      // getMSSince1970 adds each date's own offset, the difference is a whole number of days even
      // across a daylight-saving change. Math.abs makes the result independent of argument order.
      DtpDate thisDate = new DtpDate(getIntYear(), getIntMonth(), getIntDay(), 
                                     0, 0, 0);
      DtpDate otherDate = new DtpDate(date.getIntYear(), date.getIntMonth(), 
                                      date.getIntDay(), 0, 0, 0);

      long msDiff = Math.abs(thisDate.getMSSince1970() - otherDate.getMSSince1970());
      int daysDiff = (int) (msDiff / (24 * 60 * 60 * 1000));
      return daysDiff;
   }

   /**
    * Calculates the number of weekdays difference between this DtpDate and the 
    * specified date (where Monday through
    * Friday are weekdays and Saturday and Sunday are not)
    *
    * @param date second DtpDate to use in comparison
    *
    * @return number of weekdays between this Date and the specified date
    *
    * @exception DtpDateException thrown if either date is in an
    *               inconsistent state
    */
   public int calcWeekdays(DtpDate date) throws DtpDateException {
      int days = 0;
      DtpDate date1 = null;
      DtpDate date2 = null;
      // Ordering goes through getMSSince1970, so two dates at the same instant return 0. The
      // result is never negative.
      if(this.before(date)) {
         date1 = this;
         date2 = date;
      }
      else if(this.after(date)) {
         date1 = date;
         date2 = this;
      }
      else {
         // same date
         return 0;
      }

      int diff = date1.calcDays(date2);

      // Gaps of 6 or 7 days pass the outer check but not the inner one, so they fall through to
      // the general count below. The short path counts weekdays after date1 up to and including
      // date2. A date2 day index lower than date1's means a weekend was crossed: Friday to Monday
      // is diff 3 minus the 2 weekend days, giving 1.
      if(diff <= 7) {
         if(diff <= 5) {
            // difference is 5 days or less
            int date1dayOfWk = date1.getIntDayOfWeek();
            int date2dayOfWk = date2.getIntDayOfWeek();

            if(date2dayOfWk < date1dayOfWk ) {
               // crossed a week boundary
               if(date1dayOfWk == 5) {        // Saturday
                  return diff - 1;
               }
               if(date1dayOfWk == 6) {        // Sunday
                  return diff;
               }
               return diff - 2;
            }
            else { // must not have crossed the week's boundary
               if(date2dayOfWk >= 5) {        // Saturday or Sunday
                  return diff - (date2dayOfWk - Math.max(date1dayOfWk, 4));
               }
               return diff;
            }
         }
      }
      // difference is greater than 5 days -- the simple approach
      // will not work

      // Compute how many days between date1 and prev Friday.
      // If date1 is on a Friday, then is 0 days away.
      // However, if date1 is on a Sat or Sunday, will not
      // count work on those days.
      int weekday1 = 4 - date1.getIntDayOfWeek();
      // Tuesday (1) gives 3, for Wednesday, Thursday and Friday. The day of date1 itself is never
      // counted.
      if(weekday1 <= 0) {
         // is on Friday or this will have been on Sat or Sunday
         weekday1 = 0;
      }

      // Count days back to date2 from next Monday.  Doesn't include
      // next Sat and Sunday.  If date2 is on Monday, is 1 day away.
      int weekday2 = date2.getIntDayOfWeek();
      if(weekday2 <= 4) {
         weekday2 += 1;
      }
      else {
         // is Sat or Sun so is 0 days back to Monday
         weekday2 = 0;
      }

      // Compute how many days between Friday preceeding date1 to Monday ahead
      // of date2.  If this is not just one day, there were 
      // whole weeks of Mon-Fri in between.  So get
      // the number of days, subtract the two days on each end
      // then divide that by 7 and multiply by 5.
      int numOfWeek = (date1.calcDays(date2) - weekday1 - weekday2) / 7;

      // Sum up days from date1 to prev Friday,  number of whole 
      // weeks between the two dates times 5 and days from Monday to
      // date2.
      days = (numOfWeek * 5) + weekday1 + weekday2;

      // Tuesday to Thursday of the following week: diff 9, weekday1 = 3, weekday2 = 4, and (9 - 3
      // - 4) / 7 = 0 whole weeks, giving 7. The integer division drops the 2 leftover weekend
      // days.
      return(days);
   }

   /**
    * Gets the date as a DTF compliant string
    */
   public String getCWDate() {
      CxStringBuffer buf = new CxStringBuffer();
      // Year, month and day, a space, then hour, minute and second: the same layout as the default
      // format "YMD hms". pad widens only 0-9, so year 987 is written as "987" and the string is
      // not fixed width.
      buf.append(year);
      buf.append(month);
      buf.append(day);
      buf.append(" ");
      buf.append(hour);
      buf.append(min);
      buf.append(sec);
      return buf.toString();
   }


   /**
    * Gets the date as a string in the specified format, optionally
    * including an AM or PM designator.
    *
    * <p>In the format, the following chars are replaced:
    * D represents the day, M represents the month, Y represents the year, 
    * h represents the hour, m represents the minute, s represents the second.
    * Other non-letter chars are copied as they are.
    *
    * @param format The format to use for the date.
    *
    * @param amPmFormat if true the hour is given in 12 hour form and an
    *                   AM or PM designator is appended
    *
    * @return the date in the specified format
    *
    * @exception DtpDateException thrown if the format is null or contains
    *               an unknown letter
    */
   public String getDate(String format, boolean amPmFormat) throws DtpDateException {
      if(format == null) {
         throw new DtpDateException(CxContext.msgs.generateMsg(16213, 
                                       6, 
                                       "null"));
      }

      int formatLen = format.length();
      char[] formatArr = new char[formatLen];
      formatArr = format.toCharArray();
      // Verify the format contents at least once before looping
      if(!isValidFormat(formatArr) ) {
         throw new DtpDateException(CxContext.msgs.generateMsg(16213, 6, format));
      }

      CxStringBuffer buf = new CxStringBuffer();
      String am_pm = null;
      for(int i = 0; i < formatLen; i ++) {
         switch(formatArr[i]) {
            case 'D':
               buf.append(day);
               break;
            case 'M':
               buf.append(month);
               break;
            case 'Y':
               buf.append(year);
               break;
            case 'h':
               if(amPmFormat) {
                  int newHour = 0;

                  // 0 becomes 12 AM, 1-11 stay AM, 12 stays 12 PM, and 13-23 become 1-11 PM, each
                  // padded to 2 digits (13 gives "01").
                  if(intHour < 12) {
                     // AM
                     newHour = intHour;
                     if(intHour == 0) {
                        newHour += 12;
                     }
                     am_pm = AM;
                  }
                  else {
                     // PM
                     newHour = intHour - 12;
                     if(newHour == 0) {
                        // hour of 12 should not be represented as 00
                        newHour += 12;
                     }
                     am_pm = PM;
                  }
                  buf.append(pad(newHour));
               }
               else {
                  buf.append(hour);
               }
               break;
            case 'm':
               buf.append(min);
               break;
            case 's':
               buf.append(sec);
               break;
            default: // not a DtpDate keyword
               buf.append(formatArr[i]);
               break;
         }
      }
      // The designator is appended once at the end, after a space, not at the position of h.
      if(amPmFormat) {
         buf.append(" ");
         buf.append(am_pm);
      }
      return buf.toString();
   }


   /**
    * Gets the date as a string in the specified format.
    *
    * <p>In the format, the following chars are replaced:
    * D represents the day, M represents the month, Y represents the year, 
    * h represents the hour, m represents the minute, s represents the second.
    *
    * @param format The format to use for the date.
    *
    * @return the date in the specified format
    *
    * @exception DtpDateException thrown if the format is null or contains
    *               an unknown letter
    */
   public String toString(String format) throws DtpDateException {
      return getDate(format, false);
   }


   /**
    * Gets the date as a string in the specified format, and indicates if 
    * AM or PM should be indicated.
    *
    * <p>In the format, the following chars are replaced:
    * D represents the day, M represents the month, Y represents the year, 
    * h represents the hour, m represents the minute, s represents the second.
    *
    * @param format The format to use for the date.
    *
    * @param amPmFormat if true an AM or PM designator is included in the
    *                   output string
    *
    * @return the date in the specified format
    *
    * @exception DtpDateException thrown if the format is null or contains
    *               an unknown letter
    */
   public String toString(String format, boolean amPmFormat) throws DtpDateException {
      return getDate(format, amPmFormat);
   }


   /**
    * Gets the string representiation of this date in this date's format, 
    * without AM/PM designator.
    * If the format cannot be used, then returns null.
    */
   public String toString() {
      // A stored format that cannot be used gives null, because toString cannot throw a checked
      // exception.
      try {
         return getDate(dateFormat, false);
      } catch (DtpDateException e) {
         return null;
      }
   }

   /**
    * Verify that the DtpDate format contains no letters other than
    * the known keys
    */
   private boolean isValidFormat(char[] formatArr) {
      // A format made only of non-letters, or an empty one, is valid.
      for (int i = 0; i < formatArr.length; i ++) {
         if(KEYS.indexOf(formatArr[i]) == -1) {
            // is not one of the know Strings as defined in KEYS
            if(Character.isLetter(formatArr[i])) {
              // contains a letter that is not one of the legal DT keywords
               return false;
            }
         }
      }
      return true;
   }


   /**
    * Indicates whether the test date is before the specified date.
    * Returns false if dates are equal or if the test date is after
    * the specified date.
    *
    * @exception DtpDateException thrown if either date is in an
    *               inconsistent state
    */
   public boolean before(DtpDate date) throws DtpDateException {
      if(getMSSince1970() < date.getMSSince1970()) {
         return true;
      }
      return false;
   }


   /**
    * Indicates whether the test date is after the specified date.
    * Returns false is dates are equal or if the test date is before
    * the specified date.
    *
    * @exception DtpDateException thrown if either date is in an
    *               inconsistent state
    */
   public boolean after(DtpDate date) throws DtpDateException {
      if(getMSSince1970() > date.getMSSince1970()) {
         return true;
      }
      return false;
   }


   /**
    * Given an array of business objects, returns the business objects
    * that contain an attribute with the max date.  If more than 
    * one object contains the max, the array returned will contain all
    * of those objects.  A null will be returned if no object contains
    * a valid date or if null is passed for the boList param.  The 
    * attribute specified must
    * be an attribute belonging to all the business objects and the
    * attribute type must be DateTimeString.
    *
    * <p>The method is static and does not require an instance of DtpDate 
    * to be created.
    *
    * @param boList an array of BusObj instances to check
    *
    * @param attr the name of the attribute that will be used to determine the
    *       max date
    *
    * @param dateFormat specifies which date format the dates stored in the
    *       attribute are in.  If null, the attribute values are read as
    *       milliseconds since January 1, 1970.
    *
    * @return an array of the business objects that have the max 
    *           value for the specified attribute
    *
    * @exception DtpDateException thrown if encounters problems creating
    *               the DtpDate instances
    *
    * @exception DtpIncompatibleBOTypeException thrown if all the business objects
    *             in the array are not the same type
    *
    * @exception DtpUnsupportedAttributeTypeException thrown if the specified
    *     attribute's type is not DateTimeString
    *
    * @exception DtpUnknownAttributeException thrown if specified attribute is not
    *               recognized
    */
   public static BusObj[] getMaxDateBO(BusObj[] boList, String attr,
                                       String dateFormat) 
      throws DtpIncompatibleBOTypeException, DtpUnknownAttributeException, 
             DtpUnsupportedAttributeTypeException, DtpDateException {
      if(boList == null || boList.length <= 0 ) {
         return null;
      }

      // Sized to the whole list because every object could tie.
      int[] maxObjIndex = new int[boList.length];
      int numMax = 0;
      for(int i = 0; i < boList.length; i ++) {
         maxObjIndex[i] = -1;
      }

      // create an array of DtpDate instances -- one for each BusObj
      DtpDate[] boDates = new DtpDate[boList.length];
      
      CxStringBuffer sb = new CxStringBuffer();
      String boType = boList[0].getName();
      for(int i = 0; i < boList.length; i ++) {
         // Every object must have the first one's name, compared case-insensitively. The first
         // mismatch throws.
         if(!boType.equalsIgnoreCase(boList[i].getName())) {
            throw new DtpIncompatibleBOTypeException(CxContext.msgs.generateMsg(16210, 
                                              6,
                                              boType,
                                              Integer.toString(i + 1), 
                                              boList[i].getName()));
         }
         try {
            CxObjectAttr attrType = boList[i]._getAttributeType(attr);
            // Only attributes whose type number is 6 are accepted, and this is checked for every
            // object.
            if(attrType.getTypeNum() != 6) {
               throw new DtpUnsupportedAttributeTypeException(CxContext.msgs.generateMsg(16211, 
                                                        6,
                                                        boType + "." + attr));
            }
            String attrVal = (String) boList[i].get(attr);
            if(dateFormat != null) {
               boDates[i] = new DtpDate(attrVal, dateFormat);
            }
            else {
               // build DTF from msSince1970
               Long ms = new Long(attrVal);
               // Without a format the value must parse as a long. A value that does not, including
               // null, makes new Long throw NumberFormatException, and the object is skipped below
               // instead of failing the call. These dates keep the raw value in msSinceEpoch, so
               // comparison is on the attribute values themselves.
               boDates[i] = new DtpDate(ms.longValue(), true);
            }

            // maxObjIndex[0] always holds the index used for comparison. Slots 0 to numMax-1 hold
            // every object tied for the maximum, in list order, and unused slots stay -1. numMax
            // of 0 means no valid date has been seen yet.
            if(numMax == 0) {
               // first valid date encountered
               maxObjIndex[0] = i;
               numMax = 1;
            }
            else {
               // save the largest date encountered so far as well as the number of 
               // times encountered and each BusObj instance that has the date
               int maxIndex = maxObjIndex[0];
               DtpDate maxDate = boDates[maxIndex];

               // compare date with these max attr values
               DtpDate curDate = boDates[i];

               // Anything that is neither after nor before the current maximum counts as equal and
               // is added as a tie.
               if(curDate.after(maxDate)) {
                  // new max Date found
                  maxObjIndex[0] = i;
                  int curIndex = 1;
                  // Only slots below the old numMax can hold stale indexes. Clearing them keeps
                  // unused slots at -1.
                  while(curIndex < numMax) {
                     maxObjIndex[curIndex ++] = -1;
                  }
                  numMax = 1;
               }
               else if(curDate.before(maxDate)) {
                  // attr is not max -- do NOT update any of the max arrays,
                  // do NOT update the numMax number
               }
               else {
                  // attr has same date as the current max
                  maxObjIndex[numMax] = i;
                  numMax ++;
               }
            }
         } catch(java.lang.NumberFormatException badLong_e) {
            // String failed to parse as a Long -- no way to tell if it contained 
            // a date so set to null
            boDates[i] = null;
            // Skipped objects never enter the index array, so they cannot appear in the result.
            continue;
         } catch(CollaborationException col_e) {
            // Lookup failures of either exception type are rethrown as an unknown-attribute error
            // carrying the original exception object.
            throw new DtpUnknownAttributeException(col_e.getExceptionObject());
         } catch(InterchangeExceptions cw_e) {
            throw new DtpUnknownAttributeException(cw_e.getExceptionObject());
         }
      }

      // If every value failed to parse, the result is null, the same as for empty input.
      if(numMax <= 0) {
         return null;
      }

      BusObj[] results = new BusObj[numMax];
      for(int i = 0; i < numMax; i ++) {
         int maxIndex = maxObjIndex[i];
         results[i] = boList[maxIndex];
      }
      return results;
   }


   /**
    * Given an array of business objects, returns the business objects
    * that contain an attribute with the max date.  If more than 
    * one object contains the max, the array returned will contain all
    * of those objects.  A null will be returned if no object contains
    * a valid date, if the elements cannot be read or if null is passed
    * for the boList param.  The attribute specified must
    * be an attribute belonging to all the business objects and the
    * attribute type must be DateTimeString.
    *
    * <p>The method is static and does not require an instance of DtpDate 
    * to be created.
    *
    * @param boList an array of BusObj instances to check
    *
    * @param attr the name of the attribute that will be used to determine the
    *       max date
    *
    * @param dateFormat specifies which date format the dates stored in the
    *       attribute are in.  If null, the attribute values are read as
    *       milliseconds since January 1, 1970.
    *
    * @return an array of the business objects that have the max 
    *           value for the specified attribute
    *
    * @exception DtpDateException thrown if encounters problems creating
    *               the DtpDate instances
    *
    * @exception DtpIncompatibleBOTypeException thrown if all the business objects
    *             in the array are not the same type
    *
    * @exception DtpUnsupportedAttributeTypeException thrown if the specified
    *     attribute's type is not DateTimeString
    *
    * @exception DtpUnknownAttributeException thrown if specified attribute is not
    *               recognized
    */
   public static BusObj[] getMaxDateBO(BusObjArray boList, String attr, 
                                       String dateFormat) 
      throws DtpIncompatibleBOTypeException, DtpUnknownAttributeException, 
             DtpUnsupportedAttributeTypeException, DtpDateException {
      if(boList == null ) {
         return null;
      }

      BusObj[] newList = null;
      try {
         newList = boList.getElements();
      } catch (CollaborationException e) {
         // A failure reading the elements returns null, which cannot be told apart from a null
         // list.
         return null;
      }

      return(getMaxDateBO(newList, attr, dateFormat));
   }


   /**
    * Given an array of business objects, returns the max date found
    * for the specified attribute.  A null will be returned if no object
    * contains a valid date or if null is passed for the boList param.  The 
    * attribute specified must
    * be an attribute belonging to all the business objects and the
    * attribute type must be DateTimeString.
    *
    * <p>The method is static and does not require an instance of DtpDate 
    * to be created.
    *
    * @param boList an array of BusObj instances to check
    *
    * @param attr the name of the attribute that will be used to determine the
    *       max date
    *
    * @param dateFormat specifies which date format the dates stored in the
    *       attribute are in.
    *
    * @return the max date for the specified attribute
    *
    * @exception DtpDateException thrown if encounters problems creating
    *               the DtpDate instances
    *
    * @exception DtpIncompatibleBOTypeException thrown if all the business objects
    *             in the array are not the same type
    *
    * @exception DtpUnsupportedAttributeTypeException thrown if the specified
    *     attribute's type is not DateTimeString
    *
    * @exception DtpUnknownAttributeException thrown if specified attribute is not
    *               recognized
    */
   public static DtpDate getMaxDate(BusObjArray boList, String attr, 
                                       String dateFormat) 
      throws DtpIncompatibleBOTypeException, DtpDateException, 
             DtpUnknownAttributeException, DtpUnsupportedAttributeTypeException {
      try {
         BusObj[] boWithMaxDate = getMaxDateBO(boList, attr, dateFormat);

         if(boWithMaxDate != null) {
            // Only the first tied object is read, since all ties share one instant. The value is
            // parsed again with dateFormat through the String constructor.
            String date = boWithMaxDate[0].getString(attr);
            return new DtpDate(date, dateFormat);
         }
      } catch (CollaborationException col_e) {
         throw new DtpDateException(col_e.getExceptionObject());
      }
      return null;
   }
 

   /**
    * Given an array of business objects, returns the business objects
    * that contain an attribute with the min date.  If more than 
    * one object contains the min, the array returned will contain all
    * of those objects.  A null will be returned if no object contains
    * a valid date or if null is passed for the boList param.  The 
    * attribute specified must
    * be an attribute belonging to all the business objects and the
    * attribute type must be DateTimeString.
    *
    * <p>The method is static and does not require an instance of DtpDate 
    * to be created.
    *
    * @param boList an array of BusObj instances to check
    *
    * @param attr the name of the attribute that will be used to determine the
    *       min date
    *
    * @param dateFormat specifies which date format the dates stored in the
    *       attribute are in.  If null, the attribute values are read as
    *       milliseconds since January 1, 1970.
    *
    * @return an array of the business objects that have the min 
    *           value for the specified attribute
    *
    * @exception DtpDateException thrown if encounters problems creating
    *               the DtpDate instances
    *
    * @exception DtpIncompatibleBOTypeException thrown if all the business objects
    *             in the array are not the same type
    *
    * @exception DtpUnsupportedAttributeTypeException thrown if the specified
    *     attribute's type is not DateTimeString
    *
    * @exception DtpUnknownAttributeException thrown if specified attribute is not
    *               recognized
    */
   public static BusObj[] getMinDateBO(BusObj[] boList, String attr,
                                       String dateFormat) 
      throws DtpIncompatibleBOTypeException, DtpUnknownAttributeException, 
             DtpUnsupportedAttributeTypeException, DtpDateException {
      if(boList == null || boList.length <= 0) {
         return null;
      }

      int[] minObjIndex = new int[boList.length];
      int numMin = 0;
      for(int i = 0; i < boList.length; i ++) {
         minObjIndex[i] = -1;
      }

      // create an array of DtpDate instances -- one for each BusObj
      DtpDate[] boDates = new DtpDate[boList.length];
      
      CxStringBuffer sb = new CxStringBuffer();
      String boType = boList[0].getName();
      for(int i = 0; i < boList.length; i ++) {
         if(!boType.equalsIgnoreCase(boList[i].getName())) {
            throw new DtpIncompatibleBOTypeException(CxContext.msgs.generateMsg(16210, 
                                              6,
                                              boType, 
                                              Integer.toString(i + 1),
                                              boList[i].getName()));
         }
         try {
            CxObjectAttr attrType = boList[i]._getAttributeType(attr);
            if(attrType.getTypeNum() != 6) {
               throw new DtpUnsupportedAttributeTypeException(CxContext.msgs.generateMsg(16211, 
                                                         6,
                                                         boType + "." + attr));
            }
            String attrVal = (String) boList[i].get(attr);
            if(dateFormat != null) {
               boDates[i] = new DtpDate(attrVal, dateFormat);
            }
            else {
               // build DTF from msSince1970
               Long ms = new Long(attrVal);
               boDates[i] = new DtpDate(ms.longValue(), true);
            }

            // Same scheme as getMaxDateBO with before and after swapped. minObjIndex[0] holds the
            // comparison index, and slots 0 to numMin-1 hold the ties in list order.
            if(numMin == 0) {
               // first valid date encountered
               minObjIndex[0] = i;
               numMin = 1;
            }
            else {
               // save the smallest date encountered so far as well as the number of 
               // times encountered and each BusObj instance that has the date
               int minIndex = minObjIndex[0];
               DtpDate minDate = boDates[minIndex];

               // compare date with these min attr values
               DtpDate curDate = boDates[i];

               if(curDate.before(minDate)) {
                  // new min Date found
                  minObjIndex[0] = i;
                  int curIndex = 1;
                  while(curIndex < numMin) {
                     minObjIndex[curIndex ++] = -1;
                  }
                  numMin = 1;
               }
               else if(curDate.after(minDate)) {
                  // attr is not min -- do NOT update any of the min arrays,
                  // do NOT update the numMin number
               }
               else {
                  // attr has same date as the current min
                  minObjIndex[numMin] = i;
                  numMin ++;
               }
            }
         } catch(java.lang.NumberFormatException badLong_e) {
            // String failed to parse as a Long -- no way to tell if it contained 
            // a date so set to null
            boDates[i] = null;
            continue;
         } catch(CollaborationException col_e) {
            throw new DtpUnknownAttributeException(col_e.getExceptionObject());
         } catch(InterchangeExceptions cw_e) {
            throw new DtpUnknownAttributeException(cw_e.getExceptionObject());
         }
      }

      if(numMin <= 0) {
         return null;
      }

      BusObj[] results = new BusObj[numMin];
      for(int i = 0; i < numMin; i ++) {
         int minIndex = minObjIndex[i];
         results[i] = boList[minIndex];
      }
      return results;
   }


   /**
    * Given an array of business objects, returns the business objects
    * that contain an attribute with the min date.  If more than 
    * one object contains the min, the array returned will contain all
    * of those objects.  A null will be returned if no object contains
    * a valid date, if the elements cannot be read or if null is passed
    * for the boList param.  The attribute specified must
    * be an attribute belonging to all the business objects and the
    * attribute type must be DateTimeString.
    *
    * <p>The method is static and does not require an instance of DtpDate 
    * to be created.
    *
    * @param boList an array of BusObj instances to check
    *
    * @param attr the name of the attribute that will be used to determine the
    *       min date
    *
    * @param dateFormat specifies which date format the dates stored in the
    *       attribute are in.  If null, the attribute values are read as
    *       milliseconds since January 1, 1970.
    *
    * @return an array of the business objects that have the min date
    *           for the specified attribute
    *
    * @exception DtpDateException thrown if encounters problems creating
    *               the DtpDate instances
    *
    * @exception DtpIncompatibleBOTypeException thrown if all the business objects
    *             in the array are not the same type
    *
    * @exception DtpUnsupportedAttributeTypeException thrown if the specified
    *     attribute's type is not DateTimeString
    *
    * @exception DtpUnknownAttributeException thrown if specified attribute is not
    *               recognized
    */
   public static BusObj[] getMinDateBO(BusObjArray boList, String attr,
                                       String dateFormat) 
      throws DtpIncompatibleBOTypeException, DtpUnknownAttributeException, 
             DtpUnsupportedAttributeTypeException,	DtpDateException { 
      if(boList == null ) {
         return null;
      }

      BusObj[] newList = null;
      try {
         newList = boList.getElements();
      } catch (CollaborationException e) {
         // A failure reading the elements returns null, which cannot be told apart from a null
         // list.
         return null;
      }
      return(getMinDateBO(newList, attr, dateFormat));
   }


   /**
    * Given an array of business objects, returns the min date found
    * for the specified attribute.  A null will be returned if no object
    * contains a valid date or if null is passed for the boList param.  The 
    * attribute specified must
    * be an attribute belonging to all the business objects and the
    * attribute type must be DateTimeString.
    *
    * <p>The method is static and does not require an instance of DtpDate 
    * to be created.
    *
    * @param boList an array of BusObj instances to check
    *
    * @param attr the name of the attribute that will be used to determine the
    *       min date
    *
    * @param dateFormat specifies which date format the dates stored in the
    *       attribute are in.
    *
    * @return the min date for the specified attribute
    *
    * @exception DtpDateException thrown if encounters problems creating
    *               the DtpDate instances
    *
    * @exception DtpIncompatibleBOTypeException thrown if all the business objects
    *             in the array are not the same type
    *
    * @exception DtpUnsupportedAttributeTypeException thrown if the specified
    *     attribute's type is not DateTimeString
    *
    * @exception DtpUnknownAttributeException thrown if specified attribute is not
    *               recognized
    */
   public static DtpDate getMinDate(BusObjArray boList, String attr, 
                                       String dateFormat) 
      throws DtpIncompatibleBOTypeException, DtpDateException,
             DtpUnknownAttributeException, DtpUnsupportedAttributeTypeException { 
      try {
         BusObj[] boWithMinDate = getMinDateBO(boList, attr, dateFormat);

         if(boWithMinDate != null) {
            // Only the first tied object is read, since all ties share one instant.
            String date = boWithMinDate[0].getString(attr);
            return new DtpDate(date, dateFormat);
         }
      } catch (CollaborationException col_e) {
         throw new DtpDateException(col_e.getExceptionObject());
      }
      return null;
   }
 

   // Gets 2 digit representation of number (adds "0" to beginning if
   // less than 10)
   private String pad(int number) {
      Integer field = new Integer(number);
      CxStringBuffer buf = new CxStringBuffer(10);

      // Only 0-9 get a leading zero: 7 gives "07", 123 gives "123", -3 gives "-3".
      if((number >= 0) && (number <= 9)) {
         // always want to have 2 digits
         buf.append("0");
      }
      buf.append(field.toString());
      return buf.toString();
   }


   // Extracts the appropriate information from the Calendar and
   // sets the appropriate internal fields.
   private void initializeFields() {
      // MUST BE THIS ORDER BECAUSE EARLIER FIELDS IMPACT LATER ONES
      intDay = get(Calendar.DAY_OF_MONTH);
      day = pad(intDay);

      intMonth = get(Calendar.MONTH) + 1;
      month = pad(intMonth);

      // Calendar.MONTH runs 0-11, so intMonth - 1 is a valid index into the 12-entry name arrays
      // the setters enforce. The names are copied here; replacing the arrays later does not change
      // monthName or shortMonth until this runs again.
      monthName = monthNames[intMonth - 1];
      shortMonth = shortMonthNames[intMonth - 1];

      intYear = get(Calendar.YEAR);
      year = pad(intYear);

      intHour = get(Calendar.HOUR_OF_DAY);
      hour = pad(intHour);

      intMin = get(Calendar.MINUTE);
      min = pad(intMin);

      intSec = get(Calendar.SECOND);
      sec = pad(intSec);

      // This only affects week-based Calendar fields. getIntDayOfWeek does its own Monday-based
      // mapping.
      setFirstDayOfWeek(MONDAY);

      // Recomputes the time from the fields and the fields from the time after setFirstDayOfWeek.
      // The values cached above are not read again.
      computeTime();
      computeFields();
   }


   /**
    * Fills intDay, intMonth, intYear, intHour, intMin and intSec from date according to format.
    * Keys may appear in any order. Fields not in the format keep their previous values, which are
    * 0 for a new instance. At least 2 fields must be read or it throws.
    */
   private void parseDate(String date, String format) throws DtpDateException {
      int fieldNum = 0;
      int curDateIndex = 0;
      int curFormatIndex = 0;
      int formatLen = format.length();
      int dateLen = date.length();

      // Parsing stops when the format or the date runs out, or after 6 fields. Leftover date text,
      // such as a trailing AM or PM, is ignored here and only examined after the loop.
      while((curFormatIndex < formatLen) && 
             (curDateIndex < dateLen) && (fieldNum < NUM_OF_FIELDS)) {
         char curField = format.charAt(curFormatIndex ++);

         // A non-key reaches this point only when it does not directly follow a key, since a
         // separator after a key is consumed together with its field. A space here is optional in
         // the date; any other char throws. So "Y--M" fails at the second '-'.
         if(KEYS.indexOf(curField) == -1) {
            // current not one of the know Strings as defined in KEYS
            if(curField == ' ') {
               // field is a space -- move past a space in the date if present
               if(date.charAt(curDateIndex) == ' ') {
                  curDateIndex ++;
               }
               continue;
            }
            else {
               throw new DtpDateException(CxContext.msgs.generateMsg(16207, 
                                             6, 
                                             format, date));
            }
         }

         String fieldValue = null;
         char sep = UN_INIT;

         // examine the next character to see if is a separator
         if(curFormatIndex < formatLen) {
            sep = format.charAt(curFormatIndex);
         }

         // When the next format char is not a key (a space counts), the field is read up to that
         // separator in the date. Both the format and date positions then step past it. Format
         // "h:m" with "9:05": h reads "9" and skips ":", then m, with nothing after it, takes 2
         // chars, "05".
         if((sep != UN_INIT) && (KEYS.indexOf(sep) == -1)) {
            // conctains a separator -- get field using that separator
            fieldValue = getNextField(date, curDateIndex, sep);
            if(fieldValue == null) {
               // Will locate a field until reaches the end of the String 
               fieldValue = getNextField(date, curDateIndex, UN_INIT);
               if(fieldValue == null) {
                  throw new DtpDateException(CxContext.msgs.generateMsg(16207, 
                                             6, 
                                             format, date));
               }
            }
            // jump over separator for next time
            curFormatIndex ++;
            // advance to the char after the separator
            curDateIndex += fieldValue.length() + 1;
         }
         else if(curField == 'Y') {
            // Without a separator the year takes exactly 4 chars, or fewer at the end of the date.
            // The year has no range check.
            fieldValue = getNChars(date, curDateIndex, 4);
            if(fieldValue == null) {
               throw new DtpDateException(CxContext.msgs.generateMsg(16207, 
                                             6, 
                                             format, date));
            }
            curDateIndex += fieldValue.length();
         }
         else if(curField == 'M') {
            // Without a separator the month is either 2 digits or the run of non-digit chars up to
            // the next digit. Any chars between a text month and the following digit become part
            // of the name and fail the lookup.
            fieldValue = extractMonth(date, curDateIndex);
            if(fieldValue == null) {
               throw new DtpDateException(CxContext.msgs.generateMsg(16207, 
                                             6, 
                                             format, date));
            }
            curDateIndex += fieldValue.length();
         }
         else if(curField == 'm') {
            // minute
            fieldValue = getNChars(date, curDateIndex, 2);
            if(fieldValue == null) {
               throw new DtpDateException(CxContext.msgs.generateMsg(16207, 
                                             6, 
                                             format, date));
            }
            curDateIndex += fieldValue.length();
         }
         else {
            // D, h and s without a separator take 2 chars, or 1 if only one is left, so a trailing
            // single digit is accepted.
            fieldValue = getNChars(date, curDateIndex, 2);
            if(fieldValue == null) {
               throw new DtpDateException(CxContext.msgs.generateMsg(16207, 
                                             6, 
                                             format, date));
            }
            curDateIndex += fieldValue.length();
         }

         int intFieldVal = 0;

         try {
            // A numeric parse is tried first for every field, so "04" and "4" both give month 4.
            // Only M falls back to a name lookup. An empty field, as between two adjacent
            // separators, fails either way.
            intFieldVal = Integer.parseInt(fieldValue);
         } catch (NumberFormatException badNum_e) {
            if(curField != 'M') {
               throw new DtpDateException(CxContext.msgs.generateMsg(16209, 
                                          6, 
                                          date));
            }
            intFieldVal = getNumericMonth(fieldValue);
            if(intFieldVal == -1) {
               throw new DtpDateException(CxContext.msgs.generateMsg(16208, 
                                             6, 
                                             fieldValue, 
                                             format, date));
            }
         }

         switch(curField) {
            case 'D':
               intDay = intFieldVal;
               // The day is only checked against 1-31, not against the month's length. The lenient
               // calendar rolls an over-long day into the next month when set is called.
               if((intDay < 1) || (intDay > 31)) {
                  throw new DtpDateException(CxContext.msgs.generateMsg(16207, 
                                             6, 
                                             format, date));
               }
               fieldNum += 1;
               break;

            case 'M':
               intMonth = intFieldVal;
               if((intMonth < 1) || (intMonth > 12)) {
                  throw new DtpDateException(CxContext.msgs.generateMsg(16207, 
                                             6, 
                                             format, date));
               }
               fieldNum += 1;
               break;

            case 'Y':
               intYear = intFieldVal;
               fieldNum += 1;
               break;

            case 'h':
               intHour = intFieldVal;
               if((intHour < 0) || (intHour > 23)) {
                  throw new DtpDateException(CxContext.msgs.generateMsg(16207, 
                                             6, 
                                             format, date));
               }
               fieldNum += 1;
               break;

            case 'm':
               intMin = intFieldVal;
               if((intMin < 0) || (intMin > 59)) {
                  throw new DtpDateException(CxContext.msgs.generateMsg(16207, 
                                             6, 
                                             format, date));
               }
               fieldNum += 1;
               break;
 
            case 's':
               intSec = intFieldVal;
               if((intSec < 0) || (intSec > 59)) {
                  throw new DtpDateException(CxContext.msgs.generateMsg(16207, 
                                             6, 
                                             format, date));
               }
               fieldNum += 1;
               break;

            default:
               // do not want to set any other fields - do NOT
               // increment fieldNum
               break;

         }
      }
      if(fieldNum < 2) {
         // At minimum must contain two fields
         throw new DtpDateException(CxContext.msgs.generateMsg(16207, 
                                       6, 
                                       format, date));
      }

      // If at least 4 fields were parsed and the hour is greater than 0,
      // converts the hour to 24 hour format if trailing AM or PM
      // is present
      if((fieldNum >= 4) && (intHour > 0)) {
         // Conversion happens only with at least 4 parsed fields and a nonzero hour, and the
         // suffix match on the trimmed date is case-sensitive. 7 PM becomes 19, 12 PM stays 12,
         // and 12 AM becomes 0. Hour 0 is never changed, and 13 PM stays 13. A format such as
         // "h:m" yields only 2 fields, so its hour is left as read.
         String trimDate = date.trim();
         if(trimDate.endsWith(PM)) {
            // If PM, then add 12 hours but only if hour is not 12
            if(intHour < 12) {
               intHour += 12;
            }
         }
         else {
            if(trimDate.endsWith(AM)) {
               // if AM, then hours should be hours % 12;
               if(intHour >= 12) {
                  intHour -= 12;
               }
            }
         }
      }
   }


   // Returns the text from startPos up to the end marker, or up to the
   // end of the date if the marker is UN_INIT; null if none is found
   private String getNextField(String date, int startPos, char endMarker) {
      int len = date.length();

      if(startPos >= len) {
         // failed to find anything -- is at the end of the string
         return null;
      }
      int endPos = -1;

      // Where the next delimiter after startPos is
      if(endMarker == UN_INIT) {
         // no separator indicates that the field extends to the end of the date
         endPos = len;
      }
      else {
         endPos = date.indexOf(endMarker, startPos);
      }

      // -1 (separator not found) and 0 (separator at the very first char of the date) both return
      // null. A separator found at startPos further into the string returns "".
      if(endPos <= 0) {
         // no next field
         return null;
      }
      return date.substring(startPos, endPos);
   }


   /**
    * Retrieve a String from this month String specified starting at the specified index. 
    * It can handle mixes of alpha, numeric, or alphanumeric.  For the following
    * string and start index:
    * <pre>
    * startIndex      string
    *  0               Jan
    *  1               jan04   
    *  0               08apr92
    * </pre>
    * the String returned would be:
    * <pre>
    *         Jan
    *         an     -- the chars before the first digit
    *         08     -- the first 2 digits
    * </pre>
    */
   private String extractMonth(String date, int startPos) {
      int len = date.length();
      if(startPos >= len) {
         // can't extract from a position after the date's end
         return null;
      }
      char ch = date.charAt(startPos);

      if(NUMERIC.indexOf(ch) != -1) {
         // first char is a number -- return 2 digits
         int endPos = startPos + 2;
         if(endPos >= len) {
            // 2 digits run to end of date
            return date.substring(startPos);
         }
         return date.substring(startPos, endPos);
      }
      CxStringBuffer buf = new CxStringBuffer();
      // The loop stops at the first digit. With no digit, the rest of the date, spaces included,
      // is taken.
      for(int i = startPos;i < len; i ++) {
         ch = date.charAt(i);
         if(NUMERIC.indexOf(ch) != -1) {
            // is now a number -- return the alpha chars that were
            // found prior to it
            break;
         }
         buf.append(ch);
      }
      return buf.toString();
   }

   /**
    * Retrieve the next specified number of characters from the String specified
    * starting at the specified startPos.  Returns null if startPos is at or
    * after the end of the String, and the rest of the String if fewer
    * chars are left.
    */
   private String getNChars(String date, int startPos, int charsToGet) {
      int len = date.length();
      if(startPos >= len) {
         // can't extract from a position after the date's end
         return null;
      }

      int endPos = startPos + charsToGet;
      if(endPos >= len) {
         // charsToGet runs to end of date
         return date.substring(startPos);
      }
      return date.substring(startPos, endPos);
   }
}
