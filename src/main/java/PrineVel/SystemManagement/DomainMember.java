package PrineVel.SystemManagement;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.ComponentStateLogException;
import PrineVel.Exceptions.ComponentStateStatsConfigException;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.IndirectGetMethodException;
import PrineVel.Exceptions.InvalidMonitorTypeException;
import PrineVel.Exceptions.MethodNotImplementedException;
import PrineVel.Exceptions.MonitorNotFoundException;
import PrineVel.PersistentServices.ComponentStateLog;
import PrineVel.PersistentServices.ComponentStateStatsConfig;

import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;

/**
 * A Domain Member is an "Element" or "Object" whose current activity
 * can be monitored through Domain Management.
 * It keeps its status and its monitors, which are held in a Hashtable
 * keyed by monitor name.
 */
public class DomainMember implements Cloneable, MonitorConstants
{
    private static final String copyright =
        "(C) Copyright IBM Corporation 1997, 2003.";

    /**
     * An indirect-get method must declare exactly one of these return types, compared by class
     * name.
     */
    private static final String MONITOR_CLASS_PATH = "PrineVel.SystemManagement.Monitor";
    private static final String STRING_CLASS_PATH = "java.lang.String";

    private int type;
    private String version;
    private String name;
    private MemberStatus status;

    protected ComponentStateStatsConfig compStateStatsConfigHelper = null;
    protected ComponentStateLog compStateLogHelper = null;

    protected Hashtable monitorsTable;

    protected Class theClass;

    /**
     * -1 means not yet loaded. getSnapshotFrequency reads the stored value while it is -1.
     */
    private int snapshotFrequency = -1;

    /**
     * null means not yet loaded. getStateMonitoring reads the stored value each time it is still
     * null.
     */
    private String stateMonitoring = null;
    /**
     * Creates a Domain Member object with an unknown initial status.
     * @param name A String giving the Domain Member object's name.
     * @param version A String giving the domain member's version.
     * @param type An int giving the Domain Member objects type as defined in
     * MonitorConstants.java
     */
    public DomainMember(String name, String version, int type)
    {
        this.name = name;
        this.version = version;
        this.type =  type;
        // Code 11 with an "Unknown" cause is the initial state. getStatus also reports 11 when
        // status is null.
        status = new MemberStatus(11,
                new CxExceptionObject("", 0, 0, "Unknown"));
        monitorsTable = new Hashtable(10);
        // This is the runtime class, so indirect-get monitors can name public methods declared in
        // subclasses.
        theClass = this.getClass();
    }

    /**
     * Creates a Domain Member object with an unknown initial status.
     * @param name A String giving the Domain Member object's name.
     * @param v The domain member's CxVersion; version 1.0.0 is used if null.
     * @param type An int giving the Domain Member objects type as defined in
     * MonitorConstants.java
     */
    public DomainMember(String name, CxVersion v, int type)
    {
        this.name = name;

        // A null version falls back to CxVersion(1,0,0).
        if (v == null)
            v = new CxVersion(1,0,0);

        this.version = v.toString();
        this.type = type;
        status = new MemberStatus(11,
                new CxExceptionObject("", 0, 0, "Unknown"));
        monitorsTable = new Hashtable(10);
        theClass = this.getClass();
    }

    /**
     * Creates a Domain Member object.
     * @param name A String giving the Domain Member object's name.
     * @param version A String giving the domain member's version.
     * @param type An int giving the Domain Member objects type as defined in
     * MonitorConstants.java
     * @param status A MemberStatus object with the initial state for the Domain Member object.
     */
    public DomainMember(String name, String version, int type,MemberStatus status)
    {
        this.name = name;
        this.version = version;
        this.type = type;
        // The status is kept as given and may be null. getStatus, getCause and getTimeStamp handle
        // a null status.
        this.status = status;
        monitorsTable = new Hashtable(10);
        theClass = this.getClass();
    }

