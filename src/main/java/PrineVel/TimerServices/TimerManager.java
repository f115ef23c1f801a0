package PrineVel.TimerServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Scheduling.EventManager;
import PrineVel.Scheduling.PersistentScheduler;
import PrineVel.Scheduling.ScheduleEntry;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.Scheduling.SchedulerConstants;
import PrineVel.Scheduling.SchedulerException;
import PrineVel.ThreadingServices.MaxQueueDepthException;
import PrineVel.ThreadingServices.ThreadCallback;
import PrineVel.ThreadingServices.ThreadPool;

import java.util.Date;
import java.util.Enumeration;

/**
 * Entries are kept in ascending order of next occurrence. A daemon thread sleeps until the head is
 * due, and callbacks run on the thread pool.
 */
public class TimerManager implements EventManager, SchedulerConstants {
    private static final String copyright =
	"(C) Copyright Example Corporation 1997, 2003.";

    // thread pool for passing off notification to a callback object
    private ThreadPool threadPool;

    // a store of timers to be notified
    private CxVector entries;

    // sleeps until the first entry needs to be notified
    private Thread managerThread;

    // set to true when the timer manager is to be shut down
    private boolean stopTimerManager = false;

    public TimerManager() {
	this(new ThreadPool());
    }

    public TimerManager(ThreadPool threadPool) {
	this.threadPool = threadPool;
	entries = new CxVector();
	managerThread = new ManagerThread(this);
	// As a daemon, the manager thread does not keep the JVM alive on its own.
	managerThread.setDaemon(true);
	managerThread.start();
    }

    /**
     * This method does not interrupt the manager thread. The loop sees the flag only after its
     * current sleep ends.
     */
    public void shutDown() {
	threadPool.stop(true);
	stopTimerManager = true;
    }

    /**
     * Adds a new entry to this manager.
     * Invokes addTimer(entry, true).
     *
     * @param entry  the ScheduleEntry to be managed
     */
    public void addEntry(ScheduleEntry entry) {
	addTimer(entry, true);
    }
    /**
     * Removes an existing entry from this manager.
     * Invokes removeTimer(entry).
     *
     * @param entry  the ScheduleEntry to be removed
     */
    public void removeEntry(ScheduleEntry entry) {
	removeTimer(entry);
    }

    /**
     * Add a new timer to the timer store and an interruption to the manager
     * thread. This will forcably interrupt the manager thread while it is
     * sleeping.
     *
     * @param scheduleEntry  the ScheduleEntry object to be added
     */
    public void addTimer(ScheduleEntry scheduleEntry) {
	addTimer(scheduleEntry, true);
    }

    /**
     * Add a new timer to the timer store and an interruption to the manager
     * thread if the interruptTimerMgr flag is set to true.
     *
     * @param scheduleEntry  the ScheduleEntry object to be added
     */
    public void addTimer(ScheduleEntry scheduleEntry,
			 boolean interruptTimerMgr) {
	Timer timer = (Timer) scheduleEntry.getEvent();
	synchronized(entries) {
	    if (entries.isEmpty()) {
		entries.addElement(scheduleEntry);
	    } else {
		int i = entries.size() - 1;
		ScheduleEntry se = (ScheduleEntry) entries.elementAt(i);
		Timer t = (Timer) se.getEvent();
		// Fast path: a timer strictly later than the last entry is appended without scanning.
		if (timer.getNextOccurrence().after(t.getNextOccurrence())) {
		    entries.addElement(scheduleEntry);
		} else {
		    i = 0;
		    se = (ScheduleEntry) entries.elementAt(i);
		    t = (Timer) se.getEvent();
		    // This point is reached only when the new timer is not after the last entry, so the
		    // scan stops within range. Ties are inserted before existing equal entries.
		    while (timer.getNextOccurrence().after(
			t.getNextOccurrence()) && (i < entries.size())) {
			i++;
			se = (ScheduleEntry) entries.elementAt(i);
			t = (Timer) se.getEvent();
		    }
		    entries.insertElementAt(scheduleEntry, i);
		}
	    }
	}
	if (interruptTimerMgr)
	    managerThread.interrupt();
    }

    // remove a timer from the timer store
    public void removeTimer(ScheduleEntry entry) {
	removeTimer(entry, true);
    }

    // remove a timer from the timer store
    public void removeTimer(ScheduleEntry entry, boolean interruptTimerMgr) {
	synchronized(entries) {
	    entries.removeElement(entry);
	}
	if (interruptTimerMgr)
	    managerThread.interrupt();
    }

    public void removeAllTimers() {
	synchronized(entries) {
	    entries.removeAllElements();
	}
	managerThread.interrupt();
    }

