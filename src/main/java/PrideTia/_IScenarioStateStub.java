/*
 * Client-side CORBA proxy for the IScenarioState interface, exposing fourteen read-only values as
 * getters with no parameters. Every getter runs the same loop. When the target object lives in
 * another process, it marshals a "_get_" request, invokes it and unmarshals one string or one
 * 32-bit integer from the reply. When the object is collocated, it asks the ORB for the local
 * servant and calls the matching IScenarioStateOperations method directly. A RemarshalException,
 * or a null ServantObject on the local path, sends control round the loop again, so a getter
 * leaves only with a value or by throwing. The static _opsClass and __ids are set once at class
 * initialisation and are read by the getters and by _ids.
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
 * The inherited ObjectImpl calls (_is_local, _request, _invoke, _releaseReply and the _servant_*
 * pair) do all the ORB work; the stub itself keeps no per-instance fields.
 */
public class _IScenarioStateStub extends ObjectImpl implements IScenarioState {
    /**
     * Hands back the static __ids array itself rather than a copy; its single entry is the
     * repository ID of IScenarioState.
     */
    public String[] _ids() {
        return _IScenarioStateStub.__ids;
    }
    
    /**
     * Worked case: for a remote object, one pass sends "_get_IscenarioName", reads one string and
     * returns it; if the ORB raises RemarshalException instead, that pass ends at the continue and
     * a fresh request is built on the next pass.
     */
    public String IscenarioName() {
        // The loop exists only for retries: each successful path exits through a return and each
        // failure through an exception.
        while (true) {
            // _is_local is evaluated again on every pass, so a retry may move a call from the
            // remote path to the collocated one or back.
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    // The "_get_" prefix is the standard IDL mapping for reading an attribute;
                    // true asks for a reply, which the read below depends on.
                    _output = this._request("_get_IscenarioName", true);
                    // Sends the request and waits for the reply; on success the returned stream is
                    // positioned at the marshalled result.
                    _input = this._invoke(_output);
                    // The attribute is an IDL string, so exactly one string is unmarshalled and
                    // nothing else is read from the reply.
                    final String _result = _input.read_string();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    // No user exceptions are declared for this attribute, so any that arrives is
                    // reported as the CORBA system exception UNKNOWN, with its repository id in
                    // the message.
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException ex) {
                    // the request is sent again
                }
                finally {
                    // Runs on return, throw and retry alike, so each reply buffer goes back to the
                    // ORB before the next pass; _input is still null when _request or _invoke
                    // failed before any reply existed.
                    this._releaseReply(_input);
                }
                // Only reached after a RemarshalException, because the other two exits from the
                // try leave the method.
                continue;
            }
            // Asks the ORB for the collocated servant, passing the operations class so the
            // servant's type can be checked; a null result falls through to the top of the loop.
            final ServantObject _so = this._servant_preinvoke("_get_IscenarioName", _IScenarioStateStub._opsClass);
            if (_so != null) {
                // The cast matches the class passed to _servant_preinvoke, so the servant's own
                // method is called with no marshalling.
                final IScenarioStateOperations _self = (IScenarioStateOperations)_so.servant;
                try {
                    return _self.IscenarioName();
                }
                finally {
                    // Must follow every non-null preinvoke, even when the servant throws, to close
                    // the local call that the ORB opened.
                    this._servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Same remote-or-local loop as IscenarioName, but the attribute is an integer.
     */
    public int IscenarioStateValue() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("_get_IscenarioStateValue", true);
                    _input = this._invoke(_output);
                    // An IDL long is 32 bits and maps to Java int, which is why read_long fills an
                    // int result.
                    final int _result = _input.read_long();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    // The exception id is kept in the message so the caller can see which
                    // undeclared exception the server raised.
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException ex) {
                    // the request is sent again
                }
                finally {
                    this._releaseReply(_input);
                }
                // Sends control back to the top of the loop, where the request is marshalled anew.
                continue;
            }
            // Collocated path for IscenarioStateValue, guarded by the same preinvoke/postinvoke
            // pair as the other getters.
            final ServantObject _so = this._servant_preinvoke("_get_IscenarioStateValue", _IScenarioStateStub._opsClass);
            if (_so != null) {
                final IScenarioStateOperations _self = (IScenarioStateOperations)_so.servant;
                try {
                    return _self.IscenarioStateValue();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * IstartTime comes back as a plain string, so any parsing of its contents is left to the
     * caller.
     */
    public String IstartTime() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("_get_IstartTime", true);
                    _input = this._invoke(_output);
                    final String _result = _input.read_string();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException ex) {
                    // the request is sent again
                }
                finally {
                    // Releasing here rather than after the return keeps the reply stream from
                    // leaking when read_string throws.
                    this._releaseReply(_input);
                }
                continue;
            }
            // When _servant_preinvoke returns null, no postinvoke is owed, and the loop simply
            // tries again.
            final ServantObject _so = this._servant_preinvoke("_get_IstartTime", _IScenarioStateStub._opsClass);
            if (_so != null) {
                final IScenarioStateOperations _self = (IScenarioStateOperations)_so.servant;
                try {
                    return _self.IstartTime();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * One of three integer getters; each value is fetched by its own request.
     */
    public int IelapsedTimeSeconds() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("_get_IelapsedTimeSeconds", true);
                    _input = this._invoke(_output);
                    // Example: a reply holding the 32-bit value 42 yields 42 here, with no further
                    // conversion.
                    final int _result = _input.read_long();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException ex) {
                    // the request is sent again
                }
                finally {
                    this._releaseReply(_input);
                }
                continue;
            }
            // The local branch returns the servant's value directly, with no marshalling of the
            // int.
            final ServantObject _so = this._servant_preinvoke("_get_IelapsedTimeSeconds", _IScenarioStateStub._opsClass);
            if (_so != null) {
                final IScenarioStateOperations _self = (IScenarioStateOperations)_so.servant;
                try {
                    return _self.IelapsedTimeSeconds();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * IelapsedTimeMSeconds and IelapsedTimeSeconds are read by separate requests, so a caller that
     * reads both makes two round trips and the server may change its state between them.
     */
    public int IelapsedTimeMSeconds() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("_get_IelapsedTimeMSeconds", true);
                    _input = this._invoke(_output);
                    // Read as a 32-bit int, so this getter returns only values that fit in a Java
                    // int.
                    final int _result = _input.read_long();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException ex) {
                    // the request is sent again
                }
                finally {
                    // Same cleanup rule as every getter: the reply is released whether the pass
                    // returned, threw or asked for a retry.
                    this._releaseReply(_input);
                }
                continue;
            }
            final ServantObject _so = this._servant_preinvoke("_get_IelapsedTimeMSeconds", _IScenarioStateStub._opsClass);
            if (_so != null) {
                final IScenarioStateOperations _self = (IScenarioStateOperations)_so.servant;
                try {
                    return _self.IelapsedTimeMSeconds();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * IeventName, IeventVerb and IeventSource are three attributes read by three independent
     * calls; nothing here fetches them together.
     */
    public String IeventName() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("_get_IeventName", true);
                    _input = this._invoke(_output);
                    // The string from the reply is returned to the caller as it arrives, with no
                    // trimming or checks.
                    final String _result = _input.read_string();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    // The reply body of the user exception is never decoded; only its id reaches
                    // the caller.
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException ex) {
                    // the request is sent again
                }
                finally {
                    this._releaseReply(_input);
                }
                continue;
            }
            // The operation name given to preinvoke is the same "_get_" form used for the remote
            // request.
            final ServantObject _so = this._servant_preinvoke("_get_IeventName", _IScenarioStateStub._opsClass);
            if (_so != null) {
                final IScenarioStateOperations _self = (IScenarioStateOperations)_so.servant;
                try {
                    return _self.IeventName();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Same loop as IeventName, differing only in the operation name and the servant method called.
     */
    public String IeventVerb() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("_get_IeventVerb", true);
                    _input = this._invoke(_output);
                    final String _result = _input.read_string();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException ex) {
                    // the request is sent again
                }
                finally {
                    this._releaseReply(_input);
                }
                continue;
            }
            // The ORB may refuse local dispatch by returning null, in which case the next pass
            // checks _is_local again.
            final ServantObject _so = this._servant_preinvoke("_get_IeventVerb", _IScenarioStateStub._opsClass);
            if (_so != null) {
                final IScenarioStateOperations _self = (IScenarioStateOperations)_so.servant;
                try {
                    return _self.IeventVerb();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Third of the event getters; a call to it does not involve the other two.
     */
    public String IeventSource() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("_get_IeventSource", true);
                    _input = this._invoke(_output);
                    final String _result = _input.read_string();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    // Like every getter, this one declares no user exception, so all of them are
                    // mapped to UNKNOWN.
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException ex) {
                    // the request is sent again
                }
                finally {
                    this._releaseReply(_input);
                }
                continue;
            }
            final ServantObject _so = this._servant_preinvoke("_get_IeventSource", _IScenarioStateStub._opsClass);
            if (_so != null) {
                final IScenarioStateOperations _self = (IScenarioStateOperations)_so.servant;
                try {
                    return _self.IeventSource();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * IlastSentName, IlastSentVerb and IlastSentDestination each need their own round trip when
     * the object is remote.
     */
    public String IlastSentName() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("_get_IlastSentName", true);
                    _input = this._invoke(_output);
                    // Exactly one string is unmarshalled for this attribute.
                    final String _result = _input.read_string();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException ex) {
                    // the request is sent again
                }
                finally {
                    this._releaseReply(_input);
                }
                continue;
            }
            // Collocated path: the operations class check guards the cast that follows.
            final ServantObject _so = this._servant_preinvoke("_get_IlastSentName", _IScenarioStateStub._opsClass);
            if (_so != null) {
                final IScenarioStateOperations _self = (IScenarioStateOperations)_so.servant;
                try {
                    return _self.IlastSentName();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Same structure as IlastSentName; only the attribute name differs.
     */
    public String IlastSentVerb() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("_get_IlastSentVerb", true);
                    _input = this._invoke(_output);
                    final String _result = _input.read_string();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException ex) {
                    // the request is sent again
                }
                finally {
                    // Without this release, a RemarshalException retry would leave the previous
                    // reply unreleased before the next request.
                    this._releaseReply(_input);
                }
                continue;
            }
            final ServantObject _so = this._servant_preinvoke("_get_IlastSentVerb", _IScenarioStateStub._opsClass);
            if (_so != null) {
                final IScenarioStateOperations _self = (IScenarioStateOperations)_so.servant;
                try {
                    return _self.IlastSentVerb();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Last of the "sent" getters; it reads a separate attribute with its own request.
     */
    public String IlastSentDestination() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("_get_IlastSentDestination", true);
                    _input = this._invoke(_output);
                    final String _result = _input.read_string();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException ex) {
                    // the request is sent again
                }
                finally {
                    this._releaseReply(_input);
                }
                continue;
            }
            final ServantObject _so = this._servant_preinvoke("_get_IlastSentDestination", _IScenarioStateStub._opsClass);
            if (_so != null) {
                final IScenarioStateOperations _self = (IScenarioStateOperations)_so.servant;
                try {
                    return _self.IlastSentDestination();
                }
                finally {
                    // Closes the local call even if the servant's getter throws.
                    this._servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * IlastReceivedName, IlastReceivedVerb and IlastReceivedSource follow the same remote-or-local
     * loop as the getters above.
     */
    public String IlastReceivedName() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("_get_IlastReceivedName", true);
                    _input = this._invoke(_output);
                    final String _result = _input.read_string();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException ex) {
                    // the request is sent again
                }
                finally {
                    this._releaseReply(_input);
                }
                continue;
            }
            // If the servant cannot be used locally this pass, null comes back and the loop
            // repeats.
            final ServantObject _so = this._servant_preinvoke("_get_IlastReceivedName", _IScenarioStateStub._opsClass);
            if (_so != null) {
                final IScenarioStateOperations _self = (IScenarioStateOperations)_so.servant;
                try {
                    return _self.IlastReceivedName();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Same loop as IlastReceivedName, reading a different attribute.
     */
    public String IlastReceivedVerb() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("_get_IlastReceivedVerb", true);
                    _input = this._invoke(_output);
                    final String _result = _input.read_string();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    // A declared user exception would need its own catch; none exists, so every
                    // one becomes UNKNOWN.
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException ex) {
                    // the request is sent again
                }
                finally {
                    this._releaseReply(_input);
                }
                continue;
            }
            final ServantObject _so = this._servant_preinvoke("_get_IlastReceivedVerb", _IScenarioStateStub._opsClass);
            if (_so != null) {
                final IScenarioStateOperations _self = (IScenarioStateOperations)_so.servant;
                try {
                    return _self.IlastReceivedVerb();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Last getter; like the others it may loop several times if the ORB keeps asking for a
     * remarshal.
     */
    public String IlastReceivedSource() {
        while (true) {
            if (!this._is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = this._request("_get_IlastReceivedSource", true);
                    _input = this._invoke(_output);
                    final String _result = _input.read_string();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _exception.getInputStream();
                    final String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (RemarshalException ex) {
                    // the request is sent again
                }
                finally {
                    this._releaseReply(_input);
                }
                // The retry starts again from the _is_local check, not from _invoke, so a new
                // request stream is always created.
                continue;
            }
            final ServantObject _so = this._servant_preinvoke("_get_IlastReceivedSource", _IScenarioStateStub._opsClass);
            if (_so != null) {
                final IScenarioStateOperations _self = (IScenarioStateOperations)_so.servant;
                try {
                    // Returns the servant's value directly; no string is copied through a CDR
                    // stream on this path.
                    return _self.IlastReceivedSource();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so that the helper can be
     * called from a static field initialiser, which may not throw checked exceptions; the message
     * of the caught exception is carried over.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /**
     * Loaded once, during class initialisation. If PrideTia.IScenarioStateOperations cannot be
     * loaded, this stub class itself fails to initialise and cannot be used.
     */
    public static final Class _opsClass = classForName("PrideTia.IScenarioStateOperations");
    /**
     * Repository ID in the standard IDL:module/interface:version form, returned by _ids as the one
     * type this stub claims to support.
     */
    private static String[] __ids = new String[] { "IDL:PrideTia/IScenarioState:1.0" };
}
