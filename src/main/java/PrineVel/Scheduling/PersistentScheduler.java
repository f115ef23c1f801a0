package PrineVel.Scheduling;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.TimerServices.Timer;

import Server.RepositoryServices.ReposScheduleEntry;

import java.util.Date;
import java.util.Enumeration;

/**
 * This works and acts like the regular scheduler, however it will load up
 * information from the repository and insert entries into itself. Additionally,
 * it has the abilities to repository-ize the creation and deletion of schedule
 * entries to make them persistent through system shutdown and restarts. <BR>
 * When asked to read entries it will do so from the repository instead of from
 * itself.
 */
public class PersistentScheduler extends Scheduler {
    private static final String copyright = "(C) Copyright Example Software 1997, 2003.";
    /**
     * Initializes the unique id counter from the highest schedule entry id
     * stored in the repository.
     * 
     */
    public PersistentScheduler() {
        // Seeds maxID from the repository so ids handed out by getUniqueID stay above every stored
        // entry. With a stored maximum of 41, the next id is 42.
        ReposScheduleEntry reposSchedule = new ReposScheduleEntry();
        try {
            maxID = reposSchedule.getMaxScheduleEntryID();
        } catch (RepositoryException e) {
            CxContext.log.logMsg(e.getExceptionObject());
            throw new RuntimeException(e);
        }
    }

    /**
     * This will load up the "active" schedule entries from the repository into
     * the scheduler subsystem.
     * 
     * @param type -
     *            id of the type component you want to load the schedule for.
     * @param componentName -
     *            name of the component you want the schedule for.
     * @param componentVersion -
     *            version of the component you want the schedule for.
     * @throws SchedulerException
     */
    public void loadMySchedule(int type, String componentName, String componentVersion)
            throws SchedulerException {
        ScheduleEntry scheduleEntry = null;
        boolean actionsBeforeBootup = false;
        ReposScheduleEntry reposSchedule = new ReposScheduleEntry();
        Date now = new Date();

        try {
            // The lookup uses type and name only. componentVersion is not passed, so stored
            // entries for every version under this name are loaded.
            Enumeration reposEnum = reposSchedule.getScheduleEntries(type, componentName);
            while (reposEnum.hasMoreElements()) {
                reposSchedule = (ReposScheduleEntry) reposEnum.nextElement();
                scheduleEntry = reposSchedule.toScheduleEntry();
                // entries with status 2 or 0 are not added to the scheduler.
                if (scheduleEntry.getScheduleStatus() != 2
                        && scheduleEntry.getScheduleStatus() != 0) {
                    // Passed as an existing entry with no session, so the stored row is updated
                    // rather than written anew. An overdue timer is moved forward before the entry
                    // goes live.
                    addUpdatedScheduleEntry(scheduleEntry, false, null);
                }
            }
        } catch (RepositoryException e) {
            // Repository failures surface as SchedulerException carrying the same exception
            // object. Entries added before the failure stay in the scheduler.
            throw new SchedulerException(e.getExceptionObject());
        } catch (SchedulerException se) // just to re-throw it properly
        {
            throw se;
        }
    }

