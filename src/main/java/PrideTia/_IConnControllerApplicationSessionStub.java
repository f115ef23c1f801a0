/*
 * Client-side CORBA stub for a controller session that sends text commands, fetches text results,
 * or does both in one call. For a remote object, each method writes its argument into a request
 * and reads the reply. For a co-located object, it calls the servant through the operations
 * interface. A reply carrying the ICxServerError repository ID is rethrown as that typed
 * exception, and any other user exception becomes CORBA UNKNOWN. Remarshal requests and an
 * unavailable local servant are both handled by calling the same method again with the same
 * argument.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;

public class _IConnControllerApplicationSessionStub extends ObjectImpl implements IConnControllerApplicationSession {
    
    /**
     * opsClassCache is declared later, so it is null when this runs; loadClass is called once at
     * class load and fills both fields.
     */
    public static final Class _opsClass =
    (_IConnControllerApplicationSessionStub.opsClassCache == null ?
	 (_IConnControllerApplicationSessionStub.opsClassCache =
	  _IConnControllerApplicationSessionStub.loadClass("PrideTia.IConnControllerApplicationSessionOperations")) :
	 _IConnControllerApplicationSessionStub.opsClassCache);
    
    /**
     * This single repository ID lets the ORB match the stub to the remote interface type.
     */
    private static String[] ids = {"IDL:PrideTia/IConnControllerApplicationSession:1.0"};
    
    // cached operations interface class, filled on first use
    static Class opsClassCache;
    
    public String[] _ids() {
        return ids;
    }
    
    
    
    /**
     * The method returns no value, but the request still expects a reply, so a server-side
     * ICxServerError reaches the caller here.
     */
    public void     IsendCommand(java.lang.String command) throws ICxServerError {
        if (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("IsendCommand", true);
                // Arguments must be written after _request creates the stream and before _invoke
                // sends it.
                _out.write_string(command);
                _in = _invoke(_out);
                return;
            } catch (ApplicationException _ex) {
                _ex.getInputStream();
                String _id = _ex.getId();
                // The exception ID picks the mapping: the helper reads the exception body from the
                // reply stream and throws it as the declared typed exception.
                if (_id.equals(ICxServerErrorHelper.id())) {
                    throw ICxServerErrorHelper.read(_ex.getInputStream());
                }
                throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _rm) {
                // The recursive call resends the same command; the return skips the rest of the
                // try block's path.
                IsendCommand(command        );
                return;
            } finally {
                _releaseReply(_in);
            }
        }
        else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsendCommand", _IConnControllerApplicationSessionStub._opsClass);
            // Without a local servant the call restarts, and the else branch keeps the servant
            // from also being called after that retry.
            if (_so == null)
                IsendCommand(command        );
            else {
                IConnControllerApplicationSessionOperations _self = (IConnControllerApplicationSessionOperations) _so.servant;
                try {
                    _self.IsendCommand(command        );
                    
                }
                finally {
                    // Releases the servant obtained by _servant_preinvoke even if the command
                    // throws.
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * The wait flag is marshalled as an IDL boolean and passed through unchanged; only the
     * receiving side acts on it.
     */
    public String     IrecvCommandResult(boolean wait) throws ICxServerError {
        if (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("IrecvCommandResult", true);
                _out.write_boolean(wait);
                _in = _invoke(_out);
                java.lang.String                     _result = _in.read_string();
                return _result;
            } catch (ApplicationException _ex) {
                _ex.getInputStream();
                String _id = _ex.getId();
                if (_id.equals(ICxServerErrorHelper.id())) {
                    throw ICxServerErrorHelper.read(_ex.getInputStream());
                }
                throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _rm) {
                return IrecvCommandResult(wait        );
            } finally {
                _releaseReply(_in);
            }
        }
        else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IrecvCommandResult", _IConnControllerApplicationSessionStub._opsClass);
            if (_so == null)
                return IrecvCommandResult(wait        );
            IConnControllerApplicationSessionOperations _self = (IConnControllerApplicationSessionOperations) _so.servant;
            try {
                return _self.IrecvCommandResult(wait        );
                
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
    }
    
    /**
     * This combines the marshalling of IsendCommand with the string reply of IrecvCommandResult in
     * a single request.
     */
    public String     IexecuteCommand(java.lang.String command) throws ICxServerError {
        if (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("IexecuteCommand", true);
                _out.write_string(command);
                _in = _invoke(_out);
                java.lang.String                     _result = _in.read_string();
                return _result;
            } catch (ApplicationException _ex) {
                _ex.getInputStream();
                String _id = _ex.getId();
                if (_id.equals(ICxServerErrorHelper.id())) {
                    throw ICxServerErrorHelper.read(_ex.getInputStream());
                }
                throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _rm) {
                return IexecuteCommand(command        );
            } finally {
                // The reply stream is released on success, on a thrown error and after the
                // remarshal retry.
                _releaseReply(_in);
            }
        }
        else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IexecuteCommand", _IConnControllerApplicationSessionStub._opsClass);
            if (_so == null)
                return IexecuteCommand(command        );
            IConnControllerApplicationSessionOperations _self = (IConnControllerApplicationSessionOperations) _so.servant;
            try {
                return _self.IexecuteCommand(command        );
                
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
    }
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so the static initializer
     * of _opsClass can fail class loading when the operations interface is absent.
     */
    static Class loadClass(String cname) {
	try {
	    return Class.forName(cname);
	} catch (ClassNotFoundException err) {
	    throw new NoClassDefFoundError(err.getMessage());
	}
    }
}
