/*
 * Serves IReposProperty by passing each of its seven operations straight to an
 * IReposPropertyOperations delegate, so that implementation does not have to extend the skeleton.
 * Each method returns or throws exactly what the delegate does, including ICxServerError, which
 * the skeleton's dispatch then turns into an exception reply. The delegate can be swapped with the
 * setter, and an optional POA given at construction replaces the default POA.
 */
package PrideTia;

/**
 *	Generated from IDL interface "IReposProperty"
 */

public class IReposPropertyPOATie
	extends IReposPropertyPOA
{
	/**
	 * Target of every operation; it is set by a constructor or by the setter.
	 */
	private IReposPropertyOperations _delegate;
	/**
	 * Optional POA; when null, the inherited default POA is used.
	 */
	private org.omg.PortableServer.POA _poa;

	public IReposPropertyPOATie(IReposPropertyOperations delegate)
	{
		_delegate = delegate;
	}

	public IReposPropertyPOATie(IReposPropertyOperations delegate, org.omg.PortableServer.POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public IReposPropertyOperations _delegate()
	{
		return _delegate;
	}

	/**
	 * Replaces the target, so later requests go to the new delegate.
	 */
	public void _delegate(IReposPropertyOperations delegate)
	{
		_delegate = delegate;
	}

	/**
	 * Returns the POA passed at construction when there is one, otherwise the servant's inherited
	 * default.
	 */
	public org.omg.PortableServer.POA _default_POA()
	{
		if (_poa != null)
			return _poa;

		return super._default_POA();
	}

	// Operations exposed
	public String Iname()
	{
		return _delegate.Iname();
	}

	public int InumAttributes()
	{
		return _delegate.InumAttributes();
	}

	public void IaddAttribute(String name, int attrType, String value)
		throws ICxServerError
	{
		_delegate.IaddAttribute(name, attrType, value);
	}

	public void IaddAttrWithDescription(String name, int attrType, String value, String description)
		throws ICxServerError
	{
		_delegate.IaddAttrWithDescription(name, attrType, value, description);
	}

	public void IdeleteAttribute(String name) throws ICxServerError
	{
		_delegate.IdeleteAttribute(name);
	}

	public IReposAttribute IfindAttribute(String name) throws ICxServerError
	{
		return _delegate.IfindAttribute(name);
	}

	public IReposAttrEnum IgetAllAttributes(boolean getOrdered) throws ICxServerError
	{
		return _delegate.IgetAllAttributes(getOrdered);
	}
}
