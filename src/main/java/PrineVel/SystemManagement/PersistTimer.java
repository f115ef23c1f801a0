package PrineVel.SystemManagement;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Timer;

/**
 * PersistTimer Class extends Timer Class to override some methods
 */
class PersistTimer extends Timer
{
	private static final String copyright =
		"(C) Copyright Example Vendor 1997, 2003.";

	/**
	 * Keyed by "name::type", the same format PersistentMonitorHandler uses for
	 * schedulableElements. Every lookup and removal must build the key the same way.
	 */
	Hashtable persistTasks = new Hashtable();
	PersistTask persistTask = null;

	public PersistTimer()
	{
		super();
	}

	/**
	 * addTask method will create the appropriate 'PersistTask' subclass based on
	 * the type of object passed in based on the type attribute of the object.
	 * If the object is not one of the objects as specified in 'DomainMember.java'
	 * an error will happen which we need to handle.
	 *
	 * @param pSchedulableElement DomainMember
	 */
	void addTask(DomainMember pSchedulableElement)
	{
		// Type 0 selects a server task, 1 a collaboration task and 2 a connector task, matching
		// the switch in manageShutdown.
		switch (pSchedulableElement.getType())
		{
			case 0:
				persistTask = new ServerPersistTask();
				break;

			case 1:
				persistTask = new CollabPersistTask();
				break;

			case 2:
				persistTask = new ConnPersistTask();
				break;
		}

		persistTask.setDomainMember(pSchedulableElement);

		persistTasks.put(pSchedulableElement.getName() + "::" + pSchedulableElement.getType(), persistTask);
		// The first run is immediate. The period is the snapshot frequency in seconds converted to
		// milliseconds, e.g. 30 becomes 30000 ms. Timer rejects a period of zero or less, and
		// needsTask admits only frequencies above zero.
		schedule(
			persistTask,
			new Date(System.currentTimeMillis()),
			((pSchedulableElement.getSnapshotFrequency()) * 1000));
	}

	/**
	 * getAllTasks() will get a list of all the available tasks from the system for the
	 * available DomainMember(Collaborations, Connectors and Server).
	 *
	 * @return Hashtable
	 */
	Hashtable getAllTasks()
	{
		return persistTasks;
	}

	/**
	 * The 'getTask' method gets one task based on the name and value going in to
	 * the method and returns the found 'DomainMember' object if any.
	 *
	 * @param pSchedulableElement DomainMember
	 * @return DomainMember
	 */
	DomainMember getTask(DomainMember pSchedulableElement)
	{
		PersistTask persistTask = null;

		persistTask =
			(PersistTask) persistTasks.get(
				pSchedulableElement.getName() + "::" + pSchedulableElement.getType());
		if (persistTask == null)
		{
			return null;
		}

		return persistTask.getDomainMember();
	}

	/**
	 * Detects if the snapshotFrequency of a domain member has been reassigned since its
	 * last scheduling/execution and then returns true if changed.
	 *
	 * @param pSchedulableElement DomainMember
	 * @return boolean
	 */
	boolean detectChangeTask(DomainMember pSchedulableElement)
	{
		DomainMember scheduledElement = null;

		scheduledElement = getTask(pSchedulableElement);

		// Compares against the member stored when the task was added. Callers reach this only
		// after getTask has found a task.
		if (scheduledElement.getSnapshotFrequency() != pSchedulableElement.getSnapshotFrequency())
		{
			return true;
		}

		return false;
	}

	/**
	 * removeTask method Removes the specified schedulable element.
	 *
	 * @param pSchedulableElement DomainMember
	 * @return DomainMember
	 */
	DomainMember removeTask(DomainMember pSchedulableElement)
	{
		PersistTask removedSchElem = null;

		removedSchElem =
			(PersistTask) (persistTasks.remove(pSchedulableElement.getName()
				+ "::"
				+ pSchedulableElement.getType()));

		// Removing the table entry alone would leave the task scheduled; cancel stops its further
		// runs.
		removedSchElem.cancel();
		return removedSchElem.getDomainMember();
	}

	/**
	 * removeAllTasks method cancels all the tasks and remove all objects from persisttasks
	 * HashTable.
	 */
	void removeAllTasks()
	{
		Enumeration keys = persistTasks.keys();
		String key = null;
		PersistTask removeTask = null;

		while (keys.hasMoreElements())
		{
			key = (String) keys.nextElement();
			removeTask = (PersistTask) persistTasks.get(key);

			removeTask.cancel();
		}

		// The table is cleared only after every task in it has been cancelled.
		persistTasks.clear();
	}
}
