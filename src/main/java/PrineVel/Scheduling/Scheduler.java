package PrineVel.Scheduling;

import PrineVel.CxContext;
import PrineVel.CxVector;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This is the actual scheduler, which keeps track of <code>ScheduleEntry</code>'s
 * in memory and hands them to the matching event managers. <BR> When asked for
 * schedule entries, it will return from its own table.
 */
public class Scheduler implements SchedulerConstants {
    private static final String copyright = "(C) Copyright Example Software 1997, 2003.";
    // Vector<ScheduleEntry>: keeps track of all the schedules.
    private CxVector schedule = new CxVector();
    /**
     * Holds one manager per manager class, created on first use by getEventManager and never
     * removed in this class.
     */
    private Hashtable managers = new Hashtable();
    /**
     * Protected so a subclass can seed it; getUniqueID pre-increments it.
     */
    protected int maxID;

    public Scheduler() {
    }

    /**
     * This will add a <CODE>ScheduleEntry</CODE> to the system (but never to
     * the repository ONLY SCHEDULE. The <CODE>PersistentScheduler</CODE>
     * extends this to do that though.<BR>
     * 
     * @param scheduleEntry -
     *            entry to add to scheduler.
     * @exception SchedulerException
     */
    public synchronized void addScheduleEntry(ScheduleEntry scheduleEntry) throws SchedulerException {
        // Every entry goes into the table whatever its status, so lookups and removals by id find
        // it even when no manager tracks it.
        schedule.addElement(scheduleEntry);
        ScheduleEvent event = scheduleEntry.getEvent();
        // only entries with status 1 are handed to the event manager.
        if (scheduleEntry.getScheduleStatus() == 1) {
            getEventManager(event).addEntry(scheduleEntry);
        }
    }

    /**
     * This will add a <CODE>ScheduleEntry</CODE> to the system only if the
     * entry isn't already there.
     * 
     * @param scheduleEntry -
     *            entry to add to scheduler.
     * @exception SchedulerException
     */
    public synchronized void addEnableScheduleEntry(ScheduleEntry scheduleEntry)
            throws SchedulerException {
        // Matching is by id only, so another object with the same id counts as present. Unlike
        // addScheduleEntry, no status check comes before the event manager call.
        int i = 0;
        int thisID = scheduleEntry.getID();
        ScheduleEvent event;
        int size = schedule.size();
        // make sure it isn't already there.
        for (i = 0; i < size; i++) {
            ScheduleEntry entry = (ScheduleEntry) schedule.elementAt(i);
            if (entry.getID() == thisID) {
                return;
            }
        }
        schedule.addElement(scheduleEntry);
        event = scheduleEntry.getEvent();
        getEventManager(event).addEntry(scheduleEntry);
    }

    /**
     * This will remove the given entry from the scheduler and from its event
     * manager.
     *
     * @param scheduleEntry
     *            entry to remove from scheduler.
     * @exception SchedulerException
     */
    private void removeEntry(ScheduleEntry scheduleEntry) throws SchedulerException {
        // Vector.removeElement uses equals, which ScheduleEntry does not override, so only that
        // exact instance is removed; callers pass the instance held in the table. This method
        // takes no lock itself, so callers hold the scheduler lock.
        schedule.removeElement(scheduleEntry);
        ScheduleEvent event = scheduleEntry.getEvent();
        getEventManager(event).removeEntry(scheduleEntry);
    }

    /**
     * This will remove the particular <CODE>ScheduleEntry</CODE> from the
     * system (but never to the repository ONLY SCHEDULE. The PersistentScheduler
     * extends this to do that though.<BR>
     *
     * @param scheduleEntry -
     *            entry to remove from scheduler.
     * @exception SchedulerException
     */
    public synchronized void removeScheduleEntry(ScheduleEntry scheduleEntry) throws SchedulerException {
        int i = 0;
        boolean notFound = true;
        int thisID = scheduleEntry.getID();
        // Stops at the first id match. The matching stored instance, not the argument, is what
        // gets removed. An unknown id does nothing.
        while (i < schedule.size() && notFound) {
            scheduleEntry = (ScheduleEntry) schedule.elementAt(i);
            if (scheduleEntry.getID() == thisID) {
                notFound = false;
            } else {
                i++;
            }
        }
        if (!notFound) {
            removeEntry(scheduleEntry);
        }
    }

