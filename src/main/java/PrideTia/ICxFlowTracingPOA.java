/*
 * Server-side skeleton for the flow-tracing interface. An incoming request's operation name is
 * looked up in a static table to get a numeric id. The static _invoke then reads that operation's
 * arguments from the request stream in declaration order, calls the matching abstract method, and
 * writes either the result or a user exception into the reply. Subclasses or the tie class supply
 * the three operations. Because the static dispatcher accepts any implementation of the operations
 * interface, a separate delegate can be served without subclassing.
 */
package PrideTia;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class ICxFlowTracingPOA extends Servant
    implements InvokeHandler, ICxFlowTracingOperations {
    /**
     * Obtains a reference through the inherited servant machinery and narrows it to the typed
     * interface.
     */
    public ICxFlowTracing _this() {
        return ICxFlowTracingHelper.narrow(super._this_object());
    }

    public ICxFlowTracing _this(ORB orb) {
        return ICxFlowTracingHelper.narrow(super._this_object(orb));
    }

    /**
     * Always reports the single repository id in __ids, whatever POA or object id is passed.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return __ids;
    }

    abstract public IflowExecContextStruct[] IgetAllFlowExecStatusesArray()
        throws ICwServerException;

    abstract public int IgetBusObjFlowTraceLevel(String BusObjName)
        throws ICwServerException;

    abstract public void IsetBusObjFlowTraceLevel(String BusObjName,
        int FlowTraceLevel) throws ICwServerException;

    private static String[] __ids = { "IDL:PrideTia/ICxFlowTracing:1.0" };
    /**
     * Maps each operation name to a pair: the first element selects a dispatch group (only 0 is
     * used) and the second is the case number in the static _invoke.
     */
    private static Dictionary _methods = new Hashtable();

    static {
        _methods.put("IsetBusObjFlowTraceLevel", new int[] { 0, 0 });
        _methods.put("IgetBusObjFlowTraceLevel", new int[] { 0, 1 });
        _methods.put("IgetAllFlowExecStatusesArray", new int[] { 0, 2 });
    }

    public OutputStream _invoke(String opName, InputStream _input,
        ResponseHandler handler) {
        // Example: "IgetBusObjFlowTraceLevel" yields {0, 1}, so group 0 routes to case 1 below; an
        // unknown name gives null and then BAD_OPERATION.
        int[] method = (int[]) _methods.get(opName);

        if (method == null)
            throw new BAD_OPERATION();

        switch (method[0]) {
        case 0:
            return _invoke(this, method[1], _input, handler);

        default:
            throw new BAD_OPERATION();
        }
    }

    public static OutputStream _invoke(ICxFlowTracingOperations _self,
        int _method_id, InputStream _input, ResponseHandler _handler) {
        OutputStream _output = null;

        switch (_method_id) {
        case 0: {
            try {
                // Arguments must be read in the order the client wrote them: the name string
                // first, then the level as a 32-bit CORBA long.
                String BusObjName = _input.read_string();
                int FlowTraceLevel = _input.read_long();
                _self.IsetBusObjFlowTraceLevel(BusObjName, FlowTraceLevel);
                // The normal reply is created only after the call returns, so if
                // ICwServerException is thrown the code switches to an exception reply and no
                // partial result is written.
                _output = _handler.createReply();
            } catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }

            return _output;
        }

        case 1: {
            try {
                String BusObjName = _input.read_string();
                int _result;
                _result = _self.IgetBusObjFlowTraceLevel(BusObjName);
                _output = _handler.createReply();
                // The level goes back as a CORBA long, the same encoding used to read it in case
                // 0.
                _output.write_long(_result);
            } catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }

            return _output;
        }

        case 2: {
            try {
                IflowExecContextStruct[] _result;
                _result = _self.IgetAllFlowExecStatusesArray();
                _output = _handler.createReply();
                // The whole array is marshalled as one sequence by the sequence helper.
                IflowExecContextSeqHelper.write(_output, _result);
            } catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }

            return _output;
        }

        // Reached only when an id outside 0–2 is passed straight to this static method; the name
        // table never produces one.
        default:
            throw new BAD_OPERATION();
        }
    }
}
