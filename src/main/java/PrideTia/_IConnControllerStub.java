/*
 * Client-side proxy for the IConnController interface: each operation either marshals its
 * arguments into a request to a remote object or, when the ORB reports a servant in the same
 * process, calls that servant directly through IConnControllerOperations. On the remote path a
 * method builds a request with _request, writes the arguments in declared order, sends it with
 * _invoke, reads any results from the reply, and releases the reply in finally. A
 * RemarshalException, or a null ServantObject on the local path, sends control back round the
 * enclosing loop, which checks locality again and starts the call from scratch. The static
 * initializer loads the operations class that the local path hands to the ORB, so that class must
 * be loadable before any call can run.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.UNKNOWN;

/**
 * Inherits the ORB plumbing from ObjectImpl: _is_local, _request, _invoke, _releaseReply and the
 * servant pre- and post-invoke hooks. Each interface method below follows the same two-path loop,
 * so a change to the pattern has to be applied to every method.
 */
public class _IConnControllerStub extends ObjectImpl implements PrideTia.IConnController

{
     /**
      * Passed to _servant_preinvoke on every local call so the ORB can check that a collocated
      * servant implements IConnControllerOperations before the stub casts it. It is final and set
      * once in the static initializer.
      */
     public static final Class _opsClass;
     /**
      * The single repository id this stub answers to, in the IDL:module/interface:version form.
      * ObjectImpl's type checks such as _is_a compare against the array returned by _ids.
      */
     private static String[] __ids = { "IDL:PrideTia/IConnController:1.0" };

     // Cached Class object for the operations interface, resolved once by name
     static Class opsClassCache;
     static
     {
            if (opsClassCache == null) {
                // class$ turns ClassNotFoundException into NoClassDefFoundError. If
                // PrideTia.IConnControllerOperations cannot be loaded, initializing this stub
                // fails, and every later use of the class fails with it.
                _opsClass = opsClassCache = class$("PrideTia.IConnControllerOperations");
            } else {
                _opsClass = opsClassCache;
            }
     }

     /**
      * Returns the shared repository-id array rather than a copy, so the ORB sees this stub as
      * supporting exactly the one interface listed in __ids.
      */
     @Override  
    public String[]  _ids () 

    {
        return __ids;
    } 

     /**
      * Sends a log message as a wide string. The request is built with responseExpected set to
      * false, so the caller does not wait for the server and no result is read back.
      */
     @Override  
    public void  IlogMsg (String  msg)

    {
        // The loop exists only for retries. Each successful path leaves through return or an
        // exception, and the two retry cases, a swallowed RemarshalException and a null
        // ServantObject, fall through to the next pass.
        while(true) {
            // Locality is decided again on every pass. If a retry finds the object collocated, or
            // no longer collocated, the call takes the other branch without the caller noticing.
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    // The second argument false tells the ORB not to expect a reply. The server
                    // cannot report a result or a user exception back to this caller for this
                    // operation.
                    _output = this._request("IlogMsg", false);
                    // The message is written with write_wstring, a wide string, so non-ASCII text
                    // survives. The server must read it with the matching wide-string call in the
                    // same position.
                    _output.write_wstring(msg);
                    // _invoke sends the request. For this one-way call nothing in the reply is
                    // read, and the method returns as soon as the send completes.
                    _input = this._invoke(_output);
                    return;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    // The operation declares no user exceptions, so any ApplicationException has
                    // an id the stub cannot decode. It is reported to the caller as an UNKNOWN
                    // system exception that carries the id in its message.
                    String _exception_id = _exception.getId();
                    {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);              
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    // Runs on return, on exception and on the RemarshalException retry alike, so
                    // the reply stream of every pass is handed back to the ORB before the method
                    // leaves or loops. _input is still null when _invoke did not complete.
                    this._releaseReply(_input);
                }
            } else {
                // Asks the ORB for the collocated servant and passes _opsClass so the servant type
                // can be checked. A non-null result must be matched by _servant_postinvoke.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IlogMsg", _opsClass);
                // A null ServantObject means the local call cannot go ahead right now. The loop
                // retries, and on the next pass _is_local may send the call down the remote
                // branch.
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    // A direct Java call with no marshalling. The servant receives the caller's
                    // own objects, and any runtime exception it throws passes straight through to
                    // the caller after the finally block.
                    _self.IlogMsg(msg);
                } finally {
                    // Done in finally so the ORB's pre-invoke bookkeeping is undone even when the
                    // servant throws.
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

     /**
      * Like IlogMsg, one-way with no reply, but it also sends a severity number. The wide-string
      * message goes first and the severity second, and the server must read them in that order.
      */
     @Override  
    public void  IlogMsgWithSeverity (String  wmsg,
   int  severity)

    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IlogMsgWithSeverity", false);
                    _output.write_wstring(wmsg);
                    // write_long writes a 32-bit CORBA long, which maps to a Java int, so any int
                    // value goes out unchanged.
                    _output.write_long(severity);
                    _input = this._invoke(_output);
                    return;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);              
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IlogMsgWithSeverity", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    _self.IlogMsgWithSeverity(wmsg, severity);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

