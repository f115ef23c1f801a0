/*
 * Reads the integer Status attribute of an IConnStatus object that is either remote or in the same
 * process, using the broker's ObjectImpl base. Status runs in a retry loop. In the remote case it
 * sends a "_get_Status" request and decodes one IDL long from the reply. In the local case it
 * calls the servant found through _opsClass, between the required preinvoke and postinvoke calls.
 */
package PrideTia;

/**
*            Interface definition : IConnStatus.
*/


public class _IConnStatusStub
        extends
            com.inprise.vbroker.CORBA.portable.ObjectImpl
        implements
            PrideTia.IConnStatus {

    static Class opsClassCache;

    // Operations interface used for collocated (local) calls
    public static final Class _opsClass = (opsClassCache == null
            ? (opsClassCache = classForName("PrideTia.IConnStatusOperations"))
            : opsClassCache);

    /**
     * Repository id list that _ids returns. The shared array itself is handed out, so callers must
     * not modify it.
     */
    private static String[] __ids = {"IDL:PrideTia/IConnStatus:1.0"};

    public String[] _ids() {
        return __ids;
    }

    public int Status() {
        while (true) {
            int result = (int) 0;
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    // A RemarshalException thrown from here or from _invoke restarts the while
                    // loop, which builds the request again from scratch.
                    _output = _request("_get_Status", true);
                    _input = _invoke(_output);
                             result = _input.read_long();
                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    // This attribute declares no user exceptions, so any application exception id
                    // is reported as CORBA UNKNOWN, with the id in the message.
                    throw new org.omg.CORBA.UNKNOWN(
                            "Unexpected User Exception: " + _id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
                        "_get_Status", _opsClass);
                // A null ServantObject means the local call cannot go ahead, so the loop runs
                // again and rechecks _is_local.
                if (_so == null)
                    continue;
                PrideTia.IConnStatusOperations _localServant =
                        (PrideTia.IConnStatusOperations)_so.servant;

                try {
                    result = _localServant.Status();
                    return result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    static java.lang.Class classForName(String _arg) {
        try {
            return java.lang.Class.forName(_arg);
        } catch (ClassNotFoundException _e) {
            throw new NoClassDefFoundError(_e.getMessage());
        }
    }

} // class _IConnStatusStub
