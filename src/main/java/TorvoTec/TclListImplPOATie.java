/*
 * Tie servant for TclListImpl. The skeleton unmarshals each request and calls the methods here,
 * which pass it unchanged to the delegate TclListImplOperations. Results and ITclException then
 * travel back through the skeleton's reply logic. The delegate can be swapped through the
 * _delegate setter, and a POA given to the constructor takes precedence over the default.
 */
package TorvoTec;

import org.omg.PortableServer.POA;

public class TclListImplPOATie extends TclListImplPOA
{  
  private TclListImplOperations _delegate;

  private POA _poa;

  public TclListImplPOATie(final TclListImplOperations delegate)
  {
    _delegate = delegate;
  }

  public TclListImplPOATie(final TclListImplOperations delegate, final POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }

  public TclListImplOperations _delegate() { return _delegate; }

  /**
   * The new delegate serves only the calls made after the swap. If it is null, every forwarded
   * method throws NullPointerException.
   */
  public void _delegate(final TclListImplOperations delegate) { _delegate = delegate; }
  
  /**
   * Returns the constructor-supplied POA when present, else the inherited default.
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

  
  //--I_getItem (environment=None)
  public String I_getItem(final int index)
  {
     return _delegate.I_getItem(index);
  }

  //--I_getCount (environment=None)
  public int I_getCount()
  {
     return _delegate.I_getCount();
  }

  //--I_setString (environment=ITclException)
  public void I_setString(final String BO) throws ITclException
  {
     _delegate.I_setString(BO);
  }

  //--I_getCollabNames (environment=None)
  public String I_getCollabNames()
  {
     return _delegate.I_getCollabNames();
  }

  //--I_getBOFromFile (environment=ITclException)
  public String I_getBOFromFile(final String strBO) throws ITclException
  {
     // Passes the delegate's result through unchanged; an ITclException propagates to the
     // skeleton, which turns it into an exception reply.
     String _result = _delegate.I_getBOFromFile(strBO);
     return _result;
  }

  //--I_getFileFromBO (environment=ITclException)
  public String I_getFileFromBO(final String defBO) throws ITclException
  {
     String _result = _delegate.I_getFileFromBO(defBO);
     return _result;
  }

}
