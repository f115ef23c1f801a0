/*
 * Test helper that drives a repository session and a server engine through their remote operation
 * interfaces. It builds business object references, attributes, properties and verbs in the
 * repository. It also builds timer and timeout schedule events and schedule entries, and changes
 * or reads the state of collaborations and connectors. Every method depends on the session, engine
 * and test spec that the two-argument constructor copies in. Most failures are caught and printed
 * or passed to the test system's error handler, and the method then returns null, a partly
 * configured object or a default state value instead of throwing. For schedules,
 * createScheduleEntryDef calls createTimer, which uses CreateCalendar for the start time and
 * calculateRecurrence for the next occurrence; addScheduleEntry then stores the entry and reads it
 * back.
 */
package Quanorio.idl;

import PrineVel.Scheduling.IdlScheduleEvent;
import PrineVel.Scheduling.ScheduleEvent;
import PrineVel.Scheduling.SchedulerConstants;

import PrideTia.DateDef;
import PrideTia.ICollaboration;
import PrideTia.ICollaborationOperations;
import PrideTia.ICollaborationState;
import PrideTia.ICollaborationStateOperations;
import PrideTia.IConnStatus;
import PrideTia.IConnStatusOperations;
import PrideTia.IConnector;
import PrideTia.IConnectorOperations;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.IPersistentScheduler;
import PrideTia.IPersistentSchedulerOperations;
import PrideTia.IReposBusObjReference;
import PrideTia.IReposBusObjReferenceOperations;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposBusObjSpecAttr;
import PrideTia.IReposBusObjSpecAttrOperations;
import PrideTia.IReposBusObjSpecOperations;
import PrideTia.IReposBusObjSpecVerb;
import PrideTia.IReposCollaborationTemplate;
import PrideTia.IReposCollaborationTemplateOperations;
import PrideTia.IReposProperty;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.IScheduleEventOperations;
import PrideTia.ITimeOutEvent;
import PrideTia.ITimeOutEventOperations;
import PrideTia.ITimerEvent;
import PrideTia.ITimerEventOperations;
import PrideTia.ScheduleEntryDef;

import foundation.Test;
import foundation.TestSpec;
import foundation.Testsystem;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.omg.CORBA.SystemException;

/**
 * Casting each remote reference to its matching Operations interface before calling it is the
 * pattern used throughout; the cast assumes the object handed back by the session or engine
 * implements that interface.
 */
public class IdlUtility implements SchedulerConstants
{

    /**
     * Licence notice text kept as a public constant.
     */
    public static final String copyrights1 = "Licensed Material - Property of Acme " +
    "Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
    "(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or" +
    "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
    public static final String copyrights = "Licensed Material - Property of Acme " +
    "Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
    "(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or" +
    "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
    /**
     * Test that owns this helper; its name is the key used to find the business object spec under
     * test.
     */
    public IdlTest testInstance;
    /**
     * Repository session used for templates and the job scheduler; every repository and scheduling
     * method goes through it.
     */
    public IReposSession iSession;
    /**
     * Server engine used to look up live collaborations and connectors by name for state reads and
     * changes.
     */
    public IEngine iServerEngine;
    /**
     * Holds the table of test objects; the spec-editing methods look up their business object spec
     * here, so it must be set before they are called.
     */
    protected TestSpec tsLocal = null;

    /**
     * Leaves every field null, so the caller must assign the session, engine, test and spec before
     * calling any other method.
     */
    public IdlUtility()
    {
    }

    /**
     * Copies the session and engine references from the test instance, so this helper acts on the
     * same server connection as the test.
     */
    public IdlUtility(IdlTest testInstance, TestSpec tsSpec)
    {
        this.testInstance = testInstance;
        iSession = testInstance.iSession;
        iServerEngine = testInstance.iServerEngine;
        tsLocal = tsSpec;
    }

