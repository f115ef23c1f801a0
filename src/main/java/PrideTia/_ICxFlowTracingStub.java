/*
 * Client-side proxy for the CORBA ICxFlowTracing interface. It sets and reads an integer trace
 * level keyed by a busObjName string, and fetches an array of IflowExecContextStruct. For a remote
 * object, each method marshals its arguments in declaration order, invokes the request and
 * unmarshals any result. It rebuilds a server ICwServerException as a Java exception and turns any
 * other user exception into UNKNOWN. For a collocated object, it calls the
 * ICxFlowTracingOperations servant between _servant_preinvoke and _servant_postinvoke, and a
 * remarshal signal or an unavailable servant restarts the method.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ICxFlowTracingStub
        extends ObjectImpl
        implements ICxFlowTracing {
    
    /**
     * cachedOpsClass is still null at this point, so the operations class is loaded by name once
     * and stored in both fields.
     */
    public final static Class _opsClass = _ICxFlowTracingStub.cachedOpsClass == null
            ? (_ICxFlowTracingStub.cachedOpsClass = classForName("PrideTia.ICxFlowTracingOperations"))
            : _ICxFlowTracingStub.cachedOpsClass;
    
    private static String[] __ids = {
            "IDL:PrideTia/ICxFlowTracing:1.0" };
    
    static Class cachedOpsClass;
    
    /**
     * Returns the shared static array, not a copy.
     */
    public String[] _ids() {
        return __ids;
    }
    
    /**@throws ICwServerException */
    public void IsetBusObjFlowTraceLevel ( String busObjName
                                         , int traceLevel)
            throws ICwServerException {
    
        if (! _is_local()) {
            OutputStream _output = null;
            InputStream _input              = null;
    
            try {
                // The wire order must match the server's signature: first the name string, then
                // traceLevel as a 32-bit IDL long.
                _output = _request("IsetBusObjFlowTraceLevel", true);
                _output.write_string(busObjName);
                _output.write_long(traceLevel);
                // Nothing is read back; a normal return from _invoke means the server accepted the
                // level.
                _input = _invoke(_output);
    
    
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                // Only ICwServerException's repository id is decoded and rethrown; any other id
                // becomes UNKNOWN carrying that id.
                if(_exception_id.equals(ICwServerExceptionHelper.id())) {
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                } else
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
    
    
            } catch (RemarshalException _exception) {
                // Re-enters the method so the locality check and the marshalling run again with
                // the same arguments.
                IsetBusObjFlowTraceLevel( busObjName, traceLevel);
    
            } finally {
                // Runs on every exit; _input is null if _invoke did not return a reply.
                _releaseReply(_input);
            }
        } else {
            // A null ServantObject means the servant cannot be called directly right now, so the
            // method restarts and may fall back to the remote path.
            ServantObject _so = _servant_preinvoke("IsetBusObjFlowTraceLevel", _opsClass);
            if(_so == null) { IsetBusObjFlowTraceLevel( busObjName, traceLevel); return; }
            ICxFlowTracingOperations _self = (ICxFlowTracingOperations)_so.servant;
            try {
                _self.IsetBusObjFlowTraceLevel(busObjName, traceLevel);
    
            } finally {
                // Always paired with the preceding preinvoke, even when the servant throws
                // ICwServerException.
                _servant_postinvoke(_so);
            }
        }
    }
    
    /**@throws ICwServerException */
    public int IgetBusObjFlowTraceLevel ( String busObjName)
            throws ICwServerException {
    
        if (! _is_local()) {
            OutputStream _output = null;
            InputStream _input              = null;
    
            try {
                // Only the name is sent, and the level comes back as the reply's single IDL long,
                // read into a Java int.
                _output = _request("IgetBusObjFlowTraceLevel", true);
                _output.write_string(busObjName);
                _input = _invoke(_output);
                int _result;
                _result = _input.read_long();
                return _result;
    
    
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if(_exception_id.equals(ICwServerExceptionHelper.id())) {
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                } else
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
    
    
            } catch (RemarshalException _exception) {
                // The retry's return value becomes this call's result.
                return IgetBusObjFlowTraceLevel( busObjName);
    
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IgetBusObjFlowTraceLevel", _opsClass);
            if(_so == null) return IgetBusObjFlowTraceLevel( busObjName);
            ICxFlowTracingOperations _self = (ICxFlowTracingOperations)_so.servant;
            try {
                return _self.IgetBusObjFlowTraceLevel(busObjName);
    
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }
    
    /**@throws ICwServerException */
    public IflowExecContextStruct[] IgetAllFlowExecStatusesArray ()
            throws ICwServerException {
    
        if (! _is_local()) {
            OutputStream _output = null;
            InputStream _input              = null;
    
            try {
                _output = _request("IgetAllFlowExecStatusesArray", true);
                _input = _invoke(_output);
                IflowExecContextStruct[] _result;
                // The reply holds a sequence, which IflowExecContextSeqHelper decodes into a Java
                // array of IflowExecContextStruct.
                _result = IflowExecContextSeqHelper.read(_input);
                return _result;
    
    
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if(_exception_id.equals(ICwServerExceptionHelper.id())) {
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                } else
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
    
    
            } catch (RemarshalException _exception) {
                return IgetAllFlowExecStatusesArray();
    
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IgetAllFlowExecStatusesArray", _opsClass);
            // Restarting from the top lets the retry choose the remote path if the object is no
            // longer collocated.
            if(_so == null) return IgetAllFlowExecStatusesArray();
            ICxFlowTracingOperations _self = (ICxFlowTracingOperations)_so.servant;
            try {
                // The servant's array is returned to the caller as is, with no marshalling step.
                return _self.IgetAllFlowExecStatusesArray();
    
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }
    
    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so a missing operations class fails
     * static initialization instead of needing a checked exception handler.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
