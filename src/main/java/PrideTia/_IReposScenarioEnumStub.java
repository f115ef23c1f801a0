/*
 * Client-side CORBA stub for a remote enumeration of IReposScenario values: IhasMoreElements asks
 * whether another element remains, and InextElement fetches the next one. Each call either sends a
 * request to the remote object and reads the typed reply, or, when the object is co-located, calls
 * the servant directly through the operations interface held in _opsClass. The stub has no
 * instance fields; its only shared state is the static repository ID list and the cached
 * operations class.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IReposScenarioEnumStub
    extends ObjectImpl
    implements PrideTia.IReposScenarioEnum
{
    public _IReposScenarioEnumStub() {
    }

    /**
     * Returns the shared static repository ID array itself, which the ORB base class uses when
     * answering type queries for this reference.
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
                // The true flag asks for a two-way call, so _invoke waits for a reply that carries
                // the boolean.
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
                // Runs on every exit, including return and throw; _input is still null if the
                // request failed before a reply arrived.
                this._releaseReply(_input);
            }
        } else {
        ServantObject _so = _servant_preinvoke("IhasMoreElements", _opsClass);
        // A null ServantObject means the local servant cannot take the call now, so the loop goes
        // round again and may then take the remote path.
        if (_so == null) {
            continue;
        }
        PrideTia.IReposScenarioEnumOperations _self = (PrideTia.IReposScenarioEnumOperations) _so.servant;
        try {
            return _self.IhasMoreElements(    );
        } finally {
        // Paired with the preinvoke above, so the servant is released even when the operation
        // throws.
        _servant_postinvoke(_so);
        }
    }
        }
        } catch (Throwable ex) {
            // rethrow lets any Throwable, checked ones included, escape unchanged rather than
            // wrapped.
            throw rethrow(ex);
        }
    }

    public IReposScenario InextElement()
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
                // The helper unmarshals the IReposScenario reference from the reply stream.
                IReposScenario _result = IReposScenarioHelper.read(_input);
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                // Only ICxServerError is unmarshalled into its typed exception; a reply carrying
                // any other user exception ID becomes UNKNOWN with that ID in its message.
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
        PrideTia.IReposScenarioEnumOperations _self = (PrideTia.IReposScenarioEnumOperations) _so.servant;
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
     * Reuses the cached class if the static field is already set, and otherwise loads it by name
     * and stores it there; the servant casts in both methods rely on this class.
     */
    public static final Class _opsClass = (_IReposScenarioEnumStub.iReposScenarioEnumOperationsClass != null) ? _IReposScenarioEnumStub.iReposScenarioEnumOperationsClass : (iReposScenarioEnumOperationsClass = _IReposScenarioEnumStub.loadClass("PrideTia.IReposScenarioEnumOperations"));
    private static String[] __ids = {
        "IDL:PrideTia/IReposScenarioEnum:1.0"
    };
    static Class iReposScenarioEnumOperationsClass;
    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns a missing operations class into an Error, so initializing the stub fails
            // instead of leaving _opsClass null.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The cast to the generic T makes the compiler treat the throw as unchecked, so checked
     * exceptions pass through undeclared; it never returns normally, and the RuntimeException
     * return type only lets callers write throw rethrow(ex).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }

}
