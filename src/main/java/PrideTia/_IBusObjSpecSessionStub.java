/*
 * A CORBA client stub with one operation that sends a string array and returns a string array. It
 * runs either through a remote request or directly on a local servant obtained via
 * `_servant_preinvoke`. The choice is made again on every loop iteration, and a remarshal request
 * or a missing servant restarts the call.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IBusObjSpecSessionStub extends ObjectImpl
    implements IBusObjSpecSession
{
    

    static Class operationsClass;
        
    
    

    /**
     * Initialized once when the class is loaded; a missing operations interface makes stub class
     * initialization fail with `NoClassDefFoundError`.
     */
    public static final Class _opsClass =
                (operationsClass == null) ? operationsClass = _IBusObjSpecSessionStub.loadClass("PrideTia.IBusObjSpecSessionOperations") : operationsClass;

    private static String __ids[] =
    {
        "IDL:PrideTia/IBusObjSpecSession:1.0"
    };

    public _IBusObjSpecSessionStub()
    {
        
    }

    public String[] _ids()
    {
        return __ids;
    }

    /**
     * Returns the server's array of strings for the given names, or throws the typed
     * `ICwServerException`.
     */
    public String[] IgetSerialisedBusObjSpec(String specNames[])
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
                    os = ((org.omg.CORBA.portable.ObjectImpl)this)._request("IgetSerialisedBusObjSpec", true);
                    // The argument is marshalled with `StringArrayHelper`, while the reply at 385
                    // is decoded with `WStringArrayHelper`, so the two directions use different
                    // helpers.
                    StringArrayHelper.write(os, specNames);
                    is = ((org.omg.CORBA.portable.ObjectImpl)this)._invoke(os);
                    String result[] = WStringArrayHelper.read(is);
                    // The reply is fully read before the `finally` releases the stream.
                    return result;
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
            // No `else` is needed: the remote branch always returns, throws or continues, so this
            // is reached only on the local path.
            ServantObject servantObject = ((org.omg.CORBA.portable.ObjectImpl)this)._servant_preinvoke("IgetSerialisedBusObjSpec", _opsClass);
            if(servantObject == null)
            {
                continue;
            }
            IBusObjSpecSessionOperations operations = (IBusObjSpecSessionOperations)servantObject.servant;
            try
            {
                String result[] = operations.IgetSerialisedBusObjSpec(specNames);
                return result;
            }
            finally
            {
                ((org.omg.CORBA.portable.ObjectImpl)this)._servant_postinvoke(servantObject);
            }
        } while(true);
    }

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
