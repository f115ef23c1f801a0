/*
 * Routes each IEngine operation to its target and gives back exactly the result or exception that
 * the target produced, with the values mapped between the wire format and Java types. Each method
 * runs the same retry loop. _is_local() picks the path on every pass, a RemarshalException or a
 * null ServantObject sends control back to the top, and only a return or a throw leaves the loop.
 * The static _opsClass is loaded once while the class initializes. It is both the type handed to
 * _servant_preinvoke and the type each colocated servant is used through. Helper classes from this
 * package and from GalnoBex turn reply data into results and into typed user exceptions.
 */
package PrideTia;

import GalnoBex.IconnectionCache;
import GalnoBex.IconnectionCacheHelper;
import GalnoBex.ItIProcessTestDriver;
import GalnoBex.ItIProcessTestDriverHelper;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side proxy for the IDL interface PrideTia/IEngine. Every operation has the same two
 * paths. When the target is outside this process, the arguments are marshaled into a request named
 * after the operation, the request is invoked, and the reply is read back. When it is colocated,
 * the servant is called directly through _servant_preinvoke and _servant_postinvoke, with no
 * marshaling. The operation name strings must match the IDL operation names exactly, because the
 * server dispatches on them.
 */
public class _IEngineStub extends ObjectImpl implements IEngine {

