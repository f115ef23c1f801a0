/*
 * Server-side base for IPersistentScheduler servants. The operation name of an incoming request is
 * looked up in a static table that yields a case number; the static _invoke then reads the
 * arguments from the request stream in their declared order, calls the matching method on the
 * servant, and writes either a normal reply with the result or, for ICwServerException, an
 * exception reply. Subclasses or the tie class supply the operations themselves.
 */
package PrideTia;

public abstract class IPersistentSchedulerPOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, IPersistentSchedulerOperations {
    public IPersistentScheduler _this() {
        return IPersistentSchedulerHelper.narrow(super._this_object());
    }

    public IPersistentScheduler _this(org.omg.CORBA.ORB orb) {
        return IPersistentSchedulerHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(org.omg.PortableServer.POA poa,
        byte[] objectId) {
        return __ids;
    }

    /**
     * The only repository id reported by _all_interfaces, whatever POA and object id are passed
     * in.
     */
    private static String[] __ids = {
            "IDL:PrideTia/IPersistentScheduler:1.0"
        };

    /**
     * Each entry is {dispatcher, case}: the first value is always 0, which _invoke routes to the
     * static _invoke, and the second is the case label there. For example IgetSchedule maps to {0,
     * 7} and reaches case 7. Adding an operation needs both an entry here and a matching case.
     */
    private static java.util.Dictionary _methods;
    static {
        _methods = new java.util.Hashtable();
        _methods.put("IgetScheduleEntryDef", new int[] { 0, 0 });
        _methods.put("IgetTimerEvent", new int[] { 0, 1 });
        _methods.put("IgetTimeOutEvent", new int[] { 0, 2 });
        _methods.put("IgetScheduleEvent", new int[] { 0, 3 });
        _methods.put("IaddScheduleEntry", new int[] { 0, 4 });
        _methods.put("IremoveScheduleEntry", new int[] { 0, 5 });
        _methods.put("IupdateScheduleEntry", new int[] { 0, 6 });
        _methods.put("IgetSchedule", new int[] { 0, 7 });
        _methods.put("IgetScheduleForType", new int[] { 0, 8 });
        _methods.put("IgetAllSchedules", new int[] { 0, 9 });
        _methods.put("IenableScheduleEntry", new int[] { 0, 10 });
        _methods.put("IenableSchedule", new int[] { 0, 11 });
        _methods.put("IenableAllSchedules", new int[] { 0, 12 });
        _methods.put("IdisableScheduleEntry", new int[] { 0, 13 });
        _methods.put("IdisableSchedule", new int[] { 0, 14 });
        _methods.put("IdisableAllSchedules", new int[] { 0, 15 });
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String opName,
        org.omg.CORBA.portable.InputStream _input,
        org.omg.CORBA.portable.ResponseHandler handler) {
        int[] method = (int[]) _methods.get(opName);

        // An unknown operation name raises BAD_OPERATION before any argument is read.
        if (method == null) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        switch (method[0]) {
        case 0:
            return _invoke(this, method[1], _input, handler);
        default:
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    /**
     * Static and typed on the operations interface so any implementation can be dispatched to, not
     * only this servant. Returns the reply stream to send back; exceptions other than
     * ICwServerException, including failures while reading arguments, propagate out without a
     * reply being created here.
     */
    public static org.omg.CORBA.portable.OutputStream _invoke(
        IPersistentSchedulerOperations _self, int _method_id,
        org.omg.CORBA.portable.InputStream _input,
        org.omg.CORBA.portable.ResponseHandler _handler) {
        org.omg.CORBA.portable.OutputStream _output = null;

        switch (_method_id) {
        case 0: // PrideTia/IPersistentScheduler/IgetScheduleEntryDef
        {
            // The first three operations have no try block and no exception reply; the reply is
            // created only after the servant returns, then the result is marshalled by its helper.
            ScheduleEntryDef _result = _self.IgetScheduleEntryDef();
            _output = _handler.createReply();
            ScheduleEntryDefHelper.write(_output, _result);

            break;
        }

        case 1: // PrideTia/IPersistentScheduler/IgetTimerEvent
        {
            ITimerEvent _result = _self.IgetTimerEvent();
            _output = _handler.createReply();
            ITimerEventHelper.write(_output, _result);

            break;
        }

        case 2: // PrideTia/IPersistentScheduler/IgetTimeOutEvent
        {
            ITimeOutEvent _result = _self.IgetTimeOutEvent();
            _output = _handler.createReply();
            ITimeOutEventHelper.write(_output, _result);

            break;
        }

        case 3: // PrideTia/IPersistentScheduler/IgetScheduleEvent
        {
            // Arguments must be read in the same order the client wrote them: the string first,
            // then the 32-bit IDL long that read_long returns as a Java int.
            try {
                String eventString = _input.read_string();
                int action = _input.read_long();
                IScheduleEvent _result = _self.IgetScheduleEvent(eventString,
                        action);
                _output = _handler.createReply();
                IScheduleEventHelper.write(_output, _result);
            } catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }

            break;
        }

        case 4: // PrideTia/IPersistentScheduler/IaddScheduleEntry
        {
            try {
                // The whole entry is unmarshalled by ScheduleEntryDefHelper before the servant
                // sees it; the int result goes back as an IDL long.
                ScheduleEntryDef scheduleEntry = ScheduleEntryDefHelper.read(_input);
                int _result = _self.IaddScheduleEntry(scheduleEntry);
                _output = _handler.createReply();
                _output.write_long(_result);
            } catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }

            break;
        }

        case 5: // PrideTia/IPersistentScheduler/IremoveScheduleEntry
        {
            try {
                ScheduleEntryDef scheduleEntry = ScheduleEntryDefHelper.read(_input);
                // A void operation still creates an empty reply, which tells the client the call
                // completed.
                _self.IremoveScheduleEntry(scheduleEntry);
                _output = _handler.createReply();
            } catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }

            break;
        }

        case 6: // PrideTia/IPersistentScheduler/IupdateScheduleEntry
        {
            try {
                ScheduleEntryDef scheduleEntry = ScheduleEntryDefHelper.read(_input);
                _self.IupdateScheduleEntry(scheduleEntry);
                _output = _handler.createReply();
            } catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }

            break;
        }

        case 7: // PrideTia/IPersistentScheduler/IgetSchedule
        {
            try {
                // Order is long, string, string for component type, name and version, matching the
                // servant signature; the array result is written by ScheduleEntryDefArrayHelper.
                int componentType = _input.read_long();
                String componentName = _input.read_string();
                String componentVersion = _input.read_string();
                ScheduleEntryDef[] _result = _self.IgetSchedule(componentType,
                        componentName, componentVersion);
                _output = _handler.createReply();
                ScheduleEntryDefArrayHelper.write(_output, _result);
            } catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }

            break;
        }

