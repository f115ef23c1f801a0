/*
 * Forwards IScenarioStateEnumeration calls to a held operations object, so an implementation can
 * be served without extending the servant class. A POA given at construction takes precedence over
 * the inherited default.
 */
package PrideTia;

public class IScenarioStateEnumerationPOATie extends IScenarioStateEnumerationPOA
{
  private IScenarioStateEnumerationOperations _delegate;
  private org.omg.PortableServer.POA _poa;

  // Constructeurs

  public IScenarioStateEnumerationPOATie (IScenarioStateEnumerationOperations delegate)
  {
    this._delegate = delegate;
  }
  public IScenarioStateEnumerationPOATie (IScenarioStateEnumerationOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public IScenarioStateEnumerationOperations _delegate ()
  {
    return this._delegate;
  }
  /**
   * Swaps the target for later requests. With a null delegate, the next call throws
   * NullPointerException.
   */
  public void _delegate (IScenarioStateEnumerationOperations delegate)
  {
    this._delegate = delegate;
  }
  public org.omg.PortableServer.POA _default_POA ()
  {
    if (this._poa != null)
      return this._poa;
    else
      return super._default_POA ();
  }
  public boolean IhasMoreElements ()
  {
    return this._delegate.IhasMoreElements ();
  } // IhasMoreElements

  public PrideTia.IScenarioState InextElement () throws PrideTia.ICxServerError
  {
    return this._delegate.InextElement ();
  } // InextElement

} // class IScenarioStateEnumerationPOATie
