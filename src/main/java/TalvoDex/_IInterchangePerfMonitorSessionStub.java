/*
 * Client-side proxy for IInterchangePerfMonitorSession, with two calls: set a collaboration's
 * trace level, and fetch a PrideTia.IMonitorManager reference. Each method loops until it
 * finishes. For a remote object it marshals the arguments, invokes the request, decodes the reply
 * and maps the declared user exception by its repository id. For a servant in the same process it
 * calls the operations interface between _servant_preinvoke and _servant_postinvoke. A
 * RemarshalException, or a null servant, sends the loop around again.
 */
package TalvoDex;

public class _IInterchangePerfMonitorSessionStub extends org.omg.CORBA.portable.ObjectImpl implements IInterchangePerfMonitorSession
{
    /**
     * The Class of IInterchangePerfMonitorSessionOperations is loaded by name once, during class
     * initialization, and handed to _servant_preinvoke for local calls.
     */
    public final static java.lang.Class _opsClass = (_IInterchangePerfMonitorSessionStub.iInterchangePerfMonitorSessionOperationsClass==null)?(_IInterchangePerfMonitorSessionStub.iInterchangePerfMonitorSessionOperationsClass = _IInterchangePerfMonitorSessionStub.loadClass("TalvoDex.IInterchangePerfMonitorSessionOperations")):_IInterchangePerfMonitorSessionStub.iInterchangePerfMonitorSessionOperationsClass;
    /**
     * The single repository id this reference reports through _ids.
     */
    private static java.lang.String[] __ids = 
    {
        "IDL:TalvoDex/IInterchangePerfMonitorSession:1.0"
    };
    public java.lang.String[] _ids()
    {
        return __ids;
    }
    public void IsetCollaborationTraceLevel(java.lang.String collaborationName, int perfTraceLevel) throws TalvoDex.ICxAccessError
    {
        for (;;)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    // Passing true requests a reply. The arguments go out in the order the remote
                    // side reads them: the name string, then the level as an IDL long.
                    _output = _request("IsetCollaborationTraceLevel", true);
                    _output.write_string(collaborationName);
                    _output.write_long(perfTraceLevel);
                    _input = _invoke(_output);
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    _exception.getInputStream();
                    java.lang.String _exception_id = _exception.getId();
                    // Only ICxAccessError is declared, so its id is matched and the exception is
                    // decoded from the stream. Any other user exception id is wrapped in a CORBA
                    // UNKNOWN system exception.
                    if (_exception_id.equals(TalvoDex.ICxAccessErrorHelper.id())) throw TalvoDex.ICxAccessErrorHelper.read(_exception.getInputStream());
                    else throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                }
                catch (org.omg.CORBA.portable.RemarshalException _exception)
                {
                    // The finally block releases the reply before the loop builds and sends the
                    // request again.
                    continue;
                }
                finally
                {
                    // Runs on every exit, including returns and thrown exceptions; _input is still
                    // null if the failure came before any reply.
                    _releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetCollaborationTraceLevel", _opsClass);
                // A null ServantObject means no local dispatch is possible now, so the loop
                // re-tests _is_local and may take the remote path.
                if (_so == null) continue;
                IInterchangePerfMonitorSessionOperations _self = (IInterchangePerfMonitorSessionOperations) _so.servant;
                try
                {
                    _self.IsetCollaborationTraceLevel(collaborationName, perfTraceLevel);
                    return;
                }
                finally
                {
                    // Pairs with _servant_preinvoke on every path, including when the servant
                    // throws.
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    public PrideTia.IMonitorManager IgetMonitorManager() throws PrideTia.ICxServerError
    {
        for (;;)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = _request("IgetMonitorManager", true);
                    _input = _invoke(_output);
                    // The reply carries an object reference, which IMonitorManagerHelper decodes;
                    // an ICxServerError reply is instead rethrown below.
                    PrideTia.IMonitorManager _result = PrideTia.IMonitorManagerHelper.read(_input);
                    return _result;
                }
                catch (org.omg.CORBA.portable.ApplicationException _exception)
                {
                    _exception.getInputStream();
                    java.lang.String _exception_id = _exception.getId();
                    if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id())) throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
                    else throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetMonitorManager", _opsClass);
                if (_so == null) continue;
                IInterchangePerfMonitorSessionOperations _self = (IInterchangePerfMonitorSessionOperations) _so.servant;
                try
                {
                    return _self.IgetMonitorManager();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    static java.lang.Class iInterchangePerfMonitorSessionOperationsClass;
    /**
     * Turns a missing class into NoClassDefFoundError, so the failure surfaces as a linkage error
     * while _opsClass is initialized.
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
