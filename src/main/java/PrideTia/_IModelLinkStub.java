package PrideTia;

/**
 * Client stub for IDL interface PrideTia::IModelLink. Each operation is sent as a request
 * marshalled the way IModelLinkPOA reads it, or handed straight to a servant in this process.
 */
public class _IModelLinkStub extends _IModelActivityElementStub implements IModelLink
{
    public static final java.lang.Class _opsClass = IModelLinkOperations.class;

    private static String[] __ids = {"IDL:PrideTia/IModelLink:1.0", "IDL:PrideTia/IModelActivityElement:1.0"};

    public String[] _ids()
    {
        return __ids;
    }

    public void IsetEvent(java.lang.String event)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetEvent", true);
                    _output.write_string(event);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetEvent", _opsClass);
                if (_so == null) continue;
                IModelLinkOperations _self = (IModelLinkOperations) _so.servant;
                try
                {
                    _self.IsetEvent(event);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public java.lang.String IgetEvent()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetEvent", true);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetEvent", _opsClass);
                if (_so == null) continue;
                IModelLinkOperations _self = (IModelLinkOperations) _so.servant;
                try
                {
                    return _self.IgetEvent();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetGuardCondition(java.lang.String condition)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetGuardCondition", true);
                    _output.write_string(condition);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetGuardCondition", _opsClass);
                if (_so == null) continue;
                IModelLinkOperations _self = (IModelLinkOperations) _so.servant;
                try
                {
                    _self.IsetGuardCondition(condition);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public java.lang.String IgetGuardCondition()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetGuardCondition", true);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetGuardCondition", _opsClass);
                if (_so == null) continue;
                IModelLinkOperations _self = (IModelLinkOperations) _so.servant;
                try
                {
                    return _self.IgetGuardCondition();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetExceptionName(java.lang.String name)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetExceptionName", true);
                    _output.write_string(name);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetExceptionName", _opsClass);
                if (_so == null) continue;
                IModelLinkOperations _self = (IModelLinkOperations) _so.servant;
                try
                {
                    _self.IsetExceptionName(name);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public java.lang.String IgetExceptionName()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetExceptionName", true);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetExceptionName", _opsClass);
                if (_so == null) continue;
                IModelLinkOperations _self = (IModelLinkOperations) _so.servant;
                try
                {
                    return _self.IgetExceptionName();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
}