     /**
      * Sends a byte array and a cookie string and waits for a reply holding a single int. This is
      * the first operation here that expects a response.
      */
     @Override  
    public int  IdeliverBusObj (byte[]  bo,
   String  cookie)

    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    // true means the ORB waits for a reply, so _invoke blocks until the server
                    // answers or a system exception is raised.
                    _output = this._request("IdeliverBusObj", true);
                    // The array is written through byteArrayHelper, which sets the wire layout of
                    // the sequence. The cookie follows as a narrow string, unlike the wide strings
                    // used by the log operations.
                    PrideTia.byteArrayHelper.write(_output,bo);
                    _output.write_string(cookie);
                    _input = this._invoke(_output);
                    // The result is read from the reply before the finally block releases it.
                    // Reading after _releaseReply would use a stream the ORB has already taken
                    // back.
                    int _result = _input.read_long();
                    return _result;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);              
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeliverBusObj", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    // Returning from inside try still runs the finally block, so
                    // _servant_postinvoke happens after the servant's return value has been
                    // computed.
                    return _self.IdeliverBusObj(bo, cookie);                    
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

     /**
      * connState is an out parameter: nothing is sent for it. On the remote path its value is
      * replaced by the int read from the reply, and on the local path the servant writes to the
      * same holder object.
      */
     @Override  
    public void  IgetStatus (IntHolder  connState)

    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    // No arguments are written. The request carries only the operation name, and
                    // the reply carries the out value.
                    _output = this._request("IgetStatus", true);
                    _input = this._invoke(_output);
                    // The holder is filled only after _invoke returns normally. If the call fails,
                    // connState keeps whatever value the caller put in it.
                    connState.value = _input.read_long();
                    return;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);              
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetStatus", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    _self.IgetStatus(connState);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

     /**
      * bo and rtnStatusDesc are inout holders. Their current values are sent, and both are
      * replaced with the values in the reply. collabName is sent as a plain in parameter.
      */
     @Override  
    public void  IconsumeSync (String  collabName,
   byteArrayHolder  bo,
   StringHolder  rtnStatusDesc)

    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IconsumeSync", true);
                    // The write order must match the server's read order: collabName as a narrow
                    // string, then the byte array, then the status text as a wide string.
                    _output.write_string(collabName);
                    PrideTia.byteArrayHelper.write(_output,bo.value);
                    // The status description is sent as well as returned, so the caller's value in
                    // rtnStatusDesc goes to the server before being overwritten.
                    _output.write_wstring(rtnStatusDesc.value);
                    _input = this._invoke(_output);
                    // The reply is read in the same order the values were written: a newly read
                    // array replaces bo.value, then the status string replaces
                    // rtnStatusDesc.value. If the read fails partway, bo may already be updated
                    // while rtnStatusDesc is not.
                    bo.value = PrideTia.byteArrayHelper.read(_input);
                    rtnStatusDesc.value = _input.read_wstring();
                    return;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);              
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IconsumeSync", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    // On the local path the servant gets the caller's holders directly, so any
                    // change it makes to bo.value, or to the array's contents, is seen by the
                    // caller with no copying.
                    _self.IconsumeSync(collabName, bo, rtnStatusDesc);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

     /**
      * Takes no arguments and returns a string array decoded from the reply by stringSeqHelper.
      */
     @Override  
    public String[]  IgetCollabNames ()

    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IgetCollabNames", true);
                    _input = this._invoke(_output);
                    // stringSeqHelper defines how the sequence is decoded. The returned array is
                    // new on the remote path, while the local path returns whatever array the
                    // servant gives back.
                    String[]  _result = PrideTia.stringSeqHelper.read(_input);
                    return _result;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);              
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetCollabNames", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    return _self.IgetCollabNames();                    
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

     /**
      * Sends one 32-bit int and waits for the reply, unlike the one-way log calls. A normal return
      * therefore means the server accepted the request without a system exception.
      */
     @Override  
    public void  IsetAgentDomainState (int  state)

    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IsetAgentDomainState", true);
                    _output.write_long(state);
                    _input = this._invoke(_output);
                    return;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);              
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetAgentDomainState", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    _self.IsetAgentDomainState(state);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

     /**
      * Same shape as IsetAgentDomainState, for the other domain state: one int argument, a reply
      * expected and no result.
      */
     @Override  
    public void  IsetAppDomainState (int  state)

    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IsetAppDomainState", true);
                    _output.write_long(state);
                    _input = this._invoke(_output);
                    return;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);              
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetAppDomainState", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    _self.IsetAppDomainState(state);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

     /**
      * Returns an array of ConnectorSubInfo built by ConnectorSubInfoArrayHelper from the reply.
      * The helper defines both the element layout and the array length on the wire.
      */
     @Override  
    public PrideTia.ConnectorSubInfo[]  IgetAllSubscriptions ()

    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IgetAllSubscriptions", true);
                    _input = this._invoke(_output);
                    PrideTia.ConnectorSubInfo[]  _result = PrideTia.ConnectorSubInfoArrayHelper.read(_input);
                    return _result;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);              
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllSubscriptions", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    return _self.IgetAllSubscriptions();                    
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

     /**
      * The first operation here with a declared user exception, ICxServerError. Any other
      * user-exception id is still reported as UNKNOWN. The parameter keeps its spelling,
      * delvieryTransport, as declared.
      */
     @Override  
    public void  ImaintainControllerConnection (int  delvieryTransport)
    throws PrideTia.ICxServerError
    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("ImaintainControllerConnection", true);
                    _output.write_long(delvieryTransport);
                    _input = this._invoke(_output);
                    return;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    // The exception id is compared with the helper's repository id. Only a match
                    // can be decoded into the declared Java exception type.
                    if(_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {

                        // The exception body is read from the exception's own input stream, not
                        // from _input, which stays null when _invoke throws. It is then rethrown
                        // to the caller as the declared checked exception.
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("ImaintainControllerConnection", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    // On the local path an ICxServerError thrown by the servant reaches the caller
                    // directly, without being marshalled.
                    _self.ImaintainControllerConnection(delvieryTransport);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

     /**
      * Sends no arguments but expects a reply, so a normal return shows a full round trip to the
      * server completed.
      */
     @Override  
    public void  IkeepAliveConnection ()

    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IkeepAliveConnection", true);
                    _input = this._invoke(_output);
                    return;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);              
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IkeepAliveConnection", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    _self.IkeepAliveConnection();
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

     /**
      * Sends one narrow string and may raise ICwServerException. The phrase is written with
      * write_string, so the server must read a narrow string in that position.
      */
     @Override  
    public void  IpostPassPhrase (String  passPhrase)
    throws PrideTia.ICwServerException
    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IpostPassPhrase", true);
                    _output.write_string(passPhrase);
                    _input = this._invoke(_output);
                    return;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    // Same decoding rule as the other declared-exception operations: an id
                    // matching ICwServerExceptionHelper is rebuilt and rethrown, and any other id
                    // becomes UNKNOWN.
                    if(_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) {

                        throw PrideTia.ICwServerExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IpostPassPhrase", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    _self.IpostPassPhrase(passPhrase);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

     /**
      * Returns wide strings through WStringArrayHelper, unlike IgetCollabNames, which uses the
      * narrow-string stringSeqHelper. The two helpers are not interchangeable on the wire.
      */
     @Override  
    public String[]  IgetAllSerializedSpecs ()
    throws PrideTia.ICwServerException
    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IgetAllSerializedSpecs", true);
                    _input = this._invoke(_output);
                    String[]  _result = PrideTia.WStringArrayHelper.read(_input);
                    return _result;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) {

                        throw PrideTia.ICwServerExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllSerializedSpecs", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    return _self.IgetAllSerializedSpecs();                    
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

     /**
      * The property name goes out as a narrow string and the result comes back as a wide string,
      * so the request and reply use different string encodings.
      */
     @Override  
    public String  IgetAllProperties (String  propName)
    throws PrideTia.ICwServerException
    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IgetAllProperties", true);
                    _output.write_string(propName);
                    _input = this._invoke(_output);
                    // The result is read as a wide string before the reply is released in finally.
                    String  _result = _input.read_wstring();
                    return _result;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) {

                        throw PrideTia.ICwServerExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllProperties", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    return _self.IgetAllProperties(propName);                    
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

     /**
      * Takes no arguments and declares no user exception. It returns a ConnectorPropsDef array
      * decoded by ConnectorPropsDefArrayHelper.
      */
     @Override  
    public PrideTia.ConnectorPropsDef[]  IgetDeltaSupportForAgentBOs ()

    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IgetDeltaSupportForAgentBOs", true);
                    _input = this._invoke(_output);
                    PrideTia.ConnectorPropsDef[]  _result = PrideTia.ConnectorPropsDefArrayHelper.read(_input);
                    return _result;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);              
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetDeltaSupportForAgentBOs", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    return _self.IgetDeltaSupportForAgentBOs();                    
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

     /**
      * Returns an IResource array decoded by IResourceArrayHelper and may raise
      * ICwServerException, using the same id-matching rule as the other declared-exception
      * methods.
      */
     @Override  
    public PrideTia.IResource[]  IgetAllResourceInfo ()
    throws PrideTia.ICwServerException
    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IgetAllResourceInfo", true);
                    _input = this._invoke(_output);
                    PrideTia.IResource[]  _result = PrideTia.IResourceArrayHelper.read(_input);
                    return _result;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) {

                        throw PrideTia.ICwServerExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllResourceInfo", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    return _self.IgetAllResourceInfo();                    
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

     /**
      * The result is an object reference, not data. IBenchAdminHelper.read turns the reference in
      * the reply into a usable IBenchAdmin proxy.
      */
     @Override  
    public PrideTia.IBenchAdmin  IgetBenchAdmin ()
    throws PrideTia.ICwServerException
    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IgetBenchAdmin", true);
                    _input = this._invoke(_output);
                    PrideTia.IBenchAdmin  _result = PrideTia.IBenchAdminHelper.read(_input);
                    return _result;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) {

                        throw PrideTia.ICwServerExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetBenchAdmin", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    return _self.IgetBenchAdmin();                    
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

     /**
      * Returns a BenchProperty array decoded by BenchPropertySeqHelper and may raise
      * ICwServerException.
      */
     @Override  
    public PrideTia.BenchProperty[]  IgetBenchProperties ()
    throws PrideTia.ICwServerException
    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IgetBenchProperties", true);
                    _input = this._invoke(_output);
                    PrideTia.BenchProperty[]  _result = PrideTia.BenchPropertySeqHelper.read(_input);
                    return _result;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) {

                        throw PrideTia.ICwServerExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetBenchProperties", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    return _self.IgetBenchProperties();                    
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

     /**
      * One-way like the log operations: no reply is awaited. Three strings are sent, indent and
      * filterName as narrow strings and msg as a wide string, in that order.
      */
     @Override  
    public void  ItraceInMaster (String  indent,
   String  msg,
   String  filterName)

    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("ItraceInMaster", false);
                    _output.write_string(indent);
                    _output.write_wstring(msg);
                    _output.write_string(filterName);
                    _input = this._invoke(_output);
                    return;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);              
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("ItraceInMaster", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    _self.ItraceInMaster(indent, msg, filterName);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

     /**
      * Takes no arguments and returns the single 32-bit int read from the reply.
      */
     @Override  
    public int  IgetMasterConnStatus ()

    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IgetMasterConnStatus", true);
                    _input = this._invoke(_output);
                    int _result = _input.read_long();
                    return _result;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    {
                        throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);              
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetMasterConnStatus", _opsClass);
                if(_so == null) { continue; }
                PrideTia.IConnControllerOperations _self = (PrideTia.IConnControllerOperations) _so.servant;
                try {
                    return _self.IgetMasterConnStatus();                    
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Loads a class by name for the static initializer. A missing class is rethrown as
     * NoClassDefFoundError carrying the original message, so the failure surfaces as a linkage
     * error rather than a checked exception.
     */
    static Class class$(String className) {
       try { return Class.forName(className); }
       catch(ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage());}
    }
}
