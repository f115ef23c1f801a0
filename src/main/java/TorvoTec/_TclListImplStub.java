/*
 * Client-side CORBA stub for the TclListImpl interface: each operation either marshals its
 * arguments into a request and reads the reply from a remote object, or, when the object is
 * colocated, calls the servant directly through TclListImplOperations. Every method loops until it
 * returns or throws, so a RemarshalException on the remote path or a null servant on the local
 * path leads to another attempt. A user exception carrying ITclException's repository id is
 * unmarshaled and rethrown, and any other user exception id becomes CORBA UNKNOWN. The shared
 * _opsClass tells the local path which servant type to expect.
 */
package TorvoTec;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extending the portable ObjectImpl supplies _request, _invoke, _releaseReply, _is_local and the
 * servant preinvoke/postinvoke calls that every operation below relies on.
 */
public class _TclListImplStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements TorvoTec.TclListImpl {

    /**
     * Resolved once during class initialization and cached in tclListImplOperationsClass. That
     * field has no initializer, so the value stored here is not overwritten. A missing operations
     * interface surfaces as NoClassDefFoundError from loadClass and fails initialization of this
     * stub.
     */
    public static final Class _opsClass = TorvoTec._TclListImplStub.tclListImplOperationsClass == null ? (TorvoTec._TclListImplStub.tclListImplOperationsClass = loadClass("TorvoTec.TclListImplOperations")) : TorvoTec._TclListImplStub.tclListImplOperationsClass;

    /**
     * The single repository id, version 1.0, returned by _ids and used by the base class for type
     * checks such as _is_a.
     */
    private static String[] __ids = {
            "IDL:TorvoTec/TclListImpl:1.0"
    };

    static Class tclListImplOperationsClass;

