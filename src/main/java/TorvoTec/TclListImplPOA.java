/*
 * Server-side skeleton for TclListImpl with six operations. The instance _invoke looks up the
 * operation name in _methods. The static _invoke then unmarshals the arguments for the chosen
 * case, calls the abstract method that a subclass or tie supplies, and writes any result into the
 * reply. The three operations declared with ITclException catch it and send an exception reply
 * instead. I_getItem, I_getCount and I_getCollabNames have no catch, so anything they throw
 * propagates to the ORB.
 */
package TorvoTec;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class TclListImplPOA extends Servant implements InvokeHandler, TclListImplOperations
{

  public TclListImpl _this() { return TclListImplHelper.narrow(super._this_object()); }


  public TclListImpl _this(ORB orb) { return TclListImplHelper.narrow(super._this_object(orb)); }


  private static String[] __ids = {
    "IDL:TorvoTec/TclListImpl:1.0"				
                                  };
  
  public String[] _all_interfaces(POA poa, byte[] objectId) { return __ids; }


  /**
   * Each pair's second number is the case index in the static _invoke, so a new entry here needs a
   * matching case. For example, "I_getCount" maps to {0, 1} and reaches case 1.
   */
  private static Dictionary _methods = new Hashtable();
  static { _methods.put("I_getItem", new int[] { 0, 0 } );
    _methods.put("I_getCount", new int[] { 0, 1 } );
    _methods.put("I_setString", new int[] { 0, 2 } );
    _methods.put("I_getCollabNames", new int[] { 0, 3 } );
    _methods.put("I_getBOFromFile", new int[] { 0, 4 } );
    _methods.put("I_getFileFromBO", new int[] { 0, 5 } );
  }

  public OutputStream _invoke(final String opName, final InputStream _input, final ResponseHandler handler)
  {
    final int[] method = (int[])_methods.get(opName);
    // A name missing from the table yields null, which becomes -1 and throws BAD_OPERATION.
    switch ( method == null ? -1 : method [0] )
    {
      case 0: return _invoke(this, method[1], _input, handler);
      default: throw new BAD_OPERATION();
    }
  }

  
  public static OutputStream _invoke(TclListImplOperations _self, int _method_id, InputStream _input, ResponseHandler _handler)
  {
    OutputStream _output = null;
    switch ( _method_id )
    {
      //--I_getItem (environment=None)
      case 0: 
      {
        // The index arrives as an IDL long (a 32-bit int) and is not range-checked here, so bounds
        // are left to the implementation.
        final int index = _input.read_long();
        String _result = _self.I_getItem(index);
        // The reply is created only after the call returns, so an exception from I_getItem leaves
        // no half-built reply.
        _output = _handler.createReply();       
        _output.write_string(_result);
        return _output;
      }      
      
      //--I_getCount (environment=None)
      case 1: 
      {
        int _result = _self.I_getCount();
        _output = _handler.createReply();       
        _output.write_long(_result);
        return _output;
      }      
      
      //--I_setString (environment=ITclException)
      case 2: 
      {
          try 
          {
            final String BO = _input.read_string();
            _self.I_setString(BO);
            // A void operation needs only the empty reply. If I_setString throws first, this line
            // is skipped and the exception reply is sent instead.
            _output = _handler.createReply();       
          }
          catch (final ITclException _exception)
          {
            _output = _handler.createExceptionReply();
            ITclExceptionHelper.write(_output, _exception);
          }
          //-- There is no return type. No need to do anything.
          return _output;
      }
      
      //--I_getCollabNames (environment=None)
      case 3: 
      {
        String _result = _self.I_getCollabNames();
        _output = _handler.createReply();       
        _output.write_string(_result);
        return _output;
      }      
      
      //--I_getBOFromFile (environment=ITclException)
      case 4: 
      {
          try 
          {
            final String strBO = _input.read_string();
            String _result = _self.I_getBOFromFile(strBO);
            // Both createReply and write_string sit inside the try, so if I_getBOFromFile throws,
            // neither runs and only the exception reply goes out.
            _output = _handler.createReply();       
            _output.write_string(_result);
          }
          catch (final ITclException _exception)
          {
            _output = _handler.createExceptionReply();
            ITclExceptionHelper.write(_output, _exception);
          }
          return _output;
      }
      
      //--I_getFileFromBO (environment=ITclException)
      case 5: 
      {
          try 
          {
            final String defBO = _input.read_string();
            String _result = _self.I_getFileFromBO(defBO);
            _output = _handler.createReply();       
            _output.write_string(_result);
          }
          catch (final ITclException _exception)
          {
            _output = _handler.createExceptionReply();
            ITclExceptionHelper.write(_output, _exception);
          }
          return _output;
      }
      // Reached when a caller of the public static _invoke passes an id other than 0 to 5.
      default: throw new BAD_OPERATION();
    }
  }

  
  //--I_getItem (environment=None)
  public abstract String I_getItem(final int index);

  //--I_getCount (environment=None)
  public abstract int I_getCount();

  //--I_setString (environment=ITclException)
  public abstract void I_setString(final String BO) throws ITclException;

  //--I_getCollabNames (environment=None)
  public abstract String I_getCollabNames();

  //--I_getBOFromFile (environment=ITclException)
  public abstract String I_getBOFromFile(final String strBO) throws ITclException;

  //--I_getFileFromBO (environment=ITclException)
  public abstract String I_getFileFromBO(final String defBO) throws ITclException;
}
