/*
 * Lets an object that only implements IUtilityServiceOperations act as a servant: the inherited
 * dispatch calls IgetTranslator here, which forwards to the delegate. A POA given at construction
 * overrides the servant's default POA.
 */
package PrideTia;

import org.omg.PortableServer.POA;

/**
*    Generated from IDL interface "IUtilityService"
*/

public class IUtilityServicePOATie extends IUtilityServicePOA
{
	private IUtilityServiceOperations _delegate;

	private POA _poa;
	public IUtilityServicePOATie(IUtilityServiceOperations delegate)
	{
		_delegate = delegate;
	}
	public IUtilityServicePOATie(IUtilityServiceOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	public IUtilityServiceOperations _delegate() 
	{
		return _delegate;
	}
	/**
	 * Swaps the target for later calls; nothing checks for null, so a null delegate fails on the
	 * next IgetTranslator call.
	 */
	public void _delegate(IUtilityServiceOperations delegate) 
	{
		_delegate = delegate;
	}
	public POA _default_POA()
	{
		if(_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}
	public ITranslator IgetTranslator()
		throws ICxServerError
	{
		return _delegate.IgetTranslator();
	}
}
