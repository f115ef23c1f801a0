/*
 * Server-side skeleton for TclImpl. The ORB calls the instance _invoke with an operation name,
 * which is looked up in a static table. The static _invoke then reads the string argument and
 * calls the abstract IExecute that a subclass or tie supplies. It replies with an empty normal
 * reply, or with an exception reply that carries the ITclException. Because the static _invoke
 * takes any TclImplOperations, other servants can reuse the same unmarshalling.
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

public abstract class TclImplPOA extends Servant implements InvokeHandler, TclImplOperations
{

  public TclImpl _this() { return TclImplHelper.narrow(super._this_object()); }


  public TclImpl _this(ORB orb) { return TclImplHelper.narrow(super._this_object(orb)); }


  private static String[] __ids = {
    "IDL:TorvoTec/TclImpl:1.0"				
                                  };
  
  public String[] _all_interfaces(POA poa, byte[] objectId) { return __ids; }


  /**
   * Maps each operation name to a pair: the first number picks the branch in the instance _invoke
   * (0 is the only one), the second picks the case in the static _invoke.
   */
  private static Dictionary _methods = new Hashtable();
  static { _methods.put("IExecute", new int[] { 0, 0 } );
  }

  public OutputStream _invoke(final String opName, final InputStream _input, final ResponseHandler handler)
  {
    final int[] method = (int[])_methods.get(opName);
    // An unknown name returns null from the table and is mapped to -1, so it ends in BAD_OPERATION
    // rather than a NullPointerException on method[0].
    switch ( method == null ? -1 : method [0] )
    {
      case 0: return _invoke(this, method[1], _input, handler);
      default: throw new BAD_OPERATION();
    }
  }

  
  public static OutputStream _invoke(TclImplOperations _self, int _method_id, InputStream _input, ResponseHandler _handler)
  {
    OutputStream _output = null;
    switch ( _method_id )
    {
      //--IExecute (environment=ITclException)
      case 0: 
      {
          try 
          {
            final String s = _input.read_string();
            _self.IExecute(s);
            _output = _handler.createReply();       
          }
          catch (final ITclException _exception)
          {
            // The exception reply replaces the normal one, because IExecute throws before
            // createReply is reached.
            _output = _handler.createExceptionReply();
            ITclExceptionHelper.write(_output, _exception);
          }
          //-- There is no return type. No need to do anything.
          return _output;
      }
      default: throw new BAD_OPERATION();
    }
  }

  
  //--IExecute (environment=ITclException)
  public abstract void IExecute(final String s) throws ITclException;
}
