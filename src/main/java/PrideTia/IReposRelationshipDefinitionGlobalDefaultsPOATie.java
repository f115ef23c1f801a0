/*
 * Lets a class that implements only IReposRelationshipDefinitionGlobalDefaultsOperations serve
 * requests without extending the skeleton. The tie is the servant, and each operation forwards to
 * _delegate unchanged, exceptions included.
 */
package PrideTia;

public class IReposRelationshipDefinitionGlobalDefaultsPOATie extends IReposRelationshipDefinitionGlobalDefaultsPOA {
  /**
   * A null delegate makes every forwarded call throw NullPointerException. The delegate can be
   * swapped at run time through _delegate(delegate), and later requests go to the new object.
   */
  private IReposRelationshipDefinitionGlobalDefaultsOperations _delegate;

  private org.omg.PortableServer.POA _poa;
  public IReposRelationshipDefinitionGlobalDefaultsPOATie(IReposRelationshipDefinitionGlobalDefaultsOperations delegate) {
    this._delegate = delegate;
  }
  public IReposRelationshipDefinitionGlobalDefaultsPOATie(IReposRelationshipDefinitionGlobalDefaultsOperations delegate, org.omg.PortableServer.POA poa) {
    this._delegate = delegate;
    this._poa = poa;
  }
  public IReposRelationshipDefinitionGlobalDefaultsOperations _delegate() {
    return this._delegate;
  }
  public void _delegate(IReposRelationshipDefinitionGlobalDefaultsOperations delegate) {
    this._delegate = delegate;
  }
  /**
   * This uses the POA passed to the constructor if there was one, and otherwise the default
   * inherited from Servant.
   */
  public org.omg.PortableServer.POA _default_POA() {
    if (_poa != null) {
      return _poa;
    }
    else {
      return super._default_POA();
    }
  }
  public void IsetDbmsURL (String url) throws ICxServerError{
    _delegate.IsetDbmsURL(url);
  }

  public String IgetDbmsURL () {
    return _delegate.IgetDbmsURL();
  }

  public void IsetDbmsLoginName (String loginName) throws ICxServerError {
    _delegate.IsetDbmsLoginName(loginName);
  }

  public String IgetDbmsLoginName () {
    return _delegate.IgetDbmsLoginName();
  }

  public void IsetDbmsPassword (String password) throws ICxServerError {
    _delegate.IsetDbmsPassword(password);
  }

  public String IgetDbmsPassword () {
    return _delegate.IgetDbmsPassword();
  }

  public void IsetDbmsType (int type) throws ICxServerError {
    _delegate.IsetDbmsType(type);
  }

  public int IgetDbmsType () throws ICxServerError {
    return _delegate.IgetDbmsType();
  }

  public boolean IcheckGlobalDefaultExists () {
    return _delegate.IcheckGlobalDefaultExists();
  }

  public void Isave () throws ICxServerError {
    _delegate.Isave();
  }

}