    /**
     * Builds an empty business object reference inside the named collaboration template and fills
     * in connector, type, binding rule and the two flags. The two flags are parsed with Boolean's
     * string constructor, so only "true" in any letter case gives true, and any other text, null
     * included, gives false.
     */
    public IReposBusObjReference createBusObj(String sTemplate,
            String sBusObjName, String sConnector, String sType,
            String sBindingRule, String sIsRequired, String sIsConfigured)
    {
        IReposBusObjReference busObjReference = null;

        IReposCollaborationTemplate template = null;

        try
        {
            // Template lookup must come first because the empty reference can only be created
            // through the template.
            template = ((IReposSessionOperations) iSession).IgetCollaborationTemplate(sTemplate);

            busObjReference = ((IReposCollaborationTemplateOperations) template).IcreateEmptyBusObjRef(sBusObjName);

            ((IReposBusObjReferenceOperations) busObjReference).IconnectorName(sConnector);
            ((IReposBusObjReferenceOperations) busObjReference).IbusObjType(sType);
            ((IReposBusObjReferenceOperations) busObjReference).IbindingRule(sBindingRule);
            ((IReposBusObjReferenceOperations) busObjReference).IisRequired((new Boolean(sIsRequired)).booleanValue());
            ((IReposBusObjReferenceOperations) busObjReference).IisConfigured((new Boolean(sIsConfigured)).booleanValue());
            return busObjReference;
        } catch (Exception e)
        {
            // Any failure, including a missing template, is passed to the error handler; the
            // method then returns null or a reference that is only partly configured.
            Testsystem.ErrorHandler(e);
            return busObjReference;
        }
    }

    /**
     * Adds a String-typed attribute to the spec registered under the test's name, then saves the
     * spec so that the change is stored in the repository.
     */
    public IReposBusObjSpecAttr addBusObjSpecAttribute(String sSpec,
            String sName, String sPosition)
    {

        IReposBusObjSpec bosLocal = null;
        IReposBusObjSpecAttr bosAttrLocal = null;

        try
        {
            // The spec is taken from the test spec's table keyed by the test's name, so that entry
            // must exist and must hold a business object spec, or the cast or the later calls fail
            // into the catch.
            bosLocal = (IReposBusObjSpec) tsLocal.htTestClass.get(((Test) testInstance).sName);

            // The position text is parsed as an Integer, so non-numeric text such as "first"
            // throws and ends in the error handler with a null result.
            bosAttrLocal = ((IReposBusObjSpecOperations) bosLocal).IcreateEmptyAttribute(sName,
                    new Integer(sPosition));

            ((IReposBusObjSpecAttrOperations) bosAttrLocal).IattrType("String");
            ((IReposBusObjSpecOperations) bosLocal).IaddAttribute(bosAttrLocal);
            ((IReposBusObjSpecOperations) bosLocal).Isave();

            return bosAttrLocal;
        } catch (Exception e)
        {
            Testsystem.ErrorHandler(e);
            return bosAttrLocal;
        }
    }

    /**
     * Returns the named property of the test's spec, creating, adding and saving it first when the
     * spec does not have it yet. A second call with the same name therefore finds the stored
     * property instead of adding a duplicate.
     */
    public IReposProperty addReposProperty(String sSpec, String sName)
    {

        IReposBusObjSpec bosLocal = null;
        IReposProperty bosProperty = null;

        try
        {
            bosLocal = (IReposBusObjSpec) tsLocal.htTestClass.get(((Test) testInstance).sName);

            try
            {
                // When the property exists, the lookup is made again in the else branch to return
                // it.
                if (((IReposBusObjSpecOperations) bosLocal).IgetProperty(sName) == null)
                {
                    bosProperty = ((IReposBusObjSpecOperations) bosLocal).IcreateEmptyProperty(sName);

                    ((IReposBusObjSpecOperations) bosLocal).IaddProperty(bosProperty);
                    ((IReposBusObjSpecOperations) bosLocal).Isave();
                    return bosProperty;
                } else
                    return ((IReposBusObjSpecOperations) bosLocal).IgetProperty(sName);

            } catch (ICxServerError ice)
            {
                // A server error from the existence check is treated as "not present", so the
                // property is created and saved the same way as in the null branch.
                bosProperty = ((IReposBusObjSpecOperations) bosLocal).IcreateEmptyProperty(sName);

                ((IReposBusObjSpecOperations) bosLocal).IaddProperty(bosProperty);
                ((IReposBusObjSpecOperations) bosLocal).Isave();

                return bosProperty;
            }
        } catch (Exception e)
        {
            Testsystem.ErrorHandler(e);
            return bosProperty;
        }
    }