    /**
     * This will do some funky checks and make sure if this is the right time to
     * add the entry to the scheduler or not. i.e. if its not recurring and its
     * look like it should've happened already then we should tell them.
     * 
     * @param scheduleEntry -
     *            the entry to insert into the repository and the scheduler.
     * @param isNewSchedule -
     *            whether or not this is a new schedule which should be added to
     *            the repository with the appropriate schedule id.
     * 
     * @param ps -
     *            persisten session
     * @exception RepositoryException,
     *                SchedulerException
     */
    private void addUpdatedScheduleEntry(ScheduleEntry scheduleEntry, boolean isNewSchedule,
            PersistentSession ps) throws SchedulerException, RepositoryException {
        String componentName = scheduleEntry.getComponentName();
        Date now = new Date();
        // The event is cast to Timer, so every entry reaching this method must carry a Timer
        // event. Any other ScheduleEvent subclass fails here with ClassCastException.
        Timer scheduleTimer = (Timer) scheduleEntry.getEvent();
        // is the next occurrence already in the past?
        if (scheduleTimer.getNextOccurrence().before(now)
                && scheduleEntry.getScheduleStatus() != 2
                && scheduleEntry.getScheduleStatus() != 0) {
            // The overdue entry is logged before the timer is touched, so the message shows the
            // missed occurrence, not the advanced one.
            CxExceptionObject e = CxContext.msgs.generateMsg(1663,
                    6, componentName, scheduleTimer.getNextOccurrence()
                            .toString());
            CxContext.log.logMsg(e);
            /*
             * we have to update the Timer correctly since now is greater than
             * the nextOccur so add however many recur times is necessary to get
             * it right. could be long!
             */
            if (scheduleTimer.getRecurrence() != null
                    && scheduleTimer.getRecurrence().type != -1) {
                // Advances one recurrence step at a time until the next occurrence is no longer
                // before now. The do-while always takes at least one step, which is needed because
                // the occurrence is known to be past. Example: next 09:00, hourly, now 11:30 gives
                // 10:00, 11:00, 12:00 and stops at 12:00. A long gap means many iterations.
                do {
                    scheduleTimer.incrementNextOccurrence();
                } while (scheduleTimer.getNextOccurrence().before(now));
                // The advanced timer is live in the scheduler before the repository write below.
                // If that write throws, the entry stays scheduled in memory.
                addScheduleEntry(scheduleEntry);
            } else // no recurrence, so the entry is given status 2.
            {
                // A one-shot entry that is already past is not added to the scheduler. Only its
                // status change is persisted below.
                scheduleEntry.setScheduleStatus(2);
            }
            // Persisting comes after the timer or status change, so the stored row holds the
            // advanced occurrence or the new status.
            if (isNewSchedule) {
                ReposScheduleEntry rScheduleEntry = new ReposScheduleEntry(scheduleEntry);
                // A null session makes the write run on its own; otherwise it goes through the
                // caller's session.
                if (ps == null) {
                    rScheduleEntry.write();
                } else {
                    rScheduleEntry.write(ps);
                }
            } else {
                ReposScheduleEntry rScheduleEntry = new ReposScheduleEntry(scheduleEntry);
                if (ps == null) {
                    rScheduleEntry.update();
                } else {
                    rScheduleEntry.update(ps);
                }
            }
        } // not yet due...
        else {
            // Entries with status 2 or 0 also land in this branch even when overdue, because the
            // overdue test excludes them. Persisting comes first, then scheduling, so a repository
            // failure leaves the in-memory scheduler unchanged.
            if (isNewSchedule) {
                ReposScheduleEntry rScheduleEntry = new ReposScheduleEntry(scheduleEntry);
                if (ps == null) {
                    rScheduleEntry.write();
                } else {
                    rScheduleEntry.write(ps);
                }
            } else {
                ReposScheduleEntry rScheduleEntry = new ReposScheduleEntry(scheduleEntry);
                if (ps == null) {
                    rScheduleEntry.update();
                } else {
                    rScheduleEntry.update(ps);
                }
            }
            // addScheduleEntry hands only status 1 entries to an event manager; others are just
            // kept in the table.
            addScheduleEntry(scheduleEntry);
        }
    }

    /**
     * This will insert the schedule entry into the repository and schedule
     * subsystem. This will also correctly perform all the proper necessary
     * checks and updates and rescheduling, i.e. if the timer is already past,
     * etc.
     * 
     * @param scheduleEntry -
     *            <CODE>PrineVel.Scheduling.ScheduleEntry</CODE> that
     *            represents the schedule which you are attempting to add to the
     *            system.
     * @param ps -
     *            persisten session
     * @return schedule id.
     * @throws SchedulerException
     */
    public int createScheduleEntry(ScheduleEntry scheduleEntry, PersistentSession ps)
            throws SchedulerException {
        // The id is assigned before persisting, so the repository row and the scheduler share it.
        // The id is used up even if the write then fails.
        try {
            // assign it a unique schedule id in the scheduler
            // then write this puppy out to the repository as well!
            scheduleEntry.setID(super.getUniqueID());
            addUpdatedScheduleEntry(scheduleEntry, true, ps);
        } catch (RepositoryException re) {
            throw new SchedulerException(re.getExceptionObject());
        } catch (SchedulerException se) {
            // just to re-throw it properly
            throw se;
        }
        // Returns the id the entry now carries; later calls use it to find the entry in the
        // scheduler.
        return scheduleEntry.getID();
    }

