/*
 * Exercises the server's persistent job scheduler: adding, updating, removing, enabling and
 * disabling schedule entries, and checking that an added entry moves its component to an expected
 * state. Each public check gets the scheduler from iSession, makes its change, reads the schedules
 * back and returns "pass" or a message describing the first mismatch or server exception instead
 * of throwing. The enable and disable checks share verifyScheduleStatus, which compares each
 * returned entry's status with 1 or 0. iSession must be set by a constructor before any check
 * runs, and verifyScheduleEntryWorks also needs iServerEngine to poll the component's domain
 * member.
 */
package Quanorio.idl;

import PrineVel.Scheduling.SchedulerConstants;

import PrideTia.ICollaboration;
import PrideTia.IConnector;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IDomainMemberDef;
import PrideTia.IDomainStateManager;
import PrideTia.IDomainStateManagerOperations;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.IPersistentScheduler;
import PrideTia.IPersistentSchedulerOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.IScheduleEvent;
import PrideTia.IScheduleEventOperations;
import PrideTia.ScheduleEntryDef;

import foundation.JtsException;
import foundation.Result;
import foundation.TestSpec;

public class IdlJobScheduling implements SchedulerConstants
{
    public static final String copyrights1 =
        "Licensed Material - Property of Example Corp Example Corp(R) Example Integration Adapters, 5724-D17. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    public static final String copyrights =
        "Licensed Material - Property of Example Corp Example Corp(R) Example Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Source of the job scheduler for every check; it must be non-null before any schedule method
     * is called.
     */
    public IReposSession iSession;
    /**
     * Used only by verifyScheduleEntryWorks, to reach the domain state manager and the component.
     */
    public IEngine iServerEngine;
    public IdlTest testInstance;

    /**
     * Set only by the IdlTest constructor; the other constructors leave it null.
     */
    protected TestSpec tsLocal = null;

    /**
     * Returned by each check that passes; any other returned string is a failure description.
     */
    private static final String TEST_SUCCESS = "pass";
    private static final String TEST_FAIL = "fail";

    /**
     * Leaves iSession and iServerEngine null, so they must be assigned before any check runs.
     */
    public IdlJobScheduling()
    {
    }

    public IdlJobScheduling(IdlTest testInstance, TestSpec tsSpec)
    {
        this.testInstance = testInstance;
        // Reuses the session and engine already held by the test instance.
        this.iSession = testInstance.iSession;
        this.iServerEngine = testInstance.iServerEngine;
        this.tsLocal = tsSpec;
    }

    public IdlJobScheduling(IReposSession irs, IEngine ie)
    {
        iSession = irs;
        iServerEngine = ie;
    }

    /*
      Attempt to add the given schedule entry.  Returns a string of the result.
      If the add failed, the result contains an error message.  If the add
      succeeded and the validation passed, the result is TEST_SUCCESS.
    */
    public String addVerifyScheduleEntry(ScheduleEntryDef sed,
                                         Integer numSchedulesExpected)
    {
        ScheduleEntryDef[] schedules;
        int length;

        try
        {
            // The entry is added first, then every entry for the same component type, name and
            // version is read back.
            IPersistentScheduler ips = ((IReposSessionOperations)iSession).IgetJobScheduler();
            ((IPersistentSchedulerOperations)ips).IaddScheduleEntry(sed);
            schedules = ((IPersistentSchedulerOperations)ips).IgetSchedule(sed.componentType,
                                                                           sed.componentName,
                                                                           sed.componentVersion);
        }
        catch (ICwServerException ice)
        {
            // A server exception ends the check with its text as the failure, before any count is
            // compared.
            return ice.toString();
        }

        length = schedules.length;
        // The count covers every entry for the component, not just the new one: with two entries
        // already present, numSchedulesExpected must be 3 to pass.
        if (length != numSchedulesExpected.intValue())
        {
            return new String("Expected " + numSchedulesExpected + " for " +
                              sed.componentName + ", got " +
                              length);
        }

        return TEST_SUCCESS;
    }

