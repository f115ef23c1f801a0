/*
 * Client-side proxy for TclImpl. Its one operation, IExecute, sends a string over the wire or
 * straight to a servant in the same process. It retries on RemarshalException, or when no local
 * servant is available. A reply carrying ITclException is decoded and rethrown to the caller as
 * that type; any other user exception id becomes UNKNOWN.
 */
package TorvoTec;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _TclImplStub extends ObjectImpl implements TclImpl
{
  public static final Class _opsClass = _TclImplStub.tclImplOperationsClass == null ? (_TclImplStub.tclImplOperationsClass = loadClass("TorvoTec.TclImplOperations")) : _TclImplStub.tclImplOperationsClass;
  public String[] _ids() { return __ids; }
  private static String[] __ids = {
    "IDL:TorvoTec/TclImpl:1.0"				
                                  };

  static Class tclImplOperationsClass;
  
  //-- TclImpl::IExecute(string ) 
  public void IExecute(final String s) throws ITclException
  {
    while (true)
    {
      if (!_is_local())
      {
        OutputStream _output = null;
        InputStream _input = null;
        try
        {
          //--marshal parameters 
          _output = _request("IExecute", true);         
          // The command string is the request's only argument, matching the single read_string in
          // the skeleton.
          _output.write_string(s);
          //-- invoke operation
          _input = _invoke(_output);          

        }
        catch (final ApplicationException _exception)
        {          
          final String _exception_id = _exception.getId();
          // The repository id decides the outcome: only ITclException's id is read back from the
          // exception stream and rethrown; any other id is wrapped in UNKNOWN.
          if (_exception_id.equals(ITclExceptionHelper.id()))
          {
            throw ITclExceptionHelper.read(_exception.getInputStream());
          }
          else
          {
            throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
        }
        catch (final RemarshalException _exception) 
        {
          continue;
        }
        finally
        {
          // Releases the reply on every exit, including the rethrow of ITclException and the
          // retry.
          _releaseReply(_input);                  
        }
      }
      else
      {       
        final ServantObject _so = _servant_preinvoke("IExecute", _opsClass);
        if (_so == null)
        {
          continue;
        }
        final TclImplOperations _self = (TclImplOperations)_so.servant;
        try
        {   
          // On the local path, an ITclException thrown by the servant reaches the caller directly
          // without being marshalled.
          _self.IExecute(s);                      
        }
        finally
        {
          _servant_postinvoke(_so);
        }
      }
      //-- There is no return type. No need to do anything.
      return;
    }
  } 
  /**
   * Turns a missing operations class into NoClassDefFoundError while _opsClass is initialized.
   */
  static Class loadClass(String className) 
  {
    try 
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) 
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
