package PrideTia;

/**
 * Client stub for IDL interface PrideTia::IReposSession. Each operation is sent as a request
 * marshalled the way IReposSessionPOA reads it, or handed straight to a servant in this process.
 */
public class _IReposSessionStub extends org.omg.CORBA.portable.ObjectImpl implements IReposSession
{
    public static final java.lang.Class _opsClass = IReposSessionOperations.class;

    private static String[] __ids = {"IDL:PrideTia/IReposSession:1.0"};

    public String[] _ids()
    {
        return __ids;
    }

    public void IsubscribeUpdate(java.lang.String id, PrideTia.IobjectUpdateCallback updateCallback)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsubscribeUpdate", true);
                    _output.write_string(id);
                    IobjectUpdateCallbackHelper.write(_output, updateCallback);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsubscribeUpdate", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IsubscribeUpdate(id, updateCallback);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IunSubscribeUpdate(PrideTia.IobjectUpdateCallback updateCallback)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IunSubscribeUpdate", true);
                    IobjectUpdateCallbackHelper.write(_output, updateCallback);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IunSubscribeUpdate", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IunSubscribeUpdate(updateCallback);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsaveBO(PrideTia.IReposBusObjSpec bospec) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsaveBO", true);
                    IReposBusObjSpecHelper.write(_output, bospec);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsaveBO", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IsaveBO(bospec);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsaveCollab(PrideTia.IReposCollaboration collab) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsaveCollab", true);
                    IReposCollaborationHelper.write(_output, collab);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsaveCollab", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IsaveCollab(collab);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsaveConn(PrideTia.IReposConnector conn) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsaveConn", true);
                    IReposConnectorHelper.write(_output, conn);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsaveConn", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IsaveConn(conn);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsaveMap(PrideTia.IReposNativeMapDefinition map) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsaveMap", true);
                    IReposNativeMapDefinitionHelper.write(_output, map);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsaveMap", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IsaveMap(map);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsaveMapProperties(PrideTia.IReposNativeMapDefinition map) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsaveMapProperties", true);
                    IReposNativeMapDefinitionHelper.write(_output, map);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsaveMapProperties", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IsaveMapProperties(map);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsavePrj(PrideTia.IReposProject prj) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsavePrj", true);
                    IReposProjectHelper.write(_output, prj);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsavePrj", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IsavePrj(prj);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsaveRel(PrideTia.IReposRelationshipDefinition rel, boolean createRuntimeSchema) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsaveRel", true);
                    IReposRelationshipDefinitionHelper.write(_output, rel);
                    _output.write_boolean(createRuntimeSchema);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsaveRel", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IsaveRel(rel, createRuntimeSchema);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsaveTemplate(PrideTia.IReposCollaborationTemplate templ) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsaveTemplate", true);
                    IReposCollaborationTemplateHelper.write(_output, templ);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsaveTemplate", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IsaveTemplate(templ);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IStringEnumeration IcompileTemplate(PrideTia.IReposCollaborationTemplate templ) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcompileTemplate", true);
                    IReposCollaborationTemplateHelper.write(_output, templ);
                    _input = _invoke(_output);
                    PrideTia.IStringEnumeration _result = IStringEnumerationHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcompileTemplate", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IcompileTemplate(templ);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IStringEnumeration IcompileMap(PrideTia.IReposNativeMapDefinition map) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcompileMap", true);
                    IReposNativeMapDefinitionHelper.write(_output, map);
                    _input = _invoke(_output);
                    PrideTia.IStringEnumeration _result = IStringEnumerationHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcompileMap", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IcompileMap(map);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void InotifyDropRepository()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("InotifyDropRepository", true);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("InotifyDropRepository", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.InotifyDropRepository();
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void Iopen(java.lang.String login, java.lang.String passwd) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("Iopen", true);
                    _output.write_string(login);
                    _output.write_string(passwd);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Iopen", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.Iopen(login, passwd);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void Iclose()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("Iclose", true);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Iclose", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.Iclose();
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public java.lang.String IgetRepositoryVersion() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetRepositoryVersion", true);
                    _input = _invoke(_output);
                    java.lang.String _result = _input.read_string();
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetRepositoryVersion", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetRepositoryVersion();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposProject IcreateProject(java.lang.String projName) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateProject", true);
                    _output.write_string(projName);
                    _input = _invoke(_output);
                    PrideTia.IReposProject _result = IReposProjectHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateProject", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IcreateProject(projName);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposProject IgetProject(java.lang.String projName) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetProject", true);
                    _output.write_string(projName);
                    _input = _invoke(_output);
                    PrideTia.IReposProject _result = IReposProjectHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetProject", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetProject(projName);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IdeleteProject(java.lang.String projName) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IdeleteProject", true);
                    _output.write_string(projName);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteProject", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IdeleteProject(projName);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public java.lang.String[] IgetAllProjectNames() throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetAllProjectNames", true);
                    _input = _invoke(_output);
                    java.lang.String[] _result = stringSeqHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllProjectNames", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetAllProjectNames();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.CollabAndDescription[] IgetCollaborationTemplateInfo() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetCollaborationTemplateInfo", true);
                    _input = _invoke(_output);
                    PrideTia.CollabAndDescription[] _result = CollabAndDescriptionArrayHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetCollaborationTemplateInfo", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetCollaborationTemplateInfo();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.CollabAndDescription IgetTemplateInfo(java.lang.String name) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetTemplateInfo", true);
                    _output.write_string(name);
                    _input = _invoke(_output);
                    PrideTia.CollabAndDescription _result = CollabAndDescriptionHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetTemplateInfo", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetTemplateInfo(name);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.CollaborationDetailedDescription[] IgetAllCollaborationDescriptions() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetAllCollaborationDescriptions", true);
                    _input = _invoke(_output);
                    PrideTia.CollaborationDetailedDescription[] _result = CollaborationDetailedDescriptionArrayHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllCollaborationDescriptions", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetAllCollaborationDescriptions();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposCollaborationTemplate IcreateCollaborationTemplate(java.lang.String templateName) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateCollaborationTemplate", true);
                    _output.write_string(templateName);
                    _input = _invoke(_output);
                    PrideTia.IReposCollaborationTemplate _result = IReposCollaborationTemplateHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateCollaborationTemplate", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IcreateCollaborationTemplate(templateName);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IcreateCollaboration2(java.lang.String xmlDoc) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateCollaboration2", true);
                    _output.write_string(xmlDoc);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateCollaboration2", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IcreateCollaboration2(xmlDoc);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposCollaborationTemplate IgetCollaborationTemplate(java.lang.String templateName) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetCollaborationTemplate", true);
                    _output.write_string(templateName);
                    _input = _invoke(_output);
                    PrideTia.IReposCollaborationTemplate _result = IReposCollaborationTemplateHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetCollaborationTemplate", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetCollaborationTemplate(templateName);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IdeleteCollaborationTemplate(java.lang.String templateName) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IdeleteCollaborationTemplate", true);
                    _output.write_string(templateName);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteCollaborationTemplate", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IdeleteCollaborationTemplate(templateName);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IdeleteCollaborationTemplateClmOption(java.lang.String templateName, boolean deleteCLM) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IdeleteCollaborationTemplateClmOption", true);
                    _output.write_string(templateName);
                    _output.write_boolean(deleteCLM);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteCollaborationTemplateClmOption", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IdeleteCollaborationTemplateClmOption(templateName, deleteCLM);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposCollTemplateEnum IgetAllCollaborationTemplates() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetAllCollaborationTemplates", true);
                    _input = _invoke(_output);
                    PrideTia.IReposCollTemplateEnum _result = IReposCollTemplateEnumHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllCollaborationTemplates", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetAllCollaborationTemplates();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposCollTemplateEnum IgetCollaborationTemplates(boolean loadDiagrams) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetCollaborationTemplates", true);
                    _output.write_boolean(loadDiagrams);
                    _input = _invoke(_output);
                    PrideTia.IReposCollTemplateEnum _result = IReposCollTemplateEnumHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetCollaborationTemplates", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetCollaborationTemplates(loadDiagrams);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposCollaboration IcreateCollaboration(java.lang.String newCollaborationName, java.lang.String collTemplate) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateCollaboration", true);
                    _output.write_string(newCollaborationName);
                    _output.write_string(collTemplate);
                    _input = _invoke(_output);
                    PrideTia.IReposCollaboration _result = IReposCollaborationHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateCollaboration", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IcreateCollaboration(newCollaborationName, collTemplate);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposCollaboration IgetCollaboration(java.lang.String collaborationName) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetCollaboration", true);
                    _output.write_string(collaborationName);
                    _input = _invoke(_output);
                    PrideTia.IReposCollaboration _result = IReposCollaborationHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetCollaboration", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetCollaboration(collaborationName);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IdeleteCollaboration(java.lang.String collaborationName) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IdeleteCollaboration", true);
                    _output.write_string(collaborationName);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteCollaboration", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IdeleteCollaboration(collaborationName);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposCollabEnum IgetAllCollaborations() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetAllCollaborations", true);
                    _input = _invoke(_output);
                    PrideTia.IReposCollabEnum _result = IReposCollabEnumHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllCollaborations", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetAllCollaborations();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposBusObjSpec IcreateEmptyBusObjSpec(java.lang.String specName) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateEmptyBusObjSpec", true);
                    _output.write_string(specName);
                    _input = _invoke(_output);
                    PrideTia.IReposBusObjSpec _result = IReposBusObjSpecHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateEmptyBusObjSpec", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IcreateEmptyBusObjSpec(specName);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IaddBusObjSpec(PrideTia.IReposBusObjSpec busObjSpec) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IaddBusObjSpec", true);
                    IReposBusObjSpecHelper.write(_output, busObjSpec);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IaddBusObjSpec", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IaddBusObjSpec(busObjSpec);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IdeleteBusObjSpec(java.lang.String specName) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IdeleteBusObjSpec", true);
                    _output.write_string(specName);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteBusObjSpec", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IdeleteBusObjSpec(specName);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IdeleteBusObjSpecWithRefs(java.lang.String specName) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IdeleteBusObjSpecWithRefs", true);
                    _output.write_string(specName);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteBusObjSpecWithRefs", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IdeleteBusObjSpecWithRefs(specName);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IdeleteBusObjSpecNoDirUpdate(java.lang.String specName) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IdeleteBusObjSpecNoDirUpdate", true);
                    _output.write_string(specName);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteBusObjSpecNoDirUpdate", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IdeleteBusObjSpecNoDirUpdate(specName);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposBusObjSpec IgetBusObjSpec(java.lang.String specName) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetBusObjSpec", true);
                    _output.write_string(specName);
                    _input = _invoke(_output);
                    PrideTia.IReposBusObjSpec _result = IReposBusObjSpecHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetBusObjSpec", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetBusObjSpec(specName);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposBusObjSpecEnum IgetAllBusObjSpecs() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetAllBusObjSpecs", true);
                    _input = _invoke(_output);
                    PrideTia.IReposBusObjSpecEnum _result = IReposBusObjSpecEnumHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllBusObjSpecs", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetAllBusObjSpecs();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public boolean IisSpecialBusObjSpec(java.lang.String specName)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IisSpecialBusObjSpec", true);
                    _output.write_string(specName);
                    _input = _invoke(_output);
                    boolean _result = _input.read_boolean();
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IisSpecialBusObjSpec", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IisSpecialBusObjSpec(specName);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IStringEnumeration IgetEventAttributesNames(java.lang.String[] boList) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetEventAttributesNames", true);
                    StringArrayHelper.write(_output, boList);
                    _input = _invoke(_output);
                    PrideTia.IStringEnumeration _result = IStringEnumerationHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetEventAttributesNames", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetEventAttributesNames(boList);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposStringEnum IgetBusinessObjectSchema(java.lang.String specName, boolean compressed) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetBusinessObjectSchema", true);
                    _output.write_string(specName);
                    _output.write_boolean(compressed);
                    _input = _invoke(_output);
                    PrideTia.IReposStringEnum _result = IReposStringEnumHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetBusinessObjectSchema", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetBusinessObjectSchema(specName, compressed);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsaveBusinessObjectSchema(java.lang.String bxSchema, boolean compressed) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsaveBusinessObjectSchema", true);
                    _output.write_string(bxSchema);
                    _output.write_boolean(compressed);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsaveBusinessObjectSchema", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IsaveBusinessObjectSchema(bxSchema, compressed);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposConnector IcreateConnector(java.lang.String connectorName) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateConnector", true);
                    _output.write_string(connectorName);
                    _input = _invoke(_output);
                    PrideTia.IReposConnector _result = IReposConnectorHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateConnector", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IcreateConnector(connectorName);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposConnector IgetConnector(java.lang.String connectorName) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetConnector", true);
                    _output.write_string(connectorName);
                    _input = _invoke(_output);
                    PrideTia.IReposConnector _result = IReposConnectorHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetConnector", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetConnector(connectorName);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IdeleteConnector(java.lang.String connectorName) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IdeleteConnector", true);
                    _output.write_string(connectorName);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteConnector", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IdeleteConnector(connectorName);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposConnectorEnum IgetAllConnectors() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetAllConnectors", true);
                    _input = _invoke(_output);
                    PrideTia.IReposConnectorEnum _result = IReposConnectorEnumHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllConnectors", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetAllConnectors();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IResource[] IgetDefaultConnectorResources() throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetDefaultConnectorResources", true);
                    _input = _invoke(_output);
                    PrideTia.IResource[] _result = IResourceArrayHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetDefaultConnectorResources", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetDefaultConnectorResources();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposNativeMapDefinition IcreateNativeMapDefinition(PrideTia.NativeMapInstanceAttributes attributes) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateNativeMapDefinition", true);
                    NativeMapInstanceAttributesHelper.write(_output, attributes);
                    _input = _invoke(_output);
                    PrideTia.IReposNativeMapDefinition _result = IReposNativeMapDefinitionHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateNativeMapDefinition", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IcreateNativeMapDefinition(attributes);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposNativeMapDefinition IcreateEmptyNativeMapDefinition(java.lang.String strMapName, java.lang.String strVersion) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateEmptyNativeMapDefinition", true);
                    _output.write_string(strMapName);
                    _output.write_string(strVersion);
                    _input = _invoke(_output);
                    PrideTia.IReposNativeMapDefinition _result = IReposNativeMapDefinitionHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateEmptyNativeMapDefinition", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IcreateEmptyNativeMapDefinition(strMapName, strVersion);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposNativeMapDefinition IgetNativeMapDefinition(PrideTia.NativeMapId id) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetNativeMapDefinition", true);
                    NativeMapIdHelper.write(_output, id);
                    _input = _invoke(_output);
                    PrideTia.IReposNativeMapDefinition _result = IReposNativeMapDefinitionHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetNativeMapDefinition", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetNativeMapDefinition(id);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.NativeMapInstanceAttributes IgetNativeMapDescription(PrideTia.NativeMapId id) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetNativeMapDescription", true);
                    NativeMapIdHelper.write(_output, id);
                    _input = _invoke(_output);
                    PrideTia.NativeMapInstanceAttributes _result = NativeMapInstanceAttributesHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetNativeMapDescription", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetNativeMapDescription(id);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.NativeMapInstanceAttributes[] IgetNativeMapDescriptions() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetNativeMapDescriptions", true);
                    _input = _invoke(_output);
                    PrideTia.NativeMapInstanceAttributes[] _result = NativeMapInstanceAttributeArrayHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetNativeMapDescriptions", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetNativeMapDescriptions();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IdeleteNativeMap(PrideTia.NativeMapId id) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IdeleteNativeMap", true);
                    NativeMapIdHelper.write(_output, id);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteNativeMap", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IdeleteNativeMap(id);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposMercatorMapDefinition IcreateMercatorMapDefinition(PrideTia.MercatorMapInstanceAttributes attributes) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateMercatorMapDefinition", true);
                    MercatorMapInstanceAttributesHelper.write(_output, attributes);
                    _input = _invoke(_output);
                    PrideTia.IReposMercatorMapDefinition _result = IReposMercatorMapDefinitionHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateMercatorMapDefinition", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IcreateMercatorMapDefinition(attributes);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposMercatorMapDefinition IgetMercatorMapDefinition(java.lang.String name) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetMercatorMapDefinition", true);
                    _output.write_string(name);
                    _input = _invoke(_output);
                    PrideTia.IReposMercatorMapDefinition _result = IReposMercatorMapDefinitionHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetMercatorMapDefinition", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetMercatorMapDefinition(name);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposMercatorMapDefinition IcreateEmptyMercatorMapDefinition(java.lang.String strMapName) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateEmptyMercatorMapDefinition", true);
                    _output.write_string(strMapName);
                    _input = _invoke(_output);
                    PrideTia.IReposMercatorMapDefinition _result = IReposMercatorMapDefinitionHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateEmptyMercatorMapDefinition", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IcreateEmptyMercatorMapDefinition(strMapName);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposMercatorMapDefinition IgetBaseMercatorMapDefinition() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetBaseMercatorMapDefinition", true);
                    _input = _invoke(_output);
                    PrideTia.IReposMercatorMapDefinition _result = IReposMercatorMapDefinitionHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetBaseMercatorMapDefinition", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetBaseMercatorMapDefinition();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.MercatorMapInstanceAttributes IgetMercatorMapDescription(java.lang.String name) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetMercatorMapDescription", true);
                    _output.write_string(name);
                    _input = _invoke(_output);
                    PrideTia.MercatorMapInstanceAttributes _result = MercatorMapInstanceAttributesHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetMercatorMapDescription", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetMercatorMapDescription(name);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.MercatorMapInstanceAttributes[] IgetMercatorMapDescriptions() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetMercatorMapDescriptions", true);
                    _input = _invoke(_output);
                    PrideTia.MercatorMapInstanceAttributes[] _result = MercatorMapInstanceAttributeArrayHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetMercatorMapDescriptions", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetMercatorMapDescriptions();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IdeleteMercatorMap(java.lang.String name) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IdeleteMercatorMap", true);
                    _output.write_string(name);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteMercatorMap", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IdeleteMercatorMap(name);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public java.lang.String IgetMercBaseMapName()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetMercBaseMapName", true);
                    _input = _invoke(_output);
                    java.lang.String _result = _input.read_string();
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetMercBaseMapName", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetMercBaseMapName();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposRelationshipDefinition IcreateEmptyRelationshipDefinition(PrideTia.RelationshipDefinitionId relationshipId) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateEmptyRelationshipDefinition", true);
                    RelationshipDefinitionIdHelper.write(_output, relationshipId);
                    _input = _invoke(_output);
                    PrideTia.IReposRelationshipDefinition _result = IReposRelationshipDefinitionHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateEmptyRelationshipDefinition", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IcreateEmptyRelationshipDefinition(relationshipId);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposRelationshipDefinition IcreateRelationshipDefinition(PrideTia.RelationshipDefinitionInstanceAttributes attributes) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateRelationshipDefinition", true);
                    RelationshipDefinitionInstanceAttributesHelper.write(_output, attributes);
                    _input = _invoke(_output);
                    PrideTia.IReposRelationshipDefinition _result = IReposRelationshipDefinitionHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateRelationshipDefinition", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IcreateRelationshipDefinition(attributes);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposRelationshipDefinition IgetRelationshipDefinition(PrideTia.RelationshipDefinitionId id) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetRelationshipDefinition", true);
                    RelationshipDefinitionIdHelper.write(_output, id);
                    _input = _invoke(_output);
                    PrideTia.IReposRelationshipDefinition _result = IReposRelationshipDefinitionHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetRelationshipDefinition", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetRelationshipDefinition(id);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.RelationshipDefinitionInstanceAttributes IgetRelationshipDefinitionDescription(PrideTia.RelationshipDefinitionId id) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetRelationshipDefinitionDescription", true);
                    RelationshipDefinitionIdHelper.write(_output, id);
                    _input = _invoke(_output);
                    PrideTia.RelationshipDefinitionInstanceAttributes _result = RelationshipDefinitionInstanceAttributesHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetRelationshipDefinitionDescription", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetRelationshipDefinitionDescription(id);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public int IgetRelationshipDefinitionState(PrideTia.RelationshipDefinitionId id) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetRelationshipDefinitionState", true);
                    RelationshipDefinitionIdHelper.write(_output, id);
                    _input = _invoke(_output);
                    int _result = _input.read_long();
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetRelationshipDefinitionState", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetRelationshipDefinitionState(id);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.RelationshipDefinitionInstanceAttributes[] IgetRelationshipDefinitionDescriptions() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetRelationshipDefinitionDescriptions", true);
                    _input = _invoke(_output);
                    PrideTia.RelationshipDefinitionInstanceAttributes[] _result = RelationshipDefinitionInstanceAttributeArrayHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetRelationshipDefinitionDescriptions", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetRelationshipDefinitionDescriptions();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IdeleteRelationshipDefinition(PrideTia.RelationshipDefinitionId id) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IdeleteRelationshipDefinition", true);
                    RelationshipDefinitionIdHelper.write(_output, id);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteRelationshipDefinition", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IdeleteRelationshipDefinition(id);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposRelationshipDefinitionGlobalDefaults IgetRelationshipDefinitionGlobalDefaults() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetRelationshipDefinitionGlobalDefaults", true);
                    _input = _invoke(_output);
                    PrideTia.IReposRelationshipDefinitionGlobalDefaults _result = IReposRelationshipDefinitionGlobalDefaultsHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetRelationshipDefinitionGlobalDefaults", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetRelationshipDefinitionGlobalDefaults();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposRelationshipDefinitionGlobalDefaults IgetExistingRelationshipGlobalDefaults(boolean createGlobalDefaults) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetExistingRelationshipGlobalDefaults", true);
                    _output.write_boolean(createGlobalDefaults);
                    _input = _invoke(_output);
                    PrideTia.IReposRelationshipDefinitionGlobalDefaults _result = IReposRelationshipDefinitionGlobalDefaultsHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetExistingRelationshipGlobalDefaults", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetExistingRelationshipGlobalDefaults(createGlobalDefaults);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IcreateUser(java.lang.String userName, java.lang.String password) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateUser", true);
                    _output.write_string(userName);
                    _output.write_string(password);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateUser", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IcreateUser(userName, password);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IdeleteUser(java.lang.String userName) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IdeleteUser", true);
                    _output.write_string(userName);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteUser", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IdeleteUser(userName);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IchangePassword(java.lang.String username, java.lang.String oldPassword, java.lang.String newPassword) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IchangePassword", true);
                    _output.write_string(username);
                    _output.write_string(oldPassword);
                    _output.write_string(newPassword);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IchangePassword", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IchangePassword(username, oldPassword, newPassword);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void ICreateRepository() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("ICreateRepository", true);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("ICreateRepository", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.ICreateRepository();
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IDeleteRepository() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IDeleteRepository", true);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IDeleteRepository", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IDeleteRepository();
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.CollabId[] IgetAllCollabTemplateNames() throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetAllCollabTemplateNames", true);
                    _input = _invoke(_output);
                    PrideTia.CollabId[] _result = CollabIdArrayHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllCollabTemplateNames", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetAllCollabTemplateNames();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.CollabId[] IgetAllCollaborationNames() throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetAllCollaborationNames", true);
                    _input = _invoke(_output);
                    PrideTia.CollabId[] _result = CollabIdArrayHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllCollaborationNames", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetAllCollaborationNames();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposStringEnum IgetAllCollabTemplateNamesOnly() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetAllCollabTemplateNamesOnly", true);
                    _input = _invoke(_output);
                    PrideTia.IReposStringEnum _result = IReposStringEnumHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllCollabTemplateNamesOnly", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetAllCollabTemplateNamesOnly();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposStringEnum IgetAllCollaborationNamesOnly() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetAllCollaborationNamesOnly", true);
                    _input = _invoke(_output);
                    PrideTia.IReposStringEnum _result = IReposStringEnumHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllCollaborationNamesOnly", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetAllCollaborationNamesOnly();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposStringEnum IgetAllConnectorNames() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetAllConnectorNames", true);
                    _input = _invoke(_output);
                    PrideTia.IReposStringEnum _result = IReposStringEnumHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllConnectorNames", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetAllConnectorNames();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposStringEnum IgetAllBusObjSpecNames() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetAllBusObjSpecNames", true);
                    _input = _invoke(_output);
                    PrideTia.IReposStringEnum _result = IReposStringEnumHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllBusObjSpecNames", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetAllBusObjSpecNames();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public java.lang.String[] IgetAllMercatorMapNames() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetAllMercatorMapNames", true);
                    _input = _invoke(_output);
                    java.lang.String[] _result = stringSeqHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllMercatorMapNames", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetAllMercatorMapNames();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.NativeMapId[] IgetAllNativeMapNames() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetAllNativeMapNames", true);
                    _input = _invoke(_output);
                    PrideTia.NativeMapId[] _result = NativeMapIdArrayHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllNativeMapNames", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetAllNativeMapNames();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.NativeMapWithState[] IgetAllCyteLioWithState() throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetAllCyteLioWithState", true);
                    _input = _invoke(_output);
                    PrideTia.NativeMapWithState[] _result = NativeMapWithStateArrayHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllCyteLioWithState", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetAllCyteLioWithState();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.NativeMapId[] IgetRelatedMapNames(java.lang.String boName, int boType) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetRelatedMapNames", true);
                    _output.write_string(boName);
                    _output.write_long(boType);
                    _input = _invoke(_output);
                    PrideTia.NativeMapId[] _result = NativeMapIdArrayHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetRelatedMapNames", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetRelatedMapNames(boName, boType);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public java.lang.String[] IgetConnsThatSupportSpec(java.lang.String name) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetConnsThatSupportSpec", true);
                    _output.write_string(name);
                    _input = _invoke(_output);
                    java.lang.String[] _result = stringSeqHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetConnsThatSupportSpec", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetConnsThatSupportSpec(name);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public java.lang.String[] IgetCollabsThatSupportSpec(java.lang.String strSpecName) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetCollabsThatSupportSpec", true);
                    _output.write_string(strSpecName);
                    _input = _invoke(_output);
                    java.lang.String[] _result = stringSeqHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetCollabsThatSupportSpec", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetCollabsThatSupportSpec(strSpecName);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.CollabAndPortForSpec[] IgetCollabsAndPortsForSpec(java.lang.String strSpecName) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetCollabsAndPortsForSpec", true);
                    _output.write_string(strSpecName);
                    _input = _invoke(_output);
                    PrideTia.CollabAndPortForSpec[] _result = CollabAndPortArrayHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetCollabsAndPortsForSpec", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetCollabsAndPortsForSpec(strSpecName);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public java.lang.String IgetModelVersion()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetModelVersion", true);
                    _input = _invoke(_output);
                    java.lang.String _result = _input.read_string();
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetModelVersion", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetModelVersion();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IPersistentScheduler IgetJobScheduler() throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetJobScheduler", true);
                    _input = _invoke(_output);
                    PrideTia.IPersistentScheduler _result = IPersistentSchedulerHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetJobScheduler", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetJobScheduler();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposBenchmark IgetBenchmark() throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetBenchmark", true);
                    _input = _invoke(_output);
                    PrideTia.IReposBenchmark _result = IReposBenchmarkHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetBenchmark", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetBenchmark();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposBlob IcreateReposBlob(java.lang.String compType) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateReposBlob", true);
                    _output.write_string(compType);
                    _input = _invoke(_output);
                    PrideTia.IReposBlob _result = IReposBlobHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateReposBlob", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IcreateReposBlob(compType);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IReposBlob IretrieveReposBlob(java.lang.String compType, java.lang.String Id) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IretrieveReposBlob", true);
                    _output.write_string(compType);
                    _output.write_string(Id);
                    _input = _invoke(_output);
                    PrideTia.IReposBlob _result = IReposBlobHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IretrieveReposBlob", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IretrieveReposBlob(compType, Id);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IDependencyGeneration IcreateDependencyGeneration() throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateDependencyGeneration", true);
                    _input = _invoke(_output);
                    PrideTia.IDependencyGeneration _result = IDependencyGenerationHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateDependencyGeneration", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IcreateDependencyGeneration();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public java.lang.String IgetRuntimeEntityConfig(java.lang.String query) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetRuntimeEntityConfig", true);
                    _output.write_string(query);
                    _input = _invoke(_output);
                    java.lang.String _result = _input.read_string();
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetRuntimeEntityConfig", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetRuntimeEntityConfig(query);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetRuntimeEntityConfig(java.lang.String verb, java.lang.String config) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetRuntimeEntityConfig", true);
                    _output.write_string(verb);
                    _output.write_string(config);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetRuntimeEntityConfig", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IsetRuntimeEntityConfig(verb, config);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public java.lang.String IgetReposCopyRuntimeEntityConfig(java.lang.String query, boolean compressed) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetReposCopyRuntimeEntityConfig", true);
                    _output.write_string(query);
                    _output.write_boolean(compressed);
                    _input = _invoke(_output);
                    java.lang.String _result = _input.read_string();
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetReposCopyRuntimeEntityConfig", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    return _self.IgetReposCopyRuntimeEntityConfig(query, compressed);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetReposCopyRuntimeEntityConfig(java.lang.String verb, java.lang.String config, boolean compressed) throws PrideTia.ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetReposCopyRuntimeEntityConfig", true);
                    _output.write_string(verb);
                    _output.write_string(config);
                    _output.write_boolean(compressed);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICwServerExceptionHelper.id())) throw PrideTia.ICwServerExceptionHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetReposCopyRuntimeEntityConfig", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IsetReposCopyRuntimeEntityConfig(verb, config, compressed);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IloadConnector(java.lang.String strConnectorName) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IloadConnector", true);
                    _output.write_string(strConnectorName);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exceptionInput);
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IloadConnector", _opsClass);
                if (_so == null) continue;
                IReposSessionOperations _self = (IReposSessionOperations) _so.servant;
                try
                {
                    _self.IloadConnector(strConnectorName);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
}