    /*
      Updates any pre-existing schedule entries with the given user action
      for the given componenet.  If there are no schedule entries for the
      given component, nothing is updated and the test passes.
    */
    public String updateScheduleFor(int componentType, String componentName,
                                    String componentVersion, int eventAction)
    {
        IScheduleEvent event;
        try
        {
            IPersistentScheduler ips = ((IReposSessionOperations)iSession).IgetJobScheduler();
            ScheduleEntryDef[] schedules = ((IPersistentSchedulerOperations)ips).IgetSchedule(componentType, componentName, componentVersion);

            int i;
            // Each entry's event is changed locally with IsetAction, then the whole entry is sent
            // back with IupdateScheduleEntry.
            for (i=0; i<schedules.length; i++)
            {
                event = schedules[i].event;
                ((IScheduleEventOperations)event).IsetAction(eventAction);
                ((IPersistentSchedulerOperations)ips).IupdateScheduleEntry(schedules[i]);
            }

            // Pull 'em down again to make sure it was added correctly
            schedules = ((IPersistentSchedulerOperations)ips).IgetSchedule(componentType, componentName, componentVersion);
            for (i=0; i<schedules.length; i++)
            {
                event = schedules[i].event;
                // One entry still showing another action fails the whole check.
                if (((IScheduleEventOperations)event).IgetAction() != eventAction)
                {
                    return "Failed to update at least one schedule entry";
                }
            }
        }
        catch (ICwServerException ice)
        {
            return ice.toString();
        }

        return TEST_SUCCESS;
    }

    /*
      Updates the given schedule entry with the given action and status.  If the
      repository already has schedules with the given component name, this
      method will fail the update.
    */
    public String updateScheduleEntry(ScheduleEntryDef sed,
                                      int eventAction, int status)
    {
        try
        {
            IPersistentScheduler ips = ((IReposSessionOperations)iSession).IgetJobScheduler();
            ScheduleEntryDef[] schedules = ((IPersistentSchedulerOperations)ips).IgetSchedule(sed.componentType, sed.componentName, sed.componentVersion);
            IScheduleEvent event;

            // An empty starting point makes schedules[0] after the add the entry just added.
            if (schedules.length > 0)
            {
                return new String("This test expects zero schedules in the " +
                                  "repository for component " + sed.componentName);
            }

            // Add the schedule entry to update
            ((IPersistentSchedulerOperations)ips).IaddScheduleEntry(sed);
            schedules = ((IPersistentSchedulerOperations)ips).IgetSchedule(sed.componentType, sed.componentName, sed.componentVersion);
            event = schedules[0].event;
            ((IScheduleEventOperations)event).IsetAction(eventAction);
            // Action and status are both changed on the fetched entry, then one update call sends
            // them.
            schedules[0].status = status;
            ((IPersistentSchedulerOperations)ips).IupdateScheduleEntry(schedules[0]);

            // Pull 'em down again to make sure it was added correctly
            schedules = ((IPersistentSchedulerOperations)ips).IgetSchedule(sed.componentType, sed.componentName, sed.componentVersion);
            event = schedules[0].event;
            // Passes only if the entry read back shows both the new action and the new status.
            if (((IScheduleEventOperations)event).IgetAction() != eventAction || schedules[0].status != status)
            {
                return new String("Failed to update schedule for component " +
                                  sed.componentName);
            }
        }
        catch (ICwServerException ice)
        {
            return ice.toString();
        }

        return TEST_SUCCESS;
    }