    /**
     * Creates an empty verb on the test's spec, attaches it and saves the spec; a failure goes to
     * the error handler and returns null or the unsaved verb.
     */
    public IReposBusObjSpecVerb addBusObjSpecVerb(String sSpec, String sName)
    {

        IReposBusObjSpec bosLocal = null;
        IReposBusObjSpecVerb bosVerb = null;

        try
        {
            bosLocal = (IReposBusObjSpec) tsLocal.htTestClass.get(((Test) testInstance).sName);

            bosVerb = ((IReposBusObjSpecOperations) bosLocal).IcreateEmptyVerb(sName);
            ((IReposBusObjSpecOperations) bosLocal).IaddVerb(bosVerb);
            ((IReposBusObjSpecOperations) bosLocal).Isave();

            return bosVerb;
        } catch (Exception e)
        {
            Testsystem.ErrorHandler(e);
            return bosVerb;
        }
    }

    /**
     * Builds a schedule entry definition from text parameters, taking the empty definition from
     * the job scheduler. Only a "Timer" type gets an event attached, built by createTimer from the
     * increment, recurrence and action texts.
     */
    public ScheduleEntryDef createScheduleEntryDef(String sComponentType,
            String sComponentName, String sComponentVersion, String sType,
            String sEventIncrementType, String sEventIncrementValue,
            String sRecurrence, String sRecurrenceWeeks,
            String sRecurrenceType, String sEventAction)
    {
        ScheduleEntryDef sed = null;
        IPersistentScheduler ips = null;
        try
        {
            ips = ((IReposSessionOperations) iSession).IgetJobScheduler();
        } catch (ICwServerException ice)
        {
            // If the scheduler cannot be obtained because of a server exception, no definition is
            // built and null is returned.
            return sed;
        } catch (Exception e)
        {
            System.out.println(e.toString());
        }
        sed = ((IPersistentSchedulerOperations) ips).IgetScheduleEntryDef();
        Long val = new Long(sComponentType);
        // The component type text must be an integer, for example "1" for the collaboration case
        // that applyScheduleEntry checks, or parsing throws out of this method.
        sed.componentType = (new Integer(sComponentType)).intValue();
        sed.componentName = sComponentName;
        sed.componentVersion = sComponentVersion;
        // Every definition built here starts with status 1.
        sed.status = 1;
        // The comparison is exact and case-sensitive; for any other type the event stays as the
        // scheduler supplied it.
        if (sType.equals("Timer"))
        {
            ITimerEvent iteEvent = this.createTimer(sEventIncrementType,
                    sEventIncrementValue, sRecurrence, sRecurrenceWeeks,
                    sRecurrenceType, sEventAction);
            sed.event = iteEvent;
        }

        return sed;
    }

