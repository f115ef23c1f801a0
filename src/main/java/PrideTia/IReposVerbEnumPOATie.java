package PrideTia;

/**
 * A tie holding a <tt>IReposVerbEnum</tt> implementation object.
 */
public class IReposVerbEnumPOATie extends IReposVerbEnumPOA
{

	/**
	 * The referenced IReposVerbEnum implementation.
	 */
	private IReposVerbEnumOperations _delegate;

	/**
	 * The POA which invokes the <tt>IReposVerbEnum</tt> servant.
	 */
	private org.omg.PortableServer.POA _poa;

	/**
	 * Constructs the tie with the specified delegate.
	 *
	 * @param delegate The IReposVerbEnum implementation.
	 */
	public IReposVerbEnumPOATie(IReposVerbEnumOperations delegate)
	{
		// With this constructor _poa stays null, so _default_POA falls back to the Servant
		// default.
		this._delegate = delegate;
	}

	/**
	 * Constructs the tie with the specified delegate and POA.
	 *
	 * @param delegate The IReposVerbEnum implementation.
	 * @param poa The POA of this servant.
	 */
	public IReposVerbEnumPOATie(IReposVerbEnumOperations delegate,
		org.omg.PortableServer.POA poa) {
		this._delegate = delegate;
		this._poa = poa;
	}

	/**
	 * Get delegate object
	 */
	public IReposVerbEnumOperations _delegate()
	{
		return _delegate;
	}

	/**
	 * Set delegate object
	 *
	 * @param delegate The IReposVerbEnum implementation.
	 */
	public void _delegate(IReposVerbEnumOperations delegate)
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
	public PrideTia.IReposBusObjSpecVerb InextElement() throws ICxServerError
	{
		return _delegate.InextElement();
	}

}