    /*
      Removes the given schedule entry from the current repository.  This method
      checks for pre-existing schedules with the same component name and fails
      if the pre-existing schedules aren't all removed first.
    */
    public String removeScheduleEntry(ScheduleEntryDef sed)
    {
        ScheduleEntryDef[] schedules;
        try
        {
            IPersistentScheduler ips = ((IReposSessionOperations)iSession).IgetJobScheduler();
            schedules = ((IPersistentSchedulerOperations)ips).IgetSchedule(sed.componentType, sed.componentName, sed.componentVersion);
            if (schedules.length > 0)
            {
                return new String("This test expects zero schedules in the " +
                                  "repository for component " + sed.componentName);
            }

            // Add the schedule entry to remove
            ((IPersistentSchedulerOperations)ips).IaddScheduleEntry(sed);

            // Pull 'em down again to make sure it was added correctly
            schedules = ((IPersistentSchedulerOperations)ips).IgetSchedule(sed.componentType, sed.componentName, sed.componentVersion);
            // An add that left no entry would leave no schedules[0] to remove, so that case fails
            // here.
            if (schedules.length <= 0)
            {
                return new String("Failed to first add an entry for " +
                                  sed.componentName);
            }
            ((IPersistentSchedulerOperations)ips).IremoveScheduleEntry(schedules[0]);

            // Pull 'em down again to make sure it was removed
            schedules = ((IPersistentSchedulerOperations)ips).IgetSchedule(sed.componentType, sed.componentName, sed.componentVersion);
            // Removal passes only if no entry at all remains for the component.
            if (schedules.length > 0)
            {
                return new String("Failed to remove schedule for " +
                                  sed.componentName);
            }
        }
        catch (ICwServerException ice)
        {
            return new String(ice.toString());
        }
        return TEST_SUCCESS;
    }

    public String removeAllSchedules()
    {
        try
        {
            IPersistentScheduler ips = ((IReposSessionOperations)iSession).IgetJobScheduler();
            ScheduleEntryDef[] schedules = ((IPersistentSchedulerOperations)ips).IgetAllSchedules();
            // Removes entries one at a time; a server exception stops the loop and returns its
            // text, and entries already removed stay removed.
            for (int i=0; i<schedules.length; i++)
            {
                ((IPersistentSchedulerOperations)ips).IremoveScheduleEntry(schedules[i]);
            }

        }
        catch (ICwServerException ice)
        {
            return new String(ice.toString());
        }

        return TEST_SUCCESS;
    }

    /*
      Verifies that the given schedule entry actually enforced the component
      action.  The server is not restarted between adding the schedule
      and running the verification portion of this method.
    */
    public String verifyScheduleEntryWorks(ScheduleEntryDef sed,
                                           int howManyTries, int timeToWait)
    {
        try
        {
            IPersistentScheduler ips = ((IReposSessionOperations)iSession).IgetJobScheduler();
            ((IPersistentSchedulerOperations)ips).IaddScheduleEntry(sed);
        }
        catch (ICwServerException ice)
        {
            return ice.toString();
        }

        // Get the event action specified and convert that to a persistent state
        IScheduleEvent event = sed.event;
        // The action is taken from the caller's sed, not the stored copy, and
        // findExpectedNextState turns it into the member status to wait for.
        int eventAction = ((IScheduleEventOperations)event).IgetAction();
        IDomainStateManager domainState = null;
        int eventState = findExpectedNextState(eventAction);
        ICollaboration collab = null;
        IConnector connector = null;
        try
        {
            domainState = ((IEngineOperations)iServerEngine).IgetDomainStateManager();
            // componentType 1 looks up a collaboration, any other value a connector; a failure
            // here is only printed.
            if (sed.componentType == 1)
            {
                collab = ((IEngineOperations)iServerEngine).IgetCollaboration(sed.componentName);
            }
            else
            {
                connector = ((IEngineOperations)iServerEngine).IgetConnector(sed.componentName);
            }
        }
        catch (ICxServerError ice)
        {
            System.out.println(ice.toString());
        }

        IDomainMemberDef member = null;
        int status = -1;
        try
        {
            // First read of the domain member; if it fails, the check fails at once and reports
            // status -1.
            member = ((IDomainStateManagerOperations)domainState).IgetMember(sed.componentName, sed.componentVersion, sed.componentType);
        }
        catch (ICxServerError e)
        {
            System.out.println(e.toString());
            return new String("Scheduler failed to apply schedule for " +
                              sed.componentName + ", expected state=" +
                              eventAction + ", state=" + status);
        }

        // Polls up to howManyTries times, sleeping timeToWait milliseconds after each read that
        // does not match. With 3 tries and 1000 ms, a component that never reaches the state costs
        // three reads and about three seconds; a match ends the loop without a sleep.
        for (int i=0; i<howManyTries; i++)
        {
            try
            {
                member = ((IDomainStateManagerOperations)domainState).IgetMember(sed.componentName, sed.componentVersion, sed.componentType);
            }
            catch (ICxServerError e)
            {
                // A failed read is only printed; the status below then comes from the member read
                // last time.
                System.out.println(e.toString());
            }
            status = member.status;
            if (status == eventState)
            {
                break;
            }
            else
            {
                try
                {
                    Thread.sleep(timeToWait);
                }
                catch (InterruptedException ie)
                {
                }
            }
        }

        // If howManyTries is 0 or less the loop never runs and status stays -1; no action maps to
        // -1, so the check fails.
        if (status == eventState)
           return TEST_SUCCESS;
        else
            return new String("Scheduler failed to apply schedule for " +
                              sed.componentName + ", expected state=" +
                              eventAction + ", state=" + status);

    }

