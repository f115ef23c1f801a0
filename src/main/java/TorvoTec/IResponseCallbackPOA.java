/*
 * Server-side base class for IResponseCallback servants. The ORB calls _invoke with an operation
 * name, and the _methods table maps that name to a numeric id. The static _invoke then reads the
 * arguments, calls the matching abstract method and creates the reply. Subclasses implement
 * ISetState, IConnectorStarted and IResponseRecvd, and _this narrows the servant's object
 * reference to the interface.
 */
package TorvoTec;

public abstract class IResponseCallbackPOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, IResponseCallbackOperations {

    public IResponseCallback _this() {
        return IResponseCallbackHelper.narrow(super._this_object());
    }

    public IResponseCallback _this(org.omg.CORBA.ORB orb) {
        return IResponseCallbackHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(org.omg.PortableServer.POA poa,
                                    byte[] objectId) {
        return __ids;
    }

    private static String[] __ids = {
        "IDL:TorvoTec/IResponseCallback:1.0"
    };

    /**
     * Each entry maps an operation name to {group, index}. Group 0 selects the static dispatcher
     * and index selects the case there; for example, ISetState maps to {0, 2}, so the dispatcher
     * reads a long and calls ISetState.
     */
    private static java.util.Dictionary _methods = new java.util.Hashtable();

    static {
        _methods.put("IResponseRecvd", new int[] {0, 0});
        _methods.put("IConnectorStarted", new int[] {0, 1});
        _methods.put("ISetState", new int[] {0, 2});
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input,
                                                       org.omg.CORBA.portable.ResponseHandler handler) {
        int[] method = (int[])_methods.get(opName);
        // An unknown operation name raises BAD_OPERATION before any argument is read.
        if (method == null)
            throw new org.omg.CORBA.BAD_OPERATION();

        switch (method[0]) {

        case 0:
            return _invoke(this, method[1], _input, handler);
        }

        throw new org.omg.CORBA.BAD_OPERATION();
    }

    /**
     * Static, so it can dispatch to any IResponseCallbackOperations implementation, such as a
     * tie's delegate. The reply is created only after the implementation returns, so if the
     * implementation throws, no reply is created here.
     */
    public static org.omg.CORBA.portable.OutputStream _invoke(IResponseCallbackOperations _self, int _method_id,
                                                              org.omg.CORBA.portable.InputStream _input,
                                                              org.omg.CORBA.portable.ResponseHandler _handler) {
        org.omg.CORBA.portable.OutputStream _output = null;
        switch(_method_id)  {

        case 0:
            String response = _input.read_string();
            _self.IResponseRecvd(response);
            _output = _handler.createReply();
            break;
        case 1:
            _self.IConnectorStarted();
            _output = _handler.createReply();
            break;
        case 2:
            // The IDL long is read straight into a Java int.
            int state = _input.read_long();
            _self.ISetState(state);
            _output = _handler.createReply();
            break;
        default:
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return _output;
    }


    public abstract void ISetState(int state);
    public abstract void IConnectorStarted();
    public abstract void IResponseRecvd(String response);
}