    /**
     * Builds a timer event that first fires after an increment from now, with a recurrence and an
     * action taken from fixed keywords. Server and remote system exceptions are printed and return
     * the event as configured so far. A number-format failure on the recurrence texts is not
     * caught and propagates to the caller.
     */
    public ITimerEvent createTimer(String sType, String sValue,
            String sRecurrence, String sRecurrenceWeeks,
            String sRecurrenceType, String sAction)
    {
        ITimerEvent ite = null;
        try
        {
            IPersistentScheduler ips = ((IReposSessionOperations) iSession).IgetJobScheduler();
            ite = ((IPersistentSchedulerOperations) ips).IgetTimerEvent();
            // Start time is the current time moved forward by the given unit and amount, for
            // example "Minute" and "10" gives ten minutes from now.
            Calendar eventTime = CreateCalendar(sType, sValue);
            // Calendar.MONTH is zero-based, so a January start is stored with month 0; the zone
            // label is fixed whatever the local zone is.
            DateDef dd = new DateDef(eventTime.get(Calendar.YEAR),
                    eventTime.get(Calendar.MONTH),
                    eventTime.get(Calendar.DATE),
                    eventTime.get(Calendar.HOUR_OF_DAY),
                    eventTime.get(Calendar.MINUTE),
                    eventTime.get(Calendar.SECOND),
                    eventTime.get(Calendar.MILLISECOND), "PST");

            ((ITimerEventOperations) ite).IsetNextOccurrence(new DateDef());
            ((ITimerEventOperations) ite).IsetInitialDate(dd);
            ((ITimerEventOperations) ite).IsetRecurrencePeriod(new Integer(sRecurrence));
            // Each keyword sets a code for the event's recurrence type. A keyword that matches
            // none of them leaves whatever type the scheduler's new event already had, and that
            // value is still passed through the mapping below.
            if (sRecurrenceType.equals("Daily"))
                ((ITimerEventOperations) ite).IsetRecurrenceType(3);
            if (sRecurrenceType.equals("Hourly"))
                ((ITimerEventOperations) ite).IsetRecurrenceType(2);
            if (sRecurrenceType.equals("Minutes"))
                ((ITimerEventOperations) ite).IsetRecurrenceType(1);
            if (sRecurrenceType.equals("Monthly"))
                ((ITimerEventOperations) ite).IsetRecurrenceType(5);
            if (sRecurrenceType.equals("Weekly"))
                ((ITimerEventOperations) ite).IsetRecurrenceType(4);
            if (sRecurrenceType.equals("Yearly"))
                ((ITimerEventOperations) ite).IsetRecurrenceType(6);
            if (sRecurrenceType.equals("Monday"))
                ((ITimerEventOperations) ite).IsetRecurrenceType(21);
            if (sRecurrenceType.equals("Tuesday"))
                ((ITimerEventOperations) ite).IsetRecurrenceType(22);
            if (sRecurrenceType.equals("Wednesday"))
                ((ITimerEventOperations) ite).IsetRecurrenceType(23);
            if (sRecurrenceType.equals("Thursday"))
                ((ITimerEventOperations) ite).IsetRecurrenceType(24);
            if (sRecurrenceType.equals("Friday"))
                ((ITimerEventOperations) ite).IsetRecurrenceType(25);
            if (sRecurrenceType.equals("Saturday"))
                ((ITimerEventOperations) ite).IsetRecurrenceType(26);
            if (sRecurrenceType.equals("Sunday"))
                ((ITimerEventOperations) ite).IsetRecurrenceType(20);
            if (sRecurrenceType.equals("LastDay"))
                ((ITimerEventOperations) ite).IsetRecurrenceType(30);

            // The code is read back and replaced with the mapped timer type, because
            // calculateRecurrence switches on the mapped values.
            int mappedRecurType = ((ITimerEventOperations) ite).IgetRecurrenceType();
            ((ITimerEventOperations) ite).IsetRecurrenceType(IdlScheduleEvent.mapIdlRecurTypeToTimerType(mappedRecurType));
            ((ITimerEventOperations) ite).IsetRecurrenceWeeks(Integer.parseInt(sRecurrenceWeeks));
            // The next occurrence is computed from the initial date with the stored type, period
            // and weeks, and it replaces the empty date set before.
            DateDef recur = this.calculateRecurrence(dd, ((ITimerEventOperations) ite).IgetRecurrenceType(),
                    ((ITimerEventOperations) ite).IgetRecurrencePeriod(),
                    ((ITimerEventOperations) ite).IgetRecurrenceWeeks());
            ((ITimerEventOperations) ite).IsetNextOccurrence(recur);
            // Actions map to codes 0 to 3; any other text leaves the action unset.
            if (sAction.equals("Activate"))
                ((IScheduleEventOperations) ite).IsetAction(0);
            if (sAction.equals("Stop"))
                ((IScheduleEventOperations) ite).IsetAction(1);
            if (sAction.equals("Pause"))
                ((IScheduleEventOperations) ite).IsetAction(2);
            if (sAction.equals("Resume"))
                ((IScheduleEventOperations) ite).IsetAction(3);
            return ite;
        } catch (ICwServerException e)
        {
            // The event is still returned after the error is printed, so callers can receive null
            // or an event with only some fields set.
            System.out.println(e.toString());
            return ite;
        } catch (SystemException e)
        {
            System.out.println(e.toString());
            return ite;
        }
    }