    /*
      Returns the member state expected after the given event action has
      been applied, or -999 for an unknown action.
    */
    public int findExpectedNextState(int action)
    {
        // Default for any action outside 0 to 3.
        int state = -999;

        // Actions 0 and 3 both map to 4; 1 maps to 6 and 2 to 8.
        switch (action)
        {
            case 0:
                state = 4;
                break;
            case 1:
                state = 6;
                break;
            case 2:
                state = 8;
                break;
            case 3:
                state = 4;
                break;
            default :
                System.out.println("got invalid state, don't know how to handle it");
                break;
        }

        return state;
    }

    /**
     * Disables schedules for the component in one server call, then expects status 0 on every
     * entry read back; an empty result passes.
     */
    public String disableSchedule(int componentType, String componentName, String componentVersion)
    {
        try
        {
            IPersistentScheduler ips = ((IReposSessionOperations)iSession).IgetJobScheduler();
            ((IPersistentSchedulerOperations)ips).IdisableSchedule(componentType, componentName, componentVersion);

            ScheduleEntryDef[] schedules = ((IPersistentSchedulerOperations)ips).IgetSchedule(componentType, componentName, componentVersion);
            return verifyScheduleStatus(schedules, 0);
        }
        catch (ICwServerException ice)
        {
            return ice.toString();
        }
    }

    /**
     * Same as disableSchedule but calls IenableSchedule and expects status 1 on every entry.
     */
    public String enableSchedule(int componentType, String componentName, String componentVersion)
    {
        try
        {
            IPersistentScheduler ips = ((IReposSessionOperations)iSession).IgetJobScheduler();
            ((IPersistentSchedulerOperations)ips).IenableSchedule(componentType, componentName, componentVersion);

            ScheduleEntryDef[] schedules = ((IPersistentSchedulerOperations)ips).IgetSchedule(componentType, componentName, componentVersion);
            return verifyScheduleStatus(schedules, 1);
        }
        catch (ICwServerException ice)
        {
            return ice.toString();
        }
    }

    /**
     * Disables all schedules on the server, then reads every schedule back and expects status 0 on
     * each.
     */
    public String disableAllSchedules()
    {
        ScheduleEntryDef[] schedules;

        try
        {
            IPersistentScheduler ips = ((IReposSessionOperations)iSession).IgetJobScheduler();
            ((IPersistentSchedulerOperations)ips).IdisableAllSchedules();

            schedules = ((IPersistentSchedulerOperations)ips).IgetAllSchedules();
        }
        catch (ICwServerException ice)
        {
            return ice.toString();
        }

        // Verification sits outside the try because it makes no server call.
        return verifyScheduleStatus(schedules, 0);
    }