    /**
     * Updates the status of the Domain Member.
     * @param status The state of the Domain Member object that is used for updating.
     */
    public void update(MemberStatus status)
    {
        // Order matters: the new status is stored first, then listeners are notified with this
        // member. The state log is written only for types 0 to 3. Persistent monitoring runs only
        // while the engine status is 1 and no shutdown is flagged.
        DomainStateManager dsm = CxContext.domainStateManager;

        if (dsm.isTraceEnabled(1))
            dsm.trace("State of component "+this.name+", type = "+
                      SystemManagementUtil.getComponentString(type)+" and version = "+
                      this.version+", updated to state = "+
                      SystemManagementUtil.getStatusString(status.status));

        // The status must be stored before notifyListener and updateComponentStateLog, because
        // both read it from this member.
        this.status = status;

        dsm.notifyListener(this);


        if (type == 0 ||
            type == 1 ||
            type == 2 ||
            type == 3 )

                               updateComponentStateLog();

        if ((EngineGlobals.getEngine()).getStatus() ==
            1 &&
            !PersistentMonitorHandler.getShutdownFlag() &&
            (type == 0 ||
             type == 1 ||
             type == 2 ||
             type == 3))

                            updatePersistentMonitoring();
    }


     /**
      * Writes a state-log row only when getStateMonitoring returns "StateMonitoringEnabled". That
      * call may first read the setting from the store. A failed insert is reported by its message
      * number and not rethrown.
      */
     public void updateComponentStateLog()
    {
        Timestamp dateDB = null;
        CxVector params = new CxVector(5);

        if (compStateLogHelper == null)
            compStateLogHelper = new ComponentStateLog();

        if (getStateMonitoring() != null)
{
        if (( getStateMonitoring()).equals("StateMonitoringEnabled"))
	{

        // The row carries the time of the status itself, not the time of logging.
        dateDB = new Timestamp(((this.status.timeStamp).getTime()));
        // Parameter order is timestamp, type, name, version, status code.
        params.addElement(dateDB);
        params.addElement(new Integer(type));
        params.addElement(name);
        params.addElement(version);
        params.addElement(new Integer(status.status));

        try
        {
            compStateLogHelper.insertStateLog(params);
        }
        catch(ComponentStateLogException e)
        {
            PersistentMonitorHandler.handleException(e.
                                        getExceptionObject().getMsgNumber(),
                                                     null, null);
        }
	}
	
}
    }



    /**
     * Provides a copy of this Domain Member object
     * @return A copy of the Domain Member object
     */
    public Object clone()
    {
        // The copy shares this member's MemberStatus object. Monitors, cached snapshot frequency
        // and state-monitoring settings are not carried over, so the copy starts with an empty
        // monitor table.
        return new DomainMember(getName(), getVersion(),
                getType(), getMemberStatus());
    }

    /**
     * Adds a monitor to the Domain Member object
     * @param monitorName the name of the new monitor
     * @param valueType the type of the new monitor
     * @return A Monitor object with the added monitor
     * @throws InvalidMonitorTypeException if valueType is not one of the
     * predefined values
     */
    public Monitor addMonitor(String monitorName, int valueType)
        throws InvalidMonitorTypeException
    {
        return addMonitor(monitorName, true, valueType);
    }

    /**
     * Adds a monitor to the Domain Member object
     * @param monitorName the name of the new monitor
     * @param monitor the monitor to add
     * @return A Monitor object with the added monitor
     */
    public Monitor addMonitor(String monitorName, Monitor monitor)
    {
        // Replaces any monitor already held under this name, whatever its type. Hashtable rejects
        // a null name or monitor with NullPointerException.
        monitorsTable.put(monitorName, monitor);
        return monitor;
    }


    /**
     * Adds a monitor with a default value to the Domain Member object
     * @param monitorName the name of the new monitor
     * @param enabled
     * @param valueType the type of the new monitor
     * @return A Monitor object with the added monitor
     * @throws InvalidMonitorTypeException if valueType is not one of the
     * predefined values
     */
    public Monitor addMonitor(String monitorName, boolean enabled, int valueType) throws InvalidMonitorTypeException
    {
        int defaultIntValue = 0;
        long defaultLongValue = 0L;
        String defaultStringValue = null;
        GroupMonitor[] defaultGroupValue = new GroupMonitor[0];


        // Value types 0 to 4 map to group, indirect-get, string, int and long monitors. The
        // defaults are an empty group array, null for string kinds, and zero for numbers. Any
        // other type throws with message 26009.
        switch (valueType)
        {
            case 0:
                return addGroupMonitor(monitorName, defaultGroupValue);
            case 1:
                return addIndirectGetMonitor(monitorName, defaultStringValue);
            case 2:
                return addStringMonitor(monitorName, defaultStringValue);
            case 3:
                return addIntMonitor(monitorName, defaultIntValue);
            case 4:
                return addLongMonitor(monitorName, defaultLongValue);
            default:
                throw new InvalidMonitorTypeException(
                    CxContext.msgs.generateMsg(
                        26009,
                        8));
        }
    }

