/*
 * Client-side CORBA proxy for the ITimerEvent interface, inheriting the schedule-event operations
 * from _IScheduleEventStub. Every method runs the same loop. When the reference is remote, it
 * marshals the arguments into a request, invokes it and unmarshals any result. When the reference
 * is local, it borrows the servant through _servant_preinvoke and calls the ITimerEventOperations
 * method on it directly. A RemarshalException or a null servant restarts the loop, and any user
 * exception is turned into an UNKNOWN system exception. The static _opsClass, filled once through
 * opsClassCache and loadClass, tells the ORB which interface a local servant must implement.
 */
package PrideTia;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ITimerEventStub extends _IScheduleEventStub implements ITimerEvent {

    /**
     * Operations interface used for calls on a local servant.
     */
    public static final Class _opsClass = _ITimerEventStub.opsClassCache == null ? (_ITimerEventStub.opsClassCache = loadClass("PrideTia.ITimerEventOperations")) : _ITimerEventStub.opsClassCache;

    /**
     * Repository IDs, most derived first, so a reference of this type also matches the
     * IScheduleEvent ID it inherits.
     */
    private static String[] __ids = {"IDL:PrideTia/ITimerEvent:1.0", "IDL:PrideTia/IScheduleEvent:1.0"};

    /**
     * Gives the ORB the type IDs this proxy supports. The shared static array is returned itself,
     * not a copy.
     */
    @Override
	public String[] _ids() {
        return __ids;
    }

    @Override
	public void IsetInitialDate(DateDef initialDate) {
        while (true) {
            // Checked on every pass of the loop, so after a remarshal the call can switch between
            // the remote and local paths.
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("IsetInitialDate", true);
                    // The date is written with its helper, so the byte layout matches what the
                    // server's skeleton reads back.
                    DateDefHelper.write(_output, initialDate);
                    _input = this._invoke(_output);
                    // Leaving the loop from inside the try still runs the finally block first, so
                    // the reply stream is released before the method returns.
                    break;
                } catch (ApplicationException _exception) {
                    // The operation's Java signature declares no checked exceptions, so a user
                    // exception from the server has no matching type here. Only its repository ID
                    // survives, inside the UNKNOWN message.
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN(("Unexpected User Exception: " + _exception_id));
                } catch (RemarshalException _exception) {
                    // The ORB asks for the request to be built again. Continuing repeats the whole
                    // attempt, including the _is_local check and fresh marshalling of initialDate.
                    continue;
                } finally {
                    // Runs on every exit from the try: the break, the continue and the UNKNOWN
                    // throw. _input stays null if the failure came before _invoke returned.
                    this._releaseReply(_input);
                }
            } else {
                // The operation name and the expected operations class go to the ORB, which hands
                // back the servant to call in-process.
                ServantObject _so = this._servant_preinvoke("IsetInitialDate", _opsClass);
                if (_so == null) {
                    // No usable servant was returned, so the loop starts over and checks _is_local
                    // again.
                    continue;
                }
                // The cast relies on the servant implementing _opsClass, the class just passed to
                // _servant_preinvoke.
                ITimerEventOperations _self = (ITimerEventOperations) _so.servant;
                try {
                    _self.IsetInitialDate(initialDate);
                } finally {
                    // Every successful preinvoke is paired with this postinvoke, even when the
                    // servant method throws.
                    this._servant_postinvoke(_so);
                }
            }
            // Reached only after the local path; the remote path leaves through its own break.
            break;
        }
    }

    @Override
	public void IsetNextOccurrence(DateDef nextOccurrence) {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("IsetNextOccurrence", true);
                    DateDefHelper.write(_output, nextOccurrence);
                    _input = this._invoke(_output);
                    break;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN(("Unexpected User Exception: " + _exception_id));
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("IsetNextOccurrence", _opsClass);
                if (_so == null) {
                    continue;
                }
                ITimerEventOperations _self = (ITimerEventOperations) _so.servant;
                try {
                    _self.IsetNextOccurrence(nextOccurrence);
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
            break;
        }
    }

    @Override
	public void IsetRecurrence(int recurrenceType, int numWeeks, int wait) {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("IsetRecurrence", true);
                    // Swapping any of these writes would make the server read the arguments into
                    // the wrong parameters, since the wire format carries no names.
                    _output.write_long(recurrenceType);
                    _output.write_long(numWeeks);
                    _output.write_long(wait);
                    _input = this._invoke(_output);
                    break;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN(("Unexpected User Exception: " + _exception_id));
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("IsetRecurrence", _opsClass);
                if (_so == null) {
                    continue;
                }
                ITimerEventOperations _self = (ITimerEventOperations) _so.servant;
                try {
                    // The local call passes the same three arguments in the same order as the
                    // remote path.
                    _self.IsetRecurrence(recurrenceType, numWeeks, wait);
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
            break;
        }
    }

    @Override
	public void IsetRecurrencePeriod(int wait) {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("IsetRecurrencePeriod", true);
                    _output.write_long(wait);
                    _input = this._invoke(_output);
                    break;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN(("Unexpected User Exception: " + _exception_id));
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("IsetRecurrencePeriod", _opsClass);
                if (_so == null) {
                    continue;
                }
                ITimerEventOperations _self = (ITimerEventOperations) _so.servant;
                try {
                    _self.IsetRecurrencePeriod(wait);
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
            break;
        }
    }

    @Override
	public void IsetRecurrenceType(int recurrenceType) {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("IsetRecurrenceType", true);
                    _output.write_long(recurrenceType);
                    _input = this._invoke(_output);
                    break;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN(("Unexpected User Exception: " + _exception_id));
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("IsetRecurrenceType", _opsClass);
                if (_so == null) {
                    continue;
                }
                ITimerEventOperations _self = (ITimerEventOperations) _so.servant;
                try {
                    _self.IsetRecurrenceType(recurrenceType);
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
            break;
        }
    }

    @Override
	public void IsetRecurrenceWeeks(int numWeeks) {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("IsetRecurrenceWeeks", true);
                    _output.write_long(numWeeks);
                    _input = this._invoke(_output);
                    break;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN(("Unexpected User Exception: " + _exception_id));
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("IsetRecurrenceWeeks", _opsClass);
                if (_so == null) {
                    continue;
                }
                ITimerEventOperations _self = (ITimerEventOperations) _so.servant;
                try {
                    _self.IsetRecurrenceWeeks(numWeeks);
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
            break;
        }
    }

    @Override
	public DateDef IgetInitialDate() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("IgetInitialDate", true);
                    _input = this._invoke(_output);
                    // The result must be read inside the try, because the finally block releases
                    // _input as soon as the return begins.
                    DateDef _result = DateDefHelper.read(_input);
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN(("Unexpected User Exception: " + _exception_id));
                } catch (RemarshalException _exception) {
                    // A remarshal before the reply arrives simply retries. The server may
                    // therefore see the request more than once, which matters only if the
                    // operation has side effects.
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("IgetInitialDate", _opsClass);
                if (_so == null) {
                    continue;
                }
                ITimerEventOperations _self = (ITimerEventOperations) _so.servant;
                try {
                    // The value returned by the local servant is passed straight back; postinvoke
                    // still runs before the caller receives it.
                    return _self.IgetInitialDate();
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    @Override
	public DateDef IgetNextOccurrence() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("IgetNextOccurrence", true);
                    _input = this._invoke(_output);
                    DateDef _result = DateDefHelper.read(_input);
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN(("Unexpected User Exception: " + _exception_id));
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("IgetNextOccurrence", _opsClass);
                if (_so == null) {
                    continue;
                }
                ITimerEventOperations _self = (ITimerEventOperations) _so.servant;
                try {
                    return _self.IgetNextOccurrence();
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    @Override
	public int IgetRecurrencePeriod() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("IgetRecurrencePeriod", true);
                    _input = this._invoke(_output);
                    // read_long must match the server's write exactly; reading any other width
                    // would misinterpret the reply bytes.
                    int _result = _input.read_long();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN(("Unexpected User Exception: " + _exception_id));
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("IgetRecurrencePeriod", _opsClass);
                if (_so == null) {
                    continue;
                }
                ITimerEventOperations _self = (ITimerEventOperations) _so.servant;
                try {
                    return _self.IgetRecurrencePeriod();
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    @Override
	public int IgetRecurrenceType() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("IgetRecurrenceType", true);
                    _input = this._invoke(_output);
                    int _result = _input.read_long();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN(("Unexpected User Exception: " + _exception_id));
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("IgetRecurrenceType", _opsClass);
                if (_so == null) {
                    continue;
                }
                ITimerEventOperations _self = (ITimerEventOperations) _so.servant;
                try {
                    return _self.IgetRecurrenceType();
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    @Override
	public int IgetRecurrenceWeeks() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("IgetRecurrenceWeeks", true);
                    _input = this._invoke(_output);
                    int _result = _input.read_long();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN(("Unexpected User Exception: " + _exception_id));
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("IgetRecurrenceWeeks", _opsClass);
                if (_so == null) {
                    continue;
                }
                ITimerEventOperations _self = (ITimerEventOperations) _so.servant;
                try {
                    return _self.IgetRecurrenceWeeks();
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Package-visible cache for the operations class. It is written only through the _opsClass
     * initializer above and stays null until that initializer runs.
     */
    static Class opsClassCache;

    /**
     * Wraps Class.forName so it can be used in a static field initializer, which cannot throw the
     * checked ClassNotFoundException. The replacement NoClassDefFoundError is an Error, so it
     * escapes class initialization as-is rather than wrapped in ExceptionInInitializerError.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
