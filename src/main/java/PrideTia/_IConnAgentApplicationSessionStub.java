/*
 * A CORBA client stub for a command session that sends a command string, receives a command
 * result, or does both in one call. Each operation loops on `_is_local()`, choosing between a
 * marshalled remote request and a direct call on a local servant bracketed by preinvoke and
 * postinvoke. Server-side failures of the declared kind come back as typed `ICxServerError`; other
 * user exceptions become `UNKNOWN`.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IConnAgentApplicationSessionStub extends ObjectImpl
    implements IConnAgentApplicationSession
{
    

    static Class operationsClass;
        
    
    

    /**
     * Loaded once at class initialization; it serves as the expected servant type for every local
     * call in this stub.
     */
    public static final Class _opsClass =
                (operationsClass == null) ? operationsClass = _IConnAgentApplicationSessionStub.loadClass("PrideTia.IConnAgentApplicationSessionOperations") : operationsClass;

    private static String __ids[] =
    {
        "IDL:PrideTia/IConnAgentApplicationSession:1.0"
    };

    public _IConnAgentApplicationSessionStub()
    {
        
    }

    public String[] _ids()
    {
        return __ids;
    }

    /**
     * Sends one command string and returns nothing; the remote branch waits for an empty reply
     * before leaving the loop.
     */
    public void IsendCommand(String command)
        throws ICxServerError
    {
        do
        {
            if(!((org.omg.CORBA.portable.ObjectImpl)this)._is_local())
            {
                OutputStream os = null;
                InputStream is = null;
                try
                {
                    os = ((org.omg.CORBA.portable.ObjectImpl)this)._request("IsendCommand", true);
                    os.write_string(command);
                    is = ((org.omg.CORBA.portable.ObjectImpl)this)._invoke(os);
                    break;
                }
                catch(ApplicationException appException)
                {
                    appException.getInputStream();
                    String exceptionId = appException.getId();
                    // This interface's declared user exception is `ICxServerError`, not
                    // `ICwServerException`, so only that ID is rebuilt as a typed exception.
                    if(exceptionId.equals(ICxServerErrorHelper.id()))
                    {
                        throw ICxServerErrorHelper.read(appException.getInputStream());
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                catch(RemarshalException remarshalException)
                {
                    // Restarts the call, and the command string is marshalled again into the new
                    // request.
                    continue;
                }
                finally
                {
                    ((org.omg.CORBA.portable.ObjectImpl)this)._releaseReply(is);
                }
            }
            else
            {
                ServantObject servantObject = ((org.omg.CORBA.portable.ObjectImpl)this)._servant_preinvoke("IsendCommand", _opsClass);
                if(servantObject == null)
                {
                    continue;
                }
                IConnAgentApplicationSessionOperations operations = (IConnAgentApplicationSessionOperations)servantObject.servant;
                try
                {
                    operations.IsendCommand(command);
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
     * Passes `wait` to the server unchanged and returns its string reply; this stub gives the flag
     * no meaning of its own.
     */
    public String IrecvCommandResult(boolean wait)
        throws ICxServerError
    {
        do
        {
            if(!((org.omg.CORBA.portable.ObjectImpl)this)._is_local())
            {
                OutputStream os = null;
                InputStream is = null;
                try
                {
                    os = ((org.omg.CORBA.portable.ObjectImpl)this)._request("IrecvCommandResult", true);
                    os.write_boolean(wait);
                    is = ((org.omg.CORBA.portable.ObjectImpl)this)._invoke(os);
                    // The result is read while the reply stream is still open; the `finally`
                    // releases it only afterwards.
                    String result = is.read_string();
                    return result;
                }
                catch(ApplicationException appException)
                {
                    appException.getInputStream();
                    String exceptionId = appException.getId();
                    if(exceptionId.equals(ICxServerErrorHelper.id()))
                    {
                        throw ICxServerErrorHelper.read(appException.getInputStream());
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
            // Only local calls get here, because every remote outcome has already returned, thrown
            // or continued.
            ServantObject servantObject = ((org.omg.CORBA.portable.ObjectImpl)this)._servant_preinvoke("IrecvCommandResult", _opsClass);
            if(servantObject == null)
            {
                // A null servant means the local call cannot proceed, so the loop re-checks
                // locality and may go remote.
                continue;
            }
            IConnAgentApplicationSessionOperations operations = (IConnAgentApplicationSessionOperations)servantObject.servant;
            try
            {
                String result = operations.IrecvCommandResult(wait);
                return result;
            }
            finally
            {
                ((org.omg.CORBA.portable.ObjectImpl)this)._servant_postinvoke(servantObject);
            }
        } while(true);
    }

    /**
     * Sends the command and returns the string reply in a single round trip.
     */
    public String IexecuteCommand(String command)
        throws ICxServerError
    {
        do
        {
            if(!((org.omg.CORBA.portable.ObjectImpl)this)._is_local())
            {
                OutputStream os = null;
                InputStream is = null;
                try
                {
                    os = ((org.omg.CORBA.portable.ObjectImpl)this)._request("IexecuteCommand", true);
                    // A single string is the only argument, so the request body holds just this
                    // value.
                    os.write_string(command);
                    is = ((org.omg.CORBA.portable.ObjectImpl)this)._invoke(os);
                    String result = is.read_string();
                    return result;
                }
                catch(ApplicationException appException)
                {
                    appException.getInputStream();
                    String exceptionId = appException.getId();
                    if(exceptionId.equals(ICxServerErrorHelper.id()))
                    {
                        throw ICxServerErrorHelper.read(appException.getInputStream());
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
            // Local path: the call goes straight to the servant, with `_servant_postinvoke`
            // guaranteed by the `finally`.
            ServantObject servantObject = ((org.omg.CORBA.portable.ObjectImpl)this)._servant_preinvoke("IexecuteCommand", _opsClass);
            if(servantObject == null)
            {
                continue;
            }
            IConnAgentApplicationSessionOperations operations = (IConnAgentApplicationSessionOperations)servantObject.servant;
            try
            {
                // The servant's return value is passed straight back; no copy or conversion is
                // made locally.
                String result = operations.IexecuteCommand(command);
                return result;
            }
            finally
            {
                ((org.omg.CORBA.portable.ObjectImpl)this)._servant_postinvoke(servantObject);
            }
        } while(true);
    }

    /**
     * Converts a `ClassNotFoundException` into `NoClassDefFoundError`, keeping the original
     * message.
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