    /**
     * Adds a String monitor to the Domain Member
     * @param monitorName A String giving the name of the monitor
     * @param defaultValue A String giving the default value of the monitor
     * @return a StringMonitor Object
     */
    public StringMonitor addStringMonitor(String monitorName,
            String defaultValue)
    {
        return addStringMonitor(monitorName, defaultValue, true);
    }

    /**
     * Adds a String monitor to the Domain Member
     * @param monitorName A String giving the name of the monitor
     * @param enabled
     * @param defaultValue A String giving the default value of the monitor
     * @return a StringMonitor Object
     */
    public StringMonitor addStringMonitor(String monitorName,
            String defaultValue, boolean enabled)
    {
        // Any existing monitor of the same name is replaced, even one of a different kind.
        Monitor monitor = getMonitor(monitorName);
        if (monitor != null)
            monitorsTable.remove(monitorName);
        StringMonitor newMonitor =
            new StringMonitor(monitorName, defaultValue, enabled);
        monitorsTable.put(monitorName, newMonitor);
        return newMonitor;
    }

    /**
     * Adds an Integer Monitor to the Domain Member
     * @param monitorName A String giving the name of the monitor
     * @param defaultValue An int giving the default value of the monitor
     * @return An IntMonitor Object
     */
    public IntMonitor addIntMonitor(String monitorName, int defaultValue)
    {
        return addIntMonitor(monitorName, defaultValue, true);
    }


    /**
     * Adds an Integer Monitor to the Domain Member
     * @param monitorName A String giving the name of the monitor
     * @param enabled
     * @param defaultValue An int giving the default value of the monitor
     * @return An IntMonitor Object
     */
    public IntMonitor addIntMonitor(String monitorName, int defaultValue, boolean enabled)
    {
        Monitor monitor = getMonitor(monitorName);
        if (monitor != null)
            monitorsTable.remove(monitorName);
        IntMonitor newMonitor = new IntMonitor(monitorName, defaultValue, enabled);
        monitorsTable.put(monitorName, newMonitor);
        return newMonitor;
    }


    /**
     * Adds a Long Monitor to the Domain Member
     * @param monitorName A String giving the name of the monitor
     * @param defaultValue A Long giving the default value of the monitor
     * @return A LongMonitor Object
     */
    public LongMonitor addLongMonitor(String monitorName, long defaultValue)
    {
        return addLongMonitor(monitorName, defaultValue, true);
    }


    /**
     * Adds a Long Monitor to the Domain Member
     * @param monitorName A String giving the name of the monitor
     * @param enabled
     * @param defaultValue A Long giving the default value of the monitor
     * @return A LongMonitor Object
     */
    public LongMonitor addLongMonitor(String monitorName, long defaultValue, boolean enabled)
    {
        Monitor monitor = getMonitor(monitorName);
        if (monitor != null)
            monitorsTable.remove(monitorName);

        LongMonitor newMonitor = new LongMonitor(monitorName, defaultValue, enabled);
        monitorsTable.put(monitorName, newMonitor);
        return newMonitor;
    }


    /**
     * Adds a Indirect Get Monitor to the Domain Member
     * @param monitorName A String giving the name of the monitor
     * @param defaultValue A String giving the default value of the monitor
     * @return A IndirectGetMonitor Object
     */
    public IndirectGetMonitor addIndirectGetMonitor(String monitorName, String defaultValue)
    {
        return addIndirectGetMonitor(monitorName, defaultValue, true);
    }


