/*
 * Client-side CORBA stub for a remote enumeration of repository properties, with the same shape as
 * the projects enumeration stub. Each of its two operations tries a co-located servant first,
 * otherwise sends a request through the ORB and decodes the reply. Both operations loop until they
 * return or throw, retrying when preinvoke yields nothing or remarshalling is requested.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IReposPropEnumStub extends ObjectImpl implements IReposPropEnum {
    /**
     * Checked by _servant_preinvoke so a local servant is used only if it implements
     * IReposPropEnumOperations.
     */
    public static final Class _opsClass = classForName("PrideTia.IReposPropEnumOperations");
    /**
     * Sole repository id exposed through _ids for this interface.
     */
    private static String[] repositoryIds = {"IDL:PrideTia/IReposPropEnum:1.0"};
    public String[] _ids() {
        return repositoryIds;
    }
    public boolean IhasMoreElements() {
        OutputStream _out;
        InputStream _in;
        while (true) {
            if (_is_local()) {
                ServantObject _so;
                _so = _servant_preinvoke("IhasMoreElements", _opsClass);
                // Without a usable servant the loop starts over instead of calling it, and may go
                // remote on the next pass.
                if (_so == null) continue;
                IReposPropEnumOperations _localServant = (IReposPropEnumOperations)_so.servant;
                try {
                    boolean boolean1 = _localServant.IhasMoreElements();
                    return boolean1;
                } finally {
                    // Guarantees postinvoke after the servant call, whether it returns or throws.
                    _servant_postinvoke(_so);
                }
            }
            // Cleared per attempt so a retry never releases a stale reply; if the request fails
            // before _invoke returns, _in is still null here.
            _out = null;
            _in = null;
            try {
                _out = _request("IhasMoreElements", true);
                _in = _invoke(_out);
                boolean _arg_ret = _in.read_boolean();
                return _arg_ret;
            }
            catch (ApplicationException _ax) {
                UNKNOWN _ue;
                String _id;
                _ax.getInputStream();
                _id = _ax.getId();
                // Since this operation declares no user exception, every application exception id
                // is wrapped in UNKNOWN.
                throw (_ue = new UNKNOWN(new StringBuffer().append("Unexpected User Exception: ").append(_id).toString()));
            }
            catch (RemarshalException _rx) {
                // retry the request
                continue;
            }
            finally {
                _releaseReply(_in);
            }
        }
    }
    /**
     * Decodes the remote result with IReposPropertyHelper and maps the declared ICxServerError
     * back from its exception stream.
     */
    public IReposProperty InextElement() throws ICxServerError {
        OutputStream _out;
        InputStream _in;
        while (true) {
            if (_is_local()) {
                ServantObject _so;
                _so = _servant_preinvoke("InextElement", _opsClass);
                if (_so == null) continue;
                IReposPropEnumOperations _localServant = (IReposPropEnumOperations)_so.servant;
                try {
                    IReposProperty iReposProperty = _localServant.InextElement();
                    return iReposProperty;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            _out = null;
            _in = null;
            try {
                _out = _request("InextElement", true);
                _in = _invoke(_out);
                IReposProperty _arg_ret = IReposPropertyHelper.read(_in);
                return _arg_ret;
            }
            catch (ApplicationException _ax) {
                UNKNOWN _ue;
                String _id;
                _ax.getInputStream();
                _id = _ax.getId();
                // Only an id equal to ICxServerErrorHelper.id() is rethrown as ICxServerError; any
                // other id ends at the UNKNOWN below.
                if (_id.equals(ICxServerErrorHelper.id())) {
                    ICxServerError _cUsrExcep = ICxServerErrorHelper.read(_ax.getInputStream());
                    throw _cUsrExcep;
                }
                throw (_ue = new UNKNOWN(new StringBuffer().append("Unexpected User Exception: ").append(_id).toString()));
            }
            catch (RemarshalException _rx) {
                // retry the request
                continue;
            }
            finally {
                _releaseReply(_in);
            }
        }
    }
    /**
     * Converts a missing class into NoClassDefFoundError, so the static field above fails at class
     * load rather than later.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
