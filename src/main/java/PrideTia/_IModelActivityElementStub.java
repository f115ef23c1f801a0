/*
 * Client-side proxy for a remote model activity element that exposes an integer type, an integer
 * id, a label and a description. Each public method runs the same retry loop. When the target
 * object is remote, the method marshals the arguments into a request, invokes it, and unmarshals
 * the reply. When the target object is co-located, the method obtains the servant from the ORB and
 * calls it directly. Both paths retry until they return or throw. Only the static operations class
 * and the repository ID list are shared state; each call builds its own streams.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * The ORB behaviour comes from the inherited ObjectImpl: delegate lookup, request creation,
 * invocation and local servant access. This class only supplies the per-operation marshalling.
 */
public class _IModelActivityElementStub extends ObjectImpl implements IModelActivityElement {
    /**
     * This runs before cachedOpsClass is assigned, because static initializers run in text order.
     * It therefore normally loads the operations interface by name and stores it in both fields.
     * The local path needs this class so the ORB can check that the servant supports these
     * operations.
     */
    public static final Class _opsClass = _IModelActivityElementStub.cachedOpsClass == null
            ? (_IModelActivityElementStub.cachedOpsClass = classForName("PrideTia.IModelActivityElementOperations"))
            : _IModelActivityElementStub.cachedOpsClass;
    /**
     * Repository ID returned from _ids(). The ORB uses it to match this proxy against the IDL
     * interface type.
     */
    private static String[] __ids = new String[] {
        "IDL:PrideTia/IModelActivityElement:1.0"
    };
    /**
     * Package-visible cache written as a side effect of initializing _opsClass. It has no
     * initializer of its own, so that write is not overwritten afterwards.
     */
    static Class cachedOpsClass;

    @Override
    public String[] _ids() {
        // The same static array is returned on every call, not a copy.
        return __ids;
    }

    @Override
	public int IgetType() {
        // The loop exists only so that a remarshal request or a missing local servant can retry
        // the whole call. Every successful path returns, and every failure other than those two
        // throws.
        while(true) {
            // The check is re-evaluated on each iteration, so a retry can switch between the
            // remote path and the local path.
            if(!this._is_local()) {
                OutputStream _output = null;

                InputStream _input = null;

                try {
                    // The true flag marks a two-way request, so _invoke waits for and returns a
                    // reply stream.
                    _output = this._request("IgetType", true);
                    _input = this._invoke(_output);
                    // An IDL long is 32 bits wide, which matches Java int exactly.
                    int _result = _input.read_long();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    // The operation declares no user exceptions, so any application exception from
                    // the server is reported as the CORBA system exception UNKNOWN. The message
                    // carries only the exception's repository ID.
                    throw new UNKNOWN(
                        "Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    // A RemarshalException asks the stub to rebuild and resend the request, for
                    // example after a forward. Continue starts over with fresh streams.
                    continue;
                } finally {
                    // This runs on return, on throw and before a retry, so every iteration
                    // releases its reply. _input is still null if the failure happened before
                    // _invoke returned.
                    this._releaseReply(_input);
                }
            } else {
                // A null result means the servant is not available for a local call right now. The
                // loop then retries, and the retry may take the remote path instead.
                ServantObject _so = this._servant_preinvoke("IgetType", _opsClass);
                if(_so == null) {
                    continue;
                }

                // The cast relies on preinvoke having been given _opsClass, so the servant should
                // implement the operations interface.
                IModelActivityElementOperations _self = (IModelActivityElementOperations)_so.servant;

                try {
                    int _result = _self.IgetType();
                    return _result;
                } finally {
                    // This must pair with every successful preinvoke, even when the servant
                    // throws, so that the ORB can end the local call.
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    @Override
	public int IgetId() {
        while(true) {
            if(!this._is_local()) {
                OutputStream _output = null;

                InputStream _input = null;

                try {
                    _output = this._request("IgetId", true);
                    _input = this._invoke(_output);
                    // The id comes back the same way as the type: a single 32-bit long read from
                    // the reply.
                    int _result = _input.read_long();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN(
                        "Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("IgetId", _opsClass);
                if(_so == null) {
                    continue;
                }

                IModelActivityElementOperations _self = (IModelActivityElementOperations)_so.servant;

                try {
                    int _result = _self.IgetId();
                    return _result;
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    @Override
	public void IsetLabel(String label) {
        while(true) {
            if(!this._is_local()) {
                OutputStream _output = null;

                InputStream _input = null;

                try {
                    _output = this._request("IsetLabel", true);
                    // The label is sent as a narrow IDL string. The description setter below uses
                    // a wide string instead, so the two setters are not interchangeable on the
                    // wire.
                    _output.write_string(label);
                    _input = this._invoke(_output);
                    // The call returns nothing, so after the reply arrives nothing is read from
                    // the stream and the method returns.
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN(
                        "Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("IsetLabel", _opsClass);
                if(_so == null) {
                    continue;
                }

                IModelActivityElementOperations _self = (IModelActivityElementOperations)_so.servant;

                try {
                    _self.IsetLabel(label);
                    return;
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    @Override
	public String IgetLabel() {
        while(true) {
            if(!this._is_local()) {
                OutputStream _output = null;

                InputStream _input = null;

                try {
                    _output = this._request("IgetLabel", true);
                    _input = this._invoke(_output);
                    // This read must match the narrow string type used in IsetLabel.
                    String _result = _input.read_string();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN(
                        "Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("IgetLabel", _opsClass);
                if(_so == null) {
                    continue;
                }

                IModelActivityElementOperations _self = (IModelActivityElementOperations)_so.servant;

                try {
                    String _result = _self.IgetLabel();
                    return _result;
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    @Override
	public void IsetDescription(String description) {
        while(true) {
            if(!this._is_local()) {
                OutputStream _output = null;

                InputStream _input = null;

                try {
                    _output = this._request("IsetDescription", true);
                    // The description goes out as an IDL wstring, so characters outside the narrow
                    // code set can be carried.
                    _output.write_wstring(description);
                    _input = this._invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN(
                        "Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("IsetDescription", _opsClass);
                if(_so == null) {
                    continue;
                }

                IModelActivityElementOperations _self = (IModelActivityElementOperations)_so.servant;

                try {
                    _self.IsetDescription(description);
                    return;
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    @Override
	public String IgetDescription() {
        while(true) {
            if(!this._is_local()) {
                OutputStream _output = null;

                InputStream _input = null;

                try {
                    _output = this._request("IgetDescription", true);
                    _input = this._invoke(_output);
                    // The reply is read as a wstring, matching the wide string type used in
                    // IsetDescription.
                    String _result = _input.read_wstring();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN(
                        "Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("IgetDescription", _opsClass);
                if(_so == null) {
                    continue;
                }

                IModelActivityElementOperations _self = (IModelActivityElementOperations)_so.servant;

                try {
                    String _result = _self.IgetDescription();
                    return _result;
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Any ClassNotFoundException becomes a NoClassDefFoundError. During static initialization this
     * makes loading the stub class itself fail, instead of leaving _opsClass null.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