    // implementation of TorvoTec/TclListImpl#I_getItem(int)
    public java.lang.String I_getItem(int index) {
        // Only a return or a throw leaves this loop, and each pass re-checks _is_local.
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    // Passing true marks the request as expecting a response, which _invoke then
                    // waits for.
                    _output = _request("I_getItem", true);
                    // The index travels as a CORBA long, which is 32 bits like a Java int.
                    _output.write_long(index);
                    // The call blocks for the reply and throws ApplicationException when the
                    // server raised a user exception, or RemarshalException when the request must
                    // be rebuilt.
                    _input = _invoke(_output);
                    java.lang.String _result = _input.read_string();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    // I_getItem declares no user exceptions, so any id at all is reported as an
                    // UNKNOWN system exception carrying that id.
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    // remarshal and retry
                } finally {
                    // Runs on every exit, including the remarshal retry. _input stays null when
                    // _invoke produced no reply.
                    this._releaseReply(_input);
                }
            } else {
                // A null result means the servant cannot be used in-process right now, so the loop
                // starts over.
                ServantObject _so = _servant_preinvoke("I_getItem", _opsClass);

                if (_so == null) {
                    continue; // servant no longer active, retry
                }

                // The cast holds because _opsClass, the operations interface, was passed to
                // preinvoke.
                TorvoTec.TclListImplOperations _self = (TorvoTec.TclListImplOperations) _so.servant;

                try {
                    return _self.I_getItem(index);
                } finally {
                    // Pairs with preinvoke on every outcome, including exceptions thrown by the
                    // servant.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    // implementation of TorvoTec/TclListImpl#I_getCount()
    public int I_getCount() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    // No arguments follow, so the request goes straight to _invoke.
                    _output = _request("I_getCount", true);
                    _input = _invoke(_output);
                    // The count arrives as a 32-bit CORBA long.
                    int _result = _input.read_long();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    // remarshal and retry
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("I_getCount", _opsClass);

                if (_so == null) {
                    continue; // servant no longer active, retry
                }

                TorvoTec.TclListImplOperations _self = (TorvoTec.TclListImplOperations) _so.servant;

                try {
                    return _self.I_getCount();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    // implementation of TorvoTec/TclListImpl#I_setString(java.lang.String)
    public void I_setString(java.lang.String BO) throws TorvoTec.ITclException {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("I_setString", true);
                    // BO is marshaled as a CORBA string, the request's only argument.
                    _output.write_string(BO);
                    _input = _invoke(_output);
                    // Because the operation is void, the reply carries no body and nothing is read
                    // before returning.
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    // ITclException is the only user exception this operation declares. When the
                    // id matches, the helper unmarshals the reply body into an ITclException that
                    // is thrown as-is; any other id becomes UNKNOWN.
                    if (_exception_id.equals(TorvoTec.ITclExceptionHelper.id())) {
                        throw TorvoTec.ITclExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                    }
                } catch (RemarshalException _exception) {
                    // remarshal and retry
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("I_setString", _opsClass);

                if (_so == null) {
                    continue; // servant no longer active, retry
                }

                TorvoTec.TclListImplOperations _self = (TorvoTec.TclListImplOperations) _so.servant;

                try {
                    // An ITclException thrown by a local servant propagates directly, and
                    // postinvoke still runs first.
                    _self.I_setString(BO);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    // implementation of TorvoTec/TclListImpl#I_getCollabNames()
    public java.lang.String I_getCollabNames() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("I_getCollabNames", true);
                    // No arguments follow, so the request goes straight to _invoke.
                    _input = _invoke(_output);
                    // The names come back as a single string, not as a sequence.
                    java.lang.String _result = _input.read_string();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    // No user exceptions are declared here, so any id is wrapped in UNKNOWN.
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    // remarshal and retry
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("I_getCollabNames", _opsClass);

                if (_so == null) {
                    continue; // servant no longer active, retry
                }

                TorvoTec.TclListImplOperations _self = (TorvoTec.TclListImplOperations) _so.servant;

                try {
                    return _self.I_getCollabNames();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    // implementation of TorvoTec/TclListImpl#I_getBOFromFile(java.lang.String)
    public java.lang.String I_getBOFromFile(java.lang.String strBO) throws TorvoTec.ITclException {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("I_getBOFromFile", true);
                    // strBO is the only argument written before the request is sent.
                    _output.write_string(strBO);
                    _input = _invoke(_output);
                    // The reply body holds only the result string, because the operation declares
                    // no out parameters.
                    java.lang.String _result = _input.read_string();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    // The same ITclException mapping as I_setString applies, since this operation
                    // declares that exception too.
                    if (_exception_id.equals(TorvoTec.ITclExceptionHelper.id())) {
                        throw TorvoTec.ITclExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                    }
                } catch (RemarshalException _exception) {
                    // remarshal and retry
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("I_getBOFromFile", _opsClass);

                if (_so == null) {
                    // The loop repeats and may take the remote path if _is_local now reports
                    // false.
                    continue; // servant no longer active, retry
                }

                TorvoTec.TclListImplOperations _self = (TorvoTec.TclListImplOperations) _so.servant;

                try {
                    return _self.I_getBOFromFile(strBO);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    // implementation of TorvoTec/TclListImpl#I_getFileFromBO(java.lang.String)
    public java.lang.String I_getFileFromBO(java.lang.String defBO) throws TorvoTec.ITclException {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("I_getFileFromBO", true);
                    // defBO is the only argument written before the request is sent.
                    _output.write_string(defBO);
                    _input = _invoke(_output);
                    java.lang.String _result = _input.read_string();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    // Only ITclException's id is mapped to a typed exception; every other user
                    // exception id becomes UNKNOWN.
                    if (_exception_id.equals(TorvoTec.ITclExceptionHelper.id())) {
                        throw TorvoTec.ITclExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                    }
                } catch (RemarshalException _exception) {
                    // remarshal and retry
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("I_getFileFromBO", _opsClass);

                if (_so == null) {
                    continue; // servant no longer active, retry
                }

                TorvoTec.TclListImplOperations _self = (TorvoTec.TclListImplOperations) _so.servant;

                try {
                    // The servant's return value is passed back unchanged, with no marshaling on
                    // the local path.
                    return _self.I_getFileFromBO(defBO);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Converts the checked ClassNotFoundException into an Error so the _opsClass static
     * initializer can call it without declaring exceptions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The base class asks for these ids when checking the object's type.
     */
    @Override
    public String[] _ids() {
        return __ids;
    }

}
