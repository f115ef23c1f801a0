package PrideTia;

/**
 * Client stub for IDL interface PrideTia::IReposRelationshipDefinition. Each operation is sent as a request
 * marshalled the way IReposRelationshipDefinitionPOA reads it, or handed straight to a servant in this process.
 */
public class _IReposRelationshipDefinitionStub extends org.omg.CORBA.portable.ObjectImpl implements IReposRelationshipDefinition
{
    public static final java.lang.Class _opsClass = IReposRelationshipDefinitionOperations.class;

    private static String[] __ids = {"IDL:PrideTia/IReposRelationshipDefinition:1.0"};

    public String[] _ids()
    {
        return __ids;
    }

    public void IsetInstanceAttributes(RelationshipDefinitionInstanceAttributes entityInstanceAttributes) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetInstanceAttributes", true);
                    RelationshipDefinitionInstanceAttributesHelper.write(_output, entityInstanceAttributes);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) throw ICxServerErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetInstanceAttributes", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    _self.IsetInstanceAttributes(entityInstanceAttributes);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public RelationshipDefinitionInstanceAttributes IgetInstanceAttributes() throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetInstanceAttributes", true);
                    _input = _invoke(_output);
                    RelationshipDefinitionInstanceAttributes _result = RelationshipDefinitionInstanceAttributesHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) throw ICxServerErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetInstanceAttributes", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    return _self.IgetInstanceAttributes();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetName(String name) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetName", true);
                    _output.write_string(name);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) throw ICxServerErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetName", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    _self.IsetName(name);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public String IgetName()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetName", true);
                    _input = _invoke(_output);
                    String _result = _input.read_string();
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetName", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    return _self.IgetName();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetVersionInfo(VersionRelatedInformation versionInfo) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetVersionInfo", true);
                    VersionRelatedInformationHelper.write(_output, versionInfo);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) throw ICxServerErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetVersionInfo", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    _self.IsetVersionInfo(versionInfo);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public VersionRelatedInformation IgetVersionInfo()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetVersionInfo", true);
                    _input = _invoke(_output);
                    VersionRelatedInformation _result = VersionRelatedInformationHelper.read(_input);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetVersionInfo", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    return _self.IgetVersionInfo();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetIsIdentity(boolean isIdentity) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetIsIdentity", true);
                    _output.write_boolean(isIdentity);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) throw ICxServerErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetIsIdentity", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    _self.IsetIsIdentity(isIdentity);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public boolean IgetIsIdentity()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetIsIdentity", true);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetIsIdentity", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    return _self.IgetIsIdentity();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetIsStatic(boolean isStatic) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetIsStatic", true);
                    _output.write_boolean(isStatic);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) throw ICxServerErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetIsStatic", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    _self.IsetIsStatic(isStatic);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public boolean IgetIsStatic()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetIsStatic", true);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetIsStatic", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    return _self.IgetIsStatic();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetIsCached(boolean isCached) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetIsCached", true);
                    _output.write_boolean(isCached);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) throw ICxServerErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetIsCached", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    _self.IsetIsCached(isCached);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public boolean IgetIsCached()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetIsCached", true);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetIsCached", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    return _self.IgetIsCached();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetDataSource(DataSourceDef dataSource) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetDataSource", true);
                    DataSourceDefHelper.write(_output, dataSource);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) throw ICxServerErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetDataSource", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    _self.IsetDataSource(dataSource);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public DataSourceDef IgetDataSource()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetDataSource", true);
                    _input = _invoke(_output);
                    DataSourceDef _result = DataSourceDefHelper.read(_input);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetDataSource", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    return _self.IgetDataSource();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetRoleList(RelationshipRoleInstanceAttributes[] roleList) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetRoleList", true);
                    RelationshipRoleInstanceAttributeArrayHelper.write(_output, roleList);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) throw ICxServerErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetRoleList", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    _self.IsetRoleList(roleList);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public IReposRelationshipRole IcreateEmptyRelationshipRole(String roleName) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateEmptyRelationshipRole", true);
                    _output.write_string(roleName);
                    _input = _invoke(_output);
                    IReposRelationshipRole _result = IReposRelationshipRoleHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) throw ICxServerErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateEmptyRelationshipRole", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    return _self.IcreateEmptyRelationshipRole(roleName);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public IReposRelationshipRole IcreateRelationshipRole(RelationshipRoleInstanceAttributes roleAttributes) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateRelationshipRole", true);
                    RelationshipRoleInstanceAttributesHelper.write(_output, roleAttributes);
                    _input = _invoke(_output);
                    IReposRelationshipRole _result = IReposRelationshipRoleHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) throw ICxServerErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateRelationshipRole", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    return _self.IcreateRelationshipRole(roleAttributes);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IaddRole(IReposRelationshipRole relationshipRole) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IaddRole", true);
                    IReposRelationshipRoleHelper.write(_output, relationshipRole);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) throw ICxServerErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IaddRole", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    _self.IaddRole(relationshipRole);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IaddRoles(IReposRelationshipRole[] setOfRelationshipRoles) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IaddRoles", true);
                    IReposRelationshipRoleArrayHelper.write(_output, setOfRelationshipRoles);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) throw ICxServerErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IaddRoles", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    _self.IaddRoles(setOfRelationshipRoles);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IremoveRole(String name) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IremoveRole", true);
                    _output.write_string(name);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) throw ICxServerErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IremoveRole", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    _self.IremoveRole(name);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IremoveRoles(String[] setOfRoleNames) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IremoveRoles", true);
                    StringArrayHelper.write(_output, setOfRoleNames);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) throw ICxServerErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IremoveRoles", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    _self.IremoveRoles(setOfRoleNames);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public IReposRelationshipRole IgetRole(String roleName) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetRole", true);
                    _output.write_string(roleName);
                    _input = _invoke(_output);
                    IReposRelationshipRole _result = IReposRelationshipRoleHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) throw ICxServerErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetRole", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    return _self.IgetRole(roleName);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public IReposRelationshipRole[] IgetRoles()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetRoles", true);
                    _input = _invoke(_output);
                    IReposRelationshipRole[] _result = IReposRelationshipRoleArrayHelper.read(_input);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetRoles", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    return _self.IgetRoles();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void Isave(boolean createRuntimeSchema) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("Isave", true);
                    _output.write_boolean(createRuntimeSchema);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) throw ICxServerErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Isave", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    _self.Isave(createRuntimeSchema);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsaveInsert(boolean doInsert, boolean createRuntimeSchema, boolean ignoreMissingObjects) throws ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsaveInsert", true);
                    _output.write_boolean(doInsert);
                    _output.write_boolean(createRuntimeSchema);
                    _output.write_boolean(ignoreMissingObjects);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICwServerExceptionHelper.id())) throw ICwServerExceptionHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsaveInsert", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    _self.IsaveInsert(doInsert, createRuntimeSchema, ignoreMissingObjects);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public int IsaveIgnore(boolean createRuntimeSchema, boolean ignoreMissingObjects) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsaveIgnore", true);
                    _output.write_boolean(createRuntimeSchema);
                    _output.write_boolean(ignoreMissingObjects);
                    _input = _invoke(_output);
                    int _result = _input.read_long();
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())) throw ICxServerErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsaveIgnore", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    return _self.IsaveIgnore(createRuntimeSchema, ignoreMissingObjects);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public boolean IhasCompatibleRuntimeSchema()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IhasCompatibleRuntimeSchema", true);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IhasCompatibleRuntimeSchema", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    return _self.IhasCompatibleRuntimeSchema();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void Istart() throws ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("Istart", true);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICwServerExceptionHelper.id())) throw ICwServerExceptionHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Istart", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    _self.Istart();
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void Istop() throws ICwServerException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("Istop", true);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICwServerExceptionHelper.id())) throw ICwServerExceptionHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Istop", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    _self.Istop();
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetState(int newState)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetState", true);
                    _output.write_long(newState);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetState", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    _self.IsetState(newState);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public int IgetState()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetState", true);
                    _input = _invoke(_output);
                    int _result = _input.read_long();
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetState", _opsClass);
                if (_so == null) continue;
                IReposRelationshipDefinitionOperations _self = (IReposRelationshipDefinitionOperations) _so.servant;
                try
                {
                    return _self.IgetState();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
}
