/*
 * Client-side CORBA proxy for the IInterchangeAccessSession interface: each public method either
 * marshals its arguments into an ORB request and unmarshals the reply, or, when the target object
 * lives in the same process, calls the servant directly. Every method runs inside an endless loop
 * that leaves only by returning or throwing, so a RemarshalException on the remote path or a null
 * ServantObject on the local path simply starts the call again. On the remote path, user
 * exceptions arrive as ApplicationException: a declared exception is rebuilt from the reply
 * stream, and any other repository id becomes CORBA UNKNOWN. The shared static _opsClass and ids
 * are read-only inputs to the ORB machinery.
 */
package SydeFen;

/**
 * Extending ObjectImpl supplies _request, _invoke, _is_local, _releaseReply and the servant
 * pre/post hooks, all of which forward to the delegate the ORB attaches to this stub.
 */
public class _IInterchangeAccessSessionStub
    extends org.omg.CORBA.portable.ObjectImpl
    implements SydeFen.IInterchangeAccessSession
{
    /**
     * Builds a stub with no delegate; ObjectImpl throws BAD_OPERATION from any of the methods
     * below until a delegate has been set on this instance.
     */
    public _IInterchangeAccessSessionStub()
    {
        super();
    }

    /**
     * Passed to every _servant_preinvoke call as the type the local servant must implement, which
     * is what lets the local branches cast _so.servant to the operations interface.
     */
    public final static java.lang.Class _opsClass = IInterchangeAccessSessionOperations.class;

    /**
     * Repository id list the ORB uses for type checks and narrowing of references to this
     * interface; it holds one entry.
     */
    private static String[] ids = 
    {
    "IDL:SydeFen/IInterchangeAccessSession:1.0"
    };

    /**
     * Returns the static array itself, so every stub instance reports the same single repository
     * id.
     */
    public String[] _ids()
    {
        return ids;
    }

    /**
     * Sends one narrow string and expects an empty reply; no user exceptions are declared, so any
     * application error surfaces as UNKNOWN.
     */
    public void setLocale(String locStr)
    {
        // Both retry paths (RemarshalException, null servant object) fall through to the next
        // iteration; normal completion leaves with return and failures leave with a throw.
        for(;;) {
            // _is_local is true when the delegate can reach the servant in this process, in which
            // case the call skips marshaling entirely.
            if (!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null; 
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    // Passing true makes this a two-way request, so _invoke blocks until the
                    // server replies.
                    _output = this._request("setLocale", true);
                    // Arguments must be written in the same order and with the same types the
                    // server side reads them, or the request is misdecoded.
                    _output.write_string(locStr);
                    // _invoke reports a user exception as ApplicationException and asks for a
                    // resend (for example after a location forward) with RemarshalException.
                    _input = this._invoke(_output);
                    return;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    // The reply stream is fetched but not read, because this operation has no user
                    // exception whose body could be decoded from it.
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    // The unexpected repository id is appended to the message, so the caller sees
                    // which exception the server raised.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_id);
                    
                }
                catch(org.omg.CORBA.portable.RemarshalException _rm) {
                    // retry the request
                }
                finally {
                    // Runs on success, on throw and on retry, handing the reply stream back to the
                    // ORB before the method returns or loops again.
                    this._releaseReply(_input);
                }
            }
            else {
                // A null result means the servant cannot be used locally right now; continue
                // re-checks _is_local, which may then route the call remotely.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setLocale", _opsClass);
                if (_so == null) continue;
                // Safe to cast only because _servant_preinvoke was told to expect _opsClass.
                IInterchangeAccessSessionOperations _self = (IInterchangeAccessSessionOperations) _so.servant;
                try {
                    // Exceptions thrown by the servant propagate to the caller as-is, without
                    // passing through the ApplicationException handling above.
                    _self.setLocale(locStr);
                } finally {
                    // Every non-null _servant_preinvoke must be matched by one
                    // _servant_postinvoke, hence the finally around the servant call.
                    _servant_postinvoke(_so);
                }
                
                return;

            } // local
        } // for
    } // setLocale

    /**
     * Runs a named collaboration on a port with a business object and returns the resulting
     * business object; the object reference is marshaled and unmarshaled through
     * IBusinessObjectHelper.
     */
    public SydeFen.IBusinessObject IexecuteCollaboration(String collaborationName, String portName, SydeFen.IBusinessObject busObj) throws SydeFen.IExecuteCollaborationError
    {
        for(;;) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null; 
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IexecuteCollaboration", true);
                    _output.write_string(collaborationName);
                    _output.write_string(portName);
                    // The business object is written last, after both name strings, matching the
                    // parameter order of the operation.
                    IBusinessObjectHelper.write(_output, busObj);
                    // The reply holds the result reference, decoded on the next line with the same
                    // helper used for the argument.
                    _input = this._invoke(_output);
                    IBusinessObject _result = IBusinessObjectHelper.read(_input);
                    return _result;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    // If the reply's repository id is that of IExecuteCollaborationError, the
                    // exception is decoded from a fresh reply stream and rethrown as its declared
                    // Java type; any other id becomes UNKNOWN.
                    if (_id.equals(IExecuteCollaborationErrorHelper.id()))
                        throw IExecuteCollaborationErrorHelper.read(_ex.getInputStream());
                    else
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_id);
                    
                }
                catch(org.omg.CORBA.portable.RemarshalException _rm) {
                    // retry the request
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IexecuteCollaboration", _opsClass);
                if (_so == null) continue;
                IInterchangeAccessSessionOperations _self = (IInterchangeAccessSessionOperations) _so.servant;
                try {
                    // The servant's return value, or its IExecuteCollaborationError, reaches the
                    // caller directly, with no copying through a stream.
                    return _self.IexecuteCollaboration(collaborationName, portName, busObj);
                } finally {
                    _servant_postinvoke(_so);
                }
                

            } // local
        } // for
    } // IexecuteCollaboration

    /**
     * Variant of IexecuteCollaboration that passes the business object as serialized text plus a
     * MIME type and verb, and returns serialized text instead of an object reference.
     */
    public java.lang.String IexecuteCollaborationExtFmt(String collaborationName, String portName, String serializedData, String mimeType, String verb) throws SydeFen.IExecuteCollaborationError
    {
        for(;;) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null; 
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IexecuteCollaborationExtFmt", true);
                    _output.write_string(collaborationName);
                    _output.write_string(portName);
                    // The serialized payload goes as a wide string while the names, MIME type and
                    // verb go as narrow strings; the IDL string type is limited to the narrow
                    // character set, so only the payload can carry arbitrary Unicode text.
                    _output.write_wstring(serializedData);
                    _output.write_string(mimeType);
                    _output.write_string(verb);
                    _input = this._invoke(_output);
                    // The result is read with read_wstring, which must match the wide type the
                    // server writes for the returned text.
                    String _result = _input.read_wstring();
                    return _result;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    // Same mapping as in IexecuteCollaboration: only IExecuteCollaborationError is
                    // rebuilt, every other id is wrapped in UNKNOWN.
                    if (_id.equals(IExecuteCollaborationErrorHelper.id()))
                        throw IExecuteCollaborationErrorHelper.read(_ex.getInputStream());
                    else
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_id);
                    
                }
                catch(org.omg.CORBA.portable.RemarshalException _rm) {
                    // retry the request
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IexecuteCollaborationExtFmt", _opsClass);
                if (_so == null) continue;
                IInterchangeAccessSessionOperations _self = (IInterchangeAccessSessionOperations) _so.servant;
                try {
                    // Locally the strings are passed straight to the servant, so the narrow and
                    // wide character limits of marshaling do not apply on this path.
                    return _self.IexecuteCollaborationExtFmt(collaborationName, portName, serializedData, mimeType, verb);
                } finally {
                    _servant_postinvoke(_so);
                }
                

            } // local
        } // for
    } // IexecuteCollaborationExtFmt

    /**
     * Asks the server to create a business object of the named type with the given verb and
     * returns a reference to it; failures declared by the interface arrive as ICxAccessError.
     */
    public SydeFen.IBusinessObject IcreateBusinessObjectWithVerb(String busObjName, String verb) throws SydeFen.ICxAccessError
    {
        for(;;) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null; 
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IcreateBusinessObjectWithVerb", true);
                    _output.write_string(busObjName);
                    _output.write_string(verb);
                    _input = this._invoke(_output);
                    IBusinessObject _result = IBusinessObjectHelper.read(_input);
                    return _result;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    // ICxAccessError is the only user exception this operation declares, so it is
                    // the only id decoded into a typed exception.
                    if (_id.equals(ICxAccessErrorHelper.id()))
                        throw ICxAccessErrorHelper.read(_ex.getInputStream());
                    else
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_id);
                    
                }
                catch(org.omg.CORBA.portable.RemarshalException _rm) {
                    // retry the request
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateBusinessObjectWithVerb", _opsClass);
                if (_so == null) continue;
                IInterchangeAccessSessionOperations _self = (IInterchangeAccessSessionOperations) _so.servant;
                try {
                    // The locally created object is returned directly to the caller.
                    return _self.IcreateBusinessObjectWithVerb(busObjName, verb);
                } finally {
                    _servant_postinvoke(_so);
                }
                

            } // local
        } // for
    } // IcreateBusinessObjectWithVerb

    /**
     * Requests an array holder for the named business object type; the reply is decoded by
     * IBusinessObjectArrayHelper rather than the single-object helper.
     */
    public SydeFen.IBusinessObjectArray IcreateBusinessObjectArray(String busObjName) throws SydeFen.ICxAccessError
    {
        for(;;) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null; 
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IcreateBusinessObjectArray", true);
                    _output.write_string(busObjName);
                    _input = this._invoke(_output);
                    IBusinessObjectArray _result = IBusinessObjectArrayHelper.read(_input);
                    return _result;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    // Same ICxAccessError handling as the other create operations.
                    if (_id.equals(ICxAccessErrorHelper.id()))
                        throw ICxAccessErrorHelper.read(_ex.getInputStream());
                    else
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_id);
                    
                }
                catch(org.omg.CORBA.portable.RemarshalException _rm) {
                    // retry the request
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateBusinessObjectArray", _opsClass);
                if (_so == null) continue;
                IInterchangeAccessSessionOperations _self = (IInterchangeAccessSessionOperations) _so.servant;
                try {
                    return _self.IcreateBusinessObjectArray(busObjName);
                } finally {
                    _servant_postinvoke(_so);
                }
                

            } // local
        } // for
    } // IcreateBusinessObjectArray

    /**
     * Single-argument form of object creation, taking only the business object name and sending no
     * verb.
     */
    public SydeFen.IBusinessObject IcreateBusinessObject(String busObjName) throws SydeFen.ICxAccessError
    {
        for(;;) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null; 
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IcreateBusinessObject", true);
                    _output.write_string(busObjName);
                    _input = this._invoke(_output);
                    IBusinessObject _result = IBusinessObjectHelper.read(_input);
                    return _result;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    // Matching is done on the repository id string, so a server raising a
                    // differently versioned ICxAccessError id would surface as UNKNOWN.
                    if (_id.equals(ICxAccessErrorHelper.id()))
                        throw ICxAccessErrorHelper.read(_ex.getInputStream());
                    else
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_id);
                    
                }
                catch(org.omg.CORBA.portable.RemarshalException _rm) {
                    // retry the request
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateBusinessObject", _opsClass);
                if (_so == null) continue;
                IInterchangeAccessSessionOperations _self = (IInterchangeAccessSessionOperations) _so.servant;
                try {
                    return _self.IcreateBusinessObject(busObjName);
                } finally {
                    _servant_postinvoke(_so);
                }
                

            } // local
        } // for
    } // IcreateBusinessObject

    /**
     * Creates a business object from serialized text and its MIME type; as in
     * IexecuteCollaborationExtFmt, only the payload is sent as a wide string.
     */
    public SydeFen.IBusinessObject IcreateBusinessObjectFrom(String serializedData, String mimeType) throws SydeFen.ICxAccessError
    {
        for(;;) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null; 
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IcreateBusinessObjectFrom", true);
                    // Written first, before mimeType, which is the order the server must read
                    // them.
                    _output.write_wstring(serializedData);
                    _output.write_string(mimeType);
                    _input = this._invoke(_output);
                    IBusinessObject _result = IBusinessObjectHelper.read(_input);
                    return _result;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    // Decoded ICxAccessError is thrown in place of the generic UNKNOWN.
                    if (_id.equals(ICxAccessErrorHelper.id()))
                        throw ICxAccessErrorHelper.read(_ex.getInputStream());
                    else
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_id);
                    
                }
                catch(org.omg.CORBA.portable.RemarshalException _rm) {
                    // retry the request
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateBusinessObjectFrom", _opsClass);
                if (_so == null) continue;
                IInterchangeAccessSessionOperations _self = (IInterchangeAccessSessionOperations) _so.servant;
                try {
                    return _self.IcreateBusinessObjectFrom(serializedData, mimeType);
                } finally {
                    _servant_postinvoke(_so);
                }
                

            } // local
        } // for
    } // IcreateBusinessObjectFrom

    /**
     * Tells the server to release a business object reference; the request is two-way, so the
     * caller waits until the server has answered even though nothing is returned.
     */
    public void IreleaseBusinessObject(SydeFen.IBusinessObject releaseObject)
    {
        for(;;) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null; 
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IreleaseBusinessObject", true);
                    // Only the object reference is sent, written through IBusinessObjectHelper.
                    IBusinessObjectHelper.write(_output, releaseObject);
                    _input = this._invoke(_output);
                    return;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    // No user exceptions are declared, so any application error from the release
                    // is reported as UNKNOWN.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_id);
                    
                }
                catch(org.omg.CORBA.portable.RemarshalException _rm) {
                    // retry the request
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IreleaseBusinessObject", _opsClass);
                if (_so == null) continue;
                IInterchangeAccessSessionOperations _self = (IInterchangeAccessSessionOperations) _so.servant;
                try {
                    // Locally the same reference object is handed to the servant.
                    _self.IreleaseBusinessObject(releaseObject);
                } finally {
                    _servant_postinvoke(_so);
                }
                
                return;

            } // local
        } // for
    } // IreleaseBusinessObject

    /**
     * Array counterpart of IreleaseBusinessObject, marshaling the holder with
     * IBusinessObjectArrayHelper.
     */
    public void IreleaseBusinessObjectArray(SydeFen.IBusinessObjectArray releaseObject)
    {
        for(;;) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null; 
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IreleaseBusinessObjectArray", true);
                    IBusinessObjectArrayHelper.write(_output, releaseObject);
                    _input = this._invoke(_output);
                    return;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    // As with the single-object release, every user exception becomes UNKNOWN.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_id);
                    
                }
                catch(org.omg.CORBA.portable.RemarshalException _rm) {
                    // retry the request
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IreleaseBusinessObjectArray", _opsClass);
                if (_so == null) continue;
                IInterchangeAccessSessionOperations _self = (IInterchangeAccessSessionOperations) _so.servant;
                try {
                    // Local release goes straight to the servant, then returns after the
                    // postinvoke hook has run.
                    _self.IreleaseBusinessObjectArray(releaseObject);
                } finally {
                    _servant_postinvoke(_so);
                }
                
                return;

            } // local
        } // for
    } // IreleaseBusinessObjectArray

    /**
     * Takes no arguments, so the request carries only the operation name; the reply is a single
     * narrow string.
     */
    public String IgetICSVersion()
    {
        for(;;) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null; 
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    _output = this._request("IgetICSVersion", true);
                    _input = this._invoke(_output);
                    // Read with read_string, so the server must send the result as a narrow
                    // string.
                    String _result = _input.read_string();
                    return _result;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    // No declared user exceptions here either, so any ApplicationException becomes
                    // UNKNOWN.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_id);
                    
                }
                catch(org.omg.CORBA.portable.RemarshalException _rm) {
                    // retry the request
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetICSVersion", _opsClass);
                if (_so == null) continue;
                IInterchangeAccessSessionOperations _self = (IInterchangeAccessSessionOperations) _so.servant;
                try {
                    // The servant's string is returned unchanged on the local path.
                    return _self.IgetICSVersion();
                } finally {
                    _servant_postinvoke(_so);
                }
                

            } // local
        } // for
    } // IgetICSVersion

}
