package PrideTia;

/**
 * Client stub for IDL interface PrideTia::IReposConnMapping. Each operation is sent as a request
 * marshalled the way IReposConnMappingPOA reads it, or handed straight to a servant in this process.
 */
public class _IReposConnMappingStub extends org.omg.CORBA.portable.ObjectImpl implements IReposConnMapping
{
    public static final java.lang.Class _opsClass = IReposConnMappingOperations.class;

    private static String[] __ids = {"IDL:PrideTia/IReposConnMapping:1.0"};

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
                IReposConnMappingOperations _self = (IReposConnMappingOperations) _so.servant;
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

    public void Iname(String Iname)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("_set_Iname", true);
                    _output.write_string(Iname);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_Iname", _opsClass);
                if (_so == null) continue;
                IReposConnMappingOperations _self = (IReposConnMappingOperations) _so.servant;
                try
                {
                    _self.Iname(Iname);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public String IjavaClassName()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("_get_IjavaClassName", true);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_IjavaClassName", _opsClass);
                if (_so == null) continue;
                IReposConnMappingOperations _self = (IReposConnMappingOperations) _so.servant;
                try
                {
                    return _self.IjavaClassName();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IjavaClassName(String IjavaClassName)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("_set_IjavaClassName", true);
                    _output.write_string(IjavaClassName);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_IjavaClassName", _opsClass);
                if (_so == null) continue;
                IReposConnMappingOperations _self = (IReposConnMappingOperations) _so.servant;
                try
                {
                    _self.IjavaClassName(IjavaClassName);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public String IjavaClassFileName()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("_get_IjavaClassFileName", true);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_IjavaClassFileName", _opsClass);
                if (_so == null) continue;
                IReposConnMappingOperations _self = (IReposConnMappingOperations) _so.servant;
                try
                {
                    return _self.IjavaClassFileName();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IjavaClassFileName(String IjavaClassFileName)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("_set_IjavaClassFileName", true);
                    _output.write_string(IjavaClassFileName);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_IjavaClassFileName", _opsClass);
                if (_so == null) continue;
                IReposConnMappingOperations _self = (IReposConnMappingOperations) _so.servant;
                try
                {
                    _self.IjavaClassFileName(IjavaClassFileName);
                    return;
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
                IReposConnMappingOperations _self = (IReposConnMappingOperations) _so.servant;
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
                IReposConnMappingOperations _self = (IReposConnMappingOperations) _so.servant;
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
                    IReposProperty _result = PrideTia.IReposPropertyHelper.read(_input);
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
                IReposConnMappingOperations _self = (IReposConnMappingOperations) _so.servant;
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

    public IReposProperty IgetProperty(String propertyName) throws ICxServerError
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
                    _output.write_string(propertyName);
                    _input = _invoke(_output);
                    IReposProperty _result = PrideTia.IReposPropertyHelper.read(_input);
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
                IReposConnMappingOperations _self = (IReposConnMappingOperations) _so.servant;
                try
                {
                    return _self.IgetProperty(propertyName);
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
                IReposConnMappingOperations _self = (IReposConnMappingOperations) _so.servant;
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

    public void IdeleteProperty(String propertyName) throws ICxServerError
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
                    _output.write_string(propertyName);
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
                IReposConnMappingOperations _self = (IReposConnMappingOperations) _so.servant;
                try
                {
                    _self.IdeleteProperty(propertyName);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public IReposPropEnum IgetAllProperties() throws ICxServerError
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
                    IReposPropEnum _result = PrideTia.IReposPropEnumHelper.read(_input);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllProperties", _opsClass);
                if (_so == null) continue;
                IReposConnMappingOperations _self = (IReposConnMappingOperations) _so.servant;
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
}
