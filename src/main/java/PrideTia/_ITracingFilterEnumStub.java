/*
 * Client-side CORBA stub for ITracingFilterEnum, which steps through a remote sequence of strings
 * with IhasMoreElements and InextElement. Each method retries in a loop. If the object is remote,
 * it sends a request and reads the reply from the stream. If the object is in the same process, it
 * obtains the servant through the broker's preinvoke and calls it directly, then releases it with
 * postinvoke. A class-wide operations type, resolved once at class load, lets the local path cast
 * the servant.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ITracingFilterEnumStub extends ObjectImpl
    implements ITracingFilterEnum
{
    /**
     * The same static array is returned to every caller without copying; it lists the repository
     * ID the ORB matches against when narrowing or checking type.
     */
    public String[] _ids()
    {
        return __ids;
    }

    /**
     * A remarshal request or a null local servant both loop back and re-check locality, so the
     * method ends only with a returned value or an exception.
     */
    public boolean IhasMoreElements()
    {
        while(true) {
            if(!_is_local()) {
                boolean flag = false;
                OutputStream outputstream = null;
                InputStream inputstream = null;
                try {
                    // Passing true asks for a reply, which _invoke returns as the stream read
                    // below.
                    outputstream = _request("IhasMoreElements", true);
                    inputstream = _invoke(outputstream);
                    // The reply holds just this boolean result.
                    boolean flag2 = inputstream.read_boolean();
                    flag = flag2;
                    if(false)
                        continue;
                    if(false)
                        continue;
                    boolean flag3 = flag;
                    return flag3;
                }
                catch(ApplicationException applicationexception) {
                    applicationexception.getInputStream();
                    // No user exceptions are declared for this operation, so any one the server
                    // reports is turned into UNKNOWN, naming its ID in the message.
                    throw new UNKNOWN("Unexpected User Exception: " + applicationexception.getId());
                }
                catch(RemarshalException _ex) {
                    // the request has to be sent again
                    continue;
                }
                finally {
                    // Releases the reply stream on every exit path, so a remarshal retry does not
                    // leave an earlier reply held.
                    _releaseReply(inputstream);
                }
            }
            // The broker checks the servant against the operations class before handing it over
            // for a direct call.
            ServantObject servantobject = _servant_preinvoke("IhasMoreElements", _opsClass);
            // If the broker declines local dispatch, the next pass re-checks locality and can fall
            // back to a remote request.
            if(servantobject == null)
                continue;
            ITracingFilterEnumOperations itracingfilterenumoperations = (ITracingFilterEnumOperations)servantobject.servant;
            try {
                boolean flag5 = itracingfilterenumoperations.IhasMoreElements();
                return flag5;
            }
            finally {
                // Always matched to the successful preinvoke, even when the servant throws.
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Uses the same retry loop as IhasMoreElements, with the result read as a string from the
     * reply.
     */
    public String InextElement()
    {
        while(true) {
            if(!_is_local()) {
                OutputStream outputstream = null;
                InputStream inputstream = null;
                try {
                    outputstream = _request("InextElement", true);
                    inputstream = _invoke(outputstream);
                    String s = inputstream.read_string();
                    String s1 = s;
                    if(false)
                        continue;
                    if(false)
                        continue;
                    String s2 = s1;
                    return s2;
                }
                catch(ApplicationException applicationexception) {
                    applicationexception.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + applicationexception.getId());
                }
                catch(RemarshalException _ex) {
                    // the request has to be sent again
                    continue;
                }
                finally {
                    _releaseReply(inputstream);
                }
            }
            ServantObject servantobject = _servant_preinvoke("InextElement", _opsClass);
            if(servantobject == null)
                continue;
            ITracingFilterEnumOperations itracingfilterenumoperations = (ITracingFilterEnumOperations)servantobject.servant;
            try {
                String s3 = itracingfilterenumoperations.InextElement();
                return s3;
            }
            finally {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * operationsClassCache is declared later, so it is still null when this runs; loadClass is
     * called and its result is cached and assigned.
     */
    public static final Class _opsClass = _ITracingFilterEnumStub.operationsClassCache == null ? (_ITracingFilterEnumStub.operationsClassCache = _ITracingFilterEnumStub.loadClass("PrideTia.ITracingFilterEnumOperations")) : _ITracingFilterEnumStub.operationsClassCache;
    private static String __ids[] = {
        "IDL:PrideTia/ITracingFilterEnum:1.0"
    };
    static Class operationsClassCache;

    /**
     * Rethrows a missing class as NoClassDefFoundError, an unchecked Error that can leave a static
     * initializer directly.
     */
    static Class loadClass(String s)
    {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

}
