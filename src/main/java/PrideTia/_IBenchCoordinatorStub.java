/*
 * A client-side CORBA stub that forwards each coordinator operation either to a remote object or
 * to a servant in the same process. Each operation runs in a loop that starts by asking
 * `_is_local()` which path to take. On the remote path it marshals the arguments into a request,
 * invokes it and maps typed user exceptions back. On the local path it obtains the servant through
 * `_servant_preinvoke` with `_opsClass`, calls it directly and always balances the call with
 * `_servant_postinvoke`. A `RemarshalException`, or a null servant, sends control back to the top
 * of the loop to choose a path again.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IBenchCoordinatorStub extends ObjectImpl
    implements IBenchCoordinator
{
    

    /**
     * Cache for the operations interface class, assigned only by the `_opsClass` initializer
     * below.
     */
    static Class operationsClass;
        
    
    

    /**
     * Runs once during class initialization; since `operationsClass` is still null then, this
     * always loads the class by name. If the class is missing, `loadClass` throws
     * `NoClassDefFoundError`, so the stub class itself fails to initialize. The result is the
     * expected type handed to `_servant_preinvoke` on every local call.
     */
    public static final Class _opsClass =
                (operationsClass == null) ? operationsClass = _IBenchCoordinatorStub.loadClass("PrideTia.IBenchCoordinatorOperations") : operationsClass;

    /**
     * Repository IDs this stub reports; the single entry is the interface type ID the ORB matches
     * against the target object.
     */
    private static String __ids[] =
    {
        "IDL:PrideTia/IBenchCoordinator:1.0"
    };

    public _IBenchCoordinatorStub()
    {
        
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes the IDs seen
     * by every instance of this stub.
     */
    public String[] _ids()
    {
        return __ids;
    }

    /**
     * Takes no arguments and returns nothing. The remote path sends a bare request and waits for
     * the reply; the local path calls the servant directly. The server's declared user exception
     * surfaces as a typed `ICwServerException`.
     */
    public void IsyncWithParticipants()
        throws ICwServerException
    {
        // Retry loop: every `continue` below restarts the whole call, including the
        // local-or-remote decision, so a retry after a forward can take the other path.
        do
        {
            if(!((org.omg.CORBA.portable.ObjectImpl)this)._is_local())
            {
                OutputStream os = null;
                InputStream is = null;
                try
                {
                    // The `true` flag asks for a reply, so `_invoke` blocks until the server
                    // answers or raises an exception.
                    os = ((org.omg.CORBA.portable.ObjectImpl)this)._request("IsyncWithParticipants", true);
                    is = ((org.omg.CORBA.portable.ObjectImpl)this)._invoke(os);
                    // Leaves the loop, which ends the method, but the `finally` first releases the
                    // reply stream.
                    break;
                }
                catch(ApplicationException appException)
                {
                    appException.getInputStream();
                    String exceptionId = appException.getId();
                    // Only the declared server exception is rebuilt from the reply stream and
                    // thrown with its own type.
                    if(exceptionId.equals(ICwServerExceptionHelper.id()))
                    {
                        throw ICwServerExceptionHelper.read(appException.getInputStream());
                    }
                    // Any other user exception ID has no matching helper here, so it is reported
                    // as a CORBA `UNKNOWN` with the ID in the message.
                    throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                catch(RemarshalException remarshalException)
                {
                    // The ORB asks for the request to be sent again, for example after a location
                    // forward. The `finally` still releases `is`, which is null at this point, and
                    // the loop then builds a fresh request.
                    continue;
                }
                finally
                {
                    ((org.omg.CORBA.portable.ObjectImpl)this)._releaseReply(is);
                }
            }
            else
            {
                // Returns null when the servant cannot be used locally for this operation.
                ServantObject servantObject = ((org.omg.CORBA.portable.ObjectImpl)this)._servant_preinvoke("IsyncWithParticipants", _opsClass);
                if(servantObject == null)
                {
                    // With no servant available, the loop goes back and asks `_is_local()` again
                    // instead of failing.
                    continue;
                }
                IBenchCoordinatorOperations operations = (IBenchCoordinatorOperations)servantObject.servant;
                try
                {
                    // A `ICwServerException` thrown by the servant propagates unchanged to the
                    // caller, after `_servant_postinvoke` runs.
                    operations.IsyncWithParticipants();
                }
                finally
                {
                    ((org.omg.CORBA.portable.ObjectImpl)this)._servant_postinvoke(servantObject);
                }
            }
            // Reached only from the local branch, because the remote branch always breaks,
            // continues or throws.
            return;
        } while(true);
    }

    /**
     * Same flow as `IsyncWithParticipants`, with one boolean argument and no return value.
     */
    public void IsyncWithSampleProviders(boolean isSampleProvider)
        throws ICwServerException
    {
        do
        {
            if(!((org.omg.CORBA.portable.ObjectImpl)this)._is_local())
            {
                OutputStream os = null;
                InputStream is = null;
                try
                {
                    os = ((org.omg.CORBA.portable.ObjectImpl)this)._request("IsyncWithSampleProviders", true);
                    // Arguments must be written in the order the server reads them; here the
                    // single boolean follows the request header.
                    os.write_boolean(isSampleProvider);
                    is = ((org.omg.CORBA.portable.ObjectImpl)this)._invoke(os);
                    break;
                }
                catch(ApplicationException appException)
                {
                    appException.getInputStream();
                    String exceptionId = appException.getId();
                    if(exceptionId.equals(ICwServerExceptionHelper.id()))
                    {
                        throw ICwServerExceptionHelper.read(appException.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                catch(RemarshalException remarshalException)
                {
                    // A retry re-creates the request and marshals `isSampleProvider` again, so
                    // nothing from the abandoned stream is reused.
                    continue;
                }
                finally
                {
                    ((org.omg.CORBA.portable.ObjectImpl)this)._releaseReply(is);
                }
            }
            else
            {
                ServantObject servantObject = ((org.omg.CORBA.portable.ObjectImpl)this)._servant_preinvoke("IsyncWithSampleProviders", _opsClass);
                if(servantObject == null)
                {
                    continue;
                }
                IBenchCoordinatorOperations operations = (IBenchCoordinatorOperations)servantObject.servant;
                try
                {
                    // Locally the boolean is passed as a plain Java value, with no marshalling.
                    operations.IsyncWithSampleProviders(isSampleProvider);
                }
                finally
                {
                    ((org.omg.CORBA.portable.ObjectImpl)this)._servant_postinvoke(servantObject);
                }
            }
            return;
        } while(true);
    }

    /**
     * Same no-argument flow as `IsyncWithParticipants`, using the operation name `IBenchShut`.
     */
    public void IBenchShut()
        throws ICwServerException
    {
        do
        {
            if(!((org.omg.CORBA.portable.ObjectImpl)this)._is_local())
            {
                OutputStream os = null;
                InputStream is = null;
                try
                {
                    // The operation name string must match the server's dispatch name exactly,
                    // since it is the only thing identifying the call on the wire.
                    os = ((org.omg.CORBA.portable.ObjectImpl)this)._request("IBenchShut", true);
                    is = ((org.omg.CORBA.portable.ObjectImpl)this)._invoke(os);
                    break;
                }
                catch(ApplicationException appException)
                {
                    appException.getInputStream();
                    String exceptionId = appException.getId();
                    if(exceptionId.equals(ICwServerExceptionHelper.id()))
                    {
                        throw ICwServerExceptionHelper.read(appException.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                catch(RemarshalException remarshalException)
                {
                    continue;
                }
                finally
                {
                    ((org.omg.CORBA.portable.ObjectImpl)this)._releaseReply(is);
                }
            }
            else
            {
                ServantObject servantObject = ((org.omg.CORBA.portable.ObjectImpl)this)._servant_preinvoke("IBenchShut", _opsClass);
                if(servantObject == null)
                {
                    // Same fallback as the other operations: retry the path decision when no local
                    // servant is handed out.
                    continue;
                }
                IBenchCoordinatorOperations operations = (IBenchCoordinatorOperations)servantObject.servant;
                try
                {
                    operations.IBenchShut();
                }
                finally
                {
                    ((org.omg.CORBA.portable.ObjectImpl)this)._servant_postinvoke(servantObject);
                }
            }
            return;
        } while(true);
    }

    /**
     * Same no-argument flow, sent as operation `IunsyncWithParticipants`.
     */
    public void IunsyncWithParticipants()
        throws ICwServerException
    {
        do
        {
            if(!((org.omg.CORBA.portable.ObjectImpl)this)._is_local())
            {
                OutputStream os = null;
                InputStream is = null;
                try
                {
                    os = ((org.omg.CORBA.portable.ObjectImpl)this)._request("IunsyncWithParticipants", true);
                    is = ((org.omg.CORBA.portable.ObjectImpl)this)._invoke(os);
                    break;
                }
                catch(ApplicationException appException)
                {
                    appException.getInputStream();
                    String exceptionId = appException.getId();
                    if(exceptionId.equals(ICwServerExceptionHelper.id()))
                    {
                        throw ICwServerExceptionHelper.read(appException.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                catch(RemarshalException remarshalException)
                {
                    continue;
                }
                finally
                {
                    ((org.omg.CORBA.portable.ObjectImpl)this)._releaseReply(is);
                }
            }
            else
            {
                ServantObject servantObject = ((org.omg.CORBA.portable.ObjectImpl)this)._servant_preinvoke("IunsyncWithParticipants", _opsClass);
                if(servantObject == null)
                {
                    continue;
                }
                IBenchCoordinatorOperations operations = (IBenchCoordinatorOperations)servantObject.servant;
                try
                {
                    operations.IunsyncWithParticipants();
                }
                finally
                {
                    ((org.omg.CORBA.portable.ObjectImpl)this)._servant_postinvoke(servantObject);
                }
            }
            return;
        } while(true);
    }

    /**
     * Sends a sequence of doubles followed by a string; the remote and local paths otherwise
     * behave as in the methods above.
     */
    public void IunsyncWithSampleProviders(double sampleSet[], String sampleProviderName)
        throws ICwServerException
    {
        do
        {
            if(!((org.omg.CORBA.portable.ObjectImpl)this)._is_local())
            {
                OutputStream os = null;
                InputStream is = null;
                try
                {
                    os = ((org.omg.CORBA.portable.ObjectImpl)this)._request("IunsyncWithSampleProviders", true);
                    // The sequence is written first and the string second. Swapping these lines
                    // would misalign the server's reads, because the server decodes the fields by
                    // position.
                    doubleSeqHelper.write(os, sampleSet);
                    os.write_string(sampleProviderName);
                    is = ((org.omg.CORBA.portable.ObjectImpl)this)._invoke(os);
                    break;
                }
                catch(ApplicationException appException)
                {
                    appException.getInputStream();
                    String exceptionId = appException.getId();
                    if(exceptionId.equals(ICwServerExceptionHelper.id()))
                    {
                        throw ICwServerExceptionHelper.read(appException.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                catch(RemarshalException remarshalException)
                {
                    continue;
                }
                finally
                {
                    ((org.omg.CORBA.portable.ObjectImpl)this)._releaseReply(is);
                }
            }
            else
            {
                ServantObject servantObject = ((org.omg.CORBA.portable.ObjectImpl)this)._servant_preinvoke("IunsyncWithSampleProviders", _opsClass);
                if(servantObject == null)
                {
                    continue;
                }
                IBenchCoordinatorOperations operations = (IBenchCoordinatorOperations)servantObject.servant;
                try
                {
                    // Locally the servant receives the caller's own array reference rather than a
                    // copy, so any element the servant changes is visible to the caller
                    // afterwards.
                    operations.IunsyncWithSampleProviders(sampleSet, sampleProviderName);
                }
                finally
                {
                    ((org.omg.CORBA.portable.ObjectImpl)this)._servant_postinvoke(servantObject);
                }
            }
            return;
        } while(true);
    }

    /**
     * Loads a class by name and turns a missing class into `NoClassDefFoundError`, so the failure
     * counts as a linkage error rather than a checked exception.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException classNotFound)
        {
            throw new NoClassDefFoundError(classNotFound.getMessage());
        }
    }
}
