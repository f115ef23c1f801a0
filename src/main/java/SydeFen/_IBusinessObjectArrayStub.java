package SydeFen;

/**
 * Client stub for IDL interface SydeFen::IBusinessObjectArray. Each operation is sent as a request
 * marshalled the way IBusinessObjectArrayPOA reads it, or handed straight to a servant in this process.
 */
public class _IBusinessObjectArrayStub extends org.omg.CORBA.portable.ObjectImpl implements IBusinessObjectArray
{
    public static final java.lang.Class _opsClass = IBusinessObjectArrayOperations.class;

    private static String[] __ids = {"IDL:SydeFen/IBusinessObjectArray:1.0"};

    public String[] _ids()
    {
        return __ids;
    }

    public void IdeleteBusinessObjectAtIndex(int index) throws IInvalidIndexException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IdeleteBusinessObjectAtIndex", true);
                    _output.write_long(index);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(IInvalidIndexExceptionHelper.id())) throw IInvalidIndexExceptionHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteBusinessObjectAtIndex", _opsClass);
                if (_so == null) continue;
                IBusinessObjectArrayOperations _self = (IBusinessObjectArrayOperations) _so.servant;
                try
                {
                    _self.IdeleteBusinessObjectAtIndex(index);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetBusinessObjectAtIndex(int index, IBusinessObject inObj) throws IInvalidIndexException, IInvalidBusinessObjectTypeException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetBusinessObjectAtIndex", true);
                    _output.write_long(index);
                    IBusinessObjectHelper.write(_output, inObj);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(IInvalidIndexExceptionHelper.id())) throw IInvalidIndexExceptionHelper.read(_exceptionInput);
                    if (_exception_id.equals(IInvalidBusinessObjectTypeExceptionHelper.id())) throw IInvalidBusinessObjectTypeExceptionHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetBusinessObjectAtIndex", _opsClass);
                if (_so == null) continue;
                IBusinessObjectArrayOperations _self = (IBusinessObjectArrayOperations) _so.servant;
                try
                {
                    _self.IsetBusinessObjectAtIndex(index, inObj);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public int IgetSize()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetSize", true);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetSize", _opsClass);
                if (_so == null) continue;
                IBusinessObjectArrayOperations _self = (IBusinessObjectArrayOperations) _so.servant;
                try
                {
                    return _self.IgetSize();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public IBusinessObjectArray Iduplicate() throws ICxAccessError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("Iduplicate", true);
                    _input = _invoke(_output);
                    IBusinessObjectArray _result = IBusinessObjectArrayHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxAccessErrorHelper.id())) throw ICxAccessErrorHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Iduplicate", _opsClass);
                if (_so == null) continue;
                IBusinessObjectArrayOperations _self = (IBusinessObjectArrayOperations) _so.servant;
                try
                {
                    return _self.Iduplicate();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetBusinessObject(IBusinessObject value) throws IInvalidBusinessObjectTypeException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetBusinessObject", true);
                    IBusinessObjectHelper.write(_output, value);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(IInvalidBusinessObjectTypeExceptionHelper.id())) throw IInvalidBusinessObjectTypeExceptionHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetBusinessObject", _opsClass);
                if (_so == null) continue;
                IBusinessObjectArrayOperations _self = (IBusinessObjectArrayOperations) _so.servant;
                try
                {
                    _self.IsetBusinessObject(value);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public IBusinessObject IgetBusinessObjectAtIndex(int index) throws IInvalidIndexException
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetBusinessObjectAtIndex", true);
                    _output.write_long(index);
                    _input = _invoke(_output);
                    IBusinessObject _result = IBusinessObjectHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    org.omg.CORBA.portable.InputStream _exceptionInput = _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(IInvalidIndexExceptionHelper.id())) throw IInvalidIndexExceptionHelper.read(_exceptionInput);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetBusinessObjectAtIndex", _opsClass);
                if (_so == null) continue;
                IBusinessObjectArrayOperations _self = (IBusinessObjectArrayOperations) _so.servant;
                try
                {
                    return _self.IgetBusinessObjectAtIndex(index);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IremoveAllElements()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IremoveAllElements", true);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IremoveAllElements", _opsClass);
                if (_so == null) continue;
                IBusinessObjectArrayOperations _self = (IBusinessObjectArrayOperations) _so.servant;
                try
                {
                    _self.IremoveAllElements();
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
