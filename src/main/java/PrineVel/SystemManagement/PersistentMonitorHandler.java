package PrineVel.SystemManagement;

import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentMonitorCollaborationsException;
import PrineVel.Exceptions.PersistentMonitorConnectorsException;
import PrineVel.Exceptions.PersistentMonitorServerException;
import PrineVel.PersistentServices.PersistentMonitorCollaborations;
import PrineVel.PersistentServices.PersistentMonitorConnectors;
import PrineVel.PersistentServices.PersistentMonitorServer;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.ThreadingServices.ThreadCallback;
import PrineVel.ThreadingServices.ThreadPool;
import PrineVel.util.concurrent.LinkedQueue;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * 'PersistentMonitorHandler' handles the Queue and PoolThreads from which the calls are made to the
 * different Monitor Condition Tables.
 */
public class PersistentMonitorHandler implements Runnable
{
	private static final String copyright =
		"\n\nLicensed Materials - Property of Example Vendor\n" +
		"5724-C10, 5724-E30, 5724-D17\n" +
		"(C) Copyright Example Vendor 1997, 2003. All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure\n" +
		"restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * Members keyed by "name::type", so the same name may appear once per type.
	 */
	static Hashtable schedulableElements = new Hashtable();
	static boolean shutdownFlag = false;
	static DomainMember currentElement = null;
	/**
	 * Filled by PersistTask runs on timer threads and emptied by callbackMethod on the pool
	 * thread.
	 */
	protected static LinkedQueue persistQueue = new LinkedQueue();
	static PersistTimer persistTimer = new PersistTimer();

	static DomainMember detectedTask = null;
	static String status = "RUNNING";
	static String errorHandling = "continue";

	static ThreadPool persistentThreadPool =
		new ThreadPool("PersistentMonitorThreadPool", 1, 1);

	static PersistentMonitorCollaborations perMonCollabHelper =
		new PersistentMonitorCollaborations();
	static PersistentMonitorConnectors perMonConnHelper =
		new PersistentMonitorConnectors();
	static PersistentMonitorServer perMonServerHelper =
		new PersistentMonitorServer();

	//Specifies how many records are collected and inserted at a time.
	static int insertBatchSizeMax = 100;

