/*
 * Tie servant that forwards both operations to a separate IobjectUpdateCallbackOperations object,
 * so the implementation does not have to extend the skeleton. Each call uses the delegate that is
 * set at the time of the call, and the delegate can be replaced later. A POA given to the
 * constructor takes the place of the inherited default in _default_POA.
 */
package PrideTia;

import org.omg.PortableServer.POA;



public class IobjectUpdateCallbackPOATie extends IobjectUpdateCallbackPOA
{

  private IobjectUpdateCallbackOperations _delegate;

  private POA _poa;
  public IobjectUpdateCallbackPOATie(IobjectUpdateCallbackOperations delegate)
  {
    this._delegate = delegate;
  }
  public IobjectUpdateCallbackPOATie(IobjectUpdateCallbackOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public IobjectUpdateCallbackOperations _delegate()
  {
    return this._delegate;
  }
  public void _delegate(IobjectUpdateCallbackOperations delegate)
  {
    this._delegate = delegate;
  }
  public POA _default_POA()
  {
    if (_poa != null)
    {
      return _poa;
    }
    return super._default_POA();
  }
  public String IgetClientID()
  {
    return _delegate.IgetClientID();
  }

  public void InotifyCallback(IobjectUpdateDef updateData)
  {
    _delegate.InotifyCallback(updateData);
  }

}
