/*
 * Client-side proxy for the remote IPersistentScheduler object: each public method forwards one
 * scheduler operation either to a servant in the same ORB or, over the wire, to a remote server.
 * Every method runs the same endless loop: when the reference is local it borrows the servant
 * through _servant_preinvoke and calls the matching IPersistentSchedulerOperations method
 * directly, otherwise it marshals the arguments in parameter order, invokes the request and
 * unmarshals the reply with the type's helper. A null servant or a RemarshalException restarts the
 * loop, so a call is repeated until it returns or throws. The only shared state is the static
 * operations class and the repository id list.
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
 * Holds no instance fields of its own; every method maps server-side user exceptions either to the
 * checked ICwServerException or to org.omg.CORBA.UNKNOWN, and the first three getters map all of
 * them to UNKNOWN.
 */
public class _IPersistentSchedulerStub extends ObjectImpl implements IPersistentScheduler {

    /**
     * Interface type handed to _servant_preinvoke so the ORB can match the local servant against
     * the operations this stub expects. At class initialisation static initialisers run in source
     * order, so cachedOpsClass is still null here; class$ then loads the class by name and the
     * result is stored in both fields. If the class cannot be found, loading this stub fails with
     * NoClassDefFoundError.
     */
    public static final Class _opsClass = _IPersistentSchedulerStub.cachedOpsClass == null ? (_IPersistentSchedulerStub.cachedOpsClass = class$("PrideTia.IPersistentSchedulerOperations")) : _IPersistentSchedulerStub.cachedOpsClass;
    /**
     * Repository id of the IDL interface this stub speaks for; it is the only entry returned by
     * _ids, which the ORB consults when checking the type of the reference.
     */
    private static String[] __ids = { "IDL:PrideTia/IPersistentScheduler:1.0" };
    /**
     * Filled once by the _opsClass initialiser; it is not final, but assigning it later has no
     * effect on _opsClass, which is already fixed.
     */
    static Class cachedOpsClass;

    /**
     * Returns the shared static array itself rather than a copy, so callers must not change its
     * contents.
     */
    public String[] _ids() {
        return __ids;
    }

