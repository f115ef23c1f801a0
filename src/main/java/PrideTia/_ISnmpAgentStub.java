/*
 * Forwards the three ISnmpAgent operations to an object that may live in another process or in
 * this one. Each operation loops. When the reference is remote, it marshals a request that expects
 * a reply, invokes it and unmarshals any result, and it retries on a RemarshalException. When the
 * reference is local, it gets the servant through _servant_preinvoke, calls it directly as
 * ISnmpAgentOperations and pairs that call with _servant_postinvoke. A user exception from the
 * remote side comes back as CORBA UNKNOWN, because these methods declare none.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

public class _ISnmpAgentStub extends ObjectImpl implements ISnmpAgent {

    /**
     * Static initializers run in text order, and _opsClassCache, declared below with no
     * initializer, still holds null here. So loadClass runs once during class initialization, and
     * its result fills both fields; preinvoke later uses this class to check the local servant's
     * type.
     */
    public static final Class _opsClass = (_ISnmpAgentStub._opsClassCache == null) ? (_ISnmpAgentStub._opsClassCache = loadClass("PrideTia.ISnmpAgentOperations")) : _ISnmpAgentStub._opsClassCache;
    /**
     * Repository ID returned by _ids, which the ORB uses to identify and type-check this
     * interface.
     */
    private static String __ids [] = {"IDL:PrideTia/ISnmpAgent:1.0"};
    static Class _opsClassCache;

    public String[] _ids() {
        return __ids;
    }

    /**
     * Takes no arguments and returns no value; because the request asks for a reply, the call
     * returns only once the server has answered.
     */
    public void testAlive() {
    	while(true)
    	{
        if (false == this._is_local() )
        {
            org.omg.CORBA.portable.OutputStream _output = null;
            org.omg.CORBA.portable.InputStream _input = null;

            try 
            {
                // Passing true asks for a response, so _invoke waits for the server's reply or
                // failure.
                _output = this._request("testAlive", true);
                _input = this._invoke(_output);
            }
            catch (org.omg.CORBA.portable.ApplicationException _exception) 
            {
                _exception.getInputStream();
                // The reply stream is not read further; the exception id is only carried in the
                // UNKNOWN message.
                String _exception_id = _exception.getId();
                throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
            } 
            catch (org.omg.CORBA.portable.RemarshalException remarshalEx) 
            {
                // The ORB wants the request sent again, so the loop rebuilds it from scratch,
                // rechecking locality too.
                continue; 
            }
            finally 
            {
                // Runs on every exit path, so the reply is handed back even after an exception;
                // _input is still null if _request or _invoke threw.
                this._releaseReply(_input);
            }
            break;
        } 
        else 
        {
            // A null result means the servant cannot serve this call in-process, so the loop
            // starts over and rechecks _is_local.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("testAlive", _opsClass);
            if (null == _so) 
            {
                continue;
            }
            ISnmpAgentOperations _self = (ISnmpAgentOperations)_so.servant;
            try 
            {
                _self.testAlive();
            }
            finally 
            {
                // Pairs with the successful preinvoke above and runs even if the servant throws,
                // so the ORB can release the servant.
                this._servant_postinvoke(_so);
            }
         }
        // Only the local path reaches here; the remote path has already left the loop at its own
        // break.
        break;
        }// while true
     }// operation testAlive

    /**
     * Same request pattern as testAlive under a different operation name, with no arguments or
     * result.
     */
    public void IshutdownImmediate() {
   	 while(true)
    	{
        if (false == this._is_local() )
        {
            org.omg.CORBA.portable.OutputStream _output = null;
            org.omg.CORBA.portable.InputStream _input = null;

            try 
            {
                _output = this._request("IshutdownImmediate", true);
                _input = this._invoke(_output);
            }
            catch (org.omg.CORBA.portable.ApplicationException _exception) 
            {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
            } 
            catch (org.omg.CORBA.portable.RemarshalException remarshalEx) 
            {
                continue; 
            }
            finally 
            {
                this._releaseReply(_input);
            }
            break;
        } 
        else 
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IshutdownImmediate", _opsClass);
            if (null == _so) 
            {
                continue;
            }
            ISnmpAgentOperations _self = (ISnmpAgentOperations)_so.servant;
            try 
            {
                _self.IshutdownImmediate();
            }
            finally 
            {
                this._servant_postinvoke(_so);
            }
         }
         break;
        }// while true
     }// operation IshutdownImmediate

	/**
	 * Unlike the two void operations, this one returns from inside try, and finally still releases
	 * the reply before the boolean reaches the caller.
	 */
	public boolean IisAlive() {
   	 while(true)
    	{
        if (false == this._is_local() )
        {
            org.omg.CORBA.portable.OutputStream _output = null;
            org.omg.CORBA.portable.InputStream _input = null;

            try 
            {
                _output = this._request("IisAlive", true);
                _input = this._invoke(_output);
                boolean _result;
                // The single boolean in the reply body is the whole result.
                _result = _input.read_boolean();
                return _result;
            }
            catch (org.omg.CORBA.portable.ApplicationException _exception) 
            {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
            } 
            catch (org.omg.CORBA.portable.RemarshalException remarshalEx) 
            {
                continue; 
            }
            finally 
            {
                this._releaseReply(_input);
            }
        } 
        else 
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IisAlive", _opsClass);
            if (null == _so) 
            {
                continue;
            }
            ISnmpAgentOperations _self = (ISnmpAgentOperations)_so.servant;
            try 
            {
                // In-process call; no marshalling happens, and the servant's boolean is returned
                // directly.
                return _self.IisAlive();
            }
            finally 
            {
                this._servant_postinvoke(_so);
            }
         }
        }// while true
	}// operation IisAlive

    //--------------------------------------------------------
    // class loader accesser:
    //--------------------------------------------------------
    static Class loadClass( String name )
    {
        try
        {   
            // Resolves the name through the calling class's loader.
            return Class.forName( name );
        }
        catch(ClassNotFoundException ex)
        {   
            // Being an Error, this propagates unchanged out of the _opsClass initializer, so the
            // stub class itself fails to initialize.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
