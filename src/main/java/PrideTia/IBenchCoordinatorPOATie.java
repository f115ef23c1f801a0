/*
 * Tie servant for IBenchCoordinator. It inherits the skeleton's name-based dispatch, and each of
 * the five operations forwards its arguments unchanged to an IBenchCoordinatorOperations delegate,
 * so the implementation need not extend the skeleton. A POA passed to the constructor overrides
 * the default POA.
 */
package PrideTia;

public class IBenchCoordinatorPOATie extends IBenchCoordinatorPOA {
  public IBenchCoordinatorPOATie(IBenchCoordinatorOperations _delegate) {
    this._delegate = _delegate;
  }

  public IBenchCoordinatorPOATie(IBenchCoordinatorOperations _delegate, org.omg.PortableServer.POA _poa) {
    this._delegate = _delegate;
    this._poa = _poa;
  }

  public IBenchCoordinatorOperations _delegate() { return _delegate; }

  public void _delegate(IBenchCoordinatorOperations delegate) { this._delegate = delegate; }

  /**
   * Returns the constructor's POA when one was given. The one-argument constructor leaves it null,
   * so the inherited default applies.
   */
  public org.omg.PortableServer.POA _default_POA() {
    if (_poa != null) return _poa;
    else return super._default_POA();
  }

  public void IsyncWithParticipants()
        throws PrideTia.ICwServerException {
    _delegate.IsyncWithParticipants();
  }

  public void IsyncWithSampleProviders(boolean isSampleProvider)
        throws PrideTia.ICwServerException {
    _delegate.IsyncWithSampleProviders(isSampleProvider);
  }

  public void IBenchShut()
        throws PrideTia.ICwServerException {
    _delegate.IBenchShut();
  }

  public void IunsyncWithParticipants()
        throws PrideTia.ICwServerException {
    _delegate.IunsyncWithParticipants();
  }

  public void IunsyncWithSampleProviders(double[] sampleSet, java.lang.String sampleProviderName)
        throws PrideTia.ICwServerException {
    _delegate.IunsyncWithSampleProviders(sampleSet, sampleProviderName);
  }

  private IBenchCoordinatorOperations _delegate;

  private org.omg.PortableServer.POA _poa;
}
