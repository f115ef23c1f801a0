/*
 * Adapts any IConnBOStatisticsOperations object to the IConnBOStatisticsPOA skeleton: name,
 * version and totalSubscribers forward to the delegate, which is fixed at construction but
 * replaceable via _delegate(...). When a POA is supplied to the constructor, _default_POA returns
 * it instead of the inherited default.
 */
package PrideTia;

public class IConnBOStatisticsPOATie extends PrideTia.IConnBOStatisticsPOA
{
    //
    // Constructor
    //
    public IConnBOStatisticsPOATie(PrideTia.IConnBOStatisticsOperations delegate) {
        this._delegate = delegate;
        }
    public IConnBOStatisticsPOATie(PrideTia.IConnBOStatisticsOperations delegate, org.omg.PortableServer.POA poa) {
        this._delegate = delegate;
        this._poa = poa;
        }
    //
    // Get the delegate
    //
    public IConnBOStatisticsOperations _delegate() {
        return _delegate;
        }
    //
    // Set the delegate
    //
    public void _delegate(IConnBOStatisticsOperations delegate) {
        this._delegate = delegate;
        }
    //
    // Get the POA that is a parent of the ties
    //
    public org.omg.PortableServer.POA _default_POA() {
        // _poa is null after the one-argument constructor, so the superclass choice applies then.
        if (_poa != null) {
            return _poa;
            }
        else {
            return super._default_POA();
            }
        }
    public java.lang.String name() {
        return _delegate.name();
        }
    public java.lang.String version() {
        return _delegate.version();
        }
    public int totalSubscribers() {
        return _delegate.totalSubscribers();
        }
    //
    // Retain instance variables.
    //
    private IConnBOStatisticsOperations _delegate;
    private org.omg.PortableServer.POA _poa;
    }
