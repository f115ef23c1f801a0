/*
 * Fetches the IConnController held by an IControllerWrapper object, whether remote or in the same
 * process. IgetIdlController runs in a loop. Remotely it sends "IgetIdlController", decodes the
 * returned reference with IConnControllerHelper before the reply is released, and maps any user
 * exception to UNKNOWN. Locally it calls the servant between _servant_preinvoke and
 * _servant_postinvoke. A remarshal or a null servant restarts the loop.
 */
package PrideTia;

/**
*            Interface definition : IControllerWrapper.
*/


public class _IControllerWrapperStub
        extends
            com.inprise.vbroker.CORBA.portable.ObjectImpl
        implements
            PrideTia.IControllerWrapper {

    static Class opsClassCache;

    // Operations interface used for collocated (local) calls
    public static final Class _opsClass = (opsClassCache == null
            ? (opsClassCache = classForName(
                    "PrideTia.IControllerWrapperOperations"))
            : opsClassCache);

    /**
     * Repository id array that _ids returns. It is the shared static array, so callers must not
     * change it.
     */
    private static String[] __ids = {"IDL:PrideTia/IControllerWrapper:1.0"};

    public String[] _ids() {
        return __ids;
    }

    public PrideTia.IConnController IgetIdlController() {
        while (true) {
            PrideTia.IConnController result = null;
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IgetIdlController", true);
                    _input = _invoke(_output);
                            result = PrideTia.IConnControllerHelper.read(_input);
                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new org.omg.CORBA.UNKNOWN(
                            "Unexpected User Exception: " + _id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    // Remarshal restarts the whole request; the finally block has already released
                    // this attempt's reply.
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
                        "IgetIdlController", _opsClass);
                // Without a servant, the loop retries and rechecks _is_local before choosing a
                // branch again.
                if (_so == null)
                    continue;
                PrideTia.IControllerWrapperOperations _localServant =
                        (PrideTia.IControllerWrapperOperations)_so.servant;

                try {
                    result = _localServant.IgetIdlController();
                    return result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so a missing
     * IControllerWrapperOperations class fails this class's static initialisation.
     */
    static java.lang.Class classForName(String _arg) {
        try {
            return java.lang.Class.forName(_arg);
        } catch (ClassNotFoundException _e) {
            throw new NoClassDefFoundError(_e.getMessage());
        }
    }

} // class _IControllerWrapperStub
