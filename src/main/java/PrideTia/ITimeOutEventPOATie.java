/*
 * Servant that satisfies ITimeOutEventPOA by forwarding each of its fifteen abstract operations to
 * a held ITimeOutEventOperations delegate, so requests decoded by the skeleton's dispatcher land
 * on that delegate. The optional POA given at construction overrides the default one, and the
 * delegate can be replaced at any time.
 */
package PrideTia;

public class ITimeOutEventPOATie extends ITimeOutEventPOA
{
  // Constructors
  public ITimeOutEventPOATie(ITimeOutEventOperations _delegate)
  {
    // Without a POA argument, _poa stays null and _default_POA uses the superclass choice.
    this._delegate = _delegate;
  }
  public ITimeOutEventPOATie(ITimeOutEventOperations _delegate, org.omg.PortableServer.POA _poa)
  {
    this._delegate = _delegate;
    this._poa = _poa;
  }

  // Accessors
  public ITimeOutEventOperations _delegate()
  {
    return _delegate;
  }
  /**
   * Later requests go to the new delegate; null makes every forwarded call throw
   * NullPointerException.
   */
  public void _delegate(ITimeOutEventOperations delegate)
  {
    this._delegate = delegate;
  }
  public org.omg.PortableServer.POA _default_POA()
  {
    if(_poa != null)
      return _poa;
    else
      return super._default_POA();
  }

  // operations forwarded to the delegate
  public DateDef getDateDef()
  {
	// The first four forwarders cover the operations the skeleton routes through
	// IScheduleEventPOA; the rest cover the timeout and recurrence ones.
	return _delegate.getDateDef();
  }
  public void IsetAction(int action)
  {
	_delegate.IsetAction(action);
  }
  public int IgetAction()
  {
	return _delegate.IgetAction();
  }
  public String IgetEventString()
  {
	return _delegate.IgetEventString();
  }
  public void IsetInitialDate(DateDef initialDate)
  {
	_delegate.IsetInitialDate(initialDate);
  }
  public void IsetTimeOutDuration(long duration)
  {
	_delegate.IsetTimeOutDuration(duration);
  }
  public void IsetRecurrence(int recurrenceType, int numWeeks, int wait)
  {
	_delegate.IsetRecurrence(recurrenceType, numWeeks, wait);
  }
  public void IsetRecurrencePeriod(int wait)
  {
	_delegate.IsetRecurrencePeriod(wait);
  }
  public void IsetRecurrenceType(int recurrenceType)
  {
	_delegate.IsetRecurrenceType(recurrenceType);
  }
  public void IsetRecurrenceWeeks(int numWeeks)
  {
	_delegate.IsetRecurrenceWeeks(numWeeks);
  }
  public DateDef IgetInitialDate()
  {
	return _delegate.IgetInitialDate();
  }
  public long IgetTimeOutDuration()
  {
	return _delegate.IgetTimeOutDuration();
  }
  public int IgetRecurrencePeriod()
  {
	return _delegate.IgetRecurrencePeriod();
  }
  public int IgetRecurrenceType()
  {
	return _delegate.IgetRecurrenceType();
  }
  public int IgetRecurrenceWeeks()
  {
	return _delegate.IgetRecurrenceWeeks();
  } 
  //
  // Private data
  //
  private ITimeOutEventOperations _delegate;
  private org.omg.PortableServer.POA _poa;
}
