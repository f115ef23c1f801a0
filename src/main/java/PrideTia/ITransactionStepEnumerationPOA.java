/*
 * Server-side base for ITransactionStepEnumeration servants. The ORB calls _invoke with an
 * operation name, which is looked up in the static _methods table and dispatched by number to
 * IhasMoreElements or InextElement. The result of that call is written to a reply stream.
 * Subclasses supply the two operations, and _this obtains the servant's reference from the ORB and
 * narrows it with ITransactionStepEnumerationHelper.
 */
package PrideTia;

public abstract class ITransactionStepEnumerationPOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, ITransactionStepEnumerationOperations
{
    public ITransactionStepEnumeration _this()
    {
        return ITransactionStepEnumerationHelper.narrow(super._this_object());
    }

    public ITransactionStepEnumeration _this(org.omg.CORBA.ORB orb)
    {
        return ITransactionStepEnumerationHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objId)
    {
        return __ids;
    }

    private static String[] __ids =
    {
        "IDL:PrideTia/ITransactionStepEnumeration:1.0"
    };

    /**
     * Maps each wire operation name to a pair. The first entry picks the dispatch group in _invoke
     * (only group 0 exists), and the second is the case number in the static _invoke.
     */
    private static java.util.Dictionary _methods = new java.util.Hashtable();

    static
    {
        _methods.put("IhasMoreElements", new int[]
        {
            0, 0
        });
        _methods.put("InextElement", new int[]
        {
            0, 1
        });
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    {
        // An operation name missing from the table ends in BAD_OPERATION.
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

    /**
     * Static so that any ITransactionStepEnumerationOperations implementation can be dispatched.
     * Neither operation reads arguments from _input.
     */
    public static org.omg.CORBA.portable.OutputStream _invoke(ITransactionStepEnumerationOperations _self, int _method_id, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
    {
        org.omg.CORBA.portable.OutputStream _output = null;
        switch(_method_id)
        {
        case 0:
        {
            boolean _result = _self.IhasMoreElements();
            _output = _handler.createReply();
            _output.write_boolean(_result);
            break;
        }

        case 1:
            try
            {
                ITransactionStep _result = _self.InextElement();
                _output = _handler.createReply();
                ITransactionStepHelper.write(_output, _result);
                break;
            }
            catch(ICxServerError _exception)
            {
                // An ICxServerError from InextElement becomes a user exception reply instead of a
                // normal reply.
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
                break;
            }
    
        default:
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return _output;
    }

    public abstract ITransactionStep InextElement() throws ICxServerError;
    public abstract boolean IhasMoreElements();
}