    /**
     * Static fields are initialized in textual order. opsClassCache is declared further down, but
     * as a reference field it already holds null when this runs, so the first branch is taken:
     * loadClass is called once and its result is stored in both fields. If the class cannot be
     * found, the NoClassDefFoundError from loadClass leaves the static initializer. This stub
     * class then fails to initialize, and none of its methods can be reached.
     */
    public static final Class _opsClass = (_IEngineStub.opsClassCache == null) ? _IEngineStub.opsClassCache = loadClass("PrideTia.IEngineOperations")
            : _IEngineStub.opsClassCache;
    /**
     * Holds the one repository ID this stub reports. The array is static, so every instance shares
     * it, and _ids hands it out without copying. Writing into it would therefore change the
     * reported type for all stubs at once.
     */
    private static String[] _ob_ids_ = { "IDL:PrideTia/IEngine:1.0" };
    /**
     * Written only by the initializer of _opsClass. It is package-private and not final, so
     * anything in PrideTia that changes it only affects code that reads it later.
     */
    static Class opsClassCache;
    /**
     * ObjectImpl requires this method. It returns the static array itself, so callers must only
     * read from it.
     */
    public String[] _ids() {
        return _ob_ids_;
    }
    /**
     * Takes no arguments and returns nothing, so a normal reply is the whole answer and its body
     * is never read. The loop ends only through a return or a throw. A target that keeps asking to
     * remarshal, or a servant that keeps refusing the colocated call, therefore keeps this method
     * looping.
     */
    public void testAlive() {
        // The loop has no exit condition of its own. Each pass declares fresh locals, so a retry
        // builds the request again from nothing instead of reusing a stream from the failed pass.
        while(true) {
            // _is_local() is asked again on every pass. After a remarshal or a refused colocated
            // call, the next pass may take the other path.
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                // Only ApplicationException and RemarshalException are caught here. A system
                // exception raised by _request or _invoke, such as a communication failure,
                // reaches the caller unchanged once the finally block has run.
                try {
                    // The true flag asks for a reply, which makes this a two-way call. _invoke
                    // either waits for the reply and returns its body, or throws.
                    _output = _request("testAlive", true);
                    // _input is set only when _invoke returns normally. If _invoke throws, _input
                    // is still null, and that null is what the finally block hands to
                    // _releaseReply.
                    _input = _invoke(_output);
                    // The finally block still runs before this return takes effect, so the reply
                    // is released before control reaches the caller.
                    return ;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     // testAlive declares no user exceptions. Any exception the server raises
                     // therefore becomes org.omg.CORBA.UNKNOWN, with the repository ID from
                     // getId() appended to the message; nothing is decoded from the reply stream.
                     throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    // Runs on every exit from the try, including the return and a remarshal. The
                    // reply is handed back only after any result has been read from it, and before
                    // the loop repeats.
                    _releaseReply(_input);
                }
            } else {
                // The operation name and _opsClass go to _servant_preinvoke. A null result means
                // the servant cannot take this call directly right now; falling out of the if then
                // sends control back to the top of the loop.
                ServantObject _so = _servant_preinvoke("testAlive", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    // The servant is reached through IEngineOperations, the type loaded into
                    // _opsClass, not through the IEngine interface that this stub implements.
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        // The servant runs as a plain Java call on the calling thread. Whatever it
                        // throws reaches the caller as is, not wrapped in UNKNOWN as on the remote
                        // path.
                        _self.testAlive();
                        return ;
                    } finally {
                        // Pairs with the successful _servant_preinvoke above. The finally makes it
                        // run whether the servant returns or throws, and in the returning methods
                        // it runs after the return value has already been computed.
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * The reply body holds one string, which is read as the result. The colocated path returns the
     * servant's own String object instead.
     */
    public String IgetServerVersion() {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetServerVersion", true);
                    _input = _invoke(_output);
                    // read_string yields an ordinary Java String, which stays usable after the
                    // finally block releases the reply.
                    String _result = _input.read_string();
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     // Like testAlive, this operation declares no user exceptions, so every
                     // ApplicationException ends as UNKNOWN.
                     throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetServerVersion", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        // The servant's value is captured by the return inside the try, before
                        // _servant_postinvoke runs in the finally.
                        return _self.IgetServerVersion();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * The result is an array. On the remote path, IInterchangeObjArrayHelper.read builds the whole
     * array from the reply before the reply is released. On the colocated path, the caller
     * receives the very array that the servant returned.
     */
    public IInterchangeObject[] IfindRunningObjects() {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IfindRunningObjects", true);
                    _input = _invoke(_output);
                    // Decoding must finish inside the try. Once the finally block has released the
                    // reply, the stream cannot be read any more.
                    IInterchangeObject[] _result = IInterchangeObjArrayHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IfindRunningObjects", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        // No copy of the servant's array is made on this path.
                        return _self.IfindRunningObjects();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Takes one string argument and declares one user exception, ICxServerError. On the remote
     * path, name is the only request data, and a successful reply is expected to carry nothing.
     */
    public void IobjectIsUpdated(String name) throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IobjectIsUpdated", true);
                    // Arguments are written into the request stream after _request creates it and
                    // before _invoke sends it, in parameter order. The server reads them back
                    // positionally.
                    _output.write_string(name);
                    _input = _invoke(_output);
                    return ;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     // The repository ID in the reply decides the mapping. If it equals
                     // ICxServerErrorHelper.id(), the typed exception is rebuilt and thrown. Any
                     // other ID, such as that of an exception this operation does not declare,
                     // becomes UNKNOWN. Because equals is used, the IDs must match character for
                     // character.
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          // ICxServerErrorHelper.read decodes the exception from the stream given
                          // by the ApplicationException. Under the standard portable API, that
                          // stream is positioned at the exception's repository ID.
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IobjectIsUpdated", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        // The argument reaches the servant exactly as the caller passed it, since
                        // nothing on this path inspects or converts it.
                        _self.IobjectIsUpdated(name);
                        return ;
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Sends one string and reads one value back. IInterchangeObjectHelper.read turns the reply
     * data into an IInterchangeObject before the reply is released. ICxServerError is the only
     * user exception mapped to its own type.
     */
    public IInterchangeObject IgetInterchangeObject(String name) throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetInterchangeObject", true);
                    // name is the sole argument. After a remarshal, the next pass writes it again
                    // into a new stream obtained from _request.
                    _output.write_string(name);
                    _input = _invoke(_output);
                    IInterchangeObject _result = IInterchangeObjectHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetInterchangeObject", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        // On this path the caller gets the servant's return value directly,
                        // without the helper conversion used on the remote path.
                        return _self.IgetInterchangeObject(name);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * One string goes in, an empty reply comes out, and ICxServerError is the one typed failure.
     * On a normal reply nothing is read from _input; it is kept only so that the finally block can
     * release it.
     */
    public void Iload(String name) throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("Iload", true);
                    _output.write_string(name);
                    _input = _invoke(_output);
                    return ;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                // The name given to _servant_preinvoke is the same string sent on the remote path,
                // so both paths identify the operation identically.
                ServantObject _so = _servant_preinvoke("Iload", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        _self.Iload(name);
                        return ;
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Same request shape as Iload: one string and no result. Only the operation name sent to the
     * server, and the servant method called locally, tell the two apart.
     */
    public void Iunload(String name) throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("Iunload", true);
                    _output.write_string(name);
                    _input = _invoke(_output);
                    return ;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("Iunload", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        // An ICxServerError thrown here is the same object the caller catches,
                        // with no encoding in between.
                        _self.Iunload(name);
                        return ;
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Takes a generic object reference. write_Object encodes whatever reference obj holds, so any
     * object reference can be passed, not only types from this package.
     */
    public void Irelease(org.omg.CORBA.Object obj) throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("Irelease", true);
                    // The reference is what travels in the request, not the referenced object's
                    // state.
                    _output.write_Object(obj);
                    _input = _invoke(_output);
                    return ;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("Irelease", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        // Locally, the servant receives the exact reference object that the caller
                        // passed.
                        _self.Irelease(obj);
                        return ;
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Writes two strings, userName first and passWord second. The server reads them positionally,
     * so swapping these two writes would swap the values it sees. The result is read by
     * IReposSessionHelper; ICxServerError is the mapped user exception.
     */
    public IReposSession IgetRepositorySession(String userName, String passWord) throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetRepositorySession", true);
                    _output.write_string(userName);
                    // Must stay after the userName write to keep the positional order the server
                    // expects.
                    _output.write_string(passWord);
                    _input = _invoke(_output);
                    IReposSession _result = IReposSessionHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetRepositorySession", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        // Both strings go straight to the servant, in parameter order.
                        return _self.IgetRepositorySession(userName, passWord);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Declares ICwServerException rather than ICxServerError, so only that exception's ID is
     * rebuilt into a typed exception here. If a reply carried the ICxServerError ID instead, the
     * caller would get UNKNOWN.
     */
    public IBusObjSpecSession IgetBusObjSpecSession(String name, String passWord) throws ICwServerException {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetBusObjSpecSession", true);
                    _output.write_string(name);
                    _output.write_string(passWord);
                    _input = _invoke(_output);
                    IBusObjSpecSession _result = IBusObjSpecSessionHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     // ICwServerExceptionHelper supplies both the ID compared against and the
                     // reader for the exception body, so the two always refer to the same type.
                     if(_id.equals(ICwServerExceptionHelper.id())) {
                          throw ICwServerExceptionHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetBusObjSpecSession", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        // name and passWord are handed to the servant in the same order in which
                        // the remote path writes them.
                        return _self.IgetBusObjSpecSession(name, passWord);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Same wire shape as IgetBusObjSpecSession: two strings in order, one result decoded by its
     * helper, and ICwServerException as the mapped user exception.
     */
    public IRelationshipServices IgetRelationshipServices(String userName, String passWord) throws ICwServerException {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetRelationshipServices", true);
                    // userName is written before passWord. Reordering these writes would change
                    // what the server receives for each parameter.
                    _output.write_string(userName);
                    _output.write_string(passWord);
                    _input = _invoke(_output);
                    IRelationshipServices _result = IRelationshipServicesHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICwServerExceptionHelper.id())) {
                          throw ICwServerExceptionHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetRelationshipServices", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IgetRelationshipServices(userName, passWord);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Takes no arguments yet declares ICxServerError. IUtilityServiceHelper decodes the reply body
     * only when _invoke returns normally, because a user exception lands in the catch block first.
     */
    public IUtilityService IgetUtilityService() throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    // The request carries nothing beyond the operation name, so nothing is written
                    // between _request and _invoke.
                    _output = _request("IgetUtilityService", true);
                    _input = _invoke(_output);
                    IUtilityService _result = IUtilityServiceHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetUtilityService", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IgetUtilityService();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Takes no arguments. The reply holds one ITracingEnumeration value, decoded by
     * ITracingEnumerationHelper, and ICxServerError is the mapped user exception.
     */
    public ITracingEnumeration IgetAllTraceObjects() throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetAllTraceObjects", true);
                    _input = _invoke(_output);
                    // If decoding the result throws, that exception goes to the caller, and the
                    // finally block still releases the reply first.
                    ITracingEnumeration _result = ITracingEnumerationHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetAllTraceObjects", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IgetAllTraceObjects();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Writes name, then type. The server reads two strings in that order, so both writes must keep
     * their positions.
     */
    public IInterchangeTraceInfo IgetTraceObject(String name, String type) throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetTraceObject", true);
                    _output.write_string(name);
                    _output.write_string(type);
                    _input = _invoke(_output);
                    // The result is decoded by IInterchangeTraceInfoHelper only when the call
                    // succeeded.
                    IInterchangeTraceInfo _result = IInterchangeTraceInfoHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetTraceObject", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        // Locally, name and type are passed straight through in the same order as
                        // on the remote path.
                        return _self.IgetTraceObject(name, type);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Sends the same request as IgetCollaboration except for the operation name: one string in, an
     * ICollaboration out. The server can tell the two operations apart only by that name string,
     * so it must not be mixed up when editing either method.
     */
    public ICollaboration IloadCollaboration(String name) throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IloadCollaboration", true);
                    _output.write_string(name);
                    _input = _invoke(_output);
                    // ICollaborationHelper.read is also used by IgetCollaboration, so both
                    // operations decode their results the same way.
                    ICollaboration _result = ICollaborationHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IloadCollaboration", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IloadCollaboration(name);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Shares its request and reply layout with IloadCollaboration; only the operation name string
     * differs.
     */
    public ICollaboration IgetCollaboration(String name) throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetCollaboration", true);
                    _output.write_string(name);
                    _input = _invoke(_output);
                    ICollaboration _result = ICollaborationHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetCollaboration", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        // The servant's ICollaboration is returned to the caller directly.
                        return _self.IgetCollaboration(name);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Sends one string and decodes an IRunTimeEntity with IRunTimeEntityHelper. ICxServerError is
     * the mapped user exception; every other user exception becomes UNKNOWN.
     */
    public IRunTimeEntity IgetRunTimeEntity(String name) throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetRunTimeEntity", true);
                    _output.write_string(name);
                    _input = _invoke(_output);
                    IRunTimeEntity _result = IRunTimeEntityHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetRunTimeEntity", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        // The caller gets the servant's object directly, without the helper
                        // conversion used on the remote path.
                        return _self.IgetRunTimeEntity(name);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Sends one string and decodes an IConnector with IConnectorHelper. User exceptions are
     * handled with the same ID test as in the other methods that declare ICxServerError.
     */
    public IConnector IgetConnector(String name) throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetConnector", true);
                    _output.write_string(name);
                    _input = _invoke(_output);
                    // The result is built from the reply before the finally releases it.
                    IConnector _result = IConnectorHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetConnector", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IgetConnector(name);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Takes no arguments, so the request is the operation name alone. The result is decoded by
     * IDomainStateManagerHelper, and ICxServerError is the mapped user exception.
     */
    public IDomainStateManager IgetDomainStateManager() throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetDomainStateManager", true);
                    _input = _invoke(_output);
                    // Runs only after _invoke has returned a normal reply.
                    IDomainStateManager _result = IDomainStateManagerHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetDomainStateManager", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IgetDomainStateManager();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Takes no arguments. The result is decoded by IMonitorManagerHelper, and ICxServerError is
     * the one user exception rebuilt as its own type.
     */
    public IMonitorManager IgetMonitorManager() throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetMonitorManager", true);
                    _input = _invoke(_output);
                    // Decoding happens inside the try, so a decoding failure is still followed by
                    // the reply release.
                    IMonitorManager _result = IMonitorManagerHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetMonitorManager", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IgetMonitorManager();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Writes login, then password, and decodes an ITransportSession. Like the other session
     * methods with two strings, it maps ICwServerException, not ICxServerError.
     */
    public ITransportSession IgetSOAPSession(String login, String password) throws ICwServerException {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetSOAPSession", true);
                    _output.write_string(login);
                    // password follows login on the wire; the server reads them in that order.
                    _output.write_string(password);
                    _input = _invoke(_output);
                    ITransportSession _result = ITransportSessionHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICwServerExceptionHelper.id())) {
                          throw ICwServerExceptionHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetSOAPSession", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        // The strings go to the servant in parameter order.
                        return _self.IgetSOAPSession(login, password);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Takes two arguments of different kinds. The collaboration reference is encoded by
     * ICollaborationHelper.write, and gracefulFlag follows as a boolean. The server decodes them
     * in that same order, so the boolean must stay after the reference.
     */
    public void IunloadCollaboration(ICollaboration collaboration, boolean gracefulFlag) throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IunloadCollaboration", true);
                    // ICollaborationHelper.write encodes collaboration into the request. This is
                    // the same helper family whose read produces the results of IloadCollaboration
                    // and IgetCollaboration.
                    ICollaborationHelper.write(_output,collaboration);
                    // The boolean is written last, after the reference.
                    _output.write_boolean(gracefulFlag);
                    _input = _invoke(_output);
                    return ;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IunloadCollaboration", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        // Locally, the servant gets the caller's ICollaboration object itself, not
                        // a reference rebuilt from a stream, together with the flag as passed.
                        _self.IunloadCollaboration(collaboration, gracefulFlag);
                        return ;
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Takes no arguments. The result is decoded by IStringEnumerationHelper, and ICxServerError is
     * the mapped user exception.
     */
    public IStringEnumeration IgetCollaborations() throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetCollaborations", true);
                    _input = _invoke(_output);
                    // Runs only on a normal reply, before the finally releases it.
                    IStringEnumeration _result = IStringEnumerationHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetCollaborations", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IgetCollaborations();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Takes no arguments and decodes an ISubmission with ISubmissionHelper. Apart from the
     * operation name and the helper, it has the same layout as the other no-argument methods that
     * declare ICxServerError.
     */
    public ISubmission IgetSubmissionManager() throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetSubmissionManager", true);
                    _input = _invoke(_output);
                    ISubmission _result = ISubmissionHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetSubmissionManager", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        // The servant's ISubmission is returned as is.
                        return _self.IgetSubmissionManager();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Takes no arguments and decodes an ICxConfig. It declares ICwServerException, so an
     * ICxServerError ID in a reply would become UNKNOWN here.
     */
    public ICxConfig IgetCxConfig() throws ICwServerException {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetCxConfig", true);
                    _input = _invoke(_output);
                    ICxConfig _result = ICxConfigHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     // Only the ICwServerException ID is recognized by this method.
                     if(_id.equals(ICwServerExceptionHelper.id())) {
                          throw ICwServerExceptionHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetCxConfig", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IgetCxConfig();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Takes no arguments and decodes an ICxFlowTracing. ICwServerException is the mapped user
     * exception, as in IgetCxConfig.
     */
    public ICxFlowTracing IgetFlowTracing() throws ICwServerException {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetFlowTracing", true);
                    _input = _invoke(_output);
                    // Decoded with ICxFlowTracingHelper while the reply is still held.
                    ICxFlowTracing _result = ICxFlowTracingHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICwServerExceptionHelper.id())) {
                          throw ICwServerExceptionHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetFlowTracing", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IgetFlowTracing();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Takes no arguments and decodes an IMapService with IMapServiceHelper. ICxServerError is the
     * mapped user exception.
     */
    public IMapService IgetMapService() throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetMapService", true);
                    _input = _invoke(_output);
                    IMapService _result = IMapServiceHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     // A reply carrying any ID other than ICxServerError's leads to UNKNOWN.
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetMapService", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IgetMapService();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Takes no arguments, returns no result and declares no user exceptions. It is still a two-way
     * call, so the caller waits until the reply arrives or a system exception is raised.
     */
    public void IshutdownGraceful() {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IshutdownGraceful", true);
                    // The reply body is not read; a normal reply alone makes the call return.
                    _input = _invoke(_output);
                    return ;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IshutdownGraceful", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        _self.IshutdownGraceful();
                        return ;
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Same wire layout as IshutdownGraceful; only the operation name differs.
     */
    public void IshutdownImmediate() {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IshutdownImmediate", true);
                    _input = _invoke(_output);
                    return ;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IshutdownImmediate", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        // The servant call is direct, so it finishes on the calling thread before
                        // this method returns.
                        _self.IshutdownImmediate();
                        return ;
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * The reply body holds one boolean, read with read_boolean. Any user exception from the server
     * becomes UNKNOWN.
     */
    public boolean IshutdownComplete() {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IshutdownComplete", true);
                    _input = _invoke(_output);
                    // read_boolean decodes a single boolean value from the reply.
                    boolean _result = _input.read_boolean();
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IshutdownComplete", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IshutdownComplete();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Returns the boolean read from the reply. When the target cannot be reached, _invoke throws a
     * system exception, and this method does not return false. Callers that use it as a probe must
     * therefore catch that exception.
     */
    public boolean IserverUp() {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IserverUp", true);
                    _input = _invoke(_output);
                    // The value comes only from a reply that arrived normally.
                    boolean _result = _input.read_boolean();
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IserverUp", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IserverUp();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Sends one string and decodes an IControllerWrapper with IControllerWrapperHelper.
     * ICxServerError is the mapped user exception.
     */
    public IControllerWrapper IgetConnController(String name) throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetConnController", true);
                    // name is the only argument written into the request.
                    _output.write_string(name);
                    _input = _invoke(_output);
                    IControllerWrapper _result = IControllerWrapperHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetConnController", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IgetConnController(name);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * read_longlong reads a signed 64-bit value, which fits a Java long exactly with no narrowing.
     * The stub passes the value through unchanged on both paths.
     */
    public long IfreeMemory() {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IfreeMemory", true);
                    _input = _invoke(_output);
                    // The value is read after _invoke and before the reply is released.
                    long _result = _input.read_longlong();
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IfreeMemory", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IfreeMemory();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Decodes its result the same way as IfreeMemory: one signed 64-bit value from a reply with no
     * other content.
     */
    public long ItotalMemory() {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("ItotalMemory", true);
                    _input = _invoke(_output);
                    // The 64-bit value becomes the method's long result without conversion.
                    long _result = _input.read_longlong();
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("ItotalMemory", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.ItotalMemory();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Takes no arguments and reads one string from the reply. It declares no user exceptions.
     */
    public String Iuptime() {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("Iuptime", true);
                    _input = _invoke(_output);
                    // read_string gives a Java String that outlives the released reply.
                    String _result = _input.read_string();
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("Iuptime", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.Iuptime();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Takes no arguments and reads a single string result. Any user exception becomes UNKNOWN.
     */
    public String IgetLocale() {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetLocale", true);
                    _input = _invoke(_output);
                    // The string is taken from the reply exactly as sent; no conversion is applied
                    // here.
                    String _result = _input.read_string();
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetLocale", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IgetLocale();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Same layout as IgetLocale and Iuptime: no arguments, one string in the reply, and no
     * declared user exceptions.
     */
    public String IgetConfiguredMessaging() {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetConfiguredMessaging", true);
                    _input = _invoke(_output);
                    // Read before the finally block gives the reply back.
                    String _result = _input.read_string();
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetConfiguredMessaging", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IgetConfiguredMessaging();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * The result type comes from GalnoBex, so that package must be on the class path for this
     * stub to load.
     */
    public ItIProcessTestDriver ItIgetProcessTestDriver() {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("ItIgetProcessTestDriver", true);
                    _input = _invoke(_output);
                    // ItIProcessTestDriverHelper.read decodes the result. No user exceptions are
                    // declared, so every ApplicationException becomes UNKNOWN.
                    ItIProcessTestDriver _result = ItIProcessTestDriverHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("ItIgetProcessTestDriver", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        // The servant's result goes to the caller without conversion.
                        return _self.ItIgetProcessTestDriver();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Also depends on GalnoBex, through IconnectionCacheHelper. No user exceptions are
     * declared.
     */
    public IconnectionCache IgetConnectionCache() {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetConnectionCache", true);
                    _input = _invoke(_output);
                    // IconnectionCacheHelper.read builds the result from the reply before it is
                    // released.
                    IconnectionCache _result = IconnectionCacheHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetConnectionCache", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        // Returned directly from the servant.
                        return _self.IgetConnectionCache();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Takes no arguments and decodes an IBOFormatter with IBOFormatterHelper. ICxServerError is
     * the mapped user exception.
     */
    public IBOFormatter IgetBOFormatter() throws ICxServerError {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetBOFormatter", true);
                    _input = _invoke(_output);
                    IBOFormatter _result = IBOFormatterHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     // Only ICxServerError's ID yields a typed exception here.
                     if(_id.equals(ICxServerErrorHelper.id())) {
                          throw ICxServerErrorHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetBOFormatter", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IgetBOFormatter();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    /**
     * Sends one string, benchmarkName, and decodes an IBenchCoordinator. It declares
     * ICwServerException, so that is the one ID rebuilt as a typed exception.
     */
    public IBenchCoordinator IgetBenchCoordinator(String benchmarkName) throws ICwServerException {
        while(true) {
            if(!_is_local()) {
                OutputStream _output = null;
                InputStream  _input  = null;
                try {
                    _output = _request("IgetBenchCoordinator", true);
                    // The only argument in the request.
                    _output.write_string(benchmarkName);
                    _input = _invoke(_output);
                    IBenchCoordinator _result = IBenchCoordinatorHelper.read(_input);
                    return _result;
                } catch(ApplicationException _ex) {
                     _ex.getInputStream();
                     String _id = _ex.getId();
                     // Any ID other than ICwServerException's becomes UNKNOWN.
                     if(_id.equals(ICwServerExceptionHelper.id())) {
                          throw ICwServerExceptionHelper.read(_ex.getInputStream());
                     } else {
                          throw new UNKNOWN("Unexpected User Exception: " + _id);
                     }
                } catch(RemarshalException _rm) {
                     // goto while
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetBenchCoordinator", _IEngineStub._opsClass);
                if(_so == null) {
                     // goto while
                } else {
                    IEngineOperations _self = (IEngineOperations) _so.servant;
                    try {
                        return _self.IgetBenchCoordinator(benchmarkName);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    
    /**
     * Called from the _opsClass initializer, which cannot throw a checked exception. Wrapping
     * ClassNotFoundException in the unchecked NoClassDefFoundError lets the failure escape class
     * initialization.
     */
    static Class loadClass(String className) {
        try {
            // Class.forName with one argument uses the loader that defined this stub, so
            // PrideTia.IEngineOperations must be reachable from that same loader.
            return Class.forName(className);
        } catch(ClassNotFoundException ee) {
            // Only the message of the ClassNotFoundException is carried over; the exception itself
            // is not attached as a cause.
            throw new NoClassDefFoundError(ee.getMessage());
        }
    }

}
