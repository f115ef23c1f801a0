/*
 * Client-side CORBA stub for ITransactionStateEnumeration, which iterates a remote sequence of
 * ITransactionState values through IhasMoreElements and InextElement. Each call retries in a loop.
 * When the object is remote, it marshals a request and reads the reply. When the object is local,
 * it borrows the servant with the broker's preinvoke and postinvoke and calls it directly.
 * InextElement also maps the server's ICxServerError user exception back into that typed
 * exception, and turns any other reported user exception into UNKNOWN.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ITransactionStateEnumerationStub extends ObjectImpl
    implements ITransactionStateEnumeration
{
    /**
     * Hands out the static repository ID array itself, not a copy; the ORB compares these IDs when
     * checking what interface the reference supports.
     */
    public String[] _ids()
    {
        return __ids;
    }

    /**
     * The loop repeats after a remarshal request or a refused local dispatch, re-testing locality
     * each time, and exits only by returning or throwing.
     */
    public boolean IhasMoreElements()
    {
        while(true) {
            if(!_is_local()) {
                boolean flag = false;
                OutputStream outputstream = null;
                InputStream inputstream = null;
                try {
                    // The flag requests a reply stream from _invoke.
                    outputstream = _request("IhasMoreElements", true);
                    inputstream = _invoke(outputstream);
                    // The boolean result is the whole reply payload.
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
                    // IhasMoreElements declares no user exceptions, so any the server reports
                    // arrives here and is rethrown as UNKNOWN with its repository ID.
                    throw new UNKNOWN("Unexpected User Exception: " + applicationexception.getId());
                }
                catch(RemarshalException _ex) {
                    // the request has to be sent again
                    continue;
                }
                finally {
                    // Returns the reply stream to the ORB whether the attempt succeeded, threw or
                    // is about to be retried.
                    _releaseReply(inputstream);
                }
            }
            // The operations class is the type the broker requires of the servant for this
            // in-process call.
            ServantObject servantobject = _servant_preinvoke("IhasMoreElements", _opsClass);
            // A null servant means local dispatch was refused, so control loops back and may take
            // the remote branch.
            if(servantobject == null)
                continue;
            ITransactionStateEnumerationOperations itransactionstateenumerationoperations = (ITransactionStateEnumerationOperations)servantobject.servant;
            try {
                boolean flag5 = itransactionstateenumerationoperations.IhasMoreElements();
                return flag5;
            }
            finally {
                // Balances the preinvoke even if the servant throws.
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Differs from IhasMoreElements by declaring ICxServerError, which both the remote and the
     * local branch can raise to the caller.
     */
    public ITransactionState InextElement()
        throws ICxServerError
    {
        while(true) {
            if(!_is_local()) {
                OutputStream outputstream = null;
                InputStream inputstream = null;
                try {
                    outputstream = _request("InextElement", true);
                    inputstream = _invoke(outputstream);
                    // The generated helper rebuilds the ITransactionState value from the reply
                    // stream.
                    ITransactionState itransactionstate = ITransactionStateHelper.read(inputstream);
                    ITransactionState itransactionstate1 = itransactionstate;
                    if(false)
                        continue;
                    if(false)
                        continue;
                    ITransactionState itransactionstate2 = itransactionstate1;
                    return itransactionstate2;
                }
                catch(ApplicationException applicationexception) {
                    applicationexception.getInputStream();
                    String s = applicationexception.getId();
                    // The reported ID is compared with the helper's repository ID; on a match, the
                    // exception body is unmarshalled from the reply and thrown with its declared
                    // type.
                    if(s.equals(ICxServerErrorHelper.id()))
                        throw ICxServerErrorHelper.read(applicationexception.getInputStream());
                    // Any other user exception ID is not declared by this operation, so it is
                    // rethrown as the system exception UNKNOWN.
                    throw new UNKNOWN("Unexpected User Exception: " + s);
                }
                catch(RemarshalException _ex) {
                    // the request has to be sent again
                    continue;
                }
                finally {
                    // Releases the reply on every exit, including when the typed ICxServerError is
                    // thrown.
                    _releaseReply(inputstream);
                }
            }
            // Passes the operations class so that the servant handed back can be cast to the
            // operations interface below.
            ServantObject servantobject = _servant_preinvoke("InextElement", _opsClass);
            if(servantobject == null)
                continue;
            ITransactionStateEnumerationOperations itransactionstateenumerationoperations = (ITransactionStateEnumerationOperations)servantobject.servant;
            try {
                ITransactionState itransactionstate3 = itransactionstateenumerationoperations.InextElement();
                return itransactionstate3;
            }
            finally {
                // Always pairs with the preinvoke, even when the servant throws ICxServerError.
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * At this point operationsClassCache still has its default null, because it is declared below,
     * so the operations interface is always loaded here and also stored in the cache.
     */
    public static final Class _opsClass = _ITransactionStateEnumerationStub.operationsClassCache == null ? (_ITransactionStateEnumerationStub.operationsClassCache = _ITransactionStateEnumerationStub.loadClass("PrideTia.ITransactionStateEnumerationOperations")) : _ITransactionStateEnumerationStub.operationsClassCache;
    private static String __ids[] = {
        "IDL:PrideTia/ITransactionStateEnumeration:1.0"
    };
    static Class operationsClassCache;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, an Error that propagates from the
     * static initializer without needing to be declared.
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