    public Enumeration getTimers() {
	return entries.elements();
    }

    // getSleepTime returns the time difference between when the current system
    // time is compared to the nextOccurrence of the first element in the
    // timers array.
    private long getSleepTime() {
	synchronized(entries) {
	    if (entries.isEmpty()) {
		// With nothing scheduled, the thread sleeps until an add or remove interrupts it.
		return Long.MAX_VALUE;
	    } else {
		long now = (new Date()).getTime();
		ScheduleEntry se = (ScheduleEntry) entries.firstElement();
		Timer t = (Timer) se.getEvent();
		long nextNotification = t.getNextOccurrence().getTime();
		long diff = nextNotification - now;
		// An overdue head yields 0, because Thread.sleep rejects negative values.
		if (diff < 0L) {
		    return 0L;
		} else {
		    return diff;
		}
	    }
	}
    }

    // Notifies every timer whose next occurrence has passed, then either
    // reschedules it or marks its schedule entry as finished.
    private void scanTimers() {
	// "now" is fixed for the whole pass. Timers that fall due during the pass, or exactly at
	// "now", wait for the next cycle.
	Date now = new Date();
	Date nextOccurrence;
	do {
	    ScheduleEntry entry;
	    Timer timer;
	    synchronized(entries) {
		if (entries.isEmpty()) {
		    return;
		} else {
		    entry = (ScheduleEntry) entries.firstElement();
		    timer = (Timer) entry.getEvent();
		    nextOccurrence = timer.getNextOccurrence();
		}
	    }
	    if (now.after(nextOccurrence)) {
		// The callback runs asynchronously and receives the occurrence that fired, captured before
		// any increment.
		notify(timer, nextOccurrence);
		// The manager thread is the caller here, so no interrupt is needed.
		removeTimer(entry, false);
		if (timer.getRecurrence() != null) {
		    PersistentScheduler ps = EngineGlobals
			.getJobSchedulingManager();
		    synchronized(entries) {
			// The occurrence is advanced and persisted before the entry is reinserted, so it is
			// sorted by its new time.
			timer.incrementNextOccurrence();
			try {
			    ps.updateSchedule(entry);
			} catch(SchedulerException se) {
			    CxContext.log.logMsg(CxContext.msgs.generateMsg(
				1662, 6, entry.getComponentName(),
				se.toString()));
			}
		    }
		    addTimer(entry, false);
		} else {
		    // A non-recurring entry is not reinserted. Only its changed status is persisted.
		    PersistentScheduler ps = EngineGlobals.getJobSchedulingManager();

		    synchronized(entries) {
			entry.setScheduleStatus(2);
			try {
			    ps.updateSchedule(entry);
			} catch(SchedulerException se) {
			    CxContext.log.logMsg(CxContext.msgs.generateMsg(
				1662, 6, entry.getComponentName(),
				se.toString()));
			}
		    }
		}
	    }
	} while (now.after(nextOccurrence));
    }

    // notify() dispatches an event that notifies SchedulerCallback objects
    private void notify(final Timer timer, final Date date) {
	try {
	    threadPool.callFromOtherThread(new ThreadCallback() {
		public void callback() {
		    SchedulerCallback sc = timer.getCallback();
		    if (sc != null) {
			sc.schedulerCallback(date, timer);
		    } else {
		        CxContext.log.logMsg(CxContext.msgs.generateMsg(
			    1662, 8, "Invalid class"));
		    }
		}
	    });
	} catch(MaxQueueDepthException mqde) {
	    // When the pool queue is full, this notification is logged and dropped. The timer is still
	    // advanced or retired.
	    CxContext.log.logMsg(CxContext.msgs.generateMsg(
		1662, 8, mqde.toString()));
	}
    }

    static class ManagerThread extends Thread {
	private final TimerManager timerManager;

	ManagerThread(TimerManager timerManager) {
	    this.timerManager = timerManager;
	}

	public void run() {
	    try {
		while (timerManager.managerThread != null && !timerManager.stopTimerManager) {
		    try {
			// An interrupt is the wake-up signal from add or remove. Either way the loop falls
			// through to a rescan.
			sleep(timerManager.getSleepTime());
		    } catch(InterruptedException ie) {
			int i = 0;
			i++;
			// no action
		    }
		    timerManager.scanTimers();
		}
	    } catch(OutOfMemoryError oome) {
		try {
		    CxContext.log.logMsg(oome);
		} catch(OutOfMemoryError x) {
		    // ignore
		}
		while (true) {	// don't allow us to do ANYTHING else
		    System.exit(-1);
		}
	    } catch(Throwable t) {
		CxContext.log.logMsg(t);
	    }
	}
    }
}
