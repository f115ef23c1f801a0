package PrineVel.Scheduling;

import PrineVel.CxContext;

import java.util.Date;

/**
 * An object used to store information regarding a scheduled event or "task". It
 * contains the schedule ID, the component it belongs to and the event that
 * describes when it should happen.
 */
public class ScheduleEntry implements SchedulerCallback {
    private static final String copyright = "(C) Copyright Example Software 1997, 2003.";
    // type of entry.
    private int type;
    // unique string name of the component
    private String componentName;
    // unique string version of the component
    private String componentVersion;
    // the event that this entry represents
    private ScheduleEvent event;
    // unique identifier of this entry.
    private int id;
    // status of this schedule.
    private int scheduleStatus;
    // the comments entered by the user. gives them some text help.
    private String userComments;

    /**
     * Constructor
     * 
     * @param id -
     *            identifier
     * @param scheduleStatus -
     *            the schedule status.
     * @param type -
     *            type of the entry
     * @param componentName -
     *            component name
     * @param componentVersion -
     *            component version
     * @param event -
     *            the event
     * @param userComments -
     *            any comments entered by the user.
     * @exception SchedulerException
     *                thrown if the specified event is null.
     */
    public ScheduleEntry(int id, int scheduleStatus, int type, String componentName,
            String componentVersion, ScheduleEvent event, String userComments)
            throws SchedulerException {
        // The null check comes first, so no entry is ever built without an event. The message
        // names the component that lacked one.
        if (event == null) {
            throw new SchedulerException(CxContext.msgs.generateMsg(1658,
                    6, componentName));
        }
        // Points the event back at this entry. When it fires, schedulerCallback below forwards it
        // to the component.
        event.setCallback(this);
        this.id = id;
        this.type = type;
        this.scheduleStatus = scheduleStatus;
        this.componentName = componentName;
        this.componentVersion = componentVersion;
        this.event = event;
        this.userComments = userComments;
    }

    /**
     * Returns the unique ID for this schedule entry.
     * 
     * @return The unique ID for this schedule entry
     */
    public int getID() {
        return id;
    }

    /**
     * Returns the type of this schedule entry.
     * 
     * @return The type of this schedule entry
     */
    public int getType() {
        return type;
    }

    /**
     * Returns the name of the component.
     * 
     * @return the name of the component.
     */
    public String getComponentName() {
        return componentName;
    }

    /**
     * Return the version of the component.
     * 
     * @return the version of the component.
     */
    public String getComponentVersion() {
        return componentVersion;
    }

    /**
     * Returns the actual event.
     * 
     * @return The event representing the entry.
     */
    public ScheduleEvent getEvent() {
        return event;
    }

    /**
     * Gets the status of the schedule.
     * 
     * @return the current status of the schedule.
     */
    public int getScheduleStatus() {
        return scheduleStatus;
    }

    /**
     * Changes the status of the schedule.
     * 
     * @param status -
     *            new status of scheduel.
     * @exception none
     */
    public void setScheduleStatus(int status) {
        scheduleStatus = status;
    }

    /**
     * Changes the event that this schedule represents.
     * 
     * @param event -
     *            new event of the schedule.
     */
    public void setEvent(ScheduleEvent event) {
        // Unlike the constructor, this does not point the new event's callback at this entry.
        this.event = event;
    }

    /**
     * Sets the unique ID of this entry.
     * 
     * @param value -
     *            new id
     */
    public void setID(int value) {
        id = value;
    }

    /**
     * Get the user comments associated with this schedule. Usually temporary
     * for debugging and helpful information to the user (like comments in a
     * program).
     */
    public String getUserComments() {
        return userComments;
    }

    /**
     * Set the user comments associated with this schedule.
     */
    public void setUserComments(String userComments) {
        this.userComments = userComments;
    }

    /**
     * This callback is called when the event occurs. It looks up the component
     * for this entry's type, name and the event's action and forwards the call
     * to it. Lookup failures are logged.
     * 
     * @param time
     *            is the current time
     * @param event
     *            is the event which this callback is being called for.
     */
    public void schedulerCallback(java.util.Date time, ScheduleEvent event) {
        SchedulerCallback callback = null;
        // The component is looked up on every firing, keyed by this entry's type and name and the
        // action of the event passed in (the parameter, not the field).
        try {
            // this will give us the proper manager whether its local or
            // remote we won't ever know!
            callback = ComponentLookupHelper.getComponent(type, componentName,
                    event.getAction());
            // Only SchedulerException is caught and logged. Any other exception from the lookup or
            // the component propagates to whoever fired the event.
            callback.schedulerCallback(time, event);
        } catch (SchedulerException e) {
            CxContext.log.logMsg(e.getExceptionObject());
        }

    }
}