    /**
     * Adds a Indirect Get Monitor to the Domain Member
     * @param monitorName A String giving the name of the monitor
     * @param enabled
     * @param defaultValue A String giving the default value of the monitor
     * @return A IndirectGetMonitor Object
     */
    public IndirectGetMonitor addIndirectGetMonitor(String monitorName, String defaultValue, boolean enabled)
    {
        Monitor monitor = getMonitor(monitorName);
        if (monitor != null)
            monitorsTable.remove(monitorName);
        IndirectGetMonitor newMonitor = new IndirectGetMonitor(monitorName, defaultValue, enabled);
        monitorsTable.put(monitorName, newMonitor);
        return newMonitor;
    }

    /**
     * Adds a Group Monitor to the Domain Member
     * @param monitorName A String giving the name of the monitor
     * @param defaultValue An array of GroupMonitors giving the initial value
     * for the GroupMonitor
     * @return A GroupMonitor Object
     */
    public GroupMonitor addGroupMonitor(String monitorName, GroupMonitor[] defaultValue)
    {
        return addGroupMonitor(monitorName, defaultValue, true);
    }

    /**
     * Adds a Group Monitor to the Domain Member
     * @param monitorName A String giving the name of the monitor
     * @param enabled
     * @param defaultValue An array of GroupMonitors giving the initial value
     * for the GroupMonitor
     * @return A GroupMonitor Object
     */
    public GroupMonitor addGroupMonitor(String monitorName, GroupMonitor[] defaultValue, boolean enabled)
    {
        Monitor monitor = getMonitor(monitorName);
        if (monitor != null)
            monitorsTable.remove(monitorName);
        GroupMonitor newMonitor = new GroupMonitor(monitorName, defaultValue, enabled);
        monitorsTable.put(monitorName, newMonitor);
        return newMonitor;
    }

    /**
     * Removes a monitor from the Domain Member
     * @param monitorName A String giving the name of the monitor
     */
    public void removeMonitor(String monitorName)
    {
        monitorsTable.remove(monitorName);
    }

    /**
     * Given a monitor name of the Domain Member, this method returns the
     * monitor's current value depending on the monitor type: group monitors
     * are returned themselves, string, int and long monitors as a String.
     * For IndirectGetMonitors the named get method is called and its result returned.
     * @param monitorName A String stating the name of the monitor.
     * @return The current value of the monitor.
     * @throws InvalidMonitorTypeException - if the monitor type is unknown
     * @throws MethodNotImplementedException - if the get method of an indirect get
     * monitor is not found or does not return "java.lang.String" or
     * "PrineVel.SystemManagement.Monitor"
     * @throws IndirectGetMethodException - if the get method fails or is not
     * accessible
     * @throws MonitorNotFoundException - if the given monitorName is not found
     */
    public Object getValue(String monitorName)
            throws  InvalidMonitorTypeException,
                    MethodNotImplementedException,
                    IndirectGetMethodException,
                    MonitorNotFoundException
    {
        // Throws MonitorNotFoundException when no monitor is held under this name.
        Monitor monitor = getMonitor(monitorName);
        if (monitor == null)
            throw new MonitorNotFoundException(monitorName);

        switch (monitor.valueType)
        {
            case 0:
                return monitor;
            case 1:
                IndirectGetMonitor getMonitor = (IndirectGetMonitor) monitor;
                // The method is looked up once and cached on the monitor. Later calls reuse it
                // without another lookup.
                if (getMonitor.theMethod == null )
                {
                    try
                    {
                        // The monitor's value is taken as a method name. getMethod finds only
                        // public methods, including inherited ones, and the null parameter list
                        // selects the no-argument form.
                        getMonitor.theMethod =
                            theClass.getMethod(getMonitor.value, null);
                    }
                    catch (NoSuchMethodException e)
                    {
                        throw new MethodNotImplementedException(
                            CxContext.msgs.generateMsg(
                                26010,
                                8));
                    }
                    String returnType = getMonitor.theMethod.getReturnType().getName();
                    // Only exact return type names pass. A method declared to return a subclass of
                    // Monitor is rejected with 26011.
                    if ((!returnType.equals(MONITOR_CLASS_PATH)) &&
                        (!returnType.equals(STRING_CLASS_PATH)))
                        throw new MethodNotImplementedException(
                            CxContext.msgs.generateMsg(
                                26011,
                                8));
                }
                try
                {
                    // Exceptions thrown inside the invoked method arrive wrapped in
                    // InvocationTargetException and are reported as 26012 with their text.
                    return  getMonitor.theMethod.invoke(this, null);
                }
                catch (InvocationTargetException e)
                {
                    throw new IndirectGetMethodException(
                        CxContext.msgs.generateMsg(
                            26012,
                            8,
                            e.toString()));
                }
                catch (IllegalAccessException e)
                {
                    throw new IndirectGetMethodException(
                        CxContext.msgs.generateMsg(
                            26012,
                            8,
                            e.toString()));
                }

            case 2:
                StringMonitor stringMonitor = (StringMonitor) monitor;
                return stringMonitor.value;
            case 3:
                // Int and long values are returned as decimal strings, e.g. 42 becomes "42".
                return
                    String.valueOf(((IntMonitor) monitor).value);
            case 4:
                return
                    String.valueOf(((LongMonitor) monitor).value);
        }
        // Reached only for a value type outside 0 to 4.
        throw new InvalidMonitorTypeException(
            CxContext.msgs.generateMsg(
                26009,
                8));
    }


