/*
 * Lets an object that only implements IDependencyGenerationOperations act as a servant.
 * IgetDependency is forwarded to the held delegate, which can be replaced at run time. An optional
 * POA given to the constructor overrides the default POA.
 */
package PrideTia;

import org.omg.PortableServer.POA;

// Delegator (tied skeleton class) for : IDependencyGeneration
public class IDependencyGenerationPOATie extends IDependencyGenerationPOA {
    private IDependencyGenerationOperations _delegate;
    private POA _poa;

  public IDependencyGenerationPOATie(IDependencyGenerationOperations delegate) {
    _delegate = delegate;
  }
  public IDependencyGenerationPOATie(IDependencyGenerationOperations delegate, POA poa) {
    _delegate = delegate;
    _poa = poa;
  }
  public IDependencyGenerationOperations _delegate() {
    return this._delegate;
  }
  public void _delegate(IDependencyGenerationOperations delegate) {
    this._delegate = delegate;
  }
  /**
   * Falls back to the inherited default when no POA was supplied.
   */
  public POA _default_POA() {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }
  public String IgetDependency(
		String parentType, String parentName, int direction, int depth )
		throws ICwServerException {
        // The delegate must be set before a request arrives, since the call goes straight to it.
        return _delegate.IgetDependency( parentType, parentName, direction, depth );
  }
}
