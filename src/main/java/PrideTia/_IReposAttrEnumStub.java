/*
 * Client-side CORBA stub that passes two enumeration calls to an object implementing
 * IReposAttrEnumOperations: one asks whether more attributes remain and the other fetches the next
 * one. Each method loops. When the object is remote, it sends a request by operation name, decodes
 * the reply and releases the reply stream afterwards. When the object is local, it calls the
 * servant fetched through _opsClass directly. A remarshal signal or a missing local servant sends
 * the loop round again, so callers only ever get a result or an exception.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;

public class _IReposAttrEnumStub extends ObjectImpl implements IReposAttrEnum
{
    /**
     * Resolved once at class initialisation. opsClassCache is still null then, so the operations
     * interface is loaded by name and cached here. A missing class surfaces as
     * NoClassDefFoundError from loadClass.
     */
    public static final Class _opsClass =
        (_IReposAttrEnumStub.opsClassCache == null)? (_IReposAttrEnumStub.opsClassCache = loadClass("PrideTia.IReposAttrEnumOperations")) :_IReposAttrEnumStub.opsClassCache;

    /**
     * Returns the shared static array itself, not a copy.
     */
    public String[] _ids()
    {
        return __ids;
    }

    public boolean IhasMoreElements() 
    {
        // The loop only goes round again after a RemarshalException or when no local servant is
        // returned.
        while(true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.InputStream input = null;
                try
                {
                    // The true flag asks for a reply, and the boolean is the only value decoded
                    // from it.
                    org.omg.CORBA.portable.OutputStream output = _request("IhasMoreElements", true);
                    input = _invoke(output);
                    boolean result = input.read_boolean();
                    boolean hasMore = result;
                    return hasMore;
                }
                catch(org.omg.CORBA.portable.ApplicationException applicationexception)
                {
                    applicationexception.getInputStream();
                    String exceptionId = applicationexception.getId();
                    // This operation declares no user exception, so any exception the server
                    // raises is reported as a CORBA UNKNOWN carrying its repository id.
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception: ").append(exceptionId).toString());
                }
                catch(org.omg.CORBA.portable.RemarshalException remarshalexception) { /* retry the request */ }
                finally
                {
                    // Runs on success, exception and retry alike, so each attempt frees its reply
                    // stream. input is still null if _invoke threw.
                    _releaseReply(input);
                }
            } else
            {
                // Local path: the servant is fetched against the operations interface and called
                // directly, without any marshalling.
                org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("IhasMoreElements", _opsClass);
                if (servantobject != null)
                {
                    IReposAttrEnumOperations _localServant = (IReposAttrEnumOperations)servantobject.servant;
                    boolean localResult;
                    try
                    {
                        
                        localResult = _localServant.IhasMoreElements();
                    }
                    finally
                    {
                        // Pairs with the preinvoke above and runs even if the servant throws.
                        _servant_postinvoke(servantobject);
                    }
                    return localResult;
                }
            }
        }
    }

    public IReposAttribute InextElement() 
            throws ICxServerError
    {
        while(true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.InputStream input = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream output = _request("InextElement", true);
                    input = _invoke(output);
                    // The attribute reference is unmarshalled from the reply by its helper.
                    IReposAttribute rattribute = IReposAttributeHelper.read(input);
                    IReposAttribute repattr = rattribute;
                    return repattr;
                }
                catch(org.omg.CORBA.portable.ApplicationException applicationexception)
                {
                    applicationexception.getInputStream();
                    String exceptionId = applicationexception.getId();
                    // Only ICxServerError is decoded and rethrown as a typed exception. Any other
                    // id becomes UNKNOWN, as in IhasMoreElements.
                    if (exceptionId.equals(ICxServerErrorHelper.id()))
                        throw ICxServerErrorHelper.read(applicationexception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception: ").append(exceptionId).toString());
                }
                catch(org.omg.CORBA.portable.RemarshalException remarshalexception) { /* retry the request */ }
                finally
                {
                    _releaseReply(input);
                }
            } else
            {
                org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("InextElement", _opsClass);
                // A null servant falls through to the end of the loop body, so the loop tests
                // _is_local again and may take the remote path instead.
                if (servantobject != null)
                {
                    IReposAttrEnumOperations _localServant = (IReposAttrEnumOperations)servantobject.servant;
                    IReposAttribute repattr1;
                    try
                    {
                        
                        repattr1 = _localServant.InextElement();
                    }
                    finally
                    {
                        _servant_postinvoke(servantobject);
                    }
                    return repattr1;
                }
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so this method can be
     * called from a static field initializer.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    public _IReposAttrEnumStub()
    {
    }

    /**
     * Single repository id naming the IDL interface this stub implements, at version 1.0.
     */
    private static String __ids[] = {
        "IDL:PrideTia/IReposAttrEnum:1.0"
    };
    /**
     * Has no initializer, so it is still null when _opsClass is initialised above, and that
     * triggers the load.
     */
    static Class opsClassCache;

}
