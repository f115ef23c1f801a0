/*
 * Gives client code one Java interface for a remote collaboration object and routes each call to
 * the right target. Every attribute accessor and operation takes one of two paths. When the object
 * is not local, the arguments are marshalled into an ORB request, the call is invoked, and the
 * reply is unmarshalled. When it is local, the call goes straight to the co-located servant,
 * bracketed by _servant_preinvoke and _servant_postinvoke. Attribute getters and setters travel
 * under "_get_"/"_set_" operation names, while operations use their bare names. User exceptions in
 * replies are matched by repository id and rethrown as typed Java exceptions, or else as UNKNOWN.
 */
package PrideTia;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

// Each operation loops until it completes: a RemarshalException from the ORB,
// or a missing local servant, makes the call start over.
public class _IReposCollaborationStub
        extends _IReposCollaborationTemplateStub
        implements IReposCollaboration {
    /**
     * Each local call hands this class to _servant_preinvoke and then casts the returned servant
     * to the same interface, so the class given here and every cast below must name the same type.
     */
    public static final Class _opsClass = IReposCollaborationOperations.class;
    /**
     * Repository ids this stub reports: the most derived interface first, then the template
     * interface it extends. The ORB's is_a checks and narrowing go by this list, so a stub for
     * either id can stand in for this object.
     */
    private static String[] __ids = {"IDL:PrideTia/IReposCollaboration:1.0", "IDL:PrideTia/IReposCollaborationTemplate:1.0"};

    /**
     * Returns the shared static array itself, not a copy. Writing into the result would change the
     * ids every instance of this stub reports.
     */
    public String[] _ids() {
        return __ids;
    }

    /**
     * Getter for a read-only string attribute. The remote request carries no arguments and its
     * reply holds exactly one string. No user exceptions are declared, so every
     * ApplicationException ends in UNKNOWN.
     */
    public String IfromTemplate() {
        while (true) {
            if (!_is_local()) {
                // Declared outside the try so the finally block can reach it. It stays null if
                // _request or _invoke throws before a reply exists.
                InputStream _input = null;
                try {
                    // The true flag asks for a response, so _invoke blocks until the reply or an
                    // exception arrives.
                    OutputStream _output = _request("_get_IfromTemplate", true);
                    // _invoke sends the marshalled request. A user exception in the reply surfaces
                    // as ApplicationException, and a forwarding or retry condition surfaces as
                    // RemarshalException.
                    _input = _invoke(_output);
                    String _result = _input.read_string();
                    return _result;
                } catch (ApplicationException _exception) {
                    // The returned stream is not used here; only the repository id below decides
                    // which exception is thrown.
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    // UNKNOWN is an unchecked CORBA system exception, so callers see it without a
                    // throws clause. Its message carries the unexpected repository id.
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    // Goes back to the top of the loop and builds a brand-new request, since the
                    // old output stream can't be resent. The finally block still releases the old
                    // reply first.
                    continue;
                } finally {
                    // Runs on return, on a thrown exception and on continue alike, so every path
                    // through the try gives the reply stream back to the ORB.
                    _releaseReply(_input);
                }
            } else {
                // Asks the ORB for the in-process servant under the same operation name the remote
                // path would send, checked against _opsClass.
                ServantObject _so = _servant_preinvoke("_get_IfromTemplate", _opsClass);
                // A null result means the servant can't be called directly right now. The loop
                // then asks _is_local again and may take the remote path on the next pass.
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    // Calls the servant in-process with no marshalling. The string reference and
                    // any runtime exception pass straight through to the caller.
                    return _self.IfromTemplate();
                } finally {
                    // Each successful preinvoke must be matched by this call, even when the
                    // servant throws. Otherwise the ORB's per-call state for the servant is never
                    // released.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Getter half of a read-write string attribute. It has the same wire shape as the getter above
     * and differs only in the "_get_" operation name.
     */
    public String IConfiguredStatus() {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("_get_IConfiguredStatus", true);
                    _input = _invoke(_output);
                    // Reads the single string that makes up the reply body. The server must have
                    // written exactly one string for this read to line up.
                    String _result = _input.read_string();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                // The local path names the "_get_" operation too, so the ORB sees the same
                // operation name on either path.
                ServantObject _so = _servant_preinvoke("_get_IConfiguredStatus", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    return _self.IConfiguredStatus();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Setter half of the same attribute, overloaded by parameter type with the getter above. The
     * new value is the request's only argument, and the reply carries no data.
     */
    public void IConfiguredStatus(String IConfiguredStatus) {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("_set_IConfiguredStatus", true);
                    // The argument must be written after _request and before _invoke. Once _invoke
                    // runs, the request body is fixed.
                    _output.write_string(IConfiguredStatus);
                    _input = _invoke(_output);
                    // A void reply has no body to read, so a normal return from _invoke is enough
                    // to mean success; the finally block still releases the reply.
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_set_IConfiguredStatus", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    // Unlike the getters, the servant call returns nothing, so return comes after
                    // the finally block has called _servant_postinvoke.
                    _self.IConfiguredStatus(IConfiguredStatus);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Boolean attribute getter. The reply body is one CDR boolean, read back as a Java boolean.
     */
    public boolean IisDelegatedTransaction() {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("_get_IisDelegatedTransaction", true);
                    _input = _invoke(_output);
                    boolean _result = _input.read_boolean();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                // Same preinvoke pattern as the string getters. The only differences are the
                // operation name and the primitive return type.
                ServantObject _so = _servant_preinvoke("_get_IisDelegatedTransaction", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    return _self.IisDelegatedTransaction();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Setter for the boolean attribute. It sends one boolean under the "_set_" name and returns as
     * soon as the empty reply arrives.
     */
    public void IisDelegatedTransaction(boolean IisDelegatedTransaction) {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("_set_IisDelegatedTransaction", true);
                    // write_boolean puts a single octet on the wire, so passing true sends 1 and
                    // false sends 0.
                    _output.write_boolean(IisDelegatedTransaction);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_set_IisDelegatedTransaction", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    _self.IisDelegatedTransaction(IisDelegatedTransaction);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * First plain operation rather than attribute accessor. It takes two strings and can fail with
     * the declared ICxServerError on either path.
     */
    public void IupdateConnectorNames(String busObjActualName, String connectorName) throws ICxServerError {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("IupdateConnectorNames", true);
                    // Argument order on the wire follows the parameter list. The receiving side
                    // reads busObjActualName first and connectorName second, so swapping these two
                    // writes would swap the values it sees.
                    _output.write_string(busObjActualName);
                    _output.write_string(connectorName);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    // Compares the reply's repository id with the one ICxServerErrorHelper knows.
                    // On a match, the helper unmarshals the exception from the reply stream and it
                    // is thrown as the checked ICxServerError. The earlier getInputStream call
                    // read nothing, so the stream is still at the start of the exception data.
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    // Reached only when the id matches no exception this operation declares. The
                    // caller then sees UNKNOWN instead of a checked type.
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IupdateConnectorNames", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    // On the local path, an ICxServerError thrown by the servant reaches the
                    // caller as the same Java object, with no id matching involved.
                    _self.IupdateConnectorNames(busObjActualName, connectorName);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Sends the Java int as an IDL long, a 32-bit CDR value. For example, IsetTranLevel(3) sends
     * operation "IsetTranLevel" with a single 4-byte argument holding 3, and the whole int range
     * passes unchanged.
     */
    public void IsetTranLevel(int tranLevel) throws ICxServerError {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("IsetTranLevel", true);
                    // Only one argument is written, so the request body is just this long after
                    // whatever alignment padding the ORB inserts.
                    _output.write_long(tranLevel);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IsetTranLevel", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    _self.IsetTranLevel(tranLevel);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Reads the level back as one IDL long. Any int the server returns, negative values included,
     * arrives unchanged.
     */
    public int IgetTranLevel() throws ICxServerError {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("IgetTranLevel", true);
                    _input = _invoke(_output);
                    // read_long must match the server's write_long exactly. Reading any other type
                    // here would desynchronise the reply stream.
                    int _result = _input.read_long();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetTranLevel", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    return _self.IgetTranLevel();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Same wire shape as IsetTranLevel: one long and the same exception mapping. Only the
     * operation name tells the two apart, so a wrong string here would silently set the other
     * level.
     */
    public void IsetEffectiveTranLevel(int tranLevel) throws ICxServerError {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("IsetEffectiveTranLevel", true);
                    _output.write_long(tranLevel);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IsetEffectiveTranLevel", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    _self.IsetEffectiveTranLevel(tranLevel);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Declares two user exceptions. The remote path checks for each by repository id, and anything
     * else still becomes UNKNOWN.
     */
    public void IsetCollaborationTraceLevel(int traceLevel) throws ICxServerError, ICwServerException {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("IsetCollaborationTraceLevel", true);
                    _output.write_long(traceLevel);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    // Ids are checked in order and the first match is thrown. A reply carrying
                    // ICwServerException's id falls through this test to the next one.
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    // Second declared exception, unmarshalled by its own helper from the same
                    // reply stream, which is still unread.
                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IsetCollaborationTraceLevel", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    _self.IsetCollaborationTraceLevel(traceLevel);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Counterpart getter of the collaboration trace level. It declares only ICxServerError, so an
     * ICwServerException id in its reply ends in UNKNOWN.
     */
    public int IgetCollaborationTraceLevel() throws ICxServerError {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("IgetCollaborationTraceLevel", true);
                    _input = _invoke(_output);
                    // The level comes back as a 32-bit IDL long mapped to int, matching the width
                    // the setter sends.
                    int _result = _input.read_long();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetCollaborationTraceLevel", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    return _self.IgetCollaborationTraceLevel();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The single boolean is marshalled under the parameter name as spelled. A misspelled name has
     * no effect on the wire, because only position and type are sent.
     */
    public void IsetInTransitPersistence(boolean inTransitPeristence) throws ICxServerError {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("IsetInTransitPersistence", true);
                    _output.write_boolean(inTransitPeristence);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IsetInTransitPersistence", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    _self.IsetInTransitPersistence(inTransitPeristence);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Boolean getter exposed as an operation rather than an attribute. The request name has no
     * "_get_" prefix, so it must match the operation name the server expects.
     */
    public boolean IgetInTransitPersistence() throws ICxServerError {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("IgetInTransitPersistence", true);
                    _input = _invoke(_output);
                    // Reads one boolean octet. The value is exactly what the server wrote, with no
                    // default if the reply was empty.
                    boolean _result = _input.read_boolean();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetInTransitPersistence", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    return _self.IgetInTransitPersistence();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * System-level counterpart of IsetCollaborationTraceLevel. It has the same argument and the
     * same two-exception mapping; only the operation name differs.
     */
    public void IsetSystemTraceLevel(int traceLevel) throws ICxServerError, ICwServerException {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("IsetSystemTraceLevel", true);
                    _output.write_long(traceLevel);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IsetSystemTraceLevel", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    _self.IsetSystemTraceLevel(traceLevel);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Sends one string argument and can fail with either declared user exception.
     */
    public void IsetMessageRecipient(String msgRecipient) throws ICxServerError, ICwServerException {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("IsetMessageRecipient", true);
                    _output.write_string(msgRecipient);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IsetMessageRecipient", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    _self.IsetMessageRecipient(msgRecipient);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Getter that declares both user exceptions, unlike the other getters here, which declare at
     * most ICxServerError.
     */
    public String IgetMessageRecipient() throws ICxServerError, ICwServerException {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("IgetMessageRecipient", true);
                    _input = _invoke(_output);
                    // The reply's single string is returned as read. Its content isn't checked
                    // here.
                    String _result = _input.read_string();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetMessageRecipient", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    return _self.IgetMessageRecipient();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The property name goes out as the only argument, and the value comes back as the only reply
     * field. A name the server doesn't know ends in whatever that server returns or throws, mapped
     * through the ICxServerError check below.
     */
    public String IgetPropertyValue(String propertyName) throws ICxServerError {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("IgetPropertyValue", true);
                    // The name is written before _invoke, so the request body is just this one
                    // string.
                    _output.write_string(propertyName);
                    _input = _invoke(_output);
                    String _result = _input.read_string();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetPropertyValue", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    return _self.IgetPropertyValue(propertyName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Same wire shape as IgetPropertyValue, differing only in the operation name. Both take a name
     * and return a string.
     */
    public String IgetSystemPropertyValue(String propertyName) throws ICxServerError {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("IgetSystemPropertyValue", true);
                    _output.write_string(propertyName);
                    _input = _invoke(_output);
                    String _result = _input.read_string();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetSystemPropertyValue", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    return _self.IgetSystemPropertyValue(propertyName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Writes name then value. For example, IsetProperty("a", "b") sends "IsetProperty" with the
     * strings "a" and "b" in that order, and the server reads them positionally.
     */
    public void IsetProperty(String propertyName, String propertyValue) throws ICxServerError, ICwServerException {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("IsetProperty", true);
                    _output.write_string(propertyName);
                    _output.write_string(propertyValue);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }
                    // Any id other than the two helpers' ids becomes UNKNOWN, so a server-side
                    // exception type added later would surface here as an unchecked error.
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IsetProperty", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    _self.IsetProperty(propertyName, propertyValue);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Mirror of IsetProperty under a different operation name. It has the same two string
     * arguments in the same order and the same two-exception mapping.
     */
    public void IsetSystemProperty(String propertyName, String propertyValue) throws ICxServerError, ICwServerException {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("IsetSystemProperty", true);
                    _output.write_string(propertyName);
                    _output.write_string(propertyValue);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                // As on every local path, the ORB is given the same operation name the remote path
                // would send.
                ServantObject _so = _servant_preinvoke("IsetSystemProperty", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposCollaborationOperations _self = (IReposCollaborationOperations) _so.servant;
                try {
                    _self.IsetSystemProperty(propertyName, propertyValue);
                } finally {
                    _servant_postinvoke(_so);
                }
                // Returns only after postinvoke, so a servant exception propagates and the finally
                // still releases the servant first.
                return;
            }
        }
    }
}