    /**
     * Computes one recurrence step after the given date. The switch picks a plain field add, a
     * jump to the end of a month, or a weekday within a week of a later month. Unknown types
     * return the date unchanged.
     */
    private DateDef calculateRecurrence(DateDef dd, int recurType,
            int recurPeriod, int recurWeeks)
    {

        // February is listed as 28; the leap-day case is added separately below.
        int[] daysInMonth =
        { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
      
        GregorianCalendar calendar = new GregorianCalendar();
        // The calendar starts from the initial date, so the result is one period after the first
        // firing.
        calendar.setTime(ScheduleEvent.getDate(dd));
       
        // recurType is the timer type produced by mapIdlRecurTypeToTimerType
        switch (recurType)
        {
            // These values are used directly as Calendar field numbers: 1 YEAR, 2 MONTH, 3
            // WEEK_OF_YEAR, 6 DAY_OF_YEAR, 11 HOUR_OF_DAY and 12 MINUTE.
            case 1 :
            case 2 :
            case 3 :
            case 6 :
            case 11 :
            case 12 :
                {
                    // For example, type 11 with period 2 from 08:00 gives 10:00 the same day.
                    calendar.add(recurType, recurPeriod);
                    break;
                }
            // Moves forward by whole months and then to the last day of the month it lands in.
            case 31 :
                {
                    calendar.add(Calendar.MONTH, recurPeriod);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DATE);
                    boolean leapYear = calendar.isLeapYear(calendar.get(Calendar.YEAR));
                    // For example, 15 January 2023 with period 1 becomes 15 February, month 1 and
                    // day 15, so 28 minus 15 adds 13 days to reach 28 February.
                    calendar.add(Calendar.DAY_OF_MONTH, daysInMonth[month]
                            - day);
                    // The leap test uses the year reached after the month add, so February 2024
                    // moves on to the 29th.
                    if (month == 1 && leapYear)
                    {
                        calendar.add(Calendar.DATE, 1);
                    }
                    break;
                }
            // Types 20 to 26 stand for Sunday to Saturday in order.
            case 20 :
            case 21 :
            case 22 :
            case 23 :
            case 24 :
            case 25 :
            case 26 :
                {
                    // Moves forward by the period in months, then selects week recurWeeks of that
                    // month and the weekday. For example, type 23 gives 23 - 20 + 1 = 4, which is
                    // Calendar.WEDNESDAY.
                    calendar.add(Calendar.MONTH, recurPeriod);
                    calendar.set(Calendar.WEEK_OF_MONTH, recurWeeks);
                    calendar.set(Calendar.DAY_OF_WEEK, recurType - 20 + Calendar.SUNDAY);
                    break;
                }
            // Any other type adds nothing, so the next occurrence equals the initial date.
            default :
                break;
        }
        // Converted back through the scheduler's date helper so the result has the same DateDef
        // form as the input.
        return ScheduleEvent.getDateDef(calendar.getTime());
    }

