/*
 * Lets a class that implements ICollaborationStateOperations act as a servant without extending
 * ICollaborationStatePOA: the inherited _invoke dispatch calls these getters, and each one
 * forwards to the held delegate and returns its value unchanged.
 */
package PrideTia;

public class ICollaborationStatePOATie extends ICollaborationStatePOA
{

  /**
   * Must be non-null before any request arrives, since every getter calls it directly.
   */
  private ICollaborationStateOperations _delegate;

  /**
   * Stays null when the one-argument constructor is used, in which case _default_POA falls back to
   * the Servant default.
   */
  private org.omg.PortableServer.POA _poa;
  public ICollaborationStatePOATie(ICollaborationStateOperations delegate)
  {
    this._delegate = delegate;
  }
  public ICollaborationStatePOATie(ICollaborationStateOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public ICollaborationStateOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * Swaps the target for later requests only; the POA this tie reports stays the same.
   */
  public void _delegate(ICollaborationStateOperations delegate)
  {
    this._delegate = delegate;
  }
  /**
   * Prefers the POA given at construction so the servant is activated there rather than in the
   * inherited default.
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
  public int IcollaborationStateValue()
  {
    return _delegate.IcollaborationStateValue();
  } // IcollaborationStateValue

  public String IstartTime()
  {
    return _delegate.IstartTime();
  } // IstartTime

  public int IworkerCount()
  {
    return _delegate.IworkerCount();
  } // IworkerCount

  public int IactiveWorkerCount()
  {
    return _delegate.IactiveWorkerCount();
  } // IactiveWorkerCount

  public int IqueuedCount()
  {
    return _delegate.IqueuedCount();
  } // IqueuedCount

  public int IworkCount()
  {
    return _delegate.IworkCount();
  } // IworkCount

  public int IcompletedWorkCount()
  {
    return _delegate.IcompletedWorkCount();
  } // IcompletedWorkCount

  public int IexecutionTimeSeconds()
  {
    return _delegate.IexecutionTimeSeconds();
  } // IexecutionTimeSeconds

  public int IexecutionTimeMSeconds()
  {
    return _delegate.IexecutionTimeMSeconds();
  } // IexecutionTimeMSeconds

  public int IidleTimeSeconds()
  {
    return _delegate.IidleTimeSeconds();
  } // IidleTimeSeconds

  public int IidleTimeMSeconds()
  {
    return _delegate.IidleTimeMSeconds();
  } // IidleTimeMSeconds

  public int IelapsedTimeSeconds()
  {
    return _delegate.IelapsedTimeSeconds();
  } // IelapsedTimeSeconds

  public int IelapsedTimeMSeconds()
  {
    return _delegate.IelapsedTimeMSeconds();
  } // IelapsedTimeMSeconds

} // class ICollaborationStatePOATie
