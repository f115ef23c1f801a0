/*
 * Tie servant that forwards each tracing-enumeration operation to a separate implementation
 * object, so that object need not extend the skeleton. The delegate can be replaced at run time,
 * and a POA can be fixed at construction.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class ITracingEnumerationPOATie extends ITracingEnumerationPOA
{
	// Constructors
	public ITracingEnumerationPOATie(ITracingEnumerationOperations _delegate)
	{
		// The delegate is stored as given; if it is null, a later operation call throws
		// NullPointerException.
		this._delegate = _delegate;
	}
	
	public ITracingEnumerationPOATie(ITracingEnumerationOperations _delegate, POA _poa)
	{
		this._delegate = _delegate;
		this._poa = _poa;
	}
	// _delegate methods
	public ITracingEnumerationOperations _delegate()
	{
		return _delegate;
	}
	
	public void _delegate(ITracingEnumerationOperations delegate)
	{
		_delegate = delegate;
	}
	
	public POA _default_POA()
	{
		// With no POA supplied at construction, the inherited default POA is used.
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}
	
	// implementation of PrideTia/ITracingEnumeration::IhasMoreElements
	public boolean IhasMoreElements()
	{
		return _delegate.IhasMoreElements();
	}
	
	// implementation of PrideTia/ITracingEnumeration::InextElement
	public IInterchangeTraceInfo InextElement()
	{
		return _delegate.InextElement();
	}
	
	// Data Members
	
	// private reference to implementation object
	private ITracingEnumerationOperations _delegate;
	
	// private reference to the POA
	private POA _poa;
}