    /**
     * This will remove all entries of a certain type, component name and
     * component version.
     * 
     * @param type -
     *            type of the component.
     * @param compName -
     *            name of the component/adapter/etc.
     * @param compVersion -
     *            version of the comonent/adapter/etc.
     * @exception SchedulerException
     */
    public synchronized void removeScheduleEntries(int type, String compName, String compVersion)
            throws SchedulerException {
        int i = 0;
        ScheduleEntry scheduleEntry;
        // The index advances only when nothing was removed, because removal shifts the next entry
        // into slot i. Example: with [A, B, C] and A matching, B moves to slot 0 and is checked
        // next.
        while (i < schedule.size()) {
            scheduleEntry = (ScheduleEntry) schedule.elementAt(i);
            if (scheduleEntry.getType() == type
                    && scheduleEntry.getComponentName().equals(compName)
                    && scheduleEntry.getComponentVersion().equals(compVersion)) {
                removeEntry(scheduleEntry);
            } else {
                i++;
            }
        }
    }

    /**
     * This will remove all entries of a certain type.
     * 
     * @param type -
     *            type of the object you want to remove all schedule entries
     *            for.
     * @exception SchedulerException
     */

    public synchronized void removeScheduleEntries(int type) throws SchedulerException {
        int i = 0;
        ScheduleEntry scheduleEntry;
        // Same shift-aware loop as above: i stays put after a removal.
        while (i < schedule.size()) {
            scheduleEntry = (ScheduleEntry) schedule.elementAt(i);
            if (scheduleEntry.getType() == type) {
                removeEntry(scheduleEntry);
            } else {
                i++;
            }
        }
    }

    /**
     * This will remove all schedule entries that are currently in the
     * scheduler.
     *
     * @exception SchedulerException
     */
    public synchronized void removeAllScheduleEntries() throws SchedulerException {
        // Iterates a snapshot array, because removeEntry shrinks the vector being walked.
        Object[] objs = schedule.toArray();
        ScheduleEntry scheduleEntry;
        for (int i = 0; i < objs.length; i++) {
            scheduleEntry = (ScheduleEntry) objs[i];
            removeEntry(scheduleEntry);
        }
    }

    /**
     * This will retrieve ALL the ScheduleEntry's associated with a certain
     * component from the table and return them.
     * 
     * @param type -
     *            type of schedules you want to retrieve.
     * @param compName -
     *            name of the component.
     * @param compVersion -
     *            version of the component.
     * @return Returns a <CODE>CxVector</CODE> which will contain the
     *         <CODE>ScheduleEntry</CODE> objects.
     */
    public synchronized CxVector getScheduleEntries(int type, String compName, String compVersion) {
        // Returns a new vector but the same entry objects, so changes to an entry affect the
        // scheduled one.
        CxVector entries = new CxVector();
        Enumeration elements = schedule.elements();
        ScheduleEntry scheduleEntry;
        while (elements.hasMoreElements()) {
            scheduleEntry = (ScheduleEntry) elements.nextElement();
            if (scheduleEntry.getType() == type
                    && scheduleEntry.getComponentName().equals(compName)
                    && scheduleEntry.getComponentVersion().equals(compVersion)) {
                entries.addElement(scheduleEntry);
            }
        }
        return entries;
    }