    /**
     * This will update the schedule entry in the repository and then replace
     * the entry with the same id in the scheduler.
     *
     * @param scheduleEntry -
     *            <CODE>PrineVel.Scheduling.ScheduleEntry</CODE> that
     *            represents the schedule which you are attempting to update.
     * @throws SchedulerException
     */

    public void updateSchedule(ScheduleEntry scheduleEntry) throws SchedulerException {
        try {
            // Repository first: if the update throws, the in-memory table is left as it was.
            ReposScheduleEntry rScheduleEntry = new ReposScheduleEntry(scheduleEntry);
            rScheduleEntry.update();
        } catch (RepositoryException re) {
            throw new SchedulerException(re.getExceptionObject());
        }
        // Replaces the table slot holding the same id. Unlike updateScheduleEntry, it does not
        // remove the entry from its event manager or add it back.
        updateScheduleEntries(scheduleEntry);
    }

    /**
     * This will update the schedule entry in the repository, then remove it
     * from the scheduler and add it again.
     *
     * @param scheduleEntry -
     *            <CODE>PrineVel.Scheduling.ScheduleEntry</CODE> that
     *            represents the schedule which you are attempting to update.
     * 
     * @throws SchedulerException
     *                thrown if there is a problem talking to the repository.
     */
    public void updateScheduleEntry(ScheduleEntry scheduleEntry) throws SchedulerException {
        try {
            ReposScheduleEntry rScheduleEntry = new ReposScheduleEntry(scheduleEntry);
            rScheduleEntry.update(); // update repository
        } catch (RepositoryException re) {
            throw new SchedulerException(re.getExceptionObject());
        }
        // Removal matches by id, so the argument need not be the instance held in the table.
        // Re-adding registers the entry with its event manager again only if its status is 1.
        removeScheduleEntry(scheduleEntry);
        addScheduleEntry(scheduleEntry);
    }

    /**
     * This will delete a specific schedule from the system.
     * 
     * @param scheduleEntry -
     *            entry you want to delete.
     * @throws SchedulerException
     */
    public void deleteScheduleEntry(ScheduleEntry scheduleEntry) throws SchedulerException {
        try {
            ReposScheduleEntry reposSchedule = new ReposScheduleEntry(scheduleEntry);
            // The repository delete comes first; if it throws, the in-memory entry stays
            // scheduled.
            reposSchedule.delete();
        } catch (RepositoryException e) {
            throw new SchedulerException(e.getExceptionObject());
        }

        // If no entry with this id is in memory, removal does nothing; the repository delete has
        // still taken place.
        removeScheduleEntry(scheduleEntry);
    }

    /**
     * This will delete all schedules of a certain type, component name and
     * component version.
     * 
     * @param type -
     *            deletes only those of this type.
     * @param componentName -
     *            name of the component.
     * @param componentVersion -
     *            version of the component.
     * @throws SchedulerException
     */
    public void deleteScheduleEntries(int type, String componentName, String componentVersion)
            throws SchedulerException {
        try {
            ReposScheduleEntry reposSchedule = new ReposScheduleEntry();
            // Repository rows are deleted before the in-memory entries; a repository failure
            // leaves the in-memory entries in place.
            reposSchedule.deleteAll(type, componentName, componentVersion);
        } catch (RepositoryException e) {
            throw new SchedulerException(e.getExceptionObject());
        }

        // In-memory matching uses equals on name and version, so they must match the stored
        // strings exactly.
        removeScheduleEntries(type, componentName, componentVersion);
    }

    /**
     * This will delete all schedules on the system.
     * 
     * @throws SchedulerException
     */
    public void deleteScheduleEntries() throws SchedulerException {
        try {
            ReposScheduleEntry reposSchedule = new ReposScheduleEntry();
            // Clears the repository first, then every entry in memory, whatever its type.
            reposSchedule.deleteAll();
        } catch (RepositoryException e) {
            throw new SchedulerException(e.getExceptionObject());
        }
        removeAllScheduleEntries();
    }