    /**
     * Mirror of disableAllSchedules, expecting status 1.
     */
    public String enableAllSchedules()
    {
        ScheduleEntryDef[] schedules;
        try
        {
            IPersistentScheduler ips = ((IReposSessionOperations)iSession).IgetJobScheduler();
            ((IPersistentSchedulerOperations)ips).IenableAllSchedules();

            schedules = ((IPersistentSchedulerOperations)ips).IgetAllSchedules();
        }
        catch (ICwServerException ice)
        {
            return ice.toString();
        }

        return verifyScheduleStatus(schedules, 1);
    }

    /**
     * Enables each entry with its own IenableScheduleEntry call, unlike the single component call
     * in enableSchedule, then expects status 1.
     */
    public String enableScheduleEntries(int componentType, String componentName, String componentVersion)
    {
        ScheduleEntryDef[] schedules;

        try
        {
            IPersistentScheduler ips = ((IReposSessionOperations)iSession).IgetJobScheduler();
            schedules = ((IPersistentSchedulerOperations)ips).IgetSchedule(componentType, componentName, componentVersion);

            int length = schedules.length;
            for (int i=0; i<length; i++)
            {
                ((IPersistentSchedulerOperations)ips).IenableScheduleEntry(schedules[i]);
            }
            // Reading again lets the check see the server's stored status rather than the array
            // passed to the enable calls.
            schedules = ((IPersistentSchedulerOperations)ips).IgetSchedule(componentType, componentName, componentVersion);
        }
        catch (ICwServerException ice)
        {
            return ice.toString();
        }

        return verifyScheduleStatus(schedules, 1);
    }

    /**
     * Per-entry counterpart of disableSchedule; a server exception on any entry stops the loop and
     * returns its text.
     */
    public String disableScheduleEntries(int componentType, String componentName, String componentVersion)
    {
        ScheduleEntryDef[] schedules;

        try
        {
            IPersistentScheduler ips = ((IReposSessionOperations)iSession).IgetJobScheduler();
            schedules = ((IPersistentSchedulerOperations)ips).IgetSchedule(componentType, componentName, componentVersion);

            int length = schedules.length;
            for (int i=0; i<length; i++)
            {
                ((IPersistentSchedulerOperations)ips).IdisableScheduleEntry(schedules[i]);
            }

            schedules = ((IPersistentSchedulerOperations)ips).IgetSchedule(componentType, componentName, componentVersion);
        }
        catch (ICwServerException ice)
        {
            return ice.toString();
        }

        return verifyScheduleStatus(schedules, 0);
    }

    /**
     * Finds the first entry whose status differs from expectedStatus; 1 is named enable in the
     * message and any other value disable.
     */
    private String verifyScheduleStatus(ScheduleEntryDef[] schedules, int expectedStatus)
    {
        int length = schedules.length;
        String action;
        int i = 0;

        if (expectedStatus == 1)
            action = "enable";
        else
            action = "disable";
        for (i=0; i<length; i++)
        {

            if (schedules[i].status != expectedStatus)
                break;
        }
        // i below length means the loop broke early. With statuses 1, 0, 1 and expected 1, i stops
        // at 1 and the message names the component of schedules[1]; an empty array passes.
        if (i < length)
        {
            return new String("Failed to " + action + " schedules for " + schedules[i].componentName + ", at least one schedule is not updated correctly");
        }

        return TEST_SUCCESS;
    }


    /**
     * Fills res in place with the fail marker, the comments and a JtsException wrapping a new
     * Exception, then returns the same object.
     */
    private Result setResultToFailure(Result res, String comments)
    {
        res.actual = TEST_FAIL;
        res.comments = comments;
        res.error = new JtsException(new Exception());
        return res;
    }
}
