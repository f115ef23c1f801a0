/*
 * Abstract server skeleton for IConnController: the ORB hands each incoming request to _invoke,
 * which looks up the operation name in a static table, unmarshals the arguments from the request
 * stream, calls the matching abstract method and marshals the result or a declared exception into
 * a reply. Subclasses, or the tie class that forwards to a delegate, supply the twenty operations.
 * Cases read arguments positionally, so their order must match the order in which the caller wrote
 * them.
 */
package PrideTia;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class IConnControllerPOA extends org.omg.PortableServer.Servant
        implements org.omg.CORBA.portable.InvokeHandler, IConnControllerOperations
{
    /**
     * Obtains this servant's object reference from the base Servant and narrows it to the typed
     * interface through the helper.
     */
    public IConnController _this() {
	return IConnControllerHelper.narrow(super._this_object());
    }

    public IConnController _this(org.omg.CORBA.ORB _orb) {
	return IConnControllerHelper.narrow(super._this_object(_orb));
    }

    /**
     * The same single repository id is reported for every POA and object id, since the servant
     * exposes only this one interface.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
	return __ids;
    }

    private final static String[] __ids = new String[] {
        "IDL:PrideTia/IConnController:1.0"
    };

    /**
     * Maps each operation name to a pair: the first number selects the interface (only 0 is used)
     * and the second is the case index in the static _invoke switch; for example "IgetStatus" maps
     * to {0,3}, which reaches case 3. Hashtable methods are synchronized, so concurrent lookups
     * share the table.
     */
    private static Dictionary _methods = new Hashtable();
    static {
        _methods.put("IlogMsg" , new int[] {0,0});
        _methods.put("IlogMsgWithSeverity" , new int[] {0,1});
        _methods.put("IdeliverBusObj" , new int[] {0,2});
        _methods.put("IgetStatus" , new int[] {0,3});
        _methods.put("IconsumeSync" , new int[] {0,4});
        _methods.put("IgetCollabNames" , new int[] {0,5});
        _methods.put("IsetAgentDomainState" , new int[] {0,6});
        _methods.put("IsetAppDomainState" , new int[] {0,7});
        _methods.put("IgetAllSubscriptions" , new int[] {0,8});
        _methods.put("ImaintainControllerConnection" , new int[] {0,9});
        _methods.put("IkeepAliveConnection" , new int[] {0,10});
        _methods.put("IpostPassPhrase" , new int[] {0,11});
        _methods.put("IgetAllSerializedSpecs" , new int[] {0,12});
        _methods.put("IgetAllProperties" , new int[] {0,13});
        _methods.put("IgetDeltaSupportForAgentBOs" , new int[] {0,14});
        _methods.put("IgetAllResourceInfo" , new int[] {0,15});
        _methods.put("IgetBenchAdmin" , new int[] {0,16});
        _methods.put("IgetBenchProperties" , new int[] {0,17});
        _methods.put("ItraceInMaster" , new int[] {0,18});
        _methods.put("IgetMasterConnStatus" , new int[] {0,19});
    }

    public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler)
    {
        // An unknown operation name yields null from the table and is reported to the caller as
        // BAD_OPERATION.
        int[] _method = (int[]) _methods.get(method);
        if (_method == null) {
            throw new BAD_OPERATION();
        }
        switch (_method[0]) {
        case 0: // PrideTia/IConnController
        {
            return _invoke(this, _method[1], _input, handler);
        }
        default:
        {
            throw new BAD_OPERATION();
        }
        }
    }

    /**
     * Static so it can dispatch to any IConnControllerOperations implementation, not only a
     * subclass of this skeleton. _output stays null for operations that build no reply.
     */
    public static OutputStream _invoke(IConnControllerOperations _self,
            int _method_id, InputStream _input, ResponseHandler _handler)
    {
        OutputStream _output = null;
        switch (_method_id) {
        case 0: // IlogMsg
        {
            // IlogMsg creates no reply stream, so _invoke returns null and no reply data is sent
            // back.
            String msg = _input.read_wstring();
            _self.IlogMsg(msg);
            return _output;
        }
        case 1: // IlogMsgWithSeverity
        {
            String wmsg = _input.read_wstring();
            int severity = _input.read_long();
            _self.IlogMsgWithSeverity(wmsg, severity);
            return _output;
        }
        case 2: // IdeliverBusObj
        {
            // Arguments are read in declaration order, the byte sequence first and then the cookie
            // as a narrow string; the int result becomes the reply body.
            byte[] bo = byteArrayHelper.read(_input);
            String cookie = _input.read_string();
            int _result = _self.IdeliverBusObj(bo,cookie);
            _output = _handler.createReply();
            _output.write_long(_result);
            return _output;
        }
        case 3: // IgetStatus
        {
            // connState is an out parameter: nothing is read from the request, the implementation
            // fills the holder, and its value is written as the reply.
            IntHolder connState = new IntHolder();
            _self.IgetStatus(connState);
            _output = _handler.createReply();
            _output.write_long(connState.value);
            return _output;
        }
        case 4: // IconsumeSync
        {
            String collabName = _input.read_string();
	    // bo and rtnStatusDesc are inout: their incoming values are read into holders, the
	    // implementation may replace them, and both are written back to the reply in the same
	    // order, byte sequence before status string.
	    byteArrayHolder bo = new byteArrayHolder();
            bo.value = byteArrayHelper.read(_input);
            StringHolder rtnStatusDesc = new StringHolder();
            rtnStatusDesc.value = _input.read_wstring();
            _self.IconsumeSync(collabName, bo, rtnStatusDesc);
            _output = _handler.createReply();
            byteArrayHelper.write(_output, bo.value);
            _output.write_wstring(rtnStatusDesc.value);
            return _output;
        }
        case 5: // IgetCollabNames
        {
            String[] _result = _self.IgetCollabNames();
            _output = _handler.createReply();
            stringSeqHelper.write(_output,_result);
            return _output;
        }
        case 6: // IsetAgentDomainState
        {
            int state = _input.read_long();
            _self.IsetAgentDomainState(state);
            // Unlike the logging operations, the state setters create an empty reply even though
            // nothing is returned.
            _output = _handler.createReply();
            return _output;
        }
        case 7: // IsetAppDomainState
        {
            int state = _input.read_long();
            _self.IsetAppDomainState(state);
            _output = _handler.createReply();
            return _output;
        }
        case 8: // IgetAllSubscriptions
        {
            ConnectorSubInfo[] _result = _self.IgetAllSubscriptions();
            _output = _handler.createReply();
            ConnectorSubInfoArrayHelper.write(_output, _result);
            return _output;
        }
        case 9: // ImaintainControllerConnection
        {
            // ICxServerError thrown by the implementation becomes an exception reply carrying the
            // marshalled error; other exceptions are not caught here and leave _invoke.
            int delvieryTransport;
            try {
                delvieryTransport = _input.read_long();
                _self.ImaintainControllerConnection(delvieryTransport);
                _output = _handler.createReply();
            }
            catch (ICxServerError _exception) {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            return _output;
        }
        case 10: // IkeepAliveConnection
        {
            _self.IkeepAliveConnection();
            _output = _handler.createReply();
            return _output;
        }
        case 11: // IpostPassPhrase
        {
            String passPhrase;
            try {
                // The passphrase arrives as a narrow string; ICwServerException from the
                // implementation becomes an exception reply written through its helper.
                passPhrase = _input.read_string();
                _self.IpostPassPhrase(passPhrase);
                _output = _handler.createReply();
            }
            catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }
            return _output;
        }
        case 12: // IgetAllSerializedSpecs
        {
            String[] _result;
            try {
                // If the implementation throws ICwServerException, the normal reply is never
                // created and an exception reply is built instead; on success the strings are
                // written as a wide-string sequence.
                _result = _self.IgetAllSerializedSpecs();
                _output = _handler.createReply();
                WStringArrayHelper.write(_output, _result);
            }
            catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }
            return _output;
        }
        case 13: // IgetAllProperties
        {
            String propName;
            try {
                // The property name arrives as a narrow string, but the result goes back as a wide
                // string.
                propName = _input.read_string();
                String _result;
                _result = _self.IgetAllProperties(propName);
                _output = _handler.createReply();
                _output.write_wstring(_result);
            }
            catch (ICwServerException _exception) {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }
            return _output;
        }
        case 14: // IgetDeltaSupportForAgentBOs
        {
            ConnectorPropsDef[] _result;
            // No user exception is declared for this operation, so anything the implementation
            // throws propagates out of _invoke uncaught.
            _result = _self.IgetDeltaSupportForAgentBOs();
            _output = _handler.createReply();
            ConnectorPropsDefArrayHelper.write(_output, _result);
            return _output;
        }        
        case 15: // IgetAllResourceInfo
        {
            IResource[] _result;           
            try {
               // The resource, bench-admin and bench-property cases share one pattern: success
               // writes the result through its array or reference helper, and ICwServerException
               // turns into an exception reply.
               _result = _self.IgetAllResourceInfo();
               _output = _handler.createReply();
               IResourceArrayHelper.write(_output, _result);
            }
            catch (ICwServerException _exception) {
                   _output = _handler.createExceptionReply();
                          ICwServerExceptionHelper.write(_output, _exception);
            }
            return _output;
        }           
        case 16: // IgetBenchAdmin
        {
            IBenchAdmin _result;           
            try {
               _result = _self.IgetBenchAdmin();
               _output = _handler.createReply();
               IBenchAdminHelper.write(_output, _result);
            }
            catch (ICwServerException _exception) {
                   _output = _handler.createExceptionReply();
                          ICwServerExceptionHelper.write(_output, _exception);
            }
            return _output;
        }           
        case 17: // IgetBenchProperties
        {
            BenchProperty _result[];           
            try {
               _result = _self.IgetBenchProperties();
               _output = _handler.createReply();
               BenchPropertySeqHelper.write(_output, _result);
            }
            catch (ICwServerException _exception) {
                   _output = _handler.createExceptionReply();
                          ICwServerExceptionHelper.write(_output, _exception);
            }
            return _output;
        }           
        case 18: // ItraceInMaster
        {
            // ItraceInMaster reads three strings, only the middle one wide, and like IlogMsg
            // returns without creating a reply.
            String indent = _input.read_string();
            String msg = _input.read_wstring();
            String filterName = _input.read_string();
            _self.ItraceInMaster(indent, msg, filterName);
            return _output;
        }
        case 19: // IgetMasterConnStatus
        {
            int _result;           
            _result = _self.IgetMasterConnStatus();
            _output = _handler.createReply();
            _output.write_long(_result);
	    return _output;
        }
        default:
        {
            // The table only holds ids 0 to 19, so any other id can only come from a direct caller
            // of the static method; it is rejected with BAD_OPERATION.
            throw new BAD_OPERATION();
        }
        }
    }

    /** Operation IconsumeSync */
    public abstract void IconsumeSync( String collabName, byteArrayHolder b,
           StringHolder rtnStatusDesc);

    /** Operation IgetAllResourceInfo */
    public abstract IResource[] IgetAllResourceInfo() throws ICwServerException;

    /** Operation IgetBenchAdmin */
    public abstract IBenchAdmin IgetBenchAdmin() throws ICwServerException;

    /** Operation IgetBenchProperties */
    public abstract BenchProperty[] IgetBenchProperties() throws ICwServerException;

    /** Operation IgetAllProperties */
    public abstract java.lang.String IgetAllProperties( String propName)
      throws ICwServerException;          

    /** Operation IgetAllSerializedSpecs */
    public abstract java.lang.String[] IgetAllSerializedSpecs()
      throws ICwServerException;
    
    /** Operation IgetAllSubscriptions */
    public abstract ConnectorSubInfo[] IgetAllSubscriptions();

    /** Operation IgetCollabNames */
    public abstract String[] IgetCollabNames();


    /** Operation IdeliverBusObj */
    public abstract int IdeliverBusObj (byte[] busObj,
            String publicationCookie);


    /** Operation IgetDeltaSupportForAgentBOs */
    public abstract ConnectorPropsDef[] IgetDeltaSupportForAgentBOs ();
    
    /** Operation IgetMasterConnStatus */
    public abstract int IgetMasterConnStatus();

    /** Operation IgetStatus */
    public abstract void IgetStatus(IntHolder connState);
    
    /** Operation IkeepAliveConnection */
    public abstract void IkeepAliveConnection();

    /** Operation ImaintainControllerConnection */
    public abstract void ImaintainControllerConnection(int delvieryTransport)
            throws ICxServerError;

    /** Operation IlogMsg */
    public abstract void IlogMsg( String msg);

    /** Operation IlogMsgWithSeverity */
    public abstract void IlogMsgWithSeverity( String wmsg,
            int severity);

    /** Operation IpostPassPhrase */
    public abstract void IpostPassPhrase( String passPhrase)
      throws ICwServerException;

    /** Operation IsetAgentDomainState */
    public abstract void IsetAgentDomainState( int state);

    /** Operation IsetAppDomainState */
    public abstract void IsetAppDomainState( int state);
    
    /** Operation ItraceInMaster */
    public abstract void ItraceInMaster( String indent, String msg,
                                         String tm);
}
