/*
 * Client-side proxy for IPerfMonitorEngine. IgetInterchangePerfMonitorSession sends a user name
 * and password and returns a session reference, and IcloseSession sends a session reference back.
 * Both use a retry loop. Remote calls marshal a request, invoke it and decode the reply, while
 * local servants are called between preinvoke and postinvoke. A RemarshalException, or a null
 * servant, restarts the loop.
 */
package TalvoDex;

public class _IPerfMonitorEngineStub extends org.omg.CORBA.portable.ObjectImpl implements IPerfMonitorEngine
{
    /**
     * The Class of IPerfMonitorEngineOperations is loaded by name once, at class initialization,
     * and used only for local servant dispatch.
     */
    public final static java.lang.Class _opsClass = (_IPerfMonitorEngineStub.perfMonitorEngineOperationsClass==null)?(_IPerfMonitorEngineStub.perfMonitorEngineOperationsClass = _IPerfMonitorEngineStub.loadClass("TalvoDex.IPerfMonitorEngineOperations")):_IPerfMonitorEngineStub.perfMonitorEngineOperationsClass;
    private static java.lang.String[] __ids = 
    {
        "IDL:TalvoDex/IPerfMonitorEngine:1.0"
    };
    public java.lang.String[] _ids()
    {
        return __ids;
    }
    public TalvoDex.IInterchangePerfMonitorSession IgetInterchangePerfMonitorSession(java.lang.String userName, java.lang.String password) throws TalvoDex.ICxAccessError
    {
        for (;;)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetInterchangePerfMonitorSession", true);
                    // The user name and then the password are written as strings; the remote side
                    // must read them in the same order.
                    _output.write_string(userName);
                    _output.write_string(password);
                    _input = _invoke(_output);
                    // IInterchangePerfMonitorSessionHelper decodes the reply into an object
                    // reference; an ICxAccessError reply is instead rethrown below.
                    TalvoDex.IInterchangePerfMonitorSession _result = TalvoDex.IInterchangePerfMonitorSessionHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    _exception.getInputStream();
                    java.lang.String _exception_id = _exception.getId();
                    if (_exception_id.equals(TalvoDex.ICxAccessErrorHelper.id())) throw TalvoDex.ICxAccessErrorHelper.read(_exception.getInputStream());
                    else throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    // Releases the reply on every exit; _input is null when the failure came
                    // before a reply arrived.
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetInterchangePerfMonitorSession", _opsClass);
                // Without a usable local servant the loop starts over, re-testing _is_local.
                if (_so == null) continue;
                IPerfMonitorEngineOperations _self = (IPerfMonitorEngineOperations) _so.servant;
                try
                {
                    return _self.IgetInterchangePerfMonitorSession(userName, password);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    public void IcloseSession(TalvoDex.IInterchangePerfMonitorSession session)
    {
        for (;;)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IcloseSession", true);
                    // The session is written as an object reference. No user exceptions are
                    // declared, so every ApplicationException becomes CORBA UNKNOWN below.
                    TalvoDex.IInterchangePerfMonitorSessionHelper.write(_output, session);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    _exception.getInputStream();
                    java.lang.String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    // The request is rebuilt from scratch on the next pass, after the finally
                    // block has released the reply.
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcloseSession", _opsClass);
                if (_so == null) continue;
                IPerfMonitorEngineOperations _self = (IPerfMonitorEngineOperations) _so.servant;
                try
                {
                    _self.IcloseSession(session);
                    return;
                }
                finally
                {
                    // Always paired with the preinvoke above, whether the servant returns normally
                    // or throws.
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    static java.lang.Class perfMonitorEngineOperationsClass;
    /**
     * Turns a missing class into NoClassDefFoundError, so the failure surfaces as a linkage error
     * during static initialization of _opsClass.
     */
    private static java.lang.Class loadClass(java.lang.String name)
    {
        try
        {
            return java.lang.Class.forName(name);
        }
        catch (ClassNotFoundException exception)
        {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