        case 8: // PrideTia/IPersistentScheduler/IgetScheduleForType
        {
            try {
                int componentType = _input.read_long();
                // Only the component type is read, and the matching entries come back as one
                // array.
                ScheduleEntryDef[] _result = _self.IgetScheduleForType(componentType);
                _output = _handler.createReply();
                ScheduleEntryDefArrayHelper.write(_output, _result);
            } catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }

            break;
        }

        case 9: // PrideTia/IPersistentScheduler/IgetAllSchedules
        {
            try {
                // No arguments are read; the request stream is not touched.
                ScheduleEntryDef[] _result = _self.IgetAllSchedules();
                _output = _handler.createReply();
                ScheduleEntryDefArrayHelper.write(_output, _result);
            } catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }

            break;
        }

        case 10: // PrideTia/IPersistentScheduler/IenableScheduleEntry
        {
            try {
                // Enabling and disabling a single entry take a whole ScheduleEntryDef, like remove
                // and update, rather than a number.
                ScheduleEntryDef scheduleEntry = ScheduleEntryDefHelper.read(_input);
                _self.IenableScheduleEntry(scheduleEntry);
                _output = _handler.createReply();
            } catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }

            break;
        }

        case 11: // PrideTia/IPersistentScheduler/IenableSchedule
        {
            try {
                // Same long, string, string argument order as IgetSchedule; IdisableSchedule below
                // reads them identically.
                int componentType = _input.read_long();
                String componentName = _input.read_string();
                String componentVersion = _input.read_string();
                _self.IenableSchedule(componentType, componentName, componentVersion);
                _output = _handler.createReply();
            } catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }

            break;
        }

        case 12: // PrideTia/IPersistentScheduler/IenableAllSchedules
        {
            try {
                // Takes no arguments and returns nothing, so only the exception path writes data
                // to the reply.
                _self.IenableAllSchedules();
                _output = _handler.createReply();
            } catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }

            break;
        }

        case 13: // PrideTia/IPersistentScheduler/IdisableScheduleEntry
        {
            try {
                ScheduleEntryDef scheduleEntry = ScheduleEntryDefHelper.read(_input);
                _self.IdisableScheduleEntry(scheduleEntry);
                _output = _handler.createReply();
            } catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }

            break;
        }

        case 14: // PrideTia/IPersistentScheduler/IdisableSchedule
        {
            try {
                int componentType = _input.read_long();
                String componentName = _input.read_string();
                String componentVersion = _input.read_string();
                _self.IdisableSchedule(componentType, componentName, componentVersion);
                _output = _handler.createReply();
            } catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }

            break;
        }

        case 15: // PrideTia/IPersistentScheduler/IdisableAllSchedules
        {
            try {
                _self.IdisableAllSchedules();
                _output = _handler.createReply();
            } catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }

            break;
        }

        // A case number without a branch can come only from a direct call to this public static
        // method, since every table entry has a case; it raises BAD_OPERATION.
        default:
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        return _output;
    }
}
