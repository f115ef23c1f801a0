/*
 * Acts as the client-side proxy for the IReposNativeMapDLMInfo interface, built on the ORB's
 * portable stub API. Every operation runs the same retry loop. On each pass it either marshals its
 * arguments into a request, sends it with _invoke and unmarshals the reply, or, when the target is
 * collocated, hands the call straight to the servant found through _servant_preinvoke. The
 * operations are plain attribute getters and setters, calls that manage named property objects,
 * and calls that manage input and output parameter entries keyed by a method-name string plus a
 * parameter name. Operations declared to throw ICxServerError rebuild it from the reply, and any
 * other user exception on a remote call becomes org.omg.CORBA.UNKNOWN. Beyond the delegate held by
 * ObjectImpl, the stub shares only the static repository-id array and _opsClass.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

/**
 * Extends ObjectImpl, so request creation, invocation, reply release and collocation checks all go
 * through the delegate attached to this stub. Implementing IReposNativeMapDLMInfo lets callers use
 * the stub wherever that interface is expected, without knowing whether the target is remote or in
 * the same process.
 */
public class _IReposNativeMapDLMInfoStub extends ObjectImpl
         implements IReposNativeMapDLMInfo
{

    // Constructors 
    public _IReposNativeMapDLMInfoStub() 
    {
        // This constructor attaches no delegate. ObjectImpl methods such as _is_local, _request
        // and _invoke depend on one, so a delegate must be set with _set_delegate before any
        // operation below is called.
        super();
    }

    // Type strings for this class and its superclasses
    private static final String _type_ids[] = {
        "IDL:PrideTia/IReposNativeMapDLMInfo:1.0"
    };

    /**
     * Reports the repository ids this object answers to. The array holds exactly one id, the one
     * for IReposNativeMapDLMInfo, and the same static array is returned on every call.
     */
    public String[] _ids()
    { return _type_ids; }

    // ** begin operations
    /* IsetInstanceAttributes */
    public void IsetInstanceAttributes(NativeMapDLMInfo entityInstanceAttributes)
    throws ICxServerError
    {
        // The loop exists only to retry. Each pass returns, throws, or reaches continue after a
        // remarshal request or a failed collocated lookup. The next pass checks _is_local() again,
        // so a retried call can switch between the remote and in-process paths.
        while (true) {
            // Remote path, taken when the delegate reports that the target is not collocated with
            // this stub.
            if (!_is_local()) {
                // _input stays null until _invoke returns, so the finally block below passes null
                // to _releaseReply whenever _request, the marshalling or _invoke throws.
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    // The flag true asks for a reply. The operation string is what the server
                    // dispatches on, so it must match the server-side operation name exactly.
                    org.omg.CORBA.portable.OutputStream _output = _request("IsetInstanceAttributes", true);
                    // The helper writes the whole value into the request stream now, so later
                    // changes to entityInstanceAttributes on the client are not seen by this call.
                    NativeMapDLMInfoHelper.write(_output, entityInstanceAttributes);
                    // _invoke sends the request and waits for the reply. A user exception in the
                    // reply arrives as ApplicationException, and a request that must be sent again
                    // arrives as RemarshalException; both are handled below. A void operation has
                    // no result, so nothing is read from _input.
                    _input = _invoke(_output);
                    // Returning from inside try still runs the finally block, so the reply is
                    // released before the caller resumes.
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    // The repository id from the reply decides which exception is rebuilt. It is
                    // compared against the ids this operation knows.
                    String _exception_id = _exception.getId();
                    // ICxServerError is the only user exception this operation declares, so it is
                    // the only id recognised here.
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        // The helper unmarshals the server's ICxServerError from the reply stream,
                        // and it reaches the caller as the checked exception named in the throws
                        // clause.
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    // Any other id means the server raised a user exception this operation does
                    // not declare. It is reported as the unchecked system exception UNKNOWN, whose
                    // message is the fixed prefix followed by that id.
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    // Runs after success, after either exception and after a remarshal, so the
                    // reply stream obtained on a pass is handed back to the ORB before that pass
                    // ends.
                    _releaseReply(_input);
                }
                // Reached only after a RemarshalException was swallowed. The next pass rebuilds
                // the request from the original arguments, so nothing from the failed attempt is
                // kept.
                continue;
            } else {
                // Local path. _servant_preinvoke looks up the collocated servant for this
                // operation and checks it against _opsClass, the operations interface used in the
                // cast below.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetInstanceAttributes", _opsClass);
                // A null result means no local servant can take this call now. The loop starts
                // over and checks _is_local() again instead of dereferencing null.
                if (_so == null) continue;
                // The cast relies on the servant implementing IReposNativeMapDLMInfoOperations,
                // the type passed to _servant_preinvoke through _opsClass.
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // The argument is handed to the servant as the same reference, without passing
                    // through NativeMapDLMInfoHelper. An ICxServerError or runtime exception from
                    // the servant reaches the caller directly rather than through the UNKNOWN
                    // mapping.
                    _self.IsetInstanceAttributes(entityInstanceAttributes);
                } finally {
                    // _servant_postinvoke has to follow every successful _servant_preinvoke.
                    // Placing it in finally keeps that pairing even when the servant throws.
                    _servant_postinvoke(_so);
                }
            }
            // Ends the loop once the collocated call has finished; without it, this void method
            // would go round again and call the servant a second time.
            return;
        }              // end method
    }

    /* IgetInstanceAttributes */
    public NativeMapDLMInfo IgetInstanceAttributes(String methodName)
    {
        // Same retry loop as IsetInstanceAttributes, but this operation declares no user
        // exceptions. It sends one string and returns a NativeMapDLMInfo unmarshalled from the
        // reply.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IgetInstanceAttributes", true);
                    // write_string sends an IDL narrow string. The IDL-to-Java mapping does not
                    // allow null strings, so the remote path needs a non-null methodName, while
                    // the local path passes whatever reference it gets straight to the servant.
                    _output.write_string(methodName);
                    _input = _invoke(_output);
                    // The helper consumes the reply in the field order the server wrote it. The
                    // value is fully read before the finally block releases the stream.
                    NativeMapDLMInfo _result = NativeMapDLMInfoHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    // With no declared user exceptions, every ApplicationException here becomes
                    // UNKNOWN, whatever its id.
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                // The operation string given to _servant_preinvoke is the same one the remote path
                // sends, so both paths name the call identically.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetInstanceAttributes", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // Returning inside try lets finally call _servant_postinvoke after the servant
                    // has produced its result but before the caller receives it.
                    return _self.IgetInstanceAttributes(methodName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IsetName */
    public void IsetName(String name)
    throws ICxServerError
    {
        // Sends one narrow string and expects an empty reply. Retry, release and error handling
        // follow the pattern traced in IsetInstanceAttributes.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IsetName", true);
                    // Only the name string follows the request header. The server unmarshals
                    // exactly one string for this operation, so any change to the arguments
                    // written here must be matched on the server side.
                    _output.write_string(name);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    // The repository-id check is the only thing that tells a declared
                    // ICxServerError apart from any other user exception the server might send.
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetName", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // On the collocated path the name String is handed over directly, and the
                    // servant's ICxServerError propagates to the caller without being rebuilt.
                    _self.IsetName(name);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            return;
        }              // end method
    }

    /* IgetName */
    public String IgetName()
    {
        // Sends a request with no arguments and reads one narrow string back. No user exception is
        // declared, so any ApplicationException becomes UNKNOWN.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IgetName", true);
                    // Nothing is written between _request and _invoke, so the request body is
                    // empty and the operation name alone selects the server method.
                    _input = _invoke(_output);
                    // read_string matches the narrow string the server returns; reading any other
                    // type here would misread the reply body.
                    String _result = _input.read_string();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetName", _opsClass);
                // A null ServantObject sends control back to the top of the loop, where
                // _is_local() is asked again before either path is tried.
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    return _self.IgetName();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IsetVersion */
    public void IsetVersion(String name)
    throws ICxServerError
    {
        // Shaped exactly like IsetName. The parameter called name carries the value for this
        // operation, and only the operation string given to _request and _servant_preinvoke tells
        // the two calls apart.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IsetVersion", true);
                    // The value is marshalled as a narrow string, the same encoding IgetVersion
                    // reads back.
                    _output.write_string(name);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetVersion", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // The collocated servant receives the same String reference the caller passed
                    // in.
                    _self.IsetVersion(name);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            return;
        }              // end method
    }

    /* IgetVersion */
    public String IgetVersion()
    {
        // Mirrors IgetName for this operation: no arguments, one narrow string in the reply, and
        // no declared user exception.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IgetVersion", true);
                    _input = _invoke(_output);
                    // The string is copied into _result before the return leaves the try, so
                    // releasing the reply in finally cannot lose it.
                    String _result = _input.read_string();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetVersion", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    return _self.IgetVersion();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IsetIsFrozen */
    public void IsetIsFrozen(boolean frozen)
    throws ICxServerError
    {
        // Sends a single boolean and expects an empty reply, declaring ICxServerError like the
        // other setters.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IsetIsFrozen", true);
                    // write_boolean sends the flag as one IDL boolean. Both true and false are
                    // valid, and no other value can be produced from a Java boolean.
                    _output.write_boolean(frozen);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetIsFrozen", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // The primitive flag is passed to the collocated servant by value.
                    _self.IsetIsFrozen(frozen);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            return;
        }              // end method
    }

    /* IgetIsFrozen */
    public boolean IgetIsFrozen()
    {
        // Reads a single boolean from an otherwise empty exchange. There is no ICxServerError
        // branch because this getter declares no user exception.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IgetIsFrozen", true);
                    _input = _invoke(_output);
                    // read_boolean returns the one boolean in the reply body, and it is held in a
                    // local before the finally block releases the stream.
                    boolean _result = _input.read_boolean();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetIsFrozen", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // In the collocated case the servant's boolean is returned as is, with no
                    // marshalling step in between.
                    return _self.IgetIsFrozen();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IsetDescription */
    public void IsetDescription(String desc)
    throws ICxServerError
    {
        // Follows the IsetName pattern except for the string encoding used for the argument.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IsetDescription", true);
                    // Unlike the other string setters, the description goes out with
                    // write_wstring, the IDL wide-string type. It is encoded with the connection's
                    // wide-character code set rather than the narrow one, so the server must
                    // declare this parameter as a wide string too.
                    _output.write_wstring(desc);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetDescription", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // The collocated call skips encoding entirely, so the wide-string rules apply
                    // only on the remote path.
                    _self.IsetDescription(desc);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            return;
        }              // end method
    }

    /* IgetDescription */
    public String IgetDescription()
    {
        // Getter for the wide-string description. Like the other getters it declares no user
        // exception, so any ApplicationException becomes UNKNOWN.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IgetDescription", true);
                    _input = _invoke(_output);
                    // read_wstring pairs with the write_wstring in IsetDescription. Reading the
                    // result with read_string would misread the reply.
                    String _result = _input.read_wstring();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetDescription", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // The servant's String is returned directly, whether or not it would have
                    // fitted the wide-string encoding.
                    return _self.IgetDescription();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IsetOwnerType */
    public void IsetOwnerType(int type)
    throws ICxServerError
    {
        // Sends one integer and expects an empty reply, declaring ICxServerError like the other
        // setters.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IsetOwnerType", true);
                    // write_long sends an IDL long, which is 32 bits like a Java int. Any int
                    // passes unchanged, negatives included: for example, 7 goes out as the
                    // four-byte value 7, and -1 goes out as -1.
                    _output.write_long(type);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetOwnerType", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // The int reaches the collocated servant by value; no range check is applied
                    // on either path.
                    _self.IsetOwnerType(type);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            return;
        }              // end method
    }

    /* IgetOwnerType */
    public int IgetOwnerType()
    {
        // Reads one 32-bit IDL long from a request that carries no arguments.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IgetOwnerType", true);
                    _input = _invoke(_output);
                    // read_long returns the 32-bit value as a Java int with no range check, so
                    // whatever the server returns is passed on as is.
                    int _result = _input.read_long();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetOwnerType", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // The collocated servant's int is returned directly, and finally then releases
                    // the servant through _servant_postinvoke.
                    return _self.IgetOwnerType();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IsetCreationDate */
    public void IsetCreationDate(String cDate)
    throws ICxServerError
    {
        // Sends the creation date as a narrow string, with the error handling common to the
        // setters.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IsetCreationDate", true);
                    // cDate travels as an opaque string; this stub applies no parsing or format
                    // check to the text.
                    _output.write_string(cDate);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetCreationDate", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // On the local path the date text goes to the servant unchanged, with no
                    // marshalling step to reject a null.
                    _self.IsetCreationDate(cDate);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            return;
        }              // end method
    }

    /* IgetCreationDate */
    public String IgetCreationDate()
    {
        // Returns the creation date as a narrow string read from the reply; no user exception is
        // declared.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IgetCreationDate", true);
                    _input = _invoke(_output);
                    // The date arrives as uninterpreted text, so callers that need a date value
                    // must parse it themselves.
                    String _result = _input.read_string();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetCreationDate", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    return _self.IgetCreationDate();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IsetLastModified */
    public void IsetLastModified(String lMod)
    throws ICxServerError
    {
        // Same handling as IsetCreationDate, differing only in the operation name sent and
        // dispatched.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IsetLastModified", true);
                    // lMod is sent as one narrow string with no format check on this side.
                    _output.write_string(lMod);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetLastModified", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // The collocated servant receives lMod directly, and its ICxServerError passes
                    // straight to the caller.
                    _self.IsetLastModified(lMod);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            return;
        }              // end method
    }

    /* IgetLastModified */
    public String IgetLastModified()
    {
        // Reads the last-modified text as one narrow string from an argument-less request.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IgetLastModified", true);
                    _input = _invoke(_output);
                    // As with the creation date, the text is returned exactly as the server wrote
                    // it, with no parsing.
                    String _result = _input.read_string();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetLastModified", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    return _self.IgetLastModified();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IsetTraceLevel */
    public void IsetTraceLevel(int level)
    throws ICxServerError
    {
        // Sends the trace level as one integer and declares ICxServerError.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IsetTraceLevel", true);
                    // The level is written as a 32-bit IDL long with no bound checked on this
                    // side, so any int, including 0 or a negative value, is sent as given.
                    _output.write_long(level);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetTraceLevel", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // The collocated servant gets the same int without any conversion.
                    _self.IsetTraceLevel(level);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            return;
        }              // end method
    }

    /* IgetTraceLevel */
    public int IgetTraceLevel()
    {
        // Reads the trace level back as a 32-bit IDL long; no user exception is declared.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IgetTraceLevel", true);
                    _input = _invoke(_output);
                    // The value is returned exactly as read, so callers see the full int range the
                    // server may hold.
                    int _result = _input.read_long();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetTraceLevel", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    return _self.IgetTraceLevel();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IsetIsCompiled */
    public void IsetIsCompiled(boolean compiled)
    throws ICxServerError
    {
        // Sends one boolean flag and expects an empty reply, like IsetIsFrozen but for its own
        // operation name.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IsetIsCompiled", true);
                    // The compiled flag is encoded as a single IDL boolean after the request
                    // header.
                    _output.write_boolean(compiled);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetIsCompiled", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // Collocated dispatch passes the primitive flag through, and finally still
                    // runs _servant_postinvoke if the servant throws.
                    _self.IsetIsCompiled(compiled);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            return;
        }              // end method
    }

    /* IgetIsCompiled */
    public boolean IgetIsCompiled()
    {
        // Reads one boolean, using the same shape as IgetIsFrozen.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IgetIsCompiled", true);
                    _input = _invoke(_output);
                    // The boolean is taken from the reply before the stream is released in
                    // finally.
                    boolean _result = _input.read_boolean();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetIsCompiled", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    return _self.IgetIsCompiled();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IsetClassPath */
    public void IsetClassPath(String classPath)
    throws ICxServerError
    {
        // Sends the class path as a single narrow string, with ICxServerError as the only
        // recognised user exception.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IsetClassPath", true);
                    // The class path is passed as one string and is not split or checked for
                    // separators here.
                    _output.write_string(classPath);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetClassPath", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // The collocated servant receives the class-path String as the caller supplied
                    // it.
                    _self.IsetClassPath(classPath);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            return;
        }              // end method
    }

    /* IgetClassPath */
    public String IgetClassPath()
    {
        // Returns the class path as one narrow string from a request with no arguments.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IgetClassPath", true);
                    _input = _invoke(_output);
                    // The string is returned exactly as read; no splitting into path entries
                    // happens in the stub.
                    String _result = _input.read_string();
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetClassPath", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    return _self.IgetClassPath();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IcreateEmptyProperty */
    public IReposProperty IcreateEmptyProperty(String propertyName)
    throws ICxServerError
    {
        // Unlike the setters, this operation both declares ICxServerError and returns a value. The
        // remote path reads an IReposProperty from the reply and can still rebuild ICxServerError
        // from an ApplicationException.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IcreateEmptyProperty", true);
                    // The property is requested by name only; the name is its sole argument.
                    _output.write_string(propertyName);
                    _input = _invoke(_output);
                    // IReposPropertyHelper.read turns the reply body into the IReposProperty
                    // handed back to the caller.
                    IReposProperty _result = IReposPropertyHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateEmptyProperty", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // On the collocated path the servant's IReposProperty is returned directly,
                    // and any ICxServerError it throws propagates unchanged.
                    return _self.IcreateEmptyProperty(propertyName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IaddProperty */
    public void IaddProperty(IReposProperty property)
    throws ICxServerError
    {
        // Sends a property object and expects an empty reply, declaring ICxServerError.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IaddProperty", true);
                    // IReposPropertyHelper.write is the counterpart of the read used by
                    // IcreateEmptyProperty and IgetProperty, so a property obtained from either of
                    // those calls is in the form this call sends.
                    IReposPropertyHelper.write(_output, property);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IaddProperty", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // Locally, the same property reference is given to the servant with no helper
                    // involved.
                    _self.IaddProperty(property);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            return;
        }              // end method
    }

    /* IdeleteProperty */
    public void IdeleteProperty(String propname)
    throws ICxServerError
    {
        // Removes a property identified by name, with the same retry and error handling as the
        // other setters.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IdeleteProperty", true);
                    // Only the property's name string is sent; no property object crosses the wire
                    // for a delete.
                    _output.write_string(propname);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteProperty", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    _self.IdeleteProperty(propname);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            return;
        }              // end method
    }

    /* IgetProperty */
    public IReposProperty IgetProperty(String propname)
    throws ICxServerError
    {
        // Looks up one property by name. It declares ICxServerError and unmarshals an
        // IReposProperty on success.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IgetProperty", true);
                    _output.write_string(propname);
                    _input = _invoke(_output);
                    // The returned property is read with the same helper that IaddProperty writes
                    // with.
                    IReposProperty _result = IReposPropertyHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetProperty", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // The collocated servant's returned property reaches the caller without
                    // passing through IReposPropertyHelper.
                    return _self.IgetProperty(propname);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IgetAllProperties */
    public IReposPropEnum IgetAllProperties()
    {
        // Takes no arguments and declares no user exception, so any server-side user exception
        // surfaces as UNKNOWN. The result is an IReposPropEnum unmarshalled by its helper.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IgetAllProperties", true);
                    _input = _invoke(_output);
                    // IReposPropEnumHelper.read consumes the whole reply body to build the
                    // IReposPropEnum returned to the caller.
                    IReposPropEnum _result = IReposPropEnumHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllProperties", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // Locally, the servant's IReposPropEnum is returned as is.
                    return _self.IgetAllProperties();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IgetInputParmInfo */
    public NativeMapDLMParmInfo IgetInputParmInfo(String methodName, String parmName)
    throws ICxServerError
    {
        // Looks up parameter information using two strings and declares ICxServerError for the
        // lookup.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IgetInputParmInfo", true);
                    // Arguments go out in declaration order, methodName then parmName. Both are
                    // strings, so swapping these writes would still give a well-formed request
                    // that names the wrong entry.
                    _output.write_string(methodName);
                    _output.write_string(parmName);
                    _input = _invoke(_output);
                    // NativeMapDLMParmInfoHelper.read builds the NativeMapDLMParmInfo value from
                    // the reply.
                    NativeMapDLMParmInfo _result = NativeMapDLMParmInfoHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetInputParmInfo", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    return _self.IgetInputParmInfo(methodName, parmName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IgetOutputParmInfo */
    public NativeMapDLMParmInfo IgetOutputParmInfo(String methodName, String parmName)
    throws ICxServerError
    {
        // Same wire layout as IgetInputParmInfo. Only the operation name differs, and that is the
        // only thing sent that separates the two lookups.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IgetOutputParmInfo", true);
                    _output.write_string(methodName);
                    _output.write_string(parmName);
                    _input = _invoke(_output);
                    // The result is read with the same helper as for input parameters, so both
                    // lookups return the same NativeMapDLMParmInfo type.
                    NativeMapDLMParmInfo _result = NativeMapDLMParmInfoHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetOutputParmInfo", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // Both strings are forwarded unchanged to the collocated servant, in the same
                    // order.
                    return _self.IgetOutputParmInfo(methodName, parmName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IcreateEmptyParm */
    public IReposNativeMapDLMParm IcreateEmptyParm(String methodName, String name, int position, boolean isInput)
    {
        // Unlike the other parameter operations, this one declares no user exception. A
        // server-side error sent as a user exception therefore reaches callers as UNKNOWN rather
        // than ICxServerError.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IcreateEmptyParm", true);
                    // Four values are written in parameter order. For example,
                    // IcreateEmptyParm("m", "p", 2, true) sends the string m, the string p, the
                    // 32-bit long 2 and the boolean true, and the server must read them in that
                    // same order.
                    _output.write_string(methodName);
                    _output.write_string(name);
                    _output.write_long(position);
                    _output.write_boolean(isInput);
                    _input = _invoke(_output);
                    // IReposNativeMapDLMParmHelper.read unmarshals the created entry that is
                    // returned to the caller.
                    IReposNativeMapDLMParm _result = IReposNativeMapDLMParmHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateEmptyParm", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // All four arguments go to the collocated servant unchanged, in the same order
                    // as on the wire.
                    return _self.IcreateEmptyParm(methodName, name, position, isInput);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IgetInputParm */
    public IReposNativeMapDLMParm IgetInputParm(String methodName, String parmName)
    throws ICxServerError
    {
        // Fetches one input parameter entry by method name and parameter name, declaring
        // ICxServerError.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IgetInputParm", true);
                    _output.write_string(methodName);
                    _output.write_string(parmName);
                    _input = _invoke(_output);
                    // The entry is read with the same helper that IaddInputParm writes with.
                    IReposNativeMapDLMParm _result = IReposNativeMapDLMParmHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetInputParm", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    return _self.IgetInputParm(methodName, parmName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IgetOutputParm */
    public IReposNativeMapDLMParm IgetOutputParm(String methodName, String parmName)
    throws ICxServerError
    {
        // Counterpart of IgetInputParm for output entries; only the operation name sent differs.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IgetOutputParm", true);
                    _output.write_string(methodName);
                    _output.write_string(parmName);
                    _input = _invoke(_output);
                    // The reply holds one IReposNativeMapDLMParm, read before the reply stream is
                    // released.
                    IReposNativeMapDLMParm _result = IReposNativeMapDLMParmHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetOutputParm", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // Collocated lookup returns the servant's entry directly.
                    return _self.IgetOutputParm(methodName, parmName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }             // end method
    }

    /* IaddInputParm */
    public void IaddInputParm(String methodName, IReposNativeMapDLMParm parm)
    throws ICxServerError
    {
        // Attaches a parameter entry under a method name, with an empty reply and ICxServerError
        // as the declared failure.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IaddInputParm", true);
                    _output.write_string(methodName);
                    // The entry is marshalled after the method name, so the server receives the
                    // key before the entry to store under it.
                    IReposNativeMapDLMParmHelper.write(_output, parm);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IaddInputParm", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // Locally, the caller's parm reference itself is given to the servant.
                    _self.IaddInputParm(methodName, parm);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            return;
        }              // end method
    }

    /* IaddOutputParm */
    public void IaddOutputParm(String methodName, IReposNativeMapDLMParm parm)
    throws ICxServerError
    {
        // Same layout as IaddInputParm, a method-name string followed by the entry, sent under
        // this operation's own name.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IaddOutputParm", true);
                    _output.write_string(methodName);
                    // IReposNativeMapDLMParmHelper.write is the same writer used for input
                    // entries, so one entry type serves both lists.
                    IReposNativeMapDLMParmHelper.write(_output, parm);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IaddOutputParm", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    _self.IaddOutputParm(methodName, parm);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            return;
        }              // end method
    }

    /* IdeleteInputParm */
    public void IdeleteInputParm(String methodName, String parmName)
    throws ICxServerError
    {
        // Removes one input entry identified by two strings, with the usual setter error handling.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IdeleteInputParm", true);
                    // Order matters here as in the lookups: the method name is written first and
                    // the parameter name second.
                    _output.write_string(methodName);
                    _output.write_string(parmName);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteInputParm", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    _self.IdeleteInputParm(methodName, parmName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            return;
        }              // end method
    }

    /* IdeleteOutputParm */
    public void IdeleteOutputParm(String methodName, String parmName)
    throws ICxServerError
    {
        // Mirror of IdeleteInputParm for output entries, with an identical argument layout.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IdeleteOutputParm", true);
                    _output.write_string(methodName);
                    _output.write_string(parmName);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteOutputParm", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    // The collocated servant receives both names unchanged, and any ICxServerError
                    // it raises reaches the caller directly.
                    _self.IdeleteOutputParm(methodName, parmName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            return;
        }              // end method
    }

    /* IdeleteAllParms */
    public void IdeleteAllParms(String methodName)
    throws ICxServerError
    {
        // Sends only a method name, with no parameter name as IdeleteInputParm and
        // IdeleteOutputParm have; ICxServerError is the declared failure.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("IdeleteAllParms", true);
                    // The single string written here is the whole request body for this operation.
                    _output.write_string(methodName);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    java.io.InputStream _exception_input = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteAllParms", _opsClass);
                if (_so == null) continue;
                IReposNativeMapDLMInfoOperations _self = (IReposNativeMapDLMInfoOperations) _so.servant;
                try {
                    _self.IdeleteAllParms(methodName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            // As in every void operation in this stub, this return is what ends the loop after the
            // collocated servant call.
            return;
        }              // end method
    }

    // ** end operations 
    public static final java.lang.Class _opsClass = IReposNativeMapDLMInfoOperations.class;
}
