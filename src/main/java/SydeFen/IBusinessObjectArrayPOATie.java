/*
 * Tie-style servant that inherits the request dispatching of IBusinessObjectArrayPOA. It forwards
 * each operation unchanged to a separate IBusinessObjectArrayOperations delegate, so the
 * implementing class need not extend Servant. A POA given at construction overrides the default
 * POA.
 */
package SydeFen;

import org.omg.PortableServer.POA;

public class IBusinessObjectArrayPOATie
 extends IBusinessObjectArrayPOA
{
	/**
	 * Every operation dereferences this field, so it must be set before requests arrive.
	 */
	private IBusinessObjectArrayOperations _delegate;

	/**
	 * This is null unless the two-argument constructor is used, in which case _default_POA falls
	 * back to the superclass.
	 */
	private POA _poa;
	public IBusinessObjectArrayPOATie(IBusinessObjectArrayOperations delegate)
	{
		_delegate = delegate;
	}
	public IBusinessObjectArrayPOATie(IBusinessObjectArrayOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	/**
     *	@return IBusinessObjectArrayOperations
     */
	public IBusinessObjectArrayOperations _delegate()
	{
		return _delegate;
	}
	public void _delegate(IBusinessObjectArrayOperations delegate)
	{
		// Requests arriving after this call go to the new delegate, while the servant and its
		// reference stay the same.
		_delegate = delegate;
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
     *	@param index int
     */
	public void IdeleteBusinessObjectAtIndex(int index) throws IInvalidIndexException
	{
		// Exceptions thrown by the delegate pass straight through to the POA dispatcher.
		_delegate.IdeleteBusinessObjectAtIndex(index);
	}
	/**
     *	@param index int
     *  @param inObj IBusinessObject
     */
	public void IsetBusinessObjectAtIndex(int index, IBusinessObject inObj) throws IInvalidIndexException,IInvalidBusinessObjectTypeException
	{
		_delegate.IsetBusinessObjectAtIndex(index,inObj);
	}
	/**
     *	@return int
     */
	public int IgetSize()
	{
		return _delegate.IgetSize();
	}
	/**
     *	@return IBusinessObjectArray
     */
	public IBusinessObjectArray Iduplicate() throws ICxAccessError
	{
		return _delegate.Iduplicate();
	}
	/**
     *	@param value IBusinessObject
     */
	public void IsetBusinessObject(IBusinessObject value) throws IInvalidBusinessObjectTypeException
	{
		_delegate.IsetBusinessObject(value);
	}
	/**
     *	@param index int
     *	@return IBusinessObject
     */
	public IBusinessObject IgetBusinessObjectAtIndex(int index) throws IInvalidIndexException
	{
		return _delegate.IgetBusinessObjectAtIndex(index);
	}
	public void IremoveAllElements()
	{
		_delegate.IremoveAllElements();
	}
}
