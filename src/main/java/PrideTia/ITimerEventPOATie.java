package PrideTia;

import org.omg.PortableServer.POA;

/**
 * Tie servant that forwards every operation to a separate ITimerEventOperations object, so the
 * implementation need not extend the skeleton.
 */
public class ITimerEventPOATie extends ITimerEventPOA
{
	// Constructors
	public ITimerEventPOATie(ITimerEventOperations _delegate)
	{
		// The delegate is not checked, so a null delegate fails with NullPointerException on the
		// first forwarded request.
		this._delegate = _delegate;
	}
	
	public ITimerEventPOATie(ITimerEventOperations _delegate, POA _poa)
	{
		this._delegate = _delegate;
		this._poa = _poa;
	}
	// _delegate methods
	public ITimerEventOperations _delegate()
	{
		return _delegate;
	}
	
	/**
	 * Replaces the target object, and every later request goes to the new delegate.
	 */
	public void _delegate(ITimerEventOperations delegate)
	{
		_delegate = delegate;
	}
	
	/**
	 * Uses the POA given to the constructor when there is one, otherwise the default POA inherited
	 * from Servant.
	 */
	public POA _default_POA()
	{
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}
	
	// implementation of PrideTia/IScheduleEvent::getDateDef
	public DateDef getDateDef()
	{
		// The IScheduleEvent operations are forwarded the same way, since the delegate implements
		// both interfaces through ITimerEventOperations.
		return _delegate.getDateDef();
	}
	
	// implementation of PrideTia/IScheduleEvent::IsetAction
	public void IsetAction(int action)
	{
		_delegate.IsetAction(action);
	}
	
	// implementation of PrideTia/IScheduleEvent::IgetAction
	public int IgetAction()
	{
		return _delegate.IgetAction();
	}
	
	// implementation of PrideTia/IScheduleEvent::IgetEventString
	public String IgetEventString()
	{
		return _delegate.IgetEventString();
	}
	
	// implementation of PrideTia/ITimerEvent::IsetInitialDate
	public void IsetInitialDate(DateDef initialDate)
	{
		_delegate.IsetInitialDate(initialDate);
	}
	
	// implementation of PrideTia/ITimerEvent::IsetNextOccurrence
	public void IsetNextOccurrence(DateDef nextOccurrence)
	{
		_delegate.IsetNextOccurrence(nextOccurrence);
	}
	
	// implementation of PrideTia/ITimerEvent::IsetRecurrence
	public void IsetRecurrence(int recurrenceType, int numWeeks, int wait)
	{
		_delegate.IsetRecurrence(recurrenceType, numWeeks, wait);
	}
	
	// implementation of PrideTia/ITimerEvent::IsetRecurrencePeriod
	public void IsetRecurrencePeriod(int wait)
	{
		_delegate.IsetRecurrencePeriod(wait);
	}
	
	// implementation of PrideTia/ITimerEvent::IsetRecurrenceType
	public void IsetRecurrenceType(int recurrenceType)
	{
		_delegate.IsetRecurrenceType(recurrenceType);
	}
	
	// implementation of PrideTia/ITimerEvent::IsetRecurrenceWeeks
	public void IsetRecurrenceWeeks(int numWeeks)
	{
		_delegate.IsetRecurrenceWeeks(numWeeks);
	}
	
	// implementation of PrideTia/ITimerEvent::IgetInitialDate
	public DateDef IgetInitialDate()
	{
		return _delegate.IgetInitialDate();
	}
	
	// implementation of PrideTia/ITimerEvent::IgetNextOccurrence
	public DateDef IgetNextOccurrence()
	{
		return _delegate.IgetNextOccurrence();
	}
	
	// implementation of PrideTia/ITimerEvent::IgetRecurrencePeriod
	public int IgetRecurrencePeriod()
	{
		return _delegate.IgetRecurrencePeriod();
	}
	
	// implementation of PrideTia/ITimerEvent::IgetRecurrenceType
	public int IgetRecurrenceType()
	{
		return _delegate.IgetRecurrenceType();
	}
	
	// implementation of PrideTia/ITimerEvent::IgetRecurrenceWeeks
	public int IgetRecurrenceWeeks()
	{
		return _delegate.IgetRecurrenceWeeks();
	}
	
	// Data Members
	
	// private reference to implementation object
	private ITimerEventOperations _delegate;
	
	// private reference to the POA
	private POA _poa;
}
