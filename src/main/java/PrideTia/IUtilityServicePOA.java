/*
 * Server-side skeleton for IUtilityService. The ORB calls _invoke with an operation name, which a
 * static table maps to a pair of group and method id; group 0 passes on to the static _invoke,
 * which runs the operation on any IUtilityServiceOperations. Because that form is static,
 * IUtilityServicePOATie reuses the same dispatch and forwards to its delegate. A result is written
 * with ITranslatorHelper into a normal reply; an ICxServerError goes into an exception reply
 * instead, and unknown names raise BAD_OPERATION.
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

/**
*    Generated from IDL interface "IUtilityService"
*/

public abstract class IUtilityServicePOA extends Servant
	implements InvokeHandler, IUtilityServiceOperations
{
    /**
     * Gets this servant's object reference from the ORB and narrows it to the typed interface.
     */
    public IUtilityService _this() {
        return IUtilityServiceHelper.narrow(super._this_object());
    }
    
    public IUtilityService _this(ORB orb) {
        return IUtilityServiceHelper.narrow(super._this_object(orb));
    }
    public String[] _all_interfaces(POA _poa, byte[] _objectId) {
        return __ids;
    }
    private static String[] __ids = {
        "IDL:PrideTia/IUtilityService:1.0"
    };
    /**
     * Maps operation name to {group, method id}; IgetTranslator is the only entry, as {0,0}.
     */
    private static Dictionary _methods = new Hashtable();
    static
    {
		_methods.put("IgetTranslator", new int[]{0,0});
    }
    public OutputStream _invoke(String method, InputStream _input, ResponseHandler _handler)
    {
		// An unknown operation name looks up to null and raises BAD_OPERATION before any arguments
		// are read.
		int[] _method_info = (int[]) _methods.get(method);
		if(_method_info == null)
			throw new BAD_OPERATION();
		switch(_method_info[0])
		{
			case 0:
				return _invoke(this, _method_info[1], _input, _handler);
			default:
				throw new BAD_OPERATION();
		}
	}
	/**
	 * Any exception other than ICxServerError passes out of this method to the ORB without a reply
	 * being created here.
	 */
	public static OutputStream _invoke(IUtilityServiceOperations _self, int _method_id,
		InputStream _input, ResponseHandler _handler)
	{
		OutputStream _output = null;
		switch(_method_id)
		{
		case 0: // PrideTia/IUtilityService/IgetTranslator
		{
			try
			{
				ITranslator _result = null;
				_result = _self.IgetTranslator();
				// The reply is created only after the operation returns, so a thrown
				// ICxServerError never leaves a half-built normal reply behind.
				_output = (OutputStream) _handler.createReply();
				ITranslatorHelper.write(_output, _result);
				break;
			} catch(final ICxServerError _exception)
			{
				_output = (OutputStream) _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		default:
			throw new BAD_OPERATION();
		}
		return _output;
	}

	public abstract ITranslator IgetTranslator()
		throws ICxServerError;
}
