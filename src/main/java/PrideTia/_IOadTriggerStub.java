package PrideTia;

/**
 * Client stub for IDL interface PrideTia::IOadTrigger. Each operation is sent as a request
 * marshalled the way IOadTriggerPOA reads it, or handed straight to a servant in this process.
 */
public class _IOadTriggerStub extends org.omg.CORBA.portable.ObjectImpl implements IOadTrigger
{
    public static final java.lang.Class _opsClass = IOadTriggerOperations.class;

    private static String[] __ids = {"IDL:PrideTia/IOadTrigger:1.0"};

    public String[] _ids()
    {
        return __ids;
    }

    public void start()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("start", true);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("start", _opsClass);
                if (_so == null) continue;
                IOadTriggerOperations _self = (IOadTriggerOperations) _so.servant;
                try
                {
                    _self.start();
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void testAlive()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("testAlive", true);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("testAlive", _opsClass);
                if (_so == null) continue;
                IOadTriggerOperations _self = (IOadTriggerOperations) _so.servant;
                try
                {
                    _self.testAlive();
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
