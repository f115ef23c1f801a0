/*
 * Makes an IPersistentSchedulerOperations object servable without inheriting from
 * IPersistentSchedulerPOA: every operation is passed straight to the current delegate, results and
 * ICwServerException included, while dispatch and marshalling stay in the inherited _invoke. The
 * default POA reported is the one given to the constructor, or the inherited choice when none was
 * given.
 */
package PrideTia;

public class IPersistentSchedulerPOATie extends IPersistentSchedulerPOA {
    /**
     * Target of every forwarded call; there is no null check, so it must be set before requests
     * arrive or calls end in NullPointerException.
     */
    private IPersistentSchedulerOperations _delegate;
    /**
     * Stays null when the one-argument constructor is used, which selects the inherited default
     * POA.
     */
    private org.omg.PortableServer.POA _poa;

    public IPersistentSchedulerPOATie(IPersistentSchedulerOperations _delegate) {
        this._delegate = _delegate;
    }

    public IPersistentSchedulerPOATie(IPersistentSchedulerOperations _delegate,
        org.omg.PortableServer.POA _poa) {
        this._delegate = _delegate;
        this._poa = _poa;
    }

    public IPersistentSchedulerOperations _delegate() {
        return _delegate;
    }

    /**
     * Replacing the delegate redirects requests made after the change; the servant object itself
     * stays the same.
     */
    public void _delegate(IPersistentSchedulerOperations delegate) {
        _delegate = delegate;
    }

    public org.omg.PortableServer.POA _default_POA() {
        if (_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    }

    /**
     * The three getters without a throws clause match the dispatch cases that have no exception
     * handling.
     */
    public ScheduleEntryDef IgetScheduleEntryDef() {
        return _delegate.IgetScheduleEntryDef();
    }

    public ITimerEvent IgetTimerEvent() {
        return _delegate.IgetTimerEvent();
    }

    public ITimeOutEvent IgetTimeOutEvent() {
        return _delegate.IgetTimeOutEvent();
    }

    /**
     * An ICwServerException from the delegate passes through unchanged, so the dispatcher can turn
     * it into an exception reply.
     */
    public IScheduleEvent IgetScheduleEvent(String eventString, int action)
        throws ICwServerException {
        return _delegate.IgetScheduleEvent(eventString, action);
    }

    public int IaddScheduleEntry(ScheduleEntryDef scheduleEntry)
        throws ICwServerException {
        return _delegate.IaddScheduleEntry(scheduleEntry);
    }

    public void IremoveScheduleEntry(ScheduleEntryDef scheduleEntry)
        throws ICwServerException {
        _delegate.IremoveScheduleEntry(scheduleEntry);
    }

    public void IupdateScheduleEntry(ScheduleEntryDef scheduleEntry)
        throws ICwServerException {
        _delegate.IupdateScheduleEntry(scheduleEntry);
    }

    /**
     * Arguments are passed on in the order the dispatcher unmarshalled them: type, name, version.
     */
    public ScheduleEntryDef[] IgetSchedule(int componentType,
        String componentName, String componentVersion)
        throws ICwServerException {
        return _delegate.IgetSchedule(componentType, componentName,
            componentVersion);
    }

    public ScheduleEntryDef[] IgetScheduleForType(int componentType)
        throws ICwServerException {
        return _delegate.IgetScheduleForType(componentType);
    }

    public ScheduleEntryDef[] IgetAllSchedules() throws ICwServerException {
        return _delegate.IgetAllSchedules();
    }

    public void IenableScheduleEntry(ScheduleEntryDef scheduleEntry)
        throws ICwServerException {
        _delegate.IenableScheduleEntry(scheduleEntry);
    }

    public void IenableSchedule(int componentType, String componentName,
        String componentVersion) throws ICwServerException {
        _delegate.IenableSchedule(componentType, componentName,
            componentVersion);
    }

    public void IenableAllSchedules() throws ICwServerException {
        _delegate.IenableAllSchedules();
    }

    public void IdisableScheduleEntry(ScheduleEntryDef scheduleEntry)
        throws ICwServerException {
        _delegate.IdisableScheduleEntry(scheduleEntry);
    }

    public void IdisableSchedule(int componentType, String componentName,
        String componentVersion) throws ICwServerException {
        _delegate.IdisableSchedule(componentType, componentName,
            componentVersion);
    }

    public void IdisableAllSchedules() throws ICwServerException {
        _delegate.IdisableAllSchedules();
    }
}
