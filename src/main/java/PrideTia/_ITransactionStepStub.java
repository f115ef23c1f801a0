/*
 * Client-side CORBA proxy for the ITransactionStep interface, where each method sends one call
 * either across the ORB or straight to a servant in the same process. On the remote path a method
 * opens a request named after the operation, writes its arguments in declared order, invokes,
 * reads the typed result and releases the reply stream. On the local path it obtains the servant
 * with _servant_preinvoke, calls it directly and always pairs that with _servant_postinvoke. Every
 * method loops until it returns or throws, so a remarshal request or an unavailable local servant
 * simply restarts the attempt.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ITransactionStepStub extends ObjectImpl implements PrideTia.ITransactionStep {

    /**
     * Gives _servant_preinvoke the operations type expected of a colocated servant; the casts to
     * ITransactionStepOperations below depend on a servant of that type.
     */
    public static final Class _opsClass = ITransactionStepOperations.class;
    /**
     * The single repository ID this proxy reports; the list names no base interfaces.
     */
    private static String[] __ids = { "IDL:PrideTia/ITransactionStep:1.0" };

    /**
     * Hands back the shared static array itself, so a caller that writes into it changes the IDs
     * seen through every instance.
     */
    public String[] _ids() {
        return __ids;
    }

    public String IgetConnectorName() {
        // Leaves only by return or throw; each pass re-checks _is_local, so a retry may switch
        // between the remote and the local path.
        while (true) {
            if (!this._is_local()) {
                InputStream _input = null;
                OutputStream _output = null;
                try {
                    // The true flag marks a two-way call, so _invoke waits for and returns the
                    // reply stream.
                    _output = this._request("IgetConnectorName", true);
                    _input = this._invoke(_output);
                    // Read as a narrow string; the reply must be decoded with the same type the
                    // server wrote, unlike the wide string used by IgetBusinessObject.
                    final String _result = _input.read_string();
                    return _result;
                }
                catch (final ApplicationException _exception) {
                    // The stream obtained here is not used; the exception ID alone decides what is
                    // thrown.
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    // This operation declares no user exceptions, so any that arrives is reported
                    // as the CORBA system exception UNKNOWN carrying the received ID.
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (final RemarshalException _exception2) {}
                finally {
                    // Runs on every exit, including the silent RemarshalException catch that leads
                    // to another loop pass; _input is still null when the failure happened before
                    // _invoke returned.
                    this._releaseReply(_input);
                }
            }
            else {
                // A null result means the servant cannot be used locally for this call, and
                // nothing was acquired that needs releasing.
                final ServantObject _so = this._servant_preinvoke("IgetConnectorName", PrideTia._ITransactionStepStub._opsClass);
                if (_so == null) {
                    // Restarts the loop, which tests _is_local again before choosing a path.
                    continue;
                }
                final ITransactionStepOperations _localServant = (ITransactionStepOperations)_so.servant;
                try {
                    return _localServant.IgetConnectorName();
                }
                finally {
                    // Releases what _servant_preinvoke acquired, even when the servant method
                    // throws.
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    public String IgetTransactionName() {
        while (true) {
            if (!this._is_local()) {
                InputStream _input = null;
                OutputStream _output = null;
                try {
                    _output = this._request("IgetTransactionName", true);
                    _input = this._invoke(_output);
                    final String _result = _input.read_string();
                    return _result;
                }
                catch (final ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (final RemarshalException _exception2) {}
                finally {
                    this._releaseReply(_input);
                }
            }
            else {
                final ServantObject _so = this._servant_preinvoke("IgetTransactionName", PrideTia._ITransactionStepStub._opsClass);
                if (_so == null) {
                    continue;
                }
                final ITransactionStepOperations _localServant = (ITransactionStepOperations)_so.servant;
                try {
                    return _localServant.IgetTransactionName();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    public int IgetSequenceNumber() {
        while (true) {
            if (!this._is_local()) {
                InputStream _input = null;
                OutputStream _output = null;
                try {
                    _output = this._request("IgetSequenceNumber", true);
                    _input = this._invoke(_output);
                    // An IDL long is 32 bits and maps directly to a Java int.
                    final int _result = _input.read_long();
                    return _result;
                }
                catch (final ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (final RemarshalException _exception2) {}
                finally {
                    this._releaseReply(_input);
                }
            }
            else {
                final ServantObject _so = this._servant_preinvoke("IgetSequenceNumber", PrideTia._ITransactionStepStub._opsClass);
                if (_so == null) {
                    continue;
                }
                final ITransactionStepOperations _localServant = (ITransactionStepOperations)_so.servant;
                try {
                    return _localServant.IgetSequenceNumber();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    public String IgetBusinessObject(final int type) throws ICxServerError {
        while (true) {
            if (!this._is_local()) {
                InputStream _input = null;
                OutputStream _output = null;
                try {
                    _output = this._request("IgetBusinessObject", true);
                    // Arguments must be written in the order the server reads them; here the
                    // single int type comes first.
                    _output.write_long(type);
                    _input = this._invoke(_output);
                    // Unlike the name getters, this result travels as a wide string.
                    final String _result = _input.read_wstring();
                    return _result;
                }
                catch (final ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    // Only ICxServerError is recognised: its ID is compared with the received one
                    // and its body is decoded from a fresh exception stream into the typed Java
                    // exception.
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (final RemarshalException _exception2) {}
                finally {
                    this._releaseReply(_input);
                }
            }
            else {
                final ServantObject _so = this._servant_preinvoke("IgetBusinessObject", PrideTia._ITransactionStepStub._opsClass);
                if (_so == null) {
                    continue;
                }
                final ITransactionStepOperations _localServant = (ITransactionStepOperations)_so.servant;
                try {
                    // The local call passes type unmarshalled; an ICxServerError thrown by the
                    // servant reaches the caller unchanged.
                    return _localServant.IgetBusinessObject(type);
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetBusinessObject(final int type, final String busObjAndSpec, final String token) throws ICxServerError {
        while (true) {
            if (!this._is_local()) {
                InputStream _input = null;
                OutputStream _output = null;
                try {
                    _output = this._request("IsetBusinessObject", true);
                    _output.write_long(type);
                    // The wire order is type, busObjAndSpec as a wide string, then token as a
                    // narrow string; reordering these breaks decoding on the server.
                    _output.write_wstring(busObjAndSpec);
                    _output.write_string(token);
                    // The operation returns nothing, so the reply is not read; _input is kept only
                    // so the finally block can release it.
                    _input = this._invoke(_output);
                    return;
                }
                catch (final ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (final RemarshalException _exception2) {}
                finally {
                    this._releaseReply(_input);
                }
            }
            else {
                final ServantObject _so = this._servant_preinvoke("IsetBusinessObject", PrideTia._ITransactionStepStub._opsClass);
                if (_so == null) {
                    continue;
                }
                final ITransactionStepOperations _localServant = (ITransactionStepOperations)_so.servant;
                try {
                    // Postinvoke runs before the return below, so the servant is released before
                    // control goes back to the caller.
                    _localServant.IsetBusinessObject(type, busObjAndSpec, token);
                }
                finally {
                    this._servant_postinvoke(_so);
                }
                return;
            }
        }
    }

}
