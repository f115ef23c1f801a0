/*
 * Server-side base for IOadTrigger servants: the ORB hands _invoke an operation name, a static
 * table turns it into a case number, and the static _invoke calls start or testAlive on the
 * servant and returns an empty reply. Neither operation reads arguments or writes a result.
 */
package PrideTia;

public abstract class IOadTriggerPOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, IOadTriggerOperations {
    public IOadTrigger _this() {
        return IOadTriggerHelper.narrow(super._this_object());
    }

    public IOadTrigger _this(org.omg.CORBA.ORB orb) {
        return IOadTriggerHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(org.omg.PortableServer.POA poa,
        byte[] objectId) {
        return __ids;
    }

    private static String[] __ids = { "IDL:PrideTia/IOadTrigger:1.0" };

    /**
     * Each name maps to {dispatcher, case}: the first value is always 0, routing to the static
     * _invoke, and the second selects its case, so testAlive reaches case 1.
     */
    private static java.util.Dictionary _methods;
    static {
        _methods = new java.util.Hashtable();
        _methods.put("start", new int[] { 0, 0 });
        _methods.put("testAlive", new int[] { 0, 1 });
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String opName,
        org.omg.CORBA.portable.InputStream _input,
        org.omg.CORBA.portable.ResponseHandler handler) {
        int[] method = (int[]) _methods.get(opName);

        if (method == null) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        switch (method[0]) {
        case 0:
            return _invoke(this, method[1], _input, handler);
        default:
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    public static org.omg.CORBA.portable.OutputStream _invoke(
        IOadTriggerOperations _self, int _method_id,
        org.omg.CORBA.portable.InputStream _input,
        org.omg.CORBA.portable.ResponseHandler _handler) {
        // The reply is created only after the servant call returns, so an exception from start or
        // testAlive propagates with no reply opened.
        org.omg.CORBA.portable.OutputStream _output = null;

        switch (_method_id) {
        case 0: // PrideTia/IOadTrigger/start
        {
            _self.start();
            _output = _handler.createReply();

            break;
        }

        case 1: // PrideTia/IOadTrigger/testAlive
        {
            _self.testAlive();
            _output = _handler.createReply();

            break;
        }

        default:
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        return _output;
    }
}