    /**
     * Builds a timeout event whose start is offset from now and whose duration comes from the same
     * value text. Only six basic recurrence keywords are recognised here, with no weekday codes
     * and no remapping. Failures are handled the same way as in createTimer.
     */
    public ITimeOutEvent createTimeout(String sType, String sValue,
            String sRecurrence, String sRecurrenceWeeks,
            String sRecurrenceType, String sAction)
    {
        ITimeOutEvent itoe = null;
        try
        {
            IPersistentScheduler ips = ((IReposSessionOperations) iSession).IgetJobScheduler();
            itoe = ((IPersistentSchedulerOperations) ips).IgetTimeOutEvent();
            Calendar begin = CreateCalendar(sType, sValue);
            // The same value text serves as the start increment and, parsed as a Long, as the
            // timeout duration, so it must be numeric.
            DateDef dd = new DateDef(begin.get(Calendar.YEAR),
                    begin.get(Calendar.MONTH),
                    begin.get(Calendar.DATE),
                    begin.get(Calendar.HOUR_OF_DAY),
                    begin.get(Calendar.MINUTE),
                    begin.get(Calendar.SECOND),
                    begin.get(Calendar.MILLISECOND), "PST");

            ((ITimeOutEventOperations) itoe).IsetInitialDate(dd);
            ((ITimeOutEventOperations) itoe).IsetTimeOutDuration(new Long(sValue));
            ((ITimeOutEventOperations) itoe).IsetRecurrencePeriod(new Integer(sRecurrence));
            // Only these six keywords set a type; any other text leaves the event's existing type.
            if (sRecurrenceType.equals("Daily"))
                ((ITimeOutEventOperations) itoe).IsetRecurrenceType(3);
            if (sRecurrenceType.equals("Hourly"))
                ((ITimeOutEventOperations) itoe).IsetRecurrenceType(2);
            if (sRecurrenceType.equals("Minutes"))
                ((ITimeOutEventOperations) itoe).IsetRecurrenceType(1);
            if (sRecurrenceType.equals("Monthly"))
                ((ITimeOutEventOperations) itoe).IsetRecurrenceType(5);
            if (sRecurrenceType.equals("Weekly"))
                ((ITimeOutEventOperations) itoe).IsetRecurrenceType(4);
            if (sRecurrenceType.equals("Yearly"))
                ((ITimeOutEventOperations) itoe).IsetRecurrenceType(6);

            if (sAction.equals("Activate"))
                ((IScheduleEventOperations) itoe).IsetAction(0);
            if (sAction.equals("Stop"))
                ((IScheduleEventOperations) itoe).IsetAction(1);
            if (sAction.equals("Pause"))
                ((IScheduleEventOperations) itoe).IsetAction(2);
            if (sAction.equals("Resume"))
                ((IScheduleEventOperations) itoe).IsetAction(3);
            return itoe;
        } catch (ICwServerException e)
        {
            System.out.println(e.toString());
            return itoe;
        } catch (SystemException e)
        {
            System.out.println(e.toString());
            return itoe;
        }
    }

    /**
     * Returns the current time moved forward by an integer amount in the given unit. Only
     * "Minute", "Second" and "Hour" are recognised; for any other unit the current time is
     * returned and the increment is never parsed.
     */
    private Calendar CreateCalendar(String sType, String sIncrement)
    {

        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);

