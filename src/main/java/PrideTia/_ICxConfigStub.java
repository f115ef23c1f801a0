/*
 * Client-side proxy for the CORBA ICxConfig interface. Each of its four operations either sends a
 * request to a remote object or, when the reference is served in the same process, calls the
 * servant directly through ICxConfigOperations. On the remote path a server-raised
 * ICwServerException is rebuilt as a Java exception, and any other user exception becomes a CORBA
 * UNKNOWN. A remarshal signal or a missing collocated servant makes the method call itself again
 * from the top, repeating its locality check.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ICxConfigStub
        extends ObjectImpl
        implements ICxConfig {
    
    /**
     * cachedOpsClass has no initializer, so it is still null when this runs. The first branch
     * therefore loads the operations class by name and stores it in both fields; if the class is
     * missing, the resulting NoClassDefFoundError fails class initialization.
     */
    public final static Class _opsClass = _ICxConfigStub.cachedOpsClass == null
            ? (_ICxConfigStub.cachedOpsClass = classForName("PrideTia.ICxConfigOperations"))
            : _ICxConfigStub.cachedOpsClass;
    
    /**
     * Repository id of the one interface this stub stands for, handed out by _ids().
     */
    private static String[] __ids = {
            "IDL:PrideTia/ICxConfig:1.0" };
    
    static Class cachedOpsClass;
    
    /**
     * Returns the static array itself, not a copy, so every stub instance shares it.
     */
    public String[] _ids() {
        return __ids;
    }
    
    /**@throws ICwServerException */
    public IconfigAttr[] IgetAttrValue ( IconfigAttr attNames[])
            throws ICwServerException {
    
        // A reference to an object in another process takes the request path; a collocated one
        // takes the direct servant call in the else branch.
        if (! _is_local()) {
            OutputStream _output = null;
            InputStream _input              = null;
    
            try {
                // The true flag asks for a reply, so _invoke waits for the result or an exception.
                _output = _request("IgetAttrValue", true);
                IconfigAttrArrayHelper.write(_output, attNames);
                // The reply stream is read in the same order the server wrote it, here a single
                // IconfigAttr array.
                _input = _invoke(_output);
                IconfigAttr[] _result;
                _result = IconfigAttrArrayHelper.read(_input);
                return _result;
    
    
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                // ICwServerException is the only user exception declared here, so only its
                // repository id is unmarshalled and rethrown; any other id becomes UNKNOWN
                // carrying that id in its message.
                if(_exception_id.equals(ICwServerExceptionHelper.id())) {
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                } else
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
    
    
            } catch (RemarshalException _exception) {
                // The ORB signals that the request must be marshalled again; the recursive call
                // redoes the locality check and re-sends the same arguments.
                return IgetAttrValue( attNames);
    
            } finally {
                // Runs on every exit, including failures; _input is still null if _invoke never
                // returned.
                _releaseReply(_input);
            }
        } else {
            // Asks the ORB for the local servant typed by _opsClass. A null result means it cannot
            // be called directly right now, so the method restarts and may take the remote path.
            ServantObject _so = _servant_preinvoke("IgetAttrValue", _opsClass);
            if(_so == null) return IgetAttrValue( attNames);
            // The servant runs in this thread and receives the caller's array object itself, with
            // no marshalling in between.
            ICxConfigOperations _self = (ICxConfigOperations)_so.servant;
            try {
                return _self.IgetAttrValue(attNames);
    
            } finally {
                // Pairs with _servant_preinvoke and runs even when the servant throws.
                _servant_postinvoke(_so);
            }
        }
    }
    
    /**@throws ICwServerException */
    public void IsetAttrValue ( IconfigAttr attNames[])
            throws ICwServerException {
    
        if (! _is_local()) {
            OutputStream _output = null;
            InputStream _input              = null;
    
            try {
                _output = _request("IsetAttrValue", true);
                IconfigAttrArrayHelper.write(_output, attNames);
                // No result is read because the operation returns nothing; the reply only confirms
                // success or carries an exception.
                _input = _invoke(_output);
    
    
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if(_exception_id.equals(ICwServerExceptionHelper.id())) {
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                } else
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
    
    
            } catch (RemarshalException _exception) {
                // The recursive retry handles the request; this attempt's finally block still runs
                // afterwards.
                IsetAttrValue( attNames);
    
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IsetAttrValue", _opsClass);
            // A void method needs the explicit return, or control would fall through into the
            // servant call below after the retry.
            if(_so == null) { IsetAttrValue( attNames); return; }
            ICxConfigOperations _self = (ICxConfigOperations)_so.servant;
            try {
                _self.IsetAttrValue(attNames);
    
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }
    
    /**@throws ICwServerException */
    public void Iupdate ()
            throws ICwServerException {
    
        if (! _is_local()) {
            OutputStream _output = null;
            InputStream _input              = null;
    
            try {
                // The request carries no arguments, so only the reply's success or exception
                // matters.
                _output = _request("Iupdate", true);
                _input = _invoke(_output);
    
    
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if(_exception_id.equals(ICwServerExceptionHelper.id())) {
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                } else
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
    
    
            } catch (RemarshalException _exception) {
                Iupdate();
    
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("Iupdate", _opsClass);
            if(_so == null) { Iupdate(); return; }
            ICxConfigOperations _self = (ICxConfigOperations)_so.servant;
            try {
                _self.Iupdate();
    
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }
    
    /**
     * Declares no user exceptions, so any ApplicationException from the server is reported as
     * UNKNOWN rather than ICwServerException.
     */
    public String IgetConfigFileName ()
    {
    
        if (! _is_local()) {
            OutputStream _output = null;
            InputStream _input              = null;
    
            try {
                _output = _request("IgetConfigFileName", true);
                _input = _invoke(_output);
                String _result;
                // The reply body is a single IDL string.
                _result = _input.read_string();
                return _result;
    
    
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
    
    
            } catch (RemarshalException _exception) {
                return IgetConfigFileName();
    
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IgetConfigFileName", _opsClass);
            if(_so == null) return IgetConfigFileName();
            ICxConfigOperations _self = (ICxConfigOperations)_so.servant;
            try {
                return _self.IgetConfigFileName();
    
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }
    
    /**
     * Turns the checked ClassNotFoundException into an Error so the call can appear in a static
     * field initializer.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
