/*
 * Client-side CORBA stub for IReposAttribute. Each accessor either calls the servant directly when
 * the object is collocated, or sends a two-way request named after the IDL attribute accessor and
 * reads the reply. Every method runs the same retry loop. It checks _is_local and, for a local
 * object, runs the operation between _servant_preinvoke and _servant_postinvoke. Otherwise it
 * builds a request with _request, sends it with _invoke and releases the reply in finally. A
 * RemarshalException restarts the loop, and any user exception in a reply becomes
 * org.omg.CORBA.UNKNOWN. The operations class used for local dispatch is resolved once, at class
 * initialization.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends the VisiBroker ObjectImpl, so delegate, request and servant calls come from the ORB.
 * This class only adds marshalling for three attributes: Iname (read-only), IattrType and
 * Ivalue/Idescription (read-write).
 */
public class _IReposAttributeStub extends ObjectImpl
        implements IReposAttribute {
    /**
     * Resolved during static initialization and cached in iReposAttributeOperationsClass;
     * _servant_preinvoke receives it as the type the local servant must implement. A missing class
     * surfaces as NoClassDefFoundError from classForName, failing class initialization.
     */
    public static final Class _opsClass = _IReposAttributeStub.iReposAttributeOperationsClass == null
            ? (_IReposAttributeStub.iReposAttributeOperationsClass = classForName("PrideTia.IReposAttributeOperations"))
            : _IReposAttributeStub.iReposAttributeOperationsClass;
    /**
     * Single repository id that _ids reports for this stub; it must match the id in the IDL the
     * server was built from.
     */
    private static String[] __ids = {
            "IDL:PrideTia/IReposAttribute:1.0"
    };
    /**
     * Holds the Class that the _opsClass initializer looks up. It has no initializer of its own,
     * so it is null until that initializer assigns it.
     */
    static Class iReposAttributeOperationsClass;

    /**
     * Returns the shared array itself, not a copy, so callers must not modify it.
     */
    public String[] _ids() {
        return __ids;
    }

    /**
     * Reads the Iname attribute, marshalled as a narrow CORBA string; the remote path reads it
     * with read_string, unlike the wide-string attributes below.
     */
    @Override
    public String Iname() {
        try {
            while (true) {
                // Collocated path: when the ORB reports the object as local, the servant is called
                // in-process and nothing is marshalled.
                if (_is_local()) {
                    ServantObject servantObject = _servant_preinvoke("_get_Iname", _opsClass);
                    // A null ServantObject restarts the loop, which checks _is_local again before
                    // choosing a path.
                    if (servantObject == null)
                        continue;
                    IReposAttributeOperations iReposAttributeOperations = (IReposAttributeOperations) servantObject.servant;
                    try {
                        return iReposAttributeOperations.Iname();
                    } finally {
                        // Runs whether the servant returns or throws, pairing every successful
                        // preinvoke with a postinvoke.
                        _servant_postinvoke(servantObject);
                    }
                }
                OutputStream outputStream;
                InputStream inputStream = null;
                try {
                    // The true argument marks a two-way call, so _invoke waits for a reply stream
                    // to read the result from.
                    outputStream = _request("_get_Iname", true);
                    inputStream = _invoke(outputStream);
                    String string = inputStream.read_string();
                    return string;
                } catch (ApplicationException applicationException) {
                    // The interface declares no user exceptions, so any user exception in the
                    // reply is reported as UNKNOWN, with its repository id in the message.
                    applicationException.getInputStream();
                    String string2 = applicationException.getId();
                    throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception: ").append(string2).toString());
                } catch (RemarshalException remarshalException) {
                    // RemarshalException means the ORB asks for the request to be sent again, so
                    // the whole loop restarts, including the local check.
                    continue;
                } finally {
                    // Runs on every exit from the remote attempt; inputStream is still null if
                    // _request or _invoke failed before a reply was returned.
                    _releaseReply(inputStream);
                }
            }
        } catch (Throwable thrown) {
            // Passes any Throwable on unchanged, including the UNKNOWN raised above, without
            // wrapping it or declaring it.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reads IattrType; the CORBA long on the wire is 32-bit and maps directly to a Java int.
     */
    @Override
    public int IattrType() {
        try {
            while (true) {
                if (_is_local()) {
                    ServantObject servantObject = _servant_preinvoke("_get_IattrType", _opsClass);
                    if (servantObject == null)
                        continue;
                    IReposAttributeOperations iReposAttributeOperations = (IReposAttributeOperations) servantObject.servant;
                    try {
                        return iReposAttributeOperations.IattrType();
                    } finally {
                        _servant_postinvoke(servantObject);
                    }
                }
                OutputStream outputStream;
                InputStream inputStream = null;
                try {
                    outputStream = _request("_get_IattrType", true);
                    inputStream = _invoke(outputStream);
                    int n = inputStream.read_long();
                    return n;
                } catch (ApplicationException applicationException) {
                    applicationException.getInputStream();
                    String string = applicationException.getId();
                    throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception: ").append(string).toString());
                } catch (RemarshalException remarshalException) {
                    continue;
                } finally {
                    _releaseReply(inputStream);
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Writes IattrType. The do-while(true) loop has the same restart rules as the getters, but
     * with no outer catch, so exceptions leave the method as thrown.
     */
    @Override
    public void IattrType(int n) {
        do {
            ServantObject servantObject;
            OutputStream outputStream;
            InputStream inputStream;
            if (_is_local()) {
                servantObject = _servant_preinvoke("_set_IattrType", _opsClass);
                // continue in a do-while jumps to the while(true) test, which is always true, so
                // the attempt restarts from the top.
                if (servantObject == null)
                    continue;
                IReposAttributeOperations iReposAttributeOperations = (IReposAttributeOperations) servantObject.servant;
                try {
                    iReposAttributeOperations.IattrType(n);
                    return;
                } finally {
                    _servant_postinvoke(servantObject);
                }
            }
            // Reset on each pass so that the finally block never releases the reply stream of an
            // earlier, remarshalled attempt.
            inputStream = null;
            try {
                outputStream = _request("_set_IattrType", true);
                // The argument is the only request body; the encoding must match the server's
                // _set_IattrType skeleton.
                outputStream.write_long(n);
                inputStream = _invoke(outputStream);
                // The reply carries no data; reaching this line means _invoke returned normally.
                return;
            } catch (ApplicationException applicationException) {
                applicationException.getInputStream();
                String string = applicationException.getId();
                throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception: ").append(string).toString());
            } catch (RemarshalException remarshalException) {
                continue;
            } finally {
                _releaseReply(inputStream);
            }
        } while (true);
    }

    /**
     * Reads Ivalue as a wide string (read_wstring), which relies on a wide-character code set
     * being negotiated for the connection.
     */
    @Override
    public String Ivalue() {
        try {
            while (true) {
                if (_is_local()) {
                    ServantObject servantObject = _servant_preinvoke("_get_Ivalue", _opsClass);
                    if (servantObject == null)
                        continue;
                    IReposAttributeOperations iReposAttributeOperations = (IReposAttributeOperations) servantObject.servant;
                    try {
                        return iReposAttributeOperations.Ivalue();
                    } finally {
                        _servant_postinvoke(servantObject);
                    }
                }
                OutputStream outputStream;
                InputStream inputStream = null;
                try {
                    outputStream = _request("_get_Ivalue", true);
                    inputStream = _invoke(outputStream);
                    String string = inputStream.read_wstring();
                    return string;
                } catch (ApplicationException applicationException) {
                    applicationException.getInputStream();
                    String string2 = applicationException.getId();
                    throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception: ").append(string2).toString());
                } catch (RemarshalException remarshalException) {
                    continue;
                } finally {
                    _releaseReply(inputStream);
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Writes Ivalue as a wide string, using the same local-or-remote loop as the IattrType setter.
     */
    @Override
    public void Ivalue(String string) {
        do {
            ServantObject servantObject;
            OutputStream outputStream;
            InputStream inputStream;
            if (_is_local()) {
                servantObject = _servant_preinvoke("_set_Ivalue", _opsClass);
                if (servantObject == null)
                    continue;
                IReposAttributeOperations iReposAttributeOperations = (IReposAttributeOperations) servantObject.servant;
                try {
                    iReposAttributeOperations.Ivalue(string);
                    return;
                } finally {
                    _servant_postinvoke(servantObject);
                }
            }
            inputStream = null;
            try {
                outputStream = _request("_set_Ivalue", true);
                outputStream.write_wstring(string);
                inputStream = _invoke(outputStream);
                return;
            } catch (ApplicationException applicationException) {
                applicationException.getInputStream();
                String string2 = applicationException.getId();
                throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception: ").append(string2).toString());
            } catch (RemarshalException remarshalException) {
                continue;
            } finally {
                _releaseReply(inputStream);
            }
        } while (true);
    }

    /**
     * Reads Idescription as a wide string, using the same path as Ivalue.
     */
    @Override
    public String Idescription() {
        try {
            while (true) {
                if (_is_local()) {
                    ServantObject servantObject = _servant_preinvoke("_get_Idescription", _opsClass);
                    if (servantObject == null)
                        continue;
                    IReposAttributeOperations iReposAttributeOperations = (IReposAttributeOperations) servantObject.servant;
                    try {
                        return iReposAttributeOperations.Idescription();
                    } finally {
                        _servant_postinvoke(servantObject);
                    }
                }
                OutputStream outputStream;
                InputStream inputStream = null;
                try {
                    outputStream = _request("_get_Idescription", true);
                    inputStream = _invoke(outputStream);
                    String string = inputStream.read_wstring();
                    return string;
                } catch (ApplicationException applicationException) {
                    applicationException.getInputStream();
                    String string2 = applicationException.getId();
                    throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception: ").append(string2).toString());
                } catch (RemarshalException remarshalException) {
                    continue;
                } finally {
                    _releaseReply(inputStream);
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Writes Idescription as a wide string; each remarshal retry marshals the argument again into
     * a fresh request stream.
     */
    @Override
    public void Idescription(String string) {
        do {
            ServantObject servantObject;
            OutputStream outputStream;
            InputStream inputStream;
            if (_is_local()) {
                servantObject = _servant_preinvoke("_set_Idescription", _opsClass);
                if (servantObject == null)
                    continue;
                IReposAttributeOperations iReposAttributeOperations = (IReposAttributeOperations) servantObject.servant;
                try {
                    iReposAttributeOperations.Idescription(string);
                    return;
                } finally {
                    _servant_postinvoke(servantObject);
                }
            }
            inputStream = null;
            try {
                outputStream = _request("_set_Idescription", true);
                outputStream.write_wstring(string);
                inputStream = _invoke(outputStream);
                return;
            } catch (ApplicationException applicationException) {
                applicationException.getInputStream();
                String string2 = applicationException.getId();
                throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception: ").append(string2).toString());
            } catch (RemarshalException remarshalException) {
                continue;
            } finally {
                _releaseReply(inputStream);
            }
        } while (true);
    }

    /**
     * Converts the checked ClassNotFoundException into an Error, so it can be used in a static
     * field initializer.
     */
    static Class classForName(String string) {
        try {
            return Class.forName(string);
        } catch (ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }

    /**
     * Generic cast trick: T is inferred as RuntimeException at the call site, so checked
     * throwables pass through without being declared or wrapped. The return type only lets callers
     * write "throw", and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