        // Negative amounts move the time backwards, for example "-5" with "Minute" gives five
        // minutes ago.
        if (sType.equals("Minute"))
            calendar.add(Calendar.MINUTE, (new Integer(sIncrement)).intValue());
        if (sType.equals("Second"))
            calendar.add(Calendar.SECOND, (new Integer(sIncrement)).intValue());
        if (sType.equals("Hour"))
            calendar.add(Calendar.HOUR_OF_DAY, (new Integer(sIncrement)).intValue());
        return calendar;
    }

    /**
     * Builds a definition, adds it to the job scheduler, then asks the scheduler for the schedule
     * of the same component type, name and version. It returns the first entry the scheduler gives
     * back.
     */
    public ScheduleEntryDef addScheduleEntry(String sComponentType,
            String sComponentName, String sComponentVersion, String sType,
            String sEventIncrementType, String sEventIncrementValue,
            String sRecurrence, String sRecurrenceWeeks,
            String sRecurrenceType, String sEventAction)
    {

        ScheduleEntryDef sed = createScheduleEntryDef(sComponentType,
                sComponentName, sComponentVersion, sType,
                sEventIncrementType, sEventIncrementValue, sRecurrence,
                sRecurrenceWeeks, sRecurrenceType, sEventAction);

        int i = 1;
        // The one-element array means that a failure before the read-back returns its null element
        // instead of an earlier result.
        ScheduleEntryDef[] seda = new ScheduleEntryDef[i];

        try
        {
            IPersistentScheduler ips = ((IReposSessionOperations) iSession).IgetJobScheduler();
            ((IPersistentSchedulerOperations) ips).IaddScheduleEntry(sed);
            // Only the first entry is returned, so if the component already had entries this can
            // be an older one rather than the one just added.
            seda = ((IPersistentSchedulerOperations) ips).IgetSchedule(sed.componentType, sed.componentName,
                    sed.componentVersion);
            return seda[0];
        } catch (ICwServerException ice)
        {
            System.out.println(ice.toString());
            return seda[0];
        } catch (Exception e)
        {
            System.out.println(e.toString());
            return seda[0];
        }
    }

    /**
     * Adds one schedule entry per index of the parallel arrays. The loop length comes from the
     * component type array, so every other array must be at least that long or the loop throws at
     * the first missing index.
     */
    public void addScheduleEntries(String[] sComponentType,
            String[] sComponentName, String[] sComponentVersion,
            String[] sType, String[] sEventIncrementType,
            String[] sEventIncrementValue, String[] sRecurrence,
            String[] sRecurrenceWeeks, String[] sRecurrenceType,
            String[] sEventAction)
    {

        for (int i = 0; i < sComponentType.length; i++)
        {

            // Building the definition is outside the try, so a parse failure here propagates and
            // ends the whole loop, while failures when adding are printed and the loop continues.
            ScheduleEntryDef sed = createScheduleEntryDef(sComponentType[i],
                    sComponentName[i], sComponentVersion[i], sType[i],
                    sEventIncrementType[i], sEventIncrementValue[i],
                    sRecurrence[i], sRecurrenceWeeks[i], sRecurrenceType[i],
                    sEventAction[i]);

            try
            {
                // The scheduler is fetched again for every entry instead of once before the loop.
                IPersistentScheduler ips = ((IReposSessionOperations) iSession).IgetJobScheduler();
                ((IPersistentSchedulerOperations) ips).IaddScheduleEntry(sed);
            } catch (ICwServerException ice)
            {
                System.out.println(ice.toString());
            } catch (Exception e)
            {
                System.out.println(e.toString());
            }
        }
    }

    /**
     * Adds the entry, pauses, and for a collaboration component (type 1) returns the
     * collaboration's current state value. The initial 10 is returned for other component types
     * and after any caught failure.
     */
    public Integer applyScheduleEntry(ScheduleEntryDef sed)
    {
        int iState = 10;
        try
        {
            IPersistentScheduler ips = ((IReposSessionOperations) iSession).IgetJobScheduler();
            ((IPersistentSchedulerOperations) ips).IaddScheduleEntry(sed);
            int i1 = 600;
            // The 600 ms pause comes between adding the entry and reading state; an interruption
            // here is caught by the general handler and returns 10.
            Thread.sleep((new Integer(i1)).longValue());
            // The state is read from the engine by the entry's component name, so that
            // collaboration must exist on the engine.
            if (sed.componentType == 1)
            {
                ICollaboration collab = ((IEngineOperations) iServerEngine).IgetCollaboration(sed.componentName);
                ICollaborationState collabState = ((ICollaborationOperations) collab).IgetState();
                iState = ((ICollaborationStateOperations) collabState).IcollaborationStateValue();
            }
            return new Integer(iState);
        } catch (ICxServerError ice)
        {
            System.out.println(ice.toString());
            return new Integer(iState);
        } catch (Exception e)
        {
            System.out.println(e.toString());
            return new Integer(iState);
        }
    }

    /**
     * Reads the current state value of a collaboration or connector by name. Any other type text,
     * or any failure, returns the initial 10.
     */
    public Integer getObjectState(String sName, String sType)
    {
        int iState = 10;
        try
        {

            // Type names are compared exactly, and the two branches use different state calls: the
            // collaboration state value or the connector status.
            if (sType.equals("Collaboration"))
            {
                ICollaboration collab = ((IEngineOperations) iServerEngine).IgetCollaboration(sName);
                ICollaborationState collabState = ((ICollaborationOperations) collab).IgetState();
                iState = ((ICollaborationStateOperations) collabState).IcollaborationStateValue();
            }
            if (sType.equals("Connector"))
            {
                IConnector conn = ((IEngineOperations) iServerEngine).IgetConnector(sName);
                IConnStatus connState = ((IConnectorOperations) conn).IgetStatus();
                iState = ((IConnStatusOperations) connState).Status();
            }
            return new Integer(iState);
        } catch (ICxServerError ice)
        {
            System.out.println(ice.toString());
            return new Integer(iState);
        } catch (Exception e)
        {
            System.out.println(e.toString());
            return new Integer(iState);
        }
    }

    /**
     * Applies a state command to a named collaboration or connector, then returns its state as
     * read back by getObjectState, also after an error. Commands are matched by their exact
     * method-style names, and unmatched commands change nothing.
     */
    public Integer setObjectState(String sName, String sType, String sState)
    {

        try
        {
            ICollaboration collab = null;
            IConnector conn = null;
            if (sType.equals("Collaboration"))
            {
                collab = ((IEngineOperations) iServerEngine).IgetCollaboration(sName);
                if (sState.equals("Iactivate"))
                    ((ICollaborationOperations) collab).Iactivate();
                // Suspend is always called with true.
                if (sState.equals("Isuspend"))
                    ((ICollaborationOperations) collab).Isuspend(true);
                if (sState.equals("Iresume"))
                    ((ICollaborationOperations) collab).Iresume();
                if (sState.equals("Ideactivate"))
                    ((ICollaborationOperations) collab).Ideactivate();
            }
            if (sType.equals("Connector"))
            {
                // Connectors only take the activate and deactivate commands; suspend and resume
                // texts are ignored for them.
                conn = ((IEngineOperations) iServerEngine).IgetConnector(sName);
                if (sState.equals("Iactivate"))
                    ((IConnectorOperations) conn).Iactivate();
                if (sState.equals("Ideactivate"))
                    ((IConnectorOperations) conn).Ideactivate();
            }
            // Because getObjectState catches its own errors, this method returns a value instead
            // of throwing once the type and state texts are non-null.
            return getObjectState(sName, sType);
        } catch (ICxServerError ice)
        {
            System.out.println(ice.toString());
            return getObjectState(sName, sType);
        } catch (Exception e)
        {
            System.out.println(e.toString());
            return getObjectState(sName, sType);
        }
    }

    /**
     * Parses decimal text; text such as "abc" throws NumberFormatException to the caller.
     */
    public Integer setInteger(String sValue)
    {
        return new Integer(sValue);
    }

    /**
     * Gives true only for "true" in any letter case, and false for anything else, null included.
     */
    public Boolean setBoolean(String sValue)
    {
        return new Boolean(sValue);
    }

    /**
     * Returns a new String object with the same characters; a null argument throws
     * NullPointerException.
     */
    public String setString(String sValue)
    {
        return new String(sValue);
    }
}
