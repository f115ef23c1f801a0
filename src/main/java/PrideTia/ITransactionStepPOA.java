/*
 * Server-side base for ITransactionStep servants. _invoke looks the operation name up in _methods,
 * and the static _invoke runs the matching case. Each case reads any arguments from the request
 * stream, calls one of five abstract operations and writes either the result or an ICxServerError
 * exception reply. The three getters take no arguments, while IgetBusinessObject and
 * IsetBusinessObject read theirs in a fixed order. _this obtains a reference from the ORB and
 * narrows it through ITransactionStepHelper.
 */
package PrideTia;

public abstract class ITransactionStepPOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, ITransactionStepOperations
{
    public ITransactionStep _this()
    {
        return ITransactionStepHelper.narrow(super._this_object());
    }

    public ITransactionStep _this(org.omg.CORBA.ORB orb)
    {
        return ITransactionStepHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objId)
    {
        return __ids;
    }

    private static String[] __ids =
    {
        "IDL:PrideTia/ITransactionStep:1.0"
    };

    /**
     * Maps operation names to {group, case}. Group 0 is the only one _invoke handles, and cases 0
     * to 4 index the switch in the static _invoke.
     */
    private static java.util.Dictionary _methods = new java.util.Hashtable();

    static
    {
        _methods.put("IgetConnectorName", new int[]
        {
            0, 0
        });
        _methods.put("IgetTransactionName", new int[]
        {
            0, 1
        });
        _methods.put("IgetSequenceNumber", new int[]
        {
            0, 2
        });
        _methods.put("IgetBusinessObject", new int[] {0, 3});
        _methods.put("IsetBusinessObject", new int[] {0, 4});
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    {
        int methodInfo[] = (int[]) _methods.get(opName);
        if(methodInfo == null)
            throw new org.omg.CORBA.BAD_OPERATION();
        switch(methodInfo[0])
        {
        case 0:
            return _invoke(this, methodInfo[1], _input, handler);

        default:
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    public static org.omg.CORBA.portable.OutputStream _invoke(ITransactionStepOperations _self, int _method_id, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
    {
        org.omg.CORBA.portable.OutputStream _output = null;
        switch(_method_id)
        {
        // _result is declared here at switch scope and reused by case 1, which assigns it before
        // writing.
        case 0:
            String _result = _self.IgetConnectorName();
            _output = _handler.createReply();
            _output.write_string(_result);
            break;

        case 1:
            _result = _self.IgetTransactionName();
            _output = _handler.createReply();
            _output.write_string(_result);
            break;

        case 2:
            int _sequenceNumber = _self.IgetSequenceNumber();
            _output = _handler.createReply();
            // write_long writes the int as an IDL long, a 32-bit value.
            _output.write_long(_sequenceNumber);
            break;

        case 3:
        	try {
	            // Reads the int argument, then replies with the business object as a wide string.
	            // The break inside try leaves the switch, so control never falls into case 4.
	            int _arg_bot = _input.read_long();
	            String _businessObject = _self.IgetBusinessObject(_arg_bot);
	            _output = _handler.createReply();
	            _output.write_wstring(_businessObject);
                break;
	        } 
	        catch (ICxServerError _exception) {
	            _output = _handler.createExceptionReply();
	            ICxServerErrorHelper.write(_output, _exception);
	            break;
	        }
        
        case 4:
            try {
	            // Arguments must be read in the order the client wrote them: int, wide string,
	            // then narrow string. The reply has no body.
	            int _arg_bot = _input.read_long();
            	String _arg_busObj = _input.read_wstring();
            	String _arg_usrTok = _input.read_string();
                _self.IsetBusinessObject(_arg_bot, _arg_busObj, _arg_usrTok);
                _output = _handler.createReply();
                break;
	        } 
	        catch (ICxServerError _exception) {
	            // The error is sent as a user exception reply on a freshly created exception
	            // stream.
	            _output = _handler.createExceptionReply();
	            ICxServerErrorHelper.write(_output, _exception);
	            break;
	        }

        default:
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return _output;
    }

    public abstract void IsetBusinessObject(int bot, String busObjAndSpec, String usrToken) throws ICxServerError;
    public abstract String IgetBusinessObject(int bot) throws ICxServerError;
    public abstract int IgetSequenceNumber();
    public abstract String IgetTransactionName();
    public abstract String IgetConnectorName();
}
