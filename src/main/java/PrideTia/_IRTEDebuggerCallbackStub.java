package PrideTia;

/**
 * Client stub for IDL interface PrideTia::IRTEDebuggerCallback. Each operation is sent as a request
 * marshalled the way IRTEDebuggerCallbackPOA reads it, or handed straight to a servant in this process.
 */
public class _IRTEDebuggerCallbackStub extends org.omg.CORBA.portable.ObjectImpl implements IRTEDebuggerCallback
{
    public static final java.lang.Class _opsClass = IRTEDebuggerCallbackOperations.class;

    private static String[] __ids = {"IDL:PrideTia/IRTEDebuggerCallback:1.0"};

    public String[] _ids()
    {
        return __ids;
    }

    public void IexceptionEvent(String serverName, String encodedFormat, String errorText)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IexceptionEvent", true);
                    _output.write_string(serverName);
                    _output.write_string(encodedFormat);
                    _output.write_string(errorText);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IexceptionEvent", _opsClass);
                if (_so == null) continue;
                IRTEDebuggerCallbackOperations _self = (IRTEDebuggerCallbackOperations) _so.servant;
                try
                {
                    _self.IexceptionEvent(serverName, encodedFormat, errorText);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IprintToConsole(String serverName, String encodedFormat, String text)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IprintToConsole", true);
                    _output.write_string(serverName);
                    _output.write_string(encodedFormat);
                    _output.write_string(text);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IprintToConsole", _opsClass);
                if (_so == null) continue;
                IRTEDebuggerCallbackOperations _self = (IRTEDebuggerCallbackOperations) _so.servant;
                try
                {
                    _self.IprintToConsole(serverName, encodedFormat, text);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void IbreakpointEvent(String stopPointHandle, String clientCallbackId, String timeStamp, String rteObjName, String rteObjInstanceId, String rteMethodName, String serverDiagramPath, int graphicId)
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IbreakpointEvent", true);
                    _output.write_string(stopPointHandle);
                    _output.write_string(clientCallbackId);
                    _output.write_string(timeStamp);
                    _output.write_string(rteObjName);
                    _output.write_string(rteObjInstanceId);
                    _output.write_string(rteMethodName);
                    _output.write_string(serverDiagramPath);
                    _output.write_long(graphicId);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IbreakpointEvent", _opsClass);
                if (_so == null) continue;
                IRTEDebuggerCallbackOperations _self = (IRTEDebuggerCallbackOperations) _so.servant;
                try
                {
                    _self.IbreakpointEvent(stopPointHandle, clientCallbackId, timeStamp, rteObjName, rteObjInstanceId, rteMethodName, serverDiagramPath, graphicId);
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