    /**
     * This will retrieve ALL the ScheduleEntry's associated with a certain type
     * from the repository. You can then filter out the active ones from the
     * inactive ones by checking its status.
     * <b>IMPORTANT NOTE: This is SYNCHRONIZED so that we can make
     * sure we don't have multi-access on this persisted data at the same
     * time</b>.
     * 
     * @param type -
     *            type of schedules you want to retrieve.
     * @param componentName -
     *            name of the component.
     * @param componentVersion -
     *            version of the component.
     * @return A Vector will contain the data about each schedule.
     * @throws SchedulerException
     */
    public synchronized CxVector readPersistentScheduleEntries(int type, String componentName,
            String componentVersion) throws SchedulerException {
        ScheduleEntry scheduleEntry = null;
        CxVector entries = new CxVector();
        ReposScheduleEntry reposSchedule = new ReposScheduleEntry();
        try {
            // Reads from the repository rather than the in-memory table; callers filter by status
            // themselves. No matches gives an empty vector.
            Enumeration reposEnum = reposSchedule.getScheduleEntries(type, componentName,
                    componentVersion);
            while (reposEnum.hasMoreElements()) {
                reposSchedule = (ReposScheduleEntry) reposEnum.nextElement();
                entries.addElement(reposSchedule.toScheduleEntry());
            }
            return entries;
        } catch (RepositoryException e) {
            throw new SchedulerException(e.getExceptionObject());
        }
    }

    /**
     * This will retrieve ALL the ScheduleEntry's associated with a certain type
     * from the repository. You can then filter out the active ones from the
     * inactive ones by checking its status.
     * <b>IMPORTANT NOTE: This is SYNCHRONIZED so that we can make
     * sure we don't have multi-access on this persisted data at the same
     * time</b>.
     * 
     * @param type -
     *            type of schedules you want to retrieve.
     *
     * @return A Vector will contain the data about each schedule associated
     *         with that type.
     * @throws SchedulerException
     *             if there's a repository error reading the schedules.
     */
    public synchronized CxVector readPersistentScheduleEntries(int type) throws SchedulerException {
        ScheduleEntry scheduleEntry = null;
        CxVector entries = new CxVector();
        ReposScheduleEntry reposSchedule = new ReposScheduleEntry();
        try {
            // Locks this scheduler, the same lock the in-memory table methods use, so they wait
            // while the repository is read.
            Enumeration reposEnum = reposSchedule.getScheduleEntries(type);
            while (reposEnum.hasMoreElements()) {
                reposSchedule = (ReposScheduleEntry) reposEnum.nextElement();
                entries.addElement(reposSchedule.toScheduleEntry());
            }
            return entries;
        } catch (RepositoryException e) {
            throw new SchedulerException(e.getExceptionObject());
        }
    }

    /**
     * This will retrieve all the schedule entries and their data from the
     * repository. You should then filter out/check the status of each one to
     * see what to do and how to decipher the information.
     *
     * @return A Vector will contain the data about each schedule.
     * @throws SchedulerException
     *             if there's a repository error reading in the schedules.
     */
    public CxVector readPersistentScheduleEntries() throws SchedulerException {
        ScheduleEntry scheduleEntry = null;
        CxVector entries = new CxVector();
        ReposScheduleEntry reposSchedule = new ReposScheduleEntry();
        try {
            // Unlike the filtered overloads, this one is not synchronized, so it can run alongside
            // other scheduler calls.
            Enumeration reposEnum = reposSchedule.getScheduleEntries();
            while (reposEnum.hasMoreElements()) {
                reposSchedule = (ReposScheduleEntry) reposEnum.nextElement();
                entries.addElement(reposSchedule.toScheduleEntry());
            }
            return entries;
        } catch (RepositoryException e) {
            throw new SchedulerException(e.getExceptionObject());
        }
    }

    /**
     * This will disable a schedule.
     * 
     * @param scheduleEntry -
     *            entry you want to disable.
     * @throws SchedulerException
     */

    public void disableScheduleEntry(ScheduleEntry scheduleEntry) throws SchedulerException {
        try {
            ReposScheduleEntry reposSchedule = new ReposScheduleEntry(scheduleEntry);
            reposSchedule.disable();
        } catch (RepositoryException e) {
            throw new SchedulerException(e.getExceptionObject());
        }
        // Disabled entries leave the in-memory table entirely; enableScheduleEntry adds them back.
        removeScheduleEntry(scheduleEntry);
    }

