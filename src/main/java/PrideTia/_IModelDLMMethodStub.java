package PrideTia;

/**
 * Client stub for IDL interface PrideTia::IModelDLMMethod. Each operation is sent as a request
 * marshalled the way IModelDLMMethodPOA reads it, or handed straight to a servant in this process.
 */
public class _IModelDLMMethodStub extends org.omg.CORBA.portable.ObjectImpl implements IModelDLMMethod
{
    public static final java.lang.Class _opsClass = IModelDLMMethodOperations.class;

    private static String[] __ids = {"IDL:PrideTia/IModelDLMMethod:1.0"};

    public String[] _ids()
    {
        return __ids;
    }

    public boolean IisUniqueId(int iId)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IisUniqueId", true);
                    _output.write_long(iId);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IisUniqueId", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    return _self.IisUniqueId(iId);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public int IgetGraphicsIdFromUid(String strUid) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetGraphicsIdFromUid", true);
                    _output.write_string(strUid);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetGraphicsIdFromUid", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    return _self.IgetGraphicsIdFromUid(strUid);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public String IgetUidFromGraphicsId(int iGraphicsId) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetUidFromGraphicsId", true);
                    _output.write_long(iGraphicsId);
                    _input = _invoke(_output);
                    String _result = _input.read_string();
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetUidFromGraphicsId", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    return _self.IgetUidFromGraphicsId(iGraphicsId);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public IModelNode IgetNode(int iNodeId) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetNode", true);
                    _output.write_long(iNodeId);
                    _input = _invoke(_output);
                    IModelNode _result = IModelNodeHelper.read(_input);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetNode", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    return _self.IgetNode(iNodeId);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public IModelLink IgetLink(int iLinkId) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetLink", true);
                    _output.write_long(iLinkId);
                    _input = _invoke(_output);
                    IModelLink _result = IModelLinkHelper.read(_input);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetLink", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    return _self.IgetLink(iLinkId);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IaddNode(int iType, int iParentId) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IaddNode", true);
                    _output.write_long(iType);
                    _output.write_long(iParentId);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IaddNode", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    _self.IaddNode(iType, iParentId);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IaddNodeWLabel(int iType, int iParentId, String strLabel) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IaddNodeWLabel", true);
                    _output.write_long(iType);
                    _output.write_long(iParentId);
                    _output.write_string(strLabel);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IaddNodeWLabel", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    _self.IaddNodeWLabel(iType, iParentId, strLabel);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IaddNodeUnder(int iType, int iParentId, int iAnchorId) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IaddNodeUnder", true);
                    _output.write_long(iType);
                    _output.write_long(iParentId);
                    _output.write_long(iAnchorId);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IaddNodeUnder", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    _self.IaddNodeUnder(iType, iParentId, iAnchorId);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IremoveNode(int iId) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IremoveNode", true);
                    _output.write_long(iId);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IremoveNode", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    _self.IremoveNode(iId);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IaddLink(int iType, int iParentId, int iAnchorId, int iLeftNodeId, int iRightNodeId) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IaddLink", true);
                    _output.write_long(iType);
                    _output.write_long(iParentId);
                    _output.write_long(iAnchorId);
                    _output.write_long(iLeftNodeId);
                    _output.write_long(iRightNodeId);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IaddLink", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    _self.IaddLink(iType, iParentId, iAnchorId, iLeftNodeId, iRightNodeId);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IremoveLink(int iId) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IremoveLink", true);
                    _output.write_long(iId);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IremoveLink", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    _self.IremoveLink(iId);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetOutgoingLink(int iLinkId, int iTargetId) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetOutgoingLink", true);
                    _output.write_long(iLinkId);
                    _output.write_long(iTargetId);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetOutgoingLink", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    _self.IsetOutgoingLink(iLinkId, iTargetId);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetIncomingLink(int iLinkId, int iSourceId) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetIncomingLink", true);
                    _output.write_long(iLinkId);
                    _output.write_long(iSourceId);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetIncomingLink", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    _self.IsetIncomingLink(iLinkId, iSourceId);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetClientData(int iId, byte[] data) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetClientData", true);
                    _output.write_long(iId);
                    IByteArrayHelper.write(_output, data);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetClientData", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    _self.IsetClientData(iId, data);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public byte[] IgetClientData(int iId) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetClientData", true);
                    _output.write_long(iId);
                    _input = _invoke(_output);
                    byte[] _result = IByteArrayHelper.read(_input);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetClientData", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    return _self.IgetClientData(iId);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public boolean IClientDataExists(int iId) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IClientDataExists", true);
                    _output.write_long(iId);
                    _input = _invoke(_output);
                    boolean _result = _input.read_boolean();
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IClientDataExists", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    return _self.IClientDataExists(iId);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IsetDeclarationBlock(String strDeclarationBlock)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IsetDeclarationBlock", true);
                    _output.write_wstring(strDeclarationBlock);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetDeclarationBlock", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    _self.IsetDeclarationBlock(strDeclarationBlock);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public String IgetDeclarationBlock()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetDeclarationBlock", true);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetDeclarationBlock", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    return _self.IgetDeclarationBlock();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public byte[] IserializeToByteArray() throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IserializeToByteArray", true);
                    _input = _invoke(_output);
                    byte[] _result = IByteArrayHelper.read(_input);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IserializeToByteArray", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    return _self.IserializeToByteArray();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IdeserializeFromByteArray(byte[] arr) throws ICxServerError
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IdeserializeFromByteArray", true);
                    IByteArrayHelper.write(_output, arr);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeserializeFromByteArray", _opsClass);
                if (_so == null) continue;
                IModelDLMMethodOperations _self = (IModelDLMMethodOperations) _so.servant;
                try
                {
                    _self.IdeserializeFromByteArray(arr);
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
