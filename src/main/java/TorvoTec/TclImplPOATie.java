/*
 * Tie servant that forwards every TclImpl call to a separately supplied TclImplOperations object,
 * so the implementation need not extend the skeleton.
 */
package TorvoTec;

import org.omg.PortableServer.POA;

public class TclImplPOATie extends TclImplPOA
{  
  private TclImplOperations _delegate;

  private POA _poa;

  public TclImplPOATie(final TclImplOperations delegate)
  {
    _delegate = delegate;
  }

  public TclImplPOATie(final TclImplOperations delegate, final POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }

  public TclImplOperations _delegate() { return _delegate; }

  public void _delegate(final TclImplOperations delegate) { _delegate = delegate; }
  
  /**
   * Uses the POA given to the two-argument constructor when there is one, and otherwise falls back
   * to the inherited default POA.
   */
  public POA _default_POA()
  {
    if ( _poa != null )
    {
      return _poa;
    }
    else
    {
      return super._default_POA();
    }
  }

  
  //--IExecute (environment=ITclException)
  public void IExecute(final String s) throws ITclException
  {
     _delegate.IExecute(s);
  }

}
