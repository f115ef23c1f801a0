/*
 * Serves ICollaboration requests by delegation: it inherits request decoding from
 * ICollaborationPOA and forwards each operation unchanged to a separate ICollaborationOperations
 * object. This lets an implementation that does not extend Servant be activated in a POA. The
 * delegate and an optional POA are held in fields; the delegate can be replaced while the servant
 * is live.
 */
package PrideTia;

/**
 * Each operation simply forwards to _delegate, so its results and exceptions, ICxServerError
 * included, pass straight back to the dispatcher in the base class.
 */
public class ICollaborationPOATie extends ICollaborationPOA
{

  // Constructors

  public ICollaborationPOATie(ICollaborationOperations delegate)
  {
    // _poa stays null here, so _default_POA falls back to the inherited default.
    this._delegate = delegate;
  }

  /**
   * Supplying a POA makes _default_POA return it, so _this and implicit activation use that POA
   * instead of the inherited default.
   */
  public ICollaborationPOATie(ICollaborationOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }

  /**
   * Returns the object currently receiving forwarded calls.
   */
  public ICollaborationOperations _delegate()
  {
    return this._delegate;
  }

  /**
   * Swaps the target for all later calls; a request already running keeps the delegate it read.
   * Setting null makes the next forwarded call throw NullPointerException.
   */
  public void _delegate(ICollaborationOperations delegate)
  {
    this._delegate = delegate;
  }

  /**
   * Returns the POA given at construction when there is one; otherwise it defers to Servant's
   * default, which under the CORBA Java mapping is the root POA.
   */
  public org.omg.PortableServer.POA _default_POA()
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
  /**
   * Every operation below follows this pattern: it reads _delegate at call time and forwards the
   * arguments unchanged.
   */
  public void Iactivate() throws ICxServerError
  {
    _delegate.Iactivate();
  }

  public void Isuspend(boolean waitFlag)
  {
    _delegate.Isuspend(waitFlag);
  }

  public void Iresume() throws ICxServerError
  {
    _delegate.Iresume();
  }

  public void Ideactivate() throws ICxServerError
  {
    _delegate.Ideactivate();
  }

  public ICollaborationState IgetState()
  {
    return _delegate.IgetState();
  }

  public String IgetName()
  {
    return _delegate.IgetName();
  }

  public String IgetVersion()
  {
    return _delegate.IgetVersion();
  }

  public IScenarioStateEnumeration IgetScenarioStates() throws ICxServerError
  {
    return _delegate.IgetScenarioStates();
  }

  public IScenarioState IgetScenarioState(String scenarioName) throws ICxServerError
  {
    return _delegate.IgetScenarioState(scenarioName);
  }

  public String IgetProperty(String propertyName) throws ICxServerError
  {
    return _delegate.IgetProperty(propertyName);
  }

  public void IsetProperty(String propertyName, String value) throws ICxServerError
  {
    _delegate.IsetProperty(propertyName, value);
  }

  public int IgetMaxNumThreadsUpperLimit()
  {
    return _delegate.IgetMaxNumThreadsUpperLimit();
  }

  public void IsetMinTranLevelRequired(int value)
  {
    _delegate.IsetMinTranLevelRequired(value);
  }

  public String IgetSystemProperty(String propertyName) throws ICxServerError
  {
    return _delegate.IgetSystemProperty(propertyName);
  }

  public void IsetSystemProperty(String propertyName, String value) throws ICxServerError
  {
    _delegate.IsetSystemProperty(propertyName, value);
  }

  public IInstanceQueueEnumeration IgetInstanceQueueEnum() throws ICxServerError
  {
    return _delegate.IgetInstanceQueueEnum();
  }

  public void IRunTimeDdlkChk() throws ICxServerError
  {
    _delegate.IRunTimeDdlkChk();
  }

  public String IRunDiagnostics() throws ICxServerError
  {
    return _delegate.IRunDiagnostics();
  }

  public void Iabort() throws ICxServerError
  {
    _delegate.Iabort();
  }

  public ITransactionStateEnumeration IgetTransactionStates() throws ICxServerError
  {
    return _delegate.IgetTransactionStates();
  }

  public void IremoveTran(String scenarioName, String token) throws ICxServerError
  {
    _delegate.IremoveTran(scenarioName, token);
  }

  public void IexecuteTran(String scenarioName, String token) throws ICxServerError
  {
    _delegate.IexecuteTran(scenarioName, token);
  }

  public void IopenSession(String token, boolean force) throws ICxServerError
  {
    _delegate.IopenSession(token, force);
  }

  public void IcloseSession(String token) throws ICxServerError
  {
    _delegate.IcloseSession(token);
  }

  public void IdebugAttach(String clientCallbackId, IDebuggerCallback cb) throws ICxServerError
  {
    _delegate.IdebugAttach(clientCallbackId, cb);
  }

  public void IdebugDetach()
  {
    _delegate.IdebugDetach();
  }

  public boolean IdebugIsAttached()
  {
    return _delegate.IdebugIsAttached();
  }

  public boolean IdebugSetBreakpoint(String scenarioName, int stepGraphicId)
  {
    return _delegate.IdebugSetBreakpoint(scenarioName, stepGraphicId);
  }

  public boolean IdebugClearBreakpoint(String scenarioName, int stepGraphicId)
  {
    return _delegate.IdebugClearBreakpoint(scenarioName, stepGraphicId);
  }

  public void IdebugClearAllBreakpoints()
  {
    _delegate.IdebugClearAllBreakpoints();
  }

  public IStringEnumeration IdebugGetAllBreakpoints()
  {
    return _delegate.IdebugGetAllBreakpoints();
  }

  public void IdebugGo(String stopPointHandle)
  {
    _delegate.IdebugGo(stopPointHandle);
  }

  public void IdebugStepInto(String stopPointHandle)
  {
    _delegate.IdebugStepInto(stopPointHandle);
  }

  public void IdebugStepOver(String stopPointHandle)
  {
    _delegate.IdebugStepOver(stopPointHandle);
  }

  public IStringEnumeration IdebugGetAllVariables(String stopPointHandle)
  {
    return _delegate.IdebugGetAllVariables(stopPointHandle);
  }

  public String IdebugGetVariable(String stopPointHandle, String varName) throws ICxServerError
  {
    return _delegate.IdebugGetVariable(stopPointHandle, varName);
  }

  public void IdebugSetVariable(String stopPointHandle, String varName, String varValue) throws ICxServerError
  {
    _delegate.IdebugSetVariable(stopPointHandle, varName, varValue);
  }

  public void IsetInTransitPersistence(boolean inTransitPersistence)
  {
    _delegate.IsetInTransitPersistence(inTransitPersistence);
  }

  public boolean IgetInTransitPersistence()
  {
    return _delegate.IgetInTransitPersistence();
  }

  public String IgetMessageRecipient() throws ICxServerError
  {
    return _delegate.IgetMessageRecipient();
  }

  /**
   * Never checked for null; any forwarding method called while it is null throws
   * NullPointerException.
   */
  private ICollaborationOperations _delegate;
  /**
   * Optional. It is null when the one-argument constructor is used.
   */
  private org.omg.PortableServer.POA _poa;
} // class ICollaborationPOATie
