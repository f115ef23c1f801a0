/*
 * Makes any IDomainStateManagerOperations object usable as a servant by delegation: each operation
 * forwards its arguments unchanged to _delegate and returns its result. The delegate can be
 * replaced at run time, and an optional POA overrides the default one.
 */
package PrideTia;

public class IDomainStateManagerPOATie extends PrideTia.IDomainStateManagerPOA
{
	private PrideTia.IDomainStateManagerOperations _delegate;

	/**
	 * Null when the one-argument constructor is used, in which case _default_POA falls back to the
	 * servant base.
	 */
	private org.omg.PortableServer.POA _poa;

	public IDomainStateManagerPOATie(PrideTia.IDomainStateManagerOperations _delegate)
	{
		this._delegate = _delegate;
	}

	public IDomainStateManagerPOATie(PrideTia.IDomainStateManagerOperations _delegate, org.omg.PortableServer.POA _poa)
	{
		this._delegate = _delegate;
		this._poa = _poa;
	}

	public PrideTia.IDomainStateManagerOperations _delegate()
	{
		return _delegate;
	}

	/**
	 * Later requests go to the new delegate; a null delegate makes every forwarded call throw
	 * NullPointerException.
	 */
	public void _delegate(PrideTia.IDomainStateManagerOperations delegate)
	{
		_delegate = delegate;
	}

	public org.omg.PortableServer.POA _default_POA()
	{
		if (_poa != null)
		{
			return _poa;
		}

		return super._default_POA();
	}

	/**
	 * An ICxServerError from the delegate propagates to the skeleton's _invoke, which writes it as
	 * an exception reply.
	 */
	public PrideTia.IDomainMemberDef IgetMember(String name, String version, int type) throws PrideTia.ICxServerError
	{
		return _delegate.IgetMember(name, version, type);
	}

	public PrideTia.IDomainMemberDef IgetMemberIgnoreVersion(String name, int type) throws PrideTia.ICxServerError
	{
		return _delegate.IgetMemberIgnoreVersion(name, type);
	}

	public PrideTia.IDomainMemberDef[] IgetMembers(int type)
	{
		return _delegate.IgetMembers(type);
	}

	public PrideTia.IDomainMemberDef[] IgetAllMembers()
	{
		return _delegate.IgetAllMembers();
	}

	public void IaddListener(PrideTia.IDomainStateListenerDef requestor)
	{
		_delegate.IaddListener(requestor);
	}

	public void IremoveListener(PrideTia.IDomainStateListenerDef requestor)
	{
		_delegate.IremoveListener(requestor);
	}

}
