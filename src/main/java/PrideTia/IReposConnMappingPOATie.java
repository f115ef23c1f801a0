/*
 * Serves IReposConnMapping requests by forwarding every operation unchanged to a separate
 * IReposConnMappingOperations delegate, so the implementation need not extend Servant. The
 * delegate can be swapped while running. A POA supplied to the constructor replaces the inherited
 * default POA used for activation.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IReposConnMappingPOATie extends IReposConnMappingPOA
{
  /**
   * Every forwarded call goes to this object; if it is null, each operation fails with
   * NullPointerException.
   */
  private IReposConnMappingOperations _delegate;

  /**
   * Stays null when the one-argument constructor is used, and then _default_POA falls back to the
   * inherited choice.
   */
  private POA _poa;

  public IReposConnMappingPOATie(IReposConnMappingOperations delegate)
  {
    _delegate = delegate;
  }
  public IReposConnMappingPOATie(IReposConnMappingOperations delegate, POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }
  public IReposConnMappingOperations _delegate()
  {
    return _delegate;
  }
  /**
   * A new delegate takes effect for calls that arrive afterward, without reactivating this
   * servant.
   */
  public void _delegate(IReposConnMappingOperations delegate)
  {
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
  public String Iname()
  {
    return _delegate.Iname();
  }
  public void Iname(String Iname)
  {
    _delegate.Iname(Iname);
  }
  public String IjavaClassName()
  {
    return _delegate.IjavaClassName();
  }
  public void IjavaClassName(String IjavaClassName)
  {
    _delegate.IjavaClassName(IjavaClassName);
  }
  public String IjavaClassFileName()
  {
    return _delegate.IjavaClassFileName();
  }
  public void IjavaClassFileName(String IjavaClassFileName)
  {
    _delegate.IjavaClassFileName(IjavaClassFileName);
  }
  public String Iversion()
  {
    return _delegate.Iversion();
  }
  public void Iversion(String Iversion)
  {
    _delegate.Iversion(Iversion);
  }
  /**
   * An ICxServerError from the delegate passes straight through to the skeleton's dispatch, which
   * turns it into an exception reply.
   */
  public IReposProperty IcreateEmptyProperty(String propertyName) throws ICxServerError
  {
    return _delegate.IcreateEmptyProperty(propertyName);
  }
  public IReposProperty IgetProperty(String propertyName) throws ICxServerError
  {
    return _delegate.IgetProperty(propertyName);
  }
  public void IaddProperty(IReposProperty property) throws ICxServerError
  {
    _delegate.IaddProperty(property);
  }
  public void IdeleteProperty(String propertyName) throws ICxServerError
  {
    _delegate.IdeleteProperty(propertyName);
  }
  public IReposPropEnum IgetAllProperties() throws ICxServerError
  {
    return _delegate.IgetAllProperties();
  }
}
