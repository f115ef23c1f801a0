/*
 * Server-side skeleton for the debugger callback interface, through which a client receives
 * breakpoint stops, console output and exception reports. Requests are routed by name through a
 * static table to a numeric case in the static _invoke. That method reads the arguments in
 * declaration order, calls the abstract method and sends an empty reply. None of the operations
 * declares a user exception, so there is no exception-reply path here.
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

public abstract class IDebuggerCallbackPOA extends Servant
    implements InvokeHandler, IDebuggerCallbackOperations {
    public IDebuggerCallback _this() {
        return IDebuggerCallbackHelper.narrow(super._this_object());
    }

    public IDebuggerCallback _this(ORB orb) {
        return IDebuggerCallbackHelper.narrow(super._this_object(orb));
    }

    /**
     * Always answers with the single repository id in __ids.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return __ids;
    }

    abstract public void IbreakpointEvent(String stopPointHandle,
        String clientCallbackId, String templateName, String collObjName,
        String collObjInstanceId, String scenarioName, String diagramPath,
        int stepGraphicId);

    abstract public void IprintToConsole(String serverName,
        String encodedFormat, String text);

    abstract public void IexceptionEvent(String serverName,
        String encodedFormat, String errorText);

    private static String[] __ids = { "IDL:PrideTia/IDebuggerCallback:1.0" };
    /**
     * Maps each name to a pair: the first element picks the dispatch group and the second the case
     * in the static _invoke. Example: "IbreakpointEvent" maps to {0, 2}.
     */
    private static Dictionary _methods = new Hashtable();

    static {
        _methods.put("IexceptionEvent", new int[] { 0, 0 });
        _methods.put("IprintToConsole", new int[] { 0, 1 });
        _methods.put("IbreakpointEvent", new int[] { 0, 2 });
    }

    public OutputStream _invoke(String opName, InputStream _input,
        ResponseHandler handler) {
        int[] method = (int[]) _methods.get(opName);

        // Names not in the table, including operations of other interfaces, raise BAD_OPERATION.
        if (method == null) {
            throw new BAD_OPERATION();
        }

        switch (method[0]) {
        case 0:
            return _invoke(this, method[1], _input, handler);

        default:
            throw new BAD_OPERATION();
        }
    }

    public static OutputStream _invoke(IDebuggerCallbackOperations _self,
        int _method_id, InputStream _input, ResponseHandler _handler) {
        OutputStream _output = null;

        // Declared once before the switch because cases 0 and 1 share the first two argument
        // names.
        String serverName;
        String encodedFormat;
        String text;

        switch (_method_id) {
        case 0:
            serverName = _input.read_string();
            encodedFormat = _input.read_string();

            // Unlike the console text, the error text arrives as a wide string, so the client must
            // marshal it as one.
            String errorText = _input.read_wstring();
            _self.IexceptionEvent(serverName, encodedFormat, errorText);
            _output = _handler.createReply();

            return _output;

        case 1:
            serverName = _input.read_string();
            encodedFormat = _input.read_string();
            // All three console arguments are narrow strings.
            text = _input.read_string();
            _self.IprintToConsole(serverName, encodedFormat, text);
            _output = _handler.createReply();

            return _output;

        case 2:

            String stopPointHandle = _input.read_string();
            String clientCallbackId = _input.read_string();
            String templateName = _input.read_string();
            String collObjName = _input.read_string();
            String collObjInstanceId = _input.read_string();
            String scenarioName = _input.read_string();
            String diagramPath = _input.read_string();
            // Seven strings and then one CORBA long; a client that writes them in any other order
            // would misalign the rest of the stream.
            int stepGraphicId = _input.read_long();
            _self.IbreakpointEvent(stopPointHandle, clientCallbackId,
                templateName, collObjName, collObjInstanceId, scenarioName,
                diagramPath, stepGraphicId);
            // The reply is created only after the callback method returns.
            _output = _handler.createReply();

            return _output;

        default:
            throw new BAD_OPERATION();
        }
    }
}
