package PrideTia;

/**
 * A tie holding a <tt>IReposStringEnum</tt> implementation object.
 */
public class IReposStringEnumPOATie extends IReposStringEnumPOA
{

	/**
	 * The referenced IReposStringEnum implementation.
	 */
	private IReposStringEnumOperations _delegate;

	/**
	 * The POA which invokes the <tt>IReposStringEnum</tt> servant.
	 */
	private org.omg.PortableServer.POA _poa;

	/**
	 * Constructs the tie with the specified delegate.
	 *
	 * @param delegate The IReposStringEnum implementation.
	 */
	public IReposStringEnumPOATie(IReposStringEnumOperations delegate)
	{
		// With this constructor _poa stays null, so _default_POA falls back to the Servant
		// default.
		this._delegate = delegate;
	}

	/**
	 * Constructs the tie with the specified delegate and POA.
	 *
	 * @param delegate The IReposStringEnum implementation.
	 * @param poa The POA of this servant.
	 */
	public IReposStringEnumPOATie(IReposStringEnumOperations delegate,
		org.omg.PortableServer.POA poa) {
		this._delegate = delegate;
		this._poa = poa;
	}

	/**
	 * Get delegate object
	 */
	public IReposStringEnumOperations _delegate()
	{
		return _delegate;
	}

	/**
	 * Set delegate object
	 *
	 * @param delegate The IReposStringEnum implementation.
	 */
	public void _delegate(IReposStringEnumOperations delegate)
	{
		// The new delegate serves every later request. A null delegate makes each operation throw
		// NullPointerException.
		_delegate = delegate;
	}

	/**
	 * Get the POA that manages this servant
	 */
	public org.omg.PortableServer.POA _default_POA() {
	// A POA given at construction takes precedence over the inherited default.
	if (_poa != null) {
	return _poa;
	} else {
	return super._default_POA();
	}
	}

	// implementation of operation "IhasMoreElements" 
	public boolean IhasMoreElements()
	{
		return _delegate.IhasMoreElements();
	}

	// implementation of operation "InextElement" 
	public String InextElement() throws ICxServerError
	{
		return _delegate.InextElement();
	}

}