    /**
     * Given a monitor name of the Domain Member, this method will retrieve the
     * monitor object.
     * @param monitorName A String stating the name of the monitor.
     * @return The monitor requested
     */
    public Monitor getMonitor(String monitorName)
    {
        Monitor retMonitor = null;

        // Returns null when no monitor has this name. Hashtable throws NullPointerException for a
        // null name.
        retMonitor = (Monitor) monitorsTable.get(monitorName);
        return retMonitor;
    }


    /**
     * Returns the Domain Member objects type
     * @return The type of the Domain Member as defined in
     * MonitorConstants.java
     */
    public int getType()
    {
        return type;
    }

    /**
     * Returns the Domain Member objects name
     * @return A String giving the name of the Domain Member object
     */
    public String getName()
    {
        return name;
    }

    /**
     * Returns the Domain Member objects version
     * @return A String giving the version of the Domain Member
     */
    public String getVersion()
    {
        return version;
    }

    /**
     * Returns the Domain Member objects state
     * @return The MemberStatus of the Domain Member object
     */
    public MemberStatus getMemberStatus()
    {
     return status;
    }

    /**
     * Returns the current status of the Domain Member object
     * @return The current status of the Domain Member object
     */
    public int getStatus()
    {
        return (status == null) ? 11 : status.status;
    }


    /**
     * Returns the CxExceptionObject that caused the Domain Member objects current state
     * @return The cause of the current state of the Domain Member object
     */
    public CxExceptionObject getCause()
    {
        if (status == null)
            return null;
        else if (status.cause == null)
            return new CxExceptionObject("", 0, 0, "");
        else
            return status.cause;
    }

    /**
     * Returns the time of the Domain Member objects current state
     * @return The timestamp of the current Domain Member object state
     */
    public Date getTimeStamp()
    {
        return (status == null) ? null : status.timeStamp;
    }


    public void setSnapshotFrequency(int freq)
    {
       // Stores the frequency keyed by type and name, inserting or updating as needed. The cached
       // value changes only after the store write succeeds. A store failure is reported, not
       // rethrown.
       try
       {
           CxVector params = null;
	   boolean lRes = false;

           params = new CxVector(2);
           params.addElement(new Integer(type));
           params.addElement(name);

           if (compStateStatsConfigHelper == null)
               compStateStatsConfigHelper = new ComponentStateStatsConfig();

           // The existence check must run while params holds only the two key values. The
           // frequency is appended as the third element afterwards.
           lRes = compStateStatsConfigHelper.checkRowExists(params);
           params.addElement(new Integer(freq));

           if (lRes == false)
           {
               compStateStatsConfigHelper.insertSnapshotFrequency(params);
           }
           else
               compStateStatsConfigHelper.updateSnapshotFrequency(params);

	   snapshotFrequency = freq;

           if (PersistentMonitorHandler.isTraceEnabled(3))
               PersistentMonitorHandler.trace
                   ("Snapshot frequency for " + name + ": " + snapshotFrequency);

           // Persistent monitoring is refreshed here only for types 0 to 2, while update uses
           // types 0 to 3.
           if ( (EngineGlobals.getEngine()).getStatus() ==
                1 &&
                !PersistentMonitorHandler.getShutdownFlag() &&
                (type == 0 ||
                 type == 1 ||
                 type == 2))
               updatePersistentMonitoring();
       }
       catch(ComponentStateStatsConfigException e)
       {
           PersistentMonitorHandler.handleException(e.getExceptionObject().
                                                        getMsgNumber(),
                                                    null, null);
       }

    }



