/*
 * A servant that carries out every IReposBlob operation by forwarding it to a held
 * IReposBlobOperations object, so that object need not extend the dispatch class. The delegate can
 * be swapped at any time with _delegate(...), and each call goes to whichever delegate is set at
 * that moment. A POA may be fixed at construction; otherwise the base class picks one.
 */
package PrideTia;

/**
 * Generated from IDL interface "IReposBlob"
 *
 */

public class IReposBlobPOATie
	extends IReposBlobPOA
{

	/**
	 * Target of every forwarded call; while it is null, any operation throws NullPointerException.
	 */
	private IReposBlobOperations _delegate;
	/**
	 * Set only by the two-argument constructor; null means the base class supplies the default
	 * POA.
	 */
	private org.omg.PortableServer.POA _poa;

	public IReposBlobPOATie(IReposBlobOperations delegate) {
		this._delegate = delegate;
	}

	public IReposBlobPOATie(IReposBlobOperations delegate, org.omg.PortableServer.POA poa) {
		this._delegate = delegate;
		this._poa = poa;
	}

	public IReposBlobOperations _delegate() {
		return this._delegate;
	}

	public void _delegate(IReposBlobOperations delegate) {
		this._delegate = delegate;
	}

	/**
	 * Returns the POA from the constructor if one was given, else the base Servant's default.
	 */
	public org.omg.PortableServer.POA _default_POA() {
		if (_poa != null) {
			return _poa;
		}
		else {
			return super._default_POA();
		}
	}

	public void IsetBlob(byte data[]) {
		_delegate.IsetBlob(data);
	}
 

	public void IsetText(String data) {
		_delegate.IsetText(data);
	}
	
	/**
	 * An ICwServerException from the delegate passes through unchanged, and the dispatcher turns
	 * it into an exception reply.
	 */
	public void IsetComponentType(String data) throws ICwServerException {
		  _delegate.IsetComponentType(data);
	}
	
	public String IgetComponentType() {
		 return _delegate.IgetComponentType();
	}
	
	public void IsetId(String data) {
	     _delegate.IsetId(data);
	}
	
	public String IgetId() {
		  return _delegate.IgetId();
	}
	
	public void IsetDataType(int data) throws ICwServerException {
	      _delegate.IsetDataType(data);
	}
	
	public int IgetDataType() {	
		 return _delegate.IgetDataType();
	}
	
	public void IsetFlags(int data) {
		   _delegate.IsetFlags(data);
	}
	
	public int IgetFlags() {
		 return _delegate.IgetFlags();
	}
	
	public void Isave() throws ICwServerException {
		 _delegate.Isave();
	}
	
	public void Iupdate() throws ICwServerException{
		   _delegate.Iupdate();
	}
	
	public void Idelete() throws ICwServerException{
		   _delegate.Idelete();
	}
	
	public void Iretrieve() throws ICwServerException {
		  _delegate.Iretrieve();
	}
	
	public String IgetText() {
		 return _delegate.IgetText();
	}
	
	public byte[] IgetBlob() {
		 return _delegate.IgetBlob();
	}
}
