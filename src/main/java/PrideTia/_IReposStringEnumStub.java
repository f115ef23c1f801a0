/*
 * Client-side CORBA stub for a remote enumeration of strings: IhasMoreElements reports whether
 * another element remains, and InextElement returns it. For a remote object each call marshals a
 * request and reads the reply; for a co-located one it hands the call to the local servant, cast
 * through the operations interface in _opsClass. Retries on remarshal happen inside the loop, and
 * any other failure leaves through rethrow. The stub has no instance fields; only the repository
 * IDs and the operations class are static and shared.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IReposStringEnumStub
    extends ObjectImpl
    implements PrideTia.IReposStringEnum
{
    public _IReposStringEnumStub() {
    }

    /**
     * The repository IDs returned here are what the ORB base class checks when asked whether this
     * reference supports a given interface.
     */
    public String[] _ids() {
        return __ids;
    }

    public boolean IhasMoreElements() {
    try {
        // retried on remarshal or when no local servant is available
        while (true) {
            if (! _is_local()) {
            OutputStream _output = null;
            InputStream _input = null;
            try {
                // With responseExpected set to true, the call is two-way and _invoke returns the
                // reply stream.
                _output = _request("IhasMoreElements", true);
                _input = _invoke(_output);
                boolean _result = _input.read_boolean();
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
            } catch (RemarshalException _exception) {
                continue;
            } finally {
                // Releases the reply on every exit path; _input stays null when _request or
                // _invoke threw before any reply.
                this._releaseReply(_input);
            }
        } else {
        ServantObject _so = _servant_preinvoke("IhasMoreElements", _opsClass);
        // If the servant cannot be obtained locally, the loop retries, possibly on the remote
        // path.
        if (_so == null) {
            continue;
        }
        PrideTia.IReposStringEnumOperations _self = (PrideTia.IReposStringEnumOperations) _so.servant;
        try {
            return _self.IhasMoreElements(    );
        } finally {
        // Always undoes the preinvoke, whether the servant returns or throws.
        _servant_postinvoke(_so);
        }
    }
        }
        } catch (Throwable ex) {
            // Checked and unchecked throwables alike leave the method unchanged through rethrow.
            throw rethrow(ex);
        }
    }

    public String InextElement()
        throws ICxServerError
    {
    try {
        // retried on remarshal or when no local servant is available
        while (true) {
            if (! _is_local()) {
            OutputStream _output = null;
            InputStream _input = null;
            try {
                _output = _request("InextElement", true);
                _input = _invoke(_output);
                // The string result is read straight from the reply with no helper.
                String _result = _input.read_string();
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                // A server-side ICxServerError is rebuilt from the reply stream and thrown as
                // such; for example, any other user exception ID ends up as UNKNOWN with
                // "Unexpected User Exception: " followed by that ID.
                if (_exception_id.equals(ICxServerErrorHelper.id())) {
                    ICxServerError _ex = ICxServerErrorHelper.read(_exception.getInputStream());
                    throw _ex;
                }
                throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
            } catch (RemarshalException _exception) {
                continue;
            } finally {
                this._releaseReply(_input);
            }
        } else {
        ServantObject _so = _servant_preinvoke("InextElement", _opsClass);
        if (_so == null) {
            continue;
        }
        PrideTia.IReposStringEnumOperations _self = (PrideTia.IReposStringEnumOperations) _so.servant;
        try {
            return _self.InextElement(    );
        } finally {
        _servant_postinvoke(_so);
        }
    }
        }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The operations class is loaded once at class initialization unless the static cache already
     * holds it, and the result is stored there.
     */
    public static final Class _opsClass = (_IReposStringEnumStub.iReposStringEnumOperationsClass != null) ? _IReposStringEnumStub.iReposStringEnumOperationsClass : (iReposStringEnumOperationsClass = _IReposStringEnumStub.loadClass("PrideTia.IReposStringEnumOperations"));
    private static String[] __ids = {
        "IDL:PrideTia/IReposStringEnum:1.0"
    };
    static Class iReposStringEnumOperationsClass;
    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is turned into NoClassDefFoundError, so a missing class shows
            // up as an Error.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Throws ex through an unchecked cast to T, so checked exceptions need no declaration; the
     * return type exists only so call sites can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }

}
