/*
 * Client-side proxy for IResponseCallback, whose three void operations each loop until a call
 * completes. When the target is remote, a method marshals its arguments, sends the request
 * expecting a reply, and releases the reply; on RemarshalException it starts again from the top.
 * When the target is in the same process, it obtains the servant through _servant_preinvoke and
 * calls it directly, retrying if none is returned. No user exceptions are declared, so an
 * application exception in a reply becomes a CORBA UNKNOWN carrying its repository id.
 */
package TorvoTec;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IResponseCallbackStub extends ObjectImpl implements IResponseCallback
{
  /**
   * The operations interface class handed to _servant_preinvoke so that a colocated servant can be
   * cast and called directly. It is loaded by name once, when this class initializes.
   */
  public static final Class _opsClass = _IResponseCallbackStub.iResponseCallbackOperationsClass == null ? (_IResponseCallbackStub.iResponseCallbackOperationsClass = loadClass("TorvoTec.IResponseCallbackOperations")) : _IResponseCallbackStub.iResponseCallbackOperationsClass;
  public String[] _ids() { return __ids; }
  private static String[] __ids = {
    "IDL:TorvoTec/IResponseCallback:1.0"				
                                  };

  static Class iResponseCallbackOperationsClass;
  
  //-- IResponseCallback::IResponseRecvd(string ) 
  public void IResponseRecvd(final String response)
  {
    // The loop exists only for the retries below; every path that completes reaches the return
    // after the if-else.
    while (true)
    {
      if (!_is_local())
      {
        // Both streams start as null so that the finally block can release the reply even when
        // _request or _invoke fails before any reply exists.
        OutputStream _output = null;
        InputStream _input = null;
        try
        {
          //--marshal parameters 
          _output = _request("IResponseRecvd", true);         
          _output.write_string(response);
          //-- invoke operation
          _input = _invoke(_output);          

        }
        catch (final ApplicationException _exception)
        {          
          final String _exception_id = _exception.getId();
          // The interface declares no user exceptions, so any exception id in a reply is reported
          // as UNKNOWN with that id in the message.
          throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
        catch (final RemarshalException _exception) 
        {
          // The ORB has asked for the request to be marshalled again, so the loop rebuilds and
          // resends it from scratch.
          continue;
        }
        finally
        {
          // Runs on success, retry and failure alike, returning the reply stream to the ORB.
          _releaseReply(_input);                  
        }
      }
      else
      {       
        // Colocated path: the servant is called in-process with no marshalling.
        final ServantObject _so = _servant_preinvoke("IResponseRecvd", _opsClass);
        if (_so == null)
        {
          // A null ServantObject means the local call cannot go ahead, so the loop tries again and
          // re-checks _is_local.
          continue;
        }
        final IResponseCallbackOperations _self = (IResponseCallbackOperations)_so.servant;
        try
        {   
          _self.IResponseRecvd(response);                      
        }
        finally
        {
          // Always paired with the preinvoke above, even if the servant throws.
          _servant_postinvoke(_so);
        }
      }
      //-- There is no return type. No need to do anything.
      return;
    }
  }
  
  //-- IResponseCallback::IConnectorStarted() 
  public void IConnectorStarted()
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
          _output = _request("IConnectorStarted", true);         
          //-- invoke operation
          _input = _invoke(_output);          

        }
        catch (final ApplicationException _exception)
        {          
          final String _exception_id = _exception.getId();
          throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
        catch (final RemarshalException _exception) 
        {
          continue;
        }
        finally
        {
          _releaseReply(_input);                  
        }
      }
      else
      {       
        final ServantObject _so = _servant_preinvoke("IConnectorStarted", _opsClass);
        if (_so == null)
        {
          continue;
        }
        final IResponseCallbackOperations _self = (IResponseCallbackOperations)_so.servant;
        try
        {   
          _self.IConnectorStarted();                      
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
  
  //-- IResponseCallback::ISetState(long ) 
  public void ISetState(final int state)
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
          _output = _request("ISetState", true);         
          // The state is sent as an IDL long, a 32-bit signed value.
          _output.write_long(state);
          //-- invoke operation
          _input = _invoke(_output);          

        }
        catch (final ApplicationException _exception)
        {          
          final String _exception_id = _exception.getId();
          throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
        catch (final RemarshalException _exception) 
        {
          continue;
        }
        finally
        {
          _releaseReply(_input);                  
        }
      }
      else
      {       
        final ServantObject _so = _servant_preinvoke("ISetState", _opsClass);
        if (_so == null)
        {
          continue;
        }
        final IResponseCallbackOperations _self = (IResponseCallbackOperations)_so.servant;
        try
        {   
          _self.ISetState(state);                      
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
   * A missing class becomes NoClassDefFoundError, so the initializer of _opsClass fails at once
   * instead of leaving the field null.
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
