package PrineVel.Scheduling;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.TimerServices.Recurrence;
import PrineVel.TimerServices.Timer;

import PrideTia.ICwServerException;
import PrideTia.IPersistentSchedulerPOA;
import PrideTia.IScheduleEvent;
import PrideTia.ITimeOutEvent;
import PrideTia.ITimeOutEventHelper;
import PrideTia.ITimeOutEventPOATie;
import PrideTia.ITimerEvent;
import PrideTia.ITimerEventHelper;
import PrideTia.ITimerEventOperations;
import PrideTia.ITimerEventPOATie;
import PrideTia.ScheduleEntryDef;

import Server.OrbObjActivator;

import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.WrongAdapter;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * Implements the corba interface to the scheduling services of the system.
 */
public class IdlPersistentScheduler extends IPersistentSchedulerPOA implements SchedulerConstants
{
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
	private PersistentScheduler persistentScheduler = null;

	/**
	 * Binds this servant to the engine's job scheduling manager.
	 */
	public IdlPersistentScheduler()
	{
		// The manager is read once at construction, and every method below delegates to this same
		// reference.
		persistentScheduler = EngineGlobals.getJobSchedulingManager();
	}

	/**
	* Returns a new ScheduleEntryDef
	*/
	public ScheduleEntryDef IgetScheduleEntryDef()
	{
		return new ScheduleEntryDef();
	}

