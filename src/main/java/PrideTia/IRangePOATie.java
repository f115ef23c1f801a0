/*
 * Lets an object that only implements IRangeOperations act as an IRange servant. minValue and
 * maxValue are forwarded to a delegate that can be replaced, and the servant can optionally be
 * pinned to a given POA.
 */
package PrideTia;

public class IRangePOATie extends IRangePOA
{

  // Constructors
  public IRangePOATie (IRangeOperations delegate)
  {
    this._delegate = delegate;
  }

  public IRangePOATie (IRangeOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }

  public PrideTia.IRangeOperations _delegate ()
  {
    return this._delegate;
  }

  public void _delegate (IRangeOperations delegate)
  {
    // Later calls go to the new delegate. Setting it to null makes them throw
    // NullPointerException.
    this._delegate = delegate;
  }

  public org.omg.PortableServer.POA _default_POA ()
  {
    // Uses the servant's inherited default POA when the constructor was given none.
    if (this._poa != null)
      return this._poa;
    else
      return super._default_POA ();
  }

  public int maxValue ()
  {
    return _delegate.maxValue ();
  }

  public int minValue ()
  {
    return _delegate.minValue ();
  }

  private PrideTia.IRangeOperations _delegate;

  private org.omg.PortableServer.POA _poa;

} // class IRangePOATie
