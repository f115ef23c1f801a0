/*
 * Lets an IInstanceQueueEnumerationOperations object act as the servant by forwarding both
 * enumeration calls to a replaceable delegate. _default_POA prefers the POA given at construction
 * and falls back to the inherited one when none was passed.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IInstanceQueueEnumerationPOATie extends IInstanceQueueEnumerationPOA
{
	private IInstanceQueueEnumerationOperations _delegate;
	private POA _poa;
	public IInstanceQueueEnumerationPOATie(IInstanceQueueEnumerationOperations delegate)
	{
		this._delegate = delegate;
	}
	public IInstanceQueueEnumerationPOATie(IInstanceQueueEnumerationOperations delegate, POA poa)
	{
		this._delegate = delegate;
		this._poa = poa;
	}
	public IInstanceQueueEnumerationOperations _delegate()
	{
		return _delegate;
	}
	public void _delegate(IInstanceQueueEnumerationOperations delegate)
	{
		this._delegate = delegate;
	}
	public POA _default_POA()
	{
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
	 * The tie keeps no state of its own, so element order and the end of the enumeration are
	 * decided entirely by the delegate.
	 */
	public boolean IhasMoreElements()
	{
		return _delegate.IhasMoreElements();
	}
	public ISequencedItem InextElement()
	{
		return _delegate.InextElement();
	}
	}