	/**
	* Returns a new IScheduleEvent
	* Once the desired action is added to the
	* event, the event can subsequently have a
	* ScheduleEntryDef assigned to it and upon
	* occurrence perform the action
	*
	* @param eventString - the event in string format
	* @param action - the action for the event to perform
	* @returns IScheduleEvent - the event created to represent the given string,
	* or null if it is not a timer event.
	*/
	public IScheduleEvent IgetScheduleEvent(java.lang.String eventString, int action)
		throws ICwServerException
	{
		try
		{
			// Only Timer events get a CORBA reference back, and any other event kind returns null.
			ScheduleEvent scheduleEvent = ScheduleEvent.createEvent(eventString,action,null);
			if (scheduleEvent instanceof Timer)
				return getITimerEvent((Timer)scheduleEvent);
		}
		catch (SchedulerException e)
		{
			// Every scheduler failure reaches the client as ICwServerException with the same fixed
			// trailing codes, so only the message text differs.
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
		return null;
	}

	/**
	 * Adds a schedule
	 * @param scheduleEntryDef - definition of the schedule to be added
	 */
	public int IaddScheduleEntry(ScheduleEntryDef scheduleEntryDef)
		throws ICwServerException
	{
		int id;
		try
		{
			// The broad catch also rewraps an ICwServerException raised while converting the
			// definition, so the client gets only its message.
			id = persistentScheduler.createScheduleEntry(getScheduleEntry(scheduleEntryDef), null);
			return id;
		}
		catch (SchedulerException e)
		{
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
		catch (Exception e)
		{
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
	}

	/**
	 * Updates a persistent schedule
	 * @param scheduleEntryDef - definition of the schedule to be updated
	 */
	public void IupdateScheduleEntry(ScheduleEntryDef scheduleEntryDef)
		throws ICwServerException
	{
		try
		{
			// Conversion failures from getScheduleEntry pass through unchanged, and only scheduler
			// failures are wrapped here.
			persistentScheduler.updateScheduleEntry(getScheduleEntry(scheduleEntryDef));
		}
		catch (SchedulerException e)
		{
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
	}

	/**
	 * Removes a persistent schedule
	 * @param scheduleEntryDef - the schedule to be removed
	 */
	public void IremoveScheduleEntry(ScheduleEntryDef scheduleEntryDef)
		throws ICwServerException
	{
		try
		{
			persistentScheduler.deleteScheduleEntry(getScheduleEntry(scheduleEntryDef));
		}
		catch (SchedulerException e)
		{
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
	}

	/**
	* Removes all schedules for the specified component
	* @param type - type of component
	* @param componentName - name of component
	* @param componentVersion - version of component
	*/
	public void removeSchedule(int type, String componentName, String componentVersion)
				throws ICwServerException
	{
		try
		{
			persistentScheduler.deleteScheduleEntries(type, componentName, componentVersion);
		}
		catch (SchedulerException e)
		{
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
	}

	/**
	* Removes all scheduling information from the system
	*/
	public void removeAllSchedules()
		throws ICwServerException
	{
		try
		{
			persistentScheduler.deleteScheduleEntries();
		}
		catch (SchedulerException e)
		{
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
	}

	/**
	* Gets the schedule for a component
	* @param componentType - type of component
	* @param componentName - name
	* @param componentVersion - version
	*/
	public ScheduleEntryDef[] IgetSchedule(int componentType, String componentName, String componentVersion)
				throws ICwServerException
	{
		try
		{
			// The array keeps the order of the vector the scheduler returns.
			return GetScheduleEntryDefinitions(persistentScheduler.readPersistentScheduleEntries(componentType, componentName, componentVersion));
		}
		catch (SchedulerException e)
		{
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
	}

	/**
	* Returns all schedules loaded for the specified type of component
	* @param componentType - type of components
	*/
	public ScheduleEntryDef[] IgetScheduleForType(int componentType)
		throws ICwServerException
	{
		try
		{
			return GetScheduleEntryDefinitions(persistentScheduler.readPersistentScheduleEntries(componentType));
		}
		catch (SchedulerException e)
		{
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
	}

	/**
	* Gets all schedules for the system
	*/
	public ScheduleEntryDef[] IgetAllSchedules()
		throws ICwServerException
	{
		try
		{
			return GetScheduleEntryDefinitions(persistentScheduler.readPersistentScheduleEntries());
		}
		catch (SchedulerException e)
		{
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
	}

	/**
	 * Sets the schedule to be used
	 * @param scheduleEntryDef - to enable
	 */
	public void IenableScheduleEntry(ScheduleEntryDef scheduleEntryDef)
		throws ICwServerException
	{
		try
		{
			persistentScheduler.enableScheduleEntry(getScheduleEntry(scheduleEntryDef));
		}
		catch (SchedulerException e)
		{
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
	}

	/**
	* Enables schedules for the specified component
	* @param componentType - type of component
	* @param componentName - name of component
	* @param componentVersion - version of component
	*/
	public void IenableSchedule(int componentType, String componentName, String componentVersion)
				throws ICwServerException
	{
		try
		{
			persistentScheduler.enableScheduleEntries(componentType, componentName, componentVersion);
		}
		catch (SchedulerException e)
		{
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
	}

	/**
	 * Enables all the persistent schedules
	 */
	public void IenableAllSchedules()
		throws ICwServerException
	{
		try
		{
			persistentScheduler.enableScheduleEntries();
		}
		catch (SchedulerException e)
		{
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
	}

	/**
	 * Disables the schedule
	 * @param scheduleEntryDef - the schedule to disable
	 */
	public void IdisableScheduleEntry(ScheduleEntryDef scheduleEntryDef)
		throws ICwServerException
	{
		try
		{
			persistentScheduler.disableScheduleEntry(getScheduleEntry(scheduleEntryDef));
		}
		catch (SchedulerException e)
		{
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
	}

	/**
	* Disables schedules for the specified component
	* @param componentType - type of component
	* @param componentName - name of component
	* @param componentVersion - version of component
	*/
	public void IdisableSchedule(int componentType, String componentName, String componentVersion)
				throws ICwServerException
	{
		try
		{
			persistentScheduler.disableScheduleEntries(componentType, componentName, componentVersion);
		}
		catch (SchedulerException e)
		{
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
	}

	/**
	 * Disables all the persistent schedules
	 */
	public void IdisableAllSchedules()
		throws ICwServerException
	{
		try
		{
			persistentScheduler.disableScheduleEntries();
		}
		catch (SchedulerException e)
		{
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
	}

	/**
	 * Returns a new ITimerEvent
	 */
	public ITimerEvent IgetTimerEvent()
	{
		// Null is returned if registering the new event with the ORB fails, because prepareEvent
		// only logs that failure.
		return prepareEvent(new IdlTimerEvent());
	}

	/**
	 * Returns a new ITimeOutEvent
	 */
	public ITimeOutEvent IgetTimeOutEvent()
	{
		// The time-out servant is tied and registered here, as prepareEvent does for timers, and
		// null is returned if registering it with the ORB fails.
		ITimeOutEvent tieClass = null;
		try
		{
			tieClass = ITimeOutEventHelper.narrow(OrbObjActivator.registerObject(new ITimeOutEventPOATie(new IdlTimeOutEvent())));
		}
		catch (Exception e)
		{
			CxContext.log.logMsg(e.getMessage());
		}
		return tieClass;
	}

	/**
	* Wraps a Timer event in a registered CORBA timer event.
	*/
	private ITimerEvent getITimerEvent(Timer timer)
	{
		IdlTimerEvent iTimer = new IdlTimerEvent(timer);
		return prepareEvent(iTimer);
	}

	/**
	 * Registers an IdlTimerEvent with the ORB and returns its ITimerEvent
	 * reference. Returns null for any other kind of event.
	 */
	private ITimerEvent prepareEvent(IdlScheduleEvent event)
	{
		ITimerEventPOATie tieClassImpl = null;
		ITimerEvent tieClass = null;
		// Only IdlTimerEvent servants are tied and registered, and any other event returns null
		// without touching the ORB.
		if (event instanceof IdlTimerEvent)
		{
			tieClassImpl = new ITimerEventPOATie((IdlTimerEvent)event);
			try
			{
				// Registration yields a generic object reference, which narrow turns into an
				// ITimerEvent. On either failure below tieClass stays null.
				tieClass = ITimerEventHelper.narrow(OrbObjActivator.registerObject(tieClassImpl));
			}
			catch (CorbaActiveObjException e)
			{
				CxContext.log.logMsg(e.getMessage());
			}
			catch (Exception e)
			{
				CxContext.log.logMsg(e.getMessage());
			}
			return tieClass;
		}
		return null;
	}

	/**
	* Returns a ScheduleEntry from a ScheduleEntryDef
	*/
	private ScheduleEntry getScheduleEntry(ScheduleEntryDef scheduleEntryDef)
		throws ICwServerException
	{
		try
		{
			// getScheduleEvent returns null when the event is not a local timer servant, so the
			// entry can be built with a null event.
			ScheduleEntry newEntry = new ScheduleEntry(scheduleEntryDef.id,
				scheduleEntryDef.status,scheduleEntryDef.componentType,
				scheduleEntryDef.componentName, scheduleEntryDef.componentVersion,
				getScheduleEvent(scheduleEntryDef.event),
				scheduleEntryDef.userComments);
			return newEntry;
		}
		catch (SchedulerException e)
		{
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
	}

	/**
	* Returns a ScheduleEntryDef array from a list of ScheduleEntry
	* @param scheduleEntries - A vector of ScheduleEntry to be converted
	*/
	private ScheduleEntryDef[] GetScheduleEntryDefinitions(CxVector scheduleEntries)
	{
		ScheduleEntry scheduleEntry = null;
		ScheduleEntryDef entryDef = null;
		// An empty vector gives an empty array, not null. Each entry's event is wrapped in a
		// freshly registered timer object on every call.
		int numEntries = scheduleEntries.size();
		ScheduleEntryDef[] scheduleDefArray = new ScheduleEntryDef[numEntries];
		for (int i = 0; i < numEntries; i++)
		{
			scheduleEntry = (ScheduleEntry)scheduleEntries.elementAt(i);
			scheduleDefArray[i] = new ScheduleEntryDef();
			entryDef = scheduleDefArray[i];
			entryDef.componentName = scheduleEntry.getComponentName();
			entryDef.componentType = scheduleEntry.getType();
			entryDef.componentVersion = scheduleEntry.getComponentVersion();
			entryDef.status = scheduleEntry.getScheduleStatus();
			entryDef.id = scheduleEntry.getID();
			entryDef.userComments = scheduleEntry.getUserComments();
			// Every entry's event is taken to be a Timer, and any other kind throws
			// ClassCastException here.
			entryDef.event = getITimerEvent((Timer)scheduleEntry.getEvent());
			entryDef.action = scheduleEntry.getEvent().getAction();
		}
		return scheduleDefArray;
	}

	/**
	* Gets a ScheduleEvent from an IScheduleEvent
	*/
	private ScheduleEvent getScheduleEvent(IScheduleEvent iScheduleEvent)
		throws ICwServerException
	{
		ScheduleEvent returnScheduleEvent = null;
		ITimerEventPOATie iTimerTie;
		ITimerEventOperations iTimer;
		Recurrence recurrence = null;
		try
		{
			if (iScheduleEvent instanceof ITimerEventOperations)
			{
				// The reference must belong to a servant active in this process's root POA, so the
				// timer's fields are read from the local IdlTimerEvent.
				iTimerTie = (ITimerEventPOATie)CxCorbaConfig.getRootPOA().reference_to_servant(iScheduleEvent);
				iTimer = iTimerTie._delegate();
				// A type of -1 marks no recurrence and gives a Timer with a null recurrence. Any
				// other unmapped type makes the mapping throw ICwServerException, which reaches
				// the caller.
				if (iTimer.IgetRecurrenceType() != -1)
				{
					recurrence = new Recurrence(IdlScheduleEvent.mapIdlRecurTypeToTimerType(iTimer.IgetRecurrenceType()),
					iTimer.IgetRecurrenceWeeks(),iTimer.IgetRecurrencePeriod());
				}
				else
					recurrence = null;
				// Both DateDef values are converted back to dates, and the action comes from the
				// servant.
				returnScheduleEvent = new Timer(ScheduleEvent.getDate(iTimer.IgetInitialDate()),
					ScheduleEvent.getDate(iTimer.IgetNextOccurrence()), recurrence, iTimer.IgetAction(), null);
			}
		}
		catch (WrongPolicy e)
		{
		}
		catch (WrongAdapter e)
		{
		}
		catch (ObjectNotActive e)
		{
		}
		return returnScheduleEvent;
	}

}