	/**
	 * The 'callbackMethod()' obtains the values from the 'linkedQueue' which are then
	 * given for batch insertion to 'Monitor Condition tables' in database after formatting the
	 * same.
	 */
	public void callbackMethod() throws Exception
	{
		// The batch is built and written on the pool thread, not on the caller's thread.
		persistentThreadPool.callFromOtherThread(new ThreadCallback()
		{
			public void callback()
			{
				Hashtable paramsHash = null;
				CxVector serverVect = new CxVector(insertBatchSizeMax);
				CxVector collabVect = new CxVector(insertBatchSizeMax);
				CxVector connVect = new CxVector(insertBatchSizeMax);
				PersistentSession ps = null;

				collabVect.clear();
				connVect.clear();
				serverVect.clear();

				try
				{
					//Required to check the status if the system is shutting-down when comes out of sleep.
					if (!(status.equals("SHUTTING_DOWN")))
					{
						// take blocks until an entry arrives. The shutdown check above avoids
						// waiting on it once shutdown has begun.
						paramsHash = (Hashtable) persistQueue.take();

						if (paramsHash.containsKey("CxPersistentMonitorCollabs"))
						{
							collabVect.add(
								(CxVector) paramsHash.get(
									"CxPersistentMonitorCollabs"));
						}
						else if (paramsHash.containsKey("CxPersistentMonitorConnectors"))
						{
							connVect.add(
								(CxVector) paramsHash.get(
									"CxPersistentMonitorConnectors"));
						}
						else if (paramsHash.containsKey("CxPersistentMonitorServer"))
						{
							serverVect.add(
								(CxVector) paramsHash.get(
									"CxPersistentMonitorServer"));
						}
					}

					// Drains what is already queued without blocking, and stops as soon as any one
					// table reaches insertBatchSizeMax entries. With the default of 100, a single
					// insert never carries more than 100 rows for a table.
					while (!(persistQueue.isEmpty()))
					{
						if ((connVect.size()
							== insertBatchSizeMax)
							|| (collabVect.size()
								== insertBatchSizeMax)
							|| (serverVect.size()
								== insertBatchSizeMax))
						{
							break;
						}

						// poll(0) returns without waiting.
						paramsHash = (Hashtable) persistQueue.poll(0);

						if (paramsHash.containsKey("CxPersistentMonitorCollabs"))
						{
							collabVect.add(
								(CxVector) paramsHash.get(
									"CxPersistentMonitorCollabs"));
						}
						else if (paramsHash.containsKey("CxPersistentMonitorConnectors"))
						{
							connVect.add(
								(CxVector) paramsHash.get(
									"CxPersistentMonitorConnectors"));
						}
						else if (paramsHash.containsKey("CxPersistentMonitorServer"))
						{
							serverVect.add(
								(CxVector) paramsHash.get(
									"CxPersistentMonitorServer"));
						}
					}
				}
				catch (InterruptedException eint)
				{
				}
				finally
				{
					// Runs even after an interrupt, so rows collected before it are still written.
					try
					{
						// A session is opened even when all three vectors are empty.
						ps = EngineGlobals.getEngine().getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS, EngineGlobals.PERSISTENT_SESSION_TYPE_NORMAL_CONNECTION);

						if (collabVect.size() > 0)
						{
							perMonCollabHelper.insertCollabStats(ps, collabVect);
						}

						if (connVect.size() > 0)
						{
							perMonConnHelper.insertConnStats(ps, connVect);
						}

						if (serverVect.size() > 0)
						{
							perMonServerHelper.insertServerStats(ps, serverVect);
						}

						// One commit covers the inserts for all three tables.
						ps.commit();
						ps.release();
						ps = null;
					}
					catch (PersistentMonitorCollaborationsException e1)
					{
						// Insert failures go through handleException; with ACTION_ON_ERROR
						// "shutdown" this exits the process.
						handleException(e1.getExceptionObject().getMsgNumber(), e1.getMessage(), null);
					}
					catch (PersistentMonitorConnectorsException e1)
					{
						handleException(e1.getExceptionObject().getMsgNumber(), e1.getMessage(), null);
					}
					catch (PersistentMonitorServerException e1)
					{
						handleException(e1.getExceptionObject().getMsgNumber(), e1.getMessage(), null);
					}
					catch (InterchangeExceptions e1)
					{
						handleException(e1.getExceptionObject().getMsgNumber(), e1.getMessage(), null);
					}
					finally
					{
						if (ps != null)
						{
							ps.release();
							ps = null;
						}
					}
				}
			}
		});
	}

	/**
	 * Keeps looping after shutdown starts until the queue is empty, so the final snapshots from
	 * manageShutdown are still written.
	 */
	public void run()
	{
		while (!(status.equals("SHUTTING_DOWN"))
			|| !(persistQueue.isEmpty()))
		{
			try
			{
				if (!(persistQueue.isEmpty()))
				{
					callbackMethod();
				}
				else
				{
					// Waits 10 seconds between checks while idle. An interrupt ends the wait early
					// and is ignored.
					Thread.sleep(10 * 1000);
				}
			}
			catch (InterruptedException e)
			{
			}
			catch (Exception e)
			{
				handleException(26030, null, null);
			}
		}
		try
		{
			// A last pass after the loop ends. With status SHUTTING_DOWN the callback skips take
			// and only drains.
			callbackMethod();
		}
		catch (Exception e)
		{
			handleException(26030, null, null);
		}
	}

	/**
	 * The constructor triggers upon the creation of 'PersistentMonitorHandler' object.
	 * The flow is defined as: Firstly, obtain the error handling of the system from
	 * the configuration parameter then update the 'schedulableElements' Hashtable with
	 * Components(Collaborations, Connectors and Server) and finally manage
	 * the various tasks(snaphot frequencies of the components and shutdown of the system[graceful]).
	 */
	public PersistentMonitorHandler()
	{
		// The finally block runs whether or not the configuration read succeeded, so scheduling
		// always happens.
		try
		{
			// Only "continue" and "shutdown" are acted on by handleException. Any other value
			// means errors are neither logged nor acted on.
			errorHandling =
				CxContext.config.getAttrValue("PERSISTENT_MONITORING", "ACTION_ON_ERROR");
		}
		catch (CxConfigException e)
		{
			//log msg
			CxExceptionObject msg = e.getExceptionObject();

			msg.setMsgType(1);
			CxContext.log.logMsg(msg);
			// Falls back to logging errors and carrying on when the setting cannot be read.
			errorHandling = "continue";
		}
		finally
		{
			// 1. Update schedulableElements.
			updateSchedulableElements();

			//2. Manage the tasks of snapshotFrequencies & graceful shutdowns
			if (!(shutdownFlag))
			{
				manageTasks();
			}
			else
			{
				manageShutdown();
			}
		}
	}

	/**
	 * The static method which returns the linkedQueue on which processing needs to be done.
	 *
	 * @return LinkedQueue
	 */
	public static LinkedQueue getLinkedQueue()
	{
		return persistQueue;
	}

	/**
	 * With this method filtering out which domain member passed in based on the enabled and snapshotFrequency params
	 * states and responds whether a task needs to be added/scheduled based on the above criteria and returning
	 * a boolean.
	 *
	 * @param currentElement One of the DomainMember type.
	 * @return boolean
	 */
	public static boolean needsTask(DomainMember currentElement)
	{
		// Only Active members with a frequency above zero are scheduled; zero or a negative value
		// disables snapshots.
		if ((!(SystemManagementUtil.getStatusString(currentElement.getStatus()).equals("Active")))
			|| (!(currentElement.getSnapshotFrequency() > 0)))
		{
			return false;
		}

		return true;
	}

	/**
	 * With the help of this method the DomainMember are checked for the changes in the 'snaphot frequency'
	 * value and returns the triggering of the particular TimerTask either with a new frequency or removes
	 * it from the timerQueue if having an 'invalid' snaphot frequency.
	 *
	 * @param currentElement One of the DomainMember type.
	 */
	public static void manageTaskForDomainMember(DomainMember currentElement)
	{
		if (needsTask(currentElement))
		{
			if ((detectedTask = persistTimer.getTask(currentElement))
				== null)
			{
				persistTimer.addTask(currentElement);
			}
			else
			{
				// A changed frequency means rescheduling. The old task is cancelled and a new one
				// is added with the new period, first run immediately.
				if (persistTimer.detectChangeTask(currentElement))
				{
					persistTimer.removeTask(currentElement);
					persistTimer.addTask(currentElement);
				}
			}
		}
		else
		{
			// A member that is no longer eligible loses any task it still has.
			if ((detectedTask = persistTimer.getTask(currentElement))
				!= null)
			{
				persistTimer.removeTask(currentElement);
			}
		}
	}

	/**
	 * With the help of the DomainMember type, the entire list of 'DomainMember' types are passed to the
	 * 'manageTaskForDomainMember' for further processing.
	 */
	public static void manageTasks()
	{
		Enumeration keys = schedulableElements.keys();
		String key = null;

		while (keys.hasMoreElements())
		{
			key = (String) keys.nextElement();
			currentElement = (DomainMember) schedulableElements.get(key);

			manageTaskForDomainMember(currentElement);
		}
	}

	/**
	 * The method is triggered when the shutdownFlag is set to true either gracefully or otherwise and
	 * initiates a cleanup operation.
	 */
	public static void manageShutdown()
	{
		// 1. removeAllTasks and cancel the timer.
		persistTimer.removeAllTasks();
		// A cancelled Timer cannot schedule again, so no tasks can be added after this.
		persistTimer.cancel();

		//2. Snap-shot 'schedulable' elements and enQueue the information for latest stats
		Enumeration keys = schedulableElements.keys();
		String key = null;

		for (; keys.hasMoreElements();)
		{
			key = (String) keys.nextElement();
			currentElement = (DomainMember) schedulableElements.get(key);

			// Same eligibility test as needsTask.
			if (!(SystemManagementUtil
				.getStatusString(currentElement.getStatus())
				.equals("Active"))
				|| (!(currentElement.getSnapshotFrequency() > 0)))
			{
				//To Discard schedulable elements for which either status is inactive or
				//snapshotFrequency is not enabled.
				continue;
			}
			// Enqueued directly instead of through the timer, giving each eligible member one last
			// snapshot.
			switch (currentElement.getType())
			{
				case 0 :
					PersistTask.enqueueStatistics(
						"CxPersistentMonitorServer",
						ServerPersistTask.getServerPersistInfo(currentElement));
					break;

				case 1 :
					PersistTask.enqueueStatistics(
						"CxPersistentMonitorCollabs",
						CollabPersistTask.getCollabPersistInfo(currentElement));
					break;

				case 2 :
					PersistTask.enqueueStatistics(
						"CxPersistentMonitorConnectors",
						ConnPersistTask.getConnPersistInfo(currentElement));
					break;
			}
		}

		// Set only after enqueueing, so a consumer that sees SHUTTING_DOWN still finds the final
		// snapshots and drains them.
		status = "SHUTTING_DOWN";

		// Interrupts wake a consumer blocked in take or waiting between checks.
		persistentThreadPool.interrupt();
		EngineGlobals.getEngine().getPersistentMonitorThread().interrupt();
	}

	/**
	 * @param pDomainMember One of the types of the Domain Members
	 */
	public static void updateStatusSchedulableElements(DomainMember pDomainMember)
	{
		// Replaces any entry with the same name and type.
		schedulableElements.put(
			pDomainMember.getName()
				+ "::"
				+ pDomainMember.getType(),
			pDomainMember);
	}

	/**
	 * The entire 'schedulable elements' are obtained from the 'DomainStateManager' and registered in the
	 * current hashTable of Schedulable Elements which are then checked for their 'snapshot frequency' values.
	 */
	public static void updateSchedulableElements()
	{
		DomainMember[] dmAll;

		int dmCollabLen = 0;
		int dmConnLen = 0;
		int dmServerLen = 0;
		int dmAllLen = 0;

		boolean snapshotFrequencyConfigured = false;

		if (CxContext.domainStateManager == null)
		{
			return;
		}

		// Collaborations (1), then connectors (2), then server (0) fill dmAll in that order.
		dmCollabLen =
			CxContext.domainStateManager.getMembers(1).length;
		dmConnLen =
			CxContext.domainStateManager.getMembers(2).length;
		dmServerLen =
			CxContext.domainStateManager.getMembers(0).length;
		dmAllLen = dmCollabLen + dmConnLen + dmServerLen;
		dmAll = new DomainMember[dmAllLen];

		// Append the three arrays together
		System.arraycopy(
			CxContext.domainStateManager.getMembers(1),
			0,
			dmAll,
			0,
			dmCollabLen);
		System.arraycopy(
			CxContext.domainStateManager.getMembers(2),
			0,
			dmAll,
			dmCollabLen,
			dmConnLen);
		System.arraycopy(
			CxContext.domainStateManager.getMembers(0),
			0,
			dmAll,
			dmCollabLen + dmConnLen,
			dmServerLen);

		// Cleared only after members are gathered; the early return when domainStateManager is
		// null keeps the old entries.
		schedulableElements.clear();

		for (int i = 0; i < dmAllLen; i++)
		{
			schedulableElements.put(
				dmAll[i].getName() + "::" + dmAll[i].getType(),
				dmAll[i]);

			if (isTraceEnabled(2))
			{
				trace(
					"Snapshot frequency for "
						+ dmAll[i].getName()
						+ ": "
						+ dmAll[i].getSnapshotFrequency());
			}

			// Used only to emit one summary trace line.
			if (dmAll[i].getSnapshotFrequency() > 0)
				snapshotFrequencyConfigured = true;
		}

		if (isTraceEnabled(1)
			&& snapshotFrequencyConfigured)
		{
			trace("Snapshot frequency is configured for some of the components.");
		}
	}

	/**
	 * @param pShutdownFlag
	 *          Whenever the IC is shut down then the flag is set to true, indicating the
	 *          entire process to be done.
	 */
	public static void shutdownGraceful(boolean pShutdownFlag)
	{
		// manageShutdown runs whatever flag value is passed.
		shutdownFlag = pShutdownFlag;
		manageShutdown();
	}

	/**
	 * Method getShutdownFlag
	 *
	 * @return boolean
	 */
	public static boolean getShutdownFlag()
	{
		return shutdownFlag;
	}

	/**
	 * Method getPersistTimer
	 *
	 * @return PersistTimer
	 */
	public static PersistTimer getPersistTimer()
	{
		return persistTimer;
	}

	/**
	 * Handles all exception.
	 *
	 * @param msgNum int
	 * @param param1 String
	 * @param param2 String
	 */
	public static void handleException(int msgNum, String param1, String param2)
	{
		CxExceptionObject msg = null;

		msg = CxContext.msgs.generateMsg(msgNum, 6, param1, param2);

		if (errorHandling.equals("continue"))
		{
			CxContext.log.logMsg(msg);
		}
		else if (errorHandling.equals("shutdown"))
		{
			CxContext.log.logMsg(msg);
			System.exit(1);
		}
	}

	/**
	 * Method trace
	 *
	 * @param msg String
	 */
	public static void trace(String msg)
	{
		CxContext.trace.write(
			"PERSISTENT_MONITORING_SERVICE",
			"   ",
			":" + msg);
	}

	/**
	 * Return true if the persistent monitoring trace is on.
	 *
	 * @return boolean
	 */
	public static boolean isTraceEnabled(int level)
	{
		if (CxContext.trace.getMyTraceObject("PERSISTENT_MONITORING_SERVICE").
			isEnabled(level))
		{
			return true;
		}

		return false;
	}
}
