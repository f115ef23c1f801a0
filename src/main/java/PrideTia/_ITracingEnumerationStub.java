/*
 * Client-side CORBA stub for the ITracingEnumeration interface, which walks a remote sequence of
 * IInterchangeTraceInfo values through IhasMoreElements and InextElement. Each call loops until it
 * gets a result. When the object is remote, it marshals a request, invokes it and reads the reply.
 * When the object lives in the same process, it borrows the servant through the broker's
 * preinvoke/postinvoke pair and calls it directly. The static fields resolve the operations
 * interface once, and the local path uses it to type the servant.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ITracingEnumerationStub extends ObjectImpl
    implements ITracingEnumeration
{
    /**
     * Returns the shared static array itself rather than a copy, so callers must not modify it;
     * the ORB uses these repository IDs to check which interface the reference supports.
     */
    public String[] _ids()
    {
        return __ids;
    }

    /**
     * The loop only ends by returning or throwing: a remarshal request or a refused local dispatch
     * sends control back to the top, where the local check is made again.
     */
    public boolean IhasMoreElements()
    {
        while(true) {
            // The locality test is repeated on every pass, so a retry can take the other branch
            // from the one tried before.
            if(!_is_local()) {
                boolean flag = false;
                OutputStream outputstream = null;
                InputStream inputstream = null;
                try {
                    // The second argument says a reply is expected, so _invoke hands back a stream
                    // holding the server's answer.
                    outputstream = _request("IhasMoreElements", true);
                    inputstream = _invoke(outputstream);
                    // The reply carries only the boolean result, so one read consumes it
                    // completely.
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
                    // This operation declares no user exceptions, so any application exception
                    // from the server becomes the system exception UNKNOWN, keeping the reported
                    // repository ID in its message.
                    throw new UNKNOWN("Unexpected User Exception: " + applicationexception.getId());
                }
                catch(RemarshalException _ex) {
                    // the request has to be sent again
                    continue;
                }
                finally {
                    // Runs on every exit from the remote attempt, including a retry or a thrown
                    // exception, so each reply stream is returned to the ORB before the next pass.
                    _releaseReply(inputstream);
                }
            }
            // The operations class tells the broker which type the servant must implement for this
            // direct call.
            ServantObject servantobject = _servant_preinvoke("IhasMoreElements", _opsClass);
            // A null result means the broker refused local dispatch, so the loop starts over and
            // may go remote instead.
            if(servantobject == null)
                continue;
            ITracingEnumerationOperations itracingenumerationoperations = (ITracingEnumerationOperations)servantobject.servant;
            try {
                boolean flag5 = itracingenumerationoperations.IhasMoreElements();
                return flag5;
            }
            finally {
                // Pairs with the preinvoke above and runs even if the servant throws, so the
                // broker's per-call state is always released.
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Follows the same remote-or-local retry loop as IhasMoreElements, but the reply is a
     * structured value that the generated helper unmarshals.
     */
    public IInterchangeTraceInfo InextElement()
    {
        while(true) {
            if(!_is_local()) {
                OutputStream outputstream = null;
                InputStream inputstream = null;
                try {
                    outputstream = _request("InextElement", true);
                    inputstream = _invoke(outputstream);
                    IInterchangeTraceInfo iinterchangetraceinfo = IInterchangeTraceInfoHelper.read(inputstream);
                    IInterchangeTraceInfo iinterchangetraceinfo1 = iinterchangetraceinfo;
                    if(false)
                        continue;
                    if(false)
                        continue;
                    IInterchangeTraceInfo iinterchangetraceinfo2 = iinterchangetraceinfo1;
                    return iinterchangetraceinfo2;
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
            ITracingEnumerationOperations itracingenumerationoperations = (ITracingEnumerationOperations)servantobject.servant;
            try {
                IInterchangeTraceInfo iinterchangetraceinfo3 = itracingenumerationoperations.InextElement();
                return iinterchangetraceinfo3;
            }
            finally {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Static fields initialize in textual order, so operationsClassCache still holds its default
     * null here, loadClass always runs, and its result is stored in both fields.
     */
    public static final Class _opsClass = _ITracingEnumerationStub.operationsClassCache == null ? (_ITracingEnumerationStub.operationsClassCache = _ITracingEnumerationStub.loadClass("PrideTia.ITracingEnumerationOperations")) : _ITracingEnumerationStub.operationsClassCache;
    private static String __ids[] = {
        "IDL:PrideTia/ITracingEnumeration:1.0"
    };
    static Class operationsClassCache;

    /**
     * Converts the checked ClassNotFoundException into an Error, which a static initializer may
     * throw as is, so a missing operations interface stops class initialization.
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
