/*
 * Client-side CORBA proxy for the IReposProject interface, with remote operations to set and read
 * a wide-string content, save, read the name, read and set a structure version, and fetch an
 * element-id array. Every operation runs the same retry loop: when the target is remote it
 * marshals arguments into a request, invokes it and unmarshals the reply, and when a collocated
 * servant is available it calls the IReposProjectOperations implementation directly. Both paths
 * share the cached operations class in _opsClass, which the collocated path needs. On the remote
 * path, an ICwServerException reply is rethrown as that type only by Isave and
 * IsetStructureVersion; other user exceptions become CORBA UNKNOWN.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

//
//  _IReposProjectStub
//
//  Stub class that implements the IReposProject interface.
//
public class _IReposProjectStub
		   extends ObjectImpl
		   implements IReposProject
{

    /**
     * Resolved once during class initialization and stored in opsClassCache. The qualified forward
     * reference is legal, and it works because opsClassCache has no initializer of its own, so its
     * default null is not reset after this line runs.
     */
    public static final Class _opsClass =
    	_IReposProjectStub.opsClassCache != null ? _IReposProjectStub.opsClassCache : (_IReposProjectStub.opsClassCache = classForName("PrideTia.IReposProjectOperations"));
    /**
     * Repository id returned by _ids; the ORB uses it to check that a remote object supports this
     * interface.
     */
    private static String[] repoIds = {"IDL:PrideTia/IReposProject:1.0"};

    // Method IReposProject::_ids
    public String[] _ids()
    { return repoIds; }


    // Method IReposProject::IsetContent
    public void IsetContent(java.lang.String content)
    {
	
		// Loops only to retry: a RemarshalException on the remote path, or a null servant on the
		// local path, leads to another pass, which may take the other branch.
		for ( ; ; )
		{
		    if (!_is_local())
		    {
				org.omg.CORBA.portable.OutputStream  argOut = null;
				org.omg.CORBA.portable.InputStream  argIn = null; 
				try
				{
				    // The true flag marks a two-way call, so _invoke waits for and returns the
				    // reply stream.
				    argOut = _request("IsetContent", true);
				    // Written as a wide string, so the servant side must read a wstring for this
				    // argument, unlike the narrow strings used by the name and version operations.
				    argOut.write_wstring(content);
				    argIn = _invoke(argOut);
				    return;
				}
				catch(org.omg.CORBA.portable.ApplicationException ex)
				{
				    ex.getInputStream();
				    String id = ex.getId();
				    // Any user exception reaching this operation is unexpected, because it
				    // declares none, so only its repository id survives in the UNKNOWN message.
				    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				}
				catch(org.omg.CORBA.portable.RemarshalException e)
				{
				}
				finally
				{
				    // Runs on return, throw and retry alike, and argIn is still null if _invoke
				    // did not return, so the release must accept that case.
				    _releaseReply(argIn);
				}
		    } 
		    else
		    {
				// Asks the ORB for the collocated servant, typed against _opsClass; a null result
				// means direct dispatch is not possible now, and the loop falls back.
				org.omg.CORBA.portable.ServantObject servantObj = _servant_preinvoke("IsetContent", _opsClass);
				if (servantObj == null)
				    continue; 
				IReposProjectOperations so = (IReposProjectOperations)servantObj.servant;
				try
				{
				    so.IsetContent(content);
				}
				finally
				{
				    // Must pair with every successful _servant_preinvoke, including when the
				    // servant throws, so the ORB's per-call state is released.
				    _servant_postinvoke(servantObj); 
				}
				return; 
		    }
		}

    }

    // Method IReposProject::IgetContent
    public java.lang.String IgetContent()
    {
    
		for ( ; ; )
		{
		    if (!_is_local())
		    {
				org.omg.CORBA.portable.OutputStream  argOut = null;
				org.omg.CORBA.portable.InputStream  argIn = null; 
				try
				{
				    argOut = _request("IgetContent", true);
				    argIn = _invoke(argOut);
				    // The reply is read before the finally block releases the reply stream, so the
				    // string is already decoded when the stream is returned.
				    return argIn.read_wstring();
				}
				catch(org.omg.CORBA.portable.ApplicationException ex)
				{
				    ex.getInputStream();
				    String id = ex.getId();
				    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				}
				catch(org.omg.CORBA.portable.RemarshalException e)
				{
				}
				finally
				{
				    _releaseReply(argIn);
				}
		    } 
		    else
		    {
				org.omg.CORBA.portable.ServantObject servantObj = _servant_preinvoke("IgetContent", _opsClass);
				if (servantObj == null)
				    continue; 
				IReposProjectOperations so = (IReposProjectOperations)servantObj.servant;
				try
				{
				    return so.IgetContent();
				}
				finally
				{
				    _servant_postinvoke(servantObj); 
				}
		    }
		}
    
	}

    // Method IReposProject::Isave
    public void Isave()
    throws
	PrideTia.ICwServerException
    {
    
		for ( ; ; )
		{
		    if (!_is_local())
		    {
				org.omg.CORBA.portable.OutputStream  argOut = null;
				org.omg.CORBA.portable.InputStream  argIn = null; 
				try
				{
				    argOut = _request("Isave", true);
				    argIn = _invoke(argOut);
				    return;
				}
				catch(org.omg.CORBA.portable.ApplicationException ex)
				{
				    ex.getInputStream();
				    String id = ex.getId();
				    // Only ICwServerException is mapped back to its own type by matching the
				    // reply's repository id; its helper unmarshals the exception body from the
				    // reply stream.
				    if (id.equals(ICwServerExceptionHelper.id()))
					throw ICwServerExceptionHelper.read(ex.getInputStream());
				    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				}
				catch(org.omg.CORBA.portable.RemarshalException e)
				{
				}
				finally
				{
				    _releaseReply(argIn);
				}
		    } 
		    else
		    {
				org.omg.CORBA.portable.ServantObject servantObj = _servant_preinvoke("Isave", _opsClass);
				if (servantObj == null)
				    continue; 
				IReposProjectOperations so = (IReposProjectOperations)servantObj.servant;
				try
				{
				    so.Isave();
				}
				finally
				{
				    _servant_postinvoke(servantObj); 
				}
				return; 
		    }
		}
    
	}

    // Method IReposProject::IgetName
    public java.lang.String IgetName()
    {
	
		for ( ; ; )
		{
		    if (!_is_local())
		    {
				org.omg.CORBA.portable.OutputStream  argOut = null;
				org.omg.CORBA.portable.InputStream  argIn = null; 
				try
				{
				    argOut = _request("IgetName", true);
				    argIn = _invoke(argOut);
				    // The name is a narrow string, read with read_string rather than the wstring
				    // used for content.
				    return argIn.read_string();
				}
				catch(org.omg.CORBA.portable.ApplicationException ex)
				{
				    ex.getInputStream();
				    String id = ex.getId();
				    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				}
				catch(org.omg.CORBA.portable.RemarshalException e)
				{
				}
				finally
				{
				    _releaseReply(argIn);
				}
		    } 
		    else
		    {
				org.omg.CORBA.portable.ServantObject servantObj = _servant_preinvoke("IgetName", _opsClass);
				if (servantObj == null)
				    continue; 
				IReposProjectOperations so = (IReposProjectOperations)servantObj.servant;
				try
				{
				    return so.IgetName();
				}
				finally
				{
				    _servant_postinvoke(servantObj); 
				}
		    }
		}
	
	}

    // Method IReposProject::IgetStructureVersion
    public java.lang.String IgetStructureVersion()
    {
	
		for ( ; ; )
		{
		    if (!_is_local())
		    {
				org.omg.CORBA.portable.OutputStream  argOut = null;
				org.omg.CORBA.portable.InputStream  argIn = null; 
				try
				{
				    argOut = _request("IgetStructureVersion", true);
				    argIn = _invoke(argOut);
				    return argIn.read_string();
				}
				catch(org.omg.CORBA.portable.ApplicationException ex)
				{
				    ex.getInputStream();
				    String id = ex.getId();
				    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				}
				catch(org.omg.CORBA.portable.RemarshalException e)
				{
				}
				finally
				{
				    _releaseReply(argIn);
				}
		    } 
		    else
		    {
				org.omg.CORBA.portable.ServantObject servantObj = _servant_preinvoke("IgetStructureVersion", _opsClass);
				if (servantObj == null)
				    continue; 
				IReposProjectOperations so = (IReposProjectOperations)servantObj.servant;
				try
				{
				    return so.IgetStructureVersion();
				}
				finally
				{
				    _servant_postinvoke(servantObj); 
				}
		    }
		}
    	
	}

    // Method IReposProject::IsetStructureVersion
    public void IsetStructureVersion(java.lang.String newVersion)
    throws
	PrideTia.ICwServerException
    {
    	
		for ( ; ; )
		{
		    if (!_is_local())
		    {
				org.omg.CORBA.portable.OutputStream  argOut = null;
				org.omg.CORBA.portable.InputStream  argIn = null; 
				try
				{
				    argOut = _request("IsetStructureVersion", true);
				    // The version is sent as a narrow string, the same encoding
				    // IgetStructureVersion reads back.
				    argOut.write_string(newVersion);
				    argIn = _invoke(argOut);
				    return;
				}
				catch(org.omg.CORBA.portable.ApplicationException ex)
				{
				    ex.getInputStream();
				    String id = ex.getId();
				    if (id.equals(ICwServerExceptionHelper.id()))
					throw ICwServerExceptionHelper.read(ex.getInputStream());
				    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				}
				catch(org.omg.CORBA.portable.RemarshalException e)
				{
				}
				finally
				{
				    _releaseReply(argIn);
				}
		    } 
		    else
		    {
				org.omg.CORBA.portable.ServantObject servantObj = _servant_preinvoke("IsetStructureVersion", _opsClass);
				if (servantObj == null)
				    continue; 
				IReposProjectOperations so = (IReposProjectOperations)servantObj.servant;
				try
				{
				    so.IsetStructureVersion(newVersion);
				}
				finally
				{
				    _servant_postinvoke(servantObj); 
				}
				return; 
		    }
		}
    	
	}

    // Method IReposProject::IgetElementsInfo
    public PrideTia.ProjElementId[] IgetElementsInfo()
    {
    	
		for ( ; ; )
		{
		    if (!_is_local())
		    {
				org.omg.CORBA.portable.OutputStream  argOut = null;
				org.omg.CORBA.portable.InputStream  argIn = null; 
				try
				{
				    argOut = _request("IgetElementsInfo", true);
				    argIn = _invoke(argOut);
				    PrideTia.ProjElementId[] __result;
				    // The array helper reads the length-prefixed sequence of ProjElementId values
				    // from the reply.
				    __result = ProjElementIdArrayHelper.read(argIn);
				    return __result;
				}
				catch(org.omg.CORBA.portable.ApplicationException ex)
				{
				    ex.getInputStream();
				    String id = ex.getId();
				    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				}
				catch(org.omg.CORBA.portable.RemarshalException e)
				{
				}
				finally
				{
				    _releaseReply(argIn);
				}
		    } 
		    else
		    {
				org.omg.CORBA.portable.ServantObject servantObj = _servant_preinvoke("IgetElementsInfo", _opsClass);
				if (servantObj == null)
				    continue; 
				IReposProjectOperations so = (IReposProjectOperations)servantObj.servant;
				try
				{
				    // In the collocated case the servant's own array is returned without
				    // marshalling, so the caller receives whatever object the servant hands back.
				    return so.IgetElementsInfo();
				}
				finally
				{
				    _servant_postinvoke(servantObj); 
				}
		    }
		}
    	
	}
    /**
     * Loads a class by its fully qualified name for the _opsClass initializer.
     */
    static java.lang.Class classForName(java.lang.String className)
    {
    try{
        return java.lang.Class.forName(className);
        
        }
    catch(ClassNotFoundException ex) 
        {
        // Rethrown as an Error because a static initializer cannot throw a checked exception; a
        // missing operations class therefore fails class initialization of this stub.
        throw new NoClassDefFoundError(ex.getMessage());
        
        }
    }
    /**
     * Set by the _opsClass initializer the first time the class is initialized, and left without
     * an initializer so it keeps that value.
     */
    static java.lang.Class opsClassCache;
}
