/*
 * Server-side base for IRTEDebuggerCallback implementations: the ORB hands each request to
 * _invoke, which looks up the operation name in a static table, reads the arguments, calls the
 * matching abstract method and then creates an empty reply. Subclasses implement the three event
 * methods, and IRTEDebuggerCallbackPOATie does so by forwarding to another object. _this turns the
 * servant into a typed reference through the helper.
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

public abstract class IRTEDebuggerCallbackPOA extends Servant
    implements InvokeHandler, IRTEDebuggerCallbackOperations
{
    /**
     * Obtains the servant's object reference from its POA and narrows it with the checked narrow.
     */
    public IRTEDebuggerCallback _this()
    {
        return IRTEDebuggerCallbackHelper.narrow(super._this_object());
    }

    public IRTEDebuggerCallback _this(ORB orb)
    {
        return IRTEDebuggerCallbackHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return __ids;
    }

    /**
     * The single repository id this servant supports, returned for any POA and object id.
     */
    private static String[] __ids = {
        "IDL:PrideTia/IRTEDebuggerCallback:1.0"};

    /**
     * Maps each operation name to {interface index, method index}, and every entry uses interface
     * index 0. For example, "IprintToConsole" maps to {0, 1} and reaches case 1 of the static
     * _invoke.
     */
    private static Dictionary _methods = new Hashtable();
    static
    {
        _methods.put("IexceptionEvent",new int[] {0, 0});
        _methods.put("IprintToConsole",new int[] {0, 1});
        _methods.put("IbreakpointEvent",new int[] {0, 2});
    }

    /**
     * Names absent from the table, including misspelled ones, produce BAD_OPERATION before any
     * argument is read.
     */
    public OutputStream _invoke(String opName, InputStream _input, ResponseHandler handler)
    {
        int[] method = (int[])_methods.get(opName);
        if (method == null)
            throw new BAD_OPERATION();
        switch (method[0])
        {
            case 0:  // PrideTia/IRTEDebuggerCallback
                return _invoke(this,method[1],_input,handler);
        }
        throw new BAD_OPERATION();
    }

    /**
     * Static, so any IRTEDebuggerCallbackOperations can be dispatched, not just this servant.
     * Arguments must be read in the order the client wrote them, since reordering the reads would
     * shift every later value into the wrong parameter. The reply is created only after the
     * implementation returns, and none of the operations writes anything into it.
     */
    public static OutputStream _invoke(IRTEDebuggerCallbackOperations _self, int _method_id, InputStream _input, ResponseHandler _handler)
    {
        OutputStream _output = null;
        switch (_method_id)
        {
            case 0: // PrideTia/IRTEDebuggerCallback/IexceptionEvent
            {
                String serverName = _input.read_string();
                String encodedFormat = _input.read_string();
                String errorText = _input.read_string();
                _self.IexceptionEvent(serverName,encodedFormat,errorText);
                _output = _handler.createReply();
                break;
            }
            case 1: // PrideTia/IRTEDebuggerCallback/IprintToConsole
            {
                String serverName = _input.read_string();
                String encodedFormat = _input.read_string();
                String text = _input.read_string();
                _self.IprintToConsole(serverName,encodedFormat,text);
                _output = _handler.createReply();
                break;
            }
            case 2: // PrideTia/IRTEDebuggerCallback/IbreakpointEvent
            {
                String stopPointHandle = _input.read_string();
                String clientCallbackId = _input.read_string();
                String timeStamp = _input.read_string();
                String rteObjName = _input.read_string();
                String rteObjInstanceId = _input.read_string();
                String rteMethodName = _input.read_string();
                String serverDiagramPath = _input.read_string();
                // IDL long is 32 bits and maps to Java int; it is the only argument that is not a
                // string and comes last.
                int graphicId = _input.read_long();
                _self.IbreakpointEvent(stopPointHandle,clientCallbackId,timeStamp,rteObjName,rteObjInstanceId,rteMethodName,serverDiagramPath,graphicId);
                _output = _handler.createReply();
                break;
            }
            default:
                // Reached only when a method index outside 0 to 2 is passed to this method
                // directly.
                throw new BAD_OPERATION();
        }
        return _output;
    }

    public abstract void IbreakpointEvent(String stopPointHandle, String clientCallbackId, String timeStamp, String rteObjName, String rteObjInstanceId, String rteMethodName, String serverDiagramPath, int graphicId);

    public abstract void IprintToConsole(String serverName, String encodedFormat, String text);

    public abstract void IexceptionEvent(String serverName, String encodedFormat, String errorText);
}
