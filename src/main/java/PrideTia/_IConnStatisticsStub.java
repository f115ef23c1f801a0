/*
 * Acts as the client-side proxy for a statistics object reached through a CORBA ORB, implementing
 * ten getters: three return 64-bit values and seven return 32-bit counters. Each getter loops
 * until it returns or throws. When the target is not in this process, it sends a
 * "_get_<attribute>" request through the inherited ObjectImpl machinery and unmarshals the reply.
 * When the target is colocated, it asks the ORB for the servant and calls the matching
 * IConnStatisticsOperations method directly. The only class-wide state is the repository-ID array
 * and the Class object for IConnStatisticsOperations, both set during static initialization.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IConnStatisticsStub extends ObjectImpl implements IConnStatistics {
    /**
     * Resolved once while the class initializes. opsClassCache is still null at that point, so
     * loadClass looks up IConnStatisticsOperations and the result is stored in both fields. Every
     * colocated call passes this Class to _servant_preinvoke along with the operation name.
     */
    public static final Class _opsClass = _IConnStatisticsStub.opsClassCache == null ? (_IConnStatisticsStub.opsClassCache = loadClass("PrideTia.IConnStatisticsOperations")) : _IConnStatisticsStub.opsClassCache;
    /**
     * Holds the single repository ID this stub reports. It is filled in by the static block at the
     * end of the class, which runs after _opsClass has been set.
     */
    private static String[] __ids;
    /**
     * Stays at its default null until the _opsClass initializer stores the loaded class here;
     * nothing else in this class writes it.
     */
    static Class opsClassCache;
    
    /**
     * Returns the shared static array itself, not a copy.
     */
    public String[] _ids() {
        return _IConnStatisticsStub.__ids;
    }
    
    /**
     * Reads startTime as a 64-bit value. The while(true) loop exits only by return or throw. A
     * remarshal restarts the remote path, and a null servant on the local path sends control back
     * to the top, where _is_local is checked again.
     */
    @Override
    public long startTime() {
        while (true) {
            // This check runs again on every pass of the loop, so each retry decides afresh
            // between the remote and colocated paths.
            if (!this._is_local()) {
                // Declared outside the try so the finally block can release the reply. If _request
                // or _invoke throws, it is still null when _releaseReply is called.
                InputStream _input = null;
                try {
                    // The true argument marks the request as expecting a response, which is needed
                    // to read the attribute value back.
                    final OutputStream _os = this._request("_get_startTime", true);
                    _input = this._invoke(_os);
                    // IDL long long maps to Java long, so the full 64 bits are read from the reply
                    // stream.
                    final long _result = _input.read_longlong();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    // A user exception from the server is not a declared outcome of this getter.
                    // It is therefore rethrown as the CORBA system exception UNKNOWN, with the
                    // server's exception repository ID appended to the message.
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException _exception) {
                    // The ORB asks for the request to be sent again. The finally block still
                    // releases the current reply before the next pass builds a fresh request.
                    continue;
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            // Colocated path: the ORB is asked for the servant handling this operation name, typed
            // by _opsClass.
            final ServantObject so = this._servant_preinvoke("_get_startTime", _IConnStatisticsStub._opsClass);
            // A null result means no local servant can serve this call, so the loop repeats
            // instead of returning a value.
            if (so != null) {
                try {
                    return ((IConnStatisticsOperations)so.servant).startTime();
                }
                finally {
                    // Runs only after a non-null preinvoke and also when the servant method
                    // throws, so every local call started above is ended.
                    this._servant_postinvoke(so);
                }
            }
        }
    }
    
    /**
     * Same flow as startTime, but for the lastPingTime attribute, also read as a 64-bit value
     * through the "_get_" request name.
     */
    @Override
    public long lastPingTime() {
        while (true) {
            if (!this._is_local()) {
                InputStream _input = null;
                try {
                    final OutputStream _os = this._request("_get_lastPingTime", true);
                    _input = this._invoke(_os);
                    final long _result = _input.read_longlong();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException _exception) {
                    continue;
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            // Uses the same operation name as the remote request, so both paths identify the call
            // identically.
            final ServantObject so = this._servant_preinvoke("_get_lastPingTime", _IConnStatisticsStub._opsClass);
            if (so != null) {
                try {
                    return ((IConnStatisticsOperations)so.servant).lastPingTime();
                }
                finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }
    
    /**
     * Same flow as startTime, for lastPingRespTime, again carried as IDL long long and returned as
     * a Java long.
     */
    @Override
    public long lastPingRespTime() {
        while (true) {
            if (!this._is_local()) {
                InputStream _input = null;
                try {
                    final OutputStream _os = this._request("_get_lastPingRespTime", true);
                    _input = this._invoke(_os);
                    final long _result = _input.read_longlong();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException _exception) {
                    continue;
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            final ServantObject so = this._servant_preinvoke("_get_lastPingRespTime", _IConnStatisticsStub._opsClass);
            if (so != null) {
                try {
                    return ((IConnStatisticsOperations)so.servant).lastPingRespTime();
                }
                finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }
    
    /**
     * First of the seven 32-bit counters. The flow is identical to startTime, except the reply is
     * read with read_long, because IDL long maps to Java int.
     */
    @Override
    public int totalSubDevFromConnector() {
        while (true) {
            if (!this._is_local()) {
                InputStream _input = null;
                try {
                    final OutputStream _os = this._request("_get_totalSubDevFromConnector", true);
                    _input = this._invoke(_os);
                    // The read method must match the attribute's IDL type. read_long takes four
                    // bytes, while read_longlong would consume eight and return the wrong value.
                    final int _result = _input.read_long();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException _exception) {
                    continue;
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            // On the colocated path no marshalling happens; the servant's int is returned
            // unchanged.
            final ServantObject so = this._servant_preinvoke("_get_totalSubDevFromConnector", _IConnStatisticsStub._opsClass);
            if (so != null) {
                try {
                    return ((IConnStatisticsOperations)so.servant).totalSubDevFromConnector();
                }
                finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }
    
    /**
     * Counter getter for totalSubDevToCollabs, following the same remote, remarshal and colocated
     * steps as totalSubDevFromConnector.
     */
    @Override
    public int totalSubDevToCollabs() {
        while (true) {
            if (!this._is_local()) {
                InputStream _input = null;
                try {
                    final OutputStream _os = this._request("_get_totalSubDevToCollabs", true);
                    _input = this._invoke(_os);
                    final int _result = _input.read_long();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException _exception) {
                    continue;
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            final ServantObject so = this._servant_preinvoke("_get_totalSubDevToCollabs", _IConnStatisticsStub._opsClass);
            if (so != null) {
                try {
                    return ((IConnStatisticsOperations)so.servant).totalSubDevToCollabs();
                }
                finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }
    
    /**
     * Counter getter for totalMapExecutions. Remote failures other than remarshal and user
     * exceptions propagate unchanged out of _invoke.
     */
    @Override
    public int totalMapExecutions() {
        while (true) {
            if (!this._is_local()) {
                InputStream _input = null;
                try {
                    final OutputStream _os = this._request("_get_totalMapExecutions", true);
                    _input = this._invoke(_os);
                    final int _result = _input.read_long();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException _exception) {
                    continue;
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            final ServantObject so = this._servant_preinvoke("_get_totalMapExecutions", _IConnStatisticsStub._opsClass);
            if (so != null) {
                try {
                    return ((IConnStatisticsOperations)so.servant).totalMapExecutions();
                }
                finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }
    
    /**
     * Counter getter for totalMapFailures, using the same 32-bit read and the same UNKNOWN
     * conversion for user exceptions.
     */
    @Override
    public int totalMapFailures() {
        while (true) {
            if (!this._is_local()) {
                InputStream _input = null;
                try {
                    final OutputStream _os = this._request("_get_totalMapFailures", true);
                    _input = this._invoke(_os);
                    final int _result = _input.read_long();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException _exception) {
                    continue;
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            final ServantObject so = this._servant_preinvoke("_get_totalMapFailures", _IConnStatisticsStub._opsClass);
            if (so != null) {
                try {
                    return ((IConnStatisticsOperations)so.servant).totalMapFailures();
                }
                finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }
    
    /**
     * Counter getter for totalDeliveryFailures, built on the identical retry loop.
     */
    @Override
    public int totalDeliveryFailures() {
        while (true) {
            if (!this._is_local()) {
                InputStream _input = null;
                try {
                    final OutputStream _os = this._request("_get_totalDeliveryFailures", true);
                    _input = this._invoke(_os);
                    final int _result = _input.read_long();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException _exception) {
                    continue;
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            final ServantObject so = this._servant_preinvoke("_get_totalDeliveryFailures", _IConnStatisticsStub._opsClass);
            if (so != null) {
                try {
                    return ((IConnStatisticsOperations)so.servant).totalDeliveryFailures();
                }
                finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }
    
    /**
     * Counter getter for totalConsumes. Each call makes a fresh request, so two calls can return
     * different values.
     */
    @Override
    public int totalConsumes() {
        while (true) {
            if (!this._is_local()) {
                InputStream _input = null;
                try {
                    final OutputStream _os = this._request("_get_totalConsumes", true);
                    _input = this._invoke(_os);
                    final int _result = _input.read_long();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException _exception) {
                    continue;
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            final ServantObject so = this._servant_preinvoke("_get_totalConsumes", _IConnStatisticsStub._opsClass);
            if (so != null) {
                try {
                    return ((IConnStatisticsOperations)so.servant).totalConsumes();
                }
                finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }
    
    /**
     * Counter getter for currentConsumesPending, the last of the ten getters, with the same loop
     * shape as the rest.
     */
    @Override
    public int currentConsumesPending() {
        while (true) {
            if (!this._is_local()) {
                InputStream _input = null;
                try {
                    final OutputStream _os = this._request("_get_currentConsumesPending", true);
                    _input = this._invoke(_os);
                    final int _result = _input.read_long();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException _exception) {
                    continue;
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            final ServantObject so = this._servant_preinvoke("_get_currentConsumesPending", _IConnStatisticsStub._opsClass);
            if (so != null) {
                try {
                    return ((IConnStatisticsOperations)so.servant).currentConsumesPending();
                }
                finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }
    
    /**
     * Used only by the _opsClass initializer. It loads by fully qualified name through
     * Class.forName with the default class loader rules.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            // A missing operations interface is turned into NoClassDefFoundError, an Error, so it
            // leaves the static initializer as is and the stub class cannot be initialized.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    static {
        // Runs after the _opsClass field initializer because static initializers execute in
        // textual order; until then __ids is null.
        _IConnStatisticsStub.__ids = new String[] { "IDL:PrideTia/IConnStatistics:1.0" };
    }
}