    /**
     * This will search for a matching schedule in the scheduler based
     * off the unique schedule id and replace it with the given one.
     * 
     * @param scheduleEntry -
     *            schedule to update.
     */
    public synchronized void updateScheduleEntries(ScheduleEntry scheduleEntry) {
        int size = schedule.size();
        ScheduleEntry entry;
        for (int i = 0; i < size; i++) {
            entry = (ScheduleEntry) schedule.elementAt(i);
            // Removing and then inserting at i keeps the entry's position. The size is unchanged,
            // so the cached size stays valid. Only the first id match is replaced; an unknown id
            // does nothing.
            if (entry.getID() == scheduleEntry.getID()) {
                schedule.removeElementAt(i);
                schedule.insertElementAt(scheduleEntry, i);
                break;
            }
        }
    }

    /**
     * This will retrieve ALL the ScheduleEntry's associated with a certain type
     * from the table that it keeps and return them.
     * 
     * @param type -
     *            type of schedules you want to retrieve.
     * @return This will return a Vector with the matching entries.
     */
    public synchronized CxVector getScheduleEntriesOfType(int type) {
        CxVector entries = new CxVector();
        ScheduleEntry scheduleEntry;
        for (int i = 0; i < schedule.size(); i++) {
            scheduleEntry = (ScheduleEntry) schedule.elementAt(i);
            if (scheduleEntry.getType() == type) {
                entries.addElement(scheduleEntry);
            }
        }
        return entries;
    }

    /**
     * This will retrieve ALL the <CODE>ScheduleEntry</CODE> objects
     * associated with all the schedules in the schedule table.
     * 
     * @return A <CODE>CxVector</CODE> that contains <CODE>ScheduleEntry</CODE>
     *         objects. You cannot depend on the order they come out in.
     */
    public CxVector getAllScheduleEntries() {
        // Returns the internal table itself, not a copy, and without taking the scheduler lock.
        return schedule;
    }

    /**
     * This will retrieve an identifier which will be unique among
     * all other identifiers for all types of schedule entries. It will
     * increment the new maxID reason why I have synchronized it.
     * 
     * @return Returns a unique int value to serve as an ID.
     * @exception none
     */
    public synchronized int getUniqueID() {
        // Pre-increment: with maxID 41 this returns 42 and leaves maxID at 42. Synchronized so
        // concurrent callers never receive the same value.
        return ++maxID;
    }

    /**
     * This will shutdown all the event managers currently running. If any
     * other methods are called then unforseen results may occur.
     */
    public void shutDown() {
        // Not synchronized and does not clear the map, so a later getEventManager returns a
        // manager that was already shut down.
        Enumeration enumation = managers.elements();
        while (enumation.hasMoreElements()) {
            ((EventManager) enumation.nextElement()).shutDown();
        }
    }

    /**
     * This will return the correct EventManager so that we can add the schedule
     * to the correct manager. If the proper manager does not yet exist (hasn't
     * been needed yet) then it will create a new instance of that manager and
     * return that.
     * 
     * @param event -
     *            event Type associated with the schedule.
     * @exception SchedulerException
     *                thrown if the manager cannot be instantiated.
     */
    private synchronized EventManager getEventManager(ScheduleEvent event)
            throws SchedulerException {
        EventManager manager;
        // The event decides its manager class, which must be an EventManager with a public
        // no-argument constructor.
        Class managerType = event.getManagerType();
        // is there a manager already, ie has one been needed yet?
        manager = (EventManager) managers.get(managerType);
        // since there is no manager already we need to create one!
        if (manager == null) {
            // figure out the class and instantiate it!
            try {
                // The lookup, creation and put all run under the scheduler lock, so only one
                // manager per class is ever created. If instantiation fails nothing is cached, so
                // the next call tries again.
                manager = (EventManager) managerType.newInstance();
            } catch (InstantiationException e) {
                throw new SchedulerException(CxContext.msgs.generateMsg(1661,
                        6, managerType.getName(), e
                                .toString()));
            } catch (IllegalAccessException e) {
                throw new SchedulerException(CxContext.msgs.generateMsg(1661,
                        6, managerType.getName(), e
                                .toString()));
            }

            managers.put(managerType, manager);
        }
        return manager;
    } // end getEventManager
}
