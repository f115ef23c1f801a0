/*
 * Delegating servant that inherits the dispatch skeleton and forwards each notification to a
 * separate IDomainStateCallbackOperations object, so the implementation need not extend Servant. A
 * POA given at construction overrides the inherited default POA.
 */
package PrideTia;

import org.omg.PortableServer.POA;

/**
 * Interface definition: IDomainStateCallback.
 */

public class IDomainStateCallbackPOATie
	extends IDomainStateCallbackPOA
{
	// Constructors
	/** Constructor */
	public IDomainStateCallbackPOATie(IDomainStateCallbackOperations delegate)
	{
		// Leaves _poa null, so _default_POA falls back to the inherited choice.
		_delegate = delegate;
	}

	/** Constructor */
	public IDomainStateCallbackPOATie(IDomainStateCallbackOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	/** _delegate accessor */
	public IDomainStateCallbackOperations _delegate()
	{
		return _delegate;
	}

	/** _delegate setter */
	public void _delegate(IDomainStateCallbackOperations _delegate)
	{
		// The replacement is used by every request dispatched after this call, since each
		// operation reads the field afresh.
		this._delegate = _delegate;
	}

	/** _default_POA accessor */
	public POA _default_POA()
	{
		// A null _poa means no POA was given at construction, so the superclass decides.
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}

	/**
	 * Operation: InotifyCallback
	 */
	public void InotifyCallback(PrideTia.IDomainMemberDef changedMember)
	{
		_delegate.InotifyCallback(changedMember);
	}

	/**
	 * Operation: InotifyDeleteCallback
	 */
	public void InotifyDeleteCallback(PrideTia.IDomainMemberDef changedMember)
	{
		_delegate.InotifyDeleteCallback(changedMember);
	}

	// variables
	private IDomainStateCallbackOperations _delegate;
	private POA _poa;
} // class IDomainStateCallbackPOATie
