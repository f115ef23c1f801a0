package PrideTia;

/**
 * Client stub for IDL interface PrideTia::IReposScenario. Each operation is sent as a request
 * marshalled the way IReposScenarioPOA reads it, or handed straight to a servant in this process.
 */
public class _IReposScenarioStub extends org.omg.CORBA.portable.ObjectImpl implements IReposScenario
{
    public static final java.lang.Class _opsClass = IReposScenarioOperations.class;

    private static String[] __ids = {"IDL:PrideTia/IReposScenario:1.0"};

    public String[] _ids()
    {
        return __ids;
    }

    public String Iname()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("_get_Iname", true);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_Iname", _opsClass);
                if (_so == null) continue;
                IReposScenarioOperations _self = (IReposScenarioOperations) _so.servant;
                try
                {
                    return _self.Iname();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public String Iversion()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("_get_Iversion", true);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_Iversion", _opsClass);
                if (_so == null) continue;
                IReposScenarioOperations _self = (IReposScenarioOperations) _so.servant;
                try
                {
                    return _self.Iversion();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void Iversion(String Iversion)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("_set_Iversion", true);
                    _output.write_string(Iversion);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_Iversion", _opsClass);
                if (_so == null) continue;
                IReposScenarioOperations _self = (IReposScenarioOperations) _so.servant;
                try
                {
                    _self.Iversion(Iversion);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public String Idescription()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("_get_Idescription", true);
                    _input = _invoke(_output);
                    String _result = _input.read_wstring();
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_Idescription", _opsClass);
                if (_so == null) continue;
                IReposScenarioOperations _self = (IReposScenarioOperations) _so.servant;
                try
                {
                    return _self.Idescription();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void Idescription(String Idescription)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("_set_Idescription", true);
                    _output.write_wstring(Idescription);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_Idescription", _opsClass);
                if (_so == null) continue;
                IReposScenarioOperations _self = (IReposScenarioOperations) _so.servant;
                try
                {
                    _self.Idescription(Idescription);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public String Icontent()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("_get_Icontent", true);
                    _input = _invoke(_output);
                    String _result = _input.read_wstring();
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_Icontent", _opsClass);
                if (_so == null) continue;
                IReposScenarioOperations _self = (IReposScenarioOperations) _so.servant;
                try
                {
                    return _self.Icontent();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void Icontent(String Icontent)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("_set_Icontent", true);
                    _output.write_wstring(Icontent);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_Icontent", _opsClass);
                if (_so == null) continue;
                IReposScenarioOperations _self = (IReposScenarioOperations) _so.servant;
                try
                {
                    _self.Icontent(Icontent);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public IReposProperty IcreateEmptyProperty(String propertyName) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateEmptyProperty", true);
                    _output.write_string(propertyName);
                    _input = _invoke(_output);
                    IReposProperty _result = IReposPropertyHelper.read(_input);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateEmptyProperty", _opsClass);
                if (_so == null) continue;
                IReposScenarioOperations _self = (IReposScenarioOperations) _so.servant;
                try
                {
                    return _self.IcreateEmptyProperty(propertyName);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IaddProperty(IReposProperty property) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IaddProperty", true);
                    IReposPropertyHelper.write(_output, property);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IaddProperty", _opsClass);
                if (_so == null) continue;
                IReposScenarioOperations _self = (IReposScenarioOperations) _so.servant;
                try
                {
                    _self.IaddProperty(property);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IdeleteProperty(String propname) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IdeleteProperty", true);
                    _output.write_string(propname);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteProperty", _opsClass);
                if (_so == null) continue;
                IReposScenarioOperations _self = (IReposScenarioOperations) _so.servant;
                try
                {
                    _self.IdeleteProperty(propname);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public IReposProperty IgetProperty(String propname) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetProperty", true);
                    _output.write_string(propname);
                    _input = _invoke(_output);
                    IReposProperty _result = IReposPropertyHelper.read(_input);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetProperty", _opsClass);
                if (_so == null) continue;
                IReposScenarioOperations _self = (IReposScenarioOperations) _so.servant;
                try
                {
                    return _self.IgetProperty(propname);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public IReposPropEnum IgetAllProperties()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetAllProperties", true);
                    _input = _invoke(_output);
                    IReposPropEnum _result = IReposPropEnumHelper.read(_input);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllProperties", _opsClass);
                if (_so == null) continue;
                IReposScenarioOperations _self = (IReposScenarioOperations) _so.servant;
                try
                {
                    return _self.IgetAllProperties();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public IModelScenario IcreateEmptyModelScenario()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcreateEmptyModelScenario", true);
                    _input = _invoke(_output);
                    IModelScenario _result = IModelScenarioHelper.read(_input);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateEmptyModelScenario", _opsClass);
                if (_so == null) continue;
                IReposScenarioOperations _self = (IReposScenarioOperations) _so.servant;
                try
                {
                    return _self.IcreateEmptyModelScenario();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public IModelScenario IgetModelScenario() throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetModelScenario", true);
                    _input = _invoke(_output);
                    IModelScenario _result = IModelScenarioHelper.read(_input);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetModelScenario", _opsClass);
                if (_so == null) continue;
                IReposScenarioOperations _self = (IReposScenarioOperations) _so.servant;
                try
                {
                    return _self.IgetModelScenario();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
}
