/*
 * Makes any IModelLinkOperations object into an IModelLink servant by forwarding each operation to
 * _delegate and returning its result, covering both its own operations and those inherited from
 * IModelActivityElement. The skeleton's _invoke decodes requests and calls these forwarding
 * methods. A POA given to the constructor is what _default_POA returns; otherwise the base default
 * applies.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IModelLinkPOATie extends IModelLinkPOA
{

  public IModelLinkPOATie(IModelLinkOperations da)
  {
    _delegate = da;
  }

  public IModelLinkPOATie(IModelLinkOperations da, POA poa)
  {
    _delegate = da;
    _poa = poa;
  }

  public IModelLinkOperations _delegate()
  {
    return _delegate;
  }

  /**
   * Each forwarding method reads _delegate when called, so swapping it changes the target for the
   * next request.
   */
  public void _delegate(IModelLinkOperations da)
  {
    _delegate = da;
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

  public int IgetType()
  {
    return _delegate.IgetType();
  }

  public int IgetId()
  {
    return _delegate.IgetId();
  }

  public void IsetLabel(java.lang.String label)
  {
    _delegate.IsetLabel(label);
  }

  public java.lang.String IgetLabel()
  {
    return _delegate.IgetLabel();
  }

  public void IsetDescription(java.lang.String description)
  {
    _delegate.IsetDescription(description);
  }

  public java.lang.String IgetDescription()
  {
    return _delegate.IgetDescription();
  }

  public void IsetEvent(java.lang.String event)
  {
    _delegate.IsetEvent(event);
  }

  public java.lang.String IgetEvent()
  {
    return _delegate.IgetEvent();
  }

  public void IsetGuardCondition(java.lang.String condition)
  {
    _delegate.IsetGuardCondition(condition);
  }

  public java.lang.String IgetGuardCondition()
  {
    return _delegate.IgetGuardCondition();
  }

  public void IsetExceptionName(java.lang.String name)
  {
    _delegate.IsetExceptionName(name);
  }

  public java.lang.String IgetExceptionName()
  {
    return _delegate.IgetExceptionName();
  }

  private IModelLinkOperations _delegate;

  private POA _poa;

} // class IModelLinkPOATie
