/*
 * Client-side CORBA stub for a remote enumeration of IReposBusObjSpecVerb values, offering
 * IhasMoreElements to test for another element and InextElement to fetch it. Each method loops: on
 * a remote reference it marshals the request, reads the reply and releases it; on a co-located one
 * it brackets a direct servant call with preinvoke and postinvoke. Remarshal requests and an
 * unavailable local servant both send the loop round again. Its shared state is limited to the
 * static repository ID array and the cached operations class.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IReposVerbEnumStub
    extends ObjectImpl
    implements PrideTia.IReposVerbEnum
{
    public _IReposVerbEnumStub() {
    }

    /**
     * Hands back the static ID array itself; the ORB base class consults it for type checks on
     * this reference.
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
                // The true argument marks a two-way request, so the boolean comes back in the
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
                // Executes whether the call returned or threw; _input is null if no reply was
                // obtained.
                this._releaseReply(_input);
            }
        } else {
        ServantObject _so = _servant_preinvoke("IhasMoreElements", _opsClass);
        if (_so == null) {
            // No local servant was available for this call, so the loop starts over and may go
            // remote.
            continue;
        }
        PrideTia.IReposVerbEnumOperations _self = (PrideTia.IReposVerbEnumOperations) _so.servant;
        try {
            return _self.IhasMoreElements(    );
        } finally {
        // Matches the preinvoke so the servant is released on both normal and exceptional exit.
        _servant_postinvoke(_so);
        }
    }
        }
        } catch (Throwable ex) {
            // Any throwable, including checked ones, is passed on unchanged by rethrow.
            throw rethrow(ex);
        }
    }

    public IReposBusObjSpecVerb InextElement()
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
                // The helper reads the IReposBusObjSpecVerb reference from the reply.
                IReposBusObjSpecVerb _result = IReposBusObjSpecVerbHelper.read(_input);
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                // Only an ICxServerError ID is unmarshalled into its typed exception; every other
                // user exception ID becomes UNKNOWN carrying that ID.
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
        PrideTia.IReposVerbEnumOperations _self = (PrideTia.IReposVerbEnumOperations) _so.servant;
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
     * If the static cache is already set it is used; otherwise the class is loaded by name and
     * also stored in the cache for later access.
     */
    public static final Class _opsClass = (_IReposVerbEnumStub.iReposVerbEnumOperationsClass != null) ? _IReposVerbEnumStub.iReposVerbEnumOperationsClass : (iReposVerbEnumOperationsClass = _IReposVerbEnumStub.loadClass("PrideTia.IReposVerbEnumOperations"));
    private static String[] __ids = {
        "IDL:PrideTia/IReposVerbEnum:1.0"
    };
    static Class iReposVerbEnumOperationsClass;
    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing operations class becomes an Error, so initializing the stub class fails.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The unchecked cast to T lets checked exceptions be thrown without being declared; the method
     * never completes normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }

}
