/*
 * Client-side CORBA stub for a remote enumeration of repository projects: IhasMoreElements and
 * InextElement each either call a servant in the same process or marshal a request through the ORB
 * and read the reply. Both methods share one retry loop. It starts over when no local servant is
 * obtained or the ORB raises RemarshalException. Application exceptions other than the declared
 * one become CORBA UNKNOWN.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IReposProjectsEnumStub extends ObjectImpl implements IReposProjectsEnum {
    /**
     * Resolved when the class loads and passed to _servant_preinvoke so the ORB can match a
     * co-located servant against the operations interface.
     */
    public static final Class _opsClass = classForName("PrideTia.IReposProjectsEnumOperations");
    /**
     * The only repository id this stub reports through _ids, naming the IDL interface it stands
     * for.
     */
    private static String[] repositoryIds = {"IDL:PrideTia/IReposProjectsEnum:1.0"};
    public String[] _ids() {
        return repositoryIds;
    }
    /**
     * The loop ends only by returning or throwing, because every retry path uses continue.
     */
    public boolean IhasMoreElements() {
        OutputStream _out;
        InputStream _in;
        while (true) {
            if (_is_local()) {
                ServantObject _so;
                _so = _servant_preinvoke("IhasMoreElements", _opsClass);
                // A null ServantObject means the local servant is unavailable for this call, so
                // the loop re-checks _is_local and may fall through to the remote path.
                if (_so == null) continue;
                IReposProjectsEnumOperations _localServant = (IReposProjectsEnumOperations)_so.servant;
                try {
                    boolean boolean1 = _localServant.IhasMoreElements();
                    return boolean1;
                } finally {
                    // Runs even when the servant throws, so each successful preinvoke is paired
                    // with a postinvoke.
                    _servant_postinvoke(_so);
                }
            }
            // Reset on every pass; _in stays null if _request or _invoke throws, and the finally
            // block then has no reply of this attempt to release.
            _out = null;
            _in = null;
            try {
                _out = _request("IhasMoreElements", true);
                _in = _invoke(_out);
                // The reply body holds just one boolean.
                boolean _arg_ret = _in.read_boolean();
                return _arg_ret;
            }
            catch (ApplicationException _ax) {
                UNKNOWN _ue;
                String _id;
                _ax.getInputStream();
                _id = _ax.getId();
                // No user exceptions are declared here, so any application exception id is
                // reported as UNKNOWN with that id in the message.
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
     * Same local and remote pattern, but the reply is read with IReposProjectHelper and one user
     * exception is mapped back to its own type.
     */
    public IReposProject InextElement() throws ICwServerException {
        OutputStream _out;
        InputStream _in;
        while (true) {
            if (_is_local()) {
                ServantObject _so;
                _so = _servant_preinvoke("InextElement", _opsClass);
                if (_so == null) continue;
                IReposProjectsEnumOperations _localServant = (IReposProjectsEnumOperations)_so.servant;
                try {
                    IReposProject iReposProject = _localServant.InextElement();
                    return iReposProject;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            _out = null;
            _in = null;
            try {
                _out = _request("InextElement", true);
                _in = _invoke(_out);
                IReposProject _arg_ret = IReposProjectHelper.read(_in);
                return _arg_ret;
            }
            catch (ApplicationException _ax) {
                UNKNOWN _ue;
                String _id;
                _ax.getInputStream();
                _id = _ax.getId();
                // If the reply's id equals ICwServerExceptionHelper.id(), the caller gets a
                // checked ICwServerException read from the exception stream; any other id falls
                // through to UNKNOWN.
                if (_id.equals(ICwServerExceptionHelper.id())) {
                    ICwServerException _wUsrExcep = ICwServerExceptionHelper.read(_ax.getInputStream());
                    throw _wUsrExcep;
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
     * Wraps the checked ClassNotFoundException in an Error so the method can serve a static
     * initializer; a missing operations class makes loading this stub fail.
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