    /**
     * This will disable all schedules of a certain type, component name and
     * component version.
     * 
     * @param type -
     *            disables only those of this type.
     * @param componentName -
     *            name of the component.
     * @param componentVersion -
     *            version of the component.
     * @throws SchedulerException
     */
    public void disableScheduleEntries(int type, String componentName, String componentVersion)
            throws SchedulerException {
        try {
            ReposScheduleEntry reposSchedule = new ReposScheduleEntry();
            reposSchedule.disableScheduleEntries(type, componentName, componentVersion);
        } catch (RepositoryException e) {
            throw new SchedulerException(e.getExceptionObject());
        }
        // Removes the matching entries from memory entirely, as disableScheduleEntry does for one
        // entry.
        removeScheduleEntries(type, componentName, componentVersion);
    }

    /**
     * This will disable all schedules on the system.
     * 
     * @throws SchedulerException
     */
    public void disableScheduleEntries() throws SchedulerException {
        try {
            ReposScheduleEntry reposSchedule = new ReposScheduleEntry();
            reposSchedule.disableScheduleEntries();
        } catch (RepositoryException e) {
            throw new SchedulerException(e.getExceptionObject());
        }
        removeAllScheduleEntries();
    }

    /**
     * This will enable a schedule in the repository and add it to the
     * scheduler if an entry with the same id isn't already there.
     * 
     * @param scheduleEntry -
     *            entry you want to enable.
     * @throws SchedulerException
     */
    public void enableScheduleEntry(ScheduleEntry scheduleEntry) throws SchedulerException {
        try {
            ReposScheduleEntry reposSchedule = new ReposScheduleEntry(scheduleEntry);
            reposSchedule.enable();
        } catch (RepositoryException e) {
            throw new SchedulerException(e.getExceptionObject());
        }

        // Added back only if no entry with this id is already in memory, so enabling twice does
        // not schedule it twice.
        addEnableScheduleEntry(scheduleEntry);

    }

    /**
     * This will enable all schedules of a certain type, component name and
     * component version.
     * 
     * @param type -
     *            enables only those of this type.
     * @param componentName -
     *            name of the component.
     * @param componentVersion -
     *            version of the component.
     * @throws SchedulerException
     */
    public void enableScheduleEntries(int type, String componentName, String componentVersion)
            throws SchedulerException {
        Enumeration reposEnum = null;
        ReposScheduleEntry reposSchedule = null;
        try {
            reposSchedule = new ReposScheduleEntry();
            reposSchedule.enableScheduleEntries(type, componentName, componentVersion);
            // Re-read after the enable call, so the entries reflect the updated repository rows.
            reposEnum = reposSchedule.getScheduleEntries(type, componentName, componentVersion);

        } catch (RepositoryException e) {
            throw new SchedulerException(e.getExceptionObject());
        }

        if (reposEnum != null) {
            ScheduleEntry entry = null;
            while (reposEnum.hasMoreElements()) {
                reposSchedule = (ReposScheduleEntry) reposEnum.nextElement();
                try {
                    // A conversion failure stops the loop; entries added before it stay in the
                    // scheduler.
                    entry = reposSchedule.toScheduleEntry();
                } catch (RepositoryException e) {
                    throw new SchedulerException(e.getExceptionObject());
                }
                addEnableScheduleEntry(entry);
            }
        }
    }

    /**
     * This will enable all schedules on the system.
     * 
     * @throws SchedulerException
     */
    public void enableScheduleEntries() throws SchedulerException {
        Enumeration reposEnum = null;
        ReposScheduleEntry reposSchedule = null;
        try {
            reposSchedule = new ReposScheduleEntry();
            reposSchedule.enableScheduleEntries();
            // Reads every stored entry, so all of them are offered to the scheduler; those already
            // present by id are skipped.
            reposEnum = reposSchedule.getScheduleEntries();
        } catch (RepositoryException e) {
            throw new SchedulerException(e.getExceptionObject());
        }
        if (reposEnum != null) {
            ScheduleEntry entry = null;
            while (reposEnum.hasMoreElements()) {
                reposSchedule = (ReposScheduleEntry) reposEnum.nextElement();
                try {
                    entry = reposSchedule.toScheduleEntry();
                } catch (RepositoryException e) {
                    throw new SchedulerException(e.getExceptionObject());
                }
                addEnableScheduleEntry(entry);
            }
        }
    }
}
