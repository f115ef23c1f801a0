/*
 * Client-side CORBA proxy for the IReposNativeMapDefinition interface on the VisiBroker ORB. Each
 * operation either sends a request to a remote object or, when the ORB reports the target as
 * colocated, calls the servant directly through IReposNativeMapDefinitionOperations. Every method
 * runs the same retry loop. The remote branch creates a two-way request, writes the arguments in
 * parameter order, invokes it, reads the result and maps user exceptions by repository id. The
 * local branch wraps the direct call between _servant_preinvoke and _servant_postinvoke. A
 * RemarshalException or a null ServantObject sends control back to the top, where the
 * remote-or-local choice is made again; the static _opsClass, resolved once when the class
 * initializes, names the operations type that local servants must implement.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Stub that callers hold in place of the real object; it keeps no per-instance state of its own,
 * so all routing comes from the ObjectImpl base and its ORB delegate.
 */
public class _IReposNativeMapDefinitionStub
        extends ObjectImpl
        implements IReposNativeMapDefinition {

    /**
     * Resolved during static initialization. Java runs static initializers in textual order, and
     * opsClassCache is declared below without an initializer, so it still holds its default null
     * when this expression runs. The conditional therefore calls loadClass and stores the result
     * in both fields. If the class cannot be found, the NoClassDefFoundError from loadClass leaves
     * the initializer and the stub class fails to initialize.
     */
    public static final java.lang.Class _opsClass =
            _IReposNativeMapDefinitionStub.opsClassCache == null
            ? _IReposNativeMapDefinitionStub.opsClassCache = loadClass("PrideTia.IReposNativeMapDefinitionOperations")
            : _IReposNativeMapDefinitionStub.opsClassCache;
    /**
     * Holds the same Class object as _opsClass once initialization finishes; it is package-visible
     * and not final, but every method here reads _opsClass, which keeps the value captured at
     * initialization.
     */
    static Class opsClassCache;
    /**
     * Repository id this stub reports through _ids; the single entry has to match the id the
     * target object advertises, because the ORB's type checks and narrowing compare against it.
     */
    private static String[] __ids = {"IDL:PrideTia/IReposNativeMapDefinition:1.0"};

    /**
     * Returns the static array itself rather than a copy, so every stub instance reports the same
     * single id.
     */
    @Override
    public String[] _ids() {
        return __ids;
    } 

    /**
     * Sends the attributes struct through NativeMapInstanceAttributesHelper and expects an empty
     * reply. ICxServerError is the only user exception passed through with its own type; every
     * other user exception id reaches the caller as org.omg.CORBA.UNKNOWN.
     */
    @Override
    public void IsetInstanceAttributes(NativeMapInstanceAttributes entityInstanceAttributes) throws ICxServerError {

        // The loop ends only by return or throw. RemarshalException and a null ServantObject both
        // restart it, and the colocation test below is evaluated again on each pass.
        while (true) {
            // _is_local is asked on every attempt, so after a retry the call takes whichever
            // branch matches the reference's current state.
            if (!_is_local()) {

                OutputStream _output = null;
                // Both streams start as null so that the finally block can run even when _request
                // or _invoke throws before _input is assigned.
                InputStream _input = null;
                try {
                    // The true argument asks for a two-way call, so _invoke waits for the server's
                    // reply even though this operation returns nothing; without it a server-side
                    // ICxServerError could not be reported back.
                    _output = _request("IsetInstanceAttributes", true);
                    // Arguments must be written in IDL parameter order, because the server reads
                    // them back from the stream by position.
                    NativeMapInstanceAttributesHelper.write(_output, entityInstanceAttributes);
                    // _invoke sends the request and returns the reply stream. A user exception
                    // raised by the server arrives as ApplicationException, and a target that has
                    // to be re-addressed arrives as RemarshalException.
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    // The repository id of the raised exception decides how it is rethrown.
                    String _exception_id = _exception.getId();

                    // Worked case: a server that raises ICxServerError sends an id equal to
                    // ICxServerErrorHelper.id(), so the helper rebuilds the typed exception from
                    // the exception's stream. Any other id, for instance that of
                    // ICwServerException, falls through to UNKNOWN.
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    // UNKNOWN is an unchecked system exception, so callers get undeclared user
                    // exceptions as runtime errors, with the id kept in the message text.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    // Goes back to the top of the loop; the finally block still releases the reply
                    // before the next attempt starts.
                    continue;
                } finally {
                    // Runs on return, throw and continue alike; _input is still null here if
                    // _request or _invoke threw.
                    _releaseReply(_input);
                }
            } else {
                // Asks the ORB for the colocated servant and passes _opsClass as the expected
                // type. By the portable stub contract, a null return means the call cannot be made
                // locally.
                ServantObject _so = _servant_preinvoke("IsetInstanceAttributes", _opsClass);
                // A null result loops back to re-check _is_local, and the remote branch is taken
                // on that pass if the object is no longer local.
                if (_so == null) {
                    continue;
                }
 
                // The cast depends on the servant implementing
                // IReposNativeMapDefinitionOperations, the type passed as _opsClass to the
                // preinvoke call.
                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    // The argument object goes to the servant without marshalling, so the servant
                    // receives the caller's own reference, whereas the remote path sends an
                    // encoded copy.
                    _self.IsetInstanceAttributes(entityInstanceAttributes);
                    return;
                } finally {
                    // _servant_postinvoke has to follow every non-null _servant_preinvoke. It sits
                    // in finally so that it also runs when the servant throws ICxServerError or a
                    // runtime exception.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Writes no arguments. The reply body is a NativeMapInstanceAttributes struct decoded by the
     * helper that IsetInstanceAttributes uses to write one, and ICxServerError is the one user
     * exception mapped to its own type.
     */
    @Override
    public NativeMapInstanceAttributes IgetInstanceAttributes() throws ICxServerError {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IgetInstanceAttributes", true);
                    _input = _invoke(_output);
                    // The struct is decoded while the reply stream is still held; the finally
                    // block releases the reply only after this read and the return value are
                    // complete.
                    NativeMapInstanceAttributes _result = NativeMapInstanceAttributesHelper.read(_input);
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    // Same mapping as in IsetInstanceAttributes: only the ICxServerError id is
                    // rethrown with its own type.
                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                // The operation name given to preinvoke matches the remote operation name, so both
                // paths name the same operation.
                ServantObject _so = _servant_preinvoke("IgetInstanceAttributes", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    // The servant's result is returned as computed; the finally block calls
                    // _servant_postinvoke after the value is obtained but before the caller
                    // receives it.
                    return _self.IgetInstanceAttributes();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Writes the name as a narrow CDR string, unlike the wide string used by IsetXMLDoc, and
     * expects an empty reply. Declares ICxServerError.
     */
    @Override
    public void IsetName(String name) throws ICxServerError {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IsetName", true);
                    // The string is written with no null or length check here; whatever the caller
                    // passes goes straight to the ORB's marshalling code.
                    _output.write_string(name);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IsetName", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    // The local path hands the same String to the servant; Strings are immutable,
                    // so the local and remote paths behave alike for this argument.
                    _self.IsetName(name);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Declares no user exception, so the ApplicationException handler has no id to match; every
     * user exception raised by the server becomes UNKNOWN.
     */
    @Override
    public String IgetName() {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IgetName", true);
                    _input = _invoke(_output);
                    // The name is read back as a narrow string, the counterpart of write_string in
                    // IsetName.
                    String _result = _input.read_string();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    // With no declared user exception, the id is used only for the message, for
                    // example "Unexpected User Exception: " followed by whatever id the server
                    // sent.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetName", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    // The direct call cannot throw a checked user exception, because the
                    // operations method declares none.
                    return _self.IgetName();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Same shape as IgetName: no arguments, a narrow string result and no declared user exception.
     */
    @Override
    public String IgetVersion() {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IgetVersion", true);
                    _input = _invoke(_output);
                    // The reply holds only this string; nothing else is read from the stream
                    // before it is released.
                    String _result = _input.read_string();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetVersion", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    // A runtime exception from the servant passes straight to the caller and is
                    // not turned into UNKNOWN; that conversion happens only on the remote path.
                    return _self.IgetVersion();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Reads the structure version as a narrow string. It pairs with IsetStructureVersion, but
     * unlike that setter it declares no user exception.
     */
    @Override
    public String IgetStructureVersion() {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IgetStructureVersion", true);
                    _input = _invoke(_output);
                    // The string read here carries the same value type that IsetStructureVersion
                    // writes with write_string.
                    String _result = _input.read_string();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetStructureVersion", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    return _self.IgetStructureVersion();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Unlike most setters here, it declares ICwServerException rather than ICxServerError, so the
     * handler compares the id against ICwServerExceptionHelper.id().
     */
    @Override
    public void IsetStructureVersion(String structureVersion) throws ICwServerException {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IsetStructureVersion", true);
                    // A single narrow string is the whole request body.
                    _output.write_string(structureVersion);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    // Worked case: if the server raised ICxServerError for this operation, its id
                    // would not match ICwServerExceptionHelper.id(), and the caller would get
                    // UNKNOWN rather than a typed exception.
                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IsetStructureVersion", _opsClass);
                if (_so == null) {
                    continue;
                }
 
                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    // The direct call can throw ICwServerException itself, which propagates past
                    // the finally block after _servant_postinvoke has run.
                    _self.IsetStructureVersion(structureVersion);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Declares no user exception, so the remote path can only return normally, throw a system
     * exception, or convert an unexpected user exception into UNKNOWN.
     */
    @Override
    public void IsetStatus(int state) {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IsetStatus", true);
                    // A CDR long is 32 bits, matching Java int, so write_long carries the full
                    // range; a state of 3, for example, travels as a four-byte signed value, and
                    // negative values survive unchanged.
                    _output.write_long(state);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IsetStatus", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    _self.IsetStatus(state);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Reads back the 32-bit value written by IsetStatus; no arguments, no declared user exception.
     */
    @Override
    public int IgetStatus() {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IgetStatus", true);
                    _input = _invoke(_output);
                    // read_long returns a Java int directly, so no narrowing or widening takes
                    // place.
                    int _result = _input.read_long();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetStatus", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    return _self.IgetStatus();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Fetches an int in the same way as IgetStatus; it takes no arguments and declares no user
     * exception.
     */
    @Override
    public int IgetSyncValue() {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IgetSyncValue", true);
                    _input = _invoke(_output);
                    // The int is read straight from the reply; there is no status code besides the
                    // exception handling below.
                    int _result = _input.read_long();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetSyncValue", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    return _self.IgetSyncValue();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends the property name and reads the result with IReposPropertyHelper; ICxServerError
     * raised by the server reaches the caller with its own type.
     */
    @Override
    public IReposProperty IcreateEmptyProperty(String propertyName) throws ICxServerError {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IcreateEmptyProperty", true);
                    // The name is the only argument and is written as a narrow string.
                    _output.write_string(propertyName);
                    _input = _invoke(_output);
                    // The helper decodes the reply body into the IReposProperty returned to the
                    // caller.
                    IReposProperty _result = IReposPropertyHelper.read(_input);
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IcreateEmptyProperty", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    // Locally the servant's IReposProperty is returned without any marshalling.
                    return _self.IcreateEmptyProperty(propertyName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Marshals the property with IReposPropertyHelper.write, the counterpart of the read used by
     * IcreateEmptyProperty and IgetProperty, so a value obtained from those calls can be passed
     * back here.
     */
    @Override
    public void IaddProperty(IReposProperty property) throws ICxServerError {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IaddProperty", true);
                    // The helper writes the property as the sole argument; nothing else goes into
                    // the request.
                    IReposPropertyHelper.write(_output, property);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IaddProperty", _opsClass);
                if (_so == null) {
                    continue;
                }
 
                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    // Locally the servant gets the caller's IReposProperty reference itself.
                    _self.IaddProperty(property);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Identifies the property by name only; the reply carries no value, so success shows only as a
     * normal return.
     */
    @Override
    public void IdeleteProperty(String propname) throws ICxServerError {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IdeleteProperty", true);
                    // Same narrow-string encoding as IcreateEmptyProperty and IgetProperty, so the
                    // same name string reaches the server in the same form.
                    _output.write_string(propname);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IdeleteProperty", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    _self.IdeleteProperty(propname);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Looks up one property by name. Any ICxServerError the server raises for the lookup arrives
     * with its own type, and other user exceptions become UNKNOWN.
     */
    @Override
    public IReposProperty IgetProperty(String propname) throws ICxServerError {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IgetProperty", true);
                    _output.write_string(propname);
                    _input = _invoke(_output);
                    // Decoded with the same helper as IcreateEmptyProperty, so both calls yield
                    // the same Java type.
                    IReposProperty _result = IReposPropertyHelper.read(_input);
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetProperty", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    return _self.IgetProperty(propname);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Takes no arguments and returns an IReposPropEnum decoded by its helper. No user exception is
     * declared, so any user exception raised by the server becomes UNKNOWN.
     */
    @Override
    public IReposPropEnum IgetAllProperties() {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IgetAllProperties", true);
                    _input = _invoke(_output);
                    // The whole result comes from this single helper read before the reply is
                    // released.
                    IReposPropEnum _result = IReposPropEnumHelper.read(_input);
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetAllProperties", _opsClass);
                if (_so == null) {
                    continue;
                }
 
                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    return _self.IgetAllProperties();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Writes a VersionRelatedInformation through its helper. It declares ICxServerError, while the
     * getter IgetVersionInfo declares none.
     */
    @Override
    public void IsetVersionInfo(VersionRelatedInformation versionInfo) throws ICxServerError {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IsetVersionInfo", true);
                    // The helper writes the struct as the single argument.
                    VersionRelatedInformationHelper.write(_output, versionInfo);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IsetVersionInfo", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    _self.IsetVersionInfo(versionInfo);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Reads a VersionRelatedInformation with the same helper the setter uses to write it; every
     * user exception becomes UNKNOWN.
     */
    @Override
    public VersionRelatedInformation IgetVersionInfo() {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IgetVersionInfo", true);
                    _input = _invoke(_output);
                    // The helper builds the returned object from the reply stream.
                    VersionRelatedInformation _result = VersionRelatedInformationHelper.read(_input);
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetVersionInfo", _opsClass);
                if (_so == null) {
                    continue;
                }
 
                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    return _self.IgetVersionInfo();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends a NativeMapDLMInfo through its helper and expects an empty reply; declares
     * ICxServerError.
     */
    @Override
    public void IsetDLMInfo(NativeMapDLMInfo dlmInfo) throws ICxServerError {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IsetDLMInfo", true);
                    // NativeMapDLMInfo and IReposNativeMapDLMInfo have separate helpers here; this
                    // operation uses the former.
                    NativeMapDLMInfoHelper.write(_output, dlmInfo);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IsetDLMInfo", _opsClass);
                if (_so == null) {
                    continue;
                }
 
                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    _self.IsetDLMInfo(dlmInfo);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Reads a NativeMapDLMInfo with the helper used by IsetDLMInfo. No user exception is declared,
     * in contrast to IgetDLMInterface, which reads the other DLM type and declares ICxServerError.
     */
    @Override
    public NativeMapDLMInfo IgetDLMInfo() {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IgetDLMInfo", true);
                    _input = _invoke(_output);
                    NativeMapDLMInfo _result = NativeMapDLMInfoHelper.read(_input);
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetDLMInfo", _opsClass);
                if (_so == null) {
                    continue;
                }
 
                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    return _self.IgetDLMInfo();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends a method name and reads back an IReposNativeMapDLMInfo. That is a different type from
     * the NativeMapDLMInfo used by IsetDLMInfo and IgetDLMInfo, and it has its own helper.
     */
    @Override
    public IReposNativeMapDLMInfo IcreateEmptyDLMInfo(String methodName) throws ICxServerError {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IcreateEmptyDLMInfo", true);
                    _output.write_string(methodName);
                    _input = _invoke(_output);
                    // The result comes from IReposNativeMapDLMInfoHelper, the same helper
                    // IaddNativeMapDLMInfo uses to write one.
                    IReposNativeMapDLMInfo _result = IReposNativeMapDLMInfoHelper.read(_input);
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IcreateEmptyDLMInfo", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    return _self.IcreateEmptyDLMInfo(methodName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Accepts the IReposNativeMapDLMInfo type returned by IcreateEmptyDLMInfo and
     * IgetDLMInterface, written with the same helper, so a value from either call can be passed
     * in.
     */
    @Override
    public void IaddNativeMapDLMInfo(IReposNativeMapDLMInfo dlmInfo) throws ICxServerError {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IaddNativeMapDLMInfo", true);
                    // The single argument is written by the helper that matches the read in
                    // IcreateEmptyDLMInfo.
                    IReposNativeMapDLMInfoHelper.write(_output, dlmInfo);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IaddNativeMapDLMInfo", _opsClass);
                if (_so == null) {
                    continue;
                }
 
                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    _self.IaddNativeMapDLMInfo(dlmInfo);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Takes no arguments and returns an IReposNativeMapDLMInfo; ICxServerError is passed through
     * with its own type.
     */
    @Override
    public IReposNativeMapDLMInfo IgetDLMInterface() throws ICxServerError {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IgetDLMInterface", true);
                    _input = _invoke(_output);
                    // Same helper read as in IcreateEmptyDLMInfo, so both return the same Java
                    // type.
                    IReposNativeMapDLMInfo _result = IReposNativeMapDLMInfoHelper.read(_input);
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetDLMInterface", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    return _self.IgetDLMInterface();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * No arguments and no result; the call only succeeds or raises, and ICxServerError is the
     * declared case.
     */
    @Override
    public void IdeleteDLMInfo() throws ICxServerError {
        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IdeleteDLMInfo", true);
                    // The reply has no body, but _invoke is still needed to receive any exception
                    // the server raises.
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IdeleteDLMInfo", _opsClass);
                if (_so == null) {
                    continue;
                }
 
                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    _self.IdeleteDLMInfo();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends a method name and reads back an IModelDLMMethod. It has the same request shape as
     * IgetModelDLMMethod; only the operation name the server dispatches on differs.
     */
    @Override
    public IModelDLMMethod IcreateEmptyModelDLMMethod(String methodName) throws ICxServerError {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IcreateEmptyModelDLMMethod", true);
                    _output.write_string(methodName);
                    _input = _invoke(_output);
                    // Decoded with IModelDLMMethodHelper, the same helper IgetModelDLMMethod uses.
                    IModelDLMMethod _result = IModelDLMMethodHelper.read(_input);
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IcreateEmptyModelDLMMethod", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    return _self.IcreateEmptyModelDLMMethod(methodName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Same payload as IcreateEmptyModelDLMMethod; the operation string alone tells the server
     * which action to take.
     */
    @Override
    public IModelDLMMethod IgetModelDLMMethod(String methodName) throws ICxServerError {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IgetModelDLMMethod", true);
                    _output.write_string(methodName);
                    _input = _invoke(_output);
                    // The decoded IModelDLMMethod is returned once the reply has been read.
                    IModelDLMMethod _result = IModelDLMMethodHelper.read(_input);
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetModelDLMMethod", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    return _self.IgetModelDLMMethod(methodName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns an IStringEnumeration decoded by its helper, and declares ICwServerException like
     * the save, populate and XML-read operations later in this class.
     */
    @Override
    public IStringEnumeration Icompile() throws ICwServerException {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("Icompile", true);
                    _input = _invoke(_output);
                    // The result type comes from IStringEnumerationHelper; this is the only
                    // operation here that returns one.
                    IStringEnumeration _result = IStringEnumerationHelper.read(_input);
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    // Only the ICwServerException id maps to a typed exception; an ICxServerError
                    // from this operation would reach the caller as UNKNOWN.
                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("Icompile", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    return _self.Icompile();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Identifies the map with a NativeMapId written by its helper. IunloadMap sends an identical
     * payload, so only the operation string decides whether the server loads or unloads.
     */
    @Override
    public void IloadMap(NativeMapId id) throws ICxServerError {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IloadMap", true);
                    // The id struct is the only argument and is written in full by its helper.
                    NativeMapIdHelper.write(_output, id);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IloadMap", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    _self.IloadMap(id);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Mirrors IloadMap with the same NativeMapId payload and the same ICxServerError mapping; only
     * the operation name "IunloadMap" differs.
     */
    @Override
    public void IunloadMap(NativeMapId id) throws ICxServerError {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IunloadMap", true);
                    NativeMapIdHelper.write(_output, id);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IunloadMap", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    _self.IunloadMap(id);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Reads a string array through StringArrayHelper, the helper IbindConns uses to write one.
     */
    @Override
    public String[] IgetBoundConns() throws ICxServerError {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IgetBoundConns", true);
                    _input = _invoke(_output);
                    // The helper decodes the array from the reply; the caller gets a new array
                    // built from the stream.
                    String[] _result = StringArrayHelper.read(_input);
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetBoundConns", _opsClass);
                if (_so == null) {
                    continue;
                }
 
                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    // Locally the servant's own array is returned, so on this path the caller and
                    // the servant share one array object.
                    return _self.IgetBoundConns();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Marshals the whole array as one argument with StringArrayHelper.write, the counterpart of
     * the read in IgetBoundConns.
     */
    @Override
    public void IbindConns(String[] connNameList) throws ICxServerError {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IbindConns", true);
                    StringArrayHelper.write(_output, connNameList);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICxServerErrorHelper.id())) {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IbindConns", _opsClass);
                if (_so == null) {
                    continue;
                }
 
                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    // Locally the servant receives the caller's array itself, so changes on either
                    // side are visible to the other.
                    _self.IbindConns(connNameList);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Declares ICwServerException; the flag is the only argument.
     */
    @Override
    public void IsaveInsert(boolean doInsert) throws ICwServerException {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IsaveInsert", true);
                    // A CDR boolean is encoded as a single octet, so only true or false can be
                    // sent.
                    _output.write_boolean(doInsert);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IsaveInsert", _opsClass);
                if (_so == null) {
                    continue;
                }
 
                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    _self.IsaveInsert(doInsert);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * No arguments and no result; declares ICwServerException, like IsaveProperties,
     * IsaveAndCompile and Ipopulate.
     */
    @Override
    public void Isave() throws ICwServerException {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("Isave", true);
                    // Success shows only as a normal return from _invoke; the reply carries no
                    // value.
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("Isave", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    _self.Isave();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Same request shape as Isave, with no arguments and no result; only the operation name
     * differs.
     */
    @Override
    public void IsaveProperties() throws ICwServerException {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IsaveProperties", true);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IsaveProperties", _opsClass);
                if (_so == null) {
                    continue;
                }
 
                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    _self.IsaveProperties();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Writes xmlDoc and then the compressed flag, in that order. It declares no user exception,
     * although IgetXMLDoc declares ICwServerException.
     */
    @Override
    public void IsetXMLDoc(String xmlDoc, boolean compressed) {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IsetXMLDoc", true);
                    // write_wstring uses the ORB's wide-character code set, so the document is not
                    // held to the narrow code set that write_string uses elsewhere in this class.
                    _output.write_wstring(xmlDoc);
                    // The flag must follow the document, because the server reads the two
                    // arguments back in that order.
                    _output.write_boolean(compressed);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IsetXMLDoc", _opsClass);
                if (_so == null) {
                    continue;
                }
 
                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    _self.IsetXMLDoc(xmlDoc, compressed);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends only the compress flag and reads the document back with read_wstring, which matches
     * the wide string IsetXMLDoc writes.
     */
    @Override
    public String IgetXMLDoc(boolean compress) throws ICwServerException {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IgetXMLDoc", true);
                    _output.write_boolean(compress);
                    _input = _invoke(_output);
                    // Reading it as a narrow string would not match the wide string in the reply,
                    // so the encoding has to stay paired with the server's return type.
                    String _result = _input.read_wstring();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetXMLDoc", _opsClass);
                if (_so == null) {
                    continue;
                }
 
                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    return _self.IgetXMLDoc(compress);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * No arguments and no result; declares ICwServerException.
     */
    @Override
    public void Ipopulate() throws ICwServerException {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("Ipopulate", true);
                    // Two-way like every other operation here, so the caller blocks until the
                    // server finishes and replies.
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("Ipopulate", _opsClass);
                if (_so == null) {
                    continue;
                }

                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    _self.Ipopulate();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * A single two-way call handled by the server. The client does not call Isave and Icompile
     * itself, and unlike Icompile this returns no IStringEnumeration.
     */
    @Override
    public void IsaveAndCompile() throws ICwServerException {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IsaveAndCompile", true);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IsaveAndCompile", _opsClass);
                if (_so == null) {
                    continue;
                }
 
                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    _self.IsaveAndCompile();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns a narrow string with no arguments and no declared user exception, so user exceptions
     * become UNKNOWN.
     */
    @Override
    public String IgetMessageFile() {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IgetMessageFile", true);
                    _input = _invoke(_output);
                    // The string is the whole reply body.
                    String _result = _input.read_string();
                    return _result;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IgetMessageFile", _opsClass);
                if (_so == null) {
                    continue;
                }
 
                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    return _self.IgetMessageFile();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * No arguments and no result; ICwServerException is the declared case.
     */
    @Override
    public void IdeleteDLMFile() throws ICwServerException {

        while (true) {
            if (!_is_local()) {

                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IdeleteDLMFile", true);
                    // The empty reply still has to be received so that any server-side exception
                    // can surface.
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();

                    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IdeleteDLMFile", _opsClass);
                if (_so == null) {
                    continue;
                }
 
                IReposNativeMapDefinitionOperations _self =
                        (IReposNativeMapDefinitionOperations) _so.servant;
                try {
                    _self.IdeleteDLMFile();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Loads the class for name.
     *
     * @param className the name of the class to load
     * @return a <b>Class</b> object that represents the class with the
     * specified name
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static java.lang.Class loadClass(String className) {
        // Class.forName here uses the class loader that loaded this stub. Because
        // ClassNotFoundException is checked, it is rethrown as NoClassDefFoundError. That is an
        // Error, so when thrown from the _opsClass initializer it propagates without being wrapped
        // and leaves the class uninitialized.
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            // convert into Error
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
}
