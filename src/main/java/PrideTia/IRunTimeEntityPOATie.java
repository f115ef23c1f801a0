/*
 * Serves IRunTimeEntity requests by delegation. The inherited dispatcher unmarshals each request
 * and calls one of the methods here. Each method forwards the same arguments to the held
 * IRunTimeEntityOperations object and returns its result, letting any exception through unchanged.
 * The implementation therefore needs no servant superclass, and the tie can optionally pin a POA
 * that _default_POA reports.
 */
package PrideTia;

public class IRunTimeEntityPOATie extends IRunTimeEntityPOA
{
  /**
   * Target of every forwarding call. It must be set before any request arrives, because a call on
   * a null delegate throws NullPointerException.
   */
  private IRunTimeEntityOperations _delegate;
  /**
   * Stays null when the one-argument constructor is used, and then _default_POA falls back to the
   * superclass default.
   */
  private org.omg.PortableServer.POA _poa;

  // Constructeurs

  public IRunTimeEntityPOATie (IRunTimeEntityOperations delegate)
  {
    this._delegate = delegate;
  }
  public IRunTimeEntityPOATie (IRunTimeEntityOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public IRunTimeEntityOperations _delegate ()
  {
    return this._delegate;
  }
  /**
   * Replaces the implementation in place. Requests dispatched after this call reach the new
   * delegate, while the servant itself stays the same.
   */
  public void _delegate (IRunTimeEntityOperations delegate)
  {
    this._delegate = delegate;
  }
  /**
   * Returns the POA given at construction if there is one, otherwise whatever the servant base
   * class reports.
   */
  public org.omg.PortableServer.POA _default_POA ()
  {
    if (this._poa != null)
      return this._poa;
    else
      return super._default_POA ();
  }
  public String IgetName ()
  {
    return this._delegate.IgetName ();
  } // IgetName

  public String IgetVersion ()
  {
    return this._delegate.IgetVersion ();
  } // IgetVersion

  /**
   * Lets an ICxServerError thrown by the delegate pass straight through, so the inherited
   * dispatcher can turn it into an exception reply.
   */
  public String IgetProperty (String propertyName) throws PrideTia.ICxServerError
  {
    return this._delegate.IgetProperty (propertyName);
  } // IgetProperty

  public void IsetProperty (String propertyName, String value) throws PrideTia.ICxServerError
  {
    this._delegate.IsetProperty (propertyName, value);
  } // IsetProperty

  public String IgetSystemProperty (String propertyName) throws PrideTia.ICxServerError
  {
    return this._delegate.IgetSystemProperty (propertyName);
  } // IgetSystemProperty

  public void IsetSystemProperty (String propertyName, String value) throws PrideTia.ICxServerError
  {
    this._delegate.IsetSystemProperty (propertyName, value);
  } // IsetSystemProperty

  public PrideTia.IRTEMethodState IgetMethodState (String methodName) throws PrideTia.ICxServerError
  {
    return this._delegate.IgetMethodState (methodName);
  } // IgetMethodState

  /**
   * Passes the callback reference on as received; the tie keeps no copy of it.
   */
  public void IdebugAttach (String clientCallbackId, PrideTia.IRTEDebuggerCallback cb) throws PrideTia.ICxServerError
  {
    this._delegate.IdebugAttach (clientCallbackId, cb);
  } // IdebugAttach

  public void IdebugDetach ()
  {
    this._delegate.IdebugDetach ();
  } // IdebugDetach

  public boolean IdebugIsAttached ()
  {
    return this._delegate.IdebugIsAttached ();
  } // IdebugIsAttached

  /**
   * Returns the delegate's boolean unchanged and adds no checks on the method name or id.
   */
  public boolean IdebugSetBreakpoint (String rteMethodName, int stepGraphicId)
  {
    return this._delegate.IdebugSetBreakpoint (rteMethodName, stepGraphicId);
  } // IdebugSetBreakpoint

  public boolean IdebugClearBreakpoint (String rteMethodName, int stepGraphicId)
  {
    return this._delegate.IdebugClearBreakpoint (rteMethodName, stepGraphicId);
  } // IdebugClearBreakpoint

  public void IdebugClearAllBreakpoints ()
  {
    this._delegate.IdebugClearAllBreakpoints ();
  } // IdebugClearAllBreakpoints

  public PrideTia.IStringEnumeration IdebugGetAllBreakpoints ()
  {
    return this._delegate.IdebugGetAllBreakpoints ();
  } // IdebugGetAllBreakpoints

  public void IdebugGo (String stopPointHandle)
  {
    this._delegate.IdebugGo (stopPointHandle);
  } // IdebugGo

  public void IdebugStepInto (String stopPointHandle)
  {
    this._delegate.IdebugStepInto (stopPointHandle);
  } // IdebugStepInto

  public void IdebugStepOver (String stopPointHandle)
  {
    this._delegate.IdebugStepOver (stopPointHandle);
  } // IdebugStepOver

  public PrideTia.IStringEnumeration IdebugGetAllVariables (String stopPointHandle)
  {
    return this._delegate.IdebugGetAllVariables (stopPointHandle);
  } // IdebugGetAllVariables

  public String IdebugGetVariable (String stopPointHandle, String varName) throws PrideTia.ICxServerError
  {
    return this._delegate.IdebugGetVariable (stopPointHandle, varName);
  } // IdebugGetVariable

  public void IdebugSetVariable (String stopPointHandle, String varName, String varValue) throws PrideTia.ICxServerError
  {
    this._delegate.IdebugSetVariable (stopPointHandle, varName, varValue);
  } // IdebugSetVariable

} // class IRunTimeEntityPOATie
