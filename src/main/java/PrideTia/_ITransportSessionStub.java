/*
 * Client-side proxy for the remote ITransportSession object. Each of its three operations either
 * calls a servant in the same process directly or marshals its arguments into a request, sends it
 * through the ORB and unmarshals the reply. Every operation runs in an endless loop that is left
 * only by returning or throwing, so a missing local servant or a remarshal request from the ORB
 * restarts the call. The static _opsClass is the operations interface handed to the ORB for local
 * dispatch, and _ids reports the repository id that ties this proxy to its IDL type.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

// instance of Stub
public class _ITransportSessionStub extends ObjectImpl
        implements PrideTia.ITransportSession {


    //////////////////////////// interface stubs /////////////////////////////
    // operations
    public String IsendEnvelope(String iSOAPEnvelope)
            throws PrideTia.ICwServerException {
        // The loop restarts after a missing local servant or a RemarshalException; every other
        // path leaves by return or throw.
        while (true) {
            String result = null;
            // Checked again on each pass, so a retry after a missing servant may take the remote
            // branch instead.
            if (_is_local()) {
                // direct invocation
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsendEnvelope",_opsClass);
                // A null here means the ORB could not hand out a collocated servant; continuing
                // re-checks locality instead of failing.
                if (_so == null) {
                    // servant not available locally, try again
                    continue;
                }
                // The cast target is the same operations interface that _opsClass names and that
                // was passed to _servant_preinvoke.
                PrideTia.ITransportSessionOperations _self = (PrideTia.ITransportSessionOperations) _so.servant;
                try {
                    result = _self.IsendEnvelope(iSOAPEnvelope);
                } finally {
                    // Runs even when the servant throws, so every successful _servant_preinvoke is
                    // paired with a postinvoke and a servant's ICwServerException still reaches
                    // the caller unchanged.
                    _servant_postinvoke(_so);
                }
                return result;
            } else {
                InputStream _is = null;
                try {
                    // The true flag asks for a reply, and the operation name must match the IDL
                    // name the server dispatches on.
                    OutputStream _os = _request("IsendEnvelope",true);
                    _os.write_string( iSOAPEnvelope);
                    _is = _invoke(_os);
                    // Reads must mirror the server's writes in order and type; here a single
                    // string is the whole reply.
                    result = _is.read_string();
                    return result;
                } catch(RemarshalException _ex) {
                    // retry the request
                } catch(ApplicationException _ex) {
                    _ex.getInputStream();
                    // A user exception arrives as a repository id plus a stream: only the
                    // ICwServerException id is unmarshalled into the declared Java exception, and
                    // any other id becomes a CORBA UNKNOWN system exception naming that id.
                    String _id = _ex.getId();
                    if (_id.equals (ICwServerExceptionHelper.id())) 
                      throw ICwServerExceptionHelper.read(_ex.getInputStream());
                    else
                      throw new UNKNOWN ("Unexpected User Exception: " + _id);
                } finally {
                    // Runs after a return, a retry or a throw; _is is still null if the failure
                    // came before _invoke returned.
                    _releaseReply(_is);
                }
            }
        }
    }
    
    
    /**
     * Same local/remote retry pattern as IsendEnvelope, but this operation declares no user
     * exceptions.
     */
    public PrineVel.metadata.client.ServiceRunReport deploy
            (PrineVel.metadata.client.FileContent inputFile, 
             PrineVel.metadata.client.ProcessingInstructions pi) 
    {
        while (true) {
            PrineVel.metadata.client.ServiceRunReport result = null;
            if (_is_local()) {
                // direct invocation
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("deploy",_opsClass);
                if (_so == null) {
                    // servant not available locally, try again
                    continue;
                }
                PrideTia.ITransportSessionOperations _self = (PrideTia.ITransportSessionOperations) _so.servant;
                try {
                    result = _self.deploy(inputFile, pi);
                } finally {
                    _servant_postinvoke(_so);
                }
                return result;
            } else {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("deploy",true);
                         // Arguments go out in IDL parameter order, file content before processing
                         // instructions, which is the order the server reads them.
                         PrineVel.metadata.client.FileContentHelper.write(_os,inputFile);
                         PrineVel.metadata.client.ProcessingInstructionsHelper.write(_os,pi);
                    _is = _invoke(_os);
                    result = (PrineVel.metadata.client.ServiceRunReport) PrineVel.metadata.client.ServiceRunReportHelper.read(_is);
                    return result;
                } catch(RemarshalException _ex) {
                    // retry the request
                } catch(ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    // With no declared user exceptions, any user exception id from the server is
                    // turned into UNKNOWN.
                    throw new UNKNOWN ("Unexpected User Exception: " + _id);
                } finally {
                    _releaseReply(_is);
                }
            }
        }
    }
    
    
    public PrineVel.metadata.client.ExportResult export
            (PrineVel.metadata.model.ArtifactSet componentKeys, 
             boolean alsoGetDependentComponets)  
    {
        while (true) {
            PrineVel.metadata.client.ExportResult result = null;
            if (_is_local()) {
                // direct invocation
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("export",_opsClass);
                if (_so == null) {
                    // servant not available locally, try again
                    continue;
                }
                PrideTia.ITransportSessionOperations _self = (PrideTia.ITransportSessionOperations) _so.servant;
                try {
                    result = _self.export(componentKeys, alsoGetDependentComponets);
                } finally {
                    _servant_postinvoke(_so);
                }
                return result;
            } else {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("export",true);
                    PrineVel.metadata.model.ArtifactSetHelper.write(_os,componentKeys);
                                    // The flag is written after the artifact set, matching the IDL
                                    // parameter order.
                                    _os.write_boolean( alsoGetDependentComponets);
                    _is = _invoke(_os);
                    result = (PrineVel.metadata.client.ExportResult) PrineVel.metadata.client.ExportResultHelper.read(_is);
                    return result;
                } catch(RemarshalException _ex) {
                    // retry the request
                } catch(ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN ("Unexpected User Exception: " + _id);
                } finally {
                    _releaseReply(_is);
                }
            }
        }
    }
    
    /**
     * Evaluated once during class initialization while cachedOpsClass is still null, so loadClass
     * runs here and its result is stored in both fields.
     */
    public static final Class _opsClass = (_ITransportSessionStub.cachedOpsClass == null)
                                                                 ? (_ITransportSessionStub.cachedOpsClass = loadClass("PrideTia.ITransportSessionOperations"))
                                                                 : _ITransportSessionStub.cachedOpsClass;

    //////////////////////////// internal methods /////////////////////////////

    public String[] _ids() {
        return __ids;
    }

    /**
     * Must equal the server's repository id exactly, since the ORB compares it with the target
     * object's type.
     */
    private static String[] __ids = {
                "IDL:PrideTia/ITransportSession:1.0"};

    /**
     * Having no initializer, this field keeps the value stored into it while _opsClass was being
     * initialized above.
     */
    static Class cachedOpsClass;
    static Class loadClass (String className) {
        try {
            // A missing operations class is rethrown as NoClassDefFoundError, an Error, so
            // initialization of the stub class fails rather than leaving _opsClass null.
            return Class.forName (className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError (ex.getMessage());
        } 
    }

}  // of _ITransportSessionStub