    /**
     * Fetches a ScheduleEntryDef with no arguments. Because no checked exception is declared, any
     * user exception raised by the server reaches the caller as UNKNOWN carrying that exception's
     * repository id.
     */
    public ScheduleEntryDef IgetScheduleEntryDef() {
        ServantObject _so;
        IPersistentSchedulerOperations _self;
        do {
            // Colocated case: the servant lives in this ORB, so arguments and results are passed
            // as Java objects without marshaling.
            if (_is_local()) {
                // Asks the ORB for the servant under this operation's name; a null result means
                // the local path cannot be used on this attempt.
                _so = _servant_preinvoke("IgetScheduleEntryDef", _IPersistentSchedulerStub._opsClass);
                if (_so != null) {
                    _self = (IPersistentSchedulerOperations) _so.servant;
                } else {
                    // A continue inside a do-while jumps to the while (true) test, so the loop
                    // starts over and _is_local is asked again, which can then take the remote
                    // branch.
                    continue;
                }
                // The servant's return value goes straight back to the caller, and anything the
                // servant throws propagates unchanged after the finally block runs.
                try {
                    return _self.IgetScheduleEntryDef();
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    // The second argument true asks for a reply, which this operation needs to
                    // carry its result back.
                    _output = _request("IgetScheduleEntryDef", true);
                    // Sends the request and blocks for the reply stream; a server user exception
                    // arrives as ApplicationException and a demand to resend as
                    // RemarshalException.
                    _input = _invoke(_output);
                    // Unmarshals the result with the generated helper; the reply layout must match
                    // exactly what the server side wrote.
                    ScheduleEntryDef _result = ScheduleEntryDefHelper.read(_input);

                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    // The repository id of the raised exception decides how it is mapped; this
                    // operation declares none, so every id falls through to UNKNOWN.
                    String _exception_id = _exception.getId();

                    // For example, a server exception with id X becomes UNKNOWN with message
                    // "Unexpected User Exception: X", so the original type is lost but its id is
                    // kept for diagnosis.
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {} finally {
                    // Returns the reply stream to the ORB on every exit path; _input is still null
                    // when _request or _invoke failed before a reply arrived.
                    _releaseReply(_input);
                }
            }
        } while (true);
    }

    /**
     * Same local-or-remote loop, returning the scheduler's ITimerEvent object reference as
     * unmarshaled by ITimerEventHelper; with nothing declared, any server user exception surfaces
     * as UNKNOWN.
     */
    public ITimerEvent IgetTimerEvent() {
        ServantObject _so;
        IPersistentSchedulerOperations _self;
        do {
            if (_is_local()) {
                _so = _servant_preinvoke("IgetTimerEvent", _IPersistentSchedulerStub._opsClass);
                if (_so != null) {
                    _self = (IPersistentSchedulerOperations) _so.servant;
                } else {
                    continue;
                }
                try {
                    return _self.IgetTimerEvent();
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("IgetTimerEvent", true);
                    _input = _invoke(_output);
                    // The helper reads an object reference from the reply, so the caller receives
                    // another stub or a local object, depending on where that timer event lives.
                    ITimerEvent _result = ITimerEventHelper.read(_input);

                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {} finally {
                    _releaseReply(_input);
                }
            }
        } while (true);
    }

    /**
     * Same loop for the ITimeOutEvent object; like the two getters above it sends no arguments and
     * turns every user exception into UNKNOWN.
     */
    public ITimeOutEvent IgetTimeOutEvent() {
        ServantObject _so;
        IPersistentSchedulerOperations _self;
        do {
            if (_is_local()) {
                _so = _servant_preinvoke("IgetTimeOutEvent", _IPersistentSchedulerStub._opsClass);
                if (_so != null) {
                    _self = (IPersistentSchedulerOperations) _so.servant;
                } else {
                    continue;
                }
                try {
                    return _self.IgetTimeOutEvent();
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("IgetTimeOutEvent", true);
                    _input = _invoke(_output);
                    // Reply body holds only the marshaled ITimeOutEvent reference, read by its
                    // helper.
                    ITimeOutEvent _result = ITimeOutEventHelper.read(_input);

                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {} finally {
                    _releaseReply(_input);
                }
            }
        } while (true);
    }

    /**
     * Looks up an IScheduleEvent from a string and an int action code, and is the first operation
     * whose ICwServerException is passed to the caller as its own type rather than as UNKNOWN.
     */
    public IScheduleEvent IgetScheduleEvent(String eventString, int action) throws ICwServerException {
        ServantObject _so;
        IPersistentSchedulerOperations _self;
        do {
            if (_is_local()) {
                _so = _servant_preinvoke("IgetScheduleEvent", _IPersistentSchedulerStub._opsClass);
                if (_so != null) {
                    _self = (IPersistentSchedulerOperations) _so.servant;
                } else {
                    continue;
                }
                try {
                    // Locally the servant receives the very same String and int the caller passed
                    // in.
                    return _self.IgetScheduleEvent(eventString, action);
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("IgetScheduleEvent", true);
                    // Arguments are written in parameter order, string first; the server reads
                    // them in that order, so swapping these two lines would corrupt the request.
                    _output.write_string(eventString);
                    // A CORBA long is 32 bits, so the whole Java int range of action travels
                    // unchanged.
                    _output.write_long(action);
                    _input = _invoke(_output);
                    IScheduleEvent _result = IScheduleEventHelper.read(_input);

                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    // Compares the reply's repository id with the one ICwServerExceptionHelper
                    // knows, to pick the typed mapping.
                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        // Reads the exception's fields from the reply body and throws it as the
                        // checked ICwServerException declared by this method.
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    // Any other user exception id is not declared by this operation and becomes
                    // UNKNOWN with the id in its message.
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {} finally {
                    _releaseReply(_input);
                }
            }
        } while (true);
    }

    /**
     * Adds a schedule entry and returns the int the server produces for it; ICwServerException is
     * rethrown as its own type, other user exceptions become UNKNOWN.
     */
    public int IaddScheduleEntry(ScheduleEntryDef scheduleEntry) throws ICwServerException {
        ServantObject _so;
        IPersistentSchedulerOperations _self;
        do {
            if (_is_local()) {
                _so = _servant_preinvoke("IaddScheduleEntry", _IPersistentSchedulerStub._opsClass);
                if (_so != null) {
                    _self = (IPersistentSchedulerOperations) _so.servant;
                } else {
                    continue;
                }
                try {
                    // The servant is handed the caller's ScheduleEntryDef object itself, whereas
                    // the remote path sends a marshaled copy of its fields.
                    return _self.IaddScheduleEntry(scheduleEntry);
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("IaddScheduleEntry", true);
                    // The whole entry is marshaled by its helper as the single request argument.
                    ScheduleEntryDefHelper.write(_output, scheduleEntry);
                    _input = _invoke(_output);
                    // The int result travels as a 32-bit CORBA long and is read straight from the
                    // reply stream.
                    int _result = _input.read_long();

                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {} finally {
                    _releaseReply(_input);
                }
            }
        } while (true);
    }

    /**
     * Removes the given entry; void, so success is signalled only by the absence of an exception.
     */
    public void IremoveScheduleEntry(ScheduleEntryDef scheduleEntry) throws ICwServerException {
        ServantObject _so;
        IPersistentSchedulerOperations _self;
        do {
            if (_is_local()) {
                _so = _servant_preinvoke("IremoveScheduleEntry", _IPersistentSchedulerStub._opsClass);
                if (_so != null) {
                    _self = (IPersistentSchedulerOperations) _so.servant;
                } else {
                    continue;
                }
                try {
                    // The explicit return ends the do-while loop once the servant call completes.
                    _self.IremoveScheduleEntry(scheduleEntry);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("IremoveScheduleEntry", true);
                    ScheduleEntryDefHelper.write(_output, scheduleEntry);
                    // Reaching this line means the server finished without raising an exception;
                    // the reply carries no data, so nothing is read.
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {} finally {
                    _releaseReply(_input);
                }
            }
        } while (true);
    }

    /**
     * Updates the given entry with the same marshaling and exception mapping as
     * IremoveScheduleEntry; only the operation name sent differs.
     */
    public void IupdateScheduleEntry(ScheduleEntryDef scheduleEntry) throws ICwServerException {
        ServantObject _so;
        IPersistentSchedulerOperations _self;
        do {
            if (_is_local()) {
                _so = _servant_preinvoke("IupdateScheduleEntry", _IPersistentSchedulerStub._opsClass);
                if (_so != null) {
                    _self = (IPersistentSchedulerOperations) _so.servant;
                } else {
                    continue;
                }
                try {
                    _self.IupdateScheduleEntry(scheduleEntry);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("IupdateScheduleEntry", true);
                    ScheduleEntryDefHelper.write(_output, scheduleEntry);
                    // The reply to a void operation carries no body, so the stub returns as soon
                    // as _invoke does.
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {} finally {
                    _releaseReply(_input);
                }
            }
        } while (true);
    }

    /**
     * Returns the schedule entries matching a component type, name and version as an array.
     */
    public ScheduleEntryDef[] IgetSchedule(int componentType, String componentName, String componentVersion) throws ICwServerException {
        ServantObject _so;
        IPersistentSchedulerOperations _self;
        do {
            if (_is_local()) {
                _so = _servant_preinvoke("IgetSchedule", _IPersistentSchedulerStub._opsClass);
                if (_so != null) {
                    _self = (IPersistentSchedulerOperations) _so.servant;
                } else {
                    continue;
                }
                try {
                    return _self.IgetSchedule(componentType, componentName, componentVersion);
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("IgetSchedule", true);
                    // Order on the wire is type, name, version, matching the parameter list; the
                    // server unmarshals them in this same order.
                    _output.write_long(componentType);
                    _output.write_string(componentName);
                    _output.write_string(componentVersion);
                    _input = _invoke(_output);
                    // The array helper reads a sequence of ScheduleEntryDef values, so the array
                    // length comes from the reply rather than from the caller.
                    ScheduleEntryDef[] _result = ScheduleEntryDefArrayHelper.read(_input);

                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {} finally {
                    _releaseReply(_input);
                }
            }
        } while (true);
    }

    /**
     * Returns the entries for one component type only; the single int argument travels as a CORBA
     * long.
     */
    public ScheduleEntryDef[] IgetScheduleForType(int componentType) throws ICwServerException {
        ServantObject _so;
        IPersistentSchedulerOperations _self;
        do {
            if (_is_local()) {
                _so = _servant_preinvoke("IgetScheduleForType", _IPersistentSchedulerStub._opsClass);
                if (_so != null) {
                    _self = (IPersistentSchedulerOperations) _so.servant;
                } else {
                    continue;
                }
                try {
                    return _self.IgetScheduleForType(componentType);
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("IgetScheduleForType", true);
                    _output.write_long(componentType);
                    _input = _invoke(_output);
                    // Result is read as a sequence by the array helper, just like the
                    // three-argument lookup.
                    ScheduleEntryDef[] _result = ScheduleEntryDefArrayHelper.read(_input);

                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {} finally {
                    _releaseReply(_input);
                }
            }
        } while (true);
    }

    /**
     * Returns every stored schedule entry; no request arguments are written, but
     * ICwServerException is still mapped to its own type.
     */
    public ScheduleEntryDef[] IgetAllSchedules() throws ICwServerException {
        ServantObject _so;
        IPersistentSchedulerOperations _self;
        do {
            if (_is_local()) {
                _so = _servant_preinvoke("IgetAllSchedules", _IPersistentSchedulerStub._opsClass);
                if (_so != null) {
                    _self = (IPersistentSchedulerOperations) _so.servant;
                } else {
                    continue;
                }
                try {
                    return _self.IgetAllSchedules();
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("IgetAllSchedules", true);
                    _input = _invoke(_output);
                    // The array arrives as one marshaled sequence, so the whole result is held in
                    // memory at once.
                    ScheduleEntryDef[] _result = ScheduleEntryDefArrayHelper.read(_input);

                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {} finally {
                    _releaseReply(_input);
                }
            }
        } while (true);
    }

    /**
     * Enables one entry, sending the whole ScheduleEntryDef just as the add, update and remove
     * calls do.
     */
    public void IenableScheduleEntry(ScheduleEntryDef scheduleEntry) throws ICwServerException {
        ServantObject _so;
        IPersistentSchedulerOperations _self;
        do {
            if (_is_local()) {
                _so = _servant_preinvoke("IenableScheduleEntry", _IPersistentSchedulerStub._opsClass);
                if (_so != null) {
                    _self = (IPersistentSchedulerOperations) _so.servant;
                } else {
                    continue;
                }
                try {
                    _self.IenableScheduleEntry(scheduleEntry);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("IenableScheduleEntry", true);
                    // The entry is marshaled by value, so changes the server makes to its copy do
                    // not reach the caller's object on the remote path.
                    ScheduleEntryDefHelper.write(_output, scheduleEntry);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {} finally {
                    _releaseReply(_input);
                }
            }
        } while (true);
    }

    /**
     * Enables the schedule selected by component type, name and version, writing them in the same
     * order as IgetSchedule.
     */
    public void IenableSchedule(int componentType, String componentName, String componentVersion) throws ICwServerException {
        ServantObject _so;
        IPersistentSchedulerOperations _self;
        do {
            if (_is_local()) {
                _so = _servant_preinvoke("IenableSchedule", _IPersistentSchedulerStub._opsClass);
                if (_so != null) {
                    _self = (IPersistentSchedulerOperations) _so.servant;
                } else {
                    continue;
                }
                try {
                    _self.IenableSchedule(componentType, componentName, componentVersion);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("IenableSchedule", true);
                    _output.write_long(componentType);
                    _output.write_string(componentName);
                    _output.write_string(componentVersion);
                    // No result is read; a normal reply just lets the method return.
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {} finally {
                    _releaseReply(_input);
                }
            }
        } while (true);
    }

    /**
     * Enables all schedules with an argument-free request; the stub itself applies no filter or
     * check.
     */
    public void IenableAllSchedules() throws ICwServerException {
        ServantObject _so;
        IPersistentSchedulerOperations _self;
        do {
            if (_is_local()) {
                _so = _servant_preinvoke("IenableAllSchedules", _IPersistentSchedulerStub._opsClass);
                if (_so != null) {
                    _self = (IPersistentSchedulerOperations) _so.servant;
                } else {
                    continue;
                }
                try {
                    _self.IenableAllSchedules();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("IenableAllSchedules", true);
                    // The request body is empty, so the call goes out as soon as it is created.
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {} finally {
                    _releaseReply(_input);
                }
            }
        } while (true);
    }

    /**
     * Disables one entry; it mirrors IenableScheduleEntry apart from the operation name.
     */
    public void IdisableScheduleEntry(ScheduleEntryDef scheduleEntry) throws ICwServerException {
        ServantObject _so;
        IPersistentSchedulerOperations _self;
        do {
            if (_is_local()) {
                _so = _servant_preinvoke("IdisableScheduleEntry", _IPersistentSchedulerStub._opsClass);
                if (_so != null) {
                    _self = (IPersistentSchedulerOperations) _so.servant;
                } else {
                    continue;
                }
                try {
                    _self.IdisableScheduleEntry(scheduleEntry);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("IdisableScheduleEntry", true);
                    // The entry is written by ScheduleEntryDefHelper, the same layout used for
                    // every entry-taking operation in this stub.
                    ScheduleEntryDefHelper.write(_output, scheduleEntry);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {} finally {
                    _releaseReply(_input);
                }
            }
        } while (true);
    }

    /**
     * Disables the schedule chosen by type, name and version; the three arguments are written as
     * long, string, string.
     */
    public void IdisableSchedule(int componentType, String componentName, String componentVersion) throws ICwServerException {
        ServantObject _so;
        IPersistentSchedulerOperations _self;
        do {
            if (_is_local()) {
                _so = _servant_preinvoke("IdisableSchedule", _IPersistentSchedulerStub._opsClass);
                if (_so != null) {
                    _self = (IPersistentSchedulerOperations) _so.servant;
                } else {
                    continue;
                }
                try {
                    _self.IdisableSchedule(componentType, componentName, componentVersion);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("IdisableSchedule", true);
                    _output.write_long(componentType);
                    _output.write_string(componentName);
                    // The write order here must match the server's read order, as in IgetSchedule
                    // and IenableSchedule.
                    _output.write_string(componentVersion);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {} finally {
                    _releaseReply(_input);
                }
            }
        } while (true);
    }

    /**
     * Disables all schedules; like IenableAllSchedules it sends no arguments and reads no result.
     */
    public void IdisableAllSchedules() throws ICwServerException {
        ServantObject _so;
        IPersistentSchedulerOperations _self;
        do {
            if (_is_local()) {
                _so = _servant_preinvoke("IdisableAllSchedules", _IPersistentSchedulerStub._opsClass);
                if (_so != null) {
                    _self = (IPersistentSchedulerOperations) _so.servant;
                } else {
                    continue;
                }
                try {
                    _self.IdisableAllSchedules();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                OutputStream _output = null;
                InputStream _input = null;

                try {
                    _output = _request("IdisableAllSchedules", true);
                    // A normal reply ends the loop; only a RemarshalException sends the request
                    // round again.
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {} finally {
                    _releaseReply(_input);
                }
            }
        } while (true);
    }

    /**
     * Loads a class by fully qualified name and turns the checked ClassNotFoundException into
     * NoClassDefFoundError, which a static field initialiser can throw. For example, the call for
     * "PrideTia.IPersistentSchedulerOperations" returns that interface's Class object, or fails
     * class initialisation with the missing name as the error message.
     */
    static Class class$(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
