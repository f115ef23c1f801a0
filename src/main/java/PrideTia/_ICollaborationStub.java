/*
 * A client-side CORBA proxy for the ICollaboration interface: each public method turns a Java call
 * into one named request on the referenced object and returns its decoded reply. Every operation
 * uses the same loop. If the reference is remote, it marshals the arguments in order, invokes,
 * reads the result and maps user exceptions. If the object lives in the same process, it fetches
 * the servant and calls it directly. A RemarshalException or a null servant sends control round
 * the loop again. The only shared state is the static repository id array and the operations
 * class, which is resolved once when the class initialises.
 */
package PrideTia;

/**
 * The ObjectImpl base class supplies the ORB plumbing this class relies on: _request, _invoke,
 * _releaseReply, _is_local, _servant_preinvoke and _servant_postinvoke. Implementing
 * ICollaboration lets callers hold this proxy through the interface and not care whether calls go
 * over the wire or stay in process. The proxy keeps no per-call state in fields, so each method
 * builds its own streams. Two calls share nothing except the static fields.
 */
public class _ICollaborationStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl
    implements PrideTia.ICollaboration {
    /**
     * Static initialisers run in textual order, so iCollaborationOperationsClass, declared further
     * down without an initialiser, still holds its default null here. The conditional therefore
     * takes its first branch. It calls classForName and stores the Class in both fields at once.
     * If the operations class cannot be loaded, class initialisation fails with
     * NoClassDefFoundError. Every colocated call passes this Class to _servant_preinvoke, and the
     * cast to ICollaborationOperations in each local branch depends on the servant matching it.
     */
    public static final Class _opsClass = _ICollaborationStub.iCollaborationOperationsClass == null
            ? (_ICollaborationStub.iCollaborationOperationsClass = classForName("PrideTia.ICollaborationOperations"))
            : _ICollaborationStub.iCollaborationOperationsClass;
    /**
     * The single repository id that identifies the remote interface type to the ORB. It is the
     * value _ids hands out when the ORB or a narrow operation checks the type of this reference.
     */
    private static String[] __ids = { "IDL:PrideTia/ICollaboration:1.0" };

    /**
     * Returns the static array itself rather than a copy, so every instance of the proxy reports
     * the same one-element id list.
     */
    public String[] _ids() {
        return __ids;
    }

    /**
     * Sends the parameterless Iactivate operation and waits for its reply. This first method
     * spells out the call pattern that every other method repeats with a different operation name,
     * different arguments and a different result type. On the remote path a server-raised
     * ICxServerError reaches the caller as that checked type, and any other user exception becomes
     * CORBA UNKNOWN. On the local path the servant's own exceptions propagate unchanged.
     */
    public void Iactivate() throws PrideTia.ICxServerError {
        // The loop ends only through a return or a thrown exception. A RemarshalException is
        // caught and ignored, so control falls to the bottom of the body and the whole request is
        // built again from scratch. The same happens when _servant_preinvoke returns null.
        while (true) {
            // Locality is tested again on every pass, so a retry may switch between the remote and
            // colocated branches if the ORB's view of the target changes between attempts.
            if (!_is_local()) {
                // Both streams start null so the finally block can run even when _request or
                // _invoke throws before either has been assigned.
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    // The second argument true asks for a two-way request, so _invoke blocks until
                    // a reply or exception arrives. The operation name string must match,
                    // character for character, the name the server dispatches on.
                    _output = _request("Iactivate", true);
                    // _invoke sends the marshalled request and returns the reply body. When the
                    // server raises a user exception, _invoke throws ApplicationException instead,
                    // and _input stays null.
                    _input = _invoke(_output);
                    // Iactivate returns nothing, so the reply carries no body to read and the
                    // method returns at once. The finally block still releases the reply.
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    // The exception id is the repository id the server put in the reply. It
                    // selects which Helper, if any, can decode the exception body.
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        // ICxServerErrorHelper.read decodes the exception's fields from the
                        // exception's own input stream, and the decoded object is thrown as the
                        // checked ICxServerError declared on this method.
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        // Any id other than ICxServerError's is folded into a CORBA UNKNOWN system
                        // exception. For an id of IDL:X/Y:1.0 the message reads "Unexpected User
                        // Exception: IDL:X/Y:1.0". Callers therefore see only the declared checked
                        // type plus unchecked system exceptions.
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    // Running in finally, the reply is handed back to the ORB on every exit from
                    // the try: after a normal return, after either rethrow, and after a
                    // RemarshalException. In the exception cases the argument is still null.
                    _releaseReply(_input);
                }
            } else {
                // Asks the ORB for the in-process servant for this operation. The operation name
                // and _opsClass let the ORB check that the servant implements the expected
                // operations interface.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Iactivate", _opsClass);
                // A null result means no servant can be used in process for this call. The loop
                // restarts and re-tests _is_local instead of failing.
                if (_so == null)
                    continue;
                // The cast relies on the servant implementing ICollaborationOperations, which is
                // the class that was passed to _servant_preinvoke just above.
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    // There is no catch here, so anything the servant throws, including
                    // ICxServerError or runtime exceptions, reaches the caller directly without
                    // being turned into UNKNOWN.
                    _self.Iactivate();
                } finally {
                    // Each _servant_preinvoke that returned a servant is paired with exactly one
                    // _servant_postinvoke, even when the servant call throws. Dropping this would
                    // leave the ORB's local-call bookkeeping open.
                    _servant_postinvoke(_so);
                }
                // For void operations the local branch must return explicitly. Otherwise the while
                // loop would run the operation a second time.
                return;
            }
        }
    }

    /**
     * Isuspend declares no user exceptions, so on the remote path every ApplicationException
     * becomes UNKNOWN, whatever its id. The boolean waitFlag is the only argument.
     */
    public void Isuspend(boolean waitFlag) {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("Isuspend", true);
                    // Arguments are written after _request opens the stream and before _invoke
                    // sends it. Their types and order form the wire contract with the server, so
                    // changing either breaks decoding on the other side.
                    _output.write_boolean(waitFlag);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    // With no declared user exception to match, the id is used only to build the
                    // UNKNOWN message.
                    throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Isuspend", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    // In process, waitFlag goes to the servant as a plain Java boolean with no
                    // marshalling.
                    _self.Isuspend(waitFlag);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Same shape as Iactivate: no arguments, no result, and ICxServerError is the one user
     * exception mapped back to its own type. Only the operation name differs.
     */
    public void Iresume() throws PrideTia.ICxServerError {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("Iresume", true);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Iresume", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.Iresume();
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Same no-argument, no-result pattern as Iactivate and Iresume. On the remote path,
     * ICxServerError is the only user exception that survives as a checked type.
     */
    public void Ideactivate() throws PrideTia.ICxServerError {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("Ideactivate", true);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Ideactivate", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.Ideactivate();
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Returns the state of the collaboration 
     *
     * @return Instance State
     */
    public PrideTia.ICollaborationState IgetState() {
        // The first value-returning operation in this class. The result is decoded from the reply
        // stream on the remote path, or taken straight from the servant on the local path. No user
        // exceptions are declared, so any server-raised user exception arrives as UNKNOWN.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IgetState", true);
                    _input = _invoke(_output);
                    // The result must be read before the finally block releases the reply. Moving
                    // this read after _releaseReply would read from a stream the ORB already has
                    // back.
                    PrideTia.ICollaborationState _result = PrideTia.ICollaborationStateHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetState", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    // Returning from inside the try still runs the finally, so _servant_postinvoke
                    // happens after the servant has produced its value and before the caller
                    // receives it.
                    return _self.IgetState();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the name of the instance.
     *
     * @return Unique Instance Name
     */
    public String IgetName() {
        // Returns a single narrow string. Like IgetState, it has no declared user exceptions, so
        // the remote catch only builds UNKNOWN.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IgetName", true);
                    _input = _invoke(_output);
                    // The name is read with read_string, the narrow-character form. The server
                    // must send it with the matching narrow write or the stream will not decode.
                    String _result = _input.read_string();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetName", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    return _self.IgetName();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the version of the instances .
     *
     * @return Instance Version
     */
    public String IgetVersion() {
        // Same remote and local handling as IgetName: one narrow string result, and every user
        // exception maps to UNKNOWN.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IgetVersion", true);
                    _input = _invoke(_output);
                    // Read as a narrow string, which is the same encoding IgetName expects.
                    String _result = _input.read_string();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetVersion", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    return _self.IgetVersion();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the states of the scenarios within the instance in an enumeration of
     * ScenarioState objects.
     *
     * @return List of Scenario states
     */
    public PrideTia.IScenarioStateEnumeration IgetScenarioStates() throws PrideTia.ICxServerError {
        // Returns an enumeration object decoded by its Helper. Unlike the getters above, it
        // declares ICxServerError, so that exception is mapped back to its own type on the remote
        // path.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IgetScenarioStates", true);
                    _input = _invoke(_output);
                    // IScenarioStateEnumerationHelper.read reconstructs the returned value from
                    // the reply stream. What it decodes depends on that Helper and is not
                    // determined here.
                    PrideTia.IScenarioStateEnumeration _result = PrideTia.IScenarioStateEnumerationHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetScenarioStates", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    return _self.IgetScenarioStates();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Return the state of a single named scenario.
     *
     * @param scenarioName
     *
     * @return Scenario State
     */
    public PrideTia.IScenarioState IgetScenarioState(String scenarioName) throws PrideTia.ICxServerError {
        // The scenario is selected by name. The name is the only request argument and travels as a
        // narrow string.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IgetScenarioState", true);
                    // Written as a narrow string. If scenarioName is null, what happens is up to
                    // the stream's write_string and is not checked here.
                    _output.write_string(scenarioName);
                    _input = _invoke(_output);
                    // The scenario state is decoded by IScenarioStateHelper before the reply is
                    // released in the finally block.
                    PrideTia.IScenarioState _result = PrideTia.IScenarioStateHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetScenarioState", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    return _self.IgetScenarioState(scenarioName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the requested property.
     *
     * @param propertyName
     *
     * @return Property value
     */
    public String IgetProperty(String propertyName) throws PrideTia.ICxServerError {
        // Property lookup mixes encodings: the name goes out as a narrow string and the value
        // comes back as a wide string. Both sides must agree on this pairing.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IgetProperty", true);
                    _output.write_string(propertyName);
                    _input = _invoke(_output);
                    // The value is read with read_wstring, unlike the names and versions above.
                    // Reading it with read_string would misinterpret the reply bytes.
                    String _result = _input.read_wstring();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetProperty", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    return _self.IgetProperty(propertyName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sets a property specified by its name.
     *
     * @param propertyName
     * @param value
     */
    public void IsetProperty(String propertyName, String value) throws PrideTia.ICxServerError {
        // The write counterpart of IgetProperty. The name and value are marshalled in that order,
        // using the same narrow-then-wide encodings the getter uses.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IsetProperty", true);
                    // The property name is written first, as a narrow string, matching what
                    // IgetProperty sends.
                    _output.write_string(propertyName);
                    // The value is written second, as a wide string. Swapping these two writes
                    // would send the name's bytes where the server expects the value.
                    _output.write_wstring(value);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetProperty", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.IsetProperty(propertyName, value);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * IgetMaxNumThreadsUpperLimit Return the largest number of threads possible for a single
     * instance.
     */
    public int IgetMaxNumThreadsUpperLimit() {
        // The reply carries a single integer and no user exceptions are declared.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IgetMaxNumThreadsUpperLimit", true);
                    _input = _invoke(_output);
                    // A CORBA long is 32 bits, so read_long returns a Java int that matches this
                    // method's return type exactly.
                    int _result = _input.read_long();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetMaxNumThreadsUpperLimit", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    return _self.IgetMaxNumThreadsUpperLimit();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends one integer setting and expects an empty reply. Every user exception becomes UNKNOWN
     * because none is declared.
     */
    public void IsetMinTranLevelRequired(int value) {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IsetMinTranLevelRequired", true);
                    // write_long sends the Java int as a 32-bit CORBA long, the same width
                    // IgetMaxNumThreadsUpperLimit reads back for its own result.
                    _output.write_long(value);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetMinTranLevelRequired", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.IsetMinTranLevelRequired(value);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * get the requested system property object
     *
     * @param propertyName
     *
     * @return Property value
     */
    public String IgetSystemProperty(String propertyName) throws PrideTia.ICxServerError {
        // Marshals exactly like IgetProperty, with a narrow name out and a wide value back, but
        // sends the distinct operation name IgetSystemProperty.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IgetSystemProperty", true);
                    _output.write_string(propertyName);
                    _input = _invoke(_output);
                    // The wide-string read matches the value encoding IsetSystemProperty uses for
                    // the same kind of property.
                    String _result = _input.read_wstring();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetSystemProperty", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    return _self.IgetSystemProperty(propertyName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Marshals exactly like IsetProperty, with a narrow name then a wide value, under the
     * operation name IsetSystemProperty. ICxServerError is mapped back to its own type.
     */
    public void IsetSystemProperty(String propertyName, String value) throws PrideTia.ICxServerError {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IsetSystemProperty", true);
                    // The name is written before the value, as in IsetProperty, and the server
                    // reads them in that order.
                    _output.write_string(propertyName);
                    _output.write_wstring(value);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetSystemProperty", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.IsetSystemProperty(propertyName, value);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Returns an instance queue enumeration decoded by its Helper. The error mapping is the same
     * as IgetScenarioStates.
     */
    public PrideTia.IInstanceQueueEnumeration IgetInstanceQueueEnum() throws PrideTia.ICxServerError {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IgetInstanceQueueEnum", true);
                    _input = _invoke(_output);
                    // The decoded enumeration is kept in a local and returned. Reading happens
                    // before the finally block releases the reply.
                    PrideTia.IInstanceQueueEnumeration _result = PrideTia.IInstanceQueueEnumerationHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetInstanceQueueEnum", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    return _self.IgetInstanceQueueEnum();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Check for any deadlocking of scenario tasks.
     */
    public void IRunTimeDdlkChk() throws PrideTia.ICxServerError {
        // A no-argument, no-result operation like Iactivate. ICxServerError is the only user
        // exception passed back as itself.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IRunTimeDdlkChk", true);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IRunTimeDdlkChk", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.IRunTimeDdlkChk();
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Run diagnostics and return the result.
     */
    public String IRunDiagnostics() throws PrideTia.ICxServerError {
        // Takes no arguments and returns the diagnostic result as text. ICxServerError is mapped
        // back to its own type.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IRunDiagnostics", true);
                    _input = _invoke(_output);
                    // The diagnostic text is read as a wide string, the same encoding used for
                    // property and variable values in this class.
                    String _result = _input.read_wstring();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IRunDiagnostics", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    return _self.IRunDiagnostics();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Abort all scenarios associated with the instance.
     */
    public void Iabort() throws PrideTia.ICxServerError {
        // A no-argument, no-result operation. On the remote path, ICxServerError is the only user
        // exception that is not turned into UNKNOWN.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("Iabort", true);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Iabort", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.Iabort();
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Returns a transaction state enumeration. It is handled like IgetScenarioStates, with the
     * result built by its Helper.
     */
    public PrideTia.ITransactionStateEnumeration IgetTransactionStates() throws PrideTia.ICxServerError {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IgetTransactionStates", true);
                    _input = _invoke(_output);
                    // ITransactionStateEnumerationHelper.read must run before the finally block
                    // hands the reply back to the ORB.
                    PrideTia.ITransactionStateEnumeration _result = PrideTia.ITransactionStateEnumerationHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetTransactionStates", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    return _self.IgetTransactionStates();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Identifies a transaction by two narrow strings: the scenario name and a token. The reply is
     * empty.
     */
    public void IremoveTran(String scenarioName, String token) throws PrideTia.ICxServerError {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IremoveTran", true);
                    // scenarioName goes first and token second. The server reads them
                    // positionally, so the argument order here is part of the contract.
                    _output.write_string(scenarioName);
                    _output.write_string(token);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IremoveTran", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.IremoveTran(scenarioName, token);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Uses the same wire layout as IremoveTran, with scenario name then token as narrow strings,
     * and differs only in the operation name the server dispatches on.
     */
    public void IexecuteTran(String scenarioName, String token) throws PrideTia.ICxServerError {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IexecuteTran", true);
                    // The same argument order as IremoveTran: scenario name first, then the token.
                    _output.write_string(scenarioName);
                    _output.write_string(token);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IexecuteTran", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.IexecuteTran(scenarioName, token);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Open a new session with this instance. Client provides a unique token /name
     *
     * @param token The unique token /name of the session
     * @param force
     */
    public void IopenSession(String token, boolean force) throws PrideTia.ICxServerError {
        // Sends the session token followed by the force flag. ICxServerError raised by the server
        // reaches the caller as itself.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IopenSession", true);
                    // The token is written before the boolean. Reversing the writes would misalign
                    // the server's reads.
                    _output.write_string(token);
                    _output.write_boolean(force);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IopenSession", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.IopenSession(token, force);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Close a session with the given token
     *
     * @param token the unique token /name of the session
     */
    public void IcloseSession(String token) throws PrideTia.ICxServerError {
        // Sends only the token that was used when the session was opened. The reply is empty.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IcloseSession", true);
                    // The token is written as a narrow string, the same encoding IopenSession uses
                    // for it.
                    _output.write_string(token);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcloseSession", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.IcloseSession(token);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Attach the given debugger callback object.
     *
     * @param clientCallbackId
     * @param cb
     */
    public void IdebugAttach(String clientCallbackId, PrideTia.IDebuggerCallback cb) throws PrideTia.ICxServerError {
        // Sends a callback id followed by a callback object reference, so the server can later
        // call back into the object the client supplies.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IdebugAttach", true);
                    _output.write_string(clientCallbackId);
                    // The callback is marshalled by IDebuggerCallbackHelper rather than a
                    // primitive write, so it crosses the wire as an object reference rather than
                    // as data. In the local branch the same Java reference is passed directly.
                    PrideTia.IDebuggerCallbackHelper.write(_output, cb);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdebugAttach", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.IdebugAttach(clientCallbackId, cb);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Detach the current debugger callback object from the instance
     */
    public void IdebugDetach() {
        // No arguments and no declared user exceptions, so a server-side user exception arrives as
        // UNKNOWN.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IdebugDetach", true);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdebugDetach", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.IdebugDetach();
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Return true if the instance is attached to the debugger, false if not
     */
    public boolean IdebugIsAttached() {
        // Returns a single boolean. Any user exception the server raises becomes UNKNOWN.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IdebugIsAttached", true);
                    _input = _invoke(_output);
                    // The flag is read with read_boolean before the reply is released.
                    boolean _result = _input.read_boolean();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdebugIsAttached", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    return _self.IdebugIsAttached();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Set a breakpoint
     */
    public boolean IdebugSetBreakpoint(String scenarioName, int stepGraphicId) {
        // Sends the scenario name and a step id, then reads a boolean answer. No user exceptions
        // are declared.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IdebugSetBreakpoint", true);
                    _output.write_string(scenarioName);
                    // stepGraphicId travels as a 32-bit CORBA long after the scenario name, and
                    // the server reads the two in that order.
                    _output.write_long(stepGraphicId);
                    _input = _invoke(_output);
                    // The boolean result is read from the reply stream, and the method returns it
                    // before the reply is released.
                    boolean _result = _input.read_boolean();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdebugSetBreakpoint", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    return _self.IdebugSetBreakpoint(scenarioName, stepGraphicId);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Clear a breakpoint
     */
    public boolean IdebugClearBreakpoint(String scenarioName, int stepGraphicId) {
        // Uses the same request and reply layout as IdebugSetBreakpoint and differs only in
        // operation name. The boolean reply comes back the same way.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IdebugClearBreakpoint", true);
                    _output.write_string(scenarioName);
                    _output.write_long(stepGraphicId);
                    _input = _invoke(_output);
                    boolean _result = _input.read_boolean();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdebugClearBreakpoint", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    return _self.IdebugClearBreakpoint(scenarioName, stepGraphicId);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Clears all breakpoints.
     */
    public void IdebugClearAllBreakpoints() {
        // No arguments, no result and no declared user exceptions. The remote catch only wraps the
        // id into UNKNOWN.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IdebugClearAllBreakpoints", true);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdebugClearAllBreakpoints", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.IdebugClearAllBreakpoints();
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Returns a string enumeration of all breakpoints.
     *
     * @return String enumeration of all breakpoints
     */
    public PrideTia.IStringEnumeration IdebugGetAllBreakpoints() {
        // Returns an IStringEnumeration decoded by its Helper. Every user exception becomes
        // UNKNOWN.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IdebugGetAllBreakpoints", true);
                    _input = _invoke(_output);
                    // IStringEnumerationHelper.read builds the returned enumeration from the reply
                    // stream. IdebugGetAllVariables uses the same Helper.
                    PrideTia.IStringEnumeration _result = PrideTia.IStringEnumerationHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdebugGetAllBreakpoints", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    return _self.IdebugGetAllBreakpoints();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Resume execution from a breakpoint.
     */
    public void IdebugGo(String stopPointHandle) {
        // The stop point handle is the only argument, sent as a narrow string. The reply is empty
        // and no user exceptions are declared.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IdebugGo", true);
                    _output.write_string(stopPointHandle);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdebugGo", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.IdebugGo(stopPointHandle);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Debugger step into.
     */
    public void IdebugStepInto(String stopPointHandle) {
        // Uses the same single-handle request as IdebugGo. Only the operation name differs, and
        // the server dispatches on that name.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IdebugStepInto", true);
                    _output.write_string(stopPointHandle);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdebugStepInto", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.IdebugStepInto(stopPointHandle);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Debugger step over.
     */
    public void IdebugStepOver(String stopPointHandle) {
        // Again the same single-handle request as IdebugGo and IdebugStepInto, sent under its own
        // operation name.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IdebugStepOver", true);
                    _output.write_string(stopPointHandle);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdebugStepOver", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.IdebugStepOver(stopPointHandle);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Enumerate the variables at the given stop point.
     */
    public PrideTia.IStringEnumeration IdebugGetAllVariables(String stopPointHandle) {
        // Sends a stop point handle and reads back an IStringEnumeration, using the same Helper as
        // IdebugGetAllBreakpoints.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IdebugGetAllVariables", true);
                    _output.write_string(stopPointHandle);
                    _input = _invoke(_output);
                    PrideTia.IStringEnumeration _result = PrideTia.IStringEnumerationHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdebugGetAllVariables", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    return _self.IdebugGetAllVariables(stopPointHandle);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Get a printable string representation of a variable.
     *
     * @param stopPointHandle
     * @param varName         Variable name
     *
     * @return Printable string value of the variable
     */
    public String IdebugGetVariable(String stopPointHandle, String varName) throws PrideTia.ICxServerError {
        // Sends two narrow strings, the handle and then the variable name, and reads back a wide
        // string. ICxServerError is mapped back to its own type.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IdebugGetVariable", true);
                    // The handle is written before the variable name. Swapping these writes would
                    // make the server read the handle as the name.
                    _output.write_string(stopPointHandle);
                    _output.write_string(varName);
                    _input = _invoke(_output);
                    // The variable text comes back wide, matching the wide encoding
                    // IdebugSetVariable uses when it sends a value.
                    String _result = _input.read_wstring();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdebugGetVariable", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    return _self.IdebugGetVariable(stopPointHandle, varName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Set a variable from a printable string representation.
     *
     * @param stopPointHandle
     * @param varName         Variable name
     * @param varValue        Printable string value of the variable
     */
    public void IdebugSetVariable(String stopPointHandle, String varName, String varValue) throws PrideTia.ICxServerError {
        // Sends three strings: the handle and variable name narrow, then the value wide. The reply
        // is empty.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IdebugSetVariable", true);
                    _output.write_string(stopPointHandle);
                    _output.write_string(varName);
                    // Only the value is written as a wide string, in keeping with how
                    // IdebugGetVariable reads a variable value back.
                    _output.write_wstring(varValue);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdebugSetVariable", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.IdebugSetVariable(stopPointHandle, varName, varValue);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Set persistence for in transit events
     */
    public void IsetInTransitPersistence(boolean inTransitPersistence) {
        // Sends one boolean and expects an empty reply. Every user exception becomes UNKNOWN.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IsetInTransitPersistence", true);
                    _output.write_boolean(inTransitPersistence);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetInTransitPersistence", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    _self.IsetInTransitPersistence(inTransitPersistence);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Get in transit event persistence
     */
    public boolean IgetInTransitPersistence() {
        // The read counterpart of IsetInTransitPersistence: it returns a single boolean read with
        // read_boolean.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IgetInTransitPersistence", true);
                    _input = _invoke(_output);
                    boolean _result = _input.read_boolean();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetInTransitPersistence", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    return _self.IgetInTransitPersistence();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Get the message recipient string for this instance
     */
    public String IgetMessageRecipient() throws PrideTia.ICxServerError {
        // Returns a narrow string. ICxServerError is mapped back to its own type, and any other
        // user exception becomes UNKNOWN.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = _request("IgetMessageRecipient", true);
                    _input = _invoke(_output);
                    // The recipient string is read with read_string, not read_wstring, so the
                    // server must send it with the narrow encoding.
                    String _result = _input.read_string();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) {
                        throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN(new java.lang.StringBuffer().append("Unexpected User Exception: ").append(_exception_id).toString());
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetMessageRecipient", _opsClass);
                if (_so == null)
                    continue;
                PrideTia.ICollaborationOperations _self = (PrideTia.ICollaborationOperations) _so.servant;
                try {
                    return _self.IgetMessageRecipient();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Holds the resolved operations class. It is filled in during class initialisation by the
     * _opsClass initialiser, which runs before this declaration because it appears earlier in the
     * class.
     */
    static Class iCollaborationOperationsClass;

    /**
     * Loads a class by name, using Class.forName's default class loader, and turns a
     * ClassNotFoundException into an unchecked error. That lets the static field initialiser call
     * it without a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // A NoClassDefFoundError thrown here during static initialisation leaves the proxy
            // class unusable. It carries only the message of the ClassNotFoundException, not the
            // exception itself.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
