/*
 * Dispatches remote requests for Iconnection to a servant. The instance _invoke maps the operation
 * name through _methods to a case number, and the static _invoke decodes any argument, calls the
 * abstract operation and writes the reply. IexecuteSQL, IgetNext and ImoreElements may raise
 * ISQLException, which is turned into an exception reply; Irelease declares no exception.
 */
package GalnoBex;

public abstract class IconnectionPOA
extends org.omg.PortableServer.Servant
implements org.omg.CORBA.portable.InvokeHandler, IconnectionOperations
{
    public Iconnection _this()
    {
        return IconnectionHelper.narrow(super._this_object());
    }

    public Iconnection _this(org.omg.CORBA.ORB orb)
    {
        return IconnectionHelper.narrow(super._this_object(orb));
    }

    /**
     * Returns the one Iconnection repository id for any POA or object id.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        return __ids;
    }

    private static String[] __ids = {
        "IDL:GalnoBex/Iconnection:1.0"
    };

    /**
     * Four entries; the second element picks the case in the static _invoke and must match it. For
     * example, "IgetNext" maps to {0, 2}, which writes the next row.
     */
    static private java.util.Dictionary _methods = new java.util.Hashtable();
    static {
        _methods.put("IexecuteSQL", new int[] {0, 0});
        _methods.put("Irelease", new int[] {0, 1});
        _methods.put("IgetNext", new int[] {0, 2});
        _methods.put("ImoreElements", new int[] {0, 3});
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    {
        // An operation name that is not in the table raises BAD_OPERATION.
        int[] method = (int[])_methods.get(opName);
        if (method == null)
            throw new org.omg.CORBA.BAD_OPERATION();
        switch (method[0])
        {
        case 0:
            return _invoke(this, method[1], _input, handler);
        default:
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    /**
     * Static, so the same decoding works for any IconnectionOperations. Each known id produces a
     * reply or an exception reply, and any other id throws BAD_OPERATION.
     */
    public static org.omg.CORBA.portable.OutputStream _invoke(IconnectionOperations _self, int _method_id, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
    {
        org.omg.CORBA.portable.OutputStream _output = null;
        switch (_method_id)
        {
        case 0: 
        {
            try {
                // The single string argument is the statement; on success the reply is empty.
                String sqlStatment = _input.read_string();
                _self.IexecuteSQL(sqlStatment);
                _output = _handler.createReply();
            }
            catch (ISQLException _exception) {
                _output = _handler.createExceptionReply();
                ISQLExceptionHelper.write(_output, _exception);
            }
            break;
        }

        case 1: 
        {
            _self.Irelease();
            _output = _handler.createReply();
            break;
        }

        case 2: 
        {
            try {
                String _result[] = _self.IgetNext();
                _output = _handler.createReply();
                // The String[] row is marshalled through SQLResultsHelper.
                SQLResultsHelper.write(_output, _result);
            }
            catch (ISQLException _exception) {
                _output = _handler.createExceptionReply();
                ISQLExceptionHelper.write(_output, _exception);
            }
            break;
        }

        case 3: 
        {
            try {
                boolean _result = _self.ImoreElements();
                _output = _handler.createReply();
                // Written as a CORBA boolean; the reply is created only after ImoreElements
                // returns.
                _output.write_boolean(_result);
            }
            catch (ISQLException _exception) {
                _output = _handler.createExceptionReply();
                ISQLExceptionHelper.write(_output, _exception);
            }
            break;
        }

        default:
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return _output;
    }

    public abstract boolean ImoreElements() throws ISQLException;

    public abstract String[] IgetNext() throws ISQLException;

    public abstract void Irelease();

    public abstract void IexecuteSQL(String sqlStatment) throws ISQLException;

} // class IconnectionPOA
