package PrideTia;

/**
 * Client stub for IDL interface PrideTia::IDomainStateManager. Each operation is sent as a request
 * marshalled the way IDomainStateManagerPOA reads it, or handed straight to a servant in this process.
 */
public class _IDomainStateManagerStub extends org.omg.CORBA.portable.ObjectImpl implements IDomainStateManager
{
    public static final java.lang.Class _opsClass = IDomainStateManagerOperations.class;

    private static String[] __ids = {"IDL:PrideTia/IDomainStateManager:1.0"};

    public String[] _ids()
    {
        return __ids;
    }

    public PrideTia.IDomainMemberDef IgetMember(String name, String version, int type) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetMember", true);
                    _output.write_string(name);
                    _output.write_string(version);
                    _output.write_long(type);
                    _input = _invoke(_output);
                    PrideTia.IDomainMemberDef _result = PrideTia.IDomainMemberDefHelper.read(_input);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetMember", _opsClass);
                if (_so == null) continue;
                IDomainStateManagerOperations _self = (IDomainStateManagerOperations) _so.servant;
                try
                {
                    return _self.IgetMember(name, version, type);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IDomainMemberDef IgetMemberIgnoreVersion(String name, int type) throws PrideTia.ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetMemberIgnoreVersion", true);
                    _output.write_string(name);
                    _output.write_long(type);
                    _input = _invoke(_output);
                    PrideTia.IDomainMemberDef _result = PrideTia.IDomainMemberDefHelper.read(_input);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetMemberIgnoreVersion", _opsClass);
                if (_so == null) continue;
                IDomainStateManagerOperations _self = (IDomainStateManagerOperations) _so.servant;
                try
                {
                    return _self.IgetMemberIgnoreVersion(name, type);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IDomainMemberDef[] IgetMembers(int type)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetMembers", true);
                    _output.write_long(type);
                    _input = _invoke(_output);
                    PrideTia.IDomainMemberDef[] _result = PrideTia.DomainMemberSeqHelper.read(_input);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetMembers", _opsClass);
                if (_so == null) continue;
                IDomainStateManagerOperations _self = (IDomainStateManagerOperations) _so.servant;
                try
                {
                    return _self.IgetMembers(type);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public PrideTia.IDomainMemberDef[] IgetAllMembers()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetAllMembers", true);
                    _input = _invoke(_output);
                    PrideTia.IDomainMemberDef[] _result = PrideTia.DomainMemberSeqHelper.read(_input);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllMembers", _opsClass);
                if (_so == null) continue;
                IDomainStateManagerOperations _self = (IDomainStateManagerOperations) _so.servant;
                try
                {
                    return _self.IgetAllMembers();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IaddListener(PrideTia.IDomainStateListenerDef requestor)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IaddListener", true);
                    PrideTia.IDomainStateListenerDefHelper.write(_output, requestor);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IaddListener", _opsClass);
                if (_so == null) continue;
                IDomainStateManagerOperations _self = (IDomainStateManagerOperations) _so.servant;
                try
                {
                    _self.IaddListener(requestor);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IremoveListener(PrideTia.IDomainStateListenerDef requestor)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IremoveListener", true);
                    PrideTia.IDomainStateListenerDefHelper.write(_output, requestor);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IremoveListener", _opsClass);
                if (_so == null) continue;
                IDomainStateManagerOperations _self = (IDomainStateManagerOperations) _so.servant;
                try
                {
                    _self.IremoveListener(requestor);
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
