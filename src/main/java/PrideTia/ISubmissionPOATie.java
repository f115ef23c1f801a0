/*
 * Servant that fulfils ISubmissionPOA by passing each submission operation straight to a held
 * ISubmissionOperations object. These operations fetch, drop, cancel or resubmit an event by
 * owner, connector and index, or query failed events. The delegate and an optional POA are fixed
 * at construction; the delegate can be swapped later, while the POA cannot. Return values and any
 * ICxServerError from the delegate pass back to the caller unchanged.
 */
package PrideTia;

public class ISubmissionPOATie extends ISubmissionPOA
{
  // Constructors
  public ISubmissionPOATie(ISubmissionOperations _delegate)
  {
    // The POA stays null here, so _default_POA falls back to the superclass choice.
    this._delegate = _delegate;
  }
  public ISubmissionPOATie(ISubmissionOperations _delegate, org.omg.PortableServer.POA _poa)
  {
    this._delegate = _delegate;
    this._poa = _poa;
  }

  // Accessors
  public ISubmissionOperations _delegate()
  {
    return _delegate;
  }
  /**
   * Replacing the delegate redirects every later forwarded call; a null delegate makes those calls
   * throw NullPointerException.
   */
  public void _delegate(ISubmissionOperations delegate)
  {
    this._delegate = delegate;
  }
  public org.omg.PortableServer.POA _default_POA()
  {
    // A POA passed to the two-argument constructor takes precedence over the inherited default.
    if(_poa != null)
      return _poa;
    else
      return super._default_POA();
  }

  // operations forwarded to the delegate
  public ReturnBusObjOfEventDef IgetBusObjOfEvent(String ownerName, String connectorName, int index) throws ICxServerError
  {
	return _delegate.IgetBusObjOfEvent(ownerName, connectorName, index);
  }
  public void IdropEvent(String ownerName, String connectorName, int index) throws ICxServerError
  {
	_delegate.IdropEvent(ownerName, connectorName, index);
  }
  public FailedEventDef IcancelWaitingEvent(String ownerName, String connectorName, int index) throws ICxServerError
  {
	return _delegate.IcancelWaitingEvent(ownerName, connectorName, index);
  }
  public int IresubmitEvent(String ownerName, String connectorName, int index, int options, int status) throws ICxServerError
  {
	return _delegate.IresubmitEvent(ownerName, connectorName, index, options, status);
  }
  public int IresubmitEventWithFlowTrace(String ownerName, String connectorName, int index, int options, int flowTraceLevel, int status) throws ICxServerError
  {
	return _delegate.IresubmitEventWithFlowTrace(ownerName, connectorName, index, options, flowTraceLevel, status);
  }
  public IEventTableColumnNames IgetEventTableColumnNames() throws ICxServerError
  {
	return _delegate.IgetEventTableColumnNames();
  }
  public CollabAndTriggerDef[] IgetCollaborationsAndTriggers(String connectorName) throws ICxServerError
  {
	return _delegate.IgetCollaborationsAndTriggers(connectorName);
  }
  public FailedEventDef[] IQueryFailedEvents(CollabAndTriggerDef[] queryOptions, String startdatetime, String enddatetime, int eventStatus) throws ICxServerError
  {
	return _delegate.IQueryFailedEvents(queryOptions, startdatetime, enddatetime, eventStatus);
  }
  public int IQueryNumFailedEvents(CollabAndTriggerDef[] queryOptions, String startdatetime, String enddatetime, int eventStatus) throws ICxServerError
  {
	return _delegate.IQueryNumFailedEvents(queryOptions, startdatetime, enddatetime, eventStatus);
  }
  /**
   * Unlike the other forwarded operations, this one declares no ICxServerError.
   */
  public String IgetTimeZone()
  {
	return _delegate.IgetTimeZone();
  } 

  //
  // Private data
  //
  private ISubmissionOperations _delegate;
  private org.omg.PortableServer.POA _poa;
}
