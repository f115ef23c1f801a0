/*
 * Client-side proxy for the remote IUtilityService object. Its single operation fetches an
 * ITranslator, either straight from a collocated servant or by sending an argument-less request
 * and reading an object reference from the reply. The call retries in a loop until it returns a
 * result or throws, while _opsClass and _ids give the ORB the operations interface and the
 * repository id.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

// instance of Stub
public class _IUtilityServiceStub extends ObjectImpl
        implements PrideTia.IUtilityService {


    //////////////////////////// interface stubs /////////////////////////////
    // operations
    public PrideTia.ITranslator IgetTranslator() throws PrideTia.ICxServerError {
        while (true) {
            PrideTia.ITranslator result = null;
            if (_is_local()) {
                // direct invocation
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetTranslator",_opsClass);
                // Continuing runs _is_local() again, so the retry may go remote.
                if (_so == null) {
                    // servant not available locally, try again
                    continue;
                }
                PrideTia.IUtilityServiceOperations _self = (PrideTia.IUtilityServiceOperations) _so.servant;
                try {
                    result = _self.IgetTranslator();
                } finally {
                    _servant_postinvoke(_so);
                }
                return result;
            } else {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("IgetTranslator",true);
                    // The request body is empty; only the operation name and the reply flag are
                    // sent.
                    _is = _invoke(_os);
                    // The helper reads an ITranslator object reference from the reply rather than
                    // a plain value.
                    result = (PrideTia.ITranslator) PrideTia.ITranslatorHelper.read(_is);
                    return result;
                } catch(RemarshalException _ex) {
                    // retry the request
                } catch(ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    // Only the ICxServerError id is rebuilt as that checked exception; every other
                    // user exception id becomes UNKNOWN with the id in its message.
                    if (_id.equals (PrideTia.ICxServerErrorHelper.id())) 
                      throw PrideTia.ICxServerErrorHelper.read(_ex.getInputStream());
                    else
                      throw new UNKNOWN ("Unexpected User Exception: " + _id);
                } finally {
                    // Releases the reply stream whether the call returned, threw or is about to
                    // retry.
                    _releaseReply(_is);
                }
            }
        }
    }
    
    
    /**
     * Runs while cachedOpsClass is still null, so the class is loaded here and cached in both
     * fields.
     */
    public static final Class _opsClass = (_IUtilityServiceStub.cachedOpsClass == null)
                                                                 ? (_IUtilityServiceStub.cachedOpsClass = loadClass("PrideTia.IUtilityServiceOperations"))
                                                                 : _IUtilityServiceStub.cachedOpsClass;

    //////////////////////////// internal methods /////////////////////////////

    public String[] _ids() {
        return __ids;
    }

    /**
     * Must match the server-side repository id exactly for the ORB to accept this proxy as an
     * IUtilityService.
     */
    private static String[] __ids = {
                "IDL:PrideTia/IUtilityService:1.0"};

    static Class cachedOpsClass;
    static Class loadClass (String className) {
        try {
            return Class.forName (className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError (ex.getMessage());
        } 
    }

}  // of _IUtilityServiceStub
