/*
 * Base class for IScheduleEvent servants. _invoke maps an operation name through _methods to a
 * method id. The static _invoke reads any argument, calls the abstract method and writes the
 * result into the reply. IsetAction is the only operation that takes input: it reads an int and
 * sends a reply with no body.
 */
package PrideTia;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;

public abstract class IScheduleEventPOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, IScheduleEventOperations
{

    public IScheduleEventPOA()
    {
    }

    public IScheduleEvent _this()
    {
        return IScheduleEventHelper.narrow(super._this_object());
    }

    public IScheduleEvent _this(org.omg.CORBA.ORB orb)
    {
        return IScheduleEventHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte objectId[])
    {
        return __ids;
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    {
        // Unknown operation names raise BAD_OPERATION. For example, "IsetAction" maps to {0, 1}
        // and runs case 1 of the static _invoke.
        int methodInfo[] = (int[])(int[])_methods.get(opName);
        if(methodInfo == null)
        {
            throw new BAD_OPERATION();
        } else
        {
            switch(methodInfo[0])
            {
            case 0:
                return _invoke(this, methodInfo[1], _input, handler);
            }
            throw new BAD_OPERATION();
        }
    }

    public static org.omg.CORBA.portable.OutputStream _invoke(IScheduleEventOperations _self, int _method_id, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
    {
        org.omg.CORBA.portable.OutputStream _output = null;
        switch(_method_id)
        {
        case 0:
            DateDef dateDef = _self.getDateDef();
            _output = _handler.createReply();
            // DateDef is marshalled through DateDefHelper; it is the only return value here that
            // is not a string or an int.
            DateDefHelper.write(_output, dateDef);
            break;

        case 1:
            // The argument has to be read from _input before the call. The reply created
            // afterwards carries nothing, because IsetAction returns void.
            int action = _input.read_long();
            _self.IsetAction(action);
            _output = _handler.createReply();
            break;

        case 2:
            int currentAction = _self.IgetAction();
            _output = _handler.createReply();
            _output.write_long(currentAction);
            break;

        case 3:
            String eventString = _self.IgetEventString();
            _output = _handler.createReply();
            _output.write_string(eventString);
            break;

        default:
            throw new BAD_OPERATION();
        }
        return _output;
    }

    public abstract String IgetEventString();

    public abstract int IgetAction();

    public abstract void IsetAction(int action);

    public abstract DateDef getDateDef();

    private static String __ids[] = {
        "IDL:PrideTia/IScheduleEvent:1.0"
    };
    /**
     * Keys are the plain method names, with no "_get_" prefix, so clients must send exactly these
     * four names.
     */
    private static Dictionary _methods = new Hashtable();

    static 
    {
        _methods.put("getDateDef", ((Object) (new int[] {
            0, 0
        })));
        _methods.put("IsetAction", ((Object) (new int[] {
            0, 1
        })));
        _methods.put("IgetAction", ((Object) (new int[] {
            0, 2
        })));
        _methods.put("IgetEventString", ((Object) (new int[] {
            0, 3
        })));
    }
}
