/*
 * Client stub for IConnectorAgent that drives an agent's lifecycle (activate, suspend, resume,
 * deactivate, terminate, restart) and fetches its IConnStatus. Each call either goes over the wire
 * or goes straight to a servant in the same process. Every operation uses the same loop: remotely
 * it sends a request named after the operation, invokes it, and releases the reply in finally;
 * locally it gets the servant through _servant_preinvoke with _opsClass and always pairs that with
 * _servant_postinvoke. A remarshal request or a null servant restarts the loop. Only Iactivate,
 * Irestart and IgetStatus map a reply exception to ICxServerError; the others turn every user
 * exception into UNKNOWN.
 */
package PrideTia;

/**
*            Interface definition : IConnectorAgent.
*/


public class _IConnectorAgentStub
        extends
            com.inprise.vbroker.CORBA.portable.ObjectImpl
        implements
            PrideTia.IConnectorAgent {

    /**
     * Holds the loaded operations class. _opsClass is set from it during class initialisation, so
     * a missing operations class shows up there as a NoClassDefFoundError.
     */
    static Class opsClassCache;

    // Operations interface used for collocated (local) calls
    public static final Class _opsClass = (opsClassCache == null
            ? (opsClassCache = classForName(
                    "PrideTia.IConnectorAgentOperations"))
            : opsClassCache);

    /**
     * Single repository id that _ids returns. The array is shared rather than copied, so callers
     * must leave it unchanged.
     */
    private static String[] __ids = {"IDL:PrideTia/IConnectorAgent:1.0"};

    public String[] _ids() {
        return __ids;
    }

    /**
     * Asks the agent to activate. The operation returns nothing, so a normal return from _invoke
     * counts as completion.
     */
    public void Iactivate() throws PrideTia.ICxServerError {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    // The second argument, true, asks for a reply, so _invoke waits for the server
                    // and can raise the server's exceptions.
                    _output = _request("Iactivate", true);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    // The reply's exception id is compared with ICxServerError's repository id. On
                    // a match, the helper reads the exception's fields from the reply stream and
                    // throws it as the declared checked exception. For example, an id equal to
                    // ICxServerErrorHelper.id() gives ICxServerError, while any other id gives
                    // UNKNOWN with that id in its message.
                    if (_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(
                                _ex.getInputStream());
                    } else
                        throw new org.omg.CORBA.UNKNOWN(
                                "Unexpected User Exception: " + _id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    // Continuing re-enters the loop only after the finally block below has
                    // released this attempt's reply, so each retry starts with no pending reply.
                    continue;
                } finally {
                    // Runs on every exit from the try, including when _input is still null because
                    // _request or _invoke threw.
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
                        "Iactivate", _opsClass);
                // With no servant from preinvoke, the local call is dropped and the loop retries.
                // The retry may take the remote branch if _is_local now returns false.
                if (_so == null)
                    continue;
                PrideTia.IConnectorAgentOperations _localServant =
                        (PrideTia.IConnectorAgentOperations)_so.servant;

                try {
                    _localServant.Iactivate();
                    return;
                } finally {
                    // Placed in finally because postinvoke must follow every successful preinvoke,
                    // even when the servant throws.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Suspends the agent. Unlike Iactivate, it declares no user exception, so any application
     * exception from the server becomes UNKNOWN.
     */
    public void Isuspend() {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("Isuspend", true);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new org.omg.CORBA.UNKNOWN(
                            "Unexpected User Exception: " + _id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
                        "Isuspend", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.IConnectorAgentOperations _localServant =
                        (PrideTia.IConnectorAgentOperations)_so.servant;

                try {
                    _localServant.Isuspend();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Resumes the agent with the same remote/local loop as Isuspend, passing "Iresume" as the
     * operation name on both branches.
     */
    public void Iresume() {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("Iresume", true);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new org.omg.CORBA.UNKNOWN(
                            "Unexpected User Exception: " + _id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
                        "Iresume", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.IConnectorAgentOperations _localServant =
                        (PrideTia.IConnectorAgentOperations)_so.servant;

                try {
                    _localServant.Iresume();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Deactivates the agent. No checked exception is declared, so any failure reaches the caller
     * as an unchecked exception such as UNKNOWN.
     */
    public void Ideactivate() {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("Ideactivate", true);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new org.omg.CORBA.UNKNOWN(
                            "Unexpected User Exception: " + _id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
                        "Ideactivate", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.IConnectorAgentOperations _localServant =
                        (PrideTia.IConnectorAgentOperations)_so.servant;

                try {
                    _localServant.Ideactivate();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Terminates the agent. The operation string given to _request and to _servant_preinvoke
     * identifies the call, so both must read Iterminate.
     */
    public void Iterminate() {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("Iterminate", true);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new org.omg.CORBA.UNKNOWN(
                            "Unexpected User Exception: " + _id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
                        "Iterminate", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.IConnectorAgentOperations _localServant =
                        (PrideTia.IConnectorAgentOperations)_so.servant;

                try {
                    _localServant.Iterminate();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Restarts the agent and, like Iactivate, rethrows a server-side ICxServerError as the checked
     * exception. On the local branch, the servant's own ICxServerError passes straight through the
     * try/finally.
     */
    public void Irestart() throws PrideTia.ICxServerError {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("Irestart", true);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    if (_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(
                                _ex.getInputStream());
                    } else
                        throw new org.omg.CORBA.UNKNOWN(
                                "Unexpected User Exception: " + _id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
                        "Irestart", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.IConnectorAgentOperations _localServant =
                        (PrideTia.IConnectorAgentOperations)_so.servant;

                try {
                    _localServant.Irestart();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the agent's status object. Remotely, IConnStatusHelper.read decodes the reference
     * from the reply; locally, the object the servant returns is passed back unchanged.
     */
    public PrideTia.IConnStatus IgetStatus()
            throws
                PrideTia.ICxServerError {
        while (true) {
            PrideTia.IConnStatus result = null;
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IgetStatus", true);
                    _input = _invoke(_output);
                            // The reference is decoded before returning, so the finally block
                            // releases the reply only after the result has been read from it.
                            result = PrideTia.IConnStatusHelper.read(_input);
                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    if (_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(
                                _ex.getInputStream());
                    } else
                        throw new org.omg.CORBA.UNKNOWN(
                                "Unexpected User Exception: " + _id);
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
                        "IgetStatus", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.IConnectorAgentOperations _localServant =
                        (PrideTia.IConnectorAgentOperations)_so.servant;

                try {
                    result = _localServant.IgetStatus();
                    return result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Loads a class by name and turns the checked ClassNotFoundException into a
     * NoClassDefFoundError, which lets it be called from the static field initialiser.
     */
    static java.lang.Class classForName(String _arg) {
        try {
            return java.lang.Class.forName(_arg);
        } catch (ClassNotFoundException _e) {
            throw new NoClassDefFoundError(_e.getMessage());
        }
    }

} // class _IConnectorAgentStub