    public int getSnapshotFrequency()
    {
        CxVector params = null;

	// The first successful read is cached. If the read fails, -1 is returned and the store is read
	// again on the next call.
	try
	{
	  if( snapshotFrequency == -1)
	  {
               params = new CxVector(2);
               params.addElement(new Integer(type));
               params.addElement(name);

	       if (compStateStatsConfigHelper == null)
	       compStateStatsConfigHelper = new ComponentStateStatsConfig();

               snapshotFrequency =(compStateStatsConfigHelper.retrieveSnapshotFrequency(params));
          }
	}
         catch(ComponentStateStatsConfigException e)
         {
            PersistentMonitorHandler.handleException(e.getExceptionObject().
                                                        getMsgNumber(),
                                                     null, null);
         }

         return(snapshotFrequency);
    }


    public void setStateMonitoring(String state)
    {
       // Same insert-or-update pattern as setSnapshotFrequency. The key is checked before the
       // state is appended, and the cache is set only after the write succeeds.
       try
       {
           CxVector params      = null;
           boolean lRes = false;

           params = new CxVector(2);
           params.addElement(new Integer(type));
           params.addElement(name);

           if (compStateStatsConfigHelper == null)
               compStateStatsConfigHelper = new ComponentStateStatsConfig();

           lRes = compStateStatsConfigHelper.checkRowExists(params);
           params.addElement(state);

           if (lRes == false)
           {
               compStateStatsConfigHelper.insertStateMonitoring(params);
           }
           else
               compStateStatsConfigHelper.updateStateMonitoring(params);

           stateMonitoring = state;

      }
      catch(ComponentStateStatsConfigException e)
      {
           PersistentMonitorHandler.handleException(e.getExceptionObject().
                                                        getMsgNumber(),
                                                     null, null);
      }

    }



    public String getStateMonitoring()
    {
        CxVector params = null;

	// A null result, from an empty store value or a failed read, is not cached, so the next call
	// reads the store again.
	try
	{
          if (stateMonitoring== null)
          {
                params = new CxVector(2);
                params.addElement(new Integer(type));
                params.addElement(name);

                if (compStateStatsConfigHelper == null)
                    compStateStatsConfigHelper = new ComponentStateStatsConfig();

                stateMonitoring = compStateStatsConfigHelper.retrieveStateMonitoring(params);
          }
	}
        catch(ComponentStateStatsConfigException e)
        {
             PersistentMonitorHandler.handleException(e.getExceptionObject().
                                                        getMsgNumber(),
                                                     null, null);
        }

         return stateMonitoring;
    }

    public void updatePersistentMonitoring()
    {
        PersistentMonitorHandler perMonHndlr = null;

        try
        {
           // The handler lookup only checks that it is registered with the engine. The work below
           // goes through static methods.
           perMonHndlr = (PersistentMonitorHandler)
                   ((EngineGlobals.getEngine()).
                        getInterchangeObject("PersistentMonitorHandler"));


            if (perMonHndlr == null)
            {
                // A missing handler is reported as 26033, and a failed lookup as 74. Either way
                // nothing is scheduled.
                PersistentMonitorHandler.handleException(26033, null, null);
                return;
            }
        }
        catch (CxEngineObjectNotFound e)
        {
            PersistentMonitorHandler.handleException(74,
                                "PersistentMonitorHandler",
                                "PersistentMonitorHandler");
            return;
        }

        PersistentMonitorHandler.updateStatusSchedulableElements(this);

        PersistentMonitorHandler.manageTaskForDomainMember(this);
    }


}
