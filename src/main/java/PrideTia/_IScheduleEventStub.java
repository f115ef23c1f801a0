/*
 * Client-side proxy for a schedule event object reached through CORBA, giving access to its
 * DateDef, to an integer action that can be set and read back, and to an event string. Every
 * method runs the same loop. A non-local target gets a marshalled request that is invoked and
 * whose reply is unmarshalled, and a colocated target is called directly on its servant between
 * preinvoke and postinvoke. A remarshal request or a null servant sends control round the loop
 * again. The static _opsClass, loaded once at class initialisation, tells the ORB which operations
 * interface a local servant must implement.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IScheduleEventStub extends ObjectImpl
        implements IScheduleEvent {
    /**
     * Runs before the cache field is declared in textual order; because that field has no
     * initialiser, the value that loadClass stores here survives.
     */
    public static final Class _opsClass = _IScheduleEventStub.scheduleEventOperationsClass == null
            ? (_IScheduleEventStub.scheduleEventOperationsClass = loadClass("PrideTia.IScheduleEventOperations"))
            : _IScheduleEventStub.scheduleEventOperationsClass;
    /**
     * The single repository id returned by _ids, identifying the IDL interface this stub
     * represents.
     */
    private static String[] __ids = {"IDL:PrideTia/IScheduleEvent:1.0"};

    static Class scheduleEventOperationsClass;

    public String[] _ids() {
        return __ids;
    }

    public DateDef getDateDef() {
        while (true) {
            if (!_is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    // The true flag makes this a two-way request, so _invoke returns a stream
                    // holding the reply.
                    _output = _request("getDateDef", true);
                    _input = _invoke(_output);
                    return DateDefHelper.read(_input);
                } catch (ApplicationException _exception) {
                    // get the body of the exception
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    // The operation declares no user exceptions, so any application exception id
                    // is reported as a CORBA UNKNOWN naming that id.
                    throw new UNKNOWN("Unexpected User Exception: "
                            + _exception_id);
                } catch (RemarshalException _exception) {
                    // retry the request
                } finally {
                    // Runs on every exit from the try, including the retry path, so the reply
                    // stream is handed back to the ORB before another attempt.
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("getDateDef", _opsClass);
                if (_so == null)
                    continue;
                IScheduleEventOperations _self = (IScheduleEventOperations) _so.servant;
                try {
                    return _self.getDateDef();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetAction(int action) {
        while (true) {
            if (!_is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IsetAction", true);
                    // The Java int is sent as an IDL long, which is the 32-bit type, so the full
                    // int range passes unchanged; for example, action 7 is written as the
                    // four-byte value 7.
                    _output.write_long(action);
                    _input = _invoke(_output);
                    // The reply carries no result, so the stream is not read, but it is still
                    // released in the finally block.
                    return;
                } catch (ApplicationException _exception) {
                    // get the body of the exception
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: "
                            + _exception_id);
                } catch (RemarshalException _exception) {
                    // retry the request
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IsetAction", _opsClass);
                // Null means there is no usable local servant, so the loop starts over and may go
                // remote instead.
                if (_so == null)
                    continue;
                IScheduleEventOperations _self = (IScheduleEventOperations) _so.servant;
                try {
                    _self.IsetAction(action);
                    // This explicit return leaves the retry loop; without it, a successful local
                    // call would run again on the next pass.
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public int IgetAction() {
        while (true) {
            if (!_is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IgetAction", true);
                    _input = _invoke(_output);
                    // Reads the value back as a 32-bit IDL long, the same wire type that
                    // IsetAction writes.
                    int _result = _input.read_long();
                    return _result;
                } catch (ApplicationException _exception) {
                    // get the body of the exception
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: "
                            + _exception_id);
                } catch (RemarshalException _exception) {
                    // retry the request
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetAction", _opsClass);
                if (_so == null)
                    continue;
                IScheduleEventOperations _self = (IScheduleEventOperations) _so.servant;
                try {
                    return _self.IgetAction();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public String IgetEventString() {
        while (true) {
            if (!_is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IgetEventString", true);
                    _input = _invoke(_output);
                    String _result = _input.read_string();
                    return _result;
                } catch (ApplicationException _exception) {
                    // get the body of the exception
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: "
                            + _exception_id);
                } catch (RemarshalException _exception) {
                    // retry the request
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetEventString", _opsClass);
                if (_so == null)
                    continue;
                IScheduleEventOperations _self = (IScheduleEventOperations) _so.servant;
                try {
                    return _self.IgetEventString();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * A ClassNotFoundException becomes NoClassDefFoundError, so a missing operations interface
     * fails this stub's class initialisation instead of leaving _opsClass null.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}// class _IScheduleEventStub
