/*
 * Server-side base for IRTEMethodState: requests for its three read-only attributes arrive as
 * operations named with a "_get_" prefix. They are mapped by name to an index, dispatched to the
 * abstract getters, and the results are written into the reply. IRTEMethodStatePOATie supplies the
 * getters from a delegate.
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

public abstract class IRTEMethodStatePOA extends Servant
    implements InvokeHandler, IRTEMethodStateOperations
{
    public IRTEMethodState _this()
    {
        return IRTEMethodStateHelper.narrow(super._this_object());
    }

    public IRTEMethodState _this(ORB orb)
    {
        return IRTEMethodStateHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return __ids;
    }

    private static String[] __ids = {
        "IDL:PrideTia/IRTEMethodState:1.0"};

    /**
     * Keys are the wire names of the attribute reads. For example, "_get_Istatus" maps to {0, 2},
     * which calls Istatus().
     */
    private static Dictionary _methods = new Hashtable();
    static
    {
        _methods.put("_get_IrteMethodName",new int[] {0, 0});
        _methods.put("_get_IrteMethodStateValue",new int[] {0, 1});
        _methods.put("_get_Istatus",new int[] {0, 2});
    }

    public OutputStream _invoke(String opName, InputStream _input, ResponseHandler handler)
    {
        int[] method = (int[])_methods.get(opName);
        if (method == null)
            throw new BAD_OPERATION();
        switch (method[0])
        {
            case 0:  // PrideTia/IRTEMethodState
                return _invoke(this,method[1],_input,handler);
        }
        throw new BAD_OPERATION();
    }

    /**
     * No operation takes arguments, so the input stream is never read; the getter runs first, then
     * the reply is created and its single result written.
     */
    public static OutputStream _invoke(IRTEMethodStateOperations _self, int _method_id, InputStream _input, ResponseHandler _handler)
    {
        OutputStream _output = null;
        switch (_method_id)
        {
            case 0: // PrideTia/IRTEMethodState/_get_IrteMethodName
            {
                String _result = _self.IrteMethodName();
                _output = _handler.createReply();
                _output.write_string(_result);
                break;
            }
            case 1: // PrideTia/IRTEMethodState/_get_IrteMethodStateValue
            {
                int _result = _self.IrteMethodStateValue();
                _output = _handler.createReply();
                // Integer attributes go out as IDL long, which is 32 bits and matches Java int.
                _output.write_long(_result);
                break;
            }
            case 2: // PrideTia/IRTEMethodState/_get_Istatus
            {
                int _result = _self.Istatus();
                _output = _handler.createReply();
                _output.write_long(_result);
                break;
            }
            default:
                // Reached only for an index outside 0 to 2 passed directly to this static method.
                throw new BAD_OPERATION();
        }
        return _output;
    }

    public abstract int Istatus();

    public abstract int IrteMethodStateValue();

    public abstract String IrteMethodName();
}
