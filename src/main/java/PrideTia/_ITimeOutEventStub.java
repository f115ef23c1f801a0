/*
 * Client-side proxy for a timeout event object that sends each getter and setter either through
 * the ORB or straight to a servant in the same process. Every method runs the same retry loop.
 * When the reference is remote, it opens a request named after the operation, marshals the
 * arguments in declared order, invokes, and unmarshals any result. When it is local, it obtains
 * the servant through _servant_preinvoke with _opsClass, calls the operations interface directly,
 * and pairs that with _servant_postinvoke. A RemarshalException or a null servant object restarts
 * the loop, so a call repeats until it returns or a system exception escapes.
 */
package PrideTia;

/**
 * Inherits the schedule-event operations and stub plumbing from _IScheduleEventStub and adds the
 * timeout-specific accessors, each of which maps one-to-one to a remote operation of the same
 * name.
 */
public class _ITimeOutEventStub
        extends PrideTia._IScheduleEventStub
        implements PrideTia.ITimeOutEvent {

    /**
     * Returns the class-wide static array itself rather than a new one, so any change a caller
     * makes to its elements would be seen by every instance of this stub.
     */
    public String[] _ids() {
        return __ids;
    }

    /**
     * Setter with no result: the DateDef is marshalled by its helper, and the method returns as
     * soon as the reply arrives, without reading anything from it.
     */
    public void IsetInitialDate(PrideTia.DateDef initialDate) {
        while (true) {
            // Declared outside the try so the finally block can release the reply; it stays null
            // if _invoke throws before a reply exists, and _releaseReply then receives null.
            org.omg.CORBA.portable.InputStream _input = null;
            // Checked again on every pass of the loop, so a retry after a remarshal or a missing
            // servant can switch between the remote and local paths.
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                try {
                    // The true flag asks for a response, so even this void call blocks in _invoke
                    // until the server answers or a system exception is raised.
                    _output = this._request("IsetInitialDate", true);
                    PrideTia.DateDefHelper.write(_output, initialDate);
                    _input = this._invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    // The operation declares no user exceptions, so any that arrives is reported
                    // as CORBA UNKNOWN, with its repository id in the message as the only detail
                    // kept.
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    // The ORB asks for the request to be sent again; the finally block still runs
                    // before the loop builds a fresh request from the same argument.
                    continue;
                } finally {
                    // Runs on return, on throw and on continue alike, so the reply stream is
                    // handed back on every exit from the try.
                    this._releaseReply(_input);
                }
            } else {
                // The operation name and expected class let the ORB decide whether the servant can
                // be called in place; a null result means it cannot, and the loop retries from the
                // top.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetInitialDate", _opsClass);
                if (_so == null) {
                    continue;
                }
                // The cast relies on the ORB having matched the servant against _opsClass in the
                // preinvoke step.
                PrideTia.ITimeOutEventOperations _self = (PrideTia.ITimeOutEventOperations) _so.servant;
                try {
                    // The servant call sits in a try so that _servant_postinvoke runs even when
                    // the servant throws, keeping every preinvoke paired with a postinvoke.
                    _self.IsetInitialDate(initialDate);
                } finally {
                    _servant_postinvoke(_so);
                }

                // Reached only after the finally block, ending the loop for the local path.
                return;
            }
        }
    }

    /**
     * Same pattern as the initial-date setter, with the Java long sent as a 64-bit IDL long long.
     */
    public void IsetTimeOutDuration(long duration) {
        while (true) {
            org.omg.CORBA.portable.InputStream _input = null;
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                try {
                    _output = this._request("IsetTimeOutDuration", true);
                    // Must stay write_longlong to match read_longlong in IgetTimeOutDuration and
                    // the 64-bit type expected on the server side.
                    _output.write_longlong(duration);
                    _input = this._invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetTimeOutDuration", _opsClass);
                if (_so == null) {
                    continue;
                }
                PrideTia.ITimeOutEventOperations _self = (PrideTia.ITimeOutEventOperations) _so.servant;
                try {
                    _self.IsetTimeOutDuration(duration);
                } finally {
                    _servant_postinvoke(_so);
                }

                return;
            }
        }
    }

    /**
     * Sends three values in one request, so the server sees them together rather than through
     * three separate setter calls.
     */
    public void IsetRecurrence(int recurrenceType, int numWeeks, int wait) {
        while (true) {
            org.omg.CORBA.portable.InputStream _input = null;
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                try {
                    _output = this._request("IsetRecurrence", true);
                    // The three ints go out as 32-bit IDL longs in parameter order:
                    // recurrenceType, then numWeeks, then wait; the receiver reads them
                    // positionally, so reordering these writes would swap the values on arrival.
                    _output.write_long(recurrenceType);
                    _output.write_long(numWeeks);
                    _output.write_long(wait);
                    _input = this._invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetRecurrence", _opsClass);
                if (_so == null) {
                    continue;
                }
                PrideTia.ITimeOutEventOperations _self = (PrideTia.ITimeOutEventOperations) _so.servant;
                try {
                    _self.IsetRecurrence(recurrenceType, numWeeks, wait);
                } finally {
                    _servant_postinvoke(_so);
                }

                return;
            }
        }
    }

    /**
     * Single-value setter that sends only the wait value as a 32-bit IDL long.
     */
    public void IsetRecurrencePeriod(int wait) {
        while (true) {
            org.omg.CORBA.portable.InputStream _input = null;
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                try {
                    _output = this._request("IsetRecurrencePeriod", true);
                    _output.write_long(wait);
                    _input = this._invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetRecurrencePeriod", _opsClass);
                if (_so == null) {
                    continue;
                }
                PrideTia.ITimeOutEventOperations _self = (PrideTia.ITimeOutEventOperations) _so.servant;
                try {
                    _self.IsetRecurrencePeriod(wait);
                } finally {
                    _servant_postinvoke(_so);
                }

                return;
            }
        }
    }

    /**
     * Single-value setter that sends only the recurrence type as a 32-bit IDL long.
     */
    public void IsetRecurrenceType(int recurrenceType) {
        while (true) {
            org.omg.CORBA.portable.InputStream _input = null;
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                try {
                    _output = this._request("IsetRecurrenceType", true);
                    _output.write_long(recurrenceType);
                    _input = this._invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetRecurrenceType", _opsClass);
                if (_so == null) {
                    continue;
                }
                PrideTia.ITimeOutEventOperations _self = (PrideTia.ITimeOutEventOperations) _so.servant;
                try {
                    _self.IsetRecurrenceType(recurrenceType);
                } finally {
                    _servant_postinvoke(_so);
                }

                return;
            }
        }
    }

    /**
     * Single-value setter that sends only the week count as a 32-bit IDL long.
     */
    public void IsetRecurrenceWeeks(int numWeeks) {
        while (true) {
            org.omg.CORBA.portable.InputStream _input = null;
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                try {
                    _output = this._request("IsetRecurrenceWeeks", true);
                    _output.write_long(numWeeks);
                    _input = this._invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetRecurrenceWeeks", _opsClass);
                if (_so == null) {
                    continue;
                }
                PrideTia.ITimeOutEventOperations _self = (PrideTia.ITimeOutEventOperations) _so.servant;
                try {
                    _self.IsetRecurrenceWeeks(numWeeks);
                } finally {
                    _servant_postinvoke(_so);
                }

                return;
            }
        }
    }

    /**
     * First getter: the request carries no arguments, and the result is read from the reply stream
     * that _invoke returns.
     */
    public PrideTia.DateDef IgetInitialDate() {
        while (true) {
            org.omg.CORBA.portable.InputStream _input = null;
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                try {
                    _output = this._request("IgetInitialDate", true);
                    _input = this._invoke(_output);
                    // The read has to happen inside the try, before the finally block releases the
                    // reply, because releasing first would leave nothing to unmarshal.
                    PrideTia.DateDef _result = PrideTia.DateDefHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                // Local path for the getter; as with the setters, a null servant object sends
                // control back to the top of the loop.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetInitialDate", _opsClass);
                if (_so == null) {
                    continue;
                }
                PrideTia.ITimeOutEventOperations _self = (PrideTia.ITimeOutEventOperations) _so.servant;
                try {
                    // Returns the servant's value directly, with no marshalling step on this path;
                    // postinvoke still runs before the value leaves the method.
                    return _self.IgetInitialDate();
                } finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Returns the 64-bit duration that the matching setter writes.
     */
    public long IgetTimeOutDuration() {
        while (true) {
            org.omg.CORBA.portable.InputStream _input = null;
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                try {
                    _output = this._request("IgetTimeOutDuration", true);
                    _input = this._invoke(_output);
                    // read_longlong pairs with the write_longlong in IsetTimeOutDuration, so both
                    // sides use the same 64-bit width.
                    long _result = _input.read_longlong();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetTimeOutDuration", _opsClass);
                if (_so == null) {
                    continue;
                }
                PrideTia.ITimeOutEventOperations _self = (PrideTia.ITimeOutEventOperations) _so.servant;
                try {
                    return _self.IgetTimeOutDuration();
                } finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Returns the recurrence period that IsetRecurrencePeriod or IsetRecurrence sets.
     */
    public int IgetRecurrencePeriod() {
        while (true) {
            org.omg.CORBA.portable.InputStream _input = null;
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                try {
                    _output = this._request("IgetRecurrencePeriod", true);
                    _input = this._invoke(_output);
                    // read_long yields a 32-bit Java int, matching the write_long calls in the
                    // setters.
                    int _result = _input.read_long();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetRecurrencePeriod", _opsClass);
                if (_so == null) {
                    continue;
                }
                PrideTia.ITimeOutEventOperations _self = (PrideTia.ITimeOutEventOperations) _so.servant;
                try {
                    return _self.IgetRecurrencePeriod();
                } finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Returns the recurrence type that IsetRecurrenceType or IsetRecurrence sets, unmarshalled as
     * a 32-bit int.
     */
    public int IgetRecurrenceType() {
        while (true) {
            org.omg.CORBA.portable.InputStream _input = null;
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                try {
                    _output = this._request("IgetRecurrenceType", true);
                    _input = this._invoke(_output);
                    int _result = _input.read_long();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetRecurrenceType", _opsClass);
                if (_so == null) {
                    continue;
                }
                PrideTia.ITimeOutEventOperations _self = (PrideTia.ITimeOutEventOperations) _so.servant;
                try {
                    return _self.IgetRecurrenceType();
                } finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Returns the week count that IsetRecurrenceWeeks or IsetRecurrence sets, unmarshalled as a
     * 32-bit int; the last getter follows the same remote and local paths as the others.
     */
    public int IgetRecurrenceWeeks() {
        while (true) {
            org.omg.CORBA.portable.InputStream _input = null;
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                try {
                    _output = this._request("IgetRecurrenceWeeks", true);
                    _input = this._invoke(_output);
                    int _result = _input.read_long();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetRecurrenceWeeks", _opsClass);
                if (_so == null) {
                    continue;
                }
                PrideTia.ITimeOutEventOperations _self = (PrideTia.ITimeOutEventOperations) _so.servant;
                try {
                    return _self.IgetRecurrenceWeeks();
                } finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Repository ids in order: this interface first, then the schedule-event interface it extends,
     * so _ids reports both types the reference supports.
     */
    private static String[] __ids = {
            "IDL:PrideTia/ITimeOutEvent:1.0",
            "IDL:PrideTia/IScheduleEvent:1.0"};
    /**
     * Passed to every _servant_preinvoke call as the expected type of a co-located servant, which
     * the local path then casts to.
     */
    public static final Class _opsClass = PrideTia.ITimeOutEventOperations.class;
}
